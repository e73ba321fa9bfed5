/*
 * Shows a waybill's tracking entries, one row each with the content, the institution name and the
 * creation time. addData replaces the list and redraws every row. Rows have no click handling.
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
import com.example.udaowuliu.bean.YunDanGenZongBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

//运单跟踪列表的适配器
public class YunDanGenZongAdapter extends RecyclerView.Adapter<YunDanGenZongAdapter.ViewHolder> {
    Context context;
    List<YunDanGenZongBean.DataDTO> dataDTOS = new ArrayList<>();

    public YunDanGenZongAdapter(Context context, List<YunDanGenZongBean.DataDTO> dataDTOS) {
        this.context = context;
        this.dataDTOS = dataDTOS;
    }

    public void addData(List<YunDanGenZongBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
        // The new list fully replaces the old one, so entries appear in exactly the order the
        // caller supplies.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yun_dan_gen_zong_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null content or institution name shows as "null" because of the empty-string prefix.
        holder.tv_neirong.setText("" + dataDTOS.get(position).getContent());
        holder.tv_jigou.setText("" + dataDTOS.get(position).getMec_name());
        // createtime is multiplied by 1000 as a long, so a value of 5 becomes 5000 milliseconds
        // without int overflow, then is formatted by UtilBox.getDataStr with the pattern
        // yyyy-MM-dd HH:mm.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDTOS.get(position).getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return dataDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_neirong, tv_jigou, tv_shijian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_neirong = itemView.findViewById(R.id.tv_neirong);
            tv_jigou = itemView.findViewById(R.id.tv_jigou);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
