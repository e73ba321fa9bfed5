/*
 * Holds a status code and a DataDTO that wraps a MecInfoDTO carrying only sms_num; reading it
 * takes getData().getMec_info().getSms_num(), and each step can return null.
 */
package com.example.udaowuliu.bean;

public class UserDataBean {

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
        private MecInfoDTO mec_info;

        public MecInfoDTO getMec_info() {
            return mec_info;
        }

        public void setMec_info(MecInfoDTO mec_info) {
            this.mec_info = mec_info;
        }

        public static class MecInfoDTO {
            /**
             * sms_num is a String, so comparing it as a count requires Integer.parseInt or
             * similar.
             */
            private String sms_num;

            public String getSms_num() {
                return sms_num;
            }

            public void setSms_num(String sms_num) {
                this.sms_num = sms_num;
            }
        }
    }
}
