/*
 * Lists the networks already chosen, each with its name and a clear icon, and reports a tap on the
 * icon as code 1 with the row's position. Removing the entry is left to the OnItem receiver. It
 * must change the list and refresh through addData or a notify call before the row disappears.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WangDianYiXuanAdapter extends RecyclerView.Adapter<WangDianYiXuanAdapter.ViewHolder> {
    List<NetWorkBean.DataDTO.DataDT1> dataDTOList = new ArrayList<>();
    Context context;

    public WangDianYiXuanAdapter(Context context, List<NetWorkBean.DataDTO.DataDT1> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Replaces the held list with the given one and redraws all rows.
     */
    public void addData(List<NetWorkBean.DataDTO.DataDT1> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    OnItem onItem;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wangdian_yixuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_content.setText(dataDTOList.get(position).getNet_name());
        // Only the clear icon is wired; tapping the name reports nothing. onItem must already be
        // set when the icon is tapped.
        holder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,1);
            }
        });
    }

    /**
     * Every entry is shown; unlike WangDianAdapter, there is no 50-row cap.
     */
    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        ImageView   iv_clear;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_clear= (ImageView) itemView.findViewById(R.id.iv_clear);

        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
