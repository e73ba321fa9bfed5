/*
 * Shows the account balance and a grid of top-up amounts, and starts an Alipay top-up for the
 * chosen amount. onCreate binds views, sizes the status-bar spacer and fills stringList; tapping
 * an entry records its index in p, while the last entry opens GengduoChongZhiActivity instead. The
 * top-up button opens a bottom sheet where the payment type is picked into zhifuType. Confirming
 * with type 2 posts the amount to the server, and the returned string is handed to the Alipay SDK.
 * The balance is fetched on every onResume and again after an Alipay success or cancel.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.udaowuliu.adapter.ChongZhiAdapter;
import com.example.udaowuliu.bean.YuEBean;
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

import java.util.ArrayList;
import java.util.List;

public class ChongZhiActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    /**
     * Status bar height in pixels, copied onto the views spacer so that content starts below the
     * bar.
     */
    int statusBarHeight;
    /**
     * Grid labels: six amounts followed by the "more" entry; amount labels are also sent as the
     * money parameter, so every entry but the last must be a numeric string.
     */
    List<String> stringList = new ArrayList<>();
    ChongZhiAdapter chongZhiAdapter;
    /**
     * Index into stringList of the selected amount; it starts at 0, so confirming without tapping
     * any entry charges the first one, "50".
     */
    int p;
    /**
     * Payment type picked in the sheet: 1 for the WeChat row, 2 for the Alipay row; it is sent to
     * the server as the type parameter.
     */
    int zhifuType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_activity);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Skipped when the measured height is zero or less, which leaves the spacer at its layout
        // size.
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
        chongZhiAdapter = new ChongZhiAdapter(this, stringList);
        recl.setLayoutManager(new GridLayoutManager(this, 3));
        recl.setAdapter(chongZhiAdapter);
        chongZhiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only events of type 1 are handled, and any other type is ignored.
                if (type == 1) {
                    // Tapping the last position (index 6 once the seven labels are added) opens
                    // the custom-amount screen and leaves p unchanged, so p never points at the
                    // non-numeric label.
                    if (position == stringList.size() - 1) {
                        startActivity(new Intent(ChongZhiActivity.this, GengduoChongZhiActivity.class));
                    } else {
                        p = position;
                    }
                }
            }
        });
        // The list is filled after the adapter and listener exist; the listener reads
        // stringList.size() at click time, so it compares against the current last index.
        stringList.add("50");
        stringList.add("100");
        stringList.add("200");
        stringList.add("500");
        stringList.add("1000");
        stringList.add("2000");
        stringList.add("更多面额");
        chongZhiAdapter.addData(stringList);
    }

    @OnClick({R.id.iv_back, R.id.tv_mingxi, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(ChongZhiActivity.this, ChongZhiJiLuActivity.class));
                break;
            // The top-up button only opens the payment sheet; no request is sent until the sheet's
            // confirm button is pressed.
            case R.id.tv_chongzhi:
                zhifuDialog();
                break;
        }
    }

    /**
     * A new sheet is built on each tap, so zhifuType is reset to Alipay (2) and both icons are set
     * to match every time it opens.
     */
    private void zhifuDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.chongzhi_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        ImageView iv_wiexin = view1.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = view1.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view1.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);
        TextView tv_jine = view1.findViewById(R.id.tv_jine);
        // Shows the selected amount with a yuan sign, e.g. p = 2 gives "￥200".
        tv_jine.setText("￥" + stringList.get(p));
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
                // The sheet is dismissed before the fast-click check, so a tap rejected as too
                // fast still closes it without sending a request.
                bottomSheetDialog.dismiss();
                if (UtilBox.isFastClick()) {
                    return;
                }
                // 支付宝支付
                if (zhifuType == 2) {
                    // zhifuType + "" turns 2 into "2" for the type parameter, and the label at p,
                    // e.g. "500", becomes the money parameter.
                    chongZhiZhiFuBao(zhifuType + "", stringList.get(p));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception thrown while building or sending the balance request is swallowed so
        // resuming cannot crash; the balance then keeps its previous text.
        try {
            getYuE();
        } catch (Exception e) {

        }
    }

    /**
     * Posts the stored user and mec ids with lx "1" to MyUrl.hqzhye; on code 1 the amount from
     * data is shown through UtilBox.removeZero2, any other code leaves the text unchanged, and a
     * failed request is only logged.
     */
    private void getYuE() {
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
                Gson gson = new Gson();
                YuEBean yuEBean = gson.fromJson(response.body(), YuEBean.class);
                if (yuEBean.getCode() == 1) {
                    // The amount is joined with an empty string to make it a String before
                    // removeZero2 formats it for display.
                    tvYue.setText(UtilBox.removeZero2(yuEBean.getData().getAmount() + ""));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());

            }
        });

    }

    /**
     * Asks the server for Alipay payment parameters for the given amount; code 1 hands data.url to
     * doAlipay, any other code shows the server's msg as a toast, and a network failure is only
     * logged.
     */
    private void chongZhiZhiFuBao(String type, String money) {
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
                LogUtils.d("ssssss", "支付宝充值成功" + response.body());
                Gson gson = new Gson();
                ZhiFuBaoBean zhiFuBaoBean = gson.fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(ChongZhiActivity.this, zhiFuBaoBean.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值失败" + response.body());

            }
        });

    }

    //调起支付宝客户端SDK，传入String类型支付参数
    private void doAlipay(String pay_param) {
        // The callbacks run after the Alipay client returns; success and cancel both fetch the
        // balance again so the display shows what the server recorded, while pending and error
        // results only show a message.
        Alipay alipay = new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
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
                // Codes 1 to 3 get their own messages, and every other code falls through to the
                // generic error text.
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
                getYuE();
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    //调起微信支付的方法
    private void doWXPay(String pay_param) {

        // WXPay.init must run before getInstance().doPay so that the shared instance is set up
        // with this app id.
        String wx_appid = MyUrl.app_ids;
        WXPay.init(getApplicationContext(), wx_appid);//要在支付前调用
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes other than 1 to 3 show no message, so such a failure passes silently.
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
