/*
 * Shows common logistics companies by name in a RecyclerView and reports a tap on a name through
 * OnItem with its position and type 1.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZhiDingWuLiuBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用物流：流式排列的物流公司名，点一下回调它的位置
 */
public class ChangYongWuLiuAdapter extends RecyclerView.Adapter<ChangYongWuLiuAdapter.ViewHolder> {
    Activity context;
    List<ZhiDingWuLiuBean.DataDTO> dataDTOList = new ArrayList<>();
    OnItem onItem;

    public ChangYongWuLiuAdapter(Activity context, List<ZhiDingWuLiuBean.DataDTO> dataDTOList) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes appear once the adapter is
        // notified.
        this.dataDTOList = dataDTOList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.changyong_wuliu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Prepending "" shows a null company name as "null" rather than throwing.
        holder.tv_name.setText("" + dataDTOList.get(position).getMec_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reports the final position captured at bind time; setOnItem must
                // come first, because onItem is not null-checked.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows nothing.
        return dataDTOList.size();
    }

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
