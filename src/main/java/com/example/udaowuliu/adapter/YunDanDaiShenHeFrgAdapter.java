/*
 * Displays a list of waybill entries in a RecyclerView and forwards taps to an OnItem callback.
 * Each row shows a number, a route built from three waybill fields, and two second-based
 * timestamps formatted as dates. The list comes from the constructor and is swapped out wholesale
 * by addData. setOnItem must be called before any row is tapped, because the click handlers call
 * onItem directly.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YunDanDaiShenHeFrgAdapter extends RecyclerView.Adapter<YunDanDaiShenHeFrgAdapter.ViewHolder> {
    List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    Context context;
    OnItem onItem;

    public YunDanDaiShenHeFrgAdapter(Context context, List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }
    /**
     * Despite its name, this replaces the held list reference instead of appending to it.
     * notifyDataSetChanged then rebinds every visible row, and getItemCount reads the new size.
     */
    public void addData(List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List=dataDT1List;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yundan_daishenhe_frg_adapter,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Concatenating with a string turns the value into text, so a null reference would show as
        // the word null.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWaybill().getWay_number());
        // The route reads receiving>unload(delivery); for example, the values A, B and C give
        // A>B(C).
        holder.tv_luxian.setText(dataDT1List.get(position).getWaybill().getWay_receiving()+">"
                +dataDT1List.get(position).getWaybill().getWay_unload()+"("+
                dataDT1List.get(position).getWaybill().getWay_delivery()+")");
        // The timestamps are in seconds and are scaled to milliseconds. The L suffix keeps the
        // product a long, so a ten-digit value times 1000 does not overflow int.
        holder.tv_kaidan_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getKd_time()*1000L,"yyyy-MM-dd HH:mm:ss"));
        holder.tv_shenqing_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getCreatetime()*1000L,"yyyy-MM-dd HH:mm:ss"));
        // Three tap targets report the same position with codes 1, 2 and 3, and the callback tells
        // them apart by that code.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.tv_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * Looks up each child view once per inflated row so that binding does not search the tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_shenhe,tv_danhao,tv_luxian,tv_kaidan_shijian,tv_shenqing_shijian;
        LinearLayout ll_main,ll_danhao;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shenhe=itemView.findViewById(R.id.tv_shenhe);
            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_luxian=itemView.findViewById(R.id.tv_luxian);
            tv_kaidan_shijian=itemView.findViewById(R.id.tv_kaidan_shijian);
            tv_shenqing_shijian=itemView.findViewById(R.id.tv_shenqing_shijian);
            ll_main=itemView.findViewById(R.id.ll_main);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
        }
    }
    /**
     * Replaces any earlier listener; every row shares this single callback.
     */
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }
}
