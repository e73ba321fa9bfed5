/*
 * Presents a form for a name, khh, card number and mobile number, sends a verification code to
 * that mobile number, and submits the form as either a new record or an edit of an existing one.
 * The "type" extra read in onCreate sets the mode. Value "2" also prefills the fields from a
 * serialized YhkDTO and keeps its id, and the same value later chooses YinHangKaAdd or
 * YinHangKaEdit when confirm is tapped. A 60-second CountDownTimer locks the code button between
 * requests and is reset early if the code request fails. Both submit paths disable confirm and
 * show a loading dialog until the response arrives; on server code 1 they set result 101 and
 * close.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 功能：添加、编辑银行卡
 */
public class YinHangKaAddActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_kaihuhang)
    EditText etKaihuhang;
    @BindView(R.id.et_kahao)
    EditText etKahao;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;


    /**
     * Measured once in onCreate and used only to size the views spacer.
     */
    int statusBarHeight = 0;
    /**
     * Holds "1" for add or "2" for edit, taken from the intent extras in onCreate and read again
     * on confirm to choose the request.
     */
    String type;
    ZLoadingDialog dialog;
    /**
     * Filled only in edit mode, from the serializable "data" extra.
     */
    YinHangKaListBean.DataDTO.YhkDTO yhkDTO;
    /**
     * Record id taken from yhkDTO and sent as the "id" parameter when editing; it stays null in
     * add mode.
     */
    String id;

    /**
     * Runs for 60000 ms and ticks every 1000 ms; integer division turns the remaining milliseconds
     * into whole seconds, so 42500 ms left shows "42s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvYzm.setText(l / 1000 + "s");
            // Disabling on every tick keeps the button locked for the whole countdown, since
            // nothing else disables it when the timer starts.
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button; getCode's onError also calls this
            // directly to end the lock early.
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_hang_ka_add);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view gets the status bar's height so page content starts below the bar that
        // the immersive setup draws over; a height of zero leaves the layout's own size in place.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //主动设置状态栏的高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //利用沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //1：添加   2:修改
            type = bundle.getString("type");
            switch (type) {
                case "1": {
                    tvTitle.setText("添加银行卡");
                    break;
                }
                case "2": {
                    tvTitle.setText("编辑银行卡");
                    // Edit mode expects a YhkDTO under "data"; the card fields are prefilled from
                    // it, but the verification code must still be entered again.
                    yhkDTO = (YinHangKaListBean.DataDTO.YhkDTO) bundle.getSerializable("data");
                    etXingming.setText("" + yhkDTO.getUsername());
                    etKaihuhang.setText("" + yhkDTO.getKhh());
                    etKahao.setText("" + yhkDTO.getCardnumber());
                    etShouji.setText("" + yhkDTO.getMobile());
                    id = yhkDTO.getId();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvYzm after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_xieyi, R.id.tv_yzm, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            case R.id.tv_yzm:
                // The phone number is checked for emptiness and then against UtilBox.isMobileNO;
                // either failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(etShouji.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etShouji.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                // The timer starts before the request so the button locks at once; when
                // UtilBox.isFastClick() returns true, the tap is ignored and neither happens.
                if (!UtilBox.isFastClick()) {
                    timer.start();
                    getCode(etShouji.getText().toString());
                }
                break;
            case R.id.tv_queding:
                // Checks run in form order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(etXingming.getText())) {
                    ToastUtils.showShortToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etKaihuhang.getText())) {
                    ToastUtils.showShortToast(this, "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(etKahao.getText())) {
                    ToastUtils.showShortToast(this, "请输入银行卡号");
                    return;
                }
                // Length counts raw characters, so 16 through 19 pass: a 15-character entry is
                // rejected and a 19-character one is accepted.
                if (etKahao.getText().toString().length() < 16 || etKahao.getText().toString().length() > 19) {
                    ToastUtils.showShortToast(this, "银行卡号位数不正确");
                    return;
                }
                if (TextUtils.isEmpty(etShouji.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etShouji.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                // The code is only checked for presence here; whether it is correct is left to the
                // server, which receives it as captcha.
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    // A type other than "1" or "2" matches neither case, so nothing is submitted.
                    switch (type) {
                        case "1": {
                            YinHangKaAdd();
                            break;
                        }
                        case "2": {
                            YinHangKaEdit(id);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // The request carries the mobile number and the fixed event value mobilelogin, and goes
        // through normalRequest1 rather than the normalRequest used by the submit calls.
        HttpParams params = new HttpParams();
        params.put("mobile", phone, new boolean[0]);
        params.put("event", "mobilelogin", new boolean[0]);
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                // Code 1 counts as sent; any other code shows the server's msg, and the countdown
                // keeps running in both cases.
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
                // cancel alone would leave the button disabled mid-count, so onFinish is called
                // directly to restore the label and re-enable it.
                timer.cancel();
                timer.onFinish();
                ToastUtils.showShortToast(YinHangKaAddActivity.this, "获取验证码失败");
            }
        });
    }

    /**
     * 新增银行卡
     */
    private void YinHangKaAdd() {
        // Disabling confirm before the request stops a second submit from starting while this one
        // is in flight; both callbacks below re-enable it.
        tvQueding.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("cardnumber", etKahao.getText().toString(), new boolean[0]);
        // The fixed values for is_default, type and yhlx are the same in YinHangKaEdit, which
        // differs only by the id parameter and the bank_edit endpoint.
        params.put("is_default", "", new boolean[0]);
        params.put("type", "3", new boolean[0]);
        params.put("khh", etKaihuhang.getText().toString(), new boolean[0]);
        params.put("mobile", etShouji.getText().toString(), new boolean[0]);
        params.put("username", etXingming.getText().toString(), new boolean[0]);
        params.put("captcha", etYzm.getText().toString(), new boolean[0]);
        // mec_id is read from shared preferences, not from this form.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("yhlx", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.bank_add, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "新增银行卡成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, sucessBean.getMsg());
                    // Result code 101 is set only on success and before finish, so the launching
                    // activity can tell that a record was saved.
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, sucessBean.getMsg());
                }
                // Reached on both branches, so the button and dialog are reset even when the
                // server rejects the data.
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows no toast; the user only sees the dialog close and the
                // button become active again.
                LogUtils.d("ssssss", "新增银行卡失败" + response.body());
                tvQueding.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * 编辑银行卡
     *
     * @param id
     */
    private void YinHangKaEdit(String id) {
        // Mirrors YinHangKaAdd step for step, so changes to parameters or response handling need
        // to be made in both.
        tvQueding.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("cardnumber", etKahao.getText().toString(), new boolean[0]);
        params.put("is_default", "", new boolean[0]);
        params.put("type", "3", new boolean[0]);
        // The record id is what turns this into an edit; it comes from yhkDTO in onCreate.
        params.put("id", id, new boolean[0]);
        params.put("khh", etKaihuhang.getText().toString(), new boolean[0]);
        params.put("mobile", etShouji.getText().toString(), new boolean[0]);
        params.put("username", etXingming.getText().toString(), new boolean[0]);
        params.put("captcha", etYzm.getText().toString(), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("yhlx", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.bank_edit, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "编辑银行卡成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, sucessBean.getMsg());
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(YinHangKaAddActivity.this, sucessBean.getMsg());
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
}
