/*
 * Wraps a code and a DataDTO that holds a TotalDTO summary plus a list of DataDT1 rows. Each row
 * pairs y_price and yway_freight_type with x_price and way_freight_type next to a cj value, all as
 * Strings, plus a long createtime. Nothing here derives cj from the two prices or total from the
 * rows; every value is stored exactly as set.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class JieSuanXiangQingChaJiaBean {

    private int code;
    /**
     * Null until setData runs, so check it before calling getTotal or getData on it.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Kept apart from the row list; replacing the list does not touch it.
         */
        private TotalDTO total;
        private List<DataDT1> data;

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * Same shape as the TotalDTO in JieSuanXiangQingBean1, two Strings total_num and
         * total_price, but a separate type, so values are not assignable between them.
         */
        public static class TotalDTO {

            private String total_num;
            private String total_price;

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }

        public static class DataDT1 {

            private String way_number;
            private String price_type;
            private String yway_freight_type;
            /**
             * Held as a String, as are x_price and cj, so any arithmetic on them needs parsing
             * first; "20" minus "15" is only 5 after conversion.
             */
            private String y_price;
            private String way_freight_type;
            private String x_price;
            /**
             * Stored as given; no code here checks it against y_price or x_price.
             */
            private String cj;
            private String way_status;
            /**
             * A long that reads 0 when never set.
             */
            private long createtime;

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getPrice_type() {
                return price_type;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public String getYway_freight_type() {
                return yway_freight_type;
            }

            public void setYway_freight_type(String yway_freight_type) {
                this.yway_freight_type = yway_freight_type;
            }

            public String getY_price() {
                return y_price;
            }

            public void setY_price(String y_price) {
                this.y_price = y_price;
            }

            public String getWay_freight_type() {
                return way_freight_type;
            }

            public void setWay_freight_type(String way_freight_type) {
                this.way_freight_type = way_freight_type;
            }

            public String getX_price() {
                return x_price;
            }

            public void setX_price(String x_price) {
                this.x_price = x_price;
            }

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }

            public String getWay_status() {
                return way_status;
            }

            public void setWay_status(String way_status) {
                this.way_status = way_status;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}
