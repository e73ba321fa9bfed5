/*
 * Models a nested record set with the same outer shape as CheCiLieBiaoBean (an int code, a text
 * msg and time, and a DataDTO wrapping a list of DataDT1 rows), but with its own row fields. All
 * classes here are plain holders without declared constructors, so code starts at 0 and every
 * reference field starts as null, changing only through its setter. Rows are reached through
 * getData().getData(), with a null check needed at each level because none of them is filled
 * unless set. Several row fields are declared as Object and can hold a value of any type, which
 * callers must inspect before use.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ChengXiangPaiSongYuanBean {

    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData is called; the nested list is only reachable once both this field and the
     * inner list are non-null.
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
     * Shares its simple name with CheCiLieBiaoBean.DataDTO but is a separate type; code that
     * imports both must qualify each by its outer class.
     */
    public static class DataDTO {
        /**
         * Stored and returned as the same reference, so changes made to the list after setData are
         * visible through getData.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * Every field of this row is a String or an Object, unlike the row in CheCiLieBiaoBean,
         * which mixes in int fields; so no field here defaults to 0, and an unset field reads as
         * null.
         */
        public static class DataDT1 {
            /**
             * Kept as text, so ids must be compared with equals rather than ==, and sorting them
             * orders by characters, e.g. "10" sorts before "9".
             */
            private String id;
            private String xm;
            private String sjh;
            private String jjlxr;
            private String jjlxrdh;
            private String sfzh;
            private String cph;
            private String cyzgzh;
            /**
             * shdzsheng, shdzsshi and shdzqu are Object, while shxxdz next to them is a String;
             * reading any of the three as text needs an instanceof check or String.valueOf, which
             * turns null into "null".
             */
            private Object shdzsheng;
            private Object shdzsshi;
            private Object shdzqu;
            private String shxxdz;
            /**
             * dhdzsheng, dhdzshi and dhdzqu use the same Object typing as the group above,
             * alongside the String dhxxdz, and need the same handling.
             */
            private Object dhdzsheng;
            private Object dhdzshi;
            private Object dhdzqu;
            private String dhxxdz;
            /**
             * The fields ending in images are plain Strings; nothing here splits, parses or checks
             * their contents, so any format rule belongs to the code that reads them.
             */
            private String sfzimages;
            private String shdzzpimages;
            private String dhdzzpimages;
            /**
             * zb, ddwd and wlcdqwz are also Object-typed and need the same instanceof care before
             * casting.
             */
            private Object zb;
            private String vehicle_status;
            /**
             * A String here, whereas the row in CheCiLieBiaoBean keeps createtime as an int, so
             * values cannot move between the two rows without conversion.
             */
            private String createtime;
            private Object ddwd;
            private String business;
            private String clcph;
            private String cx;
            private String cc;
            private String zz;
            private String jszimages;
            private String xcbimages;
            private String climages;
            private String type;
            private String sfzfmimages;
            private String jszfmimages;
            private String xcbfmimages;
            /**
             * Held independently of id; setting one never changes the other, so nothing in this
             * class keeps the two consistent.
             */
            private String user_id;
            private Object wlcdqwz;
            private String wlczt;
            private String wlmc;
            private String dd_names;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getSjh() {
                return sjh;
            }

            public void setSjh(String sjh) {
                this.sjh = sjh;
            }

            public String getJjlxr() {
                return jjlxr;
            }

            public void setJjlxr(String jjlxr) {
                this.jjlxr = jjlxr;
            }

            public String getJjlxrdh() {
                return jjlxrdh;
            }

            public void setJjlxrdh(String jjlxrdh) {
                this.jjlxrdh = jjlxrdh;
            }

            public String getSfzh() {
                return sfzh;
            }

            public void setSfzh(String sfzh) {
                this.sfzh = sfzh;
            }

            public String getCph() {
                return cph;
            }

            public void setCph(String cph) {
                this.cph = cph;
            }

            public String getCyzgzh() {
                return cyzgzh;
            }

            public void setCyzgzh(String cyzgzh) {
                this.cyzgzh = cyzgzh;
            }

            public Object getShdzsheng() {
                return shdzsheng;
            }

            /**
             * Accepts any object, including null, and stores it without conversion; the getter
             * hands back that same reference.
             */
            public void setShdzsheng(Object shdzsheng) {
                this.shdzsheng = shdzsheng;
            }

            public Object getShdzsshi() {
                return shdzsshi;
            }

            public void setShdzsshi(Object shdzsshi) {
                this.shdzsshi = shdzsshi;
            }

            public Object getShdzqu() {
                return shdzqu;
            }

            public void setShdzqu(Object shdzqu) {
                this.shdzqu = shdzqu;
            }

            public String getShxxdz() {
                return shxxdz;
            }

            public void setShxxdz(String shxxdz) {
                this.shxxdz = shxxdz;
            }

            public Object getDhdzsheng() {
                return dhdzsheng;
            }

            public void setDhdzsheng(Object dhdzsheng) {
                this.dhdzsheng = dhdzsheng;
            }

            public Object getDhdzshi() {
                return dhdzshi;
            }

            public void setDhdzshi(Object dhdzshi) {
                this.dhdzshi = dhdzshi;
            }

            public Object getDhdzqu() {
                return dhdzqu;
            }

            public void setDhdzqu(Object dhdzqu) {
                this.dhdzqu = dhdzqu;
            }

            public String getDhxxdz() {
                return dhxxdz;
            }

            public void setDhxxdz(String dhxxdz) {
                this.dhxxdz = dhxxdz;
            }

            public String getSfzimages() {
                return sfzimages;
            }

            public void setSfzimages(String sfzimages) {
                this.sfzimages = sfzimages;
            }

            public String getShdzzpimages() {
                return shdzzpimages;
            }

            public void setShdzzpimages(String shdzzpimages) {
                this.shdzzpimages = shdzzpimages;
            }

            public String getDhdzzpimages() {
                return dhdzzpimages;
            }

            public void setDhdzzpimages(String dhdzzpimages) {
                this.dhdzzpimages = dhdzzpimages;
            }

            public Object getZb() {
                return zb;
            }

            public void setZb(Object zb) {
                this.zb = zb;
            }

            public String getVehicle_status() {
                return vehicle_status;
            }

            public void setVehicle_status(String vehicle_status) {
                this.vehicle_status = vehicle_status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public Object getDdwd() {
                return ddwd;
            }

            public void setDdwd(Object ddwd) {
                this.ddwd = ddwd;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getClcph() {
                return clcph;
            }

            public void setClcph(String clcph) {
                this.clcph = clcph;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getCc() {
                return cc;
            }

            public void setCc(String cc) {
                this.cc = cc;
            }

            public String getZz() {
                return zz;
            }

            public void setZz(String zz) {
                this.zz = zz;
            }

            public String getJszimages() {
                return jszimages;
            }

            public void setJszimages(String jszimages) {
                this.jszimages = jszimages;
            }

            public String getXcbimages() {
                return xcbimages;
            }

            public void setXcbimages(String xcbimages) {
                this.xcbimages = xcbimages;
            }

            public String getClimages() {
                return climages;
            }

            public void setClimages(String climages) {
                this.climages = climages;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSfzfmimages() {
                return sfzfmimages;
            }

            public void setSfzfmimages(String sfzfmimages) {
                this.sfzfmimages = sfzfmimages;
            }

            public String getJszfmimages() {
                return jszfmimages;
            }

            public void setJszfmimages(String jszfmimages) {
                this.jszfmimages = jszfmimages;
            }

            public String getXcbfmimages() {
                return xcbfmimages;
            }

            public void setXcbfmimages(String xcbfmimages) {
                this.xcbfmimages = xcbfmimages;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public Object getWlcdqwz() {
                return wlcdqwz;
            }

            public void setWlcdqwz(Object wlcdqwz) {
                this.wlcdqwz = wlcdqwz;
            }

            public String getWlczt() {
                return wlczt;
            }

            public void setWlczt(String wlczt) {
                this.wlczt = wlczt;
            }

            public String getWlmc() {
                return wlmc;
            }

            public void setWlmc(String wlmc) {
                this.wlmc = wlmc;
            }

            public String getDd_names() {
                return dd_names;
            }

            public void setDd_names(String dd_names) {
                this.dd_names = dd_names;
            }
        }
    }
}
