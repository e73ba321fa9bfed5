/*
 * Holds a status and a data payload, both as plain strings, so any status test is a string
 * comparison, not a numeric one.
 */
package com.example.udaowuliu.bean;

public class ChaKanBaoDanBean {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
