/*
 * Lists freight payment methods as plain strings, one per cell, and reports the tapped cell's
 * position to OnItem so the caller can look the string up in its own list. There is no addData:
 * contents come from the constructor's list, held by reference.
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
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 运费方式选择：每格一个方式名，点一下回调它的位置
 */
public class ShippingMethodAdapter extends RecyclerView.Adapter<ShippingMethodAdapter.ViewHolder> {
    Context context;
    /**
     * The row count is this list's size. Index i in a callback means the string at index i.
     */
    List<String> stringList = new ArrayList<>();
    OnItem onItem;

    public ShippingMethodAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shipping_method_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Unlike the bean-based adapters, no empty string is prefixed, so each entry appears
        // exactly as stored.
        holder.tv_name.setText(stringList.get(position));
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes 1 with the position. setOnItem must precede any tap because onItem
                // is used unchecked.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Replaces any earlier callback. Only the last one set receives taps.
     */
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
