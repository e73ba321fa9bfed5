/*
 * Shows a top-anchored form dialog with three input boxes and three tappable labels, and reports
 * each tap to an OnItem by code. setDialogDetails inflates the layout and finds the views. The
 * text getters read their boxes live. The freight-type and the two time values come in only
 * through setters, which also write the matching label. Codes 3 to 5 mark taps on those labels,
 * and the caller answers them through the setters. Every getter or setter that touches a view must
 * wait until setDialogDetails has run.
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

public class ZiTiFangHuoDialog extends NDialog {

    TextView tv_queding, tv_quxiao,tv_kaishi_shijian,tv_jieshu_shijian,tv_yunfei_fangshi;
    EditText et_danhao,et_phone,et_name;

    String danhao,phone,name,kaishi_shijian,jieshu_shijian;

    /**
     * The three text getters read, trim and cache the current box content. A value stored by the
     * matching setter is therefore replaced on the next get.
     */
    public String getDanhao() {
        danhao=et_danhao.getText().toString().trim();
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    public String getPhone() {
        phone=et_phone.getText().toString().trim();
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        name=et_name.getText().toString().trim();
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holds only what setYuFeiType last stored. No input box backs it, so it stays null until the
     * caller sets it.
     */
    String yuFeiType;

    public String getYuFeiType() {
        return yuFeiType;
    }

    /**
     * Stores the value and shows it in tv_yunfei_fangshi. That label is null until
     * setDialogDetails finds it.
     */
    public void setYuFeiType(String yuFeiType) {
        this.yuFeiType = yuFeiType;
        tv_yunfei_fangshi.setText(yuFeiType);
    }

    public ZiTiFangHuoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.ziti_fanghuo_dialog, null);
        alertDialog.setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);//不从底部弹出
        setDialogGravity(Gravity.TOP);
        alertDialog.getWindow().clearFlags(131080);//清除不可获取焦点标志，使输入框能弹出软键盘
        et_danhao = dialogView.findViewById(R.id.et_danhao);
        et_phone = dialogView.findViewById(R.id.et_phone);
        et_name=dialogView.findViewById(R.id.et_name);
        tv_yunfei_fangshi=dialogView.findViewById(R.id.tv_yunfei_fangshi);
        tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
        tv_queding = dialogView.findViewById(R.id.tv_queding);
        tv_kaishi_shijian=dialogView.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian=dialogView.findViewById(R.id.tv_jieshu_shijian);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog first and then reports code 1. Confirm below does
                // the same with code 2, which is the reverse of the code mapping in
                // ZhuangChePaiZaiDialog.
                alertDialog.dismiss();
                onItem.onitemclick(0, 1);
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {alertDialog.dismiss();
                onItem.onitemclick(0, 2);
            }
        });
        // The three label taps report codes 3, 4 and 5 and leave the dialog open.
        tv_yunfei_fangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 3);
            }
        });
        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 4);
            }
        });
        tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 5);
            }
        });

    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getKaishi_shijian() {
        return kaishi_shijian;
    }

    /**
     * Like setYuFeiType, each time setter keeps the string for its getter and mirrors it into a
     * label. The time getters return exactly what was last set, since no input box backs them.
     */
    public void setKaishi_shijian(String kaishi_shijian) {
        this.kaishi_shijian = kaishi_shijian;
        tv_kaishi_shijian.setText(kaishi_shijian);
    }

    public String getJieshu_shijian() {
        return jieshu_shijian;
    }

    public void setJieshu_shijian(String jieshu_shijian) {
        this.jieshu_shijian = jieshu_shijian;
        tv_jieshu_shijian.setText(jieshu_shijian);
    }
}
