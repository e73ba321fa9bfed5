/*
 * Shows one waybill review request passed in through the intent and lets the reviewer approve or
 * reject it. onCreate reads the "type" and serialized "data" extras, then fills every view from
 * the bean, including the paired Yuan and Xian fee rows. Rejecting sends status "3" straight away;
 * approving first opens a confirmation popup, and only its type-1 callback sends status "2".
 * upData posts the status and the request id; on a response code of 1 it broadcasts a FreshMsg and
 * closes the screen. While a request is in flight, both decision buttons stay disabled.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.YunDanShenHeTiXingPopup;
import com.example.udaowuliu.dialogs.YunDanXiuGaiJiLuPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class YunDanShenHeXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    /**
     * Read once in onCreate and used only to size the spacer view at the top of the layout.
     */
    int statusBarHeight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_kaidan_shijian)
    TextView tvKaidanShijian;
    @BindView(R.id.tv_shenqing_shijian)
    TextView tvShenqingShijian;
    @BindView(R.id.tv_shenhe_shijian)
    TextView tvShenheShijian;
    /**
     * The request bean taken from the "data" extra. It is the single source for every view and is
     * also handed to both popups. If the extra is missing, the cast yields null and the getId call
     * below throws.
     */
    YunDanShenHeListBean.DataDTO.DataDT1 dataDT1;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.tv_zhongdao)
    TextView tvZhongdao;
    @BindView(R.id.tv_wangdian)
    TextView tvWangdian;
    @BindView(R.id.tv_fahuo_name)
    TextView tvFahuoName;
    @BindView(R.id.tv_fahuo_phone)
    TextView tvFahuoPhone;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_shouhuo_phone)
    TextView tvShouhuoPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_yuan_yunfei)
    TextView tvYuanYunfei;

    @BindView(R.id.tv_fa)
    TextView tvFa;

    @BindView(R.id.tv_yuan_huikoufei)
    TextView tvYuanHuikoufei;

    @BindView(R.id.tv_yuan_zhongzhuanfei)
    TextView tvYuanZhongzhuanfei;

    @BindView(R.id.tv_yuan_tihuofei)
    TextView tvYuanTihuofei;

    @BindView(R.id.tv_yuan_duanbofei)
    TextView tvYuanDuanbofei;

    @BindView(R.id.tv_yuan_xiechefei)
    TextView tvYuanXiechefei;

    @BindView(R.id.tv_yuan_waizhuanfei)
    TextView tvYuanWaizhuanfei;

    @BindView(R.id.tv_yuan_songhuofei)
    TextView tvYuanSonghuofei;

    @BindView(R.id.tv_yuan_huokuan)
    TextView tvYuanHuokuan;

    @BindView(R.id.tv_xian_yunfei)
    TextView tvXianYunfei;

    @BindView(R.id.tv_xian_huikoufei)
    TextView tvXianHuikoufei;

    @BindView(R.id.tv_xian_zhongzhuanfei)
    TextView tvXianZhongzhuanfei;

    @BindView(R.id.tv_xian_tihuofei)
    TextView tvXianTihuofei;

    @BindView(R.id.tv_xian_duanbofei)
    TextView tvXianDuanbofei;

    @BindView(R.id.tv_xian_xiechefei)
    TextView tvXianXiechefei;

    @BindView(R.id.tv_xian_waizhuanfei)
    TextView tvXianWaizhuanfei;

    @BindView(R.id.tv_xian_songhuofei)
    TextView tvXianSonghuofei;

    @BindView(R.id.tv_xian_huokuan)
    TextView tvXianHuokuan;

    @BindView(R.id.ll_shenhe_shijian)
    LinearLayout llShenheShijian;
    /**
     * Taken from dataDT1 in onCreate and sent by upData. Both decision buttons return early while
     * it is empty.
     */
    String id;
    /**
     * The value "1" shows the approve/reject bar and hides the review-time row; any other value,
     * including null, does the reverse.
     */
    String type;

    @BindView(R.id.tv_yuan_yunfei_fangshi)
    TextView tvYuanYunfeiFangshi;

    @BindView(R.id.tv_xian_yunfei_fangshi)
    TextView tvXianYunfeiFangshi;

    @BindView(R.id.tv_xiugai_jilu)
    TextView tvXiugaiJilu;
    @BindView(R.id.tv_butongguo)
    TextView tvButongguo;
    @BindView(R.id.tv_tongguo)
    TextView tvTongguo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dan_shen_he_xiang_qing);
        ButterKnife.bind(this);

        // When the measured height is 0 or less, the spacer keeps whatever height the layout gives
        // it.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// (width，height)width单位是px
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = getIntent().getExtras();
        // Any exception while binding is caught here and only logged. Views are filled in order,
        // so a failure part way leaves the later views at their layout defaults.
        try {
            if (bundle != null) {
                type = bundle.getString("type");

                // If the bundle exists but its "data" entry is another type, this cast throws and
                // the catch block logs it.
                dataDT1 = (YunDanShenHeListBean.DataDTO.DataDT1) bundle.getSerializable("data");
                id = dataDT1.getId();
                if ("1".equals(type)) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
                // String.valueOf lets the comparison work whatever numeric type getStatus returns.
                // A status other than 1, 2 or 3 leaves the layout's default image.
                switch (String.valueOf(dataDT1.getStatus())) {
                    case "1"://已申请
                        ivType.setImageResource(R.mipmap.yundan_daishenhe);
                        break;

                    case "2"://已通过
                        ivType.setImageResource(R.mipmap.yundan_tongguo);
                        break;
                    case "3"://未通过
                        ivType.setImageResource(R.mipmap.yundan_butongguo);
                        break;

                }
                tvDanhao.setText(dataDT1.getWaybill().getWay_number() + "");
                // The timestamps appear to be in seconds, so each is multiplied by 1000L to get
                // the milliseconds getDataStr is given. The long literal keeps the product in long
                // arithmetic: for example, 1,700,000,000 × 1000 would overflow an int, whose
                // maximum is 2,147,483,647.
                tvKaidanShijian.setText(UtilBox.getDataStr(dataDT1.getKd_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                tvShenqingShijian.setText(UtilBox.getDataStr(dataDT1.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm:ss"));

                // The review time is formatted only when the row is shown, so for type "1"
                // getCheck_time is never read.
                if ("1".equals(type)) {
                    llShenheShijian.setVisibility(View.GONE);
                } else {
                    llShenheShijian.setVisibility(View.VISIBLE);
                    tvShenheShijian.setText(UtilBox.getDataStr(dataDT1.getCheck_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));

                }


                // Appending "" turns each waybill value into a String; a null value is displayed
                // as the text "null".
                tvShifa.setText(dataDT1.getWaybill().getWay_receiving() + "");
                tvZhongdao.setText(dataDT1.getWaybill().getWay_unload() + "");
                tvWangdian.setText(dataDT1.getWaybill().getWay_delivery() + "");

                tvFahuoName.setText(dataDT1.getWaybill().getWay_consignor() + "");
                tvFahuoPhone.setText(dataDT1.getWaybill().getWay_delivery_tel() + "");

                tvShouhuoName.setText(dataDT1.getWaybill().getWay_shr() + "");
                tvShouhuoPhone.setText(dataDT1.getWaybill().getWay_consignee_tel() + "");


                // Each Yuan value is set next to its Xian counterpart so the pairs line up row by
                // row. Every amount goes through UtilBox.removeZero2 as a String.
                tvYuanYunfei.setText(UtilBox.removeZero2(dataDT1.getYkdyf() + ""));
                tvXianYunfei.setText(UtilBox.removeZero2(dataDT1.getXkdyf() + ""));

                tvYuanHuikoufei.setText(UtilBox.removeZero2(dataDT1.getYhkf() + ""));
                tvXianHuikoufei.setText(UtilBox.removeZero2(dataDT1.getXhkf() + ""));

                tvYuanZhongzhuanfei.setText(UtilBox.removeZero2(dataDT1.getYzzf() + ""));
                tvXianZhongzhuanfei.setText(UtilBox.removeZero2(dataDT1.getXzzf() + ""));

                tvYuanTihuofei.setText(UtilBox.removeZero2(dataDT1.getYthf() + ""));
                tvXianTihuofei.setText(UtilBox.removeZero2(dataDT1.getXthf() + ""));

                tvYuanDuanbofei.setText(UtilBox.removeZero2(dataDT1.getYdbf() + ""));
                tvXianDuanbofei.setText(UtilBox.removeZero2(dataDT1.getXdbf() + ""));

                tvYuanXiechefei.setText(UtilBox.removeZero2(dataDT1.getYxcf() + ""));
                tvXianXiechefei.setText(UtilBox.removeZero2(dataDT1.getXxcf() + ""));

                tvYuanWaizhuanfei.setText(UtilBox.removeZero2(dataDT1.getYwzf() + ""));
                tvXianWaizhuanfei.setText(UtilBox.removeZero2(dataDT1.getXwzf() + ""));

                tvYuanSonghuofei.setText(UtilBox.removeZero2(dataDT1.getYshf() + ""));
                tvXianSonghuofei.setText(UtilBox.removeZero2(dataDT1.getXshf() + ""));

                tvYuanHuokuan.setText(UtilBox.removeZero2(dataDT1.getYdshk() + ""));
                tvXianHuokuan.setText(UtilBox.removeZero2(dataDT1.getXdshk() + ""));


                // Maps freight-type codes 1–6 to their labels for the Yuan row. Any other code
                // leaves the view's existing text unchanged.
                switch (String.valueOf(dataDT1.getYway_freight_type())){
                    case "1":
                        tvYuanYunfeiFangshi.setText("到付");
                        break;
                    case "2":
                        tvYuanYunfeiFangshi.setText("现付");
                        break;
                    case "3":
                        tvYuanYunfeiFangshi.setText("月结");
                        break;
                    case "4":
                        tvYuanYunfeiFangshi.setText("回单付");
                        break;
                    case "5":
                        tvYuanYunfeiFangshi.setText("款扣");
                        break;
                    case "6":
                        tvYuanYunfeiFangshi.setText("提货现付");
                        break;

                }
                // Uses the same code-to-label mapping as above, but reads getWay_freight_type for
                // the Xian row.
                switch (String.valueOf(dataDT1.getWay_freight_type())){
                    case "1":
                        tvXianYunfeiFangshi.setText("到付");
                        break;
                    case "2":
                        tvXianYunfeiFangshi.setText("现付");
                        break;
                    case "3":
                        tvXianYunfeiFangshi.setText("月结");
                        break;
                    case "4":
                        tvXianYunfeiFangshi.setText("回单付");
                        break;
                    case "5":
                        tvXianYunfeiFangshi.setText("款扣");
                        break;
                    case "6":
                        tvXianYunfeiFangshi.setText("提货现付");
                        break;

                }





            }
        } catch (Exception e) {
            // Swallowed so that a malformed bean does not crash the screen; the user sees a partly
            // filled page.
            LogUtils.d("ssssss", "详情解析异常" + e);
        }


    }

    /**
     * ButterKnife routes taps on the back arrow, the change-record link and both decision buttons
     * to this single handler.
     */
    @OnClick({R.id.iv_back, R.id.tv_xiugai_jilu, R.id.tv_butongguo, R.id.tv_tongguo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xiugai_jilu:
                // The change-record popup receives the whole bean. Its width is capped at the
                // screen width minus 40 px.
                YunDanXiuGaiJiLuPopup yunDanXiuGaiJiLuPopup = new YunDanXiuGaiJiLuPopup(this, dataDT1);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .maxWidth(getWindowManager().getDefaultDisplay().getWidth() - 40)
                        .asCustom(yunDanXiuGaiJiLuPopup)
                        .show();
                break;
            case R.id.tv_butongguo:

                // Without an id, the server request could not name the record, so nothing is sent.
                if (TextUtils.isEmpty(id))
                    return;
                // The fast-click check runs before the buttons are disabled, so a rapid second tap
                // is dropped without changing their state.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Both buttons are disabled together so that neither decision can be sent while a
                // request is pending. upData's callbacks re-enable them.
                tvButongguo.setEnabled(false);
                tvTongguo.setEnabled(false);
                // Status "3" is the same code onCreate maps to the yundan_butongguo image.
                upData("3");

                break;
            case R.id.tv_tongguo:
                if (TextUtils.isEmpty(id))
                    return;
                // Approval is not sent directly. It waits for the confirmation popup's callback,
                // which also receives the bean.
                YunDanShenHeTiXingPopup yunDanShenHeTiXingPopup = new YunDanShenHeTiXingPopup(this, dataDT1);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .maxWidth(getWindowManager().getDefaultDisplay().getWidth() - 40)
                        .asCustom(yunDanShenHeTiXingPopup)
                        .show();
                // The listener is attached after show(); nothing is sent until the popup reports
                // an item click.
                yunDanShenHeTiXingPopup.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // This parameter shadows the activity's type field. Only 1 sends the
                        // approval; 0 does nothing, and the popup simply stays as it is.
                        switch (type) {
                            case 1:
                                // Uses the same fast-click guard as the reject path, checked
                                // before the buttons are disabled.
                                if (UtilBox.isFastClick()) {
                                    return;
                                }

                                tvButongguo.setEnabled(false);
                                tvTongguo.setEnabled(false);
                                // Status "2" is the same code onCreate maps to the yundan_tongguo
                                // image.
                                upData("2");

                                break;
                            case 0:

                                break;

                        }


                    }
                });


                break;


        }
    }


    /**
     * Sends the review decision for the current id. The callers pass only "2" or "3", and both
     * buttons must already be disabled.
     */
    private void upData(String status) {
        HttpParams addParams = new HttpParams();
        addParams.put("status", status);
        addParams.put("id", id);
        // OkGoUtils delivers the outcome through either onSuccess or onError; the upload-progress
        // callback is ignored here.
        OkGoUtils.normalRequest(MyUrl.waybillapply_check, this, addParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "审核成功" + response.body());
                try {
                    // A body that is not valid JSON, or that yields a null bean, throws and falls
                    // into the catch block below.
                    SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                    // A code of 1 means the server accepted the decision. Any other code shows the
                    // server's message and keeps the screen open, so the user can retry.
                    if (sucessBean.getCode() == 1) {
                        Toasty.success(YunDanShenHeXiangQingActivity.this, sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        // The FreshMsg is posted before finish() so that EventBus subscribers,
                        // such as the list screen, can reload the request list.
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();
                    } else {
                        Toasty.error(YunDanShenHeXiangQingActivity.this, sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    }
                    // The buttons are re-enabled on both the success and the failure branch. After
                    // finish() has been called, this only affects a closing activity.
                    tvButongguo.setEnabled(true);
                    tvTongguo.setEnabled(true);


                } catch (Exception e) {
                    // A parse failure gets a fixed error toast and unlocks the buttons, so the
                    // user can try again.
                    Toasty.error(YunDanShenHeXiangQingActivity.this, "审核失败", Toast.LENGTH_SHORT, true).show();
                    tvButongguo.setEnabled(true);
                    tvTongguo.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only logs the body and unlocks the buttons; no toast is shown.
                LogUtils.d("ssssss", "审核失败" + response.body());
                tvButongguo.setEnabled(true);
                tvTongguo.setEnabled(true);

            }
        });


    }


}
