/*
 * Lists outlets for choosing a final station and shows each by a short name, unless that short
 * name is listed as shared by several outlets. A full name is split on "-" and its last piece is
 * the short name. chongFuList, given once to the constructor, holds the short names that need the
 * full text instead. addData replaces only the outlet list and keeps chongFuList.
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
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

//终到站(网点)选择
public class NetworkNewAdapter extends RecyclerView.Adapter<NetworkNewAdapter.ViewHolder> {

    Activity context;
    /**
     * Swapped whole by addData. Positions sent to OnItem index this list.
     */
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    List<String> chongFuList = new ArrayList<>();//名称重复的网点, 显示全称
    OnItem onItem;

    public NetworkNewAdapter(Activity context, List<NetWorkBean.DataDTO.DataDT1> networkList, List<String> chongFuList) {
        this.context = context;
        this.networkList = networkList;
        this.chongFuList = chongFuList;
    }

    public void addData(List<NetWorkBean.DataDTO.DataDT1> networkList) {
        this.networkList = networkList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.network_new_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The empty-string suffix turns a null name into "null", so split always gets a string.
        String name = networkList.get(position).getNet_name() + "";
        // For "A-B-C" this gives {"A","B","C"}. A name with no "-" gives a one-element array
        // holding the whole name.
        String[] names = name.split("-");
        //最后那个是网点名称
        String s = names[names.length - 1];
        // With "A-B-C", the short name is "C". If "C" is in chongFuList the row shows "A-B-C", and
        // otherwise it shows "C". Both branches set the text, so recycled views never keep an old
        // label.
        if (chongFuList.contains(s)) {
            holder.tv_name.setText(name);
        } else {
            holder.tv_name.setText(s);
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position and always 1. setOnItem must be called before a tap, since
                // onItem is used unchecked.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return networkList.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
