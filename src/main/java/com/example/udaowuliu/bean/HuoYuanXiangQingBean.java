/*
 * Models one detail response: an envelope with an int code, a message, a time string and one data
 * record, where the data record carries a list of item records. Each class only stores values. A
 * getter hands back the field exactly as held, and a setter overwrites it; none of them validates,
 * copies, converts or derives anything. Data flows in through setters, or through any tool that
 * assigns fields by their exact names. It flows out through getters along the chain getData(),
 * getYd(), then an element, and any step can be null if it was never set. No state is shared
 * between instances and no call order is required.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * The envelope ties code, msg, time and data together only by holding them in one object. Nothing
 * here checks that data is present when code signals success, so callers must read code themselves
 * and still guard getData() against null. Neither this class nor its nested classes implement
 * Serializable, so writing one with ObjectOutputStream throws NotSerializableException.
 */
public class HuoYuanXiangQingBean {

    /**
     * A primitive int, so before setCode runs it reads 0, which cannot be told apart from a code
     * of 0 that was really received.
     */
    private int code;
    /**
     * Null until setMsg runs; no default message is supplied.
     */
    private String msg;
    /**
     * Held as text, while DataDTO has its own int field also named time. The two are independent,
     * and setting one never touches the other.
     */
    private String time;
    /**
     * Holds whatever reference setData last received. One DataDTO can therefore be shared by
     * several envelopes, and a change made through any of them shows in all.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * Setters return void, so calls cannot be chained; each assignment must be its own statement.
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
     * Returns the stored DataDTO itself, so changes made through the result are seen by every
     * later reader of this envelope.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Null is accepted and returns the envelope to having no data.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it is created as new HuoYuanXiangQingBean.DataDTO() with no enclosing envelope.
     * The implicit public no-argument constructor is its only constructor, and all fields start at
     * null or 0.
     */
    public static class DataDTO {

