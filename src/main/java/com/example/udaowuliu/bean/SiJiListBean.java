/*
 * Holds one list response as plain data: an outer code, message, time and data object, where the
 * inner object carries a count string next to a list of flat records. Those records are mostly
 * text fields plus one untyped field. Getters return stored references and setters replace them
 * without copying or checking. A record is reached through getData().getData().get(i), and each
 * step may be null.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * Same outer shape as ShuoDongZhuangCheListBean: code starts at 0 and the other fields stay null
 * until their setters are called.
 */
public class SiJiListBean {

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

        /**
         * Kept as a String and never tied to the list, so it is not updated when the list changes
         * and need not equal data.size().
         */
        private String count;
        /**
         * Records in the order set; an empty list and null are different states here.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * To use it as a number, parse it: for example, Integer.parseInt("25") gives 25, while
         * null or empty text makes the parse throw.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Flat record whose fields all default to null; every value is a String except ht_content,
         * which is an Object.
         */
        public static class DataDT1 {

            /**
             * String identifier, so compare with equals; duplicate ids across records are not
             * detected.
             */
            private String id;
            private String che_number;
            private String gua_number;
            private String che_chang;
            /**
             * weight and tiji are text; parse each before comparing sizes, since "9" sorts after
             * "10" as a String.
             */
            private String weight;
            private String tiji;
            private String state;
            private String che_ti;
            /**
             * mec_id, mec_name and mec_g_id are independent Strings; nothing keeps them consistent
             * with each other.
             */
            private String mec_id;
            private String mec_name;
            private String sfd;
            private String wlcddd;
            private String tjxl;
            private String cysj;
            /**
             * Phone fields are Strings, which keeps leading zeros and a leading plus sign that an
             * int field would lose.
             */
            private String siji_tel;
            private String fujia_tel;
            private String clly;
            private String bx_number;
            private String ht_number;
            private Object ht_content;
            private String cz;
            private String cz_tel;
            private String mec_g_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChe_number() {
                return che_number;
            }

            public void setChe_number(String che_number) {
                this.che_number = che_number;
            }

            public String getGua_number() {
                return gua_number;
            }

            public void setGua_number(String gua_number) {
                this.gua_number = gua_number;
            }

            public String getChe_chang() {
                return che_chang;
            }

            public void setChe_chang(String che_chang) {
                this.che_chang = che_chang;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getTiji() {
                return tiji;
            }

            public void setTiji(String tiji) {
                this.tiji = tiji;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getChe_ti() {
                return che_ti;
            }

            public void setChe_ti(String che_ti) {
                this.che_ti = che_ti;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getSfd() {
                return sfd;
            }

            public void setSfd(String sfd) {
                this.sfd = sfd;
            }

            public String getWlcddd() {
                return wlcddd;
            }

            public void setWlcddd(String wlcddd) {
                this.wlcddd = wlcddd;
            }

            public String getTjxl() {
                return tjxl;
            }

            public void setTjxl(String tjxl) {
                this.tjxl = tjxl;
            }

            public String getCysj() {
                return cysj;
            }

            public void setCysj(String cysj) {
                this.cysj = cysj;
            }

            public String getSiji_tel() {
                return siji_tel;
            }

            public void setSiji_tel(String siji_tel) {
                this.siji_tel = siji_tel;
            }

            public String getFujia_tel() {
                return fujia_tel;
            }

            public void setFujia_tel(String fujia_tel) {
                this.fujia_tel = fujia_tel;
            }

            public String getClly() {
                return clly;
            }

            public void setClly(String clly) {
                this.clly = clly;
            }

            public String getBx_number() {
                return bx_number;
            }

            public void setBx_number(String bx_number) {
                this.bx_number = bx_number;
            }

            public String getHt_number() {
                return ht_number;
            }

            public void setHt_number(String ht_number) {
                this.ht_number = ht_number;
            }

            /**
             * Returns whatever object was stored, so check its type with instanceof before
             * casting.
             */
            public Object getHt_content() {
                return ht_content;
            }

            public void setHt_content(Object ht_content) {
                this.ht_content = ht_content;
            }

            public String getCz() {
                return cz;
            }

            public void setCz(String cz) {
                this.cz = cz;
            }

            public String getCz_tel() {
                return cz_tel;
            }

            public void setCz_tel(String cz_tel) {
                this.cz_tel = cz_tel;
            }

            public String getMec_g_id() {
                return mec_g_id;
            }

            public void setMec_g_id(String mec_g_id) {
                this.mec_g_id = mec_g_id;
            }
        }
    }
}
