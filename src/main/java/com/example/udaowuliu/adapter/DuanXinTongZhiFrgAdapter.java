/*
 * RecyclerView adapter that renders a list of waybill rows, each showing a selection icon, the
 * waybill number, receiver, unload point, piece count, goods name, cash-on-delivery amount and
 * freight. Taps on the number area, the selection icon and the whole row are forwarded to one
 * OnItem callback as the row position plus a code of 1, 2 or 3. setOnItem must be called before
 * any row is tapped, because the click listeners call onItem directly.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.FaHuoTongZhiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class DuanXinTongZhiFrgAdapter extends RecyclerView.Adapter<DuanXinTongZhiFrgAdapter.ViewHolder> {
    /**
     * Backing rows; the constructor and addData both replace this reference with the caller's
     * list, so later changes to that list show up after a notify.
     */
    List<FaHuoTongZhiBean.DataDTO.ListDTO> listDTOList = new ArrayList<>();


    Context context;
    public DuanXinTongZhiFrgAdapter(Context context, List<FaHuoTongZhiBean.DataDTO.ListDTO>listDTOList){
        this.context=context;
        this.listDTOList=listDTOList;
    }

    /**
     * Swaps in a whole new list rather than appending, then redraws every row.
     */
    public void addData(List<FaHuoTongZhiBean.DataDTO.ListDTO>listDTOList){
        this.listDTOList=listDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.huoyuan_qianshou_wei_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A B value of 0 shows the select icon and any other value shows select_no, so the icon
        // follows the row's data each time it is bound.
        if (listDTOList.get(position).getB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }

        // String concatenation turns any value into text, so a null field shows as "null".
        holder.tv_danhao.setText(""+ listDTOList.get(position).getWay_number());
        holder.tv_name.setText(""+listDTOList.get(position).getWay_shr());
        holder.tv_daoda.setText(""+listDTOList.get(position).getWay_unload());
        // The count gets a 件 suffix, so 3 becomes "3件".
        holder.tv_jianshu.setText(listDTOList.get(position).getWay_num()+"件");
        holder.tv_huoming.setText(""+listDTOList.get(position).getWay_name());
        holder.tv_huokuan.setText(UtilBox.removeZero(""+listDTOList.get(position).getWay_cod()));
        holder.tv_yunfei.setText(UtilBox.removeZero(listDTOList.get(position).getFooting()));
        //运单号
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks the number area, 2 the selection icon and 3 the whole row, each
                // paired with the position captured at bind time.
                onItem.onitemclick(position,1);
            }
        });
        //选择框
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        //条目
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listDTOList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Returns the default, so every row uses the same single layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Finds each child view once per inflated row, so binding only sets text, images and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_main,ll_danhao;
        ImageView iv_1;
        TextView tv_danhao,tv_name,tv_daoda,tv_jianshu,tv_huoming,tv_yunfei,tv_huokuan;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main=itemView.findViewById(R.id.ll_main);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
            iv_1=itemView.findViewById(R.id.iv_1);

            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_daoda=itemView.findViewById(R.id.tv_daoda);
            tv_jianshu=itemView.findViewById(R.id.tv_jianshu);
            tv_huoming=itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan=itemView.findViewById(R.id.tv_huokuan);

        }
    }

    /**
     * Receiver of all row clicks; it stays null until setOnItem is called.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
