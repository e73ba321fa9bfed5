/*
 * Shows a paged list of in-stock waybills with totals above it, filtered through a statistics
 * dialog, and reprints the selected waybill on a Bluetooth printer. getData pulls pages from the
 * waybill_stock endpoint into dataDT1s, a list the adapter shares and selectedPosition indexes. A
 * reprint button sets buDaType and starts a chain of requests. jiGouXiangQing fills the
 * organization fields, guangGao loads the ad list, getLuYouXiangQing may supply the title, and
 * buDa builds a Yundan and hands it to printorder. printorder routes to bq or xp by the stored
 * printer and paper type, and every end or failure of the chain calls initView and bianJiYes to
 * reset the buttons.
 */
package com.example.udaowuliu.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.ShouHuoFrgAdapter;
import com.example.udaowuliu.bean.DaoHuoTongJiBean;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.dialogs.BiaoQianNumPopup;
import com.example.udaowuliu.dialogs.DaoHuoTongJiDialog;
import com.example.udaowuliu.dialogs.PrintNumPopup;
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

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * All screen state lives in fields. Filters, the current page, the selection and the values
 * gathered for a reprint are written by asynchronous callbacks and read later by the print
 * methods, so each must be set before the step that reads it runs.
 */
public class ShouHuoFrg extends Fragment {

