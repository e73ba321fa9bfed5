/*
 * Shows a top-anchored, dimmed input dialog with four text fields and a confirm and a cancel
 * button. setDialogDetails inflates the layout, looks up the views and wires the buttons. Each
 * button reports its choice through the OnItem callback and then closes the dialog. The caller
 * reads the typed values through the getters, which pull the current text straight from the
 * EditTexts, so those getters need setDialogDetails to have run first.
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

public class ChengXiangPaiSongYuanDialog extends NDialog {

    TextView tv_quxiao;
    TextView tv_queding;

    EditText et_daoda;
    EditText et_chepai;
    EditText et_name;
    EditText et_phone;

    String name;
    String phone;
    String daoda;
    String chepai;

    OnItem onItem;

    public ChengXiangPaiSongYuanDialog(Context context)
    {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, final AlertDialog alertDialog) {
        View v = LayoutInflater.from(context).inflate(R.layout.chengxiang_paisongyuan_top_dialog, null);
        alertDialog.setContentView(v);
        setCanceledOnTouchOutside(false);// 点外面不能消失
        setDimAmount(0.6f); //0旧透明，1纯黑色
        setIsFromBottom(false);// 是否底部弹出，
        setDialogGravity(Gravity.TOP);//弹出位置
        // AlertDialog can mark its window as unable to take input focus when it is built without
        // an editable view. Clearing both flags lets the four EditTexts take focus and bring up
        // the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_quxiao = v.findViewById(R.id.tv_quxiao);
        tv_queding = v.findViewById(R.id.tv_queding);

        et_daoda = v.findViewById(R.id.et_daoda);
        et_chepai = v.findViewById(R.id.et_chepai);
        et_name = v.findViewById(R.id.et_name);
        et_phone = v.findViewById(R.id.et_phone);


        // Confirm reports code 1 and cancel reports code 2, always with 0 as the first argument.
        // setOnItem must be called before either tap, or the tap throws a NullPointerException.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(0,1);
                alertDialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(0,2);
                alertDialog.dismiss();
            }
        });




    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Each getter returns the live text of its EditText at call time, for example an empty string
     * if nothing was typed, and caches it in the matching field.
     */
    public String getName() {
        name = et_name.getText().toString();
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        phone = et_phone.getText().toString();

        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDaoda() {
        daoda = et_daoda.getText().toString();

        return daoda;
    }

    public void setDaoda(String daoda) {
        this.daoda = daoda;
    }

    public String getChepai() {
        chepai = et_chepai.getText().toString();

        return chepai;
    }

    public void setChepai(String chepai) {
        this.chepai = chepai;
    }
}
