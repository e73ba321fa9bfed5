/*
 * Drives a screen where waybills are filtered, listed page by page, picked and then submitted
 * together with tra_number to the trainsLoading endpoint. On start, a chain of requests loads the
 * jiGouListBean list, then the zhongDaoListBean list, then the outlet list (dataDTOList), and only
 * then the first waybill queries. Three bottom-sheet pickers, the etCheci text box and a
 * date-range picker each change the shared filter fields, clear the shown list, reset page to 1
 * and call getYunDan and getAll again. getYunDan appends pages to shouDongList for display, while
 * getAll replaces shouDongList1 with the full result used for the counter and the load-all button.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.JiGouAdapter;
import com.example.udaowuliu.adapter.JiGouAdapter1;
import com.example.udaowuliu.adapter.JiGouYiXuanAdapter;
import com.example.udaowuliu.adapter.JiGouYiXuanAdapter1;
import com.example.udaowuliu.adapter.ShouDongZhuangCheAdapter;
import com.example.udaowuliu.adapter.WangDianAdapter;
import com.example.udaowuliu.adapter.WangDianYiXuanAdapter;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.ShiFaJiGouBean;
import com.example.udaowuliu.bean.ShuoDongZhuangCheListBean;
import com.example.udaowuliu.bean.XiaShuBean;
import com.example.udaowuliu.bean.XiaShuJiGouBean;
import com.example.udaowuliu.bean.ZhuangCheBean;
import com.example.udaowuliu.busmsg.FreshMsg;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 手动装车
 */
