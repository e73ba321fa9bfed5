/*
 * Wraps a list of DataDTO records with a code, message and time. Each record holds only an id and
 * a mec_name, both Strings.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

public class LuXianWangDianBean {

    private int code;
    private String msg;
    private String time;
    /**
     * getData returns this list itself, null until setData runs.
     */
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

    /**
     * Only the record is Serializable, not the outer class; with no serialVersionUID declared,
     * Java derives one from the fields, so changing them breaks streams written earlier.
     */
    public static class DataDTO implements Serializable {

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
