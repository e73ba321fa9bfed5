/*
 * Holds a parsed response: an integer code plus a nested data object whose only value is an
 * amount, all behind plain getters and setters.
 */
package com.example.udaowuliu.bean;

public class YuEBean {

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
        /**
         * Stored as text, so callers parse it before doing arithmetic.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
