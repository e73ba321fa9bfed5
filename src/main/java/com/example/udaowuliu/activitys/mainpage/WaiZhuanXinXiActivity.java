/*
 * Collects a carrier's name, phone and address for a batch of waybills passed in the intent extra
 * "data", shows totals for that batch and submits everything to MyUrl.waybilldeliver_edit.
 * onCreate sums the waybills' incoming amount, outgoing amount, piece count and
 * collection-on-delivery into fields that upData later sends along with a JSON list of per-waybill
 * fees. The carrier can be typed by hand or picked from WaiZhuanTongHangListActivity (request 999,
 * result 998), which also sets uid; any change to the address field clears uid again. After a
 * success code, a FreshMsg is posted on EventBus and the screen closes.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PaiSongXinXiBean;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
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

import org.greenrobot.eventbus.EventBus;

public class WaiZhuanXinXiActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_xingming)
    EditText etXingming;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_waizhuan_zhichu)
    TextView tvWaizhuanZhichu;
    @BindView(R.id.tv_daishou_huokuan)
    TextView tvDaishouHuokuan;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_paisong)
    ImageView ivPaisong;
    /**
     * Id of the contact picked from the list, sent as "thlxr_id"; it stays empty when the carrier
     * is typed by hand or the address is edited after picking.
     */
    String uid = "";
    List<SongHuoShangMenBean.DataDTO.DataDT1> dt1ArrayList = new ArrayList<>();
    /**
     * Totals built in onCreate: huokuan sums way_cod, shouru sums into_amount, zhichu sums
     * out_amount, jianShu sums way_num, and heji = huokuan + shouru - zhichu. Example: two
     * waybills with into 10 and empty, out 3 and 2, cod 50 and empty give huokuan 50, shouru 10,
     * zhichu 5, heji 55.
     */
    double huokuan = 0,shouru=0,zhichu=0,jianShu=0,heji=0;
    int statusBarHeight;
    ZLoadingDialog  dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan_xin_xi);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);

        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar
                .with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            dt1ArrayList = (List<SongHuoShangMenBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            for (int i = 0;i<dt1ArrayList.size();i++){
                // Null or empty strings are skipped and add nothing; a non-numeric string makes
                // Double.parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getInto_amount()))
                    shouru = shouru + Double.parseDouble(dt1ArrayList.get(i).getInto_amount());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getOut_amount()))
                    zhichu = zhichu + Double.parseDouble(dt1ArrayList.get(i).getOut_amount());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getWay_num()))
                    jianShu = jianShu + Double.parseDouble(dt1ArrayList.get(i).getWay_num());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getWay_cod()))
                    huokuan = huokuan + Double.parseDouble(dt1ArrayList.get(i).getWay_cod());

            }
            heji = huokuan+shouru-zhichu;
            // The waybill count is shown as-is; the double totals are first turned into strings
            // such as "3.0" and passed through UtilBox.removeZero2 for display.
            tvPiaoshu.setText(""+dt1ArrayList.size());            tvJianshu.setText(UtilBox.removeZero2(""+jianShu));
            tvWaizhuanZhichu.setText(UtilBox.removeZero2(""+zhichu));
            tvDaishouHuokuan.setText(UtilBox.removeZero2(""+huokuan));
            tvHeji.setText(UtilBox.removeZero2(""+heji));
        }
        etDizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including setText from onActivityResult, so a hand edit
                // of the address drops the picked contact id.
                uid = "";
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.iv_paisong, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_paisong:
                Intent intent = new Intent(WaiZhuanXinXiActivity.this, WaiZhuanTongHangListActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.tv_queren:
                // Checks name, then phone, then address; only the first empty one gets a toast and
                // nothing is submitted.
                if (TextUtils.isEmpty(etXingming.getText())) {
                    ToastUtils.showShortToast(WaiZhuanXinXiActivity.this, "请输入承运商名称");
                } else if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(WaiZhuanXinXiActivity.this, "请输入承运商电话");
                } else if (TextUtils.isEmpty(etDizhi.getText())) {
                    ToastUtils.showShortToast(WaiZhuanXinXiActivity.this, "请输入承运商地址");
                } else {
                    // When UtilBox.isFastClick lets the tap through, the button stays disabled
                    // until onSuccess or onError re-enables it, so a second submit cannot start
                    // while one is running.
                    if (!UtilBox.isFastClick()){
                        tvQueren.setEnabled(false);
                        upData();
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 999:
                switch (resultCode) {
                    case 998:
                        // Assumes a result of 998 always carries extras, as
                        // WaiZhuanTongHangListActivity supplies them.
                        etXingming.setText(data.getExtras().getString("name"));
                        etPhone.setText(data.getExtras().getString("phone"));
                        etDizhi.setText(data.getExtras().getString("dizhi"));
                        // uid is set after etDizhi.setText because that setText triggers the
                        // watcher that clears uid; in the other order the picked id would be lost.
                        uid = data.getExtras().getString("id");
                        break;
                }
                break;
        }

    }

    /**
     * Shows a blocking loading dialog, builds the request from the form fields and the totals from
     * onCreate, and posts it; both callbacks re-enable the confirm button and dismiss the dialog.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // One WayBill per selected waybill, copying its id and fee fields unchanged; Gson
        // serialises the list into the "waybill" parameter.
        List<WayBill> wayBillList = new ArrayList<>();
        for (int i = 0; i < dt1ArrayList.size(); i++) {
            WayBill wayBill = new WayBill();
            wayBill.setId(dt1ArrayList.get(i).getId());
            wayBill.setUnloading_fee(dt1ArrayList.get(i).getUnloading_fee());
            wayBill.setUpstairs_fee(dt1ArrayList.get(i).getUpstairs_fee());
            wayBill.setDelivery_fee(dt1ArrayList.get(i).getDelivery_fee());
            wayBill.setStorage_charge(dt1ArrayList.get(i).getStorage_charge());
            wayBill.setStairs(dt1ArrayList.get(i).getStairs());
            wayBill.setPlies_number(dt1ArrayList.get(i).getPlies_number());
            wayBill.setSquares(dt1ArrayList.get(i).getSquares());
            wayBill.setPeer_number(dt1ArrayList.get(i).getPeer_number());
            wayBill.setInto_amount(dt1ArrayList.get(i).getInto_amount());
            wayBill.setOut_amount(dt1ArrayList.get(i).getOut_amount());
            wayBillList.add(wayBill);
        }

        HttpParams params = new HttpParams();
        // The address text is sent as "car_number", the trimmed phone as "tel" and the untrimmed
        // name as "deliverer".
        params.put("car_number", etDizhi.getText().toString().trim());
        params.put("tel", etPhone.getText().toString().trim());
        params.put("deliverer", etXingming.getText().toString());
        // state is fixed at "2", ps_id is empty, and the fee fields this screen does not collect
        // are sent as "0".
        params.put("state", "2");
        params.put("thlxr_id", uid);
        params.put("ps_id", "");
        params.put("waybill", new Gson().toJson(wayBillList));
        params.put("zxhf", "0");
        params.put("slf", "0");
        params.put("delivery_fee", "0");
        params.put("vehicle_fee", "0");
        // ps is the waybill count; js, dshk, yj, into_amount and out_amount are the onCreate
        // totals formatted the same way as on screen.
        params.put("ps", ""+dt1ArrayList.size());
        params.put("js", UtilBox.removeZero2(""+jianShu));
        params.put("ccf", "0");
        params.put("dshk", UtilBox.removeZero2(""+huokuan));
        params.put("psf", "0");
        params.put("yj", UtilBox.removeZero2(""+heji));
        params.put("into_amount", UtilBox.removeZero2(""+shouru));
        params.put("out_amount", UtilBox.removeZero2(""+zhichu));
        OkGoUtils.normalRequest(MyUrl.waybilldeliver_edit, WaiZhuanXinXiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转成功" + response.body());
                // Re-enabled before parsing so the user can try again when the server returns a
                // non-success code.
                tvQueren.setEnabled(true);
                PaiSongXinXiBean paiSongXinXiBean = new Gson().fromJson(response.body(), PaiSongXinXiBean.class);
                if (paiSongXinXiBean.getCode() == 1) {
                    // FreshMsg is posted only on code 1, letting subscribers reload their lists
                    // before this screen finishes.
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(WaiZhuanXinXiActivity.this,paiSongXinXiBean.getMsg());
                    finish();
                }else{
                    ToastUtils.showShortToast(WaiZhuanXinXiActivity.this,paiSongXinXiBean.getMsg());
                }
                // finish() does not end this method, so the dialog is dismissed on both the
                // success and failure branches.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "外转失败" + response.body());
                // Network failure only re-enables the button and closes the dialog; no message is
                // shown to the user.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });

    }

    /**
     * Request element for one waybill; Gson uses the field names as the JSON keys the server
     * receives.
     */
    class WayBill {

        String id;
        String unloading_fee;
        String upstairs_fee;
        String delivery_fee;
        String storage_charge;
        String stairs;
        String plies_number;
        String squares;
        String peer_number;
        String into_amount;
        String out_amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnloading_fee() {
            return unloading_fee;
        }

        public void setUnloading_fee(String unloading_fee) {
            this.unloading_fee = unloading_fee;
        }

        public String getUpstairs_fee() {
            return upstairs_fee;
        }

        public void setUpstairs_fee(String upstairs_fee) {
            this.upstairs_fee = upstairs_fee;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public void setDelivery_fee(String delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public String getStorage_charge() {
            return storage_charge;
        }

        public void setStorage_charge(String storage_charge) {
            this.storage_charge = storage_charge;
        }

        public String getStairs() {
            return stairs;
        }

        public void setStairs(String stairs) {
            this.stairs = stairs;
        }

        public String getPlies_number() {
            return plies_number;
        }

        public void setPlies_number(String plies_number) {
            this.plies_number = plies_number;
        }

        public String getSquares() {
            return squares;
        }

        public void setSquares(String squares) {
            this.squares = squares;
        }

        public String getPeer_number() {
            return peer_number;
        }

        public void setPeer_number(String peer_number) {
            this.peer_number = peer_number;
        }

        public String getInto_amount() {
            return into_amount;
        }

        public void setInto_amount(String into_amount) {
            this.into_amount = into_amount;
        }

        public String getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(String out_amount) {
            this.out_amount = out_amount;
        }
    }
}
