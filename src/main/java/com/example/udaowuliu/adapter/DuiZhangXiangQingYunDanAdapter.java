/*
 * Shows a list of waybill rows in a RecyclerView. Each row has the waybill number, the route, a
 * caption built from the title, one money amount and the order time. The constructor fixes the
 * context, the title and the type code, and addData later swaps in a new list. On each bind, the
 * type code picks which field of the row object feeds the amount text. Every other text is filled
 * the same way for every type.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.DuiZhangXiangQingYunDanBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangXiangQingYunDanAdapter extends RecyclerView.Adapter<DuiZhangXiangQingYunDanAdapter.ViewHolder> {
    /**
     * Backing rows for the adapter. The constructor and addData replace this reference outright,
     * and getItemCount reads its size, so it must not be null.
     */
    List<DuiZhangXiangQingYunDanBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;
    /**
     * Type code that decides which amount getter onBindViewHolder reads. It must not be null,
     * because a switch on a String dereferences it.
     */
    String type;
    /**
     * Caption text shown in front of every row's amount.
     */
    String title;

    public DuiZhangXiangQingYunDanAdapter(Context context, List<DuiZhangXiangQingYunDanBean.DataDTO> dataDTOList, String title, String type) {
        this.context = context;
        this.dataDTOList = dataDTOList;
        this.title = title;
        this.type = type;
    }

    /**
     * Replaces the whole list rather than appending to it, then asks RecyclerView to rebind every
     * visible row.
     */
    public void addData(List<DuiZhangXiangQingYunDanBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuiZhangXiangQingYunDanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent passed but not attached (false), so RecyclerView
        // itself adds the view when it lays out the row.
        return new DuiZhangXiangQingYunDanAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_yundan_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DuiZhangXiangQingYunDanAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText(dataDTOList.get(position).getWay_number() + "");
        // Route is the receiving point and the unload point joined by ">", for example "A" and "B"
        // give "A>B".
        holder.tv_luxian.setText(dataDTOList.get(position).getWay_receiving() + ">" + dataDTOList.get(position).getWay_unload());
        // A full-width colon is appended so the caption reads like "title：" before the amount.
        holder.tv_biaoti.setText(title + "：");
        // Codes "1" to "6" all read the footing field; each other listed code reads its own fee
        // field. A code not listed leaves tv_jine with whatever text it already had.
        switch (type) {
            case "1":
                // The value is turned into a String with + "" before it is handed to
                // UtilBox.removeZero2, and that result becomes the displayed amount.
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "2":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "3":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "4":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "5":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "6":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getFooting() + ""));
                break;
            case "7":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getInto_amount() + ""));
                break;
            case "9":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getWay_rebates() + ""));
                break;
            case "10":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getWay_transit() + ""));
                break;
            case "11":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getWay_pickup_charge() + ""));
                break;
            case "16":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getDelivery_fee() + ""));
                break;
            case "17":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getWay_dropoff_charge() + ""));
                break;
            case "18":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getWay_unloading_charge() + ""));
                break;
            case "20":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getOut_amount() + ""));
                break;
            case "27":
                holder.tv_jine.setText(UtilBox.removeZero2(dataDTOList.get(position).getHfcf() + ""));
                break;
            default:
                break;
        }
        // The stored time is in seconds and is multiplied by 1000L to get milliseconds in long
        // arithmetic. For example, 1600000000 becomes 1600000000000, which would not fit in an
        // int.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDTOList.get(position).getWay_ordertime()*1000L, "yyyy-MM-dd HH:mm"));
    }


    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer rows.
        return dataDTOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default single view type, so every row shares one layout.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Keeps the default item ids, so the adapter does not provide stable ids.
        return super.getItemId(position);
    }

    /**
     * Looks up the five text views once per inflated row, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao, tv_luxian, tv_biaoti, tv_jine, tv_shijian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_biaoti = itemView.findViewById(R.id.tv_biaoti);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
