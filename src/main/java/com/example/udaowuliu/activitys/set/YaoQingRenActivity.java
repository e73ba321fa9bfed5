/*
 * Shows a server list filtered by the mobile text typed into an edit field. onCreate sizes a
 * spacer view to the status bar height, styles the system bars and attaches an adapter over the
 * shared dataDTOList. It then calls getData once with an empty string and again after every text
 * change. getData posts the text, and the success callback drops any reply whose text no longer
 * matches the field, so a slow reply for an older keystroke cannot overwrite a newer list.
 */
package com.example.udaowuliu.activitys.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YaoQingRenAdapter;
import com.example.udaowuliu.bean.YaoQingRenBean;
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

import java.util.ArrayList;
import java.util.List;

public class YaoQingRenActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Backing list given to the adapter; accepted replies replace its contents in place, so the
     * adapter keeps working on the same reference.
     */
    List<YaoQingRenBean.DataDTO> dataDTOList = new ArrayList<>();
    YaoQingRenAdapter yaoQingRenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_ren);
        ButterKnife.bind(this);

        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 or less leaves the spacer at the height set by its layout.
        if (statusBarHeight > 0) {
            //占位视图高度设为状态栏高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        //  状态栏文字图标颜色切换
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        yaoQingRenAdapter = new YaoQingRenAdapter(this, dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(yaoQingRenAdapter);

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the whole current text, so typing "138" sends "1", "13" and
                // "138" as three separate requests.
                getData(s.toString());
            }
        });

        // The first load uses an empty mobile, which matches the still-empty field and so passes
        // the check in onSuccess.
        getData("");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void getData(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        OkGoUtils.normalRequest(MyUrl.show_recommend_list, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "邀请人列表成功" + response.body());
                // Replies may arrive out of order. If the reply for "13" comes back after the
                // field already holds "138", it is ignored here.
                if (!mobile.equals(tvContent.getText().toString())) {
                    return;
                }

                YaoQingRenBean yaoQingRenBean = new Gson().fromJson(response.body(), YaoQingRenBean.class);
                // Code 1 is treated as success; any other code shows the server's msg as a toast
                // and leaves the list unchanged.
                if(yaoQingRenBean.getCode() == 1){
                    // Clearing before adding replaces the old results instead of appending to
                    // them.
                    dataDTOList.clear();
                    dataDTOList.addAll(yaoQingRenBean.getData());
                    yaoQingRenAdapter.addData(dataDTOList);
                }else {
                    ToastUtils.showShortToast(YaoQingRenActivity.this, yaoQingRenBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged, and the list keeps its previous contents.
                LogUtils.d("ssssss", "邀请人列表失败" + response.body());
            }
        });
    }


}
