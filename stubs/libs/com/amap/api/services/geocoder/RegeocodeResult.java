// Stand-in for AMap search's RegeocodeResult (search service): the reverse-lookup result type.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
