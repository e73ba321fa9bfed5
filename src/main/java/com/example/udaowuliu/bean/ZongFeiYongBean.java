/*
 * Holds one parsed server reply as nested mutable objects. The outer class carries an int code, a
 * msg and a time string, plus one DataDTO. DataDTO carries four string values and a list of
 * DataDT1 rows, and each DataDT1 row is a flat record of string fields and three int fields. No
 * class declares a constructor, so each gets the implicit no-argument one and is filled only
 * through its setters, with nothing validated or converted along the way. Getters hand back the
 * stored references as they are, so callers share the same list and objects.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ZongFeiYongBean {

    /**
     * Primitive, so it reads 0 until setCode is called; a reply that never set it cannot be told
     * apart from one that set 0.
     */
    private int code;
    private String msg;
    /**
     * Kept as a String at this level, while the row-level time in DataDT1 is an int; the two are
     * separate fields with separate types.
     */
    private String time;
    /**
     * Null until setData is called, so getData().getData() throws a NullPointerException if no
     * DataDTO was set.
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
     * Static nested, so it can be created without an outer ZongFeiYongBean instance; its four
     * strings sit beside the row list rather than inside any row.
     */
    public static class DataDTO {

        /**
         * These four values stay as text; a caller that treats them as numbers must parse them
         * itself and handle null or non-numeric strings.
         */
        private String yf;
        private String fb;
        private String df_yf;
        private String xf_yf;
        /**
         * Null until set; a missing list and an empty list are different states that a caller must
         * check separately.
         */
        private List<DataDT1> data;

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public String getYf() {
            return yf;
        }

        public void setYf(String yf) {
            this.yf = yf;
        }

        public String getFb() {
            return fb;
        }

        public void setFb(String fb) {
            this.fb = fb;
        }

        public String getDf_yf() {
            return df_yf;
        }

        public void setDf_yf(String df_yf) {
            this.df_yf = df_yf;
        }

        public String getXf_yf() {
            return xf_yf;
        }

        public void setXf_yf(String xf_yf) {
            this.xf_yf = xf_yf;
        }


        /**
         * One row of the list; its xf_yf, df_yf and yf are separate from the same-named fields of
         * the enclosing DataDTO, so setting one level leaves the other unchanged.
         */
        public static class DataDT1 {

            /**
             * The first nine fields are declared here and the rest after the accessors below; Java
             * lets a field be used anywhere in its class, so the split has no effect on behaviour.
             */
            private String jdlr;
            private String jdys;
            private String fbhyjgtel;
            private String state;
            private String sf;
            private String dd;
            private String ps;
            private String js;
            private String zl;

            public String getJdlr() {
                return jdlr;
            }

            public void setJdlr(String jdlr) {
                this.jdlr = jdlr;
            }

            public String getJdys() {
                return jdys;
            }

            public void setJdys(String jdys) {
                this.jdys = jdys;
            }

            public String getFbhyjgtel() {
                return fbhyjgtel;
            }

            public void setFbhyjgtel(String fbhyjgtel) {
                this.fbhyjgtel = fbhyjgtel;
            }

            /**
             * Stored as free text; no set of allowed values is enforced here.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            public String getDd() {
                return dd;
            }

            public void setDd(String dd) {
                this.dd = dd;
            }

            public String getPs() {
                return ps;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            /**
             * Reads dshk, which is declared further down in the second field block.
             */
            public String getDshk() {
                return dshk;
            }

            public void setDshk(String dshk) {
                this.dshk = dshk;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getTj() {
                return tj;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public String getXf_yf() {
                return xf_yf;
            }

            public void setXf_yf(String xf_yf) {
                this.xf_yf = xf_yf;
            }

            public String getDf_yf() {
                return df_yf;
            }

            public void setDf_yf(String df_yf) {
                this.df_yf = df_yf;
            }

            public String getYj_yf() {
                return yj_yf;
            }

            public void setYj_yf(String yj_yf) {
                this.yj_yf = yj_yf;
            }

            public String getHdf_yf() {
                return hdf_yf;
            }

            public void setHdf_yf(String hdf_yf) {
                this.hdf_yf = hdf_yf;
            }

            public String getKzk_yf() {
                return kzk_yf;
            }

            public void setKzk_yf(String kzk_yf) {
                this.kzk_yf = kzk_yf;
            }

            public String getThhxf_yf() {
                return thhxf_yf;
            }

            public void setThhxf_yf(String thhxf_yf) {
                this.thhxf_yf = thhxf_yf;
            }

            public String getWzf() {
                return wzf;
            }

            public void setWzf(String wzf) {
                this.wzf = wzf;
            }

            public String getShf() {
                return shf;
            }

            public void setShf(String shf) {
                this.shf = shf;
            }

            public String getKfwfwzf() {
                return kfwfwzf;
            }

            public void setKfwfwzf(String kfwfwzf) {
                this.kfwfwzf = kfwfwzf;
            }

            public String getZdf() {
                return zdf;
            }

            public void setZdf(String zdf) {
                this.zdf = zdf;
            }

            public String getKfwfzdf() {
                return kfwfzdf;
            }

            public void setKfwfzdf(String kfwfzdf) {
                this.kfwfzdf = kfwfzdf;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getWl_name() {
                return wl_name;
            }

            public void setWl_name(String wl_name) {
                this.wl_name = wl_name;
            }

            /**
             * Unlike the outer time, this one is an int, so a row where it was never set returns 0
             * rather than null.
             */
            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getSjkzh() {
                return sjkzh;
            }

            public void setSjkzh(String sjkzh) {
                this.sjkzh = sjkzh;
            }

            public String getSjkmim() {
                return sjkmim;
            }

            public void setSjkmim(String sjkmim) {
                this.sjkmim = sjkmim;
            }

            public String getTra_number() {
                return tra_number;
            }

            public void setTra_number(String tra_number) {
                this.tra_number = tra_number;
            }

            /**
             * Both bounds are ints defaulting to 0; nothing here checks that the start is not
             * after the end, so a row with start 20 and end 10 is stored as given.
             */
            public int getTodoor_time_start() {
                return todoor_time_start;
            }

            public void setTodoor_time_start(int todoor_time_start) {
                this.todoor_time_start = todoor_time_start;
            }

            public int getTodoor_time_end() {
                return todoor_time_end;
            }

            public void setTodoor_time_end(int todoor_time_end) {
                this.todoor_time_end = todoor_time_end;
            }

            public String getHy_type() {
                return hy_type;
            }

            public void setHy_type(String hy_type) {
                this.hy_type = hy_type;
            }

            public String getFb_type() {
                return fb_type;
            }

            public void setFb_type(String fb_type) {
                this.fb_type = fb_type;
            }

            public String getFbzx_id() {
                return fbzx_id;
            }

            public void setFbzx_id(String fbzx_id) {
                this.fbzx_id = fbzx_id;
            }

            public String getFbzx_name() {
                return fbzx_name;
            }

            public void setFbzx_name(String fbzx_name) {
                this.fbzx_name = fbzx_name;
            }

            public String getZf_type() {
                return zf_type;
            }

            public void setZf_type(String zf_type) {
                this.zf_type = zf_type;
            }

            public String getYdh() {
                return ydh;
            }

            public void setYdh(String ydh) {
                this.ydh = ydh;
            }

            public String getYf() {
                return yf;
            }

            public void setYf(String yf) {
                this.yf = yf;
            }

            public String getFb_money() {
                return fb_money;
            }

            public void setFb_money(String fb_money) {
                this.fb_money = fb_money;
            }

            /**
             * Second field block; each of these has its getter and setter above, and all reference
             * fields start as null.
             */
            private String dshk;
            private String tj;
            private String xf_yf;
            private String df_yf;
            private String yj_yf;
            private String hdf_yf;
            private String kzk_yf;
            private String thhxf_yf;
            private String wzf;
            private String shf;
            private String kfwfwzf;
            private String zdf;
            private String kfwfzdf;
            private String user_id;
            private String mec_id;
            private String mec_name;
            private String wl_name;
            private int time;
            private String sjkzh;
            private String sjkmim;
            private String tra_number;
            private int todoor_time_start;
            private int todoor_time_end;
            private String hy_type;
            private String fb_type;
            private String fbzx_id;
            private String fbzx_name;
            private String zf_type;
            private String ydh;
            /**
             * Not linked to DataDTO.yf; a row whose yf was never set returns null even when the
             * enclosing DataDTO has one.
             */
            private String yf;
            private String fb_money;
        }
    }

}
