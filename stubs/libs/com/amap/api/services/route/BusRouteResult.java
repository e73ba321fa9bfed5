// Stand-in for AMap search's BusRouteResult (search service): the bus route result type.
package com.amap.api.services.route;

public class BusRouteResult {
}
