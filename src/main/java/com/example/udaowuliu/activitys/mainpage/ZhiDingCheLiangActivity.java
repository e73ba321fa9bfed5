/*
 * Shows a list of entries loaded from the server for the sf and dd values passed in the launch
 * intent, and returns the chosen entry to the caller. onCreate sets up the RecyclerView and its
 * click handler, then calls getData only when the intent carries extras. A response whose code is
 * 1 is appended to dataDTOList and handed to the adapter. Tapping a row returns that entry's user
 * id, cph and sjh with result code 101 and closes the screen. The back icon closes without calling
 * setResult, so the caller receives RESULT_CANCELED.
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
import com.example.udaowuliu.adapter.ZhiDingCheLiangAdapter;
import com.example.udaowuliu.bean.ZhiDingCheLiangBean;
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

import java.util.ArrayList;
import java.util.List;

public class ZhiDingCheLiangActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;//获取到状态栏的高度
    /**
     * The same list is given to the adapter and read by the click handler, so a row position must
     * index this list directly.
     */
    List<ZhiDingCheLiangBean.DataDTO> dataDTOList = new ArrayList<>();
    ZhiDingCheLiangAdapter zhiDingCheLiangAdapter;
    /**
     * Read from the intent extras. Bundle.getString returns null for a missing key.
     */
    String sf,dd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ding_che_liang);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //这一块加的是一块view放在布局的最顶端，用状态栏高度撑开
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();
        zhiDingCheLiangAdapter=new ZhiDingCheLiangAdapter(this,dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(ZhiDingCheLiangActivity.this, RecyclerView.VERTICAL, false));
        recl.setAdapter(zhiDingCheLiangAdapter);

        zhiDingCheLiangAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // Concatenating with an empty string turns a null value into the text "null", so
                // the caller always receives a string under each of the three keys.
                bundle.putString("uid",""+dataDTOList.get(position).getUser_id());
                bundle.putString("cph",""+dataDTOList.get(position).getCph());
                bundle.putString("sjh",""+dataDTOList.get(position).getSjh());
                intent.putExtras(bundle);
                // The caller has to check for result code 101 and read the extras uid, cph and
                // sjh.
                setResult(101,intent);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, and the list stays empty.
        if (bundle!=null){
            sf= bundle.getString("sf");
            dd = bundle.getString("dd");
            getData();
        }

    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sf",sf);
        // The dd value is sent under the parameter name ddwd, while sf keeps its own name.
        httpParams.put("ddwd",dd);
        OkGoUtils.normalRequest(MyUrl.zdwlclb, ZhiDingCheLiangActivity.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "指定车辆成功" + response.body());
                ZhiDingCheLiangBean zhiDingCheLiangBean = new Gson().fromJson(response.body(), ZhiDingCheLiangBean.class);
                // Any other code leaves the list unchanged and shows the user nothing.
                if (zhiDingCheLiangBean.getCode() == 1) {
                    dataDTOList.addAll(zhiDingCheLiangBean.getData());
                    zhiDingCheLiangAdapter.addData(dataDTOList);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, and the list stays as it was.
                LogUtils.d("ssssss", "指定车辆失败" + response.body());
            }
        });
    }
}
