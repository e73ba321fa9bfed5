/*
 * Shows one row per settlement record in a RecyclerView, with a name, a time span, a series of
 * amounts and a select icon. The host hands the adapter a list and a selected index through the
 * constructor or addData, and onBindViewHolder reads both by adapter position. Each holder's views
 * get click listeners that report the row position and an integer code to one shared OnItem
 * callback, set through setOnItem. Codes 1 to 16 come from the order of the views passed to jump,
 * 18 and 19 from two fixed views, and 99 from the icon.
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
import com.example.udaowuliu.bean.YingYeJieSuanBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YingYeJieSuanFrgAdapter extends RecyclerView.Adapter<YingYeJieSuanFrgAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position. The constructor and addData store the caller's
     * list itself, so later edits to that list appear only after a notify call.
     */
    List<YingYeJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    /**
     * A value of -1 marks no row, because adapter positions start at 0. It changes only through
     * addData.
     */
    int selectedPosition = -1;

    public YingYeJieSuanFrgAdapter(Context context, List<YingYeJieSuanBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;


    }

    /**
     * Replaces both the rows and the selected index, then rebinds every visible row through
     * notifyDataSetChanged. For example, addData(list, 2) shows the selected image on the third
     * row and the unselected image on all others.
     */
    public void addData(List<YingYeJieSuanBean.DataDTO.DataDT1> dataDT1List,int selectedPosition) {
        this.dataDT1List = dataDT1List;
        this.selectedPosition =selectedPosition;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params from the parent apply,
        // while RecyclerView itself adds the view later.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yingye_jiesuan_frg_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set an image because holders are recycled. Without the else, a reused row
        // could keep the selected image from an earlier row.
        if (selectedPosition == position){
            holder.iv_1.setImageResource(R.mipmap.select);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        holder.tv_name.setText(dataDT1List.get(position).getMec_name());
        // The stored times are multiplied by 1000 to turn seconds into the milliseconds passed to
        // UtilBox.getDataStr. The L suffix makes the product a long, so a value such as 1700000000
        // becomes 1700000000000 instead of wrapping as int math would. The two formatted times are
        // joined by 至.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getStarttime()*1000L, "yyyy-MM-dd HH:mm")+"至"+ UtilBox.getDataStr(dataDT1List.get(position).getEndtime()*1000L, "yyyy-MM-dd HH:mm"));
        // Concatenating with an empty string turns the value into text before UtilBox.removeZero2
        // formats it. If a getter returns a null reference, the text passed on is the word null.
        holder.tv_xianfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXfyf()));
        holder.tv_daofu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDfyf()));
        holder.tv_waizhuan_shouru.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getWzsr()));
        holder.tv_richang_shouru.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getRcsr()));
        holder.tv_huikoufei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHkf()));
        holder.tv_zhongzhuanfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getZzf()));
        holder.tv_tihuofei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getThf()));
        holder.tv_xianfu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXfcf()));
        holder.tv_daofu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDfcf()));
        holder.tv_fazhan_zhuangchefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getFzzcf()));
        holder.tv_daozhan_xiechefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDzxcf()));
        holder.tv_paisong_guchefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getPsgcf()));
        holder.tv_duanbofei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDbf()));
        holder.tv_xiechefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXcf()));
        holder.tv_richang_zhichu.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getRczc()));
        holder.tv_waizhuan_zhichu.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getWzzc()));
        holder.tv_shouru_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getSrhj()));
        holder.tv_huokuan.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHk()));
        holder.tv_chajia.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getCj()));
        holder.tv_zhichu_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getZchj()));
        holder.tv_yingjiao.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYj()));
        // The order of this list sets the click codes: the view at index i reports code i + 1, so
        // tv_xianfu_yunfei reports 1 and tv_waizhuan_zhichu reports 16.
        List<TextView> textViewList=new ArrayList<>();
        textViewList.add(holder.tv_xianfu_yunfei);
        textViewList.add(holder.tv_daofu_yunfei);
        textViewList.add(holder.tv_waizhuan_shouru);
        textViewList.add(holder.tv_richang_shouru);
        textViewList.add(holder.tv_huikoufei);
        textViewList.add(holder.tv_zhongzhuanfei);
        textViewList.add(holder.tv_tihuofei);
        textViewList.add(holder.tv_xianfu_chefei);
        textViewList.add(holder.tv_daofu_chefei);
        textViewList.add(holder.tv_fazhan_zhuangchefei);
        textViewList.add(holder.tv_daozhan_xiechefei);
        textViewList.add(holder.tv_paisong_guchefei);
        textViewList.add(holder.tv_duanbofei);
        textViewList.add(holder.tv_xiechefei);
        textViewList.add(holder.tv_richang_zhichu);
        textViewList.add(holder.tv_waizhuan_zhichu);
        // This second list is built in the same order as the first, so each view here reports the
        // same code as its partner in textViewList.
        List<TextView> textViewList1=new ArrayList<>();
        textViewList1.add(holder.tv_xianfu_yunfei1);
        textViewList1.add(holder.tv_daofu_yunfei1);
        textViewList1.add(holder.tv_waizhuan_shouru1);
        textViewList1.add(holder.tv_richang_shouru1);
        textViewList1.add(holder.tv_huikoufei1);
        textViewList1.add(holder.tv_zhongzhuanfei1);
        textViewList1.add(holder.tv_tihuofei1);
        textViewList1.add(holder.tv_xianfu_chefei1);
        textViewList1.add(holder.tv_daofu_chefei1);
        textViewList1.add(holder.tv_fazhan_zhuangchefei1);
        textViewList1.add(holder.tv_daozhan_xiechefei1);
        textViewList1.add(holder.tv_paisong_guchefei1);
        textViewList1.add(holder.tv_duanbofei1);
        textViewList1.add(holder.tv_xiechefei1);
        textViewList1.add(holder.tv_richang_zhichu1);
        textViewList1.add(holder.tv_waizhuan_zhichu1);
        // The listeners capture this bind's position. Each rebind replaces them, so a recycled
        // holder reports the row it currently shows.
        jump(textViewList,position,textViewList1);
        // Code 99 reports a tap on the select icon. Only addData changes the selected image, so
        // the host must call it to show a new selection.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,99);
            }
        });
        // Code 18 is shared by tv_huokuan and tv_huokuan1, so the callback cannot tell which of
        // the two was tapped.
        holder.tv_huokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,18);
            }
        });
        holder.tv_huokuan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,18);
            }
        });
        // Code 19 is shared by tv_chajia and tv_chajia1 in the same way.
        holder.tv_chajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,19);
            }
        });
        holder.tv_chajia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,19);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the current list, so it is always in step with the
        // data that onBindViewHolder indexes.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Receives every click from every row. It must be set through setOnItem before any tap,
     * because the listeners call it without checking.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Gives each view in both lists a listener reporting position and its index plus one. finalI
     * copies the loop variable because the anonymous class can only capture an effectively final
     * local. The two lists are walked separately, so they may differ in length without an index
     * error.
     */
    private void jump(List<TextView> textViewList, int position, List<TextView> textViewList1) {
        for (int i = 0; i < textViewList.size(); i++) {
            int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, finalI+1);
                }
            });
        }
        for (int i = 0; i < textViewList1.size(); i++) {
            int finalI = i;
            textViewList1.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, finalI+1);
                }
            });
        }
    }
    /**
     * Looks up each view once when a row is inflated, so that binding only sets text, images and
     * listeners. Every id must exist in yingye_jiesuan_frg_adapter, or the matching field is null
     * and binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_name,tv_shijian,tv_xianfu_yunfei,tv_daofu_yunfei,tv_waizhuan_shouru,tv_richang_shouru,
        tv_huikoufei,tv_zhongzhuanfei,tv_tihuofei,tv_xianfu_chefei,tv_daofu_chefei,tv_fazhan_zhuangchefei,
        tv_daozhan_xiechefei,tv_paisong_guchefei,tv_duanbofei,tv_xiechefei,tv_richang_zhichu,
        tv_waizhuan_zhichu,tv_shouru_heji,tv_huokuan,tv_chajia,tv_zhichu_heji,tv_yingjiao
                ,tv_xianfu_yunfei1,tv_daofu_yunfei1,tv_waizhuan_shouru1,tv_richang_shouru1,
                tv_huikoufei1,tv_zhongzhuanfei1,tv_tihuofei1,tv_xianfu_chefei1,tv_daofu_chefei1,tv_fazhan_zhuangchefei1,
                tv_daozhan_xiechefei1,tv_paisong_guchefei1,tv_duanbofei1,tv_xiechefei1,tv_richang_zhichu1,
                  tv_waizhuan_zhichu1,tv_shouru_heji1,tv_huokuan1,tv_chajia1,tv_zhichu_heji1,tv_yingjiao1;
        ImageView iv_1;
        /**
         * The fields ending in 1 are a second set of views from the same layout. In
         * onBindViewHolder they get click listeners but no text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
            tv_xianfu_yunfei=itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_daofu_yunfei=itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_waizhuan_shouru=itemView.findViewById(R.id.tv_waizhuan_shouru);
            tv_richang_shouru=itemView.findViewById(R.id.tv_richang_shouru);
            tv_huikoufei=itemView.findViewById(R.id.tv_huikoufei);
            tv_zhongzhuanfei=itemView.findViewById(R.id.tv_zhongzhuanfei);
            tv_tihuofei=itemView.findViewById(R.id.tv_tihuofei);
            tv_xianfu_chefei=itemView.findViewById(R.id.tv_xianfu_chefei);
            tv_daofu_chefei=itemView.findViewById(R.id.tv_daofu_chefei);
            tv_fazhan_zhuangchefei=itemView.findViewById(R.id.tv_fazhan_zhuangchefei);
            tv_daozhan_xiechefei=itemView.findViewById(R.id.tv_daozhan_xiechefei);
            tv_paisong_guchefei=itemView.findViewById(R.id.tv_paisong_guchefei);
            tv_duanbofei=itemView.findViewById(R.id.tv_duanbofei);
            tv_xiechefei=itemView.findViewById(R.id.tv_xiechefei);
            tv_richang_zhichu=itemView.findViewById(R.id.tv_richang_zhichu);
            tv_waizhuan_zhichu=itemView.findViewById(R.id.tv_waizhuan_zhichu);
            tv_shouru_heji=itemView.findViewById(R.id.tv_shouru_heji);
            tv_huokuan=itemView.findViewById(R.id.tv_huokuan);
            tv_chajia=itemView.findViewById(R.id.tv_chajia);
            tv_zhichu_heji=itemView.findViewById(R.id.tv_zhichu_heji);
            tv_yingjiao=itemView.findViewById(R.id.tv_yingjiao);
            tv_xianfu_yunfei1=itemView.findViewById(R.id.tv_xianfu_yunfei1);
            tv_daofu_yunfei1=itemView.findViewById(R.id.tv_daofu_yunfei1);
            tv_waizhuan_shouru1=itemView.findViewById(R.id.tv_waizhuan_shouru1);
            tv_richang_shouru1=itemView.findViewById(R.id.tv_richang_shouru1);
            tv_huikoufei1=itemView.findViewById(R.id.tv_huikoufei1);
            tv_zhongzhuanfei1=itemView.findViewById(R.id.tv_zhongzhuanfei1);
            tv_tihuofei1=itemView.findViewById(R.id.tv_tihuofei1);
            tv_xianfu_chefei1=itemView.findViewById(R.id.tv_xianfu_chefei1);
            tv_daofu_chefei1=itemView.findViewById(R.id.tv_daofu_chefei1);
            tv_fazhan_zhuangchefei1=itemView.findViewById(R.id.tv_fazhan_zhuangchefei1);
            tv_daozhan_xiechefei1=itemView.findViewById(R.id.tv_daozhan_xiechefei1);
            tv_paisong_guchefei1=itemView.findViewById(R.id.tv_paisong_guchefei1);
            tv_duanbofei1=itemView.findViewById(R.id.tv_duanbofei1);
            tv_xiechefei1=itemView.findViewById(R.id.tv_xiechefei1);
            tv_richang_zhichu1=itemView.findViewById(R.id.tv_richang_zhichu1);
            tv_waizhuan_zhichu1=itemView.findViewById(R.id.tv_waizhuan_zhichu1);
            tv_shouru_heji1=itemView.findViewById(R.id.tv_shouru_heji1);
            tv_huokuan1=itemView.findViewById(R.id.tv_huokuan1);
            tv_chajia1=itemView.findViewById(R.id.tv_chajia1);
            tv_zhichu_heji1=itemView.findViewById(R.id.tv_zhichu_heji1);
            tv_yingjiao1=itemView.findViewById(R.id.tv_yingjiao1);
            iv_1=itemView.findViewById(R.id.iv_1);
        }
    }
}
