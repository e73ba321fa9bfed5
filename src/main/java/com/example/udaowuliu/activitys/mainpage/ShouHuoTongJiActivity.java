/*
 * Shows a paged list of waybills fetched from the server for a chosen date range, number and end
 * station, with running totals, and lets the user reprint a label, customer copy or stub for one
 * selected waybill over Bluetooth. Filters come from ReceiptStatisticsDialog, a date-wheel sheet
 * and an end-station sheet, and are kept in fields that getData reads on every fetch. A reprint is
 * a chain of requests: institution details, then ads, then (if the waybill has a route) route
 * details. Only then does buDa build a Yundan, which printorder sends to bq or xp according to the
 * saved printer and paper type. The list, the selected index and the reprint type are shared state
 * that refresh, search and the event handler all reset together.
 */
package com.example.udaowuliu.activitys.mainpage;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.ReceiptStatisticsAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.ShouHuoTongJiBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.BiaoQianNumPopup;
import com.example.udaowuliu.dialogs.PrintNumPopup;
import com.example.udaowuliu.dialogs.ReceiptStatisticsDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelChangedListener;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Every failure branch of the reprint request chain calls initView and bianJiYes, so the reprint
 * buttons are always re-enabled and recoloured whether or not anything printed.
 */
public class ShouHuoTongJiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    /**
     * The adapter is built on dataDT1s itself, so every change to that list is pushed to the
     * screen by calling addData with the same list and the current selection.
     */
    ReceiptStatisticsAdapter receiptStatisticsAdapter;
    /**
     * Accumulates rows across pages; getData only appends rows whose id is not already present,
     * and it is cleared (with selectedPosition reset) before any fresh search.
     */
    List<ShouHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_bottom_main)
    LinearLayout llBottomMain;
    @BindView(R.id.views)
    View views;
    /**
     * Height of the system status bar; when positive it becomes the height of the spacer view at
     * the top so the layout clears the bar under ImmersionBar.
     */
    int statusBarHeight;//状态栏高度
    ZLoadingDialog dialog;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page number sent to the server; refresh, search and FreshMsg set it back to 1,
     * load-more increments it.
     */
    int page = 1;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_tifu)
    TextView tvTifu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_huishou)
    TextView tvHuishou;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Number filter taken from the search dialog; null until the first search, and sent as is.
     */
    String way_number;
    /**
     * Id of the end station picked in the station sheet; empty means no end-station filter is
     * applied.
     */
    String way_unload_id = "";
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    ReceiptStatisticsDialog receiptStatisticsDialog;
    private int curYear, curMonth;
    zpBluetoothPrinter zpSDK;
    /**
     * Start of the queried range in Unix seconds, paired with eTimes; both are only sent while
     * stimess is non-empty.
     */
    long sTimes = 0;
    long eTimes = 0;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_buda_biaoqian)
    TextView tvBudaBiaoqian;
    @BindView(R.id.tv_buda_yundan)
    TextView tvBudaYundan;
    @BindView(R.id.tv_buda_cungen)
    TextView tvBudaCungen;
    @BindView(R.id.ll_dayin)
    LinearLayout llDayin;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    String daYinType;//打印机类型
    String biaoQian;//标签地址
    String xiaoPiao;//小票地址
    String labelNumType;//标签打印份数
    /**
     * Read neither here nor elsewhere in this class; case "3" of bq reads the counts straight from
     * SharedPreferenceUtil instead.
     */
    String labelNumOut;
    String labelNumPrint;
    private BluetoothAdapter bluetoothAdapter;



    String start_time;
    String end_time;
    TextView tv_ok;
    private TextView tv_start_time;
    private TextView tv_end_time;

    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    /**
     * Non-empty means a time range is applied. It starts as today's sTimes and is replaced by the
     * dialog's start text on each search, so clearing that text drops the range.
     */
    String stimess;

    /**
     * Midnight of the current day in milliseconds, from UtilBox.getTime on the formatted date.
     */
    long startMillis;// 设置开始日期
    long endMillis;// 设置结束日期
    /**
     * Index into dataDT1s of the waybill chosen for reprinting; -1 means none, and every reprint
     * button refuses to proceed while it is -1.
     */
    int selectedPosition = -1;

    /**
     * Master list of stations from getJiGou; the end-station sheet copies it and filters the copy,
     * leaving this list untouched.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();

    private PopupWindow popupWindow;
    String unload_name;

    String daoZhanDianHua;
    String jianJie;
    String daoZhanDiZhi;

    /**
     * First and last piece numbers for a ranged label reprint, set from BiaoQianNumPopup; both
     * default to 1, so a range print without the popup prints piece 1 only.
     */
    int qiShiNum = 1;
    int jieShuNum = 1;

    Yundan yundan;
    /**
     * Which reprint is pending: set by the button clicked before the request chain starts and read
     * by buDa, bq, xp and printNumDialog once the chain finishes.
     */
    int buDaType = 0;

    String kefu = "";

    String shiFaPhone = "";

    /**
     * Title printed on the documents: the route's fh_title when the waybill has a route and that
     * title is non-empty, otherwise the institution's print title.
     */
    String daoZhanTitle;

    String printTitle;

    /**
     * Ads fetched for the waybill's institution just before printing; only the customer-copy
     * layouts receive it.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_statistics);
        ButterKnife.bind(this);
        // The check avoids a second registration if onCreate runs again on an instance that is
        // still registered; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//获取蓝牙适配器
        // A printer object is created and disconnected at once so that no stale connection
        // lingers; bq and xp create fresh instances anyway.
        zpSDK = new zpBluetoothPrinter(ShouHuoTongJiActivity.this);
        zpSDK.disconnect();

        // Printer settings are read once here, so changes made elsewhere while this screen is open
        // are not seen until it is recreated.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);//打印机类型
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);//获取到标签的地址标签单
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);//获取到标签的地址小票
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);//获取标签打印分数的类型

        //初始化列表
        receiptStatisticsAdapter = new ReceiptStatisticsAdapter(this, dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(receiptStatisticsAdapter);

        receiptStatisticsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the waybill number, type 2 opens the editor with the whole row as
                // a Serializable extra, type 3 marks the row as the reprint target and redraws the
                // highlight.
                switch (type) {
                    case 1:
                        //这里是复制运单号
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1s.get(position).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "复制成功");
                        break;
                    case 2:
                        //这里是编辑功能
                        Intent intent = new Intent(ShouHuoTongJiActivity.this, EditRecivingOrderActivity.class);
                        // 通过Bundle对象存储需要传递的数据
                        Bundle bundle = new Bundle();
                        ShouHuoTongJiBean.DataDTO.DataDT1 dataDT1 = dataDT1s.get(position);
                        bundle.putSerializable("data", dataDT1);
                        // 把bundle对象assign给Intent
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        //选中运单
                        selectedPosition = position;
                        receiptStatisticsAdapter.addData(dataDT1s, selectedPosition);
                        break;
                    default:
                        break;
                }
            }
        });

        // Stations are loaded once, asynchronously; opening the station sheet before the response
        // arrives shows an empty grid.
        getJiGou();
        initView();
        String str = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        startMillis = UtilBox.getTime(str);// 设置开始日期
        // One day minus one second makes the range inclusive of today: a start at 00:00:00 gives
        // an end at 23:59:59 of the same day. Both are then divided by 1000 into seconds.
        endMillis = startMillis + 24 * 60 * 60 * 1000 - 1000;// 设置结束日期
        sTimes = startMillis / 1000;
        eTimes = endMillis / 1000;
        // Seeding stimess makes the first fetch use today's range instead of no range.
        stimess = sTimes + "";
        getData(way_number, way_unload_id);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is ended on a fixed delay, independent of when the request finishes.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing the list and the selection before fetching page 1 keeps a stale
                // selectedPosition from pointing at a different waybill.
                selectedPosition = -1;
                dataDT1s.clear();
                receiptStatisticsAdapter.addData(dataDT1s, selectedPosition);
                getData(way_number, way_unload_id);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Page is advanced before the request and rolled back on failure, so a failed
                // load-more asks for that page again on the next pull.
                page++;
                getData(way_number, way_unload_id);
            }
        });
    }

    //获取数据
    private void getData(String way_number, String way_unload_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)// 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("way_number", way_number);
        if (TextUtils.isEmpty(stimess)) {
            params.put("way_ordertime_start", "");
            params.put("way_ordertime_end", "");
        } else {
            params.put("way_ordertime_start", sTimes + "");
            params.put("way_ordertime_end", eTimes + "");
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData(MyUrl.child_mec_id));
        params.put("way_unload_id", way_unload_id);//终点机构
        params.put("way_status", 1 + "");//运单状态
        OkGoUtils.normalRequest(MyUrl.yunDanListNew, ShouHuoTongJiActivity.this, params, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获发货统计成功" + response.body());
                ShouHuoTongJiBean shouHuoTongJiBean = new Gson().fromJson(response.body(), ShouHuoTongJiBean.class);
                try {
                    if (shouHuoTongJiBean.getCode() == 1) {
                        // Ids already in the list are collected first so a row returned again,
                        // e.g. after the data shifted between pages, is not added twice.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1s.size(); i++) {
                            stringList.add(dataDT1s.get(i).getId());
                        }
                        for (int i = 0; i < shouHuoTongJiBean.getData().getData().size(); i++) {
                            if (!stringList.contains(shouHuoTongJiBean.getData().getData().get(i).getId())) {
                                dataDT1s.add(shouHuoTongJiBean.getData().getData().get(i));
                            }
                        }
                        receiptStatisticsAdapter.addData(dataDT1s, selectedPosition);
                        // The bottom reprint bar is hidden while the list is empty, so no reprint
                        // button is reachable with nothing to select.
                        if (dataDT1s.size() == 0) {
                            llBottom.setVisibility(View.GONE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                        }
                        // Totals come from the response's total block and are overwritten on every
                        // page, not summed with earlier pages.
                        tvPiaoshu.setText(shouHuoTongJiBean.getData().getTotal().getNum() + "票");
                        tvJianshu.setText(shouHuoTongJiBean.getData().getTotal().getJs() + "件");
                        tvXianfu.setText(shouHuoTongJiBean.getData().getTotal().getXf() + "元");
                        tvTifu.setText(shouHuoTongJiBean.getData().getTotal().getDf() + "元");
                        tvZhongliang.setText(shouHuoTongJiBean.getData().getTotal().getWay_weight() + "KG");
                        tvTiji.setText(shouHuoTongJiBean.getData().getTotal().getWay_volume() + "m³");
                        tvDaishou.setText(shouHuoTongJiBean.getData().getTotal().getDshk() + "元");
                        tvHuishou.setText(shouHuoTongJiBean.getData().getTotal().getZzf() + "元");

                    }
                } catch (Exception e) {

                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取发货统计失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();

            }
        });
    }

    //获取起始 网点机构
    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, ShouHuoTongJiActivity.this, params, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    //获取机构 终站机构
    private void zhongDianDialog(List<QiShiJiGouBean.DataDTO> qiShiJiGouList) {
        // The sheet works on a copy so that filtering by search text never removes stations from
        // the shared master list.
        List<QiShiJiGouBean.DataDTO> qiShiJiGouList1 = new ArrayList<>();
        qiShiJiGouList1.addAll(qiShiJiGouList);
        //终点按钮事件
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ShouHuoTongJiActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        EditText et_search = view1.findViewById(R.id.et_search);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        //终点机构列表
        EndStationAdapter endStationAdapter = new EndStationAdapter(ShouHuoTongJiActivity.this, qiShiJiGouList1);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(ShouHuoTongJiActivity.this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The position indexes the filtered copy, so the pick is correct even while a
                // search is active.
                receiptStatisticsDialog.setZhongdian("" + qiShiJiGouList1.get(position).getMec_name());
                way_unload_id = "" + qiShiJiGouList1.get(position).getId();
                bottomSheetDialog.dismiss();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the copy on every keystroke: empty text restores all stations,
                // otherwise a station is kept when its name contains the typed text anywhere; a
                // null name becomes the text "null".
                qiShiJiGouList1.clear();
                if (TextUtils.isEmpty(s)) {
                    qiShiJiGouList1.addAll(qiShiJiGouList);
                } else {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < qiShiJiGouList.size(); i++) {
                        stringList.add("" + qiShiJiGouList.get(i).getMec_name());
                    }
                    for (int i = 0; i < stringList.size(); i++) {
                        if (stringList.get(i).contains(s.toString())) {
                            qiShiJiGouList1.add(qiShiJiGouList.get(i));
                        }
                    }
                }
                endStationAdapter.addData(qiShiJiGouList1);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.iv_saoma, R.id.tv_buda_biaoqian, R.id.tv_buda_yundan, R.id.tv_buda_cungen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A new dialog is built on each tap; its listener maps type 1 and 2 to the date
            // picker, 3 to running the search and 6 to the station sheet.
            case R.id.ll_content:
                receiptStatisticsDialog = new ReceiptStatisticsDialog(ShouHuoTongJiActivity.this);
                receiptStatisticsDialog.create().show();
                receiptStatisticsDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                // The search reads the number, station name and start-time text
                                // back from the dialog; way_unload_id was already set by the
                                // station sheet and is not read from the dialog.
                                way_number = receiptStatisticsDialog.getDahao();
                                unload_name = receiptStatisticsDialog.getZhongdian();
                                stimess = receiptStatisticsDialog.getKaishi_shijian();
                                page = 1;
                                selectedPosition = -1;
                                dataDT1s.clear();
                                receiptStatisticsAdapter.addData(dataDT1s, selectedPosition);
                                getData(way_number, way_unload_id);
                                break;
                            case 6:
                                zhongDianDialog(qiShiJiGouList);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_buda_biaoqian:
                // Guard shared by all three reprint buttons: without a selected row,
                // dataDT1s.get(selectedPosition) later would be called with -1.
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(this, "请选择运单后打印");
                    return;
                }
                //标签补打
                if (!UtilBox.isFastClick()) {
                    bianJiNo();
                    // With printerHuoQian set to "2" the user chooses a range of piece numbers
                    // first; otherwise every piece is printed later from the saved count mode.
                    if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                        BiaoQianNumPopup biaoQianNumPopup = new BiaoQianNumPopup(ShouHuoTongJiActivity.this, "1", dataDT1s.get(selectedPosition).getWay_num());
                        new XPopup.Builder(ShouHuoTongJiActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(biaoQianNumPopup).show();
                        biaoQianNumPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {
                                    case 0:
                                        if (TextUtils.isEmpty(biaoQianNumPopup.getQiShiNum())) {
                                            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "请输入起始件数");
                                            return;
                                        }
                                        if (TextUtils.isEmpty(biaoQianNumPopup.getJieShuNum())) {
                                            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "请输入结束件数");
                                            return;
                                        }
                                        // Checks run in order, empty then below one then end
                                        // before start, so for 3 to 5 all pass and labels 3, 4 and
                                        // 5 are printed later; 5 to 3 is rejected.
                                        if (Integer.parseInt(biaoQianNumPopup.getQiShiNum()) < 1) {
                                            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "起始件数不能小于1");
                                            return;
                                        }
                                        if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < 1) {
                                            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "结束件数不能小于1");
                                            return;
                                        }
                                        if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < Integer.parseInt(biaoQianNumPopup.getQiShiNum())) {
                                            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "结束件数不能小于起始件数");
                                            return;
                                        }
                                        qiShiNum = Integer.parseInt(biaoQianNumPopup.getQiShiNum());
                                        jieShuNum = Integer.parseInt(biaoQianNumPopup.getJieShuNum());
                                        tvBudaBiaoqian.setTextColor(Color.parseColor("#f00000"));
                                        buDaType = 1;
                                        jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                                        biaoQianNumPopup.dismiss();
                                        break;
                                    // Type 1 is the popup's other action: nothing is printed and
                                    // the buttons that bianJiNo disabled are re-enabled.
                                    case 1:
                                        bianJiYes();
                                        biaoQianNumPopup.dismiss();
                                        break;
                                }
                            }
                        });
                    } else {
                        tvBudaBiaoqian.setTextColor(Color.parseColor("#f00000"));
                        buDaType = 1;
                        jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                    }
                }
                break;
            case R.id.tv_buda_yundan:
                //运单单补打
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(this, "请选择运单后打印");
                    return;
                }
                // The button turns red as soon as it is tapped, even when UtilBox.isFastClick then
                // suppresses the request; initView restores the colour only after a chain
                // finishes.
                tvBudaYundan.setTextColor(Color.parseColor("#f00000"));
                buDaType = 2;
                if (!UtilBox.isFastClick()) {
                    bianJiNo();
                    jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                }
                break;
            case R.id.tv_buda_cungen:
                //存根联
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(this, "请选择运单后打印");
                    return;
                }
                tvBudaCungen.setTextColor(Color.parseColor("#f00000"));
                buDaType = 3;
                if (!UtilBox.isFastClick()) {
                    bianJiNo();
                    jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                }
                break;
            default:
                break;
        }
    }


    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        selectedPosition = -1;
        dataDT1s.clear();
        receiptStatisticsAdapter.addData(dataDT1s, selectedPosition);
        getData(way_number, way_unload_id);
    }

    /**
     * First step of a reprint: loads the selected waybill's origin institution and stores its
     * short name, print title, service phone and telephone for the printout, then continues to
     * guangGao with the same id. Any failure ends the chain and resets the buttons.
     */
    private void jiGouXiangQing(String id) {
        // Refresh and search would clear the rows selectedPosition points at while the chain runs.
        smartrefresh.setEnableRefresh(false);
        llContent.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, ShouHuoTongJiActivity.this, params, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    jianJie = "" + jiGouXiangQingBean.getData().getMec_abbreviation();
                    printTitle = "" + jiGouXiangQingBean.getData().getMec_print();
                    kefu = "" + jiGouXiangQingBean.getData().getMec_phone();
                    shiFaPhone = "" + jiGouXiangQingBean.getData().getMec_tel();
                    guangGao(id);
                } else {
                    Toasty.error(ShouHuoTongJiActivity.this, jiGouXiangQingBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构详情失败" + response.body());
                Toasty.error(ShouHuoTongJiActivity.this, "获取始发机构详情失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });
    }

    /**
     * Second step: loads the institution's ads into guangGaoList, then either prints at once with
     * the institution title when way_route_id is "0" or fetches the route first. An exception
     * here, e.g. a null route id, shows an error and resets the buttons.
     */
    private void guangGao(String id) {
        HttpParams params = new HttpParams();
        params.put("tid_id", 2 + "");
        params.put("usertype", 2 + "");
        params.put("usernametext", id);
        params.put("tgtypetext", 1 + "");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, ShouHuoTongJiActivity.this, params, new onNormalRequestListener() {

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
                        if (dataDT1s.get(selectedPosition).getWay_route_id().equals("0")) {
                            daoZhanTitle = printTitle;
                            buDa();
                        } else {
                            getLuYouXiangQing(dataDT1s.get(selectedPosition).getWay_route_id());
                        }
                    } catch (Exception e) {
                        Toasty.error(ShouHuoTongJiActivity.this, "打印失败", Toast.LENGTH_SHORT, true).show();
                        initView();
                        bianJiYes();

                    }
                } else {
                    Toasty.error(ShouHuoTongJiActivity.this, guangGaoBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
                Toasty.error(ShouHuoTongJiActivity.this, "获取广告失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });
    }

    /**
     * Third step, only for waybills on a route: picks the route's fh_title as the document title,
     * falling back to the institution print title when it is empty, then prints.
     */
    private void getLuYouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.getinfo, ShouHuoTongJiActivity.this, params, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由详情成功" + response.body());
                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);
                if (luYouXiangQingBean.getCode() == 1) {
                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {
                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();
                    }
                    buDa();
                } else {
                    Toasty.error(ShouHuoTongJiActivity.this, luYouXiangQingBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由详情失败" + response.body());
                Toasty.error(ShouHuoTongJiActivity.this, "路由详情失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });
    }


    /**
     * 补打
     */
    private void buDa() {
        if (selectedPosition == -1) {
            ToastUtils.showShortToast(this, "请选择运单后打印");
            initView();
            bianJiYes();
            return;
        }

        yundan = new Yundan();
        yundan.Order_BeginId = dataDT1s.get(selectedPosition).getWay_mec_id();   //开单网点区域标识码
        yundan.Order_BillId = "" + dataDT1s.get(selectedPosition).getWay_number();    //开单 订单编号 条形码显示单号
        yundan.Order_EndPosName = "" + dataDT1s.get(selectedPosition).getWay_unload();
        yundan.Order_End = "" + dataDT1s.get(selectedPosition).getWay_delivery();//目的地
        yundan.Order_GoodName = "" + dataDT1s.get(selectedPosition).getWay_name();//品名
        yundan.Order_GoodNum = "" + dataDT1s.get(selectedPosition).getWay_num();//件数  标签
        yundan.Order_Pay = "" + dataDT1s.get(selectedPosition).getWay_freight();//运费  标签
        yundan.Order_InTranFee = "" + dataDT1s.get(selectedPosition).getWay_transit();//中转费用  标签

        // createtime is in seconds and is turned into milliseconds as a string, e.g. 1700000000
        // becomes "1700000000000".
        yundan.date = "" + dataDT1s.get(selectedPosition).getCreatetime() * 1000L;//订单日期时间
        yundan.Order_GoodCode = "" + dataDT1s.get(selectedPosition).getWay_article_number();//货号
        yundan.Order_Package = "" + dataDT1s.get(selectedPosition).getWay_packing();//包装  标签
        yundan.Order_Begin = "" + dataDT1s.get(selectedPosition).getWay_receiving();//起运地名称
        yundan.Order_ConsignorName = "" + dataDT1s.get(selectedPosition).getWay_consignor();//托运名称
        yundan.Order_ConsignorTel = "" + dataDT1s.get(selectedPosition).getWay_delivery_tel();//托运电话
        yundan.Order_ReceiveName = "" + dataDT1s.get(selectedPosition).getWay_shr();//收货人
        yundan.Order_ReceiveTel = "" + dataDT1s.get(selectedPosition).getWay_consignee_tel();//收货人电话
        yundan.Order_Volume = "" + dataDT1s.get(selectedPosition).getWay_volume();//体积  标签
        yundan.Order_Weight = "" + dataDT1s.get(selectedPosition).getWay_weight();//重   标签
        yundan.Order_Payment = "" + dataDT1s.get(selectedPosition).getWay_cod();//代收货款
        yundan.Order_PremPrice = "" + dataDT1s.get(selectedPosition).getWay_insurance();//保价
        yundan.Order_Premium = "" + dataDT1s.get(selectedPosition).getWay_insurance_charge();//保费   标签
        yundan.Order_MakeFee = "" + dataDT1s.get(selectedPosition).getZdf();
        yundan.Order_DeliveryFee = "" + dataDT1s.get(selectedPosition).getSnshf();
        // Delivery type "1" prints as home delivery and "2" as self pickup; any other value leaves
        // Order_CarryType unassigned.
        switch ((dataDT1s.get(selectedPosition).getWay_delivery_type() + "")) {
            case "1":    //送货上门：1 自提：2
                yundan.Order_CarryType = "送货";
                break;
            case "2":    //送货上门：1 自提：2
                yundan.Order_CarryType = "自提";
                break;
        }

        yundan.Order_PosTel = "" + dataDT1s.get(selectedPosition).getUnload_tel();//机构电话
        yundan.Order_MecTel = "" + shiFaPhone;//始发机构电话
        yundan.Order_Remarks = "" + dataDT1s.get(selectedPosition).getRemark();//备注
        yundan.KeFu = "" + kefu;               //客服
        yundan.Order_Memo = jianJie;    //网点简称
        yundan.MakeOrder_Person = "" + dataDT1s.get(selectedPosition).getWay_drawer();//制单人
        yundan.Order_NeTranFee = "" + dataDT1s.get(selectedPosition).getWay_other_charge();//其他费用   标签
        yundan.Order_LoadFee = "" + dataDT1s.get(selectedPosition).getWay_unloading_charge();//装卸费
        yundan.Order_PickFee = "" + dataDT1s.get(selectedPosition).getWay_pickup_charge();//上门提货费   标签
        yundan.Order_Duan_Fee = "" + dataDT1s.get(selectedPosition).getWay_dropoff_charge();//送到地址费
        yundan.Order_All_price = UtilBox.removeZero2("" + dataDT1s.get(selectedPosition).getFooting());     //合计金额
        yundan.Print_Title = daoZhanTitle;        //标题
        // buDaType 1:标签  2：运单  3:存根
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toasty.error(ShouHuoTongJiActivity.this, "请连接蓝牙后打印", Toast.LENGTH_SHORT, true).show();
        } else {
            if (buDaType != 0) {
                printorder(yundan);
            }
        }
        initView();
        bianJiYes();
    }


    /**
     * Re-enables all three reprint buttons, refresh and search; called at the end of every chain,
     * success or failure, and when the range popup is dismissed without printing.
     */
    private void bianJiYes() {
        tvBudaBiaoqian.setEnabled(true);
        tvBudaYundan.setEnabled(true);
        tvBudaCungen.setEnabled(true);
        smartrefresh.setEnableRefresh(true);
        llContent.setEnabled(true);
    }

    private void bianJiNo() {
        tvBudaBiaoqian.setEnabled(false);
        tvBudaYundan.setEnabled(false);
        tvBudaCungen.setEnabled(false);
    }

    //根据打印机类型和纸张类型打印
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            //这里判断标签是否为空白
            Toasty.error(ShouHuoTongJiActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT, true).show();
        } else {
            switch (daYinType) {
                case "2":
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        case "1":
                            bq(yundan);//标签
                            break;
                        case "2":
                            xp(yundan);//小票
                            break;
                        default:    //默认情况
                            break;
                    }
                    break;
                default:          //默认情况
                    break;
            }
        }
    }


    //打印小票
    public void xp(Yundan yundan) {
        try {
            zpSDK = new zpBluetoothPrinter(ShouHuoTongJiActivity.this);
            String yffs = "";
            String hds = dataDT1s.get(selectedPosition).getWay_freight_type();
            switch (hds) {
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

            String hds1;
            if (dataDT1s.get(selectedPosition).getIs_receipt().equals("1")) {
                hds1 = "有回单";
            } else {
                hds1 = "无回单";
            }

            // This path checks and uses the label address biaoQian, not xiaoPiao.
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(this, "请连接小票打印机");
                return;
            } else {
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    // The PrinterHelper port is opened only when not already open and is left open
                    // for later prints; onDestroy closes it.
                    if (!PrinterHelper.IsOpened()) {
                        PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                    }
                    // A label reprint (type 1) cannot be printed on receipt paper, so it only
                    // shows a paper-mismatch toast.
                    switch (buDaType) {
                        case 1:
                            ToastUtils.showShortToast(this, "纸张类型不符");
                            break;
                        case 2:
                            HPRTPrinter.getInstance().keHuR(yundan, yffs, hds1, "(补打)", guangGaoList);
                            break;
                        case 3:
                            HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds1, "补打");
                            break;
                        default:
                            break;
                    }
                } else {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    // The zpSDK path connects, prints and disconnects within the one call, so each
                    // reprint holds the connection only while printing.
                    zpSDK.connect(biaoQian);
                    try {

                        switch (buDaType) {
                            case 1:
                                ToastUtils.showShortToast(this, "纸张类型不符");
                                break;
                            case 2:
                                PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds1, "(补打)", guangGaoList);
                                break;
                            case 3:
                                PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds1, "补打");
                                break;
                            default:
                                break;
                        }

                    } finally {
                        zpSDK.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "打印失败");
            Toasty.error(ShouHuoTongJiActivity.this, "打印异常", Toast.LENGTH_SHORT, true).show();
            Log.e("打印异常", e.toString());
        }
    }


    //打印标签
    public void bq(Yundan yundan) {
        zpSDK = new zpBluetoothPrinter(ShouHuoTongJiActivity.this);

        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(ShouHuoTongJiActivity.this, "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
            return;
        }

        String yffs = "";
        String type = dataDT1s.get(selectedPosition).getWay_freight_type();
        switch (type) {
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

        switch (labelNumType) {
            case "1":
                //按件数打印
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    // A non-numeric way_num throws here and lands in the catch, which logs it
                    // and tells the user.
                    int jianshuInt = Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                // The loop index is zero-based but the piece number passed is i +
                                // 1, so a range of 3 to 5 runs i = 2, 3, 4 and prints pieces 3, 4
                                // and 5.
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);

                        } else if (buDaType == 3) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "(补打)");
                        }
                    } else {


                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);

                        } else if (buDaType == 3) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");
                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    zpSDK.disconnect();
                    Toasty.error(ShouHuoTongJiActivity.this, "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                }
                break;
            // This mode defers printing to a popup; bq returns at once and printNumDialog prints
            // when the user confirms.
            case "2":
                //输入打印数量
                printNumDialog(yffs);
                break;
            case "3":
                //件数超过设定值时按设定份数打印
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int numOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                    int numPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                    int nums;
                    // A count above the saved threshold prints the saved fixed number instead:
                    // with threshold 10 and fixed count 2, a 12-piece waybill prints labels 1 and
                    // 2, while an 8-piece one prints 1 to 8.
                    if (Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num()) > numOut) {
                        nums = numPrint;
                    } else {
                        nums = Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());
                    }
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < nums; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                        } else if (buDaType == 3) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "(补打)");
                        }
                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < nums; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);
                        } else if (buDaType == 3) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");
                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    zpSDK.disconnect();
                    Toasty.error(ShouHuoTongJiActivity.this, "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                }
                break;
            default:
                break;
        }


    }

    /**
     * 输入数量后打印标签
     */
    private void printNumDialog(String yffs) {
        PrintNumPopup printNumPopup = new PrintNumPopup(ShouHuoTongJiActivity.this);
        new XPopup.Builder(ShouHuoTongJiActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "请输入要打印的数量");
                    return;
                } else if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(ShouHuoTongJiActivity.this, "打印的数量不能为0");
                    return;
                }
                printNumPopup.dismiss();
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int jianshuInt = Integer.parseInt(printNumPopup.getNum());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);

                        } else if (buDaType == 3) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "(补打)");
                        }
                    } else {


                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            }
                        } else if (buDaType == 2) {
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);

                        } else if (buDaType == 3) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");
                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    zpSDK.disconnect();
                    Toasty.error(ShouHuoTongJiActivity.this, "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                }
            }
        });
    }


    /**
     * Shows the start and end date wheels, both initialised to today. OK rejects a start later
     * than the end, writes the dates back into the search dialog, and stores sTimes as the start
     * day's midnight and eTimes as the end day's last second, in seconds. Nothing is fetched until
     * the dialog's search is run.
     */
    private void TimePickerDialog() {
        //底部选择时间段
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ShouHuoTongJiActivity.this, R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, 0);
        ca.add(Calendar.DAY_OF_MONTH, 0);
        String startTime = simpleDateFormat.format(ca.getTime());
        tv_start_time.setText(startTime);
        tv_end_time.setText(startTime);
        initWheelView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(ShouHuoTongJiActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                receiptStatisticsDialog.setKaishi_shijian(start_time);
                receiptStatisticsDialog.setJieshu_shijian(end_time);
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000 - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    /**
     * Builds the year wheels (2000 to 2100, index 0 being 2000) and month wheels (index 0 being
     * January). Day adapters are rebuilt whenever a year or month changes so the day count
     * matches. The current items are set only after all adapters exist, starting both ranges on
     * today.
     */
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        //年只显示2000-2100的年份
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // curYear and curMonth are shared by the start and end wheels, so each day
                // adapter reads its own year and month wheels when it is rebuilt.
                curYear = newValue + 2000;
                initStartDayAdapter();// 根据年份和月份改变每个月的天数
            }
        });
        //月份显示1-12的月份
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initStartDayAdapter();// 根据年份和月份改变每个月的天数
            }
        });

        //日是根据年和月显示，所以要和年月的wheel关联起来
        initStartDayAdapter();

        wl_end_year = view.findViewById(R.id.wl_end_year);
        wl_end_month = view.findViewById(R.id.wl_end_month);
        wl_end_day = view.findViewById(R.id.wl_end_day);
        //年只显示2000-2100的年份
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initEndDayAdapter();// 根据年份和月份改变每个月的天数
            }
        });
        //月份显示1-12的月份
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initEndDayAdapter();// 根据年份和月份改变每个月的天数
            }
        });
        //日是根据年和月显示，所以要和年月的wheel关联起来
        initEndDayAdapter();
        // Indices are offsets from each adapter's first value: the year minus 2000, the month
        // minus one and the day minus one.
        wl_start_year.setCurrentItem(curYear - 2000);// 初始化时显示的数据
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);// 初始化时显示的数据
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    //根据年月更新日
    private void initStartDayAdapter() {
        // The day range is rebuilt from getDay, e.g. February of a leap year gives
        // days 1 to 29.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(ShouHuoTongJiActivity.this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }


    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The text is built from wheel positions without zero padding, e.g. positions 24, 2
            // and 4 give "2024-3-5", and UtilBox.getTime parses this text when OK is pressed.
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;//日
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * Unregisters from EventBus and closes both printer connections; any error while closing is
     * only printed, so it does not interrupt the teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 29 or 28 for
     * February depending on whether the year is a leap year, and 30 otherwise, e.g. (2024,
     * 2) gives 29 and (2023, 4) gives 30.
     */
    public int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Restores the default background and dark text on the three reprint buttons, undoing the red
     * highlight set when one was tapped.
     */
    private void initView() {
        tvBudaBiaoqian.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaYundan.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaCungen.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaBiaoqian.setTextColor(Color.parseColor("#333333"));
        tvBudaYundan.setTextColor(Color.parseColor("#333333"));
        tvBudaCungen.setTextColor(Color.parseColor("#333333"));
    }
}
