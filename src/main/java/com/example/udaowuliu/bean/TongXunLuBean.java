/*
 * Holds one response made of an int code, two Strings (msg and time) and a nested data object
 * whose only member is a list of records. Each record carries 29 String fields and nothing else.
 * Every getter returns its field exactly as stored, and every setter overwrites it with no check.
 * So the object's state is whatever the last setter calls left, or the defaults if no setter ran.
 * A caller reaches record i through getData().getData().get(i), and either getData step can return
 * null if its setter never ran.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class TongXunLuBean {

    /**
     * Primitive int, so it reads 0 before setCode runs, and that 0 cannot be told apart from a 0
     * that was stored on purpose.
     */
    private int code;
    /**
     * Null until setData runs, so callers must test it before making the nested getData() call for
     * the record list.
     */
    private DataDTO data;
    /**
     * msg and time are plain Strings kept beside code. No method here ties their values to code or
     * to each other.
     */
    private String msg;
    private String time;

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
     * A static nested class, so it can be built without an outer TongXunLuBean instance. It adds
     * one level between the response and the records, and that level holds nothing but the list.
     */
    public static class DataDTO {
        /**
         * Spelled List<DataDTO.DataDT1> here and List<DataDT1> in the accessors, but both name the
         * same type; the qualifier changes nothing.
         */
        private List<DataDTO.DataDT1> data;

        /**
         * Returns the stored list reference itself, not a copy. Adding to or removing from the
         * result changes what this object holds. Returns null if setData never ran.
         */
        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Keeps the caller's list as given. Later changes the caller makes to that list show
         * through getData, and a null or empty list is stored unchanged.
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One record. All 29 fields are Strings, so an unset field reads null rather than a
         * numeric default, and no setter checks format or length.
         */
        public static class DataDT1{
            private String id;
            private String hetong;
            private String name;
            private String phone;
            /**
             * An underscore field keeps its underscore in the accessor names, as in getId_card and
             * setId_card. Renaming such a field therefore means renaming its getter and setter by
             * hand as well.
             */
            private String id_card;
            private String status;
            private String address;
            private String company;
            /**
             * Some fields come in id-and-text pairs, such as hangye_id with hangye, khh_id with
             * khh, group_id with group_name, szqy_id with szqy and mec_id with mec_name. Nothing
             * keeps a pair in step: setting one leaves the other as it was.
             */
            private String hangye_id;
            private String hangye;
            private String is_whether;
            private String khh_id;
            private String khh;
            private String yykh;
            private String is_yuejie;
            private String khjb;
            private String group_id;
            private String group_name;
            private String szqy_id;
            private String szqy;
            private String mec_id;
            private String mec_name;
            private String is_huifang;
            /**
             * huifang_date is held as a String, so no date format is checked or parsed here.
             */
            private String huifang_date;
            private String mec_g_id;
            /**
             * The four *_name fields sit beside is_yuejie, khjb, status and is_huifang. The class
             * neither derives a *_name value from its partner nor checks one against the other, so
             * each must be set on its own.
             */
            private String is_yuejie_name;
            private String khjb_name;
            private String status_name;
            private String is_huifang_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHetong() {
                return hetong;
            }

            public void setHetong(String hetong) {
                this.hetong = hetong;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Returns whatever String was last stored, including an empty one; id_card is never
             * checked for length or characters here.
             */
            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getHangye_id() {
                return hangye_id;
            }

            public void setHangye_id(String hangye_id) {
                this.hangye_id = hangye_id;
            }

            public String getHangye() {
                return hangye;
            }

            public void setHangye(String hangye) {
                this.hangye = hangye;
            }

            public String getIs_whether() {
                return is_whether;
            }

            public void setIs_whether(String is_whether) {
                this.is_whether = is_whether;
            }

            public String getKhh_id() {
                return khh_id;
            }

            public void setKhh_id(String khh_id) {
                this.khh_id = khh_id;
            }

            public String getKhh() {
                return khh;
            }

            public void setKhh(String khh) {
                this.khh = khh;
            }

            public String getYykh() {
                return yykh;
            }

            public void setYykh(String yykh) {
                this.yykh = yykh;
            }

            public String getIs_yuejie() {
                return is_yuejie;
            }

            public void setIs_yuejie(String is_yuejie) {
                this.is_yuejie = is_yuejie;
            }

            public String getKhjb() {
                return khjb;
            }

            public void setKhjb(String khjb) {
                this.khjb = khjb;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getSzqy_id() {
                return szqy_id;
            }

            public void setSzqy_id(String szqy_id) {
                this.szqy_id = szqy_id;
            }

            public String getSzqy() {
                return szqy;
            }

            public void setSzqy(String szqy) {
                this.szqy = szqy;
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

            public String getIs_huifang() {
                return is_huifang;
            }

            public void setIs_huifang(String is_huifang) {
                this.is_huifang = is_huifang;
            }

            public String getHuifang_date() {
                return huifang_date;
            }

            public void setHuifang_date(String huifang_date) {
                this.huifang_date = huifang_date;
            }

            public String getMec_g_id() {
                return mec_g_id;
            }

            public void setMec_g_id(String mec_g_id) {
                this.mec_g_id = mec_g_id;
            }

            public String getIs_yuejie_name() {
                return is_yuejie_name;
            }

            public void setIs_yuejie_name(String is_yuejie_name) {
                this.is_yuejie_name = is_yuejie_name;
            }

            public String getKhjb_name() {
                return khjb_name;
            }

            public void setKhjb_name(String khjb_name) {
                this.khjb_name = khjb_name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getIs_huifang_name() {
                return is_huifang_name;
            }

            public void setIs_huifang_name(String is_huifang_name) {
                this.is_huifang_name = is_huifang_name;
            }
        }
    }
}
