/*
 * Shows a paged list of waybill rows from the MyUrl.shwz endpoint, lets the user narrow it through
 * DaoHuoTongJiDialog, and hands the rows marked with getB() == 1 to ShouHuoWaiZhuan1Activity. The
 * filter fields, page and dataDT1List are shared state: every entry point (first load,
 * pull-to-refresh, load-more, FreshMsg events, filter confirm) changes them and then calls
 * getData, which reads them into the request and merges the response into the list by id. Filters
 * are built from two secondary pickers that run on top of the filter dialog. One is a bottom-sheet
 * grid of stations loaded once by getJiGou. The other is a wheel date-range picker whose OK button
 * turns the chosen days into second-based sTimes/eTimes bounds.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.ShouHuoWaiZhuanAdapter;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.DaoHuoTongJiDialog;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be opened with daoHuoTongJiDialog unset only through onClick, because TimePickerDialog and
 * zhongDianDialog write into that dialog and are reached only from its item callback.
 */
public class ShouHuoWaiZhuanActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Filled only by getJiGou's success callback and read by the station grid, so the grid is
     * empty if opened before that request returns or after it fails.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so every clear or add here changes what the
     * adapter shows once addData is called. A row counts as selected for the confirm button when
     * getB() returns 1.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page number sent with a fixed page size of 10. It is reset to 1 wherever the list
     * is cleared and incremented only by load-more.
     */
    int page = 1;
    String way_consignee_or_consignor;//收货人名称
    String way_consignee_or_consignor_tel;
    String way_number;
    String way_unload_id = "";//：卸货机构id
    String receiving_name;//接货机构
    String unload_name;//卸货机构名称
    String start_time;//开始时间
    String end_time;//结束时间
    String delivery_name;//送货机构
    /**
     * Range bounds in seconds since the epoch. A value of 0 means no range and is sent as the
     * string "0". They are set only by the date picker's OK button and cleared when the filter
     * dialog confirms with an empty start time.
     */
    long sTimes = 0;
    long eTimes = 0;
    long st;
    long et;
    ZLoadingDialog dialog;
    DaoHuoTongJiDialog daoHuoTongJiDialog;
    ShouHuoWaiZhuanAdapter shouHuoWaiZhuanAdapter;
    int statusBarHeight;// 状态栏的高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_wai_zhuan);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this); // 获取状态栏的高度
        // The spacer view is sized to the status bar height so content starts below it once
        // ImmersionBar draws under the bar. When the height is 0 the layout's own size is kept.
        if (statusBarHeight > 0) {
            // 获取linearlayout的布局参数
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 将布局的高度改为状态栏的高度
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        /***收货外转列表***/
        shouHuoWaiZhuanAdapter = new ShouHuoWaiZhuanAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouHuoWaiZhuanAdapter);
        recl.getItemAnimator().setChangeDuration(0);//可以消除闪烁
        shouHuoWaiZhuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the row's waybill number to the clipboard. Type 2 opens
                // OrderDetailsActivity with it under the key "way_number". The "" + prefix turns a
                // null number into the text "null" rather than failing.
                if (type == 1) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(position).getWay_number());
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(ShouHuoWaiZhuanActivity.this, "复制成功");
                } else if (type == 2) {
                    Intent intent = new Intent(ShouHuoWaiZhuanActivity.this, OrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("way_number", "" + dataDT1List.get(position).getWay_number());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        /******起始机构和终点机构的列表接口*****/
        getJiGou();

        //首次获取数据
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 500 ms on a timer, independent of the request. The
                // loading dialog in getData covers the wait instead.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before the request matters because onSuccess skips ids already in the
                // list. Without the clear, the fresh page 1 would be dropped as duplicates and
                // stale rows would stay.
                dataDT1List.clear();
                shouHuoWaiZhuanAdapter.addData(dataDT1List);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page advances even if the previous request came back empty; a failed request
                // steps it back. Rows repeated across pages are still filtered out by id in onSuccess.
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });


    }
