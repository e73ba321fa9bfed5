/*
 * Shows a paged list of waybills filtered by consignee name, phone, waybill number, destination
 * station and an order-date range, and lets the user copy a waybill number or open its details.
 * onCreate sets the default range to today, starts loading the station list with getJiGou and
 * fetches page one through getDataNew. Pull-to-refresh and the filter dialog's search reset page
 * to 1 and clear dataDTOS, while load-more advances page and appends. The filter dialog opens two
 * bottom sheets: zhongDianDialog stores a destination in way_unload_id, and TimePickerDialog
 * stores sTimes and eTimes in seconds. Every request reads these shared fields, so picker choices
 * apply only once a later request runs.
 */
package com.example.udaowuliu.activitys.checkwaybill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.CheckBillAdapter;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.dialogs.CheckWayBillDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelChangedListener;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All filter state lives in fields rather than being passed around, so each request reflects
 * whatever the last picker or dialog action stored.
 */
public class CheckWaybillListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Height in pixels used to size the views spacer; left at the layout's own size when zero.
     */
    int statusBarHeight;
    /**
     * One loading dialog reused by every getDataNew call; it is shown before each request and
     * dismissed in both the success and error callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * A new instance is created on each ll_content tap; zhongDianDialog and TimePickerDialog write
     * into it, so they are only reached from its callbacks.
     */
    CheckWayBillDialog checkWayBillDialog;
    /**
     * Rows accumulated across pages and shared with CheckBillAdapter; item clicks index into it by
     * adapter position.
     */
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    /**
     * Filled once by getJiGou; it stays empty until that response arrives, so the destination
     * sheet shows no stations if opened earlier.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    CheckBillAdapter checkBillAdapter;
    /**
     * name, phone and way_number start as null and only way_unload_id starts empty; the dialog's
     * search action overwrites the first three.
     */
    String name, phone, way_number, way_unload_id = "";
    /**
     * One-based page number; each request asks for 10 rows.
     */
    int page = 1;
    String start_time, end_time;
    /**
     * Millisecond bounds of today, computed once in onCreate.
     */
    long st, et;

    /**
     * These view references are rebound each time TimePickerDialog inflates a new sheet, and the
     * scroll listeners read them at scroll time, so they always point at the latest sheet.
     */
    private WheelView wl_start_year, wl_start_month, wl_start_day;
    private WheelView wl_end_year, wl_end_month, wl_end_day;
    private TextView tv_start_time, tv_end_time;
    /**
     * The start wheels' year and month; the start day-count adapter reads both when rebuilding.
     */
    private int curYear, curMonth;
    TextView tv_ok;

    /**
     * Range bounds in seconds, sent as way_ordertime_start and way_ordertime_end.
     */
    long sTimes = 0, eTimes = 0;
    /**
     * Only checked for emptiness in getDataNew to decide whether the range is sent at all.
     */
    String stimess, etimess;
    String receiving_name, delivery_name, unload_name;//收货人，发货公司,终点站名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_waybill_list);
        ButterKnife.bind(this);
        // The spacer view takes the status bar's height so content begins below the bar drawn by
        // ImmersionBar; it is skipped when the height is zero.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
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

        // Started before the list request so the stations are usually loaded by the time the user
        // opens the destination sheet.
        getJiGou();
        checkBillAdapter = new CheckBillAdapter(this, dataDTOS);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(checkBillAdapter);
        // Type 1 copies the row's waybill number to the clipboard and type 2 opens its details.
        checkBillAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // Appending "" turns the number into a string, so a null number is copied
                        // as the text null.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData mClipData = ClipData.newPlainText("Name", dataDTOS.get(position).getWay_number() + "");
                        //把ClipData对象放到剪贴板中
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(CheckWaybillListActivity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(CheckWaybillListActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // OrderDetailsActivity receives the number under the key way_number.
                        bundle.putString("way_number", dataDTOS.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, leaving st at
        // today's midnight.
        st = System.currentTimeMillis();
        String s = UtilBox.getDataStr(st, "yyyy-MM-dd");
        st = UtilBox.getTime(s);
        // Adding 86,400,000 ms and subtracting 1,000 ms lands on 23:59:59 of the same day;
        // dividing both by 1000 gives the seconds the server receives.
        et = st + 24 * 60 * 60 * 1000 - 1000;
        sTimes = st / 1000;
        eTimes = et / 1000;
        // Non-empty, so the first request sends today's range.
        stimess = sTimes + "";
        etimess = eTimes + "";

        // The first load uses null text filters and today's range.
        getDataNew(name, phone, way_number, way_unload_id);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whether or not the request has finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing first matters because onSuccess drops rows whose id is already present;
                // without it every page-one row would be skipped.
                dataDTOS.clear();
                checkBillAdapter.addData(dataDTOS);
                getDataNew(name, phone, way_number, way_unload_id);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request; a failed request moves it back.
                smartrefresh.finishLoadMore(200);
                page += 1;
                getDataNew(name, phone, way_number, way_unload_id);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.iv_saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A fresh dialog is built on every tap, so earlier field values are not carried in
                // the dialog itself.
                checkWayBillDialog = new CheckWayBillDialog(this);
                checkWayBillDialog.create().show();
                checkWayBillDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Types 1 and 2 both open the same sheet, which picks start and end
                        // together; 3 runs the search, 4 and 5 do nothing, and 6 opens the
                        // destination sheet.
                        switch (type) {
                            case 1:
                                TimePickerDialog();
                                break;
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                // The dialog's values are copied into the shared fields, then
                                // paging is reset exactly as in pull-to-refresh before the new
                                // search.
                                unload_name = checkWayBillDialog.getZhongdian();
                                if (TextUtils.isEmpty(unload_name)) {
                                    way_unload_id = "";
                                }
                                way_number = checkWayBillDialog.getDahao();
                                phone = checkWayBillDialog.getShouhuo_phone();
                                name = checkWayBillDialog.getShouhuo_name();
                                // Only whether this text is empty matters; the actual range sent
                                // comes from sTimes and eTimes set by TimePickerDialog.
                                stimess = checkWayBillDialog.getKaishi_shijian();
                                etimess = checkWayBillDialog.getJieshu_shijian();
                                page = 1;
                                dataDTOS.clear();
                                checkBillAdapter.addData(dataDTOS);
                                getDataNew(name, phone, way_number, way_unload_id);
                                break;
                            case 4:
                                break;
                            case 5:
                                break;
                            case 6:
                                zhongDianDialog();
                                break;
                        }
                    }
                });
                break;
        }
    }

    private void getDataNew(String name, String phone, String way_number, String way_unload_id) {
        // The loading dialog is reconfigured and shown on every call, and must be dismissed in
        // each callback or it stays up.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)//设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // Server paging: page from the field, fixed page size of 10.
        params.put("page", page + "", new boolean[0]);
        params.put("num", 10 + "", new boolean[0]);
        // An empty stimess sends empty strings for both bounds; otherwise today's default or the
        // picked range goes out in seconds.
        if (TextUtils.isEmpty(stimess)) {
            params.put("way_ordertime_start", "", new boolean[0]);
            params.put("way_ordertime_end", "", new boolean[0]);
        } else {
            params.put("way_ordertime_start", sTimes + "", new boolean[0]);
            params.put("way_ordertime_end", eTimes + "", new boolean[0]);
        }
        params.put("way_consignee_or_consignor", name, new boolean[0]);
        params.put("way_consignee_or_consignor_tel", phone, new boolean[0]);
        params.put("way_number", way_number, new boolean[0]);
        // The organisation id comes from shared preferences under the MyUrl.child_mec_id key.
        params.put("way_mec_id", SharedPreferenceUtil.getStringData(MyUrl.child_mec_id), new boolean[0]);
        // This is the parameter, but every caller passes the field way_unload_id.
        params.put("way_unload_id", way_unload_id, new boolean[0]);
        params.put("receiving_name", receiving_name, new boolean[0]);
        params.put("delivery_name", delivery_name, new boolean[0]);
        // way_status is always sent as 1.
        params.put("way_status", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.yunDanListNew, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress p) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取查询运单列表成功" + response.body());
                // Rows are used only when the response code equals 1.
                YunDanListBean yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean.class);
                if (yunDanListBean.getCode() == 1) {
                    // Existing ids are collected first, and each response row is appended only if
                    // its id is absent; with ids A and B held and a response of B and C, only C is
                    // added, giving A, B, C.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        stringList.add(dataDTOS.get(i).getId());
                    }
                    for (int i = 0; i < yunDanListBean.getData().getData().size(); i++) {
                        if (!stringList.contains(yunDanListBean.getData().getData().get(i).getId()))
                            dataDTOS.add(yunDanListBean.getData().getData().get(i));

                    }
                    // The adapter always receives the whole accumulated list, not just the new
                    // rows.
                    checkBillAdapter.addData(dataDTOS);
                }

                // Dismissed whatever the code was, so a non-1 response simply leaves the list
                // unchanged.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取查询运单列表失败" + response.body());
                // On failure the list is left as it was.
                dialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void getJiGou() {
        HttpParams params = new HttpParams();
        // The organisation id stored under mec_id is sent as total.
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"), new boolean[0]);//机构id
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress p) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // addAll appends, so the list holds one copy because onCreate is the only
                    // caller.
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());

                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    private void zhongDianDialog() {
        // Built anew on each call; its adapter reads qiShiJiGouList as it is at that moment.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList);
        // Stations are laid out four to a row.
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The chosen name is shown in the filter dialog and its id kept in way_unload_id;
                // it only takes effect at the next search, when getDataNew sends it.
                checkWayBillDialog.setZhongdian(qiShiJiGouList.get(position).getMec_name() + "");
                way_unload_id = qiShiJiGouList.get(position).getId() + "";
                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void TimePickerDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet cannot be dragged down to hide, so the user leaves through the confirm button.
        bottomSheetDialog.getBehavior().setHideable(false);

        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);

        // Both labels start at today's date; the two zero adds leave the calendar unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, 0);
        ca.add(Calendar.DAY_OF_MONTH, 0);
        String st = dateFormat.format(ca.getTime());
        tv_start_time.setText(st);
        tv_end_time.setText(st);

        // Binds and positions the wheels; scrolling them later rewrites the two labels.
        initWheelView(view);//日历控件初始化

        //确定点击time
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //确定提交事件、、、、
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(CheckWaybillListActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();

                // Writing the dates into the dialog makes its start text non-empty, so the next
                // search sends the range.
                checkWayBillDialog.setKaishi_shijian(start_time);
                checkWayBillDialog.setJieshu_shijian(end_time);

                // sTimes becomes the start day's midnight in seconds.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;

                // eTimes is the end day's midnight plus 86,399,000 ms, the last second of that
                // day, then converted to seconds.
                eTimes = UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000 - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * When a start wheel stops, the label is rebuilt from the three wheel positions.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            //滚轮滚动开始的时候调用（手指放上去，开始滚动）
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            //滚轮滚动停止后调用（手指离开后完全停止滚动后）

            int n_year = wl_start_year.getCurrentItem() + 2000;
            // The year is the index plus 2000 because the year wheel starts at 2000; month and day
            // are index plus 1.
            int n_month = wl_start_month.getCurrentItem() + 1;//month从0开始，所以要加1
            int n_day = wl_start_day.getCurrentItem() + 1;
            // The label is not zero-padded, unlike the wheels' "%02d" display, so single-digit
            // months and days appear as one digit.
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * Mirror of the start listener for the end wheels and tv_end_time.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            //滚轮滚动开始的时候调用（手指放上去，开始滚动）
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            //滚轮滚动停止后调用（手指离开后完全停止滚动后）
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;//month从0开始，所以要加1
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    //初始化dialog滚轮
    private void initWheelView(View v) {
        //创建一个Calendar对象，自动获取当前时间（年月日）
        Calendar c = Calendar.getInstance();
        // curMonth is stored one-based here, matching what getDay expects.
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);


        wl_start_year = v.findViewById(R.id.wl_start_year);
        wl_start_month = v.findViewById(R.id.wl_start_month);
        wl_start_day = v.findViewById(R.id.wl_start_day);

        // Years run from 2000 to 2100, so a year's index is the year minus 2000; the wheel wraps
        // around at both ends.
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");//单位
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);// 设置控件对应适配器，监听滚动
        numericWheelAdapterStart1.setTextColor(R.color.black);//颜色
        numericWheelAdapterStart1.setTextSize(20);//字体大小
        wl_start_year.setCyclic(true);//是否可循环滑动
        wl_start_year.addScrollingListener(startScrollListener);
        // Changing the year updates curYear and rebuilds the day wheel so its length fits the
        // month, as February's changes with the year.
        wl_start_year.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);// 设置控件对应适配器，监听滚动
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Month index is zero-based, so one is added before the day wheel is rebuilt.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });

        // Builds the start day wheel from today's year and month before any wheel is positioned.
        initStartDayAdapter();

        wl_end_year = v.findViewById(R.id.wl_end_year);
        wl_end_month = v.findViewById(R.id.wl_end_month);
        wl_end_day = v.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);// 设置控件对应适配器，监听滚动
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);// 设置控件对应适配器，监听滚动
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });


        // The end day wheel is sized from the end year and month wheels' current positions.
        initEndDayAdapter();


        // Positions are set last, after all adapters exist; each index is the value minus its
        // wheel's first value.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        Calendar calendar = Calendar.getInstance();
        // A fresh Calendar gives the same year curYear held when this method began.
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    private void initStartDayAdapter() {
        // Builds a new day range from 1 to the month's length for curYear and curMonth, then
        // reattaches the start scroll listener to the day wheel.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(curYear, curMonth), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);// 设置控件对应适配器，监听滚动
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Same as the start version, but sized from the end wheels' own year and month, applied
        // to the end day wheel with the end scroll listener.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);// 设置控件对应适配器，监听滚动
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    //返回当月天数
    public int getDay(int year, int month) {
        // A year divisible by 4 counts as leap unless it is a century year not divisible by 400;
        // getDay(2024, 2) returns 29 and getDay(2023, 2) returns 28.
        boolean flag = false;
        flag = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? true : false;
        switch (month) {
            // Months 1, 3, 5, 7, 8, 10 and 12 have 31 days.
            case 1:
                return 31;
            case 3:
                return 31;
            case 5:
                return 31;
            case 7:
                return 31;
            case 8:
                return 31;
            case 10:
                return 31;
            case 12:
                return 31;

            // Months 4, 6, 9 and 11 have 30 days.
            case 4:
                return 30;
            case 6:
                return 30;
            case 9:
                return 30;
            case 11:
                return 30;

            case 2:
                if (flag) {
                    return 29;
                } else {
                    return 28;
                }
            // Any month outside 1 to 12 yields 30.
            default:
                return 30;
        }
    }

}
