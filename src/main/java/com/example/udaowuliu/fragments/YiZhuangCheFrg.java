/*
 * Shows a paged list of vehicle trips for the logged-in organisation, fetched from
 * MyUrl.trainsList ten rows at a time with tra_state fixed to "1", in a RecyclerView with
 * pull-to-refresh and load-more. One list, dataDT1List, backs the adapter and also supplies the
 * selection: the bottom buttons scan it for the row whose getB() is 1 and then cancel, dispatch or
 * edit that trip. EventBus messages reset paging and fetch again: a CheCiMsg with state "0" sets
 * the search filters, and a FreshMsg clears them. Successful cancel and dispatch requests post a
 * FreshMsg, so the list reloads itself. getData merges rows by id, so a page that overlaps rows
 * already shown adds no duplicates.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.baoxian.BaoXianMainActivity;
import com.example.udaowuliu.activitys.mainpage.BaoDanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.EditCheCiActivity;
import com.example.udaowuliu.activitys.mainpage.YiZhuangActivity;
import com.example.udaowuliu.adapter.ZhuangCheAdapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.bean.QuXiaoBean;
import com.example.udaowuliu.bean.ZhuangChePeiZaiSearchData;
import com.example.udaowuliu.busmsg.CheCiMsg;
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
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiZhuangCheFrg extends Fragment {
    ZhuangCheAdapter zhuangCheAdapter;
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    ZLoadingDialog dialog;
    /**
     * 1-based page index sent to the server. Load-more raises it before the request, and getData
     * lowers it again if that request fails.
     */
    int page = 1;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended in place.
     * Adapter positions therefore index straight into it, both in the item callbacks and in the
     * button handlers.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @BindView(R.id.tv_quxiao_checi)
    TextView tvQuxiaoCheci;
    @BindView(R.id.tv_fache)
    TextView tvFache;
    @BindView(R.id.tv_xiugai_checi)
    TextView tvXiugaiCheci;
    /**
     * Search filters sent by getData. They stay null until a CheCiMsg with state "0" or a FreshMsg
     * arrives, so the first load runs without them. They persist across later load-more pages.
     */
    String cheCiHao, chePaiHao, dianHua, siJi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yizhuangche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is recreated, while the fragment stays
        // registered. EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        // Reset so that a recreated view starts at page 1 with no stale rows before the first
        // getData.
        page = 1;
        dataDT1List.clear();
        zhuangCheAdapter = new ZhuangCheAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhuangCheAdapter);

        // Adapter type codes: 1 opens YiZhuangActivity with route id, id and trip number; 3 copies
        // the trip number to the clipboard; 4 opens the trip detail with type "1"; 5 opens the
        // insurance screen with driver, phone, plate and number; 6 opens the policy detail. Any
        // other code does nothing.
        zhuangCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        Intent i1 = new Intent(getActivity(), YiZhuangActivity.class);
                        Bundle b1 = new Bundle();
                        // The "" + prefix turns each value into a String whatever its type; a null
                        // value becomes the text "null".
                        b1.putString("tra_route_id", "" + dataDT1List.get(position).getTra_route_id());
                        b1.putString("id", "" + dataDT1List.get(position).getId());
                        b1.putString("tra_number", "" + dataDT1List.get(position).getTra_number());
                        i1.putExtras(b1);
                        startActivity(i1);
                        break;
                    case 3:
                        ClipboardManager myClipboard;
                        myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(position).getTra_number()); //创建普通字符型ClipData
                        myClipboard.setPrimaryClip(mClipData); //将ClipData内容放到系统剪贴板里。
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 4:
                        Intent i2 = new Intent(getActivity(), CheCiXiangQingActivity.class);
                        Bundle b2 = new Bundle();
                        b2.putString("id", "" + dataDT1List.get(position).getId());
                        b2.putString("type", "1");
                        i2.putExtras(b2);
                        startActivity(i2);
                        break;
                    case 5:
                        Intent i5 = new Intent(getActivity(), BaoXianMainActivity.class);
                        Bundle b5 = new Bundle();
                        b5.putString("siji", "" + dataDT1List.get(position).getTra_driver());
                        b5.putString("dianhua", "" + dataDT1List.get(position).getTra_tel());
                        b5.putString("chepai", "" + dataDT1List.get(position).getTra_licenseplate());
                        b5.putString("tra_number", "" + dataDT1List.get(position).getTra_number());
                        i5.putExtras(b5);
                        startActivity(i5);
                        break;
                    case 6:
                        Intent i6 = new Intent(getActivity(), BaoDanXiangQingActivity.class);
                        Bundle b6 = new Bundle();
                        // Unlike the other extras this one has no "" prefix, so a null policy id
                        // is put into the bundle as null.
                        b6.putString("orderid", dataDT1List.get(position).getPingan_bd_id());
                        i6.putExtras(b6);
                        startActivity(i6);
                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This only stops the refresh spinner after 500 ms and does not wait for getData's
                // response; the loading dialog covers the request itself.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing the list and handing it back to the adapter empties the screen before
                // the first page is fetched again.
                dataDT1List.clear();
                zhuangCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // page is raised before the request; getData records it as requestPage and can
                // roll it back if that page fails.
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    @OnClick({R.id.tv_quxiao_checi, R.id.tv_fache, R.id.tv_xiugai_checi})
    public void onClick(View view) {
        // The selected trip is whichever row has getB() == 1. Each loop keeps the last flagged row
        // if more than one is flagged, and an empty id means nothing was selected.
        switch (view.getId()) {
            case R.id.tv_quxiao_checi:
                String id = "";
                String tra_originating = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id = "" + dataDT1List.get(i).getId();
                        tra_originating = "" + dataDT1List.get(i).getTra_originating();
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }
                // Cancel and edit are allowed only for trips whose tra_originating equals the
                // saved mec_id, compared as strings. Dispatch below has no such check.
                if (!SharedPreferenceUtil.getStringData(MyUrl.mec_id).equals(tra_originating)) {
                    ToastUtils.showShortToast(getActivity(), "不可修改其他始发机构车次");
                    return;
                }

                // The request is sent only when UtilBox.isFastClick() returns false, so a quick
                // second tap does not submit twice.
                if (!UtilBox.isFastClick()) {
                    quXiaoCheCi(id);
                }
                break;
            case R.id.tv_fache:
                String id2 = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id2 = "" + dataDT1List.get(i).getId();
                    }
                }
                if (TextUtils.isEmpty(id2)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    faChe(id2);
                }
                break;
            case R.id.tv_xiugai_checi:
                String id3 = "";
                String tra_originating3 = "";
                // This local shadows the cheCiHao field, so opening the edit screen leaves the
                // search filter unchanged.
                String cheCiHao = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id3 = "" + dataDT1List.get(i).getId();
                        tra_originating3 = "" + dataDT1List.get(i).getTra_originating();
                        cheCiHao = "" + dataDT1List.get(i).getTra_number();
                    }
                }
                if (TextUtils.isEmpty(id3)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }
                if (!SharedPreferenceUtil.getStringData(MyUrl.mec_id).equals(tra_originating3)) {
                    ToastUtils.showShortToast(getActivity(), "不可修改其他始发机构车次");
                    return;
                }
                Intent i1 = new Intent(getActivity(), EditCheCiActivity.class);
                Bundle b1 = new Bundle();
                b1.putString("id", id3);
                b1.putString("cheCiHao", cheCiHao);
                i1.putExtras(b1);
                startActivity(i1);
                break;
        }
    }

    /**
     * Only state "0" applies the filters and reloads from page 1; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CheCiMsg msg) {
        if (msg.getState().equals("0")) {
            cheCiHao = msg.getCheCiHao();
            chePaiHao = msg.getChePaiHao();
            dianHua = msg.getShouJiHao();
            siJi = msg.getSiJi();
            page = 1;
            dataDT1List.clear();
            zhuangCheAdapter.addData(dataDT1List);
            getData();
        }
    }

    /**
     * Posted after a successful dispatch or cancel; clears every filter and reloads the unfiltered
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg msg) {
        cheCiHao = "";
        chePaiHao = "";
        dianHua = "";
        siJi = "";
        page = 1;
        dataDT1List.clear();
        zhuangCheAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in onCreateView and removes this subscriber so that later events
        // are not delivered to it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loading dialog, sends the current filters and page, and merges the returned rows
     * into dataDT1List. The dialog is dismissed on both the success and the error callback.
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
        // mec_id and mechanism come from SharedPreferences and the filters from the fields; the
        // object is sent as a JSON string in the "search" parameter.
        ZhuangChePeiZaiSearchData zhuangChePeiZaiSearchData = new ZhuangChePeiZaiSearchData();
        zhuangChePeiZaiSearchData.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        zhuangChePeiZaiSearchData.setTra_number(cheCiHao);
        zhuangChePeiZaiSearchData.setTra_licenseplate(chePaiHao);
        zhuangChePeiZaiSearchData.setTra_tel(dianHua);
        zhuangChePeiZaiSearchData.setTra_driver(siJi);
        zhuangChePeiZaiSearchData.setTra_state("1");
        zhuangChePeiZaiSearchData.setMechanism(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        HttpParams httpParams = new HttpParams();
        httpParams.put("search", new Gson().toJson(zhuangChePeiZaiSearchData));
        // Captures the page this request is for. A rollback happens only if page is unchanged and
        // above 1. Example: load-more sets page to 3 and the request fails, so page returns to 2.
        // If a refresh has meanwhile reset page to 1, it is left alone, and page 1 never drops to
        // 0.
        final int requestPage = page;
        httpParams.put("page", page + "");
        httpParams.put("num", "10");
        OkGoUtils.normalRequest(MyUrl.trainsList, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已装车成功" + response.body());
                CheCiLieBiaoBean cheCiLieBiaoBean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                if (cheCiLieBiaoBean.getCode() == 1) {
                    // Collects the ids already shown as strings and appends only incoming rows
                    // whose id is absent. Example: rows 1–10 are shown and the page returns 10–19,
                    // so only 11–19 are added.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        strings.add("" + dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < cheCiLieBiaoBean.getData().getData().size(); i++) {
                        if (!strings.contains("" + cheCiLieBiaoBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(cheCiLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    List<String> strings1 = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        strings1.add("" + dataDT1List.get(i).getId());
                    }
                    LogUtils.d("ssssss", new Gson().toJson(strings1));
                    // Hands the same list back so the adapter redraws with the merged rows.
                    zhuangCheAdapter.addData(dataDT1List);
                } else if (page == requestPage && page > 1) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已装车失败" + response.body());
                if (page == requestPage && page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the trip id and the saved mec_id to startTrains. On code 1 it posts a FreshMsg, which
     * reloads this list through Event(FreshMsg). The server message is shown whatever the code; a
     * network error is only logged.
     */
    private void faChe(String id) {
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
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.startTrains, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "发车成功" + response.body());
                QuXiaoBean quXiaoBean = new Gson().fromJson(response.body(), QuXiaoBean.class);
                if (quXiaoBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                } else {
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "发车失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends only the trip id to deleteTrains; the origin check was already done in onClick. On
     * code 1 it posts a FreshMsg to reload the list.
     */
    private void quXiaoCheCi(String id) {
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
        OkGoUtils.normalRequest(MyUrl.deleteTrains, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消车次成功" + response.body());
                QuXiaoBean quXiaoBean = new Gson().fromJson(response.body(), QuXiaoBean.class);
                if (quXiaoBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                } else {
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消车次失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
