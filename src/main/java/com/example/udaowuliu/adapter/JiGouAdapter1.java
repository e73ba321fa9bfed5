/*
 * Shows institutions as selectable chips whose background shows whether each one is chosen, and
 * reports taps by position to OnItem. The selection state is the item's b field, read on every
 * bind. The adapter never writes it, so the caller must change b and then call addData or a notify
 * method for the highlight to move.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class JiGouAdapter1 extends RecyclerView.Adapter<JiGouAdapter1.ViewHolder> {
    Activity activity;
    OnItem onItem;
    List<QiShiJiGouBean.DataDTO> zhongDaoList = new ArrayList<>();

    public JiGouAdapter1(Activity activity, List<QiShiJiGouBean.DataDTO> zhongDaoList) {
        this.activity = activity;
        this.zhongDaoList = zhongDaoList;
    }

    /**
     * Swaps in the whole list by reference and rebinds every chip, which is also how a changed b
     * value gets redrawn.
     */
    public void addData(List<QiShiJiGouBean.DataDTO> zhongDaoList) {
        this.zhongDaoList = zhongDaoList;
        notifyDataSetChanged();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.wangdian_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A b of 0 draws w_select_no, and any other value, such as 1, draws w_select. Both
        // branches set a background, so a recycled view never keeps the previous chip's look.
        if (zhongDaoList.get(position).getB() == 0) {
            holder.tv_content.setBackgroundResource(R.drawable.w_select_no);
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.w_select);
        }
        // A null name shows as "null" because of the appended empty string.
        holder.tv_content.setText(zhongDaoList.get(position).getMec_name() + "");
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends 1 with the position. setOnItem must be called before any chip is
                // tapped, as onItem is not null-checked.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return zhongDaoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
