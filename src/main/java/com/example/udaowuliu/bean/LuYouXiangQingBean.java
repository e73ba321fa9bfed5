/*
 * Holds one response as plain mutable objects: an integer code, two text values and a nested data
 * object, which in turn holds one route record and two lists of record objects. Every class has
 * only its implicit no-argument constructor, so each object starts with null references (and code
 * at 0) and gets values only through its setters. No method checks, converts or copies anything:
 * each setter stores the reference it is given and the matching getter returns that same
 * reference. Reading a nested value therefore needs a null check at every level, for example
 * getData(), then getRoute(), then the route's field.
 */
package com.example.udaowuliu.bean;

import java.util.List;

/**
 * The root of the object tree; it reaches everything else only through the data field, and no
 * class below holds a link back up to it.
 */
public class LuYouXiangQingBean {

    /**
     * The only primitive field in the whole tree, so an unset value reads as 0 rather than null,
     * and a caller cannot tell a real 0 from a value that was never set.
     */
    private int code;
    /**
     * Both msg and time are kept as raw text; nothing here parses, trims or validates them.
     */
    private String msg;
    private String time;
    /**
     * Null until setData is called, so a chain such as getData().getRoute() throws a
     * NullPointerException when nothing was ever stored.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    /**
     * Overwrites any earlier value; with no validation, negative numbers are accepted unchanged.
     */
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

    /**
     * Stores the reference as given, so later changes made through the passed object show up in
     * later getData calls.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created as new LuYouXiangQingBean.DataDTO() without an outer
     * instance; it groups one route object with two lists.
     */
    public static class DataDTO {

        /**
         * A single object, unlike the two list fields below, and null until setRoute is called.
         */
        private RouteDTO route;
        /**
         * Null, not empty, until set; a caller looping over getInfo() must check for null first or
         * it will throw.
         */
        private List<InfoDTO> info;
        /**
         * Same rules as info: null until set, shared by reference with whoever passed it in, and
         * kept in the order that list gives.
         */
        private List<PtfyDTO> ptfy;

        public RouteDTO getRoute() {
            return route;
        }

