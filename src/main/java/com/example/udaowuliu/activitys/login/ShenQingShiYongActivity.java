/*
 * Trial-application form that collects a company name, contact person and phone, plus an optional
 * address, branch name and invitation code, and posts them to MyUrl.shiyong. onCreate sizes a
 * spacer view to the status bar height and sets the bar colours. onClick drops taps that
 * UtilBox.isFastClick() flags, checks the three required fields and calls UpData. UpData shows a
 * loading dialog until the server replies and closes the screen when the reply code is 1.
 */
package com.example.udaowuliu.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ShenQingShiYongBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class ShenQingShiYongActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.et_wangdian)
    EditText etWangdian;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.views)
    View views;
    ZLoadingDialog dialog;
    @BindView(R.id.et_yaoqingma)
    EditText etYaoqingma;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_shi_yong);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view gets the measured status bar height. In the params, -1 and -2 are
        // MATCH_PARENT and WRAP_CONTENT, and the height is then overwritten. When the measured
        // height is 0, the layout's own size is kept.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(-1, -2);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queding:
                // The fast-click check runs before validation, so a flagged tap is dropped even
                // when the form is incomplete.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Only company, contact and phone are required. They are checked in that order,
                // and only the first empty one is reported. Address, branch and invitation code
                // may be empty.
                if (TextUtils.isEmpty(etMingcheng.getText())) {
                    ToastUtils.showShortToast(this, "请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etLianxiren.getText())) {
                    ToastUtils.showShortToast(this, "请填写联系人");
                    return;
                }
                if (TextUtils.isEmpty(etDianhua.getText())) {
                    ToastUtils.showShortToast(this, "请填写联系电话");
                    return;
                }
                UpData();
                break;
        }
    }


    private void UpData() {
        // The dialog uses its own purple colour, cannot be closed by tapping outside, and is
        // dismissed in both callbacks below.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        // Only the company name is trimmed; every other value is sent exactly as typed.
        params.put("company", etMingcheng.getText().toString().trim());
        params.put("name", etLianxiren.getText().toString());
        params.put("phone", etDianhua.getText().toString());
        params.put("address", etDizhi.getText().toString());
        params.put("wangdian", etWangdian.getText().toString());
        params.put("referral_code", etYaoqingma.getText().toString());
        OkGoUtils.normalRequest1(MyUrl.shiyong, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "申请试用成功" + response.body());
                ShenQingShiYongBean shenQingShiYongBean = new Gson().fromJson(response.body(), ShenQingShiYongBean.class);
                // The server message is toasted either way. Code 1 also closes the form; otherwise
                // the entered data stays for another attempt.
                if (shenQingShiYongBean.getCode() == 1) {
                    ToastUtils.showShortToast(ShenQingShiYongActivity.this, shenQingShiYongBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showShortToast(ShenQingShiYongActivity.this, shenQingShiYongBean.getMsg());
                }
                dialog.dismiss();
            }

            // A network or server error only dismisses the dialog, with no toast.
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "申请试用失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


}
