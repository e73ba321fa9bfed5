// Stand-in for AMap search's GeocodeResult (search service): the places found for a query.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    final GeocodeQuery query;
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> geocodeAddressList) {
        this.query = query;
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
