// Stand-in for AMap search's RideRouteResult (search service): the cycling route result type.
package com.amap.api.services.route;

public class RideRouteResult {
}
