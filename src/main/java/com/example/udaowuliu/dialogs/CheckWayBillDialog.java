/*
 * Top-aligned query dialog from check_way_bill_dialog that turns each tap into an
 * OnItem.onitemclick(0, n) code. The codes are 1 and 2 for the start and end time views, 5 and 6
 * for the two station views, 3 for confirm and 4 for cancel, and only 3 and 4 also dismiss the
 * dialog. The time and station views are plain text views, so the caller answers codes 1, 2, 5 and
 * 6 by pushing a value back through the matching setter, which both stores and shows it. On code 3
 * the caller reads the getters before the dismiss that follows the callback.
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

public class CheckWayBillDialog extends NDialog {
    TextView tv_kaishi_shijian,tv_jieshu_shijian,tv_quxiao,tv_queding,tv_shifazhan,tv_zhongdianzhan;
    String kaishi_shijian,jieshu_shijian,dahao,shouhuo_name,shouhuo_phone,shifa,zhongdian;
    OnItem onItem;
    EditText et_danhao,et_shouhuo_name,et_shouhuo_phone;

    public CheckWayBillDialog(Context context) {
        super(context);

    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view=LayoutInflater.from(context).inflate(R.layout.check_way_bill_dialog,null);
        alertDialog.setContentView(view);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // lets the soft keyboard appear for the edit fields
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_shifazhan=view.findViewById(R.id.tv_shifazhan);
        tv_zhongdianzhan=view.findViewById(R.id.tv_zhongdianzhan);
        tv_quxiao=view.findViewById(R.id.tv_quxiao);
        tv_queding=view.findViewById(R.id.tv_queding);
        tv_kaishi_shijian=view.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian=view.findViewById(R.id.tv_jieshu_shijian);
        et_danhao=view.findViewById(R.id.et_danhao);
        et_shouhuo_phone=view.findViewById(R.id.et_shouhuo_phone);
        et_shouhuo_name=view.findViewById(R.id.et_shouhuo_name);
        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the time shown changes only when the caller later calls
                // setKaishi_shijian.
                onItem.onitemclick(0,1);
            }
        });
        tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes after the callback, so the listener can still read the values
                // while the dialog is up.
                onItem.onitemclick(0,3);
                alertDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,4);
                alertDialog.dismiss();
            }
        });
        tv_shifazhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,5);
            }
        });
        tv_zhongdianzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,6);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Returns the last value given to setKaishi_shijian, not the view text, so it is null until
     * that setter runs.
     */
    public String getKaishi_shijian() {
        return kaishi_shijian;
    }

    public void setKaishi_shijian(String kaishi_shijian) {
        // Stores and shows the value together; tv_kaishi_shijian is null until setDialogDetails
        // has run, so calling this earlier throws.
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

    /**
     * Returns only what setShifa stored, while getZhongdian below reads the view, so the two
     * stations are taken from different sources.
     */
    public String getShifa() {
        return shifa;
    }

    public String getZhongdian() {
        // Reads the view text, which holds the last setZhongdian value once one has been set.
        zhongdian=tv_zhongdianzhan.getText().toString();
        return zhongdian;
    }

    public void setShifa(String shifa) {
        this.shifa = shifa;
        tv_shifazhan.setText(shifa);
    }

    public void setZhongdian(String zhongdian) {
        this.zhongdian = zhongdian;
        tv_zhongdianzhan.setText(zhongdian);
    }

    public String getDahao() {
        // Reads the edit text on each call and overwrites the field with it.
        dahao=et_danhao.getText().toString();
        return dahao;
    }

    public void setDahao(String dahao) {
        this.dahao = dahao;
    }

    public String getShouhuo_name() {
        shouhuo_name=et_shouhuo_name.getText().toString();
        return shouhuo_name;
    }

    public void setShouhuo_name(String shouhuo_name) {
        this.shouhuo_name = shouhuo_name;
        // Pre-fills the edit field, which the user can then change; getShouhuo_name returns the
        // edited text.
        et_shouhuo_name.setText(shouhuo_name);
    }

    public String getShouhuo_phone() {
        shouhuo_phone=et_shouhuo_phone.getText().toString();
        return shouhuo_phone;
    }

    public void setShouhuo_phone(String shouhuo_phone) {
        this.shouhuo_phone = shouhuo_phone;
        et_shouhuo_phone.setText(shouhuo_phone);
    }
}
