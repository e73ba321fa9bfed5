/*
 * Lists packaging options as tappable text rows and reports each tap through OnItem with the row
 * position and type 1.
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
import com.example.udaowuliu.bean.PackagingData;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险包装方式弹窗列表
 */
public class BaoZhuangPopupAdapter extends RecyclerView.Adapter<BaoZhuangPopupAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    List<PackagingData> baoZhuangList = new ArrayList<>();

    public BaoZhuangPopupAdapter(Context context, List<PackagingData> baoZhuangList) {
        this.context = context;
        // The caller's list is kept by reference, so edits to it show after the caller notifies
        // the adapter.
        this.baoZhuangList = baoZhuangList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.baozhuang_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Appending "" shows a null name as the text "null" instead of throwing.
        holder.tv_1.setText(baoZhuangList.get(position).getName() + "");
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItem must be called before any row is tapped, since onItem is used without
                // a null check; the reported position is the one bound to this row.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list; an empty list shows no rows.
        return baoZhuangList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
