/*
 * Renders one lirun_tongji_adapter row per LiRunTongJiBean DataDT1 record: a name, a start-to-end
 * time span and twenty-four amounts. The holder finds all 26 text views once per inflated row, and
 * onBindViewHolder fills every one of them on each bind, so a recycled row carries nothing over
 * from the record it showed before. Every amount goes through UtilBox.removeZero2 as text, and the
 * totals are read from the record rather than computed here.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.LiRunTongJiBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class LiRunTongJiAdapter extends RecyclerView.Adapter<LiRunTongJiAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor argument; if that argument is null, getItemCount throws when
     * RecyclerView asks for the count.
     */
    List<LiRunTongJiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public LiRunTongJiAdapter(Context context, List<LiRunTongJiBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    //替换列表数据并刷新
    public void addData(List<LiRunTongJiBean.DataDTO.DataDT1> dataDT1List) {
        // Swaps in the caller's list without copying or appending; notifyDataSetChanged makes
        // RecyclerView requery the count and rebind every visible row.
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    /**
     * Holds direct references to the row's text views, so binding does not search the view tree
     * again. As a non-static inner class, each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 构建一个item中的构成，对定义的holder成员变量进行初始化
         * 此处可直接使用findViewById函数进行初始化holder定义的成员变量
         */
        public ViewHolder(View convertView) {
            super(convertView);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_shijian = convertView.findViewById(R.id.tv_shijian);
            tv_xianfu_yunfei = convertView.findViewById(R.id.tv_xianfu_yunfei);
            tv_daofu_yunfei = convertView.findViewById(R.id.tv_daofu_yunfei);
            tv_yuejie = convertView.findViewById(R.id.tv_yuejie);
            tv_huidanfu = convertView.findViewById(R.id.tv_huidanfu);
            tv_kuankou = convertView.findViewById(R.id.tv_kuankou);
            tv_tihuo_xianfu = convertView.findViewById(R.id.tv_tihuo_xianfu);
            tv_huokuan_shouxufei = convertView.findViewById(R.id.tv_huokuan_shouxufei);
            tv_waizhuan_shouru = convertView.findViewById(R.id.tv_waizhuan_shouru);
            tv_shouru_richang_shouru = convertView.findViewById(R.id.tv_shouru_richang_shouru);
            tv_huikoufei = convertView.findViewById(R.id.tv_huikoufei);
            tv_zhongzhuanfei = convertView.findViewById(R.id.tv_zhongzhuanfei);
            tv_tihuofei = convertView.findViewById(R.id.tv_tihuofei);
            tv_xianfu_chefei = convertView.findViewById(R.id.tv_xianfu_chefei);
            tv_fazhan_zhuangchefei = convertView.findViewById(R.id.tv_fazhan_zhuangchefei);
            tv_daozhan_xiechefei = convertView.findViewById(R.id.tv_daozhan_xiechefei);
            tv_paisong_guchefei = convertView.findViewById(R.id.tv_paisong_guchefei);
            tv_duanbofei = convertView.findViewById(R.id.tv_duanbofei);
            tv_xiechefei = convertView.findViewById(R.id.tv_xiechefei);
            tv_zhichu_richang_zhichu = convertView.findViewById(R.id.tv_zhichu_richang_zhichu);
            tv_waizhuan_zhichu = convertView.findViewById(R.id.tv_waizhuan_zhichu);
            tv_shouru_heji = convertView.findViewById(R.id.tv_shouru_heji);
            tv_zhichu_heji = convertView.findViewById(R.id.tv_zhichu_heji);
            tv_lirun = convertView.findViewById(R.id.tv_lirun);
            // Lookup order does not matter, because each view is found by its own id;
            // tv_daofu_chefei is bound right after tv_xianfu_chefei.
            tv_daofu_chefei = convertView.findViewById(R.id.tv_daofu_chefei);
        }

        /**
         * Twenty-six fields, matching the 26 findViewById calls above and the 26 setText calls in
         * onBindViewHolder.
         */
        TextView tv_name, tv_shijian, tv_xianfu_yunfei, tv_daofu_yunfei, tv_yuejie,
                tv_huidanfu, tv_kuankou, tv_tihuo_xianfu, tv_huokuan_shouxufei,
                tv_waizhuan_shouru, tv_shouru_richang_shouru, tv_huikoufei, tv_zhongzhuanfei, tv_tihuofei,
                tv_xianfu_chefei, tv_fazhan_zhuangchefei, tv_daozhan_xiechefei, tv_paisong_guchefei,
                tv_duanbofei, tv_xiechefei, tv_zhichu_richang_zhichu, tv_waizhuan_zhichu,
                tv_shouru_heji, tv_zhichu_heji, tv_lirun, tv_daofu_chefei;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //可直接返回一个包含item的ViewHolder
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lirun_tongji_adapter, parent, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置item数据
        holder.tv_name.setText(dataDT1List.get(position).getMec_name());
        // Both ends are multiplied by the long 1000L, formatted with the same pattern and joined
        // by 至, giving text like "start至end"; with 3000000 the product 3000000000 would not fit in
        // an int.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getStarttime() * 1000L, "yyyy-MM-dd HH:mm") +
                "至" +
                UtilBox.getDataStr(dataDT1List.get(position).getEndtime() * 1000L, "yyyy-MM-dd HH:mm"));
        // Appending "" makes a String for removeZero2: a double 12.5 becomes "12.5", and a null
        // reference becomes the text null before removeZero2 sees it.
        holder.tv_xianfu_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXfyf() + ""));
        holder.tv_daofu_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDfyf() + ""));
        holder.tv_yuejie.setText(UtilBox.removeZero2(dataDT1List.get(position).getYjyf() + ""));
        holder.tv_huidanfu.setText(UtilBox.removeZero2(dataDT1List.get(position).getHdyf() + ""));
        holder.tv_kuankou.setText(UtilBox.removeZero2(dataDT1List.get(position).getKkyf() + ""));
        holder.tv_tihuo_xianfu.setText(UtilBox.removeZero2(dataDT1List.get(position).getThxfyf() + ""));
        holder.tv_huokuan_shouxufei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDksxf() + ""));
        holder.tv_waizhuan_shouru.setText(UtilBox.removeZero2(dataDT1List.get(position).getWzsr() + ""));
        holder.tv_shouru_richang_shouru.setText(UtilBox.removeZero2(dataDT1List.get(position).getRcsr() + ""));
        holder.tv_huikoufei.setText(UtilBox.removeZero2(dataDT1List.get(position).getHkf() + ""));
        holder.tv_zhongzhuanfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getZzf() + ""));
        holder.tv_tihuofei.setText(UtilBox.removeZero2(dataDT1List.get(position).getThf() + ""));
        holder.tv_xianfu_chefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXfcf() + ""));
        // The result of getDfcf is passed as it is, so it must already be a String, and a null
        // here would reach removeZero2 itself.
        holder.tv_daofu_chefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDfcf()));
        holder.tv_fazhan_zhuangchefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getFzzcf() + ""));
        holder.tv_daozhan_xiechefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDzxcf() + ""));
        holder.tv_paisong_guchefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getPsgcf() + ""));
        holder.tv_duanbofei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDbf() + ""));
        holder.tv_xiechefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXcf() + ""));
        holder.tv_zhichu_richang_zhichu.setText(UtilBox.removeZero2(dataDT1List.get(position).getRczc() + ""));
        holder.tv_waizhuan_zhichu.setText(UtilBox.removeZero2(dataDT1List.get(position).getWzzc() + ""));
        // The getSrhj, getZchj and getYj values are shown as received; the adapter adds nothing
        // up, so they need not equal any sum of the amounts above.
        holder.tv_shouru_heji.setText(UtilBox.removeZero2(dataDT1List.get(position).getSrhj() + ""));
        holder.tv_zhichu_heji.setText(UtilBox.removeZero2(dataDT1List.get(position).getZchj() + ""));
        holder.tv_lirun.setText(UtilBox.removeZero2(dataDT1List.get(position).getYj() + ""));
    }

    @Override
    public int getItemCount() {
        //必须返回数据数据数量，否则不展示
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for all positions, so the viewType passed to onCreateViewHolder is
        // always 0.
        return super.getItemViewType(position);
    }
}
