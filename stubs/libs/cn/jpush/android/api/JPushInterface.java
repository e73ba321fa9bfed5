// Stand-in for JPush's JPushInterface (push service): no connection to any push server; it only
// remembers the settings and badge number it was given.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    static boolean debugMode;
    static boolean inited;
    static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }
}
