/*
 * Carries fifteen string values, each with a getter and a setter, and nothing else: there are no
 * checks, no defaults and no derived values. Every field starts null until set.
 */
package com.example.udaowuliu.bean;

public class ZhuangChePeiZaiSearchData {
    /**
     * Fields have no access modifier, so code in the same package can read and write them directly
     * and skip the setters; any logic placed in a setter is not applied to those direct writes.
     */
    String type;
    String tb_state;
    String mec_id;
    String tra_number;
    String tra_licenseplate;
    String tra_tel;
    String tra_driver;
    String tra_state;
    String tra_route;
    String tra_handler;
    /**
     * fc_starttime and fc_end_time, like start and end below, are held as text. Nothing checks
     * that either one is well-formed or that the first comes before the second.
     */
    String fc_starttime;
    String fc_end_time;
    String mechanism;
    /**
     * Plain strings, so a caller that needs these as numbers must parse them and handle empty or
     * null values itself.
     */
    String start;
    String end;

    public String getTb_state() {
        return tb_state;
    }

    public void setTb_state(String tb_state) {
        this.tb_state = tb_state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMec_id() {
        return mec_id;
    }

    public void setMec_id(String mec_id) {
        this.mec_id = mec_id;
    }

    public String getTra_number() {
        return tra_number;
    }

    public void setTra_number(String tra_number) {
        this.tra_number = tra_number;
    }

    public String getTra_licenseplate() {
        return tra_licenseplate;
    }

    public void setTra_licenseplate(String tra_licenseplate) {
        this.tra_licenseplate = tra_licenseplate;
    }

    public String getTra_tel() {
        return tra_tel;
    }

    public void setTra_tel(String tra_tel) {
        this.tra_tel = tra_tel;
    }

    public String getTra_driver() {
        return tra_driver;
    }

    public void setTra_driver(String tra_driver) {
        this.tra_driver = tra_driver;
    }

    public String getTra_state() {
        return tra_state;
    }

    public void setTra_state(String tra_state) {
        this.tra_state = tra_state;
    }

    public String getTra_route() {
        return tra_route;
    }

    public void setTra_route(String tra_route) {
        this.tra_route = tra_route;
    }

    public String getTra_handler() {
        return tra_handler;
    }

    public void setTra_handler(String tra_handler) {
        this.tra_handler = tra_handler;
    }

    public String getFc_starttime() {
        return fc_starttime;
    }

    public void setFc_starttime(String fc_starttime) {
        this.fc_starttime = fc_starttime;
    }

    public String getFc_end_time() {
        return fc_end_time;
    }

    public void setFc_end_time(String fc_end_time) {
        this.fc_end_time = fc_end_time;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Like the rest, this stores the argument unchanged, null included, so an unset end and an
     * explicitly cleared one look the same.
     */
    public void setEnd(String end) {
        this.end = end;
    }
}
