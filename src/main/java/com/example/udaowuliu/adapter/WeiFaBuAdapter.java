/*
 * Lists waybill rows with a selection icon, number, goods payment, receiver, piece count,
 * destination, freight and a prefilled transfer fee field. Taps go to the registered OnItem by
 * area: 1 for the number, 2 for the row, 3 for the icon. Unlike the icon in WaiZhuanMainAdapter,
 * this adapter never flips B itself. The selection therefore changes on screen only when the
 * receiver updates the bean and the list is refreshed.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.WeiFaBuFrgBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class WeiFaBuAdapter extends RecyclerView.Adapter<WeiFaBuAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, so the receiver can change B on the same beans this adapter
     * reads.
     */
    List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public WeiFaBuAdapter(Context context, List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the held list and redraws every row.
     */
    public void addData(List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    OnItem onItem;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wei_fabu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // B of 0 draws the unselected icon; any other value draws the selected one.
        if (dataDT1List.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        holder.tv_danhao.setText("" + dataDT1List.get(position).getWay_number());
        //货款
        String wayCod = dataDT1List.get(position).getWay_cod() + "";
        wayCod = UtilBox.removeZero(wayCod);
        holder.tv_huokuan.setText(wayCod);
        holder.tv_name.setText("" + dataDT1List.get(position).getWay_shr());
        // The count is followed by the unit 件, so 3 shows as "3件".
        holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num() + "件");
        holder.tv_daoda.setText("" + dataDT1List.get(position).getWay_unload());

        String yunfei = dataDT1List.get(position).getFooting() + "";
        yunfei = UtilBox.removeZero(yunfei);
        holder.tv_yunfei.setText(yunfei);
        // The transfer fee is shown through removeZero2; text typed here is written back to the
        // bean's way_other_charge1, which the fee update sends. The recycled row's watcher is
        // dropped first so refilling the field does not write into another row.
        if (holder.et_waizhuanfei.getTag() instanceof TextWatcher) {
            holder.et_waizhuanfei.removeTextChangedListener((TextWatcher) holder.et_waizhuanfei.getTag());
        }
        String afterDot2=UtilBox.removeZero2( dataDT1List.get(position).getWay_other_charge1());
        holder.et_waizhuanfei.setText(afterDot2);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dataDT1List.get(position).setWay_other_charge1(s.toString());
            }
        };
        holder.et_waizhuanfei.addTextChangedListener(watcher);
        holder.et_waizhuanfei.setTag(watcher);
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
        // Only reports the tap with code 3; B stays unchanged here.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Default id and view type; one layout for every row.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the row's views once per inflated layout, so each bind only sets values and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_yunfei;
        ImageView iv_1;
        EditText et_waizhuanfei;


        public ViewHolder(View itemView) {
            super(itemView);

            ll_danhao = (LinearLayout) itemView.findViewById(R.id.ll_danhao);
            tv_danhao = (TextView) itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            tv_jianshu = (TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = (TextView) itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            iv_1 = (ImageView) itemView.findViewById(R.id.iv_1);
            et_waizhuanfei = (EditText) itemView.findViewById(R.id.et_waizhuanfei);
        }
    }
}
