/*
 * Shows a paged list from MyUrl.fbhy_lists with type 1, optionally filtered by sf and dd picked in
 * YiFaBuFrgDialog. Refresh, dialog confirmation and FreshMsg reset to page 1 with an emptied
 * dataDT1List before calling getData, while load-more only increments page. Item actions open the
 * detail or edit screen by id, copy the tra number, or cancel the entry through quXiao. A
 * successful cancel posts FreshMsg, and the reload reaches this fragment and any other registered
 * subscriber through its Event handler. Unlike the search list, getData here takes no snapshot of
 * the filter or page, so its callbacks act on whatever the fields hold when they run.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.udaowuliu.activitys.mainpage.XiuGaiHuoYuanActivity;
import com.example.udaowuliu.adapter.YiFaBuAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.YiFaBuFrgDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiFaBuFrg extends Fragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * 1-based page index, ten rows per page. It is reset on every new query and lowered in onError
     * after a failed later page.
     */
    int page = 1;
    /**
     * The same instance is shared with yiFaBuAdapter and only ever cleared and appended to, so
     * adapter positions index into it.
     */
    List<YiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    YiFaBuAdapter yiFaBuAdapter;
    /**
     * Loading dialog created once per view and shown only while a cancel request runs.
     */
    ZLoadingDialog dialog;
    /**
     * A new dialog is made on each tap of tvContent and read back when it reports flag 3.
     */
    YiFaBuFrgDialog yiFaBuFrgDialog;
    /**
     * Filter values sent as sf and dd. They are null until the dialog is first confirmed, and the
     * later refreshes and reloads keep the last chosen values.
     */
    String sf, dd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yi_fabu_frg, null);
        unbinder = ButterKnife.bind(this, inflate);
        dialog = new ZLoadingDialog(getContext());
        // EventBus throws on a second registration of the same subscriber, and unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        yiFaBuAdapter = new YiFaBuAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiFaBuAdapter);

        yiFaBuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int flag) {
                // Flag 0 opens the detail screen, 1 cancels, 2 opens the edit screen, and 3 copies
                // the tra number, all keyed by the row's id or number at position.
                switch (flag) {
                    case 0:
                        Intent intent = new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        // quXiao runs only when UtilBox.isFastClick() returns false.
                        if (!UtilBox.isFastClick()) {
                            quXiao(dataDT1List.get(position).getId());
                        }
                        break;
                    case 2:
                        Intent intent1 = new Intent(getActivity(), XiuGaiHuoYuanActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", dataDT1List.get(position).getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case 3:
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        //设置剪贴内容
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
                // The spinner stops after 500 ms independently of the request's outcome.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list first lets page 1 replace the old rows instead of being
                // de-duplicated against them.
                dataDT1List.clear();
                yiFaBuAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request. onError undoes this when it is above 1.
                page++;
                getData();
            }
        });
        getData();
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        yiFaBuAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
        yiFaBuFrgDialog = new YiFaBuFrgDialog(getActivity());
        // The listener is attached after show(), and only flag 3 is acted on below.
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int flag) {
                if (flag == 3) {
                    // The dialog's current choices are copied into the filter fields before the
                    // page-1 reload, so later refreshes keep using them.
                    sf = yiFaBuFrgDialog.getShifa();
                    dd = yiFaBuFrgDialog.getZhongdian();
                    page = 1;
                    dataDT1List.clear();
                    yiFaBuAdapter.addData(dataDT1List);
                    getData();
                }
            }
        });

    }

    /**
     * Reads page, sf and dd at the moment of the call and merges the returned rows into
     * dataDT1List by id.
     */
    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page + "");
        httpParams.put("num", "10");
        httpParams.put("sf", sf);
        httpParams.put("dd", dd);
        httpParams.put("type", "1");

        OkGoUtils.normalRequest(MyUrl.fbhy_lists, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已发布货源列表成功" + response.body());
                YiFaBuFrgBean yiFaBuFrgBean = new Gson().fromJson(response.body(), YiFaBuFrgBean.class);
                // Only code 1 updates the list. An id already present is skipped. For example, ids
                // 1–10 shown and 9–18 returned adds 11–18.
                if (yiFaBuFrgBean.getCode() == 1) {

                    List<String> isHas = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        isHas.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < yiFaBuFrgBean.getData().getData().size(); i++) {
                        if (!isHas.contains(yiFaBuFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(yiFaBuFrgBean.getData().getData().get(i));
                        }
                    }
                    yiFaBuAdapter.addData(dataDT1List);
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已发布货源列表失败" + response.body());
                // Any failure while page is above 1 steps it back one. For example, a failed load
                // of page 3 leaves page at 2.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortToast(getContext(), "加载失败");
            }
        });
    }

    /**
     * Shows a non-dismissable loading dialog, then posts the id to MyUrl.fbhyqx. Both callbacks
     * dismiss the dialog, and only a code of 1 triggers the FreshMsg broadcast.
     */
    private void quXiao(String id) {
        // setCanceledOnTouchOutside(false) keeps the dialog up until a callback dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.fbhyqx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消发布货源成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    // The list is not reloaded here directly. The posted FreshMsg reaches this
                    // fragment's Event handler, which resets to page 1.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }
                // Dismissed after either toast, so the dialog closes whatever code the server
                // returned.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消发布货源失败" + response.body());
                // A network failure closes the dialog without showing any message.
                dialog.dismiss();
            }
        });
    }
}
