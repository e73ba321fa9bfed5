/*
 * Holds one status triple (int code, String msg, String time) around a single DataDTO record, not
 * a list. The record gathers many way_* columns: identifiers, parties, charges, goods measures,
 * state codes and their display names. Every accessor is a plain get or set of one field, so
 * nothing keeps related fields in step. Examples are way_state and way_state_name, way_unload and
 * way_unload_id, and way_current and way_current_id. Unset Strings stay null, and the three ints
 * (user_id, way_ordertime, createtime) stay 0.
 */
package com.example.udaowuliu.bean;

/**
 * code is an int, so an absent value and a real 0 look the same to callers.
 */
public class KaiDanBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData is called. Callers reading record fields must check it first, or
     * getData().getWay_number() throws NullPointerException.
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
     * Returns the stored record reference, so edits through it change this bean for every holder.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One record whose numbers are mostly stored as Strings. Only user_id, way_ordertime and
     * createtime are ints, and each defaults to 0 when unset.
     */
    public static class DataDTO {

        /**
         * user_id is an int while id below is a String, so comparing the two needs a conversion,
         * such as String.valueOf(user_id).equals(id).
         */
        private int user_id;
        private String way_number;
        private int way_ordertime;
        private String way_drawer;
        private String way_receiving;
        private String way_loading;
        private String way_unload;
        /**
         * Stored apart from way_unload. Setting one leaves the other as it was, so a caller
         * changing one must set the other too if they are meant to match.
         */
        private String way_unload_id;
        private String way_network_id;
        private String way_delivery;
        /**
         * The money-like columns from way_freight through way_other_charge are Strings. Adding
         * them as text concatenates, so "5" + "3" gives "53", which means each must be parsed
         * first. Parsing null throws NullPointerException, and parsing an empty string throws
         * NumberFormatException.
         */
        private String way_freight;
        private String way_cod;
        private String way_rebates;
        private String way_transit;
        private String way_dropoff_charge;
        private String way_pickup_charge;
        private String way_unloading_charge;
        private String way_insurance_charge;
        private String way_insurance;
        private String way_other_charge;
        private String way_fhrhyh;
        private String way_consignor;
        private String way_delivery_tel;
        private String way_address;
        private String way_fhrsfz;
        private String way_shrhyh;
        private String way_shr;
        private String way_consignee_tel;
        private String way_shaddress;
        private String way_shrsfzh;
        /**
         * The code field here and way_status_name further down are independent. Setting one never
         * fills in the other.
         */
        private String way_status;
        /**
         * A String id, separate from the int user_id above. The two hold different values and
         * types.
         */
        private String id;
        private String way_delivery_type;
        private String way_transport_type;
        private String way_freight_type;
        /**
         * way_current and way_current_id are set separately and are not kept in step by this
         * class.
         */
        private String way_current;
        private String way_current_id;
        /**
         * way_state has its own display counterpart, way_state_name. Like all pairs here, they can
         * disagree until both are set.
         */
        private String way_state;
        private String way_vehicle_id;

        private String way_article_number;
        private String way_name;
        private String way_num;
        private String way_weight;
        private String way_volume;
        /**
         * way_price is text. Multiplying it by way_num, for example "2.5" and "4" giving 10.0,
         * requires parsing both strings first.
         */
        private String way_price;
        private String way_packing;

        /**
         * is_receipt is a String, not a boolean, so tests must use equals rather than ==, because
         * == compares String references.
         */
        private String is_receipt;
        private String remark;
        /**
         * Width, length and height are text like the other measures and must be parsed before
         * computing anything, such as a volume.
         */
        private String way_wide;
        private String way_long;
        private String way_high;
        private String footing;
        private String zdf;

        private String snshf;
        private String way_cost;//成本
        private String shouhuo_img;
        /**
         * An int like way_ordertime, and stored separately from it. Setting one never changes the
         * other.
         */
        private int createtime;//制单时间


        /**
         * These three sit apart from the other way_* fields in the declaration list. Declaration
         * order does not affect their accessors.
         */
        private String way_mec_id;
        private String way_route_id;
        private String stairs_name;

        /**
         * Each *_name field is a separate String from its code field (way_state, way_status,
         * way_delivery_type, way_transport_type, way_freight_type). Updating a code leaves its
         * name untouched, so both must be set together to stay consistent.
         */
        private String way_state_name;                //运输状态中文
        private String way_status_name;                 //结算状态中文
        private String way_delivery_type_name;   // 送货方式 中文
        private String way_transport_type_name;  //运输方式 中文
        private String way_freight_type_name;    // 货物类型 中文

        public String getZdf() {
            return zdf;
        }

        public void setZdf(String zdf) {
            this.zdf = zdf;
        }

        /**
         * Returns a primitive, so an unset value reads as 0 and never as null.
         */
        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getWay_number() {
            return way_number;
        }

        public void setWay_number(String way_number) {
            this.way_number = way_number;
        }

        /**
         * Returns 0 when unset. The value fits in an int, up to 2147483647.
         */
        public int getWay_ordertime() {
            return way_ordertime;
        }

        public void setWay_ordertime(int way_ordertime) {
            this.way_ordertime = way_ordertime;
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

        public String getWay_unload_id() {
            return way_unload_id;
        }

        public void setWay_unload_id(String way_unload_id) {
            this.way_unload_id = way_unload_id;
        }

        public String getWay_network_id() {
            return way_network_id;
        }

        public void setWay_network_id(String way_network_id) {
            this.way_network_id = way_network_id;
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

        public String getWay_insurance() {
            return way_insurance;
        }

        public void setWay_insurance(String way_insurance) {
            this.way_insurance = way_insurance;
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

        public String getFooting() {
            return footing;
        }

        public void setFooting(String footing) {
            this.footing = footing;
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

        public String getWay_delivery_tel() {
            return way_delivery_tel;
        }

        public void setWay_delivery_tel(String way_delivery_tel) {
            this.way_delivery_tel = way_delivery_tel;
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

        public String getWay_current() {
            return way_current;
        }

        public void setWay_current(String way_current) {
            this.way_current = way_current;
        }

        public String getWay_current_id() {
            return way_current_id;
        }

        public void setWay_current_id(String way_current_id) {
            this.way_current_id = way_current_id;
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

        /**
         * Returns only the stored code. This class never maps it to way_status_name; that field
         * must be set on its own.
         */
        public String getWay_status() {
            return way_status;
        }

        public void setWay_status(String way_status) {
            this.way_status = way_status;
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

        /**
         * Returns the raw text or null. Calling equals on a null result throws
         * NullPointerException, so a constant-first comparison such as "x".equals(getIs_receipt())
         * avoids that.
         */
        public String getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(String is_receipt) {
            this.is_receipt = is_receipt;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSnshf() {
            return snshf;
        }

        public void setSnshf(String snshf) {
            this.snshf = snshf;
        }

        public String getWay_cost() {
            return way_cost;
        }

        public void setWay_cost(String way_cost) {
            this.way_cost = way_cost;
        }

        public String getShouhuo_img() {
            return shouhuo_img;
        }

        public void setShouhuo_img(String shouhuo_img) {
            this.shouhuo_img = shouhuo_img;
        }

        /**
         * Returns the String id unchanged. It is null if never set, even when user_id holds a
         * value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns whatever was last set, independent of the current way_state value.
         */
        public String getWay_state_name() {
            return way_state_name;
        }

        public void setWay_state_name(String way_state_name) {
            this.way_state_name = way_state_name;
        }

        public String getWay_status_name() {
            return way_status_name;
        }

        public void setWay_status_name(String way_status_name) {
            this.way_status_name = way_status_name;
        }

        public String getWay_delivery_type_name() {
            return way_delivery_type_name;
        }

        public void setWay_delivery_type_name(String way_delivery_type_name) {
            this.way_delivery_type_name = way_delivery_type_name;
        }

        public String getWay_transport_type_name() {
            return way_transport_type_name;
        }

        public void setWay_transport_type_name(String way_transport_type_name) {
            this.way_transport_type_name = way_transport_type_name;
        }

        public String getWay_freight_type_name() {
            return way_freight_type_name;
        }

        public void setWay_freight_type_name(String way_freight_type_name) {
            this.way_freight_type_name = way_freight_type_name;
        }

        /**
         * Plain accessor for stairs_name, which has no paired code field in this class.
         */
        public String getStairs_name() {
            return stairs_name;
        }

        public void setStairs_name(String stairs_name) {
            this.stairs_name = stairs_name;
        }

    }
}
