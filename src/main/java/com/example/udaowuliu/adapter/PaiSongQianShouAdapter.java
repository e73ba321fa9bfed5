/*
 * Shows a list of PaiSongLieBiaoBean.DataDTO.DataDT1 records, one row per record, with the
 * deliverer and phone, vehicle number, counts and several fee amounts. The owning screen passes
 * the list to the constructor or to addData and registers an OnItem callback with setOnItem.
 * RecyclerView then calls onCreateViewHolder to inflate paisong_qianshou_adapter and
 * onBindViewHolder to fill it. Tapping a row's ll_main reports that row's index with action code 1
 * to the callback.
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
import com.example.udaowuliu.bean.PaiSongLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PaiSongQianShouAdapter extends RecyclerView.Adapter<PaiSongQianShouAdapter.ViewHolder> {
    Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy. The constructor and addData both
     * replace this reference, and getItemCount reads whichever list was set last.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    OnItem onItem;

    /**
     * Replaces the whole list instead of appending to it, then redraws every row, so pass the
     * complete result set each time.
     */
    public void addData(List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    public PaiSongQianShouAdapter(Context context, List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.paisong_qianshou_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        // Name and phone are joined with a colon, so deliverer A with tel 123 shows "A:123". A
        // null field prints as "null" through string concatenation.
        holder.tv_name.setText(dataDT1s.get(position).getDeliverer() + ":" + dataDT1s.get(position).getTel());
        // Appending "" turns each value into text, so a numeric value never reaches setText(int),
        // which expects a string resource id.
        holder.tv_chepai.setText(dataDT1s.get(position).getCar_number() + "");
        holder.tv_piaoshu.setText(dataDT1s.get(position).getPs() + "");
        holder.tv_jianshu.setText(dataDT1s.get(position).getJs() + "");
        holder.tv_cangchu.setText(dataDT1s.get(position).getCcf() + "");
        holder.tv_xiehuo.setText(dataDT1s.get(position).getZxhf() + "");
        holder.tv_shanglou.setText(dataDT1s.get(position).getSlf() + "");
        holder.tv_paisong.setText(dataDT1s.get(position).getPsf() + "");
        holder.tv_huokuan.setText(dataDT1s.get(position).getDshk() + "");
        holder.tv_yunfei.setText(dataDT1s.get(position).getDfyf() + "");
        // Only these two amounts pass through UtilBox.removeZero2 after being converted to text.
        // The fee fields above are shown exactly as converted.
        holder.tv_yingjiao.setText(UtilBox.removeZero2(dataDT1s.get(position).getYj() + ""));
        holder.tv_guchefei.setText(UtilBox.removeZero2(dataDT1s.get(position).getVehicle_fee() + ""));

        // Every bind sets a new listener, replacing the one left by the holder's previous row. The
        // click reports the position captured at bind time and calls onItem without a check, so
        // setOnItem must run before rows can be tapped.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    /**
     * Delegates to the default, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Delegates to the default, so every row uses one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Looks up each child view once when a row is inflated, so rebinding a recycled row only sets
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_name, tv_chepai, tv_piaoshu, tv_jianshu, tv_cangchu, tv_xiehuo, tv_shanglou, tv_paisong, tv_huokuan, tv_yunfei, tv_yingjiao, tv_guchefei;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_chepai = (TextView) itemView.findViewById(R.id.tv_chepai);
            tv_piaoshu = (TextView) itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = (TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_cangchu = (TextView) itemView.findViewById(R.id.tv_cangchu);
            tv_xiehuo = (TextView) itemView.findViewById(R.id.tv_xiehuo);
            tv_shanglou = (TextView) itemView.findViewById(R.id.tv_shanglou);
            tv_paisong = (TextView) itemView.findViewById(R.id.tv_paisong);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            tv_yingjiao = (TextView) itemView.findViewById(R.id.tv_yingjiao);
            tv_guchefei = (TextView) itemView.findViewById(R.id.tv_guchefei);

        }
    }


}
