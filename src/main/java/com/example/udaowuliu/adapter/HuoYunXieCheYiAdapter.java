/*
 * Fills a RecyclerView with one card per HuoYuanXieCheBean.DataDTO.DataDT1 entry, using the
 * huoyun_xieche_yi_adapter layout. It shows the same fields as HuoYunXieCheWeiAdapter but has no
 * cancel or confirm buttons, so only the phone, details and number-row taps reach the listener.
 * The owner passes a context and list to the constructor, sets the OnItem listener, and swaps
 * lists with addData, which rebinds everything.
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

public class HuoYunXieCheYiAdapter  extends RecyclerView.Adapter<HuoYunXieCheYiAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    /**
     * This initial list is replaced by the one passed to the constructor; the adapter keeps the
     * caller's reference.
     */
    List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public HuoYunXieCheYiAdapter(Context context, List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * This replaces the whole list rather than appending, then forces every visible row to rebind.
     */
    public void addData(List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    /**
     * Returns the default type, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the default id, so ids are not stable.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public HuoYunXieCheYiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving RecyclerView to add the row to the parent.
        return new HuoYunXieCheYiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyun_xieche_yi_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * The click handlers call this listener directly, so it must be set before rows can be tapped.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Rows are recycled, so the optional plate and visit-time rows get their visibility set on
     * every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_daoda.setText(dataDT1List.get(position).getDd()+"")
        ;
        // Counts are shown as the raw getter value with a fixed unit suffix, such as KG after the
        // getZl value.
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs()+"票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs()+"件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl()+"KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj()+"方");
        holder.tv_huoyuanhao.setText(dataDT1List.get(position).getTra_number()+"");
        holder.tv_phone.setText(dataDT1List.get(position).getWlcsjh()+"");
        // The plate is hidden when it is null or its text is empty.
        if (TextUtils.isEmpty(dataDT1List.get(position).getWlccph())) {
            holder.tv_chepai.setVisibility(View.GONE);
        } else {
            holder.tv_chepai.setVisibility(View.VISIBLE);
            holder.tv_chepai.setText(dataDT1List.get(position).getWlccph()+"");
        }
        holder.tv_name.setText(dataDT1List.get(position).getWlc_username()+"");
        // A start of "0" hides the visit-time row; other values are parsed as numbers.
        if(!dataDT1List.get(position).getTodoor_time_start().equals("0")){
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            // Both values are multiplied by 1000 before formatting, so 1600000000 becomes
            // 1600000000000; non-numeric text makes Long.parseLong throw during binding.
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start())*1000,"MM-dd HH:mm")+"~"+UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end())*1000,"MM-dd HH:mm"));
        }else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        String hy_type_zh = dataDT1List.get(position).getHy_type() + "";
        // Values outside 1 to 5 set no label, so a recycled row keeps its previous one.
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
        }
        holder.tv_beizhu.setText(dataDT1List.get(position).getBz()+"");
        holder.tv_dizhi.setText(dataDT1List.get(position).getSf()+"");
        holder.tv_dianhua.setText(dataDT1List.get(position).getFbhyjgtel()+"");
        // The action codes match those of HuoYunXieCheWeiAdapter: 1 for the phone animation, 5 for
        // details and 6 for the number row.
        holder.iv_fa_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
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
     * Holds the row's child views after a single lookup each.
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

            // Some fields, such as ll_yijia and rl_phone, are looked up here but never used by
            // onBindViewHolder.
            ll_yijia = itemView.findViewById(R.id.ll_yijia);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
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
