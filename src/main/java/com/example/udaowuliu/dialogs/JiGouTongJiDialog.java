/*
 * Shows a top-anchored dialog with a start-time label, an end-time label and confirm/cancel
 * buttons. Every tap goes to one OnItem callback as onitemclick(0, code): 1 is start time, 2 is
 * end time, 3 is confirm and 4 is cancel. For codes 1 and 2 the dialog stays open, so the caller
 * can pick a time and push it back through setKaishi_shijian or setJieshu_shijian, which store the
 * string and display it. Only codes 3 and 4 close the dialog.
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

public class JiGouTongJiDialog extends NDialog {
    TextView tv_kaishi_shijian, tv_jieshu_shijian, tv_quxiao, tv_queding;
    String kaishi_shijian;
    String jieshu_shijian;

    OnItem onItem;

    public JiGouTongJiDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, final AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.jigou_tongji_dialog, null);
        alertDialog.setContentView(view);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(true);
        setDialogGravity(Gravity.TOP);
        // Clearing these two window flags lets the dialog's window take focus and input-method
        // focus instead of staying non-focusable.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_kaishi_shijian = view.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian = view.findViewById(R.id.tv_jieshu_shijian);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_queding = view.findViewById(R.id.tv_queding);

        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItem is used without a null check, so setOnItem has to be called before the
                // user can tap anything in the dialog.
                onItem.onitemclick(0, 1);
            }
        });

        tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(0, 2);
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 3);
                // The callback fires before dismiss, so its handler can still read the stored
                // times from this dialog.
                alertDialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 4);
                alertDialog.dismiss();
            }
        });
    }

    public String getKaishi_shijian() {
        return kaishi_shijian;
    }

    public void setKaishi_shijian(String kaishi_shijian) {
        this.kaishi_shijian = kaishi_shijian;
        // Writes to the TextView bound in setDialogDetails, so calling this before that method has
        // run would hit a null view; setJieshu_shijian has the same requirement.
        tv_kaishi_shijian.setText(kaishi_shijian);
    }

    public String getJieshu_shijian() {
        return jieshu_shijian;
    }

    public void setJieshu_shijian(String jieshu_shijian) {
        this.jieshu_shijian = jieshu_shijian;
        tv_jieshu_shijian.setText(jieshu_shijian);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
