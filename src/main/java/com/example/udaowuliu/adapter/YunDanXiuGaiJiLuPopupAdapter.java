/*
 * Shows a waybill's fee-change notes as numbered lines, one string per row, with no clicks and no
 * method to swap the list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 运单修改记录：每行一条费用变动说明
 */
public class YunDanXiuGaiJiLuPopupAdapter extends RecyclerView.Adapter<YunDanXiuGaiJiLuPopupAdapter.ViewHolder> {
    Context context;
    /**
     * Set only by the constructor. The caller must edit this same list and notify to change the
     * rows.
     */
    List<String> stringList = new ArrayList<>();

    public YunDanXiuGaiJiLuPopupAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yundan_xiugai_jilu_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering counts from 1 off the zero-based position. Row 0 holding "x" shows "1.x", and
        // row 2 shows "3." followed by its note.
        holder.tv_content.setText((position + 1) + "." + stringList.get(position));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
