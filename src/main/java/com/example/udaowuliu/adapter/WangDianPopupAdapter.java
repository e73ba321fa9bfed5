/*
 * Fills a popup list with one text row per entry, showing its mec name. A tap on that text is
 * reported as code 1 with the position. The caller can then look up the chosen entry in the list
 * it passed in.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.WangDianBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WangDianPopupAdapter extends RecyclerView.Adapter<WangDianPopupAdapter.ViewHolder> {
    List<WangDianBean.DataDTO> wangDianList = new ArrayList<>();
    Context context;
    /**
     * Must be set through setOnItem before the first tap, since the click listener calls it
     * without a check.
     */
    OnItem onItem;

    public WangDianPopupAdapter(Context context, List<WangDianBean.DataDTO> wangDianList) {
        this.context = context;
        this.wangDianList = wangDianList;
    }

    /**
     * Replaces the list rather than appending, then rebinds every row.
     */
    public void addData(List<WangDianBean.DataDTO> wangDianList) {
        this.wangDianList = wangDianList;
        notifyDataSetChanged();
    }

    @Override
    public WangDianPopupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WangDianPopupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wuliu_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(WangDianPopupAdapter.ViewHolder holder, final int position) {
        // Concatenating with an empty string turns the name into text, whatever type the getter
        // returns.
        holder.tv_1.setText("" + wangDianList.get(position).getMec_name());
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
    }


    /**
     * The count follows the list size with no cap.
     */
    @Override
    public int getItemCount() {
        return wangDianList.size();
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
        TextView tv_1;


        public ViewHolder(View itemView) {
            super(itemView);


            tv_1 = (TextView) itemView.findViewById(R.id.tv_1);


        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
