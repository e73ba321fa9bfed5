/*
 * Holds one response made of an int code, two Strings (msg and time) and a data object. That
 * object bundles a String count, a list of records and one totals object. Each record has 55
 * String fields and one int time. The totals object has six Strings named like record fields: js,
 * zl, tj, ps, dshk and yf. Neither count nor the totals is computed from the list; each keeps what
 * its own setter stored, so a caller wanting them to agree must set all three in step. Records are
 * reached through getData().getData() and the summary through getData().getTotal().
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class YiFaBuFrgBean {

    /**
     * Primitive int, so it reads 0 before setCode and cannot show that no code was set.
     */
    private int code;
    /**
     * Null until setData runs; both paths, to the records and to the total, must check it first.
     */
    private DataDTO data;
    private String msg;
    /**
     * This response-level time is a String, while DataDT1 has its own time field typed int. They
     * are separate fields with separate getters.
     */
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

    public static class DataDTO {

        /**
         * count is a String set on its own and never compared with data.size(). For example,
         * setCount("20") with a 10-item list keeps both values as they are.
         */
        private String count;
        /**
         * Stored and returned as the same reference, with no copy, so edits through either side
         * change the other. Null until setData runs.
         */
        private List<DataDT1> data;
        /**
         * Separate from the list. setData does not touch it, and replacing the records leaves the
         * old total in place.
         */
        private TotalDTO total;

        /**
         * Returns the live list; callers that add or remove items change this object's contents
         * directly.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        /**
         * One record. time is its only int field; every other field is a String that reads null
         * until set. No setter checks its input.
         */
        public static class DataDT1 {

            private String id;
            private String user_id;
            private String mec_id;
            private String order_number;
            private String state;
            private String dshk;
            private String mec_name;
            private String network_id;
            private String wlgs_id;
            private String sjkzh;
            private String sjkmim;
            private String ydh;
            private String sf;
            private String dd;
            private String cxyq;
            private String username;
            private String js;
            private String zl;
            private String tj;
            private String bz;
            private String distance;
            private String yf;
            private String jd_time;
            /**
             * Defaults to 0 when never set, so a record whose time is 0 and one whose time was
             * never set look alike.
             */
            private int time;
            private String wlc_qr;
            private String zx_qr;
            private String wl_name;
            /**
             * wlc_lng and wlc_lat are Strings, so any coordinate math needs parsing by the caller,
             * and null must be handled first.
             */
            private String wlc_lng;
            private String wlc_lat;
            /**
             * xf_yf and df_yf sit beside yf, but no code here links them; each holds only what its
             * own setter stored.
             */
            private String xf_yf;
            private String df_yf;
            private String fbzx_name;
            private String state_name;
            private String ps;
            private String zdwlcuser_id;
            private String wlccph;
            private String wlcsjh;
            private String fbzx_id;
            private String fb_type;
            private String fb_money;
            /**
             * A field named set yields the accessors getSet and setSet. setSet stores this String
             * field and is unrelated to any collection.
             */
            private String set;
            private String hy_type;
            private String jgjd_id;
            /**
             * The start and end fields are independent Strings; nothing checks that they are both
             * present or how they order.
             */
            private String todoor_time_start;
            private String todoor_time_end;
            private String type;
            private String tra_number;
            private String fbhyjgtel;
            private String mec_detailed;
            /**
             * shf, zdf, wzf and fwf are four independent Strings; no total or combination of them
             * is kept anywhere in the class.
             */
            private String shf;
            private String zdf;
            private String wzf;
            private String fwf;
            private String zf_type;
            private String zf_state;
            private String yj;

            /**
             * The accessors are not in field-declaration order (zf_type comes first here). Lookups
             * go by name, so their order has no effect.
             */
            public String getZf_type() {
                return zf_type;
            }

            public void setZf_type(String zf_type) {
                this.zf_type = zf_type;
            }

            public String getZf_state() {
                return zf_state;
            }

            public void setZf_state(String zf_state) {
                this.zf_state = zf_state;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            public String getZdf() {
                return zdf;
            }

            public void setZdf(String zdf) {
                this.zdf = zdf;
            }

            public String getWzf() {
                return wzf;
            }

            public void setWzf(String wzf) {
                this.wzf = wzf;
            }

            public String getFwf() {
                return fwf;
            }

            public void setFwf(String fwf) {
                this.fwf = fwf;
            }

            public String getFbhyjgtel() {
                return fbhyjgtel;
            }

            public void setFbhyjgtel(String fbhyjgtel) {
                this.fbhyjgtel = fbhyjgtel;
            }

            public String getMec_detailed() {
                return mec_detailed;
            }

            public void setMec_detailed(String mec_detailed) {
                this.mec_detailed = mec_detailed;
            }

            public String getWl_name() {
                return wl_name;
            }

            public void setWl_name(String wl_name) {
                this.wl_name = wl_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTra_number() {
                return tra_number;
            }

            public void setTra_number(String tra_number) {
                this.tra_number = tra_number;
            }

            public String getTodoor_time_start() {
                return todoor_time_start;
            }

            public void setTodoor_time_start(String todoor_time_start) {
                this.todoor_time_start = todoor_time_start;
            }

            public String getTodoor_time_end() {
                return todoor_time_end;
            }

            public void setTodoor_time_end(String todoor_time_end) {
                this.todoor_time_end = todoor_time_end;
            }

            public String getJgjd_id() {
                return jgjd_id;
            }

            public void setJgjd_id(String jgjd_id) {
                this.jgjd_id = jgjd_id;
            }

            public String getHy_type() {
                return hy_type;
            }

            public void setHy_type(String hy_type) {
                this.hy_type = hy_type;
            }

            public String getSet() {
                return set;
            }

            public void setSet(String set) {
                this.set = set;
            }

            public String getFb_type() {
                return fb_type;
            }

            public void setFb_type(String fb_type) {
                this.fb_type = fb_type;
            }

            public String getFb_money() {
                return fb_money;
            }

            public void setFb_money(String fb_money) {
                this.fb_money = fb_money;
            }

            public String getFbzx_id() {
                return fbzx_id;
            }

            public void setFbzx_id(String fbzx_id) {
                this.fbzx_id = fbzx_id;
            }

            public String getWlcsjh() {
                return wlcsjh;
            }

            public void setWlcsjh(String wlcsjh) {
                this.wlcsjh = wlcsjh;
            }

            public String getWlccph() {
                return wlccph;
            }

            public void setWlccph(String wlccph) {
                this.wlccph = wlccph;
            }

            public String getZdwlcuser_id() {
                return zdwlcuser_id;
            }

            public void setZdwlcuser_id(String zdwlcuser_id) {
                this.zdwlcuser_id = zdwlcuser_id;
            }

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public String getPs() {
                return ps;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getNetwork_id() {
                return network_id;
            }

            public void setNetwork_id(String network_id) {
                this.network_id = network_id;
            }

            public String getWlgs_id() {
                return wlgs_id;
            }

            public void setWlgs_id(String wlgs_id) {
                this.wlgs_id = wlgs_id;
            }

            public String getSjkzh() {
                return sjkzh;
            }

            public void setSjkzh(String sjkzh) {
                this.sjkzh = sjkzh;
            }

            public String getSjkmim() {
                return sjkmim;
            }

            public void setSjkmim(String sjkmim) {
                this.sjkmim = sjkmim;
            }

            public String getYdh() {
                return ydh;
            }

            public void setYdh(String ydh) {
                this.ydh = ydh;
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

            public String getCxyq() {
                return cxyq;
            }

            public void setCxyq(String cxyq) {
                this.cxyq = cxyq;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }

            public String getJd_time() {
                return jd_time;
            }

            public void setJd_time(String jd_time) {
                this.jd_time = jd_time;
            }

            /**
             * Returns the int record time, 0 if unset; unlike the String fields, it can never be
             * null.
             */
            public int getTime() {
                return time;
            }

            /**
             * Takes an int. A caller holding a String or long value must convert it first, and a
             * long above 2147483647 will not fit.
             */
            public void setTime(int time) {
                this.time = time;
            }

            public String getWlc_qr() {
                return wlc_qr;
            }

            public void setWlc_qr(String wlc_qr) {
                this.wlc_qr = wlc_qr;
            }

            public String getZx_qr() {
                return zx_qr;
            }

            public void setZx_qr(String zx_qr) {
                this.zx_qr = zx_qr;
            }

            public String getWlc_lng() {
                return wlc_lng;
            }

            public void setWlc_lng(String wlc_lng) {
                this.wlc_lng = wlc_lng;
            }

            public String getWlc_lat() {
                return wlc_lat;
            }

            public void setWlc_lat(String wlc_lat) {
                this.wlc_lat = wlc_lat;
            }

            public String getXf_yf() {
                return xf_yf;
            }

            public void setXf_yf(String xf_yf) {
                this.xf_yf = xf_yf;
            }

            public String getDf_yf() {
                return df_yf;
            }

            public void setDf_yf(String df_yf) {
                this.df_yf = df_yf;
            }

            public String getFbzx_name() {
                return fbzx_name;
            }

            public void setFbzx_name(String fbzx_name) {
                this.fbzx_name = fbzx_name;
            }

            public String getState_name() {
                return state_name;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }
        }

        /**
         * A summary with six Strings. It is filled only through its own setters and never summed
         * from the DataDT1 list, so its values can disagree with the records.
         */
        public static class TotalDTO {

            private String js;
            private String zl;
            private String tj;
            private String ps;
            /**
             * Separate from each record's dshk: changing a record's value leaves this total
             * unchanged, and the reverse is also true.
             */
            private String dshk;
            private String yf;

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public String getPs() {
                return ps;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            /**
             * Returns the stored total yf as given, or null if setYf never ran; it is never
             * recomputed from the records' yf.
             */
            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }
        }
    }

}
