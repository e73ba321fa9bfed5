/*
 * Binds a list of LuXianWangDianBean.DataDTO records to RecyclerView rows that show each record's
 * mec_name, with at most 200 rows. The caller swaps in a whole new list through addData. An OnItem
 * must be registered through setOnItem before any iv_clear icon is tapped, because the click
 * handler calls it directly. Row position alone decides which icons show, and a tap on iv_clear
 * reports the row's position with code 1.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.LuXianWangDianBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class LuXianAdapter extends RecyclerView.Adapter<LuXianAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor and addData replace this reference rather than appending to it, so rows
     * always reflect the list object passed in last.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList1 = new ArrayList<>();
    OnItem onItem;

    public LuXianAdapter(Context context, List<LuXianWangDianBean.DataDTO> dataDTOList1) {
        this.context = context;
        this.dataDTOList1 = dataDTOList1;
    }

    public void addData(List<LuXianWangDianBean.DataDTO> dataDTOList1) {
        this.dataDTOList1 = dataDTOList1;
        notifyDataSetChanged();
    }

    @Override
    public LuXianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LuXianAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.luxian_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(LuXianAdapter.ViewHolder holder, int position) {
        holder.tv_content.setText(dataDTOList1.get(position).getMec_name());
        // Position 0 never shows iv_clear, so the first entry can never be reported for clearing;
        // every other row shows the icon.
        if (position==0){
            holder.iv_clear.setVisibility(View.GONE);
        }else {
            holder.iv_clear.setVisibility(View.VISIBLE);
        }
        // Only position 1 hides iv_1; with three rows, rows 0 and 2 show it and row 1 does not.
        if (position==1){
            holder.iv_1.setVisibility(View.GONE);
        }else {
            holder.iv_1.setVisibility(View.VISIBLE);
        }
        holder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; each rebind replaces the listener, so a
                // recycled holder reports its current position.
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rows past the 200th are never displayed: a list of 250 items yields 200 rows, while a
        // list of 120 yields 120.
        if (dataDTOList1.size()>200){
            return 200;
        }
        return dataDTOList1.size();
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
        TextView tv_content;
        ImageView iv_clear, iv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_clear = (ImageView) itemView.findViewById(R.id.iv_clear);
            iv_1 = (ImageView) itemView.findViewById(R.id.iv_1);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
