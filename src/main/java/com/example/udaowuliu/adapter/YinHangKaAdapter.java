/*
 * Renders the YinHangKaListBean.DataDTO.YhkDTO entries as rows of the yinhangka_adapter layout.
 * Each row gets a background chosen by position, its getKhh text, its card number passed through
 * UtilBox.acctNoDesensitization, and a marker showing whether getIs_default is "0". The list comes
 * from the constructor or addData, which replaces it and redraws everything. Three tap targets per
 * row report the position with a code (1, 2 or 3) to the OnItem set through setOnItem.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YinHangKaListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class YinHangKaAdapter extends RecyclerView.Adapter<YinHangKaAdapter.ViewHolder> {

    OnItem onItem;
    /**
     * The constructor replaces this empty list with the caller's list object itself.
     */
    List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList =new ArrayList<>();
    Context context;
    public YinHangKaAdapter(Context context, List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList){
        this.context=context;
        this.yhkDTOList=yhkDTOList;
    }

    /**
     * Replaces rather than appends, then refreshes all rows. The new list must be non-null for
     * getItemCount to work.
     */
    public void addData(List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList){
        this.yhkDTOList=yhkDTOList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yinhangka_adapter,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Backgrounds repeat every three rows. Position 0 gets yinhangka_bg1, 1 gets bg2, 2 gets
        // bg3, and position 4 gives 4%3=1, so it gets bg2 again.
        if (position%3==0){
            holder.ll_1.setBackgroundResource(R.drawable.yinhangka_bg1);
        }else if (position%3==1){
            holder.ll_1.setBackgroundResource(R.drawable.yinhangka_bg2);
        }else {
            holder.ll_1.setBackgroundResource(R.drawable.yinhangka_bg3);
        }
        holder.tv_name.setText(""+yhkDTOList.get(position).getKhh());
        holder.tv_num.setText(UtilBox.acctNoDesensitization(""+yhkDTOList.get(position).getCardnumber()));
        // Only the exact string "0" shows the unselected icon with grey text #D8D8D8. Any other
        // value shows the selected icon with #FF5656 text. getIs_default must not be null, because
        // equals is called on it.
        if (yhkDTOList.get(position).getIs_default().equals("0")){
            holder.iv_moren.setImageResource(R.mipmap.select_no1);
            holder.tv_moren.setTextColor(Color.parseColor("#D8D8D8"));
        }else {
            holder.iv_moren.setImageResource(R.mipmap.select1);
            holder.tv_moren.setTextColor(Color.parseColor("#FF5656"));
        }


        //设为默认图片点击
        holder.ll_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three listeners report the bound position with their own codes: 1 for
                // ll_moren, 2 for tv_shanchu, 3 for tv_bianji. setOnItem must be called before any
                // tap.
                onItem.onitemclick(position,1);
            }
        });

        //删除
        holder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,2);
            }
        });

        //编辑
        holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position,3);
            }
        });

    }

    @Override
    public int getItemCount() {
        return yhkDTOList.size();
    }

    /**
     * These defer to the base class, so every row uses one view type and no stable ids.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_moren,ll_1;
        ImageView iv_moren;
        TextView tv_shanchu,tv_bianji,tv_moren,tv_name,tv_num;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_1=itemView.findViewById(R.id.ll_1);
            ll_moren=itemView.findViewById(R.id.ll_moren);
            tv_moren=itemView.findViewById(R.id.tv_moren);
            tv_shanchu=itemView.findViewById(R.id.tv_shanchu);
            tv_bianji=itemView.findViewById(R.id.tv_bianji);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_num=itemView.findViewById(R.id.tv_num);
            iv_moren=itemView.findViewById(R.id.iv_moren);
        }
    }

    public void setOnItem(OnItem item){
        this.onItem=item;
    }
}
