/*
 * Holds a status code and a list of DataDTO type/value string pairs; the getters and setters
 * simply store and return them.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class PingTaiBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * type is a String, not an int, so comparisons against it must use equals rather than ==.
         */
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
