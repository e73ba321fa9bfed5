/*
 * Registration screen that collects a name, phone, SMS code, optional invitation code and a
 * password typed twice, checks them locally, then posts them to the register endpoint. Tapping the
 * code link checks the phone, starts a 60-second countdown that disables the link, and requests an
 * SMS code. If that request fails, the countdown stops early. The register button runs its checks
 * in order and calls zhuCe, which shows a blocking loading dialog until the server replies; a
 * reply with code 1 closes the screen. The click handler, the code request's error path and
 * onDestroy all share the one timer.
 */
package com.example.udaowuliu.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CodeBean;
import com.example.udaowuliu.bean.RegisterBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.ClearEditText;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.et_yaoqingma)
    ClearEditText etYaoqingma;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.et_zc_psd)
    ClearEditText etZcPsd;
    @BindView(R.id.btn_zhuce)
    Button btnZhuce;
    ZLoadingDialog dialog;
    /**
     * Counts down 60 s in 1 s steps. onTick shows the whole seconds left by integer division, e.g.
     * 45500 ms remaining shows 45s, and keeps the link disabled until onFinish re-enables it and
     * restores its label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvHuoqu.setText("重新发送" + l / 1000 + "s");
            tvHuoqu.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvHuoqu.setText("获取验证码");
            tvHuoqu.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // ImmersionBar's own keyboard handling is switched off because SoftHideKeyBoardUtil is
        // attached just above; the status bar gets dark icons.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // The dialog is created once and reused: zhuCe configures and shows it on each submit.
        dialog = new ZLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvHuoqu after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_huoqu, R.id.btn_zhuce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_huoqu:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                // The timer starts before the request, so the link is disabled at once; getCode's
                // error path undoes this. Both run only when UtilBox.isFastClick() returns false.
                if (!UtilBox.isFastClick()) {
                    timer.start();
                    getCode(etPhone.getText().toString().trim());

                }
                break;
            case R.id.btn_zhuce:
                // Checks run top to bottom, and the first failure shows its toast and returns, so
                // one message appears per tap. The invitation code is never checked, so it may be
                // left empty.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShortToast(this, "请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText())) {
                    ToastUtils.showShortToast(this, "请输入新密码");
                    return;
                }
                // Length is measured after trimming, so "  abc123  " counts as 6 and passes; the
                // allowed range is 6 to 16.
                if (etPsd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(this, "密码长度不能小于六位");
                    return;
                }
                if (etPsd.getText().toString().trim().length() > 16) {
                    ToastUtils.showShortToast(this, "密码长度不能大于十六位");
                    return;
                }
                if (TextUtils.isEmpty(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请再次输入密码");
                    return;
                }
                // Both entries are trimmed before comparing, so surrounding spaces alone never
                // cause a mismatch.
                if (!etPsd.getText().toString().trim().equals(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                // zhuCe runs only when UtilBox.isFastClick() returns false.
                if (!UtilBox.isFastClick()) {
                    zhuCe();

                }

                break;
        }
    }

    /**
     * Shows a non-cancellable loading dialog, sends the form fields to MyUrl.Register and
     * dismisses the dialog in both the success and error callbacks. Only a reply whose code is 1
     * finishes the activity. Any other code toasts the server message and leaves the form filled
     * in for correction.
     */
    public void zhuCe() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在注册...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("username", etName.getText().toString().trim());
        params.put("password", etPsd.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etYzm.getText().toString().trim());
        params.put("user_type", "11");
        // Unlike the other fields, the invitation code is sent untrimmed, and it may be empty.
        params.put("referral_code", etYaoqingma.getText().toString());
        OkGoUtils.normalRequest1(MyUrl.Register, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "注册成功" + response.body());
                RegisterBean registerBean = new Gson().fromJson(response.body(), RegisterBean.class);
                if (registerBean.getCode() == 1) {
                    ToastUtils.showShortToast(RegisterActivity.this, registerBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showShortToast(RegisterActivity.this,
                            registerBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "注册失败" + response.body());
                dialog.dismiss();
                ToastUtils.showShortToast(RegisterActivity.this, "注册失败");
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Asks the server to send an SMS code for this phone with event "register". A successful reply
     * only reports through a toast, and the countdown started by the caller keeps running.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("event", "register");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(RegisterActivity.this,
                            "验证码已发送");
                } else {
                    ToastUtils.showShortToast(RegisterActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
                // CountDownTimer.cancel does not call onFinish, so onFinish is invoked directly to
                // re-enable the link and reset its label at once.
                timer.cancel();
                timer.onFinish();
                ToastUtils.showShortToast(RegisterActivity.this, "获取验证码失败");
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
