/*
 * Shows a paged, searchable list of quote sources. getData sends the current page, a fixed page
 * size of 10 and the two route fields to MyUrl.bjly_lists1, then parses the JSON reply with Gson.
 * It appends the records to dataDT1List, which the adapter shares. The query button and
 * pull-to-refresh reset page to 1 and empty the list before fetching, while load-more advances
 * page and appends. A row tap either opens BaoJiaXiangQingActivity1 with the tapped record or
 * dials that record's phone number.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.example.udaowuliu.adapter.BaoJiaLaiYuanAdapter;
import com.example.udaowuliu.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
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

public class BaoJiaLaiYuanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.tv_chaxun)
    TextView tvChaxun;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Page number sent with the next request. It starts at 1, and a failed load-more rolls it back
     * by one so the same page is requested again.
     */
    int page = 1;
    /**
     * Backing list handed to the adapter at construction and appended to by each successful
     * response; positions from row clicks index into it.
     */
    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    BaoJiaLaiYuanAdapter baoJiaXiangQingAdapter;
    int statusBarHeight;

    @OnClick({R.id.iv_back, R.id.tv_chaxun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chaxun:
                // When UtilBox.isFastClick() reports true the tap is dropped, so a quick second
                // tap does not start a duplicate search.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // A new search restarts at page 1 and clears earlier results first; otherwise the
                // new records would be appended after those of the previous query.
                page = 1;
                dataDT1List.clear();
                baoJiaXiangQingAdapter.addData(dataDT1List);
                getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_lai_yuan);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is sized to the status bar height so the content starts below it; a
        // height of 0 leaves the layout's own size in place.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // The adapter must exist before getData runs, since onSuccess and the click handlers use
        // it.
        baoJiaXiangQingAdapter = new BaoJiaLaiYuanAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(baoJiaXiangQingAdapter);
        baoJiaXiangQingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The adapter reports through type which part of a row was tapped. Only types 3
                // and 4 are handled, and other values are ignored.
                switch (type) {
                    case 3:
                        Intent intent = new Intent(BaoJiaLaiYuanActivity.this, BaoJiaXiangQingActivity1.class);
                        Bundle bundle = new Bundle();
                        // The record travels under the key "data", which BaoJiaXiangQingActivity1
                        // reads back.
                        bundle.putSerializable("data", dataDT1List.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(dataDT1List.get(position).getSjh())) {
                            //用intent启动拨打电话
                            Intent intent2 = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + dataDT1List.get(position).getSjh());
                            intent2.setData(data);
                            startActivity(intent2);
                        } else {
                            ToastUtils.showShortToast(BaoJiaLaiYuanActivity.this, "当前用户没有电话号码");
                        }
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whether or not the request has
                // finished; results arrive separately through onSuccess.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                baoJiaXiangQingAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Example: with page at 1, a pull-up sends page=2 and num=10; if that request
                // fails, onError sets page back to 1.
                page += 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "" + 10, new boolean[0]);
        // Both route fields are sent exactly as typed, so an empty field goes out as an empty
        // string.
        params.put("sf", etShifa.getText().toString(), new boolean[0]);
        params.put("dd", etDaoda.getText().toString(), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.bjly_lists1, BaoJiaLaiYuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "报价来源详情成功" + response.body());
                BaoJiaLaiYuanXiangQingBean baoJiaLaiYuanBean = new Gson().fromJson(response.body(), BaoJiaLaiYuanXiangQingBean.class);
                // Only code 1 appends data; any other code leaves both the list and page
                // unchanged.
                if (baoJiaLaiYuanBean.getCode() == 1) {
                    dataDT1List.addAll(baoJiaLaiYuanBean.getData().getData());
                    baoJiaXiangQingAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "报价来源详情失败" + response.body());
                // This guard keeps page from dropping below 1 when the first page fails.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
