/*
 * Centered XPopup that shows an editable number and two buttons, which report code 1 (tv_shi) and
 * code 2 (tv_fou) to OnItem without dismissing the popup. The starting value comes from the
 * constructor, and getNum returns whatever is in the field at the moment the listener asks for it.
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

public class YiJiaPopup extends CenterPopupView {
    EditText et_num;
    TextView tv_shi;
    TextView tv_fou;
    OnItem onItem;
    String num;
    public YiJiaPopup(@NonNull Context context,String num) {
        super(context);
        this.num = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yijia_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        et_num=findViewById(R.id.et_num);
        tv_shi=findViewById(R.id.tv_shi);
        tv_fou=findViewById(R.id.tv_fou);
        // A starting value of "0" is shown as an empty field, so "0" opens with nothing typed; any
        // other string, such as "12" or "0.0", is shown as it is.
        if (num.equals("0")) {
            et_num.setText("");
        }else {
            et_num.setText(num);
        }

        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               onItem.onitemclick(0,1);
            }
        });

        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               onItem.onitemclick(0,2);
            }
        });
    }





    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getNum() {
        num=et_num.getText().toString();
        return num;
    }


}
