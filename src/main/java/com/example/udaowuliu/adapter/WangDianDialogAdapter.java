/*
 * Lists profit-report outlets by name inside a dialog and passes a tapped row's position to
 * OnItem. The list is fixed at construction, and no method here replaces it.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WangDianDialogAdapter extends RecyclerView.Adapter<WangDianDialogAdapter.ViewHolder> {
    Activity context;
    /**
     * Held by reference. Edits to the caller's list show only after a notify call.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();
    OnItem onItem;

    public WangDianDialogAdapter(Activity context, List<LiRunWangDianBean.DataDTO> wangDianList) {
        this.context = context;
        this.wangDianList = wangDianList;
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself, while
        // the parent still supplies the row's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wangdian_dialog_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The empty-string prefix shows a null name as "null".
        holder.tv_content.setText("" + wangDianList.get(position).getMec_name());
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position and always 1. onItem must be set first, as there is no null
                // check.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wangDianList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
