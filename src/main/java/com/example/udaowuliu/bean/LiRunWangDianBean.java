/*
 * Holds a response whose data part is a flat list of records, each a DataDTO with forty-five
 * String fields, and each field has a getter and a setter. The top level mirrors LiRunTongJiBean
 * with code, msg and time, but data here is a list rather than a nested object. Nothing is
 * validated or converted: every value is stored and returned as given, so empty strings, nulls and
 * malformed text all reach the caller unchanged. An unset code reads as 0 and every unset object
 * field as null.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves every field at its default until the
 * setters run.
 */
public class LiRunWangDianBean {

    /**
     * Read code before trusting data. This class does not tie the two together, so data may be
     * null or empty whatever code holds.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Unlike LiRunTongJiBean, where data is a single object, this is a list. getData returns the
     * same list object, so changes made through it are visible here.
     */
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

    /**
     * One record. Every field is a String, so fields such as total or sms_num are held as text;
     * any arithmetic on them needs the caller to parse them first and handle text that does not
     * parse.
     */
    public static class DataDTO {

        /**
         * id and pid are both plain Strings. Nothing here links a record to another through pid or
         * checks that ids are unique within the list.
         */
        private String id;
        private String pid;
        /**
         * creationtime is text, not a date type, so ordering or comparing records by it depends on
         * how the caller parses it.
         */
        private String creationtime;
        private String mec_phone;
        private String mec_number;
        private String mec_name;
        private String mec_abbreviation;
        private String mec_people;
        private String mec_tel;
        private String mec_address;
        private String mec_whether;
        private String mec_role;
        private String mec_code;
        private String user_id;
        /**
         * Each place level comes as a pair, a value field and a matching _name field. The two are
         * set independently, and nothing keeps a value and its name in step.
         */
        private String mec_province;
        private String mec_province_name;
        private String mec_city;
        private String mec_city_name;
        private String mec_area;
        private String mec_area_name;
        private String mec_street;
        private String mec_street_name;
        private String mec_detailed;
        private String mec_status;
        /**
         * A per-record String named total, separate from the top-level fields. This class does not
         * add it up across the list.
         */
        private String total;
        private String mec_xh;
        private String hhgz;
        private String hhgz_name;
        private String jgdqxjjg;
        /**
         * zgsmec_id and sjdljg_id hold other ids as given. Nothing here resolves them to records
         * in the list or checks that they exist.
         */
        private String zgsmec_id;
        private String ydkcstate;
        private String mec_jgjb;
        private String sjtd;
        private String hysfqzjyfb;
        private String sjdljg_id;
        private String sfsyxszhjy;
        /**
         * Held as a String like its neighbours, so any test on it must compare text; null, an
         * empty string and any other text are all possible values.
         */
        private String is_include_below_jg;
        private String ffhkfs;
        private String sms_switch;
        private String sms_num;
        private String mec_programme;
        private String mec_print;
        private String mec_deduction;
        private String mec_business;
        /**
         * Stored as one String. Any splitting into separate parts is left to the caller, and
         * nothing here checks its format.
         */
        private String mec_coordinate;

        /**
         * The getters and setters below do not follow field order, but each one reads or writes
         * only the field of its own name.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getMec_number() {
            return mec_number;
        }

        public void setMec_number(String mec_number) {
            this.mec_number = mec_number;
        }

        public String getMec_name() {
            return mec_name;
        }

        public void setMec_name(String mec_name) {
            this.mec_name = mec_name;
        }

        public String getMec_abbreviation() {
            return mec_abbreviation;
        }

        public void setMec_abbreviation(String mec_abbreviation) {
            this.mec_abbreviation = mec_abbreviation;
        }

        public String getMec_people() {
            return mec_people;
        }

        public void setMec_people(String mec_people) {
            this.mec_people = mec_people;
        }

        public String getMec_tel() {
            return mec_tel;
        }

        public void setMec_tel(String mec_tel) {
            this.mec_tel = mec_tel;
        }

        public String getMec_address() {
            return mec_address;
        }

        public void setMec_address(String mec_address) {
            this.mec_address = mec_address;
        }

        public String getMec_whether() {
            return mec_whether;
        }

        public void setMec_whether(String mec_whether) {
            this.mec_whether = mec_whether;
        }

        public String getMec_role() {
            return mec_role;
        }

        public void setMec_role(String mec_role) {
            this.mec_role = mec_role;
        }

        public String getMec_code() {
            return mec_code;
        }

        public void setMec_code(String mec_code) {
            this.mec_code = mec_code;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * mec_print through mec_coordinate are declared last, yet their accessors come here,
         * before creationtime. The position has no effect on behaviour.
         */
        public String getMec_print() {
            return mec_print;
        }

        public void setMec_print(String mec_print) {
            this.mec_print = mec_print;
        }

        public String getMec_programme() {
            return mec_programme;
        }

        public void setMec_programme(String mec_programme) {
            this.mec_programme = mec_programme;
        }

        public String getMec_deduction() {
            return mec_deduction;
        }

        public void setMec_deduction(String mec_deduction) {
            this.mec_deduction = mec_deduction;
        }

