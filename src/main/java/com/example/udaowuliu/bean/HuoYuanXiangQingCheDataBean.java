/*
 * Holds data in three nested levels of plain mutable objects with no logic of their own. The outer
 * object keeps an int code, two strings and one DataDTO. DataDTO keeps mostly String fields, two
 * ints, one Object and a list of YdDTO, and each YdDTO keeps its own flat set of String and Object
 * fields. Every method reads or replaces exactly one field with no check, conversion or copy, so
 * whatever is stored comes back unchanged, null included. The levels are linked only by object
 * references: a value set on one level never changes a same-named field on another.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with code at 0 and
 * msg, time and data all null until setters or a field-writing tool fill them.
 */
public class HuoYuanXiangQingCheDataBean {

    /**
     * Primitive int, so it can never be null: a value that was never set reads as 0, the same as
     * an explicitly stored 0.
     */
    private int code;
    /**
     * The one nested record; it stays null until setData is called, so a chain such as
     * getData().getId() on an unfilled bean throws NullPointerException.
     */
    private DataDTO data;
    private String msg;
    /**
     * Kept as a String at this level, while DataDTO declares its own int field with the same name;
     * the two are separate values of different types and are never synchronised.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int without a range check, negatives included.
     */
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
     * Returns the stored DataDTO itself, not a copy, so edits made through the returned object are
     * seen by every holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Replaces the reference outright; nothing from the previous DataDTO is merged or kept, and
     * null is accepted.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own with new
     * HuoYuanXiangQingCheDataBean.DataDTO() without an outer instance. Every field has a matching
     * getter and setter, and no field is initialised, so references start null and the two ints
     * start at 0.
     */
    public static class DataDTO {

        private String bz;
        private String cxyq;
        private String dd;
        private String df_yf;
        private String dshk;
        private String fb_money;
        private String fb_type;
        private String fbzx_id;
        private String fbzx_name;
        private String fwf;
        private String hdf_yf;
        private String hy_lx;
        private String hy_type;
        private String hyjdjs_id;
        private String hysfjs_id;
        /**
         * Held as a String, as in YdDTO, so identifiers must be compared with equals; == compares
         * references and can fail for equal text.
         */
        private String id;
        private String jd_time;
        private String jdorder_number;
        private String jdzf_state;
        private String jgdzjs_id;
        private String jgjd_id;
        private String js;
        private String kfwfwzf;
        private String kfwfzdf;
        private String kzk_yf;
        private String mec_id;
        private String mec_name;
        private String network_id;
        private String order_number;
        private String ps;
        private String set;
        private String sf;
        private String sfjgdz_state;
        private String shf;
        private String sjkmim;
        private String sjkzh;
        private String state;
        private String thhxf_yf;
        /**
         * int here, unlike the String time on the outer class; an unset value reads as 0.
         */
        private int time;
        private String tj;
        private String todoor_time_end;
        private String todoor_time_start;
        private String tra_number;
        /**
         * A String with no fixed set of allowed values enforced here; any text, or null, can be
         * stored.
         */
        private String type;
        private String user_id;
        private String user_name;
        private String wl_name;
        private String wlc_lat;
        private String wlc_lng;
        private String wlc_qr;
        private String wlccph;
        private String wlcsjh;
        private String wlgs_id;
        private String wzf;
        private String xf_yf;
        private String yf;
        private String yj;
        private String zx_qr;
        private String ydh;
        private String zdwlcuser_id;
        private String yj_yf;
        /**
         * Declared as Object, so any value fits; callers must test the runtime type with
         * instanceof before casting, or a mismatched cast throws ClassCastException. It is
         * separate from the yd list below, and setting one never updates the other.
         */
        private Object yd_id;
        /**
         * Primitive int, so absence is indistinguishable from 0.
         */
        private int z;
        private String zdf;
        private String zdwlgs_id;
        private String zdwlgs_name;
        private String zf_state;
        private String zf_type;
        private String zl;
        /**
         * May be null as well as empty, so iterate only after a null check; its entries are YdDTO
         * objects, each a separate copy of any names they share with this class.
         */
        private List<YdDTO> yd;

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }

        /**
         * Returns 0 when nothing was ever set, since the field is a primitive.
         */
        public int getZ() {
            return z;
        }

        public void setZ(int z) {
            this.z = z;
        }

