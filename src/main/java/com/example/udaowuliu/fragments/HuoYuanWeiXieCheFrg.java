/*
 * Shows a paged, pull-to-refresh list of records fetched from MyUrl.zxxc_lists, ten per page, with
 * the state filter "1,2,3,4,5" and optional sf/dd filters chosen in a YiFaBuFrgDialog.
 * onCreateView wires the RecyclerView adapter, the refresh and load-more listeners and EventBus,
 * then loads page one. getData, its callers and the adapter share page, dataDT1List, sf and dd.
 * Row taps are dispatched by a type code to dialing, copying, opening YunDanListActivity, or the
 * xieChe and quXiaoXieChe requests. After a successful request, either of those posts a FreshMsg,
 * which this fragment's own subscriber turns into a reload from page one.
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
import com.example.udaowuliu.activitys.mainpage.YunDanListActivity;
import com.example.udaowuliu.adapter.HuoYunXieCheWeiAdapter;
import com.example.udaowuliu.bean.HuoYuanXieCheBean;
import com.example.udaowuliu.bean.SucessBean;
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

public class HuoYuanWeiXieCheFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    YiFaBuFrgDialog yiFaBuFrgDialog;
    ZLoadingDialog dialog;
    /**
     * One-based page index sent to the server. Load-more increments it; refresh, FreshMsg and a
     * new filter reset it to 1; a failed request rolls it back.
     */
    int page = 1;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended to, never
     * replaced, so the fragment and the adapter keep sharing it.
     */
    List<HuoYuanXieCheBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    HuoYunXieCheWeiAdapter huoYunBanCheAdapter;
    /**
     * dd and sf stay null until the filter dialog confirms, and are sent with every list request.
     */
    String dd;
    String sf;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_weixieche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance while it is still registered.
        // Registering twice makes EventBus throw, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        huoYunBanCheAdapter = new HuoYunXieCheWeiAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(huoYunBanCheAdapter);
        huoYunBanCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // An empty phone number shows a toast instead of dialing. ACTION_DIAL only
                        // opens the dialer with the number filled in and does not place the call.
                        if (TextUtils.isEmpty(dataDT1List.get(position).getWlcsjh()))
                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");
                        else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);

                            Uri data = Uri.parse("tel:" + dataDT1List.get(position).getWlcsjh());

                            intent.setData(data);

                            startActivity(intent);
                        }
                        break;
                    case 3:
                        // The cancel request is sent only when UtilBox.isFastClick() returns
                        // false.
                        if (!UtilBox.isFastClick()) {

                            quXiaoXieChe(dataDT1List.get(position).getId());
                        }
                        break;
                    case 4:
                        // Same guard as case 3, applied to the xieChe request.
                        if (!UtilBox.isFastClick()) {
                            xieChe(dataDT1List.get(position).getId());
                        }
                        break;

                    case 5:
                        // Opens the list screen for this record. The extras carry its id, a fixed
                        // types "2" and jump "1", and hy_lx converted to text with + "".
                        Intent intent = new Intent(getContext(), YunDanListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        bundle.putString("types", "2");
                        bundle.putString("hy_lx", dataDT1List.get(position).getHy_lx() + "");
                        bundle.putString("jump", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 6:
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The + "" turns a null number into the text "null" instead of passing
                        // null to the clip.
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
                // This only ends the pull-down spinner after 500 ms. The loading dialog in getData
                // shows the actual request progress.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before reloading matters because getData skips rows whose id is already
                // in the list. Without the clear, every page-one row would be treated as a
                // duplicate and fresh data would never replace the old rows.
                dataDT1List.clear();
                huoYunBanCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request; onError moves it back if the request
                // fails.
                page++;
                getData();
            }
        });

        getData();
        return view;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        huoYunBanCheAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView. EventBus stays registered
        // until onDestroy, which the guard at registration relies on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
        // A new dialog is built on each tap. Only its type-3 callback reads the chosen values,
        // then reloads from page one with them.
        yiFaBuFrgDialog = new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 3:
                        sf = yiFaBuFrgDialog.getShifa();
                        dd = yiFaBuFrgDialog.getZhongdian();
                        page = 1;
                        dataDT1List.clear();
                        huoYunBanCheAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
            }
        });
    }

    private void getData() {

        // The single ZLoadingDialog created in onCreateView is reconfigured and shown for every
        // page request. Both callbacks below dismiss it.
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
        // The page is read when the request is built. A later change to the field does not affect
        // a request already sent.
        params.put("page", page + "");
        params.put("num", 10 + "");
        params.put("sf", sf);
        params.put("dd", dd);
        params.put("state", "1,2,3,4,5");
        OkGoUtils.normalRequest(MyUrl.zxxc_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "货运班车列表成功" + response.body());
                // A body whose code is not 1 leaves the list untouched, but the loading dialog is
                // still dismissed.
                HuoYuanXieCheBean huoYuanXieCheBean = new Gson().fromJson(response.body(), HuoYuanXieCheBean.class);
                if (huoYuanXieCheBean.getCode() == 1) {
                    List<String> stringList = new ArrayList<>();
                    // Collects the ids already shown so that overlapping pages do not duplicate
                    // rows. For example, if the list holds ids A and B and the server returns B
                    // and C, only C is appended.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < huoYuanXieCheBean.getData().getData().size(); i++) {

                        if (!stringList.contains(huoYuanXieCheBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(huoYuanXieCheBean.getData().getData().get(i));
                        }
                    }
                    huoYunBanCheAdapter.addData(dataDT1List);
                }
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "货运班车列表失败" + response.body());
                // Rolls back the increment made by load-more so the next load-more asks for the
                // same page again. For example, if page 2 fails, page returns to 1 and the next
                // load-more asks for 2 again. A failure on page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the record id to MyUrl.zxxcqr. On code 1 it shows the server message as a success
     * toast and broadcasts a FreshMsg so the list reloads; on other codes it shows the message as
     * an error toast.
     */
    private void xieChe(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.zxxcqr, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "确认卸车成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    // Every FreshMsg subscriber receives this post, including this fragment's
                    // Event method, which reloads the list from page one.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure is only logged. The user gets no toast and the list is not
                // reloaded.
                LogUtils.d("ssssss", "确认卸车失败" + response.body());
            }
        });
    }

    /**
     * Same flow as xieChe, but the request goes to MyUrl.zxxcqx. A code-1 reply likewise triggers
     * a FreshMsg reload.
     */
    private void quXiaoXieChe(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.zxxcqx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消卸车成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消卸车失败" + response.body());
            }
        });
    }
}
