/*
 * Parses a response whose payload is nested two levels deep: data holds another data object that
 * carries a reason text and an image value. Reaching the reason takes
 * getData().getData().getReason().
 */
package com.example.udaowuliu.bean;

public class ZhiLiuYuanYinBean {

    private int code;
    private String msg;
    private String time;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Either data level may be null when its key is missing, so each step of the chain needs a
         * null check before the next call.
         */
        private DataDT1 data;

        public DataDT1 getData() {
            return data;
        }

        public void setData(DataDT1 data) {
            this.data = data;
        }

        /**
         * Innermost level; both values are plain Strings.
         */
        public static class DataDT1 {
            private String reason;
            private String image;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
