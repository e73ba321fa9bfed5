/*
 * Shows a paged list of records for the stored user_id and mec_id, fetched 20 at a time with lx
 * fixed to "1". onCreate sizes the status-bar spacer, binds the adapter to dataDT1List and
 * registers the refresh and load-more handlers, then loads page 1. Pull-to-refresh resets page to
 * 1 and clears the list before fetching; load-more advances page and fetches again. tiXianJiLu
 * merges each successful page into the shared list, skipping ids already present. On error it
 * steps page back.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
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
import com.example.udaowuliu.adapter.TiXianJiLuAdapter;
import com.example.udaowuliu.bean.TiXianJiLuBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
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

public class TiXianJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;


    int statusBarHeight;//状态头的高度


    TiXianJiLuAdapter tiXianJiLuAdapter;
    /**
     * 1-based page number sent with each request: refresh sets it to 1, load-more raises it before
     * the request, and onError lowers it again when above 1.
     */
    int page = 1;

    /**
     * The adapter receives this list by reference; it is only changed in place (clear/add) and
     * then passed to addData again, so it must never be reassigned.
     */
    List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ji_lu);
        ButterKnife.bind(this);


        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view's height is set to the status-bar height only when a positive height was
        // found; otherwise the height from the layout stays.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this).
                keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        tiXianJiLuAdapter = new TiXianJiLuAdapter(this,dataDT1List);
        recl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(tiXianJiLuAdapter);



        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is stopped after a fixed 1000 ms delay, not when the response
                // arrives, so it can close before the data does.
                smartrefresh.finishRefresh(1000);
                page = 1;
                // The list is cleared and pushed to the adapter before the request, so old rows
                // disappear even if the request then fails.
                dataDT1List.clear();
                tiXianJiLuAdapter.addData(dataDT1List);
                tiXianJiLu();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(500);
                // The page is raised before the request is sent; onError lowers it again so the
                // next load-more asks for the same page.
                page++;
                tiXianJiLu();
            }
        });

        tiXianJiLu();

    }


    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }


    private void tiXianJiLu() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "1");
        params.put("page", "" + page);
        params.put("num", "20");

        OkGoUtils.normalRequest(MyUrl.txjl, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取提现记录成功"+response.body());
                TiXianJiLuBean tiXianJiLuBean = new Gson().fromJson(response.body(), TiXianJiLuBean.class);
                // Only a response with code 1 is merged; any other code leaves the list and page
                // untouched.
                if (tiXianJiLuBean.getCode() == 1) {
                    // Ids already shown are collected so a page that overlaps earlier rows adds
                    // nothing twice; e.g. list ids a,b and response b,c appends only c.
                    List<String> stringList = new ArrayList<>();
                    for (int j = 0; j < dataDT1List.size(); j++) {
                        stringList.add(dataDT1List.get(j).getId());
                    }
                    for (int i = 0; i < tiXianJiLuBean.getData().getData().size() ; i++) {
                        if (!stringList.contains(tiXianJiLuBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(tiXianJiLuBean.getData().getData().get(i));
                        }

                    }


                    tiXianJiLuAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取提现记录失败"+response.body());
                // The page never drops below 1; e.g. a failed load of page 3 sets page to 2, so
                // the next load-more requests page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
