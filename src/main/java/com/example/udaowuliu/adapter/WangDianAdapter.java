/*
 * Shows network names as selectable items whose background reflects each bean's B flag, and
 * reports a tap as code 1 with the position. The adapter never changes B itself. The OnItem
 * receiver has to update the flag and call addData or a notify method for the new background to
 * appear.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class WangDianAdapter extends RecyclerView.Adapter<WangDianAdapter.ViewHolder> {
    List<NetWorkBean.DataDTO.DataDT1> dataDTOList = new ArrayList<>();
    Context context;

    public WangDianAdapter(Context context, List<NetWorkBean.DataDTO.DataDT1> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Swaps in the given list instead of adding to the current one, and redraws.
     */
    public void addData(List<NetWorkBean.DataDTO.DataDT1> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    OnItem onItem;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wangdian_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // B of 0 picks the unselected background; any other value picks the selected one.
        if (dataDTOList.get(position).getB() == 0) {
            holder.tv_content.setBackgroundResource(R.drawable.w_select_no);
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.w_select);
        }
        holder.tv_content.setText(dataDTOList.get(position).getNet_name());
        // The listener calls onItem directly, so setOnItem must run before the first tap.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });


    }

    /**
     * Shows at most 50 rows. A list of 80 entries displays positions 0 to 49 only, and the entries
     * after them are never bound.
     */
    @Override
    public int getItemCount() {
        if (dataDTOList.size() > 50) {
            return 50;
        }
        return dataDTOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);


        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
