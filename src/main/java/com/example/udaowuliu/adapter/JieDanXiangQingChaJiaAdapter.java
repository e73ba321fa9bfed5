/*
 * Fills a RecyclerView with one row per JieSuanXiangQingChaJiaBean.DataDTO.DataDT1 record. Each
 * row shows the record's number, price type, original and current freight type and amount, getCj
 * value, status and creation time. The constructor and addData supply the list, and rows have no
 * click handling. Freight type codes are turned into display labels by two switches that share the
 * same code-to-label mapping.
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
import com.example.udaowuliu.bean.JieSuanXiangQingChaJiaBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieDanXiangQingChaJiaAdapter extends RecyclerView.Adapter<JieDanXiangQingChaJiaAdapter.ViewHolder> {
    Context context;
    List<JieSuanXiangQingChaJiaBean.DataDTO.DataDT1> chaJiaList = new ArrayList<>();
    /**
     * Set once by the constructor; addData does not change it.
     */
    String title;

    public JieDanXiangQingChaJiaAdapter(Context context, List<JieSuanXiangQingChaJiaBean.DataDTO.DataDT1> chaJiaList, String title) {
        this.context = context;
        this.chaJiaList = chaJiaList;
        this.title = title;
    }

    /**
     * Only the list is replaced, then every row is redrawn; title keeps its constructor value.
     */
    public void addData(List<JieSuanXiangQingChaJiaBean.DataDTO.DataDT1> chaJiaList) {
        this.chaJiaList = chaJiaList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_chajia_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_danhao.setText(chaJiaList.get(position).getWay_number()+"");
        holder.tv_feiyong_leixing.setText(chaJiaList.get(position).getPrice_type() + "");
        //原运费方式
        switch (chaJiaList.get(position).getYway_freight_type()) {
            // The switch needs a non-null String, because switching on a null String throws
            // NullPointerException; codes "1" to "6" each select one fixed label.
            case "1":
                holder.tv_yuan_yunfei_fangshi.setText("到付");
                break;
            case "2":
                holder.tv_yuan_yunfei_fangshi.setText("现付");
                break;
            case "3":
                holder.tv_yuan_yunfei_fangshi.setText("月结");
                break;
            case "4":
                holder.tv_yuan_yunfei_fangshi.setText("回单付");
                break;
            case "5":
                holder.tv_yuan_yunfei_fangshi.setText("款扣");
                break;
            case "6":
                holder.tv_yuan_yunfei_fangshi.setText("提货现付");
                break;
            // Any other code, including an empty string, clears the text so a recycled holder does
            // not keep the previous row's label.
            default:
                holder.tv_yuan_yunfei_fangshi.setText("");
                break;
        }


        // Amounts are shown as returned, with no UtilBox.removeZero step.
        holder.tv_yuan_yunfei.setText(chaJiaList.get(position).getY_price()+"");
        //现运费方式
        switch (chaJiaList.get(position).getWay_freight_type()) {
            // Uses the same code-to-label mapping as the original freight type switch; keep both
            // in step when editing labels.
            case "1":
                holder.tv_xian_yunfei_fangshi.setText("到付");
                break;
            case "2":
                holder.tv_xian_yunfei_fangshi.setText("现付");
                break;
            case "3":
                holder.tv_xian_yunfei_fangshi.setText("月结");
                break;
            case "4":
                holder.tv_xian_yunfei_fangshi.setText("回单付");
                break;
            case "5":
                holder.tv_xian_yunfei_fangshi.setText("款扣");
                break;
            case "6":
                holder.tv_xian_yunfei_fangshi.setText("提货现付");
                break;
            default:
                holder.tv_xian_yunfei_fangshi.setText("");
                break;
        }

        holder.tv_xian_yunfei.setText(chaJiaList.get(position).getX_price() + "");
        holder.tv_chajia.setText(chaJiaList.get(position).getCj() + "");
        holder.tv_yundan_zhuangtai.setText(chaJiaList.get(position).getWay_status()+"");
        // The 1000L literal makes the multiplication long, so a createtime of an int type cannot
        // overflow, e.g. 90 becomes 90000.
        holder.tv_shijian.setText(UtilBox.getDataStr(chaJiaList.get(position).getCreatetime()*1000L,"yyyy-MM-dd HH:mm"));

    }

    @Override
    public int getItemCount() {
        return chaJiaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Holds the nine text views, found once per holder so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_feiyong_leixing;
        TextView tv_yuan_yunfei_fangshi;
        TextView tv_yuan_yunfei;
        TextView tv_xian_yunfei_fangshi;
        TextView tv_xian_yunfei;
        TextView tv_yundan_zhuangtai;
        TextView tv_shijian;
        TextView tv_chajia;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_feiyong_leixing = itemView.findViewById(R.id.tv_feiyong_leixing);
            tv_yuan_yunfei_fangshi = itemView.findViewById(R.id.tv_yuan_yunfei_fangshi);
            tv_yuan_yunfei = itemView.findViewById(R.id.tv_yuan_yunfei);
            tv_xian_yunfei_fangshi = itemView.findViewById(R.id.tv_xian_yunfei_fangshi);
            tv_xian_yunfei = itemView.findViewById(R.id.tv_xian_yunfei);
            tv_yundan_zhuangtai = itemView.findViewById(R.id.tv_yundan_zhuangtai);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_chajia = itemView.findViewById(R.id.tv_chajia);

        }
    }
}
