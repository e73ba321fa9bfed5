/*
 * Holds a planned driving path with its start, end and through points, plus a flag for whether it
 * counts as on the map. zoomToSpan centres the camera between start and end only while that flag
 * is set.
 */
package com.example.udaowuliu.activitys.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: 记住规划出的路线和起终点, 加到地图上后可把镜头移到起终点之间
 */
public class DrivingRouteOverlay {
    Context context;
    AMap aMap;
    DrivePath drivePath;
    LatLonPoint startPoint, endPoint;
    List<LatLonPoint> throughPointList = new ArrayList<>();//途经点
    boolean nodeIconVisible = true;//是否显示节点图标
    boolean isColorfulline = true;//是否用颜色展示交通拥堵情况
    boolean onMap;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> throughPointList) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        // A null list keeps the empty default, so throughPointList is never null after
        // construction.
        if (throughPointList != null) {
            this.throughPointList = throughPointList;
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * Only clears the flag that zoomToSpan checks; nothing on the map is touched here.
     */
    public void removeFromMap() {
        onMap = false;
    }

    public void addToMap() {
        onMap = true;
    }

    //镜头移到起点和终点的中间
    public void zoomToSpan() {
        if (!onMap || aMap == null || startPoint == null || endPoint == null) {
            return;
        }
        // The centre is the plain average of the two coordinates, so latitudes 30 and 32 give 31.
        // The zoom is fixed at 7 with no tilt or bearing, whatever the distance.
        LatLng center = new LatLng((startPoint.getLatitude() + endPoint.getLatitude()) / 2, (startPoint.getLongitude() + endPoint.getLongitude()) / 2);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 7, 0, 0)));
    }
}
