/*
 * Holds one parsed response as plain mutable objects: an outer envelope with an int code, a
 * message and a time string wraps a DataDTO, which pairs a count string with a list of DataDT1
 * rows. Data moves only through setters and getters, and no method validates, converts or derives
 * anything. Every reference field stays null and code stays 0 until set. Each DataDT1 row keeps
 * all of its values, including amounts, as Strings, so callers parse them before any arithmetic.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class PaiSongLieBiaoBean {

    /**
     * code is the only primitive in the envelope, so an unset value reads as 0 rather than null; a
     * sent 0 and a missing one look the same here.
     */
    private int code;
    private String msg;
    /**
     * Kept as raw text with no parsing; any date or number handling belongs to the caller.
     */
    private String time;
    /**
     * Stays null until setData runs, so a chained call such as getData().getData() on an envelope
     * whose data was never filled throws NullPointerException.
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
     * Static nested, so it needs no outer instance. It shares its simple name with
     * PeiSongCheCiBean.DataDTO but is a separate type, and the two cannot be assigned to each
     * other.
     */
    public static class DataDTO {

        /**
         * count is a String set independently of the list; nothing here keeps it equal to
         * data.size(), and it must be parsed before numeric use.
         */
        private String count;
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getData; a null argument makes getData return null.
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
         * Every field is a String defaulting to null, and each accessor reads or replaces exactly
         * one field with no cross-field checks.
         */
        public static class DataDT1 {

            private String id;
            private String car_number;
            private String tel;
            private String share_type;
            private String deliverer;
            private String state;
            private String peer_number;
            /**
             * into_amount and out_amount are text, so arithmetic on them needs parsing first; an
             * empty or non-numeric value makes Double.parseDouble throw NumberFormatException, and
             * null makes it throw NullPointerException.
             */
            private String into_amount;
            private String out_amount;
            private String mec_id;
            private String thlxr_id;
            private String ps_id;
            private String ps_number;
            private String vehicle_fee;
            private String zxhf;
            private String ps;
            private String js;
            private String ccf;
            private String dshk;
            private String slf;
            private String yj;
            private String psf;
            private String dfyf;
            private String zt;

            /**
             * Accessor names copy the field names, underscores included (getCar_number,
             * getPs_number), so anything matching bean properties by name sees exactly these
             * spellings.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getShare_type() {
                return share_type;
            }

            public void setShare_type(String share_type) {
                this.share_type = share_type;
            }

            public String getDeliverer() {
                return deliverer;
            }

            public void setDeliverer(String deliverer) {
                this.deliverer = deliverer;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public String getThlxr_id() {
                return thlxr_id;
            }

            public void setThlxr_id(String thlxr_id) {
                this.thlxr_id = thlxr_id;
            }

            public String getPs_id() {
                return ps_id;
            }

            public void setPs_id(String ps_id) {
                this.ps_id = ps_id;
            }

            public String getPs_number() {
                return ps_number;
            }

            public void setPs_number(String ps_number) {
                this.ps_number = ps_number;
            }

            public String getVehicle_fee() {
                return vehicle_fee;
            }

            public void setVehicle_fee(String vehicle_fee) {
                this.vehicle_fee = vehicle_fee;
            }

            public String getZxhf() {
                return zxhf;
            }

            public void setZxhf(String zxhf) {
                this.zxhf = zxhf;
            }

            public String getPs() {
                return ps;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getCcf() {
                return ccf;
            }

            public void setCcf(String ccf) {
                this.ccf = ccf;
            }

            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            public String getSlf() {
                return slf;
            }

            public void setSlf(String slf) {
                this.slf = slf;
            }

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public String getPsf() {
                return psf;
            }

            public void setPsf(String psf) {
                this.psf = psf;
            }

            public String getDfyf() {
                return dfyf;
            }

            public void setDfyf(String dfyf) {
                this.dfyf = dfyf;
            }

            public String getZt() {
                return zt;
            }

            /**
             * Last setter of the row; like the others it overwrites the field without checking, so
             * passing null clears it.
             */
            public void setZt(String zt) {
                this.zt = zt;
            }
        }
    }
}
