/*
 * Shows a read-only view of one waybill, looked up by the way_number extra. onCreate binds the
 * views and sizes the status-bar spacer. It then reads the launch extras, sets up two photo grids
 * whose taps open a full-screen preview, and calls getData. getData posts the number and, on code
 * 1, keeps the raw JSON in str and fills every section. It also starts two organisation lookups
 * whose results land later in zhongDao and shifa. Those three fields feed the question-mark popup,
 * the electronic-document screen and the track screen, whose click handlers do nothing until the
 * values they need have arrived.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * 运单详情
 */
public class OrderDetailsActivity extends AppCompatActivity {


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_checi)
    TextView tvCheci;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_kaidanren)
    TextView tvKaidanren;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_kaidan_shijian)
    TextView tvKaidanShijian;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    TextView tvHuowuFangshi;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.et_yunfei)
    TextView etYunfei;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.ll_yixingjian)
    LinearLayout llYixingjian;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_hetong_shou)
    TextView tvHetongShou;
    @BindView(R.id.tv_yinhangka_shou)
    TextView tvYinhangkaShou;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_dianzidan)
    LinearLayout llDianzidan;
    @BindView(R.id.ll_guiji)
    LinearLayout llGuiji;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    /**
     * Loading dialog created in onCreate, shown at the start of getData and dismissed in both of
     * its callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * Lookup key copied from the launch extras and sent as the only parameter of the waybill
     * request.
     */
    String way_number = "";
    String way_route_id = "";
    String way_network_id = "";
    String way_unload_id = "";
    String way_delivery = "";
    String way_unload = "";
    String way_name = "";//货名
    String way_packing = "";//货物包装
    /**
     * Overwritten from the response; "1" checks the receipt box and fills the receipt field, "2"
     * unchecks and clears it, and any other value leaves both as the layout set them.
     */
    String is_receipt = "2";//回单
    String way_delivery_type = "2";//送货方式  1 送上门  2自提
    String way_freight_type = "1";//运费类型  到付1、现付2、月结3、回单付4、款扣5、提货现付6
    String way_fhrhyh = "";//托运人银行卡号
    String way_address = "";//托运人地址
    String way_fhrsfz = "";//托运人身份证
    String way_shrhyh = "";//收货人银行卡号
    String way_shaddress = "";//收货人地址
    String way_shrsfzh = "";//收货人身份证号

    /**
     * Both fields are written only by the organisation callbacks, so they stay null until those
     * requests return with code 1.
     */
    String shifa;//始发机构详情
    String zhongDao;//到达机构详情
    int luYouType = 0;
    /**
     * Raw JSON of the last successful waybill response; it is passed unchanged as the "data" extra
     * to the electronic-document and track screens, and while it is empty those clicks return
     * early.
     */
    String str;//数据源
    /**
     * Read once in onCreate to size the spacer view at the top of the layout.
     */
    int statusBarHeight;
    String baoJiaBiLi = "1";
    String snshf = "0";//送货费
    /**
     * Waybill count from getNum, shown in the receipt field only when is_receipt is "1".
     */
    String way_numbes = "";
    /**
     * Shouhuo_img photos go in list 1 (reclShouhuo) and photo_path photos in list 2 (reclHuidan);
     * the same list objects back the adapters and the preview handlers, so a tap position indexes
     * straight into them.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    PicAdapter picAdapter1, picAdapter2;
    /**
     * A non-empty value selects the customer branches when the other-charge fields are filled in
     * getData.
     */
    String khcklx = "";//客户查看 为空为系统  不为空为客户

    /**
     * Only compared with "1", and only inside the customer branch of getData, where it picks
     * way_other_charge and transfer_fee over kfwfwzf and kfwfzdf.
     */
    String jump = "";//1  => 发布运单（货主代开的）
    /**
     * Any non-null extra hides the title bar llTop; the value itself is never read after that.
     */
    String huoyuan = "";//货源过来的   只能查看运单
    /**
     * More views bound by the same ButterKnife.bind call in onCreate.
     */
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.et_siji)
    TextView etSiji;
    @BindView(R.id.et_chepai)
    TextView etChepai;
    @BindView(R.id.et_shouji)
    TextView etShouji;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.tv_tuoyun_xinxi)
    TextView tvTuoyunXinxi;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;

    /**
     * setContentView must come before ButterKnife.bind, and the adapters must be attached before
     * getData so that its results have somewhere to go. With no extras at all, neither the grids
     * nor the request are set up and the screen stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view takes the status-bar height so content starts below the bar; when the
        // reported height is 0 or less, the size from the layout is kept.
        statusBarHeight=UtilBox.getStatusBarHeight(this);//获取状态栏高度
        if(statusBarHeight>0){
            LinearLayout.LayoutParams sp_params=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            sp_params.height=statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Configures the status bar with light (not dark) icons and sets the navigation bar
        // colour; keyboard adjustment through this helper is turned off.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false,0.2f).navigationBarColor(R.color.colorPrimary1).init();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            way_number=bundle.getString("way_number");
            // The null checks keep the "" defaults, so later calls such as jump.equals("1") in
            // getData never run on a null field.
            if (bundle.getString("khcklx")!=null){//客户端查看
                khcklx=bundle.getString("khcklx");
            }
            if (bundle.getString("jump")!=null){//从核实开单和发布运单过来的
                jump=bundle.getString("jump");
            }
            if (bundle.getString("huoyuan")!=null){//从货源过来的 隐藏标题栏
                huoyuan=bundle.getString("huoyuan");
                llTop.setVisibility(View.GONE);
            }
            // Each adapter wraps one of the field lists, which getData appends to once the
            // response arrives.
            picAdapter1=new PicAdapter(this,imgBeanList1);
            picAdapter2=new PicAdapter(this,imgBeanList2);
            reclShouhuo.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, 3));
            reclShouhuo.setAdapter(picAdapter1);
            // On each tap the handler rebuilds the preview list from every item, using the decoded
            // pathUrl as both origin and thumbnail, and opens it at the tapped index; tapping the
            // third of five photos starts the preview at index 2. The type argument is not used.
            picAdapter1.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {//收货 是网络图片
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList1.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            // 上下文，必须是activity
                            .setContext(OrderDetailsActivity.this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageInfoList(imageInfoList)
                            // 设置加载策略 LoadStrategy.AlwaysThumb，它将改变默认的预览行为。
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            // 设置是否启用向下拖拽关闭图片，默认启用；
                            .setEnableDragClose(true)
                            // 设置是否启用上拉下拉拖拽关闭图片功能，默认启用；
                            .setEnableUpDragClose(true)
                            // 设置是否显示下载按钮，默认启用；
                            .setShowDownButton(false)
                            // 设置是否显示顶部的指示器（1/9），默认显示；
                            .setShowIndicator(true)
                            // 开始预览。
                            .start();
                }
            });
            reclHuidan.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, 3));
            reclHuidan.setAdapter(picAdapter2);
            // Same preview flow as the first grid, but over the photo_path images in imgBeanList2.
            picAdapter2.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {//回单 是网络图
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList2.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            // 上下文，必须是activity
                            .setContext(OrderDetailsActivity.this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageInfoList(imageInfoList)
                            // 设置加载策略 LoadStrategy.AlwaysThumb，它将改变默认的预览行为。
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            // 设置是否启用向下拖拽关闭图片，默认启用；
                            .setEnableDragClose(true)
                            // 设置是否启用上拉下拉拖拽关闭图片功能，默认启用；
                            .setEnableUpDragClose(true)
                            // 设置是否显示下载按钮，默认启用；
                            .setShowDownButton(false)
                            // 设置是否显示顶部的指示器（1/9），默认显示；
                            .setShowIndicator(true)
                            // 开始预览。
                            .start();
                }
            });
            // Only reached when extras exist; a missing way_number is passed through as-is.
            getData(way_number);
        }
    }

    /**
     * Handles the back button, the two halves of the remark toggle, the electronic-document and
     * track entries, and the destination-detail question mark.
     */
    @OnClick({R.id.iv_back, R.id.iv_beizhu, R.id.ll_tianxie_beizhu,R.id.ll_dianzidan, R.id.ll_guiji, R.id.iv_wenhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // Copies the edited remark into the display text (or clears it when empty), then shows
            // the display row and hides the edit row.
            case R.id.iv_beizhu://完成备注
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            // Reverses the swap made by iv_beizhu, bringing the edit row back.
            case R.id.ll_tianxie_beizhu://填写备注
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            // The popup is shown above ivWenhao with the destination organisation detail; it is
            // skipped while zhongDao is null or empty, which includes the time before its lookup
            // returns or after that lookup fails.
            case R.id.iv_wenhao://问号
                if (TextUtils.isEmpty(zhongDao)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(this);
                jingYouPoPup.setBackground(0);
                TextView tv_text = (TextView) jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(zhongDao);//机构详情的 是否配送
                jingYouPoPup
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
                        .showPopupWindow(ivWenhao);

                break;

            // Opens the electronic-document screen with the whole waybill JSON; it does nothing
            // until a successful response has set str.
            case R.id.ll_dianzidan://电子单
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent1 = new Intent(this, DianZiDanActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("data", str);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;

            // The track screen also receives zhongDao and shifa, which can still be null if their
            // lookups have not returned yet.
            case R.id.ll_guiji://查看轨迹
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent = new Intent(this, CheckWayBlillDatailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", str);
                bundle.putString("zhongDao", zhongDao);
                bundle.putString("shifa", shifa);
                intent.putExtras(bundle);
                startActivity(intent);
                break;


        }
    }

    //获取运单数据
    private void getData(String way_number) {
        // Shows a blocking loading dialog that cannot be closed by tapping outside, then posts
        // way_number to the waybill endpoint. All screen state is filled in the success callback.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("way_number", way_number);
        OkGoUtils.normalRequest(MyUrl.getBywaynumberinfo, this,
                params, new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body before parsing, for both success and failure paths.
                        LogUtils.d("ssssss", "运单详情成功" + response.body());
                        OrderDetailsBean orderDetailsBean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                        // An exception anywhere in this block stops the remaining fields from
                        // being filled, but the dismiss after the block still runs.
                        try {
                            // Only code 1 fills the screen; any other code leaves every view as
                            // the layout set it and still dismisses the dialog.
                            if (orderDetailsBean.getCode() == 1) {
                                str = response.body();
                                // With data loaded, the other-information section is shown and
                                // llQita is hidden.
                                llQitaXinxi.setVisibility(View.VISIBLE);
                                llQita.setVisibility(View.GONE);
                                // An empty old_way_number labels the waybill as issued at a
                                // branch; any value marks it as taken from the cargo-source list.
                                if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getOld_way_number())){
                                    tvLaiyuan.setText("网点开单");
                                }else{
                                    tvLaiyuan.setText("货源接单");
                                }
                                tvCheci.setText("" + orderDetailsBean.getData().getInfo().getCcxx());
                                tvKaidanren.setText("" + orderDetailsBean.getData().getInfo().getWay_drawer());
                                // createtime is in seconds and the formatter wants milliseconds;
                                // 1700000000 becomes 1700000000000, and the 1000L literal makes
                                // the product a long.
                                long dateTime = orderDetailsBean.getData().getInfo().getCreatetime() * 1000L;
                                tvKaidanShijian.setText(UtilBox.getDataStr(dateTime, "yyyy-MM-dd HH:mm"));
                                way_numbes = "" + orderDetailsBean.getData().getInfo().getNum();
                                way_network_id =orderDetailsBean.getData().getInfo().getWay_network_id()+"";
                                way_route_id = orderDetailsBean.getData().getInfo().getWay_route_id()+"";
                                // Two independent lookups start here and may finish in either
                                // order. Each only writes its own field (zhongDao or shifa), so
                                // neither depends on the other.
                                jiGouXiangQingDao(  orderDetailsBean.getData().getInfo().getWay_unload_id());
                                jiGouXiangQingShi(orderDetailsBean.getData().getInfo().getWay_mec_id());
                                // Concatenation with "" turns the getter's value into a string so
                                // it can drive the string switch below.
                                is_receipt = "" + orderDetailsBean.getData().getInfo().getIs_receipt();

                                // Both cases disable the receipt field, so it is never editable on
                                // this screen.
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
                                //选择货名
                                way_name = "" + orderDetailsBean.getData().getInfo().getWay_name();
                                tvHuoming.setText(way_name);
                                way_packing = "" + orderDetailsBean.getData().getInfo().getWay_packing();
                                tvHuowuFangshi.setText(way_packing);
                                etFahuoName.setText((orderDetailsBean.getData().getInfo().getWay_consignor()));
                                etFahuoPhone.setText((orderDetailsBean.getData().getInfo().getWay_delivery_tel()));
                                etShouhuoName.setText((orderDetailsBean.getData().getInfo().getWay_shr()));
                                etShouhuoPhone.setText((orderDetailsBean.getData().getInfo().getWay_consignee_tel()));
                                //合同
                                tvHetong.setText(orderDetailsBean.getData().getInfo().getHetong()+"");
                                tvYinhangka.setText(orderDetailsBean.getData().getInfo().getYhkh()+"");
                                tvHetongShou.setText(orderDetailsBean.getData().getInfo().getHetong2()+"");
                                tvYinhangkaShou.setText(orderDetailsBean.getData().getInfo().getYhkh2()+"");

                                // These fields are stored but only the address fields are shown
                                // below; the address rows are hidden entirely when the value is
                                // empty.
                                way_fhrhyh = orderDetailsBean.getData().getInfo().getWay_fhrhyh();//托运人银行卡号
                                way_address = orderDetailsBean.getData().getInfo().getWay_address();//托运人地址
                                way_fhrsfz = orderDetailsBean.getData().getInfo().getWay_fhrsfz();//托运人身份证
                                way_shrhyh = "" + orderDetailsBean.getData().getInfo().getWay_shrhyh();//收货人银行卡号
                                way_shaddress = orderDetailsBean.getData().getInfo().getWay_shaddress();//收货人地址
                                // The sender-address row is hidden for an empty address and shown
                                // with the address otherwise.
                                if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_address())) {
                                    rlFahuo.setVisibility(View.GONE);
                                } else {
                                    rlFahuo.setVisibility(View.VISIBLE);
                                    //发货人地址
                                    tvFahuoDizhi.setText(orderDetailsBean.getData().getInfo().getWay_address() + "");
                                }
                                // Same rule for the receiver address: an empty value hides the
                                // row.
                                if (TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_shaddress())) {
                                    rlShouhuo.setVisibility(View.GONE);
                                } else {
                                    rlShouhuo.setVisibility(View.VISIBLE);
                                    //收货人地址
                                    etShouhuoDizhi.setText(orderDetailsBean.getData().getInfo().getWay_shaddress() + "");
                                }
                                way_shrsfzh = orderDetailsBean.getData().getInfo().getWay_shrsfzh();//收货人身份证号
                                //选择中转机构
                                way_delivery = orderDetailsBean.getData().getInfo().getWay_delivery();
                                tvZhongdian.setText(orderDetailsBean.getData().getInfo().getWay_delivery());
                                way_unload = orderDetailsBean.getData().getInfo().getWay_unload();
                                tvJingyou.setText(orderDetailsBean.getData().getInfo().getWay_unload());
                                way_unload_id = "" + orderDetailsBean.getData().getInfo().getWay_unload_id();

                                // Every amount passes through UtilBox.removeZero before display,
                                // which keeps the formatting of the money fields consistent.
                                etYunfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_freight()));
                                etHuikou.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_rebates()));
                                etDaishouHuokuan.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_cod()));
                                etZhongzhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_transit()));
                                etDuanbo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_dropoff_charge()));
                                etTihuo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_pickup_charge()));
                                etXieche.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_unloading_charge()));
                                etBaojia.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance()));
                                etBaojiafei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance_charge()));
                                etZhidanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getZdf() + ""));
                                // Only "2" shows the free-freight icon as selected; any other
                                // value, including an absent one, shows it unselected.
                                switch (orderDetailsBean.getData().getInfo().getIs_myf()+"") {
                                    case "2":
                                        ivMianYunfei.setImageResource(R.mipmap.select);
                                        break;
                                    default:
                                        ivMianYunfei.setImageResource(R.mipmap.select_no);
                                        break;
                                }
                                // "1" shows home delivery together with the delivery fee, and "2"
                                // shows self-pickup. Both disable the fee field, and other values
                                // leave the label unchanged.
                                way_delivery_type = orderDetailsBean.getData().getInfo().getWay_delivery_type()+"";
                                switch (way_delivery_type) {
                                    case "1":
                                        tvFuhuoFangshi.setText("送货");
                                        etSonghuofei.setText(orderDetailsBean.getData().getInfo().getSnshf());
                                        etSonghuofei.setEnabled(false);
                                        break;
                                    case "2":
                                        tvFuhuoFangshi.setText("自提");
                                        etSonghuofei.setEnabled(false);
                                        break;
                                }
                                //运费方式
                                way_freight_type = orderDetailsBean.getData().getInfo().getWay_freight_type()+"";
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
                                //添加其他费用
                                if (!TextUtils.isEmpty(khcklx)) {//从客户端查看的
                                    if (jump.equals("1")) {//发布运单 货主代开的
                                        etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_other_charge() + ""));
                                        if (way_freight_type.equals("1")){
                                            etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getTransfer_fee()+""));

                                        }
                                    } else {
                                        etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getKfwfwzf() + ""));
                                        if (way_freight_type.equals("1")){
                                            etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getKfwfzdf()+""));

                                        }
                                    }
                                } else {
                                    etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_other_charge() + ""));
                                    // All three conditions must hold: freight type "1", is_fabu
                                    // "1" and a non-empty old_way_number. A system view of a
                                    // cash-paid waybill therefore never shows a transfer fee.
                                    if (way_freight_type.equals("1")&&orderDetailsBean.getData().getInfo().getIs_fabu().equals("1")
                                            &&!TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getOld_way_number())){
                                        //到付的货源接单才显示转单费
                                        etZhuandanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getTransfer_fee()+""));
                                    }
                                }
                                //添加承运方式
                                etSiji.setText(orderDetailsBean.getData().getInfo().getThsjxm() + "");
                                // Driver name, plate and phone are shown with "" appended, so each
                                // getter's value is turned into text.
                                etChepai.setText(orderDetailsBean.getData().getInfo().getThsjch() + "");
                                etShouji.setText(orderDetailsBean.getData().getInfo().getThsjsjh() + "");
                                //添加货物信息
                                etJianshu.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_num() + ""));
                                etZhongliang.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_weight() + ""));
                                etTiji.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_volume() + ""));
                                //备注
                                etBeizhu.setText(orderDetailsBean.getData().getInfo().getRemark());
                                // Puts the remark section in the same state as tapping
                                // ll_tianxie_beizhu: llBeizhu shown and llTianxieBeizhu hidden.
                                llTianxieBeizhu.setVisibility(View.GONE);
                                llBeizhu.setVisibility(View.VISIBLE);
                                //合计运费
                                tvAllPrice.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                                //回显图片
                                if (orderDetailsBean.getData().getInfo().getPhoto_path() != null && !TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getPhoto_path())) {
                                    String[] pathtip = orderDetailsBean.getData().getInfo().getPhoto_path().split(",");
                                    ImgBean imgBean;
                                    for (int i = 0; i < pathtip.length; i++) {
                                        imgBean = new ImgBean();
                                        imgBean.setPath(pathtip[i]);
                                        imgBean.setPathUrl(MyUrl.fileBaseUrl + pathtip[i]);
                                        imgBeanList2.add(imgBean);
                                    }
                                    picAdapter2.addData(imgBeanList2);
                                }
                                // Same parsing for shouhuo_img, which fills imgBeanList1 and the
                                // reclShouhuo grid.
                                if (orderDetailsBean.getData().getInfo().getShouhuo_img() != null && !TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getShouhuo_img())) {
                                    String[] pathtip = orderDetailsBean.getData().getInfo().getShouhuo_img().split(",");
                                    ImgBean imgBean;
                                    for (int i = 0; i < pathtip.length; i++) {
                                        imgBean = new ImgBean();
                                        imgBean.setPath(pathtip[i]);
                                        imgBean.setPathUrl(MyUrl.fileBaseUrl + pathtip[i]);
                                        imgBeanList1.add(imgBean);
                                    }
                                    picAdapter1.addData(imgBeanList1);
                                }


                            }
                        } catch (Exception e) {

                        }
                        // Runs for every success response, whatever its code, and also after an
                        // exception in the block above.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("ssssss", "运单详情失败" + response.body());
                        // On failure only the dialog is closed; str stays empty, so the
                        // electronic-document and track clicks keep returning early.
                        dialog.dismiss();
                    }
                });
    }


    //获取机构详情
    private void jiGouXiangQingDao(String id) {
        //获取到达配送
        HttpParams params = new HttpParams();
        // Called with way_unload_id from the waybill; it fetches the destination organisation
        // detail.
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this,
                params, new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                        JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                        if (jiGouXiangQingBean.getCode() == 1) {
                            // The question mark is shown only when the detail is non-empty. If
                            // this request fails, zhongDao stays null and ivWenhao keeps the
                            // visibility from the layout.
                            zhongDao = jiGouXiangQingBean.getData().getMec_detailed();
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
    //获取机构详情
    private void jiGouXiangQingShi(String id) {
        //获取始发机构
        HttpParams params = new HttpParams();
        // Same endpoint as jiGouXiangQingDao, called with way_mec_id to fetch the origin
        // organisation detail.
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this,
                params, new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                        JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                        if (jiGouXiangQingBean.getCode() == 1) {
                            // Concatenation with "" means a null detail is stored as the text
                            // "null", so shifa is never null once this callback succeeds.
                            shifa=jiGouXiangQingBean.getData().getMec_detailed()+"";


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("ssssss", "获取机构详情失败" + response.body());
                    }
                });

    }
}
