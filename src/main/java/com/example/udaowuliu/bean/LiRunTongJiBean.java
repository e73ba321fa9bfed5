/*
 * Holds one response as a tree of plain mutable objects: a top level with an int code, msg and
 * time strings, and a DataDTO, which in turn holds a count string, one TotalDTO and a list of
 * DataDT1 rows. No method computes, parses or checks anything. Each getter returns the field it
 * names and each setter overwrites it, so whatever fills the tree decides every value. Fields left
 * unset stay null, except the int ones, which stay 0.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * 网点利润统计  数据
 **/
public class LiRunTongJiBean {

    /**
     * Stays 0 until setCode is called, so an unset code cannot be told apart from a code that was
     * set to 0.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs, and nothing here builds the nested objects, so callers reading
     * getData().getTotal() or getData().getData() must check for null at each level.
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
     * Groups the summary for one result. count is kept as text rather than a number, so any
     * counting or arithmetic on it needs the caller to parse it first and handle text that does
     * not parse.
     */
    public static class DataDTO {

        private String count;
        private TotalDTO total;
        /**
         * The getter hands back this same list reference, so adding to or clearing what getData
         * returns changes this object; both an empty list and null are possible.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        /**
         * Carries the same three names, srhj, zchj and yj, that each DataDT1 row also has. Nothing
         * here derives these values from the rows or checks that they match, so the totals and the
         * rows can disagree.
         */
        public static class TotalDTO {

            private String srhj;
            private String zchj;
            private String yj;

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

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }
        }

        /**
         * One row of the list. Apart from starttime and endtime, which are int, and rczc and rcsr,
         * which are Object, every field is a String and is passed through untouched.
         */
        public static class DataDT1 {

            private String yjyf;
            private String dfyf;
            private String thxfyf;
            private String kkyf;
            private String hdyf;
            private String dksxf;
            private String zzf;
            private String fzzcf;
            private String hkf;
            /**
             * mec_name and mec_id keep their underscores, unlike the other row fields, and their
             * accessors are named getMec_name and getMec_id to match.
             */
            private String mec_name;
            private String mec_id;
            private String srhj;
            private String zchj;
            private String thf;
            private String psgcf;
            private String wzsr;
            private String dbf;
            /**
             * Typed Object, so it may hold a value of any type or null; a caller must check the
             * runtime type before casting.
             */
            private Object rczc;
            private String wzzc;
            /**
             * Both int fields default to 0 when never set, so 0 and an unset field look the same,
             * and a value outside the int range cannot be stored here.
             */
            private int starttime;
            private int endtime;
            /**
             * Like rczc, this is declared as Object rather than String, so the string handling
             * used on the neighbouring fields does not apply without a type check and cast.
             */
            private Object rcsr;
            private String dfcf;
            private String xcf;
            private String dzxcf;
            private String xfyf;
            private String xfcf;
            private String yj;

            public String getXfyf() {
                return xfyf;
            }

            public void setXfyf(String xfyf) {
                this.xfyf = xfyf;
            }

            public String getYjyf() {
                return yjyf;
            }

            public void setYjyf(String yjyf) {
                this.yjyf = yjyf;
            }

            public String getHdyf() {
                return hdyf;
            }

            public void setHdyf(String hdyf) {
                this.hdyf = hdyf;
            }

            public String getKkyf() {
                return kkyf;
            }

            public void setKkyf(String kkyf) {
                this.kkyf = kkyf;
            }

            public String getThxfyf() {
                return thxfyf;
            }

            public void setThxfyf(String thxfyf) {
                this.thxfyf = thxfyf;
            }

            public String getDfyf() {
                return dfyf;
            }

            public void setDfyf(String dfyf) {
                this.dfyf = dfyf;
            }

            public String getWzsr() {
                return wzsr;
            }

            public void setWzsr(String wzsr) {
                this.wzsr = wzsr;
            }

            public Object getRcsr() {
                return rcsr;
            }

            public void setRcsr(Object rcsr) {
                this.rcsr = rcsr;
            }

            public String getDksxf() {
                return dksxf;
            }

            public void setDksxf(String dksxf) {
                this.dksxf = dksxf;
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

            public String getDbf() {
                return dbf;
            }

            public void setDbf(String dbf) {
                this.dbf = dbf;
            }

            public String getXcf() {
                return xcf;
            }

            public void setXcf(String xcf) {
                this.xcf = xcf;
            }

            public Object getRczc() {
                return rczc;
            }

            public void setRczc(Object rczc) {
                this.rczc = rczc;
            }

            public String getWzzc() {
                return wzzc;
            }

            public void setWzzc(String wzzc) {
                this.wzzc = wzzc;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            /**
             * Returns the stored int as is. No unit is attached and no ordering against endtime is
             * checked, so an endtime below starttime passes through unchanged.
             */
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



            /**
             * The accessors for srhj, zchj and yj sit apart from the other row accessors but
             * behave the same way: a plain read and overwrite of the String field.
             */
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

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
            }
        }
    }
}
