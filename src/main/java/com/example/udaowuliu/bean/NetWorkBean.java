/*
 * Holds a status code, msg, time and a DataDTO that wraps a list of DataDT1 network entries, so
 * reaching the entries takes two steps: getData() on the outer bean, then getData() on the
 * DataDTO. Each DataDT1 carries an id, net_name, net_type, six price strings, snshf and an int b.
 * Every accessor is a direct field read or write with no validation, so a missing DataDTO or list
 * surfaces as null at the first level that is absent.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class NetWorkBean {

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

    /**
     * Extra nesting level: the entry list sits under a second data field, so either level can be
     * null independently of the other.
     */
    public static class DataDTO {
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class DataDT1 {
            private String id;
            private String net_name;
            private String net_type;
            /**
             * The six prices are separate String fields rather than a list; code that loops over
             * them has to name price1 through price6 one by one, and each needs its own parse
             * before any arithmetic.
             */
            private String price1;
            private String price2;
            private String price3;
            private String price4;
            private String price5;
            private String price6;
            private String snshf;
            /**
             * Primitive int, so it reads 0 when never assigned, unlike the String fields, which
             * read null.
             */
            private int b;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNet_name() {
                return net_name;
            }

            public void setNet_name(String net_name) {
                this.net_name = net_name;
            }

            public String getNet_type() {
                return net_type;
            }

            public void setNet_type(String net_type) {
                this.net_type = net_type;
            }

            public String getPrice1() {
                return price1;
            }

            public void setPrice1(String price1) {
                this.price1 = price1;
            }

            public String getPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public String getPrice3() {
                return price3;
            }

            public void setPrice3(String price3) {
                this.price3 = price3;
            }

            public String getPrice4() {
                return price4;
            }

            public void setPrice4(String price4) {
                this.price4 = price4;
            }

            public String getPrice5() {
                return price5;
            }

            public void setPrice5(String price5) {
                this.price5 = price5;
            }

            public String getPrice6() {
                return price6;
            }

            public void setPrice6(String price6) {
                this.price6 = price6;
            }

            public String getSnshf() {
                return snshf;
            }

            public void setSnshf(String snshf) {
                this.snshf = snshf;
            }

            public int getB() {
                return b;
            }

            /**
             * Plain setter with no range check; any int is stored as given.
             */
            public void setB(int b) {
                this.b = b;
            }
        }
    }
}
