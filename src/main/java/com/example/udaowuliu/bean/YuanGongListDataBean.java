/*
 * Models a list response in which data wraps a list of rows, each with an id, a username, a count
 * and ten totals whose names end in _sum. Every value is held as a String and every member is a
 * plain getter or setter, so the class only gives parsed JSON a typed shape. With a default Gson
 * instance, fields bind to JSON keys by their exact names, which is why the underscore names must
 * stay as they are.
 */
package com.example.udaowuliu.bean;

import java.util.List;

public class YuanGongListDataBean {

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

    /**
     * Sits between the response and the rows; when the data key is missing, getData returns null,
     * so callers reach the rows only after a null check.
     */
    public static class DataDTO {

        /**
         * Stays null if the JSON has no list key and is empty for an empty array, two cases a
         * caller should tell apart before iterating.
         */
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * The id arrives as text rather than a number, so comparisons against it must use
             * equals, not ==.
             */
            private String id;
            private String username;
            /**
             * Count is text too; a caller that sorts or adds counts has to parse it first, and
             * parsing fails on null or a non-numeric value.
             */
            private String count;
            /**
             * This and the following nine totals are Strings; summing or formatting them needs a
             * parse step, and any key absent from the JSON leaves its field null.
             */
            private String way_num_sum;
            private String way_freight_sum;
            private String way_freight_arrive_sum;
            private String way_transit_sum;
            private String way_pickup_charge_sum;
            private String snshf_sum;
            private String way_rebates_sum;
            private String way_other_charge_sum;
            private String way_cod_sum;
            private String footing_sum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getWay_num_sum() {
                return way_num_sum;
            }

            public void setWay_num_sum(String way_num_sum) {
                this.way_num_sum = way_num_sum;
            }

            public String getWay_freight_sum() {
                return way_freight_sum;
            }

            public void setWay_freight_sum(String way_freight_sum) {
                this.way_freight_sum = way_freight_sum;
            }

            public String getWay_freight_arrive_sum() {
                return way_freight_arrive_sum;
            }

            public void setWay_freight_arrive_sum(String way_freight_arrive_sum) {
                this.way_freight_arrive_sum = way_freight_arrive_sum;
            }

            public String getWay_transit_sum() {
                return way_transit_sum;
            }

            public void setWay_transit_sum(String way_transit_sum) {
                this.way_transit_sum = way_transit_sum;
            }

            public String getWay_pickup_charge_sum() {
                return way_pickup_charge_sum;
            }

            public void setWay_pickup_charge_sum(String way_pickup_charge_sum) {
                this.way_pickup_charge_sum = way_pickup_charge_sum;
            }

            public String getSnshf_sum() {
                return snshf_sum;
            }

            public void setSnshf_sum(String snshf_sum) {
                this.snshf_sum = snshf_sum;
            }

            public String getWay_rebates_sum() {
                return way_rebates_sum;
            }

            public void setWay_rebates_sum(String way_rebates_sum) {
                this.way_rebates_sum = way_rebates_sum;
            }

            public String getWay_other_charge_sum() {
                return way_other_charge_sum;
            }

            public void setWay_other_charge_sum(String way_other_charge_sum) {
                this.way_other_charge_sum = way_other_charge_sum;
            }

            public String getWay_cod_sum() {
                return way_cod_sum;
            }

            public void setWay_cod_sum(String way_cod_sum) {
                this.way_cod_sum = way_cod_sum;
            }

            public String getFooting_sum() {
                return footing_sum;
            }

            public void setFooting_sum(String footing_sum) {
                this.footing_sum = footing_sum;
            }
        }
    }
}
