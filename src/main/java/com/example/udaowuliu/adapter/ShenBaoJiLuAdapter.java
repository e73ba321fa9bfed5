/*
 * Displays ShenBaoJiLuBean.DataDTO.DataDT1 records, one shenbao_jilu_adapter row per record, with
 * each row showing the record's text fields and a formatted amount. The host provides the list
 * through the constructor or addData and must register an OnItem with setOnItem before taps
 * arrive. Three views per row act as click targets and report the row position together with a
 * code, so one callback tells the targets apart. The adapter keeps no selection or other per-row
 * state of its own.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShenBaoJiLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShenBaoJiLuAdapter extends RecyclerView.Adapter<ShenBaoJiLuAdapter.ViewHolder> {
    /**
     * Replaced wholesale by the constructor and addData with the caller's list, which is never
     * copied.
     */
    List<ShenBaoJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public ShenBaoJiLuAdapter(Context context, List<ShenBaoJiLuBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1List = dataDT1s;
    }

    /**
     * Discards the previous list, adopts the new one and rebinds every visible row.
     */
    public void addData(List<ShenBaoJiLuBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1List = dataDT1s;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shenbao_jilu_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each getter result is converted to text by concatenation, so a null field is displayed
        // as the word null.
        holder.tv_danhao.setText(dataDT1List.get(position).getWay_number() + "");
        holder.tv_shiyou.setText(dataDT1List.get(position).getDescribe() + "");
        // The apply amount is turned into text first and then formatted by UtilBox.removeZero2, so
        // a null amount reaches it as the text null.
        holder.tv_jine.setText(UtilBox.removeZero2(dataDT1List.get(position).getApply_money() + ""));
        holder.tv_tijiao_jigou.setText(dataDT1List.get(position).getMec_name() + "");
        holder.tv_shenhe_jigou.setText(dataDT1List.get(position).getCheck_mec_name() + "");
        holder.tv_tijiaoren.setText(dataDT1List.get(position).getSubmitter() + "");
        holder.tv_zhuangtai.setText(dataDT1List.get(position).getStatus_name() + "");
        // ll_danhao reports code 1, ll_main code 2 and tv_yuanyin code 3, each with the position
        // captured when the row was bound. onItem is read only at tap time, so it must be set by
        // then.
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
        // tv_yuanyin gets no value from the record; it serves only as the code 3 click target.
        holder.tv_yuanyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the default; with stable ids never enabled, this is RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yuanyin;
        TextView tv_danhao;
        TextView tv_shiyou;
        TextView tv_jine;
        TextView tv_tijiao_jigou;
        TextView tv_shenhe_jigou;
        TextView tv_tijiaoren;
        TextView tv_zhuangtai;
        LinearLayout ll_danhao;
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_yuanyin = itemView.findViewById(R.id.tv_yuanyin);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shiyou = itemView.findViewById(R.id.tv_shiyou);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_tijiao_jigou = itemView.findViewById(R.id.tv_tijiao_jigou);
            tv_shenhe_jigou = itemView.findViewById(R.id.tv_shenhe_jigou);
            tv_tijiaoren = itemView.findViewById(R.id.tv_tijiaoren);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
}
