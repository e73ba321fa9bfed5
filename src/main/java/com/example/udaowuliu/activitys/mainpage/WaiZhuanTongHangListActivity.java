/*
 * Shows a paged list of contacts fetched from MyUrl.contactwzth, filtered by the mec_id kept in
 * shared preferences, and hands the tapped entry back to the caller. getData requests the current
 * `page` with 20 rows; pull-to-refresh resets `page` to 1 and empties the list first, while
 * load-more increments `page` before calling it. Successful responses are appended to dataDT1s,
 * the list the adapter shares, and a failed request past page 1 steps `page` back so the next
 * load-more asks for the same page again. Tapping a row returns name, phone, address and id with
 * result code 998 and closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.WaiZhuanTongHangListAdapter;
import com.example.udaowuliu.bean.WaiZhuanTongHangListBean;
import com.example.udaowuliu.interfaces.OnItem;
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

public class WaiZhuanTongHangListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.views)
    View views;
    /**
     * Status bar height in pixels; when positive, the placeholder `views` is resized to it so the
     * content starts below the bar that ImmersionBar makes transparent.
     */
    int statusBarHeight;
    WaiZhuanTongHangListAdapter waiZhuanTongHangListAdapter;
    /**
     * One-based page index sent as "page"; refresh sets it to 1, load-more raises it before the
     * request, and onError lowers it again unless it is 1.
     */
    int page =1;
    /**
     * Same list instance is given to the adapter, so appending here and calling addData refreshes
     * the rows; click positions index into it.
     */
    List<WaiZhuanTongHangListBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan_tong_hang_list);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);

        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar
                .with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        waiZhuanTongHangListAdapter = new WaiZhuanTongHangListAdapter(WaiZhuanTongHangListActivity.this,dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(WaiZhuanTongHangListActivity.this, LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(waiZhuanTongHangListAdapter);
        waiZhuanTongHangListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Every value is turned into a String by concatenating with "", so a null field
                // arrives as the text "null". The "type" argument is ignored.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name",""+dataDT1s.get(position).getName());
                bundle.putString("phone",""+dataDT1s.get(position).getTel());
                bundle.putString("dizhi",""+dataDT1s.get(position).getThdz());
                bundle.putString("id",""+dataDT1s.get(position).getId());
                intent.putExtras(bundle);
                // 998 is the result code WaiZhuanXinXiActivity.onActivityResult matches for
                // request 999; any other code is ignored there.
                setResult(998,intent);
                finish();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the spinner after 500 ms, regardless of whether the request that follows
                // succeeds.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before getData makes the fresh page 1 replace the old rows instead of
                // being appended after them.
                dataDT1s.clear();
                waiZhuanTongHangListAdapter.addData(dataDT1s);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });

        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Gson turns this into the JSON sent as "search", a single mec_id field; by Gson's default a
     * null mec_id is left out, giving "{}".
     */
    static class Searchs{

        String mec_id;

        public String getMec_id() {
            return mec_id;
        }

        public void setMec_id(String mec_id) {
            this.mec_id = mec_id;
        }
    }

    private void getData(){
        Searchs searchs = new Searchs();
        searchs.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        HttpParams params = new HttpParams();
        params.put("page",""+page);
        params.put("num","20");
        params.put("search",new Gson().toJson(searchs));
        OkGoUtils.normalRequest(MyUrl.contactwzth, WaiZhuanTongHangListActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","外转同行列表成功"+response.body());
                WaiZhuanTongHangListBean waiZhuanTongHangListBean = new Gson().fromJson(response.body(),WaiZhuanTongHangListBean.class);
                // Only code 1 appends rows; any other code leaves both the list and `page` as they
                // were.
                if (waiZhuanTongHangListBean.getCode() == 1) {
                    dataDT1s.addAll(waiZhuanTongHangListBean.getData().getData());
                    waiZhuanTongHangListAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","外转同行列表失败"+response.body());
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
