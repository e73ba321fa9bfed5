/*
 * Totals the fees of the waybill records passed in the "data" extra, lets the user pick a delivery
 * person through ChengXiangPaiSongYuanListActivity, and submits the dispatch to
 * MyUrl.waybilldeliver_edit. onCreate sums each record's fee strings into the integer counters and
 * yuFei, derives yingJiao and fills the text views. onActivityResult saves the picked person in
 * the three text fields and in uid, user_id and lx. upData combines those values with the totals
 * and a WayBill copy of each record. On a success code it posts FreshMsg on EventBus and closes;
 * after every response the confirm button is enabled again and the loading dialog dismissed.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChengXiangPeiSongXinXiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_shanglou)
    TextView tvShanglou;
    @BindView(R.id.tv_xiehuo)
    TextView tvXiehuo;
    @BindView(R.id.tv_cangchu)
    TextView tvCangchu;
    @BindView(R.id.tv_paisong)
    TextView tvPaisong;
    @BindView(R.id.tv_huokuan)
    TextView tvHuokuan;
    @BindView(R.id.et_guche)
    EditText etGuche;
    @BindView(R.id.et_xingming)
    TextView etXingming;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_chepai)
    TextView etChepai;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Waybill records from the intent; if there are no extras it stays empty, every total stays 0
     * and the views keep their layout text.
     */
    List<SongHuoShangMenBean.DataDTO.DataDT1> dt1ArrayList = new ArrayList<>();
    /**
     * Running totals built in onCreate and later sent by upData; every non-empty fee string must
     * parse as an int, or Integer.parseInt throws.
     */
    int shangLou = 0;
    int xieHuo = 0;
    int cangChu = 0;
    int paiSong = 0;
    int jianShu = 0;
    int huokuan = 0;
    /**
     * yuFei adds footing only for records whose way_freight_type is "1"; yingJiao is the grand
     * total of yuFei and the six integer totals.
     */
    double yingJiao = 0;
    double yuFei = 0;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_yingjiao)
    TextView tvYingjiao;
    @BindView(R.id.iv_paisong)
    ImageView ivPaisong;
    /**
     * Loading dialog shown by upData and dismissed in both response callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * Defaults sent when no delivery person has been picked; onActivityResult replaces all three.
     */
    String uid = "";
    String user_id = "0";
    String lx = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_xiang_pei_song_xin_xi);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        android.widget.LinearLayout.LayoutParams sp_params;
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "data" extra must hold a serializable list of
            // SongHuoShangMenBean.DataDTO.DataDT1, or this cast fails.
            dt1ArrayList = (List<SongHuoShangMenBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            for (int i = 0; i < dt1ArrayList.size(); i++) {
                // Empty fields are skipped and add nothing to their total.
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getUpstairs_fee()))
                    shangLou = shangLou + Integer.parseInt(dt1ArrayList.get(i).getUpstairs_fee());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getUnloading_fee()))
                    xieHuo = xieHuo + Integer.parseInt(dt1ArrayList.get(i).getUnloading_fee());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getStorage_charge()))
                    cangChu = cangChu + Integer.parseInt(dt1ArrayList.get(i).getStorage_charge());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getDelivery_fee()))
                    paiSong = paiSong + Integer.parseInt(dt1ArrayList.get(i).getDelivery_fee());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getWay_num()))
                    jianShu = jianShu + Integer.parseInt(dt1ArrayList.get(i).getWay_num());
                if (!TextUtils.isEmpty(dt1ArrayList.get(i).getWay_cod()))
                    huokuan = huokuan + Integer.parseInt(dt1ArrayList.get(i).getWay_cod());
                // equals is called on the freight type itself, so each record needs a non-null
                // way_freight_type.
                if (dt1ArrayList.get(i).getWay_freight_type().equals("1") && !TextUtils.isEmpty(dt1ArrayList.get(i).getFooting()))
                    yuFei = yuFei + Double.parseDouble(dt1ArrayList.get(i).getFooting());
            }
            // US symbols keep '.' as the decimal separator, so parseDouble can read the formatted
            // text back on any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            yingJiao = yuFei + shangLou + xieHuo + cangChu + paiSong + huokuan;
            // Rounds the total to two decimals; for example, yuFei 3.456 plus integer fees of 10
            // gives 13.456, formatted as "13.46" and parsed back as 13.46.
            yingJiao = Double.parseDouble(decimalFormat.format(yingJiao));
            // Ticket count is the number of records; the other views show the integer totals.
            tvPiaoshu.setText(dt1ArrayList.size() + "");
            tvJianshu.setText(jianShu + "");
            tvCangchu.setText(cangChu + "");
            tvXiehuo.setText(xieHuo + "");
            tvShanglou.setText(shangLou + "");
            tvPaisong.setText(paiSong + "");
            tvHuokuan.setText(huokuan + "");
            // The vehicle-fee field is prefilled with the delivery-fee total and can be edited
            // before it is submitted as vehicle_fee.
            etGuche.setText(paiSong + "");
            tvYunfei.setText(UtilBox.removeZero2(yuFei + ""));
            tvYingjiao.setText(UtilBox.removeZero2(yingJiao + "") + "元");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.et_xingming, R.id.et_phone, R.id.et_chepai, R.id.iv_paisong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // The vehicle fee is the only required input; the request still goes out if no
                // delivery person was picked.
                if (TextUtils.isEmpty(etGuche.getText())) {
                    ToastUtils.showShortToast(this, "请填写派送雇车费");
                    return;
                }
                // The button is disabled until a response arrives, so a second submission cannot
                // start while the first is pending.
                if (!UtilBox.isFastClick()) {
                    tvQueren.setEnabled(false);
                    upData();
                }
                break;
            case R.id.et_xingming:
            case R.id.et_phone:
            case R.id.et_chepai:
            case R.id.iv_paisong:
                // Each of the person fields and the icon opens the picker with request code 999.
                Intent intent = new Intent(ChengXiangPeiSongXinXiActivity.this, ChengXiangPaiSongYuanListActivity.class);
                startActivityForResult(intent, 999);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker (request 999, result 998) is read; in that case data and
        // its extras are expected to be present.
        if (requestCode == 999 && resultCode == 998) {
            etXingming.setText(data.getExtras().getString("name"));
            etPhone.setText(data.getExtras().getString("phone"));
            etChepai.setText(data.getExtras().getString("num"));
            uid = data.getExtras().getString("id");
            user_id = data.getExtras().getString("user_id");
            lx = data.getExtras().getString("lx");
        }
    }

    /**
     * Shows the loading dialog, builds the request from the records, the totals and the picked
     * person, and sends it to MyUrl.waybilldeliver_edit.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        // Copies only the listed fields from each record; the list is sent as a JSON array in the
        // "waybill" parameter.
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
        // Person details are read from the text views, which are filled only by onActivityResult.
        params.put("car_number", etChepai.getText().toString().trim(), new boolean[0]);
        params.put("tel", etPhone.getText().toString().trim(), new boolean[0]);
        params.put("deliverer", etXingming.getText().toString(), new boolean[0]);
        params.put("state", "1", new boolean[0]);
        params.put("thlxr_id", "", new boolean[0]);
        params.put("ps_id", uid, new boolean[0]);
        params.put("waybill", new Gson().toJson(wayBillList), new boolean[0]);
        // The totals are sent as strings in the form computed in onCreate, not re-read from the
        // views.
        params.put("zxhf", xieHuo + "", new boolean[0]);
        params.put("vehicle_fee", etGuche.getText().toString().trim(), new boolean[0]);
        params.put("slf", shangLou + "", new boolean[0]);
        params.put("psf", paiSong + "", new boolean[0]);
        params.put("ps", dt1ArrayList.size() + "", new boolean[0]);
        params.put("js", jianShu + "", new boolean[0]);
        params.put("ccf", cangChu + "", new boolean[0]);
        params.put("dshk", huokuan + "", new boolean[0]);
        params.put("dfyf", yuFei + "", new boolean[0]);
        // yj goes through the same removeZero2 call as the yingJiao view.
        params.put("yj", UtilBox.removeZero2(yingJiao + ""), new boolean[0]);
        params.put("user_id", user_id, new boolean[0]);
        params.put("lx", lx, new boolean[0]);
        LogUtils.d("ssssss", "" + new Gson().toJson(params));
        OkGoUtils.normalRequest(MyUrl.waybilldeliver_edit, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "派送成功" + response.body());
                tvQueren.setEnabled(true);
                PaiSongXinXiBean paiSongXinXiBean = new Gson().fromJson(response.body(), PaiSongXinXiBean.class);
                // Code 1 posts FreshMsg so EventBus subscribers can reload, then closes; any other
                // code only shows the server message and leaves the screen open.
                if (paiSongXinXiBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(ChengXiangPeiSongXinXiActivity.this, paiSongXinXiBean.getMsg());
                    finish();
                } else {
                    ToastUtils.showShortToast(ChengXiangPeiSongXinXiActivity.this, paiSongXinXiBean.getMsg());
                }
                // Runs after both branches, so the dialog is also dismissed when the server
                // rejects the submission.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "派送失败" + response.body());
                // On a request failure the button is enabled again so the user can retry; no
                // message is shown.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Holder for the per-waybill fields sent to the server; Gson uses its field names as the JSON
     * keys.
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
