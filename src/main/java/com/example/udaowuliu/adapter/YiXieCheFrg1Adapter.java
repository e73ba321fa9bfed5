/*
 * Shows one row per CheCiLieBiaoBean.DataDTO.DataDT1 record in a RecyclerView by copying each
 * record's fields into text views of the yixieche_frg1_adapter layout. The list comes in through
 * the constructor, and addData swaps it wholesale and redraws every row. Taps are not handled
 * here: two areas of each row pass the row position and a fixed code (3 or 4) to the OnItem given
 * to setOnItem, so the host screen decides what each tap does.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YiXieCheFrg1Adapter extends RecyclerView.Adapter<YiXieCheFrg1Adapter.ViewHolder> {

    OnItem onItem;
    /**
     * The constructor replaces this empty ArrayList with the caller's list object itself, not a
     * copy.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
     Context context;
    public YiXieCheFrg1Adapter(Context context,List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List){
        this.context=context;
        this.dataDT1List=dataDT1List;
    }
    /**
     * Replaces the whole list instead of appending to it. notifyDataSetChanged then rebinds every
     * row, and getItemCount picks up the new size. The list must be non-null, because getItemCount
     * reads its size directly.
     */
    public void addData(List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List=dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YiXieCheFrg1Adapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.yixieche_frg1_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Prefixing an empty string turns any getter result, numbers included, into text. A null
        // value shows as the literal text null.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getTra_number());//单号
        holder.tv_luxian.setText(""+dataDT1List.get(position).getTra_route());//路线
        holder.tv_siji.setText(""+dataDT1List.get(position).getTra_driver());//司机
        holder.tv_chepai.setText(""+dataDT1List.get(position).getTra_licenseplate());//车牌
        holder.tv_yunfei.setText(""+dataDT1List.get(position).getYf_num());//运费
        holder.tv_zhuangche_jianshu.setText(""+dataDT1List.get(position).getJs_num());//装车件数
        holder.tv_zhongliang.setText(""+dataDT1List.get(position).getJl_num());//重量
        holder.tv_tiji.setText(""+dataDT1List.get(position).getTj_num());//体积
        holder.tv_dianhua.setText(""+dataDT1List.get(position).getTra_tel());//电话
        long time= dataDT1List.get(position).getCreatetime();
        // The product is computed as a long, so a stored value of 1700 becomes 1700000 without
        // overflow before it is formatted.
        long time1=time*1000;
        holder.tv_shijian.setText(UtilBox.getDataStr(time1,"yyyy-MM-dd HH:mm"));//时间
        holder.tv_zongdanshu.setText(""+dataDT1List.get(position).getDs_num());//总单数
        // Each listener captures the position at bind time. Because addData rebinds all rows, that
        // captured position is renewed after each reload. setOnItem must be called before any tap,
        // since onItem is used directly.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,3);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Both overrides only defer to RecyclerView.Adapter, so all rows share one view type and no
     * stable ids are reported.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao,tv_luxian,tv_siji,tv_chepai,tv_yunfei,tv_zhuangche_jianshu,tv_zhongliang,tv_tiji,
        tv_shijian,tv_dianhua,tv_zongdanshu,tv_zhuangtai;
        LinearLayout ll_danhao,ll_main;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_luxian=itemView.findViewById(R.id.tv_luxian);
            tv_siji=itemView.findViewById(R.id.tv_siji);
            tv_chepai=itemView.findViewById(R.id.tv_chepai);
            tv_yunfei=itemView.findViewById(R.id.tv_yunfei);
            tv_zhuangche_jianshu=itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang=itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji=itemView.findViewById(R.id.tv_tiji);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
            tv_dianhua=itemView.findViewById(R.id.tv_dianhua);
            tv_zongdanshu=itemView.findViewById(R.id.tv_zongdanshu);
            tv_zhuangtai=itemView.findViewById(R.id.tv_zhuangtai);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
            ll_main=itemView.findViewById(R.id.ll_main);

        }
    }
    /**
     * Listeners read this field when tapped, so a later call also applies to rows that are already
     * bound.
     */
    public void setOnItem(OnItem item){
        this.onItem=item;
    }
}
