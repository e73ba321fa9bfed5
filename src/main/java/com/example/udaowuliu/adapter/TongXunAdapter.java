/*
 * Shows contact entries, each with a one-character badge, name, phone, optional address, contract
 * number and bank card number. Three kinds of taps are passed to an OnItem callback. The badge
 * text and background depend on the status code, and the address line is hidden when it is empty.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class TongXunAdapter extends RecyclerView.Adapter<TongXunAdapter.ViewHolder> {
    List<TongXunLuBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Context context;
    /**
     * Must be assigned with setOnItem before any tap, since the listeners call it directly.
     */
    OnItem onItem;

    public TongXunAdapter(Context context, List<TongXunLuBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Replaces the list reference and refreshes all rows. The list must be non-null, since
     * getItemCount calls size() on it.
     */
    public void addData(List<TongXunLuBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TongXunAdapter.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        TongXunAdapter.ViewHolder viewHolder = new TongXunAdapter.ViewHolder( LayoutInflater.from(context).inflate(R.layout.tongxun_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TongXunAdapter.ViewHolder holder, int position) {
        // Only status "1" gets the "收" badge on huang_bg; every other value shows "发" on lan_bg8.
        // getStatus() must be non-null, since equals is called on it.
        if (dataDT1s.get(position).getStatus().equals("1")) {
            holder.tv_1.setText("收");
            holder.tv_1.setBackgroundResource(R.drawable.huang_bg);
        } else {
            holder.tv_1.setText("发");
            holder.tv_1.setBackgroundResource(R.drawable.lan_bg8);
        }
        holder.tv_name.setText("" + dataDT1s.get(position).getName());
        holder.tv_phone.setText("" + dataDT1s.get(position).getPhone());
        // TextUtils.isEmpty treats null and "" alike, so both hide the address. The else branch
        // sets VISIBLE again because a recycled holder may still be hidden from an earlier row.
        if(TextUtils.isEmpty(dataDT1s.get(position).getAddress())){
            holder.tv_dizhi.setVisibility(View.GONE);
        }else{
            holder.tv_dizhi.setVisibility(View.VISIBLE);
            holder.tv_dizhi.setText("" + dataDT1s.get(position).getAddress());
        }

        // The contract and card labels are put in front of the returned values with no empty
        // check, unlike the address, so these two lines always stay visible.
        holder.tv_hetong.setText("合同号："+dataDT1s.get(position).getHetong());
        holder.tv_yinhangka.setText("银行卡号："+dataDT1s.get(position).getYykh());

        // Codes 1, 2 and 3 stand for the row container, tv_xiugai and tv_shanchu. This lets the
        // receiver tell which view was tapped for the same position.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }


    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Holds the child views, found once when the row is inflated and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_1;
        TextView tv_1;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_dizhi;
        TextView tv_xiugai;
        TextView tv_shanchu;
        TextView tv_hetong;
        TextView tv_yinhangka;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_1 = itemView.findViewById(R.id.rl_1);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            tv_shanchu = itemView.findViewById(R.id.tv_shanchu);
            tv_hetong = itemView.findViewById(R.id.tv_hetong);
            tv_yinhangka = itemView.findViewById(R.id.tv_yinhangka);
        }
    }
}
