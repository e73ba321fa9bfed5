/*
 * Shows recharge records, one row per record, from a list the host supplies through the
 * constructor or swaps with addData. Each bind formats one record's number, amount, payment
 * method, time and recharge category into five text views, which the ViewHolder looks up once per
 * inflated row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ChongZhiJiLuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiJiLuAdapter extends RecyclerView.Adapter<ChongZhiJiLuAdapter.ViewHolder> {
    List<ChongZhiJiLuBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;

    public ChongZhiJiLuAdapter(Context context, List<ChongZhiJiLuBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Replaces the list reference instead of appending, then redraws every row. The adapter holds
     * the caller's list itself, so its size drives getItemCount.
     */
    public void addData(List<ChongZhiJiLuBean.DataDTO> dataDTOList){
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chongzhi_jilu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_danhao.setText(dataDTOList.get(position).getNumber()+"");
        holder.tv_jine.setText("+"+dataDTOList.get(position).getMoney());
        // Type "1" gets the first payment-method label; any other value gets the second.
        if(dataDTOList.get(position).getType().equals("1")){
            holder.tv_1.setText("充值方式：微信");
        }else{
            holder.tv_1.setText("充值方式：支付宝");
        }
        // The record time is in seconds. The long literal forces long arithmetic, so 1,600,000,000
        // s becomes 1,600,000,000,000 ms instead of overflowing an int.
        long time = dataDTOList.get(position).getTime()*1000L;
        holder.tv_time.setText(UtilBox.getDataStr(time,"yyyy-MM-dd HH:mm"));

        // Prepending "" turns cz_type into a String whatever its type, so the cases match on text.
        // A value outside 1 to 5 matches no case and leaves the label with whatever text the
        // recycled row last held.
        switch(""+dataDTOList.get(position).getCz_type()){
            case "1":
                holder.tv_leixing.setText("充值类型：余额");
                break;
            case "4":
                holder.tv_leixing.setText("充值类型：奖励金");
                break;
            case "5":
                holder.tv_leixing.setText("充值类型：短信充值");
                break;
            case "2":
                holder.tv_leixing.setText("充值类型：保证金");
                break;
            case "3":
                holder.tv_leixing.setText("充值类型：在线支付");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    /**
     * Both overrides keep the defaults: rows have no stable ids and share one view type, so
     * onCreateViewHolder ignores viewType.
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
        TextView tv_danhao,tv_jine,tv_1,tv_time,tv_leixing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
        }
    }
}
