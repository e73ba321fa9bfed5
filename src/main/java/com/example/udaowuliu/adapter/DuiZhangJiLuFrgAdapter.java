/*
 * A RecyclerView adapter that turns a list of DuiZhangJieSuanJiLuBean.DataDTO.DataDT1 records into
 * rows inflated from R.layout.duizhang_jiesuan_jilu_frg_adapter, one row per record.
 * onBindViewHolder fills each row with a selection image, a status image, a name, a start–end time
 * span and many amount fields passed through UtilBox.removeZero2. It also installs click listeners
 * that forward (row position, code) to the OnItem callback: code 99 for the selection image and
 * codes 1 to 27 for the amount views. Two pieces of state drive the rows: the record list and the
 * selected index p, and addData replaces both together. setOnItem must be called before any row is
 * clicked, because every listener calls onItem directly.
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
import com.example.udaowuliu.bean.DuiZhangJieSuanJiLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter itself holds no per-row state beyond the record list and the selected index, so
 * every bind redraws a row from those two alone.
 */
public class DuiZhangJiLuFrgAdapter extends  RecyclerView.Adapter<DuiZhangJiLuFrgAdapter.ViewHolder>
{

    /**
     * Used only to obtain the LayoutInflater when rows are created.
     */
    Context context;
    /**
     * The adapter keeps the caller's own list object, since both the constructor and addData
     * assign the reference. Edits the caller makes to that list reach the screen only after a
     * notify call, such as the one in addData.
     */
    List<DuiZhangJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    /**
     * Index of the selected row. -1 matches no adapter position, so until addData sets a real
     * index every row shows the select_no image.
     */
    int p=-1;
    /**
     * Swaps in a new list and selection together, then calls notifyDataSetChanged so every visible
     * row is rebound and its marker redrawn. For example, addData(list, 2) makes row 2 show
     * R.mipmap.select and all other rows show select_no.
     */
    public  void addData( List<DuiZhangJieSuanJiLuBean.DataDTO.DataDT1> dataDT1s,int p){
        dataDT1List=dataDT1s;
        this.p=p;
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, the constructor does not notify and leaves p at -1, so no row starts
     * selected.
     */
    public DuiZhangJiLuFrgAdapter(Context context,List<DuiZhangJieSuanJiLuBean.DataDTO.DataDT1>dataDT1s){

        this.context=context;
        dataDT1List=dataDT1s;
    }
    @NonNull
    @Override
    public DuiZhangJiLuFrgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // Attaching it here as well would fail.
        return new DuiZhangJiLuFrgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.duizhang_jiesuan_jilu_frg_adapter,parent,false));
    }

    /**
     * Defers to the base class, which returns 0 for every position, so all rows share one view
     * type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Defers to the base class, which returns RecyclerView.NO_ID, so rows carry no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull DuiZhangJiLuFrgAdapter.ViewHolder holder, final int position) {

        // Both branches set an image. Without the else, a recycled holder that was once the
        // selected row would keep the select image.
        if(p==position){
            holder.iv_1.setImageResource(R.mipmap.select);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }

        // A status of exactly "1" shows weihexiao. Any other string shows yihexiao.
        if(dataDT1List.get(position).getStatus().equals("1")){
            holder.iv_hexiao.setImageResource(R.mipmap.weihexiao);
        }else {
            holder.iv_hexiao.setImageResource(R.mipmap.yihexiao);
        }

        holder.tv_name.setText(dataDT1List.get(position).getMec_name());
        // The start and end times are multiplied by 1000L to turn seconds into milliseconds for
        // UtilBox.getDataStr. The long literal keeps the product in long arithmetic, so a value
        // such as 1,700,000,000 seconds gives 1,700,000,000,000 ms rather than overflowing the int
        // limit of 2,147,483,647.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getStarttime()*1000L,"yyyy-MM-dd HH:mm")+"至"+UtilBox.getDataStr(dataDT1List.get(position).getEndtime()*1000L,"yyyy-MM-dd HH:mm"));
        // Prefixing "" turns each amount into a String before it is handed to UtilBox.removeZero2.
        // The same pattern repeats for the amount lines that follow.
        holder.tv_xianfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getXfyf()));
        holder.tv_daofu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getDfyf()));
        holder.tv_yuejie_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYjyf()));
        holder.tv_huidanfu_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHdyf()));
        // Unlike its neighbours, this line passes getKkyf() to removeZero2 unchanged and prepends
        // "" to the result instead.
        holder.tv_kuanzhongkou_yunfei.setText(""+UtilBox.removeZero2(dataDT1List.get(position).getKkyf()));
        holder.tv_tihuohou_xianfuyunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getThxfyf()));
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

        // These totals are set only as text. They are not added to either listener list below, so
        // tapping them reports nothing.
        holder.tv_shouru_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getSrhj()));
        holder.tv_huokuan.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHk()));
        holder.tv_zhichu_heji.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getZchj()));
        holder.tv_yingjiao.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYj()));
        holder.tv_qianjiao.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getQj()));
        // An hxtime of 0 clears the text instead of formatting a timestamp. The clear matters
        // because a recycled row could otherwise still show the time from a previous record.
        if(dataDT1List.get(position).getHxtime()==0){
            holder.tv_hexiao_shijian.setText("");
        }else {
            holder.tv_hexiao_shijian.setText(UtilBox.getDataStr(dataDT1List.get(position).getHxtime()*1000L,"yyyy-MM-dd HH:mm"));

        }
        // String concatenation turns a null username into the text "null" rather than throwing.
        holder.tv_caozuoren.setText(""+dataDT1List.get(position).getUsername());
        holder.tv_huifu_chefei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHfcf()));

        // A view's index in this list sets its click code, which is index + 1. tv_xianfu_yunfei
        // reports 1, tv_daofu_yunfei reports 2, and so on up to tv_huifu_chefei, which reports 27.
        // The six tv_huoyuan_* views get listeners here even though this bind sets no text on
        // them.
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
        textViewList.add(holder.tv_huoyuan_xianfu_yunfei);
        textViewList.add(holder.tv_huoyuan_fenbofei);
        textViewList.add(holder.tv_huoyuan_chefei);
        textViewList.add(holder.tv_huoyuan_daofu_yunfei);
        textViewList.add(holder.tv_huoyuan_shifa_qianshou_yunfei);
        textViewList.add(holder.tv_huoyuan_jiedan_qianshou_yunfei);
        textViewList.add(holder.tv_huifu_chefei);
        // This list holds the 27 views ending in 1, in the same order as the first list. Each one
        // therefore reports the same code as its partner; for example, tv_daofu_yunfei1 and
        // tv_daofu_yunfei both report 2.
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
        // Listeners are attached on every bind because setOnClickListener replaces the old one. A
        // recycled view therefore always reports the position it currently shows, not the one it
        // was created for.
        jump(textViewList,position,textViewList1);
        // The selection image reports code 99, which lies outside the 1–27 range used by the
        // amount views, so the callback can tell a selection tap from a field tap. The adapter
        // does not change p itself; the selection moves only when the caller passes a new index
        // through addData.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,99);
            }
        });
    }

    /**
     * The row count follows the held list, so an empty list shows no rows and onBindViewHolder is
     * never called.
     */
    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Looks up every view once, when the row is created, so that binding a recycled row does not
     * repeat the findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_name,tv_shijian;
        TextView tv_xianfu_yunfei;
        TextView tv_daofu_yunfei;
        TextView tv_yuejie_yunfei;
        TextView tv_huidanfu_yunfei;
        TextView tv_kuanzhongkou_yunfei;
        TextView tv_tihuohou_xianfuyunfei;
        TextView tv_waizhuan_shouru;
        TextView tv_richang_shouru;
        TextView tv_huikoufei;
        TextView tv_zhongzhuanfei;
        TextView tv_tihuofei;
        TextView tv_xianfu_chefei;
        TextView tv_daofu_chefei;
        TextView tv_fazhan_zhuangchefei;
        TextView tv_daozhan_xiechefei;
        TextView tv_paisong_guchefei;
        TextView tv_duanbofei;
        TextView tv_xiechefei;
        TextView tv_richang_zhichu;
        TextView tv_waizhuan_zhichu;
        TextView tv_shouru_heji;
        TextView tv_huokuan;
        TextView tv_zhichu_heji;
        TextView tv_yingjiao;
        TextView tv_huoyuan_shifa_qianshou_yunfei;
        TextView tv_huoyuan_jiedan_qianshou_yunfei;
        TextView tv_huoyuan_fenbofei;
        TextView tv_huoyuan_chefei;
        TextView tv_huoyuan_daofu_yunfei;
        TextView tv_huoyuan_xianfu_yunfei;
        TextView tv_huifu_chefei;
        TextView tv_shijiao;
        TextView tv_qianjiao;
        TextView tv_chuangjian_shijian;
        TextView tv_hexiao_shijian;
        TextView tv_caozuoren;
        TextView tv_xianfu_yunfei1;
        TextView tv_daofu_yunfei1;
        TextView tv_yuejie_yunfei1;
        TextView tv_huidanfu_yunfei1;
        TextView tv_kuanzhongkou_yunfei1;
        TextView tv_tihuohou_xianfuyunfei1;
        TextView tv_waizhuan_shouru1;
        TextView tv_richang_shouru1;
        TextView tv_huikoufei1;
        TextView tv_zhongzhuanfei1;
        TextView tv_tihuofei1;
        TextView tv_xianfu_chefei1;
        TextView tv_daofu_chefei1;
        TextView tv_fazhan_zhuangchefei1;
        TextView tv_daozhan_xiechefei1;
        TextView tv_paisong_guchefei1;
        TextView tv_duanbofei1;
        TextView tv_xiechefei1;
        TextView tv_richang_zhichu1;
        TextView tv_waizhuan_zhichu1;
        TextView tv_shouru_heji1;
        TextView tv_huokuan1;
        TextView tv_chajia1;
        TextView tv_zhichu_heji1;
        TextView tv_yingjiao1;
        TextView tv_huoyuan_shifa_qianshou_yunfei1;
        TextView tv_huoyuan_jiedan_qianshou_yunfei1;
        TextView tv_huoyuan_fenbofei1;
        TextView tv_huoyuan_chefei1;
        TextView tv_huoyuan_daofu_yunfei1;
        TextView tv_huoyuan_xianfu_yunfei1;
        TextView tv_huifu_chefei1;
        ImageView iv_1;
        ImageView iv_hexiao;
        /**
         * Each field is taken from the id of the same name in the inflated row. findViewById
         * returns null for an id the layout lacks, and onBindViewHolder would then throw when it
         * calls setText or setOnClickListener on that field. The layout must therefore contain
         * every id that the bind method uses.
         */
        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
            tv_xianfu_yunfei=itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_daofu_yunfei=itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_yuejie_yunfei=itemView.findViewById(R.id.tv_yuejie_yunfei);
            tv_huidanfu_yunfei=itemView.findViewById(R.id.tv_huidanfu_yunfei);
            tv_kuanzhongkou_yunfei=itemView.findViewById(R.id.tv_kuanzhongkou_yunfei);
            tv_tihuohou_xianfuyunfei=itemView.findViewById(R.id.tv_tihuohou_xianfuyunfei);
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
            tv_zhichu_heji=itemView.findViewById(R.id.tv_zhichu_heji);
            tv_yingjiao=itemView.findViewById(R.id.tv_yingjiao);
            tv_huoyuan_shifa_qianshou_yunfei=itemView.findViewById(R.id.tv_huoyuan_shifa_qianshou_yunfei);
            tv_huoyuan_jiedan_qianshou_yunfei=itemView.findViewById(R.id.tv_huoyuan_jiedan_qianshou_yunfei);
            tv_huoyuan_fenbofei=itemView.findViewById(R.id.tv_huoyuan_fenbofei);
            tv_huoyuan_chefei=itemView.findViewById(R.id.tv_huoyuan_chefei);
            tv_huoyuan_daofu_yunfei=itemView.findViewById(R.id.tv_huoyuan_daofu_yunfei);
            tv_huoyuan_xianfu_yunfei=itemView.findViewById(R.id.tv_huoyuan_xianfu_yunfei);
            tv_huifu_chefei=itemView.findViewById(R.id.tv_huifu_chefei);
            tv_shijiao=itemView.findViewById(R.id.tv_shijiao);
            tv_qianjiao=itemView.findViewById(R.id.tv_qianjiao);
            tv_chuangjian_shijian=itemView.findViewById(R.id.tv_chuangjian_shijian);
            tv_hexiao_shijian=itemView.findViewById(R.id.tv_hexiao_shijian);
            tv_caozuoren=itemView.findViewById(R.id.tv_caozuoren);
            tv_xianfu_yunfei1=itemView.findViewById(R.id.tv_xianfu_yunfei1);
            tv_daofu_yunfei1=itemView.findViewById(R.id.tv_daofu_yunfei1);
            tv_yuejie_yunfei1=itemView.findViewById(R.id.tv_yuejie_yunfei1);
            tv_huidanfu_yunfei1=itemView.findViewById(R.id.tv_huidanfu_yunfei1);
            tv_kuanzhongkou_yunfei1=itemView.findViewById(R.id.tv_kuanzhongkou_yunfei1);
            tv_tihuohou_xianfuyunfei1=itemView.findViewById(R.id.tv_tihuohou_xianfuyunfei1);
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
            tv_huoyuan_shifa_qianshou_yunfei1=itemView.findViewById(R.id.tv_huoyuan_shifa_qianshou_yunfei1);
            tv_huoyuan_jiedan_qianshou_yunfei1=itemView.findViewById(R.id.tv_huoyuan_jiedan_qianshou_yunfei1);
            tv_huoyuan_fenbofei1=itemView.findViewById(R.id.tv_huoyuan_fenbofei1);
            tv_huoyuan_chefei1=itemView.findViewById(R.id.tv_huoyuan_chefei1);
            tv_huoyuan_daofu_yunfei1=itemView.findViewById(R.id.tv_huoyuan_daofu_yunfei1);
            tv_huoyuan_xianfu_yunfei1=itemView.findViewById(R.id.tv_huoyuan_xianfu_yunfei1);
            tv_huifu_chefei1=itemView.findViewById(R.id.tv_huifu_chefei1);
            iv_1=itemView.findViewById(R.id.iv_1);
            iv_hexiao=itemView.findViewById(R.id.iv_hexiao);
        }
    }
    /**
     * Receives every click from the rows. The listeners read this field when the click happens,
     * not when the row is bound, so calling setOnItem after rows are already bound still takes
     * effect.
     */
    OnItem onItem;
    public  void setOnItem(OnItem onItem){
        this.onItem=onItem;
    }

    /**
     * Here p is the row position passed in by onBindViewHolder, and it shadows the selected-index
     * field of the same name. Both loops bind position p to every view in their list.
     */
    private  void jump(List<TextView> textViewList, final int p, List<TextView> textViewList1) {

        // finalI is a per-iteration copy, because the anonymous listener can only capture an
        // effectively final variable. Adding 1 makes the codes start at 1.
        for (int i = 0; i < textViewList.size(); i++) {
            final  int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(p,finalI+1);
                }
            });
        }
        // Repeats the first loop for the second list, so index i in either list reports code i +
        // 1.
        for (int i = 0; i < textViewList1.size(); i++) {
            final  int finalI = i;
            textViewList1.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(p,finalI+1);
                }
            });
        }

    }
}
