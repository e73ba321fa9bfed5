/*
 * Holds a nested result as plain mutable data. The top level keeps code, msg and time next to one
 * DataDTO, which carries a count, a list of DataDT1 rows and one TotalDTO. DataDT1 rows and
 * TotalDTO share the names srhj, zchj and yj, so those three figures exist once per row and once
 * for the whole set. Nothing is computed anywhere: every getter returns its field as stored and
 * every setter overwrites it without checks, so whatever fills the object decides every value,
 * including nulls.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 *   收益图对账实体类
 */
public class JiGouDuiZhangBean {

    /**
     * Primitive int, so an instance that was never given a code reports 0, and a caller cannot
     * tell an explicit 0 from a missing one.
     */
    private int code;
    private String msg;
    /**
     * Kept as text; nothing here parses or validates it, so any format reaches callers unchanged.
     */
    private String time;
    /**
     * Stays null until setData is called, so callers reading getData().getData() must check both
     * levels before walking the rows.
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
     * Groups the payload: count, the row list and the summary. None of the three is checked
     * against the others by this class.
     */
    public static class DataDTO {

        /**
         * A String that is not derived from the list, so it can differ from getData().size();
         * turning it into a number is left to the caller, who must handle null or non-numeric
         * text.
         */
        private String count;
        /**
         * getData returns this same list object and setData stores the given one, so changes made
         * through either reference show up in the bean, and no copy shields it.
         */
        private List<DataDT1> data;
        /**
         * Summary block; this class never totals the rows itself, so the summary and the row
         * values agree only if whatever fills them makes them agree.
         */
        private TotalDTO total;

        public List<DataDTO.DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDTO.DataDT1> data) {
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
         * One row of the list: amounts stored as text, plus mec_id, mec_name and two int time
         * fields. Amounts must be parsed before any arithmetic, because with Strings a + b joins
         * text: "12.50" + "3.00" gives "12.503.00", not a sum. Any field never set stays null.
         */
        public static class DataDT1 {

            private String dbf;
            private String yj;
            private String srhj;
            private String sjhk;
            private String sshk;
            private String ffhk;
            private String hk;
            private String wzsr;
            private String dfyf;
            private String hyfbf;
            private String hycf;
            private String hydfyf;
            private String zchj;
            private String hfcf;
            private String hdyf;
            /**
             * Held as text, so comparisons need equals rather than ==, and two ids that differ
             * only in spacing or leading zeros count as different.
             */
            private String mec_id;
            private String mec_name;
            private String hysfyf;
            private String hyxfyf;
            /**
             * starttime and endtime are the only int fields in the row; they read 0 until set, and
             * nothing here checks that starttime is not after endtime.
             */
            private int starttime;
            private int endtime;
            private String hyjdyf;
            private String kkyf;
            private String thxfyf;
            private String xfyf;
            private String yjyf;
            private String psgcf;//配送工处罚
            private String xcf;//寻车费
            private String wzzc;//往站支出
            private String rczc;
            private String dzxcf;//到站寻车费
            private String fzzcf;//复站直存费
            private String dfcf;//到付处罚
            private String xfcf;
            private String shf;//损坏费
            private String thf;
            private String zzf;//转站费
            private String hkf;//回款费
            private String rcsr;//日常收入

            /**
             * Each accessor pair below reads or replaces exactly one field with no side effects,
             * so no field is ever updated as a result of setting another.
             */
            public String getHfcf() {
                return hfcf;
            }

            public void setHfcf(String hfcf) {
                this.hfcf = hfcf;
            }

            public String getHyxfyf() {
                return hyxfyf;
            }

            public void setHyxfyf(String hyxfyf) {
                this.hyxfyf = hyxfyf;
            }

            public String getHyfbf() {
                return hyfbf;
            }

            public void setHyfbf(String hyfbf) {
                this.hyfbf = hyfbf;
            }

            public String getHycf() {
                return hycf;
            }

            public void setHycf(String hycf) {
                this.hycf = hycf;
            }

            public String getHydfyf() {
                return hydfyf;
            }

            public void setHydfyf(String hydfyf) {
                this.hydfyf = hydfyf;
            }

            public String getHysfyf() {
                return hysfyf;
            }

            public void setHysfyf(String hysfyf) {
                this.hysfyf = hysfyf;
            }

            public String getHyjdyf() {
                return hyjdyf;
            }

            public void setHyjdyf(String hyjdyf) {
                this.hyjdyf = hyjdyf;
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

            public String getYjyf() {
                return yjyf;
            }

            public void setYjyf(String yjyf) {
                this.yjyf = yjyf;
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

            public String getWzzc() {
                return wzzc;
            }

            public void setWzzc(String wzzc) {
                this.wzzc = wzzc;
            }


            public String getDbf() {
                return dbf;
            }

            public void setDbf(String dbf) {
                this.dbf = dbf;
            }

            public String getSshk() {
                return sshk;
            }

            public void setSshk(String sshk) {
                this.sshk = sshk;
            }


            public String getFfhk() {
                return ffhk;
            }

            public void setFfhk(String ffhk) {
                this.ffhk = ffhk;
            }

            public String getSjhk() {
                return sjhk;
            }

            public void setSjhk(String sjhk) {
                this.sjhk = sjhk;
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

            /**
             * Returns the primitive, so an unset time reads as 0 rather than null.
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

            public String getYj() {
                return yj;
            }

            public void setYj(String yj) {
                this.yj = yj;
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
        }

        /**
         * Holds srhj, zchj and yj as text, the same three names each DataDT1 row carries. It is
         * filled independently, so a caller that sums the rows itself may get a different figure
         * from the one getTotal() reports.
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
    }
}
