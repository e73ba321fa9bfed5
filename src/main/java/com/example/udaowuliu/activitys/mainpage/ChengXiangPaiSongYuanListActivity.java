/*
 * Shows a paged, filterable list of delivery staff loaded from MyUrl.wlsj_list and hands the
 * tapped entry back to the activity that opened it. onCreate wires the adapter, pull-to-refresh
 * and load-more, then loads page 1 through getData. Refresh and the search dialog both reset page
 * to 1 and clear dataDT1s before fetching, while load-more increments page first. getData sends
 * the page and the four filter fields, appends only records whose id is not already listed, and
 * steps page back on error. Tapping a row puts that record's fields into an Intent and finishes
 * with result code 998.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ChengXiangPaiSongYuanAdapter;
import com.example.udaowuliu.bean.ChengXiangPaiSongYuanBean;
import com.example.udaowuliu.dialogs.ChengXiangPaiSongYuanDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChengXiangPaiSongYuanListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    /**
     * Measured in onCreate; the spacer view is only resized to it when the measured height is
     * positive.
     */
    int statusBarHeight;
    ChengXiangPaiSongYuanAdapter chengXiangPaiSongYuanAdapter;
    /**
     * 1-based page index sent with every request: set to 1 by refresh and search, raised by
     * load-more, and lowered again by onError when above 1.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter; getData appends to it, and refresh or search empty it
     * first.
     */
    List<ChengXiangPaiSongYuanBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    ChengXiangPaiSongYuanDialog chengXiangPaiSongYuanDialog;
    /**
     * Filter values copied from the search dialog; they stay null until the first search and are
     * sent as they are on every request.
     */
    String name;
    String phone;
    String daoda;
    String chepai;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_xiang_pai_song_yuan_list);
        ButterKnife.bind(this);
        android.widget.LinearLayout.LayoutParams sp_params;
        // The height is assigned inside the condition, so the spacer keeps its layout size when no
        // status bar height is reported.
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        chengXiangPaiSongYuanAdapter = new ChengXiangPaiSongYuanAdapter(this, dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(chengXiangPaiSongYuanAdapter);
        // Here type is the row position used to index dataDT1s; each field is joined to "" to make
        // a String, so a null field becomes the text "null".
        chengXiangPaiSongYuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int type, int tpe) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name", "" + dataDT1s.get(type).getXm());
                bundle.putString("phone", "" + dataDT1s.get(type).getSjh());
                bundle.putString("num", "" + dataDT1s.get(type).getCph());
                bundle.putString("id", "" + dataDT1s.get(type).getId());
                bundle.putString("user_id", "" + dataDT1s.get(type).getUser_id());
                // The caller's lx field defaults to "1" and is replaced with this "2" when a row
                // is picked here.
                bundle.putString("lx", "2");
                intent.putExtras(bundle);
                // 998 is the result code the caller checks, together with its request code 999,
                // before reading these extras.
                setResult(998, intent);
                finish();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 500 ms delay, whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptied before the fetch so page 1 rebuilds the list, and rows the server no
                // longer returns disappear.
                dataDT1s.clear();
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Incremented before the request; a failed request undoes this in onError, so the
                // next load-more asks for the same page again.
                page++;
                getData();
            }
        });
        getData();
    }

    @OnClick({R.id.ll_content, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // A new dialog is built on each tap, and its listener is attached after it is
                // shown.
                chengXiangPaiSongYuanDialog = new ChengXiangPaiSongYuanDialog(this);
                chengXiangPaiSongYuanDialog.create().show();
                chengXiangPaiSongYuanDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int type, int tpe) {
                        // Only action 1 applies the filters; the fast-click guard drops repeated
                        // taps, and the reset then reloads from page 1 with the new values.
                        if (tpe == 1) {
                            if (!UtilBox.isFastClick()) {
                                daoda = chengXiangPaiSongYuanDialog.getDaoda();
                                name = chengXiangPaiSongYuanDialog.getName();
                                phone = chengXiangPaiSongYuanDialog.getPhone();
                                chepai = chengXiangPaiSongYuanDialog.getChepai();
                                page = 1;
                                dataDT1s.clear();
                                getData();
                            }
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests the current page with the filter values and merges the result into dataDT1s; the
     * adapter is refreshed only when the response code is 1.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "", new boolean[0]);
        // Fixed page size of 100 records per request.
        params.put("num", "100", new boolean[0]);
        params.put("wd", daoda, new boolean[0]);
        params.put("xm", name, new boolean[0]);
        params.put("sjh", phone, new boolean[0]);
        params.put("cph", chepai, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlsj_list, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","城乡配送派送员列表成功"+response.body());
                // The body is parsed as ChengXiangPaiSongYuanBean, and a code of 1 is treated as
                // success.
                ChengXiangPaiSongYuanBean chengXiangPaiSongYuanBean = new Gson().fromJson(response.body(), ChengXiangPaiSongYuanBean.class);
                if (chengXiangPaiSongYuanBean.getCode() == 1) {
                    // Collects the ids already shown so overlapping pages add nothing twice; for
                    // example, if the list holds ids A and B and the response has A and C, only C
                    // is appended.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        ids.add(dataDT1s.get(i).getId());
                    }
                    for (int i = 0; i < chengXiangPaiSongYuanBean.getData().getData().size(); i++) {
                        if (!ids.contains(chengXiangPaiSongYuanBean.getData().getData().get(i).getId())) {
                            dataDT1s.add(chengXiangPaiSongYuanBean.getData().getData().get(i));
                        }
                    }
                    // Passes the whole merged list to the adapter, not just the new records.
                    chengXiangPaiSongYuanAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","城乡配送派送员列表失败"+response.body());
                // Rolls back the load-more increment; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
