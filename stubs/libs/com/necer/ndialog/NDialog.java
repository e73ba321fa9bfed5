// Stand-in for NDialog: create() builds and shows an androidx AlertDialog, lets the subclass fill it
// in setDialogDetails (after show, so AlertDialog's own content does not replace it), then applies
// the gravity, dim, slide-from-bottom and cancel settings chosen there.
package com.necer.ndialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public abstract class NDialog {
    protected Context context;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;
    private float dimAmount = -1;
    private boolean fromBottom;
    private int gravity = Gravity.CENTER;

    public NDialog(Context context) {
        this.context = context;
    }

    protected abstract void setDialogDetails(Context context, AlertDialog alertDialog);

    public AlertDialog create() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        setDialogDetails(context, alertDialog);
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog.setCancelable(cancelable);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (dimAmount >= 0) {
                window.setDimAmount(dimAmount);
            }
            if (fromBottom) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        return alertDialog;
    }

    protected NDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    protected NDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    protected NDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    protected NDialog setIsFromBottom(boolean fromBottom) {
        this.fromBottom = fromBottom;
        return this;
    }

    protected NDialog setDialogGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
