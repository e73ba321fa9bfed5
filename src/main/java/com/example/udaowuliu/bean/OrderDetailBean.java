/*
 * Holds the result of an order-detail request as plain mutable objects: an outer envelope with an
 * integer code, a message string, a time string and one nested DataDTO record that carries the
 * order's fields. Every getter and setter only reads or writes its own backing field, with no
 * checks, conversions or derived values, so whatever fills these objects alone decides what each
 * field contains. Apart from four Object fields and four int fields, every DataDTO field is a
 * String. The envelope and the record are filled separately, and data stays null until setData is
 * called.
 */
package com.example.udaowuliu.bean;

/**
 * No constructor is declared, so Java's implicit no-argument constructor creates the envelope with
 * code at 0 and msg, time and data all null; values only arrive through the setters or through
 * reflection.
 */
public class OrderDetailBean {

    /**
     * A primitive int cannot be null, so if code is never set it reads back as 0, and callers
     * cannot tell that apart from an explicit 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * The nested record sits behind a single reference, so reading any order field means calling
     * getData first and checking it for null, because the envelope can exist with no record
     * attached.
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

    /**
     * Returns the stored reference itself, so changes made through the returned DataDTO are seen
     * by every later caller of getData on this envelope.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared static, so it holds no hidden reference to an OrderDetailBean and can be built on
     * its own with new OrderDetailBean.DataDTO(), which also lets reflective binders create it
     * with its implicit no-argument constructor.
     */
    public static class DataDTO {

        /**
         * No annotations rename any of these fields, so a binder that matches keys to field names
         * needs them spelled exactly as written here, underscores and numeric suffixes included;
         * renaming a field changes the key it binds to.
         */
        private String id;
        private String cpydh;
        private String sf;
        private String dd;
        private String ys;
        private String ss;
        private String zfzt;
        private String type;
        private String zxf;
        private String zxjd_id;
        private String fhr;
        private String fhrdh;
        private String fhr_address;
        private String shr;
        private String shrdh;
        private String shr_address;
        private String hm;
        private String js;
        private String bz;
        private String zl;
        private String tj;
        /**
         * createtime is a 32-bit int with a largest value of 2147483647 and reads back as 0 when
         * never set, so a missing value and a real 0 look the same.
         */
        private int createtime;
        private String user_id;
        private String yf;
        private String shf;
        private String dshk;
        private String bj;
        private String hk;
        private String hj;
        /**
         * state is an int and status is a separate String; the two are stored independently and
         * setting one never changes the other.
         */
        private int state;
        private String status;
        private String shpz;
        private String freight_type;
        private String wz_id;
        private String wlbj_id;
        private String zzyf;
        private String remarks;
        private String price_1;
        private String price_2;
        private String price_3;
        private String price_4;
        private String price_5;
        private String price_6;
        private String wz_state;
        private String qbj;
        private String se_type;
        private String qsr;
        private String qsdh;
        private String qssfzh;
        private String qszpimg;
        private String qsys;
        private String qsss;
        private String qszffs;
        private String wzcys;
        private String wzdh;
        private String wzcph;
        private String wzzysr;
        private String wzzyzc;
        private String wlc_username;
        private String wlc_mobile;
        private String wlc_cph;
        private String wlcsh_photo;
        private String qssh_photo;
        /**
         * These four fields have no access modifier, so any class in the
         * com.example.udaowuliu.bean package can read or write them directly without the
         * accessors; only code outside the package is limited to the getters and setters.
         */
        String sf_lat;
        String sf_lng;
        String dd_lat;
        String dd_lng;
        private String runfree;
        /**
         * Package-private like the coordinate fields above, so its setter is not the only way it
         * can change.
         */
        String zdf;
        /**
         * Both ends default to 0 when never set, and nothing in the class checks that start is not
         * greater than end; callers that need an ordered range must check it themselves.
         */
        int todoor_time_start;
        int todoor_time_end;

        private String username;
        private String mobile;

        private String thf;
        /**
         * These four fields are typed Object, so whatever was stored comes back unconverted and
         * callers must check its runtime type before casting, or a wrong cast throws
         * ClassCastException.
         */
        private Object wzlxr;
        private Object wzzc;
        private Object wzbz;
        private String wzsr;
        private Object wzpz;
        private String ys_type;
        private String price_don;
        private String price_volume;
        private String sfcj;

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }

