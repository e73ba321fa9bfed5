/*
 * Lists WuLiuBean entries as rows in a popup, and each row shows the entry's mec_name. A tap on
 * the text passes the row position and code 1 to the OnItem given through setOnItem. addData
 * replaces the backing list instead of appending to it, then redraws every row.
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
import com.example.udaowuliu.bean.WuLiuBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流弹窗列表
 */
public class WuLiuPopupAdapter extends RecyclerView.Adapter<WuLiuPopupAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    List<WuLiuBean.DataDTO> wuLiuList=new ArrayList<>();

    public WuLiuPopupAdapter(Context context, List<WuLiuBean.DataDTO> wuLiuList) {
        this.context = context;
        this.wuLiuList = wuLiuList;
    }

    public void addData(List<WuLiuBean.DataDTO> wuLiuList) {
        this.wuLiuList = wuLiuList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wuliu_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with "" gives setText a String even when the name is null, in which case
        // it shows as null.
        holder.tv_1.setText(wuLiuList.get(position).getMec_name()+"");


        // Only the text view listens for taps, so a tap elsewhere in the row sends nothing.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wuLiuList.size();
    }

    public long getItemId(int position) {
        return super.getItemId(position); }
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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