        /**
         * Apart from time, z and yd, every field of DataDTO is a String stored exactly as given,
         * blank or not, since no setter trims or checks its argument.
         */
        private String bz;
        private String cxyq;
        private String dd;
        /**
         * df_yf and xf_yf, like yf, fwf, shf and the other short fields, are plain Strings. A
         * caller that needs a number from one parses it itself and must expect null.
         */
        private String df_yf;
        private String dshk;
        private String fb_money;
        private String fb_type;
        private String fbzx_id;
        private String fbzx_name;
        private String fwf;
        private String hy_type;
        /**
         * id and user_id also exist on each YdDTO item as separate fields; nothing keeps the
         * parent's values and the items' values equal.
         */
        private String id;
        private String js;
        private String mec_id;
        private String mec_name;
        private String ps;
        private String sf;
        private String shf;
        private String sjkmim;
        private String sjkzh;
        private String state;
        /**
         * One of only two int fields in DataDTO, with z the other. It can never read null, but 0
         * stands for both an unset value and a real zero.
         */
        private int time;
        private String tj;
        private String todoor_time_end;
        private String todoor_time_start;
        private String tra_number;
        private String user_id;
        private String wl_name;
        private String wlccph;
        private String wlcsjh;
        private String wzf;
        private String xf_yf;
        private String ydh;
        private String yf;
        private String yj;
        private String zdf;
        /**
         * Primitive like time, so getZ() returns 0 until setZ runs.
         */
        private int z;
        private String zdwlgs_id;
        private String zdwlgs_name;
        /**
         * The only collection in DataDTO and its sole link to the item records. It is null until
         * setYd runs. Null, an empty list and a filled list are three states a caller must tell
         * apart before indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<YdDTO> yd;
        private String zl;
        private String zdwlcuser_id;
        private String zf_type;

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCxyq() {
            return cxyq;
        }

        public void setCxyq(String cxyq) {
            this.cxyq = cxyq;
        }

        public String getDd() {
            return dd;
        }

        public void setDd(String dd) {
            this.dd = dd;
        }

        public String getDf_yf() {
            return df_yf;
        }

        public void setDf_yf(String df_yf) {
            this.df_yf = df_yf;
        }

        public String getDshk() {
            return dshk;
        }

        public void setDshk(String dshk) {
            this.dshk = dshk;
        }

        public String getFb_money() {
            return fb_money;
        }

        public void setFb_money(String fb_money) {
            this.fb_money = fb_money;
        }

        public String getFb_type() {
            return fb_type;
        }

        public void setFb_type(String fb_type) {
            this.fb_type = fb_type;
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

        public String getFwf() {
            return fwf;
        }

        public void setFwf(String fwf) {
            this.fwf = fwf;
        }

        public String getHy_type() {
            return hy_type;
        }

        public void setHy_type(String hy_type) {
            this.hy_type = hy_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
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

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getSf() {
            return sf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public String getShf() {
            return shf;
        }

        public void setShf(String shf) {
            this.shf = shf;
        }

        public String getSjkmim() {
            return sjkmim;
        }

        public void setSjkmim(String sjkmim) {
            this.sjkmim = sjkmim;
        }

        public String getSjkzh() {
            return sjkzh;
        }

        public void setSjkzh(String sjkzh) {
            this.sjkzh = sjkzh;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns the int directly, so unlike the String getters it never yields null; a result of
         * 0 may also mean the value was never set.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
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

        public String getTra_number() {
            return tra_number;
        }

        public void setTra_number(String tra_number) {
            this.tra_number = tra_number;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getWl_name() {
            return wl_name;
        }

        public void setWl_name(String wl_name) {
            this.wl_name = wl_name;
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

        public String getWzf() {
            return wzf;
        }

        public void setWzf(String wzf) {
            this.wzf = wzf;
        }

        public String getXf_yf() {
            return xf_yf;
        }

        public void setXf_yf(String xf_yf) {
            this.xf_yf = xf_yf;
        }

        public String getYdh() {
            return ydh;
        }

        public void setYdh(String ydh) {
            this.ydh = ydh;
        }

        public String getYf() {
            return yf;
        }

        public void setYf(String yf) {
            this.yf = yf;
        }

        public String getYj() {
            return yj;
        }

        public void setYj(String yj) {
            this.yj = yj;
        }

        /**
         * Hands back the list object itself, not a copy, so calling add or remove on the result
         * changes this DataDTO's items for every other reader.
         */
        public List<YdDTO> getYd() {
            return yd;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getYd(); passing null removes the items entirely.
         */
        public void setYd(List<YdDTO> yd) {
            this.yd = yd;
        }

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }

        /**
         * Returns 0 until setZ runs, just as getTime does.
         */
        public int getZ() {
            return z;
        }

