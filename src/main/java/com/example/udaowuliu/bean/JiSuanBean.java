/*
 * Holds one nested result as plain data that Gson can fill: a DataDTO carries a YdDTO with two
 * fixed entries and an int totalamount. Each entry has the same shape, a total and a 运价 value,
 * both int. The accessors only read or replace fields.
 */
package com.example.udaowuliu.bean;

import com.google.gson.annotations.SerializedName;

/**
 *    保存 发车使用
 */
public class JiSuanBean {

    private int code;
    private String msg;
    private String time;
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

        private YdDTO yd;
        /**
         * An int, so Gson rejects a JSON value with a fractional part, such as 12.5, instead of
         * rounding it, and totals above 2147483647 cannot be held.
         */
        private int totalamount;

        public YdDTO getYd() {
            return yd;
        }

        public void setYd(YdDTO yd) {
            this.yd = yd;
        }

        public int getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(int totalamount) {
            this.totalamount = totalamount;
        }

        public static class YdDTO {

            // entries keyed "443" and "446" in the response
            @SerializedName("443")
            private Waybill443DTO waybill443;
            @SerializedName("446")
            private Waybill446DTO waybill446;

            public Waybill443DTO getWaybill443() {
                return waybill443;
            }

            public void setWaybill443(Waybill443DTO waybill443) {
                this.waybill443 = waybill443;
            }

            public Waybill446DTO getWaybill446() {
                return waybill446;
            }

            public void setWaybill446(Waybill446DTO waybill446) {
                this.waybill446 = waybill446;
            }

            /**
             * Waybill443DTO and Waybill446DTO have identical fields but are separate types, so
             * code that handles both needs two branches or a shared conversion. An entry absent
             * from the JSON leaves its field null.
             */
            public static class Waybill443DTO {

                /**
                 * An int that stays 0 when the key is absent; nothing here relates it to 运价 or to
                 * totalamount.
                 */
                private int total;
                private int 运价;

                public int get运价() {
                    return 运价;
                }

                public void set运价(int 运价) {
                    this.运价 = 运价;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            public static class Waybill446DTO {

                private int total;
                private int 运价;

                public int get运价() {
                    return 运价;
                }

                public void set运价(int 运价) {
                    this.运价 = 运价;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }
    }
}
