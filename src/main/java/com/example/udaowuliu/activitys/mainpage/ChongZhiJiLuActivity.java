/*
 * Shows a paged list of recharge records that the server returns 20 per request. onCreate binds
 * the views, sizes a spacer view to the status bar, and attaches the adapter to the shared
 * dataDTOList. It then wires pull-to-refresh and load-more to the same request method. Each
 * successful page is appended to dataDTOList, and the whole list is handed back to the adapter. A
 * failed request, or a code other than 1, moves the page counter back one step when it is above 1,
 * so the next load-more asks for that page again.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ChongZhiJiLuAdapter;
import com.example.udaowuliu.bean.ChongZhiJiLuBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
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

public class ChongZhiJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    int statusBarHeight;
    /**
     * One-based page number sent with each request: refresh resets it to 1, and load-more
     * increments it before the request is sent.
     */
    int page=1;
    /**
     * Accumulates every loaded page, and the adapter is given this same list each time.
     */
    List<ChongZhiJiLuBean.DataDTO> dataDTOList=new ArrayList<>();
    ChongZhiJiLuAdapter chongZhiJiLuAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_ji_lu);
        ButterKnife.bind(this);
        //获取到状态栏高度
        statusBarHeight= UtilBox.getStatusBarHeight(ChongZhiJiLuActivity.this);
        //重新设置沉浸式状态栏的高度
        if(statusBarHeight>0){
            // The spacer is resized only when a positive height was measured, giving it exactly
            // the status bar's height; otherwise it keeps its layout size.
            LinearLayout.LayoutParams sp_params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height=statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false,0.2f).navigationBarColor(R.color.colorPrimary1)
                .init();
        chongZhiJiLuAdapter=new ChongZhiJiLuAdapter(ChongZhiJiLuActivity.this,dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(ChongZhiJiLuActivity.this,RecyclerView.VERTICAL,false));
        recl.setAdapter(chongZhiJiLuAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whatever the request outcome, since the
                // callbacks never finish it.
                smartrefresh.finishRefresh(1000);
                page=1;
                // Clearing first and then pushing the empty list to the adapter blanks the screen,
                // so page 1 does not land after stale rows.
                dataDTOList.clear();
                chongZhiJiLuAdapter.addData(dataDTOList);
                chongZhiJiLu();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(500);
                // For example, page goes from 1 to 2 before the request; if that request fails,
                // onError takes it back to 1.
                page++;
                chongZhiJiLu();
            }
        });
        //充值记录
        chongZhiJiLu();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    //充值记录
    private void chongZhiJiLu() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("page",page+"");
        httpParams.put("num","20");
        // User and organisation ids are read from shared preferences saved elsewhere, so this
        // request depends on them having been stored first.
        httpParams.put("user_id",SharedPreferenceUtil.getStringData(MyUrl.userId));
        httpParams.put("mec_id",SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("lx","1");
        OkGoUtils.normalRequest(MyUrl.czjl, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","充值记录成功"+response.body());
                ChongZhiJiLuBean chongZhiJiLuBean=new Gson().fromJson(response.body(),ChongZhiJiLuBean.class);
                // Only code 1 counts as success; any other code adds nothing and rolls the page
                // back.
                if(chongZhiJiLuBean.getCode()==1){
                    dataDTOList.addAll(chongZhiJiLuBean.getData());
                    // Passes the full accumulated list rather than only the new page's records.
                    chongZhiJiLuAdapter.addData(dataDTOList);

                }else if(page>1){
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","充值记录失败"+response.body());
                // The guard keeps page from dropping below 1 when the first page fails.
                if(page>1){
                    page--;
                }
            }
        });
    }


}
