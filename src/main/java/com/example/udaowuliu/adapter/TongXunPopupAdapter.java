/*
 * Binds TongXunLuBean entries into tongxun_popup_adapter rows showing name and phone, and forwards
 * row taps to an OnItem callback set through setOnItem. The list is given at construction and
 * replaced wholesale by addData. At most the first 50 entries are shown, and each tap reports its
 * row position with the code 1.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class TongXunPopupAdapter  extends RecyclerView.Adapter<TongXunPopupAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, which the adapter
     * then reads directly.
     */
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1=new ArrayList<>();
    public TongXunPopupAdapter(Context context, List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1) {
        this.context = context;
        this.tongXunFaList1 = tongXunFaList1;
    }

    /**
     * Replaces the whole list instead of appending, then asks RecyclerView to redraw all rows.
     */
    public void addData( List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1){
        this.tongXunFaList1 = tongXunFaList1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tongxun_popup_adapter, parent, false);
        ViewHolder outgoingLogsAdapter = new ViewHolder(v);
        return outgoingLogsAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Concatenation converts each getter's value to text, so setText never receives a number
        // as a resource ID.
        holder.tv_name.setText(""+tongXunFaList1.get(position).getName());
        holder.tv_phone.setText(""+tongXunFaList1.get(position).getPhone());
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 distinguishes taps here from the code 0 that TongXunLuAdapter reports, so
                // one callback can serve both lists.
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at 50: with 80 entries only positions 0 to 49 are ever bound, while with
        // 30 entries all 30 appear.
        if(tongXunFaList1.size()>50){
            return 50;
        }else{
            return tongXunFaList1.size();
        }
    }
    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default, so rows have no stable IDs.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default type 0 for every row, so onCreateViewHolder ignores viewType and
        // always inflates the same layout.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_phone;
        RelativeLayout rl_1;
        public ViewHolder(@NonNull View v) {
            super(v);
            tv_name=v.findViewById(R.id.tv_name);
            tv_phone=v.findViewById(R.id.tv_phone);
            rl_1=v.findViewById(R.id.rl_1);
        }
    }

    OnItem onItem;
    public void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }
}
