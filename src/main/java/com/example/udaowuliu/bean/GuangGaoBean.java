/*
 * Wraps a list of DataDTO entries alongside a code, message and time string. Each entry holds
 * three Strings, type, content and url, with no link between them enforced here.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class GuangGaoBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData runs; an empty list and a missing list are different states callers
     * must handle.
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

    public static class DataDTO {
        /**
         * type is plain text, so any dispatch on it is a string comparison.
         */
        private String type;
        private String content;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
