/*
 * Renders the application records of a detail query as RecyclerView rows. It copies each DataDTO's
 * text fields straight into cached TextViews and formats the money and the two timestamps through
 * UtilBox. The screen constructs the adapter with the first list and replaces the list through
 * addData, which rebinds every row. Binding does not branch on the type string, so rows look the
 * same whatever type was passed.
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
import com.example.udaowuliu.bean.DuiZhangXiangQingShouRuBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangXiangQingShouRuAdapter extends RecyclerView.Adapter<DuiZhangXiangQingShouRuAdapter.ViewHolder> {

    Context context;
    /**
     * After construction this is the caller's own list reference; a null list would make
     * getItemCount throw.
     */
    List<DuiZhangXiangQingShouRuBean.DataDTO> shouRuDataList = new ArrayList<>();
    String title;
    String type;

    public DuiZhangXiangQingShouRuAdapter(Context context, List<DuiZhangXiangQingShouRuBean.DataDTO> shouRuDataList, String title, String type) {
        this.context = context;
        this.shouRuDataList = shouRuDataList;
        this.title = title;
        this.type = type;
    }

    /**
     * Swaps the whole list and calls notifyDataSetChanged, so earlier rows survive only if the new
     * list contains them.
     */
    public void addData(List<DuiZhangXiangQingShouRuBean.DataDTO> list) {
        this.shouRuDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuiZhangXiangQingShouRuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DuiZhangXiangQingShouRuAdapter.ViewHolder viewHolder = new DuiZhangXiangQingShouRuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_shouru_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DuiZhangXiangQingShouRuAdapter.ViewHolder holder, int position) {
        // Each + "" turns numbers into text and shows a null field as "null" instead of throwing.
        holder.tv_danhao.setText(shouRuDataList.get(position).getNumber() + "");
        holder.tv_shenhe_jigou.setText(shouRuDataList.get(position).getName() + "");
        holder.tv_shenqingren.setText(shouRuDataList.get(position).getApplicant() + "");
        // Fee type and income/expense type are shown as the raw strings the DTO holds, with no
        // mapping from code to text as the other detail adapters do.
        holder.tv_feiyong_leixing.setText(shouRuDataList.get(position).getExpense_type() + "");
        holder.tv_shouru_leixing.setText(shouRuDataList.get(position).getSz_type() + "");//收支类型 收入还是支出
        // The amount is concatenated to a String before UtilBox.removeZero2 receives it.
        holder.tv_jine.setText(UtilBox.removeZero2(shouRuDataList.get(position).getMoney()+""));

        // Both timestamps use the 1000L literal so the multiplication happens in long arithmetic,
        // and both are formatted with the same minute-precision pattern.
        holder.tv_shenqing_shijian.setText(UtilBox.getDataStr(shouRuDataList.get(position).getApplication_time() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.tv_zhuangtai.setText(shouRuDataList.get(position).getState() + "");
        holder.tv_shenhe_shijian.setText(UtilBox.getDataStr(shouRuDataList.get(position).getAudit_time() * 1000L, "yyyy-MM-dd HH:mm"));
        // Unlike its neighbours this has no + "", so a null reviewer name reaches TextView.setText
        // as null, which TextView shows as empty text rather than "null".
        holder.tv_shenheren.setText(shouRuDataList.get(position).getSh_name());
        holder.tv_caozuoren.setText(shouRuDataList.get(position).getUsername() + "");
    }

    @Override
    public int getItemCount() {
        return shouRuDataList.size();
    }

    /**
     * These return the RecyclerView defaults, so there are no stable ids and a single view type.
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
     * Caches the eleven TextViews of jiesuan_xiangqing_shouru_adapter once per inflated row, so
     * binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_shenhe_jigou;
        TextView tv_shenqingren;
        TextView tv_feiyong_leixing;
        TextView tv_shouru_leixing;
        TextView tv_jine;
        TextView tv_shenqing_shijian;
        TextView tv_zhuangtai;
        TextView tv_shenheren;
        TextView tv_shenhe_shijian;
        TextView tv_caozuoren;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shenhe_jigou = itemView.findViewById(R.id.tv_shenhe_jigou);
            tv_shenqingren = itemView.findViewById(R.id.tv_shenqingren);
            tv_feiyong_leixing = itemView.findViewById(R.id.tv_feiyong_leixing);
            tv_shouru_leixing = itemView.findViewById(R.id.tv_shouru_leixing);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_shenqing_shijian = itemView.findViewById(R.id.tv_shenqing_shijian);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);
            tv_shenheren = itemView.findViewById(R.id.tv_shenheren);
            tv_shenhe_shijian = itemView.findViewById(R.id.tv_shenhe_shijian);
            tv_caozuoren = itemView.findViewById(R.id.tv_caozuoren);
        }
    }
}
