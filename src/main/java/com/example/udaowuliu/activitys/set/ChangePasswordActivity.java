/*
 * Changes the logged-in user's password. The three input fields are checked in order, and the
 * first check that fails shows a toast and stops. When all pass, xgPsd shows a loading dialog and
 * sends the old and new passwords through OkGoUtils.normalRequest. On a response code of 1, the
 * stored userId and token are cleared and LoginActivity opens in a fresh task. The server's
 * message is then shown as a toast and the dialog is dismissed.
 */
package com.example.udaowuliu.activitys.set;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.udaowuliu.activitys.login.LoginActivity;
import com.example.udaowuliu.bean.ChangePsdBean;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

//修改密码
public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.edtOLDYZM)
    EditText edtOLDYZM;
    @BindView(R.id.edtYZM)
    EditText edtYZM;
    @BindView(R.id.edtZCYZM)
    EditText edtZCYZM;
    @BindView(R.id.btn_wancheng)
    Button btnWancheng;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Created once in onCreate and reused; xgPsd configures and shows it, and both request
     * callbacks dismiss it.
     */
    ZLoadingDialog dialog;

    @OnClick({R.id.iv_back, R.id.btn_wancheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_wancheng:
                // 完成
                if (TextUtils.isEmpty(edtOLDYZM.getText())) {
                    ToastUtils.showShortToast(this, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(edtYZM.getText())) {
                    ToastUtils.showShortToast(this, "请输入新密码");
                    return;
                }
                // Length is measured after trimming: "  12345 " counts as 5 and is rejected. A new
                // password made only of spaces also fails here.
                if (edtYZM.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(this, "新密码长度不能低于6位");
                    return;
                }
                if (TextUtils.isEmpty(edtZCYZM.getText())) {
                    ToastUtils.showShortToast(this, "请再次输入密码");
                    return;
                }
                // Both entries are compared after trimming, so "abc123 " matches "abc123".
                if (!edtYZM.getText().toString().trim().equals(edtZCYZM.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "两次输入密码不一致");
                    return;
                }
                xgPsd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
    }

    //修改密码
    private void xgPsd() {
        //显示进度加载条
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE).
                setLoadingColor(Color.parseColor("#5495E5")).
                setHintText("正在提交数据...").
                setCanceledOnTouchOutside(false).
                setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")).show();
        HttpParams params = new HttpParams();
        params.put("oldpassword", edtOLDYZM.getText().toString().trim());
        // Trimming twice gives the same result as trimming once.
        params.put("newpassword", edtYZM.getText().toString().trim().trim());
        OkGoUtils.normalRequest(MyUrl.xgmm, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改密码成功" + response.body());
                ChangePsdBean changePsdBean = new Gson().fromJson(response.body(), ChangePsdBean.class);
                // Only code 1 logs the user out. For any other code the user stays on this screen
                // and just sees the server message.
                if (changePsdBean.getCode() == 1) {
                    SharedPreferenceUtil.SaveData("userId", "");//清空用户id缓存
                    SharedPreferenceUtil.SaveData("token", "");//清空token缓存
                    Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TASK removes the existing activities, so Back cannot
                    // return to the logged-in screens; it needs FLAG_ACTIVITY_NEW_TASK alongside
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                // The server's message is shown whether or not the change succeeded.
                ToastUtils.showShortToast(ChangePasswordActivity.this, changePsdBean.getMsg());
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only logs and hides the dialog; the user gets no toast.
                LogUtils.d("ssssss", "修改密码失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
