package com.example.udaowuliu.busmsg;

/**
 * 接单中心扫码结果的 EventBus 消息：type 为当前标签页（0 未接单、1 外转接单、2 指定接单），str 为运单号
 */
public class jieDanMsg {
    String type;
    String str;

    public jieDanMsg(String type, String str) {
        this.type = type;
        this.str = str;
    }

    public String getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
