/*
 * Wraps a code and one DataDTO, which in turn holds a TotalDTO summary and a list of DataDT1
 * records. Reading goes through getData() first, then either getTotal() or getData() on the
 * result, and every level is null until its setter runs. The summary's total_num and total_price
 * are Strings kept apart from the list, so nothing here recomputes them from the records or checks
 * that they agree. DataDT1 has the same eleven fields as the DataDTO in
 * DuiZhangXiangQingShouRuBean.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class JieSuanXiangQingBean1 {

    private int code;
    /**
     * Null until setData runs; guard it before reaching total or the record list.
     */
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
         * Set independently of data; changing the list leaves total as it was.
         */
        private TotalDTO total;
        /**
         * getData returns this same list reference, so edits through it change the stored records.
         */
        private List<DataDT1> data;

        public TotalDTO getTotal() {
            return total;
        }

        public void setTotal(TotalDTO total) {
            this.total = total;
        }

        public List<DataDT1> getData() {
            return data;
        }

        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        public static class TotalDTO {

            private String total_num;
            /**
             * A String, so comparing it with a sum of the records' money values means parsing both
             * sides first; for records of "4" and "6" the sum 10 only matches a total_price of
             * "10.00" after conversion, since the two differ as text.
             */
            private String total_price;

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }

        public static class DataDT1 {

            private String number;
            private String name;
            private String applicant;
            private String expense_type;
            private String sz_type;
            private String money;
            /**
             * A long timestamp that reads 0 when never set, as does audit_time below.
             */
            private long application_time;
            private String state;
            private long audit_time;
            private String sh_name;
            /**
             * Like every other field here, it is returned exactly as set.
             */
            private String username;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApplicant() {
                return applicant;
            }

            public void setApplicant(String applicant) {
                this.applicant = applicant;
            }

            public String getExpense_type() {
                return expense_type;
            }

            public void setExpense_type(String expense_type) {
                this.expense_type = expense_type;
            }

            public String getSz_type() {
                return sz_type;
            }

            public void setSz_type(String sz_type) {
                this.sz_type = sz_type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public long getApplication_time() {
                return application_time;
            }

            public void setApplication_time(long application_time) {
                this.application_time = application_time;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public long getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(long audit_time) {
                this.audit_time = audit_time;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
