/*
 * Shows one shipment record in a RecyclerView: a single summary row at position 0, followed by one
 * row per waybill entry. All rows read from one YunDanListBean1 held by the adapter, which addData
 * swaps out and rebinds. The constructor sets three mode strings that choose what is shown. types
 * hides contact details or shows carrier info; jump picks which fee fields are displayed. Taps are
 * not handled here: every clickable view forwards (position, code) to the OnItem set through
 * setOnItem, so that must be set before the user can tap.
 */
package com.example.udaowuliu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YunDanListBean1;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;

import java.math.BigDecimal;

/**
 * Works with raw ViewHolders and branches on instanceof in onBindViewHolder, because the two row
 * kinds use different holder classes.
 */
public class YunDanListNewAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater for both row layouts.
     */
    Context context;
    /**
     * The single data source for both row kinds: the head reads getData().getMec_info() and body
     * rows read getData().getYd().
     */
    YunDanListBean1 yunDanListBean;
    private static final int Head = 1;    // 头部的类型
    private static final int BODY = 2;    // 内容的类型
    /**
     * These are assigned only in the constructor, so a given adapter keeps one display mode for
     * its whole life; types and jump are compared with equals and must not be null.
     */
    String types, hy_lx, jump;
    public YunDanListNewAdapter(Context context, YunDanListBean1 yunDanListBean, String types, String hy_lx, String jump){
        this.context = context;
        this.yunDanListBean = yunDanListBean;
        this.types = types;
        this.hy_lx = hy_lx;
        this.jump = jump;
    }

    /**
     * Replaces the held bean instead of appending to it, then rebinds every row. Listeners
     * re-capture their positions on that rebind.
     */
    public void addData(YunDanListBean1 yunDanListBean){
        this.yunDanListBean = yunDanListBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns Head only for position 0, so exactly one summary layout is
        // inflated and every other position gets the waybill row layout.
        if (viewType == Head){
            View view = LayoutInflater.from(context).inflate(R.layout.yundan_list_new_head_adapter,parent,false);
            return new HeadViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.yundan_list_adapter,parent,false);
            return new BodyViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Position 0 always arrives here, because getItemViewType gave it the head type.
        if (holder instanceof HeadViewHolder){
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            //名字
            headViewHolder.tv_name.setText(""+yunDanListBean.getData().getMec_info().getWl_name());
            //电话
            headViewHolder.tv_phone.setText("电话: "+yunDanListBean.getData().getMec_info().getMec_tel());
            //货源号
            headViewHolder.tv_huoyuanhao.setText(""+yunDanListBean.getData().getMec_info().getTra_number());
            // 上门时间
            if (!yunDanListBean.getData().getMec_info().getTodoor_time_start().equals("0")){
                // Server times are in seconds and are multiplied by 1000 to get milliseconds for
                // formatting, e.g. 1700000000 becomes 1700000000000 ms. Only the start is checked
                // against "0", but the end is also parsed, so a non-numeric end throws
                // NumberFormatException. When the start is "0", the view is left as is.
                headViewHolder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(yunDanListBean.getData().getMec_info().getTodoor_time_start())*1000, "MM-dd HH:mm")+"~"+UtilBox.getDataStr(Long.parseLong(yunDanListBean.getData().getMec_info().getTodoor_time_end())*1000, "MM-dd HH:mm"));
            }
            // In mode "1" the phone text, its label and the phone animation are hidden. No branch
            // here makes them visible again, which is fine only because types is fixed per
            // adapter.
            if (types.equals("1")) {
                headViewHolder.tv_view.setVisibility(View.GONE);
                headViewHolder.tv_phone.setVisibility(View.GONE);
                headViewHolder.iv_fa_phone.setVisibility(View.GONE);
            }
            // 发布时间
            headViewHolder.tv_fabu_shijian.setText(UtilBox.getDataStr(yunDanListBean.getData().getMec_info().getTime()*1000L, "yyyy-MM-dd HH:mm"));
            //运费
            headViewHolder.tv_yunfei.setText(UtilBox.removeZero(yunDanListBean.getData().getMec_info().getYf()));

            // With no latitude the distance block is hidden and rl_juli is disabled. A disabled
            // view does not deliver touch clicks, so click code 2 cannot fire even though its
            // listener is still set below.
            if (yunDanListBean.getData().getMec_info().getLat() == null){
                headViewHolder.ll_1.setVisibility(View.GONE);
                headViewHolder.rl_juli.setEnabled(false);
            }
            //到付运费
            headViewHolder.tv_daofu_yunfei.setText(UtilBox.removeZero(yunDanListBean.getData().getMec_info().getDf_yf()));
            //现付运费
            headViewHolder.tv_xianfu_yunfei.setText(UtilBox.removeZero(yunDanListBean.getData().getMec_info().getXf_yf()));
            //议价
            String yijia = UtilBox.removeZero2(yunDanListBean.getData().getMec_info().getYj());
            // removeZero2 turning the bargain value into "0" means there is no bargain, so the row
            // is hidden. Any other result is shown with the yuan suffix.
            if (yijia.equals("0")) {
                headViewHolder.ll_yijia.setVisibility(View.GONE);
            }else {
                headViewHolder.ll_yijia.setVisibility(View.VISIBLE);
                headViewHolder.tv_yijia.setText(UtilBox.removeZero2(yunDanListBean.getData().getMec_info().getYj())+"(元)");
            }
            //货款
            headViewHolder.tv_huokuan.setText(UtilBox.removeZero(yunDanListBean.getData().getMec_info().getDshk()));

            // jump "1" shows the plain transfer and order-transfer fees. Any other value shows the
            // kfwf-prefixed variants of the same two fees.
            if (jump.equals("1")){
                //外转费
                headViewHolder.tv_waizhuanfei.setText(UtilBox.removeZero2(yunDanListBean.getData().getMec_info().getWzf()+""));
                //转单费
                headViewHolder.tv_zhuandanfei.setText(yunDanListBean.getData().getMec_info().getZdf()+"");
            }else {
                //外转费
                headViewHolder.tv_waizhuanfei.setText(UtilBox.removeZero2(yunDanListBean.getData().getMec_info().getKfwfwzf()+""));
                //转单费
                headViewHolder.tv_zhuandanfei.setText(yunDanListBean.getData().getMec_info().getKfwfzdf()+"");
            }
            //备注
            headViewHolder.tv_beizhu.setText(yunDanListBean.getData().getMec_info().getBz()+"");
            //货源类型
            switch (yunDanListBean.getData().getMec_info().getHy_type()+""){
                // getHy_type()+"" turns the value into a string whatever its type, so the cases
                // match on text. Values outside 1 to 5 leave the label unchanged.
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
                default:
            }
            //是否分拨
            if (yunDanListBean.getData().getMec_info().getFb_type().equals("1")) {
                headViewHolder.tv_fenbo.setText("否");
            }else {
                headViewHolder.tv_fenbo.setText("是");
            }
            //支付方式
            switch (yunDanListBean.getData().getMec_info().getZf_type()+""){
                // Same string matching as the source type. Any code other than 1, 2 or 3 leaves
                // the payment label untouched.
                case "1":
                    headViewHolder.tv_zhifu_leixing.setText("现金");
                    break;
                case "2":
                    headViewHolder.tv_zhifu_leixing.setText("微信");
                    break;
                case "3":
                    headViewHolder.tv_zhifu_leixing.setText("支付宝");
                    break;
                default:
            }
            //分拨费
            headViewHolder.tv_fenbofei.setText(UtilBox.removeZero(yunDanListBean.getData().getMec_info().getFb_money()));
            //分拨中心
            headViewHolder.tv_fenbo_zhongxin.setText(""+yunDanListBean.getData().getMec_info().getFbzx_name());
            //送货费
            headViewHolder.tv_songhuofei.setText(""+yunDanListBean.getData().getMec_info().getShf());
            //详细地址
            headViewHolder.tv_dizhi.setText(""+yunDanListBean.getData().getMec_info().getMec_detailed());
            //距离
            headViewHolder.tv_juli.setText(yunDanListBean.getData().getMec_info().getDistance()+"km");


            // The types check runs first, so parseInt on the state only happens in mode "2"; there
            // a non-numeric state throws. The carrier block appears only at state 5 or higher with
            // a non-empty carrier name. Nothing here hides it again.
            if (types.equals("2") && Integer.parseInt(yunDanListBean.getData().getMec_info().getState())>=5) {
                if (!TextUtils.isEmpty(yunDanListBean.getData().getMec_info().getWlgs_name())){
                    headViewHolder.ll_xieche.setVisibility(View.VISIBLE);
                    //物流名称
                    headViewHolder.tv_wuliu.setText(yunDanListBean.getData().getMec_info().getWlgs_name()+"");
                    //网点名称
                    headViewHolder.tv_wangdian.setText(yunDanListBean.getData().getMec_info().getWd_name()+"");
                }
            }

            // z of 0 means collapsed: the detail block is hidden and the toggle offers 展开
            // (expand). Otherwise the block is shown and the toggle offers 折叠 (collapse). The
            // caller flips z on click code 6 and refreshes.
            if (yunDanListBean.getData().getMec_info().getZ() == 0){
                //折叠
                headViewHolder.ll_main.setVisibility(View.GONE);
                headViewHolder.tv_zhankai.setText("展开");
            }else {
                //展开
                headViewHolder.ll_main.setVisibility(View.VISIBLE);
                headViewHolder.tv_zhankai.setText("折叠");
            }

            // Click codes from the head row: 1 is the phone row, 2 is distance, 5 is the cargo
            // number and 6 is the expand/collapse toggle. Each listener captures the position it
            // was bound at.
            headViewHolder.rl_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItem.onitemclick(position,1);
                }
            });
            headViewHolder.rl_juli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,2);
                }
            });
            headViewHolder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,5);
                }
            });

            //展开和折叠
            headViewHolder.tv_zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,6);
                }
            });
        }
        else {
            // Body rows index yd by adapter position directly. The item count equals yd's size, so
            // body rows cover yd indexes 1 to size-1 while the head takes position 0.
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            //货名
            bodyViewHolder.tv_huoming.setText(""+yunDanListBean.getData().getYd().get(position).getWay_name());

            //发件人
            bodyViewHolder.tv_fa_name.setText(""+yunDanListBean.getData().getYd().get(position).getWay_consignor());
            //始发
            bodyViewHolder.tv_shifa.setText(""+yunDanListBean.getData().getYd().get(position).getWay_receiving());
            //收货人
            bodyViewHolder.tv_shou_name.setText(""+yunDanListBean.getData().getYd().get(position).getWay_shr());
            //单号
            bodyViewHolder.tv_danhao.setText(""+yunDanListBean.getData().getYd().get(position).getWay_number());
            //货款
            if (TextUtils.isEmpty(UtilBox.removeZero(yunDanListBean.getData().getYd().get(position).getWay_cod()+""))){
                // When removeZero leaves an empty string for the cash-on-delivery amount, "0" is
                // shown instead of a blank.
                bodyViewHolder.tv_huokuan.setText("0");
            }else {
                bodyViewHolder.tv_huokuan.setText(UtilBox.removeZero(yunDanListBean.getData().getYd().get(position).getWay_cod()+""));
            }
            //到达
            bodyViewHolder.tv_daoda.setText(""+yunDanListBean.getData().getYd().get(position).getWay_unload());

            // Mode "1" hides the details link. Like the head row, nothing here shows it again.
            if (types.equals("1"))
                bodyViewHolder.tv_xiangqing.setVisibility(View.GONE);

            // jump "1" shows the other-charge field and the trimmed footing as freight. Otherwise
            // the freight depends on way_freight_type.
            if (jump.equals("1")){
                //外转费
                bodyViewHolder.tv_waizhuanfei.setText(""+yunDanListBean.getData().getYd().get(position).getWay_other_charge());
                //运费
                bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero(""+yunDanListBean.getData().getYd().get(position).getFooting()));
            }else {
                //外转费
                bodyViewHolder.tv_waizhuanfei.setText(""+yunDanListBean.getData().getYd().get(position).getKfwfwzf());
                // Freight type "1": both mec_programme branches show the trimmed footing as
                // freight and clear the transfer fee that was set just above.
                if (yunDanListBean.getData().getYd().get(position).getWay_freight_type().equals("1")){
                    if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")){
                        bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero(yunDanListBean.getData().getYd().get(position).getFooting()));
                        bodyViewHolder.tv_waizhuanfei.setText("");
                    }else {
                        bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero(yunDanListBean.getData().getYd().get(position).getFooting()));
                        bodyViewHolder.tv_waizhuanfei.setText("");
                    }
                }else {
                    // Any other freight type shows the trimmed kfwf transfer fee. Freight becomes
                    // snshf plus kfwfwzf, added exactly with BigDecimal.
                    bodyViewHolder.tv_waizhuanfei.setText(UtilBox.removeZero(""+yunDanListBean.getData().getYd().get(position).getKfwfwzf()));
                    //运费
                    if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")){
                        // Empty parts are skipped, e.g. snshf "12.5" and kfwfwzf "3" give "15.5",
                        // and both empty gives "0". A non-empty value that is not a number throws
                        // NumberFormatException.
                        BigDecimal total = new BigDecimal("0");
                        if (!TextUtils.isEmpty(yunDanListBean.getData().getYd().get(position).getSnshf())){
                            total = total.add(new BigDecimal(yunDanListBean.getData().getYd().get(position).getSnshf()));
                        }
                        if (!TextUtils.isEmpty(yunDanListBean.getData().getYd().get(position).getKfwfwzf())){
                            total = total.add(new BigDecimal(yunDanListBean.getData().getYd().get(position).getKfwfwzf()));
                        }
                        bodyViewHolder.tv_yunfei.setText(total.toString());
                    }else {
                        BigDecimal total = new BigDecimal("0");
                        if (!TextUtils.isEmpty(yunDanListBean.getData().getYd().get(position).getSnshf())){
                            total = total.add(new BigDecimal(yunDanListBean.getData().getYd().get(position).getSnshf()));
                        }
                        if (!TextUtils.isEmpty(yunDanListBean.getData().getYd().get(position).getKfwfwzf())){
                            total = total.add(new BigDecimal(yunDanListBean.getData().getYd().get(position).getKfwfwzf()));
                        }
                        bodyViewHolder.tv_yunfei.setText(total.toString());
                    }
                }
            }

            // Click codes from body rows: 3 is the waybill number and 4 is the details link, both
            // with the bound position.
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItem.onitemclick(position,3);
                }
            });
            bodyViewHolder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,4);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty yd list gives a count of zero, so not even the head row is shown. A bean
        // without data or yd throws here.
        return yunDanListBean.getData().getYd().size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base implementation's value, so no stable ids are supplied. Rows are matched
        // by position after notifyDataSetChanged.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The starting 0 is always replaced: position 0 becomes Head and every later position
        // BODY.
        int type = 0;
        if (position==0) {
            type = Head;
        }else {
            type = BODY;
        }
        return type;
    }


    /**
     * Every listener calls this directly, so a tap before setOnItem has supplied a listener throws
     * NullPointerException.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem){
        this.onItem = onItem;
    }


    /**
     * Finds every head-row view once, when the holder is created, so binding does no lookups. Each
     * field name matches its id in the head layout.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_view,tv_phone,tv_dizhi,tv_juli,tv_yunfei,tv_yijia,tv_huokuan,tv_waizhuanfei,tv_shangmen_shijian,tv_fabu_leixing,
                tv_zhifu_leixing,tv_fenbo,tv_fenbo_zhongxin,tv_fenbofei,tv_daofu_yunfei,tv_xianfu_yunfei,tv_beizhu,tv_fabu_shijian,tv_wuliu,tv_wangdian
                ,tv_huoyuanhao,tv_zhuandanfei,tv_songhuofei,tv_zhankai;
        RelativeLayout rl_phone,rl_juli,ll_xieche;
        LinearLayout ll_1,ll_huoyuanhao,ll_yijia,ll_main;
        LottieAnimationView iv_fa_phone;
        public HeadViewHolder(View itemView) {
            super(itemView);
            rl_phone = (RelativeLayout) itemView.findViewById(R.id.rl_phone);
            rl_juli = (RelativeLayout) itemView.findViewById(R.id.rl_juli);
            // Cast to RelativeLayout to match the view type in the layout. A different type in the
            // layout would throw ClassCastException here.
            ll_xieche = (RelativeLayout) itemView.findViewById(R.id.ll_xieche);
            ll_1 = (LinearLayout) itemView.findViewById(R.id.ll_1);
            ll_yijia = (LinearLayout) itemView.findViewById(R.id.ll_yijia);
            iv_fa_phone = (LottieAnimationView) itemView.findViewById(R.id.iv_fa_phone);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_view = (TextView) itemView.findViewById(R.id.tv_view);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_dizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
            tv_juli = (TextView) itemView.findViewById(R.id.tv_juli);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            tv_yijia = (TextView) itemView.findViewById(R.id.tv_yijia);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_waizhuanfei = (TextView) itemView.findViewById(R.id.tv_waizhuanfei);
            tv_shangmen_shijian = (TextView) itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_fabu_leixing = (TextView) itemView.findViewById(R.id.tv_fabu_leixing);
            tv_zhifu_leixing = (TextView) itemView.findViewById(R.id.tv_zhifu_leixing);
            tv_fenbo = (TextView) itemView.findViewById(R.id.tv_fenbo);
            tv_fenbo_zhongxin= (TextView) itemView.findViewById(R.id.tv_fenbo_zhongxin);
            tv_fenbofei= (TextView) itemView.findViewById(R.id.tv_fenbofei);
            tv_daofu_yunfei= (TextView) itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_xianfu_yunfei= (TextView) itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_beizhu= (TextView) itemView.findViewById(R.id.tv_beizhu);
            tv_fabu_shijian= (TextView) itemView.findViewById(R.id.tv_fabu_shijian);
            tv_wuliu= (TextView) itemView.findViewById(R.id.tv_wuliu);
            tv_wangdian= (TextView) itemView.findViewById(R.id.tv_wangdian);
            tv_huoyuanhao= (TextView) itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao= (LinearLayout) itemView.findViewById(R.id.ll_huoyuanhao);
            tv_zhuandanfei= (TextView) itemView.findViewById(R.id.tv_zhuandanfei);
            tv_songhuofei= (TextView) itemView.findViewById(R.id.tv_songhuofei);
            ll_main= (LinearLayout) itemView.findViewById(R.id.ll_main);
            tv_zhankai= (TextView) itemView.findViewById(R.id.tv_zhankai);
        }
    }

    /**
     * Holds the waybill-row views. Their ids come from the body layout, which shares some names
     * such as tv_yunfei with the head layout.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_xiangqing,tv_danhao,tv_fa_name,tv_daoda,tv_yunfei,tv_huokuan,tv_shifa,tv_shou_name,tv_waizhuanfei,tv_huoming;
        LinearLayout ll_danhao;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_xiangqing = (TextView) itemView.findViewById(R.id.tv_xiangqing);
            ll_danhao = (LinearLayout) itemView.findViewById(R.id.ll_danhao);
            tv_danhao = (TextView) itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = (TextView) itemView.findViewById(R.id.tv_fa_name);
            tv_daoda = (TextView) itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_shifa = (TextView) itemView.findViewById(R.id.tv_shifa);
            tv_shou_name = (TextView) itemView.findViewById(R.id.tv_shou_name);
            tv_waizhuanfei = (TextView) itemView.findViewById(R.id.tv_waizhuanfei);
            tv_huoming = (TextView) itemView.findViewById(R.id.tv_huoming);
        }
    }
}
