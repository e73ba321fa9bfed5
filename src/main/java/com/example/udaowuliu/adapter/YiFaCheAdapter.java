/*
 * Shows a list of CheCiLieBiaoBean.DataDTO.DataDT1 records as rows of the yifache_adapter layout.
 * Each row gets the record's fields as text, a select icon driven by the record's B flag, and one
 * of two labels chosen by pingan_bd_id. Taps on the icon, the ll_danhao area, the whole row and
 * the two labels go to the OnItem listener as the row position plus a code from 2 to 6. Tapping
 * the icon also rewrites B across the shared list so that selecting one row clears the others,
 * then rebinds everything. setOnItem must be called before any tap, because every handler calls
 * onItem without a null check.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YiFaCheAdapter extends RecyclerView.Adapter<com.example.udaowuliu.adapter.YiFaCheAdapter.ViewHolder> {
    /**
     * The constructor overwrites this initializer, so the adapter reads the caller's own list and
     * the icon handler changes its records in place through setB.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    /**
     * Stays null until setOnItem is called, and every click handler uses it directly.
     */
    OnItem onItem;

    public YiFaCheAdapter(Context context, List<CheCiLieBiaoBean.DataDTO.DataDT1> dataListBeanList) {
        this.context = context;
        this.dataDT1List = dataListBeanList;
    }

    /**
     * Replaces the backing list rather than appending to it; notifyDataSetChanged then rebinds
     * every visible row from the new list.
     */
    public void addData(List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.yifache_adapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Adding "" makes every value a String, so a null shows as the text "null", and an int
        // field cannot reach the setText overload that expects a resource id.
        holder.tv_danhao.setText(dataDT1List.get(position).getTra_number() + "");
        holder.tv_luxian.setText(dataDT1List.get(position).getTra_route() + "");
        holder.tv_siji.setText(dataDT1List.get(position).getTra_driver() + "");
        holder.tv_chepai.setText(dataDT1List.get(position).getTra_licenseplate() + "");
        holder.tv_yunfei.setText(dataDT1List.get(position).getYf_num() + "");
        holder.tv_zhuangche_jianshu.setText(dataDT1List.get(position).getJs_num() + "");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getJl_num() + "");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj_num() + "");
        holder.tv_dianhua.setText(dataDT1List.get(position).getTra_tel() + "");
        // Multiplying by 1000 treats createtime as seconds and hands milliseconds to
        // UtilBox.getDataStr, e.g. 1600000000 becomes 1600000000000.
        long shijian = dataDT1List.get(position).getCreatetime();
        shijian = shijian * 1000;
        holder.tv_shijian.setText(UtilBox.getDataStr(shijian, "yyyy-MM-dd HH:mm"));
        holder.tv_zongdanshu.setText(dataDT1List.get(position).getDs_num() + "");

        // The checked state lives on the record, not the view, so a recycled row shows the right
        // icon: 0 draws select_no, any other value draws select.
        if (dataDT1List.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }

        // TextUtils.isEmpty is true for null or "", which shows tv_toubao and hides tv_baodan;
        // otherwise the reverse holds. Both branches set both views so a recycled row keeps no
        // stale visibility.
        if (TextUtils.isEmpty(dataDT1List.get(position).getPingan_bd_id())) {
            holder.tv_toubao.setVisibility(View.VISIBLE);
            holder.tv_baodan.setVisibility(View.GONE);
        } else {
            holder.tv_toubao.setVisibility(View.GONE);
            holder.tv_baodan.setVisibility(View.VISIBLE);
        }

        // Each bind installs fresh listeners that capture this bind's position, so the codes sent
        // to onItem refer to the row as it was last bound.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first (code 2), so it still sees this record's old B value.
                onItem.onitemclick(position, 2);
                // Selection is single-choice: B is cleared on every record before being set here,
                // and tapping a row already selected only clears it. Example: B values 1,0,0
                // become 0,0,1 after tapping index 2, and 0,0,0 after tapping it again.
                if (dataDT1List.get(position).getB() == 0) {
                    //先将所有的都设置成false
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                    dataDT1List.get(position).setB(1);
                } else {
                    dataDT1List.get(position).setB(0);
                }
                // A full refresh is needed because the row that lost its flag can be anywhere in
                // the list, not just the tapped one.
                notifyDataSetChanged();
            }
        });

        // Codes 3 to 6 are only passed on; this adapter does nothing else with them.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });

        holder.tv_toubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });

        holder.tv_baodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 6);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Returns the base value, so every row uses one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Defers to the base class, so the adapter reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Looks up each child view once per inflated row so later binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        TextView tv_luxian;
        TextView tv_siji;
        TextView tv_chepai;
        TextView tv_yunfei;
        TextView tv_zhuangche_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;
        TextView tv_shijian;
        TextView tv_dianhua;
        TextView tv_zongdanshu;
        TextView tv_zhuangtai;
        ImageView iv_1;
        LinearLayout ll_danhao;
        LinearLayout ll_main;
        TextView tv_toubao;
        TextView tv_baodan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_zhuangche_jianshu = itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_zongdanshu = itemView.findViewById(R.id.tv_zongdanshu);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);
            iv_1 = itemView.findViewById(R.id.iv_1);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_toubao = itemView.findViewById(R.id.tv_toubao);
            tv_baodan = itemView.findViewById(R.id.tv_baodan);
        }
    }

    /**
     * Must be set before the first row can be tapped, since the click handlers call onItem
     * unguarded.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
