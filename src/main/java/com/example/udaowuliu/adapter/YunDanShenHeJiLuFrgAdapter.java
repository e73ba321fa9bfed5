/*
 * Shows waybill review records in a RecyclerView, one row per record, with the waybill number, a
 * route line, two formatted times and a status icon. The caller passes a context and a list to the
 * constructor, may swap in a new list through addData, and must register an OnItem through
 * setOnItem before any row is tapped. Each tap is reported as the row position plus a code for the
 * view that was hit: 1 for the number area, 2 for the whole row and 3 for the details text.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YunDanShenHeJiLuFrgAdapter extends RecyclerView.Adapter<YunDanShenHeJiLuFrgAdapter.ViewHolder> {

    /**
     * Backing list read by every bind and by getItemCount; it holds the caller's list object
     * itself and must not be null while the adapter is attached.
     */
    List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public YunDanShenHeJiLuFrgAdapter(Context context, List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the whole list rather than appending, so a caller loading more pages passes the
     * full combined list; notifyDataSetChanged then rebinds every row.
     */
    public void addData(List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yundan_shenhe_jilu_frg_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,int position){
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWaybill().getWay_number());
        // The route reads receiving, then unload, then delivery in brackets, so values A, B and C
        // show as "A>B(C)".
        holder.tv_luxian.setText(dataDT1List.get(position).getWaybill().getWay_receiving()+">"+
                dataDT1List.get(position).getWaybill().getWay_unload()+"("+
                dataDT1List.get(position).getWaybill().getWay_delivery()+")");
        // The long literal makes the product a long even if the getter returns an int, so large
        // values do not overflow; a value of 2 becomes 2000 before formatting with seconds.
        holder.tv_kaidan_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getKd_time()*1000L,"yyyy-MM-dd HH:mm:ss"));
        holder.tv_shenqing_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getCreatetime()*1000L,"yyyy-MM-dd HH:mm:ss"));
        // Status is compared as a string, and for any value other than "1", "2" or "3" no image is
        // set, so the row keeps whatever the layout or its earlier binding left.
        switch (dataDT1List.get(position).getStatus()){
            case "1":
                holder.iv_1.setImageResource(R.mipmap.yundan_daishenhe);
                break;
            case "2":
                holder.iv_1.setImageResource(R.mipmap.yundan_tongguo);
                break;
            case "3":
                holder.iv_1.setImageResource(R.mipmap.yundan_butongguo);
                break;
        }

        // Listeners are set again on every bind, so a recycled holder reports the position it
        // currently shows.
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
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
    }

    @Override
    public int getItemCount(){
        return dataDT1List.size();
    }
        /**
         * Both overrides only delegate to the base class, which gives no stable ids and one view
         * type, so every row uses the same layout.
         */
        @Override
        public long getItemId(int position){
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position){
            return super.getItemViewType(position);
        }


    /**
     * Finds the row's views once per inflated layout, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_xiangqing;
        TextView tv_danhao;
        TextView tv_luxian;
        TextView tv_kaidan_shijian;
        TextView tv_shenqing_shijian;
        LinearLayout ll_main;
        LinearLayout ll_danhao;
        ImageView iv_1;
        public ViewHolder(View itemView){
            super(itemView);
            tv_xiangqing=(TextView) itemView.findViewById(R.id.tv_xiangqing);
            tv_danhao=(TextView) itemView.findViewById(R.id.tv_danhao);
            tv_luxian=(TextView) itemView.findViewById(R.id.tv_luxian);
            tv_kaidan_shijian=(TextView) itemView.findViewById(R.id.tv_kaidan_shijian);
            tv_shenqing_shijian=(TextView) itemView.findViewById(R.id.tv_shenqing_shijian);
            ll_main=(LinearLayout) itemView.findViewById(R.id.ll_main);
            ll_danhao=(LinearLayout) itemView.findViewById(R.id.ll_danhao);
            iv_1=(ImageView) itemView.findViewById(R.id.iv_1);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
