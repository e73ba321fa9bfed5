/*
 * Carries a tab tag and a start and end time, set only through the constructor since the class has
 * no setters.
 */
package com.example.udaowuliu.busmsg;

/**
 * 机构统计筛选的 EventBus 消息：str 为当前栏目（0 收货 1 到货），时间为秒
 */
public class JiGouTongJiMsg {
    String str;
    long starttime;
    long endtime;

    public JiGouTongJiMsg(String str, long starttime, long endtime) {
        this.str = str;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public String getStr() {
        return str;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }
}
