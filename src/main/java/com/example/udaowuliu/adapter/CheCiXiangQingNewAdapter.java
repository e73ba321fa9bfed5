/*
 * Shows a detail record as a RecyclerView list: position 0 is a header with the route, driver,
 * license plate, phone, fee fields, remarks and type from the bean's detail, and each later
 * position is a waybill card. Every row reads the single CheCiXiangQingBean passed to the
 * constructor. getItemViewType picks the row type from the position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it by checking the holder's class. Taps on a
 * card go to the OnItem callback set through setOnItem, with a code for the tapped area.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

public class CheCiXiangQingNewAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates the header layout
     * for Head and the waybill layout for any other value.
     */
    private static final int Head = 1;
    private static final int BODY = 2;
    Context context;
    /**
     * Single source for the header, the rows and the item count, so getData(), its detail and its
     * waybill list must be non-null once the list is laid out.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    /**
     * The card click listeners call this without a null check, so setOnItem must run before the
     * first tap.
     */
    OnItem onItem;

    public CheCiXiangQingNewAdapter(Context context, CheCiXiangQingBean cheCiXiangQingBean) {
        this.context = context;
        this.cheCiXiangQingBean=cheCiXiangQingBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Head) {
            View view = LayoutInflater.from(context).inflate(R.layout.checi_xiangqing_head_new_adapter, parent, false);
            return new HeadViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.checi_xiangqing_adapter, parent, false);
            return new BodyViewHolder(view);
        }

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on holder class, which lines up with getItemViewType because only position 0
        // gets a HeadViewHolder.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder=(HeadViewHolder)holder;
            // Concatenating with "" turns each detail value into text, so a null field displays as
            // the word null.
            headViewHolder.tv_cheliang_luxian.setText(""+cheCiXiangQingBean.getData().getDetail().getTra_route());
            headViewHolder.tv_siji.setText(""+cheCiXiangQingBean.getData().getDetail().getTra_driver());
            headViewHolder.tv_chepai.setText(""+cheCiXiangQingBean.getData().getDetail().getTra_licenseplate());
            headViewHolder.tv_shouji.setText(""+cheCiXiangQingBean.getData().getDetail().getTra_tel());
            headViewHolder.et_fazhan_zhuangchefei.setText(""+cheCiXiangQingBean.getData().getDetail().getDeparturestation());
            headViewHolder.et_xianfu_chefei.setText(""+cheCiXiangQingBean.getData().getDetail().getCashfreight());
            headViewHolder.et_daozhan_xiechefei.setText(""+cheCiXiangQingBean.getData().getDetail().getArriveatastation());
            headViewHolder.et_zhuangchefei.setText(""+cheCiXiangQingBean.getData().getDetail().getArrivalfreight());
            // Only the hire-vehicle cost passes through UtilBox.removeZero2; the other fees are
            // shown as returned.
            headViewHolder.et_guchefei.setText(UtilBox.removeZero2(""+cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost()));
            headViewHolder.et_huifu_chefei.setText(""+cheCiXiangQingBean.getData().getDetail().getHfcf());
            headViewHolder.tv_beizhu.setText("备注："+cheCiXiangQingBean.getData().getDetail().getTra_remarks());
            // Code "1" shows the 长途 label and "2" the 短驳 label; other codes leave the label text
            // unchanged, and a null code throws NullPointerException from the string switch.
            switch (cheCiXiangQingBean.getData().getDetail().getTrain_type()){
                case "1":  //(1长途 2短驳)
                    headViewHolder.tv_checi_leixing.setText("长途");
                    break;
                case "2":
                    headViewHolder.tv_checi_leixing.setText("短驳");
                    break;

            }
        }else {
            // Body rows read the waybill list at the adapter position itself, so the card at
            // position 3 shows waybill entry 3.
            BodyViewHolder bodyViewHolder=(BodyViewHolder)holder;
            bodyViewHolder.tv_danhao.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
            bodyViewHolder.tv_huokuan.setText(UtilBox.removeZero(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_cod()));
            bodyViewHolder.tv_name.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_shr());
            // The piece count gets 件 appended, e.g. 5 shows as 5件.
            bodyViewHolder.tv_jianshu.setText(cheCiXiangQingBean.getData().getWaybill().get(position).getWay_num()+"件");
            bodyViewHolder.tv_dianhua.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_consignee_tel());
            bodyViewHolder.tv_huoming.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_name());
            bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero(""+cheCiXiangQingBean.getData().getWaybill().get(position).getFooting()));
            // Each listener captures the position from this bind; a tap on ll_main reports code 2
            // and a tap on ll_danhao reports code 3.
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,2);
                }
            });
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,3);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The row count equals the waybill list size with the header counted in it: 4 waybills
        // give the header at 0 and cards at 1 to 3, and an empty list shows no header at all.
        return cheCiXiangQingBean.getData().getWaybill().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return  position==0 ? Head : BODY;
    }

    /**
     * Holds the header views; the et_ ones are cast to TextView and filled as plain text like the
     * rest.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cheliang_luxian,tv_siji,tv_chepai,tv_shouji,tv_beizhu,et_xianfu_chefei,et_zhuangchefei,et_fazhan_zhuangchefei,et_daozhan_xiechefei,et_huifu_chefei,et_guchefei,tv_checi_leixing;
        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_cheliang_luxian=(TextView)itemView.findViewById(R.id.tv_cheliang_luxian);
            tv_siji=(TextView)itemView.findViewById(R.id.tv_siji);
            tv_chepai=(TextView)itemView.findViewById(R.id.tv_chepai);
            tv_shouji=(TextView)itemView.findViewById(R.id.tv_shouji);
            tv_beizhu=(TextView)itemView.findViewById(R.id.tv_beizhu);
            et_xianfu_chefei=(TextView)itemView.findViewById(R.id.et_xianfu_chefei);
            et_zhuangchefei=(TextView)itemView.findViewById(R.id.et_zhuangchefei);
            et_fazhan_zhuangchefei=(TextView)itemView.findViewById(R.id.et_fazhan_zhuangchefei);
            et_daozhan_xiechefei=(TextView)itemView.findViewById(R.id.et_daozhan_xiechefei);
            et_huifu_chefei=(TextView)itemView.findViewById(R.id.et_huifu_chefei);
            et_guchefei=(TextView)itemView.findViewById(R.id.et_guchefei);
            tv_checi_leixing=(TextView)itemView.findViewById(R.id.tv_checi_leixing);
        }
    }
    public class BodyViewHolder extends  RecyclerView.ViewHolder {
        LinearLayout ll_danhao,ll_main;
        TextView tv_danhao,tv_huokuan,tv_name,tv_jianshu,tv_dianhua,tv_huoming,tv_yunfei;
        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao=(LinearLayout)itemView.findViewById(R.id.ll_danhao);
            tv_danhao=(TextView)itemView.findViewById(R.id.tv_danhao);
            tv_huokuan=(TextView)itemView.findViewById(R.id.tv_huokuan);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            ll_main=(LinearLayout)itemView.findViewById(R.id.ll_main);
            tv_jianshu=(TextView)itemView.findViewById(R.id.tv_jianshu);
            tv_dianhua=(TextView)itemView.findViewById(R.id.tv_dianhua);
            tv_huoming=(TextView)itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=(TextView)itemView.findViewById(R.id.tv_yunfei);
        }
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