        /**
         * This getter appears above the declaration of kfwfwzf, which Java allows because a method
         * body can refer to any field of its class whatever the order of declaration.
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

        /**
         * Declared after the methods that use them, but they are ordinary private instance fields
         * that start as null like the others.
         */
        private String kfwfwzf;
        private String kfwfzdf;

        /**
         * These fields also have no access modifier, so classes in the same package can set them
         * without going through the setters below.
         */
        String way_other_charge;
        String way_delivery_type;//配送方式
        String way_mec_id;//配送中心
        String way_unload_id;//卸货点
        String network_id;//物流网点
        String network_name;//物流网点
        /**
         * Returns the stored text unchanged; nothing converts it to a number, so callers doing
         * arithmetic must parse it and handle null or non-numeric text themselves.
         */
        public String getWay_other_charge() {
            return way_other_charge;
        }

        public void setWay_other_charge(String way_other_charge) {
            this.way_other_charge = way_other_charge;
        }

        public String getWay_delivery_type() {
            return way_delivery_type;
        }

        public void setWay_delivery_type(String way_delivery_type) {
            this.way_delivery_type = way_delivery_type;
        }

        public String getWay_mec_id() {
            return way_mec_id;
        }

        public void setWay_mec_id(String way_mec_id) {
            this.way_mec_id = way_mec_id;
        }

        public String getWay_unload_id() {
            return way_unload_id;
        }

        public void setWay_unload_id(String way_unload_id) {
            this.way_unload_id = way_unload_id;
        }

        public String getNetwork_id() {
            return network_id;
        }

        public void setNetwork_id(String network_id) {
            this.network_id = network_id;
        }

        public String getNetwork_name() {
            return network_name;
        }

        public void setNetwork_name(String network_name) {
            this.network_name = network_name;
        }

        public String getWlc_username() {
            return wlc_username;
        }

        public void setWlc_username(String wlc_username) {
            this.wlc_username = wlc_username;
        }

        public String getWlc_mobile() {
            return wlc_mobile;
        }

        public void setWlc_mobile(String wlc_mobile) {
            this.wlc_mobile = wlc_mobile;
        }

        public String getWlc_cph() {
            return wlc_cph;
        }

        public void setWlc_cph(String wlc_cph) {
            this.wlc_cph = wlc_cph;
        }

        /**
         * The coordinate is held as a String, so map or distance code has to parse it;
         * Double.parseDouble throws NullPointerException when the field was never set and
         * NumberFormatException for text such as an empty string.
         */
        public String getSf_lat() {
            return sf_lat;
        }

        public void setSf_lat(String sf_lat) {
            this.sf_lat = sf_lat;
        }

        public String getSf_lng() {
            return sf_lng;
        }

        public void setSf_lng(String sf_lng) {
            this.sf_lng = sf_lng;
        }

        /**
         * The longitude accessor comes before the latitude one here, but order in the file has no
         * effect; both simply return their own field.
         */
        public String getDd_lng() {
            return dd_lng;
        }

        public void setDd_lng(String dd_lng) {
            this.dd_lng = dd_lng;
        }

        public String getDd_lat() {
            return dd_lat;
        }

        public void setDd_lat(String dd_lat) {
            this.dd_lat = dd_lat;
        }
        /**
         * Returns 0 both when the value was never set and when it was set to 0, so callers cannot
         * use 0 to tell whether a time was supplied.
         */
        public int getTodoor_time_start() {
            return todoor_time_start;
        }

        /**
         * Stores any int as given, including negatives or a value past the end time, because no
         * range check is done.
         */
        public void setTodoor_time_start(int todoor_time_start) {
            this.todoor_time_start = todoor_time_start;
        }

        public int getTodoor_time_end() {
            return todoor_time_end;
        }

        public void setTodoor_time_end(int todoor_time_end) {
            this.todoor_time_end = todoor_time_end;
        }

        /**
         * Returns null until set; the setter keeps whatever reference it is handed.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        /**
         * Gives back the stored String as it is; any numeric meaning has to be parsed by the
         * caller.
         */
        public String getRunfree() {
            return runfree;
        }

        public void setRunfree(String runfree) {
            this.runfree = runfree;
        }

        public String getSe_type() {
            return se_type;
        }

        public void setSe_type(String se_type) {
            this.se_type = se_type;
        }



        /**
         * Only a String is kept for this photo field, so loading or showing any image is left to
         * the caller.
         */
        public String getQssh_photo() {
            return qssh_photo;
        }

