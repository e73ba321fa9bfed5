/*
 * Shows each trip record of a detail query as one RecyclerView row, and the query type string
 * picks which money field appears in it. The screen builds the adapter with a context, a first
 * list, a title and that type, then swaps in new lists through addData, which triggers a full
 * rebind. onCreateViewHolder inflates jiesuan_xiangqing_checi_adapter, ViewHolder caches its
 * twelve TextViews once, and onBindViewHolder copies fields of the DataDTO at the given position
 * into them. title and type never change after construction, so every row shows the same label and
 * the same kind of amount.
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
import com.example.udaowuliu.bean.DuiZhangXiangQingCheCiBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuiZhangXiangQingCheCiAdpater extends RecyclerView.Adapter<DuiZhangXiangQingCheCiAdpater.ViewHolder> {

    Context context;
    /**
     * Overwritten by the constructor and by addData, so it holds whatever reference the caller
     * passed; a null list would make getItemCount throw.
     */
    List<DuiZhangXiangQingCheCiBean.DataDTO> cheCiDataList = new ArrayList<>();
    /**
     * Label shown before the amount on every row, followed by a full-width colon.
     */
    String title;
    String type;//明细查询类型

    public DuiZhangXiangQingCheCiAdpater(Context context, List<DuiZhangXiangQingCheCiBean.DataDTO> cheCiDataList, String title, String type) {
        this.context = context;
        this.cheCiDataList = cheCiDataList;
        this.title = title;
        this.type = type;
    }

    /**
     * Replaces the list reference instead of appending to it, then rebinds every visible row, so a
     * caller that wants earlier rows kept must include them in the new list.
     */
    public void addData(List<DuiZhangXiangQingCheCiBean.DataDTO> list) {
        this.cheCiDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DuiZhangXiangQingCheCiAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DuiZhangXiangQingCheCiAdpater.ViewHolder viewHolder = new DuiZhangXiangQingCheCiAdpater.ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_checi_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DuiZhangXiangQingCheCiAdpater.ViewHolder holder, int position) {
        // Each value gets + "" so numbers become text and a null field shows as the string "null"
        // instead of throwing.
        holder.tv_danhao.setText(cheCiDataList.get(position).getTra_number() + "");
        // The route joins the two fields with '>', so mechanism A and current B show as "A>B".
        holder.tv_luxian.setText(cheCiDataList.get(position).getMechanism() + ">" + cheCiDataList.get(position).getCurrent());
        holder.tv_siji.setText(cheCiDataList.get(position).getTra_driver() + "");
        holder.tv_dianhua.setText(cheCiDataList.get(position).getTra_tel() + "");
        holder.tv_piaoshu.setText(cheCiDataList.get(position).getDs_num() + "");
        holder.tv_zhuangche_jianshu.setText(cheCiDataList.get(position).getJs_num() + "");
        holder.tv_zhongliang.setText(cheCiDataList.get(position).getJl_num() + "");
        holder.tv_tiji.setText(cheCiDataList.get(position).getTj_num() + "");
        holder.tv_chepai.setText(cheCiDataList.get(position).getTra_licenseplate() + "");

        // The 1000L literal makes the product a long, so a value like 1,700,000,000 becomes
        // 1,700,000,000,000 without overflowing, as it would in int past 2,147,483,647.
        holder.tv_shijian.setText(UtilBox.getDataStr(cheCiDataList.get(position).getCreatetime()*1000L,"yyyy-MM-dd HH:mm"));

        holder.tv_biaoti.setText(title+"：");

        // Switching on a null String throws NullPointerException; a type outside 12 to 15 matches
        // no case and tv_jine keeps whatever text it already had, including text from a recycled
        // row.
        switch (type){
            case "12"://现付
                holder.tv_jine.setText(UtilBox.removeZero2(cheCiDataList.get(position).getCashfreight()+""));
                break;
            case "13"://到付
                holder.tv_jine.setText(UtilBox.removeZero2(cheCiDataList.get(position).getArrivalfreight()+""));
                break;
            case "14"://发站代收运费
                holder.tv_jine.setText(UtilBox.removeZero2(cheCiDataList.get(position).getDeparturestation()+""));
                break;
            case "15"://到付代收
                holder.tv_jine.setText(UtilBox.removeZero2(cheCiDataList.get(position).getArriveatastation()+""));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return cheCiDataList.size();
    }

    /**
     * Both overrides return the RecyclerView defaults, which means no stable ids and one view
     * type, so every row comes from the same layout and holder pool.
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
     * Finds each TextView once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_luxian;
        TextView tv_siji;
        TextView tv_dianhua;
        TextView tv_piaoshu;
        TextView tv_zhuangche_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;
        TextView tv_chepai;
        TextView tv_shijian;
        TextView tv_biaoti;
        TextView tv_jine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_zhuangche_jianshu = itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_biaoti = itemView.findViewById(R.id.tv_biaoti);
            tv_jine = itemView.findViewById(R.id.tv_jine);
        }
    }
}
