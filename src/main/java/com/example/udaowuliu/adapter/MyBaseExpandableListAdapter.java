/*
 * Shows waybill records as the groups of an ExpandableListView, and each group expands into one
 * child row per entry of its scanned_sign list. Group rows display the waybill's fields. Through
 * the OnItem registered with setOnItem, they report taps as the group position plus a code: 1 for
 * the whole row, 2 for the number area and 3 for the iv_1 icon. Child rows render each scanned
 * entry's sign number as a CODE_128 barcode, with its scan time and a piece count. addData
 * replaces the list wholesale, and both view methods inflate a fresh layout on every call without
 * reusing convertView.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.udaowuliu.MyApp;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.zxing.BarcodeFormat;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Group index i maps directly to element i of this list, which is replaced rather than copied
     * or appended to.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    OnItem onItem;

    public MyBaseExpandableListAdapter(Context context, List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList) {
        this.context = context;
        this.waybillDTOList = waybillDTOList;
    }

    public void addData(List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList) {
        this.waybillDTOList = waybillDTOList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return waybillDTOList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is one child per scanned_sign entry, so a waybill with no scanned entries expands
        // to nothing, and its tv_num shows 0.
        return waybillDTOList.get(groupPosition).getScanned_sign().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return waybillDTOList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child index itself as a boxed Integer, not the scanned entry; code that
        // needs the entry must read it through waybillDTOList.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift whenever addData changes the list, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new layout is inflated on each call instead of reusing convertView, so every binding
        // below starts from the layout's defaults.
        View convertView1 = LayoutInflater.from(context).inflate(R.layout.my_base_expandable_list_main_adapter, parent, false);
        LinearLayout ll_main = (LinearLayout) convertView1.findViewById(R.id.ll_main);
        LinearLayout ll_danhao = (LinearLayout) convertView1.findViewById(R.id.ll_danhao);
        TextView tv_danhao = (TextView) convertView1.findViewById(R.id.tv_danhao);
        TextView tv_zongjianshu = (TextView) convertView1.findViewById(R.id.tv_zongjianshu);
        TextView tv_num = (TextView) convertView1.findViewById(R.id.tv_num);
        ImageView iv_1 = (ImageView) convertView1.findViewById(R.id.iv_1);
        TextView tv_yunfei = (TextView) convertView1.findViewById(R.id.tv_yunfei);
        TextView tv_huokuan = (TextView) convertView1.findViewById(R.id.tv_huokuan);
        TextView tv_name = (TextView) convertView1.findViewById(R.id.tv_name);
        TextView tv_jianshu = (TextView) convertView1.findViewById(R.id.tv_jianshu);
        TextView tv_daoda = (TextView) convertView1.findViewById(R.id.tv_daoda);
        TextView tv_huoming = (TextView) convertView1.findViewById(R.id.tv_huoming);
        // Counts the scanned entries, while tv_zongjianshu and tv_jianshu show the waybill's own
        // way_num total.
        tv_num.setText("" + waybillDTOList.get(groupPosition).getScanned_sign().size());
        tv_danhao.setText("" + waybillDTOList.get(groupPosition).getWay_number());
        // The amount is concatenated into a string before UtilBox.removeZero formats it, so a null
        // value reaches the formatter as the text "null".
        tv_huokuan.setText(UtilBox.removeZero("" + waybillDTOList.get(groupPosition).getWay_cod()));
        tv_zongjianshu.setText("" + waybillDTOList.get(groupPosition).getWay_num());
        tv_name.setText("" + waybillDTOList.get(groupPosition).getWay_shr());
        tv_daoda.setText("" + waybillDTOList.get(groupPosition).getWay_unload());
        tv_huoming.setText("" + waybillDTOList.get(groupPosition).getWay_name());
        tv_yunfei.setText(UtilBox.removeZero("" + waybillDTOList.get(groupPosition).getFooting()));
        tv_jianshu.setText(waybillDTOList.get(groupPosition).getWay_num() + "件");
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(groupPosition, 1);
            }
        });
        ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(groupPosition, 2);
            }
        });
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(groupPosition, 3);
            }
        });
        // A B value of 0 selects the shang1 image and any other value selects xia1; the adapter
        // only reads B on each redraw and never changes it.
        if (waybillDTOList.get(groupPosition).getB() == 0) {
            iv_1.setImageResource(R.mipmap.shang1);
        } else {
            iv_1.setImageResource(R.mipmap.xia1);
        }
        return convertView1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Like getGroupView, this inflates afresh on every call, and the barcode is regenerated
        // from the sign number at 1000 by 200 pixels on each bind before Glide loads it through
        // MyApp.mContext.
        View view = LayoutInflater.from(context).inflate(R.layout.yizhuang_adapter1, parent, false);
        ImageView iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        TextView tv_num1 = (TextView) view.findViewById(R.id.tv_num1);
        TextView tv_num2 = (TextView) view.findViewById(R.id.tv_num2);
        TextView tv_hh = (TextView) view.findViewById(R.id.tv_hh);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
// 生成条形码bitmap
        Bitmap bitmap1 = CodeUtils.createBarCode(waybillDTOList.get(groupPosition).getScanned_sign().get(childPosition).getSign_number(), BarcodeFormat.CODE_128, 1000, 200);
// 显示图片
        Glide.with(MyApp.mContext).load(bitmap1).into(iv_1);
        // Multiplying scan_time by 1000L converts seconds to milliseconds in long arithmetic. For
        // example, 3,000,000 seconds becomes 3,000,000,000 ms, which lies beyond the int range.
        tv_time.setText(UtilBox.getDataStr(waybillDTOList.get(groupPosition).getScanned_sign().get(childPosition).getScan_time() * 1000L, "yyyy-MM-dd HH:mm"));
        tv_hh.setText(waybillDTOList.get(groupPosition).getScanned_sign().get(childPosition).getSign_number());
        // Takes the last three characters of the sign number and parses them as an int, which
        // drops leading zeros: "AB123007" gives "007" and shows 7. A sign number shorter than
        // three characters throws StringIndexOutOfBoundsException, and non-digit endings throw
        // NumberFormatException.
        tv_num1.setText(""+Integer.parseInt(waybillDTOList.get(groupPosition).getScanned_sign().get(childPosition).getSign_number().substring(waybillDTOList.get(groupPosition).getScanned_sign().get(childPosition).getSign_number().length()-3)));
        tv_num2.setText(waybillDTOList.get(groupPosition).getWay_num());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so child rows fire no selection callbacks; only group rows
        // carry click listeners.
        return false;
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
