/*
 * Shows a read-only list of fee entries, one row per FeiYongPopupBean with its name and total.
 * There are no click handlers and no method to replace the list. Rows change only if the caller
 * edits the list it passed in and then notifies the adapter.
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
import com.example.udaowuliu.bean.FeiYongPopupBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

//一段路由的费用明细
public class FeiYongPoPupAdapter1 extends RecyclerView.Adapter<FeiYongPoPupAdapter1.ViewHolder> {

    Context context;
    /**
     * Set once by the constructor and held by reference. Its size is the row count.
     */
    List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

    public FeiYongPoPupAdapter1(Context context, List<FeiYongPopupBean> feiYongPopupBeanList) {
        this.context = context;
        this.feiYongPopupBeanList = feiYongPopupBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.feiyong_popup_adapter1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is passed to setText as is, with no empty-string prefix like the total's
        // formatting.
        holder.tv_name.setText(feiYongPopupBeanList.get(position).getName());
        // The total goes through UtilBox.removeZero before display, so what appears is that
        // method's formatted text, not the raw value.
        holder.tv_total.setText(UtilBox.removeZero(feiYongPopupBeanList.get(position).getTotal()));
    }

    @Override
    public int getItemCount() {
        return feiYongPopupBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        /**
         * Each row has two text views, so both lookups in the constructor must find their ids in
         * feiyong_popup_adapter1.
         */
        TextView tv_total;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total = itemView.findViewById(R.id.tv_total);
        }
    }
}
