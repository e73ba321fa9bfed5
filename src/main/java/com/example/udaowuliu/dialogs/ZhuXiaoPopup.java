/*
 * Shows a centered yes/no popup whose two buttons both report through the OnItem callback: tv_shi
 * sends (0,1) and tv_fou sends (0,2). Neither button dismisses the popup, so the receiver
 * registered with setOnItem must close it, and it must be registered before either button can be
 * tapped.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class ZhuXiaoPopup extends CenterPopupView {
    TextView tv_shi,tv_fou;
    OnItem onItem;
    public ZhuXiaoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zhuxiao_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_shi=findViewById(R.id.tv_shi);
        tv_fou=findViewById(R.id.tv_fou);
        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        tv_fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
    }
    /**
     * Must be called before the popup is shown, because both click handlers call onItem without
     * checking it.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
