/*
 * Fills one row per ZiTiFangHuoBean.DataDTO.DataDT1 item with its text fields and a selection icon
 * chosen by the item's b flag. The adapter handles no taps itself. Each tap goes to the OnItem
 * given through setOnItem as the row position plus a code: 1 for ll_danhao, 2 for the icon and 3
 * for ll_main. The caller swaps in a whole new list with addData, which rebinds every row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZiTiFangHuoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class HuoYuanQianShouWeiFrgAdapter extends RecyclerView.Adapter<HuoYuanQianShouWeiFrgAdapter.ViewHolder> {
    Context context;
    /**
     * Needs to be set through setOnItem before any row is tapped, because the click listeners call
     * it with no null check.
     */
    OnItem onItem;
    /**
     * The constructor and addData replace this initial empty list with the caller's list
     * reference.
     */
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public HuoYuanQianShouWeiFrgAdapter(Context context, List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list reference rather than appending to it; notifyDataSetChanged then rebinds
     * every visible row from the new list.
     */
    public void addData(List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_qianshou_wei_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // A b of 0 shows the unselected icon and any other value shows the selected one. The
        // adapter never changes b, so the icon changes only after the caller updates the item and
        // the row is bound again.
        if (dataDT1List.get(i).getB() == 0) {
            viewHolder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            viewHolder.iv_1.setImageResource(R.mipmap.select);
        }
        // Prefixing "" turns each value into text, so a null value is shown as the word "null".
        viewHolder.tv_danhao.setText("" + dataDT1List.get(i).getWay_number());
        viewHolder.tv_name.setText("" + dataDT1List.get(i).getWay_shr());
        viewHolder.tv_daoda.setText("" + dataDT1List.get(i).getWay_unload());
        // The piece count gets the unit 件 appended, so 3 is shown as "3件".
        viewHolder.tv_jianshu.setText(dataDT1List.get(i).getWay_num() + "件");
        viewHolder.tv_huoming.setText("" + dataDT1List.get(i).getWay_name());
        // Both money fields go through UtilBox.removeZero before display; way_cod is turned into a
        // string first, while footing is passed as returned.
        viewHolder.tv_huokuan.setText(UtilBox.removeZero("" + dataDT1List.get(i).getWay_cod()));
        viewHolder.tv_yunfei.setText(UtilBox.removeZero(dataDT1List.get(i).getFooting()));
        // The listeners capture the bind-time position i. Because addData rebinds every row, the
        // captured index matches the current list after each refresh.
        viewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(i, 1);
            }
        });
        viewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(i, 2);
            }
        });
        viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(i, 3);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current list, so a null list passed to addData would
        // fail here.
        return dataDT1List.size();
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
        LinearLayout ll_main;
        LinearLayout ll_danhao;
        ImageView iv_1;
        TextView tv_danhao;
        TextView tv_name;
        TextView tv_daoda;
        TextView tv_jianshu;
        TextView tv_huoming;
        TextView tv_yunfei;
        TextView tv_huokuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
        }
    }

    /**
     * Registers the single receiver of all three tap codes; a later call replaces the earlier
     * listener.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
