/*
 * Lists the outlets a vehicle route can choose from, one name per row, and passes a tapped row's
 * position to OnItem. addData replaces the whole list and redraws it, and the callback's position
 * refers to the list held at the time of the tap.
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
import com.example.udaowuliu.bean.LuXianWangDianBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆路线可选网点
 */
public class LuXianWangDianAdapter extends RecyclerView.Adapter<LuXianWangDianAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    /**
     * Held by reference from the constructor or the latest addData call. Its size is the row
     * count.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList = new ArrayList<>();

    public LuXianWangDianAdapter(Context context, List<LuXianWangDianBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    public void addData(List<LuXianWangDianBean.DataDTO> dataDTOList) {
        // Replaces the list rather than appending to it. Passing an empty list clears every row.
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.luxian_wangdian_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Appending an empty string shows a null name as "null".
        holder.tv_content.setText(dataDTOList.get(position).getMec_name() + "");
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes 1 with the position. onItem has no null check, so setOnItem must
                // run before the first tap.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Callers may set this after construction, but it must be set before the list can be tapped.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
