/*
 * Shows settlement records in a RecyclerView, one card per record with a name, a time span and
 * many amounts. addData swaps in a new list and selected index and redraws every row;
 * onBindViewHolder sets the row's check image, fills each amount through UtilBox.removeZero2 and
 * attaches click listeners. Each tap goes to the OnItem set by setOnItem as a row position and a
 * code: 99 for the check image, or 1 to 27 for an amount view, taken from its place in the lists
 * built while binding. Only addData changes selectedPosition, so the caller must pass the new
 * index there to move the check mark.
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
import com.example.udaowuliu.bean.JiGouDuiZhangBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses one view type and one layout for every row; the two sets of amount views are declared in
 * the holder and found once per holder.
 */
public class DuiZhangJieSuanFrgAdapter extends RecyclerView.Adapter<DuiZhangJieSuanFrgAdapter.ViewHolder>{
    Context context;
    /**
     * Starts as null and is only assigned in setOnItem; every click listener calls it directly, so
     * it must be set before the user can tap a row.
     */
    OnItem onItem;
    /**
     * Holds whatever list reference the constructor or addData received; getItemCount reads its
     * size, so it must not be null.
     */
    List<JiGouDuiZhangBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Row index that shows the selected image; -1 matches no position, so no row is marked until
     * addData passes a real index.
     */
    int selectedPosition = -1;

