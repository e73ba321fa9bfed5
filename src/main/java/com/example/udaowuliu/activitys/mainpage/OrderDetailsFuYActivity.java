/*
 * Shows the full details of one waybill (运单), looked up by the number passed in the launching
 * Intent, as a screen the user only views. onCreate sizes a status-bar spacer, builds two
 * three-column photo grids with full-screen preview, and then calls getData. getData's success
 * callback fills the form from the parsed response and keeps the raw JSON in str for the
 * trajectory and electronic-waybill screens. It also starts two institution lookups, whose
 * mec_detailed text lands later in zhongDao and shifa. All requests are asynchronous, so click
 * handlers that need str or zhongDao return early until those values arrive.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.checkwaybill.CheckWayBlillDatailActivity;
import com.example.udaowuliu.adapter.PicAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.OrderDetailsBean;
import com.example.udaowuliu.dialogs.JingYouPoPup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * Holds no state beyond the fields below; the views are bound by ButterKnife in onCreate, and the
 * remaining fields are filled by the network callbacks.
 */
public class OrderDetailsFuYActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_dianzidan)
    LinearLayout llDianzidan;
    @BindView(R.id.ll_guiji)
    LinearLayout llGuiji;
    @BindView(R.id.tv_kaidanren)
    TextView tvKaidanren;
    @BindView(R.id.tv_kaidan_shijian)
    TextView tvKaidanShijian;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    TextView tvHuowuFangshi;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.tv_yinhangka_shou)
    TextView tvYinhangkaShou;
    @BindView(R.id.tv_hetong_shou)
    TextView tvHetongShou;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.ll_yixingjian)
    LinearLayout llYixingjian;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_yunfei)
    TextView etYunfei;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.et_siji)
    TextView etSiji;
    @BindView(R.id.et_chepai)
    TextView etChepai;
    @BindView(R.id.et_shouji)
    TextView etShouji;
    @BindView(R.id.tv_checi)
    TextView tvCheci;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.views)
    View views;
    /**
     * Height in pixels from UtilBox.getStatusBarHeight, applied to the spacer view only when it is
     * positive.
     */
    int statusBarHeight;
    /**
     * Waybill number from the extras and the only query parameter of getData; it stays "" when
     * there are no extras and can be null if the key is absent.
     */
    String way_number = "";
    ZLoadingDialog dialog;
    /**
     * Raw body of the last detail response with code 1, stored before any field is filled; while
     * it is null, the trajectory and electronic-waybill clicks do nothing.
     */
    String str;
    /**
     * Set only by jiGouXiangQingDao, and never null after a successful lookup because a null
     * mec_detailed becomes ""; it is empty or null until then, which keeps the question-mark popup
     * from opening.
     */
    String zhongDao;//终点机构信息
    /**
     * Set only by jiGouXiangQingShi and passed unchanged to the trajectory screen, so it is still
     * null there if that lookup has not succeeded yet.
     */
    String shifa;//始发机构信息
    String way_route_id = "";
    String way_network_id = "";
    String way_unload_id = "";
    String way_unload = "";
    /**
     * Copied from the response as text; "1" ticks the receipt box and shows the piece count, "2"
     * clears both.
     */
    String is_receipt = "2";//是否回单(1为要回单，2为不要回单)

    String way_delivery = "";//终点
    String way_delivery_type = "2";//发货方式(1为送货，2为自提)
    String way_freight_type = "1";//运费方式
    String way_name = "";//货物名称
    String way_packing = "";//包装方式
    String way_fhrhyh = "";
    String way_address = "";//发货地址
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";
    int luYouType = 0;
    String baoJiaBiLi = "1";
    String snshf = "0";
    /**
     * Piece count from the response's num field, as text; it is shown in etHuidan only when
     * is_receipt is "1".
     */
    String way_numbes = "";

    /**
     * picAdapter1 drives the receipt-photo grid (reclShouhuo, filled from shouhuo_img), and
     * picAdapter2 drives the return-slip grid (reclHuidan, filled from photo_path).
     */
    PicAdapter picAdapter1;
    PicAdapter picAdapter2;

    /**
     * Backing list of picAdapter1; the same instance is read by its click handler, so preview
     * order matches grid order.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();

    /**
     * Backing list of picAdapter2, filled only from photo_path in the getData callback.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();

    String khcklx = "";

    /**
     * Defaults to "" so the equals("1") check in getData cannot hit null; "1" selects the fee
     * fields stored on the waybill instead of the computed ones.
     */
    String jump = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_fu_y);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(OrderDetailsFuYActivity.this);
        // Read before layout so the spacer below can push content under the status bar that
        // ImmersionBar draws over.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the height is zero or unknown, the spacer keeps the height from its layout XML.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Without extras, nothing below runs: the adapters stay null and no request is made, so
        // the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            way_number = bundle.getString("way_number");
            // These null checks keep the "" defaults, which later string comparisons rely on.
            if (bundle.getString("khcklx") != null) {
                khcklx = bundle.getString("khcklx");
            }
            if (bundle.getString("jump") != null) {
                jump = bundle.getString("jump");
            }
            //收货照片
            picAdapter1 = new PicAdapter(this, imgBeanList1);
            picAdapter2 = new PicAdapter(this, imgBeanList2);
            reclShouhuo.setLayoutManager(new GridLayoutManager(OrderDetailsFuYActivity.this, 3));
            reclShouhuo.setAdapter(picAdapter1);
            // Rebuilds the preview list from every photo on each tap, so the tapped position
            // indexes the same entry in the viewer.
            picAdapter1.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int k = 0; k < imgBeanList1.size(); k++) {
                        ImageInfo imageInfo = new ImageInfo();
                        // The stored URL is passed through JSONEncodeUtil.getDecodeJSONStr, and
                        // the same result is used as both origin and thumbnail, which matches the
                        // AlwaysThumb strategy below.
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(k).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(k).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            .setContext(OrderDetailsFuYActivity.this)
                            .setIndex(position)
                            .setImageInfoList(imageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });

            //回单照片适配器
            reclHuidan.setLayoutManager(new GridLayoutManager(OrderDetailsFuYActivity.this, 3));
            reclHuidan.setAdapter(picAdapter2);
            // Same preview logic as the receipt grid, but it reads imgBeanList2.
            picAdapter2.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int k = 0; k < imgBeanList2.size(); k++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(k).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(k).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            .setContext(OrderDetailsFuYActivity.this)
                            .setIndex(position)
                            .setImageInfoList(imageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });
            // Runs only in the extras branch, so way_number has at least been read from the bundle
            // here.
            getData(way_number);
        }
    }

    /**
     * Handles navigation and the two remark panels; the waybill fields are not edited here.
     */
    @OnClick({R.id.iv_back, R.id.ll_dianzidan, R.id.ll_guiji, R.id.iv_beizhu, R.id.iv_wenhao, R.id.ll_tianxie_beizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Forwards the raw detail JSON plus both institution texts; zhongDao and shifa come
            // from separate responses and may still be null when this is tapped.
            case R.id.ll_guiji://轨迹
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent = new Intent(OrderDetailsFuYActivity.this, CheckWayBlillDatailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", str);
                bundle.putString("zhongDao", zhongDao);
                bundle.putString("shifa", shifa);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_dianzidan://电子单
                // Both navigation cases refuse to start until getData has stored a successful
                // response.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent1 = new Intent(OrderDetailsFuYActivity.this, DianZiDanActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("data", str);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            // Copies the remark typed in etBeizhu into tvBeizhu (or "" when empty), then swaps to
            // the panel that shows it; ll_tianxie_beizhu swaps back.
            case R.id.iv_beizhu:
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            // The icon is hidden when zhongDao is empty, but this guard also covers taps made
            // before the destination lookup returns.
            case R.id.iv_wenhao://问号
                if (TextUtils.isEmpty(zhongDao)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(OrderDetailsFuYActivity.this);
                jingYouPoPup.setBackground(0);
                TextView tv_text = (TextView) jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(zhongDao);
                // Shows the destination institution's detail text in a popup anchored above the
                // question-mark icon.
                jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
                jingYouPoPup.showPopupWindow(ivWenhao);
                break;
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 查询运单数据
     */
    private void getData(String way_number) {
        // The loading dialog opens here and is dismissed in both the success and error callbacks,
        // so each call must reach one of them.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("way_number", way_number);
        // Sends way_number to the detail endpoint; the callbacks run later, after getData has
        // returned.
        OkGoUtils.normalRequest(MyUrl.getBywaynumberinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单详情成功" + response.body());
                // The JSON is parsed before the try block, so only errors raised while filling the
                // views are caught below.
                OrderDetailsBean orderDetailsBean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                // Any exception while filling (for example a null data node or a non-numeric
                // amount in BigDecimal) stops filling at that point and leaves the rest of the
                // form as it was; the dialog is still dismissed after the block.
                try {
                    // For any other code nothing is filled and str stays empty, so the navigation
                    // buttons stay inactive.
                    if (orderDetailsBean.getCode() == 1) {
                        // Stored first, so the trajectory and electronic-waybill screens work even
                        // if a later step throws.
                        str = response.body();
                        // An empty old_way_number labels the source as 网点开单; any other value
                        // labels it 货源接单.
                        if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getOld_way_number())) {
                            tvLaiyuan.setText("网点开单");
                        } else {
                            tvLaiyuan.setText("货源接单");
                        }
                        llQitaXinxi.setVisibility(View.VISIBLE);
                        llQita.setVisibility(View.GONE);
                        tvCheci.setText(orderDetailsBean.getData().getInfo().getCcxx() + "");
                        tvKaidanren.setText(orderDetailsBean.getData().getInfo().getWay_drawer() + "");
                        // createtime arrives in seconds and is multiplied by 1000 for the
                        // millisecond formatter; for example, 1700000000 becomes 1700000000000.
                        long nowLong = orderDetailsBean.getData().getInfo().getCreatetime();
                        nowLong = nowLong * 1000;
                        tvKaidanShijian.setText(UtilBox.getDataStr(nowLong, "yyyy-MM-dd HH:mm"));
                        way_numbes = orderDetailsBean.getData().getInfo().getNum() + "";
                        way_network_id = orderDetailsBean.getData().getInfo().getWay_network_id() + "";
                        way_route_id = orderDetailsBean.getData().getInfo().getWay_route_id() + "";
                        // The two institution lookups run in parallel with the rest of this
                        // callback; their results arrive later and only set zhongDao, shifa and
                        // the question-mark visibility.
                        jiGouXiangQingDao(orderDetailsBean.getData().getInfo().getWay_unload_id());
                        jiGouXiangQingShi(orderDetailsBean.getData().getInfo().getWay_mec_id());
                        is_receipt = orderDetailsBean.getData().getInfo().getIs_receipt() + "";//回单类型
                        // Values other than "1" and "2" leave the receipt icon and etHuidan as
                        // they were.
                        switch (is_receipt) {
                            case "1":
                                ivHuidan.setImageResource(R.mipmap.checked);
                                etHuidan.setEnabled(false);
                                etHuidan.setText(way_numbes);
                                break;
                            case "2":
                                is_receipt = "2";
                                ivHuidan.setImageResource(R.mipmap.unchecked);
                                etHuidan.setEnabled(false);
                                etHuidan.setText("");
                                break;
                        }

                        way_name = orderDetailsBean.getData().getInfo().getWay_name() + "";
                        tvHuoming.setText(way_name);
                        way_packing = orderDetailsBean.getData().getInfo().getWay_packing() + "";//包装方法
                        tvHuowuFangshi.setText(way_packing);
                        // Sender and consignee names and phones are set straight from the response
                        // with no fallback text.
                        etFahuoName.setText(orderDetailsBean.getData().getInfo().getWay_consignor());
                        etFahuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_delivery_tel());
                        etShouhuoName.setText(orderDetailsBean.getData().getInfo().getWay_shr());
                        etShouhuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_consignee_tel());
                        tvHetong.setText(orderDetailsBean.getData().getInfo().getHetong() + "");
                        tvYinhangka.setText(orderDetailsBean.getData().getInfo().getYhkh() + "");
                        tvHetongShou.setText(orderDetailsBean.getData().getInfo().getHetong2()+"");
                        tvYinhangkaShou.setText(orderDetailsBean.getData().getInfo().getYhkh2()+"");
                        way_fhrhyh = orderDetailsBean.getData().getInfo().getWay_fhrhyh();
                        way_address = orderDetailsBean.getData().getInfo().getWay_address();//发货地址
                        way_fhrsfz = orderDetailsBean.getData().getInfo().getWay_fhrsfz();
                        way_shrhyh = orderDetailsBean.getData().getInfo().getWay_shrhyh() + "";
                        way_shaddress = orderDetailsBean.getData().getInfo().getWay_shaddress();
                        // Each address row is hidden when its address is empty, so only addresses
                        // that are present take space.
                        if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_address())) {
                            rlFahuo.setVisibility(View.GONE);
                        } else {
                            rlFahuo.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setText(orderDetailsBean.getData().getInfo().getWay_address() + "");
                        }
                        if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_shaddress())) {
                            rlShouhuo.setVisibility(View.GONE);
                        } else {
                            rlShouhuo.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setText(orderDetailsBean.getData().getInfo().getWay_shaddress() + "");
                        }
                        way_shrsfzh = orderDetailsBean.getData().getInfo().getWay_shrsfzh();
                        way_delivery = orderDetailsBean.getData().getInfo().getWay_delivery();//终点
                        tvZhongdian.setText(orderDetailsBean.getData().getInfo().getWay_delivery());
                        way_unload = orderDetailsBean.getData().getInfo().getWay_unload();
                        tvJingyou.setText(orderDetailsBean.getData().getInfo().getWay_unload());
                        way_unload_id = orderDetailsBean.getData().getInfo().getWay_unload_id() + "";
                        // The amounts are passed through UtilBox.removeZero before display; the
                        // make-bill fee is first turned to text with + "", so a null becomes
                        // "null".
                        etHuikou.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_rebates()));
                        etDaishouHuokuan.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_cod()));
                        etZhongzhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_transit()));
                        etDuanbo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_dropoff_charge()));
                        etTihuo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_pickup_charge()));
                        etXieche.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_unloading_charge()));
                        etBaojia.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance()));
                        etBaojiafei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance_charge()));
                        etZhidanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getZdf()+""));//制单费
                        // Only the text "2" shows the free-freight mark; any other value,
                        // including a missing one ("null"), shows it unselected.
                        switch (orderDetailsBean.getData().getInfo().getIs_myf() + "") {
                            case "2":
                                ivMianYunfei.setImageResource(R.mipmap.select);
                                break;
                            default:
                                ivMianYunfei.setImageResource(R.mipmap.select_no);
                                break;
                        }
                        //发货方式
                        //1为送货，2为自提
                        way_delivery_type = orderDetailsBean.getData().getInfo().getWay_delivery_type() + "";
                        // The delivery-fee box is disabled in both known modes; an unknown type
                        // leaves tvFuhuoFangshi unchanged.
                        switch (way_delivery_type) {
                            case "1":
                                tvFuhuoFangshi.setText("送货");
                                etSonghuofei.setEnabled(false);
                                break;
                            case "2":
                                tvFuhuoFangshi.setText("自提");
                                etSonghuofei.setEnabled(false);
                                break;
                        }
                        //运费方式(1 到付 2 现付 3 月结 4 回单付 5 款扣 6 提货现付)
                        way_freight_type = orderDetailsBean.getData().getInfo().getWay_freight_type() + "";
                        // An unrecognized freight type leaves tvYunfeiFangshi with its earlier
                        // text.
                        switch (way_freight_type) {
                            case "1":
                                tvYunfeiFangshi.setText("到付");
                                break;
                            case "2":
                                tvYunfeiFangshi.setText("现付");
                                break;
                            case "3":
                                tvYunfeiFangshi.setText("月结");
                                break;
                            case "4":
                                tvYunfeiFangshi.setText("回单付");
                                break;
                            case "5":
                                tvYunfeiFangshi.setText("款扣");
                                break;
                            case "6":
                                tvYunfeiFangshi.setText("提货现付");
                                break;
                        }
                        // With jump "1", the freight, total, transfer fee, other charge and
                        // delivery fee are shown as stored on the waybill, with no calculation.
                        if (jump.equals("1")) {
                            etYunfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_freight()));
                            tvAllPrice.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                            etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getTransfer_fee() + ""));
                            etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_other_charge() + ""));
                            etSonghuofei.setText(orderDetailsBean.getData().getInfo().getSnshf());
                        } else {
                            //到付
                            if (way_freight_type.equals("1")) {
                                // The stored mec_programme setting picks the freight formula; with
                                // "1", freight simply equals footing.
                                if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
                                    tvAllPrice.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                                    etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getKfwfzdf() + ""));
                                    etWaizhuanfei.setText("");
                                    etSonghuofei.setText(orderDetailsBean.getData().getInfo().getSnshf());
                                    etYunfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                                } else {
                                    tvAllPrice.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                                    etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getKfwfzdf() + ""));
                                    etWaizhuanfei.setText("");
                                    etSonghuofei.setText(orderDetailsBean.getData().getInfo().getSnshf());
                                    // Otherwise freight is footing minus the delivery fee snshf
                                    // when snshf is present; for example, "120" − "20" gives
                                    // "100". An empty or non-numeric footing throws here and ends
                                    // filling through the catch.
                                    BigDecimal d1 = new BigDecimal(orderDetailsBean.getData().getInfo().getFooting());
                                    if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getSnshf())) {
                                        d1 = d1.subtract(new BigDecimal(orderDetailsBean.getData().getInfo().getSnshf()));
                                    }
                                    // BigDecimal.toString keeps the scale of the inputs, so
                                    // "120.00" − "20" shows as "100.00" and removeZero is not
                                    // applied.
                                    etYunfei.setText(d1.toString());
                                }
                            } else {
                                // For every other freight type, the outsourced-fee box shows
                                // kfwfwzf and the delivery box shows snshf.
                                etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getKfwfwzf()+""));
                                etSonghuofei.setText(orderDetailsBean.getData().getInfo().getSnshf());
                                if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
                                    // With mec_programme "1", freight and total are both snshf +
                                    // kfwfwzf, and each empty part is skipped; for example, "15" +
                                    // "30" gives "45", and two empty parts give "0".
                                    BigDecimal bigDecimal = new BigDecimal("0");
                                    if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getSnshf())) {
                                        bigDecimal = bigDecimal.add(new BigDecimal(orderDetailsBean.getData().getInfo().getSnshf()));
                                    }
                                    if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getKfwfwzf())) {
                                        bigDecimal = bigDecimal.add(new BigDecimal(orderDetailsBean.getData().getInfo().getKfwfwzf()));
                                    }
                                    etYunfei.setText(bigDecimal.toString());
                                    tvAllPrice.setText(bigDecimal.toString());
                                } else {
                                    // With any other setting, freight shows kfwfwzf as is while
                                    // the total still adds snshf; for example, snshf "15" and
                                    // kfwfwzf "30" show freight 30 and total 45.
                                    etYunfei.setText(orderDetailsBean.getData().getInfo().getKfwfwzf());
                                    BigDecimal bigDecimal = new BigDecimal("0");
                                    if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getSnshf())) {
                                        bigDecimal = bigDecimal.add(new BigDecimal(orderDetailsBean.getData().getInfo().getSnshf()));
                                    }
                                    if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getKfwfwzf())) {
                                        bigDecimal = bigDecimal.add(new BigDecimal(orderDetailsBean.getData().getInfo().getKfwfwzf()));
                                    }
                                    tvAllPrice.setText(bigDecimal.toString());
                                }
                            }
                        }

                        // The pickup driver's name, plate and phone are concatenated with "", so
                        // missing values show as "null".
                        etSiji.setText(orderDetailsBean.getData().getInfo().getThsjxm() + "");
                        etChepai.setText(orderDetailsBean.getData().getInfo().getThsjch() + "");
                        etShouji.setText(orderDetailsBean.getData().getInfo().getThsjsjh() + "");
                        etJianshu.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_num() + ""));

                        etZhongliang.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_weight() + ""));
                        etTiji.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_volume() + ""));
                        etBeizhu.setText(orderDetailsBean.getData().getInfo().getRemark());
                        // After a load, the panel holding etBeizhu is shown and the summary panel
                        // is hidden, undoing any earlier toggle.
                        llTianxieBeizhu.setVisibility(View.GONE);
                        llBeizhu.setVisibility(View.VISIBLE);
                        // photo_path is a comma-separated list of relative paths; each entry keeps
                        // the raw path and gets a full URL built from MyUrl.fileBaseUrl. For
                        // example, "a.jpg,b.jpg" adds two entries.
                        if (orderDetailsBean.getData().getInfo().getPhoto_path() != null) {
                            if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getPhoto_path())) {
                                String[] img1 = orderDetailsBean.getData().getInfo().getPhoto_path().split(",");
                                for (int j = 0; j < img1.length; j++) {
                                    ImgBean imgBean = new ImgBean();
                                    imgBean.setPath(img1[j]);
                                    imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[j]);
                                    // The lists are appended to and never cleared; this is fine
                                    // only because getData runs once, from onCreate.
                                    imgBeanList2.add(imgBean);
                                }
                                picAdapter2.addData(imgBeanList2);
                            }
                        }
                        // shouhuo_img fills the receipt grid in the same way, using imgBeanList1
                        // and picAdapter1.
                        if (orderDetailsBean.getData().getInfo().getShouhuo_img() != null) {
                            if (!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getShouhuo_img())) {
                                String[] img2 = orderDetailsBean.getData().getInfo().getShouhuo_img().split(",");
                                for (int j = 0; j < img2.length; j++) {
                                    ImgBean imgBean = new ImgBean();
                                    imgBean.setPath(img2[j]);
                                    imgBean.setPathUrl(MyUrl.fileBaseUrl + img2[j]);
                                    imgBeanList1.add(imgBean);
                                }
                                picAdapter1.addData(imgBeanList1);
                            }
                        }
                    }
                } catch (Exception e) {
                }


                // Reached whether the code was 1 or not, and also after a swallowed exception
                // inside the try.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or server error, nothing is filled, str stays empty, and the dialog
                // is closed.
                LogUtils.d("ssssss", "运单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取机构详情(终点)
     */
    private void jiGouXiangQingDao(String id) {
        // Looks up the destination institution by way_unload_id; no loading dialog is shown, and a
        // failure only logs.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // A null mec_detailed becomes "" so the emptiness check hides the question
                    // mark; non-empty text shows it and enables the popup.
                    zhongDao = jiGouXiangQingBean.getData().getMec_detailed() == null ? "" : jiGouXiangQingBean.getData().getMec_detailed() + "";
                    if (TextUtils.isEmpty(zhongDao)) {
                        ivWenhao.setVisibility(View.GONE);
                    } else {
                        ivWenhao.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    /**
     * 获取机构详情(始发)
     */
    private void jiGouXiangQingShi(String id) {
        // Same endpoint as the destination lookup, keyed by way_mec_id; only shifa is updated.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // Unlike the destination lookup there is no null guard, so a null mec_detailed
                    // is stored as the text "null"; any code other than 1 leaves shifa unchanged.
                    shifa = jiGouXiangQingBean.getData().getMec_detailed() + "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure is only logged; shifa keeps its previous value, null on first load.
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }
}
