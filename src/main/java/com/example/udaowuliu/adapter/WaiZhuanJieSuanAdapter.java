/*
 * Binds PaiSongJieSuanBean settlement records into waizhuan_jiesuan_adapter rows showing way
 * number, receiver, unload point, piece count, goods name and two formatted amounts. When the type
 * given at construction is "1", each row also shows a selection icon chosen from the record's
 * getB() value and a sign-state label chosen from its way_state; any other type hides both. The
 * adapter only displays the selection state and forwards taps: codes 1, 2 and 3 with the row
 * position go to the OnItem callback set through setOnItem. The list is replaced as a whole by
 * addData.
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
import com.example.udaowuliu.bean.PaiSongJieSuanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class WaiZhuanJieSuanAdapter extends RecyclerView.Adapter<WaiZhuanJieSuanAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, which the adapter
     * reads directly on each bind.
     */
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1ArrayList=new ArrayList<>();
    /**
     * Fixed for the adapter's life: only the exact string "1" turns on the icon and label column.
     */
    String type;
    public WaiZhuanJieSuanAdapter(Context context, List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1ArrayList, String type) {
        this.context = context;
        this.dataDT1ArrayList = dataDT1ArrayList;
        this.type = type;
    }

    /**
     * Replaces the list reference and redraws all rows, which is also how a changed getB() value
     * on a record reaches the icon.
     */
    public void addData( List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1ArrayList){
        this.dataDT1ArrayList = dataDT1ArrayList;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.waizhuan_jiesuan_adapter, parent, false);
        ViewHolder outgoingLogsAdapter = new ViewHolder(v);
        return outgoingLogsAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set visibility explicitly because holders are recycled; without the else
        // branch a row reused from a type "1" list would keep showing the icon and label.
        if(type.equals("1")){
            holder.iv_1.setVisibility(View.VISIBLE);

            // A getB() value of 0 shows the select icon, and any other value shows select_no.
            if(dataDT1ArrayList.get(position).getB()==0){
                holder.iv_1.setImageResource(R.mipmap.select);
            }else{
                holder.iv_1.setImageResource(R.mipmap.select_no);
            }

            holder.tv_qianshou.setVisibility(View.VISIBLE);
            // A way_state of exactly "11" gets the first label in grey #cccccc, and any other
            // state gets the second label in #0064B1; both use the bai_bg background.
            if(dataDT1ArrayList.get(position).getWay_state().equals("11")){
                holder.tv_qianshou.setText("已签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#cccccc"));
            }else{
                holder.tv_qianshou.setText("未签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#0064B1"));
            }
        }else{
            holder.iv_1.setVisibility(View.GONE);
            holder.tv_qianshou.setVisibility(View.GONE);
        }
        holder.tv_danhao.setText(""+dataDT1ArrayList.get(position).getWay_number());
        holder.tv_name.setText(""+dataDT1ArrayList.get(position).getWay_shr());
        holder.tv_daoda.setText(""+dataDT1ArrayList.get(position).getWay_unload());
        // The piece count is followed by a fixed unit character appended as text.
        holder.tv_jianshu.setText(dataDT1ArrayList.get(position).getWay_num()+"件");
        holder.tv_huoming.setText(""+dataDT1ArrayList.get(position).getWay_name());
        // The cod amount is turned into text before UtilBox.removeZero, while getFooting's value
        // goes to removeZero2 as it is, without that conversion.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1ArrayList.get(position).getWay_cod()));
        holder.tv_yunfei.setText(UtilBox.removeZero2(dataDT1ArrayList.get(position).getFooting()));
        // Codes tell the callback which part was tapped: 1 for ll_danhao, 2 for the selection icon
        // iv_1, 3 for the whole row ll_main.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,1);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,3);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Every entry is shown, with no cap.
        return dataDT1ArrayList.size();
    }
    @Override
    public long getItemId(int position) {
        // Default RecyclerView behavior: no stable IDs and a single view type.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Finds each child view once when the row is created, so binding only sets values.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        LinearLayout ll_main;
        LinearLayout ll_danhao;
        ImageView iv_1;
        TextView tv_danhao;
        TextView tv_name;
        TextView tv_daoda;
        TextView tv_jianshu;
        TextView tv_huoming;
        TextView tv_yunfei;
        TextView tv_huokuan;
        TextView tv_qianshou;
        public ViewHolder(@NonNull View v) {
            super(v);
            ll_main=v.findViewById(R.id.ll_main);
            ll_danhao=v.findViewById(R.id.ll_danhao);
            iv_1=v.findViewById(R.id.iv_1);
            tv_danhao=v.findViewById(R.id.tv_danhao);
            tv_name=v.findViewById(R.id.tv_name);
            tv_daoda=v.findViewById(R.id.tv_daoda);
            tv_jianshu=v.findViewById(R.id.tv_jianshu);
            tv_huoming=v.findViewById(R.id.tv_huoming);
            tv_yunfei=v.findViewById(R.id.tv_yunfei);
            tv_huokuan=v.findViewById(R.id.tv_huokuan);
            tv_qianshou=v.findViewById(R.id.tv_qianshou);
        }
    }

    OnItem onItem;
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }

}
