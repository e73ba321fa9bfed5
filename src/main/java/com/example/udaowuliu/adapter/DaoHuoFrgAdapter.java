/*
 * Renders waybill entries, each bound into seven text views, and reports taps back to the host
 * through an OnItem listener. The host passes the list in the constructor or swaps it with
 * addData. It must call setOnItem before the first tap, because both click handlers call onItem
 * without a check. Each tap sends the row position plus a code that says which area was hit.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.DaoHuoTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DaoHuoFrgAdapter extends RecyclerView.Adapter<DaoHuoFrgAdapter.ViewHolder> {
    Context context;
    List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    OnItem onItem;

    public DaoHuoFrgAdapter(Context context, List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Swaps in the caller's list by reference and rebinds all rows. There is no diffing, so every
     * visible row redraws.
     */
    public void addData(List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s){
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.daohuo_frg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_danhao.setText(dataDT1s.get(position).getWay_number()+"");
        // Only way_cod and footing pass through UtilBox.removeZero after being turned into text.
        // The other fields show their plain string form, so a null would appear as the text null.
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1s.get(position).getWay_cod()+""));
        holder.tv_name.setText(dataDT1s.get(position).getWay_shr()+"");
        // The piece count gets the 件 suffix, so 3 shows as 3件.
        holder.tv_jianshu.setText(dataDT1s.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(dataDT1s.get(position).getWay_unload()+"");
        holder.tv_huoming.setText(dataDT1s.get(position).getWay_name()+"");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1s.get(position).getFooting()+""));

        // Code 1 means the number strip ll_danhao was tapped and code 2 means the row container
        // ll_main. Both report the position captured at bind time.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    /**
     * Every row's handlers read this field when tapped, not when bound. A listener set after rows
     * are bound still receives their taps.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Default id and view type: all rows share one layout and have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_danhao,ll_main;
        TextView tv_danhao,tv_huokuan,tv_name,tv_jianshu,tv_daoda,tv_huoming,tv_yunfei;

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
        }
    }
}
