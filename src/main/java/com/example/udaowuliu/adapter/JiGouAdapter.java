/*
 * Lists ShiFaJiGouBean.DataDTO.DataDT1 entries as single text chips in the wangdian_adapter
 * layout. Each chip gets a selected or unselected background, and a tap reports the row position
 * with code 1 to the OnItem listener.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShiFaJiGouBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class JiGouAdapter extends RecyclerView.Adapter<JiGouAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    /**
     * Replaced by the constructor argument; the adapter keeps the caller's reference.
     */
    List<ShiFaJiGouBean.DataDTO.DataDT1> jiGouListBean = new ArrayList<>();

    public JiGouAdapter(Context context, List<ShiFaJiGouBean.DataDTO.DataDT1> jiGouListBean) {
        this.context = context;
        this.jiGouListBean = jiGouListBean;
    }

    /**
     * Swaps in the given list in place of the current one and rebinds all rows, so a caller that
     * changes selection values can pass the list back to redraw the backgrounds.
     */
    public void addData(List<ShiFaJiGouBean.DataDTO.DataDT1> jiGouListBean) {
        this.jiGouListBean = jiGouListBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public JiGouAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JiGouAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wangdian_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return jiGouListBean.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When getB() returns 0 the w_select_no background is used; any other value uses w_select,
        // and both branches set it so recycled chips never keep a stale background.
        if (jiGouListBean.get(position).getB() == 0) {
            holder.tv_content.setBackgroundResource(R.drawable.w_select_no);
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.w_select);
        }

        holder.tv_content.setText(jiGouListBean.get(position).getMec_name() + "");

        // Only the position is reported; the listener has to be set through setOnItem before a
        // tap, since it is called without a null check.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }
}
