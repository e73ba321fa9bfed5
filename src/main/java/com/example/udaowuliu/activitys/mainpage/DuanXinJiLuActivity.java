/*
 * Shows a paged list of sent SMS records with a filter for phone number and date range, plus the
 * account's remaining SMS count. onCreate fetches page 1 and wires pull-to-refresh and load-more,
 * and onResume reloads the count through getUser_2. The filter dialog either opens a bottom-sheet
 * date picker or applies the filter, and every fetch goes through getJiLu using the shared fields
 * shouJi, page, sTimes and eTimes. The date picker writes the chosen range into sTimes and eTimes
 * as seconds, but the list is only reloaded when the filter dialog reports type 3.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.DuanXinJiLuAdapter;
import com.example.udaowuliu.bean.DuanXinJiLuBean;
import com.example.udaowuliu.bean.UserDataBean;
import com.example.udaowuliu.dialogs.DuanXinJiLuDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 短信记录的activity
 */
public class DuanXinJiLuActivity extends AppCompatActivity {

    /**
     * Filled by getUser_2 with the remaining SMS count from the user info response.
     */
    @BindView(R.id.tv_tiaoshu)
    TextView tvTiaoshu;
    /**
     * Spacer view that onCreate resizes to the status bar height so content starts below the bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    /**
     * Read once in onCreate; the spacer is only resized when this is above zero.
     */
    int statusBarHeight;
    /**
     * Phone filter sent as the phone parameter; it is null until the filter dialog applies a
     * value.
     */
    String shouJi;
    @BindView(R.id.tv_content)
    TextView tvContent;
    DuanXinJiLuDialog duanXinJiLuDialog;
    DuanXinJiLuAdapter duanXinJiLuAdapter;
    /**
     * 1-based page number sent to the server; refresh and filter reset it to 1, and load-more adds
     * 1.
     */
    int page = 1;
    /**
     * Shared backing list handed to the adapter; getJiLu appends to it and refresh or filter
     * clears it.
     */
    List<DuanXinJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_xin_ji_lu);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();

        // Runs before the adapter is created; sTimes and eTimes are still 0 here, so the first
        // request sends "0" for both start and end.
        getJiLu(shouJi, "" + sTimes, "" + eTimes);
        duanXinJiLuAdapter = new DuanXinJiLuAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(duanXinJiLuAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whatever happens to the request.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing the list and passing it to the adapter blanks the screen before page 1
                // arrives.
                dataDT1List.clear();
                duanXinJiLuAdapter.addData(dataDT1List);
                getJiLu(shouJi, "" + sTimes, "" + eTimes);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after 200 ms while page has already moved on, so the next
                // request asks for the following page.
                smartrefresh.finishLoadMore(200);
                page += 1;
                getJiLu(shouJi, "" + sTimes, "" + eTimes);

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                startActivity(new Intent(this, DuanXinChongZhiActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new filter dialog is built on each tap, and TimePickerDialog later writes the
                // chosen dates back into this instance.
                duanXinJiLuDialog = new DuanXinJiLuDialog(this);
                duanXinJiLuDialog.create().show();
                duanXinJiLuDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int duixiang_type) {
                        switch (duixiang_type) {
                            // Types 1 and 2 both open the same picker, which sets both start and
                            // end.
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            // Type 3 applies the filter: it reads the phone, resets to page 1,
                            // clears the list and refetches with the current sTimes and eTimes.
                            case 3:
                                shouJi = duanXinJiLuDialog.getShouJi();
                                page = 1;
                                dataDT1List.clear();
                                duanXinJiLuAdapter.addData(dataDT1List);
                                getJiLu(shouJi, "" + sTimes, "" + eTimes);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUser_2() {
        // Builds a request to MyUrl.userinfo whose success handler only updates tvTiaoshu.
        HttpParams params = new HttpParams();
        params.put("", "",
                new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.userinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "获取用户信息成功" + response.body());
                try {
                    Gson gson = new Gson();
                    UserDataBean userDataBean = gson.fromJson(response.body(), UserDataBean.class);
                    // A code of 1 means success; any other code leaves the count unchanged.
                    if (userDataBean.getCode() == 1) {
                        tvTiaoshu.setText(userDataBean.getData().getMec_info().getSms_num() + "");
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息失败" + response.body());
            }
        });
    }

    /**
     * 获取短信记录
     */

    private void getJiLu(String phone, String starttime, String endtime) {
        // Sends page, 20 records per page, phone, start and end to MyUrl.sms_log and merges the
        // result into dataDT1List.
        HttpParams params = new HttpParams();
        params.put("phone", phone,
                new boolean[0]);
        params.put("page", "" + page,
                new boolean[0]);
        params.put("num", "20",
                new boolean[0]);
        params.put("start", starttime,
                new boolean[0]);
        params.put("end", endtime,
                new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.sms_log, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "短信记录成功" + response.body());
                try {
                    Gson gson = new Gson();
                    DuanXinJiLuBean duanXinJiLuBean = gson.fromJson(response.body(), DuanXinJiLuBean.class);
                    if (duanXinJiLuBean.getCode() == 1) {
                        // Collects the ids already shown so that records returned twice, for
                        // example after load-more on a shifted page, are not appended again.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < duanXinJiLuBean.getData().getData().size(); i++) {
                            if (!stringList.contains(duanXinJiLuBean.getData().getData().get(i).getId())) {
                                // Only records whose id is new are appended, keeping the server
                                // order within each page.
                                dataDT1List.add(duanXinJiLuBean.getData().getData().get(i));
                            }
                        }
                        // The whole accumulated list is passed to the adapter, not just the new
                        // records.
                        duanXinJiLuAdapter.addData(dataDT1List);
                    } else if (page > 1) {
                        page -= 1;
                    }
                } catch (Exception e) {
                    LogUtils.d("ssssss", "短信记录解析失败" + e.getMessage());
                    Toast.makeText(DuanXinJiLuActivity.this, "获取短信记录失败", Toast.LENGTH_SHORT).show();
                    if (page > 1) {
                        page -= 1;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "短信记录失败" + response.body());
                if (page > 1) {
                    page -= 1;
                }
            }
        });
    }


    /**
     * The fields from here down hold the state of the date-picker sheet, which is rebuilt each
     * time TimePickerDialog runs.
     */
    private PopupWindow popupWindow;
    String start_time;
    String end_time;
    /**
     * Today's year and month, used to position the wheels; the start and end wheels both write
     * to these, while each day wheel is sized from its own side's year and month wheels.
     */
    private int curYear, curMonth;
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    private TextView tv_start_time;
    private TextView tv_end_time;
    TextView tv_ok;

    /**
     * 选择时间的
     *
     */
    private void TimePickerDialog() {
        // Made non-hideable so the sheet can only be closed by a valid OK tap or the dialog's own
        // cancel path.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        mBottomSheetDialog.getBehavior().setHideable(false);
        View contentView = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_start_time = contentView.findViewById(R.id.tv_start_time);
        tv_end_time = contentView.findViewById(R.id.tv_end_time);

        //初始化时都是当天
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Adding zero years and zero days leaves the calendar at the current moment, so both
        // labels start as today in yyyy-MM-dd.
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, -0);
        String start = format.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);
        // Must run after the labels exist, because the scroll listeners it attaches write into
        // tv_start_time and tv_end_time.
        initWheelView(contentView);
        //获取时间日期选择的开始时间戳
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long start_time_long = UtilBox.getTime(tv_start_time.getText().toString());
                long end_time_long = UtilBox.getTime(tv_end_time.getText().toString());
                // Equal values are accepted, so a single-day range is allowed; only a start after
                // the end is refused with a toast.
                if (start_time_long > end_time_long) {
                    Toast.makeText(DuanXinJiLuActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    // Assumes duanXinJiLuDialog is set, which holds because this picker is only
                    // opened from that dialog's item callback.
                    duanXinJiLuDialog.setKaishi_shijian(start_time);
                    duanXinJiLuDialog.setJieshu_shijian(end_time);
                    // The start becomes whatever UtilBox.getTime returns for the start label,
                    // divided by 1000 to get seconds.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes = sTimes / 1000;
                    // Adds 86,400,000 ms minus 1000 ms to the end date, so after dividing by 1000
                    // the end is 86,399 seconds later, the last second of that day.
                    eTimes = UtilBox.getTime(end_time) + 1000 * 60 * 60 * 24 - 1000;
                    eTimes = eTimes / 1000;
                    mBottomSheetDialog.dismiss();
                }

            }
        });
        mBottomSheetDialog.setContentView(contentView);
        mBottomSheetDialog.show();
    }


    /**
     * Sets up six wheels in which year index i shows 2000 + i, month index i shows i + 1 and day
     * index i shows i + 1, then moves them all to today.
     */
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to get 1 to 12 for getDay.
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Turns the wheel index back into a year, for example index 5 into 2005, and then
                // resizes the start day wheel.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(this, 1, 12, "%02d");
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
                initStartDayAdapter();
            }
        });
        // The start day wheel is given an adapter for the current month before it is positioned
        // further down.
        initStartDayAdapter();
        wl_end_year = view.findViewById(R.id.wl_end_year);
        wl_end_month = view.findViewById(R.id.wl_end_month);
        wl_end_day = view.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(this, 2000, 2100);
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
                initEndDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(this, 1, 12, "%02d");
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
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();
        // Positions are set only after every adapter exists; the day index is curDate - 1 because
        // day 1 is item 0.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        Calendar ca = Calendar.getInstance();
        int nowYear_s = ca.get(Calendar.YEAR);
        // The end year is read from a fresh Calendar instead of curYear, which the wheel listeners
        // may have changed while positions were being set.
        wl_end_year.setCurrentItem(nowYear_s - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * init开始
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Rebuilds the start label from the three wheel indices once scrolling stops; month
            // and day are not zero-padded here, unlike the yyyy-MM-dd text set at opening.
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The same rule as the start listener, applied to the end wheels and tv_end_time.
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    private void initStartDayAdapter() {
        // Replaces the day adapter with one running from 1 to the month length of the start year
        // and month wheels, so for month 4 it holds 30 days.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        // Adds the start listener again so that scrolling the rebuilt day wheel also updates the
        // start label.
        wl_start_day.addScrollingListener(startScrollListener);
    }


    private void initEndDayAdapter() {
        // The end-side copy of initStartDayAdapter, reading the year and month from the end wheels.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * Returns 31 or 30 by month, and for month 2 returns 29 in a leap year (divisible by 4, and by
     * 400 for a century such as 2100) and 28 otherwise; a month outside 1 to 12 falls to 30.
     */
    public int getDay(int year, int month) {
        boolean flag = false;
        flag = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return flag ? 29 : 28;
            default:
                return 30;
        }
    }

    long st;
    long et;
    /**
     * Start and end of the filter in seconds; both stay 0 until the date picker is confirmed, and
     * getJiLu then sends them as text.
     */
    long sTimes = 0;
    long eTimes = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after DuanXinChongZhiActivity closes, so
        // the SMS count is fetched again.
        getUser_2();

    }
}
