/*
 * Holds a start and an end time as two independent longs; nothing here checks that start_time
 * comes before end_time.
 */
package com.example.udaowuliu.bean;

/**
 * 上门时间段（毫秒）
 */
public class DataBean {

    private long start_time;
    private long end_time;

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