        public String getMec_business() {
            return mec_business;
        }

        public void setMec_business(String mec_business) {
            this.mec_business = mec_business;
        }

        public String getMec_coordinate() {
            return mec_coordinate;
        }

        public void setMec_coordinate(String mec_coordinate) {
            this.mec_coordinate = mec_coordinate;
        }

        public String getCreationtime() {
            return creationtime;
        }

        public void setCreationtime(String creationtime) {
            this.creationtime = creationtime;
        }

        public String getMec_phone() {
            return mec_phone;
        }

        public void setMec_phone(String mec_phone) {
            this.mec_phone = mec_phone;
        }

        public String getMec_province() {
            return mec_province;
        }

        public void setMec_province(String mec_province) {
            this.mec_province = mec_province;
        }

        public String getMec_province_name() {
            return mec_province_name;
        }

        public void setMec_province_name(String mec_province_name) {
            this.mec_province_name = mec_province_name;
        }

        public String getMec_city() {
            return mec_city;
        }

        public void setMec_city(String mec_city) {
            this.mec_city = mec_city;
        }

        public String getMec_city_name() {
            return mec_city_name;
        }

        public void setMec_city_name(String mec_city_name) {
            this.mec_city_name = mec_city_name;
        }

        public String getMec_area() {
            return mec_area;
        }

        public void setMec_area(String mec_area) {
            this.mec_area = mec_area;
        }

        public String getMec_area_name() {
            return mec_area_name;
        }

        public void setMec_area_name(String mec_area_name) {
            this.mec_area_name = mec_area_name;
        }

        public String getMec_street() {
            return mec_street;
        }

        public void setMec_street(String mec_street) {
            this.mec_street = mec_street;
        }

        public String getMec_street_name() {
            return mec_street_name;
        }

        public void setMec_street_name(String mec_street_name) {
            this.mec_street_name = mec_street_name;
        }

        public String getMec_detailed() {
            return mec_detailed;
        }

        public void setMec_detailed(String mec_detailed) {
            this.mec_detailed = mec_detailed;
        }

        public String getMec_status() {
            return mec_status;
        }

        public void setMec_status(String mec_status) {
            this.mec_status = mec_status;
        }

        /**
         * Returns the record's own total text, which is null when it was never set.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMec_xh() {
            return mec_xh;
        }

        public void setMec_xh(String mec_xh) {
            this.mec_xh = mec_xh;
        }

        public String getHhgz() {
            return hhgz;
        }

        public void setHhgz(String hhgz) {
            this.hhgz = hhgz;
        }

        public String getHhgz_name() {
            return hhgz_name;
        }

        public void setHhgz_name(String hhgz_name) {
            this.hhgz_name = hhgz_name;
        }

        public String getJgdqxjjg() {
            return jgdqxjjg;
        }

        public void setJgdqxjjg(String jgdqxjjg) {
            this.jgdqxjjg = jgdqxjjg;
        }

        public String getZgsmec_id() {
            return zgsmec_id;
        }

        public void setZgsmec_id(String zgsmec_id) {
            this.zgsmec_id = zgsmec_id;
        }

        public String getYdkcstate() {
            return ydkcstate;
        }

        public void setYdkcstate(String ydkcstate) {
            this.ydkcstate = ydkcstate;
        }

        public String getMec_jgjb() {
            return mec_jgjb;
        }

        public void setMec_jgjb(String mec_jgjb) {
            this.mec_jgjb = mec_jgjb;
        }

        public String getSjtd() {
            return sjtd;
        }

        public void setSjtd(String sjtd) {
            this.sjtd = sjtd;
        }

        public String getHysfqzjyfb() {
            return hysfqzjyfb;
        }

        public void setHysfqzjyfb(String hysfqzjyfb) {
            this.hysfqzjyfb = hysfqzjyfb;
        }

        public String getSjdljg_id() {
            return sjdljg_id;
        }

        public void setSjdljg_id(String sjdljg_id) {
            this.sjdljg_id = sjdljg_id;
        }

        public String getSfsyxszhjy() {
            return sfsyxszhjy;
        }

        public void setSfsyxszhjy(String sfsyxszhjy) {
            this.sfsyxszhjy = sfsyxszhjy;
        }

        /**
         * The accessor keeps the field's full name with underscores, getIs_include_below_jg,
         * rather than a boolean-style name, because the value is a String.
         */
        public String getIs_include_below_jg() {
            return is_include_below_jg;
        }

        public void setIs_include_below_jg(String is_include_below_jg) {
            this.is_include_below_jg = is_include_below_jg;
        }

        public String getFfhkfs() {
            return ffhkfs;
        }

        public void setFfhkfs(String ffhkfs) {
            this.ffhkfs = ffhkfs;
        }

        public String getSms_switch() {
            return sms_switch;
        }

        public void setSms_switch(String sms_switch) {
            this.sms_switch = sms_switch;
        }

        public String getSms_num() {
            return sms_num;
        }

        /**
         * sms_num is a String with no range or format check, so a negative, empty or non-numeric
         * value is stored as is.
         */
        public void setSms_num(String sms_num) {
            this.sms_num = sms_num;
        }
    }
}
