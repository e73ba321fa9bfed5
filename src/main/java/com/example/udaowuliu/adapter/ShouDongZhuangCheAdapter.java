/*
 * Shows a list of ShuoDongZhuangCheListBean records, one row each, with seven text fields from the
 * item and a check icon drawn from the item's getB() value. The adapter holds no selection state
 * of its own: the icon changes only when getB() changes in the data and the rows are rebound. Taps
 * are passed to OnItem with an action code: 1 for the icon, 2 for ll_danhao and 3 for ll_main.
 * addData swaps the list and redraws; setOnItem must be called before the first tap.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShuoDongZhuangCheListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouDongZhuangCheAdapter extends RecyclerView.Adapter<ShouDongZhuangCheAdapter.ViewHolder> {
    List<ShuoDongZhuangCheListBean.DataDTO.DataDT1> shouDongList = new ArrayList<>();
    /**
     * Keeps the caller's list object itself, so edits the caller makes to it later show after the
     * next redraw. notifyDataSetChanged rebinds every visible row.
     */
    public void addData(List<ShuoDongZhuangCheListBean.DataDTO.DataDT1> shouDongList) {
        this.shouDongList = shouDongList;
        notifyDataSetChanged();

    }

    Context context;

    public ShouDongZhuangCheAdapter(Context context, List<ShuoDongZhuangCheListBean.DataDTO.DataDT1> shouDongList) {
        this.context = context;
        this.shouDongList = shouDongList;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shoudong_zhuangche_adapter, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Only a getB() of exactly 0 draws select_no. Any other value, such as 1 or 2, draws
        // select.
        if (shouDongList.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        // Appending "" turns each value into text, so a null field would show as the literal
        // "null".
        holder.tv_danhao.setText(shouDongList.get(position).getWay_number()+"");
        // The two amount fields are converted to strings and passed through UtilBox.removeZero.
        // The other fields are shown as returned.
        holder.tv_huokuan.setText(UtilBox.removeZero(shouDongList.get(position).getWay_cod()+""));
        holder.tv_name.setText(shouDongList.get(position).getWay_shr()+"");
        // The count gets the 件 suffix, so 3 displays as "3件".
        holder.tv_jianshu.setText(shouDongList.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(shouDongList.get(position).getWay_unload()+"");
        holder.tv_huoming.setText(shouDongList.get(position).getWay_name()+"");
        holder.tv_yunfei.setText(UtilBox.removeZero(shouDongList.get(position).getFooting()+""));

        // Listeners are rebuilt on each bind and capture this position. These codes differ from
        // ShouHuoFrgAdapter, which uses 1 for ll_danhao and 3 for the icon.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onItem.onitemclick(position, 1);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);

            }
        });
    }

    /**
     * The row count follows the current list's size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return shouDongList.size();
    }

    /**
     * These overrides only defer to RecyclerView's defaults: a single view type and no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only assigns values
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_daoda,tv_jianshu,tv_huokuan,tv_name,tv_huoming,tv_danhao,tv_yunfei;
        ImageView iv_1;
        LinearLayout ll_danhao,ll_main;
        public ViewHolder( View itemView) {
            super(itemView);
            iv_1 = itemView.findViewById(R.id.iv_1);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
        }
    }
}
