/*
 * Lists waybills fetched with way_state 11, lets the user narrow the list by name, phone, number,
 * unload name and a date range, select rows, and batch-print the selected rows over Bluetooth.
 * List pages from getData are appended, without duplicate ids, into dataDT1List, the one list
 * shared by the adapter, the selection counter and the print flow. Confirming a selection calls
 * getLuYouXiangQing, whose response opens PiLiangDaYinPopup. Its confirm builds one Yundan per
 * selected row and sends each through printorder and cunGen to one of two printer paths. Fields
 * filled earlier by jiGouXiangQingDaoZhan and guangGao are read only at print time.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.QianShouJiLuAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
import com.example.udaowuliu.dialogs.DaoHuoTongJiDialog;
import com.example.udaowuliu.dialogs.PiLiangDaYinPopup;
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

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 签收记录
 */
public class QianShouJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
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
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Spacer that onCreate resizes to the status bar height so content starts below the status
     * bar.
     */
    @BindView(R.id.views)
    View views;

    /**
     * Adapter built once in onCreate over dataDT1List; every later update passes that same list
     * back through addData.
     */
    QianShouJiLuAdapter qianShouJiLuAdapter;
    /**
     * Mutated in place by refresh, filtering, paging and selection; the adapter and every
     * selection loop read this list.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * One-based page number sent to the server; reset to 1 when refreshing or applying filters,
     * and incremented on load-more.
     */
    int page = 1;
    /**
     * Filter values copied from DaoHuoTongJiDialog when its confirm action runs; null until then
     * and sent as-is with each list request.
     */
    String way_consignee_or_consignor;
    String way_consignee_or_consignor_tel;
    String way_number;
    String way_unload_id = "";
    String start_time;
    String end_time;
    /**
     * Date range in seconds since the epoch, set by the time picker; 0 for both means no range,
     * and the server receives the string "0".
     */
    long sTimes = 0;
    long eTimes = 0;
    DaoHuoTongJiDialog daoHuoTongJiDialog;
    /**
     * Sent with every list request; unload_name is the one set here, from the filter dialog's
     * getZhongdian.
     */
    String receiving_name;
    String unload_name;
    String delivery_name;
    /**
     * Single loading dialog shared by getData and getLuYouXiangQing; each call reconfigures and
     * shows it, and each response path dismisses it.
     */
    ZLoadingDialog dialog;

    /**
     * Wheels are looked up again from a freshly inflated layout each time TimePickerDialog runs.
     */
    private WheelView wl_start_year, wl_start_month, wl_start_day;
    private WheelView wl_end_year, wl_end_month, wl_end_day;
    private PopupWindow popupWindow;
    TextView tv_start_time, tv_end_time, tv_ok;
    /**
     * Shared by the start and end wheels; whichever year or month wheel changed last decides how
     * many days the next day adapter holds.
     */
    private int curYear;//当前年
    private int curMonth;//当前月

    /**
     * Overwritten from each waybill just before it is printed; cunGen reads it to pick the payment
     * label.
     */
    String way_freight_type = "1";
    /**
     * Overwritten per waybill like way_freight_type; cunGen treats only "1" as having a receipt.
     */
    String is_receipt = "2";

    /**
     * Filled by jiGouXiangQingDaoZhan; stay "" if that request has not returned or did not return
     * code 1, and are copied into every Yundan.
     */
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";

    /**
     * Created in onCreate and created again in every cunGen call, so each print uses a new
     * instance.
     */
    zpBluetoothPrinter zpSDK;
    /**
     * Printer settings read once in onCreate, so changes saved elsewhere while this screen is open
     * are not seen here.
     */
    String daYinType;
    String biaoQian;
    String xiaoPiao;
    String labelNumType;
    String labelNumPrint;
    String labelNumOut;

    /**
     * Replaced by the guangGao response and passed to the keHuR and PintKehuXp print calls.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Route entries from the last getLuYouXiangQing response, read by position in the print loop.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList = new ArrayList<>();

    /**
     * Rebuilt for each selected waybill inside the print loop and handed to printorder.
     */
    Yundan yundan;

    /**
     * Copied from the popup's getCungen and getKehu when printing is confirmed; 0 lets the
     * matching print call run.
     */
    int cungenlian;
    int kehulian;

    /**
     * Created once and reused; its isShow check stops a second copy from being shown on top of the
     * first.
     */
    PiLiangDaYinPopup piLiangDaYinPopup;

    private BluetoothAdapter bluetoothAdapter;

    long st;
    long et;

    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_qian_shou_ji_lu);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the reported height is 0 or less, the spacer keeps its layout size.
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
        // Only constructed here; getData and getLuYouXiangQing configure it before each show.
        dialog = new ZLoadingDialog(QianShouJiLuActivity.this);

        //蓝牙检测
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //打印机初始化
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        // Printer type, label and receipt addresses and label-number type all come from
        // SharedPreferences saved by other screens.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);

        // Both requests run in the background and only fill fields used later when printing;
        // nothing on screen waits for them.
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();

        qianShouJiLuAdapter = new QianShouJiLuAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(QianShouJiLuActivity.this, OrientationHelper.VERTICAL, false));
        recl.setAdapter(qianShouJiLuAdapter);
        // A zero change duration removes the change animation that would otherwise run every time
        // a row's flag is toggled and addData redraws the list.
        recl.getItemAnimator().setChangeDuration(0);
        qianShouJiLuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The adapter reports the tapped row and an action: 1 copies the waybill number to
                // the clipboard, 2 opens OrderDetailsActivity with that number, 3 flips the row's
                // getB value between 0 and 1.
                switch (type) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(QianShouJiLuActivity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(QianShouJiLuActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        if (dataDT1List.get(position).getB() == 0) {
                            dataDT1List.get(position).setB(1);
                        } else {
                            dataDT1List.get(position).setB(0);
                        }
                        // Redraws the rows with the new flag, then xuanZe refreshes the "selected
                        // n/total" counter and the select-all icon.
                        qianShouJiLuAdapter.addData(dataDT1List);
                        xuanZe();
                        break;
                }
            }
        });
        // Pull-to-refresh clears the list before reloading page 1. getData only skips ids already
        // present, so without the clear, old rows that the server no longer returns would stay
        // visible. The header closes after 500 ms whether or not the request has finished.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                qianShouJiLuAdapter.addData(dataDT1List);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up even if the previous request failed; a page that returns
                // rows already shown adds nothing, because getData drops known ids.
                smartrefresh.finishLoadMore(200);
                page = page + 1;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });

        // First load runs with all filters null and no date range.
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);

        piLiangDaYinPopup = new PiLiangDaYinPopup(this);

    }

    /**
     * ButterKnife routes clicks on these four views here.
     */
    @OnClick({R.id.iv_back, R.id.ll_content, R.id.ll_xuanze, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new filter dialog is built on every tap; daoHuoTongJiDialog always points at
                // the latest one, which TimePickerDialog writes the chosen dates back into.
                daoHuoTongJiDialog = new DaoHuoTongJiDialog(this);
                daoHuoTongJiDialog.create().show();
                daoHuoTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            // Both the start and end date fields open the same picker, which sets
                            // both ends of the range at once.
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                way_consignee_or_consignor = daoHuoTongJiDialog.getName();
                                way_consignee_or_consignor_tel = daoHuoTongJiDialog.getPhone();
                                way_number = daoHuoTongJiDialog.getDahao();
                                // When the dialog shows no start time, the range is cleared, so a
                                // previously picked range only survives while the dialog still
                                // displays it.
                                if (TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }

                                unload_name = daoHuoTongJiDialog.getZhongdian();
                                // A new filter starts from page 1 on an empty list, for the same
                                // reason as pull-to-refresh.
                                page = 1;
                                dataDT1List.clear();
                                qianShouJiLuAdapter.addData(dataDT1List);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                        }
                    }
                });
                break;
            case R.id.ll_xuanze:
                // The select-all toggle does nothing on an empty list.
                if (dataDT1List.size() == 0) {
                    return;
                }
                int t = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        t = t + 1;
                    }
                }
                // If any row is unflagged, all rows are flagged, otherwise all are cleared: with 3
                // of 5 flagged, all 5 become 1, and with 5 of 5, all 5 become 0.
                if (t < dataDT1List.size()) {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                }
                qianShouJiLuAdapter.addData(dataDT1List);
                xuanZe();
                break;
            case R.id.tv_queren:
                // UtilBox.isFastClick is checked first, so only taps that pass it start the print
                // flow.
                if (!UtilBox.isFastClick()) {
                    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> waybillDTOListPrinter = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        if (dataDT1List.get(i).getB() == 1) {
                            waybillDTOListPrinter.add(dataDT1List.get(i));
                        }
                    }
                    if (waybillDTOListPrinter.size() == 0) {
                        ToastUtils.showShortToast(QianShouJiLuActivity.this, "请选择运单");
                        return;
                    }
                    // Builds the route ids of the flagged rows in list order, joined by commas;
                    // duplicates are kept, so two rows on the same route send that id twice.
                    StringBuilder luYouIds = new StringBuilder();
                    for (int i = 0; i < waybillDTOListPrinter.size(); i++) {
                        if (i == 0) {
                            luYouIds = new StringBuilder(waybillDTOListPrinter.get(i).getWay_route_id());
                        } else {
                            luYouIds.append(",").append(waybillDTOListPrinter.get(i).getWay_route_id());
                        }
                    }
                    // Printing continues in the response of this request; nothing is printed if it
                    // fails.
                    getLuYouXiangQing(luYouIds.toString());
                }
                break;
        }
    }
    //--------------------------------------我的点击方法------------------------------------------------

    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // The loading dialog blocks touches outside it until the response arrives.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        // Page size is fixed at 10 rows.
        params.put("num", 10 + "");
        params.put("order", "");
        // Both bounds are sent on every request; 0 and 0 when no range is chosen.
        params.put("sign_time_start", sTimes + "");
        params.put("sign_time_end", eTimes + "");
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");
        params.put("way_delivery_type", "");
        params.put("receiving_name", receiving_name);
        params.put("unload_name", unload_name);
        params.put("delivery_name", delivery_name);
        // The state filter is fixed to "11" for this list.
        params.put("way_state", "11");
        params.put("way_transport_type", "");
        OkGoUtils.normalRequest(MyUrl.waybill_qs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收记录成功" + response.body());
                // Parsing and list updates sit inside a try whose catch is empty, so a malformed
                // body leaves the list unchanged without any message.
                try {
                    ShouHuoWaiZhuanBean shouHuoWaiZhuanBean = new Gson().fromJson(response.body(), ShouHuoWaiZhuanBean.class);
                    if (shouHuoWaiZhuanBean.getCode() == 1) {
                        List<String> stringList = new ArrayList<>();
                        // Collects the ids already shown and appends only new ones. Overlapping or
                        // repeated pages therefore add no duplicate rows, and existing rows keep
                        // their flags.
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < shouHuoWaiZhuanBean.getData().getData().size(); i++) {
                            if (!stringList.contains(shouHuoWaiZhuanBean.getData().getData().get(i).getId())) {
                                dataDT1List.add(shouHuoWaiZhuanBean.getData().getData().get(i));
                            }
                        }
                        qianShouJiLuAdapter.addData(dataDT1List);
                        // Recounts the selection because new, unflagged rows change the total.
                        xuanZe();
                    }
                } catch (Exception e) {

                }

                // Placed after the try so the loading dialog closes even when parsing fails or the
                // code is not 1.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收记录失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Counts rows whose getB is 1 and shows "selected/total"; the text is built the same way in
     * both branches and only the icon differs. With 2 of 10 flagged the icon is select_no. An
     * empty list gives 0 of 0, which counts as all selected and shows the select icon.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }
            int num = stringList.size();
            int num1 = dataDT1List.size();
            if (num == dataDT1List.size()) {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select);
            } else {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception e) {

        }

    }

    //----------------------------------获取站机构详情-----------------------------------------------------

    private void jiGouXiangQingDaoZhan(String id) {
        // The id is the mec_id saved in SharedPreferences.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // Concatenating with "" turns each value into a string; a null value becomes
                    // the text "null".
                    biaoTi = jiGouXiangQingBean.getData().getMec_print() + "";
                    jianJie = jiGouXiangQingBean.getData().getMec_abbreviation() + "";
                    keFu = jiGouXiangQingBean.getData().getMec_phone() + "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });
    }

    //---------------------------------------广告---------------------------------------------
    private void guangGao() {
        // The request identifies the caller by the saved mec_id; the other three values are fixed.
        HttpParams params = new HttpParams();
        params.put("tid_id", "2");
        params.put("usertype", "2");
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("tgtypetext", "1");

        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {
                        // The old list is cleared first; if addAll then throws, the exception is
                        // swallowed and guangGaoList stays empty.
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });

    }

    //--------------------------------------打印--------------------------------------

    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        // Printing needs at least one saved printer address; with both empty only a toast is
        // shown.
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(QianShouJiLuActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {
            cunGen(yundan);
        }

    }

    /**
     * Maps the current waybill's codes to print labels, then sends it to one of two printer paths.
     * Which copies print depends on cungenlian and kehulian.
     */
    private void cunGen(Yundan yundan) {
        String yffs;
        String hds;
        try {
            zpSDK = new zpBluetoothPrinter(this);

            // Payment codes "1" to "6" each get their own label; any other code gives an empty
            // label.
            switch (way_freight_type) {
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
                default:
                    yffs = "";
                    break;
            }

            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }


            // This path needs the biaoQian address; a saved xiaoPiao address alone stops here with
            // a toast.
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(QianShouJiLuActivity.this, "请连接小票打印机");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(QianShouJiLuActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }
        try {

            // Passed only to the keHuR and PintKehuXp calls; the cunGenR and PintCungenXp calls
            // receive "" in its place.
            String dycz = "(补打)";
            // The saved printer name decides the path. Names starting with "HM" use PrinterHelper,
            // whose port is opened only if it is not already open and is left open until
            // onDestroy. Other names use zpSDK, which connects and disconnects for every waybill.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(QianShouJiLuActivity.this, biaoQian);
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(this, biaoQian);
                }
                // With cungenlian 0 and kehulian 0, keHuR prints first, then cunGenR. With only
                // cungenlian 0, only cunGenR runs. With only kehulian 0, only keHuR runs. With
                // neither 0, nothing prints. The zpSDK branch below follows the same pattern.
                if (cungenlian == 0) {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, dycz, guangGaoList);
                    }
                    HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds, "");
                } else {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, dycz, guangGaoList);
                    }
                }
            } else {
                zpSDK.connect(biaoQian);
                if (cungenlian == 0) {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, dycz, guangGaoList);
                    }
                    PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds, "");
                } else {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, dycz, guangGaoList);
                    }
                }
                zpSDK.disconnect();
            }
        } catch (Exception e) {
            // A print failure is written only to the stack trace; no toast is shown.
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                ToastUtils.showShortToast(QianShouJiLuActivity.this, "打印失败");
                Log.e("打印异常", e2.toString());
            }
        }
    }

    //----------------------------------------取路由标题-----------------------------------------------------
    private void getLuYouXiangQing(String route_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        HttpParams params = new HttpParams();
        // The comma-joined route ids built in onClick.
        params.put("route_id", route_id);
        OkGoUtils.normalRequest(MyUrl.getrouteinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由标题成功" + response.body());
                LuYouBiaoTiBean luYouBiaoTiBean = new Gson().fromJson(response.body(), LuYouBiaoTiBean.class);
                if (luYouBiaoTiBean.getCode() == 1) {
                    luYouList.clear();
                    luYouList.addAll(luYouBiaoTiBean.getData());
                    // Selection is read again at response time, because rows may have been toggled
                    // while the request was running.
                    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> waybillDTOListPrinter = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        if (dataDT1List.get(i).getB() == 1) {
                            waybillDTOListPrinter.add(dataDT1List.get(i));
                        }
                    }
                    if (waybillDTOListPrinter.size() == 0) {
                        ToastUtils.showShortToast(QianShouJiLuActivity.this, "请选择运单");
                        return;
                    }
                    // With Bluetooth off, no popup appears; only the loading dialog is closed.
                    if (BtUtil.isOpen(bluetoothAdapter)) {
                        if (piLiangDaYinPopup.isShow()) {
                            return;
                        }
                        new XPopup.Builder(QianShouJiLuActivity.this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(false)
                                .asCustom(piLiangDaYinPopup)
                                .show();
                        // The listener is set again on each response, so it prints the waybill
                        // list captured by this response.
                        piLiangDaYinPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {
                                    // Action 1 from the popup is ignored; action 2 confirms
                                    // printing.
                                    case 1:
                                        break;
                                    case 2:
                                        piLiangDaYinPopup.dismiss();
                                        if (!UtilBox.isFastClick()) {

                                            // The copy choices are read once and apply to every
                                            // waybill in the batch.
                                            cungenlian = piLiangDaYinPopup.getCungen();
                                            kehulian = piLiangDaYinPopup.getKehu();
                                            // Route entries are paired with selected waybills by
                                            // position, in the same order; a waybill past the end
                                            // of a shorter list gets the biaoTi fallback.
                                            for (int i = 0; i < waybillDTOListPrinter.size(); i++) {
                                                yundan = new Yundan();
                                                yundan.Order_BeginId = waybillDTOListPrinter.get(i).getWay_mec_id();
                                                yundan.Order_MecTel = "" + waybillDTOListPrinter.get(i).getMec_tel();
                                                yundan.Order_PosTel = "" + waybillDTOListPrinter.get(i).getUnload_tel();
                                                // The route's own title is used when it has one; an
                                                // empty or missing title falls back to biaoTi from
                                                // jiGouXiangQingDaoZhan.
                                                if (i >= luYouList.size() || TextUtils.isEmpty(luYouList.get(i).getDh_title())) {
                                                    yundan.Print_Title = biaoTi + "";
                                                } else {
                                                    yundan.Print_Title = luYouList.get(i).getDh_title() + "";
                                                }
                                                yundan.Order_Memo = jianJie + "";
                                                yundan.KeFu = keFu;
                                                yundan.Order_BillId = waybillDTOListPrinter.get(i).getWay_number() + "";
                                                yundan.Order_EndPosName = waybillDTOListPrinter.get(i).getWay_unload() + "";
                                                yundan.Order_End = waybillDTOListPrinter.get(i).getWay_delivery() + "";
                                                yundan.Order_GoodName = waybillDTOListPrinter.get(i).getWay_name() + "";
                                                yundan.Order_GoodNum = waybillDTOListPrinter.get(i).getWay_num() + "";
                                                yundan.Order_Pay = waybillDTOListPrinter.get(i).getWay_freight() + "";
                                                yundan.Order_InTranFee = waybillDTOListPrinter.get(i).getWay_transit() + "";
                                                // createtime is multiplied by 1000 to give
                                                // milliseconds as text; for example, 5 becomes
                                                // "5000".
                                                yundan.date = waybillDTOListPrinter.get(i).getCreatetime() * 1000L + "";
                                                yundan.Order_GoodCode = waybillDTOListPrinter.get(i).getWay_article_number() + "";
                                                yundan.Order_Package = waybillDTOListPrinter.get(i).getWay_packing() + "";
                                                yundan.Order_Begin = waybillDTOListPrinter.get(i).getWay_receiving() + "";
                                                yundan.Order_ConsignorName = waybillDTOListPrinter.get(i).getWay_consignor() + "";
                                                yundan.Order_ConsignorTel = waybillDTOListPrinter.get(i).getWay_delivery_tel() + "";

                                                yundan.Order_ReceiveName = waybillDTOListPrinter.get(i).getWay_shr() + "";
                                                yundan.Order_ReceiveTel = waybillDTOListPrinter.get(i).getWay_consignee_tel() + "";
                                                yundan.Order_Volume = waybillDTOListPrinter.get(i).getWay_volume() + "";
                                                yundan.Order_Weight = waybillDTOListPrinter.get(i).getWay_weight() + "";
                                                yundan.Order_Payment = waybillDTOListPrinter.get(i).getWay_cod() + "";
                                                yundan.Order_PremPrice = waybillDTOListPrinter.get(i).getWay_insurance() + "";
                                                yundan.Order_Premium = waybillDTOListPrinter.get(i).getWay_insurance_charge() + "";
                                                yundan.Order_MakeFee = waybillDTOListPrinter.get(i).getZdf() + "";
                                                yundan.Order_DeliveryFee = waybillDTOListPrinter.get(i).getSnshf() + "";
                                                // Only codes "1" and "2" set a carry type; other
                                                // codes leave the value a new Yundan starts with.
                                                switch (waybillDTOListPrinter.get(i).getWay_delivery_type()) {
                                                    case "1":
                                                        yundan.Order_CarryType = "送货";
                                                        break;
                                                    case "2":
                                                        yundan.Order_CarryType = "自提";
                                                        break;
                                                }
                                                yundan.Order_Remarks = waybillDTOListPrinter.get(i).getRemark() + "";
                                                yundan.MakeOrder_Person = waybillDTOListPrinter.get(i).getWay_drawer() + "";
                                                yundan.Order_NeTranFee = waybillDTOListPrinter.get(i).getWay_other_charge() + "";
                                                yundan.Order_LoadFee = waybillDTOListPrinter.get(i).getWay_unloading_charge() + "";
                                                yundan.Order_PickFee = waybillDTOListPrinter.get(i).getWay_pickup_charge() + "";
                                                yundan.Order_Duan_Fee = waybillDTOListPrinter.get(i).getWay_dropoff_charge() + "";
                                                yundan.Order_All_price = waybillDTOListPrinter.get(i).getFooting() + "";

                                                // Must be set before printorder, because cunGen
                                                // reads these two fields rather than anything inside
                                                // yundan.
                                                way_freight_type = waybillDTOListPrinter.get(i).getWay_freight_type() + "";
                                                is_receipt = waybillDTOListPrinter.get(i).getIs_receipt() + "";
                                                // Bluetooth is checked again for every waybill, so
                                                // turning it off mid-batch skips the remaining
                                                // prints with a toast for each one.
                                                if (!BtUtil.isOpen(bluetoothAdapter)) {
                                                    Toasty.error(QianShouJiLuActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT, true).show();
                                                } else {
                                                    printorder(yundan);
                                                }

                                            }
                                        }

                                        break;
                                }
                            }
                        });
                    }
                    // Closes the loading dialog once the popup is shown, or right away if
                    // Bluetooth is off.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(QianShouJiLuActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });
    }


    //——————————————————————选择时间——————————————————————————————————
    private void TimePickerDialog() {
        // The sheet cannot be hidden by swiping; it closes only through tv_ok after a valid range
        // is chosen, or by cancelling.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(QianShouJiLuActivity.this, R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        // Both fields start as today's date in yyyy-MM-dd form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String str = formatter.format(calendar.getTime());

        tv_start_time.setText(str);
        tv_end_time.setText(str);
        // Builds the wheels on the new layout and moves them to today; the scroll listeners
        // rewrite the two text fields when scrolling stops.
        initWheelView(view);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A start later than the end is rejected; equal dates are allowed and cover that
                // single day.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(QianShouJiLuActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();

                // Writing the dates back into the filter dialog keeps its start time non-empty, so
                // its confirm action keeps sTimes and eTimes instead of clearing them.
                daoHuoTongJiDialog.setKaishi_shijian(start_time);
                daoHuoTongJiDialog.setJieshu_shijian(end_time);

                // UtilBox.getTime gives milliseconds, divided here to seconds for the server.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                // The end bound moves to the last second of the end day: a day starting at X ms
                // gives eTimes = (X + 86,400,000 - 1,000) / 1000, which is X / 1000 + 86,399.
                eTimes = UtilBox.getTime(end_time) + 24 * 3600 * 1000 - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void initWheelView(View view) {
        // Starts from today; curYear and curMonth set here size the first day adapters.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);

        // Year wheel covers 2000 to 2100, so a wheel index is always the year minus 2000.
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
                // The start year and month wheels update curYear and curMonth and rebuild the start
                // day wheel; the end day wheel reads the end wheels' own positions.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });
        // Month wheel index 0 to 11 stands for months 1 to 12, shown with two digits.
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
        // The day wheel gets its adapter before setCurrentItem below, so the day index has a range
        // to land in.
        initStartDayAdapter();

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
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();

        // Positions are set after all adapters exist: today's year, month and day become indexes
        // curYear - 2000, curMonth - 1 and curDate - 1.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * 初始化开始天数
     */
    private void initStartDayAdapter() {
        // Day range runs from 1 to the length of curYear and curMonth as given by getDay, so
        // February shows 28 or 29 entries.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(curYear, curMonth), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * 初始化结束天数
     */
    private void initEndDayAdapter() {
        // Same as the start side, but for wl_end_day, sized from the end year and month wheels.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 开始滑轮的监听事件
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Indexes convert back by adding 2000, 1 and 1; all-zero positions give "2000-1-1",
            // without zero padding.
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * 结束滑轮的监听事件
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
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * 某年某月的天数（能被4整除且非整百年、或能被400整除按闰年算）
     */
    public int getDay(int year, int month) {
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31, month 2 gives 29 in a leap year and 28
        // otherwise, and any other month gives 30. For example, getDay(2004, 2) is 29,
        // getDay(2001, 2) and getDay(2100, 2) are 28 and getDay(2001, 4) is 30.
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

    //---------------------------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        // Closes the port left open by the PrinterHelper path and disconnects zpSDK. Both calls
        // share one try, so if portClose throws, disconnect is skipped and the exception is only
        // printed.
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
