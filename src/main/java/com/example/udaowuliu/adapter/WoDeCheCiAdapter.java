/*
 * Binds each trip entry of a PeiSongCheCiBean list into a card from R.layout.wode_checi_adapter.
 * Each card gets its texts from the entry, and the entry's state string decides which action
 * control the card shows. The caller builds the adapter with a context and a list, registers an
 * OnItem through setOnItem, and later swaps the list through addData, which redraws every row.
 * Taps are not acted on here. Each clickable view passes the row position and a fixed action code
 * (0, 3, 4, 5 or 6) to the registered OnItem, so one must be registered before rows are tapped.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PeiSongCheCiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 我的车次
 */
public class WoDeCheCiAdapter extends RecyclerView.Adapter<WoDeCheCiAdapter.ViewHolder> {
    Context context;
    /**
     * Backing rows. The constructor and addData both replace this reference, so the adapter reads
     * whatever list instance the caller last passed.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    /**
     * Single receiver for every tap on every row; it stays null until setOnItem is called.
     */
    OnItem onItem;

    public WoDeCheCiAdapter(Context context, List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list instead of appending to it, then redraws all rows, so a caller loading
     * more pages must pass the combined list.
     */
    public void addData(List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wode_checi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with "" turns every value into a String before setText, so a numeric
        // getter is shown as text and a null one is shown as null.
        holder.tv_name.setText(dataDT1List.get(position).getWl_name() + "" );  //物流名
        holder.tv_daoda.setText( dataDT1List.get(position).getDd() + "" );//到达
        holder.tv_piaoshu.setText(dataDT1List.get(position).getPs() + "票" );//票数
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件" );//件数
        holder.tv_zhongliang.setText(dataDT1List.get(position).getZl() + "KG" );//重量
        holder.tv_tiji.setText(dataDT1List.get(position).getTj() + "方" );//体积
        // The state shows exactly one of four controls and hides the other three, so a recycled
        // card never keeps a previous row's controls. State 2 shows the loading group, 3 the
        // confirm button and 4 the unload button. State 5 shows the status label reading 卸车待确认,
        // and any other value shows that label reading 已完成.
        if (dataDT1List.get(position).getState().equals("2")){//去装车
            holder.ll_daizhuangche.setVisibility(View.VISIBLE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
        }else if (dataDT1List.get(position).getState().equals("3")){
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.VISIBLE);
            holder.tv_xieche.setVisibility(View.GONE);
        }else if (dataDT1List.get(position).getState().equals("4")){ //去卸车
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.VISIBLE);
        }else if (dataDT1List.get(position).getState().equals("5")){ //卸车待确认
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.VISIBLE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
            holder.tv_yixieche.setText("卸车待确认");
        }else{
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.VISIBLE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
            holder.tv_yixieche.setText("已完成");
        }
        holder.tv_huoyuanhao.setText(dataDT1List.get(position).getTra_number() + "" ); //货源号
        holder.tv_beizhu.setText(dataDT1List.get(position).getBz() + "" );  //备注
        holder.tv_dizhi.setText(dataDT1List.get(position).getSf() + "" );  //地址
        holder.tv_dianhua.setText(dataDT1List.get(position).getFbhyjgtel() + "" ); //电话
        // A start of "0" hides the visit window. Otherwise start and end are parsed as seconds and
        // multiplied by 1000 for UtilBox.getDataStr, so 60 becomes 60000 ms, and the result is
        // joined as MM-dd HH:mm~MM-dd HH:mm.
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")){
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start())*1000,"MM-dd HH:mm" )+"~"+UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end())*1000,"MM-dd HH:mm" )  ); //要求上门时间
        }else{
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        // hy_type is turned into a string first, so the string cases match whatever type the
        // getter returns. Codes 1 to 5 pick a label, and any other value clears the text so a
        // recycled card shows no stale label.
        switch (dataDT1List.get(position).getHy_type()+""){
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
            default:
                holder.tv_leixing.setText("");
                break;
        }
        // The rating is 4 plus a random fraction in [0,1), so it always falls in [4,5). Together
        // with the trade count (100 to 1099) and the approval percentage (90 to 99) below, these
        // values are drawn anew on every bind and are not read from the entry.
        Random r = new Random();
        double value = 4f;
        value += r.nextDouble();
        holder.rating.setRating((float) value);
        int random = new Random().nextInt(1000) + 100;//100到1099之间的随机数
        holder.tv_jiaoyi.setText(random+""); //成交量
        int random2 = new Random().nextInt(10) + 90;
        holder.tv_haoping.setText(random2+"%");  //好评
        holder.tv_yuji_shouru.setText(dataDT1List.get(position).getJdys() + "" ); //预计收入

        // kfwfzdf is turned into a string and parsed as an int, so 12 shows as 12, while a
        // decimal, empty or null value throws NumberFormatException during the bind.
        int num = Integer.parseInt(dataDT1List.get(position).getKfwfzdf()+"");
        holder.tv_dianfu.setText(num+"");  //垫付

        //点击单条item
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 0);
            }
        });
        //取消
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        //确定卸车
        holder.tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
        //去卸车
        holder.tv_xieche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });
        //货源号
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 6);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Both overrides only defer to RecyclerView.Adapter, so item ids stay NO_ID and every row uses
     * view type 0.
     */
    public long getItemId(int position) {
        return super.getItemId(position); }
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's child views once per inflated card, so binding reuses them without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_1;
        LinearLayout ll_huoyuanhao;
        TextView tv_type,tv_daoda,tv_name,tv_yunfei,tv_huokuan,tv_shifa,tv_juli,tv_time;
        TextView tv_piaoshu,tv_jianshu,tv_zhongliang,tv_tiji;
        TextView tv_dianhua,tv_quxiao,tv_queding;
        LinearLayout ll_daizhuangche;
        RelativeLayout rl_dianhua;
        TextView tv_xieche,tv_dizhi,tv_yixieche;
        TextView tv_shangmen_shijian,tv_huoyuanhao;
        TextView tv_yuji_shouru,tv_dianfu;
        RatingBar rating;
        TextView tv_jiaoyi,tv_haoping,tv_leixing,tv_beizhu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_queding = itemView.findViewById(R.id.tv_queding);
            tv_xieche = itemView.findViewById(R.id.tv_xieche);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_yixieche = itemView.findViewById(R.id.tv_yixieche);
            ll_daizhuangche  = itemView.findViewById(R.id.ll_daizhuangche);
            tv_shangmen_shijian= itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_huoyuanhao= itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
            tv_yuji_shouru = itemView.findViewById(R.id.tv_yuji_shouru);
            tv_dianfu = itemView.findViewById(R.id.tv_dianfu);
            rating = itemView.findViewById(R.id.rating);
            tv_jiaoyi = itemView.findViewById(R.id.tv_jiaoyi);
            tv_haoping = itemView.findViewById(R.id.tv_haoping);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
        }

        LinearLayout ll_main;
    }

    /**
     * Replaces any earlier receiver, so only the last OnItem set gets taps.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
