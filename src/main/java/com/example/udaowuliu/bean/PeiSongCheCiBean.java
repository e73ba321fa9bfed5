/*
 * Holds one parsed response in the same envelope shape as PaiSongLieBiaoBean: an int code, a
 * message and a time string wrap a DataDTO, which carries a count string and a list of DataDT1
 * rows. Each DataDT1 row is a wide record of mostly String values, plus two int fields and two
 * Object fields. Every method only gets or sets one field, so nothing is computed, checked or kept
 * in step. Unset references read as null and the ints read as 0. Callers walk from the envelope to
 * DataDTO, then to the list, then to a row, and must null-check each level.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class PeiSongCheCiBean {

    /**
     * An unset code reads as 0, the same as a code that was set to 0.
     */
    private int code;
    private String msg;
    /**
     * The envelope's time is a String, while DataDT1 declares its own time as an int; the two
     * share a name but not a type, so copying between them needs conversion.
     */
    private String time;
    /**
     * Null until setData is called, so getData().getData() on a fresh envelope throws
     * NullPointerException.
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

    /**
     * A separate type from PaiSongLieBiaoBean.DataDTO despite matching members, so a value of one
     * cannot be stored in the other without copying field by field.
     */
    public static class DataDTO {

        /**
         * count is text set independently of data and is never compared with the list size.
         */
        private String count;
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Keeps the passed list reference, not a copy, so outside changes to that list are visible
         * through getData.
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Each row carries sixty-two fields; each accessor pair reads or replaces exactly one of
         * them, and no field depends on another.
         */
        public static class DataDT1 {

            /**
             * The only field declared without private, so classes in com.example.udaowuliu.bean
             * can read or write it directly as well as through getB and setB; as an int it starts
             * at 0.
             */
            int b;
            /**
             * id is a String, so comparing two rows' ids needs equals rather than ==.
             */
            private String id;
            private String state;
            private String mec_id;
            private String ps;
            private String js;
            private String dshk;
            private String yj;
            private String bz;
            private String cxyq;
            /**
             * network_id and network_name are typed Object, so they hold whatever value was
             * stored, possibly null; callers must check the runtime type before casting, or a
             * wrong cast throws ClassCastException.
             */
            private Object network_id;
            private Object network_name;
            /**
             * distance, lng and lat are text. Double.parseDouble on them throws
             * NumberFormatException for an empty or malformed value and NullPointerException for
             * null.
             */
            private String distance;
            private String lng;
            private String lat;
            private String dd;
            private String df_yf;
            private String fb_money;
            private String fb_type;
            private String fbhyjgtel;
            private String fbzx_id;
            private String fbzx_name;
            private String fwf;
            private String hy_lx;
            private String hy_type;
            private String jdorder_number;
            private String jdys;
            private String jgjd_id;
            private String kfwfwzf;
            private String kfwfzdf;
            private String mec_detailed;
            private String mec_name;
            private String mec_tel;
            private String order_number;
            private String set;
            private String sf;
            private String shf;
            private String sjkmim;
            private String sjkzh;
            private String state_name;
            /**
             * A primitive int defaulting to 0, so a row whose time was never set reads the same as
             * one set to 0.
             */
            private int time;
            private String tj;
            private String todoor_time_end;
            private String todoor_time_start;
            private String tra_number;
            private String transfer_fee;
            private String type;
            private String user_id;
            private String username;
            private String wl_name;
            private String wlc_qr;
            private String wlccph;
            private String wlcsjh;
            private String xf_yf;
            private String ydh;
            private String yf;
            private String zdf;
            private String zdwlcuser_id;
            private String zf_state;
            private String zf_type;
            private String zl;
            private String zx_qr;

            /**
             * The accessors are not declared in field order, so find each pair by name rather than
             * by its position next to the field.
             */
            public String getJdys() {
                return jdys;
            }

            public void setJdys(String jdys) {
                this.jdys = jdys;
            }

            public String getFbhyjgtel() {
                return fbhyjgtel;
            }

            public void setFbhyjgtel(String fbhyjgtel) {
                this.fbhyjgtel = fbhyjgtel;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            /**
             * kfwfwzf and kfwfzdf differ by one letter, and so do getKfwfwzf and getKfwfzdf;
             * mixing them up still compiles but returns the other field's value.
             */
            public String getKfwfwzf() {
                return kfwfwzf;
            }

            public void setKfwfwzf(String kfwfwzf) {
                this.kfwfwzf = kfwfwzf;
            }

            public String getKfwfzdf() {
                return kfwfzdf;
            }

            public void setKfwfzdf(String kfwfzdf) {
                this.kfwfzdf = kfwfzdf;
            }

            public String getTransfer_fee() {
                return transfer_fee;
            }

            public void setTransfer_fee(String transfer_fee) {
                this.transfer_fee = transfer_fee;
            }

            public String getHy_lx() {
                return hy_lx;
            }

            public void setHy_lx(String hy_lx) {
                this.hy_lx = hy_lx;
            }

            public String getFwf() {
                return fwf;
            }

            public void setFwf(String fwf) {
                this.fwf = fwf;
            }

            public String getZdf() {
                return zdf;
            }

            public void setZdf(String zdf) {
                this.zdf = zdf;
            }

            public String getJdorder_number() {
                return jdorder_number;
            }

            public void setJdorder_number(String jdorder_number) {
                this.jdorder_number = jdorder_number;
            }

            public String getHy_type() {
                return hy_type;
            }

            public void setHy_type(String hy_type) {
                this.hy_type = hy_type;
            }

            public String getJgjd_id() {
                return jgjd_id;
            }

            public void setJgjd_id(String jgjd_id) {
                this.jgjd_id = jgjd_id;
            }

            /**
             * The field is named set, so its accessors are getSet and setSet; they behave like
             * every other String pair here.
             */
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

            public String getFbzx_name() {
                return fbzx_name;
            }

            public void setFbzx_name(String fbzx_name) {
                this.fbzx_name = fbzx_name;
            }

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

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            /**
             * df_yf, xf_yf and yf are stored side by side with no link between them, so any total
             * or comparison has to be built by the caller after parsing.
             */
            public String getDf_yf() {
                return df_yf;
            }

            public void setDf_yf(String df_yf) {
                this.df_yf = df_yf;
            }

            public String getXf_yf() {
                return xf_yf;
            }

            public void setXf_yf(String xf_yf) {
                this.xf_yf = xf_yf;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getState_name() {
                return state_name;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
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

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public String getMec_tel() {
                return mec_tel;
            }

            public void setMec_tel(String mec_tel) {
                this.mec_tel = mec_tel;
            }

            public String getMec_detailed() {
                return mec_detailed;
            }

            public void setMec_detailed(String mec_detailed) {
                this.mec_detailed = mec_detailed;
            }

            /**
             * Returns b as stored; it stays 0 until setB or direct field access in the package
             * changes it.
             */
            public int getB() {
                return b;
            }

            public void setB(int b) {
                this.b = b;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getZdwlcuser_id() {
                return zdwlcuser_id;
            }

            public void setZdwlcuser_id(String zdwlcuser_id) {
                this.zdwlcuser_id = zdwlcuser_id;
            }

            public String getWlccph() {
                return wlccph;
            }

            public void setWlccph(String wlccph) {
                this.wlccph = wlccph;
            }

            public String getWlcsjh() {
                return wlcsjh;
            }

            public void setWlcsjh(String wlcsjh) {
                this.wlcsjh = wlcsjh;
            }

            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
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

            /**
             * Unlike the envelope's getTime, this returns an int, so putting it into a String
             * field or text view needs String.valueOf or similar.
             */
            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getCxyq() {
                return cxyq;
            }

            public void setCxyq(String cxyq) {
                this.cxyq = cxyq;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getWl_name() {
                return wl_name;
            }

            public void setWl_name(String wl_name) {
                this.wl_name = wl_name;
            }

            public String getPs() {
                return ps;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            /**
             * Returns the stored Object unchanged, with no conversion; a caller expecting a String
             * must test instanceof first.
             */
            public Object getNetwork_id() {
                return network_id;
            }

            public void setNetwork_id(Object network_id) {
                this.network_id = network_id;
            }

            public Object getNetwork_name() {
                return network_name;
            }

            public void setNetwork_name(Object network_name) {
                this.network_name = network_name;
            }

            /**
             * Returns the raw distance text; sorting rows by this value as text compares character
             * by character, so "10" comes before "9" unless the caller parses it first.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            /**
             * Last setter of the row; like every setter here it overwrites without validation, and
             * passing null clears the value.
             */
            public void setLat(String lat) {
                this.lat = lat;
            }
        }
    }

}
