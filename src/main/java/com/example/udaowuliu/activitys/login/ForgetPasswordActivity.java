/*
 * Forgot-password screen. The user enters a phone number, requests an SMS verification code, types
 * the code, and continues to ResetPasswordActivity with the phone and code. The code is requested
 * from MyUrl.getCode with event changepwd. After each request the shared CountDownTimer disables
 * the request button for 60 seconds. The code is only checked for being non-empty and is passed on
 * in the intent extras. A clear icon beside the phone field shows only while the field has text.
 */
package com.example.udaowuliu.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CodeBean;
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
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;

//忘记密码
public class ForgetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtYZM)
    EditText edtYZM;
    @BindView(R.id.butYZM)
    Button butYZM;
    @BindView(R.id.butXYB)
    Button butXYB;
    @BindView(R.id.imgCha)
    ImageView imgCha;
    /**
     * Status bar height in pixels, read in onCreate and used to size the placeholder view.
     */
    int statusBarHeight;//获得手机状态栏高度
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        //用状态栏高度的占位view把布局延伸到状态栏
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the height is zero, the placeholder keeps its inflated layout params. Otherwise its
        // height matches the status bar, so the content sits just below it.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.butXYB, R.id.butYZM, R.id.imgCha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.butXYB:
                // The checks run in order: phone empty, phone format, code empty. The first
                // failure shows a toast and stops.
                if (TextUtils.isEmpty(edtUserName.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(edtUserName.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(edtYZM.getText())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                Bundle bundle = new Bundle();
                // type "1" is sent in the extras together with the entered phone and code.
                bundle.putString("type", "1");
                bundle.putString("phone", edtUserName.getText().toString());
                bundle.putString("code", edtYZM.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.butYZM:
                if (TextUtils.isEmpty(edtUserName.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(edtUserName.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                // isFastClick drops a rapid second tap, so a double tap neither sends two requests
                // nor restarts the timer.
                if (UtilBox.isFastClick())
                    return;
                // The countdown starts before the request is sent; a failed request stops it.
                timer.start();
                getCode(edtUserName.getText().toString());
                break;
            case R.id.imgCha:
                // Only the phone field is cleared. The text watcher then hides this icon because
                // the field is now empty.
                edtUserName.setText("");
                break;
        }
    }

    private void initView() {
        edtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE, unlike GONE, keeps the icon's space, so the row's layout does not
                // shift as text comes and goes.
                if (TextUtils.isEmpty(editable))
                    imgCha.setVisibility(View.INVISIBLE);
                else
                    imgCha.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the button and shows the whole
     * seconds left, for example 45000 ms left shows 45. onFinish enables the button again with a
     * retry label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            butYZM.setEnabled(false);
            butYZM.setText("已发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            butYZM.setEnabled(true);
            butYZM.setText("重新获取");
        }
    };

    private void getCode(String phones) {
        HttpParams params = new HttpParams();
        // The request sends the phone number as mobile and changepwd as event.
        params.put("mobile", phones);
        params.put("event", "changepwd");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                // The reply body is parsed as CodeBean. Code 1 means the code was sent; any other
                // code shows the server's msg.
                if (codeBean.getCode() == 1)
                    ToastUtils.showShortToast(ForgetPasswordActivity.this, "验证码已发送");
                else
                    ToastUtils.showShortToast(ForgetPasswordActivity.this, codeBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                // A failure stops the countdown, enables the button again and says so.
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
                timer.cancel();
                timer.onFinish();
                ToastUtils.showShortToast(ForgetPasswordActivity.this, "获取验证码失败");
            }
        });
    }
}
