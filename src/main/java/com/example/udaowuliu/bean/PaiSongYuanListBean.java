/*
 * Holds a status code and a DataDTO that wraps a list of DataDT1 entries, each with id, name, tel,
 * che_number and user_id strings. Entries are reached through two getData() calls, outer bean then
 * DataDTO, and either step can yield null.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class PaiSongYuanListBean {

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
             * id and user_id are separate fields; code that needs one must not read the other in
             * its place.
             */
            private String id;
            private String name;
            /**
             * tel is a String, so leading zeros survive; a numeric type would drop them.
             */
            private String tel;
            private String che_number;
            private String user_id;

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

            public String getChe_number() {
                return che_number;
            }

            public void setChe_number(String che_number) {
                this.che_number = che_number;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
