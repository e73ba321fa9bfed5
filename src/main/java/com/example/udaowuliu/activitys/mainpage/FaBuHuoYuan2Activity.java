/*
 * Lets the user publish a batch of waybills, passed in through the intent extra "data", as one
 * consignment. It totals their counts, weights, volumes and charges for display, then lets the
 * user pick a delivery mode (hy_type), whether to route through a distribution centre (fb_type), a
 * payment type and a two-hour pickup slot. Every change to those choices calls getYunFei, which
 * posts the current selections to fbcyjs and replaces dataDT1s with the per-waybill rows the
 * server returns, along with the shown centre fee and freight. Confirming runs client-side checks,
 * then faBu submits dataDT1s to fbcytjpl, posts a FreshMsg and closes the screen on success. The
 * centre list is loaded once in onCreate into dataDTOList and read by the picker popup.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.example.udaowuliu.bean.WeiFaBuFrgBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.bean.ZongFeiYongBean;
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
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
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

public class FaBuHuoYuan2Activity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_banche)
    RadioButton rbBanche;
    @BindView(R.id.rb_zisong)
    RadioButton rbZisong;
    @BindView(R.id.rb_chengpei)
    RadioButton rbChengpei;
    @BindView(R.id.rb_duanbo)
    RadioButton rbDuanbo;
    @BindView(R.id.rb_ziqu)
    RadioButton rbZiqu;

    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rb_fenbo_shi)
    RadioButton rbFenboShi;
    @BindView(R.id.rb_fenbo_fou)
    RadioButton rbFenboFou;

    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;


    @BindView(R.id.rl_fenbo_zhongxin)
    RelativeLayout rlFenboZhongxin;
    @BindView(R.id.tv_fenbo_zhongxin)
    TextView tvFenboZhongxin;
    @BindView(R.id.tv_shangmen)
    TextView tvShangmen;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_piaoshu)
    EditText tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    EditText tvJianshu;
    @BindView(R.id.tv_zhongliang)
    EditText tvZhongliang;
    @BindView(R.id.tv_tiji)
    EditText tvTiji;

    @BindView(R.id.views)
    View views;

    @BindView(R.id.ll_fenbo_zhongxin)
    LinearLayout llFenboZhongxin;
    @BindView(R.id.tv_daofu_yunfei)
    TextView tvDaofuYunfei;
    @BindView(R.id.tv_xianfu_yunfei)
    TextView tvXianfuYunfei;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.tv_fenbofei)
    TextView tvFenbofei;
    @BindView(R.id.et_huokuan)
    TextView etHuokuan;
    @BindView(R.id.et_waizhuanfei)
    TextView etWaizhuanfei;
    @BindView(R.id.et_zhuandanfei)
    TextView etZhuandanfei;
    @BindView(R.id.et_songhuofei)
    TextView etSonghuofei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.view_fenbo)
    View viewFenbo;
    @BindView(R.id.view_zhifu)
    View viewZhifu;
    @BindView(R.id.ll_zhifu)
    LinearLayout llZhifu;
    /**
     * Single loading dialog shared by faBu and zhiFuBao; each reconfigures and shows it, and their
     * callbacks dismiss it on success and on error.
     */
    ZLoadingDialog dialog;

    /**
     * 1 means no distribution centre and 2 means route through the centre in fbzx_id. It is sent
     * to the quote and checked on confirm, and onCreate switches it to 2 before the first quote.
     */
    int fb_type = 1;

    /**
     * Used only in onCreate, to size the placeholder view views so the content starts below the
     * status bar.
     */
    int statusBarHeight;

    /**
     * order_number holds the order number returned by zhiFuBao and is cleared when switching to
     * cash or rb_ziqu. fbzx_id is the chosen centre id; it is null or empty while no centre is
     * chosen.
     */
    String order_number, fbzx_id;

    /**
     * Distribution centres fetched by fenBoZhongXin. The list is only appended to, never cleared,
     * and is handed by reference to each picker adapter.
     */
    List<FenBoZhongXinBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Waybills from the intent extra "data". The list is assigned only in onCreate and is the
     * source of ydh, the totals and the confirm checks.
     */
    List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    /**
     * Per-waybill rows from the latest successful quote. faBu submits them as the array parameter,
     * so it sends an empty list if no quote has succeeded yet.
     */
    List<ZongFeiYongBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();

    /**
     * jianShu sums way_num, hk sums way_cod and ps is the number of waybills in the batch.
     */
    int jianShu = 0, zl = 0, hk = 0, ps;
    double tj = 0;

    /**
     * Index of the day tab last chosen in the pickup-slot sheet (0 today, 1 tomorrow, 2 the day
     * after). It tells the slot listener which day list a position refers to.
     */
    int t = 0;
    /**
     * Bounds of the chosen pickup slot in epoch milliseconds. They are zero until a slot is picked
     * and are sent to the server in seconds.
     */
    long todoor_time_start, todoor_time_end;

    // 3 支付宝 1 现金
    int zhifuType = 1, hy_type = 1;

    /**
     * Freight totals split by way_freight_type: daofu collects waybills of type "1" and xianfu all
     * others. onCreate rounds each to two decimals.
     */
    double daofu = 0.00, xianfu = 0.00, allPrice;
    /**
     * Summed only over waybills whose way_freight_type is not "1": way_other_charge goes into
     * waizhuanfei, and kfwfwzf comes from the field of the same name.
     */
    int waizhuanfei = 0, kfwfwzf;
    /**
     * Sum of transfer_fee over waybills of type "1", rounded to two decimals in onCreate.
     */
    double zhuandanfei = 0.00;
    /**
     * shf sums snshf over waybills not of type "1"; kfwfzdf sums kfwfzdf over waybills of type
     * "1".
     */
    int shf, kfwfzdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_huo_yuan2);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The placeholder is resized only when a positive status-bar height is reported; otherwise
        // it keeps its layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(FaBuHuoYuan2Activity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras the totals stay zero and dataDT1List1 stays empty, so the quote and the
        // submit both send an empty ydh.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is cast unchecked, so it must be a serializable List of
            // WeiFaBuFrgBean.DataDTO.DataDT1.
            dataDT1List1 = (List<WeiFaBuFrgBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            // Weight is summed into a local and only displayed, not kept in a field.
            double zlSum = 0;
            for (int i = 0; i < dataDT1List1.size(); i++) {
                // Empty weight, volume, COD and fee strings are skipped, so they count as zero in
                // the totals.
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_weight()))
                    zlSum += Double.parseDouble(dataDT1List1.get(i).getWay_weight());
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_volume()))
                    tj += Double.parseDouble(dataDT1List1.get(i).getWay_volume());
                jianShu += Integer.parseInt(dataDT1List1.get(i).getWay_num());
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_cod()))
                    hk += Integer.parseInt(dataDT1List1.get(i).getWay_cod());
                // Type "1" goes to daofu and every other value to xianfu. For example, footings
                // 10.5 of type "1" and 8 of type "2" give daofu 10.5 and xianfu 8.
                if (dataDT1List1.get(i).getWay_freight_type().equals("1")) { //到付
                    daofu += Double.parseDouble(dataDT1List1.get(i).getFooting());
                } else {
                    xianfu += Double.parseDouble(dataDT1List1.get(i).getFooting());
                }
                // Waybills not of type "1" also add their other charge, kfwfwzf and snshf.
                if (!dataDT1List1.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_other_charge()))
                        waizhuanfei += Integer.parseInt(dataDT1List1.get(i).getWay_other_charge());
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getKfwfwzf()))
                        kfwfwzf += Integer.parseInt(dataDT1List1.get(i).getKfwfwzf());
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getSnshf()))
                        shf += Integer.parseInt(dataDT1List1.get(i).getSnshf());

                }
                // Type "1" waybills add their transfer fee and kfwfzdf instead, so each waybill
                // feeds exactly one of the two fee groups.
                if (dataDT1List1.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getTransfer_fee()))
                        zhuandanfei += Double.parseDouble(dataDT1List1.get(i).getTransfer_fee());
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getKfwfzdf()))
                        kfwfzdf += Integer.parseInt(dataDT1List1.get(i).getKfwfzdf());
                }
            }
            // Locale.US makes the decimal separator a dot, so Double.parseDouble can read the
            // formatted text back on any device locale. The round trip trims floating-point noise:
            // volumes 0.1 and 0.2 sum to 0.30000000000000004, format as "0.30" and parse back to
            // 0.3.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            daofu = Double.parseDouble(decimalFormat.format(daofu));
            xianfu = Double.parseDouble(decimalFormat.format(xianfu));
            zhuandanfei = Double.parseDouble(decimalFormat.format(zhuandanfei));
            tj = Double.parseDouble(decimalFormat.format(tj));


            // ps is the number of selected waybills, not a sum of any field.
            ps = dataDT1List1.size();
            tvPiaoshu.setText(ps + "");
            tvJianshu.setText(jianShu + "");
            // Weight goes through the same two-decimal pattern before removeZero2, while the
            // integer totals are shown as they are.
            tvZhongliang.setText(UtilBox.removeZero2(decimalFormat.format(zlSum)));
            tvTiji.setText(UtilBox.removeZero2(tj + ""));
            tvDaofuYunfei.setText(UtilBox.removeZero2(daofu + ""));
            tvXianfuYunfei.setText(UtilBox.removeZero2(xianfu + ""));
            etHuokuan.setText(hk + "");
            etWaizhuanfei.setText(UtilBox.removeZero2(waizhuanfei + ""));
            etZhuandanfei.setText(UtilBox.removeZero2(zhuandanfei + ""));
            etSonghuofei.setText(UtilBox.removeZero2(shf + ""));
        }

        // Defaults set on every launch are Alipay payment and distribution on, with the centre row
        // shown; the radio buttons are checked to match the fields.
        zhifuType = 3;
        rbZhifubao.setChecked(true);

        fb_type = 2;
        rbFenboShi.setChecked(true);
        viewFenbo.setVisibility(View.VISIBLE);
        llFenboZhongxin.setVisibility(View.VISIBLE);
        // When the stored flag hysfqzjyfb equals "2", rb_ziqu and rb_fenbo_fou are hidden, so
        // neither hy_type 3 nor opting out of distribution can be chosen here.
        if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) { //强制分拨
            rbZiqu.setVisibility(View.GONE);
            rbFenboFou.setVisibility(View.GONE);
        }

        // Both requests start here. The first quote therefore goes out with zero pickup times and
        // no fbzx_id.
        fenBoZhongXin();
        getYunFei();
    }

    /**
     * Handles taps on every control of the screen. Each mode or option change updates hy_type,
     * fb_type or zhifuType together with the matching rows, then calls getYunFei so the shown fees
     * and the dataDT1s rows follow the new selection.
     */
    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.rb_banche, R.id.rb_zisong, R.id.rb_chengpei, R.id.rb_duanbo, R.id.rb_ziqu,
            R.id.rb_fenbo_shi, R.id.rb_fenbo_fou, R.id.rl_fenbo_zhongxin, R.id.rb_zhifubao, R.id.rb_xianjin, R.id.tv_shangmen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // hy_type 2 keeps freight editable. Under forced distribution it re-selects
            // rb_fenbo_shi; otherwise it restores rb_fenbo_fou and shows the centre row again only
            // if distribution was already on.
            case R.id.rb_banche:
                hy_type = 2;
                etYunfei.setEnabled(true);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.VISIBLE);
                if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) { //强制分拨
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
                getYunFei();

                break;
            // hy_type 4 forces distribution on whatever the stored flag says, and sets freight to
            // 0. getYunFei also keeps freight at 0 for this type.
            case R.id.rb_zisong:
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
                getYunFei();
                break;
            // hy_type 5 does the reverse: rb_fenbo_shi is hidden, distribution is forced off and
            // the chosen centre is cleared. rb_fenbo_fou is shown here even when the stored flag
            // asks for forced distribution.
            case R.id.rb_chengpei:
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
                getYunFei();
                break;
            // hy_type 1 treats the distribution rows exactly as rb_banche does.
            case R.id.rb_duanbo:
                hy_type = 1;
                etYunfei.setEnabled(true);
                llZhifu.setVisibility(View.VISIBLE);
                viewZhifu.setVisibility(View.VISIBLE);
                rbFenboShi.setVisibility(View.VISIBLE);
                if (SharedPreferenceUtil.getStringData(MyUrl.hysfqzjyfb).equals("2")) { //强制分拨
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
                getYunFei();
                break;
            // hy_type 3 also clears order_number and forces distribution off. Unlike rb_chengpei,
            // it leaves the payment rows as they are.
            case R.id.rb_ziqu:
                hy_type = 3;
                etYunfei.setText("0");
                etYunfei.setEnabled(false);
                order_number = "";
                fbzx_id = "";
                tvFenboZhongxin.setText("");

                rbFenboFou.setVisibility(View.VISIBLE);
                rbFenboFou.setChecked(true);
                rbFenboShi.setVisibility(View.GONE);
                fb_type = 1;
                viewFenbo.setVisibility(View.GONE);
                llFenboZhongxin.setVisibility(View.GONE);
                tvFenbofei.setText("0");
                getYunFei();
                break;
            // Turning distribution on keeps any centre chosen earlier, since fbzx_id is not
            // cleared here, and the quote is redone with it.
            case R.id.rb_fenbo_shi:
                fb_type = 2;
                viewFenbo.setVisibility(View.VISIBLE);
                llFenboZhongxin.setVisibility(View.VISIBLE);
                getYunFei();
                break;
            // Turning distribution off clears the centre and zeroes the shown fee before the new
            // quote arrives.
            case R.id.rb_fenbo_fou:
                fbzx_id = "";
                tvFenboZhongxin.setText("");
                fb_type = 1;
                viewFenbo.setVisibility(View.GONE);
                llFenboZhongxin.setVisibility(View.GONE);
                tvFenbofei.setText("0");
                getYunFei();
                break;
            // Builds a fresh popup on each tap over the shared dataDTOList. Picking an entry
            // stores its name and id, re-quotes and closes the popup. If the centre request has
            // not returned yet, the list is empty.
            case R.id.rl_fenbo_zhongxin:
                FenBoPoPup fenBoPoPup = new FenBoPoPup(FaBuHuoYuan2Activity.this);
                HeightLimitRecyclerView recl = fenBoPoPup.findViewById(R.id.recl);
                FenBoZhongXinAdapter fenBoZhongXinAdapter = new FenBoZhongXinAdapter(FaBuHuoYuan2Activity.this, dataDTOList);
                recl.setLayoutManager(new MyLinearLayoutManager(FaBuHuoYuan2Activity.this, LinearLayoutManager.VERTICAL, false));
                recl.setAdapter(fenBoZhongXinAdapter);
                fenBoZhongXinAdapter.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        tvFenboZhongxin.setText(dataDTOList.get(position).getMec_name());
                        fbzx_id = dataDTOList.get(position).getId();
                        getYunFei();
                        fenBoPoPup.dismiss();
                    }
                });
                fenBoPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(rlFenboZhongxin);
                break;
            // Switching to cash drops any order number kept from an earlier Alipay request.
            case R.id.rb_xianjin:
                zhifuType = 1;
                order_number = "";
                getYunFei();
                break;
            case R.id.rb_zhifubao:
                zhifuType = 3;
                getYunFei();
                break;
            // The checks run in order and stop at the first failure. A centre is required when
            // distribution is on, and a pickup slot must be chosen, judged by the slot text being
            // non-empty.
            case R.id.tv_queren:
                if (fb_type == 2 && TextUtils.isEmpty(fbzx_id)) {
                    ToastUtils.showShortToast(this, "请选择分拨中心");
                    return;
                }
                if (TextUtils.isEmpty(tvShangmen.getText())) {
                    ToastUtils.showShortToast(this, "请选择上门时间");
                    return;
                }

                // hy_type 5 skips the per-waybill checks below.
                if (hy_type == 1 || hy_type == 2 || hy_type == 3 || hy_type == 4) {
                    boolean b = false;
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List1.size(); i++) {
                        // Other charges are compared as strings, so only a value of exactly "0" is
                        // rejected. A waybill fails the second check only when weight and volume
                        // are each empty or parse to zero; for example, weight "" with volume
                        // "0.5" passes.
                        stringList.add(dataDT1List1.get(i).getWay_other_charge());
                        String wt = dataDT1List1.get(i).getWay_weight(), vl = dataDT1List1.get(i).getWay_volume();
                        if ((TextUtils.isEmpty(wt) || Double.parseDouble(wt) == 0) && (TextUtils.isEmpty(vl) || Double.parseDouble(vl) == 0)) {
                            b = true;
                        }
                    }
                    if (stringList.contains("0")) {
                        Toasty.error(this, "选择的运单中不能有外转费是0的", Toast.LENGTH_LONG, true).show();
                        return;
                    }
                    if (b) {
                        Toasty.error(this, "选择的运单中不能重量和体积都为0", Toast.LENGTH_LONG, true).show();
                        return;
                    }

                }

                // UtilBox.isFastClick gates the call, and faBu itself disables tv_queren until its
                // request ends.
                if (!UtilBox.isFastClick()) {
                    faBu();
                }
                break;
            case R.id.tv_shangmen:
                shangMenShiJian();
                break;

        }
    }

    private void shangMenShiJian() {
        // The sheet opens on today's tab, so t is reset to match the list shown first.
        t = 0;
        List<String> stringList = new ArrayList<>();
        List<DataBean> dataBeanList1 = new ArrayList<>();
        List<DataBean> dataBeanList2 = new ArrayList<>();
        List<DataBean> dataBeanList3 = new ArrayList<>();
        stringList.add("今天");
        stringList.add("明天");
        stringList.add("后天");
        // st is the start of today, obtained by formatting now as yyyy-MM-dd and converting that
        // back with UtilBox.getTime.
        String s = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        long st = UtilBox.getTime(s);
        // Slot i spans st + i*2h to st + (i+1)*2h, computed in int milliseconds. The largest
        // offset, 36 * 7,200,000 = 259,200,000, fits in an int.
        for (int i = 0; i < 36; i++) {
            if (i < 12) {
                // Today's slots are kept only if they start after the current time, so the slot in
                // progress is dropped too. At 09:30 the 08:00-10:00 slot (i = 4) is skipped and
                // the list starts at 10:00-12:00; after 22:00 today's list is empty.
                if (System.currentTimeMillis() < st + (1000 * 60 * 60 * 2) * i) {
                    DataBean dataBean = new DataBean();
                    dataBean.setStart_time((1000 * 60 * 60 * 2) * i + st);
                    dataBean.setEnd_time((1000 * 60 * 60 * 2) * (i + 1) + st);
                    dataBeanList1.add(dataBean);
                }
            } else if (i < 24) {
                DataBean dataBean = new DataBean();
                dataBean.setStart_time((1000 * 60 * 60 * 2) * i + st);
                dataBean.setEnd_time((1000 * 60 * 60 * 2) * (i + 1) + st);
                dataBeanList2.add(dataBean);
            } else {
                DataBean dataBean = new DataBean();
                dataBean.setStart_time((1000 * 60 * 60 * 2) * i + st);
                dataBean.setEnd_time((1000 * 60 * 60 * 2) * (i + 1) + st);
                dataBeanList3.add(dataBean);
            }
        }

        // With hideable off, the sheet cannot be swiped away; it closes through iv_close or by
        // choosing a slot.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FaBuHuoYuan2Activity.this, R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.shangmen_shijian_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_1 = view1.findViewById(R.id.recl_1);
        RecyclerView recl_2 = view1.findViewById(R.id.recl_2);
        ShiJianAdapter1 shiJianAdapter1 = new ShiJianAdapter1(this, stringList, 0);
        recl_1.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl_1.setAdapter(shiJianAdapter1);
        ShiJianAdapter2 shiJianAdapter2 = new ShiJianAdapter2(this, dataBeanList1);
        recl_2.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl_2.setAdapter(shiJianAdapter2);

        // Picking a day records it in t, passes the day list and chosen position to
        // shiJianAdapter1.addData, and gives shiJianAdapter2 that day's slots.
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

        // position indexes the list for the day in t, so t must match what shiJianAdapter2
        // currently shows. The text holds start~end in MM-dd HH:mm form and is what the confirm
        // check reads.
        shiJianAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (t) {
                    case 0:
                        todoor_time_start = dataBeanList1.get(position).getStart_time();
                        todoor_time_end = dataBeanList1.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList1.get(position).getStart_time(), "MM-dd HH:mm") + "~"
                                + UtilBox.getDataStr(dataBeanList1.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                    case 1:
                        todoor_time_start = dataBeanList2.get(position).getStart_time();
                        todoor_time_end = dataBeanList2.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList2.get(position).getStart_time(), "MM-dd HH:mm") + "~"
                                + UtilBox.getDataStr(dataBeanList2.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                    case 2:
                        todoor_time_start = dataBeanList3.get(position).getStart_time();
                        todoor_time_end = dataBeanList3.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList3.get(position).getStart_time(), "MM-dd HH:mm") + "~"
                                + UtilBox.getDataStr(dataBeanList3.get(position).getEnd_time(), "MM-dd HH:mm"));
                        break;
                }
                // The quote is redone with the new slot before the sheet closes.
                getYunFei();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Fetches all distribution centres from fbzx_lists with an empty mec_name filter and appends
     * them to dataDTOList when code is 1. Any other code or an error is only logged and leaves the
     * list as it was.
     */
    private void fenBoZhongXin() {
        HttpParams params = new HttpParams();
        params.put("mec_name", "");
        OkGoUtils.normalRequest(MyUrl.fbzx_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "分拨中心成功" + response.body());
                FenBoZhongXinBean fenBoZhongXinBean = new Gson().fromJson(response.body(), FenBoZhongXinBean.class);
                if (fenBoZhongXinBean.getCode() == 1) {
                    dataDTOList.addAll(fenBoZhongXinBean.getData());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "分拨中心失败" + response.body());
            }
        });
    }

    /**
     * Requests the cost breakdown for the current selections from fbcyjs. ydh joins the way
     * numbers with commas in list order, so waybills A1, B2 and C3 give "A1,B2,C3". The times are
     * turned into seconds by integer division, so 0 is sent until a slot is chosen.
     */
    private void getYunFei() {
        String ydh = "";
        for (int i = 0; i < dataDT1List1.size(); i++) {
            if (i == 0) {
                ydh = dataDT1List1.get(i).getWay_number() + "";
            } else {
                ydh = ydh + "," + dataDT1List1.get(i).getWay_number();
            }
        }
        HttpParams params = new HttpParams();
        params.put("ydh", ydh);
        params.put("hy_type", hy_type + "");
        params.put("fb_type", fb_type + "");
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        params.put("wl_name", SharedPreferenceUtil.getStringData(MyUrl.zgsmec_name));
        params.put("todoor_time_start", todoor_time_start / 1000 + "");
        params.put("todoor_time_end", todoor_time_end / 1000 + "");
        // fbzx_name comes from the shown centre text, so it is empty whenever the centre has been
        // cleared.
        params.put("fbzx_id", fbzx_id);
        params.put("fbzx_name", tvFenboZhongxin.getText().toString());
        params.put("zf_type", zhifuType + "");
        params.put("fbhyjgtel", SharedPreferenceUtil.getStringData(MyUrl.wuLiuPhone));
        OkGoUtils.normalRequest(MyUrl.fbcyjs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "计算总运费成功" + response.body());
                ZongFeiYongBean zongFeiYongBean = new Gson().fromJson(response.body(), ZongFeiYongBean.class);
                // Only a code of 1 changes state. dataDT1s is replaced rather than merged, so it
                // always holds the rows of the last successful quote.
                if (zongFeiYongBean.getCode() == 1) {
                    try {
                        dataDT1s.clear();
                        dataDT1s.addAll(zongFeiYongBean.getData().getData());
                        tvFenbofei.setText(zongFeiYongBean.getData().getFb() + "");
                        // For hy_type 4 freight stays 0 and locked. For every other type the field
                        // is re-enabled and filled with the quoted yf, including types 3 and 5,
                        // which onClick had disabled.
                        if (hy_type == 4) {
                            etYunfei.setText("0");
                            etYunfei.setEnabled(false);
                        } else {
                            etYunfei.setEnabled(true);
                            etYunfei.setText(zongFeiYongBean.getData().getYf() + "");
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "计算总运费失败" + response.body());
            }
        });
    }

    /**
     * Submits the batch to fbcytjpl using the dataDT1s rows from the last quote, plus ydh,
     * mec_name and the remark; the freight text the user may have edited is not read here. The
     * confirm button stays disabled and the dialog stays up until the response arrives. On code 1
     * a FreshMsg is posted and the screen closes; otherwise the server message is shown.
     */
    private void faBu() {
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        String ydh = "";
        for (int i = 0; i < dataDT1List1.size(); i++) {
            if (i == 0) {
                ydh = dataDT1List1.get(i).getWay_number() + "";
            } else {
                ydh = ydh + "," + dataDT1List1.get(i).getWay_number();
            }
        }
        HttpParams params = new HttpParams();
        params.put("ydh", ydh);
        params.put("array", new Gson().toJson(dataDT1s));
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        params.put("bz", etBeizhu.getText().toString());
        OkGoUtils.normalRequest(MyUrl.fbcytjpl, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "发布成功" + response.body());
                FaBuHuoYuanBean faBuHuoYuanBean = new Gson().fromJson(response.body(), FaBuHuoYuanBean.class);
                if (faBuHuoYuanBean.getCode() == 1) {
                    ToastUtils.showShortToast(FaBuHuoYuan2Activity.this, faBuHuoYuanBean.getMsg());
                    // Subscribers to FreshMsg on the default EventBus are notified before this
                    // screen finishes.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(FaBuHuoYuan2Activity.this, faBuHuoYuanBean.getMsg());
                }
                // This runs for every code, so the user can retry after a rejected submit; after a
                // success the activity is already finishing.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "发布失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the zfb endpoint for a payment order of allPrice with cz_type "3", using the stored
     * user and mec ids. On code 1 it starts doAlipay with the returned url and keeps the returned
     * order number; the loading dialog is dismissed on every outcome.
     */
    private void zhiFuBao() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("money", allPrice + "");
        params.put("cz_type", "3");
        OkGoUtils.normalRequest(MyUrl.zfb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                    order_number = zhiFuBaoBean.getData().getOrder_number();
                } else {
                    ToastUtils.showShortToast(FaBuHuoYuan2Activity.this, zhiFuBaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "支付宝失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the Alipay SDK with the given order string and reports each outcome by toast. Only a
     * successful payment goes on to faBu, so the batch is submitted after payment. Error codes 1
     * to 3 get specific messages and any other code gets a generic one.
     */
    private void doAlipay(String pay_param) {
        Alipay alipay = new Alipay(FaBuHuoYuan2Activity.this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                faBu();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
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
        alipay.doPay();
    }

}
