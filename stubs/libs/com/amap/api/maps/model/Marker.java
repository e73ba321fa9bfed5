// Stand-in for AMap's Marker (map service): a marker kept by the map, made from its options.
package com.amap.api.maps.model;

public class Marker {

    final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
