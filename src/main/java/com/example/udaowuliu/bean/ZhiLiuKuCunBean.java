/*
 * Holds a reply with the same two-level shape as its sibling: a DataDTO wraps the list of DataDT1
 * rows, and here it also carries a count string. The list and count are set independently, so
 * count is not derived from the list and can differ from data.size(). Code that shows a total has
 * to pick one source deliberately. Rows hold text fields plus one int, through plain getters and
 * setters that neither copy nor validate.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ZhiLiuKuCunBean {

    private int code;
    private String msg;
    private String time;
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

    public static class DataDTO {
        private List<DataDT1> data;
        /**
         * Text, not an int, so it must be parsed before arithmetic: Integer.parseInt("25") gives
         * 25, while an empty or null value throws NumberFormatException.
         */
        private String count;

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

        public static class DataDT1 {

            /**
             * The field is named with an uppercase B, while its accessors are getB and setB. Tools
             * that bind by field name see "B", but JavaBeans introspection derives the property
             * name "b" from the accessors, so the two routes use different keys. The matching row
             * class in ZhiLiuJiLuBean names its field b.
             */
            private int B;
            private String id;
            private String way_number;
            private String way_shr;
            private String way_unload;
            private String way_num;
            private String way_name;
            private String footing;
            private String way_cod;
            /**
             * Text rather than boolean, so callers must compare against the exact string value
             * they expect; no normalisation happens here.
             */
            private String is_zhiliu;
            private String createtime;

            public int getB() {
                return B;
            }

            public void setB(int b) {
                // No this. prefix is needed because the parameter b and the field B differ in
                // case, so the assignment already targets the field.
                B = b;
            }

            public String getIs_zhiliu() {
                return is_zhiliu;
            }

            public void setIs_zhiliu(String is_zhiliu) {
                this.is_zhiliu = is_zhiliu;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getWay_shr() {
                return way_shr;
            }

            public void setWay_shr(String way_shr) {
                this.way_shr = way_shr;
            }

            public String getWay_unload() {
                return way_unload;
            }

            public void setWay_unload(String way_unload) {
                this.way_unload = way_unload;
            }

            public String getWay_num() {
                return way_num;
            }

            public void setWay_num(String way_num) {
                this.way_num = way_num;
            }

            public String getWay_name() {
                return way_name;
            }

            public void setWay_name(String way_name) {
                this.way_name = way_name;
            }

            public String getFooting() {
                return footing;
            }

            public void setFooting(String footing) {
                this.footing = footing;
            }

            public String getWay_cod() {
                return way_cod;
            }

            public void setWay_cod(String way_cod) {
                this.way_cod = way_cod;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