        public String getKfwfzdf() {
            return kfwfzdf;
        }

        public void setKfwfzdf(String kfwfzdf) {
            this.kfwfzdf = kfwfzdf;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * The id here and the id inside each YdDTO are independent fields; nothing checks that
         * they agree or differ.
         */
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
         * Returns the int field, not the outer object's String time; code that reads both must
         * handle two types.
         */
        public int getTime() {
            return time;
        }

        /**
         * Accepts any int; there is no check on sign or range.
         */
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

        public String getWlc_lng() {
            return wlc_lng;
        }

        public void setWlc_lng(String wlc_lng) {
            this.wlc_lng = wlc_lng;
        }

        /**
         * String-typed, whereas the *_lat and *_lng fields in YdDTO are Object, so code that reads
         * both levels must handle both types.
         */
        public String getWlc_lat() {
            return wlc_lat;
        }

        public void setWlc_lat(String wlc_lat) {
            this.wlc_lat = wlc_lat;
        }

        public String getYj() {
            return yj;
        }

        public void setYj(String yj) {
            this.yj = yj;
        }

        public String getJd_time() {
            return jd_time;
        }

        public void setJd_time(String jd_time) {
            this.jd_time = jd_time;
        }

        /**
         * Start and end are kept as two independent strings; nothing here checks that both are
         * present or that their order makes sense.
         */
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
         * Because the field is named set, its accessors come out as getSet and setSet; renaming
         * the field means renaming both methods to keep the pair consistent.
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

        /**
         * Returned as a String, so any arithmetic needs the caller to parse it first and to handle
         * null or unparsable text.
         */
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

        public String getWzf() {
            return wzf;
        }

        public void setWzf(String wzf) {
            this.wzf = wzf;
        }

        /**
         * Returns whatever was stored, with no conversion; inspect the runtime type before use.
         */
        public Object getYd_id() {
            return yd_id;
        }

        /**
         * Accepts any object or null; no type check is made.
         */
        public void setYd_id(Object yd_id) {
            this.yd_id = yd_id;
        }

        public String getJdzf_state() {
            return jdzf_state;
        }

        public void setJdzf_state(String jdzf_state) {
            this.jdzf_state = jdzf_state;
        }

        public String getJdorder_number() {
            return jdorder_number;
        }

        public void setJdorder_number(String jdorder_number) {
            this.jdorder_number = jdorder_number;
        }

        public String getZdwlgs_id() {
            return zdwlgs_id;
        }

        public void setZdwlgs_id(String zdwlgs_id) {
            this.zdwlgs_id = zdwlgs_id;
        }

        public String getZdwlgs_name() {
            return zdwlgs_name;
        }

        public void setZdwlgs_name(String zdwlgs_name) {
            this.zdwlgs_name = zdwlgs_name;
        }

        public String getHysfjs_id() {
            return hysfjs_id;
        }

        public void setHysfjs_id(String hysfjs_id) {
            this.hysfjs_id = hysfjs_id;
        }

        public String getHyjdjs_id() {
            return hyjdjs_id;
        }

        public void setHyjdjs_id(String hyjdjs_id) {
            this.hyjdjs_id = hyjdjs_id;
        }

        public String getSfjgdz_state() {
            return sfjgdz_state;
        }

        public void setSfjgdz_state(String sfjgdz_state) {
            this.sfjgdz_state = sfjgdz_state;
        }

        public String getJgdzjs_id() {
            return jgdzjs_id;
        }

        public void setJgdzjs_id(String jgdzjs_id) {
            this.jgdzjs_id = jgdzjs_id;
        }

        public String getFwf() {
            return fwf;
        }

        public void setFwf(String fwf) {
            this.fwf = fwf;
        }

        public String getHy_lx() {
            return hy_lx;
        }

        public void setHy_lx(String hy_lx) {
            this.hy_lx = hy_lx;
        }

        public String getYj_yf() {
            return yj_yf;
        }

        public void setYj_yf(String yj_yf) {
            this.yj_yf = yj_yf;
        }

        public String getHdf_yf() {
            return hdf_yf;
        }

        public void setHdf_yf(String hdf_yf) {
            this.hdf_yf = hdf_yf;
        }

        public String getKzk_yf() {
            return kzk_yf;
        }

        public void setKzk_yf(String kzk_yf) {
            this.kzk_yf = kzk_yf;
        }

        public String getThhxf_yf() {
            return thhxf_yf;
        }

        public void setThhxf_yf(String thhxf_yf) {
            this.thhxf_yf = thhxf_yf;
        }

        public String getKfwfwzf() {
            return kfwfwzf;
        }

        public void setKfwfwzf(String kfwfwzf) {
            this.kfwfwzf = kfwfwzf;
        }

        public String getShf() {
            return shf;
        }

        public void setShf(String shf) {
            this.shf = shf;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this record.
         */
        public List<YdDTO> getYd() {
            return yd;
        }

        /**
         * Keeps the caller's list reference as-is, so later changes the caller makes to that list
         * are visible here; null is accepted.
         */
        public void setYd(List<YdDTO> yd) {
            this.yd = yd;
        }

        /**
         * Static nested inside DataDTO, so its full name is
         * HuoYuanXiangQingCheDataBean.DataDTO.YdDTO; each element of DataDTO's yd list is one
         * instance. Many of its names, such as dd, sf, dshk, js, zl, tj, yf, state and type, also
         * appear on DataDTO, but they are separate storage and are never copied between levels.
         */
        public static class YdDTO {

            private String kfwfzdf;
            private String id;
            private String bj;
            private String bz;
            private String cpydh;
            private String createtime;
            private String cx;
            private String dd;
            /**
             * This and the other Object-typed fields in this class can hold any value, so readers
             * need an instanceof check before a cast.
             */
            private Object dd_lat;
            private Object dd_lng;
            private String dq_jd;
            private String dq_wd;
            private String dshk;
            private Object dzydimage;
            private String fbzx_id;
            private String fhr;
            private String fhr_address;
            private String fhr_area;
            private String fhr_city;
            private Object fhr_jcarea;
            private Object fhr_jccity;
            private Object fhr_jcprovince;
            private String fhr_province;
            private String fhrdh;
            private String fhrxq_address;
            private String freight_type;
            private String hj;
            private String hk;
            private String hm;
            private String hy_id;
            private String is_fabu;
            private String is_zxjd;
            private Object jcarea_name;
            private Object jccity_name;
            private Object jcprovince_name;
            private String jd_time;
            private String js;
            private String kfwfwzf;
            private String mec_id;
            private String network_id;
            private String network_name;
            /**
             * The numbered price fields are separate Strings rather than an array, so code that
             * handles all of them has to call each getter by name.
             */
            private String price_1;
            private String price_2;
            private String price_3;
            private String price_4;
            private String price_5;
            private String price_6;
            private String price_don;
            private String price_volume;
            private String qbj;
            private String qsdh;
            private String qsr;
            private String qssfzh;
            private Object qssh_photo;
            private Object qsss;
            private String qsuser_id;
            private String qsys;
            private String qszffs;
            private String qszpimg;
            private String remarks;
            private String runfree;
            private String se_type;
            private String sf;
            private Object sf_lat;
            private Object sf_lng;
            private String sfcj;
            private String shf;
            private String shpz;
            private String shr;
            private String shr_address;
            private String shr_area;
            /**
             * Declared as Object, while the neighbouring shr_area and shr_province and the
             * matching fhr_city are String; text use needs a type check first.
             */
            private Object shr_city;
            private String shr_province;
            private Object shr_remarks;
            private String shrdh;
            private String shrxq_address;
            private String ss;
            private String state;
            private String status;
            private String thf;
            private String tj;
            /**
             * End and start are independent strings; nothing here checks that both are set or that
             * their order makes sense.
             */
            private String todoor_time_end;
            private String todoor_time_start;
            private String type;
            private String user_id;
            private String way_delivery_type;
            private String way_mec_id;
            private String way_other_charge;
            private String way_unload_id;
            private String wlbj_id;
            private Object wlcsh_photo;
            private String wz_id;
            private String wz_state;
            private String wzbz;
            private String wzcph;
            private String wzcys;
            private String wzdh;
            private String wzlxr;
            private String wzpz;
            private String wzsr;
            private String wzzc;
            private String yf;
            private String ys;
            private String ys_type;
            private String zfzt;
            private String zl;
            private String zx_id;
            private String zxf;
            private String zxgs_id;
            private String zxjd_id;
            private String zzyf;

            public String getKfwfzdf() {
                return kfwfzdf;
            }

            public void setKfwfzdf(String kfwfzdf) {
                this.kfwfzdf = kfwfzdf;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBj() {
                return bj;
            }

            public void setBj(String bj) {
                this.bj = bj;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getCpydh() {
                return cpydh;
            }

            public void setCpydh(String cpydh) {
                this.cpydh = cpydh;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getDd() {
                return dd;
            }

            public void setDd(String dd) {
                this.dd = dd;
            }

            /**
             * Returns the stored Object with no conversion; any numeric use requires checking the
             * runtime type first.
             */
            public Object getDd_lat() {
                return dd_lat;
            }

            public void setDd_lat(Object dd_lat) {
                this.dd_lat = dd_lat;
            }

            public Object getDd_lng() {
                return dd_lng;
            }

            public void setDd_lng(Object dd_lng) {
                this.dd_lng = dd_lng;
            }

            public String getDq_jd() {
                return dq_jd;
            }

            public void setDq_jd(String dq_jd) {
                this.dq_jd = dq_jd;
            }

            public String getDq_wd() {
                return dq_wd;
            }

            public void setDq_wd(String dq_wd) {
                this.dq_wd = dq_wd;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            public Object getDzydimage() {
                return dzydimage;
            }

            public void setDzydimage(Object dzydimage) {
                this.dzydimage = dzydimage;
            }

            public String getFbzx_id() {
                return fbzx_id;
            }

            public void setFbzx_id(String fbzx_id) {
                this.fbzx_id = fbzx_id;
            }

            public String getFhr() {
                return fhr;
            }

            public void setFhr(String fhr) {
                this.fhr = fhr;
            }

            public String getFhr_address() {
                return fhr_address;
            }

            public void setFhr_address(String fhr_address) {
                this.fhr_address = fhr_address;
            }

            public String getFhr_area() {
                return fhr_area;
            }

            public void setFhr_area(String fhr_area) {
                this.fhr_area = fhr_area;
            }

            public String getFhr_city() {
                return fhr_city;
            }

            public void setFhr_city(String fhr_city) {
                this.fhr_city = fhr_city;
            }

            /**
             * Object-typed, like its fhr_jccity and fhr_jcprovince neighbours, while fhr_area,
             * fhr_city and fhr_province are String, so these two groups need different handling.
             */
            public Object getFhr_jcarea() {
                return fhr_jcarea;
            }

            public void setFhr_jcarea(Object fhr_jcarea) {
                this.fhr_jcarea = fhr_jcarea;
            }

            public Object getFhr_jccity() {
                return fhr_jccity;
            }

            public void setFhr_jccity(Object fhr_jccity) {
                this.fhr_jccity = fhr_jccity;
            }

            public Object getFhr_jcprovince() {
                return fhr_jcprovince;
            }

            public void setFhr_jcprovince(Object fhr_jcprovince) {
                this.fhr_jcprovince = fhr_jcprovince;
            }

            public String getFhr_province() {
                return fhr_province;
            }

            public void setFhr_province(String fhr_province) {
                this.fhr_province = fhr_province;
            }

            public String getFhrdh() {
                return fhrdh;
            }

            public void setFhrdh(String fhrdh) {
                this.fhrdh = fhrdh;
            }

            public String getFhrxq_address() {
                return fhrxq_address;
            }

            public void setFhrxq_address(String fhrxq_address) {
                this.fhrxq_address = fhrxq_address;
            }

            public String getFreight_type() {
                return freight_type;
            }

            public void setFreight_type(String freight_type) {
                this.freight_type = freight_type;
            }

            public String getHj() {
                return hj;
            }

            public void setHj(String hj) {
                this.hj = hj;
            }

            public String getHk() {
                return hk;
            }

            public void setHk(String hk) {
                this.hk = hk;
            }

            public String getHm() {
                return hm;
            }

            public void setHm(String hm) {
                this.hm = hm;
            }

            public String getHy_id() {
                return hy_id;
            }

            public void setHy_id(String hy_id) {
                this.hy_id = hy_id;
            }

            public String getIs_fabu() {
                return is_fabu;
            }

            public void setIs_fabu(String is_fabu) {
                this.is_fabu = is_fabu;
            }

            public String getIs_zxjd() {
                return is_zxjd;
            }

            public void setIs_zxjd(String is_zxjd) {
                this.is_zxjd = is_zxjd;
            }

            public Object getJcarea_name() {
                return jcarea_name;
            }

            public void setJcarea_name(Object jcarea_name) {
                this.jcarea_name = jcarea_name;
            }

            public Object getJccity_name() {
                return jccity_name;
            }

            public void setJccity_name(Object jccity_name) {
                this.jccity_name = jccity_name;
            }

            public Object getJcprovince_name() {
                return jcprovince_name;
            }

            public void setJcprovince_name(Object jcprovince_name) {
                this.jcprovince_name = jcprovince_name;
            }

            public String getJd_time() {
                return jd_time;
            }

            public void setJd_time(String jd_time) {
                this.jd_time = jd_time;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getKfwfwzf() {
                return kfwfwzf;
            }

            public void setKfwfwzf(String kfwfwzf) {
                this.kfwfwzf = kfwfwzf;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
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

            /**
             * Returned as text; the caller must parse it and handle null or unparsable values
             * before doing arithmetic.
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

            public String getQbj() {
                return qbj;
            }

            public void setQbj(String qbj) {
                this.qbj = qbj;
            }

            public String getQsdh() {
                return qsdh;
            }

            public void setQsdh(String qsdh) {
                this.qsdh = qsdh;
            }

            public String getQsr() {
                return qsr;
            }

            public void setQsr(String qsr) {
                this.qsr = qsr;
            }

            public String getQssfzh() {
                return qssfzh;
            }

            public void setQssfzh(String qssfzh) {
                this.qssfzh = qssfzh;
            }

            /**
             * Object-typed; callers must test the value's runtime type before treating it as any
             * particular kind of data.
             */
            public Object getQssh_photo() {
                return qssh_photo;
            }

            public void setQssh_photo(Object qssh_photo) {
                this.qssh_photo = qssh_photo;
            }

            public Object getQsss() {
                return qsss;
            }

            public void setQsss(Object qsss) {
                this.qsss = qsss;
            }

            public String getQsuser_id() {
                return qsuser_id;
            }

            public void setQsuser_id(String qsuser_id) {
                this.qsuser_id = qsuser_id;
            }

            public String getQsys() {
                return qsys;
            }

            public void setQsys(String qsys) {
                this.qsys = qsys;
            }

            public String getQszffs() {
                return qszffs;
            }

            public void setQszffs(String qszffs) {
                this.qszffs = qszffs;
            }

            public String getQszpimg() {
                return qszpimg;
            }

            public void setQszpimg(String qszpimg) {
                this.qszpimg = qszpimg;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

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

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            /**
             * Object here, while DataDTO's wlc_lat and wlc_lng are String, so code that reads both
             * levels cannot assume one type.
             */
            public Object getSf_lat() {
                return sf_lat;
            }

            public void setSf_lat(Object sf_lat) {
                this.sf_lat = sf_lat;
            }

            public Object getSf_lng() {
                return sf_lng;
            }

            public void setSf_lng(Object sf_lng) {
                this.sf_lng = sf_lng;
            }

            public String getSfcj() {
                return sfcj;
            }

            public void setSfcj(String sfcj) {
                this.sfcj = sfcj;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            public String getShpz() {
                return shpz;
            }

            public void setShpz(String shpz) {
                this.shpz = shpz;
            }

            public String getShr() {
                return shr;
            }

            public void setShr(String shr) {
                this.shr = shr;
            }

            public String getShr_address() {
                return shr_address;
            }

            public void setShr_address(String shr_address) {
                this.shr_address = shr_address;
            }

            public String getShr_area() {
                return shr_area;
            }

            public void setShr_area(String shr_area) {
                this.shr_area = shr_area;
            }

            /**
             * May return any object type or null; use an instanceof check before casting.
             */
            public Object getShr_city() {
                return shr_city;
            }

            public void setShr_city(Object shr_city) {
                this.shr_city = shr_city;
            }

            public String getShr_province() {
                return shr_province;
            }

            public void setShr_province(String shr_province) {
                this.shr_province = shr_province;
            }

            /**
             * Object-typed unlike the String remarks field, so the two cannot be handled the same
             * way without a type check.
             */
            public Object getShr_remarks() {
                return shr_remarks;
            }

            public void setShr_remarks(Object shr_remarks) {
                this.shr_remarks = shr_remarks;
            }

            public String getShrdh() {
                return shrdh;
            }

            public void setShrdh(String shrdh) {
                this.shrdh = shrdh;
            }

            public String getShrxq_address() {
                return shrxq_address;
            }

            public void setShrxq_address(String shrxq_address) {
                this.shrxq_address = shrxq_address;
            }

            public String getSs() {
                return ss;
            }

            public void setSs(String ss) {
                this.ss = ss;
            }

            /**
             * state and status are two independent String fields; setting one does not change the
             * other.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getThf() {
                return thf;
            }

            public void setThf(String thf) {
                this.thf = thf;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public String getTodoor_time_end() {
                return todoor_time_end;
            }

            public void setTodoor_time_end(String todoor_time_end) {
                this.todoor_time_end = todoor_time_end;
            }

            public String getTodoor_time_start() {
                return todoor_time_start;
            }

            public void setTodoor_time_start(String todoor_time_start) {
                this.todoor_time_start = todoor_time_start;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getWay_other_charge() {
                return way_other_charge;
            }

            public void setWay_other_charge(String way_other_charge) {
                this.way_other_charge = way_other_charge;
            }

            public String getWay_unload_id() {
                return way_unload_id;
            }

            public void setWay_unload_id(String way_unload_id) {
                this.way_unload_id = way_unload_id;
            }

            public String getWlbj_id() {
                return wlbj_id;
            }

            public void setWlbj_id(String wlbj_id) {
                this.wlbj_id = wlbj_id;
            }

            /**
             * Object-typed; check the runtime type before casting, as with the other Object fields
             * in this class.
             */
            public Object getWlcsh_photo() {
                return wlcsh_photo;
            }

            public void setWlcsh_photo(Object wlcsh_photo) {
                this.wlcsh_photo = wlcsh_photo;
            }

            public String getWz_id() {
                return wz_id;
            }

            public void setWz_id(String wz_id) {
                this.wz_id = wz_id;
            }

            public String getWz_state() {
                return wz_state;
            }

            public void setWz_state(String wz_state) {
                this.wz_state = wz_state;
            }

            public String getWzbz() {
                return wzbz;
            }

            public void setWzbz(String wzbz) {
                this.wzbz = wzbz;
            }

            public String getWzcph() {
                return wzcph;
            }

            public void setWzcph(String wzcph) {
                this.wzcph = wzcph;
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

            public String getWzlxr() {
                return wzlxr;
            }

            public void setWzlxr(String wzlxr) {
                this.wzlxr = wzlxr;
            }

            public String getWzpz() {
                return wzpz;
            }

            public void setWzpz(String wzpz) {
                this.wzpz = wzpz;
            }

            public String getWzsr() {
                return wzsr;
            }

            public void setWzsr(String wzsr) {
                this.wzsr = wzsr;
            }

            public String getWzzc() {
                return wzzc;
            }

            public void setWzzc(String wzzc) {
                this.wzzc = wzzc;
            }

            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }

            public String getYs() {
                return ys;
            }

            public void setYs(String ys) {
                this.ys = ys;
            }

            public String getYs_type() {
                return ys_type;
            }

            public void setYs_type(String ys_type) {
                this.ys_type = ys_type;
            }

            public String getZfzt() {
                return zfzt;
            }

            public void setZfzt(String zfzt) {
                this.zfzt = zfzt;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getZx_id() {
                return zx_id;
            }

            public void setZx_id(String zx_id) {
                this.zx_id = zx_id;
            }

            public String getZxf() {
                return zxf;
            }

            public void setZxf(String zxf) {
                this.zxf = zxf;
            }

            public String getZxgs_id() {
                return zxgs_id;
            }

            public void setZxgs_id(String zxgs_id) {
                this.zxgs_id = zxgs_id;
            }

            public String getZxjd_id() {
                return zxjd_id;
            }

            public void setZxjd_id(String zxjd_id) {
                this.zxjd_id = zxjd_id;
            }

            /**
             * Like every accessor here, this returns the stored reference unchanged, null when it
             * was never set.
             */
            public String getZzyf() {
                return zzyf;
            }

            /**
             * Stores the given String as-is, with no trimming or validation.
             */
            public void setZzyf(String zzyf) {
                this.zzyf = zzyf;
            }
        }
    }
}
