/*
 * Top-anchored dialog with a name field, start and end time fields and confirm and cancel buttons,
 * all routed to one OnItem listener by code. The three fields report 1 (start), 2 (end) and 5
 * (name) and keep the dialog open, so the listener can write values back through
 * setKaishi_shijian, setJieshu_shijian or setXingming while it is showing. Confirm (3) and cancel
 * (4) notify the listener and then dismiss. The views are looked up in setDialogDetails, so the
 * setters need it to have run first.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class YuanGongTongJiDialog extends NDialog {
    OnItem onItem;
    TextView tv_kaishi_shijian;
    TextView tv_jieshu_shijian;
    TextView tv_xingming;
    TextView tv_quxiao;
    TextView tv_queding;

    /**
     * uid is only stored and returned here; nothing in this class shows it or changes it.
     */
    String uid;
    String kaishi_shijian;
    String jieshu_shijian;
    String xingming;



    public YuanGongTongJiDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(final Context context, final AlertDialog dialog) {
        View nul = LayoutInflater.from(context).inflate(R.layout.yuangong_tongji_dialog, null);

        dialog.setContentView(nul);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // 解除 FLAG_NOT_FOCUSABLE 和 FLAG_ALT_FOCUSABLE_IM 标志位
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_xingming=nul.findViewById(R.id.tv_xingming);
        tv_kaishi_shijian=nul.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian=nul.findViewById(R.id.tv_jieshu_shijian);
        tv_quxiao=nul.findViewById(R.id.tv_quxiao);
        tv_queding=nul.findViewById(R.id.tv_queding);

        // These three clicks do not dismiss, unlike confirm and cancel, so the dialog stays up
        // while the listener updates the fields.
        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                onItem.onitemclick(0,3);
                dialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,4);
                dialog.dismiss();
            }
        });

        tv_xingming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,5);
            }
        });


    }

    /**
     * Returns the value last passed to setKaishi_shijian rather than the TextView text, so it is
     * null until that setter runs.
     */
    public String getKaishi_shijian() {
        return kaishi_shijian;
    }

    public void setKaishi_shijian(String kaishi_shijian) {
        this.kaishi_shijian = kaishi_shijian;
        tv_kaishi_shijian.setText(kaishi_shijian);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJieshu_shijian() {
        return jieshu_shijian;
    }

    public void setJieshu_shijian(String jieshu_shijian) {
        this.jieshu_shijian = jieshu_shijian;
        tv_jieshu_shijian.setText(jieshu_shijian);
    }

    /**
     * Unlike the time getters, this reads the TextView, so it returns whatever text the view
     * holds, including any text set by setXingming.
     */
    public String getXingming() {
        xingming=tv_xingming.getText().toString();
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
        tv_xingming.setText(xingming);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
