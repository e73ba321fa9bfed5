/*
 * Shows a paged, searchable list of online orders fetched from the server, and lets the user copy
 * an order's way number or open its detail screen. The way-number field, the clear button,
 * pull-to-refresh and both EventBus messages all lead to the same reset: set page to 1, empty the
 * shared list, hand that list to the adapter, then call getData. getData records the page and
 * search text at send time. Its callbacks compare them with the live fields, so replies for an
 * older search are dropped and only a still-current failed page is rolled back. dataDT1List is the
 * one list that the adapter and every callback read and write.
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

public class ZhiDingJieDanFrg extends Fragment {
    Unbinder unbinder;
    /**
     * Next page to request, starting at 1; load-more raises it before requesting, and onError can
     * lower it again.
     */
    int page=1;
    ZaiXianJieDanAdapter zaiXianJieDanAdapter;
    /**
     * Backing list shared with the adapter; it is cleared on every reset and appended to by
     * getData, which skips ids already present.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataDT1List=new ArrayList<>();
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Current way-number filter sent as way_number; it is null until the text watcher or a scan
     * message sets it, and TextUtils.equals in the callbacks accepts null.
     */
    String ydh;
    /**
     * 请求CODE
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * 扫码标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否开始连扫
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    public static final String KEY_IS_QR_CODE = "key_code";

    @BindView(R.id.ll_content)
    LinearLayout llContent;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View view=inflater.inflate(R.layout.weijiedan_frg,null);
        // Must run before any bound view field is used below.
        unbinder=ButterKnife.bind(this,view);
        // The guard keeps a repeated onCreateView on the same instance from registering twice,
        // which EventBus would reject with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            // 注册EventBus
            EventBus.getDefault().register(this);
        }
        zaiXianJieDanAdapter=new ZaiXianJieDanAdapter(getContext(),dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(zaiXianJieDanAdapter);
        zaiXianJieDanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int type) {
                // Type 1 copies the way number and type 2 opens the detail screen; any other type
                // does nothing.
                switch (type){
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Name", ""+dataDT1List.get(pos).getWay_number());
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getContext(),"复制成功");
                        break;
                    case 2:
                        Intent intent=new Intent(getContext(), JieDanXiangQingActivity.class);
                        Bundle bundle=new Bundle();
                        // The whole row object goes across as a Serializable extra under "data".
                        bundle.putSerializable("data",dataDT1List.get(pos));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms, whatever the request returns.
                smartrefresh.finishRefresh(500);
                page=1;
                dataDT1List.clear();
                // Hands the now-empty list to the adapter so the old rows disappear before new
                // data arrives.
                zaiXianJieDanAdapter.addData(dataDT1List);
                getData();

            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator closes after 200 ms; page is advanced before the
                // request, so getData asks for the next page, e.g. 1 becomes 2.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        //输入运单号监听
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable sstr) {
                //显示清除按钮
                if (TextUtils.isEmpty(sstr)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                ydh=sstr.toString();
                page=1;
                dataDT1List.clear();
                zaiXianJieDanAdapter.addData(dataDT1List);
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
        // Bound views are released and EventBus delivery stops here, so no message reaches a
        // fragment that is being destroyed.
        EventBus.getDefault().unregister(this);
    }
    public void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page+"");
        // Ten rows per page.
        params.put("limit", 10+"");
        params.put("way_number", ydh);
        // These snapshots let the callbacks detect that the search or the page changed while this
        // request was in flight.
        final String reqYdh = ydh;
        final int reqPage = page;
        params.put("way_mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("order_status", "1");
        params.put("order_type", "");
        params.put("zdzx_id", SharedPreferenceUtil.getStringData(MyUrl.zgsmec_id));
        OkGoUtils.normalRequest(MyUrl.getOnlineWabillData, getActivity(), params,
                new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss","在线接单列表成功"+response.body());
                        // A reply for a way number the user has since replaced is ignored, e.g. a
                        // request for "A" that returns after the field changed to "AB".
                        if (!TextUtils.equals(reqYdh, ydh)) {
                            return;
                        }
                        ZaiXianJieDanBean zaiXianJieDanBean=new Gson().fromJson(response.body(),ZaiXianJieDanBean.class);
                        if (zaiXianJieDanBean.getCode() == 1) {
                            // Collects the ids already shown so overlapping pages or repeated
                            // replies add no duplicate rows; e.g. existing ids 1, 2, 3 and reply
                            // ids 3, 4 add only 4.
                            List<String> sss=new ArrayList<>();
                            for (int m=0;m<dataDT1List.size();m++){
                                sss.add(dataDT1List.get(m).getId());
                            }
                            for (int m=0;m<zaiXianJieDanBean.getData().getData().size();m++){
                                if(!sss.contains(zaiXianJieDanBean.getData().getData().get(m).getId())){
                                    dataDT1List.add(zaiXianJieDanBean.getData().getData().get(m));
                                }
                            }
                            // Passes the whole accumulated list to the adapter, not only the new
                            // rows.
                            zaiXianJieDanAdapter.addData(dataDT1List);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("ssssss","在线接单列表失败"+response.body());
                        // Rolls back only if no later load-more moved page, the page was beyond
                        // the first and the search is unchanged; e.g. a failed page 3 sets page
                        // back to 2, so the next load-more asks for 3 again.
                        if (reqPage == page && reqPage > 1 && TextUtils.equals(reqYdh, ydh)) {
                            page--;
                        }
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg freshMsg) {
        page=1;
        dataDT1List.clear();
        zaiXianJieDanAdapter.addData(dataDT1List);
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(jieDanMsg jieDanMsg) {
        // Only type "2" changes the filter, but every message type reloads from page 1 below.
        switch (jieDanMsg.getType()) {
            case "2"://扫描运单号
                ydh=jieDanMsg.getStr();
                // setText also fires the text watcher, which resets the list and calls getData on
                // its own.
                tvContent.setText(ydh);
                break;
        }
        page=1;
        dataDT1List.clear();
        zaiXianJieDanAdapter.addData(dataDT1List);
        getData();
    }
    @OnClick({R.id.iv_saoma, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the scanner at once if camera permission is already held; otherwise it asks
            // for the permission first.
            case R.id.iv_saoma://扫码
                //获取相机权限
                if (XXPermissions.isHasPermission(getContext(), Permission.CAMERA)) { //已经拥有该权限
                    ActivityOptionsCompat optionsCompat =
                            ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    // Extras read by the scanner screen: an empty title and continuous scanning
                    // switched on.
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());

                } else { //没有获取该权限
                    XXPermissions.with(getActivity())
                            // 申请单个权限
                            .permission(Permission.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // The scanner starts only when every requested permission was
                                    // granted.
                                    if (isAll) {
                                        ActivityOptionsCompat optionsCompat =
                                                ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                                        intent.putExtra(KEY_TITLE, "");
                                        intent.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                                    }
                                }
                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // When the library reports the denial as quick, the user is
                                    // sent to the system permission settings; otherwise nothing
                                    // happens.
                                    if (quick) {
                                        //跳转到系统权限设置页面
                                        XXPermissions.gotoPermissionSettings(getActivity());
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_clear://清除运单号
                // Emptying the field lets the text watcher hide this button and reload without a
                // filter.
                tvContent.setText("");
                break;
        }
    }
}
