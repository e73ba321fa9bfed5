/*
 * Shows the waybills of one transfer batch (apply_id from the launching Intent) and lets the user
 * pick rows, see running totals, and then settle, return or sign the picked rows through OkGo
 * requests. A row counts as picked when its B value is 0: the adapter callback and the select-all
 * button flip B, and jiSuan then recomputes the totals fields and amount boxes that the settle and
 * sign requests send. Signing is a chain: route titles are fetched first, then qianShou submits,
 * and on success an optional batch-print popup drives printorder and cunGen once per signed row.
 * Print titles and ad lists come from two background requests started in onCreate, so they stay
 * empty until those replies arrive.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.WaiZhuanJieSuanAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
import com.example.udaowuliu.bean.PaiSongJieSuanBean;
import com.example.udaowuliu.bean.PaiSongJieSuanUpBean;
import com.example.udaowuliu.busmsg.FreshMsg;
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
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class WaiZhuanJieSuanActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_xingming)
    TextView tvXingming;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_waizhuan_zhichu)
    EditText etWaizhuanZhichu;
    @BindView(R.id.et_yingjie)
    EditText etYingjie;
    @BindView(R.id.et_waizhuan_shouru)
    EditText etWaizhuanShouru;
    @BindView(R.id.et_shijie)
    EditText etShijie;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.tv_fanku)
    TextView tvFanku;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    /**
     * Copied from the Intent extras in onCreate; type decides list mode, with "1" showing
     * select-all and the action bar and any other value hiding both and asking the server only for
     * rows in way_no_state "11".
     */
    String apply_id;
    String type;
    String name;
    String phone;
    String dizhi;


    /**
     * Written only by jiSuan and read by qianShou and jieSuan, so a submit sends whatever the last
     * recompute produced, not a fresh sum.
     */
    int huoKuanAll;
    int shouRuAll;
    int zhiChuAll;
    int yingJieAll;
    /**
     * Filled from the print popup before each batch print; in cunGen a value of 0 enables the
     * matching copy and any other value suppresses it.
     */
    int kehulian;
    int cungenlian;

    int statusBarHeight;

    /**
     * The same list instance is handed to the adapter, toggled in place by the callbacks, and
     * passed back through addData to redraw, so every method here reads and writes one shared
     * list.
     */
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1ArrayList = new ArrayList<>();

    /**
     * Starts at 2 to match rbWeixin, which onCreate checks, and is sent as zflx; the three payment
     * radio buttons set it to 1, 2 or 3.
     */
    int zhifuType = 2;
    /**
     * Ticket count and piece count of the picked rows, set by jiSuan and sent as ps and js.
     */
    int piaoShuAll = 0;
    int jianShuAll = 0;

    WaiZhuanJieSuanAdapter waiZhuanAdapter;
    ZLoadingDialog dialog;
    /**
     * Overwritten for each row just before printorder, because cunGen reads these fields instead
     * of taking them as parameters.
     */
    String way_freight_type = "1";
    String is_receipt = "2";

    /**
     * Empty until jiGouXiangQingDaoZhan succeeds, so a print made before that reply prints empty
     * title, memo and service fields.
     */
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";
    String daYinType;
    /**
     * Printer addresses read once in onCreate; printorder needs at least one of them, and cunGen
     * needs biaoQian itself.
     */
    String biaoQian;
    String xiaoPiao;
    String labelNumType;
    String labelNumOut;
    String labelNumPrint;
    /**
     * Read only when qianShou gets type 1; the shown calls always pass 2.
     */
    int selectedPosition;
    private BluetoothAdapter bluetoothAdapter;
    zpBluetoothPrinter zpSDK;
    Yundan yundan;
    /**
     * Filled by guangGao and handed to the customer-copy print calls.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Filled by getLuYouXiangQing; the print loop reads entry i next to picked row i, so it must
     * hold one entry per picked row in the same order.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList = new ArrayList<>();
    PiLiangDaYinPopup piLiangDaYinPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan_jiesuan);
        ButterKnife.bind(this);
        // A single loading dialog shared by qianShou, jieSuan, fanKu and getLuYouXiangQing; each
        // rebuilds and shows it, and each reply handler dismisses it.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        //获取手机状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //动态修改状态栏的高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Any earlier zp printer connection is dropped on entry; cunGen later makes a new printer
        // object for each print.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);

        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        Bundle bundle = getIntent().getExtras();
        // Without extras the adapter is never created and getData is never called, so the list
        // stays empty.
        if (bundle != null) {
            apply_id = bundle.getString("apply_id");
            type = bundle.getString("type");
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            dizhi = bundle.getString("dizhi");
            tvXingming.setText(name);
            tvDianhua.setText(phone);
            rbWeixin.setChecked(true);
            zhifuType = 2;
            if (type.equals("1")) {
                tvQuanxuan.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                tvQuanxuan.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }

            // The adapter gets type as well as the list, so it can render both modes.
            waiZhuanAdapter = new WaiZhuanJieSuanAdapter(this, dataDT1ArrayList, type);
            recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recl.setAdapter(waiZhuanAdapter);
            waiZhuanAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    // Callback codes: 1 copies the row's way_number to the clipboard, 2 flips its
                    // picked state and recomputes totals, 3 opens OrderDetailsActivity for that
                    // way_number.
                    switch (type) {
                        case 1:
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1ArrayList.get(position).getWay_number());
                            // 将ClipData内容放到系统剪贴板里。
                            clipboardManager.setPrimaryClip(mClipData);
                            ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, "复制成功");
                            break;
                        case 2:
                            // Flips B between 0 and 1; a row at 1 becomes 0 and joins the totals,
                            // and tapping it again takes it out.
                            if (dataDT1ArrayList.get(position).getB() == 0) {
                                dataDT1ArrayList.get(position).setB(1);
                            } else {
                                dataDT1ArrayList.get(position).setB(0);
                            }

                            // addData is called with the shared list itself to redraw it after the
                            // in-place change.
                            waiZhuanAdapter.addData(dataDT1ArrayList);
                            jiSuan();
                            break;
                        case 3:
                            Intent intent = new Intent(WaiZhuanJieSuanActivity.this, OrderDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("way_number", dataDT1ArrayList.get(position).getWay_number() + "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
            getData();

        }

        // The popup, organisation details and ads are set up whether or not extras arrived; the
        // popup object is reused for every batch print.
        piLiangDaYinPopup = new PiLiangDaYinPopup(this);
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();
    }


    @OnClick({R.id.iv_back, R.id.rb_xianjin, R.id.rb_weixin, R.id.rb_zhifubao, R.id.tv_jiesuan, R.id.tv_fanku, R.id.tv_queren, R.id.tv_quanxuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Only the payment code changes here; nothing is sent until a submit button is
            // pressed.
            case R.id.rb_xianjin:
                zhifuType = 1;
                break;
            case R.id.rb_weixin:
                zhifuType = 2;
                break;
            case R.id.rb_zhifubao:
                zhifuType = 3;
                break;
            // Settling checks, in order: every picked row has a footing, at least one row is
            // picked, every row is picked, the actual amount box is not empty, and every picked
            // row has way_state "11". With three rows and two picked, jiesuan is 2 and 2 < 3 stops
            // it.
            case R.id.tv_jiesuan:
                int jiesuan = 0;
                for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                    if (dataDT1ArrayList.get(j).getB() == 0) {
                        if (TextUtils.isEmpty(dataDT1ArrayList.get(j).getFooting())) {
                            ToastUtils.showShortToast(this, "选中的运费不能为空");
                            return;
                        } else {
                            jiesuan++;
                        }
                    }
                }

                if (jiesuan == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }

                if (jiesuan < dataDT1ArrayList.size()) {
                    ToastUtils.showShortToast(this, "有未选中的运单未返库");
                    return;
                }

                if (TextUtils.isEmpty(etShijie.getText())) {
                    ToastUtils.showShortToast(this, "实收金额不能为空");
                    return;
                }


                boolean isOn = true;
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    // Any picked row whose way_state is not "11" clears isOn, so one unsigned row
                    // blocks the whole settle.
                    if (dataDT1ArrayList.get(i).getB() == 0 && !dataDT1ArrayList.get(i).getWay_state().equals("11")) {
                        isOn = false;
                    }
                }
                if (!isOn) {
                    ToastUtils.showShortToast(this, "运单中有未签收的运单");
                    return;
                }

                // isFastClick filters a rapid second tap; jieSuan also disables the button until
                // its reply arrives.
                if (!UtilBox.isFastClick()) {
                    jieSuan();
                }
                break;
            // Returning to stock needs at least one picked row and refuses if any picked row has
            // way_state "11"; unpicked rows are ignored by both checks.
            case R.id.tv_fanku:
                int fanku = 0;
                for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                    if (dataDT1ArrayList.get(j).getB() == 0) {
                        fanku++;
                    }
                }

                if (fanku == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                List<String> states = new ArrayList<>();
                for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                    if (dataDT1ArrayList.get(j).getB() == 0) {
                        states.add(dataDT1ArrayList.get(j).getWay_state() + "");
                    }
                }
                if (states.contains("11")) {
                    ToastUtils.showShortToast(this, "已签收的运单不能返库");
                    return;
                }


                if (!UtilBox.isFastClick()) {
                    fanKu();
                }
                break;
            // Signing needs a footing on every picked row, at least one picked row, and no picked
            // row already at "11".
            case R.id.tv_queren:
                int isM = 0;
                for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                    if (dataDT1ArrayList.get(j).getB() == 0) {
                        if (TextUtils.isEmpty(dataDT1ArrayList.get(j).getFooting())) {
                            ToastUtils.showShortToast(this, "选中的运费不能为空");
                            return;
                        }
                        isM++;
                    }
                }
                if (isM == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                List<String> carNos = new ArrayList<>();
                for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                    if (dataDT1ArrayList.get(j).getB() == 0) {
                        carNos.add(dataDT1ArrayList.get(j).getWay_state() + "");
                    }
                }
                if (carNos.contains("11")) {
                    ToastUtils.showShortToast(this, "已签收的运单不能重复签收");
                    return;
                }

                if (!UtilBox.isFastClick()) {
                    // Joins the way_route_id of the picked rows in list order with commas, for
                    // example 7 and 9 give "7,9"; the route reply then triggers qianShou(2).
                    StringBuilder luyouIds = new StringBuilder();
                    List<PaiSongJieSuanBean.DataDTO.DataDT1> dt1List = new ArrayList<>();
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        if (dataDT1ArrayList.get(i).getB() == 0) {
                            dt1List.add(dataDT1ArrayList.get(i));
                        }
                    }
                    for (int i = 0; i < dt1List.size(); i++) {
                        if (i == 0) {
                            luyouIds = new StringBuilder(dt1List.get(i).getWay_route_id());
                        } else {
                            luyouIds.append(",");
                            luyouIds.append(dt1List.get(i).getWay_route_id());
                        }
                    }
                    getLuYouXiangQing(luyouIds.toString());
                }

                break;
            // Select-all toggle: when no row has B 1 (all picked), all rows are set to 1;
            // otherwise all are set to 0. For B values [0,1] the list contains 1, so both become 0
            // and everything is picked.
            case R.id.tv_quanxuan:
                List<Integer> bs = new ArrayList<>();
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    bs.add(dataDT1ArrayList.get(i).getB());
                }
                if (!bs.contains(1)) {
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        dataDT1ArrayList.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        dataDT1ArrayList.get(i).setB(0);
                    }
                }
                waiZhuanAdapter.addData(dataDT1ArrayList);
                jiSuan();
                break;
        }
    }

    /**
     * Fetches the organisation's ads for the current mec_id with fixed request codes; the list is
     * replaced only when code is 1 and is otherwise left as it was.
     */
    private void guangGao() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("tid_id","2");
        httpParams.put("usertype","2");
        httpParams.put("usernametext",SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("tgtypetext","1");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    } catch (Exception e) {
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
     * Loads the batch rows; type "1" sends an empty way_no_state and any other type sends "11".
     */
    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("apply_id", apply_id);
        if (type.equals("1")) {
            httpParams.put("way_no_state", "");
        } else {
            httpParams.put("way_no_state", "11");
        }

        OkGoUtils.normalRequest(MyUrl.waybill_ps_xq, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取派送详情成功" + response.body());
                PaiSongJieSuanBean paiSongJieSuanBean = new Gson().fromJson(response.body(), PaiSongJieSuanBean.class);
                if (paiSongJieSuanBean.getCode() == 1) {
                    // Clears and refills the shared list on every success, so a reload after a
                    // return to stock drops the picked states the user had set.
                    dataDT1ArrayList.clear();
                    dataDT1ArrayList.addAll(paiSongJieSuanBean.getData().getData());

                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        // Keeps each row's footing as loaded in footing1 before any editing in the
                        // list.
                        dataDT1ArrayList.get(i).setFooting1(dataDT1ArrayList.get(i).getFooting());
                    }


                    // In type "1" every row starts unpicked, so the user has to pick rows, which
                    // runs jiSuan, before the totals mean anything.
                    if (type.equals("1")) {
                        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                            dataDT1ArrayList.get(i).setB(1);
                        }
                    }
                    waiZhuanAdapter.addData(dataDT1ArrayList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取派送详情失败" + response.body());
            }
        });
    }

    /**
     * Recomputes totals over picked rows only; empty strings are skipped, and a value that is not
     * a plain integer, such as "12.5", makes Integer.parseInt throw.
     */
    private void jiSuan() {
        int dshk = 0;
        int shru = 0;
        int zhcu = 0;
        int piaoShu = 0;
        int jianShu = 0;
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_cod())) {
                    dshk += Integer.parseInt(dataDT1ArrayList.get(i).getWay_cod());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getInto_amount())) {
                    shru += Integer.parseInt(dataDT1ArrayList.get(i).getInto_amount());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getOut_amount())) {
                    zhcu += Integer.parseInt(dataDT1ArrayList.get(i).getOut_amount());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_num())) {
                    jianShu += Integer.parseInt(dataDT1ArrayList.get(i).getWay_num());
                }
                piaoShu++;
            }
        }
        // Payable equals COD plus income minus outlay; for example, COD 100, income 20 and outlay
        // 30 give 90.
        int yingJie = dshk + shru - zhcu;
        huoKuanAll = dshk;
        shouRuAll = shru;
        zhiChuAll = zhcu;
        yingJieAll = yingJie;
        piaoShuAll = piaoShu;
        jianShuAll = jianShu;
        etDaishouHuokuan.setText(huoKuanAll + "");
        etWaizhuanShouru.setText(shouRuAll + "");
        etWaizhuanZhichu.setText(zhiChuAll + "");
        etYingjie.setText(yingJieAll + "");
        // The actual amount box is reset to the payable amount on every recompute, so a manual
        // edit survives only until the next toggle.
        etShijie.setText(yingJieAll + "");
    }


    /**
     * Submits a sign request; type 1 signs the single row at selectedPosition, and any other type
     * signs every picked row.
     */
    private void qianShou(int type) {
        // The button stays disabled until either reply handler re-enables it, which blocks a
        // second submit while one is in flight.
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        List<PaiSongJieSuanBean.DataDTO.DataDT1> dt1List = new ArrayList<>();
        // Each WayBill carries a row id and its footing; Gson turns the list into the JSON string
        // sent as waybill.
        List<WayBill> wayBillList = new ArrayList<>();
        if (type == 1) {
            dt1List.add(dataDT1ArrayList.get(selectedPosition));
            WayBill wayBill = new WayBill();
            wayBill.setId(dataDT1ArrayList.get(selectedPosition).getId());
            wayBill.setQsssje(dataDT1ArrayList.get(selectedPosition).getFooting());
            wayBillList.add(wayBill);
        } else {
            for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                if (dataDT1ArrayList.get(i).getB() == 0) {
                    dt1List.add(dataDT1ArrayList.get(i));
                    WayBill wayBill = new WayBill();
                    wayBill.setId(dataDT1ArrayList.get(i).getId());
                    wayBill.setQsssje(dataDT1ArrayList.get(i).getFooting());
                    wayBillList.add(wayBill);
                }
            }
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", apply_id);
        httpParams.put("waybill", new Gson().toJson(wayBillList));
        httpParams.put("way_signer", "");
        httpParams.put("way_signer_tel", "");
        httpParams.put("way_signer_idcard", "");

        httpParams.put("thxm", name);
        httpParams.put("thtel", phone);
        httpParams.put("car_number", dizhi);

        httpParams.put("zflx", zhifuType + "");
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("ps", piaoShuAll + "");
        httpParams.put("js", jianShuAll + "");
        httpParams.put("dshk", huoKuanAll + "");
        httpParams.put("into_amount", shouRuAll + "");
        httpParams.put("out_amount", zhiChuAll + "");
        httpParams.put("yj", yingJieAll + "");
        // Totals come from the last jiSuan, but ss is read from the box now, so it may differ from
        // yj if the user edited it.
        httpParams.put("ss", etShijie.getText().toString());

        OkGoUtils.normalRequest(MyUrl.wzsignreceiving, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转签收成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    if (type == 1) {
                        // On success the signed rows are set to way_state "11" locally, matched by
                        // id against wayBillList, so the settle check can pass without a reload.
                        dataDT1ArrayList.get(selectedPosition).setWay_state("11");

                        waiZhuanAdapter.addData(dataDT1ArrayList);
                    } else {
                        for (int i = 0; i < wayBillList.size(); i++) {
                            for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                                if (wayBillList.get(i).getId().equals(dataDT1ArrayList.get(j).getId())) {
                                    dataDT1ArrayList.get(j).setWay_state("11");
                                }
                            }
                        }
                        waiZhuanAdapter.addData(dataDT1ArrayList);
                    }

                    /**
                     * 打印
                     * */
                    if(!SharedPreferenceUtil.getStringData(MyUrl.printerQianShou).equals("2")){
                        // Returns without showing a second copy if the popup is already on screen.
                        if (piLiangDaYinPopup.isShow()) {
                            return;
                        } else {
                            new XPopup.Builder(WaiZhuanJieSuanActivity.this).dismissOnTouchOutside(false)
                                    .autoOpenSoftInput(false)
                                    .asCustom(piLiangDaYinPopup)
                                    .show();
                            piLiangDaYinPopup.setOnItem(new OnItem() {
                                @Override
                                public void onitemclick(int position, int type) {
                                    // Only code 2 acts: it closes the popup, reads the copy
                                    // choices and prints each signed row in dt1List order.
                                    switch (type) {
                                        case 1:
                                            break;
                                        case 2:
                                            piLiangDaYinPopup.dismiss();
                                            if (!UtilBox.isFastClick()) {
                                                cungenlian = piLiangDaYinPopup.getCungen();
                                                kehulian = piLiangDaYinPopup.getKehu();
                                                for (int i = 0; i < dt1List.size(); i++) {
                                                    yundan = new Yundan();
                                                    yundan.Order_BeginId = dt1List.get(i).getWay_mec_id();
                                                    yundan.Order_MecTel = dt1List.get(i).getMec_tel() + "";
                                                    yundan.Order_PosTel = dt1List.get(i).getUnload_tel() + "";
                                                    // Takes the print title from the matching route
                                                    // entry and falls back to biaoTi when that title
                                                    // string is empty.
                                                    if (TextUtils.isEmpty(luYouList.get(i).getDh_title())) {
                                                        yundan.Print_Title = biaoTi + "";
                                                    } else {
                                                        yundan.Print_Title = luYouList.get(i).getDh_title() + "";
                                                    }
                                                    yundan.Order_Memo = jianJie + "";
                                                    yundan.KeFu = keFu;
                                                    yundan.Order_BillId = dt1List.get(i).getWay_number() + "";
                                                    yundan.Order_EndPosName = dt1List.get(i).getWay_unload() + "";
                                                    yundan.Order_End = dt1List.get(i).getWay_delivery() + "";
                                                    yundan.Order_GoodName = dt1List.get(i).getWay_name() + "";
                                                    yundan.Order_GoodNum = dt1List.get(i).getWay_num() + "";
                                                    yundan.Order_Pay = dt1List.get(i).getWay_freight() + "";
                                                    yundan.Order_InTranFee = dt1List.get(i).getWay_transit() + "";
                                                    // Multiplying by 1000L widens to long before the
                                                    // product is formed, so large createtime values do
                                                    // not overflow int.
                                                    yundan.date = "" + dt1List.get(i).getCreatetime() * 1000L;
                                                    yundan.Order_GoodCode = dt1List.get(i).getWay_article_number() + "";
                                                    yundan.Order_Package = dt1List.get(i).getWay_packing() + "";
                                                    yundan.Order_Begin = dt1List.get(i).getWay_receiving() + "";
                                                    yundan.Order_ConsignorName = dt1List.get(i).getWay_consignor() + "";
                                                    yundan.Order_ConsignorTel = dt1List.get(i).getWay_delivery_tel() + "";
                                                    yundan.Order_ReceiveName = dt1List.get(i).getWay_shr() + "";
                                                    yundan.Order_ReceiveTel = dt1List.get(i).getWay_consignee_tel() + "";
                                                    yundan.Order_Volume = dt1List.get(i).getWay_volume() + "";
                                                    yundan.Order_Weight = dt1List.get(i).getWay_weight() + "";
                                                    yundan.Order_Payment = dt1List.get(i).getWay_cod() + "";
                                                    yundan.Order_PremPrice = dt1List.get(i).getWay_insurance() + "";
                                                    yundan.Order_Premium = dt1List.get(i).getWay_insurance_charge() + "";
                                                    yundan.Order_MakeFee = dt1List.get(i).getZdf() + "";
                                                    yundan.Order_DeliveryFee = dt1List.get(i).getSnshf() + "";
                                                    // Only "1" and "2" set a carry type; other values
                                                    // leave the field as new Yundan left it.
                                                    String wayDeliveryType = dt1List.get(i).getWay_delivery_type();
                                                    switch (wayDeliveryType) {
                                                        case "1":
                                                            yundan.Order_CarryType = "送货";
                                                            break;
                                                        case "2":
                                                            yundan.Order_CarryType = "自提";
                                                            break;
                                                    }
                                                    yundan.Order_Remarks = dt1List.get(i).getRemark() + "";
                                                    yundan.MakeOrder_Person = dt1List.get(i).getWay_drawer() + "";
                                                    yundan.Order_NeTranFee = dt1List.get(i).getWay_other_charge() + "";
                                                    yundan.Order_LoadFee = dt1List.get(i).getWay_unloading_charge() + "";
                                                    yundan.Order_PickFee = dt1List.get(i).getWay_pickup_charge() + "";
                                                    yundan.Order_Duan_Fee = dt1List.get(i).getWay_dropoff_charge() + "";
                                                    yundan.Order_All_price = dt1List.get(i).getFooting() + "";
                                                    // Stored on the activity before printorder because
                                                    // cunGen reads these fields to choose the payment
                                                    // and receipt labels.
                                                    way_freight_type = dt1List.get(i).getWay_freight_type() + "";
                                                    is_receipt = dt1List.get(i).getIs_receipt() + "";
                                                    printorder(yundan);
                                                }
                                            }
                                            break;
                                        case 3:
                                            break;
                                    }
                                }
                            });

                        }

                    }
                    // Asks other screens to refresh once the sign request has succeeded.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                }
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "外转签收失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });

    }


    /**
     * Submits the settlement for every picked row; the earlier checks ensure that means every row
     * in the list.
     */
    private void jieSuan() {
        tvJiesuan.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        List<WayBill> wayBillList = new ArrayList<>();

        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                WayBill wayBill = new WayBill();
                wayBill.setId(dataDT1ArrayList.get(i).getId());
                wayBill.setQsssje(dataDT1ArrayList.get(i).getFooting());
                wayBillList.add(wayBill);
            }
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", apply_id);
        httpParams.put("waybill", new Gson().toJson(wayBillList));
        httpParams.put("way_signer", "");
        httpParams.put("way_signer_tel", "");
        httpParams.put("way_signer_idcard", "");

        httpParams.put("thxm", name);
        httpParams.put("thtel", phone);
        httpParams.put("car_number", dizhi);

        httpParams.put("zflx", zhifuType + "");
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("ps", piaoShuAll + "");
        httpParams.put("js", jianShuAll + "");
        httpParams.put("dshk", huoKuanAll + "");
        httpParams.put("into_amount", shouRuAll + "");
        httpParams.put("out_amount", zhiChuAll + "");
        httpParams.put("yj", yingJieAll + "");
        httpParams.put("ss", etShijie.getText().toString());

        // On code 1 it posts a refresh event and closes the screen; on failure the message is
        // shown and the screen stays open with the button re-enabled.
        OkGoUtils.normalRequest(MyUrl.wzqsjs, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转结算成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                }
                tvJiesuan.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "外转结算失败" + response.body());
                tvJiesuan.setEnabled(true);
                dialog.dismiss();
            }
        });
    }


    /**
     * Returns the picked rows to stock and reports totals for the rows that remain.
     */
    private void fanKu() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        List<String> wayIds = new ArrayList<>();
        StringBuilder way_ids = new StringBuilder();
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                wayIds.add(dataDT1ArrayList.get(i).getId());
            }
        }

        // Joins the picked row ids with commas, for example ids 4 and 6 give "4,6".
        for (int i = 0; i < wayIds.size(); i++) {
            if (i == 0) {
                way_ids = new StringBuilder(wayIds.get(i));
            } else {
                way_ids.append(",");
                way_ids.append(wayIds.get(i));
            }
        }

        int dshk = 0;
        int shru = 0;
        int zhcu = 0;
        int piaoShu = 0;
        int jianShu = 0;
        // Sums the unpicked rows (B 1), not the picked ones; with three rows where only the first
        // is picked, ps is 2 and COD is the sum over rows two and three.
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 1) {
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_cod())) {
                    dshk += Integer.parseInt(dataDT1ArrayList.get(i).getWay_cod());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getInto_amount())) {
                    shru += Integer.parseInt(dataDT1ArrayList.get(i).getInto_amount());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getOut_amount())) {
                    zhcu += Integer.parseInt(dataDT1ArrayList.get(i).getOut_amount());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_num())) {
                    jianShu += Integer.parseInt(dataDT1ArrayList.get(i).getWay_num());
                }
                piaoShu++;
            }
        }
        int yingJie = dshk + shru - zhcu;

        HttpParams httpParams = new HttpParams();
        httpParams.put("way_ids", way_ids.toString());
        httpParams.put("id", apply_id);
        // Fee fields are sent as fixed "0"; only the counts, COD, income, outlay and payable come
        // from the rows.
        httpParams.put("zxhf", "0");
        httpParams.put("vehicle_fee", "0");
        httpParams.put("ps", piaoShu);
        httpParams.put("js", jianShu);
        httpParams.put("ccf", "0");
        httpParams.put("slf", "0");
        httpParams.put("dshk", dshk + "");
        httpParams.put("psf", "0");
        httpParams.put("dfyf", "0");
        httpParams.put("yj", yingJie + "");
        httpParams.put("into_amount", shru + "");
        httpParams.put("out_amount", zhcu + "");

        OkGoUtils.normalRequest(MyUrl.outbound, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "返库成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    // Reloads the list after success, which also resets the picked states.
                    getData();
                } else {
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "返库失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches route details for the joined route ids; only a code 1 reply replaces luYouList and
     * goes on to qianShou(2), which shows the shared dialog again.
     */
    private void getLuYouXiangQing(String route_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("route_id", route_id);
        OkGoUtils.normalRequest(MyUrl.getrouteinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "路由标题成功" + response.body());
                LuYouBiaoTiBean luYouBiaoTiBean = new Gson().fromJson(response.body(), LuYouBiaoTiBean.class);
                if (luYouBiaoTiBean.getCode() == 1) {
                    luYouList.clear();
                    luYouList.addAll(luYouBiaoTiBean.getData());
                    dialog.dismiss();
                    qianShou(2);
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(WaiZhuanJieSuanActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {

                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both printer connections when the screen goes away; a failure in either is
        // printed and ignored.
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printorder(Yundan mydata) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        // Stops only when both printer addresses are empty; cunGen still requires biaoQian, so an
        // address in xiaoPiao alone ends at its toast.
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {

            cunGen(mydata);
        }
    }


    /**
     * Prints one waybill on the label printer; the payment label comes from way_freight_type,
     * codes "1" to "6" map to the labels below, and any other code leaves it empty.
     */
    private void cunGen(Yundan yundan) {
        String yffs = "";
        String hds = "";
        try {
            zpSDK = new zpBluetoothPrinter(this);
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
            // is_receipt "1" gives the with-receipt label; any other value, including "2", gives
            // the without-receipt label.
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }

            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(this, "请连接小票打印机");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }

        try {
            // A saved printer name starting with "HM" selects the PrinterHelper and HPRTPrinter
            // path, which opens the Bluetooth port only when it is closed; any other name uses
            // zpSDK, which connects and disconnects for each waybill.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);

                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                }
                // Copy choice: cungenlian 0 with kehulian 0 prints the customer copy then the
                // stub; 0 with 1 prints only the stub; 1 with 0 prints only the customer copy; 1
                // with 1 prints nothing.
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

                zpSDK.connect(biaoQian);
                try {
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
                } finally {
                    zpSDK.disconnect();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Exception e1) {
                ToastUtils.showShortToast(this, "打印失败");
                Log.e("打印异常", e1.toString());
            }
            ToastUtils.showShortToast(this, "打印失败");
        }
    }


    /**
     * 获取到站机构详情
     */
    private void jiGouXiangQingDaoZhan(String mecId) {
        // Loads organisation details for the given id; on code 1 the print title, abbreviation and
        // phone fill biaoTi, jianJie and keFu for later prints.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", mecId);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    biaoTi = jiGouXiangQingBean.getData().getMec_print() + "";
                    jianJie = jiGouXiangQingBean.getData().getMec_abbreviation() + "";
                    keFu = jiGouXiangQingBean.getData().getMec_phone() + "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });
    }

    /**
     * Row payload for the waybill parameter; Gson uses the field names as JSON keys, so a row
     * turns into an object with an id key and a qsssje key.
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
