/*
 * Lists distribution centres, each row showing a name and a detailed address, and forwards a tap
 * anywhere on the row to OnItem with the row's position. The list arrives only through the
 * constructor, and no method replaces it. Updates must be made to that same list object and
 * followed by a notify call.
 */
package com.example.udaowuliu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.FenBoZhongXinBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分拨中心选择：每行一个分拨中心，点一下回调它的位置
 */
public class FenBoZhongXinAdapter extends RecyclerView.Adapter<FenBoZhongXinAdapter.ViewHolder> {
    Activity context;
    List<FenBoZhongXinBean.DataDTO> dataDTOList = new ArrayList<>();
    OnItem onItem;

    public FenBoZhongXinAdapter(Activity context, List<FenBoZhongXinBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fenbo_zhongxin_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null name shows as "null" because of the empty-string prefix.
        holder.tv_name.setText("" + dataDTOList.get(position).getMec_name());
        // The address gets the same treatment as the name: a null value shows as "null".
        holder.tv_dizhi.setText("" + dataDTOList.get(position).getMec_detailed());
        // The listener sits on ll_main, the row container, so a tap on either text view or on the
        // space around them reports the same position.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes 1 as the second argument. onItem is called unchecked, so setOnItem
                // must come before rows can be tapped.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as a plain View because only its click listener is used.
         */
        View ll_main;
        TextView tv_name;
        TextView tv_dizhi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }
}
