/*
 * A centered yes/no popup for batch printing with two checkable options, cungen and kehu, stored
 * as 0/1 ints. Tapping an option row toggles its flag and icon, and the caller reads the flags
 * with the getters. The no button sends onitemclick(0, 1) and dismisses; the yes button sends
 * onitemclick(0, 2) and stays open, so the handler decides when to close it.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class PiLiangDaYinPopup extends CenterPopupView {
    LinearLayout ll_cungen, ll_kehu;
    ImageView iv_cungen, iv_kehu;
    TextView tv_shi;

    int cungen;
    int kehu;

    public int getCungen() {
        return cungen;
    }

    public void setCungen(int cungen) {
        // Stores only: the icon is set solely by the tap handler, so a value set here is not
        // reflected on screen. setKehu is the same.
        this.cungen = cungen;
    }

    public int getKehu() {
        return kehu;
    }

    public void setKehu(int kehu) {
        this.kehu = kehu;
    }

    OnItem onItem;

    public PiLiangDaYinPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.piliang_dayin_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ll_cungen = findViewById(R.id.ll_cungen);
        ll_kehu = findViewById(R.id.ll_kehu);
        iv_cungen = findViewById(R.id.iv_cungen);
        iv_kehu = findViewById(R.id.iv_kehu);
        tv_shi = findViewById(R.id.tv_shi);

        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
                dismiss();
            }
        });

        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, unlike the no button; the popup stays open until the handler
                // closes it.
                onItem.onitemclick(0, 2);
            }
        });

        ll_cungen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: 0 becomes 1 with the select_no icon, and 1 becomes 0 with the select
                // icon; the kehu row below follows the same rule.
                if (cungen == 0) {
                    cungen = 1;
                    iv_cungen.setImageResource(R.mipmap.select_no);
                } else {
                    cungen = 0;
                    iv_cungen.setImageResource(R.mipmap.select);
                }
            }
        });

        ll_kehu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kehu == 0) {
                    kehu = 1;
                    iv_kehu.setImageResource(R.mipmap.select_no);
                } else {
                    kehu = 0;
                    iv_kehu.setImageResource(R.mipmap.select);
                }
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
