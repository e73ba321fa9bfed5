/*
 * Wraps a status code, msg, time string and a list of DataDTO items that each hold only a dh_title
 * string; all fields have plain getters and setters.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class LuYouBiaoTiBean {

    private int code;
    private String msg;
    private String time;
    private List<DataDTO> data;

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

    /**
     * Null until setData runs or the field is filled otherwise, so callers iterating it must check
     * for null first.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String dh_title;

        public String getDh_title() {
            return dh_title;
        }

        public void setDh_title(String dh_title) {
            this.dh_title = dh_title;
        }
    }
}
