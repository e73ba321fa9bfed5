/*
 * Holds a single message string, null until setMsg is called.
 */
package com.example.udaowuliu.bean;

public class DuanXinBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
