/*
 * Container that holds a map inside a NestedScrollView. While a finger is down on it, it tells
 * that scroll view not to intercept touches, then releases the scroll view on up or cancel. It
 * never intercepts events itself.
 */
package com.example.udaowuliu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 包住地图的容器: 手指在地图上时不让外面的 NestedScrollView 抢走滑动, 抬起后再还给它
 */
public class MapContainer extends RelativeLayout {
    /**
     * Stays null until setScrollView is called; until then onInterceptTouchEvent only returns
     * false.
     */
    NestedScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // The flag is true for down and move and false for up and cancel, so the scroll view
            // gets its scrolling back when the gesture ends.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false lets every event reach the child views.
        return false;
    }
}
