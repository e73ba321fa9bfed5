/*
 * Renders a list of withdrawal records, mapping each record's type and state codes to fixed labels
 * and a state colour. No click handling is attached. addData swaps in a new list and refreshes
 * every row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.TiXianJiLuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class TiXianJiLuAdapter extends RecyclerView.Adapter<TiXianJiLuAdapter.ViewHolder> {
    List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public TiXianJiLuAdapter(Context context, List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list reference instead of appending. The list must be non-null, since
     * getItemCount reads its size.
     */
    public void addData(List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TiXianJiLuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TiXianJiLuAdapter.ViewHolder viewHolder = new TiXianJiLuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixian_jilu_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TiXianJiLuAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText("" + dataDT1List.get(position).getNumber());
        // Only "1" and "2" get their own label; any other type code falls into the last branch.
        // getType() must not return null, because equals is called on it.
        if (dataDT1List.get(position).getType().equals("1")) {
            holder.tv_fangshi.setText("提现方式：微信");
        } else if (dataDT1List.get(position).getType().equals("2")) {
            holder.tv_fangshi.setText("提现方式：支付宝");
        } else {
            holder.tv_fangshi.setText("提现方式：银行卡");
        }
        // The stored time is scaled by 1000 in long arithmetic, then shown as a date only, with no
        // time of day.
        long time = dataDT1List.get(position).getTime() * 1000L;
        holder.tv_time.setText(UtilBox.getDataStr(time, "yyyy-MM-dd"));
        // There are three outcomes: "0" and "1" each get their own text and colour, and every
        // other state value gets the failure text. Each branch sets both text and colour, so a
        // recycled row never keeps the previous row's colour.
        if (dataDT1List.get(position).getState().equals("0")) {
            holder.tv_type.setText("审核中");
            holder.tv_type.setTextColor(Color.parseColor("#21BB7E"));

        } else if (dataDT1List.get(position).getState().equals("1")) {
            holder.tv_type.setText("提现成功");
            holder.tv_type.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.tv_type.setText("提现失败");
            holder.tv_type.setTextColor(Color.parseColor("#FF5656"));
        }
        // The amount is shown as returned with a minus sign put in front of the text, without any
        // numeric formatting.
        holder.tv_jine.setText("-" + dataDT1List.get(position).getMoney());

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

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_danhao;
        TextView tv_jine;
        TextView tv_fangshi;
        TextView tv_type;
        TextView tv_time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_fangshi = itemView.findViewById(R.id.tv_fangshi);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
