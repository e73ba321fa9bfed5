/*
 * Its string is ignored by the review-record list, whose subscriber reloads from page one on any
 * instance.
 */
package com.example.udaowuliu.busmsg;

/**
 * 列表刷新的 EventBus 消息
 */
public class FreshMsg {
    String str;

    public FreshMsg(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
