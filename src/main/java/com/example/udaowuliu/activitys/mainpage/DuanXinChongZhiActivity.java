/*
 * Screen for buying SMS credit with Alipay: the user picks an amount from a grid, sees how many
 * messages it buys, and confirms the payment. onCreate sets up the status-bar spacer and the grid
 * of fixed amounts, then asks the server for the unit price (getDanJia). The price is kept in
 * danJia as a string, and the recharge button does nothing while it is still "0". Confirming calls
 * chongZhiZhiFuBao, which asks the server for an order and hands its url to doAlipay. After a
 * successful or cancelled payment, and on every onResume, getUser_2 refreshes the remaining
 * message count.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.DuanXinChongZhiAdapter;
import com.example.udaowuliu.bean.DuanXinDanJiaBean;
import com.example.udaowuliu.bean.UserDataBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.interfaces.OnItem;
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
import java.util.ArrayList;
import java.util.List;

public class DuanXinChongZhiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_tiaoshu)
    TextView tvTiaoshu;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;

    DuanXinChongZhiAdapter duanXinChongZhiAdapter;

    /**
     * Amount strings shown in the grid. The last entry is a label, not a number, and is never used
     * as an amount.
     */
    List<String> stringList = new ArrayList<>();

    int statusBarHeight;

    /**
     * Index into stringList of the chosen amount. It starts at 0, so the first amount, "100", is
     * used if the user never taps a cell.
     */
    int p;

    /**
     * Unit price as text. "0" means it has not loaded yet, or the server did not return code 1.
     */
    String danJia = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_xin_chong_zhi);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Sizes the spacer view to the status bar height. If the height is 0, the spacer keeps its
        // layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        duanXinChongZhiAdapter = new DuanXinChongZhiAdapter(this, stringList);
        recl.setLayoutManager(new GridLayoutManager(this, 3));
        recl.setAdapter(duanXinChongZhiAdapter);

        // Only type 1 events are handled. Tapping the last cell opens GengDuoDuanXinActivity and
        // leaves p unchanged; any other cell becomes the chosen amount.
        duanXinChongZhiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 1) {
                    if (position == stringList.size() - 1) {
                        startActivity(new Intent(DuanXinChongZhiActivity.this, GengDuoDuanXinActivity.class));
                    } else {
                        p = position;
                    }
                }
            }
        });

        // The list is filled after the adapter was built on it, so addData is what shows these
        // entries.
        stringList.add("100");
        stringList.add("300");
        stringList.add("500");
        stringList.add("1000");
        stringList.add("2000");
        stringList.add("更多面额");
        duanXinChongZhiAdapter.addData(stringList);
        getDanJia();
    }

    @OnClick({R.id.iv_back, R.id.tv_chongzhi, R.id.tv_mingxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, ChongZhiJiLuActivity.class));
                break;
            case R.id.tv_chongzhi:
                // Blocks the payment dialog until getDanJia has stored a price. Otherwise the
                // message count below would divide by zero.
                if (danJia.equals("0")) {
                    return;
                }
                // Any exception while the dialog is being built is swallowed, and no dialog
                // appears. One example is ArithmeticException, thrown when the price is zero but
                // not written exactly as "0".
                try {
                    zhifuDialog();
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Payment choice in the dialog: 1 after tapping the WeChat row, 2 after tapping the Alipay
     * row. Each new dialog resets it to 2.
     */
    int zhifuType;

    /**
     * Bottom sheet showing the chosen amount and the number of messages it buys. It lets the user
     * switch between the two payment rows and confirm.
     */
    private void zhifuDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.chongzhi_duanxin_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        ImageView iv_wiexin = (ImageView) view1.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = (ImageView) view1.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = (LinearLayout) view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = (LinearLayout) view1.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = (TextView) view1.findViewById(R.id.tv_quding);


        TextView tv_jine = (TextView) view1.findViewById(R.id.tv_jine);
        TextView tv_tiaoshu = (TextView) view1.findViewById(R.id.tv_tiaoshu);
        tv_jine.setText("￥" + stringList.get(p));

        BigDecimal bigDecimal = new BigDecimal(stringList.get(p));
        // Message count is the amount divided by the unit price, with no decimals, rounded up. For
        // example, 100 at 0.03 is 3333.33…, which shows as 3334; 100 at 0.05 shows as 2000.
        tv_tiaoshu.setText(bigDecimal.divide(new BigDecimal(danJia), 0, RoundingMode.UP).toString());

        // Alipay is preselected, so the icons are set to match before the sheet is shown.
        zhifuType = 2;
        iv_wiexin.setImageResource(R.mipmap.select_no2);
        iv_zhifubao.setImageResource(R.mipmap.select2);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select2);
                iv_zhifubao.setImageResource(R.mipmap.select_no2);
            }
        });

        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no2);
                iv_zhifubao.setImageResource(R.mipmap.select2);
            }
        });

        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the fast-click check, so it closes even when a
                // quick repeat tap is ignored.
                bottomSheetDialog.dismiss();
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Only the Alipay option starts a payment
                if (zhifuType == 2) {
                    // Sends "2" as the type, the amount string, and the count already shown in the
                    // sheet, so the order detail matches what the user saw.
                    chongZhiZhiFuBao(zhifuType + "", stringList.get(p), tv_tiaoshu.getText().toString());
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUser_2() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        // Reads the remaining message count from mec_info.sms_num into tvTiaoshu when the code is
        // 1. If the body cannot be parsed, the exception is swallowed and the label keeps its
        // previous text.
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
                        tvTiaoshu.setText("" + userDataBean.getData().getMec_info().getSms_num());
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
     * 获取短信单价
     */
    private void getDanJia() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        // Runs once, from onCreate, so if it fails the recharge button stays inactive until the
        // screen is opened again.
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
                        // The price is turned into text by string concatenation, and the payment
                        // dialog later parses it with BigDecimal.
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

    /**
     * 短信充值支付宝
     */
    private void chongZhiZhiFuBao(String type, String money, String num) {
        // Builds the recharge order from the user and mec ids stored in shared preferences, the
        // fixed lx and cz_type values, the payment type, the amount, and a detail line made of the
        // count followed by "条短信".
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("lx", "1", new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("money", money, new boolean[0]);
        params.put("cz_type", "5", new boolean[0]);
        params.put("detail", num + "条短信", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.zfb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // On code 1, the url field of the response is passed unchanged to Alipay as its
                // payment parameter string. Any other code only shows the server's message in a
                // toast.
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(DuanXinChongZhiActivity.this, zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值失败" + response.body());
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(String pay_param) {
        // onSuccess and onCancel both refresh the message count through getUser_2. onDealing and
        // onError only show a toast.
        Alipay alipay = new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                getUser_2();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages; any other code gets a general error toast.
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
        });
        alipay.doPay();
    }

    /**
     * 微信支付
     */
    private void doWXPay(String pay_param) {
        String wx_appid = MyUrl.app_ids;//微信支付ID
        WXPay.init(getApplicationContext(), wx_appid);//要在支付前调用
        // Only codes 1 to 3 show a message; any other error code shows nothing.
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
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

    @Override
    protected void onResume() {
        super.onResume();
        getUser_2();
    }
}
