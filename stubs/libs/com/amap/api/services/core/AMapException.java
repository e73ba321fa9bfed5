// Stand-in for AMap search's AMapException (search service): the checked exception of the search
// constructors, and the result code of a search that went through.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
