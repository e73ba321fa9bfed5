/*
 * Collects independent helpers for dates, number and text formatting, masking of personal data,
 * view-to-bitmap capture and small files. The only shared state is the flag aaa and the timestamps
 * that isFastClick keeps between calls.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.example.udaowuliu.MyApp;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UtilBox {
    /**
     * 卸车入库和未卸车列表之间传的标记
     */
    public static int aaa;

    /**
     * 两次点击间隔小于这个毫秒数算连点
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    /**
     * 上次点击所在的应用实例：应用重新启动后旧的点击时间不算
     */
    private static Context lastClickApp;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and then the height
        // stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 毫秒时间戳按 format 转成文字
     */
    public static String getDataStr(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd" 的日期转成当天零点的毫秒时间戳，转不了返回 0
     */
    public static long getTime(String date) {
        try {
            // Parses in the device's default time zone; an unparseable string yields 0 rather than
            // an exception.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 距上次点击不到一秒返回 true（这次点击不算）
     */
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        // On the first call, or whenever MyApp.mContext differs from the one seen last, the last
        // click is backdated by exactly 1000 ms so this click passes, because 1000 < 1000 is
        // false.
        if (lastClickApp != MyApp.mContext) {
            lastClickApp = MyApp.mContext;
            lastClickTime = curClickTime - MIN_CLICK_DELAY_TIME;
        }
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp, so rejected clicks do not extend the wait.
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * 去掉小数末尾多余的 0："12.50" → "12.5"，"3.00" → "3"；空值（"null"）返回 ""，不是数字的原样返回
     */
    public static String removeZero(String s) {
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            return "";
        }
        try {
            // toPlainString avoids scientific notation: "100" strips to 1E+2 but prints as "100".
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * 金额：四舍五入到两位小数再去掉末尾的 0："12.345" → "12.35"，"0.00" → "0"；空值（"null"）返回 "0"，
     * 不是数字的原样返回
     */
    public static String removeZero2(String s) {
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            return "0";
        }
        try {
            // HALF_UP rounds "2.005" to "2.01"; rounding runs before stripping, so "1.10" gives
            // "1.1".
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9, such as
        // "13800001234".
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 姓名只露第一个字："张三丰" → "张**"
     */
    public static String chineseName(String name) {
        if (TextUtils.isEmpty(name) || name.equals("null")) {
            return "";
        }
        // Every character after the first becomes one *, so a two-character name gives one star.
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    /**
     * 11 位手机号中间四位打码："13800001234" → "138****1234"，别的原样返回
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 银行卡号只露后四位："6222020000001234" → "**** **** **** 1234"
     */
    public static String acctNoDesensitization(String acctNo) {
        if (acctNo == null || acctNo.length() <= 4) {
            return acctNo;
        }
        // The mask always shows three groups whatever the real length, so "12345" gives "**** ****
        // **** 2345".
        return "**** **** **** " + acctNo.substring(acctNo.length() - 4);
    }

    public static Bitmap makeView2Bitmap(LinearLayout view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // A view that has not been laid out yet is measured at its natural size and laid out
            // with at least 1 px per side, because createBitmap rejects a zero width or height.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()));
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static double formatDouble(double d, int scale) {
        // valueOf goes through the double's decimal text, so formatDouble(2.675, 2) gives 2.68.
        return BigDecimal.valueOf(d).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int getVersionCode() {
        try {
            return MyApp.mContext.getPackageManager().getPackageInfo(MyApp.mContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns 0 when the package info cannot be read.
            return 0;
        }
    }

    /**
     * 逗号分隔的文字转成列表（可增删），与 ListToString 互逆
     */
    public static List<String> stringToList(String s) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        // split drops trailing empty items, so "a,b," gives [a, b], while "a,,b" keeps an empty
        // middle item; copying into an ArrayList makes the result resizable.
        list.addAll(Arrays.asList(s.split(",")));
        return list;
    }

    public static String ListToString(List<String> list) {
        // Joins with commas and no spaces, so [a, b] gives "a,b", the form stringToList reads
        // back.
        return TextUtils.join(",", list);
    }

    /**
     * 把文字写进应用私有目录下名为 fileName 的文件（覆盖原内容）
     */
    public static void saveFile(String fileName, String content, Activity activity) {
        try {
            // MODE_PRIVATE replaces any earlier content; exceptions are printed and not rethrown.
            FileOutputStream out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
