/*
 * Shows a paged list of orders fetched from MyUrl.getOnlineWabillData with order_status 1 and
 * order_type 2, filtered by the text typed into tvContent and sent as way_number. Pull-to-refresh,
 * every text change, and the FreshMsg and jieDanMsg EventBus messages all follow the same reset:
 * set page to 1, empty the shared dataDT1List, hand it to the adapter, and call getData. Load-more
 * only increments page before calling getData. getData captures ydh and page at request time, so
 * it can drop a response for a search term that has since changed and can roll page back after a
 * failure. Item taps either copy the way number or open JieDanXiangQingActivity with the tapped
 * item, and the scan icon starts a continuous CaptureActivity once camera permission is granted.
 */
package com.example.udaowuliu.fragments;

import android.Manifest;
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
import com.example.udaowuliu.activitys.mainpage.JieDanXiangQingActivity;
import com.example.udaowuliu.adapter.ZaiXianJieDanAdapter;
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.busmsg.jieDanMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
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

public class WeiJieDanFrg extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and released by unbinder in onDestroy.
     */
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * 1-based page index sent to the server, ten rows per page. It is reset to 1 for every new
     * query, raised by load-more, and lowered again in onError when a later page fails.
     */
    int page = 1;
    ZaiXianJieDanAdapter zaiXianJieDanAdapter;
    /**
     * The adapter is built on this same list instance, and the list is only cleared and appended
     * to, never replaced. Positions reported by the adapter therefore index straight into it.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Current search text, sent as way_number. It stays null until the first text change or a
     * jieDanMsg with type "0".
     */
    String ydh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.weijiedan_frg, null);

        unbinder = ButterKnife.bind(this, inflate);
        // EventBus throws if the same subscriber registers twice. onCreateView can run again for
        // this fragment while it is still registered, because it unregisters only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        zaiXianJieDanAdapter = new ZaiXianJieDanAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zaiXianJieDanAdapter);

        // Flag 1 copies the way number and flag 2 opens the detail screen. Any other flag is
        // ignored.
        zaiXianJieDanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int flag) {
                switch (flag) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        //设置剪贴内容
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getContext(), "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(getContext(), JieDanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole item is passed as a Serializable extra under "data", so the
                        // detail screen gets the row without a second request.
                        bundle.putSerializable("data", dataDT1List.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner ends after 500 ms whatever happens to the network request
                // below.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is emptied before getData so that the id de-duplication in onSuccess
                // starts from nothing and page 1 replaces the old rows.
                dataDT1List.clear();
                zaiXianJieDanAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is raised before the request. If that page fails, onError steps it back
                // so the next pull asks for it again.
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
                // The clear icon is visible only while there is text.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Each edit starts a fresh page-1 query. setText calls from the clear icon and
                // from jieDanMsg also land here, so those paths query through this watcher as
                // well.
                ydh = s.toString();
                page = 1;
                dataDT1List.clear();
                zaiXianJieDanAdapter.addData(dataDT1List);
                getData();
            }
        });


        // First load runs with ydh still null, so no search filter is applied.
        getData();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the ButterKnife view references.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_saoma, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires the watcher, which hides this icon, sets ydh to "" and
                // reloads page 1.
                tvContent.setText("");

                break;
            case R.id.iv_saoma:
                // With camera permission already held, the scanner starts at once. Otherwise
                // XXPermissions asks for it first and starts the scanner only on a full grant.
                if (XXPermissions.isHasPermission(getContext(), Manifest.permission.CAMERA)) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    // The request is started on the host activity, so the scan result arrives in
                    // that activity's onActivityResult with REQUEST_CODE_SCAN, not in this
                    // fragment.
                    ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, options.toBundle());
                } else {
                    XXPermissions.with(getActivity())
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // isAll is true only when every requested permission was
                                    // granted, and CAMERA is the only one requested here.
                                    if (isAll) {
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                                        intent.putExtra(KEY_TITLE, "");
                                        intent.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, options.toBundle());
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // Only a permanent denial opens the system settings page. An
                                    // ordinary denial does nothing.
                                    if (quick) {
                                        //被永久拒绝授权，请手动授予权限
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.gotoPermissionSettings(getActivity());
                                    }
                                }
                            });
                }
                break;
        }

    }

    /**
     * Sends one page request built from the current page, ydh and the two stored ids, then merges
     * the returned rows into dataDT1List by id.
     */
    public void getData() {
        // These snapshots let the callbacks tell whether the search term or page has changed while
        // the request was in flight.
        final String reqYdh = ydh;
        final int reqPage = page;
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page + "");
        httpParams.put("limit", "10");
        httpParams.put("way_number", ydh);
        // Both ids are read from SharedPreferenceUtil on every call, so a change to them applies
        // to the next request.
        httpParams.put("way_mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("order_status", "1");
        httpParams.put("order_type", "2");
        httpParams.put("zdzx_id", SharedPreferenceUtil.getStringData(MyUrl.zgsmec_id));


        OkGoUtils.normalRequest(MyUrl.getOnlineWabillData, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "在线接单列表成功" + response.body());
                // Drops responses for an old search term. For example, typing "A" then "AB" sends
                // two requests. If the "A" response arrives last, reqYdh "A" differs from ydh "AB"
                // and it is discarded.
                if (!TextUtils.equals(reqYdh, ydh)) {
                    return;
                }
                ZaiXianJieDanBean zaiXianJieDanBean = new Gson().fromJson(response.body(), ZaiXianJieDanBean.class);
                // Any code other than 1 leaves the list unchanged without a message.
                if (zaiXianJieDanBean.getCode() == 1) {
                    // Rows whose id is already shown are skipped. For example, with ids 1–10 shown
                    // and a page returning 9–18, only 11–18 are appended.
                    List<String> isHas = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        isHas.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < zaiXianJieDanBean.getData().getData().size(); i++) {
                        if (!isHas.contains(zaiXianJieDanBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(zaiXianJieDanBean.getData().getData().get(i));
                        }
                    }
                    zaiXianJieDanAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "在线接单列表失败" + response.body());
                // Rolls back only if no other page change happened since the request, it was a
                // later page, and the term is unchanged. For example, a failed page 3 sets page to
                // 2, so the next load-more asks for page 3 again.
                if (reqPage == page && reqPage > 1 && TextUtils.equals(reqYdh, ydh)) {
                    page--;
                }
                ToastUtils.showShortToast(getContext(), "加载失败");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        zaiXianJieDanAdapter.addData(dataDT1List);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(jieDanMsg message) {
        // Type "0" replaces the search term. setText fires the watcher, which has already issued a
        // page-1 request before the one below. Other types only reload with the current term.
        if (message.getType().equals("0")) {
            ydh = message.getStr();
            tvContent.setText(ydh);
        }
        page = 1;
        dataDT1List.clear();
        zaiXianJieDanAdapter.addData(dataDT1List);
        getData();
    }

    /**
     * Extra keys and request code used when starting CaptureActivity. KEY_IS_QR_CODE is not used
     * in this class.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    public static final int REQUEST_CODE_SCAN = 0x01;
}
