/*
 * Lets a user request a change to the charges and freight payment method of an existing waybill.
 * The waybill arrives as a serializable extra; its header fields are shown read-only and its
 * charges prefill the edit fields. The payment method is picked in a bottom sheet from two
 * parallel lists of labels and codes. On save every charge is sent twice, edited and original,
 * with blank fields sent as 0. The screen closes only when the server returns code 1.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShippingMethodAdapter;
import com.example.udaowuliu.bean.ShouHuoTongJiBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Arrays;
import java.util.List;

//改单: 修改已开运单的费用, 提交后由开单机构审核 (运单审核)
public class EditRecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_zhongdao)
    TextView tvZhongdao;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * The waybill passed in under the data extra; it supplies the original values sent back with
     * each request.
     */
    ShouHuoTongJiBean.DataDTO.DataDT1 dataDT1;
    /**
     * Code of the chosen payment method; it starts as the waybill's own code and changes only
     * through the picker.
     */
    String way_freight_type = "1";//运费方式
    /**
     * strings and ids are parallel: the label at index i belongs to the code at index i, e.g. code
     * "3" is index 2, label 月结.
     */
    List<String> strings = Arrays.asList("到付", "现付", "月结", "回单付", "款扣", "提货现付");
    List<String> ids = Arrays.asList("1", "2", "3", "4", "5", "6");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_reciving_order);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // The caller must supply the waybill under the data key; it is read here without a null
        // check.
        dataDT1 = (ShouHuoTongJiBean.DataDTO.DataDT1) getIntent().getExtras().getSerializable("data");
        tvDanhao.setText(dataDT1.getWay_number() + "");
        tvFahuo.setText(dataDT1.getWay_consignor() + " " + dataDT1.getWay_delivery_tel());
        tvShouhuo.setText(dataDT1.getWay_shr() + " " + dataDT1.getWay_consignee_tel());
        tvZhongdao.setText(dataDT1.getWay_unload() + " " + dataDT1.getWay_delivery());
        way_freight_type = dataDT1.getWay_freight_type() + "";
        // A code outside 1 to 6 leaves the label at the layout's default, yet it is still sent
        // unchanged as way_freight_type.
        if (ids.contains(way_freight_type)) {
            tvYunfeiFangshi.setText(strings.get(ids.indexOf(way_freight_type)));
        }
        // Each edit field starts from the original value passed through UtilBox.removeZero, while
        // the unmodified values are sent again as the y parameters.
        etYunfei.setText(UtilBox.removeZero(dataDT1.getWay_freight() + ""));
        etDaishouHuokuan.setText(UtilBox.removeZero(dataDT1.getWay_cod() + ""));
        etHuikou.setText(UtilBox.removeZero(dataDT1.getWay_rebates() + ""));
        etZhongzhuanfei.setText(UtilBox.removeZero(dataDT1.getWay_transit() + ""));
        etTihuo.setText(UtilBox.removeZero(dataDT1.getWay_pickup_charge() + ""));
        etSonghuofei.setText(UtilBox.removeZero(dataDT1.getSnshf() + ""));
        etWaizhuanfei.setText(UtilBox.removeZero(dataDT1.getWay_other_charge() + ""));
        etXieche.setText(UtilBox.removeZero(dataDT1.getWay_unloading_charge() + ""));
        etDuanbo.setText(UtilBox.removeZero(dataDT1.getWay_dropoff_charge() + ""));
    }

    @OnClick({R.id.iv_back, R.id.rl_yunfei_fangshi, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_yunfei_fangshi:
                shippingMethodDialog();
                break;
            case R.id.tv_save:
                // isFastClick keeps a double tap from sending two change requests.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
        }
    }

    private void shippingMethodDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view.findViewById(R.id.recl_yunfei_fangshi);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // The adapter shows the same strings list, so the clicked position indexes both lists
        // directly.
        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                // Only the local code and label change here; nothing is sent until save.
                way_freight_type = ids.get(position);
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Returns the trimmed text, or "0" when the field is blank, so every charge parameter carries
     * a number string. For example, an emptied rebate field is sent as xhkf=0.
     */
    private String num(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim()) ? "0" : editText.getText().toString().trim();
    }

    //提交改单申请: x开头为修改后的费用, y开头为原费用
    private void upData() {
        // Freight is the one required charge; the others fall back to 0 through num().
        if (TextUtils.isEmpty(etYunfei.getText().toString().trim())) {
            ToastUtils.showShortToast(EditRecivingOrderActivity.this, "运费不能为空");
            return;
        }
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("way_id", dataDT1.getId() + "");
        params.put("way_number", dataDT1.getWay_number() + "");
        // The waybill's order time and its way_mec_id travel with the request, the latter as
        // check_mec_id.
        params.put("kd_time", dataDT1.getWay_ordertime() + "");
        params.put("check_mec_id", dataDT1.getWay_mec_id() + "");
        // The chosen and original payment codes are both sent, following the same new and old
        // pairing as the charges.
        params.put("way_freight_type", way_freight_type);
        params.put("yway_freight_type", dataDT1.getWay_freight_type() + "");
        params.put("xkdyf", num(etYunfei));
        params.put("ykdyf", dataDT1.getWay_freight() + "");
        params.put("xdshk", num(etDaishouHuokuan));
        params.put("ydshk", dataDT1.getWay_cod() + "");
        params.put("xhkf", num(etHuikou));
        params.put("yhkf", dataDT1.getWay_rebates() + "");
        params.put("xzzf", num(etZhongzhuanfei));
        params.put("yzzf", dataDT1.getWay_transit() + "");
        params.put("xthf", num(etTihuo));
        params.put("ythf", dataDT1.getWay_pickup_charge() + "");
        params.put("xshf", num(etSonghuofei));
        params.put("yshf", dataDT1.getSnshf() + "");
        params.put("xwzf", num(etWaizhuanfei));
        params.put("ywzf", dataDT1.getWay_other_charge() + "");
        params.put("xxcf", num(etXieche));
        params.put("yxcf", dataDT1.getWay_unloading_charge() + "");
        params.put("xdbf", num(etDuanbo));
        params.put("ydbf", dataDT1.getWay_dropoff_charge() + "");
        OkGoUtils.normalRequest(MyUrl.waybillapplyEdit, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "改单申请成功" + response.body());
                dialog.dismiss();
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // The server message is shown whatever the code. The screen closes only on code 1,
                // so a rejected request keeps the edits on screen for another try.
                ToastUtils.showShortToast(EditRecivingOrderActivity.this, sucessBean.getMsg());
                if (sucessBean.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "改单申请失败" + response.body());
                // On failure the dialog closes and the edited values stay in place.
                dialog.dismiss();
                ToastUtils.showShortToast(EditRecivingOrderActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
