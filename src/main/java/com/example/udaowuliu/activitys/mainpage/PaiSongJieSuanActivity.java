/*
 * Runs the settlement screen for one delivery batch: it loads the batch's waybills, lets the user
 * select rows, totals their fees, and then returns selected rows to stock, signs them, or settles
 * the whole batch with the server. Row selection lives in each row's B flag, where 0 means
 * selected. jiSuanHeJi turns the selected rows into the *All totals and heji that the sign and
 * settle requests send, so totals must be recomputed after any change to the selection or to
 * freight. Signing is a chain: route titles are fetched first, then upData posts the signature,
 * and on success an optional batch print popup drives cunGen to print copies over Bluetooth.
 * Institution details and ads are fetched at start and only read later, when printing.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.PaiSongJieSuanAdapter;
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
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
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

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Holds the batch rows, the totals computed from them and the printer state; the request callbacks
 * below read and update these shared fields.
 */
public class PaiSongJieSuanActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.et_guchefei)
    EditText etGuchefei;
    @BindView(R.id.et_heji)
    EditText etHeji;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    /**
     * Screen mode from the launching intent: "1" shows the bottom action bar and select-all and
     * starts with every row unselected; any other value hides them and asks the server for rows
     * with way_no_state "11".
     */
    String type;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_yingshou)
    EditText etYingshou;
    @BindView(R.id.tv_fanku)
    TextView tvFanku;
    @BindView(R.id.views)
    View views;
    /**
     * Status bar height in pixels; when positive, the views spacer is resized to it so the content
     * sits below the bar.
     */
    int statusBarHeight;
    /**
     * One loading dialog reused by every request; each request reconfigures its builder and shows
     * it, and the callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * Driver name, plate, vehicle fee, phone and batch id from the intent; name, phone and plate
     * are sent as psxm, pstel and pscp, and apply_id as the id of every submit.
     */
    String name, chepai, guchefei, phone, apply_id;
    PaiSongJieSuanAdapter paiSongJieSuanAdapter;
    /**
     * Rows of the batch as loaded by getData; each row's B flag marks selection, with 0 meaning
     * selected and 1 unselected, and every total and submit below depends on that meaning.
     */
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1ArrayList = new ArrayList<>();
    int zhifuType = 2;//支付方式  1现金，2微信，3支付宝
    /**
     * Written only by jiSuanHeJi from the selected rows; upData and jieSuan send these stored
     * values, so they reflect the selection as of the last jiSuanHeJi call.
     */
    int shangLouAll = 0, xieHuoAll = 0, cangChuAll = 0, paiSongAll = 0;//上楼费，卸货费，仓储费，派送费
    double yuFeiAll = 0.00;//运费
    /**
     * Grand total from jiSuanHeJi, rounded to two decimals; it sums upstairs, freight, unloading,
     * storage and collection-on-delivery amounts but not the delivery fee.
     */
    double heji = 0.00;
    int piaoShuAll = 0;//票数
    int jianShuAll = 0;//件数
    int huoKuanAll = 0;//代收货款
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Label printer handle used when the saved printer name does not start with "HM"; it is
     * created and disconnected at start, recreated on each cunGen call, and disconnected again in
     * onDestroy.
     */
    zpBluetoothPrinter zpSDK;
    /**
     * Printer settings read once in onCreate from shared preferences; biaoQian and xiaoPiao are
     * device addresses, and printorder refuses to print when both are empty.
     */
    String daYinType, biaoQian, xiaoPiao, labelNumType;
    /**
     * Overwritten for each printed row before printorder, because cunGen reads this field to pick
     * the payment label, e.g. "1" prints 到付.
     */
    String way_freight_type = "1";//运费付款方式
    /**
     * Also overwritten for each printed row; cunGen prints 有回单 only when the value is "1".
     */
    String is_receipt = "2";//是否有回单
    /**
     * Institution print title, abbreviation and service phone from jiGouXiangQingDaoZhan; they
     * stay empty strings until that request succeeds, and biaoTi is the fallback title when a
     * route has none.
     */
    String biaoTi = "", jianJie = "", keFu = "";
    /**
     * Copy choices taken from the batch print popup; in cunGen a value of 0 means that copy is
     * printed (stub for cungenlian, customer for kehulian), and any other value skips it.
     */
    int cungenlian;
    int kehulian;
    /**
     * Row index that onActivityResult marks as signed.
     */
    int p;
    /**
     * Print model, rebuilt for each selected row in the print popup handler and handed to
     * printorder.
     */
    Yundan yundan;
    String labelNumPrint,labelNumOut;
    /**
     * Ads for the institution, filled by guangGao and passed to the customer-copy print calls; it
     * stays empty if the ad request fails.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Route titles from getLuYouXiangQing, read by index alongside the selected rows when
     * printing.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList = new ArrayList<>();
    /**
     * Sets up the screen, reads the printer settings and the batch extras, wires the row actions,
     * then starts the row, institution and ad requests; the institution and ad requests run even
     * when there are no extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_song_jie_suan);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //沉浸式状态栏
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
        // The default adapter is kept so Bluetooth state can be checked before each print, and the
        // label printer handle is disconnected at once so the screen starts with no open label
        // connection.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            apply_id = bundle.getString("apply_id");
            type = bundle.getString("type");
            name = bundle.getString("name");
            chepai = bundle.getString("chepai");
            guchefei = bundle.getString("guchefei");
            phone = bundle.getString("phone");
            tvName.setText(name);
            tvChepai.setText(chepai);
            // guchefei must parse as a number: "350" becomes "350.00" here, and removeZero2 then
            // shapes that string for display.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//保留两位精度
            guchefei = decimalFormat.format(Double.parseDouble(guchefei));
            etGuchefei.setText(UtilBox.removeZero2(guchefei));
            // WeChat (2) is the default payment, and its radio is checked to match.
            zhifuType = 2;
            rbWeixin.setChecked(true);
            paiSongJieSuanAdapter = new PaiSongJieSuanAdapter(this, dataDT1ArrayList, type);
            recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recl.setAdapter(paiSongJieSuanAdapter);
            // Row actions from the adapter: 1 copies the waybill number to the clipboard, 2
            // toggles the row's selection, 3 only recomputes totals after a row change, and 4
            // opens that waybill's detail screen.
            paiSongJieSuanAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int things) {
                    switch (things) {
                        case 1:
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Name", dataDT1ArrayList.get(position).getWay_number() + "");
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "复制成功");
                            break;
                        case 2:
                            // Flipping B between 0 and 1 flips selection; the adapter is refreshed
                            // and the totals recomputed so etHeji follows the change.
                            if (dataDT1ArrayList.get(position).getB() == 0) {
                                dataDT1ArrayList.get(position).setB(1);
                            } else {
                                dataDT1ArrayList.get(position).setB(0);
                            }
                            paiSongJieSuanAdapter.addData(dataDT1ArrayList);
                            jiSuanHeJi();
                            break;
                        case 3:
                            jiSuanHeJi();
                            break;
                        case 4:
                            Intent intent = new Intent(PaiSongJieSuanActivity.this, OrderDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("way_number", dataDT1ArrayList.get(position).getWay_number() + "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
            // Only mode "1" exposes the bottom actions and select-all.
            if (type.equals("1")) {
                llBottom.setVisibility(View.VISIBLE);
                tvQuanxuan.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
                tvQuanxuan.setVisibility(View.GONE);
            }
            getData();
            // Created once per screen and reused for every batch print after signing.
            piLiangDaYinPopup = new PiLiangDaYinPopup(this);
        }
        // Institution details and ads feed the printed copies, so they are loaded up front rather
        // than at print time.
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();
    }

    /**
     * Handles back, payment choice and the four batch actions; each batch action validates the
     * selection in order and stops with a toast at the first failed check.
     */
    @OnClick({R.id.iv_back, R.id.rb_xianjin, R.id.rb_zhifubao, R.id.rb_weixin, R.id.tv_jiesuan, R.id.tv_queren, R.id.tv_quanxuan, R.id.tv_fanku})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Payment codes follow the field comment, cash 1, Alipay 3, WeChat 2, and are sent as
            // zflx.
            case R.id.rb_xianjin:
                zhifuType = 1;
                break;
            case R.id.rb_zhifubao:
                zhifuType = 3;
                break;
            case R.id.rb_weixin:
                zhifuType = 2;
                break;
            case R.id.tv_quanxuan:
                //进行全选操作，点两次取消全选
                List<Integer> integerList = new ArrayList<>();
                // If no row has B == 1, every row is set to 1; otherwise every row is set to 0.
                // With a mixed selection the first tap therefore selects all rows and the next tap
                // clears all of them. An empty list changes nothing, and the totals become zero.
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    integerList.add(dataDT1ArrayList.get(i).getB());
                }
                if (!integerList.contains(1)) {
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        dataDT1ArrayList.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        dataDT1ArrayList.get(i).setB(0);
                    }
                }
                paiSongJieSuanAdapter.addData(dataDT1ArrayList);
                jiSuanHeJi();
                break;
            case R.id.tv_fanku://批量返库
                // Counts the selected rows (B == 0); with none selected, nothing is sent.
                int ip = 0;
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        ip++;
                    }
                }
                if (ip == 0) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "请选择运单");
                    return;
                }
                // Way states of the selected rows; state "11" is treated as signed, and a single
                // signed row blocks the whole return.
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        stringList.add(dataDT1ArrayList.get(i).getWay_state() + "");
                    }
                }
                //查找有没有签收的单子，有的话不让返库
                if (stringList.contains("11")) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "已签收的运单不能返库");
                    return;
                }
                // isFastClick keeps a quick repeated tap from sending the return twice.
                if (!UtilBox.isFastClick()) {
                    fanKu();
                }
                break;
            case R.id.tv_jiesuan:
                // Every selected row must carry a freight value (footing) before settling; the
                // first empty one stops the action.
                int rd = 0;
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        if (TextUtils.isEmpty(dataDT1ArrayList.get(i).getFooting())) {
                            ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "选中的运费不能为空");
                            return;
                        }
                        rd++;
                    }
                }

                if (rd == 0) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "请选择运单");
                    return;
                }

                // Settlement needs every row selected: with 5 rows and 4 of them selected, rd is 4
                // and the user is told the unselected rows must first be returned to stock.
                if (rd < dataDT1ArrayList.size()) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "有未选中的运单未返库");
                    return;
                }
                if (TextUtils.isEmpty(etGuchefei.getText())) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "派送雇车费不能为空");
                    return;
                }
                //判断一下，是否还有未签收的运单，有的话提示用户
                boolean isshejnqs = false;
                // Any selected row whose state is not "11" blocks settlement, so every row must
                // already be signed.
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        if (!dataDT1ArrayList.get(i).getWay_state().equals("11")) {
                            isshejnqs = true;
                        }
                    }
                }
                if (isshejnqs) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "运单中有未签收的运单");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    jieSuan();
                }
                break;
            case R.id.tv_queren:
                // Signing applies the same freight and empty-selection checks as settlement but
                // accepts a partial selection.
                int rd2 = 0;
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        if (TextUtils.isEmpty(dataDT1ArrayList.get(i).getFooting())) {
                            ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "选中的运费不能为空");
                            return;
                        }
                        rd2++;
                    }
                }
                if (rd2 == 0) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "请选择运单");
                    return;
                }
                //查找有没有签收的单子，有的话不让重复签收
                List<String> stringList2 = new ArrayList<>();
                for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                    if (dataDT1ArrayList.get(i).getB() == 0) {
                        stringList2.add(dataDT1ArrayList.get(i).getWay_state() + "");
                    }
                }
                if (stringList2.contains("11")) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "已签收的运单不能重复签收");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    // The route ids of the selected rows are joined in list order, e.g.
                    // "12,15,19"; route titles are fetched first, and only that request's success
                    // starts upData.
                    StringBuilder id2 = new StringBuilder();
                    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        if (dataDT1ArrayList.get(i).getB() == 0) {
                            dataDT1List.add(dataDT1ArrayList.get(i));
                        }
                    }
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        if (i == 0) {
                            // The first id starts the string and each later id is prefixed with a
                            // comma.
                            id2 = new StringBuilder(dataDT1List.get(i).getWay_route_id());
                        } else {
                            id2.append(",").append(dataDT1List.get(i).getWay_route_id());
                        }
                    }
                    getLuYouXiangQing(id2.toString());
                }
                break;
        }
    }

    /**
     * When a child screen returns result 1001 for request 1000, row p is marked signed ("11"), the
     * list is redrawn, and a FreshMsg is posted on the default EventBus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            dataDT1ArrayList.get(p).setWay_state("11");
            paiSongJieSuanAdapter.addData(dataDT1ArrayList);
            EventBus.getDefault().post(new FreshMsg(""));
        }
    }

    //获取广告
    private void guangGao() {
        // Ad request for this institution, using mec_id from preferences; the fixed tid_id,
        // usertype and tgtypetext values are sent as they stand.
        HttpParams params = new HttpParams();
        params.put("tid_id", "2");
        params.put("usertype", "2");
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("tgtypetext", "1");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                // Only code 1 replaces the list; the list is cleared before the copy, so any
                // exception while copying, such as missing data, is swallowed and leaves it empty.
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
     * Loads the rows of batch apply_id into dataDT1ArrayList, replacing any earlier rows, and
     * redraws the adapter; it runs at start and again after a successful return to stock.
     */
    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("apply_id", apply_id);
        // Mode "1" sends an empty way_no_state and every other mode sends "11"; the server decides
        // what the filter does.
        if (type.equals("1")) {
            params.put("way_no_state", "");
        } else {
            params.put("way_no_state", "11");
        }
        OkGoUtils.normalRequest(MyUrl.waybill_ps_xq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取派送详情成功" + response.body());
                PaiSongJieSuanBean paiSongJieSuanBean = new Gson().fromJson(response.body(), PaiSongJieSuanBean.class);
                if (paiSongJieSuanBean.getCode() == 1) {
                    // The list is cleared and refilled in place rather than replaced, because
                    // every handler in this class reads this one list object.
                    dataDT1ArrayList.clear();
                    dataDT1ArrayList.addAll(paiSongJieSuanBean.getData().getData());
                    // footing1 keeps the freight as it was received, so that value is still there
                    // after footing changes on the row.
                    for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                        dataDT1ArrayList.get(i).setFooting1(dataDT1ArrayList.get(i).getFooting());
                    }
                    // In mode "1" every row starts unselected, and jiSuanHeJi is run so the stored
                    // totals and etHeji reset to zero for the new rows.
                    if (type.equals("1")) {
                        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
                            dataDT1ArrayList.get(i).setB(1);
                        }
                        jiSuanHeJi();
                    }
                    paiSongJieSuanAdapter.addData(dataDT1ArrayList);
                }
                // The dialog is dismissed whether or not the code was 1.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取派送详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * One entry of the waybill JSON array sent by upData and jieSuan. Gson uses the field names as
     * keys, so an entry is written like [{"id":"7","qsssje":"20"}], and renaming a field changes
     * the payload.
     */
    class WayBill {
        String id, qsssje;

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

    /**
     * Returns the selected rows to stock in one request, sending their ids together with totals
     * taken from the other rows, then reloads the batch on success.
     */
    private void fanKu() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        List<String> stringList = new ArrayList<>();
        StringBuilder id = new StringBuilder();
        // Ids of the rows with B == 0 are joined with commas in list order, e.g. ids 3 and 8 give
        // "3,8".
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                stringList.add(dataDT1ArrayList.get(i).getId());
            }
        }
        for (int i = 0; i < stringList.size(); i++) {
            if (i == 0) {
                id = new StringBuilder(stringList.get(i));
            } else {
                id.append(",").append(stringList.get(i));
            }
        }
        int shangLou = 0, xieHuo = 0, cangChu = 0, paiSong = 0;//上楼费，卸货费，仓储费，派送费
        double yuFei = 0.00;//运费
        int piaoShu = 0;//票数
        int jianShu = 0;//件数
        int huokuan = 0;
        //保留两位小数
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            // Unlike jiSuanHeJi, this loop sums the rows with B == 1, the rows that stay in the
            // batch. Fee strings are parsed as whole numbers, so a value like "2.5" throws
            // NumberFormatException out of this method.
            if (dataDT1ArrayList.get(i).getB() == 1) {
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getUpstairs_fee())) {
                    shangLou = shangLou + Integer.parseInt(dataDT1ArrayList.get(i).getUpstairs_fee());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getUnloading_fee())) {
                    xieHuo = xieHuo + Integer.parseInt(dataDT1ArrayList.get(i).getUnloading_fee());
                }

                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getStorage_charge())) {
                    cangChu = cangChu + Integer.parseInt(dataDT1ArrayList.get(i).getStorage_charge());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getDelivery_fee())) {
                    paiSong = paiSong + Integer.parseInt(dataDT1ArrayList.get(i).getDelivery_fee());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_cod())) {
                    huokuan = huokuan + Integer.parseInt(dataDT1ArrayList.get(i).getWay_cod());
                }
                if (dataDT1ArrayList.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getFooting())) {
                        yuFei = yuFei + Double.parseDouble(dataDT1ArrayList.get(i).getFooting());
                    }
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_num())) {
                    jianShu = jianShu + Integer.parseInt(dataDT1ArrayList.get(i).getWay_num());
                }
                piaoShu++;
            }
        }
        // This total includes the delivery fee, which heji in jiSuanHeJi leaves out: upstairs 10,
        // freight 20.5, unloading 5, storage 0, delivery 8 and collection 100 give 143.5 here but
        // 135.5 there.
        double zong = shangLou + yuFei + xieHuo + cangChu + paiSong + huokuan;
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//保留两位精度
        // Rounded by formatting to two decimals and parsing back, e.g. 143.456 becomes "143.46"
        // and then 143.46.
        zong = Double.parseDouble(decimalFormat.format(zong));
        HttpParams params = new HttpParams();
        params.put("way_ids", id.toString());
        params.put("id", apply_id);
        params.put("zxhf", xieHuo);
        params.put("vehicle_fee", etGuchefei.getText().toString());
        params.put("ps", piaoShu);
        params.put("js", jianShu);
        params.put("ccf", cangChu);
        params.put("slf", shangLou);
        params.put("dshk", huokuan);
        params.put("psf", paiSong);
        params.put("dfyf", yuFei);
        params.put("yj", UtilBox.removeZero2(zong + ""));
        // The stock-in and stock-out amounts are always sent as "0" from this screen.
        params.put("into_amount", "0");
        params.put("out_amount", "0");
        OkGoUtils.normalRequest(MyUrl.outbound, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "返库成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                // On code 1 a FreshMsg is posted and the rows are reloaded from the server; any
                // other code only shows the server message.
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    getData();
                } else {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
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

    private void upData() {
        // The sign button is disabled while the request runs and is re-enabled in the callbacks.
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
        List<WayBill> wayBillList = new ArrayList<>();
        // dataDT1List keeps the selected rows in list order; the print handler below captures it,
        // so printing uses the selection as it was at submit time.
        List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                dataDT1List.add(dataDT1ArrayList.get(i));
                WayBill wayBill = new WayBill();
                wayBill.setId(dataDT1ArrayList.get(i).getId());
                wayBill.setQsssje(dataDT1ArrayList.get(i).getFooting());
                wayBillList.add(wayBill);
            }
        }
        HttpParams params = new HttpParams();
        params.put("id", apply_id);
        // The selected ids and their freight go as one JSON string in waybill, and the signer
        // fields are sent empty.
        params.put("waybill", new Gson().toJson(wayBillList));
        params.put("way_signer", "");
        params.put("way_signer_tel", "");
        params.put("way_signer_idcard", "");
        params.put("psxm", name);
        params.put("pstel", phone);
        params.put("pscp", chepai);
        params.put("zflx", zhifuType + "");
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("vehicle_fee", etGuchefei.getText().toString());
        params.put("zxhf", xieHuoAll + "");
        params.put("ps", piaoShuAll + "");
        params.put("js", jianShuAll + "");
        params.put("ccf", cangChuAll + "");
        params.put("dshk", huoKuanAll + "");
        params.put("slf", shangLouAll + "");
        // yj is heji passed through removeZero2, while jieSuan sends heji unformatted.
        params.put("yj", UtilBox.removeZero2(heji + ""));
        params.put("psf", paiSongAll + "");
        params.put("dfyf", yuFeiAll + "");
        OkGoUtils.normalRequest(MyUrl.pssignreceiving, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "批量签收成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    // Each submitted id is matched against the current rows and those rows are set
                    // to "11", so the signed check in onClick now blocks signing them again.
                    for (int i = 0; i < wayBillList.size(); i++) {
                        for (int j = 0; j < dataDT1ArrayList.size(); j++) {
                            if (wayBillList.get(i).getId().equals(dataDT1ArrayList.get(j).getId())) {
                                dataDT1ArrayList.get(j).setWay_state("11");
                            }
                        }
                    }
                    paiSongJieSuanAdapter.addData(dataDT1ArrayList);
                    EventBus.getDefault().post(new FreshMsg(""));
                    // Printing is offered unless the printerQianShou preference is "2"; if the
                    // popup is already showing, the callback returns at once.
                    if (!SharedPreferenceUtil.getStringData(MyUrl.printerQianShou).equals("2")) {
                        if (piLiangDaYinPopup.isShow()) {
                            return;
                        }
                        new XPopup.Builder(PaiSongJieSuanActivity.this)
                                .dismissOnTouchOutside(false)//点击外部是否消失
                                .autoOpenSoftInput(false)//是否自动打开输入法
                                .asCustom(piLiangDaYinPopup)//设置自定义弹框
                                .show();
                        // A listener is attached on each successful sign; things == 2 from the
                        // popup starts printing this sign's rows.
                        piLiangDaYinPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int things) {
                                if (things == 2) {
                                    piLiangDaYinPopup.dismiss();
                                    if (!UtilBox.isFastClick()) {
                                        // The copy choices are read once and apply to every row
                                        // printed in this loop.
                                        cungenlian = piLiangDaYinPopup.getCungen();
                                        kehulian = piLiangDaYinPopup.getKehu();
                                        // One Yundan per selected row, printed in list order;
                                        // Bluetooth is checked for each row, so with it off every
                                        // row shows its own error toast.
                                        for (int i = 0; i < dataDT1List.size(); i++) {
                                            yundan = new Yundan();
                                            //获取所属机构id
                                            yundan.Order_BeginId = dataDT1List.get(i).getWay_mec_id();
                                            yundan.Order_MecTel = dataDT1List.get(i).getMec_tel() + "";
                                            yundan.Order_PosTel = dataDT1List.get(i).getUnload_tel() + "";
                                            //如果标题没有的话，就打印机构标题
                                            if (TextUtils.isEmpty(luYouList.get(i).getDh_title())) {
                                                // luYouList is read at the same index i as
                                                // dataDT1List, so the route reply must hold at least
                                                // one entry per selected row, matched by position in
                                                // the order the ids were sent.
                                                yundan.Print_Title = biaoTi + "";
                                            } else {
                                                yundan.Print_Title = luYouList.get(i).getDh_title() + "";
                                            }
                                            yundan.Order_Memo = jianJie + "";
                                            yundan.KeFu = keFu;
                                            yundan.Order_BillId = dataDT1List.get(i).getWay_number() + "";
                                            yundan.Order_EndPosName = dataDT1List.get(i).getWay_unload() + "";
                                            yundan.Order_End = dataDT1List.get(i).getWay_delivery() + "";
                                            yundan.Order_GoodName = dataDT1List.get(i).getWay_name() + "";
                                            yundan.Order_GoodNum = dataDT1List.get(i).getWay_num() + "";
                                            yundan.Order_Pay = dataDT1List.get(i).getWay_freight() + "";
                                            yundan.Order_InTranFee = dataDT1List.get(i).getWay_transit() + "";
                                            // createtime is multiplied by 1000 as a long before
                                            // being turned into text, e.g. 5 becomes "5000".
                                            yundan.date = dataDT1List.get(i).getCreatetime() * 1000L + "";
                                            yundan.Order_GoodCode = dataDT1List.get(i).getWay_article_number() + "";
                                            yundan.Order_Package = dataDT1List.get(i).getWay_packing() + "";
                                            yundan.Order_Begin = dataDT1List.get(i).getWay_receiving() + "";
                                            yundan.Order_ConsignorName = dataDT1List.get(i).getWay_consignor() + "";
                                            yundan.Order_ConsignorTel = dataDT1List.get(i).getWay_delivery_tel() + "";
                                            yundan.Order_ReceiveName = dataDT1List.get(i).getWay_shr() + "";
                                            yundan.Order_ReceiveTel = dataDT1List.get(i).getWay_consignee_tel() + "";
                                            yundan.Order_Volume = dataDT1List.get(i).getWay_volume() + "";
                                            yundan.Order_Weight = dataDT1List.get(i).getWay_weight() + "";
                                            yundan.Order_Payment = dataDT1List.get(i).getWay_cod() + "";
                                            yundan.Order_PremPrice = dataDT1List.get(i).getWay_insurance() + "";
                                            yundan.Order_Premium = dataDT1List.get(i).getWay_insurance_charge() + "";
                                            yundan.Order_MakeFee = dataDT1List.get(i).getZdf() + "";//制单费
                                            yundan.Order_DeliveryFee = dataDT1List.get(i).getSnshf() + "";
                                            // Delivery type "1" prints 送货 and "2" prints 自提; any
                                            // other value leaves Order_CarryType untouched.
                                            switch (dataDT1List.get(i).getWay_delivery_type()) {
                                                case "1":
                                                    yundan.Order_CarryType = "送货";
                                                    break;
                                                case "2":
                                                    yundan.Order_CarryType = "自提";
                                                    break;
                                            }
                                            yundan.Order_Remarks = dataDT1List.get(i).getRemark() + "";
                                            yundan.MakeOrder_Person = dataDT1List.get(i).getWay_drawer() + "";
                                            yundan.Order_NeTranFee = dataDT1List.get(i).getWay_other_charge() + "";
                                            yundan.Order_LoadFee = dataDT1List.get(i).getWay_unloading_charge() + "";
                                            yundan.Order_PickFee = dataDT1List.get(i).getWay_pickup_charge() + "";
                                            yundan.Order_Duan_Fee = dataDT1List.get(i).getWay_dropoff_charge() + "";
                                            yundan.Order_All_price = dataDT1List.get(i).getFooting() + "";
                                            // These fields are overwritten for each row because
                                            // cunGen reads them rather than taking them as
                                            // arguments, so they must be set before printorder.
                                            way_freight_type = dataDT1List.get(i).getWay_freight_type() + "";
                                            is_receipt = dataDT1List.get(i).getIs_receipt() + "";
                                            if (!BtUtil.isOpen(bluetoothAdapter)) {
                                                Toasty.error(PaiSongJieSuanActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT, true).show();
                                            } else {
                                                printorder(yundan);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // A code other than 1 only shows the server message, and the rows stay
                    // unchanged.
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                }
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "批量签收失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Settles the whole batch: it sends every selected row with its freight, plus the stored
     * totals, to the settlement endpoint and closes the screen on success. onClick calls it only
     * when all rows are selected and signed.
     */
    private void jieSuan() {
        tvJiesuan.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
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
        HttpParams params = new HttpParams();
        params.put("id", apply_id);
        params.put("waybill", new Gson().toJson(wayBillList));
        params.put("way_signer", "");
        params.put("way_signer_tel", "");
        params.put("way_signer_idcard", "");
        params.put("psxm", name);
        params.put("pstel", phone);
        params.put("pscp", chepai);
        params.put("zflx", zhifuType + "");
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("vehicle_fee", etGuchefei.getText().toString());
        params.put("zxhf", xieHuoAll + "");
        params.put("ps", piaoShuAll + "");
        params.put("js", jianShuAll + "");
        params.put("ccf", cangChuAll + "");
        params.put("dshk", huoKuanAll + "");
        params.put("slf", shangLouAll + "");
        // heji goes as plain double text, e.g. 135.5 becomes "135.5" and 135.0 becomes "135.0".
        params.put("yj", heji + "");
        params.put("psf", paiSongAll + "");
        params.put("dfyf", yuFeiAll + "");
        OkGoUtils.normalRequest(MyUrl.psqsjs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "派送结算成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    // The screen closes after the refresh event is posted.
                    finish();
                } else {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanUpBean.getMsg());
                }
                // Re-enabled after either response code, and in the error callback, so the user
                // can retry after a failure.
                tvJiesuan.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "派送结算失败" + response.body());
                tvJiesuan.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sums the fees of the selected rows (B == 0) into the *All fields and heji, then shows heji
     * in etHeji. Call it after any change to the selection or to row amounts, because upData and
     * jieSuan read only the stored totals.
     */
    private void jiSuanHeJi() {
        int shangLou = 0, xieHuo = 0, cangChu = 0, paiSong = 0;//上楼费，卸货费，仓储费，派送费
        double yuFei = 0.00;//运费
        int piaoShu = 0;//票数
        int jianShu = 0;//件数
        int huokuan = 0;
        int rd3 = 0;
        //保留两位小数
        for (int i = 0; i < dataDT1ArrayList.size(); i++) {
            if (dataDT1ArrayList.get(i).getB() == 0) {
                // Blank fee strings count as zero; non-blank ones must be whole numbers for
                // Integer.parseInt, or a NumberFormatException leaves this method.
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getUpstairs_fee())) {
                    shangLou = shangLou + Integer.parseInt(dataDT1ArrayList.get(i).getUpstairs_fee());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getUnloading_fee())) {
                    xieHuo = xieHuo + Integer.parseInt(dataDT1ArrayList.get(i).getUnloading_fee());
                }

                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getStorage_charge())) {
                    cangChu = cangChu + Integer.parseInt(dataDT1ArrayList.get(i).getStorage_charge());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getDelivery_fee())) {
                    paiSong = paiSong + Integer.parseInt(dataDT1ArrayList.get(i).getDelivery_fee());
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_cod())) {
                    huokuan = huokuan + Integer.parseInt(dataDT1ArrayList.get(i).getWay_cod());
                }
                // Freight joins the total only when way_freight_type is "1", the code cunGen
                // prints as 到付; footing is parsed as a double, so it may carry decimals.
                if (dataDT1ArrayList.get(i).getWay_freight_type().equals("1")) {
                    if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getFooting())) {
                        yuFei = yuFei + Double.parseDouble(dataDT1ArrayList.get(i).getFooting());
                    }
                }
                if (!TextUtils.isEmpty(dataDT1ArrayList.get(i).getWay_num())) {
                    jianShu = jianShu + Integer.parseInt(dataDT1ArrayList.get(i).getWay_num());
                }
                // piaoShu counts the selected rows, while jianShu sums their piece counts from
                // way_num.
                piaoShu++;
                rd3++;
            }
        }
        xieHuoAll = xieHuo;
        piaoShuAll = piaoShu;
        jianShuAll = jianShu;
        cangChuAll = cangChu;
        huoKuanAll = huokuan;
        shangLouAll = shangLou;
        yuFeiAll = yuFei;
        paiSongAll = paiSong;
        // For one selected row with upstairs 10, freight 20.5 of type "1", unloading 5, storage 0,
        // delivery 8 and collection 100, heji is 135.5; the delivery 8 is kept only in paiSongAll.
        heji = shangLou + yuFei + xieHuo + cangChu + huokuan;
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//保留两位精度
        // Rounds to two decimals through text and back, e.g. 0.1 + 0.2 = 0.30000000000000004
        // becomes 0.3.
        heji = Double.parseDouble(decimalFormat.format(heji));
        etHeji.setText(UtilBox.removeZero2(heji + ""));
    }

    /**
     * Batch print popup, created in onCreate when extras are present; upData shows it and reads
     * its stub and customer choices.
     */
    PiLiangDaYinPopup piLiangDaYinPopup;

    /**
     * Closes the HPRT port and the zp connection; a failure is only logged, and a failure in
     * portClose skips the zp disconnect.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands one row to cunGen only when at least one printer address is saved; with only xiaoPiao
     * saved, cunGen still stops because it needs biaoQian.
     */
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(PaiSongJieSuanActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {
            cunGen(yundan);
        }
    }

    /**
     * Prints the customer copy and/or the stub of one waybill on the label printer at biaoQian,
     * taking the HPRT path when the saved printer name starts with "HM" and the zp path otherwise.
     */
    private void cunGen(Yundan yundan) {
        String yffs = "";
        String hds = "";
        try {
            // A fresh handle for each call; the zp branch connects and disconnects it around this
            // row's print.
            zpSDK = new zpBluetoothPrinter(PaiSongJieSuanActivity.this);
            // Codes with no case leave yffs as an empty string on the printout.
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
            // biaoQian is the only address used here, so printing stops with a toast when it is
            // empty, even if xiaoPiao is set.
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
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                // The HPRT port is opened only if it is not already open, then stays open across
                // rows until onDestroy closes it.
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                }
                // For each row the customer copy, with the ads, prints first when kehulian is 0,
                // then the stub when cungenlian is 0; when both are non-zero nothing prints.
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
                // Connect, print, and always disconnect in the finally block, so each row opens
                // its own connection.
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
            // Any print exception shows one failure toast for this row, and the caller's loop goes
            // on with the next row.
            ToastUtils.showShortToast(this, "打印失败");
            e.printStackTrace();
        }
    }

    /**
     * Fetches the institution with the given id (mec_id, from onCreate) and keeps its print title,
     * abbreviation and phone for printing; on failure the empty defaults stay.
     */
    private void jiGouXiangQingDaoZhan(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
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
                    keFu = jiGouXiangQingBean.getData().getMec_tel() + "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });
    }

    //获取路由标题
    private void getLuYouXiangQing(String id) {
        // Fetches route info for the comma-joined route ids and, only when the code is 1, stores
        // it in luYouList and starts upData; any other code or an error ends the sign flow without
        // sending the sign request.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("route_id", id);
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
                    // The dialog is dismissed before upData because upData reconfigures and shows
                    // this same dialog.
                    dialog.dismiss();
                    upData();
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
