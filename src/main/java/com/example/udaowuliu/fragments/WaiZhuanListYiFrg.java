/*
 * Shows the same kind of paged, pull-to-refresh list as its sibling, but queries
 * waybilldeliver_index1 with zt 2 and passes type "2" when a row opens WaiZhuanJieSuanActivity.
 * All loading goes through getData, which reads the shared page counter and filter fields and
 * fills dataDT1s, the list the adapter displays. Refresh, a FreshMsg event and a submitted filter
 * dialog each reset to page 1 with an empty list; load-more advances page and relies on getData to
 * undo that step on failure. Ids already present are never added twice.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.graphics.Color;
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
import com.example.udaowuliu.activitys.mainpage.WaiZhuanJieSuanActivity;
import com.example.udaowuliu.adapter.WaiZhuanListAdapter;
import com.example.udaowuliu.bean.PaiSongLieBiaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.WaiZhuanJiLuDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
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

public class WaiZhuanListYiFrg extends Fragment {


    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps dataDT1s directly, so addData always receives the list this fragment just changed.
     */
    WaiZhuanListAdapter waiZhuanListAdapter;
    /**
     * One-based page counter sent with each request; load-more raises it and a failed or non-1
     * response lowers it again above page 1.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; row-click positions read from it directly.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    Unbinder unbinder;
    ZLoadingDialog dialog;
    WaiZhuanJiLuDialog waiZhuanJiLuDialog;
    /**
     * Last filter submitted through the dialog; null before any submission and reused by every
     * later refresh and load-more.
     */
    String xingMing;
    String shouJi;
    String chePai;
    String ydh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the sibling fragment, so the bound view ids are identical.
        View inflate = inflater.inflate(R.layout.waizhuan_list_wei_frg, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Guards against registering twice on repeated view creation, which EventBus would refuse
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        waiZhuanListAdapter = new WaiZhuanListAdapter(getActivity(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(waiZhuanListAdapter);
        waiZhuanListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Intent intent = new Intent(getActivity(), WaiZhuanJieSuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("apply_id", dataDT1s.get(position).getId());
                // type is "2" here; row fields are concatenated onto "" so a null value becomes
                // the text "null".
                bundle.putString("type", "2");
                bundle.putString("name", "" + dataDT1s.get(position).getDeliverer());
                bundle.putString("phone", "" + dataDT1s.get(position).getTel());
                bundle.putString("dizhi", "" + dataDT1s.get(position).getCar_number());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 ms delay closes the refresh animation on a timer, not on the response.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Empties the shown list before reloading so the page 1 results are not filtered
                // out as duplicates.
                dataDT1s.clear();
                waiZhuanListAdapter.addData(dataDT1s);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page ahead of the request; a failing page is rolled back in getData.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        getData();
        return inflate;
    }

    /**
     * Reloads from page 1 on the main thread whenever a FreshMsg is posted, with filters
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg event) {
        page = 1;
        dataDT1s.clear();
        waiZhuanListAdapter.addData(dataDT1s);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
        // Each tap creates a fresh dialog; only type 2 callbacks that are not fast clicks apply
        // filters.
        waiZhuanJiLuDialog = new WaiZhuanJiLuDialog(getActivity());
        waiZhuanJiLuDialog.create().show();
        waiZhuanJiLuDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 2 && !UtilBox.isFastClick()) {
                    // All four filter values are replaced together before the reload from page 1.
                    xingMing = waiZhuanJiLuDialog.getXingMing();
                    shouJi = waiZhuanJiLuDialog.getShouJi();
                    chePai = waiZhuanJiLuDialog.getChePai();
                    ydh = waiZhuanJiLuDialog.getDanHao();
                    page = 1;
                    dataDT1s.clear();
                    waiZhuanListAdapter.addData(dataDT1s);
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Loading dialog that outside touches cannot close; dismissed in both the success and
        // error callbacks.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams body = new HttpParams();
        // 10 rows per page; state "2" and zt "2" are sent on every request, with zt the one query
        // value that differs from the sibling list.
        body.put("page", "" + page);
        body.put("num", "10");
        body.put("car_number", chePai);
        body.put("tel", shouJi);
        body.put("deliverer", xingMing);
        body.put("ydh", ydh);
        body.put("state", "2");
        body.put("zt", "2");
        OkGoUtils.normalRequest(MyUrl.waybilldeliver_index1, getActivity(), body, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取外转列表已完成成功" + response.body());
                PaiSongLieBiaoBean paiSongLieBiaoBean = new Gson().fromJson(response.body(), PaiSongLieBiaoBean.class);
                // Only code 1 is used. Example: shown ids A, B and a response of B, C, D append
                // just C and D, giving A, B, C, D.
                if (paiSongLieBiaoBean.getCode() == 1) {
                    // only append items whose id is not already in the list
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        stringList.add(dataDT1s.get(i).getId());
                    }
                    for (int i = 0; i < paiSongLieBiaoBean.getData().getData().size(); i++) {
                        if (!stringList.contains(paiSongLieBiaoBean.getData().getData().get(i).getId())) {
                            dataDT1s.add(paiSongLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    waiZhuanListAdapter.addData(dataDT1s);
                } else if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取外转列表已完成失败" + response.body());
                // Network or server error takes the same rollback, keeping page at 1 or above.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
