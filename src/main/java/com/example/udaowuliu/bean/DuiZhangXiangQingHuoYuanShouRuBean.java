/*
 * Wraps a flat list of DataDTO records next to an integer code. Each record keeps order_no, money,
 * payment, type and operator_name as Strings and time as a long, so money must be parsed before it
 * can be added up.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class DuiZhangXiangQingHuoYuanShouRuBean {

    private int code;
    /**
     * getData returns this exact list object, and it stays null until setData is called, so check
     * it before iterating.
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
        private String order_no;
        private String money;
        private String payment;
        private String type;
        private String operator_name;
        /**
         * The only numeric field in a record; left unset it reads 0.
         */
        private long time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
