/*
 * Parses a response whose data is a list of entries, each pairing a user id and name with two
 * further text values named cph and sjh. Unlike the tracking bean, neither class implements
 * Serializable, so instances cannot go into a Bundle through putSerializable.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * 指定车辆
 */
public class ZhiDingCheLiangBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null when the data key is absent; an empty array yields an empty list instead.
     */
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Kept as text, so matching it against another id requires equals.
         */
        private String user_id;
        private String name;
        private String cph;
        private String sjh;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public String getSjh() {
            return sjh;
        }

        public void setSjh(String sjh) {
            this.sjh = sjh;
        }
    }
}
