/*
 * Binds a list of ZhiLiuKuCunBean records to RecyclerView rows and passes taps back through an
 * OnItem callback, with a code for which part of the row was touched. The constructor and addData
 * keep a reference to the caller's list, not a copy. addData swaps the list and redraws every row.
 * Each row shows way fields and footing, colours the number by is_zhiliu, and picks a selection
 * icon from b. The adapter never writes b, so the OnItem receiver has to toggle it and trigger a
 * refresh. setOnItem must be called before any row is tapped, because the listeners call onItem
 * directly.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZhiLiuKuCunBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ZhiLiuKuCunAdapter extends RecyclerView.Adapter<ZhiLiuKuCunAdapter.ViewHolder> {
    OnItem onItem;
    List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
Context context;
    public ZhiLiuKuCunAdapter(Context context,List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List){
        this.context = context;
        this.dataDT1List = dataDT1List;
    }
    /**
     * Replaces the whole list rather than appending to it, then rebinds every row so positions and
     * icons match the new data.
     */
    public void addData(List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhiLiuKuCunAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhiliu_kucun_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Prefixing "" turns any value into text, so a number prints as digits and a null prints
        // as the word null.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
        // Only the exact string "1" turns the number red (#f00000). Any other value gives dark
        // grey (#333333). Both branches set a colour, so a recycled row never keeps the previous
        // row's red.
        if (dataDT1List.get(position).getIs_zhiliu().equals("1")){
            holder.tv_danhao.setTextColor(Color.parseColor("#f00000"));
        }else {
            holder.tv_danhao.setTextColor(Color.parseColor("#333333"));
        }
        // Here b == 0 shows the select icon and any other value shows select_no.
        if (dataDT1List.get(position).getB()==0){
            holder.iv_1.setImageResource(R.mipmap.select);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1List.get(position).getWay_cod()));
       holder.tv_name.setText(""+dataDT1List.get(position).getWay_shr());
       holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num()+"件");
       holder.tv_daoda.setText(""+dataDT1List.get(position).getWay_unload());
       holder.tv_huoming.setText(""+dataDT1List.get(position).getWay_name());
       holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDT1List.get(position).getFooting()));
       // The tap codes are 1 for the icon, 2 for the number area and 3 for the whole row. Each
       // listener uses the position captured at bind time, which stays correct because addData
       // rebinds all rows.
       holder.iv_1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onItem.onitemclick(position,1);
           }
       });
       holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onItem.onitemclick(position,2);
           }
       });
       holder.ll_main.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onItem.onitemclick(position,3);
           }
       });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Delegates to the default, so every row uses the same view type and the single layout from
     * onCreateViewHolder.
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
     * Looks up each child view once per inflated row, so rebinding a recycled row only sets
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_danhao,ll_main;
        TextView tv_danhao,
        tv_huokuan,tv_name,tv_jianshu,tv_daoda,tv_huoming,tv_yunfei;
        ImageView iv_1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }
    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }
}
