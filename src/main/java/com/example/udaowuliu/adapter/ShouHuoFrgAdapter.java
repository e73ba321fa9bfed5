/*
 * Lists DaoHuoTongJiBean records with the same seven text fields as ShouDongZhuangCheAdapter, but
 * keeps single selection inside the adapter. selectedPosition names at most one row, whose icon
 * shows select; every other row shows select_no. The selection changes only through addData, which
 * replaces the list and the selected index together and then redraws. An icon tap therefore
 * doesn't move the check mark by itself: it only reports code 3 to OnItem. Taps on ll_danhao and
 * ll_main report 1 and 2.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.DaoHuoTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouHuoFrgAdapter extends RecyclerView.Adapter<ShouHuoFrgAdapter.ViewHolder> {
    List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    /**
     * The index is stored as given. Passing -1, or any index outside the list, leaves no row
     * checked. For example, addData(list, 2) checks only the third row.
     */
    public void addData(List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s,int num) {
        this.dataDT1s = dataDT1s;
        selectedPosition = num;
        notifyDataSetChanged();

    }

    Context context;

    public ShouHuoFrgAdapter(Context context, List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shouhuo_frg_adapter, parent, false));
    }

    /**
     * Starts at -1 so that nothing is checked before the first addData. The constructor never
     * changes it.
     */
    int selectedPosition = -1;
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The check runs on every bind, so after notifyDataSetChanged the previously checked row
        // is redrawn unchecked.
        if (selectedPosition == position) {
            holder.iv_1.setImageResource(R.mipmap.select);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }
        holder.tv_danhao.setText(dataDT1s.get(position).getWay_number()+"");
        holder.tv_huokuan.setText(UtilBox.removeZero(dataDT1s.get(position).getWay_cod()+""));
        holder.tv_name.setText(dataDT1s.get(position).getWay_shr()+"");
        // The count gets the 件 suffix, so 4 displays as "4件". Both amounts go through
        // UtilBox.removeZero, as in ShouDongZhuangCheAdapter.
        holder.tv_jianshu.setText(dataDT1s.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(dataDT1s.get(position).getWay_unload()+"");
        holder.tv_huoming.setText(dataDT1s.get(position).getWay_name()+"");
        holder.tv_yunfei.setText(UtilBox.removeZero(dataDT1s.get(position).getFooting()+""));

        // Each listener captures the position of this bind. onItem is called without a null check,
        // so setOnItem has to run first.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
holder.ll_main.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onItem.onitemclick(position, 2);

    }
});
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Both overrides only return RecyclerView's defaults: one view type and no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the row's views, looked up once when the holder is created so they can be reused
     * whenever the holder is rebound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_daoda,tv_jianshu,tv_huokuan,tv_name,tv_huoming,tv_danhao,tv_yunfei;
        ImageView iv_1;
        LinearLayout ll_main;
        public ViewHolder( View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            iv_1 = itemView.findViewById(R.id.iv_1);

        }
    }
}