        public void setQssh_photo(String qssh_photo) {
            this.qssh_photo = qssh_photo;
        }

        public String getWlcsh_photo() {
            return wlcsh_photo;
        }

        public void setWlcsh_photo(String wlcsh_photo) {
            this.wlcsh_photo = wlcsh_photo;
        }

        public String getThf() {
            return thf;
        }

        public void setThf(String thf) {
            this.thf = thf;
        }

        /**
         * The six price fields are independent Strings that nothing in this class combines or
         * checks, so for exact arithmetic a caller might parse each with new BigDecimal, for
         * example "12.50" giving 12.50, and must handle null first.
         */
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

        public String getWlbj_id() {
            return wlbj_id;
        }

        public void setWlbj_id(String wlbj_id) {
            this.wlbj_id = wlbj_id;
        }

        public String getQbj() {
            return qbj;
        }

        public void setQbj(String qbj) {
            this.qbj = qbj;
        }

        public String getYs_type() {
            return ys_type;
        }

        public void setYs_type(String ys_type) {
            this.ys_type = ys_type;
        }

        /**
         * Like the numbered price fields, this is plain text that must be parsed before use in any
         * calculation.
         */
        public String getPrice_don() {
            return price_don;
        }

        public void setPrice_don(String price_don) {
            this.price_don = price_don;
        }

        public String getPrice_volume() {
            return price_volume;
        }

        public void setPrice_volume(String price_volume) {
            this.price_volume = price_volume;
        }

        /**
         * Returns the raw Object that was stored, which may be null or any type, with no
         * conversion.
         */
        public Object getWzzc() {
            return wzzc;
        }

        public void setWzzc(Object wzzc) {
            this.wzzc = wzzc;
        }

        public Object getWzpz() {
            return wzpz;
        }

        /**
         * Accepts any Object, so a later getWzpz caller cannot rely on a particular type unless
         * every writer stores the same kind.
         */
        public void setWzpz(Object wzpz) {
            this.wzpz = wzpz;
        }

        public Object getWzbz() {
            return wzbz;
        }

        public void setWzbz(Object wzbz) {
            this.wzbz = wzbz;
        }

        public String getWzsr() {
            return wzsr;
        }

        public void setWzsr(String wzsr) {
            this.wzsr = wzsr;
        }

        public Object getWzlxr() {
            return wzlxr;
        }

        public void setWzlxr(Object wzlxr) {
            this.wzlxr = wzlxr;
        }

        /**
         * id is a String, so comparisons between two ids need equals rather than ==, which only
         * checks whether the two references are the same object.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCpydh() {
            return cpydh;
        }

        public void setCpydh(String cpydh) {
            this.cpydh = cpydh;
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

        public String getFhr() {
            return fhr;
        }

        public void setFhr(String fhr) {
            this.fhr = fhr;
        }

        public String getFhrdh() {
            return fhrdh;
        }

        public void setFhrdh(String fhrdh) {
            this.fhrdh = fhrdh;
        }

        /**
         * Returns the stored address text without trimming or formatting.
         */
        public String getFhr_address() {
            return fhr_address;
        }

        public void setFhr_address(String fhr_address) {
            this.fhr_address = fhr_address;
        }

        public String getShr() {
            return shr;
        }

        public void setShr(String shr) {
            this.shr = shr;
        }

        public String getShrdh() {
            return shrdh;
        }

        public void setShrdh(String shrdh) {
            this.shrdh = shrdh;
        }

        public String getShr_address() {
            return shr_address;
        }

        /**
         * Stores the argument reference directly; passing null clears the field.
         */
        public void setShr_address(String shr_address) {
            this.shr_address = shr_address;
        }

        public String getHm() {
            return hm;
        }

