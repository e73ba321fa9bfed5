/*
 * Drives a RecyclerView that always shows no rows. getItemCount returns 0, so the create and bind
 * methods are never reached and the context is kept only for building views.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消费记录：这一页不请求数据，列表是空的
 */
public class XiaoFeiJiLuAdapter extends RecyclerView.Adapter<XiaoFeiJiLuAdapter.ViewHolder> {
    Context context;

    public XiaoFeiJiLuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds a bare View with no layout. With a count of 0, RecyclerView never calls this.
        return new ViewHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at 0 regardless of any data, so the list stays empty.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
