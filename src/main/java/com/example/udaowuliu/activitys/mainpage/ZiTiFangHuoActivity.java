/*
 * Shows a paged list of self-pickup waybills fetched from MyUrl.jsgzjl, lets the user filter it,
 * and sends the checked waybills to QianShouActivity. Filter values live in fields, and getData
 * reads them on every request. Pull-to-refresh, confirming the filter, and a 1001 result from the
 * signing screen all reset page to 1 and clear both lists before reloading. Load-more only
 * increments page, so new rows are appended. The filter dialog opens two bottom sheets, one for
 * the freight type and one for a date range built from six wheels, and they write their picks back
 * into the dialog and into fields.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShippingMethodAdapter;
import com.example.udaowuliu.adapter.ZiTiFangHuoAdapter;
import com.example.udaowuliu.bean.ZiTiFangHuoBean;
import com.example.udaowuliu.dialogs.ZiTiFangHuoDialog;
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

/**
 * Holds its list and filter state in fields shared by the listeners, so every callback runs on the
 * UI thread and reads the latest filter values.
 */
public class ZiTiFangHuoActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Recreated each time the filter row is tapped; the freight-type and date sheets write into
     * whichever instance is current.
     */
    ZiTiFangHuoDialog ziTiFangHuoDialog;
    ZLoadingDialog dialog;
    TextView tv_ok;
    /**
     * Start and end date wheels for the time picker sheet; they are rebound every time the sheet
     * opens, because each opening inflates a new view.
     */
    private WheelView wl_start_year, wl_start_month, wl_start_day;
    private WheelView wl_end_year, wl_end_month, wl_end_day;
    private TextView tv_start_time, tv_end_time;
    long st;
    long et;
    String start_time;
    String end_time;
    /**
     * Today's month and year, with the month counted from 1, which the wheels open on; both wheel
     * pairs write these same two fields, but each day wheel is sized from its own year and month
     * wheels.
     */
    private int curMonth;
    private int curYear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.views)
    View views;

    ZiTiFangHuoAdapter ziTiFangHuoAdapter;
    ZiTiFangHuoBean ziTiFangHuoBean;

    /**
     * Date text taken from the filter dialog on confirm; when it is empty, getData sends empty
     * start and end times and the seconds values below are ignored.
     */
    String stimess;
    String etimess;
    /**
     * Range bounds in seconds, set by the time picker's OK button.
     */
    long sTimes = 0;
    long eTimes = 0;

    /**
     * One-based page sent to the server, with 10 rows per page.
     */
    int page = 1;

    String xingMing = "";

    String dianHua = "";

    String ydh = "";

    /**
     * way_freight_type is what getData sends; way_freight_type1 holds the pick from the freight
     * sheet and is copied over only when the filter is confirmed, so closing the dialog without
     * confirming leaves the active filter unchanged.
     */
    String way_freight_type = "";
    String way_freight_type1 = "";

    /**
     * dataDT1List backs the adapter; dataDT1List1 runs parallel to it, index for index, holding
     * only each row's footing, and must always be cleared and filled together with it.
     */
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();

    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_ti_fang_huo);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        dialog = new ZLoadingDialog(this);

        //状态栏占位高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        // 状态条字白色
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();

        ziTiFangHuoAdapter = new ZiTiFangHuoAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(ziTiFangHuoAdapter);

        ziTiFangHuoAdapter.setOnItem(new OnItem() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 comes from the copy button and type 2 from tapping the row; both use the
                // row's waybill number.
                switch (type) {
                    case 1:// 复制
                        //复制的文本
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        //第一个参数只是一个标记，随便传入。
                        //第二个参数是要复制到剪贴板的文本。
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ZiTiFangHuoActivity.this, "复制成功");
                        break;
                    case 2:// item
                        Intent intent = new Intent(ZiTiFangHuoActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        //设置下拉刷新和上拉加载的监听
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner is closed on a fixed delay rather than when the request
                // returns.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                dataDT1List1.clear();
                // Passes the now-empty list to the adapter, so old rows disappear before the first
                // page arrives.
                ziTiFangHuoAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request and is rolled back if the request fails, but
                // not if it returns no rows.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });

        getData();
    }

    @OnClick({R.id.iv_back, R.id.rl_1, R.id.tv_queren})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_1://筛选条件
                // Clears any staged freight type at each opening, so a pick from an earlier
                // unconfirmed dialog is not applied.
                way_freight_type1 = "";

                ziTiFangHuoDialog = new ZiTiFangHuoDialog(this);
                ziTiFangHuoDialog.create().show();

                ziTiFangHuoDialog.setOnItem(new OnItem() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 2:// 确认筛选
                                // Copies every filter field from the dialog at once, then reloads
                                // from page 1, so a new filter never mixes with rows loaded under
                                // the old one.
                                xingMing = ziTiFangHuoDialog.getName();
                                dianHua = ziTiFangHuoDialog.getPhone();
                                ydh = ziTiFangHuoDialog.getDanhao();
                                stimess = ziTiFangHuoDialog.getKaishi_shijian();
                                etimess = ziTiFangHuoDialog.getJieshu_shijian();
                                way_freight_type = way_freight_type1;

                                page = 1;
                                dataDT1List.clear();
                                dataDT1List1.clear();
                                ziTiFangHuoAdapter.addData(dataDT1List);
                                getData();
                                break;
                            case 3://运费方式
                                ShippingMethodDialog();
                                break;
                            case 4:// 开始时间
                            // Start and end share one picker, because the sheet sets both dates
                            // together.
                            case 5:// 结束时间
                                TimePickerDialog();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_queren:
                // Collects rows whose b flag is 1 and totals two amounts over those whose freight
                // type is "1": jine from footing1 and shi from footing, where empty values are
                // skipped. For example, two checked rows of type "1" with footing1 of 5 and 7
                // give a jine of 12.0.
                List<ZiTiFangHuoBean.DataDTO.DataDT1> ziTiList = new ArrayList<>();
                double jine = 0;
                double shi = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        ziTiList.add(dataDT1List.get(i));
                        if (dataDT1List.get(i).getWay_freight_type().equals("1")){
                            if (!TextUtils.isEmpty(dataDT1List.get(i).getFooting1())){
                                jine += Double.parseDouble(dataDT1List.get(i).getFooting1());
                            }
                            if (!TextUtils.isEmpty(dataDT1List.get(i).getFooting())){
                                shi += Double.parseDouble(dataDT1List.get(i).getFooting());
                            }
                        }
                    }
                }
                // At least one checked row is needed before leaving the screen.
                if (ziTiList.size()==0){
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                Intent intent = new Intent(ZiTiFangHuoActivity.this, QianShouActivity.class);
                Bundle bundle = new Bundle();
                // Name and phone come from the first checked row only.
                bundle.putString("name", ziTiList.get(0).getWay_shr() + "");
                bundle.putString("phone", ziTiList.get(0).getWay_consignee_tel() + "");
                bundle.putString("jine", jine + "");
                bundle.putString("shi", shi + "");
                // The list is passed as a Serializable extra; the cast relies on it being an
                // ArrayList.
                bundle.putSerializable("data", (Serializable) ziTiList);
                intent.putExtras(bundle);
                // Request code 1000 is matched in onActivityResult, where result 1001 reloads the
                // list.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    // 签收页返回后刷新列表
                    case 1001:
                        // Same reset as a refresh, so signed waybills drop out of the reloaded
                        // list.
                        page = 1;
                        dataDT1List.clear();
                        dataDT1List1.clear();
                        ziTiFangHuoAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
                break;
        }
    }

    private void getData() {
        // Shows the loading dialog before every request; both onSuccess and onError dismiss it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", 10 + "");
        params.put("way_unload_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("sfhrxm", xingMing);
        params.put("sfhrdh", dianHua);
        params.put("way_number", ydh);
        params.put("way_freight_type", way_freight_type);
        // The time range is sent only when the dialog returned a date text; otherwise both bounds
        // go out as empty strings.
        if (TextUtils.isEmpty(stimess)) {
            params.put("starttime", "");
            params.put("endtime", "");
        } else {
            params.put("starttime", sTimes + "");
            params.put("endtime", eTimes + "");
        }
        OkGoUtils.normalRequest(MyUrl.jsgzjl, this, params, new onNormalRequestListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "自提列表成功" + response.body());
                // Rows are appended only when code is 1; any other code leaves the list as it was
                // and just closes the dialog.
                ZiTiFangHuoBean ziTiFangHuoBean = new Gson().fromJson(response.body(), ZiTiFangHuoBean.class);
                if (ziTiFangHuoBean.getCode() == 1) {
                    dataDT1List.addAll(ziTiFangHuoBean.getData().getData());
                    // Adds one footing-only entry to the parallel list for each new row, keeping
                    // the two lists the same length.
                    for (int i = 0; i < ziTiFangHuoBean.getData().getData().size(); i++) {
                        ZiTiFangHuoBean.DataDTO.DataDT1 dataDT1 = new ZiTiFangHuoBean.DataDTO.DataDT1();
                        dataDT1.setFooting(ziTiFangHuoBean.getData().getData().get(i).getFooting());
                        dataDT1List1.add(dataDT1);
                    }
                    // Walks the whole list, not just the new page, and copies each row's footing
                    // into footing1 from the parallel entry at the same index.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setFooting1(dataDT1List1.get(i).getFooting());
                    }
                    ziTiFangHuoAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "自提列表失败" + response.body());
                dialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 运费方式
     */
    private void ShippingMethodDialog() {

        // strings and ids are parallel lists, so the label at a position and the id sent to the
        // server share that index; for example, position 1 shows the second label and stages id
        // "2".
        List<String> strings = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        strings.add("到付");
        ids.add("1");
        strings.add("现付");
        ids.add("2");
        strings.add("月结");
        ids.add("3");
        strings.add("回单付");
        ids.add("4");
        strings.add("款扣");
        ids.add("5");
        strings.add("提货现付");
        ids.add("6");

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view.findViewById(R.id.recl_yunfei_fangshi);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));//竖向3列
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Shows the label in the filter dialog and only stages the id; it takes effect
                // when the filter is confirmed.
                ziTiFangHuoDialog.setYuFeiType(strings.get(position));
                way_freight_type1 = ids.get(position);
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
     * 时间选择
     */
    @SuppressLint("MissingInflatedId")
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet cannot be swiped away, so it closes only through the OK button.
        bottomSheetDialog.getBehavior().setHideable(false);
        @SuppressLint("InflateParams")
        View view = this.getLayoutInflater().inflate(R.layout.pop_term_select, null);

        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);

        // Both labels start at today's date in yyyy-MM-dd format; after a wheel scroll they are
        // rebuilt without zero padding, and UtilBox.getTime parses both forms.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String start = simpleDateFormat.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);

        initWheelView(view);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a start date after the end date and keeps the sheet open.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(ZiTiFangHuoActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();

                ziTiFangHuoDialog.setKaishi_shijian(start_time);
                ziTiFangHuoDialog.setJieshu_shijian(end_time);

                // Turns both dates into seconds. The end adds 86400000 - 1000, which is one day
                // minus one second in milliseconds, so the range covers the whole end day up to
                // its last second.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time) + 86400000 - 1000;
                eTimes = eTimes / 1000;

                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        // The wheels use indexes: for year, index = year - 2000, so index 0 is 2000 and index 100
        // is 2100; for month, index = month - 1.
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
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
                // Converts the wheel index back to a year, then resizes the start day wheel for
                // the new month length.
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
                curMonth = newValue + 1;//滚轮下标从0开始
                initStartDayAdapter();
            }
        });
        // The day adapters are built before setCurrentItem below, so the day wheel already has
        // enough entries to select today's day.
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
                curMonth = newValue + 1;//滚轮下标从0开始
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();

        // Both date ranges open on today's date, matching the labels set in TimePickerDialog.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        wl_end_year.setCurrentItem(year - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    /**
     * Rebuilds the start label from all three start wheels once scrolling stops, so a change on
     * any one of them refreshes the full date.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Turns indexes back into values: year is offset by 2000, and month and day are offset
            // by 1.
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日
            tv_start_time.setText(new StringBuffer()
                    .append(n_year).append("-").append(n_month).append("-")
                    .append(n_day));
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
            tv_end_time.setText(new StringBuffer()
                    .append(n_year).append("-").append(n_month).append("-")
                    .append(n_day));
        }
    };

    /**
     * Rebuilds the start day wheel with 1 to getDay(start year, start month) entries, so the day
     * range follows the chosen month; for example, month 4 gives 30 entries.
     */
    private void initStartDayAdapter() {
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * Same as initStartDayAdapter, but for the end day wheel, sized from the end year and month
     * wheels, and its scroll listener.
     */
    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public int getDay(int year, int month) {
        // Marks February as 29 days in a leap year: divisible by 4, and by 400 for a century such
        // as 2100.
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
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (flag) {
                    return 29;
                } else {
                    return 28;
                }
        }
        // Reached only for a month outside 1 to 12.
        return 30;
    }
}
