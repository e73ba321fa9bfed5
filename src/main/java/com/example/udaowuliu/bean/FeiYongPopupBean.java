/*
 * Pairs a name with a total, both Strings, so the total must be parsed before it can be summed
 * with other items.
 */
package com.example.udaowuliu.bean;

/**
 * 费用明细的一项 (费用名称, 金额)
 */
public class FeiYongPopupBean {

    private String name;
    private String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