        public void setRoute(RouteDTO route) {
            this.route = route;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        /**
         * The list itself is stored, not a copy, so adding or removing items through the caller's
         * list also changes what getInfo returns.
         */
        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * Returns the stored list itself; changes made through it change this object's contents
         * too.
         */
        public List<PtfyDTO> getPtfy() {
            return ptfy;
        }

        public void setPtfy(List<PtfyDTO> ptfy) {
            this.ptfy = ptfy;
        }

        /**
         * Every field is a String, including those whose names end in _id, _time or is_whether, so
         * comparing or computing with them means parsing the text and checking for null in the
         * calling code.
         */
        public static class RouteDTO {
            private String id;
            private String name;
            private String st_mec_id;
            private String st_mec_name;
            private String en_mec_id;
            private String en_mec_name;
            private String start_time;
            private String end_time;
            /**
             * Held as a single String, not a list; this class does no splitting or parsing of it.
             */
            private String route_way_ids;
            private String route_label;
            private String opt_id;
            private String opt_time;
            private String createtime;
            /**
             * A field with this exact name also exists in PtfyDTO; the two are separate values
             * with no link between them.
             */
            private String is_whether;
            private String type;
            private String net_ids;
            private String fdbl;
            /**
             * InfoDTO has its own zt field as well; setting one never changes the other.
             */
            private String zt;
            private String fh_title;
            private String dh_title;
            /**
             * This and the seven fields after it, all ending in is_whether, are independent
             * Strings; nothing here ties them together or limits what text they may hold.
             */
            private String zdfis_whether;
            private String hdfis_whether;
            private String xxfis_whether;
            private String ccfis_whether;
            private String mdfis_whether;
            private String slfis_whether;
            private String bjblis_whether;
            private String hksxfis_whether;
            private String yqyfy_id;

            /**
             * Accessor names copy the field names exactly, underscores included, so renaming a
             * field means renaming its getter and setter too to keep each pair matched.
             */
            public String getId() {
                return id;
            }

            /**
             * Like every setter in this class, it accepts null or an empty string without
             * complaint and replaces whatever was stored before.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSt_mec_id() {
                return st_mec_id;
            }

            public void setSt_mec_id(String st_mec_id) {
                this.st_mec_id = st_mec_id;
            }

            public String getSt_mec_name() {
                return st_mec_name;
            }

            public void setSt_mec_name(String st_mec_name) {
                this.st_mec_name = st_mec_name;
            }

            public String getEn_mec_id() {
                return en_mec_id;
            }

            public void setEn_mec_id(String en_mec_id) {
                this.en_mec_id = en_mec_id;
            }

            public String getEn_mec_name() {
                return en_mec_name;
            }

            public void setEn_mec_name(String en_mec_name) {
                this.en_mec_name = en_mec_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getRoute_way_ids() {
                return route_way_ids;
            }

            public void setRoute_way_ids(String route_way_ids) {
                this.route_way_ids = route_way_ids;
            }

            public String getRoute_label() {
                return route_label;
            }

            public void setRoute_label(String route_label) {
                this.route_label = route_label;
            }

            public String getOpt_id() {
                return opt_id;
            }

            public void setOpt_id(String opt_id) {
                this.opt_id = opt_id;
            }

            public String getOpt_time() {
                return opt_time;
            }

            public void setOpt_time(String opt_time) {
                this.opt_time = opt_time;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getIs_whether() {
                return is_whether;
            }

            public void setIs_whether(String is_whether) {
                this.is_whether = is_whether;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getNet_ids() {
                return net_ids;
            }

            public void setNet_ids(String net_ids) {
                this.net_ids = net_ids;
            }

            public String getFdbl() {
                return fdbl;
            }

            public void setFdbl(String fdbl) {
                this.fdbl = fdbl;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public String getFh_title() {
                return fh_title;
            }

            public void setFh_title(String fh_title) {
                this.fh_title = fh_title;
            }

            public String getDh_title() {
                return dh_title;
            }

            public void setDh_title(String dh_title) {
                this.dh_title = dh_title;
            }

            public String getZdfis_whether() {
                return zdfis_whether;
            }

            public void setZdfis_whether(String zdfis_whether) {
                this.zdfis_whether = zdfis_whether;
            }

            public String getHdfis_whether() {
                return hdfis_whether;
            }

            public void setHdfis_whether(String hdfis_whether) {
                this.hdfis_whether = hdfis_whether;
            }

            public String getXxfis_whether() {
                return xxfis_whether;
            }

            public void setXxfis_whether(String xxfis_whether) {
                this.xxfis_whether = xxfis_whether;
            }

            public String getCcfis_whether() {
                return ccfis_whether;
            }

            public void setCcfis_whether(String ccfis_whether) {
                this.ccfis_whether = ccfis_whether;
            }

            public String getMdfis_whether() {
                return mdfis_whether;
            }

            public void setMdfis_whether(String mdfis_whether) {
                this.mdfis_whether = mdfis_whether;
            }

            public String getSlfis_whether() {
                return slfis_whether;
            }

            public void setSlfis_whether(String slfis_whether) {
                this.slfis_whether = slfis_whether;
            }

            public String getBjblis_whether() {
                return bjblis_whether;
            }

            public void setBjblis_whether(String bjblis_whether) {
                this.bjblis_whether = bjblis_whether;
            }

            public String getHksxfis_whether() {
                return hksxfis_whether;
            }

            public void setHksxfis_whether(String hksxfis_whether) {
                this.hksxfis_whether = hksxfis_whether;
            }

            public String getYqyfy_id() {
                return yqyfy_id;
            }

            public void setYqyfy_id(String yqyfy_id) {
                this.yqyfy_id = yqyfy_id;
            }
        }

        /**
         * One entry of the info list; like the route object it has only String fields and only its
         * implicit constructor.
         */
        public static class InfoDTO {

            private String id;
            /**
             * Nothing here checks that this value matches the id held in RouteDTO; any link
             * between list entries and the route is left to the caller.
             */
            private String pro_route_id;
            private String pro_start_id;
            private String pro_start_name;
            private String pro_arrive_id;
            private String pro_arrive_name;
            private String pro_scheme_id;
            private String pro_section_id;
            private String pro_section_name;
            /**
             * Nothing checks an order between pro_intervalstart and pro_intervalend, or that
             * either one holds a number, so a caller comparing them must parse both first.
             */
            private String pro_intervalstart;
            private String pro_intervalend;
            /**
             * Price, weight, starting price and proportion are all Strings, so a value of 12.5
             * arrives as the text 12.5 and must be parsed before use; Double.parseDouble throws on
             * empty text and on null.
             */
            private String pro_price;
            private String pro_weight;
            private String pro_startingprice;
            private String pro_cost_name;
            private String pro_cost_id;
            private String pro_type;
            private String pro_time;
            private String pro_proportion;
            private String paohuo;
            /**
             * Holds its own text independently of RouteDTO's zt, even though the names match.
             */
            private String zt;

            /**
             * Returns whatever was last set, or null if nothing was, so callers comparing ids
             * should compare from a known non-null value.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPro_route_id() {
                return pro_route_id;
            }

            public void setPro_route_id(String pro_route_id) {
                this.pro_route_id = pro_route_id;
            }

            public String getPro_start_id() {
                return pro_start_id;
            }

            public void setPro_start_id(String pro_start_id) {
                this.pro_start_id = pro_start_id;
            }

            public String getPro_start_name() {
                return pro_start_name;
            }

            public void setPro_start_name(String pro_start_name) {
                this.pro_start_name = pro_start_name;
            }

            public String getPro_arrive_id() {
                return pro_arrive_id;
            }

            public void setPro_arrive_id(String pro_arrive_id) {
                this.pro_arrive_id = pro_arrive_id;
            }

            public String getPro_arrive_name() {
                return pro_arrive_name;
            }

            public void setPro_arrive_name(String pro_arrive_name) {
                this.pro_arrive_name = pro_arrive_name;
            }

            public String getPro_scheme_id() {
                return pro_scheme_id;
            }

            public void setPro_scheme_id(String pro_scheme_id) {
                this.pro_scheme_id = pro_scheme_id;
            }

            public String getPro_section_id() {
                return pro_section_id;
            }

            public void setPro_section_id(String pro_section_id) {
                this.pro_section_id = pro_section_id;
            }

            public String getPro_section_name() {
                return pro_section_name;
            }

            public void setPro_section_name(String pro_section_name) {
                this.pro_section_name = pro_section_name;
            }

            public String getPro_intervalstart() {
                return pro_intervalstart;
            }

            public void setPro_intervalstart(String pro_intervalstart) {
                this.pro_intervalstart = pro_intervalstart;
            }

            public String getPro_intervalend() {
                return pro_intervalend;
            }

            public void setPro_intervalend(String pro_intervalend) {
                this.pro_intervalend = pro_intervalend;
            }

            public String getPro_price() {
                return pro_price;
            }

            public void setPro_price(String pro_price) {
                this.pro_price = pro_price;
            }

            public String getPro_weight() {
                return pro_weight;
            }

            public void setPro_weight(String pro_weight) {
                this.pro_weight = pro_weight;
            }

            public String getPro_startingprice() {
                return pro_startingprice;
            }

            public void setPro_startingprice(String pro_startingprice) {
                this.pro_startingprice = pro_startingprice;
            }

            public String getPro_cost_name() {
                return pro_cost_name;
            }

            public void setPro_cost_name(String pro_cost_name) {
                this.pro_cost_name = pro_cost_name;
            }

            public String getPro_cost_id() {
                return pro_cost_id;
            }

            public void setPro_cost_id(String pro_cost_id) {
                this.pro_cost_id = pro_cost_id;
            }

            public String getPro_type() {
                return pro_type;
            }

            public void setPro_type(String pro_type) {
                this.pro_type = pro_type;
            }

            public String getPro_time() {
                return pro_time;
            }

            public void setPro_time(String pro_time) {
                this.pro_time = pro_time;
            }

            public String getPro_proportion() {
                return pro_proportion;
            }

            public void setPro_proportion(String pro_proportion) {
                this.pro_proportion = pro_proportion;
            }

            public String getPaohuo() {
                return paohuo;
            }

            public void setPaohuo(String paohuo) {
                this.paohuo = paohuo;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }
        }

        /**
         * One entry of the ptfy list, with its own id, createtime and is_whether fields that are
         * unrelated to the same-named fields in RouteDTO.
         */
        public static class PtfyDTO {

            private String id;
            private String name;
            /**
             * Stored as text like every field here; a caller that needs a number must convert it
             * and handle null or blank values itself.
             */
            private String value;
            private String is_whether;
            private String createtime;
            /**
             * Also text: Integer.parseInt turns 7 into 7, but throws on null, on blank text or on
             * a decimal such as 1.5.
             */
            private String days;
            /**
             * Shares part of its name with RouteDTO's st_mec_id and en_mec_id, yet nothing in this
             * class joins or compares those values.
             */
            private String mec_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getIs_whether() {
                return is_whether;
            }

            public void setIs_whether(String is_whether) {
                this.is_whether = is_whether;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getMec_id() {
                return mec_id;
            }

            /**
             * As with every setter in this file, the argument is stored exactly as given, with no
             * trimming, copying or check.
             */
            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }
        }
    }
}
