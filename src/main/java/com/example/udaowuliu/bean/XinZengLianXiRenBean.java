/*
 * Getters only, so code and msg stay 0 and null unless filled by reflection.
 */
package com.example.udaowuliu.bean;

/**
 * 新增/修改/删除联系人的返回
 */
public class XinZengLianXiRenBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
