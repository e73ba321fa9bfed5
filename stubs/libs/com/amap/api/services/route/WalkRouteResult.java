// Stand-in for AMap search's WalkRouteResult (search service): the walking route result type.
package com.amap.api.services.route;

public class WalkRouteResult {
}
