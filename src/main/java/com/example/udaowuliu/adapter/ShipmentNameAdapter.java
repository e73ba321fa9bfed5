/*
 * Adds only a constructor narrowed to an Activity, so rows, binding and clicks come unchanged from
 * YiChangShiYouAdapter over the same ZiDianBean values.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;

import com.example.udaowuliu.bean.ZiDianBean;

import java.util.List;

//货名选择: 字典名称列表, 与异常事由列表相同
public class ShipmentNameAdapter extends YiChangShiYouAdapter {

    public ShipmentNameAdapter(Activity context, List<ZiDianBean.DataDTO.ValueDTO> valueDTOS) {
        super(context, valueDTOS);
    }
}
