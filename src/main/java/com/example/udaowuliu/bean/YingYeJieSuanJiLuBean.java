/*
 * Holds a record with the same three-level layout as the other bean in this package: a top level
 * with code, msg, time and data, a data block with a count string, a row list and totals, and rows
 * of plain fields. Each row carries every field of that other bean's row except zfcj. It adds id,
 * time, user_id, username, sqwj, ss, qj, status, remark, tjjs_mecid and hxtime, and the totals add
 * qj and ss. The nested class names match, but the types are distinct, so rows pass between the
 * two beans only by copying field by field. Every member just stores and returns a value.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class YingYeJieSuanJiLuBean {

    /**
     * An int with no null state: a bean that was never given a code reports 0.
     */
    private int code;
    private String msg;
    /**
     * The top-level time is a String, while the row field of the same name is an int, so values
     * cannot be assigned between them without conversion.
     */
    private String time;
    /**
     * Stays null until setData is called, so callers should test it before reading count, rows or
     * totals.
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
     * Static nested holder of the count, the row list and the totals; it shares its simple name
     * with the other bean's DataDTO but is a different type.
     */
    public static class DataDTO {

        /**
         * count is text, kept apart from the row list; no code compares it with data.size().
         */
        private String count;
        private List<DataDT1> data;
        /**
         * total can stay null even when data holds rows, because each field is set on its own.
         */
        private TotalDTO total;

        /**
         * Hands back the stored list itself, so edits made through it change this object's rows.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * Returns the same TotalDTO reference that setTotal stored, not a copy.
         */
        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * One row of the list; it has 38 fields, all stored as given with no validation.
         */
        public static class DataDT1 {

            /**
             * b is package-private, so classes in this package can change it without calling setB;
             * its default is 0.
             */
            int b;
            private String id;
            private String mec_id;
            /**
             * starttime, endtime and time are ints that read 0 until set; nothing checks their
             * order, for example that starttime is at most endtime.
             */
            private int starttime;
            private int endtime;
            private int time;
            private String xfyf;
            private String dfyf;
            private String yjhd;
            private String wzsr;
            private String hk;
            private String rcsr;
            private String hkf;
            private String zzf;
            private String thf;
            private String shf;
            private String xfcf;
            private String dfcf;
            private String fzzcf;
            private String dzxcf;
            private String psgcf;
            private String xcf;
            private String rczc;
            private String user_id;
            private String username;
            /**
             * sqwj is typed Object, so any value is kept as is, and readers must check its runtime
             * type before casting; a wrong cast throws ClassCastException.
             */
            private Object sqwj;
            private String yj;
            private String mec_name;
            /**
             * The row's ss is an Object while TotalDTO.ss is a String, so copying one into the
             * other needs an explicit conversion.
             */
            private Object ss;
            private String qj;
            /**
             * status is free text; no set of allowed values is checked here.
             */
            private String status;
            private String remark;
            private String srhj;
            private String zchj;
            private String dbf;
            /**
             * tjjs_mecid is a string separate from mec_id; nothing keeps the two equal or
             * different.
             */
            private String tjjs_mecid;
            /**
             * hxtime is an int like starttime and endtime, so an unset value reads 0.
             */
            private int hxtime;
            private String wzzc;
            private String cj;

            public int getB() {
                return b;
            }

            public void setB(int b) {
                this.b = b;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public int getStarttime() {
                return starttime;
            }

            public void setStarttime(int starttime) {
                this.starttime = starttime;
            }

            public int getEndtime() {
                return endtime;
            }

            public void setEndtime(int endtime) {
                this.endtime = endtime;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getXfyf() {
                return xfyf;
            }

            public void setXfyf(String xfyf) {
                this.xfyf = xfyf;
            }

            public String getDfyf() {
                return dfyf;
            }

            public void setDfyf(String dfyf) {
                this.dfyf = dfyf;
            }

            public String getYjhd() {
                return yjhd;
            }

            public void setYjhd(String yjhd) {
                this.yjhd = yjhd;
            }

            public String getWzsr() {
                return wzsr;
            }

            public void setWzsr(String wzsr) {
                this.wzsr = wzsr;
            }

            public String getHk() {
                return hk;
            }

            public void setHk(String hk) {
                this.hk = hk;
            }

            public String getRcsr() {
                return rcsr;
            }

            public void setRcsr(String rcsr) {
                this.rcsr = rcsr;
            }

            public String getHkf() {
                return hkf;
            }

            public void setHkf(String hkf) {
                this.hkf = hkf;
            }

            public String getZzf() {
                return zzf;
            }

            public void setZzf(String zzf) {
                this.zzf = zzf;
            }

            public String getThf() {
                return thf;
            }

            public void setThf(String thf) {
                this.thf = thf;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            public String getXfcf() {
                return xfcf;
            }

            public void setXfcf(String xfcf) {
                this.xfcf = xfcf;
            }

            public String getDfcf() {
                return dfcf;
            }

            public void setDfcf(String dfcf) {
                this.dfcf = dfcf;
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

            public String getPsgcf() {
                return psgcf;
            }

            public void setPsgcf(String psgcf) {
                this.psgcf = psgcf;
            }

            public String getXcf() {
                return xcf;
            }

            public void setXcf(String xcf) {
                this.xcf = xcf;
            }

            public String getRczc() {
                return rczc;
            }

            public void setRczc(String rczc) {
                this.rczc = rczc;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Returns the stored Object unchanged; a caller that expects a String, for example,
             * must test instanceof String before casting.
             */
            public Object getSqwj() {
                return sqwj;
            }

            public void setSqwj(Object sqwj) {
                this.sqwj = sqwj;
            }

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            /**
             * Same as getSqwj: the value comes back with its runtime type unknown to the compiler.
             */
            public Object getSs() {
                return ss;
            }

            /**
             * Accepts any Object, including null, with no type check.
             */
            public void setSs(Object ss) {
                this.ss = ss;
            }

            public String getQj() {
                return qj;
            }

            public void setQj(String qj) {
                this.qj = qj;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSrhj() {
                return srhj;
            }

            public void setSrhj(String srhj) {
                this.srhj = srhj;
            }

            public String getZchj() {
                return zchj;
            }

            public void setZchj(String zchj) {
                this.zchj = zchj;
            }

            public String getDbf() {
                return dbf;
            }

            public void setDbf(String dbf) {
                this.dbf = dbf;
            }

            public String getTjjs_mecid() {
                return tjjs_mecid;
            }

            public void setTjjs_mecid(String tjjs_mecid) {
                this.tjjs_mecid = tjjs_mecid;
            }

            public int getHxtime() {
                return hxtime;
            }

            public void setHxtime(int hxtime) {
                this.hxtime = hxtime;
            }

            public String getWzzc() {
                return wzzc;
            }

            public void setWzzc(String wzzc) {
                this.wzzc = wzzc;
            }

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }
        }

        /**
         * Totals for this bean: srhj, zchj, yj, qj and ss, all Strings, set separately from the
         * rows and not derived from them.
         */
        public static class TotalDTO {

            private String srhj;
            private String zchj;
            private String yj;
            private String qj;
            private String ss;

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }

            /**
             * Returns a String, unlike the row's getSs, which returns Object, so code handling
             * both must treat the two types separately.
             */
            public String getSs() {
                return ss;
            }

            public void setSs(String ss) {
                this.ss = ss;
            }

            public String getQj() {
                return qj;
            }

            public void setQj(String qj) {
                this.qj = qj;
            }

            public String getSrhj() {
                return srhj;
            }

            public void setSrhj(String srhj) {
                this.srhj = srhj;
            }

            public String getZchj() {
                return zchj;
            }

            /**
             * Overwrites the stored value with whatever is passed, including null, like every
             * other setter in this bean.
             */
            public void setZchj(String zchj) {
                this.zchj = zchj;
            }
        }
    }
}
