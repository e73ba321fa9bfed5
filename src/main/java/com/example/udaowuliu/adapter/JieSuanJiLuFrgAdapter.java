/*
 * Binds each settlement record from a list of YingYeJieSuanJiLuBean.DataDTO.DataDT1 onto one
 * RecyclerView row. Each row shows a name, a period, 23 amount fields, the creation and write-off
 * times and the operator. Which row looks selected is held in selectedPosition, which only addData
 * sets, together with a new list; the adapter itself only draws the matching iv_1 icon. Taps on
 * the icon and on the amount views are not acted on here but passed to the OnItem callback as
 * (position, code), so setOnItem must be called before any row is tapped. The view holder looks up
 * every view once per inflated row, and each bind then rewrites the row's text, icons and click
 * listeners.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YingYeJieSuanJiLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieSuanJiLuFrgAdapter extends RecyclerView.Adapter<JieSuanJiLuFrgAdapter.ViewHolder> {
    Context context;
    /**
     * The rows shown, one record per position. The constructor and addData replace this reference
     * with the caller's list, so the empty list created here only matters until the constructor
     * assigns one.
     */
    List<YingYeJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Receives every click from every row. It is called without a null check, so it has to be set
     * through setOnItem before any tap.
     */
    OnItem onItem;
    /**
     * Index of the row drawn with the select icon. -1 matches no position, so no row appears
     * selected until addData passes a real index.
     */
    int selectedPosition = -1;

    public JieSuanJiLuFrgAdapter(Context context, List<YingYeJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list and the selected row in one step, then redraws every visible row, because
     * both the data and the row that shows the select icon may have changed. For example,
     * addData(list, 2) draws row 2 with select and every other row with select_no.
     */
    public void addData(List<YingYeJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List, int selectedPosition) {
        this.dataDT1List = dataDT1List;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent keeps
        // the layout params from the row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.jiesuan_jilu_frg_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set an icon, which matters because holders are recycled. Without the else
        // branch, a holder reused from the selected row would keep the select icon.
        if (selectedPosition == position) {
            holder.iv_1.setImageResource(R.mipmap.select);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select_no);

        }
        // Only the exact string "1" picks the weihexiao icon; any other status value shows
        // yihexiao. Both branches set an icon, so a recycled row never keeps the old one.
        if (dataDT1List.get(position).getStatus().equals("1")) {
            holder.iv_hexiao.setImageResource(R.mipmap.weihexiao);

        } else {
            holder.iv_hexiao.setImageResource(R.mipmap.yihexiao);

        }
        holder.tv_name.setText(dataDT1List.get(position).getMec_name());
        // Times arrive in seconds and are scaled to milliseconds before formatting. The L suffix
        // makes the product a long; for example, 1700000000 * 1000 = 1.7e12, which is beyond int
        // range. The start and end times are joined with 至.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getStarttime() * 1000L, "yyyy-MM-dd HH:mm") + "至" +
                UtilBox.getDataStr(dataDT1List.get(position).getEndtime() * 1000L, "yyyy-MM-dd HH:mm"));
        // Each amount is made into a string by appending "" and passed through UtilBox.removeZero2
        // before it is shown. The same pattern repeats for every amount below.
        holder.tv_xianfu_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXfyf() + ""));//先付运费
        holder.tv_daofu_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDfyf() + ""));//到付运费
        holder.tv_waizhuan_shouru.setText(UtilBox.removeZero2(dataDT1List.get(position).getWzsr() + ""));//外专收入
        holder.tv_richang_shouru.setText(UtilBox.removeZero2(dataDT1List.get(position).getRcsr() + ""));//日常收入
        holder.tv_huikoufei.setText(UtilBox.removeZero2(dataDT1List.get(position).getHkf() + ""));//回扣费
        holder.tv_zhongzhuanfei.setText(UtilBox.removeZero2(dataDT1List.get(position).getZzf() + ""));//中转费
        holder.tv_tihuofei.setText(UtilBox.removeZero2(dataDT1List.get(position).getThf() + ""));//提货费
        holder.tv_xianfu_chefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXfcf() + ""));//先付车费
        holder.tv_daofu_chefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDfcf() + ""));//到付车费
        holder.tv_fazhan_zhuangchefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getFzzcf() + ""));//发站装车费
        holder.tv_daozhan_xiechefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDzxcf() + ""));//到站卸车费
        holder.tv_paisong_guchefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getPsgcf() + ""));//派送顾车费
        holder.tv_duanbofei.setText(UtilBox.removeZero2(dataDT1List.get(position).getDbf() + ""));//短驳费
        holder.tv_xiechefei.setText(UtilBox.removeZero2(dataDT1List.get(position).getXcf() + ""));//卸车费
        holder.tv_richang_zhichu.setText(UtilBox.removeZero2(dataDT1List.get(position).getRczc() + ""));//日常支出
        holder.tv_waizhuan_zhichu.setText(UtilBox.removeZero2(dataDT1List.get(position).getWzzc() + ""));//外专支出
        holder.tv_shouru_heji.setText(UtilBox.removeZero2(dataDT1List.get(position).getSrhj() + ""));//收入合计
        holder.tv_huokuan.setText(UtilBox.removeZero2(dataDT1List.get(position).getHk() + ""));//货款
        holder.tv_chajia.setText(UtilBox.removeZero2(dataDT1List.get(position).getCj() + ""));//差价
        holder.tv_zhichu_heji.setText(UtilBox.removeZero2(dataDT1List.get(position).getZchj() + ""));//支出合计
        holder.tv_yingjiao.setText(UtilBox.removeZero2(dataDT1List.get(position).getYj() + ""));//应交
        holder.tv_shijiao.setText(UtilBox.removeZero2(dataDT1List.get(position).getSs() + ""));//实交
        holder.tv_qianjiao.setText(UtilBox.removeZero2(dataDT1List.get(position).getQj() + ""));//欠交
        holder.tv_chuangjian_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getTime() * 1000L, "yyyy-MM-dd HH:mm"));//创建时间
        // A write-off time of 0 leaves the field blank instead of formatting it as a date. Setting
        // the empty text explicitly also clears any time left over from a recycled row.
        if (dataDT1List.get(position).getHxtime() == 0) {
            holder.tv_hexiao_shijian.setText("");//核销时间
        } else {
            holder.tv_hexiao_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getHxtime() * 1000L, "yyyy-MM-dd HH:mm"));//核销时间

        }
        holder.tv_caozuoren.setText(dataDT1List.get(position).getUsername() + "");//操作人


        // Pairs each amount view with its twin of the same name plus a 1 suffix. The order of this
        // list defines the code sent to OnItem: index 0 sends code 1 and index 15 sends code 16.
        // Both lists must therefore keep the same order, so that a view and its twin report the
        // same code.
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(holder.tv_xianfu_yunfei);//先付运费
        textViewList.add(holder.tv_daofu_yunfei);//到付运费
        textViewList.add(holder.tv_waizhuan_shouru);//外专收入
        textViewList.add(holder.tv_richang_shouru);//日常收入
        textViewList.add(holder.tv_huikoufei);//回扣费
        textViewList.add(holder.tv_zhongzhuanfei);//中转费
        textViewList.add(holder.tv_tihuofei);//提货费
        textViewList.add(holder.tv_xianfu_chefei);//先付车费
        textViewList.add(holder.tv_daofu_chefei);//到付车费
        textViewList.add(holder.tv_fazhan_zhuangchefei);//发站装车费
        textViewList.add(holder.tv_daozhan_xiechefei);//到站卸车费
        textViewList.add(holder.tv_paisong_guchefei);//派送顾车费
        textViewList.add(holder.tv_duanbofei);//短驳费
        textViewList.add(holder.tv_xiechefei);//卸车费
        textViewList.add(holder.tv_richang_zhichu);//日常支出
        textViewList.add(holder.tv_waizhuan_zhichu);//外专支出

        List<TextView> textViewList1 = new ArrayList<>();
        textViewList1.add(holder.tv_xianfu_yunfei1);//先付运费
        textViewList1.add(holder.tv_daofu_yunfei1);//到付运费
        textViewList1.add(holder.tv_waizhuan_shouru1);//外专收入
        textViewList1.add(holder.tv_richang_shouru1);//日常收入
        textViewList1.add(holder.tv_huikoufei1);//回扣费
        textViewList1.add(holder.tv_zhongzhuanfei1);//中转费
        textViewList1.add(holder.tv_tihuofei1);//提货费
        textViewList1.add(holder.tv_xianfu_chefei1);//先付车费
        textViewList1.add(holder.tv_daofu_chefei1);//到付车费
        textViewList1.add(holder.tv_fazhan_zhuangchefei1);//发站装车费
        textViewList1.add(holder.tv_daozhan_xiechefei1);//到站卸车费
        textViewList1.add(holder.tv_paisong_guchefei1);//派送顾车费
        textViewList1.add(holder.tv_duanbofei1);//短驳费
        textViewList1.add(holder.tv_xiechefei1);//卸车费
        textViewList1.add(holder.tv_richang_zhichu1);//日常支出
        textViewList1.add(holder.tv_waizhuan_zhichu1);//外专支出
        jump(textViewList, position,textViewList1);

        // Listeners are set again on every bind and capture this bind's position, so a recycled
        // holder reports its current row and not an earlier one. A tap on the selection icon sends
        // code 99.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onItem.onitemclick(position, 99);

            }
        });
        // tv_huokuan and its twin both send code 18, and tv_chajia and its twin both send code 19.
        // These codes lie outside the 1 to 16 range that jump assigns.
        holder.tv_huokuan.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 18);
            }
        });

        holder.tv_huokuan1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 18);
            }
        });
        holder.tv_chajia.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 19);

            }
        });

        holder.tv_chajia1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 19);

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

    /**
     * Must run before the user taps a row, because every listener set in onBindViewHolder and jump
     * calls onItem directly.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;

    }

    /**
     * Gives every view in both lists a click listener that reports (position, index + 1). finalI
     * copies the loop index because an anonymous class can capture only effectively final locals.
     * For example, the views at index 4, tv_huikoufei and tv_huikoufei1, both report code 5.
     */
    private void jump(List<TextView> textViewList, int position,List<TextView> textViewList1) {
        for (int i = 0; i < textViewList.size(); i++) {
            int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, finalI + 1);
                }
            });
        }
        for (int i = 0; i < textViewList1.size(); i++) {
            int finalI = i;
            textViewList1.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, finalI + 1);
                }
            });
        }
    }

    /**
     * Holds one row's views, found once when the row is inflated, so that binding does not search
     * the view tree again for each field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_shijian, tv_xianfu_yunfei, tv_daofu_yunfei, tv_waizhuan_shouru, tv_richang_shouru, tv_huikoufei, tv_zhongzhuanfei,
                tv_tihuofei, tv_xianfu_chefei, tv_daofu_chefei, tv_fazhan_zhuangchefei, tv_daozhan_xiechefei, tv_paisong_guchefei, tv_duanbofei,
                tv_xiechefei, tv_richang_zhichu, tv_waizhuan_zhichu, tv_shouru_heji, tv_huokuan, tv_chajia, tv_zhichu_heji, tv_yingjiao, tv_shijiao,
                tv_qianjiao, tv_chuangjian_shijian, tv_hexiao_shijian, tv_caozuoren;
        /**
         * Twins of the amount views with a 1 suffix. This adapter only attaches click listeners to
         * some of them and sets no text on any of them.
         */
        TextView tv_xianfu_yunfei1, tv_daofu_yunfei1, tv_waizhuan_shouru1, tv_richang_shouru1, tv_huikoufei1, tv_zhongzhuanfei1,
                tv_tihuofei1, tv_xianfu_chefei1, tv_daofu_chefei1, tv_fazhan_zhuangchefei1, tv_daozhan_xiechefei1, tv_paisong_guchefei1, tv_duanbofei1,
                tv_xiechefei1, tv_richang_zhichu1, tv_waizhuan_zhichu1, tv_shouru_heji1, tv_huokuan1, tv_chajia1, tv_zhichu_heji1, tv_yingjiao1;
        /**
         * iv_1 shows whether the row is selected; iv_hexiao shows the icon chosen from the
         * record's status.
         */
        ImageView iv_1, iv_hexiao;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_xianfu_yunfei = itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_daofu_yunfei = itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_waizhuan_shouru = itemView.findViewById(R.id.tv_waizhuan_shouru);
            tv_richang_shouru = itemView.findViewById(R.id.tv_richang_shouru);
            tv_huikoufei = itemView.findViewById(R.id.tv_huikoufei);
            tv_zhongzhuanfei = itemView.findViewById(R.id.tv_zhongzhuanfei);
            tv_tihuofei = itemView.findViewById(R.id.tv_tihuofei);
            tv_xianfu_chefei = itemView.findViewById(R.id.tv_xianfu_chefei);
            tv_daofu_chefei = itemView.findViewById(R.id.tv_daofu_chefei);
            tv_fazhan_zhuangchefei = itemView.findViewById(R.id.tv_fazhan_zhuangchefei);
            tv_daozhan_xiechefei = itemView.findViewById(R.id.tv_daozhan_xiechefei);
            tv_paisong_guchefei = itemView.findViewById(R.id.tv_paisong_guchefei);
            tv_duanbofei = itemView.findViewById(R.id.tv_duanbofei);
            tv_xiechefei = itemView.findViewById(R.id.tv_xiechefei);
            tv_richang_zhichu = itemView.findViewById(R.id.tv_richang_zhichu);
            tv_waizhuan_zhichu = itemView.findViewById(R.id.tv_waizhuan_zhichu);
            tv_shouru_heji = itemView.findViewById(R.id.tv_shouru_heji);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_chajia = itemView.findViewById(R.id.tv_chajia);
            tv_zhichu_heji = itemView.findViewById(R.id.tv_zhichu_heji);
            tv_yingjiao = itemView.findViewById(R.id.tv_yingjiao);
            tv_shijiao = itemView.findViewById(R.id.tv_shijiao);
            tv_qianjiao = itemView.findViewById(R.id.tv_qianjiao);
            tv_chuangjian_shijian = itemView.findViewById(R.id.tv_chuangjian_shijian);
            tv_hexiao_shijian = itemView.findViewById(R.id.tv_hexiao_shijian);
            tv_caozuoren = itemView.findViewById(R.id.tv_caozuoren);
            tv_xianfu_yunfei1 = itemView.findViewById(R.id.tv_xianfu_yunfei1);
            tv_daofu_yunfei1 = itemView.findViewById(R.id.tv_daofu_yunfei1);
            tv_waizhuan_shouru1 = itemView.findViewById(R.id.tv_waizhuan_shouru1);
            tv_richang_shouru1 = itemView.findViewById(R.id.tv_richang_shouru1);
            tv_huikoufei1 = itemView.findViewById(R.id.tv_huikoufei1);
            tv_zhongzhuanfei1 = itemView.findViewById(R.id.tv_zhongzhuanfei1);
            tv_tihuofei1 = itemView.findViewById(R.id.tv_tihuofei1);
            tv_xianfu_chefei1 = itemView.findViewById(R.id.tv_xianfu_chefei1);
            tv_daofu_chefei1 = itemView.findViewById(R.id.tv_daofu_chefei1);
            tv_fazhan_zhuangchefei1 = itemView.findViewById(R.id.tv_fazhan_zhuangchefei1);
            tv_daozhan_xiechefei1 = itemView.findViewById(R.id.tv_daozhan_xiechefei1);
            tv_paisong_guchefei1 = itemView.findViewById(R.id.tv_paisong_guchefei1);
            tv_duanbofei1 = itemView.findViewById(R.id.tv_duanbofei1);
            tv_xiechefei1 = itemView.findViewById(R.id.tv_xiechefei1);
            tv_richang_zhichu1 = itemView.findViewById(R.id.tv_richang_zhichu1);
            tv_waizhuan_zhichu1 = itemView.findViewById(R.id.tv_waizhuan_zhichu1);
            tv_shouru_heji1 = itemView.findViewById(R.id.tv_shouru_heji1);
            tv_huokuan1 = itemView.findViewById(R.id.tv_huokuan1);
            tv_chajia1 = itemView.findViewById(R.id.tv_chajia1);
            tv_zhichu_heji1 = itemView.findViewById(R.id.tv_zhichu_heji1);
            tv_yingjiao1 = itemView.findViewById(R.id.tv_yingjiao1);

            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_hexiao = itemView.findViewById(R.id.iv_hexiao);


        }
    }
}
