/*
 * Collects an amount and one of three payout methods, then posts them with a computed fee and net
 * amount to MyUrl.tx. onCreate starts three independent requests: getYuE fills the balance,
 * getYinHangKa fills the three method lists and their rows, and getFeiYong sets the fee rate and
 * minimum. A TextWatcher on etJine keeps the amount to at most two decimals and recomputes the fee
 * and net labels on each edit, and tiXian sends those label strings as they are. A FreshMsg event
 * reloads the method list, which also clears the chosen method, and a tip banner slides in on open
 * and out after five seconds or on iv_cha.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YinHangKaBottomAdapter;
import com.example.udaowuliu.bean.PingTaiBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YinHangKaListBean;
import com.example.udaowuliu.bean.YuEBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class TiXianActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_quanbu_tixian)
    TextView tvQuanbuTixian;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.rl_zhifu_no)
    RelativeLayout rlZhifuNo;
    @BindView(R.id.iv_yinhang)
    ImageView ivYinhang;
    @BindView(R.id.tv_yinhang)
    TextView tvYinhang;
    @BindView(R.id.iv_yinhang_you)
    ImageView ivYinhangYou;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_wx_phone)
    TextView tvWxPhone;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_zfb_name)
    TextView tvZfbName;
    @BindView(R.id.tv_zfb_phone)
    TextView tvZfbPhone;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_zhifu)
    LinearLayout llZhifu;
    @BindView(R.id.iv_cha)
    ImageView ivCha;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_daozhang)
    TextView tvDaozhang;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_jine)
    EditText etJine;
    int statusBarHeight;//状态栏高度
    /**
     * Chosen payout method: -1 means none, and 1, 2 or 3 are set by tapping ll_weixin, ll_zhifubao
     * or ll_yinhangka. tiXian sends it as "type" and uses it to pick which list supplies the payee
     * details, and every successful list reload resets it to -1.
     */
    int tiXianType = -1;
    /**
     * Refilled in place by getYinHangKa; for types 1 and 2 only element 0 is ever shown or sent.
     */
    List<YinHangKaListBean.DataDTO.WxDTO> wxDTOList = new ArrayList<>();
    List<YinHangKaListBean.DataDTO.ZfbDTO> zfbDTOList = new ArrayList<>();
    List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList = new ArrayList<>();
    /**
     * Index into yhkDTOList of the card used for type 3; set to the default card on reload or to
     * the card picked in the bottom sheet.
     */
    int yhkPosition;
    ZLoadingDialog dialog;
    /**
     * One-shot five-second timer with ticks ignored; it exists only to hide the tip banner
     * automatically.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The banner may already be gone because iv_cha was tapped, so the slide-out only runs
            // if it is still visible.
            if (rlTishi.getVisibility() == View.VISIBLE) {
                outAnimator();
            }
        }
    };
    /**
     * Zero until getFeiYong succeeds, so before then any non-empty amount passes the minimum
     * check.
     */
    double minMoney;
    /**
     * Fee as a fraction of the amount, zero until fees load; a configured value of "0.6" becomes
     * 0.6 × 0.01 = 0.006.
     */
    BigDecimal feiLv = new BigDecimal("0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(TiXianActivity.this);
        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(TiXianActivity.this);
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar that ImmersionBar leaves see-through.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //设置状态栏和底部导航栏
        ImmersionBar.with(TiXianActivity.this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();

        // Started together with the slide-in so the banner stays about five seconds before
        // onFinish hides it.
        timer.start();
        inAnimator();

        etJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Normalises the typed amount; each setText here fires the watcher again, so the
            // branches that rewrite the text return at once instead of going on with the stale
            // charSequence.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //控制小数点
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {//控制0后面连续输入数字为一个0
                    // A leading zero followed by a digit collapses to a single zero, e.g. "05"
                    // becomes "0"; "0.5" is left alone.
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etJine.setText(charSequence.subSequence(0, 1));
                        //将光标移至末尾
                        etJine.setSelection(1);
                        return;
                    }
                } else if (charSequence.toString().startsWith(".")) {//控制第一位为点，自动添加0.
                    // A leading dot is turned into "0." with the cursor after it.
                    etJine.setText("0.");
                    etJine.setSelection(2);
                    return;
                }
                //控制小数点后两位
                if (charSequence.toString().contains(".")) {
                    // Counts digits after the dot; for "12.345" that is 6 - 1 - 2 = 3, so the text
                    // is cut at indexOf + 3 = 5, giving "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        etJine.setText(charSequence);
                        etJine.setSelection(charSequence.length());
                    }
                }
            }

            // Recomputes fee = amount × feiLv rounded half up to two decimals, and net = amount −
            // fee. With amount "100" and feiLv 0.006 the fee is 0.600 → 0.60 and the net 99.40,
            // both shown through removeZero2. Any exception is swallowed, leaving both labels as
            // they were.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!TextUtils.isEmpty((editable))) {
                        if (editable.toString().equals("-") && editable.toString().startsWith(".") && !editable.toString().equals("\"\"")) {
                            tvShouxufei.setText("0");
                            tvDaozhang.setText("0");
                        } else if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {//控制0后面连续输入数字为一个0
                            // A zero followed by a digit shows zero fee and net; only "0." amounts
                            // get the real calculation below.
                            if (!editable.toString().substring(1, 2).equals(".")) {
                                tvShouxufei.setText("0");
                                tvDaozhang.setText("0");
                            } else {
                                BigDecimal bigDecimal = new BigDecimal(editable.toString());
                                bigDecimal = bigDecimal.multiply(feiLv).setScale(2, BigDecimal.ROUND_HALF_UP);
                                // setScale(2) has no rounding mode; it works because onTextChanged
                                // keeps the amount to two decimals and the fee is already at scale
                                // 2, so the difference never needs rounding.
                                BigDecimal bigDecimal1 = new BigDecimal(editable.toString()).subtract(bigDecimal).setScale(2);
                                tvShouxufei.setText(UtilBox.removeZero2(bigDecimal.toString()));
                                tvDaozhang.setText(UtilBox.removeZero2(bigDecimal1.toString()));
                            }
                        } else {
                            BigDecimal bigDecimal = new BigDecimal(editable.toString());
                            bigDecimal = bigDecimal.multiply(feiLv).setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal bigDecimal1 = new BigDecimal(editable.toString()).subtract(bigDecimal).setScale(2);
                            tvShouxufei.setText(UtilBox.removeZero2(bigDecimal.toString()));
                            tvDaozhang.setText(UtilBox.removeZero2(bigDecimal1.toString()));
                        }
                    } else {
                        // An empty field resets both labels to zero.
                        tvShouxufei.setText("0");
                        tvDaozhang.setText("0");
                    }
                } catch (Exception e) {

                }
            }
        });

        // The three requests run independently and may answer in any order; getFeiYong re-sets the
        // text so the fee is recomputed whenever the rate arrives.
        getYuE();
        getYinHangKa();
        getFeiYong();
    }

    /**
     * Handles every tappable view on the screen; tv_tixian is the only case that checks input and
     * can send a request.
     */
    @OnClick({R.id.iv_back, R.id.tv_mingxi, R.id.tv_quanbu_tixian, R.id.tv_tixian, R.id.ll_weixin, R.id.ll_zhifubao, R.id.ll_yinhangka, R.id.iv_cha, R.id.rl_zhifu_no, R.id.iv_yinhang_you})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_mingxi://明细
                startActivity(new Intent(TiXianActivity.this, TiXianJiLuActivity.class));
                break;
            case R.id.tv_quanbu_tixian://全部提现
                // Copies the balance text into the field, which fires the TextWatcher and so fills
                // the fee and net labels.
                etJine.setText(tvYue.getText());
                break;
            case R.id.tv_tixian://提现
                // Checks run in this order: empty amount, below minimum, no method chosen, then a
                // fast-click debounce; only when all pass is tiXian called.
                if (TextUtils.isEmpty(etJine.getText())) {
                    ToastUtils.showShortToast(TiXianActivity.this, "请输入提现金额");
                    return;
                }
                // With minMoney 10 and an entry of "5", 10 > 5.0 and the minimum toast is shown.
                if (minMoney > Double.parseDouble(etJine.getText().toString())) {
                    ToastUtils.showShortToast(TiXianActivity.this, "提现金额最少为" + minMoney + "元");
                    return;
                }
                if (tiXianType == -1) {
                    ToastUtils.showShortToast(TiXianActivity.this, "请选择提现方式");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    tiXian();
                }
                break;
            case R.id.ll_weixin://选中微信支付
                // Each method row sets tiXianType and updates all three check images so exactly
                // one appears selected.
                tiXianType = 1;
                ivWeixin.setImageResource(R.mipmap.select2);
                ivZhifubao.setImageResource(R.mipmap.select_no2);
                ivYinhang.setImageResource(R.mipmap.select_no2);
                break;
            case R.id.ll_zhifubao://选中支付宝支付
                tiXianType = 2;
                ivWeixin.setImageResource(R.mipmap.select_no2);
                ivZhifubao.setImageResource(R.mipmap.select2);
                ivYinhang.setImageResource(R.mipmap.select_no2);
                break;
            case R.id.ll_yinhangka://选中银行卡支付
                tiXianType = 3;
                ivWeixin.setImageResource(R.mipmap.select_no2);
                ivZhifubao.setImageResource(R.mipmap.select_no2);
                ivYinhang.setImageResource(R.mipmap.select2);
                break;
            case R.id.iv_cha://关闭提示
                outAnimator();
                break;
            case R.id.rl_zhifu_no://添加银行卡
                // This screen reloads its list only when a FreshMsg event arrives, not on
                // returning from this activity.
                startActivity(new Intent(TiXianActivity.this, YinHangKaActivity.class));
                break;
            case R.id.iv_yinhang_you://选择银行卡
                // Picking a card here does not set tiXianType; the ll_yinhangka row must still be
                // tapped to choose type 3.
                dialog();
                break;

        }
    }

    //选择银行卡弹窗
    private void dialog() {
        // Shows yhkDTOList in a bottom sheet; the adapter gets the field list itself, so it
        // reflects the most recent reload. Tapping an item stores its index in yhkPosition and
        // relabels tvYinhang.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TiXianActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.yinhangka_bottom_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl = view1.findViewById(R.id.recl);


        YinHangKaBottomAdapter yinHangKaBottomAdapter = new YinHangKaBottomAdapter(TiXianActivity.this, yhkDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(TiXianActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yinHangKaBottomAdapter);
        yinHangKaBottomAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                yhkPosition = i;
                // Label is khh plus the last four characters of the card number, e.g. a number
                // ending "1234" gives "khh(1234)"; a number shorter than four characters makes
                // substring throw.
                tvYinhang.setText(yhkDTOList.get(i).getKhh() + "(" + yhkDTOList.get(i).getCardnumber().substring(yhkDTOList.get(i).getCardnumber().length() - 4) + ")");
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    //获取所有方式的银行卡列表
    private void getYinHangKa() {
        //创建请求参数
        HttpParams params = new HttpParams();
        params.put("", "");

        // Loads all payout methods. On code 1 it clears the selection, refills the three lists and
        // shows or hides each row; any other code only toasts the server message.
        OkGoUtils.normalRequest(MyUrl.bank_lists, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取银行卡列表成功" + response.body());
                YinHangKaListBean yinHangKaListBean = new Gson().fromJson(response.body(), YinHangKaListBean.class);
                if (yinHangKaListBean.getCode() == 1) {
                    // The lists are about to change, so any earlier choice is dropped and the user
                    // must pick again.
                    tiXianType = -1;
                    //取消选中微信支付
                    ivWeixin.setImageResource(R.mipmap.select_no2);
                    //取消选中支付宝支付
                    ivZhifubao.setImageResource(R.mipmap.select_no2);
                    //取消选中银行卡支付
                    ivYinhang.setImageResource(R.mipmap.select_no2);

                    // Cleared and refilled rather than replaced, so the bottom-sheet adapter,
                    // which holds yhkDTOList, sees the new data.
                    wxDTOList.clear();
                    zfbDTOList.clear();
                    yhkDTOList.clear();
                    wxDTOList.addAll(yinHangKaListBean.getData().getWx());
                    zfbDTOList.addAll(yinHangKaListBean.getData().getZfb());
                    yhkDTOList.addAll(yinHangKaListBean.getData().getYhk());

                    // With no method of any kind, the method block is hidden and the rl_zhifu_no
                    // prompt to add one is shown.
                    if (wxDTOList.size() == 0 && zfbDTOList.size() == 0 && yhkDTOList.size() == 0) {
                        llZhifu.setVisibility(View.GONE);
                        rlZhifuNo.setVisibility(View.VISIBLE);
                    } else {
                        llZhifu.setVisibility(View.VISIBLE);
                        rlZhifuNo.setVisibility(View.GONE);
                        if (wxDTOList.size() > 0) {
                            llWeixin.setVisibility(View.VISIBLE);
                            // Only the first entry is displayed, matching the element 0 that
                            // tiXian sends.
                            tvWxName.setText(UtilBox.chineseName(wxDTOList.get(0).getUsername()) + "");
                            tvWxPhone.setText(UtilBox.hidePhone(wxDTOList.get(0).getMobile() + ""));
                        } else {
                            llWeixin.setVisibility(View.GONE);
                        }
                        if (zfbDTOList.size() > 0) {
                            llZhifubao.setVisibility(View.VISIBLE);
                            tvZfbName.setText(UtilBox.chineseName(zfbDTOList.get(0).getUsername() + ""));
                            tvZfbPhone.setText(UtilBox.hidePhone(zfbDTOList.get(0).getMobile() + ""));
                        } else {
                            llZhifubao.setVisibility(View.GONE);
                        }

                        if (yhkDTOList.size() > 0) {
                            llYinhangka.setVisibility(View.VISIBLE);
                            // Defaults to the first card, then the loop moves to any card flagged
                            // is_default "1"; if several are flagged, the last one wins.
                            yhkPosition = 0;
                            tvYinhang.setText(yhkDTOList.get(0).getKhh() + "(" + yhkDTOList.get(0).getCardnumber().substring(yhkDTOList.get(0).getCardnumber().length() - 4) + ")");
                            for (int i = 0; i < yhkDTOList.size(); i++) {
                                if (yhkDTOList.get(i).getIs_default().equals("1")) {
                                    yhkPosition = i;
                                    tvYinhang.setText(yhkDTOList.get(i).getKhh() + "(" + yhkDTOList.get(i).getCardnumber().substring(yhkDTOList.get(i).getCardnumber().length() - 4) + ")");
                                }
                            }
                        } else {
                            llYinhangka.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showShortToast(TiXianActivity.this, yinHangKaListBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取银行卡列表失败" + response.body());
            }
        });
    }

    //获取余额
    private void getYuE() {
        //创建请求参数
        HttpParams params = new HttpParams();
        // Requests the balance for the stored user and mec ids; on code 1 the amount, trimmed by
        // removeZero2, goes into tvYue, which "全部提现" copies into the field.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "1");

        OkGoUtils.normalRequest(MyUrl.hqzhye, TiXianActivity.this, params, new onNormalRequestListener() {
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

    //获取系统平台费用
    private void getFeiYong() {
        //创建请求参数
        HttpParams params = new HttpParams();
        params.put("", "");

        // Reads the fee settings; each entry's type selects what its value means, and entries with
        // other types are ignored.
        OkGoUtils.normalRequest(MyUrl.getSystemCost, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取系统平台设置费用成功" + response.body());
                PingTaiBean pingTaiFeiBean = new Gson().fromJson(response.body(), PingTaiBean.class);
                if (pingTaiFeiBean.getCode() == 1) {
                    for (int i = 0; i < pingTaiFeiBean.getData().size(); i++) {
                        if (pingTaiFeiBean.getData().get(i).getType().equals("2")) {//2：提现手续费
                            // The value is a percentage; "0.6" gives 0.6 × 0.01 = 0.006.
                            feiLv = new BigDecimal(pingTaiFeiBean.getData().get(i).getValue()).multiply(new BigDecimal("0.01"));
                        }
                        if (pingTaiFeiBean.getData().get(i).getType().equals("4")) {//4：最低提现金额
                            minMoney = Double.parseDouble(pingTaiFeiBean.getData().get(i).getValue());
                        }
                    }
                    // Re-setting the same text fires the TextWatcher so the fee and net labels use
                    // the new rate; the cursor is then moved to the end, since setText places it
                    // at the start.
                    etJine.setText(etJine.getText().toString());
                    etJine.setSelection(etJine.getText().length());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取系统平台设置费用失败" + response.body());
            }
        });
    }

    //提现
    private void tiXian() {
        // Disables the submit button and shows a non-cancelable loading dialog until the response;
        // the button is re-enabled on any failure, and success closes the screen.
        tvTixian.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        //创建请求参数
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("type", tiXianType);//提现方式 1-微信 2-支付宝 3-银行卡
        params.put("money", etJine.getText().toString());//提现金额

        params.put("lx", "1");
        // Payee details come from element 0 for types 1 and 2, and from the card at yhkPosition
        // for type 3, where the card number and khh are also sent.
        switch (tiXianType) {
            case 1://微信
                params.put("bank_number", "");
                params.put("mobile", wxDTOList.get(0).getMobile() + "");
                params.put("bank_name", "");
                params.put("bank_username", wxDTOList.get(0).getUsername() + "");
                break;
            case 2://支付宝
                params.put("bank_number", "");
                params.put("mobile", zfbDTOList.get(0).getMobile() + "");
                params.put("bank_name", "");
                params.put("bank_username", zfbDTOList.get(0).getUsername() + "");
                break;
            case 3://银行卡
                params.put("bank_number", yhkDTOList.get(yhkPosition).getCardnumber() + "");
                params.put("mobile", yhkDTOList.get(yhkPosition).getMobile() + "");
                params.put("bank_name", yhkDTOList.get(yhkPosition).getKhh() + "");
                params.put("bank_username", yhkDTOList.get(yhkPosition).getUsername() + "");
                break;
        }
        // Fee and net are sent as the label texts the TextWatcher last wrote, not recomputed here.
        params.put("txsxf", tvShouxufei.getText().toString());//手续费
        params.put("sjje", tvDaozhang.getText().toString());//实际到账
        params.put("tx_type", "1");

        OkGoUtils.normalRequest(MyUrl.tx, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "提现成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // Code 1 closes the screen; any other code keeps it open and re-enables submit so
                // the user can retry.
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(TiXianActivity.this, sucessBean.getMsg());
                    finish();

                } else {
                    ToastUtils.showShortToast(TiXianActivity.this, sucessBean.getMsg());
                    tvTixian.setEnabled(true);
                }
                // The loading dialog is dismissed on both outcomes.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "提现失败" + response.body());
                // Network or HTTP failure: submit is re-enabled and the loading dialog closed
                // without a toast.
                tvTixian.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    //收到刷新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        //请求列表
        getYinHangKa();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from animating the banner after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //提示栏从上方滑入
    private void inAnimator() {
        // Slides the banner from one full height above its place (-1 of its own height) down to 0
        // over 500 ms, then marks it visible so the timer check sees it.
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(500);// 设置动画时间
        rlTishi.startAnimation(showAnim);
        rlTishi.setVisibility(View.VISIBLE);
    }

    //提示栏向上滑出
    private void outAnimator() {
        // Slides the banner from its place up by its own height over 500 ms; it is marked GONE at
        // once, which keeps the timer from running this a second time.
        TranslateAnimation showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        showAnim.setDuration(500);// 设置动画时间
        rlTishi.startAnimation(showAnim);
        rlTishi.setVisibility(View.GONE);
    }
}
