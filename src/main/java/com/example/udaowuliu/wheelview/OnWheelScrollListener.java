/*
 * Callbacks that WheelView sends once when a drag or tap-scroll starts, and once when all motion,
 * including fling and snapping, has stopped.
 */
package com.example.udaowuliu.wheelview;

/**
 * 手指拖动滚轮开始、滚动（含惯性和对齐）完全停下时回调
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
