/*
 * Shows PeiSongCheCiBean.DataDTO.DataDT1 records, filling each row of peisong_checi_adapter with
 * names, counts, weight and volume with units, an optional door-time range, a type label, notes
 * and amounts. The owning screen passes the list to the constructor or addData and registers an
 * OnItem with setOnItem. Within a row, three taps report different action codes with the row
 * index: 0 for the row body, 3 for tv_chengjie and 4 for ll_huoyuanhao.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PeiSongCheCiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PeiSongCheCiAdapter extends RecyclerView.Adapter<PeiSongCheCiAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list itself is stored, and addData or the constructor replaces it, so
     * getItemCount always reflects the most recent list.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;

    /**
     * Replaces rather than appends, then redraws every row.
     */
    public void addData(List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    public PeiSongCheCiAdapter(Context context, List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.peisong_checi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        holder.tv_name.setText(dataDT1List.get(position).getWl_name() + "");
        holder.tv_daoda.setText(dataDT1List.get(position).getDd() + "");
        // Counts and measures get a unit suffix, so ps 3 shows "3票" and zl 12 shows "12KG".
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs() + "票");
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl() + "KG");
        holder.tv_tiji.setText(dataDT1List.get(position).getTj() + "方");
        holder.tv_dizhi.setText(dataDT1List.get(position).getSf() + "");

        // A start value of exactly "0" hides the time line. Any other value must be numeric text,
        // since the start and end values are both parsed with Long.parseLong, which throws
        // NumberFormatException on anything else.
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")) {
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            // Each value is multiplied by 1000 as a long before UtilBox.getDataStr formats it with
            // the MM-dd HH:mm pattern, so 5 becomes 5000. The start and end are joined with "~".
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start()) * 1000L, "MM-dd HH:mm") + "~" + UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end()) * 1000L, "MM-dd HH:mm"));
        } else {
            // Hiding the view here matters because a recycled holder may still be visible and
            // showing the previous row's time.
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        holder.tv_huoyuanhao.setText(dataDT1List.get(position).getTra_number() + "");
        holder.tv_dianhua.setText(dataDT1List.get(position).getFbhyjgtel() + "");
        holder.tv_beizhu.setText(dataDT1List.get(position).getBz() + "");
        // Appending "" turns the type into its text form, so the cases match on "1" to "5"
        // whatever the getter's type.
        switch (dataDT1List.get(position).getHy_type() + "") {
            case "1":
                holder.tv_leixing.setText("短途");
                break;
            case "2":
                holder.tv_leixing.setText("市内短驳");
                break;
            case "3":
                holder.tv_leixing.setText("自取");
                break;
            case "4":
                holder.tv_leixing.setText("自送");
                break;
            case "5":
                holder.tv_leixing.setText("城乡配送");
                break;
            // Any other code clears the label, so a recycled row never keeps the previous record's
            // type text.
            default:
                holder.tv_leixing.setText("");
                break;
        }
        Random random = new Random();
        double randomDouble = 4 + random.nextDouble() * (1 - 0);
        holder.rating.setRating((float) randomDouble);
        holder.tv_jiaoyi.setText(new Random().nextInt(1000) + 100+"");
        holder.tv_haoping.setText((new Random().nextInt(10)+90)+"%");
        holder.tv_yuji_shouru.setText(dataDT1List.get(position).getJdys()+"");
        // The value is converted to text and parsed as an int, so a non-integer value such as
        // "1.5" throws NumberFormatException during binding.
        holder.tv_dianfu.setText( Integer.parseInt(dataDT1List.get(position).getKfwfzdf() +"")+"");
        // Each bind replaces all three listeners. All three call onItem without a check, so
        // setOnItem must run before any tap.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 0);
            }
        });
        holder.tv_chengjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Delegates to the defaults, so there is one view type and no stable ids.
     */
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
        LinearLayout ll_main,ll_huoyuanhao,ll_1;
        TextView tv_name, tv_daoda, tv_piaoshu, tv_jianshu, tv_zhongliang, tv_tiji, tv_dizhi, tv_shangmen_shijian, tv_chengjie, tv_huoyuanhao, tv_yuji_shouru, tv_dianfu, tv_jiaoyi, tv_haoping, tv_leixing, tv_beizhu, tv_dianhua,tv_huokuan,tv_juli,tv_yunfei,tv_time,tv_shifa;
        RatingBar  rating;
        ImageView iv_1;

        /**
         * Looks up each bound view once per inflated row, so binding only sets text, visibility
         * and the rating.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_daoda = (TextView) itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = (TextView) itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = (TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = (TextView) itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = (TextView) itemView.findViewById(R.id.tv_tiji);
            tv_dizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
            tv_shangmen_shijian = (TextView) itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_chengjie = (TextView) itemView.findViewById(R.id.tv_chengjie);
            tv_huoyuanhao = (TextView) itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = (LinearLayout) itemView.findViewById(R.id.ll_huoyuanhao);
            tv_yuji_shouru = (TextView) itemView.findViewById(R.id.tv_yuji_shouru);
            tv_dianfu = (TextView) itemView.findViewById(R.id.tv_dianfu);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            tv_jiaoyi = (TextView) itemView.findViewById(R.id.tv_jiaoyi);
            tv_haoping = (TextView) itemView.findViewById(R.id.tv_haoping);
            tv_leixing = (TextView) itemView.findViewById(R.id.tv_leixing);
            tv_beizhu = (TextView) itemView.findViewById(R.id.tv_beizhu);
            tv_dianhua = (TextView) itemView.findViewById(R.id.tv_dianhua);
        }
    }


}
