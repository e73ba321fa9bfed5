/*
 * Presents a list of ZiDianBean.DataDTO.ValueDTO entries as single-name rows in the
 * yichang_shiyou_adapter layout and reports which row was tapped. The caller passes the list to
 * the constructor, registers an OnItem listener through setOnItem, and can replace the list later
 * with addData. Each bind sets the entry's name and attaches a handler to rl_1 that calls
 * onitemclick with the row position and the fixed code 1.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class YiChangShiYouAdapter extends RecyclerView.Adapter<YiChangShiYouAdapter.ViewHolder> {

    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS=new ArrayList<>();

    Context context;
    OnItem onItem;

    public YiChangShiYouAdapter(Context context, List<ZiDianBean.DataDTO.ValueDTO> valueDTOS){
       this.context=context;
       this.valueDTOS=valueDTOS;
    }


    /**
     * Takes the new list by reference, so later changes the caller makes to it are read on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void addData(List<ZiDianBean.DataDTO.ValueDTO> valueDTOS){
        this.valueDTOS=valueDTOS;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yichang_shiyou_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(""+valueDTOS.get(position).getName());

        // A new listener on each bind keeps the captured position matching the row now shown. A
        // tap before setOnItem throws because onItem is null.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return valueDTOS.size();
    }

    /**
     * These overrides fall back to the defaults: no stable IDs and one view type for all rows.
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

        TextView tv_name;
        RelativeLayout rl_1;

        public ViewHolder(View itemView){
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            rl_1=itemView.findViewById(R.id.rl_1);
        }

    }

}
