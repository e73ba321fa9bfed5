/*
 * A centered popup form for one contact. It is prefilled from the constructor's title, type and
 * five text values, and has a receiver/sender radio pair plus save and cancel actions. onCreate
 * binds the views and copies the stored values into them, so values given to the setters only
 * appear on screen if set before onCreate runs. The text getters read the fields as they are now,
 * while getType returns the value last set by a radio tap. Save calls onItem with code 1 and does
 * not close the popup; cancel dismisses it without a callback.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class LianXiRenPopup extends CenterPopupView {
    TextView tv_quxiao, tv_baocun, tv_title;

    EditText et_xingming, et_dianhua, et_dizhi, et_hetong, et_kahao;
    RadioButton rb_shou, rb_fa;

    OnItem onItem;
    // 类型 1收货人 2发货人  标题 类型 姓名 电话 地址 合同 卡号都要回显

    String type, title, xingming, dianhua, dizhi, hetong, kahao;

    public String getKahao() {
        // Read as typed with no trim, like getHetong; the name, phone and address getters do trim
        // surrounding spaces.
        kahao = et_kahao.getText().toString();
        return kahao;
    }

    public void setKahao(String kahao) {
        // Only caches the value; once onCreate has run the EditText is not updated, and the next
        // getKahao call replaces the field with the typed text.
        this.kahao = kahao;
    }

    public String getHetong() {
        hetong = et_hetong.getText().toString();
        return hetong;
    }

    public void setHetong(String hetong) {
        this.hetong = hetong;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXingming() {
        xingming = et_xingming.getText().toString().trim();
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getDianhua() {
        dianhua = et_dianhua.getText().toString().trim();
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getDizhi() {
        dizhi = et_dizhi.getText().toString().trim();
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public LianXiRenPopup(@NonNull Context context, String title, String type,
                          String xingming, String dianhua, String dizhi, String hetong, String kahao) {
        super(context);
        this.title = title;
        this.type = type;
        this.xingming = xingming;
        this.dianhua = dianhua;
        this.dizhi = dizhi;
        this.hetong = hetong;
        this.kahao = kahao;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.lianxiren_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        tv_baocun = findViewById(R.id.tv_baocun);
        rb_shou = findViewById(R.id.rb_shou);
        rb_fa = findViewById(R.id.rb_fa);

        et_xingming = findViewById(R.id.et_xingming);
        et_dianhua = findViewById(R.id.et_dianhua);
        et_dizhi = findViewById(R.id.et_dizhi);
        et_hetong = findViewById(R.id.et_hetong);
        et_kahao = findViewById(R.id.et_kahao);

        tv_title.setText(title);
        // type must be non-null here. "1" checks the receiver button and any other value checks
        // the sender button, so both "2" and "3" select sender.
        if (type.equals("1")) {
            rb_shou.setChecked(true);
        } else {
            rb_fa.setChecked(true);
        }
        et_xingming.setText(xingming);
        et_dianhua.setText(dianhua);
        et_dizhi.setText(dizhi);
        et_hetong.setText(hetong);
        et_kahao.setText(kahao);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does not dismiss. The handler reads the fields through the getters and is
                // left to close the popup.
                onItem.onitemclick(0, 1);
            }
        });

        rb_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type is tracked from taps rather than by reading the radio state, so getType
                // gives the last button tapped, or the constructor value if neither was tapped.
                type = "1";
            }
        });

        rb_fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
