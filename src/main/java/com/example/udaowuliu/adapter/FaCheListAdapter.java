/*
 * Lists vehicle trips in a RecyclerView. Each row shows the trip number, route, driver, plate
 * number, freight, piece count, weight, volume, phone and creation time. addData swaps the whole
 * list and triggers a full rebind. Taps on the trip-number area are reported to OnItem with code
 * 3, and taps on the whole row with code 4. The listener is not checked for null, so setOnItem
 * must be called before any tap.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class FaCheListAdapter extends RecyclerView.Adapter<FaCheListAdapter.ViewHolder> {
    /**
     * Backing rows. They are replaced by the constructor and addData, and their size is the item
     * count.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    Context context;
    /**
     * Receives (position, 3) for the number area and (position, 4) for the row body.
     */
    OnItem onItem;//自定义接口，用于每一项的监听
    public FaCheListAdapter(Context context,  List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    //刷新数据
    public void addData(List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public FaCheListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fache_list_adapter, parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FaCheListAdapter.ViewHolder holder, int position) {
        // Each value is concatenated with "" to make it a String, so numeric fields can be shown
        // directly.
        holder.tv_danhao.setText(dataDT1List.get(position).getTra_number()+"");
        holder.tv_luxian.setText(dataDT1List.get(position).getTra_route()+"");
        holder.tv_siji.setText(dataDT1List.get(position).getTra_driver()+"");
        holder.tv_chepai.setText(dataDT1List.get(position).getTra_licenseplate()+"");
        holder.tv_yunfei.setText(dataDT1List.get(position).getYf_num()+"");
        holder.tv_zhuangche_jianshu.setText(dataDT1List.get(position).getJs_num()+"");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getJl_num()+"");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj_num()+"");
        holder.tv_dianhua.setText(dataDT1List.get(position).getTra_tel()+"");
        // The creation time is stored in seconds, and 1000L converts it to milliseconds in long
        // arithmetic. For example, 1600000000 becomes 1600000000000.
        long time=dataDT1List.get(position).getCreatetime()*1000L;
        holder.tv_shijian.setText(UtilBox.getDataStr(time,"yyyy-MM-dd HH:mm"));
        // The number area has its own listener so a tap there can be told apart from a tap on the
        // row body.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
        // The outer row listener sends code 4. The screen uses that code to tell it apart from the
        // trip-number tap.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,4);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per trip, with no extra header or footer positions.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
    /**
     * Keeps the row's text views and its two clickable layouts, all looked up once when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao,tv_zongdanshu,tv_luxian,tv_siji,tv_chepai,tv_yunfei,tv_zhuangche_jianshu,tv_zhongliang,tv_tiji,tv_shijian,tv_dianhua,tv_zhuangtai;
        LinearLayout ll_danhao,ll_main;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_zhuangche_jianshu = itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
