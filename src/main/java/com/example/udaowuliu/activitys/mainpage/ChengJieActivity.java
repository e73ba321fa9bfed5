/*
 * Shows one waybill's detail, fetched by the "id" extra, with the layout variant picked by the
 * "type" extra. onCreate hides sections according to type, builds four three-column image grids
 * through the initPic methods, and only then calls getData. getData fills every view from the
 * parsed OrderDetailBean and appends server image paths to the lists that back those grids, so the
 * adapters must exist before its response arrives. The fold headers flip int flags between 0
 * (shown) and 1 (hidden). A grid's add callback stores photoType and opens photoDialog;
 * onActivityResult uploads each picked photo through upFile, which uses photoType to choose the
 * list that receives the returned path.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.udaowuliu.adapter.EditPicAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.OrderDetailBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.AnimationUtil;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose state is the bound views below plus the field flags and image lists, all set on
 * the main thread by lifecycle callbacks, click handlers and network callbacks.
 */
public class ChengJieActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_zhongdian)
    EditText etZhongdian;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_shangmen_shijian)
    TextView tvShangmenShijian;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.et_baozhuang)
    EditText etBaozhuang;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.tv_tuoyun_zhedie)
    TextView tvTuoyunZhedie;
    @BindView(R.id.ll_tuoyun_xinxi)
    LinearLayout llTuoyunXinxi;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_qishi_name)
    TextView tvQishiName;
    @BindView(R.id.tv_qishi_phone)
    TextView tvQishiPhone;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_zhuangxie)
    EditText etZhuangxie;
    @BindView(R.id.iv_qishi_phone)
    LottieAnimationView ivQishiPhone;
    @BindView(R.id.recl_qishi_shouhuo)
    RecyclerView reclQishiShouhuo;
    @BindView(R.id.tv_jiben_zhedie)
    TextView tvJibenZhedie;
    @BindView(R.id.ll_jiben_xinxi)
    LinearLayout llJibenXinxi;
    @BindView(R.id.tv_qianshou_zhedie)
    TextView tvQianshouZhedie;
    @BindView(R.id.ll_qianshou_xinxi)
    LinearLayout llQianshouXinxi;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.tv_waizhuan_zhedie)
    TextView tvWaizhuanZhedie;
    @BindView(R.id.ll_waizhuan_xinxi)
    LinearLayout llWaizhuanXinxi;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_paotuifei)
    TextView tvPaotuifei;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_paotui)
    LinearLayout llPaotui;
    @BindView(R.id.ti_zhuandanfei)
    TextInputLayout tiZhuandanfei;
    @BindView(R.id.view_zhuandanfei)
    View viewZhuandanfei;
    @BindView(R.id.tv_paotuifei1)
    TextView tvPaotuifei1;
    @BindView(R.id.ll_paotuifei1)
    LinearLayout llPaotuifei1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.recl_qianshou)
    RecyclerView reclQianshou;
    @BindView(R.id.tv_qianshouren)
    TextView tvQianshouren;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.tv_qianshou_dianhua)
    TextView tvQianshouDianhua;
    @BindView(R.id.tv_shenfenzheng)
    TextView tvShenfenzheng;
    @BindView(R.id.tv_qianshou_zhifu)
    TextView tvQianshouZhifu;
    @BindView(R.id.tv_qianshou_yingshou)
    TextView tvQianshouYingshou;
    @BindView(R.id.tv_qianshou_shishou)
    TextView tvQianshouShishou;
    @BindView(R.id.iv_qianshou_phone)
    LottieAnimationView ivQianshouPhone;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_waizhuan_beizhu)
    TextView tvWaizhuanBeizhu;
    @BindView(R.id.tv_waizhuan_dianhua)
    TextView tvWaizhuanDianhua;
    @BindView(R.id.tv_waizhuan_shouru)
    TextView tvWaizhuanShouru;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.iv_waizhuan_phone)
    LottieAnimationView ivWaizhuanPhone;
    @BindView(R.id.recl_waizhuan)
    RecyclerView reclWaizhuan;
    @BindView(R.id.tv_waizhuan_zhichu)
    TextView tvWaizhuanZhichu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.ll_fuwufei)
    LinearLayout llFuwufei;
    @BindView(R.id.ll_qishi)
    LinearLayout llQishi;
    @BindView(R.id.ll_qishi_xinxi)
    LinearLayout llQishiXinxi;
    @BindView(R.id.tv_qishi_zhedie)
    TextView tvQishiZhedie;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.iv_baozhuang)
    ImageView ivBaozhuang;
    @BindView(R.id.ll_wuliu_pic)
    LinearLayout llWuliuPic;
    @BindView(R.id.ll_shouhuo_pic)
    LinearLayout llShouhuoPic;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.ll_wuliuche)
    LinearLayout llWuliuche;
    @BindView(R.id.tv_wuliuche_zhedie)
    TextView tvWuliucheZhedie;
    @BindView(R.id.ll_wuliuche_xinxi)
    LinearLayout llWuliucheXinxi;
    @BindView(R.id.tv_wuliu_chepai)
    TextView tvWuliuChepai;
    @BindView(R.id.iv_wuliuche_phone)
    LottieAnimationView ivWuliuchePhone;
    @BindView(R.id.tv_wuliuche_lianxiren)
    TextView tvWuliucheLianxiren;
    @BindView(R.id.tv_wuliuche_dianhua)
    TextView tvWuliucheDianhua;
    /**
     * Pixel height read in onCreate; used only when positive, to size the spacer view under the
     * status bar.
     */
    int statusBarHeight;
    /**
     * Layout variant from the extras, compared as the strings "1" to "8" in onCreate and again in
     * getData, so both places must agree on the same set of values.
     */
    String type;
    /**
     * One loading dialog shared by every upload; upFile reconfigures and shows it, and the upload
     * callbacks dismiss it.
     */
    ZLoadingDialog dialog;

    String t = "";
    /**
     * One adapter per grid, each built by its initPic method over the matching list below; getData
     * and upFile call addData on them, so they must be built first.
     */
    EditPicAdapter editPicAdapter, waiZhuanPicAdapter, qianShouPicAdapter, qiShiPicAdapter;

    /**
     * Backs editPicAdapter in the reclShouhuo grid; filled from the shpz field in getData and by
     * uploads made while photoType is 1, and shrunk by the grid's delete callback.
     */
    List<ImgBean> imgBeanList = new ArrayList<>();
    /**
     * id comes from the extras and is the only parameter getData sends; str keeps the raw response
     * body after a successful parse.
     */
    String str, id;

    /**
     * Fold flags, one per collapsible section: 0 means the section is shown and the header reads
     * 折叠, 1 means hidden and it reads 展开. All start at 0 apart from the ones onCreate or getData
     * preset.
     */
    int jiben, qianshou, qishi, tuoyun, waizhuan, wuliuche;
    int zhifuType;
    BigDecimal fuwu;
    /**
     * Backs qiShiPicAdapter; filled from qssh_photo and by uploads made while photoType is 2.
     */
    List<ImgBean> qiShiImgBeanList = new ArrayList<>();
    /**
     * Backs waiZhuanPicAdapter; filled only from the wzpz field, since that grid's callback offers
     * no add or delete.
     */
    List<ImgBean> waiZhuanImgBeanList = new ArrayList<>();
    /**
     * Backs qianShouPicAdapter; filled only from the qszpimg field and otherwise read-only.
     */
    List<ImgBean> qianShouImgBeanList = new ArrayList<>();

    /**
     * Numbers the dial buttons use; getData sets each one only on the branches where that number
     * is shown unmasked, and a null or empty value makes the button show a toast instead of
     * dialing.
     */
    String fa_phone, shou_phone, qishi_phone, qianshou_phone, waizhuan_phone, wuliuche_phone;
    /**
     * Which grid the next upload belongs to: 1 for the reclShouhuo grid, 2 for the rider grid. It
     * is set just before photoDialog opens and read when an upload succeeds.
     */
    int photoType;
    String province = "", city = "", district = "", street = "", sreetNum = "", cityCode = "";
    /**
     * Address text and coordinate strings for the two ends, copied in getData only when both
     * latitude and longitude are non-empty.
     */
    String sf, sf_lat, sf_lng, dd, dd_lat, dd_lng;
    String logs = "";
    String lat = "";
    String yue = "0";
    int dingweiType = 1;
    /**
     * Last successfully parsed detail response; replaced on each successful parse in getData.
     */
    OrderDetailBean orderDetailBean;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up every @BindView id in
        // the inflated layout; every field access afterwards depends on it.
        setContentView(R.layout.activity_cheng_jie);
        ButterKnife.bind(this);
        // Created once here and reused for every upload instead of making a new dialog per file.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(ChengJieActivity.this);
        // A zero or negative reading leaves the spacer at its layout height rather than giving it
        // a height of zero.
        if (statusBarHeight > 0) {
            //设置View的布局，宽高
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp.height = statusBarHeight;//使view的高度为状态栏高度并占位
            views.setLayoutParams(sp);//在当前的界面加入一个高度为状态栏高度的view
        }
        // Keeps the bar light-text with the primary navigation color; keyboardEnable is off
        // because SoftHideKeyBoardUtil above already handles the resize when the keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // With no extras nothing is switched, built or fetched, so the screen shows only the bare
        // layout and every grid adapter stays null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            id = bundle.getString("id");
            // Each of the eight cases hides a different group of sections and calls all four
            // initPic methods, so every handled type ends with all four adapters built before
            // getData runs; a type outside these cases builds none of them.
            switch (type) {
                // Hides the truck, both photo blocks, rider, service-fee and run-fee rows; all
                // four grids get flag 0.
                case "1":
                    llWuliuche.setVisibility(View.GONE);
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "2":
                    // Starts the signing and truck sections collapsed by setting their flags to 1,
                    // so the first tap on either header expands it instead of collapsing it again.
                    qianshou = 1;
                    tvQianshouZhedie.setText("展开");
                    llQianshouXinxi.setVisibility(View.GONE);

                    wuliuche = 1;
                    tvWuliucheZhedie.setText("展开");
                    llWuliucheXinxi.setVisibility(View.GONE);

                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    // The only case that passes 1 to the reclShouhuo grid; every other case passes
                    // 0 there.
                    initPicWuLiu(1);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "3":
                    // Keeps every section and hides only the service-fee and run-fee rows; it is
                    // also the single type for which the conversion-fee input below stays visible.
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "4":
                    // Like "1" but keeps the truck section, hides the total row and shows the
                    // run-fee row.
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "5":
                    // The only case that keeps the rider section and passes 1 to the rider grid,
                    // so only here does the adapter get the flag it is built with for the rider
                    // photos.
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(1);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "6":
                    // Same visibility as "5" apart from passing 0 to the rider grid.
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "7":
                    // Identical to case "1" in every call.
                    llWuliuche.setVisibility(View.GONE);
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
                case "8":
                    // Identical to case "4" in every call; getData also treats "4" and "8" alike
                    // when masking names and numbers.
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    break;
            }
            // Any type other than "3" hides the conversion-fee input together with its divider
            // view.
            if(!type.equals("3")){
                tiZhuandanfei.setVisibility(View.GONE);
                viewZhuandanfei.setVisibility(View.GONE);
            }
            // Called last so the adapters built above are ready when the response handler adds
            // images to them.
            getData();

        }


    }

    /**
     * One handler for every bound click; each case works only on fields set in onCreate or
     * getData.
     */
    @OnClick({R.id.iv_back, R.id.rl_fahuo, R.id.rl_shouhuo, R.id.iv_fa_phone, R.id.iv_shou_phone, R.id.tv_jiben_zhedie, R.id.tv_qianshou_zhedie, R.id.tv_waizhuan_zhedie, R.id.tv_tuoyun_zhedie, R.id.ll_danhao, R.id.iv_beizhu, R.id.ll_tianxie_beizhu, R.id.iv_qishi_phone, R.id.iv_qianshou_phone, R.id.iv_waizhuan_phone, R.id.tv_qishi_zhedie, R.id.tv_wuliuche_zhedie, R.id.iv_wuliuche_phone})
    public void onClick(View view) {
        // Cases with no statement, such as the sender and receiver rows, consume the tap and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shouhuo:
                break;
            case R.id.rl_fahuo:
                break;
            case R.id.iv_fa_phone:
                // An empty or null number shows a toast and returns before any intent is built,
                // which is the case whenever getData took a masked branch or the response had no
                // number.
                if (TextUtils.isEmpty(fa_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed; the other dial cases below work the
                // same way with their own number field.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + fa_phone);
                intent2.setData(data);
                startActivity(intent2);
                break;
            case R.id.iv_qishi_phone:
                if (TextUtils.isEmpty(qishi_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent7 = new Intent(Intent.ACTION_DIAL);
                Uri data5 = Uri.parse("tel:" + qishi_phone);
                intent7.setData(data5);
                startActivity(intent7);
                break;
            case R.id.iv_qianshou_phone:
                if (TextUtils.isEmpty(qianshou_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent6 = new Intent(Intent.ACTION_DIAL);
                Uri data4 = Uri.parse("tel:" + qianshou_phone);
                intent6.setData(data4);
                startActivity(intent6);
                break;
            case R.id.iv_waizhuan_phone:
                if (TextUtils.isEmpty(waizhuan_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent5 = new Intent(Intent.ACTION_DIAL);
                Uri data3 = Uri.parse("tel:" + waizhuan_phone);
                intent5.setData(data3);
                startActivity(intent5);
                break;

            case R.id.iv_wuliuche_phone:
                if (TextUtils.isEmpty(wuliuche_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent8 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + wuliuche_phone);
                intent8.setData(data2);
                startActivity(intent8);
                break;
            case R.id.iv_shou_phone:
                if (TextUtils.isEmpty(shou_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + shou_phone);
                intent3.setData(data1);
                startActivity(intent3);
                break;
            // The header label always names the next action: after collapsing it reads 展开, after
            // expanding 折叠. Visibility is set first and then AnimationUtil animates the section;
            // the other fold cases below follow the same pattern with their own flag.
            case R.id.tv_jiben_zhedie:
                if (jiben == 0) {
                    jiben = 1;
                    tvJibenZhedie.setText("展开");
                    llJibenXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llJibenXinxi);

                } else {
                    jiben = 0;
                    tvJibenZhedie.setText("折叠");
                    llJibenXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llJibenXinxi);

                }
                break;
            case R.id.tv_qianshou_zhedie:
                // Type "2" presets this flag to 1 in onCreate, so on that layout the first tap
                // shows the signing section.
                if (qianshou == 0) {
                    qianshou = 1;
                    tvQianshouZhedie.setText("展开");
                    llQianshouXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llQianshouXinxi);

                } else {
                    qianshou = 0;
                    tvQianshouZhedie.setText("折叠");
                    llQianshouXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llQianshouXinxi);
                }
                break;
            case R.id.tv_qishi_zhedie:
                if (qishi == 0) {
                    qishi = 1;
                    tvQishiZhedie.setText("展开");
                    llQishiXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llQishiXinxi);
                } else {
                    qishi = 0;
                    tvQishiZhedie.setText("折叠");
                    llQishiXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llQishiXinxi);
                }
                break;
            case R.id.tv_tuoyun_zhedie:
                if (tuoyun == 0) {
                    tuoyun = 1;
                    tvTuoyunZhedie.setText("展开");
                    llTuoyunXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llTuoyunXinxi);
                } else {
                    tuoyun = 0;
                    tvTuoyunZhedie.setText("折叠");
                    llTuoyunXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llTuoyunXinxi);
                }
                break;
            case R.id.tv_waizhuan_zhedie:
                // For type "2" getData overwrites this flag from the wz_state field, keeping the
                // flag, label and visibility in step with each other.
                if (waizhuan == 0) {
                    waizhuan = 1;
                    tvWaizhuanZhedie.setText("展开");
                    llWaizhuanXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llWaizhuanXinxi);
                } else {
                    waizhuan = 0;
                    tvWaizhuanZhedie.setText("折叠");
                    llWaizhuanXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llWaizhuanXinxi);
                }
                break;
            case R.id.tv_wuliuche_zhedie:
                if (wuliuche == 0) {
                    wuliuche = 1;
                    tvWuliucheZhedie.setText("展开");
                    llWuliucheXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llWuliucheXinxi);
                } else {
                    wuliuche = 0;
                    tvWuliucheZhedie.setText("折叠");
                    llWuliucheXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llWuliucheXinxi);
                }
                break;
            // Swaps the read-only remark row for the edit area; the tick button below swaps them
            // back.
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_danhao:
                // Copies only a non-empty order number; an empty field leaves the clipboard
                // unchanged and shows no toast.
                if (!TextUtils.isEmpty(tvDanhao.getText())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label "Name" is the clip's description; only the number text is the
                    // copied content.
                    ClipData mClipData = ClipData.newPlainText("Name", tvDanhao.getText().toString());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(ChengJieActivity.this, "复制成功");
                }
                break;
            case R.id.iv_beizhu:
                // Copies the edited remark into the display text, or an empty string if nothing
                // was typed, then swaps the rows back. No request is sent here, so the change
                // stays on screen only.
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取详情
     */
    private void getData() {
        // The request carries only the waybill id taken from the extras.
        HttpParams params = new HttpParams();
        params.put("id", id);


        // Posts the id to the detail endpoint; the listener's onSuccess fills the screen, while
        // onError closes it.
        OkGoUtils.normalRequest(MyUrl.wlczxjdxq, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取详情成功" + response.body());
                try {
                    // Any exception in parsing or while filling the views, such as a body that is
                    // not the expected JSON or a null field that is switched or compared, lands in
                    // the catch below, which shows a toast but keeps the screen open.
                    orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                    // Only code 1 fills the views; any other code leaves them as the layout
                    // defines them and shows nothing.
                    if (orderDetailBean.getCode() == 1) {
                        str = response.body();
                        // Appending "" turns numeric fields into text and turns a null field into
                        // the text "null".
                        tvDanhao.setText(orderDetailBean.getData().getCpydh() + "");
                        etShifa.setText(orderDetailBean.getData().getSf() + "");
                        etZhongdian.setText(orderDetailBean.getData().getDd() + "");
                        // Value "1" marks the delivery option as selected and shows the delivery
                        // fee; any other value marks self-pickup and clears the fee field.
                        if (orderDetailBean.getData().getWay_delivery_type().equals("1")) {
                            ivZiti.setImageResource(R.mipmap.select_no);
                            ivSonghuo.setImageResource(R.mipmap.select);
                            etSonghuofei.setText(orderDetailBean.getData().getShf() + "");
                        } else {
                            ivZiti.setImageResource(R.mipmap.select);
                            ivSonghuo.setImageResource(R.mipmap.select_no);
                            etSonghuofei.setText("");
                        }
                        // Both times zero means no door-to-door window, and the label keeps its
                        // layout text. Otherwise seconds are multiplied by a long 1000 to get
                        // milliseconds; for 3,000,000 seconds the product 3,000,000,000 exceeds
                        // the int maximum of 2,147,483,647, which a long multiplication avoids.
                        if (orderDetailBean.getData().getTodoor_time_start() == 0 && orderDetailBean.getData().getTodoor_time_end() == 0) {

                        } else {
                            tvShangmenShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_start() * 1000l, "MM-dd HH:mm") + "至" + UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_end() * 1000l, "MM-dd HH:mm"));
                        }
                        tvShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000l, "yyyy-MM-dd HH:mm"));
                        // An empty sender address hides the row. Otherwise the address is shown,
                        // and the coordinates are kept, with llFahuo visible, only when both
                        // latitude and longitude are non-empty.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getFhr_address())) {
                            rlFahuo.setVisibility(View.GONE);
                            tvFahuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlFahuo.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setText(orderDetailBean.getData().getFhr_address() + "");
                            if (TextUtils.isEmpty(orderDetailBean.getData().getSf_lat()) || TextUtils.isEmpty(orderDetailBean.getData().getSf_lng())) {
                                llFahuo.setVisibility(View.GONE);
                            } else {
                                llFahuo.setVisibility(View.VISIBLE);
                                sf_lat = orderDetailBean.getData().getSf_lat();
                                sf_lng = orderDetailBean.getData().getSf_lng();
                                sf = orderDetailBean.getData().getFhr_address() + "";
                            }

                        }
                        // Types "1", "4", "7" and "8" show names and numbers through UtilBox's
                        // masking helpers and never set fa_phone or shou_phone, so the dial
                        // buttons only show a toast. The other types show the raw values and store
                        // them for dialing.
                        if (type.equals("1") || type.equals("4") || type.equals("7") || type.equals("8")) {
                            etFahuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getFhr() + ""));
                            etFahuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getFhrdh() + ""));
                            etShouhuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getShr() + ""));
                            etShouhuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getShrdh() + ""));
                        } else {
                            etFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                            etFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                            etShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                            etShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");
                            ivFaPhone.setVisibility(View.VISIBLE);
                            ivShouPhone.setVisibility(View.VISIBLE);
                            fa_phone = orderDetailBean.getData().getFhrdh() + "";
                            shou_phone = orderDetailBean.getData().getShrdh() + "";
                        }
                        // The same four types hide the run-fee row; the others show runfree
                        // through removeZero2.
                        if (type.equals("1") || type.equals("4") || type.equals("7") || type.equals("8")) {
                            llPaotuifei1.setVisibility(View.GONE);
                        } else {
                            llPaotuifei1.setVisibility(View.VISIBLE);
                            tvPaotuifei1.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));
                        }
                        // Same rule as the sender block: an empty address hides the rows, and the
                        // coordinates are kept only when both are present.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getShr_address())) {
                            rlShouhuo.setVisibility(View.GONE);
                            etShouhuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlShouhuo.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setText(orderDetailBean.getData().getShr_address() + "");
                            if (TextUtils.isEmpty(orderDetailBean.getData().getDd_lat()) || TextUtils.isEmpty(orderDetailBean.getData().getDd_lng())) {
                                llShouhuo.setVisibility(View.GONE);
                            } else {
                                llShouhuo.setVisibility(View.VISIBLE);
                                dd_lat = orderDetailBean.getData().getDd_lat();
                                dd_lng = orderDetailBean.getData().getDd_lng();
                                dd = orderDetailBean.getData().getShr_address();
                            }
                        }
                        // The cargo, fee and remark fields are copied as text; only the freight
                        // fee goes through removeZero2. The remark fills both the edit box and the
                        // display label so the two start equal.
                        tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                        etBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                        etJianshu.setText(orderDetailBean.getData().getJs() + "");
                        etZhongliang.setText(orderDetailBean.getData().getZl() + "");
                        etTiji.setText(orderDetailBean.getData().getTj() + "");
                        etYunfei.setText(UtilBox.removeZero2(orderDetailBean.getData().getYf() + ""));
                        etZhongzhuanfei.setText(orderDetailBean.getData().getZzyf() + "");
                        etDaishouHuokuan.setText(orderDetailBean.getData().getDshk() + "");
                        etBaojia.setText(orderDetailBean.getData().getBj() + "");
                        etHuikou.setText(orderDetailBean.getData().getHk() + "");
                        etBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        etTihuo.setText(orderDetailBean.getData().getThf() + "");
                        etZhuangxie.setText(orderDetailBean.getData().getZxf() + "");


                        // Splits the comma list into one ImgBean per piece, for example
                        // "a.jpg,b.jpg" gives two entries, each keeping the raw path and
                        // fileBaseUrl plus that path. The list is appended to without clearing,
                        // and getData runs once from onCreate, so each path is added once.
                        if (orderDetailBean.getData().getShpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getShpz())) {
                            String[] img1 = orderDetailBean.getData().getShpz().split(",");
                            for (int i = 0; i < img1.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img1[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                                imgBeanList.add(imgBean);
                            }
                            // Passes the same list the adapter was built over, so addData is given
                            // the whole updated list rather than just the new items.
                            editPicAdapter.addData(imgBeanList);
                        }
                        // Same split for the external-transfer photos; the value is turned into
                        // text before the emptiness check and the split.
                        if (orderDetailBean.getData().getWzpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getWzpz() + "")) {
                            String[] img1 = (orderDetailBean.getData().getWzpz() + "").split(",");
                            for (int i = 0; i < img1.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img1[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                                waiZhuanImgBeanList.add(imgBean);
                            }
                            waiZhuanPicAdapter.addData(waiZhuanImgBeanList);
                        }

                        //签收凭证
                        if (orderDetailBean.getData().getQszpimg() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQszpimg() + "")) {
                            String[] img1 = (orderDetailBean.getData().getQszpimg() + "").split(",");
                            for (int i = 0; i < img1.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img1[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                                qianShouImgBeanList.add(imgBean);
                            }
                            qianShouPicAdapter.addData(qianShouImgBeanList);
                        }


                        tvQishiName.setText(orderDetailBean.getData().getUsername() + "");
                        tvQishiPhone.setText(orderDetailBean.getData().getMobile() + "");
                        // An empty rider mobile hides the rider's dial icon and leaves qishi_phone
                        // null.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getMobile())) {
                            ivQishiPhone.setVisibility(View.GONE);
                        } else {
                            ivQishiPhone.setVisibility(View.VISIBLE);
                            qishi_phone = orderDetailBean.getData().getMobile() + "";
                        }

                        // Rider photos are split the same way and appended to the list that rider
                        // uploads also extend.
                        if (orderDetailBean.getData().getQssh_photo() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQssh_photo())) {
                            String[] img1 = orderDetailBean.getData().getQssh_photo().split(",");
                            for (int i = 0; i < img1.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img1[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                                qiShiImgBeanList.add(imgBean);
                            }
                            qiShiPicAdapter.addData(qiShiImgBeanList);
                        }

                        etWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");
                        etZhuandanfei.setText(orderDetailBean.getData().getZdf() + "");

                        //运费支付方式
                        switch (orderDetailBean.getData().getFreight_type()) {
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
                        // The total and the run fee both go through removeZero2; the run fee also
                        // filled tvPaotuifei1 above for the unmasked types.
                        tvAllPrice.setText(UtilBox.removeZero2(orderDetailBean.getData().getHj() + ""));
                        tvPaotuifei.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));

                        //外转

                        tvChepai.setText(orderDetailBean.getData().getWzcys() + "");
                        tvWaizhuanDianhua.setText(orderDetailBean.getData().getWzdh() + "");
                        // Dialing the external carrier is offered only when its number is
                        // non-empty; otherwise the icon is hidden.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getWzdh())) {
                            ivWaizhuanPhone.setVisibility(View.GONE);
                        } else {
                            ivWaizhuanPhone.setVisibility(View.VISIBLE);
                            waizhuan_phone = orderDetailBean.getData().getWzdh() + "";
                        }
                        tvLianxiren.setText(orderDetailBean.getData().getWzlxr() + "");
                        tvWaizhuanShouru.setText(orderDetailBean.getData().getWzsr() + "");
                        tvWaizhuanZhichu.setText(orderDetailBean.getData().getWzzc() + "");

                        tvQianshouren.setText(orderDetailBean.getData().getQsr() + "");
                        tvQianshouDianhua.setText(orderDetailBean.getData().getQsdh() + "");
                        // Same rule for the signer's number: icon shown and number stored only
                        // when it is non-empty.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getQsdh())) {
                            ivQianshouPhone.setVisibility(View.GONE);
                        } else {
                            qianshou_phone = orderDetailBean.getData().getQsdh() + "";
                            ivQianshouPhone.setVisibility(View.VISIBLE);
                        }
                        tvShenfenzheng.setText(orderDetailBean.getData().getQssfzh() + "");

                        //签收支付方式：1=现金；2=微信；3=支付宝

                        switch (orderDetailBean.getData().getQszffs()) {
                            case "1":
                                tvQianshouZhifu.setText("现金");
                                break;
                            case "2":
                                tvQianshouZhifu.setText("微信");
                                break;
                            case "3":
                                tvQianshouZhifu.setText("支付宝");
                                break;
                        }
                        tvQianshouYingshou.setText(orderDetailBean.getData().getQsys() + "");
                        tvQianshouShishou.setText(orderDetailBean.getData().getQsss() + "");


                        // Only type "2" opens or closes the external-transfer section from the
                        // response: wz_state "2" shows it, any other value hides it, and the fold
                        // flag is set to match so the next tap toggles correctly.
                        if (type.equals("2")) {
                            if (orderDetailBean.getData().getWz_state().equals("2")) {
                                waizhuan = 0;
                                tvWaizhuanZhedie.setText("折叠");
                                llWaizhuanXinxi.setVisibility(View.VISIBLE);
                            } else {
                                waizhuan = 1;
                                tvWaizhuanZhedie.setText("展开");
                                llWaizhuanXinxi.setVisibility(View.GONE);
                            }
                        }
                        // Types "4" and "8" mask the truck contact and hide its dial icon. All
                        // other types show the raw contact, store the number and always show the
                        // icon, whatever the number is.
                        if (type.equals("4") || type.equals("8")) {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(UtilBox.chineseName(orderDetailBean.getData().getWlc_username() + ""));
                            tvWuliucheDianhua.setText(UtilBox.hidePhone(orderDetailBean.getData().getWlc_mobile() + ""));
                            ivWuliuchePhone.setVisibility(View.GONE);
                        } else {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(orderDetailBean.getData().getWlc_username() + "");
                            tvWuliucheDianhua.setText(orderDetailBean.getData().getWlc_mobile() + "");
                            wuliuche_phone = orderDetailBean.getData().getWlc_mobile() + "";
                            ivWuliuchePhone.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Reached for any exception in the block above; views filled before the
                    // failure keep their new values.
                    ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request the screen shows a toast, posts FreshMsg for subscribers
                // elsewhere, and then closes itself.
                LogUtils.d("ssssss", "获取详情失败" + response.body());
                ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Bottom sheet with camera, album and cancel options; both pickers use request code 101 and
     * the sheet is dismissed before either starts.
     */
    private void photoDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                // Camera capture without a preview step; the result returns to onActivityResult
                // under code 101.
                EasyPhotos.createCamera(ChengJieActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                // Album picker limited to nine images with the puzzle and clean menus off; it
                // shares code 101 with the camera, so photoType, not the request code, tells the
                // result handler which grid to fill.
                EasyPhotos.createAlbum(ChengJieActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)//选择图片的数量
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, other request codes and results without data are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            if (resultPhotos == null) {
                return;
            }
            // Each picked photo starts its own upload; the results arrive separately and are
            // appended in the order the responses come back.
            for (Photo photo : resultPhotos) {
                upFile(new File(photo.path));
            }
        }
    }

    /**
     * 上传文件
     */
    private void upFile(File file) {
        // Reconfigures the shared dialog each time and shows it; it cannot be dismissed by tapping
        // outside, only by the upload callbacks.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "");
        // Sends the file in the "image" form field to the upload endpoint.
        OkGoUtils.upLoadFile(MyUrl.upFiles, ChengJieActivity.this, params, "image", file, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // On code 1 the returned data is the stored path; the ImgBean keeps it raw and
                // also as fileBaseUrl plus path, the same format getData builds.
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    // photoType 1 extends the reclShouhuo list and 2 the rider list; any other
                    // value, including the default 0, completes the upload but adds the image
                    // nowhere.
                    switch (photoType) {
                        case 1:
                            imgBeanList.add(imgBean);
                            editPicAdapter.addData(imgBeanList);
                            break;
                        case 2:
                            qiShiImgBeanList.add(imgBean);
                            qiShiPicAdapter.addData(qiShiImgBeanList);
                            break;
                    }
                } else {
                    // A non-1 code shows the server's message and adds nothing.
                    ToastUtils.showShortToast(ChengJieActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                // A failed upload only logs and closes the dialog, with no toast.
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }


    /**
     * 收货图片
     */
    private void initPicWuLiu(int i) {
        // Builds the reclShouhuo grid over imgBeanList with the flag from onCreate; the list
        // object stays the same for the activity's life, and later changes are pushed with
        // addData.
        editPicAdapter = new EditPicAdapter(this, imgBeanList, i);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(editPicAdapter);
        editPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                switch (type) {
                    case 1:
                        // Must be set before photoDialog so that uploads finishing later land in
                        // this grid's list.
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2:
                        // Rebuilds the preview list from every entry, using the decoded pathUrl
                        // for both the full and the thumbnail address.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int j = 0; j < imgBeanList.size(); j++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(j).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(j).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        // Opens the viewer at the tapped position, always loading the thumbnail
                        // address, closable by dragging, with no download button.
                        ImagePreview.getInstance()
                                .setContext(ChengJieActivity.this)
                                // 从第几张开始看（索引从0开始）
                                .setIndex(i)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        // Removes by position, so i must match the list order shown; the removal
                        // is local only and no request is made here.
                        imgBeanList.remove(i);
                        editPicAdapter.addData(imgBeanList);
                        break;
                }

            }
        });
    }

    //外转图片
    private void initPicWaiZhuan(int i) {
        // External-transfer grid: its callback handles only the preview action, so images can be
        // viewed but not added or removed from here.
        waiZhuanPicAdapter = new EditPicAdapter(this, waiZhuanImgBeanList, i);
        reclWaizhuan.setLayoutManager(new GridLayoutManager(this, 3));
        reclWaizhuan.setAdapter(waiZhuanPicAdapter);
        waiZhuanPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                switch (type) {
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int j = 0; j < waiZhuanImgBeanList.size(); j++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(waiZhuanImgBeanList.get(j).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(waiZhuanImgBeanList.get(j).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setContext(ChengJieActivity.this)
                                // 从第几张开始看（索引从0开始）
                                .setIndex(i)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                }

            }
        });
    }

    //签收图片
    private void initPicQianShou(int i) {
        // Signing grid built the same way; like the external-transfer grid it only previews.
        qianShouPicAdapter = new EditPicAdapter(this, qianShouImgBeanList, i);
        reclQianshou.setLayoutManager(new GridLayoutManager(this, 3));
        reclQianshou.setAdapter(qianShouPicAdapter);
        qianShouPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                switch (type) {
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int j = 0; j < qianShouImgBeanList.size(); j++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(qianShouImgBeanList.get(j).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(qianShouImgBeanList.get(j).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setContext(ChengJieActivity.this)
                                // 从第几张开始看（索引从0开始）
                                .setIndex(i)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                }

            }
        });
    }

    //骑手收货图片
    private void initPicQiShi(int i) {
        // Rider grid with the same three actions as the reclShouhuo grid, routing uploads by
        // photoType 2.
        qiShiPicAdapter = new EditPicAdapter(this, qiShiImgBeanList, i);
        reclQishiShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclQishiShouhuo.setAdapter(qiShiPicAdapter);
        qiShiPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                switch (type) {
                    case 1:
                        photoType = 2;
                        photoDialog();
                        break;
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int j = 0; j < qiShiImgBeanList.size(); j++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(qiShiImgBeanList.get(j).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(qiShiImgBeanList.get(j).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setContext(ChengJieActivity.this)
                                // 从第几张开始看（索引从0开始）
                                .setIndex(i)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        // Position-based local removal, like the delete in the reclShouhuo grid.
                        qiShiImgBeanList.remove(i);
                        qiShiPicAdapter.addData(qiShiImgBeanList);
                        break;
                }

            }
        });
    }

}
