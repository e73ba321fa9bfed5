/*
 * Lets the user search logistics companies by name and pick one, returning its id, name and
 * address to the calling screen. Editing the search box and pulling to refresh both clear the
 * shared list and call getData, and the first start calls it too. getData posts the current text
 * as mec_name and merges the reply into dataDTOList. Both adapters are built over that same list
 * instance, so any add or clear reaches both. Picking an entry in the lower list ends the activity
 * with result code 999.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.example.udaowuliu.adapter.ChangYongWuLiuAdapter;
import com.example.udaowuliu.adapter.ZhiDingWuLiuAdapter;
import com.example.udaowuliu.bean.ZhiDingWuLiuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiDingWuLiuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recl_changyong)
    RecyclerView reclChangyong;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    ChangYongWuLiuAdapter changYongWuLiuAdapter;
    ZhiDingWuLiuAdapter zhiDingWuLiuAdapter;
    /**
     * Backing list shared by both adapters. getData appends to it, and every new search clears it
     * first so rows from an older query do not linger.
     */
    List<ZhiDingWuLiuBean.DataDTO> dataDTOList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ding_wu_liu);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view takes the status bar height only when UtilBox reports a positive value,
        // so content starts below the see-through status bar.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //设置状态栏透明
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Items flow left to right, wrap to a new row when a row is full, and stretch to the row's
        // height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子Item的摆放方式为拉伸
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // Both adapters receive the same dataDTOList reference, so changes made through either are
        // visible to the other.
        changYongWuLiuAdapter = new ChangYongWuLiuAdapter(this, dataDTOList);
        reclChangyong.setLayoutManager(flexboxLayoutManager);
        reclChangyong.setAdapter(changYongWuLiuAdapter);
        changYongWuLiuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

            }
        });

       zhiDingWuLiuAdapter=new ZhiDingWuLiuAdapter(this,dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recl.setAdapter(zhiDingWuLiuAdapter);
        zhiDingWuLiuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only type 1 is handled. It returns the tapped row's id, name and address as
                // string extras with result code 999 and closes the screen. The "" + concatenation
                // turns a null field into the text null rather than a missing extra.
                switch (type){
                    case 1:
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("id",""+dataDTOList.get(position).getId());//id
                        bundle.putString("name",""+dataDTOList.get(position).getMec_name());//name
                        bundle.putString("address",""+dataDTOList.get(position).getMec_detailed());//address
                        intent.putExtras(bundle);
                        setResult(999,intent);
                        finish();
                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh spinner after a 500 ms delay, whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);
                // Clearing the list and pushing it empty before refetching makes the reload start
                // from nothing instead of merging into old results.
                dataDTOList.clear();
                zhiDingWuLiuAdapter.addData(dataDTOList);
                getData();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts the search from an empty list; replies for older text are
                // dropped in getData.
                dataDTOList.clear();
                zhiDingWuLiuAdapter.addData(dataDTOList);
                getData();
            }
        });
        // The optional daoda extra prefills the search box. Because the watcher is already
        // attached, this setText starts a request, and the getData call below sends another for
        // the same text. The id check in getData keeps the second reply from adding rows twice.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            etContent.setText("" + bundle.getString("daoda"));
        }
        getData();
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Posts the search box text as mec_name. On a code 1 reply it appends only entries whose id is
     * not yet in dataDTOList, then hands the list to the adapter. A parse exception is caught and
     * the list stays as it was.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        final String query = etContent.getText().toString();
        params.put("mec_name",query);
        OkGoUtils.normalRequest(MyUrl.zdwlgs_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "指定物流成功" + response.body());
                // Drops a stale reply. query was captured when the request was sent. If a request
                // went out for "a" and the user then typed "ab", the "a" reply arrives while the
                // box reads "ab" and is ignored.
                if (!query.equals(etContent.getText().toString())) {
                    return;
                }
                try {
                    ZhiDingWuLiuBean zhiDingWuLiuBean=new Gson().fromJson(response.body(), ZhiDingWuLiuBean.class);
                    if (zhiDingWuLiuBean.getCode()==1){
                        // Collects the current ids so that only new entries are added. For
                        // example, with ids 3 and 5 listed and a reply holding 5 and 7, only 7 is
                        // appended.
                        List<String> stringList=new ArrayList<>();
                        for (int i=0;i<dataDTOList.size();i++){
                            stringList.add(dataDTOList.get(i).getId());
                        }
                        for (int k=0;k<zhiDingWuLiuBean.getData().size();k++){
                            if (!stringList.contains(zhiDingWuLiuBean.getData().get(k).getId())){
                                dataDTOList.add(zhiDingWuLiuBean.getData().get(k));
                            }
                        }
                        zhiDingWuLiuAdapter.addData(dataDTOList);
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "指定物流失败" + response.body());
            }
        });
    }
}
