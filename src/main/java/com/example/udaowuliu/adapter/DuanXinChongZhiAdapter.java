/*
 * Shows recharge options as text tiles and tracks which one is selected. selectedPosition starts
 * at 0, so the first tile is highlighted until another is tapped. The last entry is treated
 * differently: it has smaller text, is never highlighted, and a tap on it reaches the listener
 * without moving the selection.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class DuanXinChongZhiAdapter extends RecyclerView.Adapter<DuanXinChongZhiAdapter.ViewHolder> {
    Context context;
    List<String> stringList = new ArrayList<>();
    OnItem onItem;
    /**
     * Index of the highlighted tile. A tap only ever sets it to a position other than the last
     * one.
     */
    int selectedPosition;

    public DuanXinChongZhiAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    /**
     * Does not reset selectedPosition, so the old index stays highlighted in the new list.
     */
    public void addData(List<String> stringList){
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.duanxin_chongzhi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_1.setText(stringList.get(position));

        // Example with four entries: positions 0 to 2 are selectable tiles at 20sp, and position 3
        // is drawn at 16sp in the unselected style. With a single entry, that entry is the last
        // one, so nothing is ever highlighted.
        if(position!=stringList.size()-1){
            holder.tv_1.setTextSize(20f);
            if (selectedPosition == position) {
                holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select);
                holder.tv_1.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select_no);
                holder.tv_1.setTextColor(Color.parseColor("#999999"));
            }
        }else{
            holder.tv_1.setTextSize(16f);
            holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select_no);
            holder.tv_1.setTextColor(Color.parseColor("#999999"));
        }



        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every tap, including on the last tile, before the selection
                // changes; setOnItem must have been called first. A full notifyDataSetChanged is
                // needed because the previously highlighted tile has to be redrawn as well.
                onItem.onitemclick(position,1);
                if(position!=stringList.size()-1){
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Both overrides keep the defaults: no stable ids and one view type.
     */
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

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_1;
        TextView tv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_1 = itemView.findViewById(R.id.rl_1);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }
}
