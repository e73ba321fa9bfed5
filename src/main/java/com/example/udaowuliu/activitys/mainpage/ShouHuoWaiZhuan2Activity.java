/*
 * Totals a list of waybill rows handed in through the intent extra "data" and shows them on
 * screen. It lets the user pick or type a peer's name, phone and address, and on confirm posts one
 * transfer record with each row's fees to MyUrl.waybilldeliver_edit. The totals are computed once
 * in onCreate and kept in fields, and upData later sends them unchanged, so onCreate must run
 * before any submit. uid holds the chosen contact's id: onActivityResult sets it, and any change
 * to the address field clears it. A successful reply posts FreshMsg on EventBus and closes the
 * screen.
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.PaiSongXinXiBean;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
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

public class ShouHuoWaiZhuan2Activity extends AppCompatActivity {


    @BindView(R.id.views)
    View views;
    /**
     * Height of the system status bar in pixels; when positive it sizes the spacer view in
     * onCreate.
     */
    int statusBarHeight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.iv_paisong)
    ImageView ivPaisong;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_waizhuan_shouru)
    TextView tvWaizhuanShouru;
    @BindView(R.id.tv_waizhuan_zhichu)
    TextView tvWaizhuanZhichu;
    @BindView(R.id.tv_daishou_huokuan)
    TextView tvDaishouHuokuan;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    /**
     * Single loading dialog, shown when a submit starts and dismissed in both network callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * Peer contact id sent as thlxr_id; it stays empty unless a contact was picked and the address
     * has not been edited since.
     */
    String uid = "";
    /**
     * Replaced in onCreate by the list from the extras; it stays empty when there are no extras,
     * and then upData sends an empty waybill array.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List2 = new ArrayList<>();


    /**
     * Running totals filled once in onCreate from the passed rows; Integer.parseInt is used, so
     * each source amount must be a whole-number string.
     */
    int huokuan = 0;
    //收入
    int shouru = 0;
    //支出
    int zhichu = 0;
    //件数
    int jianShu = 0;
    //合计
    int heji = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_wai_zhuan2);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Gives the spacer view the status bar's height so content starts below the immersive bar;
        // at zero the layout's own height is kept.
        if (statusBarHeight > 0) {
            //通过代码来设置高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();


        // Without extras, every total stays 0 and the summary views keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataDT1List2 = (List<ShouHuoWaiZhuanBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            // Example with two rows: into_amount "10","5", out_amount "3","", way_num "2","1",
            // way_cod "100","0" gives shouru 15, zhichu 3, jianShu 3, huokuan 100.
            for (int i = 0; i < dataDT1List2.size(); i++) {
                // TextUtils.isEmpty is true for both null and "", so a missing amount adds nothing
                // to its total instead of being parsed.
                if (!TextUtils.isEmpty(dataDT1List2.get(i).getInto_amount())) {
                    shouru = shouru + Integer.parseInt(dataDT1List2.get(i).getInto_amount());
                }

                if (!TextUtils.isEmpty(dataDT1List2.get(i).getOut_amount())) {
                    zhichu = zhichu + Integer.parseInt(dataDT1List2.get(i).getOut_amount());
                }

                if (!TextUtils.isEmpty(dataDT1List2.get(i).getWay_num())) {
                    jianShu = jianShu + Integer.parseInt(dataDT1List2.get(i).getWay_num());
                }
                if (!TextUtils.isEmpty(dataDT1List2.get(i).getWay_cod())) {
                    huokuan = huokuan + Integer.parseInt(dataDT1List2.get(i).getWay_cod());
                }

            }
            // Grand total is collected goods payment plus income minus expense; for the example
            // above, 100 + 15 - 3 = 112.
            heji = huokuan + shouru - zhichu;
            // The ticket count is the number of rows, not a field of any row.
            tvPiaoshu.setText("" + dataDT1List2.size());
            tvJianshu.setText("" + jianShu);
            tvWaizhuanShouru.setText("" + shouru);
            tvWaizhuanZhichu.setText("" + zhichu);
            tvDaishouHuokuan.setText("" + huokuan);
            // Only the grand total passes through UtilBox.removeZero2 before display; the other
            // totals are shown as plain integers.
            tvHeji.setText(UtilBox.removeZero2("" + heji));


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
                // Runs on every change, including the setText in onActivityResult. This is why uid
                // must be assigned after the address is set there, and why typing a new address
                // sends an empty thlxr_id.
                uid = "";
            }
        });


    }


    @OnClick({R.id.iv_back, R.id.iv_paisong, R.id.tv_queren})
    public void onClick(View view) {
        // Routes the three bound click targets: back, contact picker and confirm.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.iv_paisong://信息
                Intent intent = new Intent(ShouHuoWaiZhuan2Activity.this, WaiZhuanTongHangListActivity.class);
                // Request code 999 is paired with result code 998 in onActivityResult; any other
                // result leaves the form unchanged.
                startActivityForResult(intent, 999);
                break;

            case R.id.tv_queren://确认并生成派送信息


                // Checks run in order: name, phone, address. Only the first empty field gets a
                // toast, and nothing is sent until all three have text.
                if (TextUtils.isEmpty(etXingming.getText())) {
                    ToastUtils.showShortToast(this, "请输入同行名称");
                } else if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入同行电话");
                } else if (TextUtils.isEmpty(etDizhi.getText())) {
                    ToastUtils.showShortToast(this, "请输入同行地址");
                } else {
                    // A submit goes ahead only when UtilBox.isFastClick returns false.
                    if (!UtilBox.isFastClick()) {
                        // Disabled so a second tap cannot start another request; both network
                        // callbacks enable it again.
                        tvQueren.setEnabled(false);
                        upData();
                    }
                }


                break;
        }
    }

    //同行人选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's 999/998 pair fills the form.
        if (requestCode == 999 && resultCode == 998) {
            etXingming.setText(data.getExtras().getString("name"));
            etPhone.setText(data.getExtras().getString("phone"));
            // Setting the address fires the watcher, which clears uid, so the id must be read
            // after this line.
            etDizhi.setText(data.getExtras().getString("dizhi"));
            uid = data.getExtras().getString("id");
        }
    }


    /**
     * Shows the loading dialog, turns each row into a WayBill, posts the form and totals, then
     * handles the reply.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置样式
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();


        //外转 PS_ID设置为""
        List<WayBill> wayBillList = new ArrayList<>();
        // Copies only id, fee, floor, size, peer-number and amount fields from each row. Gson
        // writes WayBill's field names as the JSON keys inside "waybill".
        for (int i = 0; i < dataDT1List2.size(); i++) {
            WayBill wayBill = new WayBill();
            wayBill.setId(dataDT1List2.get(i).getId());
            wayBill.setUnloading_fee(dataDT1List2.get(i).getUnloading_fee());
            wayBill.setUpstairs_fee(dataDT1List2.get(i).getUpstairs_fee());
            wayBill.setDelivery_fee(dataDT1List2.get(i).getDelivery_fee());
            wayBill.setStorage_charge(dataDT1List2.get(i).getStorage_charge());
            wayBill.setStairs(dataDT1List2.get(i).getStairs());
            wayBill.setPlies_number(dataDT1List2.get(i).getPlies_number());
            wayBill.setSquares(dataDT1List2.get(i).getSquares());
            wayBill.setPeer_number(dataDT1List2.get(i).getPeer_number());
            wayBill.setInto_amount(dataDT1List2.get(i).getInto_amount());
            wayBill.setOut_amount(dataDT1List2.get(i).getOut_amount());
            wayBillList.add(wayBill);
        }


        HttpParams params2 = new HttpParams();
        // The peer's address goes under key car_number, the phone under tel and the name under
        // deliverer.
        params2.put("car_number", etDizhi.getText().toString().trim());
        params2.put("tel", etPhone.getText().toString().trim());
        params2.put("deliverer", etXingming.getText().toString());
        // state is fixed at "2", and each fee key without its own value on this screen is sent as
        // "0".
        params2.put("state", "2");
        params2.put("thlxr_id", uid);
        params2.put("ps_id", "");
        params2.put("waybill", new Gson().toJson(wayBillList));
        params2.put("zxhf", "0");
        params2.put("slf", "0");
        params2.put("delivery_fee", "0");
        params2.put("vehicle_fee", "0");
        // Counts and money totals come from the fields filled in onCreate; yj carries the grand
        // total heji.
        params2.put("ps", dataDT1List2.size() + "");
        params2.put("js", jianShu + "");
        params2.put("ccf", "0");
        params2.put("dshk", huokuan + "");
        params2.put("psf", "0");
        params2.put("yj", heji);
        params2.put("into_amount", "" + shouru);//收入
        params2.put("out_amount", "" + zhichu);//支出


        OkGoUtils.normalRequest(MyUrl.waybilldeliver_edit, this, params2, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转成功" + response.body());
                tvQueren.setEnabled(true);
                // A code of 1 means success: the list refresh event is posted, the server message
                // is shown and the screen closes. Any other code only shows the message, so the
                // form stays open for another try.
                PaiSongXinXiBean paiSongXinXiBean = new Gson().fromJson(response.body(), PaiSongXinXiBean.class);
                if (paiSongXinXiBean.getCode() == 1) {
                    //刷新列表
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(ShouHuoWaiZhuan2Activity.this, paiSongXinXiBean.getMsg());
                    ShouHuoWaiZhuan2Activity.this.finish();
                } else {
                    ToastUtils.showShortToast(ShouHuoWaiZhuan2Activity.this, paiSongXinXiBean.getMsg());
                }
                // Dismissed on both branches, so the dialog never stays up after a reply.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP failure the button is enabled again and the dialog closed,
                // with no message to the user.
                LogUtils.d("ssssss", "外转失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });


    }

    /**
     * Payload row for the waybill JSON. All fields are Strings, so values pass from the source
     * rows unchanged; Gson leaves out null fields by default, so a row missing a value omits that
     * key.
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
        //收入
        String into_amount;
        //支出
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
