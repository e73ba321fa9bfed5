/*
 * Shows a paged list of records from MyUrl.hyjd_lists and lets the user open a record, navigate to
 * its address, copy its number, or take it on (承接), paying through Alipay first when the row
 * carries a fee. onCreateView wires the adapter, the pull-to-refresh and load-more listeners, and
 * makes the first getData call. The filter dialog, pull-to-refresh and FreshMsg events each reset
 * page to 1, clear dataDT1List and call getData again. chengJie posts a FreshMsg when it succeeds,
 * so a successful take-on reloads this list. The Alipay path runs zhiFuBao, then doAlipay, then
 * chengJie(payId), passing allPrice, order_number, p and payId between steps through fields that
 * the item click sets.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.YunDanListActivity;
import com.example.udaowuliu.adapter.PeiSongCheCiAdapter;
import com.example.udaowuliu.bean.PeiSongCheCiBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.CheCiDialog;
import com.example.udaowuliu.dialogs.YuChengJiePopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MapUtil;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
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
import com.tsy.sdk.pay.alipay.Alipay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupSDK;

public class HuoYuanWeiJieDanFrg extends Fragment {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_yuchengjie)
    TextView tvYuchengjie;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Released in onDestroy, not onDestroyView, so the bindings stay attached to the last inflated
     * view until the fragment itself is destroyed.
     */
    Unbinder unbinder;
    PeiSongCheCiAdapter peiSongCheCiAdapter;
    CheCiDialog cheCiDialog;
    /**
     * The filter values wuliu, sf and dd stay null until the filter dialog is confirmed, and are
     * sent as wl_name, sf and dd on every getData call.
     */
    String wuliu;
    String sf;
    String dd;
    ZLoadingDialog dialog;
    /**
     * Page numbers start at 1. Load-more increments page before the request, and getData's onError
     * rolls it back.
     */
    int page = 1;
    /**
     * The single backing list, which is handed to the adapter by reference. getData appends each
     * page to it, and every reset clears it in place, so the adapter and this fragment always see
     * the same rows.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_weijiedan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same instance after its view is destroyed, while
        // unregister only happens in onDestroy, so registering unconditionally could hit an
        // already-registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getContext());
        // A recreated view starts from page 1 with an empty list instead of appending to rows kept
        // from the previous view.
        page = 1;
        dataDT1List.clear();
        peiSongCheCiAdapter = new PeiSongCheCiAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(peiSongCheCiAdapter);
        // With a change duration of 0, item updates redraw at once instead of cross-fading.
        recl.getItemAnimator().setChangeDuration(0);

        // The adapter reports the row index and an action type. Types 0, 2, 3 and 4 are handled,
        // and any other type does nothing.
        peiSongCheCiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int postion, int type) {
                //0.跳转货源详情
                //2.导航
                //3.承接
                //4.复制
                if (type == 0) {
                    Intent intent = new Intent(getContext(), YunDanListActivity.class);
                    Bundle bundle = new Bundle();
                    // The extras are the row's id and hy_lx, plus the fixed values "1" for types
                    // and "2" for jump.
                    bundle.putString("id", dataDT1List.get(postion).getId());
                    bundle.putString("types", "1");
                    bundle.putString("hy_lx",""+dataDT1List.get(postion).getHy_lx());
                    bundle.putString("jump", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type == 2) {
                    // Navigation needs a non-empty lat and lng on the row. The start point is the
                    // location and address stored in SharedPreferenceUtil, and the destination is
                    // the row's coordinates and its mec_detailed text.
                    if (dataDT1List.get(postion).getLat() != null && dataDT1List.get(postion).getLng() != null) {
                        if (!TextUtils.isEmpty(dataDT1List.get(postion).getLat()) && !TextUtils.isEmpty(dataDT1List.get(postion).getLng())) {
                            daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON),
                                    SharedPreferenceUtil.getStringData(MyUrl.addresss), dataDT1List.get(postion).getLat(), dataDT1List.get(postion).getLng(), dataDT1List.get(postion).getMec_detailed() + "");
                        } else {
                            ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                        }

                    } else {
                        ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                    }


                } else if (type == 3) {
                    //承接
                    p=postion;
                    // p is stored in a field because the popup callback runs later, and inside
                    // that callback the name postion refers to the popup's own parameter. The
                    // callback therefore reads the row through p.
                    double zdf =0;
                    // An empty kfwfzdf counts as a zero fee. Formatting with "0.00" under
                    // Locale.US keeps a dot as the separator, so parseDouble can read the value
                    // back rounded to two decimals; for example 8.456 becomes "8.46" and then
                    // 8.46.
                    if (!TextUtils.isEmpty(dataDT1List.get(postion).getKfwfzdf())){
                        zdf=Double.parseDouble(dataDT1List.get(postion).getKfwfzdf());
                    }
                    DecimalFormat fnum = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    zdf= Double.parseDouble(fnum.format(zdf));
                    allPrice=zdf;
                    // A non-zero fee opens the confirmation popup, and a fee of exactly 0 skips
                    // the popup and takes the row on directly.
                    if (allPrice!=0){
                        YuChengJiePopup yuChengJiePopup = new YuChengJiePopup(getContext(), zdf + "", "", allPrice + "");
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).autoOpenSoftInput(false).asCustom(yuChengJiePopup).show();
                        yuChengJiePopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int postion, int type) {
                                // Type 2 from the popup is handled as the confirm action, and
                                // other types are ignored.
                                if (type == 2) {
                                    if (!UtilBox.isFastClick()) {
                                        // zf_type is compared as text. "1" takes the row on
                                        // without payment, "2" only shows a message, "3" pays
                                        // through Alipay first, and any other value, including
                                        // "null", does nothing.
                                        switch (dataDT1List.get(p).getZf_type() + "") {
                                            case "1": {
                                                order_number = "";
                                                chengJie(dataDT1List.get(p).getId());
                                                break;
                                            }
                                            case "2": {
                                                order_number = "";
                                                ToastUtils.showLongToast(getActivity(),"手机微信支付暂未开通，请在电脑端支付");
                                                break;
                                            }
                                            case "3": {
                                                // zhiFuBao and doAlipay take no arguments for the
                                                // order and the row, so order_number and payId must
                                                // be set before the call.
                                                order_number=""+dataDT1List.get(p).getJdorder_number();
                                                payId = dataDT1List.get(p).getId();
                                                zhiFuBao();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }else {
                        // Skipped when UtilBox.isFastClick() returns true, so a repeated tap does
                        // not send a second take-on request.
                        if (!UtilBox.isFastClick()) {
                            chengJie(dataDT1List.get(postion).getId());
                        }

                    }
                }else if (type==4){
                    ClipboardManager clipboardManager1 = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label is "Name". Because of the string concatenation, a null tra_number
                    // is copied as the text "null".
                    ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(postion).getTra_number()+"");
                    clipboardManager1.setPrimaryClip(mClipData1);
                    ToastUtils.showShortToast(getContext(), "复制成功");
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whatever the request's outcome. The
                // loading dialog in getData shows the actual progress.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // The cleared list is passed so the adapter shows no rows until the first page
                // arrives.
                peiSongCheCiAdapter.addData(dataDT1List);
                order_number="";
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after 200 ms, and the page number is advanced
                // before the request so getData asks for the next page.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });

        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView, which stops events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        peiSongCheCiAdapter.addData(dataDT1List);
        order_number="";
        getData();
    }

    @OnClick({R.id.ll_content, R.id.tv_yuchengjie})
    public void onClick(View view) {
        // ll_content opens the filter dialog. tv_yuchengjie takes on all selected rows in one
        // request.
        switch (view.getId()) {
            case R.id.ll_content:
                cheCiDialog = new CheCiDialog(getContext());
                cheCiDialog.create().show();
                cheCiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int postion, int type) {
                        // Type 3 from CheCiDialog is handled as the confirm action. The filters
                        // are read from the dialog before the reset, so the first reload already
                        // uses them.
                        if (type == 3) {
                            wuliu = cheCiDialog.getWuliu();
                            sf = cheCiDialog.getShifa();
                            dd = cheCiDialog.getZhongdian();
                            page = 1;
                            dataDT1List.clear();
                            peiSongCheCiAdapter.addData(dataDT1List);
                            order_number="";
                            getData();
                        }
                    }
                });
                break;
            case R.id.tv_yuchengjie:
                if (!UtilBox.isFastClick()) {
                    List<String> stringList = new ArrayList<>();
                    // Collects the ids of rows whose getB() equals 1. If no row matches, a toast
                    // is shown and nothing is sent.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        if (dataDT1List.get(i).getB() == 1) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                    }
                    if (stringList.size() == 0) {
                        ToastUtils.showShortToast(getContext(), "请选择配送车次");
                        return;
                    }
                    // Joins the ids with commas; for example, ids a, b and c become "a,b,c". They
                    // go out as the single id parameter, and unlike the single-row path this batch
                    // path does no fee check or payment.
                    StringBuilder id= new StringBuilder();
                    for (int j = 0; j < stringList.size(); j++) {
                        if (j==0){
                            id= new StringBuilder(stringList.get(j));
                        }else {
                            id.append(",");
                            id.append(stringList.get(j));
                        }
                    }
                    chengJie(id.toString());
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, posts the filters and page number, and appends the returned page
     * to dataDT1List. The dialog is dismissed on both success and error.
     */
    private void getData() {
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
        params.put("sf", sf);
        params.put("dd", dd);
        // Pages are fixed at 10 rows, with type "1" and an empty time range.
        params.put("page", page + "");
        params.put("num", "10");
        params.put("wl_name", wuliu);
        params.put("type", "1");
        params.put("start_time", "");
        params.put("end_time", "");

        OkGoUtils.normalRequest(MyUrl.hyjd_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","货源未接单成功"+response.body());
                PeiSongCheCiBean peiSongCheCiBean = new Gson().fromJson(response.body(), PeiSongCheCiBean.class);
                // Rows are appended only when code is 1. The adapter then receives the whole
                // accumulated list, not just the new page.
                if (peiSongCheCiBean.getCode()==1){
                    dataDT1List.addAll(peiSongCheCiBean.getData().getData());
                    peiSongCheCiAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","货源未接单失败"+response.body());
                // Returns to the page that last loaded; for example, a failed request for page 3
                // sets page back to 2, so the next load-more asks for page 3 again. Page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends one id, or a comma-joined list of ids, to MyUrl.zxcqrcj. On code 1 it shows the server
     * message as success and posts a FreshMsg, and on any other code it shows the message as an
     * error.
     */
    private void chengJie(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkGoUtils.normalRequest(MyUrl.zxcqrcj, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次承接成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    // The response can arrive after the fragment has detached, when getContext()
                    // returns null, so the toast is skipped in that case.
                    if (getContext() != null) {
                        Toasty.success(getContext(), sucessBean.getMsg(), 0, true).show();
                    }
                    // This fragment is itself a subscriber, so the post reloads the list from page
                    // 1 without the taken rows.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else if (getContext() != null) {
                    Toasty.error(getContext(), sucessBean.getMsg(), 0, true).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次承接失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * allPrice is the rounded fee from the last take-on click and is sent as money in zhiFuBao.
     */
    double allPrice;
    /**
     * Cleared on every reset, and set from the row's jdorder_number only on the Alipay path.
     */
    String order_number;
    /**
     * Index into dataDT1List for the row whose popup is open. It stays valid only while the list
     * is not reset before the confirm.
     */
    int p=0;
    /**
     * Id of the row being paid for. doAlipay passes it to chengJie once payment succeeds.
     */
    String payId;
    /**
     * Requests a payment string from MyUrl.zfb, using the stored user_id and mec_id with the
     * current allPrice, order_number and cz_type "3". On code 1 it hands data.url to doAlipay, and
     * otherwise it shows the server message.
     */
    private void zhiFuBao() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("money", allPrice + "");//支付金额
        params.put("cz_type", "3");
        params.put("order_number", order_number);//订单号
        OkGoUtils.normalRequest(MyUrl.zfb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(getActivity(), zhiFuBaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    private void doAlipay(String pay_param) {
        // Only onSuccess continues the flow, by taking on payId through chengJie. Dealing, error
        // and cancel only show a toast using the application context from BasePopupSDK.
        Alipay alipay = new Alipay(getActivity(), pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                chengJie(payId);
                Toasty.success(getContext(), "支付成功", 0, true).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(BasePopupSDK.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each have their own message, and any other code shows the
                // generic payment error.
                switch (error_code) {
                    case 1:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(BasePopupSDK.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * Opens a bottom sheet offering Gaode, Baidu or cancel. The coordinates arrive as strings and
     * are parsed only when a map button is tapped, and every button closes the sheet first.
     */
    private void daoHang(String lat, String lon, String title, String lat1, String lon1, String title1) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Gaode receives both points as given, with no coordinate conversion.
                if (MapUtil.isGdMapInstalled()) {
                    //高德
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lat),
                            Double.parseDouble(lon), title, Double.parseDouble(lat1),
                            Double.parseDouble(lon1), title1);

                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()) {
                    // Both points are converted with MapUtil.gaoDeToBaidu before the Baidu call.
                    // Index 0 of the result is the latitude and index 1 is the longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat),
                            Double.parseDouble(lon));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1),
                            Double.parseDouble(lon1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    //百度地图的坐标需要从高德坐标转换
                    MapUtil.openBaiDuNavi(getActivity(), my_la, my_lo, title, ot_la, ot_lo, title1);
                } else {
                    Toast.makeText(getActivity(), "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }
}
