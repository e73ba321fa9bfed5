/*
 * Lists insurance options by name, each with a single-choice marker icon. selectedPosition gives
 * the one row drawn with the selected icon, and its starting value of -1 selects none. A row tap
 * only reports the position to OnItem with code 1. The highlight moves only when the caller passes
 * the list and the new index back through addData, which rebinds every row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.BaoXianDataBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class BaoXianMainAdapter extends RecyclerView.Adapter<BaoXianMainAdapter.ViewHolder> {

    List<BaoXianDataBean> baoXianDataBeanList = new ArrayList<>();
    /**
     * Index of the highlighted row; -1, or any index outside the list, highlights nothing.
     */
    int selectedPosition = -1;

    Context context;

    public BaoXianMainAdapter(Context context, List<BaoXianDataBean> baoXianDataBeanList) {
        this.context = context;
        this.baoXianDataBeanList = baoXianDataBeanList;
    }

    /**
     * The list and the index are both set before notifying, so the rebind draws the new highlight;
     * passing the same list with a new index is enough to move it.
     */
    public void addData(List<BaoXianDataBean> baoXianDataBeanList,int position){
        this.baoXianDataBeanList = baoXianDataBeanList;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.baoxian_main_adapter, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set an icon, so a recycled holder never keeps the marker of the row it
        // showed before.
        if (selectedPosition == position){
            holder.iv_1.setImageResource(R.mipmap.select2);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select_no2);
        }

        holder.tv_name.setText(baoXianDataBeanList.get(position).getName());

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap changes no state here; onItem must be set beforehand, and position is
                // the bind-time index, kept current because addData rebinds all rows.
                onItem.onitemclick(position,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return baoXianDataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // No stable ids are used, so the base class returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        LinearLayout ll_1;
        ImageView iv_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_1 = itemView.findViewById(R.id.ll_1);
            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }

}
