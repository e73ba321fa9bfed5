/*
 * Holds one response made of an int code, two Strings (msg and time) and a single data object
 * rather than a list. That object holds 22 String fields plus one int, createtime. Accessors store
 * and return values unchanged with no checks. So getData() is null until set, each String field is
 * null until its setter runs, and createtime reads 0 until set.
 */
package com.example.udaowuliu.bean;

public class XinJianCheCiBean {

    /**
     * Primitive int: before setCode it reads 0, so a stored 0 and a never-set code look the same.
     */
    private int code;
    /**
     * One DataDTO, not a wrapper around a list, so a caller reads a field as getData().getName()
     * after checking getData() for null.
     */
    private DataDTO data;
    private String msg;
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

    /**
     * A static nested class, so it can be created on its own and passed to setData without an
     * outer instance.
     */
    public static class DataDTO {

        private String id;
        private String name;
        private String tra_number;
        private String tra_originating;
        private String tra_finally;
        private String tra_licenseplate;
        private String tra_tel;
        private String tra_driver;
        private String tra_remarks;
        /**
         * tra_route and tra_route_id are independent fields; setting one does not clear or update
         * the other.
         */
        private String tra_route;
        private String tra_route_id;
        private String tra_handler;
        private String mechanism;
        private String ps;
        private String js;
        private String zz;
        private String tj;
        /**
         * hjyf, hjdk, hjzzf and hjhk are kept as Strings. Any numeric use needs parsing by the
         * caller, who must first handle null or empty values, since nothing here fills them in.
         */
        private String hjyf;
        private String hjdk;
        private String hjzzf;
        private String hjhk;
        private String current;
        /**
         * The only primitive field in DataDTO. It reads 0 until setCreatetime runs, so 0 cannot
         * mean "missing". As an int it holds values up to 2147483647.
         */
        private int createtime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getMechanism() {
            return mechanism;
        }

        public void setMechanism(String mechanism) {
            this.mechanism = mechanism;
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

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        /**
         * The id accessors come last although the field is declared first; accessor order has no
         * effect on behavior.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