public class ShouDongZhuangCheActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_xuanze_wangdian)
    TextView tvXuanzeWangdian;
    @BindView(R.id.iv_wangdian)
    ImageView ivWangdian;
    @BindView(R.id.rl_wangdian)
    RelativeLayout rlWangdian;
    @BindView(R.id.tv_xuanze_jigou)
    TextView tvXuanzeJigou;
    @BindView(R.id.iv_jigou)
    ImageView ivJigou;
    @BindView(R.id.rl_jigou)
    RelativeLayout rlJigou;
    @BindView(R.id.tv_zhongdao_jigou)
    TextView tvZhongdaoJigou;
    @BindView(R.id.iv_zhongdao_jigou)
    ImageView ivZhongdaoJigou;
    @BindView(R.id.rl_zhongdao_jigou)
    RelativeLayout rlZhongdaoJigou;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_quanbu_zhuangche)
    TextView tvQuanbuZhuangche;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Both values come from the launching intent's extras; tra_number is sent with every zhuangChe
     * request and stays null when the intent carries no extras.
     */
    String tra_route_id;
    String tra_number;
    /**
     * dataDTOList holds every outlet returned by wangDianNew, and dataDTOList1 holds the ones
     * picked in wangDianDialog; getYunDan and getAll join the ids of dataDTOList1 into the
     * network_id parameter.
     */
    List<NetWorkBean.DataDTO.DataDT1> dataDTOList = new ArrayList<>();
    List<NetWorkBean.DataDTO.DataDT1> dataDTOList1 = new ArrayList<>();
    /**
     * The adapter is built over shouDongList, and every change below is followed by addData or
     * notifyDataSetChanged on that same list so the rows stay in step with it.
     */
    ShouDongZhuangCheAdapter shouDongZhuangCheAdapter;
    /**
     * shouDongList grows page by page and feeds the visible rows and the confirm button, while
     * shouDongList1 is replaced whole by getAll and feeds the total in xuanZe and the load-all
     * button.
     */
    List<ShuoDongZhuangCheListBean.DataDTO.DataDT1> shouDongList = new ArrayList<>();
    List<ShuoDongZhuangCheListBean.DataDTO.DataDT1> shouDongList1 = new ArrayList<>();
    /**
     * jiGouListBean is filled once by getJiGou1; jiGouListBean1 holds the entries picked in
     * jiGouDialog, and their ids become the mec_id parameter.
     */
    List<ShiFaJiGouBean.DataDTO.DataDT1> jiGouListBean = new ArrayList<>();
    List<ShiFaJiGouBean.DataDTO.DataDT1> jiGouListBean1 = new ArrayList<>();
    /**
     * zhongDaoListBean is filled once by getJiGou; zhongDaoListBean1 holds the picked entries,
     * whose ids become way_unload_id and also select which outlets wangDianNew loads.
     */
    List<QiShiJiGouBean.DataDTO> zhongDaoListBean = new ArrayList<>();
    List<QiShiJiGouBean.DataDTO> zhongDaoListBean1 = new ArrayList<>();
    /**
     * Only getYunDan sends page; every filter change and pull-to-refresh set it back to 1, and
     * load-more increments it.
     */
    int page = 1;
    /**
     * Raised each time getYunDan asks for page 1, so replies to requests made under an earlier
     * filter can be told apart and ignored.
     */
    int yunDanGen = 0;
    /**
     * Stores the value returned by UtilBox.getStatusBarHeight so the spacer view can be sized to
     * it in onCreate.
     */
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    ZLoadingDialog dialog;
    @BindView(R.id.et_checi)
    EditText etCheci;
    @BindView(R.id.tv_kaishi_shijian)
    TextView tvKaishiShijian;
    @BindView(R.id.tv_jieshu_shijian)
    TextView tvJieshuShijian;
    /**
     * These wheel and text references are replaced each time TimePickerDialog inflates a new
     * sheet, and the scroll listeners below always read the latest ones.
     */
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private TextView tv_start_time;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    private TextView tv_end_time;
    /**
     * Both the start wheels and the end wheels write these same two fields in their change
     * listeners; initStartDayAdapter and initEndDayAdapter read their own year and month wheels
     * instead, so each day count follows its own wheels.
     */
    private int curYear;
    private int curMonth;
    TextView tv_ok;
    /**
     * Shared by all three start wheels, so scrolling any one of them rewrites tv_start_time from
     * the current positions of all three.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Indexes map back to values because the year adapter starts at 2000 and the month and
            // day adapters start at 1; for example year index 0, month index 2 and day index 4
            // give 2000, 3 and 5. The numbers are joined without zero padding, so month 3 is
            // written as 3, not 03.
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Same mapping as the start listener, applied to the three end wheels and written to
     * tv_end_time.
     */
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
     * sTimes and eTimes are in seconds and are set only when the picker's OK button accepts a
     * range; stimess stays null until then, which is what getYunDan and getAll test before sending
     * any time filter.
     */
    long sTimes = 0;
    long eTimes = 0;
    long st;
    long et;
    String stimess;
    String etimess;
    /**
     * Holds the count of rows in shouDongList whose B value is 1, as last computed by xuanZe.
     */
    int num;
    String start_time;
    String end_time;
    /**
     * Each entry pairs a zhongDao id with the data returned for it by getXiaShuJiGou; every
     * entry's data is appended to way_unload_id, and entries are removed by id when that zhongDao
     * entry is deselected.
     */
    List<XiaShuBean> xiaShuBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_dong_zhuang_che);
        ButterKnife.bind(this);
        // One loading dialog instance is shared by zhuangChe and getXiaShuJiGou; each call
        // reconfigures and shows it, and each reply path dismisses it.
        dialog = new ZLoadingDialog(this);
        // The assignment inside the test stores the height for later; when it is zero or less the
        // spacer view keeps the height from its layout file.
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            //获取view对象的属性(注：主要是获取其属性下的LayoutParams对象)
            LinearLayout.LayoutParams Params_dialog = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Params_dialog.height = statusBarHeight;
            views.setLayoutParams(Params_dialog);
        }

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();
        // getExtras can return null when the activity is started without extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tra_route_id = bundle.getString("tra_route_id");
            tra_number = bundle.getString("tra_number");
        }

        // Item clicks report a type: 1 flips the row's B value, 2 copies its way_number to the
        // clipboard, 3 opens OrderDetailsActivity for it.
        shouDongZhuangCheAdapter = new ShouDongZhuangCheAdapter(this, shouDongList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouDongZhuangCheAdapter);
        shouDongZhuangCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // Flips B between 0 and 1; any value other than 0 is treated as set and
                        // becomes 0.
                        if (shouDongList.get(position).getB() == 0) {
                            shouDongList.get(position).setB(1);
                        } else {
                            shouDongList.get(position).setB(0);
                        }
                        // xuanZe runs after the flip so the counter and the all-selected icon
                        // follow the new count.
                        shouDongZhuangCheAdapter.notifyDataSetChanged();
                        xuanZe();
                        break;

                    case 2:
                        ClipboardManager clipboardManager = (ClipboardManager) ShouDongZhuangCheActivity.this.getSystemService(ShouDongZhuangCheActivity.this.CLIPBOARD_SERVICE);
                        // The empty-string concatenation turns way_number into text; a null
                        // way_number becomes the text null.
                        ClipData mClipData = ClipData.newPlainText("Name", shouDongList.get(position).getWay_number() + "");
                        //  把它设置到剪贴板中
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShouDongZhuangCheActivity.this, "复制成功");
                        break;

                    case 3:
                        // Passes only way_number under the key way_number; OrderDetailsActivity
                        // reads the rest itself.
                        Intent intent = new Intent(ShouDongZhuangCheActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", shouDongList.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Every edit of etCheci, including each single keystroke, triggers a full reload with two
        // requests, because ccxx is read from this field at request time.
        etCheci.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list must be cleared before getYunDan because getYunDan only appends rows
                // whose id is not already present; without the clear, rows from the previous
                // filter would remain on screen.
                shouDongList.clear();
                shouDongZhuangCheAdapter.addData(shouDongList);
                page = 1;
                getYunDan();
                getAll();
            }
        });

        // finishRefresh(500) ends the refresh animation after a fixed delay, independent of when
        // the two requests answer.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(500);
                page = 1;
                shouDongList.clear();
                shouDongZhuangCheAdapter.addData(shouDongList);
                getYunDan();
                getAll();
            }
        });
        // Only the next page is requested here; getAll is not repeated because it always asks for
        // page 1 and its total does not depend on paging.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                page++;
                getYunDan();
            }
        });

        // Starts the load chain: getJiGou1 succeeds, then getJiGou, whose success calls
        // wangDianNew, getYunDan and getAll. If either of the first two requests fails, no
        // waybills are loaded until the user changes a filter or refreshes.
        getJiGou1();

    }


    /**
     * One handler serves all bound clickable views, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_wangdian, R.id.rl_jigou, R.id.rl_zhongdao_jigou, R.id.ll_xuanze, R.id.tv_quanbu_zhuangche,
            R.id.tv_queren, R.id.tv_kaishi_shijian, R.id.tv_jieshu_shijian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_wangdian://起始网点
                wangDianDialog();
                break;

            case R.id.rl_jigou://入职机构
                jiGouDialog();
                break;

            case R.id.rl_zhongdao_jigou://中到机构
                zhongDaoJiGouDialog();

                break;

            case R.id.ll_xuanze://选择
                // With no rows there is nothing to toggle, and xuanZe is not run.
                if (shouDongList.size() == 0) {
                    return;
                }
                // Counts rows whose B is 1; if any row is unset, all rows are set to 1, otherwise
                // all are cleared. For example 3 of 5 set gives 5 of 5 set, and 5 of 5 set gives 0
                // of 5.
                int t = 0;
                for (int i = 0; i < shouDongList.size(); i++) {
                    if (shouDongList.get(i).getB() == 1) {
                        t++;
                    }
                }
                if (t < shouDongList.size()) {
                    for (int i = 0; i < shouDongList.size(); i++) {
                        shouDongList.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < shouDongList.size(); i++) {
                        shouDongList.get(i).setB(0);
                    }
                }
                shouDongZhuangCheAdapter.addData(shouDongList);
                xuanZe();
                break;

            case R.id.tv_quanbu_zhuangche://全部装车
                // Uses shouDongList1 from getAll rather than the shown list, so rows not yet paged
                // into view are included as well.
                StringBuilder id1 = new StringBuilder();
                List<String> stringList1 = new ArrayList<>();
                if (shouDongList1.size() == 0) {
                    ToastUtils.showShortToast(this, "没有运单");
                    return;
                }
                // Ids are joined with commas; the first element replaces the builder and later
                // ones are appended, so ids a, b and c give a,b,c with no trailing comma.
                for (int i = 0; i < shouDongList1.size(); i++) {
                    stringList1.add(shouDongList1.get(i).getId());
                }
                for (int i = 0; i < stringList1.size(); i++) {
                    if (i == 0) {
                        id1 = new StringBuilder(stringList1.get(i));
                    } else {
                        id1.append(",").append(stringList1.get(i));
                    }
                }
                // The request is skipped when UtilBox.isFastClick returns true.
                if (!UtilBox.isFastClick()) {
                    zhuangChe(id1.toString());
                }

                break;
            case R.id.tv_queren://确认装车
                // Only rows in the visible shouDongList whose B is 1 are collected, and the same
                // comma join as above builds the waybill parameter.
                StringBuilder id = new StringBuilder();
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < shouDongList.size(); i++) {
                    if (shouDongList.get(i).getB() == 1) {
                        stringList.add(shouDongList.get(i).getId());
                    }
                }
                // Warns and stops when nothing is picked, so zhuangChe never receives an empty id
                // string from this button.
                if (stringList.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        id = new StringBuilder(stringList.get(i));
                    } else {
                        id.append(",").append(stringList.get(i));
                    }
                }

                if (!UtilBox.isFastClick()) {
                    zhuangChe(id.toString());
                }

                break;

            // Both date fields open the same picker, which sets the start and the end together.
            case R.id.tv_kaishi_shijian:
            case R.id.tv_jieshu_shijian:
                TimePickerDialog();
                break;
        }
    }

    /**
     * 目的网点
     */
    private void wangDianDialog() {
        // A working list holding the same element objects as dataDTOList; the search box rebuilds
        // only this list, so dataDTOList keeps the full set and a change of B on an element is
        // seen through both lists.
        List<NetWorkBean.DataDTO.DataDT1> netWorkBeanList = new ArrayList<>();
        netWorkBeanList.addAll(dataDTOList);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.sdzc_bottom_dialog, null);

        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_wangdian = view1.findViewById(R.id.recl_wangdian);
        RecyclerView recl_yixuan_wangdian = view1.findViewById(R.id.recl_yixuan_wangdian);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        EditText et_search = view1.findViewById(R.id.et_search);

        // The upper four-column grid shows the filtered outlets; the lower grid shows
        // dataDTOList1, the outlets picked so far, which persists between openings because it is a
        // field.
        WangDianAdapter wangDianAdapter = new WangDianAdapter(this, netWorkBeanList);
        recl_wangdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_wangdian.setAdapter(wangDianAdapter);

        WangDianYiXuanAdapter wangDianYiXuanAdapter = new WangDianYiXuanAdapter(this, dataDTOList1);
        recl_yixuan_wangdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_yixuan_wangdian.setAdapter(wangDianYiXuanAdapter);

        wangDianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Picking sets B on the matching dataDTOList entries and on the tapped item, then
                // appends it to dataDTOList1; unpicking clears B and removes every dataDTOList1
                // entry with the same id.
                if (netWorkBeanList.get(position).getB() == 0) {
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        if (dataDTOList.get(i).getId().equals(netWorkBeanList.get(position).getId())) {
                            dataDTOList.get(i).setB(1);
                        }
                    }
                    netWorkBeanList.get(position).setB(1);
                    dataDTOList1.add(netWorkBeanList.get(position));
                    wangDianAdapter.addData(netWorkBeanList);
                    wangDianYiXuanAdapter.addData(dataDTOList1);
                } else {
                    netWorkBeanList.get(position).setB(0);
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        if (dataDTOList.get(i).getId().equals(netWorkBeanList.get(position).getId())) {
                            dataDTOList.get(i).setB(0);
                        }
                    }
                    for (int i = 0; i < dataDTOList1.size(); i++) {
                        if (dataDTOList1.get(i).getId().equals(netWorkBeanList.get(position).getId())) {
                            dataDTOList1.remove(i);
                            // Stepping i back after remove keeps the loop on the element that
                            // shifted into the freed index; for example with matches at indexes 2
                            // and 3, the second match moves to 2 and is still checked.
                            i--;
                        }
                    }
                    wangDianAdapter.addData(netWorkBeanList);
                    wangDianYiXuanAdapter.addData(dataDTOList1);
                }
            }
        });
        wangDianYiXuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Tapping a picked outlet clears B on its copies in the working list and in
                // dataDTOList before removing it by position, so the upper grid shows it as
                // unpicked again.
                for (int i = 0; i < netWorkBeanList.size(); i++) {
                    if (netWorkBeanList.get(i).getId().equals(dataDTOList1.get(position).getId())) {
                        netWorkBeanList.get(i).setB(0);
                    }
                }
                for (int i = 0; i < dataDTOList.size(); i++) {
                    if (dataDTOList.get(i).getId().equals(dataDTOList1.get(position).getId())) {
                        dataDTOList.get(i).setB(0);
                    }
                }
                dataDTOList1.remove(position);
                wangDianAdapter.addData(netWorkBeanList);
                wangDianYiXuanAdapter.addData(dataDTOList1);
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

        // Filters by getNet_name using a case-sensitive substring match; clearing the box restores
        // all of dataDTOList.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    netWorkBeanList.clear();
                    netWorkBeanList.addAll(dataDTOList);
                    wangDianAdapter.addData(netWorkBeanList);
                } else {
                    netWorkBeanList.clear();
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        if (dataDTOList.get(i).getNet_name().contains(s.toString())) {
                            netWorkBeanList.add(dataDTOList.get(i));
                        }
                    }
                    wangDianAdapter.addData(netWorkBeanList);
                }
            }
        });

        // Confirming reloads the waybills with the new network_id; picks are kept in dataDTOList1
        // even when the sheet is closed with the close icon instead.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shouDongList.clear();
                shouDongZhuangCheAdapter.addData(shouDongList);
                page = 1;
                getYunDan();
                getAll();

                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * 入职机构
     */
    private void jiGouDialog() {
        // Unlike the other pickers, this one has no search box, and the upper grid is bound
        // directly to jiGouListBean rather than to a copy.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.sdzc_jg_bottom_dialog, null);

        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_jigou = view1.findViewById(R.id.recl_jigou);
        RecyclerView recl_yixuan_jigou = view1.findViewById(R.id.recl_yixuan_jigou);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);

        JiGouAdapter jiGouAdapter = new JiGouAdapter(this, jiGouListBean);
        recl_jigou.setLayoutManager(new GridLayoutManager(this, 4));
        recl_jigou.setAdapter(jiGouAdapter);

        JiGouYiXuanAdapter jiGouYiXuanAdapter = new JiGouYiXuanAdapter(this, jiGouListBean1);
        recl_yixuan_jigou.setLayoutManager(new GridLayoutManager(this, 4));
        recl_yixuan_jigou.setAdapter(jiGouYiXuanAdapter);

        jiGouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Same pick and unpick toggle as the outlet picker, but B is held only on
                // jiGouListBean entries.
                if (jiGouListBean.get(position).getB() == 0) {
                    jiGouListBean.get(position).setB(1);
                    jiGouListBean1.add(jiGouListBean.get(position));
                    jiGouAdapter.addData(jiGouListBean);
                    jiGouYiXuanAdapter.addData(jiGouListBean1);
                } else {
                    jiGouListBean.get(position).setB(0);
                    for (int i = 0; i < jiGouListBean1.size(); i++) {
                        if (jiGouListBean1.get(i).getId().equals(jiGouListBean.get(position).getId())) {
                            jiGouListBean1.remove(i);
                            i--;
                        }
                    }
                    jiGouAdapter.addData(jiGouListBean);
                    jiGouYiXuanAdapter.addData(jiGouListBean1);
                }
            }
        });


        // Clears B on the matching jiGouListBean entry before removing the picked one by position,
        // keeping both grids in agreement.
        jiGouYiXuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                for (int i = 0; i < jiGouListBean.size(); i++) {
                    if (jiGouListBean.get(i).getId().equals(jiGouListBean1.get(position).getId())) {
                        jiGouListBean.get(i).setB(0);
                    }
                }
                jiGouListBean1.remove(position);
                jiGouAdapter.addData(jiGouListBean);
                jiGouYiXuanAdapter.addData(jiGouListBean1);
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

        // Reloads waybills with the mec_id built from jiGouListBean1.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouDongList.clear();
                shouDongZhuangCheAdapter.addData(shouDongList);
                page = 1;
                getYunDan();
                getAll();
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * 中到机构
     */
    private void zhongDaoJiGouDialog() {
        // A working copy of zhongDaoListBean references so that the search box can narrow the
        // upper grid without losing entries.
        List<QiShiJiGouBean.DataDTO> zhongDao = new ArrayList<>();
        zhongDao.addAll(zhongDaoListBean);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1;
        view1 = getLayoutInflater().inflate(R.layout.sdzc_zd_jg_bottom_dialog, null);

        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_jigou = view1.findViewById(R.id.recl_jigou);
        RecyclerView recl_yixuan_jigou = view1.findViewById(R.id.recl_yixuan_jigou);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        EditText et_search = view1.findViewById(R.id.et_search);

        JiGouAdapter1 jiGouAdapter = new JiGouAdapter1(this, zhongDao);
        recl_jigou.setLayoutManager(new GridLayoutManager(this, 4));
        recl_jigou.setAdapter(jiGouAdapter);

        JiGouYiXuanAdapter1 jiGouYiXuanAdapter = new JiGouYiXuanAdapter1(this, zhongDaoListBean1);
        recl_yixuan_jigou.setLayoutManager(new GridLayoutManager(this, 4));
        recl_yixuan_jigou.setAdapter(jiGouYiXuanAdapter);

        jiGouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Ids are compared as strings via empty-string concatenation, so the match works
                // whatever type getId returns.
                if (zhongDao.get(position).getB() == 0) {
                    for (int i = 0; i < zhongDaoListBean.size(); i++) {
                        if (("" + zhongDaoListBean.get(i).getId()).equals("" + zhongDao.get(position).getId())) {
                            zhongDaoListBean.get(i).setB(1);
                            // When Is_include_below_jg is "1", getXiaShuJiGou is called and later
                            // adds an entry to xiaShuBeanList; that data reaches way_unload_id
                            // only once its reply has arrived.
                            if (zhongDaoListBean.get(i).getIs_include_below_jg().equals("1")) {
                                getXiaShuJiGou("" + zhongDao.get(position).getId());
                            }
                        }
                    }
                    zhongDao.get(position).setB(1);
                    zhongDaoListBean1.add(zhongDao.get(position));
                    jiGouAdapter.addData(zhongDao);
                    jiGouYiXuanAdapter.addData(zhongDaoListBean1);
                } else {
                    for (int i = 0; i < zhongDaoListBean.size(); i++) {
                        if (("" + zhongDaoListBean.get(i).getId()).equals("" + zhongDao.get(position).getId())) {
                            zhongDaoListBean.get(i).setB(0);
                        }
                    }
                    zhongDao.get(position).setB(0);
                    for (int i = 0; i < zhongDaoListBean1.size(); i++) {
                        if (zhongDaoListBean1.get(i).getId().equals(zhongDao.get(position).getId())) {
                            zhongDaoListBean1.remove(i);
                            i--;
                        }
                    }
                    // Unpicking also drops the matching xiaShuBeanList entries, so the ids that
                    // came with this entry leave way_unload_id as well.
                    for (int i = 0; i < xiaShuBeanList.size(); i++) {
                        if (xiaShuBeanList.get(i).getId().equals(zhongDao.get(position).getId())) {
                            xiaShuBeanList.remove(i);
                            i--;
                        }
                    }
                    jiGouAdapter.addData(zhongDao);
                    jiGouYiXuanAdapter.addData(zhongDaoListBean1);
                }
            }
        });


        jiGouYiXuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Tapping a picked entry clears B in both the full list and the working copy and
                // drops its xiaShuBeanList entries before removing it by position.
                for (int i = 0; i < zhongDaoListBean.size(); i++) {
                    if (zhongDaoListBean.get(i).getId().equals(zhongDaoListBean1.get(position).getId())) {
                        zhongDaoListBean.get(i).setB(0);
                    }
                }
                for (int i = 0; i < zhongDao.size(); i++) {
                    if (zhongDao.get(i).getId().equals(zhongDaoListBean1.get(position).getId())) {
                        zhongDao.get(i).setB(0);
                    }
                }
                for (int i = 0; i < xiaShuBeanList.size(); i++) {
                    if (xiaShuBeanList.get(i).getId().equals(zhongDaoListBean1.get(position).getId())) {
                        xiaShuBeanList.remove(i);
                        i--;
                    }
                }
                zhongDaoListBean1.remove(position);
                jiGouAdapter.addData(zhongDao);
                jiGouYiXuanAdapter.addData(zhongDaoListBean1);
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
        // Filters by getMec_name using a case-sensitive substring match; the empty-string
        // concatenation makes a null name compare as the text null.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    zhongDao.clear();
                    zhongDao.addAll(zhongDaoListBean);
                    jiGouAdapter.addData(zhongDao);
                } else {
                    zhongDao.clear();
                    for (int i = 0; i < zhongDaoListBean.size(); i++) {
                        if (("" + zhongDaoListBean.get(i).getMec_name()).contains(s.toString())) {
                            zhongDao.add(zhongDaoListBean.get(i));
                        }
                    }
                    jiGouAdapter.addData(zhongDao);
                }
            }
        });


        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Outlet picks are cleared because the outlet list is about to be refetched for
                // the newly picked zhongDao entries. The waybill requests below go out with an
                // empty network_id, and wangDianNew replaces dataDTOList only when its reply
                // arrives.
                dataDTOList.clear();
                dataDTOList1.clear();
                shouDongList.clear();
                shouDongZhuangCheAdapter.addData(shouDongList);
                page = 1;
                getYunDan();
                getAll();
                // Builds the same comma-joined way_unload_id as getYunDan, but without the
                // xiaShuBeanList data; with nothing picked it is empty, which is the same request
                // that is made at startup.
                StringBuilder way_unload_id = new StringBuilder();
                for (int i = 0; i < zhongDaoListBean1.size(); i++) {
                    if (i == 0) {
                        way_unload_id = new StringBuilder("" + zhongDaoListBean1.get(i).getId());
                    } else {
                        way_unload_id.append(",").append(zhongDaoListBean1.get(i).getId());
                    }
                }
                wangDianNew(way_unload_id.toString());
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 获取运单列表
     */
    private void getYunDan() {
        // Each filter is joined into a comma-separated string; an empty picked list gives an empty
        // string for that parameter.
        StringBuilder way_network_id = new StringBuilder();
        for (int i = 0; i < dataDTOList1.size(); i++) {
            if (i == 0) {
                way_network_id = new StringBuilder(dataDTOList1.get(i).getId());
            } else {
                way_network_id.append(",").append(dataDTOList1.get(i).getId());
            }
        }
        StringBuilder mec_id = new StringBuilder();
        for (int i = 0; i < jiGouListBean1.size(); i++) {
            if (i == 0) {
                mec_id = new StringBuilder("" + jiGouListBean1.get(i).getId());
            } else {
                mec_id.append(",").append(jiGouListBean1.get(i).getId());
            }
        }

        StringBuilder way_unload_id = new StringBuilder();
        for (int i = 0; i < zhongDaoListBean1.size(); i++) {
            if (i == 0) {
                way_unload_id = new StringBuilder("" + zhongDaoListBean1.get(i).getId());
            } else {
                way_unload_id.append(",").append(zhongDaoListBean1.get(i).getId());
            }
        }
        // Each xiaShuBean's data is appended in its string form after a comma, so ids for the
        // sub-entries are sent alongside the picked zhongDao ids in one parameter.
        for (int i = 0; i < xiaShuBeanList.size(); i++) {
            way_unload_id.append(",").append(xiaShuBeanList.get(i).getData());
        }
        LogUtils.d("sssssss", "" + way_unload_id.toString());
        // Asks for up to 1000 rows per page at the current page value, with all filters taken from
        // the activity's fields at the time of the call.
        if (page == 1) {
            yunDanGen++;
        }
        final int gen = yunDanGen;
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "1000");
        params.put("mec_id", mec_id.toString());//mec_id 入职机构的id
        params.put("network_id", way_network_id.toString());
        params.put("way_unload_id", way_unload_id.toString());//way_unload_id 中到id
        params.put("ccxx", etCheci.getText().toString());

        // Until the picker has been confirmed, stimess is null and both time parameters are sent
        // as empty strings.
        if (TextUtils.isEmpty(stimess)) {
            params.put("starttime", "");//起始时间
            params.put("endtime", "");//结束时间
        } else {
            params.put("starttime", "" + sTimes);//起始时间
            params.put("endtime", "" + eTimes);//结束时间
        }

        OkGoUtils.normalRequest(MyUrl.waybill_list1, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取运单成功" + response.body());
                if (gen != yunDanGen) {
                    return;
                }
                ShuoDongZhuangCheListBean shuoDongZhuangCheListBean = new Gson().fromJson(response.body(), ShuoDongZhuangCheListBean.class);
                // A reply whose code is not 1 leaves the shown list untouched.
                if (shuoDongZhuangCheListBean.getCode() == 1) {
                    // Rows already shown are skipped by id, so a page that repeats earlier rows,
                    // or a reply landing after another reload, adds no duplicates.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < shouDongList.size(); i++) {
                        stringList.add(shouDongList.get(i).getId());
                    }
                    for (int i = 0; i < shuoDongZhuangCheListBean.getData().getData().size(); i++) {
                        if (!stringList.contains(shuoDongZhuangCheListBean.getData().getData().get(i).getId())) {
                            shouDongList.add(shuoDongZhuangCheListBean.getData().getData().get(i));
                        }
                    }
                    shouDongZhuangCheAdapter.addData(shouDongList);
                    xuanZe();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取运单失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 获取全部运单
     */
    private void getAll() {
        // Builds the same filters as getYunDan; the difference is the fixed page 1 and that the
        // result replaces shouDongList1 instead of being appended.
        StringBuilder way_network_id = new StringBuilder();
        for (int i = 0; i < dataDTOList1.size(); i++) {
            if (i == 0) {
                way_network_id = new StringBuilder(dataDTOList1.get(i).getId());
            } else {
                way_network_id.append(",").append(dataDTOList1.get(i).getId());
            }
        }
        StringBuilder mec_id = new StringBuilder();
        for (int i = 0; i < jiGouListBean1.size(); i++) {
            if (i == 0) {
                mec_id = new StringBuilder("" + jiGouListBean1.get(i).getId());
            } else {
                mec_id.append(",").append(jiGouListBean1.get(i).getId());
            }
        }

        StringBuilder way_unload_id = new StringBuilder();
        for (int i = 0; i < zhongDaoListBean1.size(); i++) {
            if (i == 0) {
                way_unload_id = new StringBuilder("" + zhongDaoListBean1.get(i).getId());
            } else {
                way_unload_id.append(",").append(zhongDaoListBean1.get(i).getId());
            }
        }
        for (int i = 0; i < xiaShuBeanList.size(); i++) {
            way_unload_id.append(",").append(xiaShuBeanList.get(i).getData());
        }
        HttpParams params = new HttpParams();
        params.put("page", "" + 1);
        params.put("num", "1000");
        params.put("mec_id", mec_id.toString());//mec_id 入职机构的id
        params.put("network_id", way_network_id.toString());
        params.put("way_unload_id", way_unload_id.toString());//way_unload_id 中到id
        params.put("ccxx", etCheci.getText().toString());
        if (TextUtils.isEmpty(stimess)) {
            params.put("starttime", "");//起始时间
            params.put("endtime", "");//结束时间
        } else {
            params.put("starttime", "" + sTimes);//起始时间
            params.put("endtime", "" + eTimes);//结束时间
        }
        OkGoUtils.normalRequest(MyUrl.waybill_list1, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取运单成功1" + response.body());
                ShuoDongZhuangCheListBean shuoDongZhuangCheListBean = new Gson().fromJson(response.body(), ShuoDongZhuangCheListBean.class);
                // A reply whose code is not 1 empties shouDongList1, so the counter total drops to
                // 0 and the load-all button reports that there are no waybills.
                if (shuoDongZhuangCheListBean.getCode() == 1) {
                    shouDongList1.clear();
                    shouDongList1.addAll(shuoDongZhuangCheListBean.getData().getData());
                } else {
                    shouDongList1.clear();
                }
                // Refreshes the counter with the new total, since it is compared against the
                // number of picked rows.
                xuanZe();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取运单失败1" + response.body());
            }
        });
    }

    /**
     * Posts the joined waybill ids with tra_number; the loading dialog blocks the screen until the
     * reply arrives.
     */
    private void zhuangChe(String waybill) {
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
        params.put("tra_number", tra_number);
        params.put("waybill", waybill);
        OkGoUtils.normalRequest(MyUrl.trainsLoading, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "手动装车成功" + response.body());
                ZhuangCheBean zhuangCheBean = new Gson().fromJson(response.body(), ZhuangCheBean.class);
                // On code 1, a FreshMsg is posted on the default EventBus for any subscriber, the
                // server message is shown and the activity closes; otherwise only the message is
                // shown and the screen stays open.
                if (zhuangCheBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(ShouDongZhuangCheActivity.this, zhuangCheBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showShortToast(ShouDongZhuangCheActivity.this, zhuangCheBean.getMsg());
                }
                // The dialog is dismissed on both the success and the failure path so the screen
                // never stays blocked.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "手动装车失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取终点机构
     */
    private void getJiGou() {
        // Sends the stored mec_id under the parameter name total.
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.tjccddjglb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // Appends without clearing first; in the shown code this method is only
                    // reached once, from getJiGou1's success, so the list is not filled twice.
                    zhongDaoListBean.addAll(qiShiJiGouBean.getData());
                    // The first outlet load sends an empty mec_id, and the first waybill queries
                    // run with all filters empty.
                    wangDianNew("");
                    getYunDan();
                    getAll();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取终点机构失败" + response.body());
            }
        });
    }

    /**
     * 获取下属机构
     */
    private void getXiaShuJiGou(String id) {
        // The dialog stays up until the reply adds the entry, which keeps the user from confirming
        // the picker while the entry is still missing.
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
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.get_below_jg, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取下属终点机构成功" + response.body());
                XiaShuJiGouBean xiaShuJiGouBean = new Gson().fromJson(response.body(), XiaShuJiGouBean.class);
                if (xiaShuJiGouBean.getCode() == 1) {
                    // The entry is keyed by the zhongDao id passed in, so that unpicking the entry
                    // can later find and remove it.
                    XiaShuBean xiaShuBean = new XiaShuBean();
                    xiaShuBean.setId(id);
                    xiaShuBean.setData(xiaShuJiGouBean.getData());
                    xiaShuBeanList.add(xiaShuBean);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取下属终点机构失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取始发机构
     */
    private void getJiGou1() {
        // First request of the startup chain; the stored mec_id selects which jiGouListBean
        // entries are returned.
        HttpParams params = new HttpParams();
        params.put("mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.tjccsfjglb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构成功" + response.body());
                ShiFaJiGouBean shiFaJiGouBean = new Gson().fromJson(response.body(), ShiFaJiGouBean.class);
                if (shiFaJiGouBean.getCode() == 1) {
                    // Only on success does the chain continue to getJiGou; on failure it stops.
                    jiGouListBean.addAll(shiFaJiGouBean.getData().getData());
                    getJiGou();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构失败" + response.body());
            }
        });
    }


    /**
     * 获取目的网点
     */
    private void wangDianNew(String mec_id) {
        // Requests page 1 with num 40000 so that the whole outlet list arrives in one reply.
        HttpParams params = new HttpParams();
        params.put("mec_id", mec_id);
        params.put("page", "1");
        params.put("num", "40000");
        OkGoUtils.normalRequest(MyUrl.network_index1, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点新成功" + response.body());
                NetWorkBean netWorkBean = new Gson().fromJson(response.body(), NetWorkBean.class);
                // dataDTOList is replaced only on success; a failed reply leaves the previous
                // outlets in place, while dataDTOList1 is never touched here.
                if (netWorkBean.getCode() == 1) {
                    dataDTOList.clear();
                    dataDTOList.addAll(netWorkBean.getData().getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点新失败" + response.body());
            }
        });
    }

    /**
     * Counts the shown rows whose B is 1 and writes that count over the size of shouDongList1, the
     * total from getAll. For example 10 rows shown, all picked, with 25 in total gives 10/25 and
     * the select_no icon; the select icon appears only when the two numbers are equal, including 0
     * and 0.
     */
    private void xuanZe() {
        // Any exception here is swallowed, leaving the counter and icon as they were.
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < shouDongList.size(); i++) {
                if (shouDongList.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }

            num = stringList.size();

            int num1 = shouDongList1.size();
            if (num == shouDongList1.size()) {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select);
            } else {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 选择时间
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // setHideable(false) keeps the sheet from being swiped away, so it closes only through a
        // valid OK.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);

        // Both labels start at today's date; adding 0 to YEAR and DATE leaves the calendar
        // unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String start = format.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);
        initWheelView(view1);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the values UtilBox.getTime returns for the two labels, and rejects the
                // range while the start is later than the end.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(ShouDongZhuangCheActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    tvKaishiShijian.setText(start_time);
                    tvJieshuShijian.setText(end_time);
                    // sTimes is divided by 1000, which moves it from milliseconds to seconds.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes = sTimes / 1000;

                    // 24*60*60*1000 is 86,400,000, which fits in an int, so adding 86,400,000
                    // minus 1000 and dividing by 1000 adds 86,399 seconds. This sets eTimes to the
                    // last second of the chosen end day.
                    eTimes = UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000 - 1000;
                    eTimes = eTimes / 1000;

                    // Setting stimess is what makes getYunDan and getAll start sending the time
                    // range.
                    stimess = sTimes + "";
                    etimess = eTimes + "";
                    // Same reload as the other filters: clear, reset page, fetch the first page
                    // and the total.
                    shouDongList.clear();
                    shouDongZhuangCheAdapter.addData(shouDongList);
                    page = 1;
                    getYunDan();
                    getAll();
                    bottomSheetDialog.dismiss();
                }
            }
        });

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        // Seeds curYear and curMonth with today's values so that the first day adapters get the
        // right number of days for the current month.
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        // The year wheel covers 2000 through 2100, so an index is always the year minus 2000,
        // matching the +2000 in the listeners.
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
                // A year change rebuilds only the start day wheel, from the start year and month
                // wheels.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        // Months are shown zero-padded from 01 to 12; index 0 is month 1.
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

        // Must run before the current items are set so that the start day wheel already has an
        // adapter.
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
        // Positions are set only after every adapter exists; each position is the value minus the
        // adapter's first value.
        wl_start_year.setCurrentItem(curYear - 2000);//初始化时间
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        // The end year comes from a fresh Calendar, while the end month and day reuse curMonth and
        // curDate.
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);//初始化时间
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    private void initStartDayAdapter() {
        // Builds a new day adapter from 1 to the days of the start wheels' year and month, so a
        // change of month or year changes how many days the wheel offers.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Same rebuild as for the start wheel, for the end day wheel.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    //根据年 月 获取对应的月份 天数
    public int getDay(int year, int month) {
        // A leap year (divisible by 4, and by 400 for a century such as 2100) gives month 2 its
        // 29 days, and any other year gives 28.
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
        // Months 4, 6, 9 and 11 fall into the default of 30, as does any value outside 1 to 12.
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


}
