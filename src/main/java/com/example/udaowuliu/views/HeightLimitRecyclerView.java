/*
 * RecyclerView whose height follows its content but is capped at half the display height in
 * pixels. Rows beyond that height scroll inside the list.
 */
package com.example.udaowuliu.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容变化，但最多占屏幕高度的一半，多出的内容在列表里滚动
 */
public class HeightLimitRecyclerView extends RecyclerView {

    public HeightLimitRecyclerView(Context context) {
        super(context);
    }

    public HeightLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // An unbounded spec, or any spec larger than the cap, is replaced by AT_MOST of the cap.
        // Example: on a 1920 px display the cap is 960, so AT_MOST 1500 and EXACTLY 1500 both
        // become AT_MOST 960, while EXACTLY 600 stays unchanged.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
