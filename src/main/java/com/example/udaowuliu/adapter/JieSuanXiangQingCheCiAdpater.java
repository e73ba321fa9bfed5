/*
 * Binds each JieSuanXiangQingCheCiBean.DataDTO.DataDT1 record onto one RecyclerView row. The row
 * shows its number, route, driver, phone, counts, weight, volume, plate, creation time and one
 * amount read from getZ_xcf. The label in front of that amount is the title passed to the
 * constructor and is the same on every row. The rows come from the list passed at construction,
 * which addData replaces as a whole. Rows have no click handling.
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
import com.example.udaowuliu.bean.JieSuanXiangQingCheCiBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieSuanXiangQingCheCiAdpater extends RecyclerView.Adapter<JieSuanXiangQingCheCiAdpater.ViewHolder> {
    Context context;
    List<JieSuanXiangQingCheCiBean.DataDTO.DataDT1> cheCiList = new ArrayList<>();
    /**
     * Label shown before the amount on every row. addData does not touch it, so it keeps the
     * constructor's value for the adapter's whole life.
     */
    String title;

    public JieSuanXiangQingCheCiAdpater(Context context, List<JieSuanXiangQingCheCiBean.DataDTO.DataDT1> cheCiList, String title) {
        this.context = context;
        this.cheCiList = cheCiList;
        this.title = title;

    }

    /**
     * Swaps in the caller's list and redraws every row; the title stays as it was given to the
     * constructor.
     */
    public void addData(List<JieSuanXiangQingCheCiBean.DataDTO.DataDT1> cheCiList) {
        this.cheCiList = cheCiList;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jiesuan_xiangqing_checi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Appending "" turns each value into a CharSequence before it reaches setText. For numeric
        // getters this matters, because TextView.setText(int) would treat the number as a string
        // resource ID.
        holder.tv_danhao.setText(cheCiList.get(position).getTra_number() + "");//车次单号
        // The route shows getMechanism, then ">", then getCurrent; for example, the values A and B
        // appear as A>B.
        holder.tv_luxian.setText(cheCiList.get(position).getMechanism() + ">" + cheCiList.get(position).getCurrent());//路线
        holder.tv_siji.setText(cheCiList.get(position).getTra_driver() + "");//司机
        holder.tv_dianhua.setText(cheCiList.get(position).getTra_tel() + "");//电话
        holder.tv_piaoshu.setText(cheCiList.get(position).getDs_num() + "");//单数
        holder.tv_zhuangche_jianshu.setText(cheCiList.get(position).getJs_num() + "");//装车件数
        holder.tv_zhongliang.setText(cheCiList.get(position).getJl_num() + "");//重量
        holder.tv_tiji.setText(cheCiList.get(position).getTj_num() + "");//体积
        holder.tv_chepai.setText(cheCiList.get(position).getTra_licenseplate() + "");//车牌
        // The creation time is in seconds and is multiplied by 1000L, so the millisecond value is
        // computed as a long before formatting.
        holder.tv_shijian.setText(UtilBox.getDataStr(cheCiList.get(position).getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));//创建时间
        // A full-width colon is appended to the same title on every row.
        holder.tv_biaoti.setText(title + "：");//标题
        holder.tv_jine.setText(cheCiList.get(position).getZ_xcf() + "");//金额

    }

    @Override
    public int getItemCount() {
        return cheCiList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao, tv_luxian, tv_siji, tv_dianhua, tv_piaoshu, tv_zhuangche_jianshu, tv_zhongliang, tv_tiji, tv_chepai, tv_shijian
                , tv_biaoti, tv_jine;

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
