/*
 * Shows QiShiJiGouBean.DataDTO items by name in a RecyclerView, each row with a clear icon. It
 * uses the same wangdian_yixuan_adapter layout and view ids as JiGouYiXuanAdapter but a different
 * item type. The list comes from the constructor or addData, and a tap on a clear icon passes the
 * row's position to the OnItem callback set through setOnItem.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class JiGouYiXuanAdapter1 extends RecyclerView.Adapter<JiGouYiXuanAdapter1.ViewHolder> {
    Context context;
    /**
     * Refers to the caller's list directly, so that list's size drives getItemCount.
     */
    List<QiShiJiGouBean.DataDTO> jiGouListBean1 = new ArrayList<>();

    public JiGouYiXuanAdapter1(Context context, List<QiShiJiGouBean.DataDTO> jiGouListBean1) {
        this.context = context;
        this.jiGouListBean1 = jiGouListBean1;
    }

    /**
     * Replaces the list wholesale and refreshes all rows.
     */
    public void addData(List<QiShiJiGouBean.DataDTO> jiGouListBean1) {
        this.jiGouListBean1 = jiGouListBean1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wangdian_yixuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_content.setText("" + jiGouListBean1.get(position).getMec_name());
        holder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bind-time position and the constant 1; the callback must be registered
                // before any tap.
                onItem.onitemclick(position,1);
            }
        });


    }

    @Override
    public int getItemCount() {
        return jiGouListBean1.size();
    }

    /**
     * Default type and id, so one layout and no stable ids.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Looks up the name text and clear icon once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        ImageView iv_clear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_clear = itemView.findViewById(R.id.iv_clear);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
