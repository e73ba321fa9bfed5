/*
 * Shows one row per employee summary in a RecyclerView: a name, counts, amounts and one shared
 * time span. The host supplies the list along with start and end times in seconds, through the
 * constructor or through addData. onBindViewHolder formats each value through UtilBox and fills
 * the fixed set of TextViews in each holder. Rows take no clicks.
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
import com.example.udaowuliu.bean.YuanGongListDataBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YuanGongJieSuanAdapter extends RecyclerView.Adapter<YuanGongJieSuanAdapter.ViewHolder> {
    /**
     * Rows are read from this list by position. The constructor and addData keep the caller's list
     * itself rather than a copy.
     */
    List<YuanGongListDataBean.DataDTO.ListDTO> listDTOList = new ArrayList<>();
    Context context;
    /**
     * Start and end of the period in seconds. Every row shows this same pair, since no row carries
     * its own times.
     */
    long sTimes;
    long eTimes;

    public YuanGongJieSuanAdapter(Context context, List<YuanGongListDataBean.DataDTO.ListDTO> listDTOList, long sTime, long eTime) {
        this.context = context;
        this.listDTOList=listDTOList;this.sTimes= sTime;
        this.eTimes=eTime;
    }

    /**
     * Replaces the list and the period together, then rebinds all rows. Changing only the times
     * without calling this leaves the shown span unchanged.
     */
    public void addData(List<YuanGongListDataBean.DataDTO.ListDTO> listDTOList, long sTime, long eTime) {
        this.listDTOList=listDTOList;
        this.sTimes= sTime;
        this.eTimes=eTime;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yuangong_jiesuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The empty-string prefix turns the name into text even when it is not a String, and turns
        // a null reference into the word null.
        holder.tv_name.setText(""+listDTOList.get(position).getUsername());
        // These amount fields use UtilBox.removeZero, while YingYeJieSuanFrgAdapter uses
        // removeZero2.
        holder.tv_piaoshu.setText(UtilBox.removeZero(""+listDTOList.get(position).getCount()));
        holder.tv_jianshu.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_num_sum()));
        holder.tv_xianfu.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_freight_sum()));
        holder.tv_daofu.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_freight_arrive_sum()));
        holder.tv_zhongzhuan.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_transit_sum()));
        holder.tv_tihuo.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_pickup_charge_sum()));
        holder.tv_songhuo.setText(UtilBox.removeZero(""+listDTOList.get(position).getSnshf_sum()));
        holder.tv_huikou.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_rebates_sum()));
        holder.tv_waizhuan.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_other_charge_sum()));
        holder.tv_huokuan.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_cod_sum()));
        holder.tv_yingjiao.setText(UtilBox.removeZero(""+listDTOList.get(position).getFooting_sum()));
        // The seconds are multiplied by 1000L to give milliseconds. For example, sTimes 60 becomes
        // 60000 before formatting as yyyy-MM-dd HH:mm.
        holder.tv_shijian.setText( UtilBox.getDataStr(sTimes*1000L, "yyyy-MM-dd HH:mm")+"至"+ UtilBox.getDataStr(eTimes*1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so it always matches the indexes that
        // onBindViewHolder reads.
        return listDTOList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_piaoshu, tv_jianshu, tv_xianfu, tv_daofu, tv_zhongzhuan, tv_tihuo, tv_songhuo,
                tv_huikou, tv_waizhuan, tv_huokuan, tv_yingjiao,tv_name,tv_shijian;

        /**
         * Each id must exist in yingyong_jiesuan_adapter's layout, yuangong_jiesuan_adapter, or
         * the field is null and binding that row throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_xianfu = itemView.findViewById(R.id.tv_xianfu);
            tv_daofu = itemView.findViewById(R.id.tv_daofu);
            tv_zhongzhuan = itemView.findViewById(R.id.tv_zhongzhuan);
            tv_tihuo = itemView.findViewById(R.id.tv_tihuo);
            tv_songhuo = itemView.findViewById(R.id.tv_songhuo);
            tv_huikou = itemView.findViewById(R.id.tv_huikou);
            tv_waizhuan = itemView.findViewById(R.id.tv_waizhuan);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_yingjiao = itemView.findViewById(R.id.tv_yingjiao);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
        }
    }
}
