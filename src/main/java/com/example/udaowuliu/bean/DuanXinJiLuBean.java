/*
 * Nests a list of DataDT1 records inside a DataDTO, which sits beside an integer code in the outer
 * object. Reading a record takes getData().getData(), and either level is null until its setter is
 * called. Each record holds five String fields and a long sendtime.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class DuanXinJiLuBean {

    private int code;
    /**
     * Null until setData runs; guard it before descending to the list.
     */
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
        /**
         * Returned by reference from getData, so edits made through the returned list land in this
         * object.
         */
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class DataDT1 {
            private String id;
            private String mec_name;
            private String phone;
            /**
             * state is plain text; comparisons against it are string comparisons, and it is null
             * if never set.
             */
            private String state;
            private String content;
            /**
             * A long, so an unset sendtime reads as 0, not null.
             */
            private long sendtime;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getSendtime() {
                return sendtime;
            }

            public void setSendtime(long sendtime) {
                this.sendtime = sendtime;
            }
        }
    }
}
