/*
 * Binds offer records to RecyclerView rows that show route, prices, phone and delivery address.
 * Each record's type picks the row header: "1" shows cph at the layout's original text size, and
 * any other value shows gs_name at a size chosen from its length. Taps on ll_1 go to the OnItem
 * registered through setOnItem as the position with code 3. addData swaps in a new list and
 * redraws every row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.MyOfferListBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class MyOfferAdapter extends RecyclerView.Adapter<MyOfferAdapter.ViewHolder> {

    Context context;
    List<MyOfferListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;

    public MyOfferAdapter(Context context, List<MyOfferListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    public void addData(List<MyOfferListBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public MyOfferAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOfferAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_offer_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyOfferAdapter.ViewHolder holder, int position) {
        // Calls equals on the type value, so every record needs a non-null type, and only the
        // exact string "1" takes this branch.
        if (dataDT1List.get(position).getType().equals("1")) {
            holder.tv_type.setText("车辆");
            holder.tv_name.setText("" + dataDT1List.get(position).getCph());
            // Restores the pixel size captured in the ViewHolder, because a recycled row may still
            // carry the 20 or 16 set by the other branch.
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.nameTextSize);
        } else {
            holder.tv_type.setText("物流");
            // The "" prefix turns a null gs_name into the text "null", so length below is never
            // taken on null.
            String str="" + dataDT1List.get(position).getGs_name();
            holder.tv_name.setText(str);
            // setTextSize(float) takes sp units. A name of up to 5 characters gets 20, so 4
            // characters give 20 and 8 characters give 16.
            if (str.length()<=5){
                holder.tv_name.setTextSize(20);
            }else {
                holder.tv_name.setTextSize(16);
            }
        }
        holder.tv_shifa.setText("" + dataDT1List.get(position).getSf());
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_qibu.setText("￥" + dataDT1List.get(position).getStartingPrice());
        holder.tv_danjia.setText("￥" + dataDT1List.get(position).getGls());
        // price_5 is parsed as a double, multiplied by 1000 and rounded to the nearest whole
        // number. "0.35" shows ￥350, and "0.3504" gives 350.4, which also shows ￥350. A null or
        // non-numeric value throws during binding.
        holder.tv_dun.setText("￥" + (int)Math.round(Double.parseDouble(dataDT1List.get(position).getPrice_5())*1000));
        holder.tv_fang.setText("￥" + dataDT1List.get(position).getPrice_volume());
        holder.tv_shouji.setText("" + dataDT1List.get(position).getSjh());
        holder.tv_dizhi.setText("到货地址：" + dataDT1List.get(position).getDh_address());
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_1;
        TextView tv_name, tv_shifa, tv_daoda, tv_qibu, tv_danjia, tv_dun, tv_fang, tv_shouji, tv_type,tv_dizhi;
        /**
         * Holds tv_name's pixel text size as inflated from the layout. It is read once before any
         * bind changes it, and type "1" rows reset to it.
         */
        float nameTextSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            nameTextSize = tv_name.getTextSize();
            tv_shifa = (TextView) itemView.findViewById(R.id.tv_shifa);
            tv_daoda = (TextView) itemView.findViewById(R.id.tv_daoda);
            tv_qibu = (TextView) itemView.findViewById(R.id.tv_qibu);
            tv_danjia = (TextView) itemView.findViewById(R.id.tv_danjia);
            tv_dun = (TextView) itemView.findViewById(R.id.tv_dun);
            tv_fang = (TextView) itemView.findViewById(R.id.tv_fang);
            tv_shouji = (TextView) itemView.findViewById(R.id.tv_shouji);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_dizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
