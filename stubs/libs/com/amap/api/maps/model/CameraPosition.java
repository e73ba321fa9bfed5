// Stand-in for AMap's CameraPosition (map service): target, zoom, tilt and bearing of the camera.
package com.amap.api.maps.model;

public class CameraPosition {

    final LatLng target;
    final float zoom;
    final float tilt;
    final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
