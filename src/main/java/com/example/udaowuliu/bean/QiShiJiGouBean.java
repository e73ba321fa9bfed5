/*
 * Holds a status code, msg, time and a flat list of DataDTO entries, each with id, mec_name,
 * is_include_below_jg and an int b; every accessor reads or writes one field directly.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class QiShiJiGouBean {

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
     * Returns the stored list itself, so changes made through it are seen by later callers.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String id;
        private String mec_name;
        /**
         * A String, not a boolean, so callers decide which values count as true; nothing here
         * converts it.
         */
        private String is_include_below_jg;
        /**
         * int defaults to 0 when no value is assigned; setB stores any int unchecked.
         */
        private int b;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMec_name() {
            return mec_name;
        }

        public void setMec_name(String mec_name) {
            this.mec_name = mec_name;
        }

        public String getIs_include_below_jg() {
            return is_include_below_jg;
        }

        public void setIs_include_below_jg(String is_include_below_jg) {
            this.is_include_below_jg = is_include_below_jg;
        }

        public int getB() {
            return b;
        }

        public void setB(int b) {
            this.b = b;
        }
    }
}
