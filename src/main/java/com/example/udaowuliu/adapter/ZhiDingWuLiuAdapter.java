/*
 * Lists logistics points to pick from, each row showing a name, a phone number and a detailed
 * address, taken from the list given to the constructor or swapped in through addData. A tap on a
 * row's main layout reaches the OnItem registered through setOnItem as the row position with code
 * 1, so setOnItem has to be called before any row is tapped.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZhiDingWuLiuBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class ZhiDingWuLiuAdapter extends RecyclerView.Adapter<ZhiDingWuLiuAdapter.ViewHolder> {
    List<ZhiDingWuLiuBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;

    public ZhiDingWuLiuAdapter(Context context, List<ZhiDingWuLiuBean.DataDTO> dataDTOList) {
        this.context = context;

        this.dataDTOList = dataDTOList;
    }


    /**
     * Replaces the list instead of appending, then rebinds every row; the new list must not be
     * null because getItemCount reads its size.
     */
    public void addData(List<ZhiDingWuLiuBean.DataDTO> dataDTOList){
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhiding_wuliu_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,int position){
        // The empty-string prefix turns each value into text, so a null field shows as "null" and
        // a numeric one is not read as a resource id.
        holder.tv_name.setText(""+dataDTOList.get(position).getMec_name());
        holder.tv_phone.setText(""+dataDTOList.get(position).getMec_tel());
        holder.tv_dizhi.setText(""+dataDTOList.get(position).getMec_detailed());
        // Set on every bind, so a recycled row reports the position it now shows.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount(){
        return dataDTOList.size();
    }

    /**
     * Both overrides only delegate to the base class, giving a single view type and no stable ids.
     */
    @Override
    public int getItemViewType(int position){
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position){
        return super.getItemId(position);
    }

    /**
     * Finds the row's views once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_phone;
        TextView tv_dizhi;
        LinearLayout ll_main;
        public ViewHolder(View itemView){
            super(itemView);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_phone=(TextView) itemView.findViewById(R.id.tv_phone);
            tv_dizhi=(TextView) itemView.findViewById(R.id.tv_dizhi);
            ll_main=(LinearLayout) itemView.findViewById(R.id.ll_main);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
