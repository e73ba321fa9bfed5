/*
 * Data source for WheelView. It supplies the item count, the text of each index, and the text
 * color and size that the wheel reads when it measures and draws.
 */
package com.example.udaowuliu.wheelview;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * 数字滚轮的数据：minValue 到 maxValue 的每个整数一项，按 format（如 "%02d"）显示，后面跟 label
 */
public class NumericWheelAdapter {
    Context context;
    int minValue;
    int maxValue;
    String format;
    /**
     * An empty label adds nothing to getItemText; setLabel turns null into this empty value.
     */
    String label = "";
    int textColor = Color.BLACK;
    /**
     * Size in sp; WheelView converts it to pixels and also uses it to derive the row height.
     */
    int textSize = 20;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // The range includes both ends, so minValue 1 and maxValue 12 give 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        // An index outside the range returns an empty string instead of throwing.
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        int value = minValue + index;
        // Example: minValue 1, index 4 and format "%02d" give "05", followed by the label.
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /**
     * @param textColor 颜色资源（R.color.xxx）
     */
    public void setTextColor(int textColor) {
        // The resource id is resolved to an ARGB value right away, so getTextColor returns a
        // ready-to-use color.
        this.textColor = ContextCompat.getColor(context, textColor);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param textSize 单位 sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
