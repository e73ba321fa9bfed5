/*
 * A plain id/data string pair with getters and setters and no status code.
 */
package com.example.udaowuliu.bean;

public class XiaShuBean {

    private String id;
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
