/*
 * Keeps at most one horizontal progress dialog in a static field: show replaces any open dialog,
 * setProgress updates it, and cancel dismisses and clears it.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 水平进度条对话框（下载更新用）
 */
public class HProgressDialogUtils {

    public static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Activity context, String msg, boolean isShowSize) {
        // Dismissing any earlier dialog first means a second call replaces it instead of stacking
        // a new dialog on top.
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setMessage(msg);
        // Max is 100, so setProgress expects a percentage; passing 50 fills half the bar.
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            // A null format hides the current/max count text beside the bar.
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(long current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress((int) current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
