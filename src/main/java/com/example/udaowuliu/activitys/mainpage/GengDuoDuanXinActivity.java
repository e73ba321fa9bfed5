/*
 * Lets the user type an amount, checks it, and pays it through Alipay. onCreate fetches a divisor
 * into danJia from MyUrl.get_sms_price, and onResume reloads the user's count into tvTiaoshu. A
 * tap on tv_chongzhi validates the amount and opens a bottom-sheet dialog that shows the amount
 * and amount ÷ danJia rounded up. Confirming in that dialog posts an order to MyUrl.zfb and hands
 * the returned url to the Alipay SDK. After Alipay reports success or cancel, the count is fetched
 * again. The dialog opens only after getDanJia has replaced the "0" default in danJia.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.example.udaowuliu.bean.DuanXinDanJiaBean;
import com.example.udaowuliu.bean.UserDataBean;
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

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GengDuoDuanXinActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tiaoshu)
    TextView tvTiaoshu;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.views)
    View views;
    /**
     * Stays "0" until getDanJia gets a code-1 reply, and the tv_chongzhi handler treats "0" as not
     * loaded yet. It is kept as a string so it can be passed straight to new BigDecimal in
     * zhifuDialog.
     */
    String danJia = "0";
    int zhifuType;//1微信  2支付宝
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geng_duo_duan_xin);
        ButterKnife.bind(this);
        // The spacer view is resized only when a positive status bar height is reported, so the
        // layout leaves room for the status bar; otherwise the height from the XML is kept.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // All input cleanup happens in onTextChanged. Each rewrite calls setText, which fires this
        // watcher again, and on that second pass none of the conditions match, so it stops.
        etJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // A leading zero may only be followed by a dot. For example "05" is cut back to
                // "0" with the cursor after it, while "0.5" passes.
                if (arg0.toString().startsWith("0")
                        && arg0.toString().trim().length() > 1) {
                    if (!arg0.toString().substring(1, 2).equals(".")) {
                        etJine.setText(arg0.subSequence(0, 1));
                        etJine.setSelection(1);
                        return;
                    }
                }
                // Typing a bare "." turns it into "0.", so the value never starts with a dot and
                // parseDouble in onClick gets a number.
                if (arg0.toString().startsWith(".")) {
                    etJine.setText("0.");
                    etJine.setSelection(2);
                    return;
                }

                // 判断小数点后只能输入两位
                if (arg0.toString().contains(".")) {
                    // Counts the characters after the dot. For "12.345", length 6 − 1 − index 2 =
                    // 3 > 2, so it is cut to subSequence(0, 5) = "12.34" and the cursor moves to
                    // the end.
                    if (arg0.length() - 1 - arg0.toString().indexOf(".") > 2) {
                        arg0 = arg0.toString().subSequence(0,
                                arg0.toString().indexOf(".") + 3);
                        etJine.setText(arg0);
                        etJine.setSelection(arg0.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        getDanJia();
    }

    @OnClick({R.id.iv_back, R.id.tv_chongzhi,R.id.tv_mingxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this,ChongZhiJiLuActivity.class));
                break;
            case R.id.tv_chongzhi:
                // The empty check must come before parseDouble, which would throw on an empty
                // string.
                if (TextUtils.isEmpty(etJine.getText())){
                    ToastUtils.showShortToast(this,"请输入充值金额");
                    return;
                }
                // The zero and minimum checks are separate so each gets its own toast. For example
                // "0.00" hits the first check, and "99.99" hits the second.
                if (Double.parseDouble(etJine.getText().toString())==0){
                    ToastUtils.showShortToast(this,"充值金额不能为0");
                    return;
                }
                if (Double.parseDouble(etJine.getText().toString())<100){
                    ToastUtils.showShortToast(this,"充值金额最少为100");
                    return;
                }
                // Returns without a message while danJia still holds its "0" default, meaning the
                // request in getDanJia has not succeeded yet.
                if (danJia.equals("0")) {
                    return;
                }
                // Any exception thrown while building the dialog, such as from BigDecimal parsing
                // or division, is dropped, and no dialog appears.
                try {
                    zhifuDialog();
                } catch (Exception e) {
                }


                break;
        }
    }

    private void zhifuDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.chongzhi_duanxin_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        ImageView iv_wiexin = view1.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = view1.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view1.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);
        TextView tv_jine = view1.findViewById(R.id.tv_jine);
        TextView tv_tiaoshu = view1.findViewById(R.id.tv_tiaoshu);

        String s;
        // A value typed as "150." loses its trailing dot, so the shown amount, the divided amount
        // and the money sent to the server all use "150".
        if (etJine.getText().toString().endsWith(".")) {
            s = etJine.getText().toString().substring(0, etJine.getText().toString().length() - 1);
        } else {
            s = etJine.getText().toString();
        }
        tv_jine.setText("￥" + UtilBox.removeZero2(s));
        BigDecimal bigDecimal = new BigDecimal(s);
        // Divides to zero decimal places and rounds up, so any remainder adds one. For example 100
        // ÷ 0.03 = 3333.33… shows 3334, and 100 ÷ 0.05 shows exactly 2000.
        tv_tiaoshu.setText(bigDecimal.divide(new BigDecimal(danJia), 0, RoundingMode.UP).toString());
        // Each time the dialog opens, option 2 is preselected, and the icons are set to match it.
        zhifuType = 2;
        iv_wiexin.setImageResource(R.mipmap.select_no2);
        iv_zhifubao.setImageResource(R.mipmap.select2);


        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select2);
                iv_zhifubao.setImageResource(R.mipmap.select_no2);
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no2);
                iv_zhifubao.setImageResource(R.mipmap.select2);
            }
        });
        // The dialog is dismissed before the isFastClick check, so a rapid second tap closes the
        // sheet without sending a second order.
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Only type 2 starts a request. The count sent to the server is read back from the
                // dialog's tv_tiaoshu, so it matches what the user saw.
                switch (zhifuType) {
                    case 1:
                        break;
                    case 2:
                        chongZhiZhiFuBao(zhifuType + "", UtilBox.removeZero2(s),tv_tiaoshu.getText().toString());

                        break;
                }

            }
        });


    }

    /**
     * Called from onResume and again after Alipay reports success or cancel, so the count shown on
     * the page follows the server.
     */
    private void getUser_2() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.userinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息成功" + response.body());
                try {
                    UserDataBean userDataBean = new Gson().fromJson(response.body(), UserDataBean.class);
                    if (userDataBean.getCode() == 1) {
                        // Only a code-1 reply updates the text. A failed request or a parse
                        // exception leaves the last value on screen.
                        tvTiaoshu.setText(userDataBean.getData().getMec_info().getSms_num() + "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息失败" + response.body());
            }
        });
    }

    /**
     * Runs once, from onCreate. If it fails or the reply's code is not 1, danJia keeps "0" and the
     * tv_chongzhi button stays inert for this screen's lifetime.
     */
    private void getDanJia() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.get_sms_price, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取短信单价成功" + response.body());
                try {
                    DuanXinDanJiaBean duanXinDanJiaBean = new Gson().fromJson(response.body(), DuanXinDanJiaBean.class);
                    if (duanXinDanJiaBean.getCode() == 1) {
                        // getData() is appended to "" so any numeric or string value becomes the
                        // text that BigDecimal later parses as the divisor.
                        danJia = duanXinDanJiaBean.getData() + "";
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取短信单价失败" + response.body());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, rather than only in onCreate, also updates the count when the user
        // comes back from ChongZhiJiLuActivity or from the payment app.
        getUser_2();
    }

    /**
     * Builds the order from the stored user_id and mec_id, the chosen type, the money string and a
     * detail text made from the count, then posts it to MyUrl.zfb.
     */
    private void chongZhiZhiFuBao(String type, String money,String tiaoshu) {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        // lx and cz_type are fixed values that the request always sends as they are.
        params.put("lx", "1");
        params.put("type", type);
        params.put("money", money);
        params.put("cz_type", "5");
        params.put("detail", tiaoshu+"条短信");

        OkGoUtils.normalRequest(MyUrl.zfb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // With code 1, data.url is passed unchanged to the Alipay SDK as its order string.
                // Any other code shows the server's msg as a toast.
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(GengDuoDuanXinActivity.this, zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值失败" + response.body());
            }
        });
    }

    private void doAlipay(String pay_param) {
        // The callback shows toasts through the application context, so they still appear if this
        // activity finishes while the payment is in progress.
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Success and cancel both call getUser_2 again so the count reflects what the
                // server now holds. Dealing and errors only show a toast.
                getUser_2();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each get their own message, and any other code falls to a generic
                // error toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                getUser_2();
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    /**
     * Registers MyUrl.app_ids with the WXPay SDK before calling doPay on its singleton with the
     * server's payment parameters.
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
                // Only codes 1 to 3 show a message here. Other codes show no toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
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
