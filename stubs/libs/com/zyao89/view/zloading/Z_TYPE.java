// Stand-in for ZLoading's Z_TYPE: the loading animation kinds (the stand-in draws a spinner for each).
package com.zyao89.view.zloading;

public enum Z_TYPE {
    LEAF_ROTATE
}
