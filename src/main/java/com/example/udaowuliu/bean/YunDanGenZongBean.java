/*
 * Describes a tracking-list response: code, message, time and a list of entries, each with an id,
 * content, creation time and organisation name. Both the outer class and its entry type implement
 * Serializable, so the whole response can be placed in a Bundle or Intent extra.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运单跟踪列表
 */
public class YunDanGenZongBean implements Serializable {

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

    /**
     * Must stay Serializable along with the outer class; a non-serializable element in data would
     * make serializing the response throw.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String content;//跟踪内容
        /**
         * Seconds held in an int; convert to milliseconds with 1000L, since 1,600,000,000 × 1000
         * overflows int arithmetic.
         */
        private int createtime;//时间(秒)
        private String mec_name;//操作机构

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getMec_name() {
            return mec_name;
        }

        public void setMec_name(String mec_name) {
            this.mec_name = mec_name;
        }
    }
}
