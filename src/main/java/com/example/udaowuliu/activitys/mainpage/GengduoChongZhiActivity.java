/*
 * Recharges an account balance. It loads and shows the current balance, keeps the amount field in
 * a money format, and on the recharge button opens a bottom sheet for choosing a payment method.
 * Confirming with Alipay selected posts the amount to the server, passes the returned pay string
 * to the Alipay SDK, and reloads the balance when the payment succeeds or is cancelled. The shared
 * field zhifuType carries the chosen method from the sheet's row handlers to its confirm handler.
 * Server replies arrive through OkGoUtils callbacks and are parsed with Gson into YuEBean or
 * ZhiFuBaoBean, and they are acted on only when code equals 1.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.YuEBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

public class GengduoChongZhiActivity extends AppCompatActivity {

    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    /**
     * The WeChat row of the payment sheet sets this to 1 and the Alipay row sets it to 2, and it
     * is reset to 2 each time the sheet opens; the confirm handler reads it to decide whether to
     * send a request.
     */
    int zhifuType; //充值方式
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gengduo_chong_zhi);

        ButterKnife.bind(this);
        // The spacer view gets the status bar's height so the content below it is not drawn under
        // the status bar; when the reported height is 0 or less, the spacer keeps its layout
        // height.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Requests dark status-bar icons and sets the navigation bar colour; the other screens in
        // this package request light icons instead.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Every edit is normalised in onTextChanged. Calling setText there fires this watcher
        // again, and that second pass finds nothing to change, so the re-entry stops after one
        // step.
        etJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //开头不能为0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    etJine.setText(s.subSequence(0, 1));
                    etJine.setSelection(1);
                    return;
                }
                //以点开头时补0
                if (s.toString().startsWith(".")) {
                    etJine.setText("0.");
                    etJine.setSelection(2);
                    return;
                }
                //小数点后最多两位
                if (s.toString().contains(".")) {
                    // The number of digits after the dot is length minus 1 minus the dot's index.
                    // Example "12.345": 6 - 1 - 2 = 3, which is more than 2, so the text is cut to
                    // the first 2 + 3 = 5 characters, "12.34", and the caret moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etJine.setText(s);
                        etJine.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The balance is loaded once here and again after an Alipay payment succeeds or is
        // cancelled.
        getYuE();
    }

    /**
     * Back closes the screen, the record link opens ChongZhiJiLuActivity, and recharge checks the
     * amount before showing the payment sheet.
     */
    @OnClick({R.id.iv_back, R.id.tv_mingxi, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, ChongZhiJiLuActivity.class));
                break;
            case R.id.tv_chongzhi:
                if (TextUtils.isEmpty(etJine.getText())) {
                    ToastUtils.showShortToast(this, "请输入充值金额");
                    return;
                }
                // Catches inputs such as "0", "0." or "0.00", which pass the empty check. The
                // watcher rewrites a leading dot to "0.", so parseDouble is given text that starts
                // with a digit.
                if (Double.parseDouble(etJine.getText().toString()) == 0) {
                    ToastUtils.showShortToast(this, "充值金额不能为0");
                    return;
                }
                zhifuDialog();
                break;
        }
    }

    //支付的弹框
    private void zhifuDialog() {
        // A new BottomSheetDialog is built on each call. s is the amount that is shown and later
        // sent; a trailing dot is removed first, so "12." becomes "12" before UtilBox.removeZero2
        // formats it.
        String s;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.chongzhi_dialog, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView iv_wiexin = (ImageView) view.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = (ImageView) view.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = (TextView) view.findViewById(R.id.tv_quding);
        TextView tv_jine = (TextView) view.findViewById(R.id.tv_jine);
        if (etJine.getText().toString().endsWith(".")) {
            s = etJine.getText().toString().substring(0, etJine.getText().toString().length() - 1);
        } else {
            s = etJine.getText().toString();
        }
        tv_jine.setText("￥" + UtilBox.removeZero2(s));
        // Each opening starts with Alipay selected and its icons set to match, whatever was chosen
        // the previous time.
        zhifuType = 2;
        iv_wiexin.setImageResource(R.mipmap.select_no2);
        iv_zhifubao.setImageResource(R.mipmap.select2);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        //关闭弹框
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


        //选择微信支付
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select2);
                iv_zhifubao.setImageResource(R.mipmap.select_no2);
            }
        });


        //选择支付宝支付
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no2);
                iv_zhifubao.setImageResource(R.mipmap.select2);
            }
        });
        // s is assigned in two branches, so it is not effectively final; this copy lets the
        // anonymous listener capture it.
        String finalS = s;
        // Confirm dismisses the sheet first, and UtilBox.isFastClick then guards against repeated
        // taps. A request is sent only when zhifuType is 2, passing type "2" and the formatted
        // amount.
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (UtilBox.isFastClick()) return;
                if (zhifuType == 2) {
                    chongZhiZhiFuBao(zhifuType + "", UtilBox.removeZero2(finalS));
                }
            }
        });
    }


    //请求网络，获取余额
    private void getYuE() {
        // Posts the user id and mec_id read from SharedPreferenceUtil, with lx "1", to
        // MyUrl.hqzhye. On code 1 the amount is formatted by UtilBox.removeZero2 into tvYue; other
        // codes and request errors are only logged, so the balance on screen stays as it was.
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("lx", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.hqzhye, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                if (yuEBean.getCode() == 1) {
                    tvYue.setText(UtilBox.removeZero2(yuEBean.getData().getAmount() + ""));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });
    }

    //充值 支付宝
    private void chongZhiZhiFuBao(final String type, final String money) {
        // Sends the same identifiers plus the method type, the amount and cz_type "1" to
        // MyUrl.zfb. On code 1 the url value in data is the order string handed to doAlipay; any
        // other code toasts the server's msg, and request errors are only logged.
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("lx", "1", new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("money", money, new boolean[0]);
        params.put("cz_type", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.zfb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "充值成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(GengduoChongZhiActivity.this, zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "充值失败" + response.body());
            }
        });
    }


    private void doAlipay(String pay_param) {
        // The Alipay wrapper runs doPay and reports back through these callbacks. Success and
        // cancel both reload the balance so tvYue matches what the server recorded, while the
        // dealing and error callbacks only show a toast.
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                getYuE();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each get a specific message, and any other code falls through to
                // the generic one.
                switch (error_code) {
                    case 1:    //支付失败:支付结果解析错误
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:  //支付错误:支付码支付失败
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:  // 支付失败:网络连接错误
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                getYuE();
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    /**
     * Initialises WXPay with MyUrl.app_ids before each payment, then pays with the given parameter
     * string; unlike doAlipay, its callbacks do not reload the balance.
     */
    private void doWXPay(String pay_param) {
        String wx_appid = MyUrl.app_ids;
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes other than 1 to 3 show no message, because this switch has no default
                // branch.
                switch (error_code) {
                    case 1:  //未安装微信或微信版本过低
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:    //参数错误
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // 支付失败
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
