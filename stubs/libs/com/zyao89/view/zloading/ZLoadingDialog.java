// Stand-in for ZLoading's ZLoadingDialog: a Dialog with a spinning ProgressBar and the hint text,
// in the chosen colours; show() shows it (one dialog per ZLoadingDialog), dismiss() closes it.
package com.zyao89.view.zloading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Collects settings through chained setters and applies all of them again on every show(), so a
 * setter called after the first show takes effect on the next show(); the views and Dialog are
 * built once, on the first show(), and dismiss() before any show() does nothing.
 */
public class ZLoadingDialog {
    private final Context context;
    private Z_TYPE type = Z_TYPE.LEAF_ROTATE;
    private int loadingColor = Color.BLACK;
    private String hintText = "";
    private float hintTextSize = -1;
    private Integer hintTextColor;
    private double durationTime = 1;
    private int backgroundColor = Color.WHITE;
    private boolean canceledOnTouchOutside = true;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView hintView;
    private GradientDrawable background;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * The type is stored but never read, so this stub always shows a plain indeterminate
     * ProgressBar, unlike ZLoading, which draws the animation the Z_TYPE names.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sp) {
        hintTextSize = sp;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintTextColor = color;
        return this;
    }

    /**
     * Stored but never read, so unlike ZLoading the value does not change the animation's speed.
     */
    public ZLoadingDialog setDurationTime(double percent) {
        durationTime = percent;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            create();
        }
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
        hintView.setText(hintText);
        hintView.setVisibility(TextUtils.isEmpty(hintText) ? TextView.GONE : TextView.VISIBLE);
        hintView.setTextColor(hintTextColor == null ? loadingColor : hintTextColor);
        if (hintTextSize > 0) {
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
        }
        background.setColor(backgroundColor);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!(context instanceof Activity && ((Activity) context).isFinishing()) && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void create() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (48 * density);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        box.addView(hintView, textParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
