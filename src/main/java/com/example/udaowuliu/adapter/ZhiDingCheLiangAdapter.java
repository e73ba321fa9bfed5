/*
 * Lists vehicles to pick from, each row showing a name, a phone number and a plate, taken from the
 * list given to the constructor or swapped in through addData. A tap on a row's main layout is
 * passed to the OnItem registered through setOnItem as the row position with code 1, so setOnItem
 * has to be called before rows can be tapped.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ZhiDingCheLiangBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class ZhiDingCheLiangAdapter extends RecyclerView.Adapter<ZhiDingCheLiangAdapter.ViewHolder> {
    List<ZhiDingCheLiangBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;

    public ZhiDingCheLiangAdapter(Context context, List<ZhiDingCheLiangBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }



    /**
     * Replaces the list instead of appending to it, then redraws every row; the new list must not
     * be null because getItemCount reads its size.
     */
    public void addData(List<ZhiDingCheLiangBean.DataDTO> dataDTOList){
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhiding_cheliang_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,int position){
        // The empty-string prefix turns each value into text, so a null field shows as "null" and
        // a numeric one is not read as a resource id.
        holder.tv_name.setText(""+dataDTOList.get(position).getName());
        holder.tv_dianhua.setText(""+dataDTOList.get(position).getSjh());
        holder.tv_chepai.setText(""+dataDTOList.get(position).getCph());
        // Set on every bind, so a recycled row reports the position it now shows.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount(){
        return dataDTOList.size();
    }
        /**
         * Both overrides only delegate to the base class, giving no stable ids and one view type.
         */
        @Override
        public long getItemId(int position){
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position){
            return super.getItemViewType(position);
        }


    /**
     * Finds the row's views once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_1;
        TextView tv_name;
        TextView tv_dianhua;
        TextView tv_chepai;
        public ViewHolder(View itemView){
            super(itemView);
            rl_1=(RelativeLayout) itemView.findViewById(R.id.rl_1);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_dianhua=(TextView) itemView.findViewById(R.id.tv_dianhua);
            tv_chepai=(TextView) itemView.findViewById(R.id.tv_chepai);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
