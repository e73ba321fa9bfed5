/*
 * Same three fields as the other code/msg/time beans: an int code defaulting to 0 and two strings
 * defaulting to null.
 */
package com.example.udaowuliu.bean;

public class QuXiaoBean {

    private int code;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
