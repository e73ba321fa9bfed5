/*
 * Fills one large row per waybill with nineteen fields: number, creation time, places, goods,
 * count, sender and receiver contacts, several fee amounts and a remark. The list can only be
 * supplied through the constructor; there is no method to swap it. The ViewHolder resolves every
 * text view once per inflated row. onBindViewHolder writes all nineteen on every bind, so a
 * recycled row never keeps values from the waybill it showed before.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DianZiDanAdapter extends RecyclerView.Adapter<DianZiDanAdapter.ViewHolder> {
    Context context;
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();

    public DianZiDanAdapter(Context context, List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList) {
        this.context = context;
        this.waybillDTOList = waybillDTOList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dianzidan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_yundanhao.setText(waybillDTOList.get(position).getWay_number()+"");
        // createtime is in seconds. The long literal makes the multiply by 1000 happen in long
        // arithmetic, so the millisecond value cannot overflow an int.
        long time = waybillDTOList.get(position).getCreatetime()*1000L;
        holder.tv_riqi.setText(UtilBox.getDataStr(time,"yyyy-MM-dd HH:mm"));
        // View names and getters do not line up by name: tv_shifa shows way_receiving, tv_wangdian
        // shows way_unload and tv_daoda shows way_delivery. Check this mapping before renaming
        // either side.
        holder.tv_shifa.setText(waybillDTOList.get(position).getWay_receiving()+"");
        holder.tv_wangdian.setText(waybillDTOList.get(position).getWay_unload()+"");
        holder.tv_daoda.setText(waybillDTOList.get(position).getWay_delivery()+"");
        holder.tv_huoming.setText(waybillDTOList.get(position).getWay_name()+"");
        // The count and the fee fields go through UtilBox.removeZero after string conversion.
        // Names, phones and the remark show their plain string form.
        holder.tv_shuliang.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_num()+""));
        holder.tv_fahuoren.setText(waybillDTOList.get(position).getWay_consignor()+"");
        holder.tv_fahuo_phone.setText(waybillDTOList.get(position).getWay_delivery_tel()+"");
        holder.tv_shouhuoren.setText(waybillDTOList.get(position).getWay_shr()+"");
        holder.tv_shouhuo_phone.setText(waybillDTOList.get(position).getWay_consignee_tel()+"");
        holder.tv_zhongzhuanfei.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_transit()+""));
        holder.tv_songhuofei.setText(UtilBox.removeZero(waybillDTOList.get(position).getSnshf()+""));
        holder.tv_tihuofei.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_pickup_charge()+""));
        holder.tv_huikoufei.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_rebates()+""));
        holder.tv_daishoukuan.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_cod()+""));
        holder.tv_beizhu.setText(waybillDTOList.get(position).getRemark()+"");

        // Freight appears in exactly one of two columns, chosen by way_freight_type. Type "1" puts
        // way_freight into tv_daofu and type "2" puts it into tv_xianfu. For example, type 2 with
        // freight 30 leaves tv_daofu empty and fills tv_xianfu.
        String type = waybillDTOList.get(position).getWay_freight_type()+"";
        switch (type){
            // Although default is listed first, it runs only when no case matches. That includes a
            // null type, which the concatenation turns into "null". Clearing both columns stops a
            // recycled holder from showing the previous waybill's freight.
            default:
                holder.tv_daofu.setText("");
                holder.tv_xianfu.setText("");
                break;
            case "1":
                holder.tv_daofu.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_freight()+""));
                holder.tv_xianfu.setText("");
                break;
            case "2":
                holder.tv_daofu.setText("");
                holder.tv_xianfu.setText(UtilBox.removeZero(waybillDTOList.get(position).getWay_freight()+""));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return waybillDTOList.size();
    }

    /**
     * Both overrides keep the defaults: a single view type and no stable ids.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The inflated layout must contain all nineteen ids. A missing id leaves its field null,
         * and the matching setText in onBindViewHolder would then throw.
         */
        TextView tv_yundanhao,tv_riqi,tv_shifa,tv_wangdian,tv_huoming,tv_shuliang,tv_fahuoren,
                tv_fahuo_phone,tv_shouhuoren,tv_shouhuo_phone,tv_xianfu,tv_daofu,tv_zhongzhuanfei,
                tv_songhuofei,tv_tihuofei,tv_huikoufei,tv_daishoukuan,tv_beizhu,tv_daoda;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_yundanhao = itemView.findViewById(R.id.tv_yundanhao);
            tv_riqi = itemView.findViewById(R.id.tv_riqi);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_wangdian = itemView.findViewById(R.id.tv_wangdian);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_shuliang = itemView.findViewById(R.id.tv_shuliang);
            tv_fahuoren = itemView.findViewById(R.id.tv_fahuoren);
            tv_fahuo_phone = itemView.findViewById(R.id.tv_fahuo_phone);
            tv_shouhuoren = itemView.findViewById(R.id.tv_shouhuoren);
            tv_shouhuo_phone = itemView.findViewById(R.id.tv_shouhuo_phone);
            tv_xianfu = itemView.findViewById(R.id.tv_xianfu);
            tv_daofu = itemView.findViewById(R.id.tv_daofu);
            tv_zhongzhuanfei = itemView.findViewById(R.id.tv_zhongzhuanfei);
            tv_songhuofei = itemView.findViewById(R.id.tv_songhuofei);
            tv_tihuofei = itemView.findViewById(R.id.tv_tihuofei);
            tv_huikoufei = itemView.findViewById(R.id.tv_huikoufei);
            tv_daishoukuan = itemView.findViewById(R.id.tv_daishoukuan);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
        }
    }
}
