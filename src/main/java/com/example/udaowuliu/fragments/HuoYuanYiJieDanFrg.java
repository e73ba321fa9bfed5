/*
 * Shows a paged, filterable list of accepted cargo-source trips and runs per-row actions on them.
 * onCreateView wires the adapter, pull-to-refresh, load-more and an EventBus subscription, then
 * calls getData. getData posts the current page and filter to MyUrl.hyjd_lists and appends the
 * parsed rows to dataDT1List, which is the list shared with WoDeCheCiAdapter. Every reload path
 * (refresh, filter confirm, FreshMsg) resets page to 1 and clears that list before fetching. The
 * cancel and receive actions post FreshMsg on success, and this fragment receives that message
 * itself, so a successful action reloads the first page. One ZLoadingDialog instance is
 * reconfigured and shown by each request and dismissed in its callbacks.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.XieCheActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanListActivity;
import com.example.udaowuliu.adapter.WoDeCheCiAdapter;
import com.example.udaowuliu.bean.PeiSongCheCiBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.CheCiDialog;
import com.example.udaowuliu.dialogs.HuoYuanQuXiaoPopup;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoYuanYiJieDanFrg extends Fragment {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Holds the view bindings made in onCreateView; they are released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Kept as a field so the confirm callback can read the chosen filter values back from the same
     * dialog instance.
     */
    CheCiDialog cheCiDialog;
    /**
     * One-based page number sent to the server; load-more advances it and getData's error path
     * steps it back.
     */
    int page = 1;
    WoDeCheCiAdapter woDeCheCiAdapter;
    /**
     * Backing list handed to the adapter; getData appends rows to it and every reload clears it
     * first.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    /**
     * Single loading dialog reused by getData, quXiao and shouHuo; each request reconfigures and
     * shows it, then dismisses it in both its success and error callbacks.
     */
    ZLoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.huoyuan_yijiedan_frg, null);
        unbinder = ButterKnife.bind(this, view);

        // Guarded because onCreateView can run again for the same fragment instance when its view
        // is recreated, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getContext());
        // These fields outlive the view, so paging and rows are reset here to avoid appending a
        // second copy of the list when the view is rebuilt.
        page = 1;
        dataDT1List.clear();
        woDeCheCiAdapter = new WoDeCheCiAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(woDeCheCiAdapter);
        // Row actions arrive as a type code: 5 unload, 0 waybill list, 1 navigation, 2 dial, 3
        // cancel, 4 receive, 6 copy; any other code does nothing.
        woDeCheCiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 5://卸车

                        Intent intent1 = new Intent(getContext(), XieCheActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", dataDT1List.get(position).getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case 0://运单详情
                        Intent intent = new Intent(getContext(), YunDanListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        bundle.putString("types", "2");
                        // Appending an empty string turns hy_lx into text, so all four extras are
                        // strings, like the fixed markers types=2 and jump=2.
                        bundle.putString("hy_lx", dataDT1List.get(position).getHy_lx() + "");
                        bundle.putString("jump", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1://导航
                        // Navigation needs both destination coordinates: null is caught first,
                        // then the empty-string check below, and either case only shows a toast.
                        if(dataDT1List.get(position).getLat()== null ||  dataDT1List.get(position).getLng()== null ){

                            ToastUtils.showShortToast(getContext(),"地址经纬度为空，不能导航");

                        }else{

                            if (TextUtils.isEmpty(dataDT1List.get(position).getLat()) || TextUtils.isEmpty(dataDT1List.get(position).getLng())) {

                                ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");

                            } else {
                                // The starting point is the location and address stored in
                                // preferences under MyUrl.LAT, MyUrl.LON and MyUrl.addresss; the
                                // destination is the row's lat/lng, with mec_detailed as its
                                // label.
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT),
                                        SharedPreferenceUtil.getStringData(MyUrl.LON),
                                        SharedPreferenceUtil.getStringData(MyUrl.addresss),
                                        dataDT1List.get(position).getLat(),
                                        dataDT1List.get(position).getLng(),
                                        "" + dataDT1List.get(position).getMec_detailed());


                            }

                        }
                        break;
                    case 2://电话
                        if (TextUtils.isEmpty(dataDT1List.get(position).getMec_tel())) {

                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");

                        } else {

                            // ACTION_DIAL only opens the dialer with the number filled in, so it
                            // needs no call permission.
                            Intent intent2 = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + dataDT1List.get(position).getMec_tel());
                            intent2.setData(data);
                            startActivity(intent2);
                        }
                        break;
                    case 3://取消

                        HuoYuanQuXiaoPopup huoYuanQuXiaoPopup = new HuoYuanQuXiaoPopup(getActivity());
                        // Outside taps don't dismiss the popup, so the user has to choose one of
                        // its buttons.
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(false)
                                .asCustom(huoYuanQuXiaoPopup)
                                .show();

                        huoYuanQuXiaoPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int positions, int type) {

                                // Only type 2 from the popup sends the cancel request; the row is
                                // picked by the outer position captured here, not by the popup's
                                // own positions argument.
                                if (type == 2) {

                                    if (!UtilBox.isFastClick()) {
                                        quXiao(dataDT1List.get(position).getId());
                                    }
                                }
                            }
                        });

                        break;
                    case 4://收货
                        if (!UtilBox.isFastClick()) {
                            shouHuo(dataDT1List.get(position).getId());
                        }
                        break;
                    case 6://复制


                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the row's tra_number as plain text; appending an empty string
                        // means a null number is copied as the text "null".
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager1.setPrimaryClip(mClipData1);

                        ToastUtils.showShortToast(getContext(), "复制成功");

                        break;

                }

            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) ends the pull animation after 500 ms whatever the request
                // does; progress is shown only by the loading dialog.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Hands the emptied list to the adapter before the request, the same call getData
                // makes again after appending.
                woDeCheCiAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with two pages (20 rows) loaded, a pull up sets page to 3 and fetches
                // up to 10 more rows, which are appended after the existing 20; if that request
                // fails, onError sets page back to 2.
                smartrefresh.finishLoadMore(200);
                page += 1;
                getData();
            }
        });

        getData();
        return view;
    }

    /**
     * Runs on the main thread because it touches the adapter; any FreshMsg, including the ones
     * posted by quXiao and shouHuo, reloads from page 1 with the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {

        page = 1;
        dataDT1List.clear();
        woDeCheCiAdapter.addData(dataDT1List);
        getData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the bound view fields and the ll_content click listener; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Filter values from CheCiDialog, sent as wl_name, sf and dd; they stay null until the dialog
     * is first confirmed.
     */
    String wuliu, sf, dd;

    /**
     * Tapping the filter bar opens a fresh CheCiDialog each time.
     */
    @OnClick(R.id.ll_content)
    public void onClick() {

        cheCiDialog = new CheCiDialog(getContext());

        cheCiDialog.create().show();
        cheCiDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                // Only the confirm code 3 stores the three filter values and reloads from page 1;
                // other codes leave the filter unchanged.
                if (type == 3) {

                    wuliu = cheCiDialog.getWuliu();
                    sf = cheCiDialog.getShifa();
                    dd = cheCiDialog.getZhongdian();
                    page = 1;
                    dataDT1List.clear();
                    woDeCheCiAdapter.addData(dataDT1List);
                    getData();

                }
            }
        });


    }

    /**
     * 获取货源接单
     */
    private void getData() {

        // Reconfigured on every call because quXiao and shouHuo set a different hint text on the
        // same dialog.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();

        HttpParams params = new HttpParams();
        // Page size 10, type 2 and empty start and end times are fixed, so only page, sf, dd and
        // wl_name vary between calls.
        params.put("sf", sf, new boolean[0]);
        params.put("dd", dd, new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("type", "2", new boolean[0]);
        params.put("wl_name", wuliu, new boolean[0]);
        params.put("start_time", "", new boolean[0]);
        params.put("end_time", "", new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.hyjd_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "货源已接单成功" + response.body());
                PeiSongCheCiBean peiSongCheCiBean = new Gson().fromJson(response.body(), PeiSongCheCiBean.class);

                // Only code 1 appends the returned rows; any other code leaves the list as it is,
                // and the dialog is dismissed either way.
                if (peiSongCheCiBean.getCode() == 1) {
                    dataDT1List.addAll(peiSongCheCiBean.getData().getData());
                    woDeCheCiAdapter.addData(dataDT1List);

                }

                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "货源已接单失败" + response.body());
                // Stepping back on failure makes the next load-more request the same page again;
                // page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 取消
     */
    private void quXiao(String id) {


        // Same dialog setup as getData, apart from the submit hint.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        // Sends only the trip id; the reply is read as a SucessBean whose code and msg decide the
        // toast.
        OkGoUtils.normalRequest(MyUrl.zxcqrcjqx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消车次成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // On code 1 it shows the server's message and posts FreshMsg, which reloads this
                // list; any other code shows the message as an error and leaves the list
                // unchanged.
                if (sucessBean.getCode() == 1) {

                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {

                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消车次失败" + response.body());
                // Network failure only logs and closes the dialog, so no toast appears and the
                // list is not reloaded.
                dialog.dismiss();
            }
        });


    }

    /**
     * 收货
     */
    private void shouHuo(String id) {


        // Same dialog setup as quXiao.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        // Confirms receipt for one trip id and handles the reply the same way as quXiao.
        OkGoUtils.normalRequest(MyUrl.zxqrsh, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "确认收货成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // On code 1 it posts FreshMsg so the list reloads from page 1; otherwise the
                // server's message is shown as an error.
                if (sucessBean.getCode() == 1) {

                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {

                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "确认收货失败" + response.body());
                dialog.dismiss();
            }
        });


    }

    /**
     * lat, logs and title describe the start; lat1, logs1 and title1 the destination. The four
     * coordinates are parsed with Double.parseDouble only when a map option is tapped, so each
     * must be numeric text by then.
     */
    private void daoHang(final String lat, final String logs, final String title, final String lat1, final String logs1, final String title1) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = view.findViewById(R.id.tv_gaode);//高德导航
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);//百度导航
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);//取消

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the install check, so it closes even when the map
                // app is missing.
                bottomSheetDialog.dismiss();
                if (MapUtil.isGdMapInstalled()) {
                    // The Amap branch passes both coordinate pairs unchanged.
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lat), Double.parseDouble(logs), title, Double.parseDouble(lat1), Double.parseDouble(logs1), title1);


                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });


        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();
                // The sheet is already closed, and both points are converted only if Baidu Maps is
                // present.
                if (MapUtil.isBaiduMapInstalled()) {

                    // The Baidu branch converts each point with MapUtil.gaoDeToBaidu first;
                    // element 0 is used as latitude and element 1 as longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    //目标的地址
                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(getActivity(), my_la, my_lo, title, ot_la, ot_lo, title1);

                } else {
                    Toast.makeText(getActivity(), "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet, and no navigation starts.
                bottomSheetDialog.dismiss();
            }
        });
    }
}
