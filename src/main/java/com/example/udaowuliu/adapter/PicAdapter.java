/*
 * Shows a view-only list of images with no add or remove. Each ImgBean's pathUrl is decoded by
 * JSONEncodeUtil.getDecodeJSONStr, and Glide loads the result into the row's ImageView. Taps are
 * forwarded by position only once a callback is set, so the adapter also works as a plain viewer
 * without one. addData swaps the whole list.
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

//只查看图片的适配器(不能添加和删除)
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    /**
     * Held by reference. Its size is the row count, and an empty list shows nothing.
     */
    List<ImgBean> imgBeanList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public PicAdapter(Context context, List<ImgBean> imgBeanList) {
        this.context = context;
        this.imgBeanList = imgBeanList;
    }

    //刷新数据
    public void addData(List<ImgBean> imgBeanList) {
        // Replaces rather than merges, then rebinds every row, so each image is reloaded through
        // Glide.
        this.imgBeanList = imgBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide receives the decoded form of pathUrl, not the raw value. The load is tied to this
        // adapter's context and fills iv_pic in place of whatever a recycled view showed before.
        Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This null check means taps are ignored until setOnItem is called, instead of
                // failing.
                if (onItem != null) {
                    onItem.onitemclick(position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
