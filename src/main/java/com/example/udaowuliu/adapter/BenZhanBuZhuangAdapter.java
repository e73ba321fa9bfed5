/*
 * Shows waybills as checkable rows. The checked state is the int field b stored on each bean, so
 * it survives view recycling and anyone holding the same list can see it. onBindViewHolder draws
 * the check icon from b and fills the text fields from the bean's getters. Tapping the icon first
 * reports code 1 to OnItem, then flips b and rebinds all rows. Taps on the number area and on the
 * row report codes 2 and 3 and change no state.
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
import com.example.udaowuliu.bean.BuZhuangBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class BenZhanBuZhuangAdapter extends RecyclerView.Adapter<BenZhanBuZhuangAdapter.ViewHolder> {

    List<BuZhuangBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    Context context;

    public BenZhanBuZhuangAdapter(Context context, List<BuZhuangBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Keeps the caller's list by reference, so the b flags toggled below are written into that
     * same list.
     */
    public void addData(List<BuZhuangBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.benzhan_buzhuang_adapter, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A b of 0 means unchecked and any other value means checked; both branches set an icon,
        // so a recycled holder is always redrawn.
        if (dataDT1List.get(position).getB() == 0){
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }

        holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
        // The value is made into text with "" first and then passed through UtilBox.removeZero
        // before it is shown.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1List.get(position).getWay_cod()));
        holder.tv_name.setText(""+dataDT1List.get(position).getWay_shr());
        // The count is shown with the piece suffix appended, with no formatting of its own.
        holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(""+dataDT1List.get(position).getWay_unload());
        holder.tv_huoming.setText(""+dataDT1List.get(position).getWay_name());
        holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDT1List.get(position).getFooting()));

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the toggle, so it sees the old state: with b = 0 the
                // callback fires while the row is still unchecked, and only afterwards does b
                // become 1 and the icon switch to select.
                onItem.onitemclick(position,1);

                if (dataDT1List.get(position).getB() == 0){
                    dataDT1List.get(position).setB(1);
                }else {
                    dataDT1List.get(position).setB(0);
                }

                // A full refresh redraws the toggled icon and also rebinds every row, so the click
                // handlers get their current positions.
                notifyDataSetChanged();

            }
        });

        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the number-area tap with code 2; onItem must already be set.
                onItem.onitemclick(position,2);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a tap anywhere else on the row with code 3, without changing b.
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
        // No stable ids are used, so the base class returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_1;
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
            iv_1 = itemView.findViewById(R.id.iv_1);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }

}
