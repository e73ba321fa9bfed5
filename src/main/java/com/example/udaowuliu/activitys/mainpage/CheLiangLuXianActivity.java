/*
 * Lets the user build a short selection of points by picking from a searchable grid of points
 * fetched from the server, then returns that selection to the caller. Three lists share the work.
 * dataDTOList1 holds the selection passed in through the intent, dataDTOList2 keeps every point
 * from the reply, and dataDTOList is the filtered subset that the lower grid shows. Tapping a
 * selected entry removes it, tapping a grid entry appends it, and typing in tvContent rebuilds the
 * visible subset from the master list. The confirm button sends the selection back with result
 * code 887.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.LuXianAdapter;
import com.example.udaowuliu.adapter.LuXianWangDianAdapter;
import com.example.udaowuliu.bean.LuXianWangDianBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheLiangLuXianActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.recl_luxian)
    RecyclerView reclLuxian;
    @BindView(R.id.recl_wangdian)
    RecyclerView reclWangdian;
    /**
     * Points currently shown in reclWangdian. This list is rebuilt from dataDTOList2 on every text
     * change, and positions from its adapter index into it.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Current selection. It is replaced by the caller's list when extras exist, and otherwise
     * starts empty.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList1 = new ArrayList<>();
    /**
     * Master copy of the server reply, never shown directly. Filtering reads from it, so clearing
     * the search text can restore every point.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList2 = new ArrayList<>();

    LuXianAdapter luXianAdapter;

    LuXianWangDianAdapter luXianWangDianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_liang_lu_xian);

        ButterKnife.bind(this);

        //设置状态栏占位高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        //沉侵式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        if (null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            // The selection starts as whatever list the caller stored under "data".
            dataDTOList1 = (List<LuXianWangDianBean.DataDTO>) bundle.getSerializable("data");
        }

        luXianAdapter = new LuXianAdapter(this,dataDTOList1);
        // Selected points are shown three per row, and available points below are shown four per
        // row.
        reclLuxian.setLayoutManager(new GridLayoutManager(this ,3));
        reclLuxian.setAdapter(luXianAdapter);

        luXianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Removing by position matches the screen because this adapter was built on
                // dataDTOList1 itself. The same list is then handed back to the adapter to redraw.
                dataDTOList1.remove(position);
                luXianAdapter.addData(dataDTOList1);
            }
        });

        luXianWangDianAdapter = new LuXianWangDianAdapter(this,dataDTOList);
        reclWangdian.setLayoutManager(new GridLayoutManager(this,4));
        reclWangdian.setAdapter(luXianWangDianAdapter);

        luXianWangDianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // A size above 1 blocks the add, so the selection holds at most two entries. With
                // 0 or 1 selected a tap appends; with 2 selected it only shows a toast.
                if (dataDTOList1.size() > 1){
                    ToastUtils.showShortToast(CheLiangLuXianActivity.this,"车辆路线不能超过2个");
                    return;
                }
                // position indexes the filtered dataDTOList, so the point added is the one tapped
                // on screen even while a search is active.
                dataDTOList1.add(dataDTOList.get(position));
                luXianAdapter.addData(dataDTOList1);
            }
        });


        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The visible list is cleared and rebuilt on each change rather than narrowed in
                // place, so deleting characters brings entries back.
                dataDTOList.clear();
                if (TextUtils.isEmpty(editable)){
                    dataDTOList.addAll(dataDTOList2);
                }else {
                    for (int i = 0; i < dataDTOList2.size(); i++) {
                        // Plain case-sensitive substring match on mec_name. Typing "ab" keeps a
                        // name containing "ab" but drops one that only contains "AB".
                        if (dataDTOList2.get(i).getMec_name().contains(editable.toString())){
                            dataDTOList.add(dataDTOList2.get(i));
                        }
                    }
                }
                luXianWangDianAdapter.addData(dataDTOList);
            }
        });
        getData();
    }


    @OnClick({R.id.iv_back, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queding:
                // A selection of fewer than two entries is refused with a toast; a selection of
                // two entries passes on to the result.
                if (dataDTOList1.size() < 2){
                    ToastUtils.showShortToast(this,"请选择车辆路线");
                    return;
                }
                // UtilBox.isFastClick decides whether this tap is dropped, and it is consulted
                // only after the size check has passed.
                if (UtilBox.isFastClick()) return;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) dataDTOList1);
                intent.putExtras(bundle);
                // The caller gets result code 887 and reads the selection back from the same
                // "data" key.
                setResult(887, intent);
                finish();
                break;
        }
    }

    private void getData(){
        HttpParams params = new HttpParams();
        // The mec_id from shared preferences is sent under the parameter name total.
        params.put("total", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.cccllxjg, this,params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","车辆路线网点成功"+response.body());
                LuXianWangDianBean luXianWangDianBean = new Gson().fromJson(response.body(), LuXianWangDianBean.class);
                if (luXianWangDianBean.getCode() == 1){
                    // Both lists are appended to rather than replaced, so after the first reply
                    // the master list and the visible list hold the same points.
                    dataDTOList2.addAll(luXianWangDianBean.getData());
                    dataDTOList.addAll(luXianWangDianBean.getData());
                    luXianWangDianAdapter.addData(dataDTOList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only logged. The grid stays empty and the search has nothing to
                // filter.
                LogUtils.d("ssssss","车辆路线网点失败"+response.body());
            }
        });
    }
}
