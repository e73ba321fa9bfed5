/*
 * Lists institutions by name in a RecyclerView, one cell each, and reports the position of a
 * tapped cell to the callback given through setOnItem. The caller owns the list. addData swaps it
 * as a whole and redraws every row, and a reported position indexes whichever list is held at that
 * moment.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 终点站（机构）选择：每格一个机构名，点一下回调它的位置
 */
public class EndStationAdapter extends RecyclerView.Adapter<EndStationAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference. getItemCount reads its size on every call.
     */
    List<QiShiJiGouBean.DataDTO> dataDTOList = new ArrayList<>();
    OnItem onItem;

    public EndStationAdapter(Context context, List<QiShiJiGouBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    public void addData(List<QiShiJiGouBean.DataDTO> dataDTOList) {
        // Replaces the list rather than merging into it. Passing the same list object again after
        // editing it also refreshes, because notifyDataSetChanged rebinds every row.
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.end_station_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Prefixing an empty string makes a null name show as the text "null" instead of passing
        // null to setText.
        holder.tv_name.setText("" + dataDTOList.get(position).getMec_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row position and always 1. onItem is called with no null check, so
                // setOnItem must run before any cell can be tapped.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
