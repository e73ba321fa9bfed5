/*
 * Holds an outer int code, msg, time and a list of DataDTO entries, each with code, pro and area
 * strings.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ShengShiBean {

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * This code is a String on the nested entry, separate from the outer int code; getCode()
         * on a DataDTO returns this one, not the status.
         */
        private String code;
        private String pro;
        private String area;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPro() {
            return pro;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        /**
         * Returns the stored String as is; null when the entry had no area.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
