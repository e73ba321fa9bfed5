/*
 * Lists waybills with a mark on each row, showing the waybill number, the way_cod and footing
 * amounts, the receiver name, the piece count, the unload point and the goods name. The mark is
 * drawn from each record's getB value, and tapping it only reports the tap, so the caller changes
 * the record and passes the list back through addData to redraw. Taps reach the OnItem registered
 * through setOnItem as the row position plus a code: 1 for the mark, 2 for the number area and 3
 * for the whole row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZhiLiuJiLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ZhiLiuJiLuAdapter extends RecyclerView.Adapter<ZhiLiuJiLuAdapter.ViewHolder> {

    /**
     * Backing list read by every bind and by getItemCount; it holds the caller's list object, so
     * changes made there show after the next addData or notify call.
     */
    List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public ZhiLiuJiLuAdapter(Context context, List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces rather than appends, then rebinds every row, so this is also how the marks are
     * redrawn after a tap.
     */
    public void addData(List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhiliu_jilu_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,int position){
        // A getB of 0 shows the select image and any other value shows select_no, so the selection
        // lives in the records, not in the views.
        if(dataDT1List.get(position).getB()==0)
            holder.iv_1.setImageResource(R.mipmap.select);
        else
            holder.iv_1.setImageResource(R.mipmap.select_no);
        holder.tv_danhao.setText(""+dataDT1List.get(position).getWay_number());
        // Each amount is turned into text and passed through UtilBox.removeZero before display.
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1List.get(position).getWay_cod()));
        holder.tv_name.setText(""+dataDT1List.get(position).getWay_shr());
        // The count gets the 件 suffix, so 3 shows as "3件".
        holder.tv_jianshu.setText(dataDT1List.get(position).getWay_num()+"件");
        holder.tv_daoda.setText(""+dataDT1List.get(position).getWay_unload());
        holder.tv_huoming.setText(""+dataDT1List.get(position).getWay_name());
        holder.tv_yunfei.setText(UtilBox.removeZero(""+dataDT1List.get(position).getFooting()));

        // Listeners are set on every bind, so a recycled holder reports the position it now shows.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
    }

    @Override
    public int getItemCount(){
        return dataDT1List.size();
    }
        /**
         * Both overrides only delegate to the base class, giving one view type and no stable ids.
         */
        @Override
        public int getItemViewType(int position){
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position){
            return super.getItemId(position);
        }


    /**
     * Finds the row's views once per inflated layout, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_huoming;
        TextView tv_yunfei;
        ImageView iv_1;
        public ViewHolder(View itemView){
            super(itemView);
            ll_danhao=(LinearLayout) itemView.findViewById(R.id.ll_danhao);
            tv_danhao=(TextView) itemView.findViewById(R.id.tv_danhao);
            tv_huokuan=(TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            ll_main=(LinearLayout) itemView.findViewById(R.id.ll_main);
            tv_jianshu=(TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_daoda=(TextView) itemView.findViewById(R.id.tv_daoda);
            tv_huoming=(TextView) itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=(TextView) itemView.findViewById(R.id.tv_yunfei);
            iv_1=(ImageView) itemView.findViewById(R.id.iv_1);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
