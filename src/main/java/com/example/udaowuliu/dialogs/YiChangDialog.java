/*
 * Builds a centered alert from the yichang_dialog layout with a single tv_gengxin button, which
 * reports position 0, code 0 to the OnItem listener. The dialog sets itself up in setDialogDetails
 * and never dismisses itself, so closing it is left to the listener given through setOnItem.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class YiChangDialog extends NDialog {
    OnItem onItem;
    TextView tv_gengxin;

    public YiChangDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(final Context context, final AlertDialog dialog) {
        View nul = LayoutInflater.from(context).inflate(R.layout.yichang_dialog, null);
        tv_gengxin=nul.findViewById(R.id.tv_gengxin);
        //设置view
        dialog.setContentView(nul);
        // Outside touches and cancelling are both turned off, so tv_gengxin is the user's only way
        // to act on the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.CENTER);

        tv_gengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onItem.onitemclick(0,0);
            }
        });
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
