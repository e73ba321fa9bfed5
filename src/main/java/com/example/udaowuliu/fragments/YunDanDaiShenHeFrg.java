/*
 * Shows a paged, searchable list of waybill review records requested with status "1", and lets the
 * user copy a waybill number or open detail screens. onCreateView binds the views and registers
 * for EventBus events. It also wires up item clicks, pull-to-refresh, load-more and a search box.
 * Each of these resets or advances the shared page counter and dataDT1List, then calls getData.
 * getData sends the current page and search text, and on success appends only records whose id is
 * not yet listed. A FreshMsg event reloads from page one, and onDestroy unregisters the fragment
 * and unbinds the views.
 */
package com.example.udaowuliu.fragments;

import android.annotation.SuppressLint;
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
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeXiangQingActivity;
import com.example.udaowuliu.adapter.YunDanDaiShenHeFrgAdapter;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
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

public class YunDanDaiShenHeFrg extends Fragment {

    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * This is the same list instance handed to the adapter. It is cleared and appended in place,
     * and every addData call passes this list back.
     */
    List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    YunDanDaiShenHeFrgAdapter yunDanDaiShenHeFrgAdapter;
    /**
     * The page number starts at 1. It is reset to 1 by refresh, search and FreshMsg, raised by
     * load-more, and lowered again in onError.
     */
    int page = 1;
    /**
     * Holds the search text and stays null until the user types. It is sent as a filter, and
     * callbacks compare against it to drop stale responses.
     */
    String way_number;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yundan_daishenhe_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same instance, so the check keeps the fragment from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        yunDanDaiShenHeFrgAdapter = new YunDanDaiShenHeFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(yunDanDaiShenHeFrgAdapter);
        yunDanDaiShenHeFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The adapter reports the action as a type code. Code 1 copies the waybill number,
                // 2 opens order details by number, and 3 opens the review detail with type "1" and
                // the serialized record.
                switch (type) {
                    case 1:
                        ClipboardManager mclipboardmanager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" turns the value into a string, so a null number would be
                        // copied as the text "null".
                        ClipData mclipdata = ClipData.newPlainText("Name", dataDT1List.get(position).getWaybill().getWay_number() + "");
                        mclipboardmanager.setPrimaryClip(mclipdata);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 2:

                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWaybill().getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getContext(), YunDanShenHeXiangQingActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "1");
                        bundle2.putSerializable("data", dataDT1List.get(position));
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed delay, whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Passing the emptied list makes the adapter show nothing until the new page
                // arrives.
                yunDanDaiShenHeFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request is sent. onError moves it back if the
                // request fails.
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

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the box, restarts from page 1 with the new text as
                // the filter.
                page = 1;
                dataDT1List.clear();
                yunDanDaiShenHeFrgAdapter.addData(dataDT1List);
                way_number = s.toString();
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("num", "10");
        params.put("check_mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("starttime", "");
        params.put("endtime", "");
        params.put("status", "1");
        params.put("way_number", way_number);
        // These snapshots let the callbacks tell whether a newer search or page change happened
        // while this request was in flight.
        final String requestWayNumber = way_number;
        final int requestPage = page;
        OkGoUtils.normalRequest(MyUrl.waybillapply_index, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "待审核列表成功" + response.body());
                // Suppose the user types "A" and then "AB". If the response for "A" arrives after
                // way_number has become "AB", it is discarded so its rows are not mixed into the
                // "AB" results.
                if (!TextUtils.equals(requestWayNumber, way_number)) {
                    return;
                }
                try {
                    YunDanShenHeListBean yunDanShenHeListBean = new Gson().fromJson(response.body(), YunDanShenHeListBean.class);
                    if (yunDanShenHeListBean.getCode() == 1) {
                        // Only append items whose id is not already in the list
                        List<String> stringList = new ArrayList<>();
                        // Collects the ids already shown, so a page that arrives twice (for
                        // example from overlapping requests) adds its rows only once.
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < yunDanShenHeListBean.getData().getData().size(); i++) {
                            if (!stringList.contains(yunDanShenHeListBean.getData().getData().get(i).getId())){
                                dataDT1List.add(yunDanShenHeListBean.getData().getData().get(i));
                            }
                        }
                        yunDanDaiShenHeFrgAdapter.addData(dataDT1List);
                    }
                } catch (Exception e) {
                    LogUtils.d("ssssss", "待审核列表解析失败" + e);
                    ToastUtils.showShortToast(getContext(), "获取数据失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "待审核列表失败" + response.body());
                // The page is rolled back only when no newer search or page change has happened
                // and the page is above 1. For example, load-more moves from page 2 to 3 and the
                // request fails: page returns to 2, so the next load-more asks for page 3 again.
                if (TextUtils.equals(requestWayNumber, way_number) && requestPage == page && page > 1) {
                    page--;
                }

            }
        });

    }

    /**
     * Runs on the main thread, so the list and adapter are touched on the UI thread. It resets and
     * reloads exactly as pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        yunDanDaiShenHeFrgAdapter.addData(dataDT1List);
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so events stop reaching the fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
