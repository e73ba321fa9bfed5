/*
 * Centered XPopup that shows two amounts, each passed through UtilBox.removeZero2, and asks the
 * user to choose yes or no. Both buttons notify the OnItem listener first, tv_fou with code 1 and
 * tv_shi with code 2, and then dismiss the popup. The listener therefore runs while the popup is
 * still showing, and it tells the two choices apart by the second argument.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;
import com.lxj.xpopup.core.CenterPopupView;

public class YuChengJiePopup extends CenterPopupView {
    OnItem onItem;
    String zhuandanfei;
    String fuwufei;
    String heji;
    TextView tv_zhuandanfei;
    TextView tv_heji;

    public YuChengJiePopup(@NonNull Context context, String zhuandanfei, String fuwufei, String heji) {
        super(context);
        this.zhuandanfei = zhuandanfei;
        this.fuwufei = fuwufei;
        this.heji = heji;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yuchengjie_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_zhuandanfei=findViewById(R.id.tv_zhuandanfei);
        tv_heji=findViewById(R.id.tv_heji);

        // Only the displayed text is formatted; the raw strings stay unchanged in their fields.
        tv_zhuandanfei.setText(UtilBox.removeZero2(zhuandanfei));
        tv_heji.setText(UtilBox.removeZero2(heji));

        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
                dismiss();
            }
        });

        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
                dismiss();
            }
        });


    }




    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
