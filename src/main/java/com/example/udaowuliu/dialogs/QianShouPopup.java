/*
 * Collects four inputs in a centred XPopup built from qianshou_popup: et_xingming, et_dianhua,
 * et_shenfenzheng and et_jine, the last prefilled with the constructor's jine string. Two buttons
 * report through the OnItem listener, tv_fou as onitemclick(0, 1) and tv_shi as onitemclick(0, 2).
 * Neither closes the popup, so the caller decides when to read the getters and dismiss it.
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

public class QianShouPopup extends CenterPopupView  {
   EditText et_xingming;
   EditText et_dianhua;
   EditText et_shenfenzheng;
   EditText et_jine;
   TextView tv_fou;
   TextView tv_shi;
   OnItem onItem;
   String xingming;
   String dianhua;
   String shenFenZheng;
   String jine;

    /**
     * Each getter copies the live EditText text into its field and returns it, so a value given to
     * the matching setter is replaced on the next get and never reaches the view. The views exist
     * only after onCreate.
     */
    public String getXingming() {
        return xingming=et_xingming.getText().toString().trim();
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getDianhua() {
        return dianhua=et_dianhua.getText().toString().trim();
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getShenFenZheng() {
        // Unlike the other three getters, this one does not trim whitespace.
        return shenFenZheng=et_shenfenzheng.getText().toString();
    }

    public void setShenFenZheng(String shenFenZheng) {
        this.shenFenZheng = shenFenZheng;
    }

    public String getJine() {
        return jine=et_jine.getText().toString().trim();
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public QianShouPopup(@NonNull Context context, String jine) {
        super(context);
        this.jine=jine;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qianshou_popup;
    }
    @Override
    protected void  onCreate() {
        super.onCreate();
        et_xingming=findViewById(R.id.et_xingming);
        et_dianhua=findViewById(R.id.et_dianhua);
        et_shenfenzheng=findViewById(R.id.et_shenfenzheng);
        et_jine=findViewById(R.id.et_jine);
        tv_fou=findViewById(R.id.tv_fou);
        tv_shi=findViewById(R.id.tv_shi);
        // Shows the amount given to the constructor. A later setJine does not refresh this field.
        et_jine.setText(jine);
        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });

    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
