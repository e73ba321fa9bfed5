/*
 * Binds PaiSongLieBiaoBean summary records into waizhuan_list_afapter rows, filling seven text
 * views from getters such as getDeliverer, getTel, getPs, getJs, getOut_amount, getDshk and getYj.
 * A tap on a row's ll_1 area goes to the OnItem callback set through setOnItem, with the row
 * position and the code 1. The list is supplied at construction and replaced as a whole by
 * addData, and every entry is shown.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PaiSongLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WaiZhuanListAdapter extends RecyclerView.Adapter<WaiZhuanListAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, which the adapter
     * then reads directly.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    public WaiZhuanListAdapter(Context context, List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Swaps the list reference instead of appending, then redraws every row, so callers pass the
     * complete list each time.
     */
    public void addData( List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s){
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.waizhuan_list_afapter, parent, false);
        ViewHolder outgoingLogsAdapter = new ViewHolder(v);
        return outgoingLogsAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // String concatenation turns each value into text, whatever type the getter returns, so
        // setText(int) never treats an amount or count as a resource ID.
        holder.tv_name.setText(""+dataDT1s.get(position).getDeliverer());
        holder.tv_dianhua.setText(""+dataDT1s.get(position).getTel());
        holder.tv_piaoshu.setText(""+dataDT1s.get(position).getPs());
        holder.tv_jianshu.setText(""+dataDT1s.get(position).getJs());
        holder.tv_waizhuan_zhichu.setText(""+dataDT1s.get(position).getOut_amount());
        holder.tv_daishou.setText(""+dataDT1s.get(position).getDshk());
        holder.tv_yingshou.setText(""+dataDT1s.get(position).getYj());
        // The listener is set again on each bind, so a recycled row reports the position of the
        // record it now shows.
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No cap: one row per entry, and none for an empty list.
        return dataDT1s.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default single view type, so onCreateViewHolder always inflates the same
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default of no stable IDs.
        return super.getItemId(position);
    }

    /**
     * Looks up the child views once per created row, so binding only assigns text and listeners.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_waizhuan_shouru;
        LinearLayout ll_1;
        TextView tv_name;
        TextView tv_dianhua;
        TextView tv_piaoshu;
        TextView tv_jianshu;
        TextView tv_waizhuan_zhichu;
        TextView tv_daishou;
        TextView tv_yingshou;
        public ViewHolder(@NonNull View v) {
            super(v);
            ll_1=v.findViewById(R.id.ll_1);
            tv_name=v.findViewById(R.id.tv_name);
            tv_dianhua=v.findViewById(R.id.tv_dianhua);
            tv_piaoshu=v.findViewById(R.id.tv_piaoshu);
            tv_jianshu=v.findViewById(R.id.tv_jianshu);
            tv_waizhuan_zhichu=v.findViewById(R.id.tv_waizhuan_zhichu);
            tv_daishou=v.findViewById(R.id.tv_daishou);
            tv_yingshou=v.findViewById(R.id.tv_yingshou);
        }
    }

    OnItem onItem;
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }
}
