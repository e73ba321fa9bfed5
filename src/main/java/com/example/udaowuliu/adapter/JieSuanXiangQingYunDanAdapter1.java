/*
 * Fills jiesuan_xiangqing_yundan_adapter rows from JieSuanXiangQingYunDanBean1 DataDT1 records,
 * one row per record with number, route, a labelled amount and a formatted time. The type string
 * given at construction picks the amount getter through the switch in onBindViewHolder, so one
 * adapter instance shows a single kind of amount. addData swaps the records but keeps title and
 * type.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.JieSuanXiangQingYunDanBean1;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieSuanXiangQingYunDanAdapter1 extends RecyclerView.Adapter<JieSuanXiangQingYunDanAdapter1.ViewHolder> {

    Context context;
    List<JieSuanXiangQingYunDanBean1.DataDTO.DataDT1> yunDanList1 = new ArrayList<>();
    String title;
    /**
     * Compared against the case labels on every bind; a null here makes the switch throw
     * NullPointerException.
     */
    String type;

    public JieSuanXiangQingYunDanAdapter1(Context context, List<JieSuanXiangQingYunDanBean1.DataDTO.DataDT1> yunDanList1, String title, String type) {
        this.context = context;
        this.yunDanList1 = yunDanList1;
        this.title = title;
        this.type = type;
    }

    //替换列表数据并刷新
    public void addData(List<JieSuanXiangQingYunDanBean1.DataDTO.DataDT1> yunDanList1) {
        // Takes the caller's list by reference and redraws every row through notifyDataSetChanged.
        this.yunDanList1 = yunDanList1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 构建一个item中的构成，对定义的holder成员变量进行初始化
         * 此处可直接使用findViewById函数进行初始化holder定义的成员变量
         */
        public ViewHolder(View convertView) {
            super(convertView);
            tv_danhao = convertView.findViewById(R.id.tv_danhao);
            tv_luxian = convertView.findViewById(R.id.tv_luxian);
            tv_biaoti = convertView.findViewById(R.id.tv_biaoti);
            tv_jine = convertView.findViewById(R.id.tv_jine);
            tv_shijian = convertView.findViewById(R.id.tv_shijian);
        }

        TextView tv_danhao, tv_luxian, tv_biaoti, tv_jine, tv_shijian;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //可直接返回一个包含item的ViewHolder
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_yundan_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置item数据
        holder.tv_danhao.setText(yunDanList1.get(position).getWay_number() + "");
        // The route text is the start, then ">", then the end; a null end displays as null.
        holder.tv_luxian.setText(yunDanList1.get(position).getWay_receiving() + ">" + yunDanList1.get(position).getWay_unload());
        holder.tv_biaoti.setText(title + "：");
        // Types outside the listed cases set nothing, so tv_jine shows whatever it already held:
        // the layout's text or a recycled row's amount.
        switch (type) {
            case "2"://到付运费
                holder.tv_jine.setText(yunDanList1.get(position).getDfyf());
                break;
            case "3"://外转收入
                holder.tv_jine.setText(yunDanList1.get(position).getWzsr());
                break;
            case "12"://派送雇车费
                holder.tv_jine.setText(yunDanList1.get(position).getPsgcf());
                break;
            case "16"://外转支出
                holder.tv_jine.setText(yunDanList1.get(position).getWzzc());
                break;
            case "18"://回扣
                holder.tv_jine.setText(yunDanList1.get(position).getHk());
                break;
        }
        // The long 1000L keeps the multiplication in long range; for example, 3000000 gives
        // 3000000000, which is above the int maximum.
        holder.tv_shijian.setText(UtilBox.getDataStr(yunDanList1.get(position).getWay_ordertime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        //必须返回数据数据数量，否则不展示
        return yunDanList1.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
