/*
 * Carries a status code and a list of DataDTO route entries; with getters only, every field stays
 * at its Java default (0 or null) until set by reflection.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * 路由列表 (route/getroutebynet)
 */
public class LuYouBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null, not an empty list, when no data was ever assigned.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private int type;//0 本地计算 1 服务端计算 2 按金额
        private String route_way_ids;
        private String route_label;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getRoute_way_ids() {
            return route_way_ids;
        }

        public String getRoute_label() {
            return route_label;
        }
    }
}
