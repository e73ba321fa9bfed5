/*
 * Lists waybills page by page from the waybill_stock request, shows the server's totals, and lets
 * the user filter the list and reprint one selected waybill as a label, customer copy or stub on a
 * Bluetooth printer. A reprint runs as a chain of asynchronous requests: jiGouXiangQing loads
 * origin-institution details, guangGao loads the ad list, getLuYouXiangQing optionally picks the
 * route title, and buDa then builds a Yundan and hands it to printorder, which picks bq or xp. The
 * chain shares its state through fields: selectedPosition, buDaType, the label range and the
 * printer settings. Every failure path ends with initView and bianJiYes to restore the buttons.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class DaoHuoFrg extends Fragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_buda_cungen)
    TextView tvBudaCungen;
    @BindView(R.id.tv_buda_yundan)
    TextView tvBudaYundan;
    @BindView(R.id.tv_buda_biaoqian)
    TextView tvBudaBiaoqian;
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
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_dayin)
    LinearLayout llDayin;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_main)
    LinearLayout llBottomMain;
    /**
     * Draws dataDT1s. Every change to the list is followed by addData with the list and
     * selectedPosition, which is how the adapter learns both the rows and the current selection.
     */
    ShouHuoFrgAdapter shouHuoFrgAdapter;
    /**
     * Built fresh by buDa for each reprint; printNumDialog reads this field later, from a popup
     * callback, instead of taking it as a parameter.
     */
    Yundan yundan;
    /**
     * Replaced by a new instance at the start of every xp and bq call; onDestroy disconnects
     * whichever instance is current at that time.
     */
    zpBluetoothPrinter zpSDK;
    private BluetoothAdapter bluetoothAdapter;
    //起始机构
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    /**
     * One-based page number sent with a page size of 10; reset to 1 by pull-to-refresh and by a
     * search, and increased by one on each load-more.
     */
    int page = 1;
    /**
     * Receives the id of the station tapped in zhongDianDialog; stays empty until a station is
     * tapped.
     */
    String way_unload_id = "";
    //统计dialog
    DaoHuoTongJiDialog daoHuoTongJiDialog;
    //时间选择器
    private TextView tv_start_time, tv_end_time;
    /**
     * Start-date wheels, looked up in initWheelView from the time picker's layout each time the
     * picker opens; startScrollListener reads them to rebuild tv_start_time.
     */
    private WheelView wl_start_year, wl_start_month, wl_start_day; // 滚动控件
    private WheelView wl_end_year, wl_end_month, wl_end_day; // 滚动控件
    /**
     * curYear and curMonth are shared by the start and the end wheels and hold whichever wheel
     * changed last; each day wheel is sized from its own year and month wheels.
     */
    private int curYear;
    private int curMonth;
    // 回调时间
    String start_time;
    String end_time;
    /**
     * sTimes and eTimes are seconds sent as way_ordertime_start and way_ordertime_end. They stay 0
     * until the time picker is confirmed, and a search with an empty start text sets both back to
     * 0.
     */
    long sTimes = 0;
    long eTimes = 0;
    TextView tv_ok;
    //开始时间
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // When a start wheel stops, the text is rebuilt from the three wheel indexes: year index
        // plus 2000, month and day index plus 1, so index 0 on every wheel gives year 2000, month
        // 1, day 1. The parts are joined with hyphens and not zero-padded.
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;// 年
            int n_month = wl_start_month.getCurrentItem() + 1;// 月
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText((n_year + "-" + n_month + "-" + n_day));
        }
    };
    //结束时间
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // Mirrors the start listener for the end wheels and writes tv_end_time with the same index
        // offsets.
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;// 年
            int n_month = wl_end_month.getCurrentItem() + 1;// 月
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText((n_year + "-" + n_month + "-" + n_day));
        }
    };
    /**
     * Rows shown by the adapter, in load order. getData appends only rows whose id is not already
     * present, and refresh or search clears the list before page 1 is fetched.
     */
    List<DaoHuoTongJiBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    //选择的位置
    int selectedPosition = -1;
    /**
     * Printer type read once in onCreateView; printorder prints only when it equals "2".
     */
    String daYinType;
    //标签打印机地址
    String biaoQian;
    /**
     * Read once and used only in printorder's check that at least one printer address is set; the
     * printing methods connect to biaoQian.
     */
    String xiaoPiao;
    /**
     * Chooses how many labels bq prints: "1" uses the waybill's piece count, "2" asks through
     * printNumDialog, "3" applies the labelNumOut and labelNumPrint cap read from preferences; any
     * other value prints nothing.
     */
    String labelNumType;
    String labelNumOut;
    String labelNumPrint;
    //弹窗
    private PopupWindow popupWindow;
    /**
     * jianJie, printTitle, kefu and shiFaPhone hold origin-institution details written by
     * jiGouXiangQing and copied into the Yundan by buDa; kefu and shiFaPhone start as empty
     * strings.
     */
    String jianJie;
    String printTitle;//打印标题
    String kefu = "";//客服电话
    String shiFaPhone = "";//始发电话
    /**
     * Title printed on the Yundan: the route's fh_title when it is not empty, otherwise
     * printTitle.
     */
    String daoZhanTitle;//到站标题
    String daoZhanDiZhi;//到站地址
    String daoZhanDianHua;
    /**
     * These fields are passed as filters in getData's request; way_number and the two
     * way_consignee fields come from the statistics dialog's search.
     */
    String delivery_name;
    String receiving_name;
    String way_number;//运单号
    String way_consignee_or_consignor;
    String way_consignee_or_consignor_tel;
    long endStamp;
    long startStamp;
    //起始件数
    int qiShiNum = 1;
    //结束件数
    int jieShuNum = 1;
    /**
     * End-station filter taken from the statistics dialog on search; null until the first search.
     */
    String unload_name;//终点站

    /**
     * 0无 1标签补打 2运单补打 3存根补打
     */
    int buDaType = 0;
    /**
     * Loading indicator that getData shows and dismisses when its request completes, on success or
     * on error.
     */
    ZLoadingDialog dialog;

    /**
     * Holds the ButterKnife binding so onDestroy can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shouhuo_frg, null);
        unbinder= ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A printer object is created and disconnected at once, so no connection is held until a
        // print call opens one.
        zpSDK = new zpBluetoothPrinter(getActivity());
        zpSDK.disconnect();
        // These four preference values are read only here, so a change made elsewhere while this
        // view exists is not seen by printorder or bq. The printer name, paper type and
        // printerHuoQian flag, by contrast, are read again on every print.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        // Puts the three reprint buttons in their idle look before any row is selected.
        initView();
        shouHuoFrgAdapter = new ShouHuoFrgAdapter(getContext(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(shouHuoFrgAdapter);
        shouHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Adapter callback types: 1 copies the waybill number to the clipboard, 2 opens
                // OrderDetailsActivity for it, 3 selects the row for reprinting.
                switch (type) {
                    case 1://复制单号
                        // The clipboard gets the waybill number as plain text; the "" + prefix
                        // turns a null number into the text "null".
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1s.get(position).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 2:
                        // OrderDetailsActivity receives only the waybill number, under the key
                        // way_number.
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + dataDT1s.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        // Selecting only stores the index and pushes it to the adapter; no request
                        // is made until a reprint button is pressed.
                        selectedPosition = position;
                        shouHuoFrgAdapter.addData(dataDT1s, selectedPosition);
                        break;
                }
            }
        });
        // getJiGou fills qiShiJiGouList for the end-station sheet. The first getData runs with the
        // filter fields still null and both times 0.
        getJiGou();
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is ended on a fixed delay, independent of when the request
                // finishes.
                smartrefresh.finishRefresh(500);
                page = 1;
                //清空数组里所有数据
                selectedPosition = -1;
                // Clearing first matters because getData skips ids already in the list; without
                // it, page 1 would add nothing new and rows from the old result would stay. The
                // selection is dropped because its index would point at a different row.
                dataDT1s.clear();
                shouHuoFrgAdapter.addData(dataDT1s, selectedPosition);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                smartrefresh.finishLoadMore(200);
                // The page counter moves forward before the request is sent; a failed request
                // moves it back.
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);

            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       unbinder.unbind();


        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ll_content, R.id.iv_saoma, R.id.tv_buda_biaoqian, R.id.tv_buda_yundan, R.id.tv_buda_cungen})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_content:
                // A new statistics dialog is made on each tap and kept in daoHuoTongJiDialog,
                // because the time picker and the end-station sheet write their results back into
                // it.
                DaoHuoTongJiDialog dialog = new DaoHuoTongJiDialog(getActivity());
                daoHuoTongJiDialog = dialog;
                dialog.create().show();
                daoHuoTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                                // Both date fields open the same picker, which sets start and end
                                // together.
                                TimePickerDialog();
                                break;
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                //按条件查询
                                way_consignee_or_consignor = daoHuoTongJiDialog.getName();
                                way_consignee_or_consignor_tel = daoHuoTongJiDialog.getPhone();
                                way_number = daoHuoTongJiDialog.getDahao();
                                // An empty start text clears the range; otherwise sTimes and
                                // eTimes keep the values from the last confirmed picker.
                                if (TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian())) {
                                    sTimes = 0L;
                                    eTimes = 0L;
                                }
                                unload_name = daoHuoTongJiDialog.getZhongdian();
                                //清空数组里所有数据
                                page = 1;
                                selectedPosition = -1;
                                dataDT1s.clear();
                                shouHuoFrgAdapter.addData(dataDT1s, selectedPosition);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                            case 6:
                                //选择终点
                                zhongDianDialog();
                                break;

                        }

                    }
                });
                break;

            case R.id.tv_buda_biaoqian:
                // All three reprint buttons require a selected row first.
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                }
                // isFastClick guards against double taps, so one tap starts at most one request
                // chain.
                if (!UtilBox.isFastClick()) {
                    // Buttons are disabled before the chain starts; bianJiYes re-enables them at
                    // the end of buDa, on any failure in the chain, or when the range popup is
                    // cancelled. An invalid range keeps the popup open and the buttons disabled
                    // until a valid range is sent or the popup is cancelled.
                    bianJiNo();
                    // With printerHuoQian "2" the user picks a range of piece numbers before
                    // printing; otherwise label reprint covers every piece.
                    if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                        BiaoQianNumPopup biaoQianNumPopup = new BiaoQianNumPopup(getActivity(), "1", dataDT1s.get(selectedPosition).getWay_num());
                        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(biaoQianNumPopup).show();
                        biaoQianNumPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {
                                    case 0:
                                        // Range rules: both fields filled, each at least 1, end
                                        // not below start. Start 2 and end 4 are accepted and
                                        // later print labels 2, 3 and 4; start 4 and end 2 are
                                        // rejected and the popup stays open.
                                        if (TextUtils.isEmpty(biaoQianNumPopup.getQiShiNum())) {
                                            ToastUtils.showShortToast(getActivity(), "请输入起始件数");
                                            return;
                                        }
                                        if (TextUtils.isEmpty(biaoQianNumPopup.getJieShuNum())) {
                                            ToastUtils.showShortToast(getActivity(), "请输入结束件数");
                                            return;
                                        }
                                        if (Integer.parseInt(biaoQianNumPopup.getQiShiNum()) < 1) {
                                            ToastUtils.showShortToast(getActivity(), "起始件数不能小于1");
                                            return;
                                        }
                                        if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < 1) {
                                            ToastUtils.showShortToast(getActivity(), "结束件数不能小于1");
                                            return;
                                        }
                                        if (Integer.parseInt(biaoQianNumPopup.getJieShuNum()) < Integer.parseInt(biaoQianNumPopup.getQiShiNum())) {
                                            ToastUtils.showShortToast(getActivity(), "结束件数不能小于起始件数");
                                            return;
                                        }
                                        qiShiNum = Integer.parseInt(biaoQianNumPopup.getQiShiNum());
                                        jieShuNum = Integer.parseInt(biaoQianNumPopup.getJieShuNum());

                                        // Marks the button as active, sets the print kind, and
                                        // starts the chain with the waybill's origin institution
                                        // id.
                                        tvBudaBiaoqian.setTextColor(Color.parseColor("#f00000"));
                                        buDaType = 1;
                                        jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                                        biaoQianNumPopup.dismiss();
                                        break;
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
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                }
                // Waybill reprint sets the colour and buDaType before the double-tap check.
                tvBudaYundan.setTextColor(Color.parseColor("#f00000"));
                buDaType = 2;
                if (!UtilBox.isFastClick()) {
                    bianJiNo();
                    jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                }
                break;
            case R.id.tv_buda_cungen:
                if (selectedPosition == -1) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单后打印");
                    return;
                }
                // Stub reprint follows the same steps as waybill reprint, with buDaType 3.
                tvBudaCungen.setTextColor(Color.parseColor("#f00000"));
                buDaType = 3;
                if (!UtilBox.isFastClick()) {
                    bianJiNo();
                    jiGouXiangQing(dataDT1s.get(selectedPosition).getWay_mec_id());
                }
                break;
        }
    }

    //恢复补打按钮可点击
    private void bianJiYes() {
        tvBudaBiaoqian.setEnabled(true);
        tvBudaYundan.setEnabled(true);
        tvBudaCungen.setEnabled(true);
        smartrefresh.setEnableRefresh(true);
        llContent.setEnabled(true);
    }

    //禁用补打按钮
    private void bianJiNo() {
        tvBudaBiaoqian.setEnabled(false);
        tvBudaYundan.setEnabled(false);
        tvBudaCungen.setEnabled(false);
    }

    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {

        // The same dialog object is reconfigured and shown again on every page request.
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
        params.put("page", "" + page);
        params.put("num", "" + 10);
        params.put("order", "");
        // Times are seconds, as converted in TimePickerDialog; 0 is sent when no range is set.
        params.put("way_ordertime_start", "" + sTimes);
        params.put("way_ordertime_end", "" + eTimes);
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");
        params.put("way_delivery_type", "");
        params.put("receiving_name", receiving_name);
        params.put("unload_name", unload_name);
        params.put("delivery_name", delivery_name);
        params.put("way_state", "");
        params.put("way_transport_type", "");
        params.put("stock_type", "3");
        OkGoUtils.normalRequest(MyUrl.waybill_stock, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "到货统计成功" + response.body());
                DaoHuoTongJiBean daoHuoTongJiBean = new Gson().fromJson(response.body(), DaoHuoTongJiBean.class);
// Any exception while reading the parsed response is logged and shown; the dismiss below the try
// block still runs.
try {
    if (daoHuoTongJiBean.getCode() == 1) {
        // Rows are appended only if their id is new. If the list holds ids A and B and the page
        // returns A and C, only C is added, so overlapping pages do not duplicate rows.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < dataDT1s.size(); i++) {
            stringList.add(dataDT1s.get(i).getId());
        }
        for (int i = 0; i < daoHuoTongJiBean.getData().getData().size(); i++) {
            if (!stringList.contains(daoHuoTongJiBean.getData().getData().get(i).getId())) {
                dataDT1s.add(daoHuoTongJiBean.getData().getData().get(i));
            }
        }


        shouHuoFrgAdapter.addData(dataDT1s, selectedPosition);
        // The bottom bar with the reprint buttons is hidden while the list is empty.
        if (dataDT1s.size() == 0) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // Totals come from the server response and overwrite the previous values instead of adding
        // up across pages.
        tvPiaoshu.setText(daoHuoTongJiBean.getData().getTotal().getCount() + "票");
        tvJianshu.setText(daoHuoTongJiBean.getData().getTotal().getJs() + "件");
        tvXianfu.setText(daoHuoTongJiBean.getData().getTotal().getXf() + "元");
        tvTifu.setText(daoHuoTongJiBean.getData().getTotal().getDf() + "元");
        tvZhongliang.setText(daoHuoTongJiBean.getData().getTotal().getWeight() + "KG");
        tvTiji.setText(daoHuoTongJiBean.getData().getTotal().getVolume() + "m³");
        tvDaishou.setText(daoHuoTongJiBean.getData().getTotal().getDshk() + "元");
        tvHuishou.setText(daoHuoTongJiBean.getData().getTotal().getHk() + "元");
    }
}catch (Exception e){
    Log.e("ssssss", e.toString());
    Toasty.error(getActivity(), "获取到货统计失败", Toast.LENGTH_SHORT, true).show();
}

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
     * 获取起始机构和终点机构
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
     * 目的站点
     */
    private void zhongDianDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        // The adapter is given qiShiJiGouList itself, so the sheet shows whatever getJiGou has
        // loaded by the time it opens.
        EndStationAdapter endStationAdapter = new EndStationAdapter(getActivity(), qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // daoHuoTongJiDialog is already set here, since only its own callback calls
                // zhongDianDialog.
                daoHuoTongJiDialog.setZhongdian("" + qiShiJiGouList.get(position).getMec_name());
                way_unload_id = "" + qiShiJiGouList.get(position).getId();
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
     * 始发机构详情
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
                    // The "" + prefix turns a null value into the text "null", so these fields are
                    // never null after a successful call.
                    jianJie = "" + jiGouXiangQingBean.getData().getMec_abbreviation();
                    printTitle = "" + jiGouXiangQingBean.getData().getMec_print();
                    kefu = "" + jiGouXiangQingBean.getData().getMec_phone();
                    shiFaPhone = "" + jiGouXiangQingBean.getData().getMec_tel();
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
     * 广告
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();

    /**
     * Second link. Replaces guangGaoList, which the receipt path passes to the customer copy, then
     * chooses the title source: a way_route_id of "0" keeps printTitle and prints at once,
     * anything else fetches the route first.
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
                    // Exceptions in this block, such as a null route id, end the chain with an
                    // error message and restore the buttons.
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
     * 路由详情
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
     * Final link. Copies the selected row into a new Yundan, adds the institution fields and
     * daoZhanTitle gathered by the chain, prints if Bluetooth is on, and then restores the buttons
     * in every case.
     */
    private void buDa() {
        yundan = new Yundan();
        yundan.Order_BeginId = dataDT1s.get(selectedPosition).getWay_mec_id();//订单起始机构ID
        yundan.Order_BillId = "" + dataDT1s.get(selectedPosition).getWay_number();//订单运单号
        yundan.Order_EndPosName = "" + dataDT1s.get(selectedPosition).getWay_unload();//订单终点揽点
        yundan.Order_End = "" + dataDT1s.get(selectedPosition).getWay_delivery();//订单终点地址
        yundan.Order_GoodName = "" + dataDT1s.get(selectedPosition).getWay_name();//订单货物名称
        yundan.Order_GoodNum = "" + dataDT1s.get(selectedPosition).getWay_num();//订单货物件数
        yundan.Order_Pay = "" + dataDT1s.get(selectedPosition).getWay_freight();//订单运费
        yundan.Order_InTranFee = "" + dataDT1s.get(selectedPosition).getWay_transit();
        // The L suffix makes the product a long, so seconds convert to milliseconds without int
        // overflow; a createtime of 5 becomes "5000".
        yundan.date = "" + (dataDT1s.get(selectedPosition).getCreatetime() * 1000L);//创建时间（毫秒）
        yundan.Order_GoodCode = "" + dataDT1s.get(selectedPosition).getWay_article_number();
        yundan.Order_Package = "" + dataDT1s.get(selectedPosition).getWay_packing();//包装
        yundan.Order_Begin = "" + dataDT1s.get(selectedPosition).getWay_receiving();//起始
        yundan.Order_ConsignorName = "" + dataDT1s.get(selectedPosition).getWay_consignor();//发货人
        yundan.Order_ConsignorTel = "" + dataDT1s.get(selectedPosition).getWay_delivery_tel();//发货人电话
        yundan.Order_ReceiveName = "" + dataDT1s.get(selectedPosition).getWay_shr();//收货人
        yundan.Order_ReceiveTel = "" + dataDT1s.get(selectedPosition).getWay_consignee_tel();//收货人电话
        yundan.Order_Volume = "" + dataDT1s.get(selectedPosition).getWay_volume();//体积
        yundan.Order_Weight = "" + dataDT1s.get(selectedPosition).getWay_weight();//重量
        yundan.Order_Payment = "" + dataDT1s.get(selectedPosition).getWay_cod();//代收货款
        yundan.Order_PremPrice = "" + dataDT1s.get(selectedPosition).getWay_insurance();//保价
        yundan.Order_Premium = "" + dataDT1s.get(selectedPosition).getWay_insurance_charge();//保价费
        yundan.Order_MakeFee = "" + dataDT1s.get(selectedPosition).getZdf();//制单费
        yundan.Order_DeliveryFee = "" + dataDT1s.get(selectedPosition).getSnshf();
        // Delivery type "1" maps to 送货 and "2" to 自提; any other value leaves Order_CarryType as
        // the new Yundan set it.
        switch ("" + dataDT1s.get(selectedPosition).getWay_delivery_type()) {
            case "1":
                yundan.Order_CarryType = "送货";//送货
                break;
            case "2":
                yundan.Order_CarryType = "自提";
                break;
        }

        yundan.Order_PosTel = "" + dataDT1s.get(selectedPosition).getUnload_tel();//到站电话
        yundan.Order_MecTel = "" + shiFaPhone;//电话 （机构）
        yundan.Order_Remarks = "" + dataDT1s.get(selectedPosition).getRemark();

        yundan.KeFu = "" + kefu;
        yundan.Order_Memo = jianJie;
        yundan.MakeOrder_Person = "" + dataDT1s.get(selectedPosition).getWay_drawer();
        yundan.Order_NeTranFee = "" + dataDT1s.get(selectedPosition).getWay_other_charge();//其他费用
        yundan.Order_LoadFee = "" + dataDT1s.get(selectedPosition).getWay_unloading_charge();//卸货费
        yundan.Order_PickFee = "" + dataDT1s.get(selectedPosition).getWay_pickup_charge();//接货费
        yundan.Order_Duan_Fee = "" + dataDT1s.get(selectedPosition).getWay_dropoff_charge();//短驳费
        yundan.Order_All_price = UtilBox.removeZero2("" + dataDT1s.get(selectedPosition).getFooting());//合计金额
        yundan.Print_Title = daoZhanTitle;
        // Only the phone's Bluetooth state is checked here; whether a printer address is stored is
        // checked in printorder.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toasty.error(getActivity(), "请连接蓝牙后打印", Toast.LENGTH_SHORT, true).show();
        } else {
            if (buDaType != 0) {
                printorder(yundan);
            }
        }
        // The buttons are restored right after dispatch. When bq hands off to printNumDialog, the
        // popup prints later, after the buttons are already enabled again.
        initView();
        bianJiYes();
    }

    /**
     * 打印
     */
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toasty.error(getActivity(), "未连接蓝牙打印机", Toast.LENGTH_SHORT, true).show();
        } else {
            switch (daYinType) {
                case "2":
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        case "1":
                            //选择的标签
                            bq(yundan);
                            break;
                        case "2":
                            //选择的小票
                            xp(yundan);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 小票
     *
     * @param yundan
     */
    public void xp(Yundan yundan) {
        try {
            zpSDK = new zpBluetoothPrinter(getActivity());
            String yffs = "";
            String hds = "";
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
            if (dataDT1s.get(selectedPosition).getIs_receipt().equals("1")){
                hds = "有回单";
            }else {
                hds = "无回单";
            }

                // The receipt path connects to the biaoQian address in both printer branches.
                if (TextUtils.isEmpty(biaoQian)) {
                    ToastUtils.showShortToast(getActivity(), "请连接小票打印机");
                    return;
                }

            String finalYffs = yffs;
            String finalHds = hds;
            // A stored printer name starting with "HM" selects the PrinterHelper and HPRTPrinter
            // path, whose port is opened once and left open for later prints; other names use
            // zpSDK, connected and disconnected around each job.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(getActivity(), biaoQian);
                }
                switch (buDaType) {
                    // Label reprint has no receipt-paper form, so it only shows a paper mismatch
                    // message.
                    case 1:
                        ToastUtils.showShortToast(getActivity(), "纸张类型不符");
                        break;
                    case 2:
                        HPRTPrinter.getInstance().keHuR(yundan,finalYffs, finalHds,"(补打)",guangGaoList);
                        break;
                    case 3:
                        HPRTPrinter.getInstance().cunGenR(yundan,finalYffs, finalHds,"补打");
                        break;
                }

            } else {
                PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                zpSDK.connect(biaoQian);
                switch (buDaType) {
                    case 1:
                        ToastUtils.showShortToast(getActivity(), "纸张类型不符");
                        break;
                    case 2:
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan,finalYffs, finalHds,"(补打)",guangGaoList);
                        break;
                    case 3:
                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan,finalYffs,finalHds,"补打");
                        break;
                }
                zpSDK.disconnect();
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getActivity(), "打印失败");
            Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
            Log.e("打印异常", e.toString());
            zpSDK.disconnect();
        }
    }

    /**
     * 标签
     *
     * @param yundan
     */
    public void bq(Yundan yundan) {
        zpSDK = new zpBluetoothPrinter(getActivity());
        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(getActivity(), "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
            return;
        }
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
        // labelNumType values other than "1", "2" or "3" print nothing.
        switch (labelNumType) {
            case "2":
                //2  选择标签打印张数
                printNumDialog(yffs);
                break;
            case "1":
                //1  按运单件数打印
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                    // For the non-range case the piece count is the number of labels: 3 pieces
                    // print labels 1, 2 and 3. The catch below logs failures and shows an error
                    // toast.
                    int jianshuInt = Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getActivity(), biaoQian);
                        }
                        if (buDaType == 1) {
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                // Loop indexes are zero-based and num is one-based: qiShiNum 2 and
                                // jieShuNum 4 run i = 1, 2, 3 and print labels 2, 3 and 4.
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            }
                        } else if (buDaType == 2) {
                            //客户联补打
                            HPRTPrinter.getInstance().keHuQBD(yundan,yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            HPRTPrinter.getInstance().CunGenQ(yundan,yffs,"(补打)");
                        }

                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num2 = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num2);
                                }

                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    int num2 = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num2);
                                }
                            }
                        } else if (buDaType == 2) {
                            //客户联补打
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");

                        }
                        // zpSDK is disconnected after each job, while the HM port stays open.
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                    zpSDK.disconnect();
                }

                break;
            case "3":
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                    // Cap rule: a piece count above labelNumOut prints labelNumPrint labels,
                    // otherwise one per piece. With labelNumOut 10 and labelNumPrint 5, 30 pieces
                    // print labels 1 to 5 and 8 pieces print labels 1 to 8.
                    int NumOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                    int NumPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                    int nums;
                    if (Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num()) > NumOut) {
                        nums = NumPrint;
                    } else {
                        nums = Integer.parseInt(dataDT1s.get(selectedPosition).getWay_num());
                    }
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getActivity(), biaoQian);
                        }
                        if (buDaType == 1) {
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            } else {
                                for (int i = 0; i < nums; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            }                        } else if (buDaType == 2) {
                            //客户联补打
                            HPRTPrinter.getInstance().keHuQBD(yundan,yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            HPRTPrinter.getInstance().CunGenQ(yundan,yffs,"(补打)");
                        }
                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num);
                                }
                            } else {
                                for (int i = 0; i < nums; i++) {
                                    int num = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num);
                                }
                            }

                        } else if (buDaType == 2) {
                            //客户联补打
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");

                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                    zpSDK.disconnect();
                }
                break;

        }


    }

    /**
     * 选择打印张数
     */
    private void printNumDialog(String yffs) {
        PrintNumPopup printNumPopup = new PrintNumPopup(getActivity());
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Empty input and 0 are rejected and keep the popup open.
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(getActivity(), "请输入要打印的数量");
                    return;
                }
                if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(getActivity(), "打印的数量不能为0");
                    return;
                }
                // The popup closes before printing, so a print error shows only as a toast.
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
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    int num = i + 1;
                                    HPRTPrinter.getInstance().huoQianQ(yundan, num);
                                }
                            }                        } else if (buDaType == 2) {
                            //客户联补打
                            HPRTPrinter.getInstance().keHuQBD(yundan,yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            HPRTPrinter.getInstance().CunGenQ(yundan,yffs,"(补打)");
                        }
                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {
                            //标签补打
                            if (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian).equals("2")) {
                                for (int i = qiShiNum - 1; i < jieShuNum; i++) {
                                    int num = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num);
                                }
                            } else {
                                for (int i = 0; i < jianshuInt; i++) {
                                    int num = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, num);
                                }
                            }
                        } else if (buDaType == 2) {
                            //客户联补打
                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs);
                        } else if (buDaType == 3) {
                            //存根联
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "(补打)");

                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getActivity(), "打印异常", Toast.LENGTH_SHORT, true).show();
                    Log.e("ssssss", e.toString());
                    zpSDK.disconnect();
                }
            }
        });
    }

    /**
     * 底部dialog
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // With hiding turned off the sheet cannot be dragged away.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view1.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view1.findViewById(R.id.tv_end_time);
        // The initial text is zero-padded, while the scroll listeners write unpadded numbers; both
        // forms are later passed to UtilBox.getTime.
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
                // A start later than the end is rejected and the sheet stays open.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                daoHuoTongJiDialog.setKaishi_shijian(start_time);
                daoHuoTongJiDialog.setJieshu_shijian(end_time);

                //数字时间换算------------------------------------
                sTimes = UtilBox.getTime(start_time);
                // Divided by 1000 so the request carries seconds.
                sTimes = sTimes / 1000;

                // The end becomes the last second of the chosen day: a day starting at T
                // milliseconds gives T + 86,400,000 - 1000, so after dividing by 1000 eTimes is
                // T/1000 + 86,399, and a one-day range spans 86,399 seconds.
                eTimes = UtilBox.getTime(end_time) + (3600 * 1000 * 24) - 1000;
                eTimes = eTimes / 1000;

                bottomSheetDialog.dismiss();

            }
        });

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    /**
     * 初始化WheelView控件
     */
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);// 获取日
        // 初始化时间选择器开始的wheelViews
        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year); // 年
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month); // 月
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day); // 日
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(),
                2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);// 可循环滚动
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the wheel index, so index 0 stands for 2000.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12,
                "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);// 可循环滚动
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });
        // 设置初始的wheelViews
        initStartDayAdapter();

        // 初始化时间选择器结束的wheelViews
        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year); // 年
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month); // 月
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day); // 日
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000,
                2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);// 可循环滚动
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12,
                "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);// 可循环滚动
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initEndDayAdapter();
            }
        });
        // 设置初始的wheelViews
        initEndDayAdapter();

        // The day adapters are built before positions are set, so the day index has a wheel to
        // land on; day 15 of the month, for example, becomes index 14.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * 设置开始日期适配器
     */
    private void initStartDayAdapter() {
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(
                wl_start_year.getCurrentItem() + 2000,
                wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);// 可循环滚动
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * 设置结束日期适配器
     */
    private void initEndDayAdapter() {
        // Builds the end day adapter the same way, from the end year and month wheels.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(
                wl_end_year.getCurrentItem() + 2000,
                wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);// 可循环滚动
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * Days in a month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 29 or 28 for month 2 depending on
     * whether the year is a leap year (divisible by 4, except centuries not divisible by 400), and
     * 30 for any other value. So (2024, 2) gives 29, (2100, 2) and (2023, 2) give 28 and (2023, 4)
     * gives 30.
     */
    public int getDay(int year, int month) {
        int day;
        boolean flag = false;
        if (year % 4 == 0) {
            flag = year % 100 != 0 || year % 400 == 0;
        } else {
            flag = false;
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
     * Restores the idle background and grey text of the three reprint buttons; enabling them is
     * left to bianJiYes.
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
