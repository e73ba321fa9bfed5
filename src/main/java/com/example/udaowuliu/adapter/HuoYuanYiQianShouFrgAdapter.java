/*
 * Lists one row per DataDT1 entry and shows its number, receiver, destination, piece count, goods
 * name, collected amount and total freight. The list comes from the constructor or from addData,
 * which replaces it and redraws everything. Taps are passed to an OnItem listener as the row
 * position plus a code, 1 for the number area and 3 for the rest of the row. That listener has to
 * be set through setOnItem before any tap.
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
import com.example.udaowuliu.bean.HuoYuanQianShouBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class HuoYuanYiQianShouFrgAdapter extends RecyclerView.Adapter<HuoYuanYiQianShouFrgAdapter.ViewHolder> {

    Context context;
    /**
     * The empty list made here is replaced by whatever the constructor receives, so passing null
     * makes getItemCount throw.
     */
    List<HuoYuanQianShouBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    public HuoYuanYiQianShouFrgAdapter(Context context,List<HuoYuanQianShouBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, and redraws every row.
     */
    public void addData(List<HuoYuanQianShouBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    /**
     * Null until setOnItem is called, and both click handlers use it without checking.
     */
    OnItem onItem;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_yiqianshou_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
        holder.tv_name.setText(""+dataDT1List.get(position).getWay_shr());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getWay_unload());
        holder.tv_jianshu.setText(""+dataDT1List.get(position).getWay_num()+"件");
        holder.tv_huoming.setText(""+dataDT1List.get(position).getWay_name());
        // The amount is turned into a string first so UtilBox.removeZero gets text whatever type
        // the getter returns.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1List.get(position).getWay_cod()));
        holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDT1List.get(position).getFooting()));
        // The listeners capture the position at bind time, and the codes let the listener tell the
        // number area (1) from the whole row (3).
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Defers to RecyclerView.Adapter, which returns NO_ID, so no stable ids are given.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Defers to the base class, which returns 0, so every row uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        LinearLayout ll_danhao;
        TextView tv_danhao,tv_name,tv_daoda,tv_jianshu,tv_huoming,tv_yunfei,tv_huokuan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_main = itemView.findViewById(R.id.ll_main);

            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);

            tv_name = itemView.findViewById(R.id.tv_name);

            tv_daoda = itemView.findViewById(R.id.tv_daoda);

            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);

            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
        }
    }
}
