/*
 * Lists ShouHuoTongJiBean.DataDTO.DataDT1 records, one receipt_statistics_adapter row each, and
 * marks at most one row as selected. The selection is an index kept in the adapter, not a field of
 * the records, and it changes only through addData, which replaces the list and the index
 * together. Each bound row shows the record's fields as text and sets up three click targets that
 * report to the OnItem from setOnItem, with codes 1 to 3.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShouHuoTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ReceiptStatisticsAdapter extends RecyclerView.Adapter<ReceiptStatisticsAdapter.ViewHolder> {
    /**
     * The caller's list is held by reference and replaced on each addData.
     */
    List<ShouHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Context context;
    OnItem onItem;
    /**
     * Index of the single row drawn with the select icon. The starting value -1 matches no
     * position, so no row is marked until addData supplies one.
     */
    int selectedPosition = -1;

    public ReceiptStatisticsAdapter(Context context, List<ShouHuoTongJiBean.DataDTO.DataDT1> dataDTS) {
        this.context = context;
        this.dataDT1s = dataDTS;
    }

    /**
     * Replaces the list and the selection at once and redraws all rows. For example, addData(list,
     * 2) marks only row 2, and passing -1 clears the mark.
     */
    public void addData(List<ShouHuoTongJiBean.DataDTO.DataDT1> dataDT1s, int selectedPosition) {
        this.dataDT1s = dataDT1s;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.receipt_statistics_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The selection follows the index, not the record, so if the list order changes the mark
        // stays on the same row number. Both branches set the icon because holders are recycled.
        if (selectedPosition == position) {
            holder.iv_1.setImageResource(R.mipmap.select);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        // Concatenation converts every value to text, so a null field is displayed as null.
        holder.tv_danhao.setText(dataDT1s.get(position).getWay_number() + "");
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1s.get(position).getWay_cod() + ""));
        holder.tv_name.setText(dataDT1s.get(position).getWay_shr() + "");
        // Appends a unit suffix to the piece count, so 5 becomes 5件.
        holder.tv_jianshu.setText(dataDT1s.get(position).getWay_num() + "件");
        holder.tv_daoda.setText(dataDT1s.get(position).getWay_unload() + "");
        holder.tv_huoming.setText(dataDT1s.get(position).getWay_name() + "");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1s.get(position).getFooting() + ""));
        // Codes are 1 for ll_danhao, 2 for ll_main and 3 for iv_1, each with the position captured
        // at bind time. A tap on iv_1 does not move selectedPosition; the host must call addData
        // with the new index for the icon to change. A tap before setOnItem throws
        // NullPointerException.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public long getItemId(int position) {
        // Default behaviour: with no stable ids enabled, every row reports RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type 0, so one ViewHolder layout serves every row.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_huoming;
        TextView tv_yunfei;
        ImageView iv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }
}
