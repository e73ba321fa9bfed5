/*
 * Lists money records of a detail query, one row per DataDTO, and turns their numeric codes into
 * display text. The screen passes the first list and the query type to the constructor, then
 * replaces the list through addData, which rebinds all rows. onBindViewHolder sets the fee label
 * from the type (25 or 26) and shows the amount. It then maps the payment code and the
 * income/expense code through string switches before filling in the operator and the formatted
 * time.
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
import com.example.udaowuliu.bean.DuiZhangXiangQingHuoYuanShouRuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangXiangQingHuoYuanShouRuAdapter extends RecyclerView.Adapter<DuiZhangXiangQingHuoYuanShouRuAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list reference after construction or addData; a null list would make
     * getItemCount throw.
     */
    List<DuiZhangXiangQingHuoYuanShouRuBean.DataDTO> huoYuanShouRuList = new ArrayList<>();
    String title;
    String type;//明细查询类型

    public DuiZhangXiangQingHuoYuanShouRuAdapter(Context context, List<DuiZhangXiangQingHuoYuanShouRuBean.DataDTO> huoYuanShouRuList, String title, String type) {
        this.context = context;
        this.huoYuanShouRuList = huoYuanShouRuList;
        this.title = title;
        this.type = type;
    }

    /**
     * Swaps in the new list whole and calls notifyDataSetChanged, so callers that want to keep
     * earlier rows must pass them in the new list.
     */
    public void addData(List<DuiZhangXiangQingHuoYuanShouRuBean.DataDTO> list) {
        this.huoYuanShouRuList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuiZhangXiangQingHuoYuanShouRuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DuiZhangXiangQingHuoYuanShouRuAdapter.ViewHolder viewHolder = new DuiZhangXiangQingHuoYuanShouRuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.duizhang_xiangqing_huoyuan_shouru_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DuiZhangXiangQingHuoYuanShouRuAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText(huoYuanShouRuList.get(position).getOrder_no() + "");

        // A null type throws in the String switch; any code other than 25 or 26 leaves
        // tv_chefei_name as it was, either from the layout or from a recycled row.
        switch (type) {
            case "25"://转货运费
                holder.tv_chefei_name.setText("转货运费：");
                break;
            case "26"://接货运费
                holder.tv_chefei_name.setText("接货运费：");
                break;
        }

        //货源车费
        holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(huoYuanShouRuList.get(position).getMoney() + ""));

        //支付方式  1 ：现金 2：微信 3：支付宝
        switch (huoYuanShouRuList.get(position).getPayment() + "") {
            // The code becomes a String through + "", so a null payment turns into "null" and,
            // like any value other than 1 to 3, matches no case and leaves the earlier text in
            // place.
            case "1":
                holder.tv_zhifu_fangshi.setText("现金");
                break;
            case "2":
                holder.tv_zhifu_fangshi.setText("微信");
                break;
            case "3":
                holder.tv_zhifu_fangshi.setText("支付宝");
                break;
        }

        //收支类型 1收入 2支出
        switch (huoYuanShouRuList.get(position).getType() + "") {
            // Same rule as the payment switch: only 1 and 2 set text, and any other value leaves
            // tv_shouzhi_leixing unchanged.
            case "1":
                holder.tv_shouzhi_leixing.setText("收入");
                break;
            case "2":
                holder.tv_shouzhi_leixing.setText("支出");
                break;
        }

        // A missing operator name shows as "null" because of the + "".
        holder.tv_caozuoren.setText(huoYuanShouRuList.get(position).getOperator_name() + "");
        // The 1000L literal keeps the multiplication in long arithmetic before UtilBox.getDataStr
        // formats the result with the minute-precision pattern.
        holder.tv_riqi.setText(UtilBox.getDataStr(huoYuanShouRuList.get(position).getTime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return huoYuanShouRuList.size();
    }

    /**
     * These return the RecyclerView defaults, so rows have no stable ids and share one view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the seven TextViews of the inflated row so that rebinding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_chefei_name;
        TextView tv_huoyuan_chefei;
        TextView tv_zhifu_fangshi;
        TextView tv_shouzhi_leixing;
        TextView tv_caozuoren;
        TextView tv_riqi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_chefei_name = itemView.findViewById(R.id.tv_chefei_name);
            tv_huoyuan_chefei = itemView.findViewById(R.id.tv_huoyuan_chefei);
            tv_zhifu_fangshi = itemView.findViewById(R.id.tv_zhifu_fangshi);
            tv_shouzhi_leixing = itemView.findViewById(R.id.tv_shouzhi_leixing);
            tv_caozuoren = itemView.findViewById(R.id.tv_caozuoren);
            tv_riqi = itemView.findViewById(R.id.tv_riqi);
        }
    }
}
