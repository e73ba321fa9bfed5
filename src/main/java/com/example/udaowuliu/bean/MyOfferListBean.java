package com.example.udaowuliu.bean;

/**
 * 我的报价列表：与报价来源同一结构
 */
public class MyOfferListBean extends BaoJiaLaiYuanXiangQingBean {
}
