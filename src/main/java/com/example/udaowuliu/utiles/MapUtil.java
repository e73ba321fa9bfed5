/*
 * Checks whether the two navigation apps named by GAODE and BAIDU are installed, and starts route
 * planning in one of them with a view intent on that app's own URI scheme. gaoDeToBaidu converts
 * coordinates into the system the second app is given.
 */
package com.example.udaowuliu.utiles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.udaowuliu.MyApp;

/**
 * 导航：交给手机上的高德 / 百度地图应用
 */
public class MapUtil {

    static final String GAODE = "com.autonavi.minimap";
    static final String BAIDU = "com.baidu.BaiduMap";

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
     * read as false.
     */
    static boolean isInstalled(String packageName) {
        try {
            MyApp.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    /**
     * 高德路线规划：起点 slat/slon/sname，终点 dlat/dlon/dname（高德坐标）
     */
    public static void openGaoDeNavi(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Names and the package are URI-encoded, so spaces or & in a place name cannot break the
        // query.
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(activity.getPackageName())
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that app; if the app is absent, startActivity throws
        // ActivityNotFoundException, which isGdMapInstalled lets a caller check for beforehand.
        intent.setPackage(GAODE);
        activity.startActivity(intent);
    }

    /**
     * 百度驾车路线：坐标为百度坐标（先用 gaoDeToBaidu 转换）
     */
    public static void openBaiDuNavi(Activity activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Each endpoint is one encoded value "latlng:lat,lon|name:...", and coord_type bd09ll
        // marks the coordinates as already converted.
        String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + slat + "," + slon + "|name:" + sname)
                + "&destination=" + Uri.encode("latlng:" + dlat + "," + dlon + "|name:" + dname)
                + "&coord_type=bd09ll&mode=driving&src=" + Uri.encode(activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(BAIDU);
        activity.startActivity(intent);
    }

    /**
     * 高德（GCJ-02）坐标转百度（BD-09）坐标，返回 {纬度, 经度}
     */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        // Converts to polar form, nudges the radius and angle by small terms that depend on
        // latitude and longitude, then converts back and adds fixed offsets to latitude and
        // longitude.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
