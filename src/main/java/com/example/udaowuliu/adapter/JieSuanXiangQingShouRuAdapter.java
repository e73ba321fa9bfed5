/*
 * Shows JieSuanXiangQingBean1 DataDT1 records as RecyclerView rows, one inflated
 * jiesuan_xiangqing_shouru_adapter layout per record. getItemCount sizes, and onBindViewHolder
 * reads by position, the list given to the constructor or later to addData. The two stay in step
 * as long as the list changes only through addData. All rows share one view type.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.JieSuanXiangQingBean1;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieSuanXiangQingShouRuAdapter extends RecyclerView.Adapter<JieSuanXiangQingShouRuAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor overwrites this empty list, so a null argument leaves the field null and
     * getItemCount throws.
     */
    List<JieSuanXiangQingBean1.DataDTO.DataDT1> shouRuList = new ArrayList<>();
    String title;
    String type;

    public JieSuanXiangQingShouRuAdapter(Context context, List<JieSuanXiangQingBean1.DataDTO.DataDT1> shouRuList, String title, String type) {
        this.context = context;
        this.shouRuList = shouRuList;
        this.title = title;
        this.type = type;
    }

    //替换列表数据并刷新
    public void addData(List<JieSuanXiangQingBean1.DataDTO.DataDT1> shouRuList) {
        // Keeps the caller's list by reference, replacing it rather than appending to it;
        // notifyDataSetChanged then rebinds every visible row, since no finer change is reported.
        this.shouRuList = shouRuList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 构建一个item中的构成，对定义的holder成员变量进行初始化
         * 此处可直接使用findViewById函数进行初始化holder定义的成员变量
         */
        public ViewHolder(View convertView) {
            super(convertView);
            // findViewById returns null for an id that is missing from the inflated layout, which
            // would make the matching setText in onBindViewHolder throw.
            tv_danhao = convertView.findViewById(R.id.tv_danhao);
            tv_shenhe_jigou = convertView.findViewById(R.id.tv_shenhe_jigou);
            tv_shenqingren = convertView.findViewById(R.id.tv_shenqingren);
            tv_feiyong_leixing = convertView.findViewById(R.id.tv_feiyong_leixing);
            tv_shouru_leixing = convertView.findViewById(R.id.tv_shouru_leixing);
            tv_jine = convertView.findViewById(R.id.tv_jine);
            tv_shenqing_shijian = convertView.findViewById(R.id.tv_shenqing_shijian);
            tv_zhuangtai = convertView.findViewById(R.id.tv_zhuangtai);
            tv_shenheren = convertView.findViewById(R.id.tv_shenheren);
            tv_shenhe_shijian = convertView.findViewById(R.id.tv_shenhe_shijian);
            tv_caozuoren = convertView.findViewById(R.id.tv_caozuoren);
        }

        TextView tv_danhao, tv_shenhe_jigou, tv_shenqingren, tv_feiyong_leixing, tv_shouru_leixing,
                tv_jine, tv_shenqing_shijian, tv_zhuangtai,tv_shenheren, tv_shenhe_shijian,
                tv_caozuoren;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //可直接返回一个包含item的ViewHolder
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_shouru_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置item数据
        holder.tv_danhao.setText(shouRuList.get(position).getNumber() + "");
        holder.tv_shenhe_jigou.setText(shouRuList.get(position).getName() + "");
        holder.tv_shenqingren.setText(shouRuList.get(position).getApplicant() + "");
        holder.tv_feiyong_leixing.setText(shouRuList.get(position).getExpense_type() + "");
        holder.tv_shouru_leixing.setText(shouRuList.get(position).getSz_type() + "");
        holder.tv_jine.setText(shouRuList.get(position).getMoney() + "");
        // Multiplying by the long 1000L makes the product a long, so 3000000 becomes 3000000000
        // instead of overflowing int; UtilBox.getDataStr then receives that value and the pattern.
        holder.tv_shenqing_shijian.setText(UtilBox.getDataStr(shouRuList.get(position).getApplication_time() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.tv_zhuangtai.setText(shouRuList.get(position).getState() + "");
        holder.tv_shenhe_shijian.setText(UtilBox.getDataStr(shouRuList.get(position).getAudit_time() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.tv_shenheren.setText(shouRuList.get(position).getSh_name());
        holder.tv_caozuoren.setText(shouRuList.get(position).getUsername() + "");
    }

    @Override
    public int getItemCount() {
        //必须返回数据数据数量，否则不展示
        return shouRuList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so onCreateViewHolder inflates the same layout
        // for every row.
        return super.getItemViewType(position);
    }
}
