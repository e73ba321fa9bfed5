/*
 * Parses a response holding a list of groups, where each group has a numeric id and a list of id
 * and name pairs. The nesting gives a two-level lookup: pick a group by its int id, then an entry
 * within its value list.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ZiDianBean {

    private int code;
    private String msg;
    private String time;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The group id is an int while entry ids below are Strings, so comparing the two needs an
         * explicit conversion.
         */
        private int id;
        /**
         * Null when a group has no value key, so iterate only after a null check.
         */
        private List<ValueDTO> value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ValueDTO> getValue() {
            return value;
        }

        public void setValue(List<ValueDTO> value) {
            this.value = value;
        }

        public static class ValueDTO {
            private String id;
            private String name;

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
        }
    }
}
