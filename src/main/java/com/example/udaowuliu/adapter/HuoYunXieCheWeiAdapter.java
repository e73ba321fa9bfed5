/*
 * Fills a RecyclerView with one card per HuoYuanXieCheBean.DataDTO.DataDT1 entry, using the
 * huoyun_xieche_adapter layout. The owner builds the adapter with a context and a list, registers
 * an OnItem listener through setOnItem, and can later swap in a new list with addData, which
 * triggers a full rebind. onBindViewHolder copies the entry's fields into the views cached by
 * ViewHolder and shows or hides optional rows. It also wires each tappable view to report the row
 * position plus an action code to the shared listener. The list and the listener are the only
 * state, and both are read on every bind and click.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.HuoYuanXieCheBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class HuoYunXieCheWeiAdapter extends RecyclerView.Adapter<HuoYunXieCheWeiAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    /**
     * The empty list only matters until the constructor runs, which replaces it with the caller's
     * list; the adapter keeps that reference and does not copy it.
     */
    List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public HuoYunXieCheWeiAdapter(Context context, List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Despite the name, this replaces the held list instead of appending to it, then asks
     * RecyclerView to rebind every visible row.
     */
    public void addData(List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    /**
     * Returns the default view type, so every row is built from the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the default id, so the adapter reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public HuoYunXieCheWeiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout params apply while leaving
        // RecyclerView to attach the row itself.
        return new HuoYunXieCheWeiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyun_xieche_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after addData the count follows the new list.
        return dataDT1List.size();
    }

    /**
     * Clicks call this listener with no null check, so it has to be set before any row can be
     * tapped.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Every branch sets visibility explicitly because rows are recycled; a hidden view left over
     * from an earlier item must be shown again when the new item has data.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_daoda.setText(dataDT1List.get(position).getDd()+"")
        ;
        // Each count is shown with a fixed unit suffix appended to the raw getter value, such as
        // the KG suffix on the getZl value.
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs()+"票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs()+"件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl()+"KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj()+"方");
        holder.tv_huoyuanhao.setText(dataDT1List.get(position).getTra_number()+"");
        holder.tv_phone.setText(dataDT1List.get(position).getWlcsjh()+"");
        // Appending "" turns the getter result into a String before the check, so the plate row is
        // hidden when the value is null or that text is empty.
        if (TextUtils.isEmpty(dataDT1List.get(position).getWlccph())) {
            holder.tv_chepai.setVisibility(View.GONE);
        } else {
            holder.tv_chepai.setVisibility(View.VISIBLE);
            holder.tv_chepai.setText(dataDT1List.get(position).getWlccph()+"");
        }
        holder.tv_name.setText(dataDT1List.get(position).getWlc_username()+"");
        // A start value of "0" hides the visit-time row; any other value is treated as a number.
        if(!dataDT1List.get(position).getTodoor_time_start().equals("0")){
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            // The values are multiplied by 1000 before formatting, so a start of 1600000000 is
            // passed as 1600000000000; a start or end that is not numeric makes Long.parseLong
            // throw NumberFormatException while binding.
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start())*1000,"MM-dd HH:mm")+"~"+UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end())*1000,"MM-dd HH:mm"));
        }else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        // Only values 1 to 5 set a label; any other value clears the text, so a recycled row does
        // not keep the label it last showed.
        String hy_type_zh = dataDT1List.get(position).getHy_type() + "";
        switch (hy_type_zh) {
            case "1":
                holder.tv_leixing.setText("短途");
                break;
            case "2":
                holder.tv_leixing.setText("市内短驳");
                break;
            case "3":
                holder.tv_leixing.setText("自取");
                break;
            case "4":
                holder.tv_leixing.setText("自送");
                break;
            case "5":
                holder.tv_leixing.setText("城乡配送");
                break;
            default:
                holder.tv_leixing.setText("");
                break;
        }
        holder.tv_beizhu.setText(dataDT1List.get(position).getBz()+"");
        holder.tv_dizhi.setText(dataDT1List.get(position).getSf()+"");
        holder.tv_dianhua.setText(dataDT1List.get(position).getFbhyjgtel()+"");
        // The confirm button appears only when getState is "5" and getZf_state is "1"; every other
        // combination hides it.
        if (dataDT1List.get(position).getState().equals("5")) {
            if (dataDT1List.get(position).getZf_state().equals("1")) {
                holder.tv_queding.setVisibility(View.VISIBLE);
            } else {
                holder.tv_queding.setVisibility(View.GONE);
            }
        } else {
            holder.tv_queding.setVisibility(View.GONE);
        }
        // Each listener captures the bound position and sends a fixed action code: 1 for the phone
        // animation, 3 for cancel, 4 for confirm, 5 for details and 6 for the number row.
        holder.iv_fa_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 6);

            }
        });
    }

    /**
     * Caches the row's child views once, so binding does not search the layout again for every
     * item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_yijia;
        TextView tv_daoda;
        TextView tv_piaoshu;
        TextView tv_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;
        TextView tv_yunfei;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_yijia_price;
        TextView tv_quxiao;
        TextView tv_queding;
        RelativeLayout rl_phone;
        TextView tv_chepai;
        LinearLayout ll_main;
        TextView tv_xiangqing;
        TextView tv_shangmen_shijian;
        LottieAnimationView iv_fa_phone;
        TextView tv_huoyuanhao;
        LinearLayout ll_huoyuanhao;
        TextView tv_leixing;
        TextView tv_beizhu;
        TextView tv_dizhi;
        TextView tv_dianhua;
        TextView tv_shifa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Several views found here, such as ll_yijia and tv_yijia_price, are looked up but
            // never written by onBindViewHolder.
            ll_yijia = itemView.findViewById(R.id.ll_yijia);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_yijia_price = itemView.findViewById(R.id.tv_yijia_price);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_queding = itemView.findViewById(R.id.tv_queding);
            rl_phone = itemView.findViewById(R.id.rl_phone);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            iv_fa_phone = itemView.findViewById(R.id.iv_fa_phone);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);

        }
    }
}
