/*
 * Shows the not-yet-unloaded waybills of one trip, lets the user scan package labels against them,
 * submits the unload and can then batch-print one slip set per waybill over Bluetooth.
 * onCreateView reads the trip id and number from the arguments and calls getData, which merges the
 * server's waybills into waybillDTOList, the list the adapter displays. A 19-character entry or
 * the scan icon calls saoMa, which removes matching scanned-sign entries from that list. The
 * unload button joins route ids, getLuYouXiangQing loads route titles and opens XieCheDialog, and
 * confirming calls xieChe. xieChe posts FreshMsg, whose handler clears and reloads the list, and
 * may open the print popup, whose loop fills the freight-type and receipt fields and the Yundan
 * before each printorder call.
 */
package com.example.udaowuliu.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.BenZhanBuZhuangActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.MyBaseExpandableListAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
import com.example.udaowuliu.bean.QuXiaoBean;
import com.example.udaowuliu.bean.SaoMaBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.PiLiangDaYinPopup;
import com.example.udaowuliu.dialogs.XieCheDialog;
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
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class WeiXieCheFrg extends Fragment {

    /**
     * Views bound by ButterKnife in onCreateView; they are usable only between that bind and the
     * unbind in onDestroy.
     */
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;
    @BindView(R.id.tv_benzhan_buzhuang)
    TextView tvBenzhanBuzhuang;
    @BindView(R.id.tv_benzhan_xieche)
    TextView tvBenzhanXieche;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ex_list)
    ExpandableListView exList;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    /**
     * One loading dialog shared by getData, xieChe and getLuYouXiangQing; each caller sets its own
     * hint text and shows it, and every response path dismisses it.
     */
    ZLoadingDialog dialog;
    /**
     * Used only when a scan returns code 10, to give the operator a two-second vibration.
     */
    private Vibrator vibrator;
    /**
     * Last parsed trip-detail response; each successful getData replaces it.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    MyBaseExpandableListAdapter myBaseExpandableListAdapter;
    /**
     * Backing list shared with the adapter; getData appends to it, saoMa edits its scanned-sign
     * entries, the FreshMsg handler clears it, and every refresh hands this same list back to
     * addData.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    /**
     * id and tra_number come from the fragment arguments; arrivalfreight and arriveatastation come
     * from the trip detail in getData and seed XieCheDialog.
     */
    String id, tra_number, arrivalfreight, arriveatastation;
    Unbinder unbinder;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Printer object for devices not named with the "HM" prefix; cunGen builds a fresh one for
     * every waybill it prints.
     */
    zpBluetoothPrinter zpSDK;
    PiLiangDaYinPopup piLiangDaYinPopup;
    /**
     * Copy switches read from the print popup before the print loop; in cunGen, a value of 0 in
     * cungenlian prints the stub copy and a value of 0 in kehulian prints the customer copy.
     */
    int cungenlian, kehulian;
    /**
     * Overwritten with each waybill's value just before printorder; cunGen maps "1" to "6" to
     * payment labels and leaves the label empty for anything else.
     */
    String way_freight_type = "1";//付款方式
    /**
     * cunGen prints the with-receipt text only for "1"; every other value, not just "2", prints
     * the no-receipt text.
     */
    String is_receipt = "2";//1为有单回收，2为无单回收
    Yundan yundan;
    /**
     * daYinType, biaoQian, xiaoPiao and labelNumType are read once in onCreateView, so a printer
     * chosen later is seen only after the view is recreated.
     */
    String labelNumPrint, labelNumOut, labelNumType, daYinType, biaoQian,xiaoPiao;
    /**
     * Fallback print title used when a waybill has no route title; empty until
     * jiGouXiangQingDaoZhan succeeds.
     */
    String biaoTi="";
    String jianJie="";
    String keFu="";
    /**
     * Advert entries loaded by guangGao and passed to the customer-copy print calls; empty until
     * that request succeeds.
     */
    List<GuangGaoBean.DataDTO> guangGaoList=new ArrayList<>();
    /**
     * Route titles from getLuYouXiangQing, read by position in the print loop so that entry i
     * pairs with waybill i.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wei_xieche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(getActivity());
        // The printer starts disconnected; cunGen connects it only while printing.
        zpSDK.disconnect();
       daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao=SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);

        // Marks the view as alive so setUserVisibleHint may touch tvContent; onDestroyView sets it
        // back to 0.
        UtilBox.aaa = 1;
        // Focus and an always-visible keyboard keep scanner or typed input landing in tvContent.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog = new ZLoadingDialog(getActivity());
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The adapter receives the same list object that the rest of the fragment mutates, and
        // later addData calls pass it again to redraw.
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(getActivity(), waybillDTOList);
        exList.setAdapter(myBaseExpandableListAdapter);
        myBaseExpandableListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // type 1 opens the waybill details, 2 copies its way number to the clipboard, 3
                // toggles its group open or closed.
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + waybillDTOList.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + waybillDTOList.get(position).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 3:
                        // B is the collapse flag: 0 means expanded and 1 collapsed, so a group
                        // with B 0 is set to 1 and collapsed. getData and saoMa reapply the same
                        // rule after each refresh.
                        if (waybillDTOList.get(position).getB() == 0) {
                            waybillDTOList.get(position).setB(1);
                            exList.collapseGroup(position);
                        } else {
                            waybillDTOList.get(position).setB(0);
                            exList.expandGroup(position);
                        }

                        // Re-supplies the list so the adapter redraws with the new flag.
                        myBaseExpandableListAdapter.addData(waybillDTOList);
                        break;
                }
            }
        });
        // Without arguments, id and tra_number stay null and no data is loaded; later scans and
        // reloads then send null values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            tra_number = bundle.getString("tra_number");
            getData(id);
        }

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon; empty text, including the reset after a scan,
                // hides it.
                if (!TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.VISIBLE);
                    // Submits automatically only when the text is exactly 19 characters, so a
                    // scanner entering 19 characters triggers one request per label; shorter input
                    // waits and longer input is never sent by this path. The text is trimmed
                    // before sending.
                    if (s.toString().length() == 19) {
                        saoMa(tvContent.getText().toString().trim());

                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }

            }
        });
        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus reasserts focus and the keyboard; losing it wipes any partial
                // entry so a half-typed code never reaches 19 characters later.
                if (hasFocus) {
                    tvContent.setFocusable(true);
                    tvContent.setFocusableInTouchMode(true);
                    tvContent.requestFocus();
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                } else {
                    tvContent.setText("");
                }
            }
        });
        // The institution is identified by the mec_id saved in preferences, not by the trip id.
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();
        // Created once and reused; xieChe checks isShow so a second unload does not stack another
        // copy.
        piLiangDaYinPopup = new PiLiangDaYinPopup(getActivity());
        return view;
    }

    @OnClick({R.id.iv_clear, R.id.iv_saoma, R.id.tv_benzhan_buzhuang, R.id.tv_benzhan_xieche})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            case R.id.iv_saoma:
                // Manual submit sends whatever is typed, of any length, unlike the 19-character
                // automatic path.
                saoMa(tvContent.getText().toString().trim());
                break;
            case R.id.tv_benzhan_buzhuang:
                Intent intent = new Intent(getActivity(), BenZhanBuZhuangActivity.class);
                Bundle bundle = new Bundle();
                // The local-load screen receives the trip id.
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_benzhan_xieche:
                // Works on a copy so the joined ids reflect the list as it stands at the click.
                List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOListPrinter = new ArrayList<>();
                waybillDTOListPrinter.addAll(waybillDTOList);
                StringBuilder luYouIds = new StringBuilder();
                // Joins every waybill's route id with commas, for example route ids a, b and c
                // give "a,b,c"; the first entry seeds the builder and later ones are prefixed with
                // a comma.
                for (int i = 0; i < waybillDTOListPrinter.size(); i++) {
                    if (i == 0) {
                        luYouIds = new StringBuilder(waybillDTOListPrinter.get(i).getWay_route_id());
                    } else {
                        luYouIds.append(",");
                        luYouIds.append(waybillDTOListPrinter.get(i).getWay_route_id());
                    }
                }
                // An empty list leaves the builder empty, so the user gets a toast and no request
                // is sent.
                if (TextUtils.isEmpty(luYouIds.toString())) {
                    ToastUtils.showShortToast(getActivity(), "没有可以卸车的运单");
                    return;
                }
                // isFastClick filters double taps so one click starts at most one route-title
                // request.
                if (!UtilBox.isFastClick()) {
                    getLuYouXiangQing(luYouIds.toString());

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        waybillDTOList.clear();
        myBaseExpandableListAdapter.addData(waybillDTOList);
        getData(id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Loads the trip detail for the given trip id and this institution with type "1", merges its
     * waybills into waybillDTOList and fills the summary row.
     */
    private void getData(String id) {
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
        params.put("id", id, true);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), true);
        params.put("type", "1", true);

        OkGoUtils.normalRequest(MyUrl.trainsDetails, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "未卸车列表成功" + response.body());
                cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                try {
                    if (cheCiXiangQingBean.getCode() == 1) {
                        arrivalfreight = cheCiXiangQingBean.getData().getDetail().getArrivalfreight();
                        arriveatastation = cheCiXiangQingBean.getData().getDetail().getArriveatastation();
                        // Merge by id: current ids are collected and only response waybills with
                        // new ids are appended. For example, a list holding A and B and a response
                        // holding B and C yields A, B, C, while an entry absent from the response
                        // stays until the list is cleared.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            stringList.add(waybillDTOList.get(i).getId());
                        }
                        for (int i = 0; i < cheCiXiangQingBean.getData().getWaybill().size(); i++) {
                            if (!stringList.contains(cheCiXiangQingBean.getData().getWaybill().get(i).getId())) {
                                waybillDTOList.add(cheCiXiangQingBean.getData().getWaybill().get(i));
                            }
                        }
                        myBaseExpandableListAdapter.addData(waybillDTOList);
                        // Expansion state is reapplied from each waybill's B flag because
                        // redrawing the adapter does not keep it.
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getB() == 0) {
                                exList.expandGroup(i);
                            } else {
                                exList.collapseGroup(i);
                            }
                        }
                        // The summary row shows only when the list holds at least one waybill.
                        if (waybillDTOList.size() > 0) {
                            llTongji.setVisibility(View.VISIBLE);
                        } else {

                            llTongji.setVisibility(View.GONE);
                        }
                        // Counts, weight and volume come from the server's stat block, not from
                        // summing the list.
                        tvPiaoshu.setText("票数：" + cheCiXiangQingBean.getData().getDetail().getStat().getDs_num() + "票");
                        tvJianshu.setText("件数：" + cheCiXiangQingBean.getData().getDetail().getStat().getJs_num() + "件");
                        tvZhongliang.setText("重量：" + cheCiXiangQingBean.getData().getDetail().getStat().getJl_num() + "KG");
                        tvTiji.setText("体积：" + cheCiXiangQingBean.getData().getDetail().getStat().getTj_num() + "m³");


                    }
                } catch (Exception e) {
                    Log.e("ssssss", "未卸车列表解析异常" + e.toString());
                    ToastUtils.showShortToast(getActivity(), "获取数据失败");
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "未卸车列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Submits the unload for the trip with the freight and station values chosen in XieCheDialog,
     * plus this institution's id and name from preferences.
     */
    private void xieChe(String ids, String arrivalfreight, String arriveatastation) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", ids, true);
        params.put("arrivalfreight", arrivalfreight, true);
        params.put("arriveatastation", arriveatastation, true);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), true);
        params.put("current", SharedPreferenceUtil.getStringData(MyUrl.mec_name), true);


        OkGoUtils.normalRequest(MyUrl.arriveTrains, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "卸车成功" + response.body());
                QuXiaoBean quXiaoBean = new Gson().fromJson(response.body(), QuXiaoBean.class);
                if (quXiaoBean.getCode() == 1) {
                    // Copies the waybills before FreshMsg is posted, because the handler clears
                    // waybillDTOList and the print loop still needs the unloaded waybills.
                    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOListPrinter = new ArrayList<>();
                    waybillDTOListPrinter.addAll(waybillDTOList);
                    EventBus.getDefault().post(new FreshMsg(""));

                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                    // Printing is offered only when Bluetooth is on and the saved printerRuKu
                    // setting is "2"; otherwise the unload ends with the toast.
                    if (BtUtil.isOpen(bluetoothAdapter) && SharedPreferenceUtil.getStringData(MyUrl.printerRuKu).equals("2")) {
                        // When the popup is already open, only the loading dialog is closed and no
                        // new popup or listener is set up.
                        if (piLiangDaYinPopup.isShow()) {
                            dialog.dismiss();
                            return;
                        }
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(false)
                                .asCustom(piLiangDaYinPopup)
                                .show();
                        // Only type 2, the popup's confirm action, starts printing; other types
                        // are ignored here.
                        piLiangDaYinPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                if (type == 2) {
                                    piLiangDaYinPopup.dismiss();

                                    if (!UtilBox.isFastClick()) {
                                        // Copy switches are read once and apply to every waybill
                                        // in the loop.
                                        cungenlian = piLiangDaYinPopup.getCungen();
                                        kehulian = piLiangDaYinPopup.getKehu();
                                      // Builds one Yundan per unloaded waybill and prints them in
                                      // list order, one printorder call each.
                                      for (int i=0;i<waybillDTOListPrinter.size();i++){
                                            yundan = new Yundan();
                                            yundan.Order_BeginId = waybillDTOListPrinter.get(i).getWay_mec_id();
                                            yundan.Order_MecTel = waybillDTOListPrinter.get(i).getMec_tel() + "";
                                            yundan.Order_PosTel = waybillDTOListPrinter.get(i).getUnload_tel() + "";

                                            // The route title at the same index is used when
                                            // present; otherwise the institution title is. For
                                            // example, with three waybills and two route entries,
                                            // the third waybill prints biaoTi.
                                            if (i >= luYouList.size() || TextUtils.isEmpty(luYouList.get(i).getDh_title())){
                                                yundan.Print_Title=biaoTi + "";
                                            }else {
                                                yundan.Print_Title = luYouList.get(i).getDh_title() + "";
                                            }

                                            yundan.Order_Memo=""+jianJie;

                                            yundan.KeFu = keFu;
                                            yundan.Order_BillId = waybillDTOListPrinter.get(i).getWay_number() + "";
                                            yundan.Order_EndPosName = waybillDTOListPrinter.get(i).getWay_unload() + "";
                                            yundan.Order_End = waybillDTOListPrinter.get(i).getWay_delivery() + "";
                                            yundan.Order_GoodName = waybillDTOListPrinter.get(i).getWay_name() + "";
                                            yundan.Order_GoodNum = waybillDTOListPrinter.get(i).getWay_num() + "";
                                            yundan.Order_Pay = waybillDTOListPrinter.get(i).getWay_freight() + "";
                                            yundan.Order_InTranFee = waybillDTOListPrinter.get(i).getWay_transit() + "";
                                            // Scales createtime by 1000 to get milliseconds; the L
                                            // suffix makes the product long, so it cannot overflow
                                            // int.
                                            yundan.date = waybillDTOListPrinter.get(i).getCreatetime()*1000L + "";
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
                                            // Only codes "1" and "2" set a carry type; any other
                                            // code leaves Order_CarryType as a new Yundan has it.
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
                                            // These two fields must be set before printorder,
                                            // since cunGen reads them rather than taking them as
                                            // arguments.
                                            way_freight_type = waybillDTOListPrinter.get(i).getWay_freight_type() + "";
                                            is_receipt = waybillDTOListPrinter.get(i).getIs_receipt() + "";
                                            printorder(yundan);

                                    }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // A non-1 code shows the server's message and skips printing.
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "卸车失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Reports one scanned label for this trip with scan_type "2"; on code 1 the scanned sign is
     * removed from its waybill's scanned-sign list, and the input is always reset for the next
     * scan.
     */
    private void saoMa(String sign_number) {
        HttpParams params = new HttpParams();
        params.put("tra_number", tra_number, true);
        params.put("sign_number", sign_number, true);
        params.put("scan_type", "2", true);

        OkGoUtils.normalRequest(MyUrl.scanPackage, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "扫码装车成功" + response.body());
                SaoMaBean saoMaBean = new Gson().fromJson(response.body(), SaoMaBean.class);
                if (saoMaBean.getCode() == 1) {
                    // Collects the current way numbers so the response's waybill is acted on only
                    // when it is already listed; otherwise only the toast appears.
                    List<String> way_numberList = new ArrayList<>();
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        way_numberList.add(waybillDTOList.get(i).getWay_number());
                    }
                    if (way_numberList.contains(saoMaBean.getData().getWaybill().getWay_number())){
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getWay_number().equals(saoMaBean.getData().getWaybill().getWay_number())) {
                                // Removes every entry equal to the scanned code, not just the
                                // first.
                                for (int j = 0; j < waybillDTOList.get(i).getScanned_sign().size(); j++) {
                                    if (sign_number.equals(waybillDTOList.get(i).getScanned_sign().get(j).getSign_number())) {
                                        waybillDTOList.get(i).getScanned_sign().remove(j);
                                        // Stepping j back keeps the index on the element that
                                        // shifted into the removed slot, so in a list X, X, Y both
                                        // X entries go and Y is checked.
                                        j--;
                                    }
                                }
                                myBaseExpandableListAdapter.addData(waybillDTOList);

                            }
                        }

                        // Redraws reset group state, so each group is expanded or collapsed again
                        // from its B flag.
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getB() == 0) {
                                exList.expandGroup(i);
                            } else {
                                exList.collapseGroup(i);
                            }
                        }

                    }

                    Toasty.success(getActivity(), saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                } else if (saoMaBean.getCode() == 10) {
                    // Pattern {0, 2000} starts at once and vibrates for 2000 ms; repeat index -1
                    // plays it only once.
                    vibrator.vibrate(new long[]{0, 2000}, -1);
                    Toasty.error(getActivity(), saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                } else {
                    Toasty.error(getActivity(), saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

                // Clearing the text readies the field for the next 19-character label; the same
                // focus steps keep the scanner input in this field.
                tvContent.setText("");
                tvContent.setFocusable(true);
                tvContent.setFocusableInTouchMode(true);
                tvContent.requestFocus();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "扫码装车失败" + response.body());
                tvContent.setFocusable(true);
                tvContent.setFocusableInTouchMode(true);
                tvContent.requestFocus();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (UtilBox.aaa == 1) {
            if (isVisibleToUser) {
                tvContent.setFocusable(true);
                tvContent.setFocusableInTouchMode(true);
                tvContent.requestFocus();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                // When the page is hidden its field gives up focus; the focus listener then clears
                // any partial text.
                tvContent.clearFocus();
            }
        }
    }

    /**
     * Loads the institution with the given id and keeps its print title, abbreviation and phone
     * for the printed slips.
     */
    private void jiGouXiangQingDaoZhan(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, true);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // Appending "" turns a null field into the text "null", which would then be
                    // printed.
                    biaoTi = jiGouXiangQingBean.getData().getMec_print()+"";
                    jianJie = jiGouXiangQingBean.getData().getMec_abbreviation()+"";
                    keFu = jiGouXiangQingBean.getData().getMec_phone()+"";
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });

    }
    /**
     * Loads adverts with fixed type parameters and this institution's mec_id, keeping them for the
     * customer copy.
     */
    private void guangGao() {
        HttpParams params = new HttpParams();
        params.put("tid_id", "2", true);
        params.put("usertype", "2", true);
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.mec_id), true);
        params.put("tgtypetext", "1", true);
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
                        // The list is cleared before addAll, so a response with no data leaves it
                        // empty and the caught exception is ignored.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UtilBox.aaa = 0;

    }
    /**
     * Stops with a toast only when neither a label nor a receipt printer address is saved; with
     * either one set, it hands off to cunGen.
     */
    private void printorder(Yundan yundan) {

        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian)&&TextUtils.isEmpty(xiaoPiao)){
            Toast.makeText(getActivity(), "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            return;
        }
        //蓝牙打印机用
        cunGen(yundan);
    }


    /**
     * Prints the copies of one waybill using the shared freight-type and receipt fields and the
     * copy switches; it requires the label printer address, so a receipt address alone stops here
     * with a toast.
     */
    private void cunGen(Yundan yundan) {
        // name stays empty and is passed as the name argument to the customer copy.
        String hds = "", yffs = "", name = "";
        try {
            // A new printer object per waybill, so connect and disconnect below act on a fresh
            // instance each time.
            zpSDK = new zpBluetoothPrinter(getActivity());

            // Maps the freight code to its label, for example "3" gives 月结; any other code leaves
            // it empty.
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
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(getActivity(), "请连接小票打印机");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(getActivity(), "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }

        try {
            // Devices whose saved name starts with "HM" use PrinterHelper and HPRTPrinter, and the
            // port is opened only if not already open. Others connect zpSDK to the same address
            // for this waybill.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {

                PrintUtil.setDefaultBluetoothDeviceAddress(getActivity(), biaoQian);
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(getActivity(), biaoQian);
                }
            }else {
                zpSDK.connect(biaoQian);
            }

            // Copy matrix: both switches 0 print the customer copy then the stub; only cungenlian
            // 0 prints the stub; only kehulian 0 prints the customer copy; both nonzero print
            // nothing.
            if (cungenlian == 0) {
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (kehulian == 0) {
                            HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, name,guangGaoList);

                        }
                        HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds, "");
                } else {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, name, guangGaoList);

                    }
                    PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds, "");
                }


            } else {
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    if (kehulian == 0) {
                        HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, name,guangGaoList);
                    }
                } else {
                    if (kehulian == 0) {
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, name, guangGaoList);
                    }
                }


            }
            // Only the non-HM printer is disconnected; the HM port stays open for the next waybill
            // in the loop.
            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")){
                zpSDK.disconnect();
            }


        } catch (Exception e) {
            // On any print error the non-HM printer is disconnected and a failure toast shown; the
            // inner catch keeps a second error from escaping to the print loop.
            try {
                e.printStackTrace();
                if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")){
                    zpSDK.disconnect();
                }
                ToastUtils.showShortToast(getActivity(), "打印失败");
            } catch (Exception e1) {
                ToastUtils.showShortToast(getActivity(), "打印失败");
                Log.e("打印异常", e1.toString());
            }

        }

    }
    /**
     * Loads route titles for the comma-joined route ids, stores them in luYouList, then opens
     * XieCheDialog prefilled with the trip's arrival freight and station.
     */
    private void getLuYouXiangQing(String route_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("route_id", route_id, true);
        OkGoUtils.normalRequest(MyUrl.getrouteinfo, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由标题成功" + response.body());
                LuYouBiaoTiBean luYouBiaoTiBean = new Gson().fromJson(response.body(), LuYouBiaoTiBean.class);
                if (luYouBiaoTiBean.getCode()==1){
                    // Replaced rather than appended, so titles always match the waybills of this
                    // click by position.
                    luYouList.clear();
                    luYouList.addAll(luYouBiaoTiBean.getData());
                    XieCheDialog xieCheDialog = new XieCheDialog(getActivity(), arrivalfreight, arriveatastation);
                    new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asCustom(xieCheDialog)
                            .show();
                    xieCheDialog.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            // type 1 confirms and submits the unload; type 2 just closes the
                            // dialog.
                            switch (type) {
                                case 1:
                                    xieCheDialog.dismiss();
                                    if (!UtilBox.isFastClick()) {

                                        // Submits with the trip id field, not the route ids, and
                                        // the two values the user left in the dialog.
                                        xieChe(id, xieCheDialog.getDaofu(), xieCheDialog.getXieche());

                                    }
                                    break;
                                case 2:
                                    xieCheDialog.dismiss();
                                    break;
                            }
                        }

                    });
                    dialog.dismiss();
                }else {

                    dialog.dismiss();
                    // A non-1 code shows a toast and no dialog is opened, so nothing is unloaded.
                    ToastUtils.showShortToast(getContext(),"获取路由标题失败");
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
