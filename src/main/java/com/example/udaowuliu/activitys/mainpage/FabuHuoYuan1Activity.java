/*
 * Builds and submits a cargo posting for a batch of waybills passed in through the launching
 * Intent. onCreate sums the waybills' weight, volume, piece count, collection amount and fee
 * fields into the activity's fields and fills the form. It then requests the fare, the
 * distribution fee and the list of distribution centers. The click handler switches the transport
 * type (hy_type), the distribution choice (fb_type) and the payment type, and each switch
 * re-requests the matching fee so the form follows the current choice. The confirm button
 * validates the form, and upData posts the typed values and the summed fields in one request.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.FenBoZhongXinAdapter;
import com.example.udaowuliu.adapter.ShiJianAdapter1;
import com.example.udaowuliu.adapter.ShiJianAdapter2;
import com.example.udaowuliu.bean.DataBean;
import com.example.udaowuliu.bean.FaBuHuoYuanBean;
import com.example.udaowuliu.bean.FenBoZhongXinBean;
import com.example.udaowuliu.bean.JiSuanYunFeiBean;
import com.example.udaowuliu.bean.WeiFaBuFrgBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.FenBoPoPup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.FlowRadioGroup;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Form screen whose state lives in plain fields. onCreate, the click handler, the text watchers
 * and the network callbacks all read and write those fields, so a value changed in one place is
 * what the next request or submission sends.
 */
