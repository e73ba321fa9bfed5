/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole value.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.content.Context;

public class DisplayUtil {

    public static int dip2px(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(int pxValue, Activity activity) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
