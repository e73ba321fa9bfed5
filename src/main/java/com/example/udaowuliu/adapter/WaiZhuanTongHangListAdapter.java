/*
 * Lists contacts as name, phone and address lines, each prefixed by a label. A tap on a row is
 * reported to the registered OnItem as code 1 with the row's position. The adapter only displays
 * data; the caller keeps the list and decides what to do with the entry at the reported position.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.WaiZhuanTongHangListBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WaiZhuanTongHangListAdapter extends RecyclerView.Adapter<WaiZhuanTongHangListAdapter.ViewHolder> {
    List<WaiZhuanTongHangListBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Context context;

    public WaiZhuanTongHangListAdapter(Context context, List<WaiZhuanTongHangListBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Replaces the held list rather than appending, then redraws all rows.
     */
    public void addData(List<WaiZhuanTongHangListBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    OnItem onItem;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.waizhuan_tonghang_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each line is label text followed by the bean's value, so a value is never shown bare.
        holder.tv_name.setText("姓名："+dataDT1s.get(position).getName());
        holder.tv_dianhua.setText("电话："+dataDT1s.get(position).getTel());
        holder.tv_dizhi.setText("地址："+dataDT1s.get(position).getThdz());
        // The whole row area is the tap target. onItem must be set through setOnItem before a tap,
        // since the listener calls it without a check.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    /**
     * Default id and view type; every row uses the same layout.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_1;
        TextView tv_name;
        TextView tv_dianhua;
        TextView tv_dizhi;



        public ViewHolder(View itemView) {
            super(itemView);
            rl_1= (RelativeLayout) itemView.findViewById(R.id.rl_1);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            tv_dianhua= (TextView) itemView.findViewById(R.id.tv_dianhua);
            tv_dizhi= (TextView) itemView.findViewById(R.id.tv_dizhi);


        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
