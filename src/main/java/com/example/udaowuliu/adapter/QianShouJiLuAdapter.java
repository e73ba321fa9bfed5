/*
 * Displays ShouHuoWaiZhuanBean.DataDTO.DataDT1 records in a RecyclerView, one
 * qianshou_jilu_adapter row per record, each with a selection icon and several text fields. The
 * host passes the list to the constructor or to addData, and must register an OnItem through
 * setOnItem before any row can be tapped. onBindViewHolder fills a row from the record at its
 * position and sets up three click targets that all report through the same OnItem, told apart by
 * a code. The selection shown on each row is read from the record itself through getB, so the host
 * changes it by editing the records and calling addData again.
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

public class QianShouJiLuAdapter extends RecyclerView.Adapter<QianShouJiLuAdapter.ViewHolder> {
    /**
     * Backing list. The constructor and addData replace this reference with the caller's list
     * instead of copying it, so later edits by the caller appear at the next redraw.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public QianShouJiLuAdapter(Context context, List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1List = dataDT1s;
    }

    /**
     * Replaces the whole list instead of appending to it, then notifyDataSetChanged rebinds every
     * visible row.
     */
    public void addData(List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1List = dataDT1s;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.qianshou_jilu_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A getB of 0 shows select_no and any other value shows select. Both branches set the
        // image because a recycled holder still carries the icon of the row it last showed.
        if (dataDT1List.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        // Concatenation turns each getter result into text, so a null field is displayed as the
        // word null.
        holder.tv_danhao.setText(dataDT1List.get(position).getWay_number()+"");
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1List.get(position).getWay_cod()+""));
        holder.tv_name.setText(dataDT1List.get(position).getWay_shr()+"");
        // The piece count gets a unit suffix, so a getWay_num of 3 is shown as 3件.
        holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(dataDT1List.get(position).getWay_unload()+"");
        holder.tv_huoming.setText(dataDT1List.get(position).getWay_name()+"");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1List.get(position).getFooting()+""));
        // Codes tell the host which target was tapped: 1 for ll_danhao, 2 for ll_main and 3 for
        // the icon. Each listener reports the position captured at bind time. onItem is read at
        // click time, so a tap before setOnItem throws NullPointerException.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,2);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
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
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }
}
