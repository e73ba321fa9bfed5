/*
 * Shows a paged list of waybills in state 6 from the server, lets the user tick rows, and sends
 * the ticked rows to PaiSongXinXiActivity. An unloading fee typed by the user can be split over
 * the ticked rows, either evenly per waybill or by piece count. The search dialog, the end-station
 * sheet and the date-range sheet only fill fields; getData reads those fields on its next call.
 * All paths share the dataDT1s list: network results append to it, taps toggle its selection flag,
 * and the fee routines rewrite its fees. Every change is pushed to the adapter through addData
 * together with the current split mode. qiShiJiGouList must be loaded by getJiGou before the
 * end-station sheet has anything to show.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.udaowuliu.adapter.SongHuoShangMenAdapter;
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
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派送上门
 */
public class PaiSongShangMenActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page index sent to the server. It is reset to 1 when the list is rebuilt from the
     * start (refresh, new search, FreshMsg) and incremented on load-more.
     */
    int page = 1;
    /**
     * Raised each time page 1 is requested, so responses to older requests can be told apart.
     */
    int loadGen = 0;
    @BindView(R.id.rb_wu)
    RadioButton rbWu;
    @BindView(R.id.rb_andan)
    RadioButton rbAndan;
    @BindView(R.id.rb_anjian)
    RadioButton rbAnjian;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_xiehuofei)
    EditText etXiehuofei;
    SongHuoShangMenAdapter songHuoShangMenAdapter;
    ZLoadingDialog dialog;
    int statusBarHeight;
    /**
     * Rows shown by the adapter. Each successful page is appended here, and getB() == 1 marks a
     * row the user has ticked.
     */
    List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    @BindView(R.id.recl)
    RecyclerView recl;
    SongHuoShangMenDialog songHuoShangMenDialog;
    /**
     * Filled once by getJiGou on a successful response and shown as the choices in the end-station
     * sheet. Positions in this list match the sheet's item positions.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();

    /**
     * Holds the id of the station last picked in zhongDianDialog. It stays empty until a pick is
     * made.
     */
    String way_unload_id = "";  //终点id
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    /**
     * The search fields stay null until the search dialog is confirmed (type 3). They are passed
     * to getData exactly as the dialog returns them.
     */
    String way_consignee_or_consignor;//发货人  收货人
    String way_consignee_or_consignor_tel;//发货人电话号码  收货人电话号码
    String way_number;//大号    1
    String delivery_name;//杰退历史订单（提货点）  2
    String receiving_name;// 起点     3
    String unload_name;//终点   4
    /**
     * Range bounds in seconds, set when the date sheet's OK is pressed. A value of 0 is sent when
     * no range is chosen or the dialog's start field was empty at search time.
     */
    long sTimes = 0;//开始时间
    long eTimes = 0;//结束时间
    String start_time;//时间选择弹窗返回开始时间
    String end_time;//时间选择弹窗返回结束时间

    /**
     * 时间选择开始
     */
    private WheelView wl_start_year; // 时间控件的年
    private WheelView wl_end_year; // 时间控件的年
    private WheelView wl_start_month; // 时间控件的月
    private WheelView wl_end_month; // 时间控件的月
    private WheelView wl_start_day; // 时间控件的日
    private WheelView wl_end_day; // 时间控件的日
    private PopupWindow popupWindow;
    TextView tv_ok;
    /**
     * Shared by both the start wheels and the end wheels. Each day-wheel rebuild reads its own
     * year and month wheels instead.
     */
    private int curYear; // 当前的年
    private int curMonth; // 当前月份
    private TextView tv_start_time;
    private TextView tv_end_time;


    /**
     * Chooses which fee routine runs after a tick toggle or a fee edit. It is also handed to the
     * adapter on every addData call.
     */
    int fenTanType = 0;//分摊方式 0 不分摊 1 按单分摊 2 按件分摊

    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_song_shang_men);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Sizes the placeholder view to the status bar height so content starts below the status
        // bar that ImmersionBar draws over.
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
        rbWu.setChecked(true);
        // The adapter gets the same list instance that later code mutates. Each later addData
        // passes that list again with the current mode to trigger a redraw.
        songHuoShangMenAdapter = new SongHuoShangMenAdapter(this, dataDT1s, fenTanType);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(songHuoShangMenAdapter);
        // A zero change duration makes per-row redraws after toggles and fee updates show
        // instantly, without the change animation.
        recl.getItemAnimator().setChangeDuration(0);
        songHuoShangMenAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The adapter reports the tapped action as type: 1 copies the waybill number, 2
                // toggles selection, and 3 opens the order details.
                switch (type) {
                    //复制单号
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //创建ClipData
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1s.get(position).getWay_number() + "");
                        //传入ClipData对象
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(PaiSongShangMenActivity.this, "复制成功");
                        break;
                    case 2:
                        // Toggling changes the count (or piece total) of ticked rows, so the
                        // active split is recomputed for every ticked row. With no split active,
                        // the list is only redrawn.
                        if (dataDT1s.get(position).getB() == 0) {
                            dataDT1s.get(position).setB(1);
                        } else {
                            dataDT1s.get(position).setB(0);
                        }
                        if (fenTanType == 1) {
                            anDanJiSuan();
                        } else if (fenTanType == 2) {
                            anJianJiSuan();
                        } else {
                            songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                        }
                        break;
                    case 3:
                        Intent intent = new Intent(PaiSongShangMenActivity.this, OrderDetailsActivity.class);//页面跳转
                        Bundle bundle = new Bundle(); //创建Bundle对象
                        bundle.putString("way_number", "" + dataDT1s.get(position).getWay_number());
                        intent.putExtras(bundle); //附带上额外的数据
                        startActivity(intent);
                        break;
                }
            }
        });
        // Both requests start together with no ordering. The end-station sheet will be empty if
        // opened before getJiGou succeeds.
        getJiGou();
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed after 500 ms regardless of how long the request takes.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is cleared and the cleared state drawn before fetching, so page 1
                // replaces the old rows instead of being appended to them.
                dataDT1s.clear();
                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smartrefresh.finishLoadMore(200);
                // The page advances before the request and is rolled back on failure, so the
                // next load-more asks for the failed page again.
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        etXiehuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the fee field re-runs the active split. In mode 0 the text is
                // ignored.
                if (fenTanType == 1) {
                    anDanJiSuan();
                } else if (fenTanType == 2) {
                    anJianJiSuan();
                }
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.rb_andan, R.id.rb_anjian, R.id.rb_wu, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new dialog is created on every click and replaces the field. Time-picker and
                // end-station results are written into this latest instance, which is why they are
                // only reachable from its callbacks.
                songHuoShangMenDialog = new SongHuoShangMenDialog(PaiSongShangMenActivity.this);
                songHuoShangMenDialog.create().show();
                songHuoShangMenDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            // Types 1 and 2 both open the same range picker, which sets the start
                            // and end dates together.
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                way_consignee_or_consignor = songHuoShangMenDialog.getName();//发货人  收货人
                                way_consignee_or_consignor_tel = songHuoShangMenDialog.getPhone();//发货人电话号码  收货人电话号码
                                way_number = songHuoShangMenDialog.getDahao();//大号    1
                                // When the dialog's start field is empty, the range is cleared.
                                // Otherwise the seconds values set by the picker's OK are kept for
                                // the search.
                                if (TextUtils.isEmpty(songHuoShangMenDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }
                                unload_name = songHuoShangMenDialog.getZhongdian();//终点   4
                                // A new search restarts paging exactly like pull-to-refresh: page
                                // 1, empty list, then fetch.
                                page = 1;
                                dataDT1s.clear();
                                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                            case 6:
                                zhongDianDialog();
                                break;
                        }
                    }
                });
                break;
            case R.id.rb_andan:
                // The mode must be set before the routine runs, because the routine passes
                // fenTanType to the adapter.
                fenTanType = 1;
                anDanJiSuan();
                break;
            case R.id.rb_anjian:
                fenTanType = 2;
                anJianJiSuan();
                break;
            case R.id.rb_wu:
                // fenTanType is set to 0 before the text is cleared. As a result, the
                // afterTextChanged triggered by setText does not run a split. Fees already written
                // to rows are not reset here.
                fenTanType = 0;
                etXiehuofei.setText("");
                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                break;
            case R.id.tv_queren:
                // Only ticked rows are forwarded. An ArrayList is Serializable, and its rows must
                // be serializable too for the Bundle to carry them.
                List<SongHuoShangMenBean.DataDTO.DataDT1> dt1ArrayList = new ArrayList<>();
                for (int i = 0; i < dataDT1s.size(); i++) {
                    if (dataDT1s.get(i).getB() == 1) {
                        dt1ArrayList.add(dataDT1s.get(i));
                    }
                }
                if (dt1ArrayList.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                Intent intent = new Intent(PaiSongShangMenActivity.this, PaiSongXinXiActivity.class);//页面跳转
                Bundle bundle = new Bundle(); //创建Bundle对象
                bundle.putSerializable("data", (Serializable) dt1ArrayList);
                intent.putExtras(bundle); //附带上额外的数据
                startActivity(intent);
                break;
        }
    }

    /**
     * Any FreshMsg posted on the bus reloads the list from page 1, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1s.clear();
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
    }

    //获取派送上门列表
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // The loading dialog is shown on every call and dismissed in both onSuccess and onError.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        if (page == 1) {
            loadGen++;
        }
        final int gen = loadGen;
        HttpParams params = new HttpParams();
        // Requests 20 rows per page. The page number is the field value at call time.
        params.put("page", "" + page);
        params.put("num", "20");
        params.put("order", "");
        // Seconds values, sent as "0" when no range is set.
        params.put("way_ordertime_start", "" + sTimes);
        params.put("way_ordertime_end", "" + eTimes);
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");//运费类型
        params.put("way_delivery_type", "");//提货方式
        params.put("receiving_name", receiving_name);//起点
        params.put("unload_name", unload_name);//终点
        params.put("delivery_name", delivery_name);
        // The list is always restricted to waybill state 6, whatever the other filters are.
        params.put("way_state", "6");//运单状态
        params.put("way_transport_type", "");//运输方式
        OkGoUtils.normalRequest(MyUrl.fhck, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表成功" + response.body());
                // Only code 1 changes the list. Any other code leaves the rows as they are but
                // still closes the loading dialog.
                SongHuoShangMenBean songHuoShangMenBean = new Gson().fromJson(response.body(), SongHuoShangMenBean.class);
                if (songHuoShangMenBean.getCode() == 1 && gen == loadGen) {
                    // Each new row's delivery_fee is seeded from its snshf value before the row
                    // joins the list.
                    for (int i = 0; i < songHuoShangMenBean.getData().getData().size(); i++) {
                        songHuoShangMenBean.getData().getData().get(i).setDelivery_fee(songHuoShangMenBean.getData().getData().get(i).getSnshf());
                    }
                    // Rows are appended, so page 2 follows page 1. Existing selections and fees on
                    // earlier rows are kept.
                    dataDT1s.addAll(songHuoShangMenBean.getData().getData());
                    songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货上门列表失败" + response.body());
                if (gen == loadGen && page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    //按单计算
    private void anDanJiSuan() {
        // The split divisor is the number of ticked waybills.
        int num = 0;
        for (int i = 0; i < dataDT1s.size(); i++) {
            if (dataDT1s.get(i).getB() == 1) {
                num++;
            }
        }
        // With nothing ticked, no fee is written, but the adapter is still redrawn in the current
        // mode.
        if (num > 0) {
            int xiehuo = 0;
            if (!TextUtils.isEmpty(etXiehuofei.getText())) {
                // Total divided by count, with an empty field meaning 0. For example, 100 over 3
                // gives 33.33, rounded up to 34 each, so the shares add up to 102. Text that is
                // not an integer makes parseInt throw NumberFormatException.
                double d = Integer.parseInt(etXiehuofei.getText().toString()) / (double) num;
                // Scale 0 with ROUND_UP moves any fraction away from zero, which rounds positive
                // shares up to the next whole number.
                xiehuo = new BigDecimal(d).setScale(0, BigDecimal.ROUND_UP).intValue();
            }
            for (int i = 0; i < dataDT1s.size(); i++) {
                if (dataDT1s.get(i).getB() == 1) {
                    // Only ticked rows are overwritten. Unticked rows keep whatever fee they were
                    // last given.
                    dataDT1s.get(i).setUnloading_fee(xiehuo + "");
                }
            }
        }
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
    }

    //按件计算
    private void anJianJiSuan() {
        // The divisor is the total piece count of the ticked rows. Each row's way_num is parsed as
        // an integer, so a non-numeric value throws.
        int num = 0;
        for (int i = 0; i < dataDT1s.size(); i++) {
            if (dataDT1s.get(i).getB() == 1) {
                num += Integer.parseInt(dataDT1s.get(i).getWay_num());
            }
        }
        // Skipping when the total is 0 avoids dividing by zero. This also covers ticked rows that
        // all have 0 pieces, in which case no fee is written.
        if (num > 0) {
            for (int i = 0; i < dataDT1s.size(); i++) {
                if (dataDT1s.get(i).getB() == 1) {
                    int x = 0;
                    if (!TextUtils.isEmpty(etXiehuofei.getText())) {
                        x = Integer.parseInt(etXiehuofei.getText().toString());
                    }
                    // Each row gets fee times its share of the pieces, rounded up. For example,
                    // 100 over rows of 2 and 3 pieces gives 40 and 60. Over rows of 1 and 2 pieces
                    // it gives 33.33 rounded to 34 and 66.67 rounded to 67, a total of 101.
                    double n = Integer.parseInt(dataDT1s.get(i).getWay_num());
                    double d = x * n / num;
                    int xiehuo = new BigDecimal(d).setScale(0, BigDecimal.ROUND_UP).intValue();
                    dataDT1s.get(i).setUnloading_fee(xiehuo + "");
                }
            }
        }
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
    }

    //获取起始机构和终点机构
    private void getJiGou() {
        HttpParams params = new HttpParams();
        // The stored mec_id is sent under the key "total".
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // Results are appended. This runs only from onCreate, so the list is filled
                    // once per screen.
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
        // The sheet lists stations from qiShiJiGouList in a four-column grid.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PaiSongShangMenActivity.this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The picked name goes into the current search dialog's end-station field and the
                // id into way_unload_id. The dialog's value is read into unload_name only when the
                // search is confirmed.
                songHuoShangMenDialog.setZhongdian(qiShiJiGouList.get(position).getMec_name() + "");
                way_unload_id = "" + qiShiJiGouList.get(position).getId();//终点id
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
     * <p>描述：时间选择器</p>
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PaiSongShangMenActivity.this, R.style.BottomSheetDialog);
        // The sheet cannot be swiped away; it closes only through a valid OK.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Both offsets are 0, so the formatted date is today. Both labels start at today, which
        // passes the start-not-after-end check.
        calendar.add(calendar.YEAR, 0);//年份偏移,整数往后推,负数往前移动
        calendar.add(calendar.DATE, 0);//日期偏移,整数往后推,负数往前移动
        String date = df.format(calendar.getTime());  // 偏移为0，即当天日期
        tv_start_time.setText(date);
        tv_end_time.setText(date);
        initWheelView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels are converted with UtilBox.getTime and compared. Equal dates are
                // allowed, and only a start later than the end is rejected.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(PaiSongShangMenActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                songHuoShangMenDialog.setKaishi_shijian(start_time);
                songHuoShangMenDialog.setJieshu_shijian(end_time);
                // The start is converted from milliseconds to seconds.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                // 86,400,000 ms is one day. Adding it minus 1,000 ms moves the end to one second
                // before the next day's value, so the whole end day is included, and the result is
                // then divided to seconds.
                eTimes = UtilBox.getTime(end_time) + (86400000) - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 初始化滚轮
     */
    private void initWheelView(View view) {
        // The current year and month seed the shared fields that the first day-wheel builds use.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        //设置年的显示
        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);

        // The year wheel covers 2000 to 2100. A wheel index is the year minus 2000, and the
        // listeners add 2000 back.
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);//是否可循环滑动
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the wheel index, so it is converted back to a year before the day
                // wheel is rebuilt for the new month length.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        //设置月份的显示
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
                // Month indexes are 0 to 11, so adding 1 gives the calendar month that getDay
                // expects.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });

        //设置日的显示
        initStartDayAdapter();


        // 设置结束年份
        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);

        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);//是否可循环滑动
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // This writes the same curYear field as the start wheel, then rebuilds only the
                // end day wheel.
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });

        //设置月份的显示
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

        //设置日的显示
        initEndDayAdapter();


        //设置默认显示的年月日
        wl_start_year.setCurrentItem(curYear - 2000);//年
        // Initial positions are set only after all adapters exist. Each position is converted to
        // an index by subtracting the adapter's first value.
        wl_start_month.setCurrentItem(curMonth - 1);//月
        wl_start_day.setCurrentItem(curDate - 1);//日

        Calendar calendar = Calendar.getInstance();
        // The end year is read from a fresh Calendar instead of curYear, which the wheel setup
        // above may already have changed.
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);//年
        wl_end_month.setCurrentItem(curMonth - 1);//月
        wl_end_day.setCurrentItem(curDate - 1);//日
    }


    private void initStartDayAdapter() {
        // The adapter is replaced so the day wheel offers exactly 1 to getDay(year, month) days of
        // the start wheels. For example, month 4 yields 30 items.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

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
     * 开始时间滚动监听
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Wheel indexes are converted back to calendar values. The label is built without zero
            // padding and is later read by the OK handler through UtilBox.getTime.
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(new StringBuilder().append(n_year).append("-")
                    .append(n_month).append("-").append(n_day));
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
            // This mirrors the start listener for the end wheels. It writes the label that OK
            // reads as the range end.
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(new StringBuilder().append(n_year).append("-")
                    .append(n_month).append("-").append(n_day));
        }
    };

    /**
     * 根据year和month返回时间控件Day的显示数量
     *
     * @param year
     * @param month
     * @return
     */
    public int getDay(int year, int month) {
        // Unmatched months fall to the default of 30 days.
        int day = 30;
        boolean flag = false;
        // A year divisible by 4 is a leap year, except a century not divisible by 400 (2100).
        flag = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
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
                // Month 2 gets 29 days when the flag is set and 28 otherwise.
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onCreate, so the screen stops receiving FreshMsg
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
