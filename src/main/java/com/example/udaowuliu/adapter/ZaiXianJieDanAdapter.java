/*
 * Shows open orders that can be taken, one row per order with its number, start and end points,
 * sender and receiver names and phones, goods name, count, weight, volume, an optional remark and
 * a creation time. Rows come from the list given to the constructor or swapped in through addData,
 * which replaces the list and redraws every row. Taps go to the OnItem registered through
 * setOnItem as the row position plus a code: 1 for the number area and 2 for the take-order image.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ZaiXianJieDanAdapter extends RecyclerView.Adapter<ZaiXianJieDanAdapter.ViewHolder> {

    /**
     * Backing list read by every bind and by getItemCount; it holds the caller's list object
     * itself, so it must not be null while the adapter is attached.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public ZaiXianJieDanAdapter(Context context, List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces rather than appends, so a caller adding a page passes the full combined list.
     */
    public void addData(List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // Inflated with attachToRoot false because RecyclerView attaches each row to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zaixian_jiedan_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,int position){
        // The empty-string prefix turns each value into text, so setText never reads a numeric
        // field as a resource id, and a null field shows as "null".
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
        holder.tv_shifa.setText(""+dataDT1List.get(position).getWay_receiving());
        holder.tv_zhongdian.setText(""+dataDT1List.get(position).getWay_unload());
        holder.tv_fahuo_name.setText(""+dataDT1List.get(position).getWay_consignor());

        holder.tv_fahuo_phone.setText(""+dataDT1List.get(position).getWay_delivery_tel());
        holder.tv_shouhuo_name.setText(""+dataDT1List.get(position).getWay_shr());
        holder.tv_shouhuo_phone.setText(""+dataDT1List.get(position).getWay_consignee_tel());
        holder.tv_huopin.setText(""+dataDT1List.get(position).getWay_name());
        holder.tv_shuliang.setText(""+dataDT1List.get(position).getWay_num());
        holder.tv_zhongliang.setText(""+dataDT1List.get(position).getWay_weight());
        holder.tv_tiji.setText(""+dataDT1List.get(position).getWay_volume());
        // Null is checked first because ""+null gives "null", which isEmpty treats as non-empty;
        // so a null or "" remark hides the block, while "fragile" shows it.
        if(dataDT1List.get(position).getRemark()==null||TextUtils.isEmpty(""+dataDT1List.get(position).getRemark())){
            holder.ll_huozhu.setVisibility(View.GONE);
            // Clearing the text keeps a recycled row from holding a previous order's remark while
            // hidden.
            holder.tv_huozhu_yaoqiu.setText("");
        }else{
            holder.ll_huozhu.setVisibility(View.VISIBLE);
            holder.tv_huozhu_yaoqiu.setText(""+dataDT1List.get(position).getRemark());
        }
        // Scaled by 1000 into a long, so 5 becomes 5000, then formatted to minutes without
        // seconds.
        long shijian=dataDT1List.get(position).getCreatetime()*1000L;
        holder.tv_shijian.setText(UtilBox.getDataStr(shijian,"yyyy-MM-dd HH:mm"));

        // Listeners are set on every bind, so a recycled holder reports the position it now shows.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.iv_chengjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
    }

    @Override
    public int getItemCount(){
        return dataDT1List.size();
    }
        /**
         * Both overrides only delegate to the base class, giving no stable ids and a single view
         * type.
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
        LinearLayout ll_yu_chengjie;
        LinearLayout ll_huozhu;
        ImageView iv_quxiao;
        ImageView iv_chengjie;
        TextView tv_danhao;
        TextView tv_shifa;
        TextView tv_zhongdian;
        TextView tv_huopin;
        TextView tv_shuliang;
        TextView tv_zhongliang;
        TextView tv_tiji;
        TextView tv_huozhu_yaoqiu;
        TextView tv_shijian;
        LinearLayout ll_danhao;
        TextView tv_fahuo_name;
        TextView tv_fahuo_phone;
        TextView tv_shouhuo_name;
        TextView tv_shouhuo_phone;
        public ViewHolder(View itemView){
            super(itemView);
            ll_yu_chengjie=(LinearLayout) itemView.findViewById(R.id.ll_yu_chengjie);
            ll_huozhu=(LinearLayout) itemView.findViewById(R.id.ll_huozhu);
            iv_quxiao=(ImageView) itemView.findViewById(R.id.iv_quxiao);
            iv_chengjie=(ImageView) itemView.findViewById(R.id.iv_chengjie);
            tv_danhao=(TextView) itemView.findViewById(R.id.tv_danhao);
            tv_shifa=(TextView) itemView.findViewById(R.id.tv_shifa);
            tv_zhongdian=(TextView) itemView.findViewById(R.id.tv_zhongdian);
            tv_huopin=(TextView) itemView.findViewById(R.id.tv_huopin);
            tv_shuliang=(TextView) itemView.findViewById(R.id.tv_shuliang);
            tv_zhongliang=(TextView) itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji=(TextView) itemView.findViewById(R.id.tv_tiji);
            tv_huozhu_yaoqiu=(TextView) itemView.findViewById(R.id.tv_huozhu_yaoqiu);
            tv_shijian=(TextView) itemView.findViewById(R.id.tv_shijian);
            ll_danhao=(LinearLayout) itemView.findViewById(R.id.ll_danhao);
            tv_fahuo_name=(TextView) itemView.findViewById(R.id.tv_fahuo_name);
            tv_fahuo_phone=(TextView) itemView.findViewById(R.id.tv_fahuo_phone);
            tv_shouhuo_name=(TextView) itemView.findViewById(R.id.tv_shouhuo_name);
            tv_shouhuo_phone=(TextView) itemView.findViewById(R.id.tv_shouhuo_phone);
        }
    }

    /**
     * Tap listener; it stays null until setOnItem is called, and the click handlers call it
     * without a check.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
