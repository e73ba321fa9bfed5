/*
 * Lists trip entries (CheCiLieBiaoBean DataDT1) on the unloading screen, one card per entry. A
 * card shows trip number, route, driver, plate, phone, the freight, piece, weight, volume and
 * waybill totals, and the creation time. Binding prefixes each value with "" to get text and
 * formats createtime from seconds. Taps on the trip-number block send code 3 and taps on the rest
 * of the card send code 4, both with the row position, to the OnItem registered through setOnItem.
 * addData replaces the list and redraws every row.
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
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 卸车
 */
public class XieCheRuKuAdapter extends RecyclerView.Adapter<XieCheRuKuAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list. It is replaced, never merged, by both the constructor and addData.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    OnItem onItem;

    public XieCheRuKuAdapter(Context context, List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Swaps in the given list and redraws everything, so the caller must pass the full list it
     * wants shown.
     */
    public void addData(List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XieCheRuKuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xieche_ruku_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XieCheRuKuAdapter.ViewHolder holder, int position) {
        // The "" prefix converts each value to a String, so a numeric total is shown as text and
        // not passed to setText as a resource id.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getTra_number());
        holder.tv_luxian.setText(""+dataDT1List.get(position).getTra_route());
        holder.tv_siji.setText(""+dataDT1List.get(position).getTra_driver());
        holder.tv_chepai.setText(""+dataDT1List.get(position).getTra_licenseplate());
        holder.tv_yunfei.setText(""+dataDT1List.get(position).getYf_num());
        holder.tv_zhuangche_jianshu.setText(""+dataDT1List.get(position).getJs_num());
        holder.tv_zhongliang.setText(""+dataDT1List.get(position).getJl_num());
        holder.tv_tiji.setText(""+dataDT1List.get(position).getTj_num());
        holder.tv_dianhua.setText(""+dataDT1List.get(position).getTra_tel());

        // createtime holds seconds. Multiplying by 1000L keeps the product in long arithmetic, so
        // even an int near two billion does not overflow, and 1000 s becomes 1000000 ms for
        // UtilBox.getDataStr.
        long millisecond = dataDT1List.get(position).getCreatetime() * 1000L;
        holder.tv_shijian.setText(UtilBox.getDataStr(millisecond,"yyyy-MM-dd HH:mm")); //时间
        holder.tv_zongdanshu.setText(""+dataDT1List.get(position).getDs_num());

        //主线单号
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });

        //点击单条item
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Both overrides defer to RecyclerView.Adapter, giving NO_ID ids and one view type, 0.
     */
    public long getItemId(int position) {
        return super.getItemId(position); }
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the card's child views, found once when the card is inflated and reused on every later
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao,tv_luxian,tv_siji,tv_chepai,tv_yunfei;
        TextView tv_zhuangche_jianshu,tv_zhongliang,tv_tiji,tv_shijian,tv_dianhua;
        TextView tv_zongdanshu;
        LinearLayout ll_danhao;
        LinearLayout ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_chepai  = itemView.findViewById(R.id.tv_chepai);
            tv_yunfei= itemView.findViewById(R.id.tv_yunfei);
            tv_zhuangche_jianshu= itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_zongdanshu = itemView.findViewById(R.id.tv_zongdanshu);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

    /**
     * Registers the single tap receiver for codes 3 and 4, replacing any earlier one.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
