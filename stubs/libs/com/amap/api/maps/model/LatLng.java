// Stand-in for AMap's LatLng (map service): a map coordinate.
package com.amap.api.maps.model;

public class LatLng {

    final double latitude;
    final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
