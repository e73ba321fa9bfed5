/*
 * Lists the CheCiXiangQingBean.DataDTO.WaybillDTO entries, one row each in the
 * yi_xieche_frg_adapter layout, filling text views from each entry's getters. The constructor
 * supplies the list, and addData replaces it and refreshes every row. Two areas per row pass the
 * position and a code (1 or 2) to the OnItem registered with setOnItem.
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
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YiXieCheFrgAdapter extends RecyclerView.Adapter<YiXieCheFrgAdapter.ViewHoler> {

    OnItem onItem;

    /**
     * The constructor overwrites this default with the caller's list, so the adapter and the
     * caller share one list object.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList=new ArrayList<>();
    Context context;

    public YiXieCheFrgAdapter(Context context, List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList){
        this.context = context;
        this.waybillDTOList=waybillDTOList;
    }

    /**
     * Swaps in a new list rather than adding to the old one, then redraws all rows. The list must
     * not be null, since getItemCount reads its size without a check.
     */
    public void addData(List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList){
        this.waybillDTOList=waybillDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

         ViewHoler viewHoler=new ViewHoler(LayoutInflater.from(context).inflate(R.layout.yi_xieche_frg_adapter,parent,false));
        return viewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_danhao.setText(""+waybillDTOList.get(position).getWay_number());//单号
        // The amount is turned into a string first, because UtilBox.removeZero receives the text
        // form; the same is done for getFooting below.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+waybillDTOList.get(position).getWay_cod()));//货款
        holder.tv_name.setText(""+waybillDTOList.get(position).getWay_shr());//收货人
        // way_num is shown twice: here with the suffix 件, and in tv_num without it. A value of 5
        // appears as 5件 and as 5.
        holder.tv_jianshu.setText(""+waybillDTOList.get(position).getWay_num()+"件");//件数
        holder.tv_daoda.setText(""+waybillDTOList.get(position).getWay_unload());//到达站
        holder.tv_huoming.setText(""+waybillDTOList.get(position).getWay_name());//货名
        holder.tv_yunfei.setText(UtilBox.removeZero(""+waybillDTOList.get(position).getFooting()));//运费
        holder.tv_num.setText(""+waybillDTOList.get(position).getWay_num());//件数



        // Code 1 comes from ll_main and code 2 from ll_danhao, each with the position captured at
        // bind time. onItem must be set before a tap, since it is called directly.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,2);
            }
        });

    }

    @Override
    public int getItemCount() {
        return waybillDTOList.size();
    }

    /**
     * These only delegate to the base class, giving a single view type and no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHoler extends RecyclerView.ViewHolder {
        LinearLayout ll_main,ll_danhao;
        TextView tv_danhao,tv_num,tv_huokuan,tv_name,tv_jianshu,tv_daoda,tv_huoming,tv_yunfei;
        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            ll_main=itemView.findViewById(R.id.ll_main);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_huokuan=itemView.findViewById(R.id.tv_huokuan);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_jianshu=itemView.findViewById(R.id.tv_jianshu);
            tv_daoda=itemView.findViewById(R.id.tv_daoda);
            tv_huoming=itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=itemView.findViewById(R.id.tv_yunfei);
        }
    }
    public void setOnItem(OnItem item){
        this.onItem=item;
    }
}
