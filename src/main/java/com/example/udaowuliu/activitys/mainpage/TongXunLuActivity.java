/*
 * Shows a searchable, paged contact list fetched from the server and hands the tapped contact's
 * fields back to the calling screen. onCreate reads a "status" extra, wires the adapter,
 * pull-to-refresh, load-more and the search box, then makes the first request. getData posts the
 * current page, the search text and the stored mec_id, parses the reply with Gson and appends only
 * entries whose ids are new to dataDT1s. The fields page, search and dataDT1s are shared state:
 * every refresh or text change resets page to 1 and clears the list before fetching, while
 * load-more only advances page. A tap puts that row into the result Intent and finishes.
 */
package com.example.udaowuliu.activitys.mainpage;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.TongXunLuAdapter;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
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

public class TongXunLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Height in pixels used to size the views spacer; set once in onCreate.
     */
    int statusBarHeight;
    /**
     * One-based page number sent to the server; reset to 1 on refresh and on every search change,
     * incremented on load-more.
     */
    int page=1;
    TongXunLuAdapter tongXunLuAdapter;
    /**
     * Single backing list given to the adapter and appended to by getData, so the position from an
     * item click indexes straight into it.
     */
    List<TongXunLuBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    /**
     * Current search text, kept so refresh and load-more repeat the same query; empty means no
     * filter condition.
     */
    String search="";
    /**
     * Copy of the "status" extra; decides which result code a tap returns.
     */
    String status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_xun_lu);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Sizes the views spacer to the status bar height so content starts below the bar; if the
        // height is 0 or less the layout's own size is kept.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1) //底部按钮区
                .init();

        Bundle bundle = getIntent().getExtras();
        // The list, adapter, item clicks, refresh and load-more are only set up, and the first
        // fetch only made, when the starting Intent carries extras.
        if (bundle!=null){
            status=bundle.getString("status");

            tongXunLuAdapter=new TongXunLuAdapter(this,dataDT1s);

            recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            recl.setAdapter(tongXunLuAdapter);
            tongXunLuAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // Concatenating with an empty string turns a value into a String, so a null
                    // field there is passed back as the text "null"; the ID number, bank card and
                    // contract are passed as they are, a missing one as null.
                    bundle.putString("name",""+dataDT1s.get(position).getName());
                    bundle.putString("phone",""+dataDT1s.get(position).getPhone());
                    bundle.putString("id",""+dataDT1s.get(position).getId());
                    bundle.putString("id_card",dataDT1s.get(position).getId_card());//身份证ID
                    bundle.putString("address",""+dataDT1s.get(position).getAddress());
                    bundle.putString("yhkh",dataDT1s.get(position).getYykh());
                    bundle.putString("hetong",dataDT1s.get(position).getHetong());

                    intent.putExtras(bundle);

                    // Status "1" returns code 887 and "2" returns 998 with the extras; any other
                    // value sets no result, so after finish the caller gets RESULT_CANCELED with
                    // no data.
                    switch (status){
                        case "1":

                            setResult(887,intent);
                            break;
                        case "2":

                            setResult(998,intent);
                            break;
                    }


                    finish();
                }
            });
            // First load: page 1 with no search condition.
            getData("",status);

            smartrefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                    // Closes the pull-down indicator after 500 ms whether or not the request has
                    // answered.
                    smartrefresh.finishRefresh(500);
                    page=1;
                    // Clearing before the fetch matters: getData skips ids already in dataDT1s, so
                    // without the clear a refresh of page 1 would find every id present and add
                    // nothing.
                    dataDT1s.clear();
                    tongXunLuAdapter.addData(dataDT1s);
                    getData(search,status);

                }
            });

            smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                    smartrefresh.finishLoadMore(200);
                    // Moves to the next page of 20; if page 2 comes back with 3 of its 20 ids
                    // already shown, getData appends the other 17.
                    page++;
                    getData(search,status);
                }
            });
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tongXunLuAdapter == null) {
                    return;
                }
                // TextUtils.isEmpty treats null and zero length alike, and both map to an empty
                // condition.
                if (TextUtils.isEmpty(s)){
                    search="";
                }else {
                    search=s.toString();
                }

                // Every keystroke restarts from page 1 with a cleared list and sends a new request
                // with the whole current text.
                page=1;
                dataDT1s.clear();
                tongXunLuAdapter.addData(dataDT1s);
                getData(search,status);



            }
        });

    }


    /**
     * Only the back arrow is bound to this method, so the id check matches on every call made
     * through the binding.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();

        }
    }

    /**
     * Builds the request from the page field rather than a parameter, always asking for 20 rows
     * filtered by condition for the mec_id saved in SharedPreferences.
     */
    private void getData(String condition,String status) {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "20");
        params.put("condition", condition);
        params.put("mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        final int requestedPage = page;
        OkGoUtils.normalRequest(MyUrl.tongXunLu, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                // A reply to an older search, or to a page beyond the one the list was reset to,
                // is ignored.
                if (!condition.equals(search) || requestedPage > page) {
                    return;
                }

                TongXunLuBean tongXinLuBean = new Gson().fromJson(response.body(), TongXunLuBean.class);
                // Only code 1 counts as success; any other code leaves the list unchanged.
                if (tongXinLuBean.getCode() == 1) {

                    // skip entries whose id is already in the list
                    List<String> stringList=new ArrayList<>();
                    for (int x=0;x<dataDT1s.size();x++){
                        stringList.add(dataDT1s.get(x).getId());
                    }
                    for (int x=0;x<tongXinLuBean.getData().getData().size();x++){
                        if (!stringList.contains(tongXinLuBean.getData().getData().get(x).getId())){
                            dataDT1s.add(tongXinLuBean.getData().getData().get(x));
                        }
                    }

                    // Hands the same, now longer, list back to the adapter for display.
                    tongXunLuAdapter.addData(dataDT1s);



                }

            }

            @Override
            public void onError(Response<String> response) {
                // Failures are logged; a failed load-more steps the page counter back so the page is retried.
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }
}
