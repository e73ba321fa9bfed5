/*
 * Getters only: code and way_number keep their defaults (0 and null) unless set by reflection.
 */
package com.example.udaowuliu.bean;

/**
 * 获取运单号 (waybill/getwaybillnumber)
 */
public class WayBillNumberBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * Null when no DataDTO was assigned.
     */
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String way_number;

        public String getWay_number() {
            return way_number;
        }
    }
}
