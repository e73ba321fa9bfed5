/*
 * Login screen: it validates the account and password fields and makes sure the user agreement has
 * been accepted, asking through a popup and remembering a yes. It then posts the credentials. A
 * successful response is checked against a locally stored list of deregistered accounts. Only then
 * is every user info field saved to shared preferences and the main screen started in place of
 * this one. The account field is prefilled from the saved account key, which the login response
 * itself writes.
 */
package com.example.udaowuliu.activitys.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.MainActivity;
import com.example.udaowuliu.R;
import com.example.udaowuliu.dialogs.XieYiPopup2;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//登录
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_mima)
    EditText etMima;
    @BindView(R.id.btn_denglu)
    Button btnDenglu;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.tv_wangji_mima)
    TextView tvWangjiMima;
    @BindView(R.id.tv_shenqing_shiyong)
    TextView tvShenqingShiyong;
    int statusBarHeight;
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // One loading dialog is reused across login attempts.
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the height is known, the placeholder view takes the status bar's height so content
        // starts below it; on 0 the layout's own height stays.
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
        // The saved account, written by the response loop in login(), prefills the field on the
        // next visit.
        etZhanghao.setText(SharedPreferenceUtil.getStringData(MyUrl.zhangHu));
    }

    @OnClick({R.id.btn_denglu, R.id.tv_zhuce, R.id.tv_wangji_mima, R.id.tv_shenqing_shiyong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_denglu:
                if (TextUtils.isEmpty(etZhanghao.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(etMima.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入密码");
                    return;
                }
                // The debounce check runs after validation, so empty-field toasts are never
                // swallowed.
                if (UtilBox.isFastClick()) {
                    return;
                }
                //登录前须同意用户协议和隐私政策
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi1))) {
                    xieYiPopup2();
                } else {
                    login();
                }
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_wangji_mima:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_shenqing_shiyong:
                startActivity(new Intent(this, ShenQingShiYongActivity.class));
                break;
        }
    }

    public void xieYiPopup2() {
        XieYiPopup2 xieYiPopup2 = new XieYiPopup2(this);
        // Touching outside cannot dismiss the popup, so the user must choose inside it.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(xieYiPopup2).show();
        xieYiPopup2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                xieYiPopup2.dismiss();
                // Only type 2 counts as agreement: it stores the flag and continues with login.
                // Any other choice just closes the popup without logging in.
                if (type == 2) {
                    SharedPreferenceUtil.SaveData(MyUrl.xieYi1, "1");
                    login();
                }
            }
        });
    }

    private void login() {
        // The trimmed account is captured here so the deregistration check compares against
        // exactly what was sent.
        String zhangHu = etZhanghao.getText().toString().trim();
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在登录...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("account", zhangHu);
        params.put("password", etMima.getText().toString().trim());
        OkGoUtils.normalRequest(MyUrl.Login, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "登录成功" + response.body());
                // The dialog is dismissed before parsing, so it closes whatever the body holds.
                dialog.dismiss();
                JsonObject jsonObject = JsonParser.parseString(response.body()).getAsJsonObject();
                // Any code other than 1 is a rejection from the server; its msg is shown and
                // nothing is stored.
                if (jsonObject.get("code").getAsInt() != 1) {
                    ToastUtils.showShortToast(LoginActivity.this, jsonObject.get("msg").getAsString());
                    return;
                }
                JsonObject userinfo = jsonObject.getAsJsonObject("data").getAsJsonObject("userinfo");
                //已注销的账号不能再登录
                List<String> zhuXiao = new ArrayList<>();
                // The deregistered list is kept locally as one string and turned into a list only
                // when present.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao))) {
                    zhuXiao = UtilBox.stringToList(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao));
                }
                // Both the typed account and the account the server returns are checked, so a
                // match on either blocks the login.
                if (zhuXiao.contains(zhangHu) || zhuXiao.contains(userinfo.get(MyUrl.zhangHu).getAsString())) {
                    ToastUtils.showShortToast(LoginActivity.this, "该账号已注销");
                    return;
                }
                // Each userinfo field is stored under its own JSON key as a string. The account
                // field, read above with key MyUrl.zhangHu, therefore lands where onCreate reads
                // it.
                for (Map.Entry<String, JsonElement> entry : userinfo.entrySet()) {
                    SharedPreferenceUtil.SaveData(entry.getKey(), entry.getValue().getAsString());
                }
                ToastUtils.showShortToast(LoginActivity.this, jsonObject.get("msg").getAsString());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen from the back stack, so back from the main
                // screen does not return here.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the dialog; no message is shown.
                LogUtils.d("ssssss", "登录失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
