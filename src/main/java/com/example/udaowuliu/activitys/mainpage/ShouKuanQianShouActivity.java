/*
 * Runs a scan-to-sign screen for waybills. On start it downloads up to 1000 waybills with
 * way_state 6 into a cache, loads the arrival organization's print header and the ad list, then
 * waits for barcode input. Each 19-character code (a 16-character entry gets "001" appended) is
 * matched against the cache and its row copied into the scanned list the adapter shows; a row
 * whose B flag is 0 is counted by JiSuan and included in actions. Confirming fetches route titles
 * for those rows, then posts the sign-off, removes signed rows from both lists and may offer
 * Bluetooth printing of stub and customer copies.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShouKuanQianShouAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
import com.example.udaowuliu.bean.QianShouBean;
import com.example.udaowuliu.bean.ShouKuanQianShouBean;
import com.example.udaowuliu.dialogs.PiLiangDaYinPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * The two lists hold the same bean objects: dataDT1ArrayList is the downloaded cache and saoMaList
 * the scanned subset. Because scanned rows are added by reference, changes such as setB on a
 * scanned row are also visible through the cache.
 */
public class ShouKuanQianShouActivity extends AppCompatActivity {

    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    ShouKuanQianShouAdapter shouKuanQianShouAdapter;
    /**
     * Height in pixels used to size the views spacer so the layout starts below the status bar.
     */
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Never changed in the shown code, so getData always asks for page 1 with num 1000.
     */
    int page = 1;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Cache filled by getData, keyed in practice by way number: getData skips rows whose number is
     * already present, and qianShou removes signed rows by id.
     */
    List<ShouKuanQianShouBean.DataDTO.DataDT1> dataDT1ArrayList = new ArrayList<>();
    /**
     * Backing list of the adapter; the watcher, item callbacks and button handlers all edit it in
     * place and then call addData and JiSuan to refresh the view and totals.
     */
    List<ShouKuanQianShouBean.DataDTO.DataDT1> saoMaList = new ArrayList<>();
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_yingjiao)
    TextView tvYingjiao;
    @BindView(R.id.tv_shishou)
    TextView tvShishou;
    @BindView(R.id.tv_huokuan)
    TextView tvHuokuan;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_fanku)
    TextView tvFanku;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    int zhifuType = 2;//支付类型：1现金2微信3支付宝
    private BluetoothAdapter bluetoothAdapter;
    zpBluetoothPrinter zpSDK;
    String daYinType;//打印机型号
    String biaoQian;//快递面单
    String xiaoPiao;//顾客小票
    /**
     * Copy flags read from the print popup just before printing; cunGen prints a copy only when
     * its flag is 0.
     */
    int cungenlian;//存根联
    int kehulian;//客户联
    /**
     * Rebuilt for each selected row inside the print loop and handed straight to printorder.
     */
    Yundan yundan;
    String way_number;
    /**
     * Overwritten for every row before printorder runs, because cunGen reads this field rather
     * than the Yundan to choose the payment label.
     */
    String way_freight_type = "1";
    PiLiangDaYinPopup piLiangDaYinPopup;
    /**
     * Also overwritten per row; cunGen prints "1" as having a return receipt and any other value
     * as having none.
     */
    String is_receipt = "2";
    String labelNumType;
    String labelNumPrint;
    String labelNumOut;
    /**
     * These three start empty and are filled asynchronously by jiGouXiangQingDaoZhan; if that
     * request fails or has not returned yet, prints use the empty values.
     */
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";
    /**
     * Ad entries from guangGao, passed only to the customer-copy print calls.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Route titles from getLuYouXiangQing; the print loop reads entry i for the i-th selected row.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_kuan_qian_shou);
        // Must run before any bound view is touched, since every @BindView field is null until
        // bind fills it.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A zero or negative height leaves the spacer at its layout size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        dialog = new ZLoadingDialog(this);
        // The printer object created here is disconnected at once; cunGen replaces it with a new
        // instance for every print.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        // Printer settings are read once here; changes made elsewhere while this screen is open
        // are not picked up until it is recreated.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType= SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        // Focus and an always-visible keyboard send typed or keyboard-wedge scanner input straight
        // into the waybill field that the watcher below parses.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Value and checked radio button are set together so the sent zflx matches what the screen
        // shows from the start.
        zhifuType = 2;
        rbWeixin.setChecked(true);
        // The adapter is bound to saoMaList, so only scanned rows are displayed, never the whole
        // cache.
        shouKuanQianShouAdapter = new ShouKuanQianShouAdapter(ShouKuanQianShouActivity.this, saoMaList);
        recl.setLayoutManager(new MyLinearLayoutManager(ShouKuanQianShouActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouKuanQianShouAdapter);
        shouKuanQianShouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int type) {
                // Type 1 copies the way number to the clipboard, 2 opens the order details screen,
                // 3 toggles the row's B flag, and 4 only recomputes totals.
                switch (type) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + saoMaList.get(pos).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(ShouKuanQianShouActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + saoMaList.get(pos).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        // Flipping B between 0 and 1 moves a row in or out of the counted set used
                        // by JiSuan, confirm and tv_fanku.
                        if (saoMaList.get(pos).getB() == 0) {
                            saoMaList.get(pos).setB(1);
                        } else {
                            saoMaList.get(pos).setB(0);
                        }
                        shouKuanQianShouAdapter.addData(saoMaList);
                        JiSuan();
                        break;
                    case 4:
                        JiSuan();
                        break;
                }
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                String s1 = s.toString();
                // Example: "1234567890123456" becomes "1234567890123456001". setText re-enters
                // this watcher with 19 characters, which runs the branch below and clears the
                // field; this outer call then also reaches that branch with its local s1, but the
                // contains check stops the row being added twice.
                if (s1.length() == 16) {
                    s1 = s1 + "001";
                    tvContent.setText(s1);
                }

                // The last three characters are dropped to get the way number, so
                // "1234567890123456001" looks up "1234567890123456". A code with no match in the
                // cache adds nothing but is still cleared.
                if (s1.length() == 19) {
                    String s2 = s1.substring(0, s1.length() - 3);
                    LogUtils.d("ssssss", s2);
                    List<String> stringList = new ArrayList<>();
                    for (int p = 0; p < saoMaList.size(); p++) {
                        stringList.add(saoMaList.get(p).getWay_number());
                    }
                    // A row is copied only if no scanned row already has its way number, so
                    // rescanning the same code never duplicates it.
                    for (int f = 0; f < dataDT1ArrayList.size(); f++) {
                        if (!stringList.contains(dataDT1ArrayList.get(f).getWay_number()) && dataDT1ArrayList.get(f).getWay_number().equals(s2)) {
                            saoMaList.add(dataDT1ArrayList.get(f));
                        }
                    }
                    shouKuanQianShouAdapter.addData(saoMaList);
                    JiSuan();
                    // Clearing re-enters the watcher with empty text, which only hides the clear
                    // icon; both length checks fail.
                    tvContent.setText("");
                }
            }
        });
        // All three requests are started together and finish asynchronously; scans made before
        // getData returns match nothing because the cache is still empty.
        getData();
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();
        // One popup instance is created here and reused for every sign-off.
        piLiangDaYinPopup = new PiLiangDaYinPopup(ShouKuanQianShouActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_saoma, R.id.rb_xianjin, R.id.rb_zhifubao, R.id.rb_weixin, R.id.tv_fanku, R.id.tv_queren, R.id.tv_quanxuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            case R.id.iv_saoma:
                if (XXPermissions.isHasPermission(ShouKuanQianShouActivity.this, Manifest.permission.CAMERA)) {
                    // 扫码动画
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(ShouKuanQianShouActivity.this, R.anim.in, R.anim.out);
                    // 启动带返回值的
                    Intent intent1 = new Intent(ShouKuanQianShouActivity.this, CaptureActivity.class);
                    // Continuous scanning is requested; the scanned text comes back through
                    // onActivityResult under REQUEST_CODE_SCAN.
                    intent1.putExtra(KEY_TITLE, "");
                    intent1.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(ShouKuanQianShouActivity.this, intent1, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                } else {
                    XXPermissions.with(ShouKuanQianShouActivity.this)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermission() {

                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        // 扫码动画
                                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(ShouKuanQianShouActivity.this, R.anim.in, R.anim.out);
                                        // 启动带返回值的
                                        Intent intent1 = new Intent(ShouKuanQianShouActivity.this, CaptureActivity.class);
                                        intent1.putExtra(KEY_TITLE, "");
                                        intent1.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(ShouKuanQianShouActivity.this, intent1, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // Only when quick is true is the user sent to the app's
                                    // permission settings; any other denial simply does nothing.
                                    if (quick) {
                                        //获取相机权限失败
                                        XXPermissions.gotoPermissionSettings(ShouKuanQianShouActivity.this);
                                    }
                                }
                            });
                }
                break;
            case R.id.rb_xianjin:
                // Only stores the choice; it is sent as zflx when qianShou posts the sign-off.
                zhifuType = 1;
                break;
            case R.id.rb_zhifubao:
                zhifuType = 3;
                break;
            case R.id.rb_weixin:
                zhifuType = 2;
                break;
            case R.id.tv_fanku:
                // Removes every counted row (B of 0) from the scanned list; the cache keeps them,
                // so they can be scanned again. i-- rechecks the index that shifted down, e.g.
                // flags [0,0,1] become [1] after two removals at index 0.
                for (int i = 0; i < saoMaList.size(); i++) {
                    if (saoMaList.get(i).getB() == 0) {
                        saoMaList.remove(i);
                        i--;
                    }
                }
                shouKuanQianShouAdapter.addData(saoMaList);
                JiSuan();
                break;
            case R.id.tv_queren:
                // The fast-click guard stops a double tap from starting two sign-off chains.
                if (!UtilBox.isFastClick()) {
                    // One WayBill per counted row, carrying its id and the amount in Footing1.
                    List<WayBill> wayBillList = new ArrayList<>();
                    for (int i = 0; i < saoMaList.size(); i++) {
                        if (saoMaList.get(i).getB() == 0) {
                            WayBill wayBill = new WayBill();
                            wayBill.setId(saoMaList.get(i).getId());
                            wayBill.setQsssje(saoMaList.get(i).getFooting1());
                            wayBillList.add(wayBill);
                        }
                    }
                    if (wayBillList.size() == 0) {
                        ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "请选择运单");
                    } else {
                        // Route ids of the counted rows are joined in list order, e.g. ids 12, 15
                        // and 12 give "12,15,12"; repeats are kept.
                        StringBuilder luYouIds = new StringBuilder();
                        List<ShouKuanQianShouBean.DataDTO.DataDT1> saoMaSelectList = new ArrayList<>();
                        for (int i = 0; i < saoMaList.size(); i++) {
                            if (saoMaList.get(i).getB() == 0) {
                                saoMaSelectList.add(saoMaList.get(i));
                            }
                        }
                        for (int x = 0; x < saoMaSelectList.size(); x++) {
                            if (x == 0) {
                                luYouIds = new StringBuilder(saoMaSelectList.get(x).getWay_route_id());
                            } else {
                                luYouIds.append(",").append(saoMaSelectList.get(x).getWay_route_id());
                            }
                        }
                        // The sign-off continues in two steps: the route lookup must succeed
                        // first, and its success callback calls qianShou.
                        getLuYouXiangQing("" + luYouIds,wayBillList,saoMaSelectList);
                    }
                }
                break;
            case R.id.tv_quanxuan:
                List<Integer> integerList = new ArrayList<>();
                for (int i = 0; i < saoMaList.size(); i++) {
                    integerList.add(saoMaList.get(i).getB());
                }

                // If any row is uncounted, every row is made counted; only when all are already
                // counted are they all set to 1. An empty list changes nothing.
                if (integerList.contains(1)) {
                    for (int i = 0; i < saoMaList.size(); i++) {
                        saoMaList.get(i).setB(0);
                    }
                } else {
                    for (int i = 0; i < saoMaList.size(); i++) {
                        saoMaList.get(i).setB(1);
                    }
                }

                shouKuanQianShouAdapter.addData(saoMaList);
                JiSuan();
                break;
        }
    }

    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // Requests one page of up to 1000 waybills filtered only by way_state 6; every other
        // filter is sent blank.
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "1000", new boolean[0]);
        params.put("order", "", new boolean[0]);
        params.put("way_ordertime_start", "", new boolean[0]);
        params.put("way_ordertime_end", "", new boolean[0]);
        params.put("way_consignee_or_consignor", "", new boolean[0]);
        params.put("way_consignee_or_consignor_tel", "", new boolean[0]);
        params.put("way_number", "", new boolean[0]);
        params.put("way_freight_type", "", new boolean[0]);
        params.put("way_delivery_type", "", new boolean[0]);
        params.put("receiving_name", "", new boolean[0]);
        params.put("unload_name", "", new boolean[0]);
        params.put("delivery_name", "", new boolean[0]);
        params.put("way_state", "6", new boolean[0]);
        params.put("way_transport_type", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.fhck, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表成功" + response.body());
                Gson gson = new Gson();
                ShouKuanQianShouBean shouKuanQianShouBean = gson.fromJson(response.body(), ShouKuanQianShouBean.class);
                // Rows already cached by way number are skipped, so calling this again merges
                // instead of duplicating. Footing1 starts as a copy of Footing and is the amount
                // summed by JiSuan and sent on sign-off.
                if (shouKuanQianShouBean.getCode() == 1) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        stringList.add(dataDT1ArrayList.get(i).getWay_number());
                    }
                    for (int i = 0; i < shouKuanQianShouBean.getData().getData().size(); i++) {
                        if (!stringList.contains(shouKuanQianShouBean.getData().getData().get(i).getWay_number())) {
                            shouKuanQianShouBean.getData().getData().get(i).setFooting1(shouKuanQianShouBean.getData().getData().get(i).getFooting());
                            dataDT1ArrayList.add(shouKuanQianShouBean.getData().getData().get(i));
                        }
                    }
                }
                // The loading dialog closes whether or not the code was 1; a non-1 code just
                // leaves the cache unchanged.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Request code for the scan activity, compared in onActivityResult; the KEY_ strings are the
     * extra names put on the scan intent.
     */
    public static final int REQUEST_CODE_SCAN = 0x0001;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_IS_QR_CODE = "key_code";

    private void qianShou(String qsssje,List<WayBill> wayBillList,List<ShouKuanQianShouBean.DataDTO.DataDT1> saoMaSelectList) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("way_signer", "", new boolean[0]);
        params.put("way_signer_tel", "", new boolean[0]);
        params.put("way_signer_idcard", "", new boolean[0]);
        // Gson turns the list into a JSON array of objects with id and qsssje keys, e.g.
        // [{"id":"5","qsssje":"30"}].
        params.put("waybill",new Gson().toJson(wayBillList),new boolean[0]);
        params.put("shouhuo_img", "", new boolean[0]);
        params.put("zflx", zhifuType, new boolean[0]);//支付类型：1现金2微信3支付宝
        OkGoUtils.normalRequest(MyUrl.signreceiving, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                Gson gson = new Gson();
                QianShouBean qianShouBean = gson.fromJson(response.body(), QianShouBean.class);
                if (qianShouBean.getCode() == 1) {
                    // Printing is offered unless the stored sign-print setting is exactly "2".
                    if (!SharedPreferenceUtil.getStringData(MyUrl.printerQianShou).equals("2")) {
                        // If the popup is already on screen, the callback returns here, before the
                        // row removal and dialog dismissal further down.
                        if (piLiangDaYinPopup.isShow()) {
                            return;
                        } else {
                            new XPopup.Builder(ShouKuanQianShouActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .autoOpenSoftInput(false)
                                    .asCustom(piLiangDaYinPopup)
                                    .show();
                            // The listener is replaced on every sign-off so it captures this
                            // call's saoMaSelectList; type 2 is the popup's print action.
                            piLiangDaYinPopup.setOnItem(new OnItem() {
                                @Override
                                public void onitemclick(int pos, int type) {
                                    if (type == 2) {
                                        piLiangDaYinPopup.dismiss();
                                        if (!UtilBox.isFastClick()) {
                                            cungenlian = piLiangDaYinPopup.getCungen();//存根联
                                            kehulian = piLiangDaYinPopup.getKehu();//客户联

                                            // One Yundan is built and printed per selected row, in
                                            // the order the rows were selected.
                                            for (int i = 0; i < saoMaSelectList.size(); i++) {
                                                yundan = new Yundan();
                                                yundan.Order_BeginId = saoMaSelectList.get(i).getWay_mec_id();
                                                yundan.Order_MecTel = "" + saoMaSelectList.get(i).getMec_tel();
                                                yundan.Order_PosTel = "" + saoMaSelectList.get(i).getUnload_tel();

                                                // A route title overrides the organization title; an
                                                // empty one falls back to biaoTi.
                                                if (TextUtils.isEmpty(luYouList.get(i).getDh_title())) {
                                                    yundan.Print_Title = "" + biaoTi;
                                                } else {
                                                    yundan.Print_Title = "" + luYouList.get(i).getDh_title();
                                                }
                                                yundan.Order_Memo = "" + jianJie;
                                                yundan.KeFu = keFu;

                                                yundan.Order_BillId = "" + saoMaSelectList.get(i).getWay_number();
                                                yundan.Order_EndPosName = "" + saoMaSelectList.get(i).getWay_unload();
                                                yundan.Order_End = "" + saoMaSelectList.get(i).getWay_delivery();
                                                yundan.Order_GoodName = "" + saoMaSelectList.get(i).getWay_name();
                                                yundan.Order_GoodNum = "" + saoMaSelectList.get(i).getWay_num();
                                                yundan.Order_Pay = "" + saoMaSelectList.get(i).getWay_freight();
                                                yundan.Order_InTranFee = "" + saoMaSelectList.get(i).getWay_transit();

                                                // createtime is multiplied by 1000, e.g. 1700000000
                                                // becomes "1700000000000", so the printers get
                                                // milliseconds.
                                                yundan.date = "" + saoMaSelectList.get(i).getCreatetime() * 1000L;
                                                yundan.Order_GoodCode = "" + saoMaSelectList.get(i).getWay_article_number();
                                                yundan.Order_Package = "" + saoMaSelectList.get(i).getWay_packing();
                                                yundan.Order_Begin = "" + saoMaSelectList.get(i).getWay_receiving();
                                                yundan.Order_ConsignorName = "" + saoMaSelectList.get(i).getWay_consignor();//发货人姓名
                                                yundan.Order_ConsignorTel = "" + saoMaSelectList.get(i).getWay_delivery_tel();
                                                yundan.Order_ReceiveName = "" + saoMaSelectList.get(i).getWay_shr();
                                                yundan.Order_ReceiveTel = "" + saoMaSelectList.get(i).getWay_consignee_tel();
                                                yundan.Order_Volume = "" + saoMaSelectList.get(i).getWay_volume();

                                                yundan.Order_Weight = "" + saoMaSelectList.get(i).getWay_weight();
                                                yundan.Order_Payment = "" + saoMaSelectList.get(i).getWay_cod();
                                                yundan.Order_PremPrice = "" + saoMaSelectList.get(i).getWay_insurance();
                                                yundan.Order_Premium = "" + saoMaSelectList.get(i).getWay_insurance_charge();
                                                yundan.Order_MakeFee = "" + saoMaSelectList.get(i).getZdf();
                                                yundan.Order_DeliveryFee = "" + saoMaSelectList.get(i).getSnshf();
                                                // Delivery type "1" and "2" set the carry label; any
                                                // other value leaves Order_CarryType as the new
                                                // Yundan has it.
                                                switch (saoMaSelectList.get(i).getWay_delivery_type()) {
                                                    case "1":
                                                        yundan.Order_CarryType = "送货";
                                                        break;
                                                    case "2":
                                                        yundan.Order_CarryType = "自提";
                                                        break;
                                                }

                                                yundan.Order_Remarks = "" + saoMaSelectList.get(i).getRemark();
                                                yundan.MakeOrder_Person = "" + saoMaSelectList.get(i).getWay_drawer();
                                                yundan.Order_NeTranFee = "" + saoMaSelectList.get(i).getWay_other_charge();
                                                yundan.Order_LoadFee = "" + saoMaSelectList.get(i).getWay_unloading_charge();
                                                yundan.Order_PickFee = "" + saoMaSelectList.get(i).getWay_pickup_charge();
                                                yundan.Order_Duan_Fee = "" + saoMaSelectList.get(i).getWay_dropoff_charge();
                                                yundan.Order_All_price = "" + saoMaSelectList.get(i).getFooting();
                                                way_freight_type = "" + saoMaSelectList.get(i).getWay_freight_type();
                                                is_receipt = "" + saoMaSelectList.get(i).getIs_receipt();

                                                // With Bluetooth off, a toast is shown for each row
                                                // and nothing is printed.
                                                if (!BtUtil.isOpen(bluetoothAdapter)) {
                                                    Toasty.error(ShouKuanQianShouActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT, true).show();
                                                } else {
                                                    printorder(yundan);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // 已签收的运单从列表中移除
                    for (int i = 0; i < wayBillList.size(); i++) {
                        // Signed rows are removed from both the cache and the scanned list by id,
                        // so they can no longer be matched by a scan; j-- rechecks the shifted
                        // index.
                        for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                            if (dataDT1ArrayList.get(j).getId().equals(wayBillList.get(i).getId())) {
                                dataDT1ArrayList.remove(j);
                                j--;
                            }
                        }
                        for (int j = 0; j < saoMaList.size(); j++) {
                            if (saoMaList.get(j).getId().equals(wayBillList.get(i).getId())) {
                                saoMaList.remove(j);
                                j--;
                            }
                        }
                    }
                    shouKuanQianShouAdapter.addData(saoMaList);
                    JiSuan();
                    ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "签收成功");
                } else {
                    ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "签收失败");
                }
                // Success and failure codes both close the loading dialog here.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode,


                                    int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            tvContent.setText("");
        }
        // A scan result is written into the input field, so the text watcher handles it exactly
        // like typed input.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            if (requestCode == REQUEST_CODE_SCAN) {
                // A null parse result becomes the text "null", which is neither 16 nor 19
                // characters long and so matches nothing.
                String result = "" + CameraScan.parseScanResult(data);
                tvContent.setText(result);
            }
        }
    }

    /**
     * Totals only counted rows (B of 0): cargo payment from way_cod, and collected freight from
     * Footing1 only when way_freight_type is "1". Example: row A with cod "100", type "1",
     * Footing1 "20", and row B with cod "", type "2", Footing1 "15" give 2 tickets, 100, 20 and
     * 120.
     */
    private void JiSuan() {
        int ps = 0;
        double huokuan = 0;
        double shishou = 0.00;
        for (int i = 0; i < saoMaList.size(); i++) {
            if (saoMaList.get(i).getB() == 0) {
                ps += 1;
                if (!TextUtils.isEmpty(saoMaList.get(i).getWay_cod())) {
                    huokuan += Double.parseDouble(saoMaList.get(i).getWay_cod());
                }
                if (saoMaList.get(i).getWay_freight_type().equals("1") && !TextUtils.isEmpty(saoMaList.get(i).getFooting1())) {
                    shishou += Double.parseDouble(saoMaList.get(i).getFooting1());
                }

            }
        }
        double yingjiao = huokuan + shishou;
        tvPiaoshu.setText(ps + "");

        // tvShishou's text is later sent as the amount argument when getLuYouXiangQing calls
        // qianShou, so it must reflect the current selection.
        tvShishou.setText(UtilBox.removeZero2(shishou + ""));

        tvHuokuan.setText(UtilBox.removeZero2(huokuan + ""));
        tvYingjiao.setText(UtilBox.removeZero2(yingjiao + ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both printer connections are closed on exit; an exception is printed and ignored, and
        // one thrown by portClose skips the disconnect.
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printorder(Yundan yundan) {

        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        // At least one saved printer address is required to go on; cunGen then needs the label
        // address in particular.
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {
            cunGen(yundan);
        }
    }

    /**
     * 打印
     *
     */
    private void cunGen(Yundan yundan) {
        // Builds the payment and receipt labels from the fields set by the print loop, then prints
        // through one of two printer libraries.
        String yffs = "";
        String hds = "";
        try {
            // A new printer object is created for every print, replacing the previous one.
            zpSDK = new zpBluetoothPrinter(ShouKuanQianShouActivity.this);
            // Codes "1" to "6" map to payment labels; any other value leaves yffs empty on the
            // printout.
            switch (way_freight_type) {
                case "1":
                    yffs = "到付";
                    break;
                case "2":
                    yffs = "现付";
                    break;
                case "3":
                    yffs = "月结";
                    break;
                case "4":
                    yffs = "回单付";
                    break;
                case "5":
                    yffs = "款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }
            // Only the label printer address is used below; a saved receipt-printer address alone
            // still stops here.
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "请连接小票打印机");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }

        try {
            // Printers whose saved name starts with "HM" go through PrinterHelper and HPRTPrinter,
            // and all others through zpSDK.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(this.getApplicationContext(), biaoQian);
                // The port is opened only if it is not open yet and is left open for later prints;
                // onDestroy closes it.
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(this.getApplicationContext(), biaoQian);
                }

                // Flags (0,0) print the customer copy and then the stub, (0,1) only the stub,
                // (1,0) only the customer copy, and (1,1) nothing.
                if (cungenlian == 0) {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, "", guangGaoList);
                    }
                    HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds, "");
                } else {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, "", guangGaoList);
                    }
                }
            } else {
                // The other printer type connects for each print and disconnects right after,
                // unlike the port kept open above.
                zpSDK.connect(biaoQian);
                if (cungenlian == 0) {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, "", guangGaoList);
                    }

                    PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds, "");
                } else {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, "", guangGaoList);
                    }
                }
                zpSDK.disconnect();
            }
        } catch (Exception ex) {
            // On any failure a disconnect is still attempted, and its own exception is ignored.
            ex.printStackTrace();
            ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "打印失败");
            try {
                zpSDK.disconnect();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads details for the logged-in organization id; its print title, abbreviation and phone
     * become biaoTi, jianJie and keFu for printouts.
     */
    private void jiGouXiangQingDaoZhan(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, ShouKuanQianShouActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情成功" + response.body());
                Gson gson = new Gson();
                JiGouXiangQingBean jiGouXiangQingBean = gson.fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // "" + null gives the text "null", so a missing field prints as that word
                    // rather than staying empty.
                    biaoTi = "" + jiGouXiangQingBean.getData().getMec_print();
                    jianJie = "" + jiGouXiangQingBean.getData().getMec_abbreviation();
                    keFu = "" + jiGouXiangQingBean.getData().getMec_tel();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });
    }

    /**
     * A code of 1 replaces luYouList and then starts qianShou. Any other code, or a network error,
     * closes the dialog and leaves the waybills unsigned.
     */
    private void getLuYouXiangQing(String route_id,List<WayBill> wayBillList,List<ShouKuanQianShouBean.DataDTO.DataDT1>saoMaSelectList) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("route_id", route_id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.getrouteinfo, ShouKuanQianShouActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由标题成功" + response.body());
                Gson gson = new Gson();
                LuYouBiaoTiBean luYouBiaoTiBean = gson.fromJson(response.body(), LuYouBiaoTiBean.class);
                if (luYouBiaoTiBean.getCode() == 1) {
                    // The list is cleared before filling so titles from an earlier sign-off cannot
                    // shift the indexes read by the print loop.
                    luYouList.clear();
                    luYouList.addAll(luYouBiaoTiBean.getData());

                    dialog.dismiss();

                    // The amount passed is the collected total currently displayed, as last set by
                    // JiSuan.
                    qianShou(""+tvShishou.getText().toString()
                            ,wayBillList,saoMaSelectList);
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches ads for this organization with fixed type parameters; they are printed on customer
     * copies.
     */
    private void guangGao() {
        HttpParams params = new HttpParams();
        params.put("tid_id", "2", new boolean[0]);
        params.put("usertype", "2", new boolean[0]);
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("tgtypetext", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, ShouKuanQianShouActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                Gson gson = new Gson();
                GuangGaoBean guangGaoBean = gson.fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    // The list is cleared first, so if addAll throws (for example on null data)
                    // the exception is ignored and the list stays empty.
                    try {
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    } catch (Exception ignored) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });
    }

    /**
     * One entry of the waybill JSON sent on sign-off; its field names id and qsssje become the
     * JSON keys.
     */
    class WayBill {
        String id;
        String qsssje;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQsssje() {
            return qsssje;
        }

        public void setQsssje(String qsssje) {
            this.qsssje = qsssje;
        }
    }

}
