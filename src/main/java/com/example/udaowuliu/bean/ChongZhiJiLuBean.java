/*
 * Wraps a list of DataDTO records beside an integer code, with the list held directly rather than
 * under a nested object. Each record mixes four String fields with a long time, so money and type
 * arrive as text while time is numeric.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class ChongZhiJiLuBean {

    private int code;
    /**
     * getData returns this same list reference; it is null until setData runs.
     */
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
        private String number;
        private String money;
        private String type;
        /**
         * A long, so a missing value reads as 0 rather than null; a record whose time was never
         * set shows 0.
         */
        private long time;
        private String cz_type;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getCz_type() {
            return cz_type;
        }

        public void setCz_type(String cz_type) {
            this.cz_type = cz_type;
        }
    }
}
