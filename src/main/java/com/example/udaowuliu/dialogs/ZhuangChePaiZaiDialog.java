/*
 * Shows a top-anchored form dialog with four input boxes and two buttons, and passes button taps
 * to an OnItem set by the caller. setDialogDetails inflates the layout, finds the views and wires
 * the buttons. The getters read the boxes at the moment they are called, so they work only after
 * that method has run. setOnItem must be called before either button is tapped, because the
 * listeners call onItem without a null check.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class ZhuangChePaiZaiDialog extends NDialog {

    TextView tv_queding,tv_quxiao;
    EditText et_danhao,et_chepai,et_siji,et_phone;
    String danHao,chePai,siJi,phone;

    /**
     * Each getter reads its input box, trims the text, caches it in the field and returns it. A
     * value stored by the matching setter is therefore replaced on the next get.
     */
    public String getDanHao() {
        danHao=et_danhao.getText().toString().trim();
        return danHao;
    }

    public void setDanHao(String danHao) {
        this.danHao = danHao;
    }

    public String getChePai() {
        chePai=et_chepai.getText().toString().trim();
        return chePai;
    }

    public void setChePai(String chePai) {
        this.chePai = chePai;
    }

    public String getSiJi() {
        siJi=et_siji.getText().toString().trim();
        return siJi;
    }

    public void setSiJi(String siJi) {
        this.siJi = siJi;
    }

    public String getPhone() {
        phone=et_phone.getText().toString().trim();
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }




    public ZhuangChePaiZaiDialog(@NonNull Context context) {super(context);}

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.zhuangche_peizai_dialog,null);
        alertDialog.setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);//不从底部弹出
        setDialogGravity(Gravity.TOP);
        alertDialog.getWindow().clearFlags(131080);//清除不可获取焦点标志，使输入框能弹出软键盘
        et_danhao=dialogView.findViewById(R.id.et_danhao);
        et_chepai=dialogView.findViewById(R.id.et_chepai);
        et_siji=dialogView.findViewById(R.id.et_siji);
        et_phone=dialogView.findViewById(R.id.et_phone);
        tv_quxiao=dialogView.findViewById(R.id.tv_quxiao);
        tv_queding=dialogView.findViewById(R.id.tv_queding);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_queding reports code 1 and tv_quxiao reports code 2, both with position 0. In
                // both cases the callback runs before the dialog is dismissed.
                onItem.onitemclick(0,1);
                alertDialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Receives the button taps; it stays null until setOnItem is called.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
