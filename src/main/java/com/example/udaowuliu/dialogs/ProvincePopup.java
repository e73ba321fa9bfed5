/*
 * Builds a BasePopupWindow whose content is inflated from province_popup. It unfolds vertically
 * when shown and folds back when dismissed, each in 100 ms.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaowuliu.R;

import razerdp.basepopup.BasePopupWindow;

public class ProvincePopup extends BasePopupWindow {
    public ProvincePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.province_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Y scale runs from 0 to 1 while X stays at 1. With no pivot given, the content grows
        // downward from its top edge.
        Animation scaleAnimation = new ScaleAnimation(1, 1, 0, 1);

        scaleAnimation.setDuration(100);
        return scaleAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation scaleAnimation = new ScaleAnimation(1, 1, 1, 0);
        scaleAnimation.setDuration(100);
        return scaleAnimation;
    }
}
