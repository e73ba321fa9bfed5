/*
 * Top-aligned dialog from checi_dialog with three edit fields and two buttons. tv_queding reports
 * onitemclick(0, 3) and tv_quxiao reports onitemclick(0, 4) to the OnItem listener, and each then
 * dismisses the dialog. The getters read the edit fields at call time, so a caller reads them
 * inside the callback or later.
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

public class CheCiDialog extends NDialog {
    EditText tv_shifazhan,tv_zhongdianzhan,et_wuliu;
    String shifa,zhongdian,wuliu;
    TextView tv_quxiao,tv_queding;
    OnItem onItem;
    public CheCiDialog(Context context) {
        super(context);

    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view= LayoutInflater.from(context).inflate(R.layout.checi_dialog,null);
        alertDialog.setContentView(view);
        // Only outside touches are disabled; setCancelable is not called, unlike in BanBenDialog,
        // so cancelling is left as NDialog sets it.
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
        et_wuliu=view.findViewById(R.id.et_wuliu);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still call the getters while the
                // dialog is showing; a null onItem throws here before the dismiss is reached.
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
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getShifa() {
        // Read from the view on each call; the field only caches the last read, and the views are
        // null until setDialogDetails has run.
        shifa=tv_shifazhan.getText().toString();
        return shifa;
    }

    public String getZhongdian() {
        zhongdian=tv_zhongdianzhan.getText().toString();
        return zhongdian;
    }

    public String getWuliu() {
        wuliu=et_wuliu.getText().toString();
        return wuliu;
    }
}
