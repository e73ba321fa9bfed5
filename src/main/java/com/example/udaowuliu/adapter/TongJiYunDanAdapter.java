/*
 * Lists waybills on a statistics screen as read-only rows and passes taps to an OnItem callback.
 * Each bind fills the text views from one item. It then attaches two click listeners that report
 * the position with a code for the tapped area.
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
import com.example.udaowuliu.bean.JiGouTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class TongJiYunDanAdapter extends RecyclerView.Adapter<TongJiYunDanAdapter.ViewHolder> {
    List<JiGouTongJiBean.DataDTO.MecInfoDTO.YdDTO> ydDTOList = new ArrayList<>();
    Context context;
    /**
     * Must be set through setOnItem before the user taps a row, since the listeners call it
     * without a null check.
     */
    OnItem onItem;


    public TongJiYunDanAdapter(Context context, List<JiGouTongJiBean.DataDTO.MecInfoDTO.YdDTO> ydDTOList) {
        this.context = context;
        this.ydDTOList = ydDTOList;
    }

    /**
     * Swaps the list reference and redraws all rows. The list must be non-null, since getItemCount
     * calls size() on it.
     */
    public void addData(List<JiGouTongJiBean.DataDTO.MecInfoDTO.YdDTO> ydDTOList) {
        this.ydDTOList = ydDTOList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TongJiYunDanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TongJiYunDanAdapter.ViewHolder viewHolder = new TongJiYunDanAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tongji_yundan_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TongJiYunDanAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText("" + ydDTOList.get(position).getWay_number());
        // Goods payment and freight go through UtilBox.removeZero as text. The other values are
        // shown as returned, except the piece count, which gets the "件" suffix; for example 3
        // becomes "3件".
        holder.tv_huokuan.setText(UtilBox.removeZero(("" + ydDTOList.get(position).getWay_cod())));
        holder.tv_name.setText("" + ydDTOList.get(position).getWay_shr());
        holder.tv_jianshu.setText(ydDTOList.get(position).getWay_num() + "件");
        holder.tv_daoda.setText("" + ydDTOList.get(position).getWay_unload());
        holder.tv_huoming.setText("" + ydDTOList.get(position).getWay_name());
        holder.tv_yunfei.setText(UtilBox.removeZero(("" + ydDTOList.get(position).getFooting())));
        // Code 1 is sent for the order-number area and code 2 for the whole row, both with the
        // bound position.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });

    }

    @Override
    public int getItemCount() {
        return ydDTOList.size();
    }

    /**
     * Replaces any earlier callback, so only the latest one receives taps.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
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
     * Caches the row's views once per inflation, so recycling reuses them instead of searching the
     * layout on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        LinearLayout ll_main;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_huoming;
        TextView tv_yunfei;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
        }
    }
}
