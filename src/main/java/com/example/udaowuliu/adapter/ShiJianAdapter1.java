/*
 * Shows a list of strings, one shijian_adapter1 row each, and highlights the row whose index
 * equals selectedPosition by giving it a different background colour. The initial highlight comes
 * from the constructor, and addData replaces the strings and the highlight together. A tap on a
 * row's text reports its position with code 1 to the OnItem from setOnItem and leaves the
 * highlight unchanged.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class ShiJianAdapter1 extends RecyclerView.Adapter<ShiJianAdapter1.ViewHolder> {
    List<String> stringList = new ArrayList<>();
    Context context;
    OnItem onItem;
    /**
     * Index of the highlighted row. There is no default; the constructor's argument sets it, and a
     * value outside 0 to size-1 highlights no row.
     */
    int selectedPosition;

    public ShiJianAdapter1(Context context, List<String> stringList, int position) {
        this.context = context;
        this.stringList = stringList;
        selectedPosition = position;
    }

    /**
     * Replaces the strings and the highlight index and redraws every row. For example,
     * addData(list, 0) highlights the first entry.
     */
    public void addData(List<String> stringList, int position) {
        this.stringList = stringList;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shijian_adapter1, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_1.setText(stringList.get(position));
        // Both colours are set explicitly because a recycled holder would otherwise keep the
        // previous row's background.
        if (selectedPosition == position) {
            holder.tv_1.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_1.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight does not move on tap; the host must call addData with the tapped
                // position to redraw it.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }
}
