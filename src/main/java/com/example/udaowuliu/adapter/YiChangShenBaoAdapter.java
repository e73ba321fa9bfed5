/*
 * Renders one row per YunDanListBean.DataDTO.DataDT1 item into the yichang_shenbao_adapter layout
 * and routes three different taps on each row to one OnItem listener. Each bind fills seven text
 * fields from the item, passing the way_cod and footing values through UtilBox.removeZero. It then
 * uses yc_state to decide whether tv_shenqing is shown and how tv_danhao is coloured. The listener
 * receives the row position plus an action code: 1 for ll_danhao, 2 for ll_main, 3 for
 * tv_shenqing. Callers must register the listener with setOnItem before any tap, and can swap the
 * whole list with addData.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class YiChangShenBaoAdapter extends RecyclerView.Adapter<YiChangShenBaoAdapter.ViewHolder> {

    List<YunDanListBean.DataDTO.DataDT1> dataDTOS=new ArrayList<>();
    Context context;
    OnItem onItem;

    public YiChangShenBaoAdapter(Context context, List<YunDanListBean.DataDTO.DataDT1> dataDTOS){
        this.context=context;
        this.dataDTOS=dataDTOS;
    }


    /**
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addData(List<YunDanListBean.DataDTO.DataDT1> dataDTOS){
        this.dataDTOS=dataDTOS;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yichang_shenbao_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Prefixing "" turns each field into text, so a null field shows the word null instead of
        // throwing.
        holder.tv_danhao.setText(""+dataDTOS.get(position).getWay_number());
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDTOS.get(position).getWay_cod()));
        holder.tv_name.setText(""+dataDTOS.get(position).getWay_shr());
        holder.tv_jianshu.setText(dataDTOS.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(""+dataDTOS.get(position).getWay_unload());
        holder.tv_huoming.setText(""+dataDTOS.get(position).getWay_name());
        holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDTOS.get(position).getFooting()));

        // A yc_state of "1" hides tv_shenqing, so code 3 cannot fire for that row, and turns the
        // number red. Any other value shows tv_shenqing and restores dark grey. Both branches set
        // visibility and colour because a recycled holder keeps whatever the previous row set. A
        // null yc_state throws here.
        if (dataDTOS.get(position).getYc_state().equals("1")){
            holder.tv_shenqing.setVisibility(View.GONE);
            holder.tv_danhao.setTextColor(Color.RED);
        }else {
            holder.tv_shenqing.setVisibility(View.VISIBLE);
            holder.tv_danhao.setTextColor(Color.parseColor("#333333"));
        }

        // The three listeners are reinstalled on every bind so each one captures the current
        // position. Codes 1, 2 and 3 let the single callback tell the tap targets apart. A tap
        // before setOnItem throws because onItem is null.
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

        holder.tv_shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataDTOS.size();
    }

    /**
     * These overrides fall back to the defaults, so all rows share one view type and have no
     * stable IDs.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_shenqing;
        LinearLayout ll_danhao;
        TextView tv_danhao,tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu,tv_daoda,tv_huoming,tv_yunfei;

        public ViewHolder(View itemView){
            super(itemView);
            tv_shenqing=itemView.findViewById(R.id.tv_shenqing);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_huokuan=itemView.findViewById(R.id.tv_huokuan);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_main=itemView.findViewById(R.id.ll_main);
            tv_jianshu=itemView.findViewById(R.id.tv_jianshu);
            tv_daoda=itemView.findViewById(R.id.tv_daoda);
            tv_huoming=itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=itemView.findViewById(R.id.tv_yunfei);
        }

    }

}
