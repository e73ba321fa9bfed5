/*
 * Shows one vehicle trip in a list: a header row where the trip's driver, plate, phone, fee and
 * remark fields are edited, followed by rows listing waybills. Every edit in the header is written
 * straight into the shared CheCiXiangQingBean, so the bean always holds the latest typed values.
 * Each click or text change is reported through the OnItem callback as the adapter position plus
 * an action code, so setOnItem must be called before the user can interact. Editing any of the
 * three freight fields recomputes the fixed vehicle fee and writes it both to the bean and to its
 * field.
 */
package com.example.udaowuliu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;

/**
 * Position 0 always inflates the header layout and every other position inflates a waybill row.
 * The item count comes from the waybill list alone, so the header takes the slot of the waybill at
 * index 0.
 */
public class EditCheCiNewAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Single model for both row types; header watchers and body clicks mutate it in place rather
     * than copying it.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    /**
     * Text shown in the header's arrival field, supplied by the caller and replaced through
     * addData.
     */
    String daoDa;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than Head falls through to the body layout.
     */
    private static final int Head = 1;// 头部
    private static final int BODY = 2;// 主体

    public EditCheCiNewAdapter(Context context, CheCiXiangQingBean cheCiXiangQingBean, String daoDa) {
        this.context = context;
        this.cheCiXiangQingBean = cheCiXiangQingBean;
        this.daoDa = daoDa;
    }

    /**
     * Swaps in a new bean and arrival text, then rebinds every row, so header fields are refilled
     * from the new bean on the next bind.
     */
    public void addData(CheCiXiangQingBean cheCiXiangQingBean, String daoDa) {
        this.cheCiXiangQingBean = cheCiXiangQingBean;
        this.daoDa = daoDa;
        notifyDataSetChanged();
    }

    /**
     * Chooses the layout only by view type; the holders look up their child views once here, so
     * binding never calls findViewById.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType == Head) {
            // 头部
            View view = LayoutInflater.from(context).inflate(R.layout.edit_checi_head_new_adapter, parent, false);
            return new HeadViewHolder(view);

        } else {
            // Body布局
            View view = LayoutInflater.from(context).inflate(R.layout.edit_checi_adapter, parent, false);
            return new BodyViewHolder(view);

        }
    }

    /**
     * Binding fills a header or body row from the bean and attaches listeners. Each listener
     * captures the position as it was at bind time and passes it to onItem together with a fixed
     * action code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadViewHolder) {
            // 头部初始化
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;

            // The departure name is read from stored preferences under the MyUrl.mec_name key, not
            // from the bean.
            headViewHolder.tv_shifa.setText(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
            headViewHolder.tv_daoda.setText(daoDa);

            // Clicks on the driver icon, plate icon, arrival row, fill-in remark row and remark
            // icon report codes 4, 5, 6, 7 and 8 respectively.
            headViewHolder.iv_siji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 4);
                }
            });

            headViewHolder.iv_chepai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 5);
                }
            });

            headViewHolder.rl_daoda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 6);
                }
            });

            headViewHolder.ll_tianxie_beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 7);
                }
            });

            headViewHolder.iv_beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 8);
                }
            });

            //司机
            if (headViewHolder.et_siji.getTag() instanceof TextWatcher) {
                // A recycled header still carries the watcher from its previous bind in its tag.
                // Removing it before setText keeps the refill from writing into the bean and
                // firing callback 9, and stops watchers from piling up on one field.
                headViewHolder.et_siji.removeTextChangedListener((TextWatcher) headViewHolder.et_siji.getTag());
            }

            // The text is set while no watcher is attached, so filling the field from the bean
            // triggers no callback; the "" prefix turns a null driver into the text "null".
            headViewHolder.et_siji.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_driver());
            // 监听
            TextWatcher watcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke copies the whole field into the bean and then reports code 9,
                    // so the bean is already updated when the listener runs.
                    cheCiXiangQingBean.getData().getDetail().setTra_driver(s.toString());
                    onItem.onitemclick(position, 9);
                }
            };
            headViewHolder.et_siji.addTextChangedListener(watcher1);
            // Keeping the watcher in the tag is what lets the next bind find and remove it.
            headViewHolder.et_siji.setTag(watcher1);

            //车牌
            if (headViewHolder.et_chepai.getTag() instanceof TextWatcher) {
                headViewHolder.et_chepai.removeTextChangedListener((TextWatcher) headViewHolder.et_chepai.getTag());
            }

            // Same refill-then-watch pattern as the driver field; plate edits report code 10.
            headViewHolder.et_chepai.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_licenseplate());
            // 监听
            TextWatcher watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setTra_licenseplate(s.toString());
                    onItem.onitemclick(position, 10);
                }
            };
            headViewHolder.et_chepai.addTextChangedListener(watcher2);
            headViewHolder.et_chepai.setTag(watcher2);

            //手机
            if (headViewHolder.et_shouji.getTag() instanceof TextWatcher) {
                headViewHolder.et_shouji.removeTextChangedListener((TextWatcher) headViewHolder.et_shouji.getTag());
            }

            // Phone edits follow the same pattern and report code 11.
            headViewHolder.et_shouji.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_tel());
            // 监听
            TextWatcher watcher3 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setTra_tel(s.toString());
                    onItem.onitemclick(position, 11);
                }
            };
            headViewHolder.et_shouji.addTextChangedListener(watcher3);
            headViewHolder.et_shouji.setTag(watcher3);

            //装车费
            if (headViewHolder.et_zhuangchefei.getTag() instanceof TextWatcher) {
                headViewHolder.et_zhuangchefei.removeTextChangedListener((TextWatcher) headViewHolder.et_zhuangchefei.getTag());
            }

            // This field and the cash and return freight fields together feed the fixed vehicle
            // fee shown in et_guchefei.
            headViewHolder.et_zhuangchefei.setText("" + cheCiXiangQingBean.getData().getDetail().getArrivalfreight());
            // 监听
            TextWatcher watcher4 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The new text is stored first so the sum below reads the just-typed value
                    // together with the other two stored fees.
                    cheCiXiangQingBean.getData().getDetail().setArrivalfreight(s.toString());

                    // 算固定费用
                    int zhuangchefei = 0;
                    int xianfuchefei = 0;
                    int huifuchefei = 0;

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getArrivalfreight())) {
                        // Empty or null text counts as 0; text that is not a plain integer, such
                        // as "12.5" or "1 0", makes Integer.parseInt throw NumberFormatException.
                        zhuangchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getArrivalfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getCashfreight())) {
                        xianfuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getCashfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getHfcf())) {
                        huifuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getHfcf());
                    }

                    // For example, "100" here, "50" cash and an empty return fee give 100 + 50 + 0
                    // = 150, stored as the text "150".
                    int zong = zhuangchefei + xianfuchefei + huifuchefei;
                    cheCiXiangQingBean.getData().getDetail().setHire_vehicle_cost("" + zong);

                    // The adapter attaches no watcher to et_guchefei, so writing the total here
                    // starts no further recomputation.
                    headViewHolder.et_guchefei.setText(UtilBox.removeZero2("" + cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost()));


                    // Reported after the total is updated, so the listener sees both the new
                    // freight and the new fixed fee in the bean.
                    onItem.onitemclick(position, 12);
                }
            };
            headViewHolder.et_zhuangchefei.addTextChangedListener(watcher4);
            headViewHolder.et_zhuangchefei.setTag(watcher4);

            //现付车费
            if (headViewHolder.et_xianfu_chefei.getTag() instanceof TextWatcher) {
                headViewHolder.et_xianfu_chefei.removeTextChangedListener((TextWatcher) headViewHolder.et_xianfu_chefei.getTag());
            }

            headViewHolder.et_xianfu_chefei.setText("" + cheCiXiangQingBean.getData().getDetail().getCashfreight());
            // 监听
            TextWatcher watcher5 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Cash freight edits rerun the same three-field sum as the field above, then
                    // report code 13.
                    cheCiXiangQingBean.getData().getDetail().setCashfreight(s.toString());


                    // 算固定费用
                    int zhuangchefei = 0;
                    int xianfuchefei = 0;
                    int huifuchefei = 0;

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getArrivalfreight())) {
                        zhuangchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getArrivalfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getCashfreight())) {
                        xianfuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getCashfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getHfcf())) {
                        huifuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getHfcf());
                    }

                    int zong = zhuangchefei + xianfuchefei + huifuchefei;
                    cheCiXiangQingBean.getData().getDetail().setHire_vehicle_cost("" + zong);

                    headViewHolder.et_guchefei.setText(UtilBox.removeZero2("" + cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost()));

                    onItem.onitemclick(position, 13);
                }
            };
            headViewHolder.et_xianfu_chefei.addTextChangedListener(watcher5);
            headViewHolder.et_xianfu_chefei.setTag(watcher5);

            //固定车费
            headViewHolder.et_guchefei.setText(UtilBox.removeZero2("" + cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost()));


            //回付车费
            if (headViewHolder.et_huifu_chefei.getTag() instanceof TextWatcher) {
                headViewHolder.et_huifu_chefei.removeTextChangedListener((TextWatcher) headViewHolder.et_huifu_chefei.getTag());
            }

            // Return freight edits rerun the same sum and report code 15; code 14 is never sent
            // from this adapter.
            headViewHolder.et_huifu_chefei.setText("" + cheCiXiangQingBean.getData().getDetail().getHfcf());
            // 监听
            TextWatcher watcher7 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setHfcf(s.toString());

                    // 算固定费用
                    int zhuangchefei = 0;
                    int xianfuchefei = 0;
                    int huifuchefei = 0;

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getArrivalfreight())) {
                        zhuangchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getArrivalfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getCashfreight())) {
                        xianfuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getCashfreight());
                    }

                    if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getHfcf())) {
                        huifuchefei = Integer.parseInt(cheCiXiangQingBean.getData().getDetail().getHfcf());
                    }

                    int zong = zhuangchefei + xianfuchefei + huifuchefei;
                    cheCiXiangQingBean.getData().getDetail().setHire_vehicle_cost("" + zong);

                    headViewHolder.et_guchefei.setText(UtilBox.removeZero2("" + cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost()));

                    onItem.onitemclick(position, 15);
                }
            };
            headViewHolder.et_huifu_chefei.addTextChangedListener(watcher7);
            headViewHolder.et_huifu_chefei.setTag(watcher7);

            //发站装车费
            if (headViewHolder.et_fazhan_zhuangchefei.getTag() instanceof TextWatcher) {
                headViewHolder.et_fazhan_zhuangchefei.removeTextChangedListener((TextWatcher) headViewHolder.et_fazhan_zhuangchefei.getTag());
            }

            // The departure loading fee is stored as typed and reports code 17; it does not take
            // part in the fixed-fee sum.
            headViewHolder.et_fazhan_zhuangchefei.setText("" + cheCiXiangQingBean.getData().getDetail().getDeparturestation());
            // 监听
            TextWatcher watcher9 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setDeparturestation(s.toString());
                    onItem.onitemclick(position, 17);
                }
            };
            headViewHolder.et_fazhan_zhuangchefei.addTextChangedListener(watcher9);
            headViewHolder.et_fazhan_zhuangchefei.setTag(watcher9);

            //到站卸车费
            if (headViewHolder.et_daozhan_xiechefei.getTag() instanceof TextWatcher) {
                headViewHolder.et_daozhan_xiechefei.removeTextChangedListener((TextWatcher) headViewHolder.et_daozhan_xiechefei.getTag());
            }

            // The arrival unloading fee is also kept out of the sum and reports code 18.
            headViewHolder.et_daozhan_xiechefei.setText("" + cheCiXiangQingBean.getData().getDetail().getArriveatastation());
            // 监听
            TextWatcher watcher10 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setArriveatastation(s.toString());
                    onItem.onitemclick(position, 18);
                }
            };
            headViewHolder.et_daozhan_xiechefei.addTextChangedListener(watcher10);
            headViewHolder.et_daozhan_xiechefei.setTag(watcher10);

            // The trip type decides which radio button starts checked; a String switch on a null
            // type throws NullPointerException.
            String train_type = cheCiXiangQingBean.getData().getDetail().getTrain_type();
            // Values other than "1" and "2" check neither button, so a recycled header keeps
            // whatever state it had before.
            switch (train_type) {
                case "1":
                    headViewHolder.rb_changtu.setChecked(true);
                    break;
                case "2":
                    headViewHolder.rb_duantu.setChecked(true);
                    break;
            }

            // The radio clicks only report codes 19 and 20; the bean's train type is not changed
            // here, so the listener has to store the choice.
            headViewHolder.rb_changtu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 19);

                }
            });
            headViewHolder.rb_duantu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 20);
                }
            });


            //备注
            if (headViewHolder.et_beizhu.getTag() instanceof TextWatcher) {
                headViewHolder.et_beizhu.removeTextChangedListener((TextWatcher) headViewHolder.et_beizhu.getTag());
            }

            // The remark is refilled before its watcher is reattached, for the same reason as the
            // driver field.
            headViewHolder.et_beizhu.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_remarks());

            // With remark type 0, the fill-in row is shown and mirrors the remark text through
            // tv_beizhu; any other type shows the editable remark row instead.
            if (cheCiXiangQingBean.getData().getDetail().getBeiZhuType() == 0) {
                if (TextUtils.isEmpty(headViewHolder.et_beizhu.getText())) {
                    headViewHolder.tv_beizhu.setText("");
                } else {
                    headViewHolder.tv_beizhu.setText(headViewHolder.et_beizhu.getText().toString());
                }
                headViewHolder.ll_tianxie_beizhu.setVisibility(View.VISIBLE);
                headViewHolder.ll_beizhu.setVisibility(View.GONE);

            } else {
                headViewHolder.ll_tianxie_beizhu.setVisibility(View.GONE);
                headViewHolder.ll_beizhu.setVisibility(View.VISIBLE);
            }

            // 监听
            TextWatcher watcher8 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cheCiXiangQingBean.getData().getDetail().setTra_remarks(s.toString());
                    onItem.onitemclick(position, 16);
                }
            };
            // Remark edits store the text in the bean and report code 16.
            headViewHolder.et_beizhu.addTextChangedListener(watcher8);
            headViewHolder.et_beizhu.setTag(watcher8);


        } else if (holder instanceof BodyViewHolder) {
            // 初始化body
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;

            // A flag of 0 draws the selected icon and any other value draws the unselected one.
            if (cheCiXiangQingBean.getData().getWaybill().get(position).getB() == 0) {
                bodyViewHolder.iv_1.setImageResource(R.mipmap.select);
            } else {
                bodyViewHolder.iv_1.setImageResource(R.mipmap.select_no);
            }

            // Body rows read the waybill at the same index as the adapter position, so the adapter
            // position must stay below the waybill list size.
            bodyViewHolder.tv_danhao.setText("" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
            // Cash on delivery and freight go through removeZero, while the fixed fee in the
            // header uses removeZero2.
            bodyViewHolder.tv_huokuan.setText(UtilBox.removeZero("" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_cod()));
            bodyViewHolder.tv_name.setText("" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_shr());
            // The piece count is shown with the suffix 件; a null count appears as "null件".
            bodyViewHolder.tv_jianshu.setText(cheCiXiangQingBean.getData().getWaybill().get(position).getWay_num() + "件");
            bodyViewHolder.tv_dianhua.setText("" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_consignee_tel());
            bodyViewHolder.tv_huoming.setText("" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_name());
            bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero("" + cheCiXiangQingBean.getData().getWaybill().get(position).getFooting()));


            // Clicking the icon toggles the waybill's selection flag between 0 and 1.
            bodyViewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback runs before the flag flips, so the listener still sees the
                    // waybill's old selection state.
                    onItem.onitemclick(position, 1);

                    // 切换选择状态
                    if (cheCiXiangQingBean.getData().getWaybill().get(position).getB() == 0) {
                        cheCiXiangQingBean.getData().getWaybill().get(position).setB(1);
                    } else {
                        cheCiXiangQingBean.getData().getWaybill().get(position).setB(0);
                    }

                    // Rebinding every row redraws the icon from the new flag, and also refills and
                    // rewires the header.
                    notifyDataSetChanged();

                }
            });

            // A click on the row body reports code 2, and a click on the waybill number area
            // reports code 3; neither changes the bean.
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItem.onitemclick(position, 2);

                }
            });


            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItem.onitemclick(position, 3);

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Count is the waybill list size, with position 0 shown as the header, so an empty list
        // shows no rows, not even the header.
        return cheCiXiangQingBean.getData().getWaybill().size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, so rows get no stable IDs from this adapter.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; each later position is a waybill row.
        if (position == 0) {
            return Head;
        }
        return BODY;
    }

    /**
     * Holds the header's child views, looked up once when the holder is built; the EditTexts also
     * carry their current watcher in their view tag.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shifa;
        TextView tv_daoda;
        RelativeLayout rl_daoda;
        TextView tv_beizhu;

        EditText et_siji;
        EditText et_chepai;
        EditText et_shouji;
        EditText et_zhuangchefei;
        EditText et_xianfu_chefei;
        EditText et_guchefei;
        EditText et_huifu_chefei;
        EditText et_fazhan_zhuangchefei;
        EditText et_daozhan_xiechefei;
        EditText et_beizhu;

        RadioButton rb_changtu;
        RadioButton rb_duantu;

        ImageView iv_beizhu;
        ImageView iv_siji;
        ImageView iv_chepai;

        LinearLayout ll_tianxie_beizhu;
        LinearLayout ll_beizhu;

        /**
         * Every lookup must match an ID in edit_checi_head_new_adapter, or the field stays null
         * and binding fails on it.
         */
        public HeadViewHolder(View view) {
            super(view);

            tv_shifa = (TextView) view.findViewById(R.id.tv_shifa);

            tv_daoda = (TextView) view.findViewById(R.id.tv_daoda);

            tv_beizhu = (TextView) view.findViewById(R.id.tv_beizhu);

            rl_daoda = (RelativeLayout) view.findViewById(R.id.rl_daoda);

            et_siji = (EditText) view.findViewById(R.id.et_siji);
            et_chepai = (EditText) view.findViewById(R.id.et_chepai);
            et_shouji = (EditText) view.findViewById(R.id.et_shouji);
            et_zhuangchefei = (EditText) view.findViewById(R.id.et_zhuangchefei);
            et_xianfu_chefei = (EditText) view.findViewById(R.id.et_xianfu_chefei);
            // Display target for the computed fixed fee; the user can still type into it, but no
            // typed value here is copied into the bean.
            et_guchefei = (EditText) view.findViewById(R.id.et_guchefei);
            et_huifu_chefei = (EditText) view.findViewById(R.id.et_huifu_chefei);
            et_beizhu = (EditText) view.findViewById(R.id.et_beizhu);

            iv_beizhu = (ImageView) view.findViewById(R.id.iv_beizhu);
            iv_siji = (ImageView) view.findViewById(R.id.iv_siji);
            iv_chepai = (ImageView) view.findViewById(R.id.iv_chepai);

            ll_tianxie_beizhu = (LinearLayout) view.findViewById(R.id.ll_tianxie_beizhu);
            ll_beizhu = (LinearLayout) view.findViewById(R.id.ll_beizhu);

            et_fazhan_zhuangchefei = (EditText) view.findViewById(R.id.et_fazhan_zhuangchefei);

            et_daozhan_xiechefei = (EditText) view.findViewById(R.id.et_daozhan_xiechefei);

            rb_changtu = (RadioButton) view.findViewById(R.id.rb_changtu);
            rb_duantu = (RadioButton) view.findViewById(R.id.rb_duantu);

        }


    }

    /**
     * Holds one waybill row's views, looked up once from edit_checi_adapter.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_huokuan;
        TextView tv_name;
        LinearLayout ll_main;
        TextView tv_jianshu;
        TextView tv_dianhua;
        TextView tv_huoming;
        TextView tv_yunfei;
        ImageView iv_1;


        public BodyViewHolder(View itemView) {
            super(itemView);

            ll_danhao = (LinearLayout) itemView.findViewById(R.id.ll_danhao);
            tv_danhao = (TextView) itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = (TextView) itemView.findViewById(R.id.tv_huokuan);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_main = (LinearLayout) itemView.findViewById(R.id.ll_main);
            tv_jianshu = (TextView) itemView.findViewById(R.id.tv_jianshu);
            tv_dianhua = (TextView) itemView.findViewById(R.id.tv_dianhua);
            tv_huoming = (TextView) itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = (TextView) itemView.findViewById(R.id.tv_yunfei);
            iv_1 = (ImageView) itemView.findViewById(R.id.iv_1);

        }


    }

    /**
     * Receives every click and text change as position plus action code; it must be set before the
     * list is shown to the user, since listeners call it without checking.
     */
    OnItem onItem;

    /**
     * Replaces the receiver; listeners read this field when they fire, so a new receiver takes
     * effect without rebinding.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }


}
