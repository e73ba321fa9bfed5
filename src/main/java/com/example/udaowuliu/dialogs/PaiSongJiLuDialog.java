/*
 * Collects four text inputs (number, name, phone and plate) in a top-anchored dialog and reports
 * the choice through one OnItem callback. Both buttons call onitemclick(0, code) and then dismiss:
 * cancel sends 1 and confirm sends 2, unlike the time-range dialogs, where 3 is confirm and 4 is
 * cancel. The getters read the EditTexts live, so the handler for code 2 sees what was typed.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class PaiSongJiLuDialog extends NDialog {
    TextView tv_quxiao, tv_queding;
    EditText et_danhao, et_xingming, et_shouji, et_chepai;

    public String getDanHao() {
        danHao = et_danhao.getText().toString();
        return danHao;
    }

    public void setDanHao(String danHao) {
        // Only stores the field and never fills et_danhao, and the next getDanHao call replaces it
        // with the typed text; the other three setters behave the same way.
        this.danHao = danHao;
    }

    public String getXingMing() {
        xingMing = et_xingming.getText().toString();
        return xingMing;
    }

    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getShouJi() {
        shouJi = et_shouji.getText().toString();
        return shouJi;
    }

    public void setShouJi(String shouJi) {
        this.shouJi = shouJi;
    }

    public String getChePai() {
        chePai = et_chepai.getText().toString();
        return chePai;
    }

    public void setChePai(String chePai) {
        this.chePai = chePai;
    }

    String danHao;
    String xingMing;
    String shouJi;
    String chePai;

    OnItem onItem;

    public PaiSongJiLuDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, final AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.paisong_jilu_dialog, null);
        alertDialog.setContentView(view);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_danhao = view.findViewById(R.id.et_danhao);
        et_xingming = view.findViewById(R.id.et_xingming);
        et_shouji = view.findViewById(R.id.et_shouji);
        et_chepai = view.findViewById(R.id.et_chepai);

        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_queding = view.findViewById(R.id.tv_queding);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 here means cancel. The callback fires before dismiss, so the EditTexts
                // can still be read in the handler.
                onItem.onitemclick(0, 1);
                alertDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Must be called before either button is tapped, since both click handlers call onItem without
     * a null check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
