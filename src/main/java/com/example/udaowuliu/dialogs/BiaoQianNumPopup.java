/*
 * Centre popup with two edit fields pre-filled from the constructor strings and two buttons that
 * report to OnItem: onitemclick(0, 0) for tv_shi and onitemclick(0, 1) for tv_fou. Neither button
 * closes the popup.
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

public class BiaoQianNumPopup extends CenterPopupView {
    EditText et_qishi_num,et_jieshu_num;
    String qiShiNum,jieShuNum;
    OnItem onItem;
    TextView tv_shi,tv_fou;

    public BiaoQianNumPopup(@NonNull Context context,String qiShiNum,String jieShuNum) {
        super(context);
        this.qiShiNum=qiShiNum;
        this.jieShuNum=jieShuNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.biaoqian_num_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        et_qishi_num=findViewById(R.id.et_qishi_num);
        et_jieshu_num=findViewById(R.id.et_jieshu_num);
        tv_shi=findViewById(R.id.tv_shi);
        tv_fou=findViewById(R.id.tv_fou);
        // The stored strings are copied into the fields only here, so calling setQiShiNum or
        // setJieShuNum after onCreate changes the field but not what is shown.
        et_qishi_num.setText(qiShiNum);
        et_jieshu_num.setText(jieShuNum);
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnItem to have been called first, or the tap throws a
                // NullPointerException.
                onItem.onitemclick(0,0);
            }
        });
        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getQiShiNum() {
        // Reads the live edit text and overwrites the stored value, so it returns what the user
        // typed; before onCreate the edit field is null and this throws.
        qiShiNum=et_qishi_num.getText().toString();
        return qiShiNum;
    }

    public void setQiShiNum(String qiShiNum) {
        this.qiShiNum = qiShiNum;
    }

    public String getJieShuNum() {
        jieShuNum=et_jieshu_num.getText().toString();
        return jieShuNum;
    }

    public void setJieShuNum(String jieShuNum) {
        this.jieShuNum = jieShuNum;
    }
}
