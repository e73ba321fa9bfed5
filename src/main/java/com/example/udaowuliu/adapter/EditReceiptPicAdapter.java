/*
 * Shows receipt images with an optional trailing "add" tile, using the receipt_pic_adapter layout.
 * Unlike EditPicAdapter, addData also takes a new editType. This lets the screen switch between
 * viewing and editing, and the item count and delete icons follow the switch. Clicks are passed to
 * OnItem with the position and a code: 1 for the add tile, 2 for an image, 3 for delete. setOnItem
 * must run before any click.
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

//编辑图片的的适配器
public class EditReceiptPicAdapter extends RecyclerView.Adapter<EditReceiptPicAdapter.ViewHolder> {
    List<ImgBean> imgBeanList=new ArrayList<>();
    Context context;
    OnItem onItem;//自定义接口，用于每一项的监听
    /**
     * Changed by the constructor and by addData. getItemCount and onBindViewHolder both read it.
     */
    int editType=0;//是否能删除是否能添加的标识。0不能编辑，1可编辑
    public EditReceiptPicAdapter(Context context, List<ImgBean> imgBeanList, int editType) {
        this.context = context;
        this.imgBeanList = imgBeanList;
        this.editType=editType;
    }

    //刷新数据
    public void addData(List<ImgBean> imgBeanList,int editType) {
        this.imgBeanList = imgBeanList;
        this.editType=editType;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public EditReceiptPicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.receipt_pic_adapter, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull EditReceiptPicAdapter.ViewHolder holder, int position) {
        // Reachable only in edit mode, where the count is size + 1. For example, 2 images give
        // positions 0 and 1 as images and position 2 as the add tile.
        if (position==imgBeanList.size()){//最后+++++++++
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.GONE);
        }else {//图片
            if (editType==0){
                holder.iv_shanchu.setVisibility(View.GONE);
            }else {
                holder.iv_shanchu.setVisibility(View.VISIBLE);
            }
            // Visibility is reset in both branches because recycled holders may still carry the
            // add-tile state.
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            // The path is decoded with JSONEncodeUtil.getDecodeJSONStr before Glide loads it.
            Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        }
        // The listeners are rebound on each bind so the captured position stays current. They call
        // onItem without a check, so it must already be set.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The add tile is counted only when editType is 1.
        if (editType==0){//编辑状态：0不能编辑，1可编辑
            return imgBeanList.size();
        }else {
            return imgBeanList.size()+1;
        }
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
    /**
     * Caches the image, the add icon and the delete icon of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic,iv_1,iv_shanchu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_shanchu = itemView.findViewById(R.id.iv_shanchu);
        }
    }
}
