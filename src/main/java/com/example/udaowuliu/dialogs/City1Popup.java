/*
 * Drop-down popup that shows the city_popup layout. It unrolls from its top edge when shown and
 * rolls back up when dismissed; its layout and motion are the same as CityPopup.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaowuliu.R;

import razerdp.basepopup.BasePopupWindow;

public class City1Popup extends BasePopupWindow {
    public City1Popup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.city_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // X stays at full scale while Y grows from 0 to 1 around the default top-left pivot, over
        // 100 ms.
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1f);
        animation.setDuration(100);
        return  animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 1f, 0f);
        animation.setDuration(100);
        return  animation;
    }
}
