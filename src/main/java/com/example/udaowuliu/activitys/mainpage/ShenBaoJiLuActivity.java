/*
 * Shows a paged, searchable list of records from MyUrl.waybillanomaly_index, ten items per page,
 * filtered by a way number typed into a search box. Pull-to-refresh, every change to the search
 * text and a FreshMsg event all reset to page 1, empty the shared list and fetch again. Load-more
 * fetches the next page. getData merges each reply into dataDT1List by id, and the adapter renders
 * that list. Taps on list items come back through OnItem with a type code that chooses copy,
 * details or the YiChangYuanYinActivity screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShenBaoJiLuAdapter;
import com.example.udaowuliu.bean.ShenBaoJiLuBean;
import com.example.udaowuliu.busmsg.FreshMsg;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShenBaoJiLuActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    ShenBaoJiLuAdapter shenBaoJiLuAdapter;
    /**
     * One-based number of the page that the next getData call will request.
     */
    int page = 1;
    /**
     * Bumped by every page-1 request; replies carrying an older value are ignored.
     */
    int requestGeneration;
    int statusBarHeight;
    /**
     * Stays null until the search text first changes, and after that holds the box's current text,
     * which may be empty.
     */
    String way_number;
    /**
     * The adapter is built on this same list instance, and every addData call passes it back, so
     * changes here are what the list shows.
     */
    List<ShenBaoJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_bao_ji_lu);
        ButterKnife.bind(this);
        // Guards against registering twice; onDestroy unregisters the activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is resized to the status bar height only when a positive height was
        // measured; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with the height then overridden.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(-1, -2);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, (float) 0.2)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        shenBaoJiLuAdapter = new ShenBaoJiLuAdapter(this,dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recl.setAdapter(shenBaoJiLuAdapter);
        shenBaoJiLuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the item's way number to the clipboard, type 2 opens
                // OrderDetailsActivity keyed by that way number, and type 3 passes the whole
                // record to YiChangYuanYinActivity as a Serializable extra. Any other code does
                // nothing.
                switch (type){
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number()+"");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShenBaoJiLuActivity.this,"复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(ShenBaoJiLuActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number",dataDT1List.get(position).getWay_number()+"");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent1 = new Intent(ShenBaoJiLuActivity.this, YiChangYuanYinActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("data",dataDT1List.get(position));
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms whatever happens to the request.
                smartrefresh.finishRefresh(500) ;
                //加载最新
                page = 1;
                // Emptying the list and pushing it to the adapter clears the screen before the new
                // reply arrives, and it also empties the id set that getData uses for
                // deduplication.
                dataDT1List.clear();
                shenBaoJiLuAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances on every pull; getData steps it back if the request
                // fails.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Every edit, including the one made by the clear button, restarts the search from
                // page 1 with the new text.
                way_number = s.toString();
                //清空数据
                page = 1;
                dataDT1List.clear();
                shenBaoJiLuAdapter.addData(dataDT1List);
                getData();
            }
        });
        getData();
    }
    /**
     * Sends the page, a fixed page size of 10 and the way number filter. Only a reply whose code
     * is 1 changes the list.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page+"");
        params.put("num", "10");
        params.put("way_number", way_number);
        final int gen = page == 1 ? ++requestGeneration : requestGeneration;
        OkGoUtils.normalRequest(MyUrl.waybillanomaly_index, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","获取申报记录列表成功"+response.body());
                ShenBaoJiLuBean shenBaoJiLuBean = new Gson().fromJson(response.body(), ShenBaoJiLuBean.class);
                if (gen == requestGeneration && shenBaoJiLuBean.getCode()==1){
                    // Merges by id so that repeated rows are not appended twice. For example, if
                    // the list holds ids a and b and the reply holds a and c, only c is added,
                    // giving a, b, c.
                    List<String> stringList = new ArrayList<>();
                    for (int i=0;i<dataDT1List.size();i++){
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i=0;i<shenBaoJiLuBean.getData().getData().size();i++){
                        if (!stringList.contains(shenBaoJiLuBean.getData().getData().get(i).getId())){
                            dataDT1List.add(shenBaoJiLuBean.getData().getData().get(i));
                        }
                    }
                    // The merged list is handed over again in full; this is what makes the new
                    // rows appear.
                    shenBaoJiLuAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The list stays as it was, and a failed load-more page is requested again on the
                // next pull.
                LogUtils.d("ssssss","获取申报记录列表失败"+response.body());
                if (gen == requestGeneration && page > 1) {
                    page--;
                }
            }
        });
    }
    /**
     * Delivered on the main thread, so touching the list and the adapter here is on the UI thread.
     * It resets the list exactly as pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        shenBaoJiLuAdapter.addData(dataDT1List);
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and reloads
                // page 1 with an empty way number.
                tvContent.setText("");
                break;
        }
    }
}
