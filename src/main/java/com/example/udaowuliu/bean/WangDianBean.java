/*
 * Holds a status code and a flat list of DataDTO entries with id and mec_name strings; the list
 * sits directly under the bean, not wrapped in another data level.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class WangDianBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until set; check before looping.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String id;
        private String mec_name;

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
