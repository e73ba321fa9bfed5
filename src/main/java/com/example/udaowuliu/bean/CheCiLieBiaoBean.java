/*
 * Models a nested record set: an outer object carrying an int code, a text msg and time, and a
 * DataDTO whose own data field is a list of DataDT1 rows. Every class here is a plain holder with
 * no declared constructor, so each reference field starts as null and each int field as 0, and
 * they change only through their setters. Reading a row means walking getData().getData() and then
 * indexing the list, with a null check at each step, because nothing fills these fields unless a
 * caller sets them. Setters keep the references they are given, so a list or row shared with a
 * caller stays shared.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class CheCiLieBiaoBean {

    /**
     * Stays 0 until setCode is called, so a value that was never set and an explicit 0 cannot be
     * told apart from this field alone.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until set; getData() then returns null, and chaining getData().getData() on that result
     * throws a NullPointerException.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * No range or null checks happen in this or any other setter here; the value is stored exactly
     * as passed.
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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an instance of the outer bean; it is a
     * separate type from ChengXiangPaiSongYuanBean.DataDTO even though the simple names match.
     */
    public static class DataDTO {
        /**
         * Held by reference: adding to or clearing the list passed to setData changes what getData
         * later returns. An empty list and a null list are distinct states, and callers must
         * handle both.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One row of the list; there is no validation or cross-checking between fields, so any mix
         * of nulls and zeros is a valid state of the object.
         */
        public static class DataDT1 {
            /**
             * An int here, while the row in ChengXiangPaiSongYuanBean keeps its id as a String, so
             * ids from the two rows cannot be compared without converting one side.
             */
            private int id;
            private String tra_number;
            private String tra_originating;
            private String tra_finally;
            private String tra_licenseplate;
            private String tra_tel;
            private String tra_driver;
            private String tra_remarks;
            private String tra_state;
            private String tra_route;
            private String tra_route_id;
            private String tra_handler;
            /**
             * departurtime, arrivaltime and createtime are int, so each holds only values from
             * -2147483648 to 2147483647 and reads 0 when never set.
             */
            private int departurtime;
            private int arrivaltime;
            private int createtime;
            private String mechanism;
            private String current;
            /**
             * Typed as Object, so it accepts a value of any type; callers must test it with
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object bz_route;
            /**
             * ps, if_cl and b are the only int fields besides id and the three time fields; the
             * rest are String, so unset values read as 0 here but as null there.
             */
            private int ps;
            private String js;
            private String zz;
            private String tj;
            private String hjyf;
            private String hjdk;
            private String hjzzf;
            private String hjhk;
            /**
             * Plain int with no restriction on its value; any int, including negatives, is stored
             * as given.
             */
            private int if_cl;
            private String name;
            private String ds_num;
            private String yf_num;
            private String js_num;
            private String jl_num;
            private String tj_num;
            private int b;
            private String pingan_bd_id;

            public String getPingan_bd_id() {
                return pingan_bd_id;
            }

            public void setPingan_bd_id(String pingan_bd_id) {
                this.pingan_bd_id = pingan_bd_id;
            }

            public int getB() {
                return b;
            }

            public void setB(int b) {
                this.b = b;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public String getTra_remarks() {
                return tra_remarks;
            }

            public void setTra_remarks(String tra_remarks) {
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

            public int getDeparturtime() {
                return departurtime;
            }

            public void setDeparturtime(int departurtime) {
                this.departurtime = departurtime;
            }

            public int getArrivaltime() {
                return arrivaltime;
            }

            public void setArrivaltime(int arrivaltime) {
                this.arrivaltime = arrivaltime;
            }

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

            public int getPs() {
                return ps;
            }

            public void setPs(int ps) {
                this.ps = ps;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getZz() {
                return zz;
            }

            public void setZz(String zz) {
                this.zz = zz;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public String getHjyf() {
                return hjyf;
            }

            public void setHjyf(String hjyf) {
                this.hjyf = hjyf;
            }

            public String getHjdk() {
                return hjdk;
            }

            public void setHjdk(String hjdk) {
                this.hjdk = hjdk;
            }

            public String getHjzzf() {
                return hjzzf;
            }

            public void setHjzzf(String hjzzf) {
                this.hjzzf = hjzzf;
            }

            public String getHjhk() {
                return hjhk;
            }

            public void setHjhk(String hjhk) {
                this.hjhk = hjhk;
            }

            public int getIf_cl() {
                return if_cl;
            }

            public void setIf_cl(int if_cl) {
                this.if_cl = if_cl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
