/*
 * Lists waybills in a RecyclerView, one card per DataDT1 entry, showing the waybill number, piece
 * count and other fields taken from that entry. The list given to the constructor, or later to
 * addData, is read directly on every bind. Taps on a card go to the OnItem callback with a code
 * for the tapped area.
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
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class CheckBillAdapter extends RecyclerView.Adapter<CheckBillAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced in the constructor by the caller's list; the adapter keeps that object rather than
     * a copy, so later changes to it appear on the next rebind.
     */
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS=new ArrayList<>();
    OnItem onItem;
    public CheckBillAdapter(Context context, List<YunDanListBean.DataDTO.DataDT1> dataDTOS) {
        this.context = context;
        this.dataDTOS=dataDTOS;
    }

    /**
     * Replaces the whole list rather than appending, then redraws every row; passing a 10-item
     * list after a 20-item one leaves 10 rows.
     */
    public void addData(List<YunDanListBean.DataDTO.DataDT1> dataDTOS){
        this.dataDTOS=dataDTOS;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.check_waybill_list_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_danhao.setText(""+dataDTOS.get(position).getWay_number());
        // way_cod and footing pass through UtilBox.removeZero before display; the other fields are
        // shown as returned, with a null printed as null.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDTOS.get(position).getWay_cod()));
        holder.tv_name.setText(""+dataDTOS.get(position).getWay_shr());
        holder.tv_jianshu.setText(dataDTOS.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(""+dataDTOS.get(position).getWay_unload());
        holder.tv_huoming.setText(""+dataDTOS.get(position).getWay_name());
        holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDTOS.get(position).getFooting()));
        // Both listeners capture the position from this bind: ll_danhao reports code 1 and ll_main
        // code 2. onItem must be set through setOnItem before any tap, because it is used
        // unchecked.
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
        return dataDTOS.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao,ll_main;
        TextView tv_danhao,tv_huokuan,tv_name,tv_jianshu,tv_daoda,tv_huoming,tv_yunfei;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao=(LinearLayout)itemView.findViewById(R.id.ll_danhao);
            tv_danhao=(TextView)itemView.findViewById(R.id.tv_danhao);
            tv_huokuan=(TextView)itemView.findViewById(R.id.tv_huokuan);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            ll_main=(LinearLayout)itemView.findViewById(R.id.ll_main);
            tv_jianshu=(TextView)itemView.findViewById(R.id.tv_jianshu);
            tv_daoda=(TextView)itemView.findViewById(R.id.tv_daoda);
            tv_huoming=(TextView)itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=(TextView)itemView.findViewById(R.id.tv_yunfei);
        }
    }
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }
}
