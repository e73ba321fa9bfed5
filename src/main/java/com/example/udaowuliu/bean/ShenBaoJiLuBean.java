/*
 * Stores a list of records in a three-level tree: the outer class keeps an int code, a String msg,
 * a String time and a DataDTO; DataDTO keeps a List of DataDT1; and each DataDT1 holds one
 * record's flat values. Every getter and setter reads or overwrites one field with no check or
 * copy. The list returned by DataDTO.getData is therefore the very list the bean holds, and edits
 * to it change the bean. All three classes implement Serializable, so the whole tree can go
 * through Java object serialization as long as the list and the Object-typed check_content hold
 * serializable values.
 */
package com.example.udaowuliu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping fields changes it, and data serialized before such a change will no longer deserialize.
 */
public class ShenBaoJiLuBean implements Serializable {
    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData runs. Callers reading getData().getData() must check both levels, and the
     * list itself, for null before iterating.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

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

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds only the record list, and an empty list and a null list are both stored as given.
     * Iterating a null list throws NullPointerException, while an empty one simply yields no
     * records.
     */
    public static class DataDTO implements Serializable{
        private List<DataDT1> data;

        public List<DataDT1> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference, not a copy, so later changes made through that
         * reference are seen here.
         */
        public void setData(List<DataDT1> data) {
            this.data = data;
        }

        /**
         * One record, in which every field has one getter and one setter and no value is derived.
         * Ids and their matching names, such as mec_id and mec_name or status and status_name, are
         * separate fields that the class never keeps in step.
         */
        public static class DataDT1 implements Serializable{
            private String id;
            private String way_id;
            private String way_number;
            private String status_name;
            private String describe_id;
            private String apply_content;
            /**
             * Both money values are Strings with no link between them, so comparing them needs
             * parsing. For example, "100" and "80" as numbers give a difference of 20, while a
             * String comparison sorts "100" before "80".
             */
            private String apply_money;
            private String check_money;
            /**
             * Typed Object, so any value fits. Under Java serialization, a non-serializable value
             * here makes writing the record throw NotSerializableException.
             */
            private Object check_content;
            private String submitter_id;
            private String submitter;
            /**
             * createtime is an int that is 0 when unset, while check_time is a String. The two are
             * stored in different forms and never converted.
             */
            private int createtime;
            private String checker_id;
            private String checker;
            private String check_time;
            private String status;
            private String way_num;
            private String describe;
            private String duty_option;
            private String duty_option_name;
            private String mec_id;
            private String mec_name;
            private String check_mec_id;
            private String check_mec_name;
            /**
             * All images are held in one String, which the class does not split into parts.
             */
            private String images;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWay_id() {
                return way_id;
            }

            public void setWay_id(String way_id) {
                this.way_id = way_id;
            }

            public String getWay_number() {
                return way_number;
            }

            public void setWay_number(String way_number) {
                this.way_number = way_number;
            }

            public String getDescribe_id() {
                return describe_id;
            }

            public void setDescribe_id(String describe_id) {
                this.describe_id = describe_id;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getMec_id() {
                return mec_id;
            }

            public void setMec_id(String mec_id) {
                this.mec_id = mec_id;
            }

            public String getCheck_mec_id() {
                return check_mec_id;
            }

            public void setCheck_mec_id(String check_mec_id) {
                this.check_mec_id = check_mec_id;
            }

            public String getMec_name() {
                return mec_name;
            }

            public void setMec_name(String mec_name) {
                this.mec_name = mec_name;
            }

            public String getCheck_mec_name() {
                return check_mec_name;
            }

            public void setCheck_mec_name(String check_mec_name) {
                this.check_mec_name = check_mec_name;
            }

            public String getDuty_option() {
                return duty_option;
            }

            public void setDuty_option(String duty_option) {
                this.duty_option = duty_option;
            }

            public String getApply_money() {
                return apply_money;
            }

            public void setApply_money(String apply_money) {
                this.apply_money = apply_money;
            }

            public String getCheck_money() {
                return check_money;
            }

            public void setCheck_money(String check_money) {
                this.check_money = check_money;
            }

            public String getApply_content() {
                return apply_content;
            }

            public void setApply_content(String apply_content) {
                this.apply_content = apply_content;
            }

            /**
             * Returns the stored object as is; callers must check its runtime type before casting.
             */
            public Object getCheck_content() {
                return check_content;
            }

            public void setCheck_content(Object check_content) {
                this.check_content = check_content;
            }

            public String getSubmitter_id() {
                return submitter_id;
            }

            public void setSubmitter_id(String submitter_id) {
                this.submitter_id = submitter_id;
            }

            public String getSubmitter() {
                return submitter;
            }

            public void setSubmitter(String submitter) {
                this.submitter = submitter;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getChecker_id() {
                return checker_id;
            }

            public void setChecker_id(String checker_id) {
                this.checker_id = checker_id;
            }

            public String getChecker() {
                return checker;
            }

            public void setChecker(String checker) {
                this.checker = checker;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getDuty_option_name() {
                return duty_option_name;
            }

            public void setDuty_option_name(String duty_option_name) {
                this.duty_option_name = duty_option_name;
            }

            public String getWay_num() {
                return way_num;
            }

            public void setWay_num(String way_num) {
                this.way_num = way_num;
            }
        }
    }
}
