/*
 * Holds one nested result as plain mutable data: code, msg and time sit beside a DataDTO that
 * pairs a TotalDTO summary with a list of DataDT1 rows. The summary's two figures and nearly all
 * row fields are text, so counting or summing needs parsing by the caller. Every accessor reads or
 * replaces its field directly, with no checks, copying or cross-updates between summary and rows.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 *    车次类
 */


public class JieSuanXiangQingCheCiBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until set, so both getData() levels need null checks before the rows are read.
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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Set independently of the list; nothing here recomputes total_num or total_price from the
         * rows, so they match only if whatever fills the bean makes them match.
         */
        private TotalDTO total;
        /**
         * Stored and returned by reference, so edits to the list returned by getData change this
         * bean's contents.
         */
        private List<DataDT1> data;

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        public List<DataDTO.DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class TotalDTO {

            /**
             * Both summary values are Strings, so comparing total_num with getData().size() needs
             * parsing first, and either value may be null if never set.
             */
            private String total_num;
            private String total_price;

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

        /**
         * One row: an int createtime plus text fields; each reads null, or 0 for createtime, until
         * set.
         */
        public static class DataDT1 {

            private String footing;
            /**
             * An int, so it reads 0 until set and tops out at 2147483647.
             */
            private int createtime;
            private String mechanism;
            private String current;
            /**
             * id is a String here, so equality checks need equals rather than ==, and text such as
             * "07" and "7" counts as different ids.
             */
            private String id;
            private String tra_driver;
            private String tra_tel;
            private String tra_number;
            private String tra_licenseplate;
            /**
             * ds_num, js_num, jl_num and tj_num are text, so adding them for a row needs parsing;
             * with Strings, "2" + "3" gives "23", not 5.
             */
            private String ds_num;
            private String js_num;
            private String jl_num;
            private String tj_num;
            private String z_xcf;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTra_number() {
                return tra_number;
            }

            public void setTra_number(String tra_number) {
                this.tra_number = tra_number;
            }

            public String getTra_licenseplate() {
                return tra_licenseplate;
            }

            public void setTra_licenseplate(String tra_licenseplate) {
                this.tra_licenseplate = tra_licenseplate;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getMechanism() {
                return mechanism;
            }

            public void setMechanism(String mechanism) {
                this.mechanism = mechanism;
            }

            public String getCurrent() {
                return current;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public String getTra_driver() {
                return tra_driver;
            }

            public void setTra_driver(String tra_driver) {
                this.tra_driver = tra_driver;
            }

            public String getTra_tel() {
                return tra_tel;
            }

            public void setTra_tel(String tra_tel) {
                this.tra_tel = tra_tel;
            }

            public String getFooting() {
                return footing;
            }

            public void setFooting(String footing) {
                this.footing = footing;
            }

            public String getDs_num() {
                return ds_num;
            }

            public void setDs_num(String ds_num) {
                this.ds_num = ds_num;
            }

            public String getJs_num() {
                return js_num;
            }

            public void setJs_num(String js_num) {
                this.js_num = js_num;
            }

            public String getJl_num() {
                return jl_num;
            }

            public void setJl_num(String jl_num) {
                this.jl_num = jl_num;
            }

            public String getTj_num() {
                return tj_num;
            }

            public void setTj_num(String tj_num) {
                this.tj_num = tj_num;
            }

            public String getZ_xcf() {
                return z_xcf;
            }

            public void setZ_xcf(String z_xcf) {
                this.z_xcf = z_xcf;
            }
        }
    }
}
