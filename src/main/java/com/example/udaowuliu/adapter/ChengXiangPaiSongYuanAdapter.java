/*
 * Renders a list of DataDT1 entries as cards. Each card shows a labelled name, phone and
 * arrival-outlet line, plus the cph, cx, cc and zz values printed bare. The list from the
 * constructor or addData is read on every bind, and tapping a card sends its position to the
 * OnItem callback with code 1, the only code this adapter uses.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ChengXiangPaiSongYuanBean;
import com.example.udaowuliu.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class ChengXiangPaiSongYuanAdapter extends RecyclerView.Adapter<ChengXiangPaiSongYuanAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced by the constructor's list; the adapter keeps the caller's object rather than a
     * copy, so the row count and contents follow that object.
     */
    List<ChengXiangPaiSongYuanBean.DataDTO.DataDT1> dataDT1s=new ArrayList<>();
    OnItem onItem;
    public ChengXiangPaiSongYuanAdapter(Context context, List<ChengXiangPaiSongYuanBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s=dataDT1s;
    }
    /**
     * Replaces the list wholesale and rebinds every row; with no per-item change notice,
     * RecyclerView runs no item animations.
     */
    public void addData(List<ChengXiangPaiSongYuanBean.DataDTO.DataDT1> dataDT1s){
        this.dataDT1s=dataDT1s;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chengxiang_paisongyuan_adapter, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name, phone and outlet get fixed label prefixes, and a null value prints after the
        // label, e.g. 电话：null.
        holder.tv_name.setText("姓名："+dataDT1s.get(position).getXm());
        holder.tv_dianhua.setText("电话："+dataDT1s.get(position).getSjh());
        holder.tv_chepai.setText(""+dataDT1s.get(position).getCph());
        holder.tv_chexing.setText(""+dataDT1s.get(position).getCx());
        holder.tv_chechang.setText(""+dataDT1s.get(position).getCc());
        holder.tv_zaizhong.setText(""+dataDT1s.get(position).getZz());
        holder.tv_wangdian.setText("到达网点："+dataDT1s.get(position).getDd_names());
        // The click captures the position from this bind; setOnItem must be called first, since
        // onItem is used unchecked.
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_dianhua,tv_chepai,tv_chexing,tv_chechang,tv_zaizhong,tv_wangdian;
        RelativeLayout rl_1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_1=(RelativeLayout)itemView.findViewById(R.id.rl_1);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_dianhua=(TextView)itemView.findViewById(R.id.tv_dianhua);
            tv_chepai=(TextView)itemView.findViewById(R.id.tv_chepai);
            tv_chexing=(TextView)itemView.findViewById(R.id.tv_chexing);
            tv_chechang=(TextView)itemView.findViewById(R.id.tv_chechang);
            tv_zaizhong=(TextView)itemView.findViewById(R.id.tv_zaizhong);
            tv_wangdian=(TextView)itemView.findViewById(R.id.tv_wangdian);
        }
    }
}
