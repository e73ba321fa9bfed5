/*
 * Lets a user reprint tickets for the waybills of one trip. The trip JSON passed in the launch
 * extras fills a selectable list where every entry starts selected, and a counter shows how many
 * are chosen. On confirm, the selected route ids are sent to fetch route titles; on success a
 * batch-print popup opens, and its confirm builds one Yundan per selected waybill and sends it to
 * a Bluetooth printer. Institution details and ads are fetched at start into shared fields that
 * every printed ticket reads, so prints made before those replies arrive use the empty defaults.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.BuDaXiaoPiaoAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class BuDaXiaoPiaoActivity extends AppCompatActivity {
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.views)
    View views;
    BuDaXiaoPiaoAdapter buDaXiaoPiaoAdapter;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Backing list shared with the adapter; each entry's b flag is 1 when selected and 0 when not,
     * and the counter, select-all toggle and print filter all read that flag.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    /**
     * Raw trip-detail JSON from the "data" extra, parsed once in onCreate into waybillDTOList.
     */
    String str;
    ZLoadingDialog dialog;
    //蓝牙适配器
    private BluetoothAdapter bluetoothAdapter;
    int statusBarHeight;
    /**
     * Count of selected waybills, recomputed by xuanZe after every selection change.
     */
    int num;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    String daYinType;
    /**
     * Saved Bluetooth address of the label printer; cunGen prints only when this is non-empty.
     */
    String biaoQian;
    /**
     * Saved Bluetooth address of the receipt printer; printorder only checks that it is non-empty
     * before handing off to cunGen.
     */
    String xiaoPiao;
    zpBluetoothPrinter zpSDK;
    Yundan yundan;
    String id;
    /**
     * Copy switches read from the batch popup; a value of 0 means that copy is printed, so 0 and 0
     * prints both the customer copy and the stub.
     */
    int cungenlian;
    int kehulian;
    String labelNumType;
    String labelNumOut;
    String labelNumPrint;

    /**
     * Created once in onCreate and reused for each confirm, so its listener is replaced on every
     * successful route request.
     */
    PiLiangDaYinPopup piLiangDaYinPopup;

    /**
     * Per-waybill print state: the print loop overwrites both fields just before each printorder
     * call, and cunGen reads them to pick the freight and receipt labels.
     */
    String way_freight_type = "1";
    String is_receipt = "2";
    /**
     * Fallback title, memo and service phone, filled by the institution-detail reply; they stay
     * empty if that request fails or has not returned yet.
     */
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";

    /**
     * Ads passed to every customer copy; replaced whole by each successful ad reply.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Route titles from the last successful route request, matched to the selected waybills by
     * position, so entry i supplies the title for the i-th selected waybill.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bu_da_xiao_piao);
        ButterKnife.bind(this);
        // Sizes the spacer view to the status bar height so content starts below the bar; a
        // non-positive height leaves the layout's own size in place.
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
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A printer object is created and disconnected here; cunGen creates a fresh one for each
        // waybill.
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        Bundle bundle = getIntent().getExtras();
        // Without extras, no list, adapter, requests or popup are set up.
        if (bundle != null) {
            str = bundle.getString("data");
            id = bundle.getString("id");
            // Both requests run in the background and only fill fields; nothing waits for them
            // before printing.
            jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
            guangGao();
            buDaXiaoPiaoAdapter = new BuDaXiaoPiaoAdapter(this, waybillDTOList);
            recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recl.setAdapter(buDaXiaoPiaoAdapter);
            buDaXiaoPiaoAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    // Type 1 toggles the tapped row's selection and refreshes the counter, type 2
                    // copies its waybill number to the clipboard, and type 3 opens the order
                    // details page for that waybill number.
                    switch (type) {
                        case 1:
                            if (waybillDTOList.get(position).getB() == 0) {
                                waybillDTOList.get(position).setB(1);
                            } else {
                                waybillDTOList.get(position).setB(0);
                            }
                            buDaXiaoPiaoAdapter.notifyDataSetChanged();
                            xuanZe();
                            break;
                        case 2:
                            ClipboardManager clipboardManager =(ClipboardManager)
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Name", ""+waybillDTOList.get(position).getWay_number());
                            clipboardManager.setPrimaryClip(mClipData);
                            ToastUtils.showShortToast(BuDaXiaoPiaoActivity.this,"复制成功");
                            break;
                        case 3:
                            Intent intent = new Intent(BuDaXiaoPiaoActivity.this, OrderDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("way_number",""+waybillDTOList.get(position).getWay_number());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;

                    }
                }
            });
            CheCiXiangQingBean cheCiXiangQingBean = new Gson().fromJson(str, CheCiXiangQingBean.class);
            // All waybills start selected, so the counter first reads n/n with the checked icon.
            waybillDTOList.addAll(cheCiXiangQingBean.getData().getWaybill());
            for (int i = 0; i < waybillDTOList.size(); i++) {
                waybillDTOList.get(i).setB(1);
            }
            buDaXiaoPiaoAdapter.addData(waybillDTOList);
            piLiangDaYinPopup = new PiLiangDaYinPopup(this);
            xuanZe();
        }
    }

    @OnClick({R.id.ll_xuanze, R.id.tv_queren, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Select-all toggle: any unselected entry makes it select every entry; otherwise it
            // clears them all. With 2 of 3 selected, all 3 become selected; with 3 of 3, all
            // become unselected.
            case R.id.ll_xuanze:
                // An empty list has nothing to toggle, so the counter is left as is.
                if (waybillDTOList.size() == 0) {
                    return;
                }
                int t = 0;
                for (int i = 0; i < waybillDTOList.size(); i++) {
                    if (waybillDTOList.get(i).getB() == 1) {
                        t++;
                    }
                }
                if (t < waybillDTOList.size()) {
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        waybillDTOList.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        waybillDTOList.get(i).setB(0);
                    }
                }
                buDaXiaoPiaoAdapter.addData(waybillDTOList);
                xuanZe();
                break;
            case R.id.tv_queren:
                // Debounces repeated taps so a double tap does not send two route requests.
                if (UtilBox.isFastClick()) {
                    return;
                }
                List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOListPrinter = new ArrayList<>();
                for (int i = 0; i < waybillDTOList.size(); i++) {
                    if (waybillDTOList.get(i).getB() == 1) {
                        waybillDTOListPrinter.add(waybillDTOList.get(i));
                    }
                }
                if (waybillDTOListPrinter.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                // Joins the selected waybills' route ids with commas, in list order; the route
                // reply is later paired with the selected waybills in that same order.
                StringBuilder route_id = new StringBuilder();
                for (int i = 0; i < waybillDTOListPrinter.size(); i++) {
                    if (i == 0) {
                        route_id = new StringBuilder(waybillDTOListPrinter.get(i).getWay_route_id());
                    } else {
                        route_id.append(",");
                        route_id.append(waybillDTOListPrinter.get(i).getWay_route_id());
                    }
                }
                getLuYouXiangQing(route_id.toString());
                break;
        }
    }

    /**
     * Fetches institution details for the saved mec_id and, only on a reply code of 1, stores the
     * print title, abbreviation and phone used on every ticket. Failures are only logged, leaving
     * the empty defaults.
     */
    private void jiGouXiangQingDaoZhan(String id) {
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
                    // String concatenation turns each value into text, so a null field becomes the
                    // text "null".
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

    /**
     * Fetches the ad list for the saved mec_id with fixed request parameters; only a reply code of
     * 1 replaces guangGaoList.
     */
    private void guangGao() {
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
                    // Any exception while replacing the list, such as a null data list, is
                    // swallowed, leaving the list cleared or unchanged.
                    try {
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

    /**
     * Counts entries with b equal to 1 and shows "已选num/total条". The checked icon appears only
     * when every entry is selected: 3 of 5 shows "已选3/5条" with select_no, while an empty list
     * gives 0 equal to 0 and shows select.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < waybillDTOList.size(); i++) {
                if (waybillDTOList.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }
            num = stringList.size();
            int num1 = waybillDTOList.size();
            if (num == waybillDTOList.size()) {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select);
            } else {
                tvXuanze.setText("已选" + num + "/" + num1 + "条");
                iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Refuses only when both saved printer addresses are empty. If only the receipt address is
     * set, the call still reaches cunGen, which then stops because the label address is empty.
     */
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {
            cunGen(yundan);
        }
    }

    /**
     * Prints one waybill. Freight type "1" to "6" maps to a payment label, and any other value
     * leaves it empty. is_receipt "1" gives "有回单", and any other value gives "无回单". Both come from
     * the fields the print loop set just before this call.
     */
    private void cunGen(Yundan yundan) {
        String yffs = "";
        String hds = "";
        try {
            zpSDK = new zpBluetoothPrinter(this);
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
            }
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }
            // This check sits inside the first try so that any failure while preparing shows
            // "打印失败" before any connection is attempted.
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(this, "请连接小票打印机");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }
        try {
            String finalYffs = yffs;
            String name = "(补打)";
            // A saved printer name starting with "HM" selects the PrinterHelper/HPRTPrinter path.
            // Any other name uses the zpSDK path, which connects and disconnects around each
            // waybill.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                PrintUtil.setDefaultBluetoothDeviceAddress(this, biaoQian);
                // The port is opened only when PrinterHelper reports it closed, and this path
                // returns without closing it.
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(this, biaoQian);
                }
                // With both copies enabled, the customer copy, marked "(补打)" and carrying the ads,
                // prints before the stub. With the stub disabled, only the customer copy can
                // print, and with both disabled nothing prints.
                if (cungenlian == 0) {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, name,guangGaoList);
                    }
                    HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");
                } else if (kehulian == 0) {
                    HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, name,guangGaoList);
                }
                return;
            }
            // Same copy order as the HM path, but using the zpSDK connection opened to the label
            // address.
            zpSDK.connect(biaoQian);
            if (cungenlian == 0) {
                if (kehulian == 0) {
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, "(补打)",guangGaoList);
                }
                PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
            } else {
                if (kehulian == 0) {
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, "(补打)",guangGaoList);
                }
            }
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            zpSDK.disconnect();
            ToastUtils.showShortToast(this, "打印失败");
        }
    }

    /**
     * Shows a loading dialog that cannot be dismissed by tapping outside, then requests route info
     * for the comma-joined route ids. Each reply path dismisses the dialog; the error path only
     * logs and dismisses.
     */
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
                    // The selection is re-read from the current flags when the reply arrives,
                    // rather than reused from the confirm tap.
                    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOListPrinter = new ArrayList<>();
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        if (waybillDTOList.get(i).getB() == 1) {
                            waybillDTOListPrinter.add(waybillDTOList.get(i));
                        }
                    }
                    if (waybillDTOListPrinter.size() == 0) {
                        ToastUtils.showShortToast(BuDaXiaoPiaoActivity.this, "请选择运单");
                        return;
                    }
                    // With Bluetooth off, no popup is shown and the dialog is simply dismissed; an
                    // already showing popup stops here.
                    if (BtUtil.isOpen(bluetoothAdapter)) {
                        if (piLiangDaYinPopup.isShow()) {
                            return;
                        }
                        new XPopup.Builder(BuDaXiaoPiaoActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(false).asCustom(piLiangDaYinPopup).show();
                        piLiangDaYinPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {
                                    // Type 2 is the popup's confirm. It dismisses first, then
                                    // debounces, and reads the copy switches once for the whole
                                    // batch.
                                    case 2:
                                        piLiangDaYinPopup.dismiss();
                                        if (UtilBox.isFastClick()) {
                                            return;
                                        }
                                        cungenlian = piLiangDaYinPopup.getCungen();
                                        kehulian = piLiangDaYinPopup.getKehu();
                                        for (int i = 0; i < waybillDTOListPrinter.size(); i++) {
                                            // A new Yundan per waybill, so no field carries over
                                            // from the previous one.
                                            yundan = new Yundan();
                                            yundan.Order_BeginId = waybillDTOListPrinter.get(i).getWay_mec_id();
                                            yundan.Order_MecTel = "" + waybillDTOListPrinter.get(i).getMec_tel();
                                            yundan.Order_PosTel = "" + waybillDTOListPrinter.get(i).getUnload_tel();
                                            // An empty route title falls back to the institution
                                            // print title.
                                            if (TextUtils.isEmpty(luYouList.get(i).getDh_title())) {
                                                yundan.Print_Title = "" + biaoTi;
                                            } else {
                                                yundan.Print_Title = "" + luYouList.get(i).getDh_title();
                                            }
                                            yundan.Order_Memo = "" + jianJie;
                                            yundan.KeFu = keFu;
                                            yundan.Order_BillId = "" + waybillDTOListPrinter.get(i).getWay_number();
                                            yundan.Order_EndPosName = "" + waybillDTOListPrinter.get(i).getWay_unload();
                                            yundan.Order_End = "" + waybillDTOListPrinter.get(i).getWay_delivery();
                                            yundan.Order_GoodName = "" + waybillDTOListPrinter.get(i).getWay_name();
                                            yundan.Order_GoodNum = "" + waybillDTOListPrinter.get(i).getWay_num();
                                            yundan.Order_Pay = "" + waybillDTOListPrinter.get(i).getWay_freight();
                                            yundan.Order_InTranFee = "" + waybillDTOListPrinter.get(i).getWay_transit();
                                            // Converts the creation time from seconds to
                                            // milliseconds before storing it as text; a value of 5
                                            // becomes "5000".
                                            yundan.date = "" + waybillDTOListPrinter.get(i).getCreatetime() * 1000L;
                                            yundan.Order_GoodCode = "" + waybillDTOListPrinter.get(i).getWay_article_number();
                                            yundan.Order_Package = "" + waybillDTOListPrinter.get(i).getWay_packing();
                                            yundan.Order_Begin = "" + waybillDTOListPrinter.get(i).getWay_receiving();
                                            yundan.Order_ConsignorName = "" + waybillDTOListPrinter.get(i).getWay_consignor();
                                            yundan.Order_ConsignorTel = "" + waybillDTOListPrinter.get(i).getWay_delivery_tel();
                                            yundan.Order_ReceiveName = "" + waybillDTOListPrinter.get(i).getWay_shr();
                                            yundan.Order_ReceiveTel = "" + waybillDTOListPrinter.get(i).getWay_consignee_tel();
                                            yundan.Order_Volume = "" + waybillDTOListPrinter.get(i).getWay_volume();
                                            yundan.Order_Weight = "" + waybillDTOListPrinter.get(i).getWay_weight();
                                            yundan.Order_Payment = "" + waybillDTOListPrinter.get(i).getWay_cod();
                                            yundan.Order_PremPrice = "" + waybillDTOListPrinter.get(i).getWay_insurance();
                                            yundan.Order_Premium = "" + waybillDTOListPrinter.get(i).getWay_insurance_charge();
                                            yundan.Order_MakeFee = "" + waybillDTOListPrinter.get(i).getZdf();
                                            yundan.Order_DeliveryFee = "" + waybillDTOListPrinter.get(i).getSnshf();
                                            // Delivery type "1" means delivery and "2" means self
                                            // pickup; any other value leaves Order_CarryType at
                                            // the new Yundan's default.
                                            switch (waybillDTOListPrinter.get(i).getWay_delivery_type()) {
                                                case "1":
                                                    yundan.Order_CarryType = "送货";
                                                    break;
                                                case "2":
                                                    yundan.Order_CarryType = "自提";
                                                    break;
                                            }
                                            yundan.Order_Remarks = "" + waybillDTOListPrinter.get(i).getRemark();
                                            yundan.MakeOrder_Person = "" + waybillDTOListPrinter.get(i).getWay_drawer();
                                            yundan.Order_NeTranFee = "" + waybillDTOListPrinter.get(i).getWay_other_charge();
                                            yundan.Order_LoadFee = "" + waybillDTOListPrinter.get(i).getWay_unloading_charge();
                                            yundan.Order_PickFee = "" + waybillDTOListPrinter.get(i).getWay_pickup_charge();
                                            yundan.Order_Duan_Fee = "" + waybillDTOListPrinter.get(i).getWay_dropoff_charge();
                                            yundan.Order_All_price = "" + waybillDTOListPrinter.get(i).getFooting();
                                            // These two fields must be set before printorder,
                                            // because cunGen reads them rather than taking them as
                                            // arguments.
                                            way_freight_type = "" + waybillDTOListPrinter.get(i).getWay_freight_type();
                                            is_receipt = "" + waybillDTOListPrinter.get(i).getIs_receipt();
                                            // Bluetooth is re-checked for each waybill, so turning
                                            // it off mid-batch shows an error toast for each
                                            // remaining waybill instead of printing it.
                                            if (!BtUtil.isOpen(bluetoothAdapter)) {
                                                Toasty.error(BuDaXiaoPiaoActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT, true).show();
                                            } else {
                                                printorder(yundan);
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(BuDaXiaoPiaoActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
