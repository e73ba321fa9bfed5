/*
 * Lets the user create a new quote or edit or delete an existing one, chosen by the "type" extra:
 * "1" gives a blank form with only save shown, any other value fills the form from the serialized
 * "data" item and shows delete and modify. Save and modify pass the same input checks and both
 * call addData, which posts every form field to MyUrl.wdbj; the only difference between a new and
 * an edited quote in that request is whether an id is sent. delData posts just the id to
 * MyUrl.wdbjsc. When either reply carries code 1 the screen returns result 101 and closes; id and
 * wuliuType are the state the click handler and both requests share.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.AddOfferBean;
import com.example.udaowuliu.bean.DelOfferBean;
import com.example.udaowuliu.bean.MyOfferListBean;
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

public class XinZengBaoJiaActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.rb_zhuanxian)
    RadioButton rbZhuanxian;
    @BindView(R.id.rb_che)
    RadioButton rbChe;
    @BindView(R.id.tv_shanchu)
    TextView tvShanchu;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.ll_danjia)
    LinearLayout llDanjia;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.ll_daoda)
    LinearLayout llDaoda;
    @BindView(R.id.et_wangdian)
    EditText etWangdian;
    @BindView(R.id.ll_wangdian)
    LinearLayout llWangdian;
    @BindView(R.id.ll_chepai)
    LinearLayout llChepai;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.ll_gongsi)
    LinearLayout llGongsi;
    @BindView(R.id.et_gongsi)
    EditText etGongsi;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.ll_shouji)
    LinearLayout llShouji;
    @BindView(R.id.et_fang)
    EditText etFang;
    @BindView(R.id.ll_fang)
    LinearLayout llFang;
    @BindView(R.id.et_qibu)
    EditText etQibu;
    @BindView(R.id.ll_qibu)
    LinearLayout llQibu;
    @BindView(R.id.et_jiage1)
    EditText etJiage1;
    @BindView(R.id.ll_jiage1)
    LinearLayout llJiage1;
    @BindView(R.id.et_jiage2)
    EditText etJiage2;
    @BindView(R.id.ll_jiage2)
    LinearLayout llJiage2;
    @BindView(R.id.et_jiage3)
    EditText etJiage3;
    @BindView(R.id.ll_jiage3)
    LinearLayout llJiage3;
    @BindView(R.id.et_jiage4)
    EditText etJiage4;
    @BindView(R.id.ll_jiage4)
    LinearLayout llJiage4;
    @BindView(R.id.et_jiage5)
    EditText etJiage5;
    @BindView(R.id.ll_jiage5)
    LinearLayout llJiage5;
    @BindView(R.id.et_jiage6)
    EditText etJiage6;
    @BindView(R.id.ll_jiage6)
    LinearLayout llJiage6;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.tv_cph)
    TextView tvCph;
    @BindView(R.id.tv_wl)
    TextView tvWl;
    /**
     * Transport type, 1 or 2; starts at 2, changed by the radio buttons and by loaded data, sent
     * as "type", and decides whether etWuliu or etChepai must be filled.
     */
    int wuliuType = 2;//1车运2专线
    /**
     * Empty for a new quote, which makes addData leave "id" out; set from the loaded item when
     * editing.
     */
    String id = "";
    /**
     * One dialog shared by both requests; shown before sending and dismissed in every callback.
     */
    ZLoadingDialog dialog;
    /**
     * Only set in edit mode; stays null for a new quote.
     */
    MyOfferListBean.DataDTO.DataDT1 dataDT1;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_zeng_bao_jia);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // With a positive height the placeholder view is resized to the status bar height so the
        // content starts below it; with 0 the layout's own size is kept.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1).init();

        // Without extras nothing below runs, so the layout's default button visibility and
        // wuliuType 2 apply.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("type").equals("1")) {
                //新增
                tvShanchu.setVisibility(View.GONE);
                tvXiugai.setVisibility(View.GONE);
                tvBaocun.setVisibility(View.VISIBLE);
            } else {
                //修改
                tvShanchu.setVisibility(View.VISIBLE);
                tvXiugai.setVisibility(View.VISIBLE);
                tvBaocun.setVisibility(View.GONE);
                // The "data" extra must hold this exact type or the cast throws.
                dataDT1 = (MyOfferListBean.DataDTO.DataDT1) bundle.getSerializable("data");
                // Only "1" selects type 1 with the plate label tvCph shown; every other value is
                // treated as 2 with the tvWl label shown.
                if (dataDT1.getType().equals("1")) {
                    wuliuType = 1;
                    rbChe.setChecked(true);
                    tvCph.setVisibility(View.VISIBLE);
                    tvWl.setVisibility(View.GONE);
                } else {
                    wuliuType = 2;
                    rbZhuanxian.setChecked(true);
                    tvCph.setVisibility(View.GONE);
                    tvWl.setVisibility(View.VISIBLE);
                }
                // Keeping the id makes a later save send it, and delete uses it directly.
                id = dataDT1.getId();
                // Concatenating with "" turns each value into a String; a null value becomes the
                // text "null" in the field.
                etWuliu.setText("" + dataDT1.getName());
                etGongsi.setText("" + dataDT1.getGs_name());
                etChepai.setText("" + dataDT1.getCph());
                etShouji.setText("" + dataDT1.getSjh());
                etShifa.setText("" + dataDT1.getSf());
                etDaoda.setText("" + dataDT1.getDd());
                etWangdian.setText("" + dataDT1.getDdwd());
                // Each field is filled from the same key that addData later sends for it, for
                // example etDanjia from gls and etFang from price_volume, so an unchanged form
                // posts the values it loaded.
                etDanjia.setText("" + dataDT1.getGls());
                etQibu.setText("" + dataDT1.getStartingPrice());
                etJiage1.setText("" + dataDT1.getPrice_1());
                etJiage2.setText("" + dataDT1.getPrice_2());
                etJiage3.setText("" + dataDT1.getPrice_3());
                etJiage4.setText("" + dataDT1.getPrice_4());
                etJiage5.setText("" + dataDT1.getPrice_5());
                etJiage6.setText("" + dataDT1.getPrice_6());
                etFang.setText("" + dataDT1.getPrice_volume());
                etJianjie.setText("" + dataDT1.getIntroduction());
                etDizhi.setText("" + dataDT1.getDh_address());
            }

        }
    }

    /**
     * One handler for six views; the radio buttons only change local state, while the two submit
     * buttons and delete start a request.
     */
    @OnClick({R.id.iv_back, R.id.tv_baocun, R.id.tv_shanchu, R.id.tv_xiugai, R.id.rb_che, R.id.rb_zhuanxian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shanchu:
                // Delete only proceeds when UtilBox.isFastClick returns false; in add mode the
                // delete button is hidden, so id is set here.
                if (!UtilBox.isFastClick()) {
                    delData(id);
                }
                break;
            // Switching type only changes wuliuType and swaps the two labels; text already typed
            // in the form is kept.
            case R.id.rb_zhuanxian:
                wuliuType = 2;
                tvCph.setVisibility(View.GONE);
                tvWl.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_che:
                wuliuType = 1;
                tvCph.setVisibility(View.VISIBLE);
                tvWl.setVisibility(View.GONE);
                break;
            // Save and modify share one path; whether the request updates or creates is carried by
            // id inside addData.
            case R.id.tv_baocun:
            case R.id.tv_xiugai:
                // Checks run in this order and stop at the first failure with a toast: start
                // place, destination, then the logistics name for type 2 or the plate number for
                // type 1. For example with wuliuType 1 an empty etWuliu still passes.
                if (TextUtils.isEmpty(etShifa.getText())) {
                    ToastUtils.showShortToast(this, "请输入始发位置");
                    return;
                }
                if (TextUtils.isEmpty(etDaoda.getText())) {
                    ToastUtils.showShortToast(this, "请输入到达位置");
                    return;
                }
                if (wuliuType == 2 && TextUtils.isEmpty(etWuliu.getText())) {
                    ToastUtils.showShortToast(this, "物流名称不能为空");
                    return;
                }
                if (wuliuType == 1 && TextUtils.isEmpty(etChepai.getText())) {
                    ToastUtils.showShortToast(this, "车牌号不能为空");
                    return;
                }

                // Validation runs before the fast-click check, so a rejected attempt still shows
                // its message.
                if (!UtilBox.isFastClick()) {
                    addData(id);
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, collects every form field into params and posts them; the reply
     * decides whether the screen closes.
     */
    private void addData(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // The id is added only when non-empty, so a new quote sends no "id" key at all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("sf", etShifa.getText().toString());
        params.put("dd", etDaoda.getText().toString());
        params.put("ddwd", etWangdian.getText().toString());
        params.put("cph", etChepai.getText().toString());
        params.put("gs_name", etGongsi.getText().toString());
        params.put("sjh", etShouji.getText().toString());
        params.put("gls", etDanjia.getText().toString());
        // The user id comes from shared preferences under the key MyUrl.userId.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        // price_ton, startinggls and ys_type are fixed values sent on every request, not read from
        // the form.
        params.put("price_ton", "0");
        params.put("price_volume", etFang.getText().toString());
        // wuliuType is sent as its decimal string, "1" or "2".
        params.put("type", wuliuType + "");
        params.put("startingPrice", etQibu.getText().toString());
        params.put("startinggls", "20");
        params.put("ys_type", "2");
        params.put("price_1", etJiage1.getText().toString());
        params.put("price_2", etJiage2.getText().toString());
        params.put("price_3", etJiage3.getText().toString());
        params.put("price_4", etJiage4.getText().toString());
        params.put("price_5", etJiage5.getText().toString());
        params.put("price_6", etJiage6.getText().toString());
        params.put("introduction", etJianjie.getText().toString());
        params.put("name", etWuliu.getText().toString());
        params.put("dh_address", etDizhi.getText().toString());
        OkGoUtils.normalRequest(MyUrl.wdbj, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "报价成功" + response.body());
                // A reply that Gson cannot turn into AddOfferBean throws here, before the dialog
                // is dismissed.
                AddOfferBean addOfferBean = new Gson().fromJson(response.body(), AddOfferBean.class);
                // Code 1 counts as success; the server's message is shown in both branches.
                if (addOfferBean.getCode() == 1) {
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this, addOfferBean.getMsg());
                    // Result 101 is set only on success, then the screen closes; on any other code
                    // it stays open with the input intact so the user can retry.
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this, addOfferBean.getMsg());
                }
                // Reached after finish on success too, so the dialog is dismissed on every parsed
                // reply.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only logs and hides the dialog; the user sees no message and
                // the form stays as it was.
                LogUtils.d("ssssss", "报价失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


    /**
     * Posts only the current id to the delete endpoint, with the same dialog and the same success
     * and failure handling as addData.
     */
    private void delData(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)  // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // The id is sent as held, with no check for empty.
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wdbjsc, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "删除报价成功" + response.body());
                DelOfferBean delOfferBean = new Gson().fromJson(response.body(), DelOfferBean.class);
                // Same rule as saving: code 1 sets result 101 and closes, any other code only
                // shows the message.
                if (delOfferBean.getCode() == 1) {
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this, delOfferBean.getMsg());
                    setResult(101);
                    finish();
                } else {
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this, delOfferBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "删除报价失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
