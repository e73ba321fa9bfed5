/*
 * Shows a list of drivers, with name, phone and plate number, and reports which row was tapped.
 * The screen supplies the list through the constructor or replaces it with addData. Each bind
 * fills three labels from the bean and sets a click handler on the row container that calls OnItem
 * with the position and code 1.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.SiJiListBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class SiJiListAdapter extends RecyclerView.Adapter<SiJiListAdapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and in addData.
     */
    List<SiJiListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public SiJiListAdapter(Context context, List<SiJiListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addData(List<SiJiListBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.siji_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value is joined to a fixed label, so a null field shows as the text "null" after
        // the label.
        holder.tv_name.setText("姓名：" + dataDT1List.get(position).getCysj());
        holder.tv_dianhua.setText("电话：" + dataDT1List.get(position).getSiji_tel());
        holder.tv_chepai.setText("车牌号：" + dataDT1List.get(position).getChe_number());
        // The container is the only clickable area, and it always reports code 1.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Looks up the row views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_1;
        TextView tv_name;
        TextView tv_dianhua;
        TextView tv_chepai;

        public ViewHolder(@NonNull View itemV) {
            super(itemV);
            rl_1 = itemV.findViewById(R.id.rl_1);
            tv_name = itemV.findViewById(R.id.tv_name);
            tv_dianhua = itemV.findViewById(R.id.tv_dianhua);
            tv_chepai = itemV.findViewById(R.id.tv_chepai);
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
     * All rows share one layout, so the default type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This must be set before a row is tapped, because the click handler calls onItem without a
     * check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
