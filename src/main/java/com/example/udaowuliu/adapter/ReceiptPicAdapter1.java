/*
 * Lists images from ImgBean entries plus a final slot that shows only the iv_1 control, using the
 * receipt_pic_adapter row layout. For an index inside the list, onBindViewHolder decodes the
 * entry's path and hands it to Glide for iv_pic. The index just past the end hides the picture and
 * iv_shanchu. The host replaces the data with addData and receives taps through the OnItem passed
 * to setOnItem, which must be set before the first tap.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.JSONEncodeUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptPicAdapter1 extends RecyclerView.Adapter<ReceiptPicAdapter1.ViewHolder> {
    /**
     * Reference to the caller's list, which is never copied, so the caller's own changes show up
     * after the next notify.
     */
    List<ImgBean> imgBeanList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public ReceiptPicAdapter1(Context context, List<ImgBean> imgBeans) {
        this.context = context;
        this.imgBeanList = imgBeans;
    }

    /**
     * Assigns the new list wholesale and redraws all rows through notifyDataSetChanged.
     */
    public void addData(List<ImgBean> imgBeans) {
        this.imgBeanList = imgBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.receipt_pic_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The index equal to the list size is the extra slot counted by getItemCount. Both
        // branches set all three visibilities so that a reused holder never keeps the previous
        // row's state.
        if (position == imgBeanList.size()) {
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.GONE);
        } else {
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_shanchu.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        }
        // Each tap reports the position bound here: code 1 for iv_1, 2 for iv_pic and 3 for
        // iv_shanchu. Hidden views receive no taps, so each kind of row produces only its own
        // codes.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the final slot. With 4 entries the count is 5 and position 4 is that
        // slot; with none, only the slot is shown.
        return imgBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_1;
        ImageView iv_shanchu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_shanchu = itemView.findViewById(R.id.iv_shanchu);
        }
    }
}
