/*
 * Binds a list of YiFaBuFrgBean.DataDTO.DataDT1 records to rows of the yichengjie_frg_adapter
 * layout in a RecyclerView. Each row shows counts, weight, volume, freight, contact fields, a type
 * label, two BigDecimal money totals and an optional door-time window. The shown action buttons
 * and price views are chosen from hy_type, state and yj. The host passes the list to the
 * constructor or replaces it through addData, and registers an OnItem with setOnItem. Every tap
 * forwards the row position plus an action code from 0 to 6 to that OnItem. Recycled rows can keep
 * earlier visibility, so onBindViewHolder sets each conditional view explicitly in both branches.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Its whole state is the list reference, the context used for inflating, and the click callback;
 * it keeps no selection or paging position of its own.
 */
public class YiChengJieFrgAdapter extends RecyclerView.Adapter<YiChengJieFrgAdapter.ViewHolder> {

    /**
     * The constructor and addData store the caller's list object itself, not a copy, so the caller
     * and this adapter share one list.
     */
    List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    /**
     * Receiver for every row tap; handlers read this field at click time, so setOnItem must run
     * before rows can be tapped.
     */
    OnItem onItem;

    public YiChengJieFrgAdapter(Context context, List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;

    }

    /**
     * Despite the name, this replaces the whole list instead of appending to it, then rebinds
     * every visible row. A paging caller has to pass the full combined list.
     */
    public void addData(List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own params apply.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yichengjie_frg_adapter, parent, false));
        return viewHolder;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The "" prefix turns a null getter result into the text "null" instead of handing null to
        // setText; the same pattern is used throughout the bind.
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs() + "票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl() + "KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj() + "方");
        // The freight value goes through UtilBox.removeZero2 before it is shown after the fixed
        // label.
        holder.tv_yunfei.setText("车费: ￥" + UtilBox.removeZero2(dataDT1List.get(position).getYf()));
        //车主得到电话和车牌号
        holder.tv_huoyuanhao.setText("" + dataDT1List.get(position).getTra_number());
        holder.tv_phone.setText("" + dataDT1List.get(position).getWlcsjh());
        // The plate view hides when the value is null or empty. The VISIBLE branch is needed
        // because a recycled row may have been hidden for an earlier record.
        if (TextUtils.isEmpty(dataDT1List.get(position).getWlccph())) {
            holder.tv_chepai.setVisibility(View.GONE);
        } else {
            holder.tv_chepai.setVisibility(View.VISIBLE);
            holder.tv_chepai.setText("" + dataDT1List.get(position).getWlccph());
        }

        holder.tv_name.setText("" + dataDT1List.get(position).getUsername());
        // A start time of "0" means there is no door-time window, and the line is hidden.
        // Otherwise start and end are second timestamps multiplied by 1000 to get milliseconds for
        // UtilBox.getDataStr. For example, 1700000000 becomes 1700000000000, formatted as MM-dd
        // HH:mm and joined to the end time with "~".
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")) {
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start()) * 1000, "MM-dd HH:mm") + "~" + UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end()) * 1000, "MM-dd HH:mm"));
        } else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        // Types "1" to "5" map to fixed labels. Any other value falls to default and clears the
        // label so a recycled row does not keep an old type, including a null that the prefix
        // turned into "null".
        switch ("" + dataDT1List.get(position).getHy_type()) {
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
        holder.tv_beizhu.setText("" + dataDT1List.get(position).getBz());
        // zdf must be a numeric string for the BigDecimal constructor. stripTrailingZeros drops
        // padding, and toPlainString avoids exponent form: "100.00" strips to 1E+2 but prints as
        // "100".
        String strshouru = "" + dataDT1List.get(position).getZdf();
        BigDecimal shouru = new BigDecimal(strshouru);
        holder.tv_yuji_shouru.setText(shouru.stripTrailingZeros().toPlainString());

        String strdianfu = "" + dataDT1List.get(position).getFb_money();
        String strshifu = "" + dataDT1List.get(position).getShf();
        String stryunfei = "" + dataDT1List.get(position).getYf();
        String strwuzhang = "" + dataDT1List.get(position).getWzf();
        // The four amounts are added in BigDecimal so decimal cents add exactly. For example,
        // fb_money "10.50" + shf "0" + yf "200.00" + wzf "5" gives 215.50, shown as "215.5". Each
        // of the four fields must parse as a number.
        BigDecimal dianfu = new BigDecimal(strdianfu).add(new BigDecimal(strshifu)).add(new BigDecimal(stryunfei)).add(new BigDecimal(strwuzhang));
        holder.tv_dianfu.setText(dianfu.stripTrailingZeros().toPlainString());
        holder.tv_dizhi.setText("" + dataDT1List.get(position).getSf());
        holder.tv_dianhua.setText("" + dataDT1List.get(position).getFbhyjgtel());

        // Rows of type "3" hide both price views whatever their state. Other types pick the price
        // views from state and yj below.
        if (dataDT1List.get(position).getHy_type().equals("3")) {
            //自取
            holder.tv_yijia.setVisibility(View.GONE);
            holder.ll_yijia.setVisibility(View.GONE);
            // State "2" shows the confirm button, hides the waiting label and uses the first
            // cancel text. Any other state does the reverse and uses the second cancel text.
            if (dataDT1List.get(position).getState().equals("2")) {
                //已接货源
                holder.tv_queding.setVisibility(View.VISIBLE);
                holder.tv_daishouhuo.setVisibility(View.GONE);
                holder.tv_daishouhuo.setText("待收货");
                holder.tv_quxiao.setText("取消接单");
            } else {
                //货主确认收货
                holder.tv_queding.setVisibility(View.GONE);
                holder.tv_daishouhuo.setVisibility(View.VISIBLE);
                holder.tv_daishouhuo.setText("待收货");
                holder.tv_quxiao.setText("取消装车");
            }
        } else {
            //其他
            if (dataDT1List.get(position).getState().equals("2")) {
                //已接货源
                holder.tv_quxiao.setText("取消接单");
                holder.tv_queding.setVisibility(View.VISIBLE);
                holder.tv_daishouhuo.setVisibility(View.GONE);
                holder.tv_daishouhuo.setText("待收货");
                // When yj formats to "0", only tv_yijia shows. Otherwise ll_yijia shows with the
                // formatted price and the edit view made visible.
                if (UtilBox.removeZero2(dataDT1List.get(position).getYj()).equals("0")) {
                    //修改价格
                    holder.tv_yijia.setVisibility(View.VISIBLE);
                    holder.ll_yijia.setVisibility(View.GONE);
                } else {
                    holder.tv_yijia.setVisibility(View.GONE);
                    holder.ll_yijia.setVisibility(View.VISIBLE);
                    holder.tv_yijia_price.setText(UtilBox.removeZero2(dataDT1List.get(position).getYj() + ""));
                    holder.tv_xiugai.setVisibility(View.VISIBLE);
                }
            } else {
                //待确认
                holder.tv_quxiao.setText("取消装车");
                holder.tv_queding.setVisibility(View.GONE);
                holder.tv_daishouhuo.setVisibility(View.VISIBLE);
                holder.tv_daishouhuo.setText("待收货");
                // Outside state "2", tv_yijia always stays hidden. A non-zero yj still shows in
                // ll_yijia, but tv_xiugai is set GONE, so the price reads as fixed.
                if (UtilBox.removeZero2(dataDT1List.get(position).getYj()).equals("0")) {
                    holder.tv_yijia.setVisibility(View.GONE);
                    holder.ll_yijia.setVisibility(View.GONE);
                } else {
                    holder.tv_yijia.setVisibility(View.GONE);
                    holder.ll_yijia.setVisibility(View.VISIBLE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                    holder.tv_yijia_price.setText(UtilBox.removeZero2(dataDT1List.get(position).getYj() + ""));

                }
            }
        }

        // Handlers are created again on every bind and capture this bind's position. Codes passed
        // to onItem: 0 tv_yijia, 1 phone animation, 2 ll_yijia, 3 cancel, 4 confirm, 5 whole row,
        // 6 number row.
        holder.tv_yijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is checked again at click time, so code 0 reaches the callback only for
                // state "2" records even if the view is tapped while visible.
                if (dataDT1List.get(position).getState().equals("2")) {//已接货源
                    onItem.onitemclick(position, 0);
                }
            }
        });
        holder.iv_fa_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.ll_yijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same click-time guard as tv_yijia: code 2 is sent only when the record's state
                // is "2".
                if (dataDT1List.get(position).getState().equals("2")) {//已接货源
                    onItem.onitemclick(position, 2);
                }
            }
        });
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 4);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 5);
            }
        });
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 6);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the size of whichever list is current, so after addData the count follows the new
        // list.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to RecyclerView's default of 0, so every row shares one view type and the
        // single layout inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    /**
     * Looks up the child views once per inflated row, so each bind only touches cached references.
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
        TextView tv_yijia;
        TextView tv_yijia_price;
        TextView tv_quxiao;
        TextView tv_queding;
        RelativeLayout rl_phone;
        TextView tv_chepai;
        LinearLayout ll_main;
        LinearLayout ll_yijia;
        TextView tv_daishouhuo;
        TextView tv_shifa;
        TextView tv_juli;
        TextView tv_xiugai;
        TextView tv_shangmen_shijian;
        LottieAnimationView iv_fa_phone;
        TextView tv_huoyuanhao;
        LinearLayout ll_huoyuanhao;
        TextView tv_yuji_shouru;//预计收入
        TextView tv_dianfu;//垫付金额
        TextView tv_leixing;//运单类型
        TextView tv_beizhu;//备注
        TextView tv_dizhi;
        TextView tv_dianhua;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_yijia = itemView.findViewById(R.id.tv_yijia);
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
            tv_daishouhuo = itemView.findViewById(R.id.tv_daishouhuo);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            iv_fa_phone = itemView.findViewById(R.id.iv_fa_phone);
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
     * Handlers read the field when tapped, so replacing the callback here also changes where
     * already bound rows send their codes.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
