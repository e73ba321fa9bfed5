/*
 * Shows waybill entries (YdDTO of YunDanListBean1) on the unloading screen, one card per entry in
 * R.layout.xieche_adapter. Each bind copies the entry's number, sender, receiver, destination,
 * fees and goods payment as strings into the cached views. Freight alone is formatted through
 * UtilBox.removeZero2. Taps go to the OnItem set with setOnItem as the row position plus a code: 0
 * for the detail button, 1 for the number block and 2 for the rest of the card. addData swaps the
 * whole list and redraws.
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
import com.example.udaowuliu.bean.YunDanListBean1;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 卸车适配器
 */
public class XieCheAdapter extends RecyclerView.Adapter<XieCheAdapter.ViewHolder> {
    Context context;
    /**
     * Rows shown. The constructor and addData replace this reference with the caller's list rather
     * than copying it.
     */
    List<YunDanListBean1.DataDTO.YdDTO> ydDTOList = new ArrayList<>();
    OnItem onItem;

    public XieCheAdapter(Context context, List<YunDanListBean1.DataDTO.YdDTO> ydDTOList) {
        this.context = context;
        this.ydDTOList = ydDTOList;
    }

    /**
     * Replaces the list, does not append, then redraws every row through notifyDataSetChanged.
     */
    public void addData(List<YunDanListBean1.DataDTO.YdDTO> ydDTOList) {
        this.ydDTOList = ydDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xieche_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value is joined with "" so setText always receives a String, and a null field shows
        // as null.
        holder.tv_danhao.setText(ydDTOList.get(position).getWay_number() + "");
        holder.tv_fa_name.setText(ydDTOList.get(position).getWay_consignor() + "");
        holder.tv_daoda.setText(ydDTOList.get(position).getWay_unload() + "");
        // The outsourced-transfer fee comes from kfwfwzf and is shown exactly as the entry holds
        // it.
        holder.tv_waizhuanfei.setText(ydDTOList.get(position).getKfwfwzf() + "");
        // Freight is passed through UtilBox.removeZero2 before display, unlike the other amounts,
        // which are shown in their raw string form.
        holder.tv_yunfei.setText(UtilBox.removeZero2(ydDTOList.get(position).getFooting() + ""));
        holder.tv_huokuan.setText(ydDTOList.get(position).getWay_cod() + "");
        holder.tv_shifa.setText(ydDTOList.get(position).getWay_receiving() + "");
        holder.tv_shou_name.setText(ydDTOList.get(position).getWay_shr()  + "");

        //详情
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,0);
            }
        });
        //单号
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        //单条item
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ydDTOList.size();
    }

    /**
     * Defers to the base class, so ids stay NO_ID and there is a single view type, 0.
     */
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the card's child views once per inflation. tv_waizhuanfei shares the 运费 comment line
     * but holds the kfwfwzf fee, not the freight.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xiangqing;  //详情
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_fa_name;         //发货人姓名
        TextView tv_daoda;        // 到达
        TextView tv_yunfei,tv_waizhuanfei;        // 运费
        TextView tv_huokuan;    // 货款
        TextView tv_shifa;
        TextView tv_shou_name;       //收货人姓名
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
        }
    }

    /**
     * Sets the one receiver for all three tap codes, replacing any earlier one.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
