/*
 * Shows a paged list of records from MyUrl.fbhy_lists with a fixed type "3", ten per page,
 * optionally narrowed by the sf and dd values picked in YiFaBuFrgDialog. onCreateView sets up the
 * adapter, item actions and pull gestures and loads page one. Refresh, load-more and the filter
 * dialog each reset or advance page and call getData, which appends rows with unseen ids to
 * dataDT1List. page, sf and dd are the state these paths share.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXiangQingActivity;
import com.example.udaowuliu.adapter.YiWanChengAdapter;
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.dialogs.YiFaBuFrgDialog;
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

public class YiWanChengFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * 1-based page index; load-more increments it before requesting and onError steps it back on
     * failure.
     */
    int page = 1;
    YiWanChengAdapter yiWanChengAdapter;
    List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Filter values copied from the dialog; null until a filter is first applied, and sent with
     * every load.
     */
    String sf;
    String dd;
    YiFaBuFrgDialog yiFaBuFrgDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yichengjie_frg, null);
        unbinder = ButterKnife.bind(this, view);
        yiWanChengAdapter = new YiWanChengAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiWanChengAdapter);
        yiWanChengAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 0 opens HuoYuanXiangQingActivity with the row's id; type 1 copies its
                // tra_number to the clipboard; other types do nothing.
                switch (type) {
                    case 0:
                        Intent intent = new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle b = new Bundle();
                        b.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                    case 1:
                        //复制货源号
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager1.setPrimaryClip(mClipData1);
                        ToastUtils.showShortToast(getContext(), "复制成功");
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms regardless of how the request ends.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list first means the id check in onSuccess accepts the whole first
                // page.
                dataDT1List.clear();
                yiWanChengAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
        // Only the view bindings are released; no EventBus subscriber is registered here.
        unbinder.unbind();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page+"");
        httpParams.put("num", "10");
        httpParams.put("sf", sf);  // 出发城市
        httpParams.put("dd", dd); //到达城市
        httpParams.put("type", "3");  //状态
        OkGoUtils.normalRequest(MyUrl.fbhy_lists, getActivity(), httpParams, new onNormalRequestListener() {

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已完成货源列表成功" + response.body());
                YiFaBuFrgBean bean = new Gson().fromJson(response.body(), YiFaBuFrgBean.class);
                // Rows are appended only when code is 1; any other code leaves both the list and
                // page unchanged.
                if (bean.getCode() == 1) {
                    // Ids already listed are collected and matching incoming rows are skipped.
                    // Example: rows with ids A and B are shown and the reply holds B and C, so
                    // only C is added.
                    List<String> tempList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        tempList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        if (!tempList.contains(bean.getData().getData().get(i).getId())) {
                            dataDT1List.add(bean.getData().getData().get(i));
                        }
                    }
                    yiWanChengAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已完成货源列表失败" + response.body());
                // Undoes the load-more increment so the next pull retries the failed page; page 1
                // is never reduced. Example: loading page 4 fails, page returns to 3, and the next
                // load-more asks for 4 again.
                if (page > 1) {
                    page--;
                }
                // The reply can arrive after the fragment is detached, when getContext returns
                // null and no toast can be shown.
                if (getContext() != null) {
                    ToastUtils.showShortToast(getContext(), "加载失败");
                }
            }
        });
    }

    @OnClick({R.id.ll_content})
    public void onClick() {

        // A new dialog is made on each tap; its type 3 callback copies the start and end values
        // into sf and dd, clears the list and reloads from page one.
        yiFaBuFrgDialog = new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 3) {  //筛选
                    sf = yiFaBuFrgDialog.getShifa();
                    dd = yiFaBuFrgDialog.getZhongdian();
                    page = 1;
                    dataDT1List.clear();
                    yiWanChengAdapter.addData(dataDT1List);
                    getData();
                }
            }
        });
    }
}
