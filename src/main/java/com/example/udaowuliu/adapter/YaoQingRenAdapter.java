/*
 * Shows a list of invitation records in a RecyclerView, one row per YaoQingRenBean.DataDTO, using
 * the yaoqingren_adapter layout. The caller passes the list to the constructor and can swap it
 * later with addData. Each bind reads name, mobile, state, plat, money and ctime from the item at
 * that position and formats them into six TextViews that ViewHolder looks up once. The list is
 * held by reference, so getItemCount and onBindViewHolder read whatever list was passed in last.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YaoQingRenBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YaoQingRenAdapter extends RecyclerView.Adapter<YaoQingRenAdapter.ViewHolder> {

    List<YaoQingRenBean.DataDTO> dataDTOList=new ArrayList<>();
    Context context;
    public YaoQingRenAdapter(Context context, List<YaoQingRenBean.DataDTO> dataDTOList){
        this.context=context;
        this.dataDTOList=dataDTOList;
    }


    /**
     * Replaces the held list rather than appending to it, then redraws every row.
     */
    public void addData(List<YaoQingRenBean.DataDTO> dataDTOList){
        this.dataDTOList=dataDTOList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yaoqingren_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Prefixing "" turns each value into text, so a null field shows the word null instead of
        // throwing.
        holder.tv_name.setText(""+dataDTOList.get(position).getName());
        holder.tv_phone.setText(""+dataDTOList.get(position).getMobile());
        // A state of "1" picks the first label in blue and any other value picks the second in
        // amber. Both branches set the colour because recycled holders keep the colour from the
        // row they showed before. A null state throws here.
        if (dataDTOList.get(position).getState().equals("1")){
            holder.tv_shiyong.setText("已注册");
            holder.tv_shiyong.setTextColor(Color.parseColor("#0066B8"));
        }else {
            holder.tv_shiyong.setText("已使用");
            holder.tv_shiyong.setTextColor(Color.parseColor("#FEBF00"));
        }
        // A plat of "1" selects the first platform label and every other value selects the second.
        if (dataDTOList.get(position).getPlat().equals("1")){
            holder.tv_leixing.setText("甲平台");
        }else {
            holder.tv_leixing.setText("乙平台");
        }
        holder.tv_jine.setText(UtilBox.removeZero2(""+dataDTOList.get(position).getMoney())+"元");
        // ctime is taken as seconds and multiplied by 1000 to get milliseconds, so 1700000000
        // becomes 1700000000000 before it is formatted as yyyy-MM-dd. A value that is not a whole
        // number makes parseLong throw NumberFormatException.
        holder.tv_shijian.setText(UtilBox.getDataStr(Long.parseLong(""+dataDTOList.get(position).getCtime())*1000, "yyyy-MM-dd"));

    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        TextView tv_phone;
        TextView tv_shiyong,tv_jine,tv_leixing;
        TextView tv_shijian;

        public ViewHolder(View itemView){
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_phone=itemView.findViewById(R.id.tv_phone);
            tv_shiyong=itemView.findViewById(R.id.tv_shiyong);
            tv_jine=itemView.findViewById(R.id.tv_jine);
            tv_leixing=itemView.findViewById(R.id.tv_leixing);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
        }

    }

}
