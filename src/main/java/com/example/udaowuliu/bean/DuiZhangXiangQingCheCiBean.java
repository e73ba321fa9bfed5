/*
 * Holds one response whose data field is a list of DataDTO records directly, unlike
 * DuiZhangJieSuanJiLuBean where data is an object that wraps the list. The envelope carries an int
 * code, a msg string, a time string and that list. Each DataDTO is a flat record of 64 fields with
 * one getter and one setter apiece and no logic, so parsing, totals and validation all happen in
 * callers. Every field is a String except createtime, which is int, and tra_remarks and bz_route,
 * which are Object. Values are stored and returned by reference, so a caller that changes a
 * returned list changes the bean.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class DuiZhangXiangQingCheCiBean {

    /**
     * Defaults to 0 when never set, so a missing code and a code of 0 look the same here.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * A List directly, so getData().get(i) reaches a record in one step; it is null until setData
     * is called and may be empty, and get(0) on an empty list throws IndexOutOfBoundsException.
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

    /**
     * Hands back the stored list itself, so changes made through it change this bean.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static, so records can be created without an outer DuiZhangXiangQingCheCiBean instance.
     */
    public static class DataDTO {

        /**
         * Every String field here starts out null and no setter checks format or content, so
         * callers must guard each value they read.
         */
        private String id;
        private String tra_number;
        private String tra_originating;
        private String tra_finally;
        private String tra_licenseplate;
        private String tra_tel;
        private String tra_driver;
        /**
         * The only tra_ field typed as Object; test its runtime type before casting.
         */
        private Object tra_remarks;
        private String tra_state;
        private String tra_route;
        private String tra_route_id;
        private String tra_handler;
        /**
         * Kept as a String while createtime is int, so comparing the two needs one side converted
         * first.
         */
        private String departurtime;
        private String arrivaltime;
        /**
         * A primitive int, so it reads 0 when never set and can never be null.
         */
        private int createtime;
        private String mechanism;
        private String current;
        /**
         * Object like tra_remarks, so the held type is whatever the setter received.
         */
        private Object bz_route;
        private String name;
        private String wlgsname;
        private String hire_vehicle_cost;
        /**
         * Four separate fields rather than an array, so code walking them must call each of the
         * four accessors by name, and a fifth would need a new field and accessor pair.
         */
        private String tjjg1;
        private String tjjg2;
        private String tjjg3;
        private String tjjg4;
        /**
         * This and the other *_id fields, down to dfjgjs_id, are Strings, so compare them with
         * equals, not ==, which only tests reference identity.
         */
        private String cljs_id;
        private String dfcfjs_id;
        private String zcfjs_id;
        private String xcfjs_id;
        private String dzccimage;
        private String jgjs_id;
        private String s_xfysf;
        private String s_dfysf;
        /**
         * fzzcf and dzxcf share names with String fields in
         * DuiZhangJieSuanJiLuBean.DataDTO.DataDT1, but the classes are unrelated types, so values
         * move between them only by explicit getter and setter copies.
         */
        private String fzzcf;
        private String dzxcf;
        /**
         * The five *_num fields are Strings; summing them means parsing each, e.g.,
         * Integer.parseInt("12.0") throws NumberFormatException while Double.parseDouble("12.0")
         * returns 12.0.
         */
        private String ds_num;
        private String yf_num;
        private String js_num;
        private String jl_num;
        private String tj_num;
        /**
         * The way_*_sum fields are Strings that nothing here adds up or checks against total.
         */
        private String way_transit_sum;
        private String way_pickup_charge_sum;
        private String snshf;
        private String way_unloading_charge_sum;
        private String way_insurance_charge_sum;
        private String way_other_charge_sum;
        private String way_cod_sum;
        private String freight;
        /**
         * Distinct from arrivalfreight further down: each has its own accessors, and setting one
         * leaves the other untouched.
         */
        private String arrival_freight;
        private String yj_freight;
        private String hdf_freight;
        private String kk_freight;
        private String thxf_freight;
        private String rebates_sum;
        private String receipt_sum;
        /**
         * Stored as given; nothing here derives it from the charge and freight fields, so it
         * agrees with them only if whoever set them made it so.
         */
        private String total;
        private String cashfreight;
        /**
         * See arrival_freight: a separate field that must be read through getArrivalfreight.
         */
        private String arrivalfreight;
        private String departurestation;
        private String arriveatastation;
        private String sj_userid;
        /**
         * A two-letter String field; like if_cl below, test its value with equals.
         */
        private String lx;
        private String if_cl;
        private String dfjgjs_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTra_number() {
            return tra_number;
        }

        public void setTra_number(String tra_number) {
            this.tra_number = tra_number;
        }

        public String getTra_originating() {
            return tra_originating;
        }

        public void setTra_originating(String tra_originating) {
            this.tra_originating = tra_originating;
        }

        public String getTra_finally() {
            return tra_finally;
        }

        public void setTra_finally(String tra_finally) {
            this.tra_finally = tra_finally;
        }

        public String getTra_licenseplate() {
            return tra_licenseplate;
        }

        public void setTra_licenseplate(String tra_licenseplate) {
            this.tra_licenseplate = tra_licenseplate;
        }

        public String getTra_tel() {
            return tra_tel;
        }

        public void setTra_tel(String tra_tel) {
            this.tra_tel = tra_tel;
        }

        public String getTra_driver() {
            return tra_driver;
        }

        public void setTra_driver(String tra_driver) {
            this.tra_driver = tra_driver;
        }

        public Object getTra_remarks() {
            return tra_remarks;
        }

        public void setTra_remarks(Object tra_remarks) {
            this.tra_remarks = tra_remarks;
        }

        public String getTra_state() {
            return tra_state;
        }

        public void setTra_state(String tra_state) {
            this.tra_state = tra_state;
        }

        public String getTra_route() {
            return tra_route;
        }

        public void setTra_route(String tra_route) {
            this.tra_route = tra_route;
        }

        public String getTra_route_id() {
            return tra_route_id;
        }

        public void setTra_route_id(String tra_route_id) {
            this.tra_route_id = tra_route_id;
        }

        public String getTra_handler() {
            return tra_handler;
        }

        public void setTra_handler(String tra_handler) {
            this.tra_handler = tra_handler;
        }

        public String getDeparturtime() {
            return departurtime;
        }

        public void setDeparturtime(String departurtime) {
            this.departurtime = departurtime;
        }

        public String getArrivaltime() {
            return arrivaltime;
        }

        public void setArrivaltime(String arrivaltime) {
            this.arrivaltime = arrivaltime;
        }

        /**
         * Returns the primitive, so there is no null to check but 0 is ambiguous.
         */
        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getMechanism() {
            return mechanism;
        }

        public void setMechanism(String mechanism) {
            this.mechanism = mechanism;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public Object getBz_route() {
            return bz_route;
        }

        public void setBz_route(Object bz_route) {
            this.bz_route = bz_route;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWlgsname() {
            return wlgsname;
        }

        public void setWlgsname(String wlgsname) {
            this.wlgsname = wlgsname;
        }

        public String getHire_vehicle_cost() {
            return hire_vehicle_cost;
        }

        public void setHire_vehicle_cost(String hire_vehicle_cost) {
            this.hire_vehicle_cost = hire_vehicle_cost;
        }

        public String getTjjg1() {
            return tjjg1;
        }

        public void setTjjg1(String tjjg1) {
            this.tjjg1 = tjjg1;
        }

        public String getTjjg2() {
            return tjjg2;
        }

        public void setTjjg2(String tjjg2) {
            this.tjjg2 = tjjg2;
        }

        public String getTjjg3() {
            return tjjg3;
        }

        public void setTjjg3(String tjjg3) {
            this.tjjg3 = tjjg3;
        }

        public String getTjjg4() {
            return tjjg4;
        }

        public void setTjjg4(String tjjg4) {
            this.tjjg4 = tjjg4;
        }

        public String getCljs_id() {
            return cljs_id;
        }

        public void setCljs_id(String cljs_id) {
            this.cljs_id = cljs_id;
        }

        public String getDfcfjs_id() {
            return dfcfjs_id;
        }

        public void setDfcfjs_id(String dfcfjs_id) {
            this.dfcfjs_id = dfcfjs_id;
        }

        public String getZcfjs_id() {
            return zcfjs_id;
        }

        public void setZcfjs_id(String zcfjs_id) {
            this.zcfjs_id = zcfjs_id;
        }

        public String getXcfjs_id() {
            return xcfjs_id;
        }

        public void setXcfjs_id(String xcfjs_id) {
            this.xcfjs_id = xcfjs_id;
        }

        public String getDzccimage() {
            return dzccimage;
        }

        public void setDzccimage(String dzccimage) {
            this.dzccimage = dzccimage;
        }

        public String getJgjs_id() {
            return jgjs_id;
        }

        public void setJgjs_id(String jgjs_id) {
            this.jgjs_id = jgjs_id;
        }

        public String getS_xfysf() {
            return s_xfysf;
        }

        public void setS_xfysf(String s_xfysf) {
            this.s_xfysf = s_xfysf;
        }

        public String getS_dfysf() {
            return s_dfysf;
        }

        public void setS_dfysf(String s_dfysf) {
            this.s_dfysf = s_dfysf;
        }

        public String getFzzcf() {
            return fzzcf;
        }

        public void setFzzcf(String fzzcf) {
            this.fzzcf = fzzcf;
        }

        public String getDzxcf() {
            return dzxcf;
        }

        public void setDzxcf(String dzxcf) {
            this.dzxcf = dzxcf;
        }

        public String getDs_num() {
            return ds_num;
        }

        public void setDs_num(String ds_num) {
            this.ds_num = ds_num;
        }

        public String getYf_num() {
            return yf_num;
        }

        public void setYf_num(String yf_num) {
            this.yf_num = yf_num;
        }

        public String getJs_num() {
            return js_num;
        }

        public void setJs_num(String js_num) {
            this.js_num = js_num;
        }

        public String getJl_num() {
            return jl_num;
        }

        public void setJl_num(String jl_num) {
            this.jl_num = jl_num;
        }

        public String getTj_num() {
            return tj_num;
        }

        public void setTj_num(String tj_num) {
            this.tj_num = tj_num;
        }

        public String getWay_transit_sum() {
            return way_transit_sum;
        }

        public void setWay_transit_sum(String way_transit_sum) {
            this.way_transit_sum = way_transit_sum;
        }

        public String getWay_pickup_charge_sum() {
            return way_pickup_charge_sum;
        }

        public void setWay_pickup_charge_sum(String way_pickup_charge_sum) {
            this.way_pickup_charge_sum = way_pickup_charge_sum;
        }

        public String getSnshf() {
            return snshf;
        }

        public void setSnshf(String snshf) {
            this.snshf = snshf;
        }

        public String getWay_unloading_charge_sum() {
            return way_unloading_charge_sum;
        }

        public void setWay_unloading_charge_sum(String way_unloading_charge_sum) {
            this.way_unloading_charge_sum = way_unloading_charge_sum;
        }

        public String getWay_insurance_charge_sum() {
            return way_insurance_charge_sum;
        }

        public void setWay_insurance_charge_sum(String way_insurance_charge_sum) {
            this.way_insurance_charge_sum = way_insurance_charge_sum;
        }

        public String getWay_other_charge_sum() {
            return way_other_charge_sum;
        }

        public void setWay_other_charge_sum(String way_other_charge_sum) {
            this.way_other_charge_sum = way_other_charge_sum;
        }

        public String getWay_cod_sum() {
            return way_cod_sum;
        }

        public void setWay_cod_sum(String way_cod_sum) {
            this.way_cod_sum = way_cod_sum;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getArrival_freight() {
            return arrival_freight;
        }

        public void setArrival_freight(String arrival_freight) {
            this.arrival_freight = arrival_freight;
        }

        public String getYj_freight() {
            return yj_freight;
        }

        public void setYj_freight(String yj_freight) {
            this.yj_freight = yj_freight;
        }

        public String getHdf_freight() {
            return hdf_freight;
        }

        public void setHdf_freight(String hdf_freight) {
            this.hdf_freight = hdf_freight;
        }

        public String getKk_freight() {
            return kk_freight;
        }

        public void setKk_freight(String kk_freight) {
            this.kk_freight = kk_freight;
        }

        public String getThxf_freight() {
            return thxf_freight;
        }

        public void setThxf_freight(String thxf_freight) {
            this.thxf_freight = thxf_freight;
        }

        public String getRebates_sum() {
            return rebates_sum;
        }

        public void setRebates_sum(String rebates_sum) {
            this.rebates_sum = rebates_sum;
        }

        public String getReceipt_sum() {
            return receipt_sum;
        }

        public void setReceipt_sum(String receipt_sum) {
            this.receipt_sum = receipt_sum;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCashfreight() {
            return cashfreight;
        }

        public void setCashfreight(String cashfreight) {
            this.cashfreight = cashfreight;
        }

        public String getArrivalfreight() {
            return arrivalfreight;
        }

        public void setArrivalfreight(String arrivalfreight) {
            this.arrivalfreight = arrivalfreight;
        }

        public String getDeparturestation() {
            return departurestation;
        }

        public void setDeparturestation(String departurestation) {
            this.departurestation = departurestation;
        }

        public String getArriveatastation() {
            return arriveatastation;
        }

        public void setArriveatastation(String arriveatastation) {
            this.arriveatastation = arriveatastation;
        }

        public String getSj_userid() {
            return sj_userid;
        }

        public void setSj_userid(String sj_userid) {
            this.sj_userid = sj_userid;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        /**
         * Returns a String, so test it with equals; a null here makes if_cl.equals(x) throw
         * NullPointerException, while a literal-first equals call does not.
         */
        public String getIf_cl() {
            return if_cl;
        }

        public void setIf_cl(String if_cl) {
            this.if_cl = if_cl;
        }

        public String getDfjgjs_id() {
            return dfjgjs_id;
        }

        /**
         * Like every setter in this class it stores the argument as is, including null, with no
         * check.
         */
        public void setDfjgjs_id(String dfjgjs_id) {
            this.dfjgjs_id = dfjgjs_id;
        }
    }
}
