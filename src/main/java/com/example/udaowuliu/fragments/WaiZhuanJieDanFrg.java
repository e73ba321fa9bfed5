/*
 * Shows a paged list of records from MyUrl.hywz_lists, ten at a time, filtered by the ydh text in
 * tvContent. The list is reset the same way on every path: pull-to-refresh, each text edit, a
 * successful cancel and both EventBus events all set page to 1, clear the shared list, hand it to
 * the adapter and call getData. getData records the page and filter it was sent with. It uses them
 * to drop responses for an outdated filter, to skip rows whose id is already listed, and to roll
 * back the page only when a failed request still matches it. The scan button launches
 * CaptureActivity for a result on the host activity, asking for camera permission first if needed.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.WaiZhuanJieDanAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.busmsg.jieDanMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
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

public class WaiZhuanJieDanFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Current page, starting at 1; load-more raises it before requesting, and a failed request can
     * lower it again.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; every change edits it in place and then passes it to
     * addData.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    WaiZhuanJieDanAdapter waiZhuanJieDanAdapter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    /**
     * Filter sent as the ydh parameter. It is null until the text field changes or a type "1"
     * jieDanMsg arrives.
     */
    String ydh;
    /**
     * Request code for the scanner; because getActivity() is passed to startActivityForResult, the
     * result goes to the host activity.
     */
    public static final int REQUEST_CODE_SCAN = 0x1;
    /**
     * TITLE 标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否识别二维码
     */
    public static final String KEY_IS_QR_CODE = "key_code";
    /**
     * 是否连续扫码
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weijiedan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView on this instance from failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        waiZhuanJieDanAdapter = new WaiZhuanJieDanAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(waiZhuanJieDanAdapter);
        waiZhuanJieDanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                //type 3取消
                if (type == 3) {
                    quXiao(dataDT1List.get(position).getId());
                }

            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms, whatever the request's outcome.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                waiZhuanJieDanAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The increment comes before the request; onError rolls it back if this page
                // fails.
                page = page + 1;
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
                // The clear icon is shown only while there is text.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Each edit restarts from page 1 with the new filter. Typing "A" then "AB" sends
                // two requests, and the stale-filter check in onSuccess drops the reply for "A" if
                // it arrives late.
                ydh=s.toString();
                page=1;
                dataDT1List.clear();
                waiZhuanJieDanAdapter.addData(dataDT1List);
                getData();
            }
        });
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the current page with the current filter. The page and filter are copied into finals
     * so the callbacks can tell whether the fragment has moved on since the request went out.
     */
    public void getData() {
        final int reqPage = page;
        final String reqYdh = ydh;
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", "" + page);
        // Ten rows per page. The time and sender parameters are always sent empty, so only ydh
        // narrows the results.
        httpParams.put("num", "10");
        httpParams.put("starttime", "");
        httpParams.put("endtime", "");
        httpParams.put("fhr", "");
        httpParams.put("fhr_dh", "");
        httpParams.put("ydh",ydh);
        OkGoUtils.normalRequest(MyUrl.hywz_lists, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转接单列表成功" + response.body());
                // Drops a reply whose filter no longer matches. TextUtils.equals treats two nulls
                // as equal, so an initial null-filter request still counts as current.
                if (!TextUtils.equals(reqYdh, ydh)) {
                    return;
                }
                ZaiXianJieDanBean zaiXianJieDanBean = new Gson().fromJson(response.body(), ZaiXianJieDanBean.class);
                if (zaiXianJieDanBean.getCode() == 1) {
                    // Skips rows already shown by id. If the list holds ids 1 and 2 and the reply
                    // holds 2 and 3, only 3 is added. This also covers overlapping replies, such
                    // as the two requests a jieDanMsg triggers.
                    List<String> quch=new ArrayList<>();
                    for (int i=0;i<dataDT1List.size();i++){
                        quch.add(dataDT1List.get(i).getId());
                    }
                    for (int i=0;i<zaiXianJieDanBean.getData().getData().size();i++){
                        if (!quch.contains(zaiXianJieDanBean.getData().getData().get(i).getId())){
                            dataDT1List.add(zaiXianJieDanBean.getData().getData().get(i));
                        }
                    }
                    waiZhuanJieDanAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "外转接单列表失败" + response.body());
                // Rolls back only if nothing has changed the page since this request. For example,
                // page 3 fails while page is still 3, so page becomes 2. If a refresh had already
                // reset page to 1, it is left alone.
                if (reqPage == page && page > 1) {
                    page = reqPage - 1;
                }
            }
        });
    }

    /**
     * Sends the row id to MyUrl.wlcwzqx. When the reply code is 1 the list is rebuilt from page 1;
     * otherwise the server's msg is shown as a toast.
     */
    public void quXiao(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcwzqx, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转取消成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    page=1;
                    dataDT1List.clear();
                    waiZhuanJieDanAdapter.addData(dataDT1List);
                    getData();
                } else {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed cancel is only logged; the list is not reloaded.
                LogUtils.d("ssssss", "外转取消失败" + response.body());
            }
        });
    }
    /**
     * Reloads from page 1 and keeps the current ydh filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg msg) {
        page=1;
        dataDT1List.clear();
        waiZhuanJieDanAdapter.addData(dataDT1List);
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(jieDanMsg msg) {
        // Only type "1" replaces the filter. setText also fires afterTextChanged, which starts its
        // own reload, so two requests go out for the same filter. Other types just reload with the
        // filter unchanged.
        if (msg.getType().equals("1")) {
            ydh=msg.getStr();
            tvContent.setText(ydh);
        }
        page=1;
        dataDT1List.clear();
        waiZhuanJieDanAdapter.addData(dataDT1List);
        getData();
    }
    @OnClick({R.id.iv_saoma,R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_saoma://扫码
                // When the camera is already allowed the scanner opens at once; otherwise
                // permission is requested and the scanner opens from the callback.
                if (XXPermissions.isHasPermission(getContext(), Permission.CAMERA)) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                            R.anim.in, R.anim.out);
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    // Empty title and continuous scanning turned on, under the keys declared
                    // above.
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, compat.toBundle());
                } else {
                    XXPermissions.with(getActivity())
                            .permission(Permission.CAMERA)
                            .request(new OnPermission() {

                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // The scanner opens only if every requested permission was
                                    // granted.
                                    if (isAll) {
                                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                                                R.anim.in, R.anim.out);
                                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                                        intent.putExtra(KEY_TITLE, "");
                                        intent.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, compat.toBundle());
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // quick is treated as permanent denial, which sends the user
                                    // to the app's permission settings. An ordinary denial does
                                    // nothing.
                                    if (quick) {
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.gotoPermissionSettings(getActivity());
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_clear://清空输入框
                // Emptying the field fires afterTextChanged, which hides the clear icon and
                // reloads page 1 with an empty filter.
                tvContent.setText("");
                break;
        }

    }
}
