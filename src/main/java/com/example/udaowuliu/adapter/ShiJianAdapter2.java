/*
 * Formats each DataBean's start and end times as "HH:mm~HH:mm" in a RecyclerView row and sends row
 * taps to an OnItem callback. The list comes from the constructor or is swapped wholesale by
 * addData. setOnItem must be called before any row can be tapped, because the click handler calls
 * the callback directly.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.DataBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择2
 */
public class ShiJianAdapter2 extends RecyclerView.Adapter<ShiJianAdapter2.ViewHolder> {
    List<DataBean> dataBeanList1 = new ArrayList<>();
    /**
     * Replaces the held list reference instead of copying it, then rebinds every row. Later
     * changes the caller makes to that same list appear on the next bind.
     */
    public void addData(List<DataBean> dataBeanList1) {
        this.dataBeanList1 = dataBeanList1;
        notifyDataSetChanged();

    }

    Context context;

    public ShiJianAdapter2(Context context, List<DataBean> dataBeanList1) {
        this.context = context;
        this.dataBeanList1 = dataBeanList1;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shijian_adapter2, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
     // Both ends go through UtilBox.getDataStr with the same hour-and-minute pattern and are
     // joined by "~". A range from 09:00 to 10:30 therefore reads "09:00~10:30".
     holder.tv_1.setText(UtilBox.getDataStr(dataBeanList1.get(position).getStart_time(), "HH:mm")+"~"+UtilBox.getDataStr(dataBeanList1.get(position).getEnd_time(), "HH:mm"));


        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reports action code 1 together with the row index captured at bind
                // time.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList1.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_1;

        public ViewHolder( View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);

        }
    }
}
