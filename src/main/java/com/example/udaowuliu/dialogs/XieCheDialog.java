/*
 * Centered popup for editing two values, daofu and xieche. The constructor's values are written
 * into the two fields when onCreate runs. The yes and no buttons report codes 1 and 2 to OnItem
 * and leave the popup open, so the caller reads the trimmed values through the getters and then
 * closes it.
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

/**
 * 卸车设置
 */
public class XieCheDialog extends CenterPopupView {
    EditText et_daofu, et_xieche;
    TextView tv_fou, tv_shi;
    OnItem onItem;
    /**
     * They hold the constructor's values until onCreate copies them into the fields; after that
     * each getter replaces its field with the field's current text.
     */
    String daofu, xieche;

    /**
     * Trims surrounding whitespace, so " 12 " is returned as "12"; it throws NullPointerException
     * if called before onCreate has bound et_daofu.
     */
    public String getDaofu() {
        daofu = et_daofu.getText().toString().trim();
        return daofu;
    }

    /**
     * Calling this after onCreate does not change the visible field, and the next getDaofu call
     * overwrites the value.
     */
    public void setDaofu(String daofu) {
        this.daofu = daofu;
    }

    public String getXieche() {
        xieche = et_xieche.getText().toString().trim();
        return xieche;
    }

    public void setXieche(String xieche) {
        this.xieche = xieche;
    }

    public XieCheDialog(@NonNull Context context, String daofu, String xieche) {
        super(context);
        this.daofu = daofu;
        this.xieche = xieche;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xieche_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        et_daofu = (EditText) findViewById(R.id.et_daofu);
        et_xieche = (EditText) findViewById(R.id.et_xieche);
        tv_fou = (TextView) findViewById(R.id.tv_fou);
        tv_shi = (TextView) findViewById(R.id.tv_shi);

        et_daofu.setText(daofu);
        et_xieche.setText(xieche);

        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_shi reports 1 and tv_fou reports 2, both with position 0; neither listener
                // dismisses, so the callback must close the popup if needed.
                onItem.onitemclick(0, 1);
            }
        });

        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
