/*
 * Centered confirm popup with two toggle rows, one for the sender and one for the receiver. Each
 * row tap flips its 0/1 flag and swaps the tick icon. The caller reads the flags through the
 * getters when the confirm code arrives.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class DuanXinTongZhiPopup extends CenterPopupView {

    ImageView iv_fahuoren;
    ImageView iv_shouhuoren;

    LinearLayout ll_fahuoren;
    LinearLayout ll_shouhuoren;
    /**
     * 1 means selected and 0 means not selected. onCreate resets both flags to 1, so a value given
     * to a setter before the popup is created does not survive.
     */
    int fahuoren = 0;

    public int getFahuoren() {
        return fahuoren;
    }

    public void setFahuoren(int fahuoren) {
        this.fahuoren = fahuoren;
    }

    public int getShouhuoren() {
        return shouhuoren;
    }

    public void setShouhuoren(int shouhuoren) {
        this.shouhuoren = shouhuoren;
    }

    int shouhuoren = 0;
    OnItem onItem;
    public DuanXinTongZhiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.duanxin_tongzhi_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ll_fahuoren = findViewById(R.id.ll_fahuoren);
        ll_shouhuoren = findViewById(R.id.ll_shouhuoren);
        iv_fahuoren = findViewById(R.id.iv_fahuoren);
        iv_shouhuoren = findViewById(R.id.iv_shouhuoren);
        fahuoren = 1;
        shouhuoren = 1;

        // tv_fou reports code 1 and closes the popup. tv_shi reports code 2 but leaves the popup
        // open, so the caller must dismiss it after reading the flags.
        findViewById(R.id.tv_fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
                dismiss();
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });

        ll_fahuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the flag. For example, fahuoren 1 becomes 0 with the select_no
                // icon, and a second tap restores 1 with the select icon.
                if (fahuoren == 0)
                {
                   fahuoren = 1;
                    iv_fahuoren.setImageResource(R.mipmap.select);
                }else {
                    fahuoren = 0;
                    iv_fahuoren.setImageResource(R.mipmap.select_no);
                }
            }
        });

        ll_shouhuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouhuoren == 0)
                {
                    shouhuoren = 1;
                    iv_shouhuoren.setImageResource(R.mipmap.select);
                }else {
                    shouhuoren = 0;
                    iv_shouhuoren.setImageResource(R.mipmap.select_no);
                }
            }
        });



    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
