/*
 * Holds a three-level data graph that can be saved and restored with Java serialization. The outer
 * record has an int code, a message string, a time string and one DataDTO. The DataDTO wraps a
 * List of DataDT1 rows, and each row has its own String and int fields plus one nested WaybillDTO.
 * Every class only stores and returns values through plain getters and setters, with no parsing,
 * validation, defaults or copying. A reader reaches a row with chained calls such as
 * getData().getData().get(i).getWaybill() and must expect null at every step.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the graph. This class and each nested class implement Serializable but declare no
 * serialVersionUID, so the JVM computes one from the class shape. Adding, removing or retyping any
 * field therefore makes instances serialized before the change fail to deserialize after it. All
 * four levels implement Serializable; if one did not, writing the outer object would throw
 * NotSerializableException.
 */
public class YunDanShenHeListBean implements Serializable {
    /**
     * As a primitive int, code reads as 0 when never set, and a caller can't tell that apart from
     * an explicit 0; it is never null.
     */
    private int code;
    /**
     * msg starts as null and stays null unless a setter or some other field-filling step assigns
     * it, so callers must check it before calling String methods.
     */
    private String msg;
    /**
     * time is kept as text, unlike the int time fields deeper in the graph. A caller that compares
     * or sorts by it has to parse it first, and the bean checks no format.
     */
    private String time;
    /**
     * This is a single wrapper object, not the list itself. The rows sit one level further down in
     * DataDTO's own data field, so two getData() calls are needed to reach them.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int, negative included, with no range check.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the given reference as is; null and empty text are both accepted and come back
     * unchanged from getMsg.
     */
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
     * Returns null if setData was never called. A chain such as getData().getData().size() then
     * throws NullPointerException at the second call, so callers must check each level.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, so later changes made to that DataDTO through another
     * reference show up here too. Passing null clears it.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }


    /**
     * Middle level, holding only the row list. Because it is static, it can be created on its own
     * as new YunDanShenHeListBean.DataDTO() without an outer instance.
     */
    public static class DataDTO implements Serializable{

        /**
         * Declared as the List interface, which is not itself Serializable. Serializing this
         * object succeeds only if the runtime list (an ArrayList, for example) and every element
         * in it are serializable; otherwise NotSerializableException is thrown.
         */
        private List<DataDT1> data;

        /**
         * Returns the list object held in the field, not a copy, so adding or removing rows
         * through the result changes this DataDTO. The result is null if never set, while an empty
         * list means zero rows. For example, after setData of a one-element list, getData().size()
         * is 1 and get(1) throws IndexOutOfBoundsException.
         */
        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Keeps the caller's list by reference, so if the caller later changes its own list, this
         * one changes too.
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One row of the list: many String fields, four int fields and a nested WaybillDTO. Many
         * fields share a stem across several members: a y-prefixed and x-prefixed pair, a
         * cj-prefixed field and, for some stems, an _id field. The class stores each member on its
         * own and never keeps any group in step.
         */
        public static class DataDT1 implements Serializable{

            /**
             * This id and WaybillDTO.id are separate fields; setting one leaves the other as it
             * was.
             */
            private String id;
            /**
             * way_id and way_number sit beside the nested waybill, which has its own id and
             * way_number. Nothing in these classes checks that they match, so a row can hold
             * values that disagree with its waybill.
             */
            private String way_id;
            private String way_number;
            private String opt_id;
            private String opt_name;
            private String opt_mec_id;
            /**
             * status is text, so comparisons must use equals rather than ==. The class imposes no
             * set of allowed values.
             */
            private String status;
            private String check_mec_id;
            private String check_id;
            private String check_name;
            /**
             * check_time and createtime are primitive ints, so an absent value reads as 0. Adding
             * 1 to 2147483647 here wraps to -2147483648.
             */
            private int check_time;
            private int createtime;
            private String opt_mec_name;
            private String check_mec_name;

            /**
             * Nested object that stays null until set; any code reading waybill fields must check
             * it first.
             */
            private WaybillDTO waybill;
            /**
             * sf, dd and wd each have an _id companion stored separately. Setting the text field
             * leaves its _id untouched, so a caller changing one has to set the other as well.
             */
            private String sf;
            private String sf_id;
            private String dd;
            private String dd_id;
            private String wd;
            private String wd_id;
            private String fhr;
            /**
             * fhr_tel and shr_tel are plain Strings with no format check; whatever text is set
             * comes back as is, including empty text.
             */
            private String fhr_tel;
            private String shr;
            private String shr_tel;
            /**
             * From here to xdshk the fields run in ten y/x pairs with a shared stem: kdyf, zyf,
             * hkf, zzf, thf, dbf, xcf, wzf, shf and dshk. All are Strings, so a caller doing
             * arithmetic must parse them, and the setters accept empty or non-numeric text.
             */
            private String ykdyf;
            private String xkdyf;
            private String yzyf;
            private String xzyf;
            private String yhkf;
            private String xhkf;
            private String yzzf;
            private String xzzf;
            private String ythf;
            private String xthf;
            private String ydbf;
            private String xdbf;
            private String yxcf;
            private String xxcf;
            private String ywzf;
            private String xwzf;
            private String yshf;
            private String xshf;
            private String ydshk;
            private String xdshk;
            /**
             * cj stands alone, without the y/x pairing or _id companion the neighbouring stems
             * have.
             */
            private String cj;
            private String jgjs_id;
            private String ydsfjs;
            private String yy;
            /**
             * cjkdyf through cjzyf reuse the ten stems of the y/x pairs above, one cj field per
             * stem. They are independent fields, and nothing in this class derives them from the
             * pairs or the pairs from them.
             */
            private String cjkdyf;
            private String cjhkf;
            private String cjzzf;
            private String cjthf;
            private String cjdbf;
            private String cjxcf;
            private String cjwzf;
            private String cjshf;
            private String cjdshk;
            private String cjzyf;
            /**
             * Another primitive int: 0 when absent, with the same wraparound above 2147483647 as
             * the other int fields.
             */
            private int kd_time;
            /**
             * way_freight_type appears here, again as yway_freight_type further down, and again
             * inside WaybillDTO. The three are stored separately with no syncing.
             */
            private String way_freight_type;
            /**
             * Only seven of the ten cj stems have an _id companion: kdyf, hkf, zyf, zzf, thf, dbf
             * and xcf; cjwzf, cjshf and cjdshk have none. Code that pairs each cj field with its
             * id must handle those three without one.
             */
            private String cjkdyf_id;
            private String cjhkf_id;
            private String cjzyf_id;
            private String cjzzf_id;
            private String cjthf_id;
            private String cjdbf_id;
            private String cjxcf_id;
            private String yway_freight_type;
            /**
             * yc_state lives on the row, while WaybillDTO holds yc_state_name but no yc_state. The
             * two sit in different objects and nothing links them.
             */
            private String yc_state;

            /**
             * Each accessor from here on returns or replaces its field as is, with no conversion,
             * trimming or null check, and a getter on an unset String returns null.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWay_id() {
                return way_id;
            }

            public void setWay_id(String way_id) {
                this.way_id = way_id;
            }

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getOpt_id() {
                return opt_id;
            }

            public void setOpt_id(String opt_id) {
                this.opt_id = opt_id;
            }

            public String getOpt_name() {
                return opt_name;
            }

            public void setOpt_name(String opt_name) {
                this.opt_name = opt_name;
            }

            public String getOpt_mec_id() {
                return opt_mec_id;
            }

            public void setOpt_mec_id(String opt_mec_id) {
                this.opt_mec_id = opt_mec_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCheck_mec_id() {
                return check_mec_id;
            }

            public void setCheck_mec_id(String check_mec_id) {
                this.check_mec_id = check_mec_id;
            }

            public String getCheck_id() {
                return check_id;
            }

            public void setCheck_id(String check_id) {
                this.check_id = check_id;
            }

            public String getCheck_name() {
                return check_name;
            }

            public void setCheck_name(String check_name) {
                this.check_name = check_name;
            }

            public int getCheck_time() {
                return check_time;
            }

            public void setCheck_time(int check_time) {
                this.check_time = check_time;
            }

            /**
             * Reads the row's own createtime; the waybill's getCreatetime reads a different field,
             * and the two may differ.
             */
            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getOpt_mec_name() {
                return opt_mec_name;
            }

            public void setOpt_mec_name(String opt_mec_name) {
                this.opt_mec_name = opt_mec_name;
            }

            public String getCheck_mec_name() {
                return check_mec_name;
            }

            public void setCheck_mec_name(String check_mec_name) {
                this.check_mec_name = check_mec_name;
            }

            /**
             * Returns the held WaybillDTO itself, so setters called on the result change this
             * row's waybill directly.
             */
            public WaybillDTO getWaybill() {
                return waybill;
            }

            /**
             * Replaces the reference without changing the previous WaybillDTO, if there was one;
             * passing null detaches the waybill from this row.
             */
            public void setWaybill(WaybillDTO waybill) {
                this.waybill = waybill;
            }

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            public String getSf_id() {
                return sf_id;
            }

            /**
             * Changes only sf_id; sf keeps whatever text it had.
             */
            public void setSf_id(String sf_id) {
                this.sf_id = sf_id;
            }

            public String getDd() {
                return dd;
            }

            public void setDd(String dd) {
                this.dd = dd;
            }

            public String getDd_id() {
                return dd_id;
            }

            /**
             * Changes only dd_id; dd is not updated to match.
             */
            public void setDd_id(String dd_id) {
                this.dd_id = dd_id;
            }

            public String getWd() {
                return wd;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public String getWd_id() {
                return wd_id;
            }

            /**
             * Changes only wd_id; wd is left as it was.
             */
            public void setWd_id(String wd_id) {
                this.wd_id = wd_id;
            }

            public String getFhr() {
                return fhr;
            }

            public void setFhr(String fhr) {
                this.fhr = fhr;
            }

            public String getFhr_tel() {
                return fhr_tel;
            }

            public void setFhr_tel(String fhr_tel) {
                this.fhr_tel = fhr_tel;
            }

            public String getShr() {
                return shr;
            }

            public void setShr(String shr) {
                this.shr = shr;
            }

            public String getShr_tel() {
                return shr_tel;
            }

            public void setShr_tel(String shr_tel) {
                this.shr_tel = shr_tel;
            }

            public String getYkdyf() {
                return ykdyf;
            }

            /**
             * Sets only the y member of the kdyf pair; xkdyf and cjkdyf keep their values.
             */
            public void setYkdyf(String ykdyf) {
                this.ykdyf = ykdyf;
            }

            public String getXkdyf() {
                return xkdyf;
            }

            /**
             * Sets only the x member of the kdyf pair, with no link to ykdyf.
             */
            public void setXkdyf(String xkdyf) {
                this.xkdyf = xkdyf;
            }

            public String getYzyf() {
                return yzyf;
            }

            public void setYzyf(String yzyf) {
                this.yzyf = yzyf;
            }

            public String getXzyf() {
                return xzyf;
            }

            public void setXzyf(String xzyf) {
                this.xzyf = xzyf;
            }

            public String getYhkf() {
                return yhkf;
            }

            public void setYhkf(String yhkf) {
                this.yhkf = yhkf;
            }

            public String getXhkf() {
                return xhkf;
            }

            public void setXhkf(String xhkf) {
                this.xhkf = xhkf;
            }

            public String getYzzf() {
                return yzzf;
            }

            public void setYzzf(String yzzf) {
                this.yzzf = yzzf;
            }

            public String getXzzf() {
                return xzzf;
            }

            public void setXzzf(String xzzf) {
                this.xzzf = xzzf;
            }

            public String getYthf() {
                return ythf;
            }

            public void setYthf(String ythf) {
                this.ythf = ythf;
            }

            public String getXthf() {
                return xthf;
            }

            public void setXthf(String xthf) {
                this.xthf = xthf;
            }

            public String getYdbf() {
                return ydbf;
            }

            public void setYdbf(String ydbf) {
                this.ydbf = ydbf;
            }

            public String getXdbf() {
                return xdbf;
            }

            public void setXdbf(String xdbf) {
                this.xdbf = xdbf;
            }

            public String getYxcf() {
                return yxcf;
            }

            public void setYxcf(String yxcf) {
                this.yxcf = yxcf;
            }

            public String getXxcf() {
                return xxcf;
            }

            public void setXxcf(String xxcf) {
                this.xxcf = xxcf;
            }

            public String getYwzf() {
                return ywzf;
            }

            public void setYwzf(String ywzf) {
                this.ywzf = ywzf;
            }

            public String getXwzf() {
                return xwzf;
            }

            public void setXwzf(String xwzf) {
                this.xwzf = xwzf;
            }

            public String getYshf() {
                return yshf;
            }

            public void setYshf(String yshf) {
                this.yshf = yshf;
            }

            public String getXshf() {
                return xshf;
            }

            public void setXshf(String xshf) {
                this.xshf = xshf;
            }

            public String getYdshk() {
                return ydshk;
            }

            public void setYdshk(String ydshk) {
                this.ydshk = ydshk;
            }

            public String getXdshk() {
                return xdshk;
            }

            public void setXdshk(String xdshk) {
                this.xdshk = xdshk;
            }

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }

            public String getJgjs_id() {
                return jgjs_id;
            }

            public void setJgjs_id(String jgjs_id) {
                this.jgjs_id = jgjs_id;
            }

            public String getYdsfjs() {
                return ydsfjs;
            }

            public void setYdsfjs(String ydsfjs) {
                this.ydsfjs = ydsfjs;
            }

            public String getYy() {
                return yy;
            }

            public void setYy(String yy) {
                this.yy = yy;
            }

            public String getCjkdyf() {
                return cjkdyf;
            }

            /**
             * Writes cjkdyf alone; cjkdyf_id must be set with its own setter.
             */
            public void setCjkdyf(String cjkdyf) {
                this.cjkdyf = cjkdyf;
            }

            public String getCjhkf() {
                return cjhkf;
            }

            public void setCjhkf(String cjhkf) {
                this.cjhkf = cjhkf;
            }

            public String getCjzzf() {
                return cjzzf;
            }

            public void setCjzzf(String cjzzf) {
                this.cjzzf = cjzzf;
            }

            public String getCjthf() {
                return cjthf;
            }

            public void setCjthf(String cjthf) {
                this.cjthf = cjthf;
            }

            public String getCjdbf() {
                return cjdbf;
            }

            public void setCjdbf(String cjdbf) {
                this.cjdbf = cjdbf;
            }

            public String getCjxcf() {
                return cjxcf;
            }

            public void setCjxcf(String cjxcf) {
                this.cjxcf = cjxcf;
            }

            /**
             * cjwzf has no _id setter, unlike most cj fields.
             */
            public String getCjwzf() {
                return cjwzf;
            }

            public void setCjwzf(String cjwzf) {
                this.cjwzf = cjwzf;
            }

            public String getCjshf() {
                return cjshf;
            }

            public void setCjshf(String cjshf) {
                this.cjshf = cjshf;
            }

            /**
             * cjdshk also lacks an _id companion.
             */
            public String getCjdshk() {
                return cjdshk;
            }

            public void setCjdshk(String cjdshk) {
                this.cjdshk = cjdshk;
            }

            public String getCjzyf() {
                return cjzyf;
            }

            public void setCjzyf(String cjzyf) {
                this.cjzyf = cjzyf;
            }

            /**
             * Returns 0 for a row whose kd_time was never set.
             */
            public int getKd_time() {
                return kd_time;
            }

            public void setKd_time(int kd_time) {
                this.kd_time = kd_time;
            }

            /**
             * Reads only this row's copy; the waybill's own way_freight_type and this row's
             * yway_freight_type may hold other values.
             */
            public String getWay_freight_type() {
                return way_freight_type;
            }

            public void setWay_freight_type(String way_freight_type) {
                this.way_freight_type = way_freight_type;
            }

            public String getCjkdyf_id() {
                return cjkdyf_id;
            }

            public void setCjkdyf_id(String cjkdyf_id) {
                this.cjkdyf_id = cjkdyf_id;
            }

            public String getCjhkf_id() {
                return cjhkf_id;
            }

            public void setCjhkf_id(String cjhkf_id) {
                this.cjhkf_id = cjhkf_id;
            }

            public String getCjzyf_id() {
                return cjzyf_id;
            }

            public void setCjzyf_id(String cjzyf_id) {
                this.cjzyf_id = cjzyf_id;
            }

            public String getCjzzf_id() {
                return cjzzf_id;
            }

            public void setCjzzf_id(String cjzzf_id) {
                this.cjzzf_id = cjzzf_id;
            }

            public String getCjthf_id() {
                return cjthf_id;
            }

            public void setCjthf_id(String cjthf_id) {
                this.cjthf_id = cjthf_id;
            }

            public String getCjdbf_id() {
                return cjdbf_id;
            }

            public void setCjdbf_id(String cjdbf_id) {
                this.cjdbf_id = cjdbf_id;
            }

            public String getCjxcf_id() {
                return cjxcf_id;
            }

            public void setCjxcf_id(String cjxcf_id) {
                this.cjxcf_id = cjxcf_id;
            }

            /**
             * Returns the y-prefixed copy, which setWay_freight_type never touches.
             */
            public String getYway_freight_type() {
                return yway_freight_type;
            }

            public void setYway_freight_type(String yway_freight_type) {
                this.yway_freight_type = yway_freight_type;
            }

            public String getYc_state() {
                return yc_state;
            }

            /**
             * Stores yc_state without updating yc_state_name in the waybill.
             */
            public void setYc_state(String yc_state) {
                this.yc_state = yc_state;
            }

            /**
             * Innermost level, one per row: mostly String fields plus two ints and one Object. It
             * is also static, so it can be built alone as new
             * YunDanShenHeListBean.DataDTO.DataDT1.WaybillDTO().
             */
            public static class WaybillDTO implements Serializable{

                private String id;
                private String way_drawer;
                private String way_mec_id;
                /**
                 * This has the same name as the row's own way_number. Reading it from the row or
                 * from the waybill may give different text if the two were set differently.
                 */
                private String way_number;
                private String way_receiving;
                private String way_loading;
                private String way_unload;
                private String way_unload_id;
                private String way_network_id;
                private String way_delivery;
                private String way_route_id;
                private String route_name;
                private String way_article_number;
                /**
                 * From way_freight to way_other_charge all values are Strings. Any total must be
                 * computed by the caller after parsing, because the bean adds nothing up.
                 */
                private String way_freight;
                private String way_rebates;
                private String way_cod;
                private String snshf;
                private String way_transit;
                private String way_dropoff_charge;
                private String way_pickup_charge;
                private String way_unloading_charge;
                private String way_insurance_charge;
                private String way_insurance;
                private String way_other_charge;
                /**
                 * hetong/hetong2 and yhkh/yhkh2 are separate fields; setting the first of a pair
                 * leaves the numbered one as it was.
                 */
                private String hetong;
                private String hetong2;
                private String yhkh;
                private String yhkh2;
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
                 * way_long, way_wide, way_high, way_num, way_weight and way_volume are all
                 * Strings. Nothing here computes any of them from the others, so each holds
                 * whatever was last set.
                 */
                private String way_long;
                private String way_wide;
                private String way_high;
                private String way_name;
                private String way_num;
                private String way_weight;
                private String way_volume;
                private String way_price;
                private String footing;
                private String remark;
                private String way_packing;
                private String is_receipt;
                /**
                 * way_status, way_state, way_delivery_type, way_transport_type and
                 * way_freight_type each have a _name field further down. Each half is set on its
                 * own, so a new code can sit beside an old name unless the caller sets both.
                 */
                private String way_status;
                private String way_state;
                private String way_current;
                private String way_current_id;
                private String num;
                private String way_delivery_type;
                private String way_transport_type;
                private String way_freight_type;
                /**
                 * way_ordertime and createtime are the waybill's two ints; both read 0 when
                 * absent.
                 */
                private int way_ordertime;
                private String way_vehicle_id;
                private String zdf;
                private String way_state_name;
                private String way_status_name;
                private String way_delivery_type_name;
                private String way_transport_type_name;
                private String way_freight_type_name;
                private String stairs_name;
                private String yc_state_name;
                private String zzzf;
                private String zthf;
                private String zdbf;
                private String zxcf;
                private String zzjf;
                private int createtime;
                /**
                 * Typed as Object, so any value can be set, and a caller must check the runtime
                 * type before casting. Serializing the waybill succeeds only if the value held
                 * here is null or itself Serializable.
                 */
                private Object bjbl;

                /**
                 * Returns the raw Object. A caller expecting a String must test instanceof String
                 * first, or the cast throws ClassCastException.
                 */
                public Object getBjbl() {
                    return bjbl;
                }

                /**
                 * Accepts any reference, including one that is not Serializable, which would only
                 * fail later when the graph is serialized.
                 */
                public void setBjbl(Object bjbl) {
                    this.bjbl = bjbl;
                }

                /**
                 * These accessors come before the rest and out of field order; their position has
                 * no effect on behaviour.
                 */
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
                 * Belongs to the waybill; the row's getCreatetime reads a different field.
                 */
                public int getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(int createtime) {
                    this.createtime = createtime;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getWay_drawer() {
                    return way_drawer;
                }

                public void setWay_drawer(String way_drawer) {
                    this.way_drawer = way_drawer;
                }

                public String getWay_mec_id() {
                    return way_mec_id;
                }

                public void setWay_mec_id(String way_mec_id) {
                    this.way_mec_id = way_mec_id;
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

                public String getWay_route_id() {
                    return way_route_id;
                }

                public void setWay_route_id(String way_route_id) {
                    this.way_route_id = way_route_id;
                }

                /**
                 * Returns the waybill's way_number only; the row's getWay_number is a separate
                 * value.
                 */
                public String getWay_number() {
                    return way_number;
                }

                public void setWay_number(String way_number) {
                    this.way_number = way_number;
                }

                public String getRoute_name() {
                    return route_name;
                }

                public void setRoute_name(String route_name) {
                    this.route_name = route_name;
                }

                public String getWay_article_number() {
                    return way_article_number;
                }

                public void setWay_article_number(String way_article_number) {
                    this.way_article_number = way_article_number;
                }

                public String getWay_freight() {
                    return way_freight;
                }

                public void setWay_freight(String way_freight) {
                    this.way_freight = way_freight;
                }

                public String getWay_rebates() {
                    return way_rebates;
                }

                public void setWay_rebates(String way_rebates) {
                    this.way_rebates = way_rebates;
                }

                public String getWay_cod() {
                    return way_cod;
                }

                public void setWay_cod(String way_cod) {
                    this.way_cod = way_cod;
                }

                public String getSnshf() {
                    return snshf;
                }

                public void setSnshf(String snshf) {
                    this.snshf = snshf;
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

                public String getHetong() {
                    return hetong;
                }

                public void setHetong(String hetong) {
                    this.hetong = hetong;
                }

                public String getHetong2() {
                    return hetong2;
                }

                public void setHetong2(String hetong2) {
                    this.hetong2 = hetong2;
                }

                public String getYhkh() {
                    return yhkh;
                }

                public void setYhkh(String yhkh) {
                    this.yhkh = yhkh;
                }

                public String getYhkh2() {
                    return yhkh2;
                }

                public void setYhkh2(String yhkh2) {
                    this.yhkh2 = yhkh2;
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

                public String getFooting() {
                    return footing;
                }

                public void setFooting(String footing) {
                    this.footing = footing;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getWay_packing() {
                    return way_packing;
                }

                public void setWay_packing(String way_packing) {
                    this.way_packing = way_packing;
                }

                public String getIs_receipt() {
                    return is_receipt;
                }

                public void setIs_receipt(String is_receipt) {
                    this.is_receipt = is_receipt;
                }

                /**
                 * Returns the stored status text, which is not checked against way_status_name.
                 */
                public String getWay_status() {
                    return way_status;
                }

                public void setWay_status(String way_status) {
                    this.way_status = way_status;
                }

                public String getWay_state() {
                    return way_state;
                }

                /**
                 * Sets way_state without touching way_state_name.
                 */
                public void setWay_state(String way_state) {
                    this.way_state = way_state;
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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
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

                /**
                 * Reads the waybill's copy, separate from both freight-type fields on the row.
                 */
                public String getWay_freight_type() {
                    return way_freight_type;
                }

                public void setWay_freight_type(String way_freight_type) {
                    this.way_freight_type = way_freight_type;
                }

                /**
                 * Returns 0 when way_ordertime was never set.
                 */
                public int getWay_ordertime() {
                    return way_ordertime;
                }

                public void setWay_ordertime(int way_ordertime) {
                    this.way_ordertime = way_ordertime;
                }

                public String getWay_vehicle_id() {
                    return way_vehicle_id;
                }

                public void setWay_vehicle_id(String way_vehicle_id) {
                    this.way_vehicle_id = way_vehicle_id;
                }

                public String getZdf() {
                    return zdf;
                }

                public void setZdf(String zdf) {
                    this.zdf = zdf;
                }

                /**
                 * Returns only the stored name; it is not looked up from way_state.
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

                /**
                 * Stored text only; not derived from way_freight_type.
                 */
                public String getWay_freight_type_name() {
                    return way_freight_type_name;
                }

                public void setWay_freight_type_name(String way_freight_type_name) {
                    this.way_freight_type_name = way_freight_type_name;
                }

                public String getStairs_name() {
                    return stairs_name;
                }

                public void setStairs_name(String stairs_name) {
                    this.stairs_name = stairs_name;
                }

                /**
                 * Stored text only; not derived from the row's yc_state.
                 */
                public String getYc_state_name() {
                    return yc_state_name;
                }

                public void setYc_state_name(String yc_state_name) {
                    this.yc_state_name = yc_state_name;
                }
            }
        }
    }
}
