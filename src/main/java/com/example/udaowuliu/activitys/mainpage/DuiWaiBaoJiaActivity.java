/*
 * Shows the user's offer list, fetched from the server ten entries per page into a list shared
 * with the adapter. Pull-to-refresh and a returning editor both reset to page 1 and clear the
 * list. Load-more advances the page. Each fetch's results are appended to the list and handed to
 * the adapter. The add button and an item action of type 3 both open the offer editor with request
 * code 100.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.MyOfferAdapter;
import com.example.udaowuliu.bean.MyOfferListBean;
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

/**
 * 对外报价
 */
public class DuiWaiBaoJiaActivity extends AppCompatActivity {

    @BindView(R.id.recl)
    RecyclerView recl;

    @BindView(R.id.views)
    View views;
    /**
     * Status bar height in pixels, used to size the top spacer view so content starts below the
     * translucent status bar.
     */
    int statusBarHeight;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Current page sent to the server. It is reset to 1 on refresh or on a result from the editor,
     * incremented on load-more, and stepped back on a failed request.
     */
    int page = 1;
    MyOfferAdapter myOfferAdapter;
    /**
     * Backing list owned by this activity and given to the adapter. Each fetch's data is appended
     * here rather than replacing it.
     */
    List<MyOfferListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_wai_bao_jia);

        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(DuiWaiBaoJiaActivity.this);
        // When the height is 0 or negative, the spacer keeps its layout-defined size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(DuiWaiBaoJiaActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();


        myOfferAdapter = new MyOfferAdapter(this,dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(myOfferAdapter);
        myOfferAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only type 3 (edit) is handled; other click types from the adapter are ignored.
                if (type==3){
                    //修改
                    Intent intent = new Intent(DuiWaiBaoJiaActivity.this, XinZengBaoJiaActivity.class);
                    Bundle b = new Bundle();
                    // Type "2" plus the serialized row puts the editor in edit mode; the add
                    // button sends type "1" without data.
                    b.putString("type","2");
                    b.putSerializable("data",dataDT1List.get(position));
                    intent.putExtras(b); //传入Bundle对象
                    // Request code 100 is matched in onActivityResult to reload the list once the
                    // editor reports success.
                    startActivityForResult(intent,100);
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the refresh animation after 500 ms, whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is cleared before fetching, so page 1 replaces the old rows instead of
                // being appended to them.
                dataDT1List.clear();
                myOfferAdapter.addData(dataDT1List);
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed after 200 ms, independent of the request result.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });

        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.iv_tianjia:
                //新增
                Intent intent = new Intent(DuiWaiBaoJiaActivity.this, XinZengBaoJiaActivity.class);
                Bundle b = new Bundle();
                b.putString("type","1");
                intent.putExtras(b); //传入Bundle对象
                startActivityForResult(intent,100);
                break;
        }
    }

    private void getData(){
        HttpParams httpParams = new HttpParams();
        // Paging is 1-based with a fixed page size of 10, so page 3 asks for rows 21 to 30.
        httpParams.put("page",page+"");
        httpParams.put("num","10");
        OkGoUtils.normalRequest(MyUrl.bjlb, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","报价列表成功"+response.body());
                MyOfferListBean myOfferListBean = new Gson().fromJson(response.body(), MyOfferListBean.class);
                // Rows are added only when the response code is 1; any other code leaves the list
                // as it was.
                if (myOfferListBean.getCode()==1){
                    dataDT1List.addAll(myOfferListBean.getData().getData());
                    myOfferAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","报价列表失败"+response.body());
                // Rolls the page back so the next load-more asks for the same page again. For
                // example, if page 3 fails the page returns to 2, and the next load-more requests
                // 3. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 100 with result code 101. A cancelled or other result keeps the
        // current list and page.
        if (requestCode==100&&resultCode==101){
            page = 1;
            dataDT1List.clear();
            myOfferAdapter.addData(dataDT1List);
            getData();
        }
    }
}
