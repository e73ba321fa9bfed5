/*
 * Lists records of a detail query that carry a trip number. The query type decides both the fee
 * label and which DataDTO amount field is shown. Built with a context, a first list, a title and
 * the type, the adapter takes fresh lists through addData, which rebinds every row.
 * onCreateViewHolder inflates duizhang_xiangqing_huoyuan_zhichu_adapter and ViewHolder caches nine
 * TextViews. onBindViewHolder fills the label and amount pair first, then the number, route, time
 * and the four quantity fields, which are the same for every type.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.DuiZhangXiangQingHuoYuanZhiChuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangXiangQingHuoYuanZhiChuAdapter extends RecyclerView.Adapter<DuiZhangXiangQingHuoYuanZhiChuAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor and by addData with the caller's reference; a null list would
     * make getItemCount throw.
     */
    List<DuiZhangXiangQingHuoYuanZhiChuBean.DataDTO> huoYuanZhiChuList = new ArrayList<>();
    String title;
    String type;//明细查询类型

    public DuiZhangXiangQingHuoYuanZhiChuAdapter(Context context, List<DuiZhangXiangQingHuoYuanZhiChuBean.DataDTO> huoYuanZhiChuList, String title, String type) {
        this.context = context;
        this.huoYuanZhiChuList = huoYuanZhiChuList;
        this.title = title;
        this.type = type;
    }

    /**
     * Replaces rather than appends, then rebinds every visible row through notifyDataSetChanged.
     */
    public void addData(List<DuiZhangXiangQingHuoYuanZhiChuBean.DataDTO> list) {
        this.huoYuanZhiChuList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuiZhangXiangQingHuoYuanZhiChuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DuiZhangXiangQingHuoYuanZhiChuAdapter.ViewHolder viewHolder = new DuiZhangXiangQingHuoYuanZhiChuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.duizhang_xiangqing_huoyuan_zhichu_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DuiZhangXiangQingHuoYuanZhiChuAdapter.ViewHolder holder, int position) {

        // Each case sets the label and the matching amount together: 23 reads getYf, 21 getXf_yf,
        // 22 getFb_money and 24 getDf_yf. A null type throws, and an unknown one leaves both views
        // unchanged, so a recycled row would show the old label and amount.
        switch (type) {
            case "23"://车费
                holder.tv_chefei_name.setText("货源车费：");
                holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(huoYuanZhiChuList.get(position).getYf() + ""));
                break;
            case "21"://现付
                holder.tv_chefei_name.setText("货源现付运费：");
                holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(huoYuanZhiChuList.get(position).getXf_yf() + ""));
                break;
            case "22"://分拨费
                holder.tv_chefei_name.setText("货源分拨费：");
                holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(huoYuanZhiChuList.get(position).getFb_money() + ""));
                break;
            case "24"://到付
                holder.tv_chefei_name.setText("货源到付运费：");
                holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(huoYuanZhiChuList.get(position).getDf_yf() + ""));
                break;
        }

        // The fields from here on are bound whatever the type is, with + "" turning numbers into
        // text and nulls into "null".
        holder.tv_danhao.setText(huoYuanZhiChuList.get(position).getTra_number() + "");
        // The route joins the two fields with '>', so sf X and dd Y show as "X>Y".
        holder.tv_cheliang_luxian.setText(huoYuanZhiChuList.get(position).getSf() + ">" + huoYuanZhiChuList.get(position).getDd());
        // The 1000L literal makes the product a long, so a ten-digit value such as 1,700,000,000
        // does not overflow int before it is formatted.
        holder.tv_riqi.setText(UtilBox.getDataStr(huoYuanZhiChuList.get(position).getTime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.tv_piaoshu.setText(huoYuanZhiChuList.get(position).getPs() + "");
        holder.tv_jianshu.setText(huoYuanZhiChuList.get(position).getJs() + "");
        holder.tv_zhongliang.setText(huoYuanZhiChuList.get(position).getZl() + "");
        holder.tv_tiji.setText(huoYuanZhiChuList.get(position).getTj() + "");

    }

    @Override
    public int getItemCount() {
        return huoYuanZhiChuList.size();
    }

    /**
     * These return the RecyclerView defaults: no stable ids and one view type for all rows.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Finds the nine TextViews once per inflated row; the ids must exist in the layout, or the
     * later setText calls would hit null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_cheliang_luxian;
        TextView tv_chefei_name;
        TextView tv_huoyuan_chefei;
        TextView tv_riqi;
        TextView tv_piaoshu;
        TextView tv_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_cheliang_luxian = itemView.findViewById(R.id.tv_cheliang_luxian);
            tv_chefei_name = itemView.findViewById(R.id.tv_chefei_name);
            tv_huoyuan_chefei = itemView.findViewById(R.id.tv_huoyuan_chefei);
            tv_riqi = itemView.findViewById(R.id.tv_riqi);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
        }
    }
}
