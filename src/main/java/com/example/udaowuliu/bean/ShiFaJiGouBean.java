/*
 * Holds a status code and a DataDTO that wraps a list of DataDT1 entries, each with an int b, an
 * id and a mec_name; reaching an entry takes two getData() calls.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ShiFaJiGouBean {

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

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class DataDT1 {

            /**
             * Package-private rather than private, so classes in this package can read or write b
             * directly, bypassing getB and setB; it defaults to 0.
             */
            int b;
            private String id;
            private String mec_name;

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

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }
        }
    }
}
