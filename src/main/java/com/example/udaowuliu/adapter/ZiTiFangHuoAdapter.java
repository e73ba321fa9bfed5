/*
 * Shows one row per ZiTiFangHuoBean record, with an EditText for footing whose text changes are
 * written back into that record. Each bind removes the TextWatcher stored in the field's tag, sets
 * the new text, then attaches a new watcher tied to the current position and stores it in the tag.
 * This order keeps a recycled row from writing into the record it showed before. Selection is
 * independent per row: tapping the icon reports code 3 and flips only that record's b, so several
 * rows can be selected at once. setOnItem must be called before any tap.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZiTiFangHuoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ZiTiFangHuoAdapter extends RecyclerView.Adapter<ZiTiFangHuoAdapter.ViewHolder> {
    OnItem onItem;
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    public ZiTiFangHuoAdapter(Context context,List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List){
        this.context = context;
        this.dataDT1List = dataDT1List;
    }
    /**
     * Replaces the list by reference and rebinds all rows. Watchers attached earlier are swapped
     * out as each row is rebound.
     */
    public void addData(List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZiTiFangHuoAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ziti_fanghuo_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       if (dataDT1List.get(position).getB()==0){
           holder.iv_1.setImageResource(R.mipmap.select_no);
       }else {
           holder.iv_1.setImageResource(R.mipmap.select);
       }
       // Runs on every bind, so a recycled row always comes back disabled with the bai_bg
       // background.
       holder.tv_yunfei.setEnabled(false);
       holder.tv_yunfei.setBackgroundResource(R.drawable.bai_bg);
       holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
       holder.tv_name.setText(""+dataDT1List.get(position).getWay_shr());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getWay_unload());
        holder.tv_jianshu.setText(""+dataDT1List.get(position).getWay_num()+"件");
        holder.tv_huoming.setText(""+dataDT1List.get(position).getWay_name());
         holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1List.get(position).getWay_cod()));
        // drop the watcher left from the previous binding before setting new text
        if (holder.tv_yunfei.getTag() instanceof TextWatcher){
            holder.tv_yunfei.removeTextChangedListener((TextWatcher)  holder.tv_yunfei.getTag());
        }
        holder.tv_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getFooting()));
         TextWatcher textWatcher =new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." stores nothing. A leading dot gets a 0 inserted, so ".5" becomes
                // "0.5". A trailing dot is dropped before storing, so "12." saves "12". An empty
                // field saves "". Editing s inside afterTextChanged runs the watcher again on the
                // corrected text.
                if (!s.toString().equals(".")) {
                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {//如果不是以小数点结尾 存入数组
                        dataDT1List.get(position).setFooting(s.toString());
                    } else {
                        dataDT1List.get(position).setFooting(s.toString().substring(0, s.length() - 1));
                    }
                }
            }
        };
        holder.tv_yunfei.addTextChangedListener(textWatcher);
        // Saves this watcher so the next bind of this holder can find it and remove it.
        holder.tv_yunfei.setTag(textWatcher);
        // Tap codes: 1 for the number area, 2 for the whole row and 3 for the selection icon.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        // Reports code 3 before flipping, so the receiver sees the old b. Only this row's b
        // toggles between 0 and 1, and a full refresh then redraws the icon.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
                if (dataDT1List.get(position).getB()==0){
                    dataDT1List.get(position).setB(1);
                }else {
                    dataDT1List.get(position).setB(0);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_danhao,ll_main;
        ImageView iv_1;
        TextView tv_danhao,
        tv_name,tv_daoda,tv_jianshu,tv_huoming;
        /**
         * Declared as an EditText rather than a TextView so it can carry the footing TextWatcher
         * that writes edits back into the list.
         */
        EditText tv_yunfei;
        TextView tv_huokuan;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main= itemView.findViewById(R.id.ll_main);
           iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao= itemView.findViewById(R.id.tv_danhao);
            tv_name= itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
           tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
           tv_huoming = itemView.findViewById(R.id.tv_huoming);
           tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
           tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
        }
    }
    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }
}