    //年份滚轮的起止年份
    private static final int START_YEAR = 2000;
    private static final int END_YEAR = 2100;

    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tifu)
    TextView tvTifu;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_huishou)
    TextView tvHuishou;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_buda_yundan)
    TextView tvBudaYundan;
    @BindView(R.id.tv_buda_biaoqian)
    TextView tvBudaBiaoqian;
    @BindView(R.id.tv_buda_cungen)
    TextView tvBudaCungen;
    @BindView(R.id.ll_bottom_main)
    LinearLayout llBottomMain;
    /**
     * Built fresh by buDa for every reprint. printNumDialog's confirm callback reads this field
     * rather than a parameter, so it prints whichever Yundan buDa built last.
     */
    Yundan yundan;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_dayin)
    LinearLayout llDayin;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Default adapter, checked with BtUtil.isOpen in buDa before any print is attempted.
     */
    private BluetoothAdapter bluetoothAdapter;
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    TextView tv_ok;
    /**
     * Today's year and month, which the wheels are scrolled to when the picker opens. The year and
     * month listeners of both the start and the end wheels write them.
     */
    private int curYear;
    private int curMonth;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * bq and xp replace this with a new instance before each print. On the non-HM path each use is
     * bracketed by connect and disconnect.
     */
    zpBluetoothPrinter zpSDK;
    ZLoadingDialog dialog;
    /**
     * Created anew on each ll_content click. zhongDianDialog and TimePickerDialog write their
     * results back into it, so they can only run after it exists.
     */
    DaoHuoTongJiDialog daoHuoTongJiDialog;
    ShouHuoFrgAdapter shouHuoFrgAdapter;
    /**
     * Filled by getJiGou and shown as the choices in zhongDianDialog; positions reported by
     * EndStationAdapter index into this list.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    String delivery_name;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh or a new search and
     * incremented on load-more.
     */
    int page = 1;
    String unload_name;
    String receiving_name;
    /**
     * Id of the end station last picked in zhongDianDialog, kept as text; it stays empty until a
     * station is picked.
     */
    String way_unload_id = "";
    /**
     * Range bounds in seconds, written by TimePickerDialog's OK button. Both stay 0 until a range
     * is chosen, and they are set back to 0 when the statistics dialog is confirmed with an empty
     * start time.
     */
    long sTimes = 0;
    long eTimes = 0;
    String start_time;
    String end_time;
    private PopupWindow popupWindow;
    /**
     * When a start wheel stops, the start text is rebuilt from the wheel indexes. The year index
     * is added to START_YEAR, and the month and day indexes are increased by one, so indexes 24, 2
     * and 4 give 2024-3-5 with no zero padding.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + START_YEAR;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Same mapping as startScrollListener, but for the end wheels. It writes tv_end_time, which
     * the OK button then compares and parses.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + START_YEAR;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Backing list that shouHuoFrgAdapter shares by reference. getData appends each page to it
     * while skipping duplicates, and every print path reads the row at selectedPosition.
     */
    List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    /**
     * -1 means no waybill is selected, and the reprint buttons refuse to start while it is -1.
     * Refresh and a new search reset it because they also clear the list it indexes.
     */
    int selectedPosition = -1;
    /**
     * Title used on the printout: the route's fh_title when it is present, otherwise printTitle
     * from the organization details.
     */
    String daoZhanTitle;
    //起始件数
    int qiShiNum = 1;
    //结束件数
    int jieShuNum = 1;
    //补打类型
    int buDaType = 0;
    //客服电话
    String kefu = "";
    //运单打印 标签打印需要的字段
    String jianJie, printTitle, shiFaPhone = "";

    /**
     * Read once in onCreateView. printorder switches on this copy, so a changed setting only takes
     * effect once the view is created again.
     */
    String daYinType;//打印类型
    /**
     * Stored Bluetooth address. Both bq and xp connect to it, and printorder stops early only when
     * both this and xiaoPiao are empty.
     */
    String biaoQian;//标签地址
    String xiaoPiao;//小票地址
    String labelNumType;//标签数量方式     1按件数打印      2打印前输入打印数量        3超出设定件数时按设定数量打印
    String labelNumOut;//设置标签超出多少件的单子才可以切换到选择标签打印方式
    String labelNumPrint;//超出一定件数的运单需要打印的标签数量

    /**
     * Replaced by guangGao on every reprint and passed to the receipt-paper waybill prints in xp.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Search filters read from the statistics dialog on confirm and resent with every page
     * request; they are null until the first search.
     */
    String way_number;
    String way_consignee_or_consignor;
    String way_consignee_or_consignor_tel;
    String daoZhanDiZhi, daoZhanDianHua;

    /**
     * Binds the views, loads printer settings, wires up the list and pull-to-refresh, then starts
     * the organization list request and the first page request. initView needs the bound views,
     * and getData needs the adapter and the loading dialog, so those are set up first.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup contaner, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.shouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(getActivity());
        zpSDK.disconnect();
        // Printer settings are copied once here. paperType, biaoQianName, printerHuoQian and the
        // label count limits are instead read from SharedPreferenceUtil at print time, so changes
        // to those take effect immediately.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);

        // Puts the three reprint buttons in their neutral look before anything can be pressed.
        initView();
        shouHuoFrgAdapter = new ShouHuoFrgAdapter(getContext(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouHuoFrgAdapter);
        // Item callbacks: type 1 copies the waybill number, type 2 opens its details, and type 3
        // selects it. Only type 3 changes selectedPosition.
        shouHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    //复制单号
                    case 1:
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Concatenating with "" turns a null number into the text null instead of
                        // throwing.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1s.get(position).getWay_number() + "");
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    //运单详情
                    case 2:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1s.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    //选中
                    case 3:
                        // A new selection replaces the earlier one. The adapter receives the same
                        // list together with the new index so it can mark the chosen row.
                        selectedPosition = position;
                        shouHuoFrgAdapter.addData(dataDT1s, selectedPosition);

                        break;
                }
            }
        });
        // Both requests start without waiting for each other. The end-station choices are only
        // needed once the statistics dialog is opened.
        getJiGou();
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        // Clears the list and the selection before asking for page 1. This way getData's duplicate
        // check starts from empty, and the adapter never keeps an index into rows that were
        // removed.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 500 ms delay rather than when the data
                // arrives; the loading dialog shown by getData covers the wait.
                smartrefresh.finishRefresh(500);
                page = 1;
                selectedPosition = -1;
                dataDT1s.clear();
                shouHuoFrgAdapter.addData(dataDT1s,selectedPosition);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                smartrefresh.finishLoadMore(200);
                // Advances to the next page. Rows already present are skipped by id in getData, so
                // a page that repeats earlier rows adds nothing.
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        return view;
    }

    /**
     * Releases the ButterKnife bindings and closes both printer connections. Errors raised while
     * closing are only printed, so destruction always completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        try{
            PrinterHelper.portClose();
            zpSDK.disconnect();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The three reprint buttons follow one pattern. Each rejects the press when nothing is
     * selected, sets buDaType (1 label, 2 waybill, 3 stub) and calls jiGouXiangQing, whose request
     * chain ends in the actual print.
     */
    @OnClick({R.id.tv_buda_yundan, R.id.tv_buda_biaoqian, R.id.tv_buda_cungen,
            R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            //运单补打
            case R.id.tv_buda_yundan:
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                } else {
                    // Highlights the pressed button, and initView restores the colour when the
                    // chain finishes or fails. The colour changes even if the fast-click guard
                    // below then drops the request.
                    tvBudaYundan.setTextColor(Color.parseColor("#f00000"));
                    buDaType = 2;
                    // A tap that UtilBox.isFastClick reports as too quick after the last one does
                    // not start another request chain.
                    if (!UtilBox.isFastClick()) {
                        bianJiNo();
                        jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                    }
                }

                break;
            //标签补打
            case R.id.tv_buda_biaoqian:
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                } else {
                    if (!UtilBox.isFastClick()) {
                        // Disables all three buttons so no second reprint can start while this one
                        // runs. bianJiYes enables them again on cancel, on failure, or after buDa.
                        bianJiNo();
                        // When printerHuoQian is "2", the user first picks a piece range.
                        // Otherwise the label reprint starts at once, and bq decides the label
                        // count from labelNumType.
                        if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                            // The popup receives "1" and the waybill's piece count, and its
                            // entries are read back through getQiShiNum and getJieShuNum.
                            BiaoQianNumPopup biaoQianNumPopup = new BiaoQianNumPopup(getActivity(), "1",dataDT1s.get(selectedPosition).getWay_num());
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .autoOpenSoftInput(true)
                                    .asCustom(biaoQianNumPopup).show();
                            biaoQianNumPopup.setOnItem(new OnItem() {
                                @Override
                                public void onitemclick(int position, int type) {
                                    switch (type) {
                                        //确认
                                        case 0:
                                            // The checks run in order and stop at the first
                                            // failure, which leaves the popup open. For example,
                                            // start 3 with end 2 passes every check except the
                                            // last one.
                                            if (TextUtils.isEmpty(biaoQianNumPopup.getQiShiNum())) {
                                                ToastUtils.showShortToast(getActivity(), "请输入起始件数");
                                            } else if (TextUtils.isEmpty(biaoQianNumPopup.getJieShuNum())) {
                                                ToastUtils.showShortToast(getActivity(), "请输入结束件数");
                                            } else if (Integer.parseInt(biaoQianNumPopup.getQiShiNum()) < 1) {
                                                ToastUtils.showShortToast(getActivity(), "起始件数不能小于1");
                                            } else if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < 1) {
                                                ToastUtils.showShortToast(getActivity(), "结束件数不能小于1");
                                            } else if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < Integer.parseInt(biaoQianNumPopup.getQiShiNum())) {
                                                ToastUtils.showShortToast(getActivity(), "结束件数不能小于起始件数");
                                            } else {
                                                // The bounds are stored in fields because bq reads
                                                // them only after the asynchronous chain finishes.
                                                // With start 3 and end 5, the label loops print
                                                // pieces 3, 4 and 5.
                                                qiShiNum = Integer.parseInt(biaoQianNumPopup.getQiShiNum());
                                                jieShuNum = Integer.parseInt(biaoQianNumPopup.getJieShuNum());
                                                tvBudaBiaoqian.setTextColor(Color.parseColor("#f00000"));
                                                buDaType = 1;
                                                jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                                                biaoQianNumPopup.dismiss();
                                            }
                                            break;
                                        //取消
                                        case 1:
                                            // Cancelling enables the buttons that bianJiNo
                                            // disabled; without this call they would stay
                                            // disabled.
                                            bianJiYes();
                                            biaoQianNumPopup.dismiss();
                                            break;
                                    }


                                }
                            });
                        } else {
                            // With no range to pick, the label reprint starts directly.
                            tvBudaBiaoqian.setTextColor(Color.parseColor("#f00000"));
                            buDaType = 1;
                            jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                        }
                    }


                }

                break;
            //存根补打
            case R.id.tv_buda_cungen:
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                } else {
                    tvBudaCungen.setTextColor(Color.parseColor("#f00000"));
                    buDaType = 3;
                    if (!UtilBox.isFastClick()) {
                        bianJiNo();
                        jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                    }

                }

                break;
            // Opens a new statistics dialog. Its callback uses type 1 or 2 for either date field,
            // 3 for confirm and 6 for the end-station picker.
            case R.id.ll_content:
                daoHuoTongJiDialog = new DaoHuoTongJiDialog(getActivity());
                daoHuoTongJiDialog.create().show();
                daoHuoTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                // Both date fields open the same picker, which sets the start and
                                // the end together.
                                TimePickerDialog();

                                break;
                            case 3:
                                way_consignee_or_consignor = daoHuoTongJiDialog.getName();
                                way_consignee_or_consignor_tel = daoHuoTongJiDialog.getPhone();
                                way_number = daoHuoTongJiDialog.getDahao();

                                // An empty start field drops the date filter by zeroing both
                                // bounds. Otherwise the bounds from the last OK in
                                // TimePickerDialog stay in effect.
                                if (TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }
                                // The end-station filter sent to the server is the name the dialog
                                // reports, not way_unload_id.
                                unload_name = daoHuoTongJiDialog.getZhongdian();
                                // A new search starts again from page 1 with an empty list and no
                                // selection, in the same way as a pull refresh.
                                page = 1;
                                selectedPosition=-1;
                                dataDT1s.clear();
                                shouHuoFrgAdapter.addData(dataDT1s,selectedPosition);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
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

    /**
     * Requests one page of ten waybills with the current filters, merges it into dataDT1s and
     * updates the totals row. The parameters shadow the fields of the same names, and every caller
     * passes exactly those fields.
     */
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // The loading dialog is dismissed in both callbacks, so it closes after either a response
        // or an error.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // num fixes the page size at 10, so each load-more adds at most ten rows.
        params.put("page", page + "");
        params.put("num", "10");
        params.put("order", "");
        // Bounds are in seconds, or 0 when no range has been chosen.
        params.put("way_ordertime_start", sTimes + "");
        params.put("way_ordertime_end", eTimes + "");
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");
        params.put("way_delivery_type", "");
        params.put("way_delivery", "");
        params.put("way_mec_id", "");
        params.put("receiving_name", receiving_name);
        params.put("unload_name", unload_name);
        params.put("delivery_name", delivery_name);
        params.put("way_state", "");
        params.put("way_transport_type", "");
        params.put("stock_type", "1");
        OkGoUtils.normalRequest(MyUrl.waybill_stock, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "到货统计成功" + response.body());
                DaoHuoTongJiBean daoHuoTongJiBean = new Gson().fromJson(response.body(), DaoHuoTongJiBean.class);
                try {
                    // Only code 1 counts as success. Any other code leaves both the list and the
                    // totals unchanged.
                    if (daoHuoTongJiBean.getCode() == 1) {
                        List<String> stringList = new ArrayList<>();

                        // Collects the ids already shown and appends only new ones, so overlapping
                        // pages do not duplicate rows. If page 2 returns ten rows and one id is
                        // already listed, nine are added.
                        for (int i = 0; i < dataDT1s.size(); i++) {
                            stringList.add(dataDT1s.get(i).getId());
                        }
                        for (int i = 0; i < daoHuoTongJiBean.getData().getData().size(); i++) {
                            if (!stringList.contains(daoHuoTongJiBean.getData().getData().get(i).getId() )) {
                                dataDT1s.add(daoHuoTongJiBean.getData().getData().get(i));
                            }

                        }
                        // The adapter gets the whole list and the current selection. The selection
                        // stays valid because rows are only appended, never reordered.
                        shouHuoFrgAdapter.addData(dataDT1s,selectedPosition);
                        // The bottom print bar is hidden while the list is empty, so no reprint
                        // can start without rows.
                        if (dataDT1s.size() == 0) {
                            llBottom.setVisibility(View.GONE);
                        } else {
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        // The totals are taken from each response's total block, not summed from
                        // dataDT1s, so they do not depend on how many pages have been loaded.
                        tvPiaoshu.setText(daoHuoTongJiBean.getData().getTotal().getCount() + "票");
                        tvJianshu.setText(daoHuoTongJiBean.getData().getTotal().getJs() + "件");
                        tvXianfu.setText(daoHuoTongJiBean.getData().getTotal().getXf() + "元");
                        tvTifu.setText(daoHuoTongJiBean.getData().getTotal().getDf() + "元");
                        tvZhongliang.setText(daoHuoTongJiBean.getData().getTotal().getWeight() + "KG");
                        tvTiji.setText(daoHuoTongJiBean.getData().getTotal().getVolume() + "m³");
                        tvDaishou.setText(daoHuoTongJiBean.getData().getTotal().getDshk() + "元");
                        tvHuishou.setText(daoHuoTongJiBean.getData().getTotal().getHk() + "元");
                    }
                } catch (Exception e) {
                    Log.e("ssssss", e.toString());
                    Toasty.error(getActivity(), "获取到货统计失败", Toast.LENGTH_SHORT, true).show();
                }
                // Reached even when reading the response threw, because that exception is
                // caught above, so the loading dialog does not stay open.
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到货统计失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Loads the end-station choices once per view, sending the stored mec_id as the total
     * parameter. Each successful reply replaces the list; on failure the list is left as it was.
     */
    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    qiShiJiGouList.clear();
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
     * 终点站选择
     */
    private void zhongDianDialog() {
        // Shows qiShiJiGouList in a four-column grid. Tapping an entry writes its name into the
        // statistics dialog and its id into way_unload_id, then closes the sheet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        EndStationAdapter endStationAdapter = new EndStationAdapter(getActivity(), qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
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
     * First step of the reprint chain. It loads the originating organization's details using the
     * selected waybill's way_mec_id, keeps the abbreviation, print title, service phone and phone
     * for buDa, then calls guangGao with the same id. Any failure shows an error and resets the
     * buttons, ending the chain.
     */
    private void jiGouXiangQing(String id) {
        // Refresh and search would clear the rows selectedPosition points at while the chain runs.
        smartrefresh.setEnableRefresh(false);
        llContent.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // Concatenating with "" turns a missing value into the text null rather than
                    // throwing.
                    jianJie = jiGouXiangQingBean.getData().getMec_abbreviation() + "";
                    printTitle = jiGouXiangQingBean.getData().getMec_print() + "";
                    kefu = jiGouXiangQingBean.getData().getMec_phone() + "";
                    shiFaPhone = jiGouXiangQingBean.getData().getMec_tel() + "";
                    guangGao(id);

                } else {
                    Toasty.error(getActivity(), jiGouXiangQingBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取始发机构详情失败" + response.body());
                Toasty.error(getActivity(), "获取始发机构详情失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });
    }

    /**
     * Second step of the chain: loads the ad list for the organization id. When the waybill's
     * route id is "0" it prints at once using printTitle; otherwise it first asks
     * getLuYouXiangQing for a route title.
     */
    private void guangGao(String id) {
        HttpParams params = new HttpParams();
        params.put("tid_id", "2");
        params.put("usertype", "2");
        params.put("usernametext", id);
        params.put("tgtypetext", "1");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {
                        // Cleared before filling so ads from an earlier reprint are not printed
                        // again.
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                        // Route id "0" skips the route request, and the title then always falls
                        // back to printTitle.
                        if (dataDT1s.get(selectedPosition).getWay_route_id().equals("0")) {
                            daoZhanTitle = printTitle;
                            buDa();
                        } else {
                            getLuYouXiangQing(dataDT1s.get(selectedPosition).getWay_route_id());
                        }

                    } catch (Exception e) {
                        Log.e("ssssss", e.toString());
                        Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                        initView();
                        bianJiYes();
                    }

                } else {
                    Toasty.error(getActivity(), guangGaoBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
                Toasty.error(getActivity(), "获取广告失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });

    }

    /**
     * Optional third step: fetches the route and uses its fh_title as the print title when that is
     * not empty, falling back to printTitle, then calls buDa.
     */
    private void getLuYouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.getinfo, getActivity(), params, new onNormalRequestListener() {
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
                    Toasty.error(getActivity(), luYouXiangQingBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    initView();
                    bianJiYes();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由详情失败" + response.body());
                Toasty.error(getActivity(), "路由详情失败", Toast.LENGTH_SHORT, true).show();
                initView();
                bianJiYes();
            }
        });
    }

    /**
     * Copies the selected row and the organization fields into a new Yundan. It prints only when
     * Bluetooth is on and a reprint type is set, and afterwards it always resets the buttons' look
     * and state, whether or not anything printed.
     */
    private void buDa() {
        yundan = new Yundan();
        yundan.Order_BeginId = dataDT1s.get(selectedPosition).getWay_mec_id();
        yundan.Order_BillId = dataDT1s.get(selectedPosition).getWay_number() + "";
        yundan.Order_EndPosName = dataDT1s.get(selectedPosition).getWay_unload() + "";
        yundan.Order_End = dataDT1s.get(selectedPosition).getWay_delivery() + "";
        yundan.Order_GoodName = dataDT1s.get(selectedPosition).getWay_name() + "";
        yundan.Order_GoodNum = dataDT1s.get(selectedPosition).getWay_num() + "";
        yundan.Order_Pay = dataDT1s.get(selectedPosition).getWay_freight() + "";
        yundan.Order_InTranFee = dataDT1s.get(selectedPosition).getWay_transit() + "";
        // createtime is multiplied by 1000 and kept as text, so 1,700,000,000 becomes
        // 1,700,000,000,000, a value in milliseconds.
        yundan.date = dataDT1s.get(selectedPosition).getCreatetime() * 1000L + "";

        yundan.Order_GoodCode = dataDT1s.get(selectedPosition).getWay_article_number() + "";
        yundan.Order_Package = dataDT1s.get(selectedPosition).getWay_packing() + "";
        yundan.Order_Begin = dataDT1s.get(selectedPosition).getWay_receiving() + "";
        yundan.Order_ConsignorName = dataDT1s.get(selectedPosition).getWay_consignor() + "";
        yundan.Order_ConsignorTel = dataDT1s.get(selectedPosition).getWay_delivery_tel() + "";
        yundan.Order_ReceiveName = dataDT1s.get(selectedPosition).getWay_shr() + "";
        yundan.Order_ReceiveTel = dataDT1s.get(selectedPosition).getWay_consignee_tel() + "";
        yundan.Order_Volume = dataDT1s.get(selectedPosition).getWay_volume() + "";
        yundan.Order_Weight = dataDT1s.get(selectedPosition).getWay_weight() + "";
        yundan.Order_Payment = dataDT1s.get(selectedPosition).getWay_cod() + "";
        yundan.Order_PremPrice = dataDT1s.get(selectedPosition).getWay_insurance() + "";
        yundan.Order_Premium = dataDT1s.get(selectedPosition).getWay_insurance_charge() + "";
        yundan.Order_MakeFee = dataDT1s.get(selectedPosition).getZdf() + "";
        yundan.Order_DeliveryFee = dataDT1s.get(selectedPosition).getSnshf() + "";
        // Only delivery types "1" and "2" set Order_CarryType; any other value leaves it unset
        // here.
        switch (dataDT1s.get(selectedPosition).getWay_delivery_type() + "") {
            //送货
            case "1":
                yundan.Order_CarryType = "送货";
                break;
            //自提
            case "2":
                yundan.Order_CarryType = "自提";
                break;
        }
        yundan.Order_PosTel = dataDT1s.get(selectedPosition).getUnload_tel() + "";
        yundan.Order_MecTel = shiFaPhone;
        yundan.Order_Remarks = dataDT1s.get(selectedPosition).getRemark() + "";

        yundan.KeFu = kefu;
        yundan.Order_Memo = jianJie;

        yundan.MakeOrder_Person = dataDT1s.get(selectedPosition).getWay_drawer() + "";
        //附加费
        yundan.Order_NeTranFee = dataDT1s.get(selectedPosition).getWay_other_charge() + "";
        //装卸费
        yundan.Order_LoadFee = dataDT1s.get(selectedPosition).getWay_unloading_charge() + "";
        //接货费
        yundan.Order_PickFee = dataDT1s.get(selectedPosition).getWay_pickup_charge() + "";
        yundan.Order_Duan_Fee = dataDT1s.get(selectedPosition).getWay_dropoff_charge() + "";
        yundan.Order_All_price = UtilBox.removeZero2(dataDT1s.get(selectedPosition).getFooting() + "");
        yundan.Print_Title = daoZhanTitle;
        // Printing needs Bluetooth to be on. When it is off, only an error toast is shown, and the
        // reset below still runs.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toasty.error(getActivity(), "请连接蓝牙后打印", Toast.LENGTH_SHORT, true).show();
        } else if (buDaType != 0) {
            printorder(yundan);
        }

        // In label count mode "2", printorder only opens PrintNumPopup, so this reset happens
        // before those labels print.
        initView();
        bianJiYes();

    }

    /**
     * Enables the three reprint buttons again. It is the counterpart of bianJiNo and runs at every
     * end of the request chain.
     */
    private void bianJiYes() {
        tvBudaBiaoqian.setEnabled(true);
        tvBudaYundan.setEnabled(true);
        tvBudaCungen.setEnabled(true);
        smartrefresh.setEnableRefresh(true);
        llContent.setEnabled(true);
    }

    /**
     * Disables the three reprint buttons; every reprint path calls it before its popup or its
     * request chain.
     */
    private void bianJiNo() {
        tvBudaBiaoqian.setEnabled(false);
        tvBudaYundan.setEnabled(false);
        tvBudaCungen.setEnabled(false);
    }

    //判空后打印的分支
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        // Stops with an error when neither printer address is stored. printerType "1" prints
        // nothing here. Type "2" picks bq for paper type "1" and xp for paper type "2", and any
        // other value falls through without printing.
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toasty.error(getActivity(), "未连接蓝牙打印机", Toast.LENGTH_SHORT, true).show();
        } else {
            switch (daYinType) {
                case "1":
                    break;
                case "2":
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        //标签
                        case "1":
                            bq(yundan);
                            break;
                        //小票
                        case "2":
                            xp(yundan);
                            break;
                    }
                    break;
            }
        }
    }

    //小票
    public void xp(Yundan yundan) {
        // Receipt-paper reprint. It maps the freight type code to the text yffs and the receipt
        // flag to hds. It then prints through PrinterHelper and HPRTPrinter when the stored
        // printer name starts with HM, or through a fresh zpBluetoothPrinter otherwise. Any
        // exception ends in failure toasts and a log entry.
        try {
            zpSDK = new zpBluetoothPrinter(getActivity());
            String yffs = "";
            // Unknown codes leave yffs empty. A null freight type throws inside the try and ends
            // in the failure toasts.
            switch (dataDT1s.get(selectedPosition).getWay_freight_type()) {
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
            //是否有回单
            String hds;
            // Is_receipt "1" prints the has-receipt text; any other value prints the no-receipt
            // text.
            if (dataDT1s.get(selectedPosition).getIs_receipt().equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(getActivity(), "请连接小票打印机");
            } else {
                // The printer family is chosen by the prefix of the stored device name. Names
                // starting with HM use the shared PrinterHelper port, which is opened only if it
                // is not already open and is left open for later prints. Other names get a zpSDK
                // session that is closed after the print.
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                    if (!PrinterHelper.IsOpened()) {
                        PrinterHelper.portOpenBT(getActivity(), biaoQian);
                    }
                    switch (buDaType) {
                        //标签
                        case 1:
                            // A label reprint is refused on receipt paper with a paper-mismatch
                            // toast, and nothing prints.
                            ToastUtils.showShortToast(getActivity(), "纸张类型不符");
                            break;
                        //运单
                        case 2:
                            // On this path only the waybill reprint receives the ad list.
                            HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, "(补打)",guangGaoList);

                            break;
                        //存根
                        case 3:
                            HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds,
                                    "补打");

                            break;
                    }

                } else {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                    zpSDK.connect(biaoQian);
                    switch (buDaType) {
                        //标签
                        case 1:
                            ToastUtils.showShortToast(getActivity(), "纸张类型不符");
                            break;
                        //运单
                        case 2:
                            PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, "(补打)",guangGaoList);

                            break;
                        //存根
                        case 3:
                            PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds,
                                    "补打");

                            break;
                    }
                    zpSDK.disconnect();
                }

            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getActivity(), "打印失败");
            Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
            Log.e("打印异常", e.toString());
            zpSDK.disconnect();
        }
    }

    //标签
    public void bq(Yundan yundan) {
        // Label-paper reprint, using a fresh printer object for each call. labelNumType decides
        // how many piece labels a label reprint produces: "1" gives one per piece, "2" the count
        // entered in PrintNumPopup, and "3" a count capped by stored settings. Waybill and stub
        // reprints print one document whatever the count. When printerHuoQian is "2", the chosen
        // piece range replaces the count.
        zpSDK = new zpBluetoothPrinter(getActivity());
        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(getActivity(), "请先连接标签蓝牙打印机...",
                    Toast.LENGTH_SHORT).show();
        } else {
            String yffs = "";
            switch (dataDT1s.get(selectedPosition).getWay_freight_type()) {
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
            // Each count mode repeats the same HM and non-HM split, and differs only in how many
            // piece labels it prints.
            switch (labelNumType) {
                //按件数打印
                case "1":
                    try {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                        // Piece count of the waybill. A non-numeric value throws, and the catch
                        // below logs it and shows an error toast.
                        int jianshuInt = Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getActivity(), biaoQian);
                            }
                            if (buDaType == 1) {
                                if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                    // i runs from qiShiNum-1 up to jieShuNum-1, and the label
                                    // number passed is i+1. So start 2 with end 4 prints labels 2,
                                    // 3 and 4.
                                    for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                    }
                                } else {
                                    // Prints labels 1 up to the piece count, so three pieces give
                                    // labels 1, 2 and 3, and zero pieces print none.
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
                            try {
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
                            } finally {
                                zpSDK.disconnect();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                        Log.e("ssssss",e.toString());
                    }
                    break;
                //输入打印数量
                case "2":
                    // Count mode "2" defers printing to the popup's confirm callback, which reads
                    // the yundan field.
                    printNumDialog(yffs);
                    break;
                //超出设定件数时按设定数量打印
                case "3":
                    try {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                        // Both limits are parsed at print time. A missing or non-numeric value
                        // throws and ends in the catch with an error toast.
                        int NumOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                        int NumPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                        int num;
                        // With NumOut 10 and NumPrint 5, a 12-piece waybill prints 5 labels and an
                        // 8-piece waybill prints 8. Exactly 10 pieces is not above the limit, so
                        // it prints 10.
                        if (Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num()) > NumOut) {
                            num = NumPrint;
                        } else {
                            num =Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());
                        }
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getActivity(), biaoQian);
                            }
                            if (buDaType == 1) {
                                if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                    for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                    }
                                } else {
                                    for (int i = 0; i < num; i++) {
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
                                    for (int i = 0; i < num; i++) {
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
                        Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                        Log.e("ssssss",e.toString());
                        zpSDK.disconnect();
                    }
                    break;
            }

        }
    }

    //输入打印数量弹窗
    private void printNumDialog(String yffs) {
        // Asks for a label count and prints when it is confirmed. The popup stays open while the
        // entry is empty or 0. As in bq, the piece-range branch ignores the entered count.
        PrintNumPopup printNumPopup = new PrintNumPopup(getActivity());
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(getActivity(), "请输入要打印的数量");
                } else if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(getActivity(), "打印的数量不能为0");
                } else {
                    // The popup is dismissed before printing, so a print error only produces a
                    // toast.
                    printNumPopup.dismiss();
                    try {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                        int jianshuInt = Integer.parseInt(printNumPopup.getNum());
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getActivity(), biaoQian);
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
                        Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                        Log.e("ssssss",e.toString());
                        zpSDK.disconnect();
                    }
                }

            }
        });


    }

    /**
     * 日期选择
     */
    private void TimePickerDialog() {
        // Bottom sheet with start and end date wheels, both set to today at first. OK rejects a
        // start later than the end, then stores the range in the statistics dialog and in sTimes
        // and eTimes as seconds. The search itself runs only when the statistics dialog is
        // confirmed.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // The sheet cannot be hidden by dragging it down.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);
        // The default text is today in yyyy-MM-dd with zero padding, while scrolling a wheel
        // writes the parts without padding.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DATE, 0);
        String date = sdf.format(c.getTime());
        tv_start_time.setText(date);
        tv_end_time.setText(date);

        initWheelView(view1);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the parsed times, so equal dates pass. A start later than the end keeps
                // the sheet open.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                daoHuoTongJiDialog.setKaishi_shijian(start_time);
                daoHuoTongJiDialog.setJieshu_shijian(end_time);
                // The start day's value is divided by 1000, turning milliseconds into the seconds
                // the request expects.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                //结束时间取当天最后一秒
                eTimes = UtilBox.getTime(end_time) + 86400000L - 1000L;
                // Worked example: an end day starting at 1,700,000,000,000 ms plus 86,400,000
                // minus 1,000 gives 1,700,086,399,000. That is one second before the next day, and
                // dividing by 1000 gives 1,700,086,399 seconds.
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();

            }
        });
        bottomSheetDialog.setContentView(view1);

        bottomSheetDialog.show();

    }

    //始化时间滚动界面
    private void initWheelView(View view) {
        // Sets up three wheels per side: years from START_YEAR to END_YEAR, months 1 to 12, and a
        // day wheel sized by getDay. Year and month changes rebuild the matching day wheel, and
        // scroll-stop listeners rewrite the date text. Finally all six wheels move to today.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);

        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);

        //设置起始界面的年份
        NumericWheelAdapter numericWheelAdapterStart = new NumericWheelAdapter(getActivity(), START_YEAR, END_YEAR);
        numericWheelAdapterStart.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart);

        numericWheelAdapterStart.setTextColor(R.color.black);
        numericWheelAdapterStart.setTextSize(20);

        // Cyclic wheels wrap around, so scrolling past END_YEAR returns to START_YEAR, and
        // scrolling past December returns to January.
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Converts the index back to a year by adding START_YEAR, then rebuilds the day
                // wheel so February switches between 28 and 29 days.
                curYear = newValue + START_YEAR;
                initStartDayAdapter();
            }
        });

        //设置起始界面的月份
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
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

        //设置起始界面的日
        initStartDayAdapter();

        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);

        //设置结束界面年份
        NumericWheelAdapter numericWheelAdapterEnd = new NumericWheelAdapter(getActivity(), START_YEAR, END_YEAR);
        numericWheelAdapterEnd.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd);

        numericWheelAdapterEnd.setTextColor(R.color.black);
        numericWheelAdapterEnd.setTextSize(20);

        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + START_YEAR;
                initEndDayAdapter();
            }
        });

        //设置结束月界面
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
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

        //设置结束日界面
        initEndDayAdapter();

        // Wheel positions are offsets, so the year 2024 is index 24. Month and day are stored
        // one-based and shifted down by one.
        wl_start_year.setCurrentItem(curYear - START_YEAR);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    //设置开始日界面
    private void initStartDayAdapter() {
        // Rebuilds the start day wheel with entries from 1 to the length of the month on the
        // start year and month wheels, each shown with two digits.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + START_YEAR, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);

        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);

        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    //设置结束日界面
    private void initEndDayAdapter() {
        // Same as initStartDayAdapter, but for the end day wheel; it reads the end year and month
        // wheels.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + START_YEAR, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);

        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);

        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 根据年份和月份得到当月天数
     */
    public int getDay(int year, int month) {
        // Returns the month length: 31 for months 1, 3, 5, 7, 8, 10 and 12; 29 or 28 for February,
        // depending on whether the year is a leap year (year % 4 is 0, except centuries not
        // divisible by 400); and 30 for every other month value. For example, getDay(2024, 2) is
        // 29, getDay(2023, 2) and getDay(2100, 2) are 28 and getDay(2023, 4) is 30.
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
     * Restores the neutral background and grey text on all three reprint buttons, undoing the
     * highlight set when one is pressed. It does not touch their enabled state, which bianJiYes
     * handles.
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
