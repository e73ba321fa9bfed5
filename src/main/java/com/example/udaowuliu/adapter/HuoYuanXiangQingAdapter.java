/*
 * Shows one detail record as a header row followed by list rows. Position 0 is always the header,
 * built from the top-level fields of getData(). Every other position is a body row built from the
 * getYd() entry at that same index. Numeric hy_type and zf_type codes are mapped to fixed Chinese
 * labels, and the z flag decides whether the header's detail block is expanded. Taps go to the
 * OnItem listener as the position plus a code, 1 and 5 from the header and 3 and 4 from body rows,
 * and addData swaps in a new bean and rebinds every row.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.HuoYuanXiangQingCheDataBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;

public class HuoYuanXiangQingAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder; any type other
     * than Head gets the body layout.
     */
    private static final int Head = 1;
    private static final int BODY = 2;


    /**
     * Every bind and getItemCount read through this bean, so it and its getData() need to be
     * non-null once the adapter is attached to a list.
     */
    HuoYuanXiangQingCheDataBean huoYuanXiangQingDataBean;
    /**
     * Needs to be set through setOnItem before any tap, since every listener calls it without a
     * null check.
     */
    OnItem onItem;

    public HuoYuanXiangQingAdapter(Context context, HuoYuanXiangQingCheDataBean huoYuanXiangQingDataBean) {
        this.context = context;
        this.huoYuanXiangQingDataBean = huoYuanXiangQingDataBean;
    }

    /**
     * Replaces the whole bean rather than merging into it, then rebinds all rows, including the
     * header.
     */
    public void addData(HuoYuanXiangQingCheDataBean huoYuanXiangQingDataBean) {
        this.huoYuanXiangQingDataBean = huoYuanXiangQingDataBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Here i is the view type from getItemViewType, not a position, so it is 1 for the header
        // and 2 for everything else.
        if (i == Head) {
            View view = LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_che_new_head_adapter, viewGroup, false);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_che_list_adapter, viewGroup, false);
            return new BodyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The holder's class matches the view type chosen for the position, so this check tells
        // header binding from body binding.
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder hd = (HeadViewHolder) viewHolder;
            // Prefixing "" turns each field into text, so a null field is shown as the word
            // "null".
            hd.tv_huoyuanhao.setText("" + huoYuanXiangQingDataBean.getData().getTra_number());
            hd.tv_shifa.setText("" + huoYuanXiangQingDataBean.getData().getSf());
            hd.tv_daoda.setText("" + huoYuanXiangQingDataBean.getData().getDd());
            hd.tv_fenbo_zhongxin.setText("" + huoYuanXiangQingDataBean.getData().getFbzx_name());
            hd.tv_huokuan.setText("" + huoYuanXiangQingDataBean.getData().getDshk());
            hd.tv_waizhuanfei.setText("" + huoYuanXiangQingDataBean.getData().getWzf());
            hd.tv_zhuandanfei.setText("" + huoYuanXiangQingDataBean.getData().getZdf());
            hd.tv_fenbofei.setText("" + huoYuanXiangQingDataBean.getData().getFb_money());
            hd.tv_daofu_yunfei.setText("" + huoYuanXiangQingDataBean.getData().getDf_yf());
            hd.tv_xianfu_yunfei.setText("" + huoYuanXiangQingDataBean.getData().getXf_yf());

            // hy_type is turned into a string so it can be switched on. Codes 1 to 5 get a label,
            // and any other value leaves tv_fabu_leixing with the text it already had.
            switch ("" + huoYuanXiangQingDataBean.getData().getHy_type()) {
                case "1":
                    hd.tv_fabu_leixing.setText("短途");
                    break;
                case "2":
                    hd.tv_fabu_leixing.setText("市内短驳");
                    break;
                case "3":
                    hd.tv_fabu_leixing.setText("自取");
                    break;
                case "4":
                    hd.tv_fabu_leixing.setText("自送");
                    break;
                case "5":
                    hd.tv_fabu_leixing.setText("城乡配送");
                    break;
            }

            // The same pattern applies to zf_type, but only codes 1 to 3 are mapped, and other
            // values leave the text untouched.
            switch ("" + huoYuanXiangQingDataBean.getData().getZf_type()) {
                case "1":
                    hd.tv_zhifu_leixing.setText("现金");
                    break;
                case "2":
                    hd.tv_zhifu_leixing.setText("微信");
                    break;
                case "3":
                    hd.tv_zhifu_leixing.setText("支付宝");
                    break;
            }


            hd.tv_xingming.setText("" + huoYuanXiangQingDataBean.getData().getUser_name());
            hd.tv_chepai.setText("" + huoYuanXiangQingDataBean.getData().getWlccph());
            hd.tv_shouji.setText("" + huoYuanXiangQingDataBean.getData().getWlcsjh());
            hd.tv_beizhu.setText("" + huoYuanXiangQingDataBean.getData().getBz());
            // time is read as seconds. Multiplying by 1000L gives milliseconds in long arithmetic
            // before formatting, so 1600000000 becomes 1600000000000.
            hd.tv_fabu_shijian.setText(UtilBox.getDataStr(huoYuanXiangQingDataBean.getData().getTime() * 1000L, "yyyy-MM-dd HH:mm"));
            hd.tv_songhuofei.setText("" + huoYuanXiangQingDataBean.getData().getShf());

            // A z of 0 hides ll_main and labels the toggle "展开"; any other value shows the block
            // and labels it "折叠". Tapping the toggle only reports code 5, so the block changes
            // only after z is updated and the header is bound again.
            if (huoYuanXiangQingDataBean.getData().getZ() == 0) {
                hd.ll_main.setVisibility(View.GONE);
                hd.tv_zhankai.setText("展开");
            } else {
                hd.ll_main.setVisibility(View.VISIBLE);
                hd.tv_zhankai.setText("折叠");
            }

            // Both header listeners capture i, which is always 0 here, so the listener tells
            // header taps apart by code alone.
            hd.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(i, 1);
                }
            });

            hd.tv_zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(i, 5);
                }
            });


        } else {
            // Body rows index getYd() with the adapter position itself. With three yd entries the
            // list has three rows: position 0 is the header, and positions 1 and 2 show entries 1
            // and 2.
            BodyViewHolder bd = (BodyViewHolder) viewHolder;
            bd.tv_fa_name.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getFhr());
            bd.tv_shifa.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getSf());
            bd.tv_shou_name.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getShr());
            bd.tv_danhao.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getCpydh());
            // If removeZero returns empty text, "0" is shown instead, so the goods-payment field
            // is never blank; the freight field below follows the same rule using hj.
            if (TextUtils.isEmpty(UtilBox.removeZero("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getDshk()))) {
                bd.tv_huokuan.setText("0");
            } else {
                bd.tv_huokuan.setText(UtilBox.removeZero("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getDshk()));
            }
            bd.tv_daoda.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getDd());
            if (TextUtils.isEmpty(UtilBox.removeZero("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getHj()))) {
                bd.tv_yunfei.setText("0");
            } else {
                bd.tv_yunfei.setText(UtilBox.removeZero("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getHj()));
            }
            // way_other_charge is shown as returned, without passing through removeZero and
            // without the "0" fallback.
            bd.tv_waizhuanfei.setText("" + huoYuanXiangQingDataBean.getData().getYd().get(i).getWay_other_charge());

            // Body taps report code 3 for the number area and 4 for the details text, along with
            // the row's position.
            bd.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(i, 3);
                }
            });

            bd.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(i, 4);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The header takes up one of these positions instead of adding a row. An empty yd list
        // therefore gives a count of 0, and not even the header is shown.
        return huoYuanXiangQingDataBean.getData().getYd().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 becomes the header; every later position is a body row.
        if (position == 0) {
            return Head;
        } else {
            return BODY;
        }

    }

    /**
     * Holds the header's views, including the collapsible block ll_main and its toggle tv_zhankai,
     * whose state comes from z.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_huoyuanhao;
        TextView tv_huoyuanhao;
        TextView tv_shifa;
        TextView tv_daoda;
        TextView tv_fenbo_zhongxin;
        TextView tv_huokuan;
        TextView tv_waizhuanfei;
        TextView tv_zhuandanfei;
        TextView tv_fenbofei;
        TextView tv_daofu_yunfei;
        TextView tv_xianfu_yunfei;
        TextView tv_zhifu_leixing;
        TextView tv_xingming;
        TextView tv_chepai;
        TextView tv_shouji;
        TextView tv_beizhu;
        TextView tv_fabu_shijian;
        TextView tv_songhuofei;
        TextView tv_fabu_leixing;
        LinearLayout ll_main;
        TextView tv_zhankai;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_fenbo_zhongxin = itemView.findViewById(R.id.tv_fenbo_zhongxin);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
            tv_zhuandanfei = itemView.findViewById(R.id.tv_zhuandanfei);
            tv_fenbofei = itemView.findViewById(R.id.tv_fenbofei);
            tv_daofu_yunfei = itemView.findViewById(R.id.tv_daofu_yunfei);
            tv_xianfu_yunfei = itemView.findViewById(R.id.tv_xianfu_yunfei);
            tv_zhifu_leixing = itemView.findViewById(R.id.tv_zhifu_leixing);
            tv_xingming = itemView.findViewById(R.id.tv_xingming);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_fabu_shijian = itemView.findViewById(R.id.tv_fabu_shijian);
            tv_songhuofei = itemView.findViewById(R.id.tv_songhuofei);
            tv_fabu_leixing = itemView.findViewById(R.id.tv_fabu_leixing);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_zhankai = itemView.findViewById(R.id.tv_zhankai);
        }
    }

    /**
     * Holds one body row's views; tv_xiangqing and ll_danhao are the two tap targets.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xiangqing;
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_fa_name;
        TextView tv_daoda;
        TextView tv_yunfei;
        TextView tv_huokuan;
        TextView tv_shifa;
        TextView tv_shou_name;
        TextView tv_waizhuanfei;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
        }
    }

    /**
     * Registers the single receiver of all four tap codes; a later call replaces the earlier
     * listener.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
