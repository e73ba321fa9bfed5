/*
 * Shows PaiSongYuanListBean.DataDTO.DataDT1 records with the same paisongyuan_list_adapter layout
 * and the same name, phone and plate labels as PaiSongYuanListAdapter. Data comes in through the
 * constructor or addData. A tap on rl_1 sends the row index with action code 1 to the OnItem set
 * through setOnItem.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PaiSongYuanListBean;
import com.example.udaowuliu.interfaces.OnItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PaiSongYuanZiYouAdapter extends RecyclerView.Adapter<PaiSongYuanZiYouAdapter.ViewHolder> {
    Context context;
    /**
     * Points at the caller's list, not a copy, and is replaced by the constructor or addData.
     */
    List<PaiSongYuanListBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    OnItem onItem;

    /**
     * Replaces the list reference rather than merging, then refreshes every row.
     */
    public void addData(List<PaiSongYuanListBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    public PaiSongYuanZiYouAdapter(Context context, List<PaiSongYuanListBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.paisongyuan_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        // Labels are prefixed to the raw values, so tel 123 shows "电话：123", and a null value shows
        // as "null".
        holder.tv_name.setText("姓名：" + dataDT1s.get(position).getName());
        holder.tv_dianhua.setText("电话：" + dataDT1s.get(position).getTel());
        holder.tv_chepai.setText("车牌号：" + dataDT1s.get(position).getChe_number());

        // A fresh listener is attached on each bind, and it calls onItem directly, which requires
        // setOnItem to have run before a tap.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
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
     * Both overrides only call the defaults, so rows have one view type and no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Finds rl_1 and the three text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_1;
        TextView tv_name, tv_dianhua, tv_chepai;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_1 = (RelativeLayout) itemView.findViewById(R.id.rl_1);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_dianhua = (TextView) itemView.findViewById(R.id.tv_dianhua);
            tv_chepai = (TextView) itemView.findViewById(R.id.tv_chepai);

        }
    }


}
