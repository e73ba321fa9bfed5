/*
 * Shows a paged list of records from MyUrl.trainsList, ten per page, filtered by four search
 * values and a fixed tb_state of "1". onCreateView wires the adapter, item actions and pull
 * gestures, then loads page one. Refresh, load-more and EventBus messages all lead into getData,
 * which appends rows with unseen ids to the shared dataDT1List. page, requestGen and the filter
 * strings are the state these paths share, and requestGen lets late replies from a superseded
 * first-page load be dropped.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.BaoDanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.adapter.YiTouBaoFrgAdapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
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

public class YiTouBaoFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    YiTouBaoFrgAdapter yiTouBaoFrgAdapter;
    ZLoadingDialog dialog;
    /**
     * 1-based page index sent to the server; load-more increments it before requesting and onError
     * may step it back.
     */
    int page = 1;
    /**
     * Bumped on every page-1 request; each request captures the value so its callbacks can tell
     * whether a newer first-page load has started since.
     */
    int requestGen;
    /**
     * Set by a CheCiMsg with state "2" and cleared to empty strings by FreshMsg; until then they
     * are null, and Gson's default settings leave null fields out of the search JSON.
     */
    String cheCiHao;
    String chePaiHao;
    String dianHua;
    String siJi;

    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yixieche_frg1,null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance when its view is recreated, and
        // EventBus throws on a second registration, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        // Resets paging and the list so a recreated view starts from page one rather than
        // appending to old rows.
        page = 1;
        dataDT1List.clear();
        yiTouBaoFrgAdapter = new YiTouBaoFrgAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiTouBaoFrgAdapter);
        yiTouBaoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 3 copies the row's tra_number, type 4 opens CheCiXiangQingActivity with its
                // id and a fixed type "2", and type 6 opens BaoDanXiangQingActivity with its
                // pingan_bd_id.
                switch (type) {
                    case 3:
                        //复制运单号
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 4:
                        Intent intent = new Intent(getActivity(), CheCiXiangQingActivity.class);
                        Bundle b = new Bundle();
                        b.putString("id", dataDT1List.get(position).getId() + "");
                        b.putString("type", "2");
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                    case 6:
                        Intent intent1 = new Intent(getActivity(), BaoDanXiangQingActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putString("orderid", dataDT1List.get(position).getPingan_bd_id());
                        intent1.putExtras(b1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms whatever the request does; the loading dialog
                // shows the real progress.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list first means the id check in onSuccess accepts the whole first
                // page.
                dataDT1List.clear();
                yiTouBaoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // page moves on before the request; if it fails, onError steps it back so the next
                // load-more asks for the same page.
                page++;
                getData();
            }
        });
        getData();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CheCiMsg yiXieCheMsg) {
        // Only state "2" applies here; any other state leaves the filters and list untouched.
        if (yiXieCheMsg.getState().equals("2")) {
            cheCiHao = yiXieCheMsg.getCheCiHao();
            chePaiHao = yiXieCheMsg.getChePaiHao();
            dianHua = yiXieCheMsg.getShouJiHao();
            siJi = yiXieCheMsg.getSiJi();
            page = 1;
            dataDT1List.clear();
            yiTouBaoFrgAdapter.addData(dataDT1List);
            getData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg freshMsg) {
        // Empty strings rather than null, so the filter keys are still sent in the search JSON,
        // only blank.
        cheCiHao = "";
        chePaiHao = "";
        dianHua = "";
        siJi = "";
        page = 1;
        dataDT1List.clear();
        yiTouBaoFrgAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops Event from running against this fragment after it is destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Shown on every call and dismissed in both onSuccess and onError, even when the code is
        // not 1 or the reply is stale.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // mec_id and mechanism come from stored preferences, the four filters from the fields,
        // with tra_state blank; the object goes out as one JSON string under "search".
        ZhuangChePeiZaiSearchData boBean = new ZhuangChePeiZaiSearchData();
        boBean.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        boBean.setTra_number(cheCiHao);
        boBean.setTra_licenseplate(chePaiHao);
        boBean.setTra_tel(dianHua);
        boBean.setTra_driver(siJi);
        boBean.setTra_state("");
        boBean.setTb_state("1");
        boBean.setMechanism(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        HttpParams httpParams = new HttpParams();
        httpParams.put("search", new Gson().toJson(boBean));
        // Only a page-1 request starts a new generation, so load-more requests share the
        // generation of the reload they extend. Example: a refresh sets requestGen to 4 and page 2
        // captures 4; if a filter message then sets it to 5, the page-2 reply is discarded.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        final int reqPage = page;
        httpParams.put("page", page + "");
        httpParams.put("num", "10");

        OkGoUtils.normalRequest(MyUrl.trainsList, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "车次列表已卸车成功" + response.body());
                CheCiLieBiaoBean bean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                // Replies from an older generation are ignored so rows from a previous filter
                // cannot mix into the current list.
                if (bean.getCode() == 1 && gen == requestGen) {
                    List<String> tempList = new ArrayList<>();
                    // Ids already shown are collected as strings and matching incoming rows are
                    // skipped. Example: list holds ids 1 to 10 and the reply 9 to 18, so only 11
                    // to 18 are appended.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        tempList.add(dataDT1List.get(i).getId() + "");
                    }
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        if (!tempList.contains(bean.getData().getData().get(i).getId() + "")) {
                            dataDT1List.add(bean.getData().getData().get(i));
                        }
                    }
                    yiTouBaoFrgAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "车次列表已卸车失败" + response.body());
                // Steps page back only when the failed request is current, was a load-more and
                // page has not moved since. Example: page 3 fails while page is still 3, so page
                // becomes 2 and the next load-more retries 3; if a reload had reset page to 1,
                // nothing changes.
                if (gen == requestGen && reqPage > 1 && page == reqPage) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }
}
