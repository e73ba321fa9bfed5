/*
 * Holds a status code, msg and a list of DataDTO rows, each with name, mobile, state, plat, money
 * and ctime, all strings; the accessors store and return them unchanged.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * PC扫码推荐的手机号码列表
 */
public class YaoQingRenBean {

    private int code;
    private String msg;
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String name;
        private String mobile;
        /**
         * state and plat are Strings, so any checks against them must use equals and agree on the
         * exact text stored.
         */
        private String state;
        private String plat;
        /**
         * money stays text; summing rows needs a parse per row, and a null or malformed value
         * fails that parse.
         */
        private String money;
        /**
         * ctime is a String, unlike the long time in TiXianJiLuBean, so date handling differs
         * between the two.
         */
        private String ctime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPlat() {
            return plat;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
