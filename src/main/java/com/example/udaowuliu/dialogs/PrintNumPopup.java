/*
 * Shows a centred XPopup dialog built from printnum_dialog with one text field, et_num, and one
 * button, tv_shi. onCreate binds both views. A tap on tv_shi only forwards onitemclick(0, 0) to
 * the OnItem set through setOnItem, so the caller reads getNum and closes the popup itself.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class PrintNumPopup  extends CenterPopupView {
    TextView tv_shi;
    EditText et_num;
    OnItem onItem;
    String num;
    public PrintNumPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.printnum_dialog;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        et_num=findViewById(R.id.et_num);
        tv_shi=findViewById(R.id.tv_shi);
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss the popup. setOnItem must have been called before the first
                // tap.
                onItem.onitemclick(0,0);
            }
        });

    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getNum() {
        return num=et_num.getText().toString();
    }

    public void setNum(String num) {
        this.num = num;
    }
}
