/*
 * Holds a status code, a msg and one DataDTO carrying the delivery and arrival figures as strings;
 * the getters and setters only pass values through, with no parsing or checks.
 */
package com.example.udaowuliu.bean;

/**
 * 首页统计（今日收货 / 今日签收）
 */
public class MainDataBean {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as String, so any arithmetic on these counts needs an explicit parse by the caller.
         */
        private String delivery;
        private String arrival;

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }
    }
}
