/*
 * Shows quote entries in a RecyclerView, each row being either a vehicle or a logistics entry,
 * filled from the bean at its position. The list is held by reference and replaced whole by
 * addData, which rebinds every visible row. onBindViewHolder uses the item's type to choose the
 * label, the name source and the name's text size, then fills the route, price, phone and address
 * fields. Taps on the row and on the phone area are not handled here but passed to the OnItem
 * listener with codes 3 and 4, so setOnItem must be called before the first tap.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class BaoJiaLaiYuanAdapter extends RecyclerView.Adapter<BaoJiaLaiYuanAdapter.ViewHolder> {

    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    Context context;

    public BaoJiaLaiYuanAdapter(Context context, List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list reference instead of appending to it, then rebinds every row; later
     * changes made to the caller's list show up only after the next notify call.
     */
    public void addData(List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.baojia_laiyuan_adapter, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        //类型 1 车辆，其他为物流

        if (dataDT1List.get(position).getType().equals("1")){
            // Only a type exactly equal to "1" gives a vehicle row and every other value falls to
            // the logistics branch; getType() must not return null, since equals is called on it.
            holder.tv_type.setText("车辆");
            holder.tv_name.setText(""+dataDT1List.get(position).getCph());
            // Restores the pixel size read from the layout in the ViewHolder constructor; without
            // this, a holder recycled from a logistics row would keep the 20 or 16 sp size set
            // below.
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.nameTextSize);
        }else {

            holder.tv_type.setText("物流");
            // Prefixing "" turns the value into text, so a null name shows as the word null.
            String name = ""+dataDT1List.get(position).getGs_name();
            holder.tv_name.setText(name);

            // The size depends on the character count, so a 5-character name gets 20 sp and a
            // 6-character name gets 16 sp; setTextSize with one argument takes sp units.
            if (name.length()<=5){
                holder.tv_name.setTextSize(20);
            }else {
                holder.tv_name.setTextSize(16);
            }


        }

        holder.tv_shifa.setText(""+dataDT1List.get(position).getSf());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getDd());
        holder.tv_qibu.setText("￥"+dataDT1List.get(position).getStartingPrice());
        holder.tv_danjia.setText("￥"+dataDT1List.get(position).getGls());
        // The value is parsed as a double, multiplied by 1000 and rounded to a whole number, so
        // "0.35" shows as ￥350; a null or non-numeric price_5 throws during bind.
        int dun = (int) Math.round(1000*Double.parseDouble(dataDT1List.get(position).getPrice_5()));
        holder.tv_dun.setText("￥"+dun);
        holder.tv_fang.setText("￥"+dataDT1List.get(position).getPrice_volume());

        holder.tv_shouji.setText(""+dataDT1List.get(position).getSjh());
        holder.tv_dizhi.setText("到货地址："+dataDT1List.get(position).getDh_address());

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, and it stays current because addData rebinds
                // all rows; onItem must already be set, or the tap throws.
                onItem.onitemclick(position,3);
            }
        });

        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,4);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are not used, so the base class returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single layout inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_shifa;
        TextView tv_daoda;
        TextView tv_qibu;
        TextView tv_zhengche;
        TextView tv_danjia;
        TextView tv_dun;
        TextView tv_fang;
        TextView tv_lingdan;
        TextView tv_shouji;
        ImageView iv_fangxiang;
        TextView tv_type;
        LinearLayout ll_1;
        LinearLayout ll_phone;
        TextView tv_dizhi;
        /**
         * Name text size in pixels, taken from the inflated layout before any bind changes it, and
         * used as the baseline for vehicle rows.
         */
        float nameTextSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            nameTextSize = tv_name.getTextSize();
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_qibu = itemView.findViewById(R.id.tv_qibu);
            tv_danjia = itemView.findViewById(R.id.tv_danjia);
            tv_dun = itemView.findViewById(R.id.tv_dun);
            tv_fang = itemView.findViewById(R.id.tv_fang);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            iv_fangxiang = itemView.findViewById(R.id.iv_fangxiang);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_phone = itemView.findViewById(R.id.ll_phone);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }

}
