/*
 * Shows short or long toasts for a text message.
 */
package com.example.udaowuliu.utiles;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 数字按文字显示（如高德的错误码），不当作字符串资源
     */
    public static void showShortToast(Context context, int msg) {
        // Turning the int into text avoids Toast's int overload, which would treat a value like
        // 1802 as a string resource id.
        showShortToast(context, String.valueOf(msg));
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
