/*
 * Wraps a list of DataDT1 records two levels deep: the outer object holds a code and a DataDTO,
 * and the DataDTO holds the list. Reaching any record means walking getData().getData(), and
 * either step can yield null if its setter was never called. Every DataDT1 field is a String,
 * including the seven price-named fields, so any arithmetic needs parsing first. DataDT1 is
 * Serializable while both enclosing classes are not, so a single record can go through Java
 * serialization on its own.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

public class BaoJiaLaiYuanXiangQingBean {

    private int code;
    /**
     * Null until set; a caller reading the list must check this before calling getData on it.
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
         * getData hands back this same List reference, so adding or removing through it changes
         * the stored list.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * Declares no serialVersionUID, so Java serialization derives one from the class shape;
         * adding, removing or retyping a field changes it, and a stream written before such a
         * change fails to deserialize after it.
         */
        public static class DataDT1 implements Serializable {
            private String id;
            private String type;
            private String name;
            private String gs_name;
            private String cph;
            private String sjh;
            private String sf;
            private String dd;
            private String ddwd;
            private String gls;
            /**
             * Held as text, not a number: a value such as "12.5" must go through a parse such as
             * Double.parseDouble, which throws on null or non-numeric text.
             */
            private String startingPrice;
            /**
             * The six numbered price fields are independent strings with no shared structure, so
             * code that handles all of them must call each getter in turn; there is no array or
             * index to loop over.
             */
            private String price_1;
            private String price_2;
            private String price_3;
            private String price_4;
            private String price_5;
            private String price_6;
            /**
             * Also a string; like the numbered prices it needs parsing before use in a
             * calculation.
             */
            private String price_volume;
            private String introduction;
            private String dh_address;

            /**
             * Every accessor below reads or writes one field; none trims, validates or converts,
             * so whatever text was set is returned unchanged.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGs_name() {
                return gs_name;
            }

            public void setGs_name(String gs_name) {
                this.gs_name = gs_name;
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

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            public String getDd() {
                return dd;
            }

            public void setDd(String dd) {
                this.dd = dd;
            }

            public String getDdwd() {
                return ddwd;
            }

            public void setDdwd(String ddwd) {
                this.ddwd = ddwd;
            }

            public String getGls() {
                return gls;
            }

            public void setGls(String gls) {
                this.gls = gls;
            }

            public String getStartingPrice() {
                return startingPrice;
            }

            public void setStartingPrice(String startingPrice) {
                this.startingPrice = startingPrice;
            }

            public String getPrice_1() {
                return price_1;
            }

            public void setPrice_1(String price_1) {
                this.price_1 = price_1;
            }

            public String getPrice_2() {
                return price_2;
            }

            public void setPrice_2(String price_2) {
                this.price_2 = price_2;
            }

            public String getPrice_3() {
                return price_3;
            }

            public void setPrice_3(String price_3) {
                this.price_3 = price_3;
            }

            public String getPrice_4() {
                return price_4;
            }

            public void setPrice_4(String price_4) {
                this.price_4 = price_4;
            }

            public String getPrice_5() {
                return price_5;
            }

            public void setPrice_5(String price_5) {
                this.price_5 = price_5;
            }

            public String getPrice_6() {
                return price_6;
            }

            public void setPrice_6(String price_6) {
                this.price_6 = price_6;
            }

            public String getPrice_volume() {
                return price_volume;
            }

            public void setPrice_volume(String price_volume) {
                this.price_volume = price_volume;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getDh_address() {
                return dh_address;
            }

            public void setDh_address(String dh_address) {
                this.dh_address = dh_address;
            }
        }
    }
}
