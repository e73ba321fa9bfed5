/*
 * Shows a centred dialog built from banben_popup that cannot be cancelled by the user. It fills
 * three text views with the strings given to the constructor and reports a tap on tv_gengxin to
 * the registered OnItem as onitemclick(0, 0).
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

public class BanBenDialog extends NDialog {
    String banbenhao;
    String tiji;
    String textContent;
    TextView tv_banbenhao,tv_tiji,tv_gengxin,tv_text;
    OnItem onItem;

    public BanBenDialog(Context context, String banbenhao,String tiji,String textContent) {
        super(context);
        this.banbenhao=banbenhao;
        this.tiji=tiji;
        this.textContent=textContent;
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view=LayoutInflater.from(context).inflate(R.layout.banben_popup,null);
        tv_banbenhao=view.findViewById(R.id.tv_banbenhao);
        tv_tiji=view.findViewById(R.id.tv_tiji);
        tv_text=view.findViewById(R.id.tv_text);
        tv_gengxin=view.findViewById(R.id.tv_gengxin);
        alertDialog.setContentView(view);
        // With outside touches and cancelling both turned off, the dialog stays up until code
        // dismisses it, and the tv_gengxin tap does not close it by itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.CENTER);
        tv_banbenhao.setText(banbenhao);
        tv_tiji.setText(tiji);
        tv_text.setText(textContent);
        tv_gengxin.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // onItem must be set through setOnItem before this
                                              // tap, or the call throws a NullPointerException.
                                              onItem.onitemclick(0,0);
                                          }
                                      });


    }

    /**
     * Can be called before or after the dialog is built, since the click listener reads the field
     * only when tapped.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
