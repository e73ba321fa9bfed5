/*
 * An int code plus data as a single String; any structure inside that text is left to callers.
 */
package com.example.udaowuliu.bean;

public class XiaShuJiGouBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
