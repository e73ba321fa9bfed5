/*
 * Shows images from a list of ImgBean entries followed by one extra trailing slot that contains
 * only the iv_1 control. Rows are inflated from receipt_pic_adapter and bound by position.
 * Positions below the list size load the entry's decoded path into iv_pic with Glide, and the
 * position equal to the size becomes the trailing slot. Every tap goes to the OnItem set through
 * setOnItem, with a code that tells which view was hit.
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

public class ReceiptPicAdapter extends RecyclerView.Adapter<ReceiptPicAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference. The constructor and addData assign it without copying.
     */
    List<ImgBean> imgBeanList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public ReceiptPicAdapter(Context context, List<ImgBean> imgBeans) {
        this.context = context;
        this.imgBeanList = imgBeans;
    }

    /**
     * Swaps in the caller's list as the new backing list and rebinds every row, including the
     * trailing slot.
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
        // The trailing slot sits at index size because getItemCount adds one. Visibility is set in
        // both branches because a recycled holder can move between an image row and the trailing
        // slot.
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
        // Codes are 1 from iv_1, 2 from iv_pic and 3 from iv_shanchu. Listeners are attached on
        // every row, but views set to GONE cannot be tapped, so the trailing slot reports only 1
        // and image rows report only 2 or 3.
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
        // One more than the number of entries. For example, 2 images give 3 rows with the trailing
        // slot at position 2, and an empty list still shows the trailing slot alone.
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