    /**
     * Keeps the given list as it is, without copying it, so later changes to that list show up on
     * the next bind or refresh.
     */
    public DuiZhangJieSuanFrgAdapter(Context context, List<JiGouDuiZhangBean.DataDTO.DataDT1> dataDT1List) {
        this.context=context;
        this.dataDT1List=dataDT1List;
    }
    /**
     * Replaces both the list and the selection, then calls notifyDataSetChanged so every visible
     * row binds again and picks up the new check state.
     */
    public void addData(List<JiGouDuiZhangBean.DataDTO.DataDT1> dataDT1List ,int selectedPosition){
        this.dataDT1List=dataDT1List;
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }
    /**
     * Caches all views of one card so binding sets text and listeners without searching the layout
     * each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_shijian;
        TextView tv_xianfu_yunfei ;//线付运费
        TextView tv_daofu_yunfei ;//到付运费
        TextView tv_yuejie_yunfei ;//月结运费
        TextView tv_huidanfu_yunfei ;//回单付运费
        TextView tv_kuanzhongkou_yunfei ;//款中扣运费
        TextView tv_tihuohou_xianfuyunfei ;//提货后线付运费
        TextView tv_waizhuan_shouru ;//外转收入
        TextView tv_richang_shouru ;//日常收入
        TextView tv_huikoufei ;//回扣费
        TextView tv_zhongzhuanfei ;//中转费
        TextView tv_tihuofei ;//提货费
        TextView tv_xianfu_chefei ;//线付车费
        TextView tv_daofu_chefei ;//到付车费
        TextView tv_fazhan_zhuangchefei ;//发站装车费
        TextView tv_daozhan_xiechefei ;//到站卸车费
        TextView tv_paisong_guchefei ;//派送雇车费
        TextView tv_duanbofei ;//短驳费
        TextView tv_xiechefei ;//卸车费

        TextView tv_richang_zhichu ;//日常支出
        TextView tv_waizhuan_zhichu ;//外转支出
        TextView tv_shouru_heji ;//收入合计
        TextView tv_huokuan ;//货款
        TextView tv_zhichu_heji ;//支出合计
        TextView tv_yingjiao ;//应缴

        TextView tv_huoyuan_shifa_qianshou_yunfei ;//货源实发欠收运费
        TextView tv_huoyuan_jiedan_qianshou_yunfei ;//货源接单欠收运费
        TextView tv_huoyuan_fenbofei ;//货源分拨费
        TextView tv_huoyuan_chefei ;//货源车费
        TextView tv_huoyuan_daofu_yunfei ;//货源到付运费
        TextView tv_huoyuan_xianfu_yunfei ;//货源线付运费
        TextView tv_huifu_chefei ;//回付车费
        ImageView iv_1;
        TextView tv_xianfu_yunfei1 ;//线付运费
        TextView tv_daofu_yunfei1 ;//到付运费
        TextView tv_yuejie_yunfei1 ;//月结运费
        TextView tv_huidanfu_yunfei1 ;//回单付运费
        TextView tv_kuanzhongkou_yunfei1 ;//款中扣运费
        TextView tv_tihuohou_xianfuyunfei1 ;//提货后线付运费
        TextView tv_waizhuan_shouru1 ;//外转收入
        TextView tv_richang_shouru1 ;//日常收入
        TextView tv_huikoufei1 ;//回扣费
        TextView tv_zhongzhuanfei1 ;//中转费
        TextView tv_tihuofei1 ;//提货费
        TextView tv_xianfu_chefei1 ;//线付车费
        TextView tv_daofu_chefei1 ;//到付车费
        TextView tv_fazhan_zhuangchefei1 ;//发站装车费
        TextView tv_daozhan_xiechefei1 ;//到站卸车费
        TextView tv_paisong_guchefei1 ;//派送雇车费
        TextView tv_duanbofei1 ;//短驳费
        TextView tv_xiechefei1 ;//卸车费

        TextView tv_richang_zhichu1 ;//日常支出
        TextView tv_waizhuan_zhichu1 ;//外转支出
        TextView tv_shouru_heji1 ;//收入合计
        TextView tv_huokuan1 ;//货款
        TextView tv_zhichu_heji1 ;//支出合计
        TextView tv_yingjiao1 ;//应缴

        TextView tv_huoyuan_shifa_qianshou_yunfei1 ;//货源实发欠收运费
        TextView tv_huoyuan_jiedan_qianshou_yunfei1 ;//货源接单欠收运费
        TextView tv_huoyuan_fenbofei1 ;//货源分拨费
        TextView tv_huoyuan_chefei1 ;//货源车费
        TextView tv_huoyuan_daofu_yunfei1 ;//货源到付运费
        TextView tv_huoyuan_xianfu_yunfei1 ;//货源线付运费
        TextView tv_huifu_chefei1 ;//回付车费
        /**
         * Looks up each view by id once when the holder is created; every id listed here must
         * exist in the inflated layout, or the field stays null and binding fails on it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_shijian=(TextView)itemView.findViewById(R.id.tv_shijian);
            tv_xianfu_yunfei=(TextView)itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_daofu_yunfei=(TextView)itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_yuejie_yunfei=(TextView)itemView.findViewById(R.id.tv_yuejie_yunfei);
            tv_huidanfu_yunfei=(TextView)itemView.findViewById(R.id.tv_huidanfu_yunfei);
            tv_kuanzhongkou_yunfei=(TextView)itemView.findViewById(R.id.tv_kuanzhongkou_yunfei);
            tv_tihuohou_xianfuyunfei=(TextView)itemView.findViewById(R.id.tv_tihuohou_xianfuyunfei);
            tv_waizhuan_shouru=(TextView)itemView.findViewById(R.id.tv_waizhuan_shouru);
            tv_richang_shouru=(TextView)itemView.findViewById(R.id.tv_richang_shouru);
            tv_huikoufei=(TextView)itemView.findViewById(R.id.tv_huikoufei);
            tv_zhongzhuanfei=(TextView)itemView.findViewById(R.id.tv_zhongzhuanfei);
            tv_tihuofei=(TextView)itemView.findViewById(R.id.tv_tihuofei);
            tv_xianfu_chefei=(TextView)itemView.findViewById(R.id.tv_xianfu_chefei);
            tv_daofu_chefei=(TextView)itemView.findViewById(R.id.tv_daofu_chefei);
            tv_fazhan_zhuangchefei=(TextView)itemView.findViewById(R.id.tv_fazhan_zhuangchefei);
            tv_daozhan_xiechefei=(TextView)itemView.findViewById(R.id.tv_daozhan_xiechefei);
            tv_paisong_guchefei=(TextView)itemView.findViewById(R.id.tv_paisong_guchefei);
            tv_duanbofei=(TextView)itemView.findViewById(R.id.tv_duanbofei);
            tv_xiechefei=(TextView)itemView.findViewById(R.id.tv_xiechefei);

            tv_richang_zhichu=(TextView)itemView.findViewById(R.id.tv_richang_zhichu);
            tv_waizhuan_zhichu=(TextView)itemView.findViewById(R.id.tv_waizhuan_zhichu);
            tv_shouru_heji=(TextView)itemView.findViewById(R.id.tv_shouru_heji);
            tv_huokuan=(TextView)itemView.findViewById(R.id.tv_huokuan);
            tv_zhichu_heji=(TextView)itemView.findViewById(R.id.tv_zhichu_heji);
            tv_yingjiao=(TextView)itemView.findViewById(R.id.tv_yingjiao);

            tv_huoyuan_shifa_qianshou_yunfei=(TextView)itemView.findViewById(R.id.tv_huoyuan_shifa_qianshou_yunfei);
            tv_huoyuan_jiedan_qianshou_yunfei=(TextView)itemView.findViewById(R.id.tv_huoyuan_jiedan_qianshou_yunfei);
            tv_huoyuan_fenbofei=(TextView)itemView.findViewById(R.id.tv_huoyuan_fenbofei);
            tv_huoyuan_chefei=(TextView)itemView.findViewById(R.id.tv_huoyuan_chefei);
            tv_huoyuan_daofu_yunfei=(TextView)itemView.findViewById(R.id.tv_huoyuan_daofu_yunfei);
            tv_huoyuan_xianfu_yunfei=(TextView)itemView.findViewById(R.id.tv_huoyuan_xianfu_yunfei);
            tv_huifu_chefei=(TextView)itemView.findViewById(R.id.tv_huifu_chefei);

            // The views with the 1 suffix get no text here; they only take click listeners in
            // jump, with the same codes as their counterparts.
            tv_xianfu_yunfei1=(TextView)itemView.findViewById(R.id.tv_xianfu_yunfei1);
            tv_daofu_yunfei1=(TextView)itemView.findViewById(R.id.tv_daofu_yunfei1);
            tv_yuejie_yunfei1=(TextView)itemView.findViewById(R.id.tv_yuejie_yunfei1);
            tv_huidanfu_yunfei1=(TextView)itemView.findViewById(R.id.tv_huidanfu_yunfei1);
            tv_kuanzhongkou_yunfei1=(TextView)itemView.findViewById(R.id.tv_kuanzhongkou_yunfei1);
            tv_tihuohou_xianfuyunfei1=(TextView)itemView.findViewById(R.id.tv_tihuohou_xianfuyunfei1);
            tv_waizhuan_shouru1=(TextView)itemView.findViewById(R.id.tv_waizhuan_shouru1);
            tv_richang_shouru1=(TextView)itemView.findViewById(R.id.tv_richang_shouru1);
            tv_huikoufei1=(TextView)itemView.findViewById(R.id.tv_huikoufei1);
            tv_zhongzhuanfei1=(TextView)itemView.findViewById(R.id.tv_zhongzhuanfei1);
            tv_tihuofei1=(TextView)itemView.findViewById(R.id.tv_tihuofei1);
            tv_xianfu_chefei1=(TextView)itemView.findViewById(R.id.tv_xianfu_chefei1);
            tv_daofu_chefei1=(TextView)itemView.findViewById(R.id.tv_daofu_chefei1);
            tv_fazhan_zhuangchefei1=(TextView)itemView.findViewById(R.id.tv_fazhan_zhuangchefei1);
            tv_daozhan_xiechefei1=(TextView)itemView.findViewById(R.id.tv_daozhan_xiechefei1);
            tv_paisong_guchefei1=(TextView)itemView.findViewById(R.id.tv_paisong_guchefei1);
            tv_duanbofei1=(TextView)itemView.findViewById(R.id.tv_duanbofei1);
            tv_xiechefei1=(TextView)itemView.findViewById(R.id.tv_xiechefei1);

            tv_richang_zhichu1=(TextView)itemView.findViewById(R.id.tv_richang_zhichu1);
            tv_waizhuan_zhichu1=(TextView)itemView.findViewById(R.id.tv_waizhuan_zhichu1);
            tv_shouru_heji1=(TextView)itemView.findViewById(R.id.tv_shouru_heji1);
            tv_huokuan1=(TextView)itemView.findViewById(R.id.tv_huokuan1);
            tv_zhichu_heji1=(TextView)itemView.findViewById(R.id.tv_zhichu_heji1);
            tv_yingjiao1=(TextView)itemView.findViewById(R.id.tv_yingjiao1);

            tv_huoyuan_shifa_qianshou_yunfei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_shifa_qianshou_yunfei1);
            tv_huoyuan_jiedan_qianshou_yunfei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_jiedan_qianshou_yunfei1);
            tv_huoyuan_fenbofei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_fenbofei1);
            tv_huoyuan_chefei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_chefei1);
            tv_huoyuan_daofu_yunfei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_daofu_yunfei1);
            tv_huoyuan_xianfu_yunfei1=(TextView)itemView.findViewById(R.id.tv_huoyuan_xianfu_yunfei1);
            tv_huifu_chefei1=(TextView)itemView.findViewById(R.id.tv_huifu_chefei1);
            iv_1=(ImageView) itemView.findViewById(R.id.iv_1);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent so the layout gets its layout params, and false because RecyclerView
        // attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.duizhang_jiesuan_frg_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set an image because holders are recycled; skipping the else branch would
        // let a reused holder keep a stale selected mark.
        if(selectedPosition == position){
            holder.iv_1.setImageResource(R.mipmap.select);
        }else{
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        holder.tv_name.setText(dataDT1List.get(position).getMec_name());
        // Start and end times are multiplied by 1000L, treating them as seconds and turning them
        // into milliseconds before formatting; the L makes the product a long. Two formatted times
        // are joined with 至 into one range string.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getStarttime()*1000L,"yyyy-MM-dd HH:mm")+"至"+UtilBox.getDataStr(dataDT1List.get(position).getEndtime()*1000L,"yyyy-MM-dd HH:mm"));

        // Prefixing an empty string turns the getter's value into text before removeZero2 tidies
        // its display; the same pattern repeats for each amount below.
        holder.tv_xianfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXfyf())); ;//线付运费
        holder.tv_daofu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDfyf())); ;//到付运费
        holder.tv_yuejie_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYjyf())); ;//月结运费
        holder.tv_huidanfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHdyf())); ;//回单付运费
        // Here the getter's result goes to removeZero2 directly and only the returned text gets
        // the empty-string prefix, so removeZero2 must accept whatever type getKkyf returns.
        holder.tv_kuanzhongkou_yunfei.setText(""+UtilBox.removeZero2(dataDT1List.get(position).getKkyf())); ;//款中扣运费
        holder.tv_tihuohou_xianfuyunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getThxfyf())); ;//提货后线付运费
        holder.tv_waizhuan_shouru.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getWzsr())); ;//外转收入
        holder.tv_richang_shouru.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getRcsr())); ;//日常收入
        holder.tv_huikoufei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHkf())); ;//回扣费
        holder.tv_zhongzhuanfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getZzf())); ;//中转费
        holder.tv_tihuofei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getThf()));  ;//提货费
        holder.tv_xianfu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXfcf()));  ;//线付车费
        holder.tv_daofu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDfcf()));  ;//到付车费
        holder.tv_fazhan_zhuangchefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getFzzcf()));  ;//发站装车费
        holder.tv_daozhan_xiechefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDzxcf()));  ;//到站卸车费
        holder.tv_paisong_guchefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getPsgcf()));  ;//派送雇车费
        holder.tv_duanbofei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDbf()));  ;//短驳费
        holder.tv_xiechefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXcf()));  ;//卸车费


        holder.tv_richang_zhichu.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getRczc()));  ;//日常支出
        holder.tv_waizhuan_zhichu.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getWzzc()));  ;//外转支出
        // The income total, goods payment, expense total and amount due are shown as text only;
        // they are not added to the click lists, so tapping them sends nothing.
        holder.tv_shouru_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getSrhj()));  ;//收入合计
        holder.tv_huokuan.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHk()));  ;//货款
        holder.tv_zhichu_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getZchj()));  ;//支出合计
        holder.tv_yingjiao.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYj()));  ;//应缴


        holder.tv_huoyuan_shifa_qianshou_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHysfyf()));  ;//货源实发欠收运费
        holder.tv_huoyuan_jiedan_qianshou_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHyjdyf()));  ;//货源接单欠收运费
        holder.tv_huoyuan_fenbofei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHyfbf()));  ;//货源分拨费
        holder.tv_huoyuan_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHycf()));  ;//货源车费
        holder.tv_huoyuan_daofu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHydfyf()));  ;//货源到付运费
        holder.tv_huoyuan_xianfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHyxfyf()));  ;//货源线付运费
        holder.tv_huifu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHfcf()));  ;//回付车费
        // The order of this list sets the click codes: the view at index i reports i + 1. For
        // example, tv_xianfu_yunfei reports 1 and tv_waizhuan_zhichu reports 20.
        List<TextView> textViewList=new ArrayList<>();
        textViewList.add(holder.tv_xianfu_yunfei);
        textViewList.add(holder.tv_daofu_yunfei);
        textViewList.add(holder.tv_yuejie_yunfei);
        textViewList.add(holder.tv_huidanfu_yunfei);
        textViewList.add(holder.tv_kuanzhongkou_yunfei);
        textViewList.add(holder.tv_tihuohou_xianfuyunfei);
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

        // These seven are added in a different order than they are bound above:
        // tv_huoyuan_xianfu_yunfei is index 20 and reports 21, and tv_huifu_chefei reports 27.
        // Reordering these lines changes the codes the handler receives.
        textViewList.add(holder.tv_huoyuan_xianfu_yunfei);
        textViewList.add(holder.tv_huoyuan_fenbofei);
        textViewList.add(holder.tv_huoyuan_chefei);
        textViewList.add(holder.tv_huoyuan_daofu_yunfei);
        textViewList.add(holder.tv_huoyuan_shifa_qianshou_yunfei);
        textViewList.add(holder.tv_huoyuan_jiedan_qianshou_yunfei);
        textViewList.add(holder.tv_huifu_chefei);

        // Built in the same order as textViewList, so each suffixed view reports the same code as
        // its counterpart; tapping tv_daofu_yunfei or tv_daofu_yunfei1 both report 2.
        List<TextView> textViewList1=new ArrayList<>();
        textViewList1.add(holder.tv_xianfu_yunfei1);
        textViewList1.add(holder.tv_daofu_yunfei1);
        textViewList1.add(holder.tv_yuejie_yunfei1);
        textViewList1.add(holder.tv_huidanfu_yunfei1);
        textViewList1.add(holder.tv_kuanzhongkou_yunfei1);
        textViewList1.add(holder.tv_tihuohou_xianfuyunfei1);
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

        textViewList1.add(holder.tv_huoyuan_xianfu_yunfei1);
        textViewList1.add(holder.tv_huoyuan_fenbofei1);
        textViewList1.add(holder.tv_huoyuan_chefei1);
        textViewList1.add(holder.tv_huoyuan_daofu_yunfei1);
        textViewList1.add(holder.tv_huoyuan_shifa_qianshou_yunfei1);
        textViewList1.add(holder.tv_huoyuan_jiedan_qianshou_yunfei1);
        textViewList1.add(holder.tv_huifu_chefei1);

        // Sets new listeners on every bind, replacing the ones a recycled holder carried, so each
        // tap reports the position being bound now.
        jump(textViewList,position,textViewList1);

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 99 is outside the 1 to 27 range used by the amount views, so the handler
                // can tell a selection tap from an amount tap on the same row.
                onItem.onitemclick(position,99);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list; after addData the count comes from the newly passed
        // list.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to RecyclerView's default, which returns 0 for every position, matching the
        // single layout inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }


    public void setOnItem(OnItem onItem) {
        // Replaces any earlier listener; all listeners created in later binds, and those already
        // attached, read this field when tapped.
        this.onItem = onItem;
    }

    /**
     * 记录文本控件被点击的条目位置及文本控件的编号
     */
    private void jump(List<TextView> textViewList,final int position,List<TextView> textViewList1){
        // Index i in textViewList maps to code i + 1, so codes start at 1 and run to the list
        // size, which is 27 for the lists built in onBindViewHolder.
        for (int i=0;i<textViewList.size();i++){
            // A per-iteration copy is needed because the anonymous listener can only capture an
            // effectively final variable, and the loop counter changes.
            int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time together with the view's code;
                    // for a tap on tv_huoyuan_fenbofei in row 3, index 21 gives onitemclick(3,
                    // 22).
                    onItem.onitemclick(position, finalI +1);
                }
            });
        }
        // Repeats the same numbering for the second list, so a handler cannot tell which of the
        // two lists a tap came from by the code alone.
        for (int i=0;i<textViewList1.size();i++){
            int finalI = i;
            textViewList1.get(i).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Same position and code pattern as the first loop; tv_huifu_chefei1 at index
                    // 26 reports code 27.
                    onItem.onitemclick(position, finalI +1);
                }
            });
        }
    }
}
