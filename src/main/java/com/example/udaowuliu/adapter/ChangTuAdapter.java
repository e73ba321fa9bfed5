/*
 * Shows one fixed row labelled 途经点 for a long-haul route; the row count comes from the label
 * array, with no data source or click handling.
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

/**
 * 长途大车：装货地与卸货地之间的途经点（固定一行）
 */
public class ChangTuAdapter extends RecyclerView.Adapter<ChangTuAdapter.ViewHolder> {
    Context context;
    /**
     * One entry means getItemCount returns 1 and position 0 binds this label; each added entry
     * adds a row.
     */
    String[] tuJing = {"途经点"};

    public ChangTuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while keeping
        // the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.changtu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(tuJing[position]);
    }

    @Override
    public int getItemCount() {
        return tuJing.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
