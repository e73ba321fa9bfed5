/*
 * Shows a list of TongXunLuBean entries, one tongxunlu_adapter row per entry with its name and
 * phone, and passes row taps to an OnItem callback. The host builds the adapter with a list,
 * registers the callback through setOnItem and can later swap in a new list with addData. Every
 * tap reports the row position together with the code 0.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class TongXunLuAdapter extends RecyclerView.Adapter<TongXunLuAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, which the adapter
     * then reads directly.
     */
    List<TongXunLuBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    public TongXunLuAdapter(Context context, List<TongXunLuBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;

    }
    /**
     * Swaps in the given list rather than appending to it, then redraws every row, since no
     * narrower change is reported.
     */
    public void addData( List<TongXunLuBean.DataDTO.DataDT1> dataDT1s){
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tongxunlu_adapter, parent, false);
        ViewHolder outgoingLogsAdapter = new ViewHolder(v);
        return outgoingLogsAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Concatenation turns whatever the getter returns into text, so a numeric value is never
        // taken by setText(int) as a resource ID.
        holder.tv_name.setText(""+dataDT1s.get(position).getName());
        holder.tv_dianhua.setText(""+dataDT1s.get(position).getPhone());
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 tells the callback the tap came from this list; the position is the one
                // captured when the row was bound.
                onItem.onitemclick(position,0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }


    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_dianhua;
        LinearLayout ll_1;
        public ViewHolder(@NonNull View v) {
            super(v);
            tv_name=v.findViewById(R.id.tv_name);
            tv_dianhua=v.findViewById(R.id.tv_dianhua);
            ll_1=v.findViewById(R.id.ll_1);
        }
    }

    OnItem onItem;
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }
}
