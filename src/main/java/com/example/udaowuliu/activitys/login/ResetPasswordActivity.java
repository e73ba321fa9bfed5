/*
 * Password screen with two modes chosen by the "type" extra. Mode "1" resets a forgotten password
 * using a phone number and verification code passed in by the previous screen; mode "2" changes
 * the password by sending the old and new ones. onCreate reads the extras into type, code and
 * phone and adjusts the title and visible rows. onClick validates the inputs and, using the same
 * type, dispatches to resetPsd or xgPsd. Both requests show a blocking loading dialog, and on
 * reply code 1 they open LoginActivity in a fresh task; xgPsd first clears the stored userId and
 * token.
 */
package com.example.udaowuliu.activitys.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ResetPsdBean;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class ResetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edtUserName)
    TextView edtUserName;
    @BindView(R.id.edtYZM)
    EditText edtYZM;
    @BindView(R.id.edtZCYZM)
    EditText edtZCYZM;
    @BindView(R.id.butXYB)
    Button butXYB;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.old_line)
    View oldLine;
    @BindView(R.id.edtOLDYZM)
    EditText edtOLDYZM;
    @BindView(R.id.old_ll)
    LinearLayout oldLl;
    ZLoadingDialog dialog;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Mode selector: "1" is forgot-password, "2" is change-password. It stays "1" when the
     * activity is opened without extras.
     */
    String type = "1";
    /**
     * Verification code handed over in the extras for mode "1"; resetPsd sends it as captcha.
     */
    String code = "";
    /**
     * Phone number from the extras for mode "1"; it is shown in edtUserName and sent as mobile.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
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
        // Without extras, onCreate stops here. That leaves the default mode "1" with an empty
        // phone and code, and the old-password row still visible.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        type = bundle.getString("type");

        switch (type) {
            case "1":
                tvTitle.setText("忘记密码");
                code = bundle.getString("code");
                phone = bundle.getString("phone");
                // Resetting by verification code needs no old password, so its row and divider
                // line are hidden.
                oldLl.setVisibility(View.GONE);
                oldLine.setVisibility(View.GONE);
                edtUserName.setText(phone);
                break;
            // Mode "2" keeps the old-password row visible because xgPsd sends its value.
            case "2":
                tvTitle.setText("重置密码");

                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.butXYB})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.butXYB:
                // The old password is required only in mode "2"; in mode "1" its hidden field is
                // ignored.
                if (TextUtils.isEmpty(edtOLDYZM.getText()) && type.equals("2")) {
                    ToastUtils.showShortToast(this, "请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(edtYZM.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入密码");
                    return;
                }
                // The trimmed new password must be 6 to 12 characters here, e.g. a 13-character
                // entry stops at the next check.
                if (edtYZM.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(this, "密码长度不能小于六位");
                    return;
                }
                if (edtYZM.getText().toString().trim().length() > 12) {
                    ToastUtils.showShortToast(this, "密码长度不能大于十二位");
                    return;
                }
                if (TextUtils.isEmpty(edtZCYZM.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请再次输入密码");
                    return;
                }
                if (!edtYZM.getText().toString().trim().equals(edtZCYZM.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "两次输入密码不一致");
                    return;
                }
                // The type set in onCreate decides which request runs, and each runs only when
                // UtilBox.isFastClick() returns false.
                switch (type) {
                    case "1":
                        if (!UtilBox.isFastClick()) {
                            resetPsd();
                        }
                        break;
                    case "2":
                        if (!UtilBox.isFastClick()) {
                            xgPsd();
                        }
                        break;
                }
                break;
        }
    }

    // 忘记密码（重置密码）
    private void resetPsd() {
        // The dialog is dismissed in both callbacks, so every reply ends the blocking state.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        // type is fixed to "mobile" and email is sent empty. The captcha comes from the extras,
        // not from a field on this screen.
        params.put("type", "mobile");
        params.put("mobile", phone);
        params.put("email", "");
        params.put("newpassword", edtYZM.getText().toString().trim());
        params.put("captcha", code);
        OkGoUtils.normalRequest(MyUrl.resetPwd, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "忘记密码成功" + response.body());
                ResetPsdBean psdBean = new Gson().fromJson(response.body(), ResetPsdBean.class);
                // On code 1, the login screen replaces the whole task, so no earlier screen stays
                // behind it. The server message is toasted whatever the code.
                if (psdBean.getCode() == 1) {
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                ToastUtils.showShortToast(ResetPasswordActivity.this, psdBean.getMsg());
                dialog.dismiss();

            }

            // A failed request only closes the dialog; no message is shown.
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "忘记密码失败" + response.body());
                dialog.dismiss();

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Sends only the old and new passwords to MyUrl.xgmm. On code 1 it blanks the saved userId and
     * token, then opens LoginActivity with the task cleared, so none of the old session values
     * remain.
     */
    private void xgPsd() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("oldpassword", edtOLDYZM.getText().toString().trim());
        params.put("newpassword", edtYZM.getText().toString().trim().trim());
        OkGoUtils.normalRequest(MyUrl.xgmm, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "修改密码成功" + response.body());
                ResetPsdBean psdBean = new Gson().fromJson(response.body(), ResetPsdBean.class);
                // The message is toasted and the dialog dismissed before the code is checked, so
                // both happen on success and failure alike.
                ToastUtils.showShortToast(ResetPasswordActivity.this, psdBean.getMsg());
                dialog.dismiss();
                if (psdBean.getCode() == 1) {
                    SharedPreferenceUtil.SaveData("userId", "");//清空用户id缓存
                    SharedPreferenceUtil.SaveData("token", "");//清空token缓存
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // As in resetPsd, an error only dismisses the dialog.
                LogUtils.d("ssssss", "修改密码失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
