/*
 * Lists waybills for collecting payment, showing each row's tick state and a received amount
 * field, and reports row events to the screen through OnItem. Rows are bound from the beans in
 * dataDT1ArrayList. Edits to the amount field are parsed back into the bean's footing1 value and
 * reported as code 4. The tick icon only reflects b; this adapter never changes b, so the icon
 * only changes after the screen updates the bean and the list is redrawn. Each bound field keeps
 * its current TextWatcher in its view tag, so a recycled row can drop the watcher from its
 * previous position.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShouKuanQianShouBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouKuanQianShouAdapter extends RecyclerView.Adapter<ShouKuanQianShouAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor and addData store the caller's list itself, so footing1 values written by
     * the watcher are visible to the caller.
     */
    List<ShouKuanQianShouBean.DataDTO.DataDT1> dataDT1ArrayList = new ArrayList<>();
    OnItem onItem;

    public ShouKuanQianShouAdapter(Context context, List<ShouKuanQianShouBean.DataDTO.DataDT1> dataDT1ArrayList) {
        this.context = context;
        this.dataDT1ArrayList = dataDT1ArrayList;
    }

    public void addData(List<ShouKuanQianShouBean.DataDTO.DataDT1> dataDT1ArrayList) {
        this.dataDT1ArrayList = dataDT1ArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shoukuan_qianshou_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Here b == 0 shows the select icon and any other value shows select_no.
        if (dataDT1ArrayList.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        // The field is disabled and given the bai_bg background on every bind, so recycled rows
        // start in the same state.
        holder.et_shishou.setEnabled(false);
        holder.et_shishou.setBackgroundResource(R.drawable.bai_bg);
        holder.tv_danhao.setText(dataDT1ArrayList.get(position).getWay_number() + "");
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1ArrayList.get(position).getWay_cod() + ""));
        holder.tv_name.setText(dataDT1ArrayList.get(position).getWay_shr() + "");
        holder.tv_jianshu.setText(dataDT1ArrayList.get(position).getWay_num() + "件");
        holder.tv_daoda.setText(dataDT1ArrayList.get(position).getWay_unload() + "");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1ArrayList.get(position).getFooting() + ""));

        // Drop the watcher of the recycled row before refilling the field
        if (holder.et_shishou.getTag() instanceof TextWatcher) {
            holder.et_shishou.removeTextChangedListener((TextWatcher) holder.et_shishou.getTag());
        }
        // The text is set before the new watcher is attached, so refilling the field does not
        // write back to the bean or raise code 4.
        holder.et_shishou.setText(UtilBox.removeZero2(dataDT1ArrayList.get(position).getFooting1()));
        // The watcher captures this bind's position, and the tag keeps it reachable so the next
        // bind can remove it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is ignored, so footing1 keeps its last value and no event is raised.
                if (!s.toString().equals(".")) {
                    if (s.toString().startsWith(".")) {
                        // Inserting into s calls this watcher again, so ".5" becomes "0.5", which
                        // the nested call stores and reports before this call stores it again.
                        s.insert(0, "0");
                    }
                    // A trailing dot is dropped before storing, so "12." is saved as "12" while
                    // the field still shows "12.".
                    if (!s.toString().endsWith(".")) {
                        dataDT1ArrayList.get(position).setFooting1(s.toString());
                    } else {
                        dataDT1ArrayList.get(position).setFooting1(s.toString().substring(0, s.toString().length() - 1));
                    }
                    // Code 4 is raised after footing1 has been updated, so the listener can read
                    // the new amount from the bean.
                    onItem.onitemclick(position, 4);
                }
            }
        };
        holder.et_shishou.addTextChangedListener(watcher);
        // Keeping the watcher in the tag is what lets the check above remove it when this holder
        // is reused for another position.
        holder.et_shishou.setTag(watcher);

        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports code 3; b and the icon are left unchanged here.
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1ArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        /**
         * Held as a TextView, which is enough for setEnabled, setText and text watchers.
         */
        TextView et_shishou;
        TextView tv_yunfei;
        ImageView iv_1;

        public ViewHolder(@NonNull View itemV) {
            super(itemV);
            ll_danhao = itemV.findViewById(R.id.ll_danhao);
            tv_danhao = itemV.findViewById(R.id.tv_danhao);
            tv_huokuan = itemV.findViewById(R.id.tv_huokuan);
            tv_name = itemV.findViewById(R.id.tv_name);
            ll_main = itemV.findViewById(R.id.ll_main);
            tv_jianshu = itemV.findViewById(R.id.tv_jianshu);
            tv_daoda = itemV.findViewById(R.id.tv_daoda);
            et_shishou = itemV.findViewById(R.id.et_shishou);
            tv_yunfei = itemV.findViewById(R.id.tv_yunfei);
            iv_1 = itemV.findViewById(R.id.iv_1);
        }
    }

    /**
     * Returns the default id, as the adapter does not enable stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * All rows share one layout, so the default type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * This must be set before any tap or edit, because the handlers call onItem without a check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
