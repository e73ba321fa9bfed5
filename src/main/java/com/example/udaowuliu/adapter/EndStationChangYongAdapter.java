/*
 * Reuses EndStationAdapter unchanged, adding only a constructor that takes an Activity as the
 * Context.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;

import com.example.udaowuliu.bean.QiShiJiGouBean;

import java.util.List;

//常用到站: 与全部到站列表相同
public class EndStationChangYongAdapter extends EndStationAdapter {

    public EndStationChangYongAdapter(Activity context, List<QiShiJiGouBean.DataDTO> dataDTOS) {
        super(context, dataDTOS);
    }
}