        public void setZ(int z) {
            this.z = z;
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

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public String getZdwlcuser_id() {
            return zdwlcuser_id;
        }

        public void setZdwlcuser_id(String zdwlcuser_id) {
            this.zdwlcuser_id = zdwlcuser_id;
        }

        public String getZf_type() {
            return zf_type;
        }

        public void setZf_type(String zf_type) {
            this.zf_type = zf_type;
        }

        /**
         * Static nested class for one element of DataDTO's yd list, created as new
         * HuoYuanXiangQingBean.DataDTO.YdDTO() with no outer instance. All of its fields are
         * Strings except seven typed Object. None is a number or boolean, so every field reads
         * null until set.
         */
        public static class YdDTO {

            /**
             * This id is separate from DataDTO's id, and user_id further down is separate from
             * DataDTO's user_id; nothing copies or compares values between an item and its parent.
             */
            private String id;
            /**
             * way_ordertime, createtime, unload_time and sign_time are all kept as text. This
             * class parses no date, so any comparison or formatting belongs to callers, who must
             * handle null.
             */
            private String way_ordertime;
            private String way_number;
            private String way_mec_id;
            private String way_route_id;
            private String way_drawer;
            private String way_receiving;
            private String way_loading;
            private String way_unload;
            private String way_delivery;
            private String way_delivery_tel;
            /**
             * way_freight and the charge fields below are Strings, so a caller that needs a number
             * parses it and must expect failure. For example, "12.5" parses with
             * Double.parseDouble to 12.5 but makes Integer.parseInt throw NumberFormatException,
             * as do null and "".
             */
            private String way_freight;
            private String way_cod;
            private String way_rebates;
            private String way_transit;
            private String way_dropoff_charge;
            private String way_pickup_charge;
            /**
             * way_unloading_charge is independent of the unloading_fee field further down; setting
             * one never fills or checks the other.
             */
            private String way_unloading_charge;
            private String way_insurance_charge;
            private String way_other_charge;
            /**
             * way_delivery_type, way_transport_type and way_freight_type each have a *_name
             * partner near the end of the class. Neither value is derived from the other, so both
             * must be set, and they can disagree.
             */
            private String way_delivery_type;
            private String way_transport_type;
            private String way_freight_type;
            private String way_article_number;
            private String way_name;
            /**
             * way_num and the later num field are separate, with no link between them.
             */
            private String way_num;
            /**
             * way_weight and way_volume are text, and way_volume is not computed from way_long,
             * way_wide and way_high.
             */
            private String way_weight;
            private String way_volume;
            private String way_price;
            private String way_packing;
            private String way_fhrhyh;
            private String way_consignor;
            private String way_address;
            private String way_fhrsfz;
            private String way_shrhyh;
            private String way_shr;
            private String way_consignee_tel;
            private String way_shaddress;
            private String way_shrsfzh;
            private String way_signer;
            private String way_signer_tel;
            private String way_signer_idcard;
            private String createtime;
            private String user_id;
            private String way_current;
            /**
             * way_state and way_status are two distinct fields, each with its own *_name partner;
             * updating one leaves the other and both names as they were.
             */
            private String way_state;
            private String way_vehicle_id;
            private String way_status;
            private String way_cost;
            /**
             * Three separate text fields that nothing multiplies: "2", "3" and "4" stay strings,
             * and no volume of 24 is produced here.
             */
            private String way_long;
            private String way_wide;
            private String way_high;
            private String way_unload_id;
            private String is_receipt;
            private String way_current_id;
            /**
             * One String despite the plural name. It is returned exactly as stored, and any
             * splitting into parts falls to the caller.
             */
            private String way_ids;
            private String way_network_id;
            private String apply_id;
            private String unloading_fee;
            private String upstairs_fee;
            private String delivery_fee;
            private String storage_charge;
            /**
             * footing has a counterpart y_footing further down; the two are stored separately, and
             * neither getter falls back to the other when null.
             */
            private String footing;
            private String unload_time;
            /**
             * stairs has a stairs_name partner near the end of the class; neither is derived from
             * the other.
             */
            private String stairs;
            private String plies_number;
            private String squares;
            private String peer_number;
            /**
             * into_amount and out_amount are stored independently; no difference or balance
             * between them is computed here.
             */
            private String into_amount;
            private String out_amount;
            private String remark;
            private String way_insurance;
            private String hk_id;
            private String snshf;
            private String qsczr_id;
            /**
             * These if_-prefixed fields are Strings, not booleans, so a test means comparing text
             * and must treat null as its own case. Boolean.parseBoolean, for example, returns
             * false for null and for any text other than true in any letter case.
             */
            private String if_yg;
            private String if_th;
            private String if_ps;
            private String if_kh;
            private String if_hk;
            private String zzf_hk;
            /**
             * photo_path, shouhuo_img and dzydimage hold text only; nothing in this class loads,
             * checks or resolves them.
             */
            private String photo_path;
            private String shouhuo_img;
            private String num;
            private String if_jg;
            private String jgjs_id;
            private String th_id;
            private String sign_time;
            /**
             * One of the seven Object-typed fields, with zzf_id, kh_id, yg_id, zfyy, thf_id and
             * dbfjs_id. Its runtime type is whatever was last set, so readers test with instanceof
             * before casting, or a wrong cast throws ClassCastException.
             */
            private Object ps_id;
            private Object zzf_id;
            private Object kh_id;
            private String hkjs_id;
            private Object yg_id;
            private String dy_bt;
            private String yc_state;
            private String if_thf;
            private String if_dh;
            private String if_sh;
            private String route_type;
            private String route_name;
            private String qsssje;
            private String mec_tel;
            private String unload_tel;
            private String if_unload_jg;
            private String zdjgjs_id;
            private Object zfyy;
            private String zzzf;
            private String zthf;
            private String zdbf;
            private String zxcf;
            private String zzjf;
            private Object thf_id;
            private String if_dbfjs;
            private Object dbfjs_id;
            private String if_xcfjs;
            private String xcfjs_id;
            private String y_footing;
            private String is_fabu;
            private String dzydimage;
            private String is_zxjd;
            private String way_type;
            private String way_state_name;
            private String way_status_name;
            private String way_delivery_type_name;
            private String way_transport_type_name;
            private String way_freight_type_name;
            private String stairs_name;

            /**
             * Returns this item's own id, never the parent DataDTO's id.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWay_ordertime() {
                return way_ordertime;
            }

            public void setWay_ordertime(String way_ordertime) {
                this.way_ordertime = way_ordertime;
            }

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getWay_mec_id() {
                return way_mec_id;
            }

            public void setWay_mec_id(String way_mec_id) {
                this.way_mec_id = way_mec_id;
            }

            public String getWay_route_id() {
                return way_route_id;
            }

            public void setWay_route_id(String way_route_id) {
                this.way_route_id = way_route_id;
            }

            public String getWay_drawer() {
                return way_drawer;
            }

            public void setWay_drawer(String way_drawer) {
                this.way_drawer = way_drawer;
            }

            public String getWay_receiving() {
                return way_receiving;
            }

            public void setWay_receiving(String way_receiving) {
                this.way_receiving = way_receiving;
            }

            public String getWay_loading() {
                return way_loading;
            }

            public void setWay_loading(String way_loading) {
                this.way_loading = way_loading;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public void setWay_unload(String way_unload) {
                this.way_unload = way_unload;
            }

            public String getWay_delivery() {
                return way_delivery;
            }

            public void setWay_delivery(String way_delivery) {
                this.way_delivery = way_delivery;
            }

            public String getWay_freight() {
                return way_freight;
            }

            public void setWay_freight(String way_freight) {
                this.way_freight = way_freight;
            }

            public String getWay_cod() {
                return way_cod;
            }

            public void setWay_cod(String way_cod) {
                this.way_cod = way_cod;
            }

            public String getWay_rebates() {
                return way_rebates;
            }

            public void setWay_rebates(String way_rebates) {
                this.way_rebates = way_rebates;
            }

            public String getWay_transit() {
                return way_transit;
            }

            public void setWay_transit(String way_transit) {
                this.way_transit = way_transit;
            }

            public String getWay_dropoff_charge() {
                return way_dropoff_charge;
            }

            public void setWay_dropoff_charge(String way_dropoff_charge) {
                this.way_dropoff_charge = way_dropoff_charge;
            }

            public String getWay_pickup_charge() {
                return way_pickup_charge;
            }

            public void setWay_pickup_charge(String way_pickup_charge) {
                this.way_pickup_charge = way_pickup_charge;
            }

            public String getWay_unloading_charge() {
                return way_unloading_charge;
            }

            public void setWay_unloading_charge(String way_unloading_charge) {
                this.way_unloading_charge = way_unloading_charge;
            }

            public String getWay_insurance_charge() {
                return way_insurance_charge;
            }

            public void setWay_insurance_charge(String way_insurance_charge) {
                this.way_insurance_charge = way_insurance_charge;
            }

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

            public String getWay_transport_type() {
                return way_transport_type;
            }

            public void setWay_transport_type(String way_transport_type) {
                this.way_transport_type = way_transport_type;
            }

            public String getWay_freight_type() {
                return way_freight_type;
            }

            public void setWay_freight_type(String way_freight_type) {
                this.way_freight_type = way_freight_type;
            }

            public String getWay_article_number() {
                return way_article_number;
            }

            public void setWay_article_number(String way_article_number) {
                this.way_article_number = way_article_number;
            }

            public String getWay_name() {
                return way_name;
            }

            public void setWay_name(String way_name) {
                this.way_name = way_name;
            }

            public String getWay_num() {
                return way_num;
            }

            public void setWay_num(String way_num) {
                this.way_num = way_num;
            }

            public String getWay_weight() {
                return way_weight;
            }

            public void setWay_weight(String way_weight) {
                this.way_weight = way_weight;
            }

            public String getWay_volume() {
                return way_volume;
            }

            public void setWay_volume(String way_volume) {
                this.way_volume = way_volume;
            }

            public String getWay_price() {
                return way_price;
            }

            public void setWay_price(String way_price) {
                this.way_price = way_price;
            }

            public String getWay_packing() {
                return way_packing;
            }

            public void setWay_packing(String way_packing) {
                this.way_packing = way_packing;
            }

            public String getWay_fhrhyh() {
                return way_fhrhyh;
            }

            public void setWay_fhrhyh(String way_fhrhyh) {
                this.way_fhrhyh = way_fhrhyh;
            }

            public String getWay_consignor() {
                return way_consignor;
            }

            public void setWay_consignor(String way_consignor) {
                this.way_consignor = way_consignor;
            }

            public String getWay_address() {
                return way_address;
            }

            public void setWay_address(String way_address) {
                this.way_address = way_address;
            }

            public String getWay_fhrsfz() {
                return way_fhrsfz;
            }

            public void setWay_fhrsfz(String way_fhrsfz) {
                this.way_fhrsfz = way_fhrsfz;
            }

            public String getWay_shrhyh() {
                return way_shrhyh;
            }

            public void setWay_shrhyh(String way_shrhyh) {
                this.way_shrhyh = way_shrhyh;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public void setWay_shr(String way_shr) {
                this.way_shr = way_shr;
            }

            public String getWay_consignee_tel() {
                return way_consignee_tel;
            }

            public void setWay_consignee_tel(String way_consignee_tel) {
                this.way_consignee_tel = way_consignee_tel;
            }

            public String getWay_shaddress() {
                return way_shaddress;
            }

            public void setWay_shaddress(String way_shaddress) {
                this.way_shaddress = way_shaddress;
            }

            public String getWay_shrsfzh() {
                return way_shrsfzh;
            }

            public void setWay_shrsfzh(String way_shrsfzh) {
                this.way_shrsfzh = way_shrsfzh;
            }

            public String getWay_signer() {
                return way_signer;
            }

            public void setWay_signer(String way_signer) {
                this.way_signer = way_signer;
            }

            public String getWay_signer_tel() {
                return way_signer_tel;
            }

            public void setWay_signer_tel(String way_signer_tel) {
                this.way_signer_tel = way_signer_tel;
            }

            public String getWay_signer_idcard() {
                return way_signer_idcard;
            }

            public void setWay_signer_idcard(String way_signer_idcard) {
                this.way_signer_idcard = way_signer_idcard;
            }

            /**
             * Returns the raw text; no parsing or formatting happens here.
             */
            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getWay_current() {
                return way_current;
            }

            public void setWay_current(String way_current) {
                this.way_current = way_current;
            }

            public String getWay_state() {
                return way_state;
            }

            public void setWay_state(String way_state) {
                this.way_state = way_state;
            }

            public String getWay_vehicle_id() {
                return way_vehicle_id;
            }

            public void setWay_vehicle_id(String way_vehicle_id) {
                this.way_vehicle_id = way_vehicle_id;
            }

            public String getWay_status() {
                return way_status;
            }

            public void setWay_status(String way_status) {
                this.way_status = way_status;
            }

            public String getWay_cost() {
                return way_cost;
            }

            public void setWay_cost(String way_cost) {
                this.way_cost = way_cost;
            }

            public String getWay_long() {
                return way_long;
            }

            public void setWay_long(String way_long) {
                this.way_long = way_long;
            }

            public String getWay_wide() {
                return way_wide;
            }

            public void setWay_wide(String way_wide) {
                this.way_wide = way_wide;
            }

            public String getWay_high() {
                return way_high;
            }

            public void setWay_high(String way_high) {
                this.way_high = way_high;
            }

            public String getWay_unload_id() {
                return way_unload_id;
            }

            public void setWay_unload_id(String way_unload_id) {
                this.way_unload_id = way_unload_id;
            }

            public String getIs_receipt() {
                return is_receipt;
            }

            public void setIs_receipt(String is_receipt) {
                this.is_receipt = is_receipt;
            }

            public String getWay_current_id() {
                return way_current_id;
            }

            public void setWay_current_id(String way_current_id) {
                this.way_current_id = way_current_id;
            }

            public String getWay_ids() {
                return way_ids;
            }

            public void setWay_ids(String way_ids) {
                this.way_ids = way_ids;
            }

            public String getWay_network_id() {
                return way_network_id;
            }

            public void setWay_network_id(String way_network_id) {
                this.way_network_id = way_network_id;
            }

            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            /**
             * Returns only unloading_fee; way_unloading_charge has its own getter and is not
             * consulted.
             */
            public String getUnloading_fee() {
                return unloading_fee;
            }

            public void setUnloading_fee(String unloading_fee) {
                this.unloading_fee = unloading_fee;
            }

            public String getUpstairs_fee() {
                return upstairs_fee;
            }

            public void setUpstairs_fee(String upstairs_fee) {
                this.upstairs_fee = upstairs_fee;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public void setDelivery_fee(String delivery_fee) {
                this.delivery_fee = delivery_fee;
            }

            public String getStorage_charge() {
                return storage_charge;
            }

            public void setStorage_charge(String storage_charge) {
                this.storage_charge = storage_charge;
            }

            /**
             * Returns null if unset, even when y_footing holds a value.
             */
            public String getFooting() {
                return footing;
            }

            public void setFooting(String footing) {
                this.footing = footing;
            }

            public String getUnload_time() {
                return unload_time;
            }

            public void setUnload_time(String unload_time) {
                this.unload_time = unload_time;
            }

            /**
             * Returns the stored value only; stairs_name is not consulted.
             */
            public String getStairs() {
                return stairs;
            }

            public void setStairs(String stairs) {
                this.stairs = stairs;
            }

            public String getPlies_number() {
                return plies_number;
            }

            public void setPlies_number(String plies_number) {
                this.plies_number = plies_number;
            }

            public String getSquares() {
                return squares;
            }

            public void setSquares(String squares) {
                this.squares = squares;
            }

            public String getPeer_number() {
                return peer_number;
            }

            public void setPeer_number(String peer_number) {
                this.peer_number = peer_number;
            }

            public String getInto_amount() {
                return into_amount;
            }

            public void setInto_amount(String into_amount) {
                this.into_amount = into_amount;
            }

            public String getOut_amount() {
                return out_amount;
            }

            public void setOut_amount(String out_amount) {
                this.out_amount = out_amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getWay_insurance() {
                return way_insurance;
            }

            public void setWay_insurance(String way_insurance) {
                this.way_insurance = way_insurance;
            }

            public String getHk_id() {
                return hk_id;
            }

            public void setHk_id(String hk_id) {
                this.hk_id = hk_id;
            }

            public String getSnshf() {
                return snshf;
            }

            public void setSnshf(String snshf) {
                this.snshf = snshf;
            }

            public String getQsczr_id() {
                return qsczr_id;
            }

            public void setQsczr_id(String qsczr_id) {
                this.qsczr_id = qsczr_id;
            }

            /**
             * Returns the raw text, so a null result and a value that merely reads as false are
             * different cases for callers.
             */
            public String getIf_yg() {
                return if_yg;
            }

            public void setIf_yg(String if_yg) {
                this.if_yg = if_yg;
            }

            public String getIf_th() {
                return if_th;
            }

            public void setIf_th(String if_th) {
                this.if_th = if_th;
            }

            public String getIf_ps() {
                return if_ps;
            }

            public void setIf_ps(String if_ps) {
                this.if_ps = if_ps;
            }

            public String getIf_kh() {
                return if_kh;
            }

            public void setIf_kh(String if_kh) {
                this.if_kh = if_kh;
            }

            public String getIf_hk() {
                return if_hk;
            }

            public void setIf_hk(String if_hk) {
                this.if_hk = if_hk;
            }

            public String getZzf_hk() {
                return zzf_hk;
            }

            public void setZzf_hk(String zzf_hk) {
                this.zzf_hk = zzf_hk;
            }

            public String getPhoto_path() {
                return photo_path;
            }

            public void setPhoto_path(String photo_path) {
                this.photo_path = photo_path;
            }

            public String getShouhuo_img() {
                return shouhuo_img;
            }

            public void setShouhuo_img(String shouhuo_img) {
                this.shouhuo_img = shouhuo_img;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getIf_jg() {
                return if_jg;
            }

            public void setIf_jg(String if_jg) {
                this.if_jg = if_jg;
            }

            public String getJgjs_id() {
                return jgjs_id;
            }

            public void setJgjs_id(String jgjs_id) {
                this.jgjs_id = jgjs_id;
            }

            public String getTh_id() {
                return th_id;
            }

            public void setTh_id(String th_id) {
                this.th_id = th_id;
            }

            public String getSign_time() {
                return sign_time;
            }

            public void setSign_time(String sign_time) {
                this.sign_time = sign_time;
            }

            /**
             * Returns the Object as stored, with no conversion; check its type before treating it
             * as anything more specific.
             */
            public Object getPs_id() {
                return ps_id;
            }

            /**
             * Accepts any object with no type check, so successive calls can leave a String, a
             * number or a map here in turn.
             */
            public void setPs_id(Object ps_id) {
                this.ps_id = ps_id;
            }

            public Object getZzf_id() {
                return zzf_id;
            }

            public void setZzf_id(Object zzf_id) {
                this.zzf_id = zzf_id;
            }

            public Object getKh_id() {
                return kh_id;
            }

            public void setKh_id(Object kh_id) {
                this.kh_id = kh_id;
            }

            public String getHkjs_id() {
                return hkjs_id;
            }

            public void setHkjs_id(String hkjs_id) {
                this.hkjs_id = hkjs_id;
            }

            /**
             * Like getPs_id, returns an untyped value whose runtime type depends only on the last
             * setYg_id call.
             */
            public Object getYg_id() {
                return yg_id;
            }

            public void setYg_id(Object yg_id) {
                this.yg_id = yg_id;
            }

            public String getDy_bt() {
                return dy_bt;
            }

            public void setDy_bt(String dy_bt) {
                this.dy_bt = dy_bt;
            }

            public String getYc_state() {
                return yc_state;
            }

            public void setYc_state(String yc_state) {
                this.yc_state = yc_state;
            }

            public String getIf_thf() {
                return if_thf;
            }

            public void setIf_thf(String if_thf) {
                this.if_thf = if_thf;
            }

            public String getIf_dh() {
                return if_dh;
            }

            public void setIf_dh(String if_dh) {
                this.if_dh = if_dh;
            }

            public String getIf_sh() {
                return if_sh;
            }

            public void setIf_sh(String if_sh) {
                this.if_sh = if_sh;
            }

            public String getRoute_type() {
                return route_type;
            }

            public void setRoute_type(String route_type) {
                this.route_type = route_type;
            }

            public String getRoute_name() {
                return route_name;
            }

            public void setRoute_name(String route_name) {
                this.route_name = route_name;
            }

            public String getQsssje() {
                return qsssje;
            }

            public void setQsssje(String qsssje) {
                this.qsssje = qsssje;
            }

            public String getMec_tel() {
                return mec_tel;
            }

            public void setMec_tel(String mec_tel) {
                this.mec_tel = mec_tel;
            }

            public String getUnload_tel() {
                return unload_tel;
            }

            public void setUnload_tel(String unload_tel) {
                this.unload_tel = unload_tel;
            }

            public String getIf_unload_jg() {
                return if_unload_jg;
            }

            public void setIf_unload_jg(String if_unload_jg) {
                this.if_unload_jg = if_unload_jg;
            }

            public String getZdjgjs_id() {
                return zdjgjs_id;
            }

            public void setZdjgjs_id(String zdjgjs_id) {
                this.zdjgjs_id = zdjgjs_id;
            }

            /**
             * As with the other Object getters, the caller must check the type before using the
             * value.
             */
            public Object getZfyy() {
                return zfyy;
            }

            public void setZfyy(Object zfyy) {
                this.zfyy = zfyy;
            }

            public String getZzzf() {
                return zzzf;
            }

            public void setZzzf(String zzzf) {
                this.zzzf = zzzf;
            }

            public String getZthf() {
                return zthf;
            }

            public void setZthf(String zthf) {
                this.zthf = zthf;
            }

            public String getZdbf() {
                return zdbf;
            }

            public void setZdbf(String zdbf) {
                this.zdbf = zdbf;
            }

            public String getZxcf() {
                return zxcf;
            }

            public void setZxcf(String zxcf) {
                this.zxcf = zxcf;
            }

            public String getZzjf() {
                return zzjf;
            }

            public void setZzjf(String zzjf) {
                this.zzjf = zzjf;
            }

            /**
             * Returns whatever setThf_id stored, which may be null or any type.
             */
            public Object getThf_id() {
                return thf_id;
            }

            public void setThf_id(Object thf_id) {
                this.thf_id = thf_id;
            }

            public String getIf_dbfjs() {
                return if_dbfjs;
            }

            public void setIf_dbfjs(String if_dbfjs) {
                this.if_dbfjs = if_dbfjs;
            }

            public Object getDbfjs_id() {
                return dbfjs_id;
            }

            public void setDbfjs_id(Object dbfjs_id) {
                this.dbfjs_id = dbfjs_id;
            }

            public String getIf_xcfjs() {
                return if_xcfjs;
            }

            public void setIf_xcfjs(String if_xcfjs) {
                this.if_xcfjs = if_xcfjs;
            }

            public String getXcfjs_id() {
                return xcfjs_id;
            }

            public void setXcfjs_id(String xcfjs_id) {
                this.xcfjs_id = xcfjs_id;
            }

            /**
             * Read separately from getFooting; neither value is filled in from the other.
             */
            public String getY_footing() {
                return y_footing;
            }

            public void setY_footing(String y_footing) {
                this.y_footing = y_footing;
            }

            public String getIs_fabu() {
                return is_fabu;
            }

            public void setIs_fabu(String is_fabu) {
                this.is_fabu = is_fabu;
            }

            public String getDzydimage() {
                return dzydimage;
            }

            public void setDzydimage(String dzydimage) {
                this.dzydimage = dzydimage;
            }

            public String getIs_zxjd() {
                return is_zxjd;
            }

            public void setIs_zxjd(String is_zxjd) {
                this.is_zxjd = is_zxjd;
            }

            public String getWay_type() {
                return way_type;
            }

            public void setWay_type(String way_type) {
                this.way_type = way_type;
            }

            /**
             * Returns only what setWay_state_name stored; it is not looked up from way_state, so
             * after setWay_state alone it may be null or stale.
             */
            public String getWay_state_name() {
                return way_state_name;
            }

            public void setWay_state_name(String way_state_name) {
                this.way_state_name = way_state_name;
            }

            /**
             * Independent of way_status in the same way: changing way_status does not update this
             * name.
             */
            public String getWay_status_name() {
                return way_status_name;
            }

            public void setWay_status_name(String way_status_name) {
                this.way_status_name = way_status_name;
            }

            /**
             * Returns the stored name even if way_delivery_type has since been set to something
             * else.
             */
            public String getWay_delivery_type_name() {
                return way_delivery_type_name;
            }

            public void setWay_delivery_type_name(String way_delivery_type_name) {
                this.way_delivery_type_name = way_delivery_type_name;
            }

            /**
             * Not derived from way_transport_type; both must be set by whoever fills the item.
             */
            public String getWay_transport_type_name() {
                return way_transport_type_name;
            }

            public void setWay_transport_type_name(String way_transport_type_name) {
                this.way_transport_type_name = way_transport_type_name;
            }

            /**
             * Not derived from way_freight_type; the two can disagree if only one is updated.
             */
            public String getWay_freight_type_name() {
                return way_freight_type_name;
            }

            public void setWay_freight_type_name(String way_freight_type_name) {
                this.way_freight_type_name = way_freight_type_name;
            }

            /**
             * Returns only the stored name, never a value derived from stairs.
             */
            public String getStairs_name() {
                return stairs_name;
            }

            public void setStairs_name(String stairs_name) {
                this.stairs_name = stairs_name;
            }

            /**
             * The way_delivery_tel accessors sit at the end of the class rather than beside their
             * field near way_delivery, so find accessors by name, not by position, when editing.
             */
            public String getWay_delivery_tel() {
                return way_delivery_tel;
            }

            /**
             * Stores the text as given, with no format check.
             */
            public void setWay_delivery_tel(String way_delivery_tel) {
                this.way_delivery_tel = way_delivery_tel;
            }
        }
    }
}
