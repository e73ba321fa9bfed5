/*
 * Shows the baozhuang_popup layout in a popup that unfolds vertically over 100 ms when shown and
 * folds back over 100 ms when dismissed.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaowuliu.R;

import razerdp.basepopup.BasePopupWindow;

public class BaoZhuangPopup extends BasePopupWindow {
    public BaoZhuangPopup(Context context) {
        super(context);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.baozhuang_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // X scale stays 1 while Y scale goes from 0 to 1; with the default pivot at the top-left,
        // the popup grows downward from its top edge.
        Animation scale = new ScaleAnimation(1, 1, 0, 1);
        scale.setDuration(100);
        return scale;
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        Animation translationY2=new ScaleAnimation(1.0f,1.0f,1.0f,0.0f);
        translationY2.setDuration(100);
        return translationY2;
    }

}
