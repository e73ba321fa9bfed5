/*
 * Binds YiFaBuFrgBean.DataDTO.DataDT1 records to rows of the yi_fabu_adapter layout. Each row
 * shows counts, freight, waybill number, type label, remark, two BigDecimal money totals, contact
 * fields and an optional door-time window. No view here depends on state or price, so every row
 * gets the same four click targets. Each target forwards its position and a code from 0 to 3 to
 * the OnItem set through setOnItem. The list arrives through the constructor or addData, which
 * replaces it wholesale and rebinds all rows.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YiFaBuAdapter extends RecyclerView.Adapter<YiFaBuAdapter.ViewHolder> {

    /**
     * The constructor and addData store the given list object itself, so the caller and this
     * adapter share it.
     */
    List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public YiFaBuAdapter(Context context, List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;

    }

    /**
     * Swaps in the given list instead of appending, then redraws every row; callers that page must
     * pass the full list.
     */
    public void addData(List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row while the parent's layout
        // params still apply.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yi_fabu_adapter, parent, false));
        return viewHolder;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The "" prefix shows a null field as the text "null" rather than passing null to setText.
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs() + "票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl() + "KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj() + "方");
        // Unlike the label and price formatting elsewhere, freight is shown bare. The value is
        // concatenated to a String before UtilBox.removeZero2 formats it.
        holder.tv_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getYf() + ""));
        holder.tv_huoyuanhao.setText("" + dataDT1List.get(position).getTra_number());
        // Types "1" to "5" get fixed labels. Anything else, including a null turned into "null" by
        // the prefix, clears the label so recycled rows do not keep an old type.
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
        // zdf must parse as a number. Stripping and toPlainString give "88.80" as "88.8" and keep
        // "100.00" as "100" instead of 1E+2.
        String strshouru = "" + dataDT1List.get(position).getZdf();
        BigDecimal shouru = new BigDecimal(strshouru);
        holder.tv_yuji_shouru.setText(shouru.stripTrailingZeros().toPlainString());

        String strdianfu = "" + dataDT1List.get(position).getFb_money();
        String strshifu = "" + dataDT1List.get(position).getShf();
        String stryunfei = "" + dataDT1List.get(position).getYf();
        String strwuzhang = "" + dataDT1List.get(position).getWzf();
        // Sums fb_money, shf, yf and wzf exactly in BigDecimal. For example, "0" + "12.5" + "300"
        // + "0.50" = 313.00, printed as "313". All four must be numeric strings.
        BigDecimal dianfu = new BigDecimal(strdianfu).add(new BigDecimal(strshifu)).add(new BigDecimal(stryunfei)).add(new BigDecimal(strwuzhang));
        holder.tv_dianfu.setText(dianfu.stripTrailingZeros().toPlainString());
        holder.tv_dizhi.setText("" + dataDT1List.get(position).getSf());
        holder.tv_dianhua.setText("" + dataDT1List.get(position).getFbhyjgtel());


        // A start value of "0" hides the window line. Otherwise start and end are seconds
        // multiplied by 1000 into milliseconds for UtilBox.getDataStr and shown as MM-dd
        // HH:mm~MM-dd HH:mm. The VISIBLE branch restores rows recycled from a hidden record.
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")) {
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start()) * 1000, "MM-dd HH:mm") + "~" + UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end()) * 1000, "MM-dd HH:mm"));
        } else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        // Codes sent to onItem: 0 whole row, 1 cancel, 2 edit, 3 waybill-number row. Each handler
        // captures this bind's position and reads onItem at tap time, so setOnItem must have run
        // first.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 0);
            }
        });
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the size of the current list reference, which addData may have replaced.
        return dataDT1List.size();
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID, so no stable ids are used.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns RecyclerView's default of 0, so all rows share one view type.
        return super.getItemViewType(position);
    }

    /**
     * Resolves the child views once per inflated row, so rebinding a recycled row reuses these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_daoda;
        TextView tv_piaoshu;
        TextView tv_jianshu;
        TextView tv_zhongliang;
        TextView tv_tiji;
        LinearLayout ll_main;
        TextView tv_yunfei;
        TextView tv_chepai;
        TextView tv_quxiao;
        TextView tv_shifa;
        TextView tv_shouji;
        TextView tv_shijian;
        TextView tv_wuliu;
        TextView tv_xiugai;
        TextView tv_shangmen_shijian;
        LinearLayout ll_huoyuanhao;
        TextView tv_huoyuanhao;
        TextView tv_yuji_shouru;//预计收入
        TextView tv_dianfu;//垫付金额
        TextView tv_leixing;//运单类型
        TextView tv_beizhu;//备注
        TextView tv_dizhi;
        TextView tv_dianhua;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            tv_yuji_shouru = itemView.findViewById(R.id.tv_yuji_shouru);
            tv_dianfu = itemView.findViewById(R.id.tv_dianfu);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);


        }
    }
}
