/*
 * Binds JieSuanXiangQingYunDanBean DataDT1 waybill records into jiesuan_xiangqing_yundan_adapter
 * rows, each showing number, route, a labelled amount and a formatted time. title and type are
 * fixed at construction: title labels the amount in every row, and type chooses which getter
 * supplies it. addData only swaps the record list and redraws.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.JieSuanXiangQingYunDanBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieSuanXiangQingYunDanAdapter extends RecyclerView.Adapter<JieSuanXiangQingYunDanAdapter.ViewHolder> {

    Context context;
    List<JieSuanXiangQingYunDanBean.DataDTO.DataDT1> yunDanList = new ArrayList<>();
    String title;
    /**
     * Matched by value in the switch in onBindViewHolder, where a null type throws
     * NullPointerException on the first bind.
     */
    String type;

    public JieSuanXiangQingYunDanAdapter(Context context, List<JieSuanXiangQingYunDanBean.DataDTO.DataDT1> yunDanList, String title, String type) {
        this.context = context;
        this.yunDanList = yunDanList;
        this.title = title;
        this.type = type;
    }

    //替换列表数据并刷新
    public void addData(List<JieSuanXiangQingYunDanBean.DataDTO.DataDT1> yunDanList) {
        // Replaces the list by reference and rebinds all rows; title and type stay unchanged.
        this.yunDanList = yunDanList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 构建一个item中的构成，对定义的holder成员变量进行初始化
         * 此处可直接使用findViewById函数进行初始化holder定义的成员变量
         */
        public ViewHolder(View convertView) {
            super(convertView);
            tv_danhao = convertView.findViewById(R.id.tv_danhao);
            tv_luxian = convertView.findViewById(R.id.tv_luxian);
            tv_biaoti = convertView.findViewById(R.id.tv_biaoti);
            tv_jine = convertView.findViewById(R.id.tv_jine);
            tv_shijian = convertView.findViewById(R.id.tv_shijian);
        }

        TextView tv_danhao, tv_luxian, tv_biaoti, tv_jine, tv_shijian;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //可直接返回一个包含item的ViewHolder
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_yundan_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置item数据
        holder.tv_danhao.setText(yunDanList.get(position).getWay_number() + "");
        // Joins both ends with ">", so "A" and "B" give "A>B"; a null part shows as null.
        holder.tv_luxian.setText(yunDanList.get(position).getWay_receiving() + ">" + yunDanList.get(position).getWay_unload());
        // Adds a full-width colon, so title "X" becomes "X：".
        holder.tv_biaoti.setText(title + "：");
        // A type with no case leaves tv_jine untouched, so it keeps the text from inflation or, in
        // a recycled holder, the text from the row bound before.
        switch (type) {
            case "1"://现付运费
                holder.tv_jine.setText(yunDanList.get(position).getXfyf());
                break;
            case "5"://回扣费
                holder.tv_jine.setText(yunDanList.get(position).getHkf());
                break;
            case "6"://中转费
                holder.tv_jine.setText(yunDanList.get(position).getZzf());
                break;
            case "7"://提货费
                holder.tv_jine.setText(yunDanList.get(position).getThf());
                break;
            case "13"://短驳费
                holder.tv_jine.setText(yunDanList.get(position).getDbf());
                break;
            case "14"://卸车费
                holder.tv_jine.setText(yunDanList.get(position).getXcf());
                break;
        }
        // 1000L promotes the product to long before UtilBox.getDataStr receives it, so large
        // values do not overflow int.
        holder.tv_shijian.setText(UtilBox.getDataStr(yunDanList.get(position).getWay_ordertime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        //必须返回数据数据数量，否则不展示
        return yunDanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
