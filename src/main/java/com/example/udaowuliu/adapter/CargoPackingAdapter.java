/*
 * Reuses YiChangShiYouAdapter unchanged for packing choices, passing the activity and dictionary
 * values straight to its constructor.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;

import com.example.udaowuliu.bean.ZiDianBean;

import java.util.List;

//包装方式选择: 字典名称列表, 与异常事由列表相同
public class CargoPackingAdapter extends YiChangShiYouAdapter {

    public CargoPackingAdapter(Activity context, List<ZiDianBean.DataDTO.ValueDTO> valueDTOS) {
        super(context, valueDTOS);
    }
}
