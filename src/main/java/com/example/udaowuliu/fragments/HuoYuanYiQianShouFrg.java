/*
 * Shows a paged, searchable list of records fetched from MyUrl.zxhyqs_lists, ten rows per request.
 * onCreateView binds the views, registers with EventBus, wires the adapter, pull-to-refresh,
 * load-more and the search box, then loads page 1. Every reload path (refresh, typing, a FreshMsg
 * event) sets page to 1, empties dataDT1List and calls getData. getData sends the page and search
 * text, then appends only rows whose id is not already listed, and drops answers that belong to an
 * outdated search. The fields page, way_number and dataDT1List are shared by all these callbacks
 * and by the adapter.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.HuoYuanYiQianShouFrgAdapter;
import com.example.udaowuliu.bean.HuoYuanQianShouBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoYuanYiQianShouFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;

    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroy can release it.
     */
    Unbinder unbinder;
    HuoYuanYiQianShouFrgAdapter huoYuanYiQianShouFrgAdapter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Current search text from tvContent; it stays null until the first edit, is sent as the
     * way_number parameter, and is compared in onSuccess to detect stale responses.
     */
    String way_number;
    /**
     * One-based index of the page to request next; load-more raises it, every reload resets it to
     * 1, and a failed load-more may roll it back.
     */
    int page = 1;

    /**
     * The one list instance the adapter also holds; click positions index into it, so it is only
     * cleared and appended in place, never reassigned.
     */
    List<HuoYuanQianShouBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_yiqianshou_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment when its view is recreated, and EventBus
        // throws if one subscriber registers twice, so registration is skipped when already
        // present.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        huoYuanYiQianShouFrgAdapter = new HuoYuanYiQianShouFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(huoYuanYiQianShouFrgAdapter);
        huoYuanYiQianShouFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // 1: copy the waybill number, 3: open the order details
                switch (type) {
                    case 1:
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        cmb.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh spinner after 500 ms whether or not the request has answered.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing first makes the old rows vanish at once and makes the id check in
                // getData start from an empty list, so page 1 is fully re-added.
                dataDT1List.clear();
                huoYuanYiQianShouFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Raised before the request, so from page 2 the call asks for page 3; onError
                // lowers it again if that request fails.
                page++;
                getData();
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a request, so typing "AB" sends one for "A" and one for "AB";
                // the stale check in onSuccess keeps the "A" answer from being appended.
                way_number = s.toString();
                page = 1;
                dataDT1List.clear();
                huoYuanYiQianShouFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Any FreshMsg posted anywhere reloads this list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        huoYuanYiQianShouFrgAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("type", "2");
        params.put("way_number", way_number);
        // Snapshot of the search text and page this request was made for, compared against the
        // live fields when the answer arrives.
        final String requestWayNumber = way_number;
        final int requestPage = page;
        OkGoUtils.normalRequest(MyUrl.zxhyqs_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "货源已签收列表成功" + response.body());
                // A response for an older search is ignored; TextUtils.equals also treats two
                // nulls as equal, so requests made before any typing still match.
                if (!TextUtils.equals(requestWayNumber, way_number)) {
                    return;
                }
                HuoYuanQianShouBean huoYuanQianShouBean = new Gson().fromJson(response.body(), HuoYuanQianShouBean.class);
                if (huoYuanQianShouBean.getCode() == 1) {
                    // Ids already shown are collected so rows repeated by the server, such as an
                    // overlap between pages, are not added twice.
                    List<String> id = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        id.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < huoYuanQianShouBean.getData().getData().size(); i++) {
                        if (!id.contains(huoYuanQianShouBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(huoYuanQianShouBean.getData().getData().get(i));
                        }
                    }
                    huoYuanYiQianShouFrgAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "货源已签收列表失败" + response.body());
                // Rolls back only if this failed request is still the latest one: a failed page 3
                // for the same text sets page back to 2, but if a refresh reset page to 1
                // meanwhile, requestPage differs and nothing changes.
                if (TextUtils.equals(requestWayNumber, way_number) && requestPage == page && page > 1) {
                    page--;
                }
            }
        });
    }
}
