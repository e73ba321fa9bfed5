/*
 * Shows YiFaBuFrgBean.DataDTO.DataDT1 records as rows of the yiwancheng_frg_adapter layout,
 * turning raw fields into display text. Counts get unit suffixes and money goes through
 * UtilBox.removeZero2 or BigDecimal. A door-time window, plate number and yj block appear only
 * when their fields are set, and hy_type codes map to fixed labels. One figure is derived per row:
 * tv_dianfu shows the exact sum of four money fields. Taps on tv_xiangqing and ll_huoyuanhao reach
 * the OnItem listener as the position plus code 0 or 1, so setOnItem must be called before any
 * tap.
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
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YiWanChengAdapter extends RecyclerView.Adapter<com.example.udaowuliu.adapter.YiWanChengAdapter.ViewHolder> {
    /**
     * The constructor replaces this initializer with the caller's list, which is read on every
     * bind.
     */
    List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public YiWanChengAdapter(Context context, List<YiFaBuFrgBean.DataDTO.DataDT1> dataListBeanList) {
        this.context = context;
        this.dataDT1List = dataListBeanList;
    }

    /**
     * Replaces the list instead of appending, then redraws all visible rows.
     */
    public void addData(List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(R.layout.yiwancheng_frg_adapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_daoda.setText(dataDT1List.get(position).getDd() + "");
        // Each count gets a unit suffix after string concatenation, e.g. a ps of 3 shows "3票" and
        // a zl of 12.5 shows "12.5KG".
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs() + "票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl() + "KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj() + "方");
        // The yf amount goes through UtilBox.removeZero2 and then gets the 车费: ￥ prefix.
        holder.tv_yunfei.setText("车费: ￥" + UtilBox.removeZero2(dataDT1List.get(position).getYf()));
        holder.tv_huoyuanhao.setText(dataDT1List.get(position).getTra_number() + "");
        holder.tv_phone.setText(dataDT1List.get(position).getWlcsjh() + "");
        // A null or empty plate hides tv_chepai. Both branches set visibility so a recycled row
        // does not keep the last record's state.
        if (TextUtils.isEmpty(dataDT1List.get(position).getWlccph())) {
            holder.tv_chepai.setVisibility(View.GONE);
        } else {
            holder.tv_chepai.setVisibility(View.VISIBLE);
            holder.tv_chepai.setText(dataDT1List.get(position).getWlccph() + "");
        }
        holder.tv_name.setText(dataDT1List.get(position).getUsername() + "");
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")) {
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(1000 * Long.parseLong(dataDT1List.get(position).getTodoor_time_start()), "MM-dd HH:mm") +
                    "~" +
                    UtilBox.getDataStr(1000 * Long.parseLong(dataDT1List.get(position).getTodoor_time_end()), "MM-dd HH:mm"));
        } else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }

        // The yj block is hidden only when removeZero2 returns exactly "0"; any other result is
        // shown in tv_yijia_price.
        if (UtilBox.removeZero2(dataDT1List.get(position).getYj()).equals("0")) {
            holder.ll_yijia.setVisibility(View.GONE);
        } else {
            holder.ll_yijia.setVisibility(View.VISIBLE);
            holder.tv_yijia_price.setText(UtilBox.removeZero2(dataDT1List.get(position).getYj() + ""));
        }

        // Converting to a String lets the cases match whether hy_type is a number or text. Values
        // outside 1 to 5, and a null that becomes "null", reach the default branch and clear the
        // label.
        switch (dataDT1List.get(position).getHy_type() + "") {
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

        holder.tv_beizhu.setText(dataDT1List.get(position).getBz() + "");

        // zdf must format as a valid decimal, or the BigDecimal constructor throws.
        // stripTrailingZeros plus toPlainString turn "120.50" into "120.5" and "100.00" into "100"
        // rather than "1E+2".
        BigDecimal yuji_shouru = new BigDecimal(dataDT1List.get(position).getZdf() + "");
        holder.tv_yuji_shouru.setText(yuji_shouru.stripTrailingZeros().toPlainString());
        // The four amounts are added as BigDecimal so no binary rounding creeps in, and each must
        // format as a valid decimal. Example: fb_money 10.5, shf 2, yf 30.00, wzf 0 sum to 42.50,
        // which is shown as "42.5".
        BigDecimal dianfu = new BigDecimal((dataDT1List.get(position).getFb_money() + ""))
                .add(new BigDecimal((dataDT1List.get(position).getShf() + "")))
                .add(new BigDecimal(dataDT1List.get(position).getYf() + ""))
                .add(new BigDecimal(dataDT1List.get(position).getWzf() + ""));
        holder.tv_dianfu.setText(dianfu.stripTrailingZeros().toPlainString());
        holder.tv_dizhi.setText(dataDT1List.get(position).getSf() + "");

        holder.tv_dianhua.setText(dataDT1List.get(position).getFbhyjgtel() + "");

        // Each bind installs new listeners that capture this bind's position: code 0 for
        // tv_xiangqing and code 1 for ll_huoyuanhao.
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 0);
            }
        });

        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Base behaviour, so the adapter reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Base behaviour, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Caches the row's child views, looked up once per inflated row, for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_daoda;
        TextView tv_piaoshu;
        TextView tv_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;
        TextView tv_yunfei;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_yijia_price;
        TextView tv_chepai;
        TextView tv_xiangqing;
        LinearLayout ll_yijia;
        TextView tv_shifa;
        TextView tv_shangmen_shijian;
        TextView tv_huoyuanhao;
        LinearLayout ll_huoyuanhao;
        TextView tv_yuji_shouru;
        TextView tv_dianfu;
        TextView tv_leixing;
        TextView tv_beizhu;
        TextView tv_dizhi;
        TextView tv_dianhua;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_yijia_price = itemView.findViewById(R.id.tv_yijia_price);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            ll_yijia = itemView.findViewById(R.id.ll_yijia);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
            tv_yuji_shouru = itemView.findViewById(R.id.tv_yuji_shouru);
            tv_dianfu = itemView.findViewById(R.id.tv_dianfu);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
        }
    }

    /**
     * Must run before rows can be tapped, as both handlers call onItem with no null check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
