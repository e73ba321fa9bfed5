/*
 * Shows a list of waybill rows in a RecyclerView, each with a tick icon that can be switched on
 * and off, and passes row taps back to the screen. The screen supplies the list, and may later
 * swap it, through the constructor or addData. onBindViewHolder fills the views from the bean at
 * each position and reports taps through the OnItem callback as a position plus a code. The tick
 * state lives in each bean's b field, so it persists when the row is scrolled away and rebound.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouHuoWaiZhuanAdapter extends RecyclerView.Adapter<ShouHuoWaiZhuanAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor and addData replace this list with the caller's own list object, so beans
     * changed here, such as b, are changed for the caller too.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;

    public ShouHuoWaiZhuanAdapter(Context context, List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addData(List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shouhuo_waizhuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // b == 0 means unticked and any other value means ticked, so the icon is recomputed from
        // the bean on every bind.
        if (dataDT1List.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        holder.tv_danhao.setText(dataDT1List.get(position).getWay_number() + "");
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1List.get(position).getWay_cod() + ""));
        holder.tv_name.setText(dataDT1List.get(position).getWay_shr() + "");
        holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num() + "件");
        holder.tv_daoda.setText(dataDT1List.get(position).getWay_unload() + "");
        holder.tv_huoming.setText(dataDT1List.get(position).getWay_name() + "");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1List.get(position).getFooting() + ""));
        // Event codes seen by OnItem: 1 for the number area, 2 for the row body and 3 for the tick
        // icon.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the flag flips, so it still sees the old b value: a row
                // with b = 0 reports code 3 while b is 0, and only then becomes 1.
                onItem.onitemclick(position, 3);
                if (dataDT1List.get(position).getB() == 0) {
                    dataDT1List.get(position).setB(1);
                } else {
                    dataDT1List.get(position).setB(0);
                }
                // Redraws every row so the new icon is shown, since the icon is only set during
                // binding.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_huoming;
        TextView tv_yunfei;
        ImageView iv_1;

        public ViewHolder(@NonNull View itemV) {
            super(itemV);
            ll_danhao = itemV.findViewById(R.id.ll_danhao);
            tv_danhao = itemV.findViewById(R.id.tv_danhao);
            tv_huokuan = itemV.findViewById(R.id.tv_huokuan);
            tv_name = itemV.findViewById(R.id.tv_name);
            ll_main = itemV.findViewById(R.id.ll_main);
            tv_jianshu = itemV.findViewById(R.id.tv_jianshu);
            tv_daoda = itemV.findViewById(R.id.tv_daoda);
            tv_huoming = itemV.findViewById(R.id.tv_huoming);
            tv_yunfei = itemV.findViewById(R.id.tv_yunfei);
            iv_1 = itemV.findViewById(R.id.iv_1);
        }
    }

    /**
     * Returns the default id, as the adapter does not enable stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every row uses the same layout, so the default type is returned and pType in
     * onCreateViewHolder is not used.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This must be set before the first tap, because each click handler calls onItem without a
     * check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
