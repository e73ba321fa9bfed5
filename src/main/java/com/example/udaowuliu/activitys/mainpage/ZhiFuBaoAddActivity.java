/*
 * Form for adding or editing an Alipay or WeChat payout account made of a name, a phone number and
 * an SMS code. The type extra picks the mode and title, and in edit modes the data extra is parsed
 * to prefill the fields and the record id. The code button validates the phone, starts a 60-second
 * countdown and requests a code. The confirm button validates every field and calls YinHangKaAdd
 * or YinHangKaEdit. A successful save sets result 101 and closes the screen, while a failure keeps
 * the form open.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.example.udaowuliu.activitys.set.XieYiActivity;
import com.example.udaowuliu.bean.CodeBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YinHangKaListBean;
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

import java.util.ArrayList;
import java.util.List;

public class ZhiFuBaoAddActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    String type;//1添加支付宝2编辑支付宝3添加微信4编辑微信
    String dataJson;
    /**
     * Id of the record being edited, taken from the first prefilled entry. It is set only in modes
     * 2 and 4 and is sent only by YinHangKaEdit.
     */
    String id;
    /**
     * Filled from the data extra in edit modes; only the first entry of either list is used to
     * prefill the form.
     */
    List<YinHangKaListBean.DataDTO.WxDTO> wxDTOList = new ArrayList<>();
    List<YinHangKaListBean.DataDTO.ZfbDTO> zfbDTOList = new ArrayList<>();
    /**
     * Created once in onCreate and reused by both save methods as a blocking progress dialog.
     */
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_bao_add);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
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

        // Modes 2 and 4 read data as YinHangKaListBean JSON. When its code is 1 and the matching
        // list is not empty, they prefill name, phone and id from the first entry; otherwise the
        // fields stay blank.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            dataJson = bundle.getString("data");
            switch (type) {
                case "2":
                    tvTitle.setText("编辑支付宝");
                    YinHangKaListBean yinHangKaListBean = new Gson().fromJson(dataJson, YinHangKaListBean.class);
                    if (yinHangKaListBean.getCode() == 1) {
                        zfbDTOList.addAll(yinHangKaListBean.getData().getZfb());
                        if (zfbDTOList.size() > 0) {
                            etXingming.setText("" + zfbDTOList.get(0).getUsername());
                            etShouji.setText("" + zfbDTOList.get(0).getMobile());
                            id = zfbDTOList.get(0).getId();
                        }
                    }

                    break;
                case "4":
                    tvTitle.setText("编辑微信");
                    YinHangKaListBean yinHangKaListBean1 = new Gson().fromJson(dataJson, YinHangKaListBean.class);
                    if (yinHangKaListBean1.getCode() == 1) {
                        wxDTOList.addAll(yinHangKaListBean1.getData().getWx());
                        if (wxDTOList.size() > 0) {
                            etXingming.setText("" + wxDTOList.get(0).getUsername());
                            etShouji.setText("" + wxDTOList.get(0).getMobile());
                            id = wxDTOList.get(0).getId();
                        }
                    }
                    break;
                case "1":
                    tvTitle.setText("添加支付宝");
                    break;
                case "3":
                    tvTitle.setText("添加微信");
                    break;
            }

        }

    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick shows the whole seconds left (at 42,000
     * ms left it reads 42s) and keeps the code button disabled. onFinish restores the label and
     * re-enables the button.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvYzm.setText((millisUntilFinished / 1000) + "s");
            tvYzm.setEnabled(false);
        }

        public void onFinish() {
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that no tick updates the views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_queding, R.id.tv_xieyi, R.id.tv_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queding:
                // Checks run in this order: name, phone present, phone format, code. The first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(etXingming.getText())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etShouji.getText())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etShouji.getText().toString())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "请输入验证码");
                    return;
                }
                // Runs only after validation passes. When UtilBox.isFastClick returns true, the
                // tap is dropped without sending anything.
                if (UtilBox.isFastClick()) {
                    return;
                }

                // Modes 1 and 3 add and modes 2 and 4 edit. The argument sent as type is 1 for the
                // Alipay modes and 2 for the WeChat modes.
                switch (type) {
                    case "1":
                        YinHangKaAdd("1");
                        break;
                    case "2":
                        YinHangKaEdit("1");
                        break;
                    case "3":
                        YinHangKaAdd("2");
                        break;
                    case "4":
                        YinHangKaEdit("2");
                        break;
                }

                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(ZhiFuBaoAddActivity.this, XieYiActivity.class));
                break;
            case R.id.tv_yzm:
                // The code button checks only the phone.
                if (TextUtils.isEmpty(etShouji.getText())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etShouji.getText().toString())) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "手机号格式不正确");
                    return;
                }
                if (UtilBox.isFastClick()) {
                    return;
                }
                // The countdown starts before the request, so the button is disabled at once;
                // getCode's error path resets it.
                timer.start();//启动倒计时
                getCode(etShouji.getText().toString());
                break;
        }
    }

    /**
     * Disables the confirm button and shows the loading dialog, which touching outside does not
     * close, until a reply arrives. Both the success and error paths re-enable the button and
     * dismiss the dialog.
     */
    private void YinHangKaAdd(String type) {
        tvQueding.setEnabled(false);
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
        // The phone number is sent both as cardnumber and as mobile. is_default and khh go out
        // empty, and mec_id is read from shared preferences.
        params.put("cardnumber", etShouji.getText().toString());
        params.put("username", etXingming.getText().toString());
        params.put("is_default", "");
        params.put("khh", "");
        params.put("type", type);
        params.put("mobile", etShouji.getText().toString());
        params.put("captcha", etYzm.getText().toString());
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("yhlx", "1");
        OkGoUtils.normalRequest(MyUrl.bank_add, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "新增银行卡成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // Code 1 sets result 101 and finishes. Any other code shows the server message and
                // keeps the form open for correction.
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, sucessBean.getMsg());
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, sucessBean.getMsg());
                }
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "新增银行卡失败" + response.body());
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the same fields as YinHangKaAdd plus the id of the record being edited, posted to
     * bank_edit, with the same button, dialog and result handling.
     */
    private void YinHangKaEdit(String type) {
        tvQueding.setEnabled(false);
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
        params.put("cardnumber", etShouji.getText().toString());
        params.put("is_default", "");
        params.put("type", type);
        // id comes from the prefilled entry. In mode 2 or 4 with an empty parsed list it has not
        // been set.
        params.put("id", id);
        params.put("mobile", etShouji.getText().toString());
        params.put("username", etXingming.getText().toString());
        params.put("captcha", etYzm.getText().toString());
        params.put("khh", "");
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("yhlx", "1");
        OkGoUtils.normalRequest(MyUrl.bank_edit, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "编辑银行卡成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, sucessBean.getMsg());
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, sucessBean.getMsg());
                }
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "编辑银行卡失败" + response.body());
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to send an SMS code to the given phone with event mobilelogin. A code 1
     * reply shows a sent toast; any other code shows the server message and leaves the countdown
     * running.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("event", "mobilelogin");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
                // On failure the countdown is cancelled and onFinish is called directly, because
                // cancel does not run it. This makes the code button usable again at once.
                timer.cancel();
                timer.onFinish();
                ToastUtils.showShortToast(ZhiFuBaoAddActivity.this, "获取验证码失败");
            }
        });
    }

}