public class FabuHuoYuan1Activity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.tv_zhiding)
    TextView tvZhiding;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.tv_jianshu)
    EditText tvJianshu;
    @BindView(R.id.tv_zhongliang)
    EditText tvZhongliang;
    @BindView(R.id.tv_tiji)
    EditText tvTiji;
    @BindView(R.id.et_huokuan)
    TextView etHuokuan;
    @BindView(R.id.tv_shangmen)
    TextView tvShangmen;
    @BindView(R.id.et_chexing)
    EditText etChexing;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rb_duanbo)
    RadioButton rbDuanbo;
    @BindView(R.id.rb_banche)
    RadioButton rbBanche;
    @BindView(R.id.rb_ziqu)
    RadioButton rbZiqu;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.rb_chengpei)
    RadioButton rbChengpei;
    @BindView(R.id.rb_zisong)
    RadioButton rbZisong;
    @BindView(R.id.rg_1)
    FlowRadioGroup rg1;
    @BindView(R.id.rb_fenbo_shi)
    RadioButton rbFenboShi;
    @BindView(R.id.rb_fenbo_fou)
    RadioButton rbFenboFou;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.tv_fenbofei)
    TextView tvFenbofei;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_piaoshu)
    EditText tvPiaoshu;
    @BindView(R.id.tv_fenbo_zhongxin)
    TextView tvFenboZhongxin;
    @BindView(R.id.et_songhuofei)
    TextView etSonghuofei;
    @BindView(R.id.et_waizhuanfei)
    TextView etWaizhuanfei;
    @BindView(R.id.et_zhuandanfei)
    TextView etZhuandanfei;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.tv_daofu_yunfei)
    TextView tvDaofuYunfei;
    @BindView(R.id.tv_xianfu_yunfei)
    TextView tvXianfuYunfei;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.view_fenbo)
    View viewFenbo;
    @BindView(R.id.ll_fenbo_zhongxin)
    LinearLayout llFenboZhongxin;
    @BindView(R.id.rl_fenbo_zhongxin)
    RelativeLayout rlFenboZhongxin;
    @BindView(R.id.view_zhiding)
    View viewZhiding;
    @BindView(R.id.view_zhifu)
    View viewZhifu;
    @BindView(R.id.ll_zhiding)
    LinearLayout llZhiding;
    @BindView(R.id.ll_zhifu)
    LinearLayout llZhifu;

    /**
     * Status bar height from UtilBox, used in onCreate to size the spacer view so the content
     * starts below the bar.
     */
    int statusBarHeight;

    /**
     * Waybills passed in under the "data" extra. onCreate replaces this list, and its size decides
     * between read-only summed totals and manual entry of the counts.
     */
    List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    /**
     * Piece count. It is the sum of way_num over the waybills, or the number typed into tvJianshu
     * when none were passed. It is sent as js in upData and as num in every fee request.
     */
    int jianShu = 0;
    /**
     * Sum of way_cod over the waybills, parsed as integers and shown in etHuokuan.
     */
    int hk;
    /**
     * Sum of snshf, counted only for waybills whose freight type is not "1"; sent as shf.
     */
    int shf;
    /**
     * Weight as a whole number. In waybill mode the summed way_weight is truncated toward zero, so
     * a sum of 12.7 becomes 12.
     */
    int zl = 0;
    /**
     * Volume. In waybill mode it is summed from way_volume; in manual mode the tvTiji watcher
     * parses it and cuts it to two decimals.
     */
    double tj = 0;
    /**
     * Number of waybills, or the typed count in manual mode; sent as ps.
     */
    int ps = 0;
    /**
     * Loading dialog shared by upData and zhiFuBao; each configures it again before showing it.
     */
    ZLoadingDialog dialog;
    /**
     * Door-time window in epoch milliseconds, chosen in shangMenShiJian; upData divides both ends
     * by 1000 before sending them.
     */
    long todoor_time_start;
    long todoor_time_end;
    /**
     * Set only by onActivityResult for request 100. Clicking any transport type except rb_ziqu
     * clears it. Sent as zdwlcuser_id.
     */
    String uid;
    String cph;
    String sjh;
    //1是短驳 2是班车 3是自取 4是自送
    int hy_type;
    /**
     * Id of the chosen distribution center. It is cleared whenever distribution is turned off, and
     * confirm requires it while fb_type is 2.
     */
    String fbzx_id;
    //1是不需要分拨 2是需要
    int fb_type = 1;
    /**
     * Distribution centers fetched once in onCreate and listed by the rl_fenbo_zhongxin popup. The
     * list stays empty until that response arrives.
     */
    List<FenBoZhongXinBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Id of the designated logistics company returned for request 998. iv_clear resets it, and so
     * do all transport types except rb_ziqu.
     */
    String zdwlgs_id;
    /**
     * Set from the Alipay order response and cleared when cash is picked.
     */
    String order_number;
    //1 现金 3支付宝
    int zhifuType = 1;
    // 上门时间弹窗中选中的日期：0今天 1明天 2后天
    int t = 0;

    /**
     * Freight summed over waybills of type "1" and over all other types, each rounded to two
     * decimals in onCreate.
     */
    double daofu = 0;
    double xianfu = 0;
    //外转费
    int waizhuanfei = 0;
    //转单费
    double zhuandanfei = 0;
    /**
     * Sums of kfwfwzf over waybills not of type "1" and of kfwfzdf over type "1" waybills; upData
     * sends both unchanged.
     */
    int kfwfwzf;
    int kfwfzdf;


    /**
     * Sets up the window, then fills the form from the waybill list only when the Intent has
     * extras. Without extras every total stays at zero, no watcher is attached and no request is
     * made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_huo_yuan1);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer height is replaced only when a height was found; otherwise the layout's own
        // height stays.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // keyboardEnable(false) leaves keyboard resizing to SoftHideKeyBoardUtil, which is set up
        // above.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Starts as type 1, the type whose fare comes from getPrice, the fare request issued
            // further down.
            hy_type = 1;
            etWuliu.setText(SharedPreferenceUtil.getStringData(MyUrl.zgsmec_name));
            etShifa.setText(SharedPreferenceUtil.getStringData(MyUrl.mec_detailed));

            // Expects the "data" extra to be a serialized List of DataDT1; the loop below walks
            // every entry once.
            dataDT1List1 = (List<WeiFaBuFrgBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            double zlSum = 0;
            // Folds every waybill into the running totals. Empty weight, volume, collection and
            // fee strings are skipped, so they count as zero.
            for (int i = 0; i < dataDT1List1.size(); i++) {
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_weight())) {
                    zlSum += Double.parseDouble(dataDT1List1.get(i).getWay_weight());
                }
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_volume())) {
                    tj += Double.parseDouble(dataDT1List1.get(i).getWay_volume());
                }
                // way_num is parsed without an empty check, so each waybill must carry an integer
                // piece count.
                jianShu += Integer.parseInt(dataDT1List1.get(i).getWay_num());
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_cod())) {
                    hk += Integer.parseInt(dataDT1List1.get(i).getWay_cod());
                }
                // Freight type "1" (collect on delivery) adds footing to daofu. Any other value
                // adds it to xianfu. Example: footings 12.5 of type "1" and 20 of type "2" give
                // daofu 12.5 and xianfu 20.
                if (dataDT1List1.get(i).getWay_freight_type().equals("1")) {//运费类型，1：到付
                    daofu += Double.parseDouble(dataDT1List1.get(i).getFooting());
                } else {
                    xianfu += Double.parseDouble(dataDT1List1.get(i).getFooting());
                }
                // Waybills not of type "1" add their other charge, kfwfwzf and snshf. Type "1"
                // waybills add their transfer fee and kfwfzdf instead, so each waybill feeds
                // exactly one group. Example: a type "1" bill with transfer_fee 3 and a type "2"
                // bill with other_charge 5 give zhuandanfei 3 and waizhuanfei 5.
                if (!dataDT1List1.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_other_charge())) {
                        waizhuanfei += Integer.parseInt(dataDT1List1.get(i).getWay_other_charge());
                    }
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getKfwfwzf())) {
                        kfwfwzf += Integer.parseInt(dataDT1List1.get(i).getKfwfwzf());
                    }
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getSnshf())) {
                        shf += Integer.parseInt(dataDT1List1.get(i).getSnshf());
                    }
                }
                if (dataDT1List1.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getTransfer_fee())) {
                        zhuandanfei += Double.parseDouble(dataDT1List1.get(i).getTransfer_fee());
                    }

                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getKfwfzdf())) {
                        kfwfzdf += Integer.parseInt(dataDT1List1.get(i).getKfwfzdf());
                    }
                }
            }
            // Casting truncates, so a summed weight of 12.7 is stored and sent as 12.
            zl = (int) zlSum;
            // Stores the waybill count in ps inside the test. With at least one waybill, the four
            // count fields lose their input background so they read as fixed totals.
            if ((ps = dataDT1List1.size()) > 0) {
                tvPiaoshu.setBackground(null);
                tvJianshu.setBackground(null);
                tvZhongliang.setBackground(null);
                tvTiji.setBackground(null);
            }

            // Locale.US pins "." as the decimal separator, so the formatted text always parses
            // back with Double.parseDouble. The round trip also trims float noise: 0.1 + 0.2 =
            // 0.30000000000000004 becomes 0.3.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            daofu = Double.parseDouble(df.format(daofu));
            xianfu = Double.parseDouble(df.format(xianfu));
            zhuandanfei = Double.parseDouble(df.format(zhuandanfei));

            // These setText calls run before any TextWatcher is attached, so filling the form
            // fires no fee requests. The explicit calls further down send the first ones.
            tvDaofuYunfei.setText(UtilBox.removeZero2(daofu + ""));
            tvXianfuYunfei.setText(UtilBox.removeZero2(xianfu + ""));
            tvPiaoshu.setText(ps + "");
            tvJianshu.setText(jianShu + "");
            tvZhongliang.setText(zl + "");
            tvTiji.setText(UtilBox.removeZero2(tj + ""));
            etHuokuan.setText(UtilBox.removeZero2(hk + ""));
            etWaizhuanfei.setText(UtilBox.removeZero2(waizhuanfei + ""));
            etZhuandanfei.setText(UtilBox.removeZero2(zhuandanfei + ""));
            etSonghuofei.setText(UtilBox.removeZero2(shf + ""));
            // Manual mode: with no waybills, the four count fields become editable and the
            // watchers below copy the typed values into ps, jianShu, zl and tj.
            if (dataDT1List1.size() == 0) {
                tvPiaoshu.setEnabled(true);
                tvJianshu.setEnabled(true);
                tvZhongliang.setEnabled(true);
                tvTiji.setEnabled(true);
                tvPiaoshu.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An emptied field counts as 0 instead of failing to parse.
                        if (TextUtils.isEmpty(editable)) {
                            ps = 0;
                        } else {
                            // Only updates the waybill count; no fee depends on ps, so no request
                            // follows.
                            ps = Integer.parseInt(editable.toString());
                        }
                    }
                });
                tvJianshu.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            jianShu = 0;
                        } else {
                            jianShu = Integer.parseInt(editable.toString());
                        }

                        // Each edit re-requests the fare that matches the current transport type.
                        // Types 3, 4 and 5 get no fare request here. While distribution is on, the
                        // distribution fee is also re-requested.
                        if (hy_type == 1) {
                            getPrice();
                        } else if (hy_type == 2) {
                            getDuanBo();
                        }
                        if (fb_type == 2) {
                            fenBo();
                        }
                    }
                });
                tvZhongliang.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Weight is kept as an int, so the same empty rule applies and no decimals
                        // are accepted here.
                        if (TextUtils.isEmpty(editable)) {
                            zl = 0;
                        } else {
                            zl = Integer.parseInt(editable.toString());
                        }

                        if (hy_type == 1) {
                            getPrice();
                        } else if (hy_type == 2) {
                            getDuanBo();
                        }
                        if (fb_type == 2) {
                            fenBo();
                        }
                    }
                });
                tvTiji.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // A leading zero followed by anything but a point is cut back to "0", so
                        // "05" becomes "0". setText runs this watcher again, but the shortened
                        // text passes every check, so the recursion stops.
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                                && !s.toString().substring(1, 2).equals(".")) {
                            tvTiji.setText(s.subSequence(0, 1));
                            tvTiji.setSelection(1);
                            return;
                        }

                        // A leading point is completed to "0." with the cursor placed after it.
                        if (s.toString().startsWith(".")) {
                            tvTiji.setText("0.");
                            tvTiji.setSelection(2);
                            return;
                        }

                        // Keeps at most two digits after the point. For "1.234", length 5 − 1 −
                        // point index 1 = 3 digits, which is over 2, so the text is cut to "1.23".
                        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                            CharSequence subSequence = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            tvTiji.setText(subSequence);
                            tvTiji.setSelection(subSequence.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            tj = 0;
                        } else {
                            // The text here is already limited to two decimals; formatDouble
                            // applies the same precision to the parsed value.
                            tj = Double.parseDouble(editable.toString());
                            tj = UtilBox.formatDouble(tj, 2);
                        }
                        // Same routing as the weight watcher: type 1 uses getPrice, type 2 uses
                        // getDuanBo, and distribution on adds fenBo.
                        if (hy_type == 1) {
                            getPrice();
                        } else if (hy_type == 2) {
                            getDuanBo();
                        }
                        if (fb_type == 2) {
                            fenBo();
                        }
                    }
                });
            }
            // Alipay is the default payment. The radio state and zhifuType are set together
            // because setChecked does not fire the click handler that normally updates zhifuType.
            rbZhifubao.setChecked(true);
            zhifuType = 3;

            // First fare request, using the totals computed above with hy_type 1.
            getPrice();
            // The only call that loads dataDTOList, so the center list is fetched once per screen.
            fenBoZhongXin();
            // Distribution starts on, so the radio, the rows and the fee request are brought in
            // line with fb_type 2 here.
            fb_type = 2;
            rbFenboShi.setChecked(true);
            viewFenbo.setVisibility(View.VISIBLE);
            llFenboZhongxin.setVisibility(View.VISIBLE);
            fenBo();
            // When the stored hysfqzjyfb flag is "2", self-pickup and distribution "no" are
            // hidden. Both of those choices would set fb_type to 1.
            if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) {
                rbZiqu.setVisibility(View.GONE);
                rbFenboFou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for every form click bound by ButterKnife. Each case updates the shared fields
     * and the visibility of the rows that depend on them.
     */
    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.tv_shangmen, R.id.tv_zhiding, R.id.rb_duanbo, R.id.rb_banche, R.id.rb_ziqu, R.id.rb_chengpei, R.id.rb_zisong,
            R.id.rb_fenbo_shi, R.id.rb_fenbo_fou, R.id.rl_fenbo_zhongxin, R.id.rb_xianjin, R.id.rb_zhifubao, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // Checks run in order and stop at the first failing field, showing a toast for it.
                if (TextUtils.isEmpty(etShifa.getText())) {
                    ToastUtils.showShortToast(this, "请填写始发地点");
                    return;
                }
                if (TextUtils.isEmpty(etDaoda.getText())) {
                    ToastUtils.showShortToast(this, "请填写到达目的地");
                    return;
                }
                if (TextUtils.isEmpty(etYunfei.getText())) {
                    ToastUtils.showShortToast(this, "请填写车费");
                    return;
                }
                // The piece count is checked only in manual mode, where it must be present and not
                // 0. In waybill mode it comes from the sums.
                if (dataDT1List1.size() == 0) {
                    if (TextUtils.isEmpty(tvJianshu.getText())) {
                        ToastUtils.showShortToast(this, "请填写件数");
                        return;
                    } else {
                        if (Integer.parseInt(tvJianshu.getText().toString()) == 0) {
                            ToastUtils.showShortToast(this, "件数不能为0");
                            return;
                        }
                    }
                }
                if (TextUtils.isEmpty(tvShangmen.getText())) {
                    ToastUtils.showShortToast(this, "请选择上门时间");
                    return;
                }
                // While distribution is on, a center must have been picked from the popup.
                if (fb_type == 2 && TextUtils.isEmpty(fbzx_id)) {
                    ToastUtils.showShortToast(this, "请选择分拨中心");
                    return;
                }
                // Transport types 1 to 4 also check every waybill. Type 5 (rb_chengpei) and any
                // other value skip these checks.
                if (hy_type == 1 || hy_type == 2 || hy_type == 3 || hy_type == 4) {
                    List<String> stringList = new ArrayList<>();
                    int b = 0;
                    for (int i = 0; i < dataDT1List1.size(); i++) {
                        stringList.add(dataDT1List1.get(i).getWay_other_charge());
                        // A waybill fails when its weight and its volume are each empty or zero.
                        // One non-zero value is enough to pass.
                        if ((TextUtils.isEmpty(dataDT1List1.get(i).getWay_weight()) || Double.parseDouble(dataDT1List1.get(i).getWay_weight()) == 0)
                                && (TextUtils.isEmpty(dataDT1List1.get(i).getWay_volume()) || Double.parseDouble(dataDT1List1.get(i).getWay_volume()) == 0)) {
                            b = 1;
                        }
                    }
                    // contains compares whole strings, so it matches a way_other_charge of exactly
                    // "0".
                    if (stringList.contains("0")) {
                        Toasty.error(this, "选择的运单中不能有外转费是0的", 1, true).show();
                        return;
                    }
                    if (b == 1) {
                        Toasty.error(this, "选择的运单中不能重量和体积都为0", 1, true).show();
                        return;
                    }
                }
                // upData runs only when isFastClick returns false, so rapid repeated taps do not
                // send the form twice.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;

            case R.id.tv_shangmen:
                shangMenShiJian();
                break;
            // Short-haul type 1 drops any designated logistics choice, hides its row, and lets the
            // fare be edited and payment be chosen.
            case R.id.rb_duanbo:
                zdwlgs_id = "";
                tvZhiding.setText("");
                uid = "";
                hy_type = 1;
                viewZhiding.setVisibility(View.GONE);
                llZhiding.setVisibility(View.GONE);
                etYunfei.setEnabled(true);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.VISIBLE);
                // When hysfqzjyfb is "2", distribution is forced on and cannot be switched off for
                // this type.
                if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) {
                    rbFenboFou.setVisibility(View.GONE);
                    rbFenboShi.setChecked(true);
                    viewFenbo.setVisibility(View.VISIBLE);
                    llFenboZhongxin.setVisibility(View.VISIBLE);
                    fb_type = 2;
                } else {
                    rbFenboFou.setVisibility(View.VISIBLE);
                    // Otherwise the distribution rows follow the current fb_type, which the
                    // previous type may have set to 1.
                    if (fb_type == 2) {
                        viewFenbo.setVisibility(View.VISIBLE);
                        llFenboZhongxin.setVisibility(View.VISIBLE);
                    }
                }
                // Re-requests the distribution fee and the type 1 fare with the current totals.
                fenBo();
                getPrice();
                break;
            // Same as rb_duanbo except that hy_type becomes 2 and the fare comes from getDuanBo.
            case R.id.rb_banche:
                zdwlgs_id = "";
                tvZhiding.setText("");
                uid = "";
                viewZhiding.setVisibility(View.GONE);
                llZhiding.setVisibility(View.GONE);
                hy_type = 2;
                etYunfei.setEnabled(true);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.VISIBLE);
                if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) {
                    rbFenboFou.setVisibility(View.GONE);
                    rbFenboShi.setChecked(true);
                    viewFenbo.setVisibility(View.VISIBLE);
                    llFenboZhongxin.setVisibility(View.VISIBLE);
                    fb_type = 2;
                } else {
                    rbFenboFou.setVisibility(View.VISIBLE);
                    if (fb_type == 2) {
                        viewFenbo.setVisibility(View.VISIBLE);
                        llFenboZhongxin.setVisibility(View.VISIBLE);
                    }
                }
                fenBo();
                getDuanBo();
                break;
            // Type 5 fixes the fare at "0" and disables it. It forces distribution off, clears the
            // center and fee, and sends no fee request.
            case R.id.rb_chengpei:
                zdwlgs_id = "";
                tvZhiding.setText("");
                uid = "";
                ivClear.setVisibility(View.GONE);
                viewZhiding.setVisibility(View.GONE);
                llZhiding.setVisibility(View.GONE);
                hy_type = 5;
                etYunfei.setEnabled(false);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.GONE);
                rbFenboFou.setVisibility(View.VISIBLE);
                rbFenboFou.setChecked(true);
                fbzx_id = "";
                tvFenboZhongxin.setText("");
                fb_type = 1;
                viewFenbo.setVisibility(View.GONE);
                llFenboZhongxin.setVisibility(View.GONE);
                etYunfei.setText("0");
                tvFenbofei.setText("0");
                break;
            // Self-pickup shows the designated logistics row and keeps any company already chosen.
            // The fare is fixed at 0, and distribution is forced off with its center cleared.
            case R.id.rb_ziqu:
                viewZhiding.setVisibility(View.VISIBLE);
                llZhiding.setVisibility(View.VISIBLE);
                hy_type = 3;
                etYunfei.setText("0");
                etYunfei.setEnabled(false);
                rbFenboShi.setVisibility(View.GONE);
                rbFenboFou.setVisibility(View.VISIBLE);
                rbFenboFou.setChecked(true);
                fbzx_id = "";
                tvFenboZhongxin.setText("");
                fb_type = 1;
                viewFenbo.setVisibility(View.GONE);
                llFenboZhongxin.setVisibility(View.GONE);
                tvFenbofei.setText("0");
                break;
            // Type 4 forces distribution on and fixes the fare at 0. getDuanBo still runs, and its
            // callback keeps the fare at 0 because it checks for hy_type 4.
            case R.id.rb_zisong:
                zdwlgs_id = "";
                tvZhiding.setText("");
                uid = "";
                viewZhiding.setVisibility(View.GONE);
                llZhiding.setVisibility(View.GONE);
                hy_type = 4;
                etYunfei.setText("0");
                etYunfei.setEnabled(false);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.VISIBLE);
                rbFenboFou.setVisibility(View.GONE);
                rbFenboShi.setChecked(true);
                viewFenbo.setVisibility(View.VISIBLE);
                llFenboZhongxin.setVisibility(View.VISIBLE);
                fb_type = 2;
                fenBo();
                getDuanBo();
                break;
            // Builds a fresh popup over the loaded centers on each click. Picking a center sets
            // its name, its id and the destination field, which is overwritten with the center's
            // mec_detailed.
            case R.id.rl_fenbo_zhongxin:
                FenBoPoPup fenBoPoPup = new FenBoPoPup(this);
                HeightLimitRecyclerView recl = fenBoPoPup.findViewById(R.id.recl);
                FenBoZhongXinAdapter fenBoZhongXinAdapter = new FenBoZhongXinAdapter(this, dataDTOList);
                recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recl.setAdapter(fenBoZhongXinAdapter);
                fenBoZhongXinAdapter.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        tvFenboZhongxin.setText(dataDTOList.get(position).getMec_name() + "");
                        etDaoda.setText(dataDTOList.get(position).getMec_detailed() + "");
                        fbzx_id = dataDTOList.get(position).getId();
                        fenBoPoPup.dismiss();
                    }
                });
                fenBoPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .showPopupWindow(rlFenboZhongxin);
                break;

            // Turning distribution on shows the center row and fetches the fee. The center itself
            // must still be picked before confirm.
            case R.id.rb_fenbo_shi:
                fb_type = 2;
                viewFenbo.setVisibility(View.VISIBLE);
                llFenboZhongxin.setVisibility(View.VISIBLE);
                fenBo();
                break;
            // Turning distribution off clears the center and sets the shown fee to "0", so upData
            // sends fb_money 0.
            case R.id.rb_fenbo_fou:
                fbzx_id = "";
                tvFenboZhongxin.setText("");
                fb_type = 1;
                viewFenbo.setVisibility(View.GONE);
                llFenboZhongxin.setVisibility(View.GONE);
                tvFenbofei.setText("0");
                break;
            // Cash drops any Alipay order number kept from an earlier order.
            case R.id.rb_xianjin:
                zhifuType = 1;
                order_number = "";
                break;
            case R.id.rb_zhifubao:
                zhifuType = 3;
                break;
            // Opens the designated-logistics picker with the current destination. The choice comes
            // back through onActivityResult with request code 998.
            case R.id.tv_zhiding:
                Intent intent = new Intent(this, ZhiDingWuLiuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("daoda", etDaoda.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 998);
                break;
            // Clears the designated company and hides the clear button until a new company is
            // chosen.
            case R.id.iv_clear:
                zdwlgs_id = "";
                tvZhiding.setText("");
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads extras only when both codes match; in those cases data and its extras must be
     * non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 101 supplies cph, uid and sjh, which upData sends as wlccph,
        // zdwlcuser_id and wlcsjh.
        if (requestCode == 100 && resultCode == 101) {
            cph = data.getExtras().getString("cph");
            uid = data.getExtras().getString("uid");
            sjh = data.getExtras().getString("sjh");
        }
        // Request 998 with result 999 supplies the designated company; showing ivClear lets the
        // user remove it again.
        if (requestCode == 998 && resultCode == 999) {
            zdwlgs_id = data.getExtras().getString("id");
            tvZhiding.setText(data.getExtras().getString("name"));
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the form to fbcytj. The confirm button stays disabled and the loading dialog stays up
     * until either callback runs, so a second submission cannot start from the button while one is
     * pending.
     */
    private void upData() {
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        String ydh = "";
        // Joins the waybill numbers with commas, so A1, B2 and C3 become "A1,B2,C3". With no
        // waybills, ydh stays "".
        for (int i = 0; i < dataDT1List1.size(); i++) {
            if (i == 0) {
                ydh = dataDT1List1.get(i).getWay_number() + "";
            } else {
                ydh += "," + dataDT1List1.get(i).getWay_number();
            }
        }

        HttpParams params = new HttpParams();
        params.put("sf", etShifa.getText().toString(), new boolean[0]);
        params.put("dd", etDaoda.getText().toString(), new boolean[0]);
        params.put("zdwlgs_id", zdwlgs_id, new boolean[0]);
        params.put("zdwlgs_name", tvZhiding.getText().toString(), new boolean[0]);
        params.put("zdwlcuser_id", uid, new boolean[0]);
        params.put("wlccph", cph, new boolean[0]);
        params.put("wlcsjh", sjh, new boolean[0]);
        params.put("yf", etYunfei.getText().toString(), new boolean[0]);
        params.put("dshk", etHuokuan.getText().toString(), new boolean[0]);
        params.put("js", jianShu + "", new boolean[0]);
        params.put("zl", zl + "", new boolean[0]);
        params.put("tj", tj + "", new boolean[0]);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name), new boolean[0]);
        params.put("ydh", ydh, new boolean[0]);
        params.put("cxyq", etChexing.getText().toString(), new boolean[0]);
        params.put("bz", etBeizhu.getText().toString(), new boolean[0]);
        params.put("wl_name", etWuliu.getText().toString(), new boolean[0]);
        params.put("ps", ps + "", new boolean[0]);
        params.put("hy_type", hy_type + "", new boolean[0]);
        // Integer division turns milliseconds into whole seconds, so 1,700,000,000,500 ms is sent
        // as 1,700,000,000.
        params.put("todoor_time_start", todoor_time_start / 1000 + "", new boolean[0]);
        params.put("todoor_time_end", todoor_time_end / 1000 + "", new boolean[0]);
        // fb_type goes through the int overload of put, unlike the neighbouring values that are
        // converted to strings.
        params.put("fb_type", fb_type, new boolean[0]);
        params.put("fb_money", tvFenbofei.getText().toString(), new boolean[0]);
        params.put("fbzx_id", fbzx_id, new boolean[0]);
        params.put("fbzx_name", tvFenboZhongxin.getText().toString(), new boolean[0]);
        params.put("zf_type", zhifuType + "", new boolean[0]);
        params.put("df_yf", daofu + "", new boolean[0]);
        params.put("xf_yf", xianfu + "", new boolean[0]);
        params.put("wzf", waizhuanfei + "", new boolean[0]);
        params.put("zdf", zhuandanfei + "", new boolean[0]);
        params.put("kfwfwzf", kfwfwzf + "", new boolean[0]);
        params.put("kfwfzdf", kfwfzdf + "", new boolean[0]);
        params.put("shf", shf + "", new boolean[0]);
        params.put("fbhyjgtel", SharedPreferenceUtil.getStringData(MyUrl.wuLiuPhone), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.fbcytj, this, params, new onNormalRequestListener() {


            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "发布货源成功" + response.body());
                FaBuHuoYuanBean bean = new Gson().fromJson(response.body(), FaBuHuoYuanBean.class);
                // Code 1 means the posting was accepted. FreshMsg is posted on EventBus before the
                // screen closes so subscribers can reload. Any other code only shows the server
                // message and keeps the form.
                if (bean.getCode() == 1) {
                    ToastUtils.showShortToast(FabuHuoYuan1Activity.this, bean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(FabuHuoYuan1Activity.this, bean.getMsg());
                }
                // Both outcomes re-enable the button and close the dialog. After a finish these
                // calls still run on the closing activity.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "发布货源失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    private void shangMenShiJian() {
        // Resets the day to today each time the sheet opens, matching the adapters that are built
        // with day 0 shown.
        t = 0;
        List<String> stringList = new ArrayList<>();
        List<DataBean> dataBeanList1 = new ArrayList<>();
        List<DataBean> dataBeanList2 = new ArrayList<>();
        List<DataBean> dataBeanList3 = new ArrayList<>();
        stringList.add("今天");
        stringList.add("明天");
        stringList.add("后天");
        // st is today's date string converted back to milliseconds by UtilBox.getTime. Every slot
        // is an offset from it.
        String s = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        long st = UtilBox.getTime(s);
        // Makes 36 two-hour slots of 7,200,000 ms each, 12 per day. The int product peaks at 36 ×
        // 7,200,000 = 259,200,000, within int range, before it is added to the long st.
        for (int i = 0; i < 36; i++) {
            if (i < 12) {
                // Today's list keeps only slots that start after now. With st at midnight and the
                // time 09:30, the 08:00 slot (i = 4) is dropped and the 10:00 slot (i = 5) is the
                // first one kept. Late in the day the list can be empty.
                if (System.currentTimeMillis() < i * 1000 * 60 * 60 * 2 + st) {
                    DataBean dataBean = new DataBean();
                    dataBean.setStart_time(i * 1000 * 60 * 60 * 2 + st);
                    dataBean.setEnd_time((i + 1) * 1000 * 60 * 60 * 2 + st);
                    dataBeanList1.add(dataBean);
                }
            } else if (i < 24) {
                DataBean dataBean = new DataBean();
                dataBean.setStart_time(i * 1000 * 60 * 60 * 2 + st);
                dataBean.setEnd_time((i + 1) * 1000 * 60 * 60 * 2 + st);
                dataBeanList2.add(dataBean);
            } else {
                DataBean dataBean = new DataBean();
                dataBean.setStart_time(i * 1000 * 60 * 60 * 2 + st);
                dataBean.setEnd_time((i + 1) * 1000 * 60 * 60 * 2 + st);
                dataBeanList3.add(dataBean);
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // setHideable(false) stops the sheet from being dismissed by dragging it down.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.shangmen_shijian_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_1 = view1.findViewById(R.id.recl_1);
        RecyclerView recl_2 = view1.findViewById(R.id.recl_2);

        ShiJianAdapter1 shiJianAdapter1 = new ShiJianAdapter1(this, stringList, 0);
        recl_1.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl_1.setAdapter(shiJianAdapter1);

        ShiJianAdapter2 shiJianAdapter2 = new ShiJianAdapter2(this, dataBeanList1);
        recl_2.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl_2.setAdapter(shiJianAdapter2);
        // Choosing a day stores it in t, highlights it, and swaps the slot list shown by the
        // second adapter.
        shiJianAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                t = position;
                shiJianAdapter1.addData(stringList, position);
                switch (t) {
                    case 0:
                        shiJianAdapter2.addData(dataBeanList1);
                        break;
                    case 1:
                        shiJianAdapter2.addData(dataBeanList2);
                        break;
                    case 2:
                        shiJianAdapter2.addData(dataBeanList3);
                        break;
                }
            }
        });
        // Picking a slot reads from the list for the day in t, so t must always name the list that
        // the second adapter is showing.
        shiJianAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (t) {
                    case 0:
                        todoor_time_start = dataBeanList1.get(position).getStart_time();
                        todoor_time_end = dataBeanList1.get(position).getEnd_time();
                        // Shows the window as "MM-dd HH:mm~MM-dd HH:mm", both ends formatted from
                        // the same slot.
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList1.get(position).getStart_time(), "MM-dd HH:mm") + "~" + UtilBox.getDataStr(dataBeanList1.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                    case 1:
                        todoor_time_start = dataBeanList2.get(position).getStart_time();
                        todoor_time_end = dataBeanList2.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList2.get(position).getStart_time(), "MM-dd HH:mm") + "~" + UtilBox.getDataStr(dataBeanList2.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                    case 2:
                        todoor_time_start = dataBeanList3.get(position).getStart_time();
                        todoor_time_end = dataBeanList3.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList3.get(position).getStart_time(), "MM-dd HH:mm") + "~" + UtilBox.getDataStr(dataBeanList3.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Requests the fare from short_distance for the current weight, piece count and volume. The
     * answer is written into etYunfei, where the user can still edit it unless the type is 4.
     */
    private void getPrice() {
        HttpParams params = new HttpParams();
        params.put("weight", zl + "", new boolean[0]);
        params.put("num", jianShu + "", new boolean[0]);
        params.put("volume", tj + "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.short_distance, this, params, new onNormalRequestListener() {


            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算短途运费成功" + response.body());
                JiSuanYunFeiBean bean = new Gson().fromJson(response.body(), JiSuanYunFeiBean.class);
                // hy_type is read when the response arrives, so a switch to type 4 made while
                // waiting still ends with a 0 fare. A non-1 code also sets "0". onError leaves the
                // fare unchanged.
                if (bean.getCode() == 1) {
                    try {
                        if (hy_type == 4) {
                            etYunfei.setText("0");
                            etYunfei.setEnabled(false);
                        } else {
                            etYunfei.setEnabled(true);
                            etYunfei.setText(bean.getData() + "");
                        }

                    } catch (Exception e) {
                    }

                } else {
                    etYunfei.setText("0");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算短途运费失败" + response.body());
            }
        });
    }

    /**
     * Same as getPrice except that it asks short_barge. It serves type 2 and also type 4, whose
     * fare it always sets to 0.
     */
    private void getDuanBo() {
        HttpParams params = new HttpParams();
        params.put("weight", zl + "", new boolean[0]);
        params.put("num", jianShu + "", new boolean[0]);
        params.put("volume", tj + "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.short_barge, this, params, new onNormalRequestListener() {


            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算市内短驳运费成功" + response.body());
                JiSuanYunFeiBean bean = new Gson().fromJson(response.body(), JiSuanYunFeiBean.class);
                if (bean.getCode() == 1) {
                    try {
                        if (hy_type == 4) {
                            etYunfei.setText("0");
                            etYunfei.setEnabled(false);
                        } else {
                            etYunfei.setEnabled(true);
                            etYunfei.setText(bean.getData() + "");
                        }

                    } catch (Exception e) {
                    }
                } else {
                    etYunfei.setText("0");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算市内短驳运费失败" + response.body());
            }
        });
    }

    /**
     * Requests the distribution fee from distribution for the current totals and shows it in
     * tvFenbofei, which upData sends as fb_money.
     */
    private void fenBo() {
        HttpParams params = new HttpParams();
        params.put("weight", zl + "", new boolean[0]);
        params.put("num", jianShu + "", new boolean[0]);
        params.put("volume", tj + "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.distribution, this, params, new onNormalRequestListener() {


            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算分拨运费成功" + response.body());
                JiSuanYunFeiBean bean = new Gson().fromJson(response.body(), JiSuanYunFeiBean.class);
                // A non-1 code shows "0". onError keeps the previous fee.
                if (bean.getCode() == 1) {
                    try {
                        tvFenbofei.setText(bean.getData() + "");
                    } catch (Exception e) {
                    }

                } else {
                    tvFenbofei.setText("0");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算分拨运费失败" + response.body());
            }
        });
    }

    /**
     * Loads the distribution centers once for the popup. The request sends mec_name as an empty
     * string.
     */
    private void fenBoZhongXin() {
        HttpParams params = new HttpParams();
        params.put("mec_name", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.fbzx_lists, this, params, new onNormalRequestListener() {


            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "分拨中心成功" + response.body());
                FenBoZhongXinBean bean = new Gson().fromJson(response.body(), FenBoZhongXinBean.class);
                if (bean.getCode() == 1) {
                    // addAll appends to the list, which onCreate fills only once per screen.
                    dataDTOList.addAll(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "分拨中心失败" + response.body());
            }
        });
    }

    /**
     * Amount sent as money when zhiFuBao creates the Alipay order.
     */
    int allPrice;

    /**
     * Creates an Alipay order for allPrice with cz_type "3". On code 1 it starts the payment with
     * the returned url and keeps the order number; otherwise it shows the server message. Either
     * way the loading dialog closes.
     */
    private void zhiFuBao() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("money", allPrice + "", new boolean[0]);
        params.put("cz_type", "3", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.zfb, this, params, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean bean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (bean.getCode() == 1) {
                    // Starts the payment before order_number is stored. Both calls happen in the
                    // same callback, so the field is set right after doAlipay returns.
                    doAlipay(bean.getData().getUrl());
                    order_number = bean.getData().getOrder_number();
                } else {
                    ToastUtils.showShortToast(FabuHuoYuan1Activity.this, bean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the Alipay SDK with the order string. A successful payment calls upData so the posting
     * is submitted afterwards. Dealing, error and cancel only show a toast, and the form stays as
     * it was.
     */
    private void doAlipay(String pay_param) {
        Alipay alipay = new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                upData();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Error code 1 is reported as a result parse failure, 2 as a payment code failure
                // and 3 as a network error. Any other code gets a generic payment error toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
//调用支付接口
        alipay.doPay();
    }
}
