/*
 * Lists sent text messages, each showing an organisation name, phone number, content, send time
 * and a colored status. The list comes from the constructor or from addData, which replaces it
 * whole and rebinds every row.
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
import com.example.udaowuliu.bean.DuanXinJiLuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuanXinJiLuAdapter extends RecyclerView.Adapter<DuanXinJiLuAdapter.ViewHolder> {
    Context context;
    List<DuanXinJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public DuanXinJiLuAdapter(Context context, List<DuanXinJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    public void addData(List<DuanXinJiLuBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.duanxin_jilu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_jigou.setText(dataDT1List.get(position).getMec_name()+"");
        holder.tv_dianhua.setText(dataDT1List.get(position).getPhone()+"");
        // State "0" shows 待发送 (waiting to send) in #FEBF00, and "1" shows 发送成功 (sent) in #0066B8.
        // Any other value falls through to 发送失败 (send failed) in #EE4646. Every branch sets both
        // text and color, so a recycled row never keeps the previous row's color.
        if(dataDT1List.get(position).getState().equals("0")){
            holder.tv_zhuangtai.setText("待发送");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#FEBF00"));
        }else if(dataDT1List.get(position).getState().equals("1")){
            holder.tv_zhuangtai.setText("发送成功");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#0066B8"));
        }else{
            holder.tv_zhuangtai.setText("发送失败");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#EE4646"));
        }
        holder.tv_content.setText(dataDT1List.get(position).getContent());
        // sendtime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic
        // before formatting, so 1 s becomes 1000 ms.
        long time = dataDT1List.get(position).getSendtime()*1000L;
        holder.tv_shijian.setText(UtilBox.getDataStr(time,"yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Both overrides keep the defaults, so every row uses the same layout and has no stable id.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_jigou,tv_dianhua,tv_zhuangtai,tv_content,tv_shijian;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_jigou = itemView.findViewById(R.id.tv_jigou);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
