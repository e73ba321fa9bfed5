/*
 * Shows a list screen inside a pull-to-refresh container. After binding views it sizes a spacer to
 * the status bar, styles the bars, and attaches an adapter to the list. It then wires refresh and
 * load-more gestures that only close their spinners after a fixed delay and move the page counter.
 * The back button closes the activity.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.XiaoFeiJiLuAdapter;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class XiaoFeiJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Height in pixels from UtilBox; when it is 0 or less the spacer keeps its inflated layout
     * height.
     */
    int  statusBarHeight;
    XiaoFeiJiLuAdapter xiaoFeiJiLuAdapter;
    /**
     * Page counter starting at 1; a refresh resets it to 1 and each load-more adds 1.
     */
    int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_fei_ji_lu);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because views must be non-null before its layout params are
        // replaced.
        statusBarHeight = UtilBox.getStatusBarHeight(this);

        // A positive height makes the spacer exactly as tall as the status bar, for example 72 px
        // gives a 72 px spacer; otherwise the spacer is left as inflated.
        if (statusBarHeight>0){
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        xiaoFeiJiLuAdapter = new XiaoFeiJiLuAdapter(this);
        recl.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(xiaoFeiJiLuAdapter);


        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh spinner after 1000 ms without fetching anything, then
                // restarts paging at 1.
                smartrefresh.finishRefresh(1000);
                page=1;
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more spinner after 500 ms; with each pull, page goes 1 to 2 to
                // 3.
                smartrefresh.finishLoadMore(500);
                page++;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
