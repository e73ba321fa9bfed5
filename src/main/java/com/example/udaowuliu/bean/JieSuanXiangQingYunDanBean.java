/*
 * Holds a status triple (int code, String msg, String time) wrapped around a DataDTO payload,
 * which pairs a list of DataDT1 rows with one TotalDTO summary. Nothing here computes, checks or
 * converts anything; each getter returns exactly what its setter last stored, so values enter
 * through setters, in any order, and leave through getters. A field that is never set keeps its
 * Java default: 0 for the two ints, null for every String, the list and both nested objects.
 * Callers therefore own all null handling and all parsing of the text-typed numbers.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * code is a primitive int, so a reply with no code reads as 0. A caller testing code cannot tell
 * "absent" from a real 0.
 */
public class JieSuanXiangQingYunDanBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData runs. A chain such as getData().getData() throws
     * NullPointerException at the second call when the payload was never set.
     */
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored DataDTO reference itself, not a copy, so changes made through it show up
     * for every other holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The row list and the summary are stored independently. Nothing ties total_num or total_price
     * to the size of the list or to any sum over its rows.
     */
    public static class DataDTO {

        /**
         * This field is named data, like the outer one, but it holds the row list. For example,
         * bean.getData().getData().get(0) goes outer bean, then DataDTO, then the list, and
         * reaches the first row.
         */
        private List<DataDT1> data;
        private TotalDTO total;

        /**
         * Hands back the same List instance that was set, so adding or removing through the result
         * changes this bean. It is null if never set, and on an empty list get(0) throws
         * IndexOutOfBoundsException.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        /**
         * One row. Every column except way_ordertime is a String, so values such as way_weight or
         * xfyf must be parsed before any arithmetic. Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on an empty string.
         */
        public static class DataDT1{

            private String id;
            private String way_number;
            private String way_article_number;
            /**
             * The only int column in the row. It defaults to 0 when unset and can hold at most
             * 2147483647.
             */
            private int way_ordertime;
            private String way_receiving;
            private String way_unload;
            private String way_delivery;
            private String way_mec_id;
            private String way_unload_id;
            private String way_network_id;
            private String way_consignor;
            /**
             * The six short-named columns from xfyf through xcf exist only in this row type. The
             * row type in JieSuanXiangQingYunDanBean1 has dfyf, hk, wzsr, psgcf and wzzc at this
             * spot instead, so code written against one list cannot call these getters on the
             * other.
             */
            private String xfyf;
            private String hkf;
            private String zzf;
            private String thf;
            private String dbf;
            private String xcf;
            private String way_delivery_tel;
            private String way_shr;
            private String way_consignee_tel;
            private String way_name;
            private String way_num;
            private String way_weight;
            private String way_volume;
            private String way_freight_type;
            private String way_delivery_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getWay_article_number() {
                return way_article_number;
            }

            public void setWay_article_number(String way_article_number) {
                this.way_article_number = way_article_number;
            }

            /**
             * Returns the primitive, so an unset value comes back as 0 instead of null.
             */
            public int getWay_ordertime() {
                return way_ordertime;
            }

            public void setWay_ordertime(int way_ordertime) {
                this.way_ordertime = way_ordertime;
            }

            public String getWay_receiving() {
                return way_receiving;
            }

            public void setWay_receiving(String way_receiving) {
                this.way_receiving = way_receiving;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public void setWay_unload(String way_unload) {
                this.way_unload = way_unload;
            }

            public String getWay_delivery() {
                return way_delivery;
            }

            public void setWay_delivery(String way_delivery) {
                this.way_delivery = way_delivery;
            }

            public String getWay_mec_id() {
                return way_mec_id;
            }

            public void setWay_mec_id(String way_mec_id) {
                this.way_mec_id = way_mec_id;
            }

            public String getWay_unload_id() {
                return way_unload_id;
            }

            public void setWay_unload_id(String way_unload_id) {
                this.way_unload_id = way_unload_id;
            }

            public String getWay_network_id() {
                return way_network_id;
            }

            public void setWay_network_id(String way_network_id) {
                this.way_network_id = way_network_id;
            }

            public String getWay_consignor() {
                return way_consignor;
            }

            public void setWay_consignor(String way_consignor) {
                this.way_consignor = way_consignor;
            }

            public String getXfyf() {
                return xfyf;
            }

            public void setXfyf(String xfyf) {
                this.xfyf = xfyf;
            }

            public String getHkf() {
                return hkf;
            }

            public void setHkf(String hkf) {
                this.hkf = hkf;
            }

            public String getZzf() {
                return zzf;
            }

            public void setZzf(String zzf) {
                this.zzf = zzf;
            }

            public String getThf() {
                return thf;
            }

            public void setThf(String thf) {
                this.thf = thf;
            }

            public String getDbf() {
                return dbf;
            }

            public void setDbf(String dbf) {
                this.dbf = dbf;
            }

            public String getXcf() {
                return xcf;
            }

            public void setXcf(String xcf) {
                this.xcf = xcf;
            }

            public String getWay_delivery_tel() {
                return way_delivery_tel;
            }

            public void setWay_delivery_tel(String way_delivery_tel) {
                this.way_delivery_tel = way_delivery_tel;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public void setWay_shr(String way_shr) {
                this.way_shr = way_shr;
            }

            public String getWay_consignee_tel() {
                return way_consignee_tel;
            }

            public void setWay_consignee_tel(String way_consignee_tel) {
                this.way_consignee_tel = way_consignee_tel;
            }

            public String getWay_name() {
                return way_name;
            }

            public void setWay_name(String way_name) {
                this.way_name = way_name;
            }

            public String getWay_num() {
                return way_num;
            }

            public void setWay_num(String way_num) {
                this.way_num = way_num;
            }

            public String getWay_weight() {
                return way_weight;
            }

            public void setWay_weight(String way_weight) {
                this.way_weight = way_weight;
            }

            public String getWay_volume() {
                return way_volume;
            }

            public void setWay_volume(String way_volume) {
                this.way_volume = way_volume;
            }

            public String getWay_freight_type() {
                return way_freight_type;
            }

            public void setWay_freight_type(String way_freight_type) {
                this.way_freight_type = way_freight_type;
            }

            public String getWay_delivery_type() {
                return way_delivery_type;
            }

            public void setWay_delivery_type(String way_delivery_type) {
                this.way_delivery_type = way_delivery_type;
            }
        }

        /**
         * Both summary figures are Strings. Sorted as text, "10" comes before "9", so parse them
         * before comparing or adding.
         */
        public static class TotalDTO {

            /**
             * Has no link to the rows. Recomputing a total from the rows is up to the caller and
             * need not match this value.
             */
            private String total_price;
            private String total_num;


            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }
        }
    }
}
