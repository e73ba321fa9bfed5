/*
 * Shows one detail record in a RecyclerView: position 0 is a header filled from the record's own
 * fields, and every later position is a body row filled from the record's yd list at that same
 * index. Both kinds of row read from the single huoYuanXiangQingBean, which the constructor or
 * addData supplies. Clicks do not act here: each one calls the OnItem listener with the position
 * and a code, which must be registered through setOnItem before any click happens. The listener
 * can change the data, for example the z flag that opens or closes the header, and then call
 * addData to redraw.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.HuoYuanXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

public class HuoYuanXiangQingNewAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater for both row layouts.
     */
    Context context;
    /**
     * Null until setOnItem is called, and every click handler calls it without checking.
     */
    OnItem onItem;
    /**
     * Source for the header and the body rows; it is replaced by addData, never merged.
     */
    HuoYuanXiangQingBean huoYuanXiangQingBean;

    public HuoYuanXiangQingNewAdapter(Context context, HuoYuanXiangQingBean huoYuanXiangQingBean) {
        this.context = context;
        this.huoYuanXiangQingBean = huoYuanXiangQingBean;
    }

    /**
     * Swaps in the whole record and redraws every row, so a header change such as the z flag shows
     * up after this call.
     */
    public void addData(HuoYuanXiangQingBean huoYuanXiangQingBean){
        this.huoYuanXiangQingBean = huoYuanXiangQingBean;
        notifyDataSetChanged();
    }

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder checks; Head is used
     * only for position 0.
     */
    private static final int BODY = 2;
    private static final int Head = 1;


    /**
     * Picks the layout by the code from getItemViewType; any value other than Head gets the body
     * layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Head) {
            View view = LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_new_head_adapter, parent, false);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_adapter, parent, false);
            return new BodyViewHolder(view);
        }
    }


    /**
     * The holder's class decides which branch runs, so header and body holders can't be mixed up.
     * The position is captured inside the click listeners, so the listener gets the position from
     * the time of binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;

            // The record time is in seconds and is multiplied by 1000L to get milliseconds for
            // UtilBox.getDataStr. For example, 1700000000 becomes 1700000000000. The L keeps the
            // product from overflowing int.
            long x = huoYuanXiangQingBean.getData().getTime() * 1000L;
            headViewHolder.tv_shijian.setText(UtilBox.getDataStr(x, "yyyy-MM-dd HH:mm"));
            headViewHolder.tv_cheliang_luxian.setText(huoYuanXiangQingBean.getData().getSf() + ">" + huoYuanXiangQingBean.getData().getDd());
            headViewHolder.tv_wuliu.setText("" + huoYuanXiangQingBean.getData().getWl_name());
            // The string "0" marks that there is no door time window, and then this view's text is
            // not set. Otherwise both start and end are parsed as seconds, and any value that is
            // not numeric throws NumberFormatException.
            if(!huoYuanXiangQingBean.getData().getTodoor_time_start().equals("0")){
                headViewHolder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_start()) * 1000L, "MM-dd HH:mm")+
                        "~"+UtilBox.getDataStr(Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_end()) * 1000L, "MM-dd HH:mm"));
            }
            headViewHolder.tv_daofu_yunfei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getDf_yf()));
            headViewHolder.tv_xianfu_yunfei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getXf_yf()));
            headViewHolder.tv_waizhuanfei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getWzf()));
            headViewHolder.tv_huoyuanhao.setText(""+huoYuanXiangQingBean.getData().getTra_number());

            // Code 4 identifies this area to the listener.
            headViewHolder.ll_fuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,4);
                }
            });

            // Adding "" turns the type into a string, so the case labels match whether the getter
            // returns a number or text. A value outside 1 to 5 leaves the text unchanged.
            switch (huoYuanXiangQingBean.getData().getHy_type() + "") {
                case "1":
                    headViewHolder.tv_fabu_leixing.setText("短途");
                    break;
                case "2":
                    headViewHolder.tv_fabu_leixing.setText("市内短驳");
                    break;
                case "3":
                    headViewHolder.tv_fabu_leixing.setText("自取");
                    break;
                case "4":
                    headViewHolder.tv_fabu_leixing.setText("自送");
                    break;
                case "5":
                    headViewHolder.tv_fabu_leixing.setText("城乡配送");
                    break;
            }
            // Only the exact string "1" shows 否. Every other value, including an empty string,
            // shows 是, and a null value throws.
            if(huoYuanXiangQingBean.getData().getFb_type().equals("1")){
                headViewHolder.tv_fenbo.setText("否");
            }else{
                headViewHolder.tv_fenbo.setText("是");
            }
            headViewHolder.tv_fenbofei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getFb_money()));
            headViewHolder.tv_fenbo_zhongxin.setText(""+huoYuanXiangQingBean.getData().getFbzx_name());
            // Same string matching as above, with codes 1 to 3. Any other code leaves the text
            // unchanged.
            switch (huoYuanXiangQingBean.getData().getZf_type()+""){
                case "1":
                    headViewHolder.tv_zhifu_leixing.setText("现金");
                    break;
                case "2":
                    headViewHolder.tv_zhifu_leixing.setText("微信");
                    break;
                case "3":
                    headViewHolder.tv_zhifu_leixing.setText("支付宝");
                    break;
            }
            // The row for this value is made visible only when the value, after
            // UtilBox.removeZero2, is not "0". No branch here sets it back to hidden.
            if(!UtilBox.removeZero2(huoYuanXiangQingBean.getData().getYj()).equals("0")){
                headViewHolder.view_yijia.setVisibility(View.VISIBLE);
                headViewHolder.ll_yijia.setVisibility(View.VISIBLE);
                headViewHolder.tv_yijia.setText(UtilBox.removeZero2(huoYuanXiangQingBean.getData().getYj() + ""));
            }
            headViewHolder.tv_chepai.setText("" + huoYuanXiangQingBean.getData().getWlccph());

            headViewHolder.tv_yunfei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getYf() + ""));
            headViewHolder.tv_daishou_huokuan.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getDshk() + ""));
            headViewHolder.tv_beizhu.setText("备注：" + huoYuanXiangQingBean.getData().getBz() + "");
            headViewHolder.tv_piaoshu.setText("" + huoYuanXiangQingBean.getData().getPs());
            headViewHolder.tv_jianshu.setText("" + huoYuanXiangQingBean.getData().getJs());
            headViewHolder.tv_zhongliang.setText("" + huoYuanXiangQingBean.getData().getZl());
            headViewHolder.tv_tiji.setText("" + huoYuanXiangQingBean.getData().getTj());
            headViewHolder.tv_shouji.setText("" + huoYuanXiangQingBean.getData().getWlcsjh());
            headViewHolder.tv_zhiding_wuliu.setText("" + huoYuanXiangQingBean.getData().getZdwlgs_name());
            headViewHolder.tv_zhuandanfei.setText(""+huoYuanXiangQingBean.getData().getZdf());
            headViewHolder.tv_songhuofei.setText(""+huoYuanXiangQingBean.getData().getShf());
            // The phone icon is hidden when the phone number is null or empty. No branch here
            // makes it visible again.
            if(TextUtils.isEmpty(huoYuanXiangQingBean.getData().getWlcsjh())){
                headViewHolder.iv_fa_phone.setVisibility(View.GONE);
            }
            // z is the expand flag: 0 hides the main block and labels the toggle 展开, and any other
            // value shows it and labels it 折叠. The listener flips z through code 5 below.
            if(huoYuanXiangQingBean.getData().getZ()==0){
                headViewHolder.ll_main.setVisibility(View.GONE);
                headViewHolder.tv_zhankai.setText("展开");
            }else{
                headViewHolder.ll_main.setVisibility(View.VISIBLE);
                headViewHolder.tv_zhankai.setText("折叠");
            }
            headViewHolder.iv_fa_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always reports position 0 with code 1, since only the header has this icon.
                    onItem.onitemclick(0, 1);
                }
            });

            headViewHolder.tv_zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,5);
                }
            });
        } else {
            // Body rows read yd at the adapter position itself, so yd index 0 is behind the header
            // and body rows start at yd index 1.
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            bodyViewHolder.tv_danhao.setText("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_number() + "");
            bodyViewHolder.tv_huokuan.setText(UtilBox.removeZero("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_cod()));
            bodyViewHolder.tv_name.setText("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_shr() + "");
            // Piece count followed by the unit 件.
            bodyViewHolder.tv_jianshu.setText("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_num() + "件");
            bodyViewHolder.tv_daoda.setText("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_unload() + "");
            bodyViewHolder.tv_waizhuanfei.setText("" + huoYuanXiangQingBean.getData().getYd().get(position).getWay_other_charge() + "");
            bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero("" + huoYuanXiangQingBean.getData().getYd().get(position).getFooting()));
            // Code 2 is for the number area and code 3 is for the rest of the row, so the listener
            // can tell the two taps apart.
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,2);
                }
            });
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,3);
                }
            });

        }
    }

    /**
     * The count comes only from the yd list and includes the header. An empty yd gives 0 rows, so
     * the header is not shown either, and a null record or list throws here.
     */
    @Override
    public int getItemCount() {
        return huoYuanXiangQingBean.getData().getYd().size();
    }

    /**
     * Returns the position as the id. Adapter ids are only used when stable ids are turned on with
     * setHasStableIds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only position 0 is the header, and every other position is a body row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Head;
        } else {
            return BODY;
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Holds the header's views, looked up once per inflated header so binding does not search the
     * tree again.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cheliang_luxian,tv_wuliu,tv_shangmen_shijian;
        TextView tv_fabu_leixing,tv_zhifu_leixing,tv_chepai;
        TextView tv_fenbo,tv_fenbo_zhongxin,tv_fenbofei;
        TextView tv_daofu_yunfei,tv_xianfu_yunfei,tv_waizhuanfei;
        TextView tv_shouji;
        TextView tv_shijian,tv_yunfei,tv_daishou_huokuan,tv_yijia;
        TextView tv_beizhu,tv_piaoshu,tv_jianshu;
        TextView tv_zhongliang,tv_tiji;
        TextView tv_zhiding_wuliu;
        LottieAnimationView iv_fa_phone;
        LinearLayout ll_yijia;
        View view_yijia;
        LinearLayout ll_fuzhi;
        TextView tv_huoyuanhao;
        TextView tv_zhuandanfei,tv_songhuofei;
        LinearLayout ll_main;
        TextView tv_zhankai;
        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_cheliang_luxian = itemView.findViewById(R.id.tv_cheliang_luxian);
            tv_wuliu = itemView.findViewById(R.id.tv_wuliu);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);

            tv_fabu_leixing = itemView.findViewById(R.id.tv_fabu_leixing);
            tv_zhifu_leixing = itemView.findViewById(R.id.tv_zhifu_leixing);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);

            tv_fenbo = itemView.findViewById(R.id.tv_fenbo);
            tv_fenbo_zhongxin = itemView.findViewById(R.id.tv_fenbo_zhongxin);
            tv_fenbofei = itemView.findViewById(R.id.tv_fenbofei);

            tv_daofu_yunfei = itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_xianfu_yunfei = itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);

            tv_shouji = itemView.findViewById(R.id.tv_shouji);

            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_daishou_huokuan = itemView.findViewById(R.id.tv_daishou_huokuan);
            tv_yijia = itemView.findViewById(R.id.tv_yijia);

            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);

            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_zhiding_wuliu = itemView.findViewById(R.id.tv_zhiding_wuliu);

            iv_fa_phone = itemView.findViewById(R.id.iv_fa_phone);
            ll_yijia = itemView.findViewById(R.id.ll_yijia);
            view_yijia = itemView.findViewById(R.id.view_yijia);
            ll_fuzhi = itemView.findViewById(R.id.ll_fuzhi);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);

            tv_zhuandanfei = itemView.findViewById(R.id.tv_zhuandanfei);
            tv_songhuofei = itemView.findViewById(R.id.tv_songhuofei);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_zhankai = itemView.findViewById(R.id.tv_zhankai);
        }
    }


    /**
     * Holds one body row's views. ll_danhao and ll_main are the two click targets.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao;
        LinearLayout ll_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_daoda;
        TextView tv_yunfei;
        TextView tv_waizhuanfei;
        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
        }
    }


}
