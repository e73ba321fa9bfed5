/*
 * Shows one row per entry of a statistics list in a RecyclerView. Each row holds the entry's name,
 * a set of totals and one time range that is the same for every row. The owner builds the adapter
 * with a list and a start and end time, can later swap all three through addData, and registers an
 * OnItem callback with setOnItem. onCreateViewHolder inflates the row layout and the ViewHolder
 * looks up its views once. onBindViewHolder then fills those views from the entry's getMec_info()
 * and its getTotal() object, and tapping a row reports its position to the callback.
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
import com.example.udaowuliu.bean.JiGouTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JiGouTongJiAdapter extends RecyclerView.Adapter<JiGouTongJiAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's own list, not a copy, so row count and contents follow that list; the
     * constructor replaces this initial empty list.
     */
    List<JiGouTongJiBean.DataDTO> totalDTOList = new ArrayList<>();

    /**
     * Start and end of the period shown on every row; both are multiplied by 1000 before
     * formatting.
     */
    long sTimes;
    long eTimes;

    public JiGouTongJiAdapter(Context context, List<JiGouTongJiBean.DataDTO> totalDTOList, long sTimes, long eTimes) {
        this.context = context;
        this.totalDTOList = totalDTOList;
        this.sTimes = sTimes;
        this.eTimes = eTimes;
    }
    /**
     * Replaces, rather than appends to, the list and the period, then redraws every row; e.g.
     * passing a list of 3 entries makes getItemCount return 3 whatever the old size was.
     */
    public void addData(List<JiGouTongJiBean.DataDTO> totalDTOList,long sTimes, long eTimes) {
        this.totalDTOList=totalDTOList;
        this.sTimes=sTimes;
        this.eTimes=eTimes;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jigou_tongji_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Concatenating with an empty string yields a String for setText; a null name would show
        // as the text "null".
        holder.tv_name.setText(totalDTOList.get(position).getMec_info().getMec_name()+"");
        // Every numeric total in this method takes the same path: the value is turned into a
        // String and passed through UtilBox.removeZero before display.
        holder.tv_piaoshu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getCount()+""));
        holder.tv_jianshu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getJs()+""));
        holder.tv_xianfu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getXf()+""));
        holder.tv_daofu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getDf()+""));
        holder.tv_zhongzhuan.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getZzf()+""));
        holder.tv_tihuo.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getThf()+""));
        holder.tv_songhuo.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getShf()+""));
        holder.tv_huikou.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getHkf()+""));
        holder.tv_waizhuan.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getWzzc()+""));
        holder.tv_huokuan.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getDshk()+""));

        holder.tv_zhongliang.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getWay_weight()+""));
        holder.tv_tiji.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getWay_volume()+""));
        // The period comes from the adapter fields, not the entry, so all rows show the same
        // range; sTimes and eTimes are long, so the multiplication is done in long arithmetic,
        // e.g. 90 becomes 90000.
        holder.tv_shijian.setText(UtilBox.getDataStr(sTimes*1000,"yyyy-MM-dd HH:mm")+"至"+UtilBox.getDataStr(eTimes*1000,"yyyy-MM-dd HH:mm"));

        holder.tv_zong_yunfei.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getZyf()+""));
        holder.tv_yuejie.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getYj()+""));
        holder.tv_shaoshou_yunfei.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getSsyf()+""));
        holder.tv_weijie.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getWj()+""));
        holder.tv_yijie.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getYijie()+""));
        holder.tv_weijie_danshu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getWjcount()+""));
        holder.tv_yijie_danshu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getYijiecount()+""));
        holder.tv_huidanfu.setText(UtilBox.removeZero(totalDTOList.get(position).getMec_info().getTotal().getHdf()+""));


        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous row.
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time with a fixed second argument of 1;
                // setOnItem must have been called before any row is clicked, since onItem is used
                // directly.
                onItem.onitemclick(position,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the current list, which must not be null.
        return totalDTOList.size();
    }

    /**
     * This and the next override keep RecyclerView's defaults: no stable ids and a single view
     * type, so every row uses the same layout.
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
     * Caches the row's views, found once when the holder is created so each bind only sets text
     * and a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_piaoshu, tv_jianshu, tv_xianfu, tv_daofu, tv_zhongzhuan, tv_tihuo,
                tv_songhuo, tv_huikou, tv_waizhuan, tv_huokuan;
        TextView tv_name;
        TextView tv_shijian;
        TextView tv_zhongliang;
        TextView tv_tiji;
        RelativeLayout rl_main;
        TextView tv_zong_yunfei;
        TextView tv_huidanfu;
        TextView tv_yuejie;
        TextView tv_shaoshou_yunfei;
        TextView tv_weijie;
        TextView tv_yijie;
        TextView tv_weijie_danshu;
        TextView tv_yijie_danshu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_xianfu = itemView.findViewById(R.id.tv_xianfu);
            tv_daofu = itemView.findViewById(R.id.tv_daofu);
            tv_zhongzhuan = itemView.findViewById(R.id.tv_zhongzhuan);
            tv_tihuo = itemView.findViewById(R.id.tv_tihuo);
            tv_songhuo = itemView.findViewById(R.id.tv_songhuo);
            tv_huikou = itemView.findViewById(R.id.tv_huikou);
            tv_waizhuan = itemView.findViewById(R.id.tv_waizhuan);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);

            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            rl_main = itemView.findViewById(R.id.rl_main);
            tv_zong_yunfei = itemView.findViewById(R.id.tv_zong_yunfei);
            tv_huidanfu = itemView.findViewById(R.id.tv_huidanfu);
            tv_yuejie = itemView.findViewById(R.id.tv_yuejie);
            tv_shaoshou_yunfei = itemView.findViewById(R.id.tv_shaoshou_yunfei);
            tv_weijie = itemView.findViewById(R.id.tv_weijie);
            tv_yijie = itemView.findViewById(R.id.tv_yijie);
            tv_weijie_danshu = itemView.findViewById(R.id.tv_weijie_danshu);
            tv_yijie_danshu = itemView.findViewById(R.id.tv_yijie_danshu);
        }
    }

    /**
     * Callback for row taps; it stays null until setOnItem is called.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
