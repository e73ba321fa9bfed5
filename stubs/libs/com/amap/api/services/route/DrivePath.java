// Stand-in for AMap search's DrivePath (search service): one driving path of a route.
package com.amap.api.services.route;

public class DrivePath {
}
