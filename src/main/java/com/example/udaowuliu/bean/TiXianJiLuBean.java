/*
 * Holds a status code and a DataDTO that wraps a list of DataDT1 records with id, number, type,
 * time, state and money. The list sits two getData() calls deep, and both the DataDTO and the list
 * can be null.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class TiXianJiLuBean {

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
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class DataDT1 {
            private String id;
            private String number;
            private String type;
            /**
             * The only long among these fields; it reads 0 when never assigned, and this class
             * does not fix its unit, so callers formatting it as a date must know the scale they
             * expect.
             */
            private long time;
            private String state;
            /**
             * money is a String, so totals need an explicit parse such as new BigDecimal(money),
             * which throws on null or non-numeric text.
             */
            private String money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