        public void setHm(String hm) {
            this.hm = hm;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        /**
         * Returns the stored text without any unit conversion; whatever form the writer supplied
         * is what callers receive.
         */
        public String getTj() {
            return tj;
        }

        public void setTj(String tj) {
            this.tj = tj;
        }

        public String getYf() {
            return yf;
        }

        public void setYf(String yf) {
            this.yf = yf;
        }

        public String getShf() {
            return shf;
        }

        public void setShf(String shf) {
            this.shf = shf;
        }

        public String getZzyf() {
            return zzyf;
        }

        public void setZzyf(String zzyf) {
            this.zzyf = zzyf;
        }

        /**
         * Nothing in this class derives this value from the price or fee fields; it returns
         * exactly what was last stored.
         */
        public String getDshk() {
            return dshk;
        }

        public void setDshk(String dshk) {
            this.dshk = dshk;
        }

        public String getBj() {
            return bj;
        }

        public void setBj(String bj) {
            this.bj = bj;
        }

        public String getHk() {
            return hk;
        }

        public void setHk(String hk) {
            this.hk = hk;
        }

        /**
         * hj is not computed from the other amount fields; if it must agree with them, the code
         * that fills this record has to make it so.
         */
        public String getHj() {
            return hj;
        }

        public void setHj(String hj) {
            this.hj = hj;
        }

        public String getShpz() {
            return shpz;
        }

        public void setShpz(String shpz) {
            this.shpz = shpz;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Reads the primitive field, so the result is 0 when createtime was never set.
         */
        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getYs() {
            return ys;
        }

        public void setYs(String ys) {
            this.ys = ys;
        }

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        /**
         * Returns the stored String with no parsing, so comparing it against fixed values must use
         * equals and allow for null.
         */
        public String getZfzt() {
            return zfzt;
        }

        public void setZfzt(String zfzt) {
            this.zfzt = zfzt;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQsr() {
            return qsr;
        }

        public void setQsr(String qsr) {
            this.qsr = qsr;
        }

        public String getQsdh() {
            return qsdh;
        }

        public void setQsdh(String qsdh) {
            this.qsdh = qsdh;
        }

        /**
         * Returns the stored String as is; this class applies no masking or length check.
         */
        public String getQssfzh() {
            return qssfzh;
        }

        public void setQssfzh(String qssfzh) {
            this.qssfzh = qssfzh;
        }

        /**
         * Holds only a String, so fetching or decoding any image it refers to happens outside this
         * class.
         */
        public String getQszpimg() {
            return qszpimg;
        }

        public void setQszpimg(String qszpimg) {
            this.qszpimg = qszpimg;
        }

        public String getQsys() {
            return qsys;
        }

        public void setQsys(String qsys) {
            this.qsys = qsys;
        }

        public String getQsss() {
            return qsss;
        }

        public void setQsss(String qsss) {
            this.qsss = qsss;
        }

        public String getQszffs() {
            return qszffs;
        }

        public void setQszffs(String qszffs) {
            this.qszffs = qszffs;
        }

        public String getWzcys() {
            return wzcys;
        }

        public void setWzcys(String wzcys) {
            this.wzcys = wzcys;
        }

        public String getWzdh() {
            return wzdh;
        }

        public void setWzdh(String wzdh) {
            this.wzdh = wzdh;
        }

        /**
         * Returns the text as stored, with no case or spacing normalisation.
         */
        public String getWzcph() {
            return wzcph;
        }

        public void setWzcph(String wzcph) {
            this.wzcph = wzcph;
        }

        public String getWzzysr() {
            return wzzysr;
        }

        public void setWzzysr(String wzzysr) {
            this.wzzysr = wzzysr;
        }

        public String getWzzyzc() {
            return wzzyzc;
        }

        public void setWzzyzc(String wzzyzc) {
            this.wzzyzc = wzzyzc;
        }



        /**
         * Returns the stored id text; no lookup is done here, so resolving it to another record is
         * left to callers.
         */
        public String getWz_id() {
            return wz_id;
        }

        public void setWz_id(String wz_id) {
            this.wz_id = wz_id;
        }

        public String getZxf() {
            return zxf;
        }

        public void setZxf(String zxf) {
            this.zxf = zxf;
        }

        public String getZxjd_id() {
            return zxjd_id;
        }

        public void setZxjd_id(String zxjd_id) {
            this.zxjd_id = zxjd_id;
        }

        /**
         * Because state is a primitive int, this returns 0 when it was never set, so callers that
         * treat 0 as a real state cannot tell it apart from a missing one.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored String unchanged; its relation to ys_type or type, if any, is not
         * enforced here.
         */
        public String getFreight_type() {
            return freight_type;
        }

        public void setFreight_type(String freight_type) {
            this.freight_type = freight_type;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getWz_state() {
            return wz_state;
        }

        public void setWz_state(String wz_state) {
            this.wz_state = wz_state;
        }

        /**
         * Last accessor of the record; like the others it stores and returns the reference without
         * checks, so sfcj stays null until setSfcj is called.
         */
        public String getSfcj() {
            return sfcj;
        }

        public void setSfcj(String sfcj) {
            this.sfcj = sfcj;
        }
    }
}
