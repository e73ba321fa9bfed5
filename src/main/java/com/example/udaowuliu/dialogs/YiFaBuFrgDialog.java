/*
 * Shows a top-anchored dialog with two editable station fields and confirm and cancel buttons, and
 * reports the choice through OnItem. setDialogDetails inflates the layout and looks up the views,
 * which the getters and setters then read and write directly, so those accessors work only after
 * it has run. Confirm sends code 3 and cancel sends code 4, and each then dismisses the dialog.
 * The caller reads the typed text through getShifa and getZhongdian.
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

public class YiFaBuFrgDialog extends NDialog {
    OnItem onItem;
    EditText tv_shifazhan;
    EditText tv_zhongdianzhan;
    TextView tv_quxiao;
    TextView tv_queding;

    String shifa;
    String zhongdian;



    public YiFaBuFrgDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(final Context context, final AlertDialog dialog) {
        View nul = LayoutInflater.from(context).inflate(R.layout.yifabu_frg_top_dialog, null);

        dialog.setContentView(nul);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // 解除 FLAG_NOT_FOCUSABLE 和 FLAG_ALT_FOCUSABLE_IM 标志位
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // With the IME flags cleared above, these EditTexts can take focus and raise the soft
        // keyboard inside the dialog window.
        tv_shifazhan=nul.findViewById(R.id.tv_shifazhan);
        tv_zhongdianzhan=nul.findViewById(R.id.tv_zhongdianzhan);
        tv_quxiao=nul.findViewById(R.id.tv_quxiao);
        tv_queding=nul.findViewById(R.id.tv_queding);

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so it runs while the dialog is still
                // showing.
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


    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Refreshes shifa from the EditText on every call rather than returning a stored value.
     */
    public String getShifa() {
        shifa= tv_shifazhan.getText().toString();
        return shifa;
    }

    public void setShifa(String shifa) {
        this.shifa = shifa;
        tv_shifazhan.setText(shifa);
    }

    public String getZhongdian() {
        zhongdian=  tv_zhongdianzhan.getText().toString();
        return zhongdian;
    }

    public void setZhongdian(String zhongdian) {
        this.zhongdian = zhongdian;
        tv_zhongdianzhan.setText(zhongdian);
    }
}