/******事件流分发*****/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Same reset as pull-to-refresh, run on the main thread because it touches the adapter.
        // Any FreshMsg posted elsewhere reloads from page 1 with the current filters.
        page = 1;
        dataDT1List.clear();
        shouHuoWaiZhuanAdapter.addData(dataDT1List);
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new filter dialog is built on every tap and kept in the field, so the pickers
                // opened from it write into the instance currently shown.
                daoHuoTongJiDialog = new DaoHuoTongJiDialog(this);
                daoHuoTongJiDialog.create().show();
                daoHuoTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Both the start and end fields open the same picker, which fills both
                        // ends of the range at once.
                        if (type == 1 || type == 2) {
                            TimePickerDialog();
                        } else if (type == 3) {
                            way_consignee_or_consignor = daoHuoTongJiDialog.getName();
                            way_consignee_or_consignor_tel = daoHuoTongJiDialog.getPhone();
                            way_number = daoHuoTongJiDialog.getDahao();
                            // An empty start-time field drops any earlier range by zeroing both
                            // bounds. Otherwise the bounds keep whatever the picker's OK button
                            // last stored.
                            if (TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian())) {
                                sTimes = 0;
                                eTimes = 0;
                            }
                            // Only the station name read back from the dialog is sent, as
                            // unload_name. Choosing a station in the grid has no effect on the
                            // list until this confirm runs.
                            unload_name = daoHuoTongJiDialog.getZhongdian();
                            page = 1;
                            dataDT1List.clear();
                            shouHuoWaiZhuanAdapter.addData(dataDT1List);
                            getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                        } else if (type == 6) {
                            zhongDianDialog();//终点搜索
                        }
                    }
                });
                break;
            case R.id.tv_queren:
               // Collects the rows marked with getB() == 1 in list order. With none marked, a
               // toast is shown and nothing is started.
               List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> b =  new ArrayList<>();
               for(int i=0;i<dataDT1List.size();i++) {
                   if (dataDT1List.get(i).getB() == 1) {
                       b.add(dataDT1List.get(i));
                   }
               }
               if(b.size()==0){
                   ToastUtils.showShortToast(this,"请选择运单");
               }else {
                   Intent intent = new Intent(this, ShouHuoWaiZhuan1Activity.class);
                   Bundle bundle = new Bundle();
                   // The cast holds because the list is an ArrayList, which is Serializable. Every
                   // element must also be serializable when the bundle is written into the Intent.
                   bundle.putSerializable("data", (Serializable) b);
                   intent.putExtras(bundle);
                   startActivity(intent);
               }

                break;
        }
    }

    /**
     * 收货外转列表接口
     **/
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // One loading dialog is reused for every request and dismissed in both onSuccess and
        // onError. It stays up only while a request is in flight.
        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // Parameters with no filter source on this screen are sent as empty strings. The name,
        // phone and number arguments come from the caller and the other filters from fields.
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("order", "", new boolean[0]);//:排序字段
        // With no range chosen, both bounds go out as "0".
        params.put("way_ordertime_start", "" + sTimes, new boolean[0]);//:开始时间,秒数
        params.put("way_ordertime_end", "" + eTimes, new boolean[0]);//:结束时间,秒数
        params.put("way_consignee_or_consignor", way_consignee_or_consignor, new boolean[0]);//:收货人名称
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel, new boolean[0]);//:收货人手机号
        params.put("way_number", way_number, new boolean[0]);//:打印编号或编号
        params.put("way_freight_type", "", new boolean[0]);//:运费支付方式
        params.put("way_delivery_type", "", new boolean[0]);//:配送方式
        params.put("receiving_name", receiving_name, new boolean[0]);//:接货机构
        params.put("unload_name", unload_name, new boolean[0]);//:卸货机构
        params.put("delivery_name", delivery_name, new boolean[0]);//: 送货机构
        params.put("way_state", "", new boolean[0]);//:状态
        params.put("way_transport_type", "", new boolean[0]);//: 运输方式
        OkGoUtils.normalRequest(MyUrl.shwz, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "收货外转列表成功" + response.body());
                ShouHuoWaiZhuanBean shouHuoWaiZhuanBean = new Gson().fromJson(response.body(), ShouHuoWaiZhuanBean.class);
                // Only code 1 changes the list. Other codes, and onError, leave the rows as they
                // were and just dismiss the dialog.
                if (shouHuoWaiZhuanBean.getCode() == 1) {
                    List<String> stringList = new ArrayList<>();
                    // Ids of the rows already shown are gathered so that only new ids are
                    // appended. For example, with shown ids a and b and a response of b and c,
                    // only c is added. Order is kept, and an id repeated inside one response is
                    // added each time.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < shouHuoWaiZhuanBean.getData().getData().size(); i++) {
                        if (stringList.contains(shouHuoWaiZhuanBean.getData().getData().get(i).getId())) {
                        } else {
                            dataDT1List.add(shouHuoWaiZhuanBean.getData().getData().get(i));
                        }
                    }
                    // The adapter receives the same list it already holds, now with the appended
                    // rows.
                    shouHuoWaiZhuanAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "收货外转列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取起始机构和终点机构的列表
     **/
    private void getJiGou() {
        HttpParams params = new HttpParams();
        // The current organisation id stored in shared preferences under "mec_id" is sent as the
        // "total" parameter.
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"), new boolean[0]);//: 当前运输机构ID
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // Appends rather than replaces. It is safe only because getJiGou runs once per
                    // onCreate; calling it again would list each station twice.
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    /****终点搜索/选择****/
    private void zhongDianDialog() {

        // A bottom sheet with a four-column grid of the stations from qiShiJiGouList.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View contentView = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = contentView.findViewById(R.id.recl_zhongdian);
        //设置内容
        bottomSheetDialog.setContentView(contentView);

        bottomSheetDialog.show();
        //设置适配器
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Writes the chosen station name into the open filter dialog and keeps its id in
                // way_unload_id. The list is not reloaded here; the filter applies when the dialog
                // is confirmed.
                daoHuoTongJiDialog.setZhongdian(qiShiJiGouList.get(position).getMec_name() + "");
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


    /**
     * 滚动选项卡片对话框
     */
    private PopupWindow popupWindow;
    /**
     * The picker views are reassigned every time TimePickerDialog runs. The scroll listeners and
     * day-adapter builders always act on the most recently opened picker.
     */
    private TextView tv_start_time, tv_end_time;
    private WheelView wl_start_year, wl_start_month, wl_start_day, wl_end_year, wl_end_month, wl_end_day;
    /**
     * One year/month pair shared by both the start and end wheels. Whichever wheel changed last
     * decides the month length used by the next initStartDayAdapter or initEndDayAdapter call.
     */
    private int curYear, curMonth;
    TextView tv_ok;

    private void TimePickerDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet cannot be swiped away, so the OK button is the normal way to close it and
        // store a range.
        bottomSheetDialog.getBehavior().setHideable(false);
        View contentView = this.getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_start_time = contentView.findViewById(R.id.tv_start_time);
        tv_end_time = contentView.findViewById(R.id.tv_end_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DATE, 0);
        // Both labels start at today's date in yyyy-MM-dd form, so pressing OK without scrolling
        // selects a single-day range.
        String time = sdf.format(c.getTime());
        tv_start_time.setText(time);
        tv_end_time.setText(time);
        //初始化选择时间控件
        initWheelView(contentView);
        //确认选择的时间
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the values UtilBox.getTime gives for both labels. Equal days pass, so a
                // one-day range is allowed; only a start later than the end is rejected.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(ShouHuoWaiZhuanActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                /******设置开始和结束时间*****/
                daoHuoTongJiDialog.setKaishi_shijian(start_time);
                daoHuoTongJiDialog.setJieshu_shijian(end_time);
                // The start of the chosen day is converted from milliseconds to whole seconds by
                // integer division.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                // Moves to the last second of the end day: 24 hours minus one second, 86,399,000
                // ms, is added before dividing. If getTime returned 0, eTimes would become 86399.
                // The int product 86,400,000 fits well within int range before being added to the
                // long.
                eTimes = UtilBox.getTime(end_time) + 1000 * 60 * 60 * 24 - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
    }

    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);

        //开始时间控件初始化
        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        NumericWheelAdapter startNumericWheelAdapter1 = new NumericWheelAdapter(this, 2000, 2100);
        startNumericWheelAdapter1.setLabel(" ");
        wl_start_year.setViewAdapter(startNumericWheelAdapter1);
        startNumericWheelAdapter1.setTextColor(R.color.black);
        startNumericWheelAdapter1.setTextSize(20);
        // Cyclic wheels wrap around, so scrolling past 2100 returns to 2000, and past month 12
        // returns to 1.
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        // A year change rebuilds the day wheel because February's length depends on the year.
        wl_start_year.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                curMonth = wl_start_month.getCurrentItem() + 1;
                initStartDayAdapter();
            }
        });

        NumericWheelAdapter startNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        startNumericWheelAdapter2.setLabel(" ");
        wl_start_month.setViewAdapter(startNumericWheelAdapter2);
        startNumericWheelAdapter2.setTextColor(R.color.black);
        startNumericWheelAdapter2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                curYear = wl_start_year.getCurrentItem() + 2000;
                initStartDayAdapter();
            }
        });

        // Builds the start-day wheel from today's year and month before any item is selected, so
        // today's day index fits in it.
        initStartDayAdapter();

        //结束时间控件初始化
        wl_end_year = view.findViewById(R.id.wl_end_year);
        wl_end_month = view.findViewById(R.id.wl_end_month);
        wl_end_day = view.findViewById(R.id.wl_end_day);

        NumericWheelAdapter endNumericWheelAdapter1 = new NumericWheelAdapter(this, 2000, 2100);
        endNumericWheelAdapter1.setLabel(" ");
        wl_end_year.setViewAdapter(endNumericWheelAdapter1);
        endNumericWheelAdapter1.setTextColor(R.color.black);
        endNumericWheelAdapter1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                curMonth = wl_end_month.getCurrentItem() + 1;
                initEndDayAdapter();
            }
        });

        NumericWheelAdapter endNumericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        endNumericWheelAdapter2.setLabel(" ");
        wl_end_month.setViewAdapter(endNumericWheelAdapter2);
        endNumericWheelAdapter2.setTextColor(R.color.black);
        endNumericWheelAdapter2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                curYear = wl_end_year.getCurrentItem() + 2000;
                initEndDayAdapter();
            }
        });

        initEndDayAdapter();

        // Both date sets start on today's date by converting each value to a zero-based index:
        // year minus 2000, month minus 1, day minus 1.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(c.get(Calendar.MONTH));

        wl_start_day.setCurrentItem(curDate - 1);

        Calendar c2 = Calendar.getInstance();

        wl_end_year.setCurrentItem(c2.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(c2.get(Calendar.MONTH));
        wl_end_day.setCurrentItem(curDate - 1);


    }

    /**
     * Installs a fresh adapter from 1 to the length of curMonth in curYear. The same start
     * listener is attached again on every rebuild, and it then updates the start label from all
     * three wheels.
     */
    private void initStartDayAdapter() {
        NumericWheelAdapter startNumericWheelAdapter3 = new NumericWheelAdapter(this, 1, getDay(curYear,
                curMonth), "%02d");
        startNumericWheelAdapter3.setLabel(" ");
        wl_start_day.setViewAdapter(startNumericWheelAdapter3);
        startNumericWheelAdapter3.setTextColor(R.color.black);
        startNumericWheelAdapter3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * The end-wheel counterpart of initStartDayAdapter, built from the same shared
     * curYear/curMonth pair.
     */
    private void initEndDayAdapter() {
        NumericWheelAdapter endNumericWheelAdapter3 = new NumericWheelAdapter(this, 1, getDay(curYear,
                curMonth), "%02d");
        endNumericWheelAdapter3.setLabel(" ");
        wl_end_day.setViewAdapter(endNumericWheelAdapter3);
        endNumericWheelAdapter3.setTextColor(R.color.black);
        endNumericWheelAdapter3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    //根据输入的年份和月份返回当月的天数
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
     * When scrolling stops on any start wheel, the label is rebuilt from all three start wheels.
     * Numbers are not zero-padded, so indices 5, 2 and 8 give "2005-3-9" instead of the yyyy-MM-dd
     * form used for the default text.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText("" + n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * The end-wheel counterpart of startScrollListener. The label it writes is what the OK button
     * parses into eTimes.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText("" + n_year + "-" + n_month + "-" + n_day);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so a destroyed activity no longer receives
        // FreshMsg events.
        EventBus.getDefault().unregister(this);
    }

}
