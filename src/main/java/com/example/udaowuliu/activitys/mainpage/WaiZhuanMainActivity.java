/*
 * Shows a paged list of orders fetched from the server, lets the user narrow it with filters
 * chosen in a SongHuoShangMenDialog, and forwards the selected orders to WaiZhuanXinXiActivity.
 * Every reload first sets page back to 1 and empties dataDT1s, then calls getData, which merges
 * the response into that list by id. The dialog's filters are name, phone, way number, an end
 * station and a date range. The end station picker uses institutions that getJiGou loads once at
 * startup, and the date picker stores second-based bounds in sTimes and eTimes that getData sends.
 * A FreshMsg on the EventBus triggers the same reset-and-reload as pull-to-refresh.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.example.udaowuliu.adapter.WaiZhuanMainAdapter;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.SongHuoShangMenDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelChangedListener;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包    名：com.example.udaowuliu.activitys.mainpage
 * 功    能：外转订单首页
 */

public class WaiZhuanMainActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page number sent to the server; it resets to 1 on every refresh or filter change
     * and goes up by one on each load-more.
     */
    int page = 1;
    /**
     * The list the adapter was built with; getData only appends to it, skipping ids already
     * present, and refresh paths clear it in place.
     */
    List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    WaiZhuanMainAdapter waiZhuanMainAdapter;
    SongHuoShangMenDialog songHuoShangMenDialog;
    /**
     * Filter values copied from the dialog when the user confirms; they stay null until then, so
     * the first request sends them as null.
     */
    String way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number, unload_name;
    /**
     * Status bar height in pixels, used to size the spacer view under a transparent status bar.
     */
    int statusBarHeight;
    /**
     * One loading dialog, reused and reconfigured on every getData call.
     */
    ZLoadingDialog dialog;
    private PopupWindow popupWindow;

    /**
     * End station choices, filled once by getJiGou and shared by reference with every
     * EndStationAdapter that zhongDianDialog creates.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    /**
     * way_unload_id holds the id of the end station picked in zhongDianDialog; it starts as an
     * empty string.
     */
    String way_unload_id = "", receiving_name, delivery_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan_main);
        // Binding must run right after setContentView, because every @BindView field below is null
        // until it does.
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(WaiZhuanMainActivity.this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer is resized only when a positive height is reported; otherwise it keeps its
        // layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Status bar text is light, with no keyboard handling here because SoftHideKeyBoardUtil
        // already adjusts the layout for the keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // The adapter gets the same list object that getData and the refresh handlers change
        // later.
        waiZhuanMainAdapter = new WaiZhuanMainAdapter(WaiZhuanMainActivity.this, dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(WaiZhuanMainActivity.this, RecyclerView.VERTICAL, false));
        recl.setAdapter(waiZhuanMainAdapter);
        // The type argument tells which part of a row was tapped; only types 1 and 3 are handled,
        // and any other value is ignored.
        waiZhuanMainAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // Type 1 copies the row's way number as plain text to the clipboard and
                        // confirms with a toast.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1s.get(position).getWay_number() + "");
                        //传递ClipData对象
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(WaiZhuanMainActivity.this, "复制成功");
                        break;
                    case 3:
                        // Type 3 opens the order details screen, passing the way number as a
                        // string under the key way_number.
                        Intent intent = new Intent(WaiZhuanMainActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + dataDT1s.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });
        // The institution list is requested before any dialog can need it; if the end station
        // picker opens before this reply arrives, its grid is empty.
        getJiGou();
        // The first load runs with every filter null and both time bounds at 0.
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed on a fixed 500 ms delay, not when the request finishes.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is cleared and handed to the adapter before the request, so old rows
                // disappear at once even if the request fails.
                dataDT1s.clear();
                waiZhuanMainAdapter.addData(dataDT1s);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only raises the page number; rows the server sends again are dropped
                // by the id check in getData.
                smartrefresh.finishLoadMore(200);
                page = page + 1;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);

            }
        });
    }

    /**
     * Runs on the main thread because it touches the adapter; it repeats the refresh steps so
     * another screen can make this list reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1s.clear();
        waiZhuanMainAdapter.addData(dataDT1s);
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.tv_queren})
    public void onClick(View view) {
        // Click handler bound by ButterKnife for the back button, the filter bar and the confirm
        // button.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new dialog is built on every tap, so field values typed earlier are not
                // carried into it by this class.
                songHuoShangMenDialog = new SongHuoShangMenDialog(WaiZhuanMainActivity.this);
                songHuoShangMenDialog.create().show();
                songHuoShangMenDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // The dialog reports taps by type: 6 opens the end station picker, 1 and 2
                        // both open the date range picker, and 3 applies the filters.
                        switch (type) {
                            case 6:
                                zhongDianDialog();
                                break;
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                way_consignee_or_consignor = songHuoShangMenDialog.getName();
                                way_consignee_or_consignor_tel = songHuoShangMenDialog.getPhone();
                                way_number = songHuoShangMenDialog.getDahao();

                                // An empty start time means the date range was cleared, so both
                                // bounds go back to 0; otherwise the values set by
                                // TimePickerDialog are kept.
                                if (TextUtils.isEmpty(songHuoShangMenDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }
                                unload_name = songHuoShangMenDialog.getZhongdian();
                                // Applying filters always restarts from page 1 with an empty list,
                                // so rows from the old filter are not mixed with new ones.
                                page = 1;
                                dataDT1s.clear();
                                waiZhuanMainAdapter.addData(dataDT1s);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_queren://确认
                // Collects every loaded row whose getB() returns 1; rows on pages not yet loaded
                // cannot be picked.
                List<SongHuoShangMenBean.DataDTO.DataDT1> dt1ArrayList = new ArrayList<>();
                for (int i = 0; i < dataDT1s.size(); i++) {
                    if (dataDT1s.get(i).getB() == 1) {
                        dt1ArrayList.add(dataDT1s.get(i));
                    }
                }
                // With nothing picked the user gets a toast and stays on this screen.
                if (dt1ArrayList.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }

                Intent intent = new Intent(this, WaiZhuanXinXiActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because ArrayList is Serializable; the rows themselves must also
                // be Serializable for the bundle to be written.
                bundle.putSerializable("data", (Serializable) dt1ArrayList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * The parameters hide the fields of the same names, but onCreate and every caller pass those
     * same fields, so the values match; page, sTimes, eTimes, unload_name, receiving_name and
     * delivery_name are read straight from fields.
     */
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {

        // The loading dialog is shown before the request and dismissed in both onSuccess and
        // onError, so it always closes once a reply or error arrives.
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
        // Requests 20 rows per page; with page 3 the server is asked for rows 41 to 60 if it pages
        // one-based.
        params.put("page", page + "", new boolean[0]);
        params.put("num", 20 + "", new boolean[0]);
        params.put("order", "", new boolean[0]);
        // The time bounds go out as seconds, or as 0 when no range is set.
        params.put("way_ordertime_start", sTimes + "", new boolean[0]);
        params.put("way_ordertime_end", eTimes + "", new boolean[0]);
        params.put("way_consignee_or_consignor", way_consignee_or_consignor, new boolean[0]);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel, new boolean[0]);
        params.put("way_number", way_number, new boolean[0]);
        params.put("way_freight_type", "", new boolean[0]);
        params.put("way_delivery_type", "", new boolean[0]);
        params.put("receiving_name", receiving_name, new boolean[0]);
        params.put("unload_name", unload_name, new boolean[0]);//终点站
        params.put("delivery_name", delivery_name, new boolean[0]);//交货机构
        // way_state is always sent as 6, while order, freight type, delivery type and transport
        // type are sent empty.
        params.put("way_state", "6", new boolean[0]);
        params.put("way_transport_type", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.fhck, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表成功" + response.body());
                SongHuoShangMenBean songHuoShangMenBean = new Gson().fromJson(response.body(), SongHuoShangMenBean.class);
                // Only a code of 1 changes the list; any other code leaves it as it was and only
                // closes the dialog.
                if (songHuoShangMenBean.getCode() == 1) {
                    // The ids already shown are gathered first so that repeated rows from an
                    // overlapping page are skipped; for example, if rows 1, 2 and 3 are loaded and
                    // the reply holds 3 and 4, only 4 is added.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        stringList.add(dataDT1s.get(i).getId());
                    }
                    for (int i = 0; i < songHuoShangMenBean.getData().getData().size(); i++) {
                        if (!stringList.contains(songHuoShangMenBean.getData().getData().get(i).getId())) {
                            dataDT1s.add(songHuoShangMenBean.getData().getData().get(i));
                            // Each newly added row gets its out_amount from its way_other_charge,
                            // which sets a starting value for that field.
                            dataDT1s.get(dataDT1s.size() - 1).setOut_amount(songHuoShangMenBean.getData().getData().get(i).getWay_other_charge());
                        }
                    }
                    // The adapter gets the whole merged list again, not only the new rows.
                    waiZhuanMainAdapter.addData(dataDT1s);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表失败" + response.body());
                // On error the list is kept as it was, and a failed load-more steps the page
                // number back so the same page is asked for again.
                if (page > 1) {
                    page = page - 1;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 请求起始机构和终点机构列表
     */
    private void getJiGou() {
        HttpParams params = new HttpParams();
        // The stored mec_id is sent under the key total to ask for the institution list.
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // Results are appended, so calling this method more than once would list each
                    // institution again; onCreate calls it only once.
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    /**
     * 终点弹窗
     */
    private void zhongDianDialog() {
        // Bottom sheet listing end stations; it is opened only from the filter dialog callback, so
        // songHuoShangMenDialog is never null when a station is tapped.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList);
        // Four stations per row.
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // A tap writes the station name back into the filter dialog, where case 3 later
                // reads it as unload_name, and keeps the station id in way_unload_id.
                songHuoShangMenDialog.setZhongdian("" + qiShiJiGouList.get(position).getMec_name());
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

    private TextView tv_start_time, tv_end_time;
    TextView tv_ok;
    String start_time, end_time;
    /**
     * sTimes and eTimes are second-based bounds sent by getData; both are 0 until a range is
     * confirmed and again after the start field is cleared.
     */
    long st, et, sTimes = 0, eTimes = 0;

    /**
     * Bottom sheet with two sets of wheels for a start and an end date; the text views show the
     * current choice, and only a valid confirm copies it into the filter dialog and the time
     * fields.
     */
    private void TimePickerDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        final BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
        // Turning off hiding means the sheet cannot be dragged away, so it closes only through the
        // confirm button.
        behavior.setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        // Both text views start at today in yyyy-MM-dd form, so confirming without scrolling gives
        // a one-day range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String start = format.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);

        // The wheels must be set up after the text views are found, because their scroll listeners
        // write into tv_start_time and tv_end_time.
        initWheelView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts go through UtilBox.getTime; if the start is later, a toast is shown
                // and the sheet stays open for a new choice.
                if (UtilBox.getTime(tv_start_time.getText().toString()) >
                        UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(WaiZhuanMainActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    songHuoShangMenDialog.setKaishi_shijian(start_time);
                    songHuoShangMenDialog.setJieshu_shijian(end_time);
                    // Dividing by 1000 turns the millisecond value from getTime into seconds.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes = sTimes / 1000;
                    eTimes = UtilBox.getTime(end_time);
                    // Adding one day minus one second moves the end bound to the last second of
                    // the chosen day; if getTime returns T for midnight, eTimes becomes (T +
                    // 86,399,000) / 1000, so the whole end day is included.
                    eTimes = eTimes + 24 * 60 * 60 * 1000 - 1000;
                    eTimes = eTimes / 1000;
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Year and month last chosen on any year or month wheel; all four year and month wheels
     * write into these same two fields.
     */
    private int curYear, curMonth;

    //初始化Wheelview控件
    private void initWheelView(View view) {
        // Wheel positions are indexes: year index i means 2000 + i, and month index m means month
        // m + 1.
        final Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get 1 to 12.
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        //年
        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        //月
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        //日
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);
        //年
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(this, 2000, 2100);
        // The year wheel covers 2000 to 2100, which is 101 items, and wraps around from the last
        // to the first.
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        // When the start year changes, the day wheel is rebuilt so that, for example, February
        // shows 29 or 28 days to match the year.
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });
        //月
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        // Months are shown with two digits through %02d, so month 3 appears as 03.
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Month index 0 is January, so one is added before the day count is looked up.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });
        //日
        initStartDayAdapter();

        //年
        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        //月
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        //日
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);
        //年
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(this, 2000, 2100);
        // The end wheels use the same ranges as the start wheels, with their own scroll listener.
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The end year updates the same curYear that the start wheels write before the end
                // day wheel is rebuilt.
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });
        //月
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initEndDayAdapter();
            }
        });
        //日
        initEndDayAdapter();

        //设置起始默认时间
        wl_start_year.setCurrentItem(curYear - 2000);
        // Positions are set only after all adapters exist, so the day wheels already hold the
        // current month's day count; today's day d becomes index d - 1.
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        //设置结束默认时间
        final Calendar calendar = Calendar.getInstance();
        // The end year is read from a fresh Calendar, while its month and day reuse the values
        // read above.
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;

    //初始化起始日期
    private void initStartDayAdapter() {
        // Builds a new day adapter from 1 to the length of the month shown on the start year and
        // month wheels; for month 4 that is 1 to 30.
        int curDay = getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1);
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, curDay, "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        // Every rebuild adds the scroll listener to the day wheel again.
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    //初始化结束日期
    private void initEndDayAdapter() {
        // Same as initStartDayAdapter but for the end day wheel.
        int curDay = getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1);
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, curDay, "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 起始时间滚动监听
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            //显示起始日期
            int n_year = wl_start_year.getCurrentItem() + 2000;
            // Month and day indexes start at 0, so one is added to each; year index 5, month index
            // 2 and day index 4 give "2005-3-5", joined with hyphens and with no zero padding.
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            // The text view holds the chosen start date that the confirm button later parses and
            // validates.
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * 结束时间滚动监听
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            //显示结束日期
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            // The end text is built the same way and is read by the confirm check.
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * 获取天数
     */
    public int getDay(int curYear, int curMonth) {
        // Returns the number of days in a month; any month number not listed below falls to the
        // 30-day branch.
        int day = 30;
        boolean flag = false;
        // A year counts as a leap year here when it divides by 4 with no remainder, except century
        // years not divisible by 400; for example 2004 % 4 is 0, so February gets 29 days.
        switch (curYear % 4) {
            case 0:
                flag = curYear % 100 != 0 || curYear % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        // Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, month 2 has 28 or 29, and all others have
        // 30.
        switch (curMonth) {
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
     * 取消注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; without it the bus keeps a
        // reference to this destroyed activity and still sends it FreshMsg events.
        EventBus.getDefault().unregister(this);
    }
}
