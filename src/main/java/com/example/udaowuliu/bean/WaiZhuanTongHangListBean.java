/*
 * Holds a status code and a DataDTO that wraps a list of DataDT1 entries with id, name, tel and
 * thdz strings. The entries are two getData() calls away, and a missing level shows up as null
 * rather than an empty list.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class WaiZhuanTongHangListBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
         * Returns the same list object each time, so edits through the returned list stay in this
         * bean.
         */
        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class DataDT1 {
            private String id;
            private String name;
            private String tel;
            /**
             * thdz is stored and returned as a plain String; nothing here parses or checks it.
             */
            private String thdz;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getThdz() {
                return thdz;
            }

            public void setThdz(String thdz) {
                this.thdz = thdz;
            }
        }
    }
}
