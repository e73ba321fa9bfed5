/*
 * Bundles a tab tag, an employee id and a start and end time, all set once in the constructor; the
 * class exposes getters only, no setters.
 */
package com.example.udaowuliu.busmsg;

/**
 * 员工结算筛选的 EventBus 消息：str 为当前栏目（0 收货 1 放货），uid 为员工 id，时间为秒
 */
public class JieSuanMsg {
    String str;
    String uid;
    long starttime;
    long endtime;

    public JieSuanMsg(String str, String uid, long starttime, long endtime) {
        this.str = str;
        this.uid = uid;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public String getStr() {
        return str;
    }

    public String getUid() {
        return uid;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }
}
