/*
 * Lists waybill records in RecyclerView rows whose editable tv_yunfei field writes its text back
 * into the record's footing. The type given to the constructor fixes the mode for all rows: "1"
 * shows the iv_1 selection icon and a signed-state label, and any other value hides both. Edits
 * and taps go to the OnItem set through setOnItem as the position plus a code: 1 for ll_danhao, 2
 * for iv_1, 3 after footing is saved and 4 for ll_main. Each bind detaches the TextWatcher kept in
 * the field's tag before loading text, so a recycled row never writes into another record.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PaiSongJieSuanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class PaiSongJieSuanAdapter extends RecyclerView.Adapter<PaiSongJieSuanAdapter.ViewHolder> {

    Context context;
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s1 = new ArrayList<>();
    OnItem onItem;
    /**
     * Compared with equals on every bind, so it must be non-null; only "1" turns on the selection
     * icon and signed-state display.
     */
    String type;

    public PaiSongJieSuanAdapter(Context context, List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s1,String type) {
        this.context = context;
        this.dataDT1s1 = dataDT1s1;
        this.type=type;
    }

    public void addData(List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s1) {
        this.dataDT1s1 = dataDT1s1;
        notifyDataSetChanged();
    }

    @Override
    public PaiSongJieSuanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaiSongJieSuanAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.paisong_jiesuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(PaiSongJieSuanAdapter.ViewHolder holder, int position) {
        if (type.equals("1")){
            holder.iv_1.setVisibility(View.VISIBLE);
            // A B value of 0 shows the select image and any other value shows select_no; the
            // adapter only reads B, and a tap on iv_1 reports code 2.
            if (dataDT1s1.get(position).getB()==0){
                holder.iv_1.setImageResource(R.mipmap.select);
            }else {
                holder.iv_1.setImageResource(R.mipmap.select_no);
            }
            holder.tv_yunfei.setEnabled(false);
            holder.tv_yunfei.setBackgroundResource(R.drawable.bai_bg);
            holder.tv_qianshou.setVisibility(View.VISIBLE);
            // way_state must be non-null in this mode. Only "11" shows 已签收 in #cccccc, and every
            // other state shows 未签收 in #0064B1.
            if (dataDT1s1.get(position).getWay_state().equals("11")){
                holder.tv_qianshou.setText("已签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#cccccc"));
            }else {
                holder.tv_qianshou.setText("未签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#0064B1"));
            }
        }else {
            holder.iv_1.setVisibility(View.GONE);
            holder.tv_yunfei.setEnabled(false);
            holder.tv_yunfei.setBackgroundResource(R.drawable.bai_bg);
            holder.tv_qianshou.setVisibility(View.GONE);
        }
        holder.tv_danhao.setText("" + dataDT1s1.get(position).getWay_number());
        holder.tv_name.setText("" + dataDT1s1.get(position).getWay_shr());
        holder.tv_daoda.setText("" + dataDT1s1.get(position).getWay_unload());
        holder.tv_jianshu.setText(dataDT1s1.get(position).getWay_num() + "件");
        holder.tv_huoming.setText("" + dataDT1s1.get(position).getWay_name());
        holder.tv_huokuan.setText(UtilBox.removeZero("" + dataDT1s1.get(position).getWay_cod()));
        // Removes the watcher found in the tag from this holder's previous bind. Without this, the
        // setText below would fire it and save this record's footing into the position that
        // watcher captured, and watchers would pile up on recycled rows.
        if (holder.tv_yunfei.getTag() instanceof TextWatcher) {
            holder.tv_yunfei.removeTextChangedListener((TextWatcher) holder.tv_yunfei.getTag());
        }
        // Set while no watcher is attached, so loading a value neither saves nor triggers a
        // callback.
        holder.tv_yunfei.setText(UtilBox.removeZero2(dataDT1s1.get(position).getFooting()));
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }//监听字符输入
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }//文本改变的时候
            @Override
            public void afterTextChanged(Editable s) {
                // 以.开头时补0，不以.结尾时保存运费并回调
                if (!s.toString().equals(".")) {
                    if (s.toString().startsWith(".")) {
                        // Inserting into the Editable calls afterTextChanged again, so ".5"
                        // becomes "0.5". The nested pass saves 0.5 and calls back, then this outer
                        // pass saves and calls back again with the same text.
                        s.insert(0, "0");
                    }
                    // A trailing dot is dropped before saving, so typing "12." stores "12" while
                    // the field still shows "12."; an empty field stores an empty string.
                    if (!s.toString().endsWith(".")) {
                        dataDT1s1.get(position).setFooting(s.toString());
                        // Code 3 tells the listener that the footing at this position has changed.
                        onItem.onitemclick(position, 3);
                    } else {
                        dataDT1s1.get(position).setFooting(s.toString().substring(0, s.length() - 1));
                        onItem.onitemclick(position, 3);
                    }
                }
            }
        };
        holder.tv_yunfei.addTextChangedListener(watcher1);
        // The tag keeps the active watcher so that the next bind of this holder can find and
        // remove it.
        holder.tv_yunfei.setTag(watcher1);
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s1.size();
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
        LinearLayout ll_danhao,ll_main;
        TextView tv_danhao, tv_name, tv_daoda, tv_jianshu, tv_huoming, tv_huokuan, tv_qianshou;
        /**
         * This EditText receives the TextWatcher, and its text feeds the record's footing.
         */
        EditText tv_yunfei;
        ImageView iv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_danhao = (LinearLayout) itemView.findViewById(R.id.ll_danhao);
            ll_main= (LinearLayout) itemView.findViewById(R.id.ll_main);
            iv_1= (ImageView) itemView.findViewById(R.id.iv_1);
            tv_danhao = (TextView) itemView.findViewById(R.id.tv_danhao);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_daoda = (TextView) itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = (TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = (TextView) itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = (EditText) itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_qianshou = (TextView) itemView.findViewById(R.id.tv_qianshou);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
