/*
 * Shows an order from the intent extra "data", lets the user edit its parties, destination, cargo
 * and fees, submits it as an accepted order and prints it over Bluetooth. onCreate copies the bean
 * into the form and into string fields that chengJie sends later, then starts requests for
 * institutions, ads, networks, dictionary values and the address book. Choosing a destination runs
 * wangDianNew, then getLuYou, then jiSuan, whose fee reply ends in jiSuanAll, which totals the fee
 * fields. Text watchers rerun these steps as weight, volume, count and fees change. chengJie
 * validates and posts the form, and printorder prints from the reply.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CargoPackingAdapter;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.EndStationChangYongAdapter;
import com.example.udaowuliu.adapter.FeiYongPoPupAdapter;
import com.example.udaowuliu.adapter.NetworkNewAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter1;
import com.example.udaowuliu.adapter.ShipmentNameAdapter;
import com.example.udaowuliu.adapter.ShippingMethodAdapter;
import com.example.udaowuliu.adapter.TongXunPopupAdapter;
import com.example.udaowuliu.bean.ChengJieBean;
import com.example.udaowuliu.bean.FeiYongPopupBean;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.CunGenPopup;
import com.example.udaowuliu.dialogs.FeiYongPoPup;
import com.example.udaowuliu.dialogs.JingYouPoPup;
import com.example.udaowuliu.dialogs.PrintNumPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import zpSDK.zpSDK.zpBluetoothPrinter;


public class JieDanXiangQingActivity extends AppCompatActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate. They stay null until that call, so onCreate
     * binds them before it fills the form, attaches watchers or builds any adapter.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;
    @BindView(R.id.tv_yuji_lirun)
    TextView tvYujiLirun;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.ll_kaidan)
    LinearLayout llKaidan;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.tv_yuji_yunfei)
    TextView tvYujiYunfei;
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.ll_fa)
    LinearLayout llFa;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_yixingjian)
    LinearLayout llYixingjian;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    /**
     * Holds the chosen delivery network's short name. onCreate disables typing here when the
     * kdlysysz preference is "2", a successful wangDianNew reply empties it, and chengJie refuses
     * to submit while it is empty.
     */
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.ll_checi)
    LinearLayout llCheci;
    @BindView(R.id.et_checi)
    EditText etCheci;
    @BindView(R.id.view_checi)
    View viewCheci;
    @BindView(R.id.ll_huohao)
    LinearLayout llHuohao;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    /**
     * Cargo name. chengJie reads its trimmed text into way_name right before sending, so whatever
     * is in this field wins over the way_name value set by shipmentNameDialog or copied from the
     * bean.
     */
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.ll_fahuo_dizhi)
    LinearLayout llFahuoDizhi;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.iv_daoda)
    ImageView ivDaoda;
    @BindView(R.id.iv_tv_huowu_fangshi)
    ImageView ivTvHuowuFangshi;
    /**
     * Packing type. Like the cargo name, chengJie reads its trimmed text into way_packing at
     * submit time, so typing here overrides the value picked in cargoPackaging.
     */
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.ll_fa_hetong)
    LinearLayout llFaHetong;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    /**
     * Receipt count. It is sent as "num" only while is_receipt is "1"; the receipt toggle disables
     * and empties it otherwise.
     */
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.tv_tuoyun_xinxi)
    TextView tvTuoyunXinxi;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.ll_shouhuo_dizhi)
    LinearLayout llShouhuoDizhi;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.ll_shou_hetong)
    LinearLayout llShouHetong;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;


    /**
     * Fee inputs read by jiSuanAll and sent by chengJie. Empty text counts as zero in both places,
     * but any text that is not a plain decimal number makes the BigDecimal constructor in
     * jiSuanAll throw.
     */
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    /**
     * Freight. Its watchers keep the yunfei field in step, run jiSuan1 only while it has focus,
     * and cut input down to a number with at most two decimals; it is disabled and forced to "0"
     * while mianYunFei is 2.
     */
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_chepai)
    EditText etChepai;


    /**
     * Adapters for the two photo grids; each is built over its list once in photos1 or photos2 and
     * refreshed with addData after every upload or delete.
     */
    ReceiptPicAdapter receiptPicAdapter1;
    ReceiptPicAdapter1 receiptPicAdapter2;
    /**
     * Paths for the second grid, sent as photo_path. onCreate fills it from the bean's
     * comma-separated photo_path before photos2 builds its adapter.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    /**
     * Paths for the first grid, sent as shouhuo_img. onCreate fills it from the bean's shouhuo_img
     * before photos1 builds its adapter.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    /**
     * Set by the grid that opened the photo picker and read again when the upload reply arrives,
     * to decide which list and adapter receive the new paths.
     */
    int photoType = 1;//1 收货底单，2 回单


    /**
     * Dictionary groups loaded once by getData; shipmentNameDialog reads the group with id 1 and
     * cargoPackaging the group with id 2.
     */
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    /**
     * One list shared by the cargo name and packing dialogs. Each dialog clears it and refills it
     * with its own group, so it holds only the group of the dialog opened last.
     */
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();

    /**
     * Routes from the last successful getLuYou reply; only the first entry is used.
     */
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();
    //运单号
    String way_numbe = "";
    //线路ID
    String way_route_id = "";
    //网点ID
    String way_network_id = "";
    //目的地网点id
    String way_unload_id = "";
    //目的地
    String way_unload = "";
    //是否单据返回
    String is_receipt = "2";
    //送货方式
    String way_delivery_type = "2";
    //运费方式
    String way_freight_type = "1";
    //货物名称
    String way_name = "";
    //包装
    String way_packing = "";
    //保存选择的发货收货人信息
    String way_fhrhyh = "";
    String way_address = "";
    //发货人身份证号
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    //收货人身份证号
    String way_shrsfzh = "";
    /**
     * Type of the first route found by getLuYou, 0 when there is none. jiSuan and jiSuan1 call the
     * fee endpoint only for type 1 with some weight or volume entered, or for a type other than 0,
     * 1 and 2; the two fee popups open for any type but 2.
     */
    int luYouType = 0;
    /**
     * Insurance ratio read from preferences when the activity object is constructed, before
     * onCreate. The insured-value watcher multiplies it by the value and by 0.001, so the
     * preference must hold a decimal number.
     */
    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    /**
     * Delivery fee of the chosen network for the current weight tier. It is written into the
     * delivery fee field whenever delivery is selected, and restored from here when the user
     * switches back from self-pickup.
     */
    String snshf = "0";
    String finalYffss = "";
    String hdss = "";
    //始发站
    String way_receiving = "";
    /**
     * kefu and shiFaPhone come from jiGouXiangQing for the origin institution and are copied into
     * the printed Yundan; they stay empty if that reply fails or has not arrived yet.
     */
    String user_id = "";
    String kefu = "";
    String shiFaPhone = "";

    /**
     * List1 holds the whole address book as loaded; List2 holds the current matches for typed text
     * and is the list object each suggestion adapter was built with, so it is cleared and refilled
     * in place. Both List1 copies are filled from the same reply.
     */
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    /**
     * Focus flags for the four party fields. A watcher filters suggestions only while its field
     * has focus, and the suggestion click uses them to know which field the user was typing in.
     */
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouNameJiao = 0;
    int shouPhoneJiao = 0;
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;

    //起始机构
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    //网点
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    /**
     * Route segment ids and labels from splitting the first route's strings at ">". The fee popups
     * refuse to open unless both lists have the same size, and the fee reply is read only for the
     * last id.
     */
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();

    /**
     * Platform fee from the last fee reply; the fee popups show its row only when it is non-zero.
     */
    int pingtai = 0;
    /**
     * Ads passed to the receipt printer. Two guangGao requests from onCreate both replace its
     * contents, so whichever reply arrives last decides what is printed.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * Receipt count from the bean, used to prefill the receipt field in onCreate; chengJie sends a
     * local value of the same name, not this field.
     */
    String way_numbes = "";
    String way_mec_id = "";
    String way_drawer = "";

    /**
     * Order id from the bean, sent as "id" on submit.
     */
    String id;
    int yiXingJian;
    //订单状态 1 渠道单 2普通单
    String order_type;
    String qSongHuo;
    String xiaoPiao;
    /**
     * Last insurance fee computed by the insured-value watcher; jiSuanAll reads the field text
     * instead, through a local of the same name.
     */
    BigDecimal baojiafei;
    /**
     * Last freight value, kept so that turning off the freight waiver can put it back. It follows
     * typed freight only while mianYunFei is 1, and takes the fee reply's total while the waiver
     * is on.
     */
    String yunfei;
    /**
     * Total from the latest jiSuanAll run. It is null until the first run, which is why chengJie
     * calls jiSuanAll before it reads this value into "footing".
     */
    BigDecimal allPrice;//总价
    // 标签蓝牙地址
    String biaoQian;
    String printTitle;
    /**
     * 1 while the freight field has focus. Only then does a freight change start jiSuan1, so
     * values written into the field by code while it is unfocused do not start another fee
     * request.
     */
    int yunfeiF;
    String labelNumPrint;
    String labelNumOut;
    String route_way_ids;
    String route_label;
    /**
     * 1 means freight is charged, 2 means it is waived. It starts from the mianYunFei preference,
     * changes with the waiver row, and decides whether chengJie insists on a non-zero freight.
     */
    int mianYunFei;
    /**
     * Label count mode read once in onCreate; bq uses it to print one label per piece, ask for a
     * count, or cap the count.
     */
    String labelNumType;
    /**
     * daoZhanTitle is the print title, taken from the route details or, when those lack one, from
     * printTitle; daoZhanDianHua and daoZhanDiZhi come from the destination institution.
     */
    String daoZhanTitle;
    String daoZhanDianHua;
    String daoZhanDiZhi;
    String jianJie;
    /**
     * Raw body of the last fee reply that parsed with code 1, handed to the fee popup adapter. It
     * is emptied whenever the route is missing or a fee request fails, and the popups do nothing
     * while it is empty.
     */
    String jiSuanData;
    /**
     * Printer type read once in onCreate; printorder goes on only when it is "2".
     */
    String daYinType;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Printer object replaced by a fresh instance at the start of bq and xp; paintdialogH and
     * onDestroy use whatever instance is current.
     */
    zpBluetoothPrinter zpSDK;

    /**
     * Built in chengJie from the submit reply and read by printNumDialog after the count popup
     * closes.
     */
    Yundan yundan;

    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * One loading dialog shared by upFiles and chengJie; each reconfigures and shows it, and their
     * reply handlers dismiss it.
     */
    ZLoadingDialog dialog;

    /**
     * The order being accepted; read only in onCreate.
     */
    ZaiXianJieDanBean.DataDTO.DataDT1 zaiXianJieDanBean;

    /**
     * Value sent as pswdgscs. wangDianNewDialog sets it when a network is picked, and chengJie
     * falls back to the destination name while it is still empty.
     */
    String pswdgscs;
    int statusBarHeight;

    /**
     * Builds the screen in a fixed order: bind views, read printer preferences, copy the bean into
     * fields and views, then attach adapters and watchers. Because initData runs after the bean is
     * copied, none of those setText calls fires a watcher, and the total shown first is the bean's
     * footing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_dan_xiang_qing);
        ButterKnife.bind(this);
        // Created here so that both upFiles and chengJie can reuse the same dialog.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The spacer view at the top takes the status bar height so content starts below it; with
        // a height of 0 the layout keeps its own size.
        statusBarHeight = UtilBox.getStatusBarHeight(JieDanXiangQingActivity.this);
        if (statusBarHeight > 0) {
            //占位view的高度设为状态栏高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The printer object is created and told to disconnect at once, so no connection left by
        // an earlier screen stays open; the real connect happens in bq or xp.
        zpSDK = new zpBluetoothPrinter(JieDanXiangQingActivity.this);
        zpSDK.disconnect();
        // Printer settings are read once here. Later changes to these preferences do not reach
        // this screen until it is recreated.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        // Only warns. Submitting still works without Bluetooth, and chengJie then finishes the
        // screen instead of printing.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(JieDanXiangQingActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
                Toast.makeText(JieDanXiangQingActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            }
        }
        //设置为2时终点不可编辑
        if (SharedPreferenceUtil.getStringData(MyUrl.kdlysysz).equals("2")) {
            tvZhongdian.setEnabled(false);
        }else{
            tvZhongdian.setEnabled(true);
        }
        // Without extras the form starts empty and the string fields keep their initial values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zaiXianJieDanBean = (ZaiXianJieDanBean.DataDTO.DataDT1) bundle.getSerializable("data");
            id = zaiXianJieDanBean.getId();
            llQitaXinxi.setVisibility(View.VISIBLE);
            llQita.setVisibility(View.GONE);
            // Prefixing with "" turns a null getter result into the text "null", which is then
            // shown and later sent as typed.
            etCheci.setText("" + zaiXianJieDanBean.getCcxx());
            way_numbe = zaiXianJieDanBean.getWay_number();
            way_numbes = "" + zaiXianJieDanBean.getNum();
            way_network_id = "" + zaiXianJieDanBean.getWay_network_id();
            order_type = zaiXianJieDanBean.getOrder_type();
            way_route_id = "" + zaiXianJieDanBean.getWay_route_id();
            is_receipt = "" + zaiXianJieDanBean.getIs_receipt();
            // Only "1" and "2" change the receipt icon and field; any other value leaves the
            // layout defaults, and the receipt toggle then treats it as checked because it is not
            // "2".
            switch (is_receipt) {
                case "1":
                    ivHuidan.setImageResource(R.mipmap.checked);
                    etHuidan.setEnabled(true);
                    etHuidan.setText(way_numbes);
                    break;
                case "2":
                    is_receipt = "2";
                    ivHuidan.setImageResource(R.mipmap.unchecked);
                    etHuidan.setEnabled(false);
                    etHuidan.setText("");
                    break;
            }
            user_id = zaiXianJieDanBean.getUser_id();
            way_name = "" + zaiXianJieDanBean.getWay_name();
            etHuohao.setText("" + zaiXianJieDanBean.getWay_article_number());
            tvHuoming.setText(way_name);
            way_packing = "" + zaiXianJieDanBean.getWay_packing();
            tvHuowuFangshi.setText(way_packing);
            etFahuoName.setText(zaiXianJieDanBean.getWay_consignor());
            etFahuoPhone.setText(zaiXianJieDanBean.getWay_delivery_tel());
            etShouhuoName.setText(zaiXianJieDanBean.getWay_shr());
            etShouhuoPhone.setText(zaiXianJieDanBean.getWay_consignee_tel());
            way_fhrhyh = zaiXianJieDanBean.getWay_fhrhyh();
            etFahuoDizhi.setText("" + zaiXianJieDanBean.getWay_address());
            way_fhrsfz = zaiXianJieDanBean.getWay_fhrsfz();
            way_shrhyh = "" + zaiXianJieDanBean.getWay_shrhyh();
            etShouhuoDizhi.setText("" + zaiXianJieDanBean.getWay_shaddress());
            way_shrsfzh = zaiXianJieDanBean.getWay_shrsfzh();
            way_receiving = zaiXianJieDanBean.getWay_receiving();
            tvShifa.setText(way_receiving);
            tvZhongdian.setText(zaiXianJieDanBean.getWay_delivery());
            way_unload = zaiXianJieDanBean.getWay_unload();
            way_mec_id = zaiXianJieDanBean.getWay_mec_id();
            // Drawer rule: orders of type "1" keep the drawer stored on the bean, others are drawn
            // by the current username.
            if (order_type.equals("1")) {
                way_drawer = "" + zaiXianJieDanBean.getWay_drawer();
            } else {
                way_drawer = SharedPreferenceUtil.getStringData(MyUrl.username);
            }
            tvJingyou.setText(zaiXianJieDanBean.getWay_unload());
            way_unload_id = "" + zaiXianJieDanBean.getWay_unload_id();
            // These four requests run in parallel and may reply in any order. When wangDianNew's
            // reply has code 1 it empties way_network_id and the network text set above, then
            // loads routes for the destination.
            jiGouXiangQing(way_mec_id);
            jiGouXiangQing1(way_unload_id);
            guangGao(way_mec_id);
            wangDianNew(way_unload_id);

            // Any preference value other than "2" means freight is charged.
            String server = SharedPreferenceUtil.getStringData(MyUrl.mianYunFei);
            switch (server) {
                case "2":
                    mianYunFei = 2;
                    ivMianYunfei.setImageResource(R.mipmap.select);
                    break;
                default:
                    mianYunFei = 1;
                    ivMianYunfei.setImageResource(R.mipmap.select_no);
                    break;
            }
            // yunfei keeps the bean's freight so the waiver toggle can restore it later.
            etYunfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_freight()));
            yunfei = UtilBox.removeZero2(zaiXianJieDanBean.getWay_freight());
            etHuikou.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_rebates()));
            etDaishouHuokuan.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_cod()));
            etZhongzhuanfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_transit()));
            etDuanbo.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_dropoff_charge()));
            etTihuo.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_pickup_charge()));
            etXieche.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_unloading_charge()));
            // No watcher is attached yet, so the insured value does not recompute the insurance
            // fee here; the next line shows the fee stored on the bean as is.
            etBaojia.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_insurance()));
            etBaojiafei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_insurance_charge() + ""));
            etWaizhuanfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_other_charge()));
            etHetong.setText("" + zaiXianJieDanBean.getHetong());
            etYinhangka.setText("" + zaiXianJieDanBean.getYhkh());
            etHetongShou.setText("" + zaiXianJieDanBean.getHetong2());
            etYinhangkaShou.setText("" + zaiXianJieDanBean.getYhkh2());
            way_delivery_type = "" + zaiXianJieDanBean.getWay_delivery_type();
            // For home delivery the fee field is enabled here without the jgwdlx check that
            // ll_songhuo applies; self-pickup leaves it disabled.
            switch (way_delivery_type) {
                case "1":
                    ivSonghuo.setImageResource(R.mipmap.select);
                    ivZiti.setImageResource(R.mipmap.select_no);
                    etSonghuofei.setText(UtilBox.removeZero(zaiXianJieDanBean.getSnshf()));
                    etSonghuofei.setEnabled(true);
                    break;
                case "2":
                    ivSonghuo.setImageResource(R.mipmap.select_no);
                    ivZiti.setImageResource(R.mipmap.select);
                    etSonghuofei.setEnabled(false);
                    break;
            }
            way_freight_type = "" + zaiXianJieDanBean.getWay_freight_type();
            // Codes 1 to 6 map to the same labels as in ShippingMethodDialog and bq. Unlike
            // ShippingMethodDialog, this does not disable the transit fee for codes other than 1.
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
            etJianshu.setText(UtilBox.removeZero("" + zaiXianJieDanBean.getWay_num()));
            etZhongliang.setText(UtilBox.removeZero("" + zaiXianJieDanBean.getWay_weight()));
            etTiji.setText(UtilBox.removeZero("" + zaiXianJieDanBean.getWay_volume()));
            etBeizhu.setText(zaiXianJieDanBean.getRemark());
            llTianxieBeizhu.setVisibility(View.GONE);
            llBeizhu.setVisibility(View.VISIBLE);
            // Shows the bean's total as text only; the allPrice field stays null until jiSuanAll
            // runs.
            tvAllPrice.setText(UtilBox.removeZero("" + zaiXianJieDanBean.getFooting()));
            // The bean stores paths as one comma-separated string; "a.jpg,b.jpg" becomes two
            // entries, each with the relative path and fileBaseUrl plus that path.
            if (zaiXianJieDanBean.getPhoto_path() != null && !TextUtils.isEmpty(zaiXianJieDanBean.getPhoto_path())) {
                String[] strings = zaiXianJieDanBean.getPhoto_path().split(",");
                for (int i = 0; i < strings.length; i++) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(strings[i]);
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + strings[i]);
                    imgBeanList2.add(imgBean);
                }
            }
            // Same split for the other grid; the getter is concatenated with "" before testing, so
            // a non-null non-string value is handled through its text.
            if (zaiXianJieDanBean.getShouhuo_img() != null && !TextUtils.isEmpty(zaiXianJieDanBean.getShouhuo_img() + "")) {
                String[] strings1 = (zaiXianJieDanBean.getShouhuo_img() + "").split(",");
                for (int i = 0; i < strings1.length; i++) {
                    ImgBean imgBean1 = new ImgBean();
                    imgBean1.setPath(strings1[i]);
                    imgBean1.setPathUrl(MyUrl.fileBaseUrl + strings1[i]);
                    imgBeanList1.add(imgBean1);
                }
            }
        }
        // Order matters: initData attaches the watchers, setFa and setShou create the suggestion
        // adapters the watchers refresh, and photos1 and photos2 wrap the lists filled above.
        getData();
        getJiGou();
        initData();
        getTongXunFa();
        setFa();
        setShou();
        photos1();
        photos2();
        //获取广告
        guangGao(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        fahuoren();
        shouhuoren();
    }


    /**
     * Most branches first clear focus from the freight field, which sets yunfeiF to 0, and hide
     * both suggestion lists so a half-open list does not cover the next control.
     */
    @OnClick({R.id.ll_shifa, R.id.tv_tongxun1, R.id.tv_tongxun2, R.id.ll_yuji_yunfei, R.id.ll_tianxie_beizhu,
            R.id.ll_zhongdian, R.id.ll_jingyou, R.id.iv_wenhao, R.id.rl_yunfei_fangshi,
            R.id.ll_qita,R.id.iv_beizhu,R.id.ll_songhuo,R.id.ll_mian_yunfei,R.id.rl_main,
            R.id.iv_tv_huowu_fangshi,R.id.ll_ziti,R.id.ll_yixingjian,R.id.ll_main,
            R.id.iv_huoming,R.id.iv_huidan,R.id.iv_baocun,R.id.iv_back,R.id.ll_kaidan,
            2131231737})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
// Opens the remark editor again and hides the one-line remark summary.
case R.id.ll_tianxie_beizhu:
    etYunfei.clearFocus();
    reclShou.setVisibility(View.GONE);
    reclFa.setVisibility(View.GONE);
    llTianxieBeizhu.setVisibility(View.GONE);
    llBeizhu.setVisibility(View.VISIBLE);
    break;

            // Toggles yiXingJian between 0 and 1 and swaps its icon.
            case R.id.ll_yixingjian:
                if (yiXingJian == 0) {
                    yiXingJian = 1;
                    ivYixing.setImageResource(R.mipmap.select);
                } else {
                    yiXingJian = 0;
                    ivYixing.setImageResource(R.mipmap.select_no);
                }

                break;

            // The flag changes before setText, so the freight watcher sees the new state:
            // switching on writes "0" without overwriting yunfei, switching off writes yunfei back
            // and the watcher stores the same value. The total is then rebuilt.
            case R.id.ll_mian_yunfei:
                if (mianYunFei == 1) {
                    mianYunFei = 2;
                    ivMianYunfei.setImageResource(R.mipmap.select);
                    etYunfei.setText("0");
                    etYunfei.setEnabled(false);
                } else {
                    mianYunFei = 1;
                    ivMianYunfei.setImageResource(R.mipmap.select_no);
                    etYunfei.setEnabled(true);
                    etYunfei.setText(yunfei);
                }
                jiSuanAll();
                break;

            // Taps on the background and on the origin row only close the suggestion lists.
            case R.id.rl_main:
            case R.id.ll_shifa:
            case R.id.ll_main:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                break;


            case R.id.iv_huoming:

                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                shipmentNameDialog();

                break;

            // isFastClick guards against a double tap submitting twice; chengJie also disables
            // this button until a failed reply turns it back on.
            case R.id.iv_baocun:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()){
                    chengJie();
                }
                break;

            // Closes the remark editor and shows its text as a one-line summary; an empty remark
            // shows an empty summary.
            case R.id.iv_beizhu:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;


            // Switching to home delivery writes the network's fee back in, which fires the fee
            // watcher and jiSuanAll. The field is editable only when the jgwdlx preference is "1".
            case R.id.ll_songhuo:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                way_delivery_type = "1";
                etSonghuofei.setText(UtilBox.removeZero(snshf));
                if (SharedPreferenceUtil.getStringData(MyUrl.jgwdlx).equals("1")){
                    etSonghuofei.setEnabled(true);
                }else{
                    etSonghuofei.setEnabled(false);
                }


                ivZiti.setImageResource(R.mipmap.select_no);
                ivSonghuo.setImageResource(R.mipmap.select);
                break;

            // Checking the box prefills the receipt count with the waybill number field way_numbe;
            // unchecking empties and locks it, so chengJie then sends an empty "num".
            case R.id.iv_huidan:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (is_receipt.equals("2")){
                    is_receipt="1";
                    ivHuidan.setImageResource(R.mipmap.checked);
                    etHuidan.setEnabled(true);
                    etHuidan.setText(way_numbe);
                }else{
                    is_receipt = "2";
                    ivHuidan.setImageResource(R.mipmap.unchecked);
                    etHuidan.setEnabled(false);
                    etHuidan.setText("");
                }

                break;

            // The "other" dialog edits pickup, short-haul, unloading, make-bill and insurance fees
            // in one sheet.
            case R.id.ll_qita:

                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                otherMsgDialog();

                break;


            case R.id.iv_tv_huowu_fangshi:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                cargoPackaging();
                break;


            case R.id.rl_yunfei_fangshi:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                ShippingMethodDialog();
                break;


            // Self-pickup saves the current delivery fee in qSongHuo and empties the field;
            // emptying fires its watcher, so the total drops the delivery fee at once.
            case R.id.ll_ziti:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                way_delivery_type = "2";
                qSongHuo = etSonghuofei.getText().toString();
                etSonghuofei.setText("");
                etSonghuofei.setEnabled(false);
                ivZiti.setImageResource(R.mipmap.select);
                ivSonghuo.setImageResource(R.mipmap.select_no);


                break;


            // The fee breakdown popup needs a fee reply and matching route id and label lists; for
            // route type 2 it never opens. Its adapter gets the raw reply and both lists and draws
            // the rows itself.
            case R.id.ll_kaidan:

                if (luYouType==2){
                    return;
                }

                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                etYunfei.clearFocus();
                if (TextUtils.isEmpty(jiSuanData)){
                    return;
                }
                if (routeWayIds.size()!=routeLabel.size()){
                    return;
                }

                FeiYongPoPup feiYongPoPup = new FeiYongPoPup(this);
                feiYongPoPup.setBackground(0);
                RecyclerView recl = feiYongPoPup.findViewById(R.id.recl);
                LinearLayout ll_pingtai = feiYongPoPup.findViewById(R.id.ll_pingtai);
                TextView tv_pingtai = feiYongPoPup.findViewById(R.id.tv_pingtai);
                if (pingtai==0){
                    ll_pingtai.setVisibility(View.GONE);
                }else{
                    ll_pingtai.setVisibility(View.VISIBLE);
                    tv_pingtai.setText(""+pingtai);
                }

                FeiYongPoPupAdapter feiYongPoPupAdapter = new FeiYongPoPupAdapter(this, routeWayIds, routeLabel, jiSuanData);
                recl.setLayoutManager(new LinearLayoutManager(this));
                recl.setAdapter(feiYongPoPupAdapter);

                feiYongPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(tvAllPrice);


                break;
            // Picks a sender from the address book screen with status "2"; onActivityResult reads
            // the reply when it returns result 998 for request 999.
            case R.id.tv_tongxun1:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                Intent intent = new Intent(this, TongXunLuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
                break;
            // Picks a receiver with status "1"; the reply comes back as result 887 for request
            // 888. shouhuoren runs first so the receiver list margin uses the current layout
            // height.
            case R.id.tv_tongxun2:
                shouhuoren();
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                Intent intent1 = new Intent(this, TongXunLuActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("status", "1");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 888);
                break;

            // Same fee popup as ll_kaidan, anchored to the estimated freight row; unlike that
            // branch it leaves the suggestion lists as they are.
            case R.id.ll_yuji_yunfei:

                if (luYouType==2){
                    return;
                }

                etYunfei.clearFocus();

                if (TextUtils.isEmpty(jiSuanData)) {
                    return;
                }
                if (routeWayIds.size() != routeLabel.size()) {
                    return;
                }

                FeiYongPoPup feiYongPoPup1 = new FeiYongPoPup(this);
                feiYongPoPup1.setBackground(0);
                RecyclerView recl1 = feiYongPoPup1.findViewById(R.id.recl);

                LinearLayout ll_pingtai1 = feiYongPoPup1.findViewById(R.id.ll_pingtai);
                TextView tv_pingtai1 = feiYongPoPup1.findViewById(R.id.tv_pingtai);
                if (pingtai == 0) {
                    ll_pingtai1.setVisibility(View.GONE);
                } else {
                    ll_pingtai1.setVisibility(View.VISIBLE);
                    tv_pingtai1.setText("" + pingtai);
                }

                FeiYongPoPupAdapter feiYongPoPupAdapter1 = new FeiYongPoPupAdapter(this, routeWayIds, routeLabel, jiSuanData);
                recl1.setLayoutManager(new LinearLayoutManager(this));
                recl1.setAdapter(feiYongPoPupAdapter1);

                feiYongPoPup1.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(llYujiYunfei);
                break;
            // Picking a network needs a destination and at least one network loaded for it by
            // wangDianNew.
            case R.id.ll_zhongdian:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (TextUtils.isEmpty(tvJingyou.getText())) {
                    ToastUtils.showShortToast(this, "请选择终到站");
                    return;
                }
                if (networkList.size() == 0) {
                    ToastUtils.showShortToast(this, "当前终到站没有派送网点");
                    return;
                }
                if (!UtilBox.isFastClick()){
                    wangDianNewDialog(networkList);
                }

                break;
            case R.id.ll_jingyou:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()){
                    jiGouDialog(qiShiJiGouList);
                }


                break;

            // Shows the destination address set by jiGouXiangQing1; it does nothing while that
            // address is empty.
            case R.id.iv_wenhao:
                etYunfei.clearFocus();

                if (TextUtils.isEmpty(daoZhanDiZhi)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(this);
                jingYouPoPup.setBackground(0);
                TextView tv_text = jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(daoZhanDiZhi);
                jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(ivWenhao);
                break;


        }
    }

    /**
     * Places the sender suggestion list 25dp from each side and 338dp from the top so it sits
     * under the sender fields. Only the layout params object is changed; nothing here requests a
     * new layout.
     */
    private void fahuoren() {
        ViewGroup.LayoutParams layoutParams = reclFa.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(330 + 8, this), DisplayUtil.dip2px(25, this), 0);
    }

    /**
     * Places the receiver suggestion list under the receiver fields: the top margin is the sender
     * address row's measured height in dp, plus 10, plus 490. A 30dp row gives 530dp; before the
     * first layout the measured height is 0, giving 500dp. It runs again on focus so a taller
     * address row moves the list down.
     */
    private void shouhuoren() {
        ViewGroup.LayoutParams layoutParams1 = reclShou.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams1;
        if (layoutParams1 instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams1;
        } else {
            marginLayoutParams1 = new ViewGroup.MarginLayoutParams(layoutParams1);
        }
        int a = DisplayUtil.px2dip(llFahuoDizhi.getMeasuredHeight(), this) + 10;
        marginLayoutParams1.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(a + 490, this), DisplayUtil.dip2px(25, this), 0);
    }




    /**
     * Handles three returns: photos from the picker (request 101 with RESULT_OK, which is -1), a
     * sender from the address book (999 with result 998), and a receiver (888 with result 887).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked photo is compressed to a new file before the whole batch is uploaded in one
        // request; the selection replaces the previous one instead of adding to it.
        if (-1 == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                File file1 = CompressHelper.getDefault(this).compressToFile(file);
                fileList.add(file1);
            }
            upFiles(fileList);
        }
        // The contract number is set first because its watcher fills the sender fields from a
        // matching contact or clears them, and locks them while a number is present. The lines
        // after it then write the values returned by the address book screen over whatever that
        // watcher wrote.
        if (requestCode == 999 && resultCode == 998) {//发
            etHetong.setText(data.getExtras().getString("hetong"));
            etFahuoName.setText(data.getExtras().getString("name"));
            etFahuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangka.setText(data.getExtras().getString("yhkh"));
            etFahuoDizhi.setText("" + data.getExtras().getString("address"));
            way_fhrhyh = data.getExtras().getString("id");
            way_fhrsfz = data.getExtras().getString("id_card");
        }

        // Same order for the receiver. The receiver name and phone watchers empty way_shrhyh, so
        // the id is stored only after those fields are set, which keeps it.
        if (requestCode == 888 && resultCode == 887) {//收
            etHetongShou.setText(data.getExtras().getString("hetong"));
            etShouhuoName.setText(data.getExtras().getString("name"));
            etShouhuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangkaShou.setText(data.getExtras().getString("yhkh"));
            etShouhuoDizhi.setText("" + data.getExtras().getString("address"));
            way_shrhyh = data.getExtras().getString("id");
            way_shrsfzh = data.getExtras().getString("id_card");
        }
    }

    /**
     * Attaches every watcher and focus listener once. Calling it again would add a second set, and
     * each text change would then run the fee requests and totals twice.
     */
    private void initData() {

        etFahuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters the address book while the sender name field has focus and the book is
            // loaded. A contact matches when its name or its phone contains the typed text, and
            // the else-if adds it once even when both match. Unlike the receiver watchers, this
            // leaves way_fhrhyh as it was.
            @Override
            public void afterTextChanged(Editable editable) {
                reclShou.setVisibility(View.GONE);
                if (faNameJiao == 1 && tongXunFaList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getName().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }
                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        reclFa.setVisibility(View.GONE);
                    }

                }

            }
        });
        // Same filter driven by the sender phone field; typing "138" lists contacts whose name or
        // phone contains "138".
        etFahuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reclShou.setVisibility(View.GONE);
                if (faPhoneJiao == 1 && tongXunFaList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getName().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }
                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        reclFa.setVisibility(View.GONE);
                    }

                }

            }
        });
        etShouhuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any change, typed or set by code, drops the receiver id before filtering, so a
            // submitted receiver id only survives when it is set after the fields, as in
            // onActivityResult.
            @Override
            public void afterTextChanged(Editable editable) {
                 reclFa.setVisibility(View.GONE);
                 way_shrhyh = "";
                if (shouNameJiao == 1 && tongXunShouList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getName().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }else if (tongXunShouList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }
                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }

            }
        });
        etShouhuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Phone twin of the receiver name watcher; it also empties the receiver id on every
            // change.
            @Override
            public void afterTextChanged(Editable editable) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                if (shouPhoneJiao == 1 && tongXunShouList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getName().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            } else if (tongXunShouList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }
                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }

            }
        });

        // Picks the delivery fee tier of the current network from the larger of the weight and 250
        // times the volume. Weight 400 with volume 1.2 gives max(400, 300) = 400, in [300, 500),
        // so price1 is used. Weight must be a whole number here, since Integer.parseInt throws on
        // text such as "12.5".
        etZhongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {


                // The loop looks for the network whose id equals way_network_id; after wangDianNew
                // empties that id nothing matches and snshf keeps its value until a network is
                // picked again.
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }
                        int zl = 0;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        // Tier bounds: below 300 uses the base fee, then 300, 500, 1000, 2000 and
                        // 3000 start price1 to price5, and 5000 or more uses price6. A weight and
                        // volume that are both empty or zero also use the base fee.
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = "" + networkList.get(i).getSnshf();
                            } else if (zl >= 300 && zl < 500) {
                                snshf = "" + networkList.get(i).getPrice1();
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = "" + networkList.get(i).getPrice2();
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = "" + networkList.get(i).getPrice3();
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = "" + networkList.get(i).getPrice4();
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = "" + networkList.get(i).getPrice5();
                            } else {
                                snshf = "" + networkList.get(i).getPrice6();
                            }
                        } else {
                            snshf = "" + networkList.get(i).getSnshf();
                        }
                        // The fee field is updated only for home delivery; with self-pickup the
                        // new tier is kept in snshf until ll_songhuo writes it in.
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }

                    }
                }
                // Runs even when no network matched, so the fee request follows every weight
                // change.
                jiSuan();
            }
        });
        // Same tier rule as the weight watcher, triggered by volume. 2.5 cubic units give (int)
        // 625.0 = 625, so with weight 0 the tier is price2.
        etTiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }
                        int zl = 0;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = "" + networkList.get(i).getSnshf();
                            } else if (zl >= 300 && zl < 500) {
                                snshf = "" + networkList.get(i).getPrice1();
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = "" + networkList.get(i).getPrice2();
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = "" + networkList.get(i).getPrice3();
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = "" + networkList.get(i).getPrice4();
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = "" + networkList.get(i).getPrice5();
                            } else {
                                snshf = "" + networkList.get(i).getPrice6();
                            }
                        } else {
                            snshf = "" + networkList.get(i).getSnshf();
                        }
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                    }
                }
                jiSuan();
            }
        });
        // Piece count goes into the fee request as "num", so each change asks for a new fee.
        etJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                jiSuan();
            }
        });
        // Tracks focus so the freight watcher can tell typing apart from text written by code.
        etYunfei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    yunfeiF = 1;
                    LogUtils.d("ssssss", "得到了焦点");
                } else {
                    yunfeiF = 0;
                    LogUtils.d("ssssss", "失去了焦点");
                }
            }
        });
        // Stores typed freight in yunfei only while freight is charged, so the waiver's "0" never
        // replaces the saved amount; jiSuan1 runs only while the field has focus.
        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mianYunFei == 1) {
                    yunfei = editable.toString();
                }
                if (yunfeiF == 1) {
                    jiSuan1();
                }
            }

            // Normalises typed freight. Each setText here fires this watcher again on the new
            // text, which then passes unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A leading zero may be followed only by a dot: "05" becomes "0" and "0.5" stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etYunfei.setText(s.subSequence(0, 1));
                        etYunfei.setSelection(1);
                        return;
                    }
                }
                // A leading dot becomes "0.", so ".5" cannot be entered directly; the user types
                // "0." and goes on.
                if (s.toString().startsWith(".")) {
                    etYunfei.setText("0.");
                    etYunfei.setSelection(2);
                    return;
                }
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot; "12.345" has 3, so it is cut to "12.34" and
                    // the cursor goes to the end.
                    int num = s.length() - 1 - s.toString().indexOf(".");
                    if (num > 2) {//只允许输入两位小数
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etYunfei.setText(s);
                        etYunfei.setSelection(s.length());
                    }
                }
            }
        });

        // Insurance fee = ratio x insured value x 0.001, rounded up to a whole number. Ratio 3
        // with value 1500 gives 4.5, rounded up to 5. Writing the fee fires that field's own
        // watcher as well, so jiSuanAll runs twice per change.
        etBaojia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the insured value clears the fee too.
                if (TextUtils.isEmpty(editable)) {
                    etBaojiafei.setText("");
                } else {

                    BigDecimal bigDecimal = new BigDecimal(baoJiaBiLi);
                    BigDecimal baojia = new BigDecimal(etBaojia.getText().toString().trim());
                    baojiafei = bigDecimal.multiply(baojia).multiply(new BigDecimal("0.001")).setScale(0, BigDecimal.ROUND_UP);
                    etBaojiafei.setText(baojiafei.toString());
                }

                jiSuanAll();
            }

        });
        // Selecting all text on focus lets the user replace a prefilled cargo name or packing by
        // typing.
        tvHuoming.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.selectAll(tvHuoming.getText());
                }
            }
        });
        tvHuowuFangshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.selectAll(tvHuowuFangshi.getText());
                }
            }
        });
        // Focus flags: the suggestion filters run only for the focused field, and the suggestion
        // click fills fields according to which flag is set.
        etFahuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    faNameJiao = 1;
                } else {
                    faNameJiao = 0;
                }
            }
        });
        etFahuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    faPhoneJiao = 1;
                } else {
                    faPhoneJiao = 0;
                }
            }
        });
        // Focus on a receiver field also repositions the receiver list first, since the sender
        // address row above it may have grown.
        etShouhuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouhuoren();
                    shouNameJiao = 1;
                } else {
                    shouNameJiao = 0;
                }
            }
        });
        etShouhuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouhuoren();
                    shouPhoneJiao = 1;
                } else {
                    shouPhoneJiao = 0;
                }
            }
        });
        tvZhongdian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // A contract number is looked up by exact match in the address book. On a match the sender
        // name, phone, card and address are filled; with no match they are cleared; in both cases
        // name, phone, card and the address-book button are locked. Emptying the number clears
        // them and unlocks them again.
        etHetong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    List<String> stringList = new ArrayList<>();
                    // If the address book has not loaded yet, no number matches and the sender
                    // fields are cleared.
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(editable.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getHetong().equals(editable.toString())) {
                                etFahuoName.setText("" + tongXunFaList1.get(i).getName());
                                etFahuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangka.setText("" + tongXunFaList1.get(i).getYykh());
                                etFahuoDizhi.setText("" + tongXunFaList1.get(i).getAddress());
                            }
                        }
                    } else {
                        etFahuoName.setText("");
                        etFahuoPhone.setText("");
                        etYinhangka.setText("");
                        etFahuoDizhi.setText("");
                    }
                    etFahuoName.setEnabled(false);
                    etFahuoPhone.setEnabled(false);
                    etYinhangka.setEnabled(false);
                    tvTongxun1.setEnabled(false);
                } else {
                    etFahuoName.setText("");
                    etFahuoPhone.setText("");
                    etYinhangka.setText("");
                    etFahuoDizhi.setText("");
                    etFahuoName.setEnabled(true);
                    etFahuoPhone.setEnabled(true);
                    etYinhangka.setEnabled(true);
                    tvTongxun1.setEnabled(true);
                }
            }
        });
        // Receiver twin of the contract lookup. It searches tongXunFaList1, which holds the same
        // entries as tongXunShouList1 because both are filled from one reply. Setting the receiver
        // name or phone also empties way_shrhyh.
        etHetongShou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(editable.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (editable.toString().equals(tongXunFaList1.get(i).getHetong())) {
                                etShouhuoName.setText("" + tongXunFaList1.get(i).getName());
                                etShouhuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangkaShou.setText("" + tongXunFaList1.get(i).getYykh());
                                etShouhuoDizhi.setText("" + tongXunFaList1.get(i).getAddress());
                            }
                        }
                    } else {
                        etShouhuoName.setText("");
                        etShouhuoPhone.setText("");
                        etYinhangkaShou.setText("");
                        etShouhuoDizhi.setText("");
                    }
                    etShouhuoName.setEnabled(false);
                    etShouhuoPhone.setEnabled(false);
                    etYinhangkaShou.setEnabled(false);
                    tvTongxun2.setEnabled(false);
                } else {
                    etShouhuoName.setText("");
                    etShouhuoPhone.setText("");
                    etYinhangkaShou.setText("");
                    etShouhuoDizhi.setText("");
                    etShouhuoName.setEnabled(true);
                    etShouhuoPhone.setEnabled(true);
                    etYinhangkaShou.setEnabled(true);
                    tvTongxun2.setEnabled(true);
                }
            }
        });
        // Delivery fee changes feed the total directly, whether typed, set by a tier or emptied by
        // self-pickup.
        etSonghuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                jiSuanAll();
            }
        });
        // Fee fields that only affect the total. Freight and insured value have their own watchers
        // above and are not listed here.
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(etZhongzhuanfei);
        editTextList.add(etHuikou);
        editTextList.add(etTihuo);
        editTextList.add(etDuanbo);
        editTextList.add(etXieche);
        editTextList.add(etZhidanfei);
        editTextList.add(etBaojiafei);
        editTextList.add(etWaizhuanfei);
        textChange(editTextList);
    }

    /**
     * 编辑框变化监听
     */
    private void textChange(List<EditText> editTextList) {
        // Every change in any listed fee field rebuilds the total and profit through jiSuanAll,
        // keystroke by keystroke.
        for(int i=0;i<editTextList.size();i++){
            editTextList.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    jiSuanAll();
                }
            });
        }

    }

    /**
     * 获取广告
     */
    private void guangGao(String id) {
        // Loads ads for the given institution id. A reply with code 1 clears the list and refills
        // it; if the data list is null, addAll throws and the catch leaves the list empty.
        HttpParams params = new HttpParams();
        params.put("tid_id", "2");
        params.put("usertype", "2");
        params.put("usernametext", id);
        params.put("tgtypetext", "1");
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {

                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });
    }

    /**
     * 获取通讯录
     * page   页码
     * num  展示多少条信息
     */
    private void getTongXunFa() {

        // Requests page 1 with a page size of 100000, so the whole address book arrives in one
        // reply. Until it arrives, the suggestion filters do nothing and contract numbers find no
        // match.
        HttpParams params = new HttpParams();
        params.put("page", "1");
        params.put("num", "100000");
        params.put("condition", "");
        params.put("mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.tongXunLu, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                TongXunLuBean tongXinLuBean = new Gson().fromJson(response.body(), TongXunLuBean.class);
                if (tongXinLuBean.getCode() == 1) {
                    tongXunFaList1.clear();
                    tongXunFaList1.addAll(tongXinLuBean.getData().getData());

                    tongXunShouList1.clear();
                    tongXunShouList1.addAll(tongXinLuBean.getData().getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
            }
        });
    }


    /**
     * Binds the receiver suggestion list to tongXunShouList2 once; the watchers change that list
     * in place and call addData to refresh it.
     */
    private void setShou() {
        reclShou.setVisibility(View.VISIBLE);
        tongXunPopupAdapterShou = new TongXunPopupAdapter(JieDanXiangQingActivity.this, tongXunShouList2);
        reclShou.setLayoutManager(new MyLinearLayoutManager(JieDanXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShou.setAdapter(tongXunPopupAdapterShou);
        tongXunPopupAdapterShou.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                try {
                    TongXunLuBean.DataDTO.DataDT1 tongXun = tongXunShouList2.get(i);//taken first: setting the typed field refilters tongXunShouList2
                    way_shrsfzh = tongXun.getId_card();
                    if (shouNameJiao == 1) {
                        etShouhuoPhone.setText(tongXun.getPhone() + "");
                        etShouhuoName.setText(tongXun.getName() + "");
                        etShouhuoDizhi.setText(tongXun.getAddress());

                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetongShou.setText(tongXun.getHetong() + "");
                        }

                    }
                    if (shouPhoneJiao == 1) {
                        etShouhuoName.setText(tongXun.getName() + "");
                        etShouhuoPhone.setText(tongXun.getPhone() + "");
                        etShouhuoDizhi.setText(tongXun.getAddress());

                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetongShou.setText(tongXun.getHetong() + "");
                        }
                    }
                    way_shrhyh = tongXun.getId() + "";//after the fields: their watchers clear it
                } catch (Exception e) {

                }
                // Hidden last because setting the focused field above reruns its filter and shows
                // the list again.
                reclShou.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Binds the sender suggestion list to tongXunFaList2. On click the sender id is stored before
     * the fields, which is safe because the sender watchers do not clear it.
     */
    private void setFa() {
        reclFa.setVisibility(View.VISIBLE);
        tongXunPopupAdapterFa = new TongXunPopupAdapter(JieDanXiangQingActivity.this, tongXunFaList2);
        reclFa.setLayoutManager(new MyLinearLayoutManager(JieDanXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclFa.setAdapter(tongXunPopupAdapterFa);
        tongXunPopupAdapterFa.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                try {
                    TongXunLuBean.DataDTO.DataDT1 tongXun = tongXunFaList2.get(i);//taken first: setting the typed field refilters tongXunFaList2
                    way_fhrhyh = tongXun.getId() + "";
                    way_fhrsfz = tongXun.getId_card();
                    if (faNameJiao == 1) {
                        etFahuoPhone.setText(tongXun.getPhone() + "");
                        etFahuoName.setText(tongXun.getName() + "");
                        etFahuoDizhi.setText(tongXun.getAddress());

                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetong.setText(tongXun.getHetong() + "");
                        }

                    }
                    if (faPhoneJiao == 1) {
                        etFahuoName.setText(tongXun.getName() + "");
                        etFahuoPhone.setText(tongXun.getPhone() + "");
                        etFahuoDizhi.setText(tongXun.getAddress());

                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetong.setText(tongXun.getHetong() + "");
                        }
                    }
                } catch (Exception e) {

                }
                reclFa.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 计算总价
     */
    private void jiSuanAll() {
        // Builds the total and the expected profit from the fee fields; empty fields count as 0.
        // With the mec_programme preference "1" the total is the freight alone, otherwise it adds
        // freight, delivery, transit, insurance fee, pickup, short-haul, unloading and make-bill
        // fees.
        allPrice = new BigDecimal("0");

        BigDecimal yunfei = new BigDecimal("0");
        if (!TextUtils.isEmpty(etYunfei.getText())) {
            yunfei = new BigDecimal(etYunfei.getText().toString().trim());
        }

        BigDecimal songhuo = new BigDecimal("0");
        if (!TextUtils.isEmpty(etSonghuofei.getText())) {
            songhuo = new BigDecimal(etSonghuofei.getText().toString().trim());
        }

        BigDecimal zhongzhuan = new BigDecimal("0");
        if (!TextUtils.isEmpty(etZhongzhuanfei.getText())) {
            zhongzhuan = new BigDecimal(etZhongzhuanfei.getText().toString().trim());
        }

        BigDecimal baojiafei = new BigDecimal("0");
        if (!TextUtils.isEmpty(etBaojiafei.getText())) {
            baojiafei = new BigDecimal(etBaojiafei.getText().toString());
        }


        BigDecimal tihuo = new BigDecimal("0");
        if (!TextUtils.isEmpty(etTihuo.getText())) {
            tihuo = new BigDecimal(etTihuo.getText().toString().trim());
        }


        BigDecimal duanbo = new BigDecimal("0");
        if (!TextUtils.isEmpty(etDuanbo.getText())) {
            duanbo = new BigDecimal(etDuanbo.getText().toString().trim());
        }

        BigDecimal xieche = new BigDecimal("0");
        if (!TextUtils.isEmpty(etXieche.getText())) {
            xieche = new BigDecimal(etXieche.getText().toString().trim());
        }

        BigDecimal zhidan = new BigDecimal("0");
        if (!TextUtils.isEmpty(etZhidanfei.getText())) {
            zhidan = new BigDecimal(etZhidanfei.getText().toString().trim());
        }


        // The preference is read on every run, so a changed setting applies to the next total.
        if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
            allPrice = yunfei;
        } else {
            allPrice = yunfei.add(songhuo).add(zhongzhuan).add(baojiafei).add(tihuo).add(duanbo).add(xieche).add(zhidan);
        }


        BigDecimal waizhuan = new BigDecimal("0");
        if (!TextUtils.isEmpty(etWaizhuanfei.getText())) {
            waizhuan = new BigDecimal(etWaizhuanfei.getText().toString().trim());
        }

        BigDecimal huikou = new BigDecimal("0");
        if (!TextUtils.isEmpty(etHuikou.getText())) {
            huikou = new BigDecimal(etHuikou.getText().toString().trim());
        }

        // Profit = total minus transit, external, delivery, rebate, pickup, short-haul, unloading
        // and make-bill fees; the insurance fee is kept. Freight 100, delivery 20, transit 10,
        // insurance 5, external 8, rebate 3 gives a total of 135 and a profit of 94; with
        // programme "1" the total is 100 and the profit 59.
        BigDecimal lirun = allPrice.subtract(zhongzhuan).subtract(waizhuan).subtract(songhuo).subtract(huikou).subtract(tihuo).subtract(duanbo).subtract(xieche).subtract(zhidan);

        tvYujiLirun.setText(lirun.toString());
        allPrice = new BigDecimal(allPrice.toString());


        // The total text goes through removeZero2 while the profit is shown with
        // BigDecimal.toString as is.
        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));


    }

    /**
     * Asks the fee endpoint for a freight estimate, or skips straight to jiSuanAll. With no
     * destination it returns without doing either. Type 0 and 2 routes never call the server; type
     * 1 calls it unless weight and volume are both empty or both exactly "0". Weight "0" with
     * volume empty still sends a request with both as 0.
     */
    private void jiSuan() {
        if(TextUtils.isEmpty(way_unload_id)){
            return;
        }
        String num;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            num = "0";

        } else {
            num = etJianshu.getText().toString().trim();
        }


        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                //如果重量和体积都没有填
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
                //如果重量和体积都为0
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
        } else if (luYouType == 2) {
            jiSuanAll();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim());//体积
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim());//重量
        params.put("num", num);//件数
        params.put("pro_route_id", way_route_id);//路由id

        // Type 2 returned above, so by this point money is always sent as "0".
        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());//货物费用
        } else {
            params.put("money", "0");//货物费用
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));//商家主体
        params.put("way_unload_id", way_unload_id);//收货人地址id  --也是道展地址id
        params.put("network_id", way_network_id);//收货人地址所属类型id
        params.put("insured_price", 0 + "");//保价金额
        params.put("number", "");
        OkGoUtils.normalRequest(MyUrl.feiYong, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            // On code 1 the total is written into the freight field while freight is charged, or
            // saved in yunfei while it is waived. The reply body is kept in jiSuanData before
            // parsing; a reply with another code empties it again.
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果成功" + response.body());
                try {
                    jiSuanData = response.body();
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        String allPrice = jsonObject.getJSONObject("data").getDouble("totalamount") + "";//总金额

                        if (mianYunFei == 1) {

                            etYunfei.setText(UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));
                        } else {
                            yunfei = UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + "");//计算的运费金额
                        }

                        tvYujiYunfei.setText(UtilBox.removeZero(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));

                        //费用详情
                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        // Fee lines are read only for multi-segment routes. For route ids "5>9"
                        // the entry data.yd["9"] is used, and each key in it except "total"
                        // becomes one line; a single-segment route leaves the list empty.
                        if (routeWayIds.size() > 1) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> keys1 = jsonObject1.keys();
                            while (keys1.hasNext()) {
                                // 获取key
                                String key = keys1.next();
                                //判断是否为最后一个路由
                                // 路由不是最后一个key就不能用
                                if (key.equals(routeWayIds.get(routeWayIds.size() - 1))) {
                                    Iterator<String> keys2 = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).keys();
                                    while (keys2.hasNext()) {
                                        String key1 = keys2.next();
                                        if (!key1.equals("total")) {

                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();
                                            feiYongPopupBean.setName(key1);
                                            feiYongPopupBean.setTotal(jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).getDouble(key1) + "");
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }

                                    }


                                }


                            }

                        }


                        // The external-transfer fee is taken from the lines, rounded up to a whole
                        // number (12.3 becomes 13), or cleared when no such line exists. Writing
                        // it fires its watcher and the total.
                        List<String> leixiangList = new ArrayList<>();

                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            leixiangList.add(feiYongPopupBeanList.get(i).getName());
                        }

                        //外转费
                        if (leixiangList.contains("外转费")) {
                            for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                                if (feiYongPopupBeanList.get(i).getName().equals("外转费")) {
                                    BigDecimal b = new BigDecimal(feiYongPopupBeanList.get(i).getTotal() + "");
                                    etWaizhuanfei.setText(b.setScale(0, BigDecimal.ROUND_UP).toString());
                                }
                            }


                        } else {

                            etWaizhuanfei.setText("");
                        }

                        //看看有没有平台费用
                        if (jsonObject.getJSONObject("data").isNull("pt")) {

                            // A missing or null pt object resets the platform fee to 0.
                            pingtai = 0;
                        } else {
                            // When pt exists but its fee key is null, the platform fee from the
                            // previous reply is kept.
                            if (jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {


                            } else {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }

                        }
                        jiSuanAll();


                    } else {
                        // A reply with another code still totals first, then clears the stored
                        // reply, platform fee and estimate; the freight field keeps its value.
                        jiSuanAll();
                        jiSuanData = "";
                        pingtai = 0;

                        tvYujiYunfei.setText("");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果失败" + response.body());
                jiSuanData = "";
                etWaizhuanfei.setText("");
                tvYujiYunfei.setText("");
                jiSuanAll();

            }
        });


    }


    /**
     * Same request as jiSuan, started from the freight watcher while the user types. Its reply
     * never writes the freight field or yunfei and does not touch the external-transfer fee on
     * success, so the typed freight stays as entered; it updates the estimate, the platform fee
     * and the total.
     */
    private void jiSuan1() {
        if(TextUtils.isEmpty(way_unload_id)){
            return;
        }
        String num;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            num = "0";

        } else {
            num = etJianshu.getText().toString().trim();
        }

        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                //如果重量和体积都没有填
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
                //如果重量和体积都为0
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
        } else if (luYouType == 2) {
            jiSuanAll();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim());//体积
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim());//重量
        params.put("num", num);//件数
        params.put("pro_route_id", way_route_id);//路由id
        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());//货物费用
        } else {
            params.put("money", "0");//货物费用
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));//商家主体
        params.put("way_unload_id", way_unload_id);//收货人地址id  --也是道展地址id
        params.put("network_id", way_network_id);//收货人地址所属类型id
        params.put("insured_price", 0 + "");//保价金额
        params.put("number", "");
        OkGoUtils.normalRequest(MyUrl.feiYong, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果1成功" + response.body());
                try {
                    jiSuanData = response.body();
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        String allPrice = jsonObject.getJSONObject("data").getDouble("totalamount") + "";//总金额
                        tvYujiYunfei.setText(UtilBox.removeZero(allPrice));

                        //费用详情
                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();


                        if (routeWayIds.size() > 1) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> keys1 = jsonObject1.keys();
                            while (keys1.hasNext()) {
                                // 获取key
                                String key = keys1.next();
                                //判断是否为最后一个路由
                                // 路由不是最后一个key就不能用
                                if (key.equals(routeWayIds.get(routeWayIds.size() - 1))) {
                                    Iterator<String> keys2 = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).keys();
                                    while (keys2.hasNext()) {
                                        String key1 = keys2.next();
                                        if (!key1.equals("total")) {

                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();
                                            feiYongPopupBean.setName(key1);
                                            feiYongPopupBean.setTotal(jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).getDouble(key1) + "");
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }

                                    }


                                }


                            }

                        }


                        List<String> leixiangList = new ArrayList<>();

                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            leixiangList.add(feiYongPopupBeanList.get(i).getName());
                        }


                        if (jsonObject.getJSONObject("data").isNull("pt")) {

                            pingtai = 0;
                        } else {
                            if (jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {


                            } else {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }

                        }
                        jiSuanAll();


                    } else {
                        // On a non-success code the stored reply, platform fee and estimate are
                        // cleared before the total is rebuilt.
                        jiSuanData = "";
                        pingtai = 0;

                        tvYujiYunfei.setText("");
                        jiSuanAll();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果1失败" + response.body());
                jiSuanAll();
                jiSuanData = "";
                etWaizhuanfei.setText("");
                tvYujiYunfei.setText("");

            }
        });


    }



    /**
     * Loads route details. On code 1 the make-bill fee is emptied and refilled from the ptfy entry
     * named "制单费" with is_whether "1"; each write fires jiSuanAll. The print title falls back to
     * printTitle, which stays null if jiGouXiangQing has not replied yet.
     */
    private void getLuYouXiangQing(String id) {

        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.getinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "路由详情成功" + response.body());
                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);
                if (luYouXiangQingBean.getCode() == 1) {
                    //制单费用和道展
                    etZhidanfei.setText("");
                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {
                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();

                    }
                    for (int i = 0; i < luYouXiangQingBean.getData().getPtfy().size(); i++) {
                        if (luYouXiangQingBean.getData().getPtfy().get(i).getName().equals("制单费") && luYouXiangQingBean.getData().getPtfy().get(i).getIs_whether().equals("1")) {
                            etZhidanfei.setText(luYouXiangQingBean.getData().getPtfy().get(i).getValue() + "");

                        }
                    }


                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由详情失败" + response.body());
            }
        });
    }


    /**
     * Loads the dictionary once; entries are appended without clearing, so it relies on being
     * called only from onCreate.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.ziDian, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {


                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);
                if (ziDianBean.getCode() == 1) {


                    dataDTOS.addAll(ziDianBean.getData());

                }


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取字典信息失败" + response.body());
            }
        });
    }

    /**
     * Finds routes from the destination to the current network and keeps the first one. Its id,
     * type and segment lists drive the fee request; type 1 shows the estimated freight row. The
     * route details request and jiSuan then run in parallel.
     */
    private void getLuYou(String way_unload_id) {
        HttpParams params = new HttpParams();
        params.put("way_unload_id", way_unload_id);
        params.put("net_id", way_network_id);
        OkGoUtils.normalRequest(MyUrl.luYou, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取路由成功" + response.body());
                LuYouBean luYouBean = new Gson().fromJson(response.body(), LuYouBean.class);
                if (luYouBean.getCode() == 1) {
                    luYouBeanList.clear();
                    luYouBeanList.addAll(luYouBean.getData());
                    if (luYouBeanList.size() > 0) {
                        way_route_id = luYouBeanList.get(0).getId() + "";
                        luYouType = luYouBeanList.get(0).getType();
                        if (luYouType == 1) {
                            llYujiYunfei.setVisibility(View.VISIBLE);
                        } else {
                            llYujiYunfei.setVisibility(View.GONE);
                        }
                        route_way_ids = luYouBeanList.get(0).getRoute_way_ids();
                        route_label = luYouBeanList.get(0).getRoute_label();
                        // "3>7>12" splits into three ids; the labels split the same way, and the
                        // fee popups need both counts to agree.
                        String[] s = route_way_ids.split(">");
                        String[] s1 = route_label.split(">");
                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(s));
                        routeLabel.addAll(Arrays.asList(s1));
                        getLuYouXiangQing(way_route_id);
                        jiSuan();
                    } else {
                        // No route: the fee state is reset, luYouType becomes 0 and jiSuan only
                        // totals.
                        way_route_id = "";
                        jiSuanData = "";
                        daoZhanTitle = printTitle;
                        luYouType = 0;
                        etZhidanfei.setText("");
                        jiSuan();
                    }
                } else {
                    luYouBeanList.clear();
                    routeWayIds.clear();
                    routeLabel.clear();
                    daoZhanTitle = printTitle;
                    way_route_id = "";
                    jiSuanData = "";
                    luYouType = 0;
                    etZhidanfei.setText("");
                    jiSuan();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request clears the route id, stored reply and title, and leaves
                // luYouType and the segment lists as they were.
                LogUtils.d("ssssss", "获取路由失败" + response.body());
                way_route_id = "";
                jiSuanData = "";
                daoZhanTitle = printTitle;
            }
        });
    }

    /**
     * Loads the destination institutions once; entries are appended without clearing.
     */
    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    /**
     * Bottom sheet with a grid of frequent destinations above a searchable grid of all
     * destinations. The frequent grid lists institutions whose ids are stored in the
     * "daodachangyong" preference, in stored order; ids no longer in the list are skipped.
     */
    private void jiGouDialog(List<QiShiJiGouBean.DataDTO> qiShiJiGouList) {
        List<String> jingYouHistory = new ArrayList<>();
        List<String> jingyou = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String ssss = SharedPreferenceUtil.getStringData("daodachangyong");
            jingYouHistory = UtilBox.stringToList(ssss);
        }
        List<QiShiJiGouBean.DataDTO> dataDTOListSave = new ArrayList<>();
        for (int i = 0; i < jingYouHistory.size(); i++) {
            jingyou.add(jingYouHistory.get(i));
            for (int j = 0; j < qiShiJiGouList.size(); j++) {
                if (jingYouHistory.get(i).equals(qiShiJiGouList.get(j).getId() + "")) {
                    dataDTOListSave.add(qiShiJiGouList.get(j));
                }
            }
        }
        // A copy so the search can filter it in place while qiShiJiGouList stays whole.
        List<QiShiJiGouBean.DataDTO> qiShiJiGouList1 = new ArrayList<>();
        qiShiJiGouList1.addAll(qiShiJiGouList);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                JieDanXiangQingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.jingyou_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        EditText et_search = view1.findViewById(R.id.et_search);
        RecyclerView recl_changyong = view1.findViewById(R.id.recl_changyong);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        EndStationChangYongAdapter endStationChangYongAdapter = new EndStationChangYongAdapter(this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(this, 4));
        recl_changyong.setAdapter(endStationChangYongAdapter);

        // Choosing a frequent destination does not change the stored history.
        endStationChangYongAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(dataDTOListSave.get(position).getMec_name() + "");
                way_unload_id = dataDTOListSave.get(position).getId() + "";
                way_unload = dataDTOListSave.get(position).getMec_name() + "";
                jiGouXiangQing1(dataDTOListSave.get(position).getId() + "");
                wangDianNew(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });
        // Choosing here sets the destination, loads its details and networks, and updates the
        // history. The position refers to the filtered copy, which is what the grid shows.
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList1);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(qiShiJiGouList1.get(position).getMec_name() + "");
                way_unload_id = qiShiJiGouList1.get(position).getId() + "";
                way_unload = qiShiJiGouList1.get(position).getMec_name() + "";
                jiGouXiangQing1(qiShiJiGouList1.get(position).getId() + "");
                wangDianNew(way_unload_id);
                // History keeps at most 8 ids. A new id is appended; when 8 are stored the oldest
                // goes first, so [a..h] plus i becomes [b..h, i]. A repeated id keeps its place.
                if (jingyou.size() < 8) {
                    if (!jingyou.contains(qiShiJiGouList1.get(position).getId() + "")) {
                        jingyou.add(qiShiJiGouList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(jingyou));
                } else {
                    if (!jingyou.contains(qiShiJiGouList1.get(position).getId() + "")) {
                        jingyou.remove(0);
                        jingyou.add(qiShiJiGouList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(jingyou));
                }

                bottomSheetDialog.dismiss();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search filters by institution name containing the typed text; empty text matches
                // all.
                qiShiJiGouList1.clear();
                for (int i = 0; i < qiShiJiGouList.size(); i++) {
                    if ((qiShiJiGouList.get(i).getMec_name() + "").contains(et_search.getText().toString())) {
                        qiShiJiGouList1.add(qiShiJiGouList.get(i));
                    }
                }
                endStationAdapter.addData(qiShiJiGouList1);
                recl_zhongdian.setAdapter(endStationAdapter);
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
     * Loads every network of an institution in one page of up to 40000. On code 1 the chosen
     * network, its fee and its name are reset before routes are looked up, so the route request
     * runs with an empty network id until a network is picked.
     */
    private void wangDianNew(String mec_id) {
        HttpParams params = new HttpParams();
        params.put("mec_id", mec_id);
        params.put("page", "1");
        params.put("num", "40000");
        OkGoUtils.normalRequest(MyUrl.network_index1, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点新成功" + response.body());
                NetWorkBean netWorkBean = new Gson().fromJson(response.body(), NetWorkBean.class);
                if (netWorkBean.getCode() == 1) {
                    networkList.clear();
                    networkList.addAll(netWorkBean.getData().getData());
                    snshf = "";
                    way_network_id="";
                    tvZhongdian.setText("");
                    if (way_delivery_type.equals("1")) {
                        etSonghuofei.setText(UtilBox.removeZero(snshf));
                    }
                    getLuYou(way_unload_id);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点新失败" + response.body());
            }
        });
    }

    /**
     * Bottom sheet for picking a delivery network. Display names are the part after the last "-".
     * Later entries whose short name repeats an earlier one are collected, and their short names
     * go to the adapter with the full list.
     */
    private void wangDianNewDialog(List<NetWorkBean.DataDTO.DataDT1> networkList) {
        List<NetWorkBean.DataDTO.DataDT1> networkList1 = new ArrayList<>();
        networkList1.addAll(networkList);
        List<NetWorkBean.DataDTO.DataDT1> networkList2 = new ArrayList<>();
        List<String> net_names = new ArrayList<>();
        List<String> net_names2 = new ArrayList<>();
        for (int i = 0; i < networkList1.size(); i++) {
            String name = networkList1.get(i).getNet_name() + "";
            String[] s = name.split("-");
            String ss = s[s.length - 1];
            net_names.add(ss);
        }

        // Names "A-X", "B-X", "C-Y" give short names X, X, Y; only "B-X" is collected, so
        // net_names2 is ["X"].
        for (int i = 0; i < net_names.size(); i++) {
            for (int j = net_names.size() - 1; j > i; j--) {
                if ((net_names.get(j)).equals(net_names.get(i))) {
                    networkList2.add(networkList1.get(j));
                }
            }
        }
        for (int i = 0; i < networkList2.size(); i++) {
            String name = networkList2.get(i).getNet_name() + "";
            String[] s = name.split("-");
            String ss = s[s.length - 1];
            net_names2.add(ss);
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                JieDanXiangQingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.network_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_mudidi = view1.findViewById(R.id.recl_mudidi);
        EditText et_search = view1.findViewById(R.id.et_search);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        NetworkNewAdapter networkNewAdapter = new NetworkNewAdapter(this, networkList1, net_names2);
        recl_mudidi.setLayoutManager(new GridLayoutManager(this, 4));
        recl_mudidi.setAdapter(networkNewAdapter);
        networkNewAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Same tier rule as the weight watcher, applied to the picked network directly, so
                // the fee is right even before way_network_id matches.
                int zhongliang = 0;
                int tiji = 0;
                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zhongliang = Integer.parseInt(etZhongliang.getText().toString());
                }
                if (!TextUtils.isEmpty(etTiji.getText())) {
                    tiji = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                }
                int ttt;
                if (zhongliang > tiji) {
                    ttt = zhongliang;
                } else {
                    ttt = tiji;
                }
                if (ttt > 0) {
                    if (ttt < 300) {
                        snshf = networkList1.get(position).getSnshf() + "";
                    } else if (ttt >= 300 && ttt < 500) {
                        snshf = networkList1.get(position).getPrice1() + "";
                    } else if (ttt >= 500 && ttt < 1000) {
                        snshf = networkList1.get(position).getPrice2() + "";
                    } else if (ttt >= 1000 && ttt < 2000) {
                        snshf = networkList1.get(position).getPrice3() + "";
                    } else if (ttt >= 2000 && ttt < 3000) {
                        snshf = networkList1.get(position).getPrice4() + "";
                    } else if (ttt >= 3000 && ttt < 5000) {
                        snshf = networkList1.get(position).getPrice5() + "";
                    } else {
                        snshf = networkList1.get(position).getPrice6() + "";
                    }
                } else {
                    snshf = networkList1.get(position).getSnshf() + "";
                }


                way_network_id = networkList1.get(position).getId() + "";
                String namess = networkList1.get(position).getNet_name() + "";
                String[] s = namess.split("-");
                String ss = s[s.length - 1];

                // pswdgscs: a network of type "1" uses the destination name; otherwise "A-B" gives
                // "A", while names with no dash or more than one use the destination name.
                if (networkList1.get(position).getNet_type().equals("1")) {
                    pswdgscs = tvJingyou.getText().toString();
                } else {
                    if (s.length == 2) {
                        pswdgscs = s[0];
                    } else {
                        pswdgscs = tvJingyou.getText().toString();
                    }
                }
                tvZhongdian.setText(ss + "");
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                // Routes are reloaded for the same destination, now with this network's id.
                getLuYou(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search matches the full network name, not only the short name shown.
                networkList1.clear();
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getNet_name().contains(et_search.getText().toString())) {
                        networkList1.add(networkList.get(i));
                    }
                }
                networkNewAdapter.addData(networkList1);
                recl_mudidi.setAdapter(networkNewAdapter);
            }
        });
    }

    /**
     * 货物名
     */
    private void shipmentNameDialog() {
        // Offers cargo names from dictionary group 1; choosing one sets both way_name and the
        // field.
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 1) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = view1.findViewById(R.id.recl_huoming);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShipmentNameAdapter shipmentNameAdapter = new ShipmentNameAdapter(this, valueDTOS);
        recl_huoming.setLayoutManager(new GridLayoutManager(this, 3));
        recl_huoming.setAdapter(shipmentNameAdapter);
        shipmentNameAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_name = valueDTOS.get(position).getName();
                tvHuoming.setText(valueDTOS.get(position).getName());
                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 货物包装
     */
    private void cargoPackaging() {
        // Offers packing types from dictionary group 2 in the shared valueDTOS list.
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 2) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = view1.findViewById(R.id.recl_baozhuang);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        CargoPackingAdapter cargoPackingAdapter = new CargoPackingAdapter(this, valueDTOS);
        recl_baozhuang.setLayoutManager(new GridLayoutManager(this, 3));
        recl_baozhuang.setAdapter(cargoPackingAdapter);
        cargoPackingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_packing = valueDTOS.get(position).getName();
                tvHuowuFangshi.setText(valueDTOS.get(position).getName());
                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /***
     * 运费方式
     */
    private void ShippingMethodDialog() {
        // Codes "1" to "6" are listed in the same order as their labels, so position i maps to
        // code i+1.
        List<String> strings = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        strings.add("到付");
        ids.add("1");
        strings.add("现付");
        ids.add("2");
        strings.add("月结");
        ids.add("3");
        strings.add("回单付");
        ids.add("4");
        strings.add("款扣");
        ids.add("5");
        strings.add("提货现付");
        ids.add("6");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view1.findViewById(R.id.recl_yunfei_fangshi);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                // Only code "1" allows a transit fee; every other code clears it, which fires its
                // watcher, and the total is rebuilt.
                way_freight_type=ids.get(position);
                if (way_freight_type.equals("1")){
                    etZhongzhuanfei.setEnabled(true);
                }else{
                    etZhongzhuanfei.setEnabled(false);
                    etZhongzhuanfei.setText("");
                }
                jiSuanAll();

                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * 其它信息
     */
    private void otherMsgDialog() {
        // Edits five fees in one sheet. Only make-bill and insurance fees are prefilled; on
        // confirm all five are copied back, so an empty pickup, short-haul or unloading box clears
        // that fee. Each copy fires jiSuanAll.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.other_msg_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        EditText et_tihuo = view1.findViewById(R.id.et_tihuo);
        EditText et_duanbo = view1.findViewById(R.id.et_duanbo);
        EditText et_zhidan = view1.findViewById(R.id.et_zhidan);
        EditText et_baojia = view1.findViewById(R.id.et_baojia);
        EditText et_xieche = view1.findViewById(R.id.et_xieche);
        et_zhidan.setText(etZhidanfei.getText());
        et_baojia.setText(etBaojiafei.getText());

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etTihuo.setText(et_tihuo.getText().toString().trim());
                etDuanbo.setText(et_duanbo.getText().toString().trim());
                etXieche.setText(et_xieche.getText().toString().trim());
                etZhidanfei.setText(et_zhidan.getText().toString().trim());
                etBaojiafei.setText(et_baojia.getText().toString().trim());
                bottomSheetDialog.dismiss();
                llQitaXinxi.setVisibility(View.VISIBLE);
                llQita.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 收货底单
     */
    private void photos1() {
        // Grid actions from the adapter: 1 opens the picker for this grid, 2 previews all images
        // from the tapped one, 3 deletes the tapped image.
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://选择照片
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2://预览照片
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setIndex(position)//当前位置  // 设置从第几张开始看（索引从 0 开始）
                                .setContext(JieDanXiangQingActivity.this)//上下文
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)// 加载策略
                                .setEnableDragClose(true)  // 是否启用上拉/下拉关闭。默认不启用
                                .setEnableUpDragClose(true)  // 是否启用上拉关闭。默认不启用
                                .setShowDownButton(false) // 不显示下载按钮
                                .setShowIndicator(true)  // 设置是否显示索引，默认显示
                                .start();
                        break;
                    case 3://删除图片
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

    /**回单*/
    private void photos2() {
        // Same three actions for the second grid; deleting here changes what is sent as
        // photo_path.
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://选择照片
                        photoType = 2;
                        photoDialog();
                        break;
                    case 2://预览照片
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList2.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setIndex(position)//当前位置  // 设置从第几张开始看（索引从 0 开始）
                                .setContext(JieDanXiangQingActivity.this)//上下文
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)// 加载策略
                                .setEnableDragClose(true)  // 是否启用上拉/下拉关闭。默认不启用
                                .setEnableUpDragClose(true)  // 是否启用上拉关闭。默认不启用
                                .setShowDownButton(false) // 不显示下载按钮
                                .setShowIndicator(true)  // 设置是否显示索引，默认显示
                                .start();
                        break;
                    case 3://删除图片
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;
                }
            }
        });
    }


    /**
     * 拍摄照片dialog
     */
    private void photoDialog() {
        // Camera and album both return through request 101 to onActivityResult; the album allows
        // up to 9 photos. The authority must match the FileProvider declared in the manifest.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                EasyPhotos.createCamera(JieDanXiangQingActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);

            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();


                EasyPhotos.createAlbum(JieDanXiangQingActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);

            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    //图片上传
    private void upFiles(List<File> fileList) {


        // Shows the loading dialog, which cannot be cancelled by tapping outside; both reply
        // handlers dismiss it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("", "");

        // Files go in one multipart request under "image[]"; the reply's data is a comma-separated
        // list of stored paths.
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, this, params, "image[]", fileList, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功2" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // New paths are appended to the list chosen by photoType, so a picker opened from
                // the first grid fills the first list.
                if (upFileBean.getCode() == 1) {
                    String[] s = upFileBean.getData().split(",");
                    for (int i = 0; i < s.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + s[i]);
                        imgBean.setPath(s[i]);
                        if(photoType==1){
                            imgBeanList1.add(imgBean);
                        }else{
                            imgBeanList2.add(imgBean);
                        }
                    }
                    if(photoType==1){
                        receiptPicAdapter1.addData(imgBeanList1);
                    }else{
                        receiptPicAdapter2.addData(imgBeanList2);
                    }
                } else {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败2" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Origin institution details: short name, print title, service phone and phone, all used later
     * in the printed Yundan.
     */
    private void jiGouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    jianJie=""+jiGouXiangQingBean.getData().getMec_abbreviation();
                    printTitle=""+jiGouXiangQingBean.getData().getMec_print();
                    kefu=""+jiGouXiangQingBean.getData().getMec_phone();
                    shiFaPhone=""+jiGouXiangQingBean.getData().getMec_tel();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    /**
     * Destination institution details. The help icon shows only when an address came back; "" plus
     * a null address gives "null", which counts as present.
     */
    private void jiGouXiangQing1(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {

                    daoZhanDianHua=""+jiGouXiangQingBean.getData().getMec_tel();
                    daoZhanDiZhi=""+jiGouXiangQingBean.getData().getMec_detailed();
                    if(TextUtils.isEmpty(daoZhanDiZhi)){
                        ivWenhao.setVisibility(View.GONE);
                    }else{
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

    //承接
    private void chengJie() {
        // Recomputes the total first so allPrice is current and non-null before it is sent. Checks
        // then run in order and stop at the first failure with a toast.
        jiSuanAll();
        // With the kdlysysz preference "2" a route is required; otherwise an order may be
        // submitted without one.
        if (SharedPreferenceUtil .getStringData(MyUrl.kdlysysz).equals("2")) {
            if (TextUtils.isEmpty(way_route_id)) {
                ToastUtils.showShortToast(this, "路由不能为空");
                return;
            }
        }

        if (TextUtils.isEmpty(tvZhongdian.getText())) {
            ToastUtils.showShortToast(this, "终到站不能为空");
            return;
        }

        if (TextUtils.isEmpty(etJianshu.getText())) {
            ToastUtils.showShortToast(this, "请填写件数");
            return;
        }

        // Either a receiver name or a phone is enough.
        if (TextUtils.isEmpty(etShouhuoName.getText())&&TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(this, "请填写收货人或电话");
            return;
        }

        // While freight is charged it must be present and not zero; a waived order may send 0.
        if (mianYunFei == 1) {
            if (TextUtils.isEmpty(etYunfei.getText())) {
                ToastUtils.showShortToast(this, "运费不能为空");
                return;
            } else {
                if (Double.parseDouble(etYunfei.getText().toString()) == 0) {
                    ToastUtils.showShortToast(this, "运费不能为0");
                    return;
                }
            }
        }

        //判断送货费
        if (way_delivery_type.equals("1")) {
            // Home delivery needs a delivery fee. Under programme "1", with freight charged,
            // freight must cover it: freight 30 with a delivery fee of 40 is refused.
            if (TextUtils.isEmpty(etSonghuofei.getText())) {
                ToastUtils.showShortToast(this, "送货费不能为空");
                return;
            } else {
                //判断运费与送货费
                if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
                    if (mianYunFei == 1) {
                        if (Double.parseDouble(etYunfei.getText().toString()) < Double.parseDouble(etSonghuofei.getText().toString().trim())) {
                            ToastUtils.showShortToast(this, "运费不能低于送货费");
                            return;
                        }
                    }
                }
            }
        }

        // Empty freight counts as 0 here, so this rejects only negative amounts.
        if (Double.parseDouble(TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim()) < 0) {
            ToastUtils.showShortToast(this, "运费不能小于0");
            return;
        }



        // Photo paths are joined with commas in list order: ["a", "b"] becomes "a,b"; an empty
        // list sends "".
        StringBuilder photo_path = new StringBuilder();
        StringBuilder shouhuo_img = new StringBuilder();


        if (imgBeanList1.size() > 0) {

            for (int i = 0; i < imgBeanList1.size(); i++) {
                if (i == 0) {
                    shouhuo_img = new StringBuilder(imgBeanList1.get(i).getPath());
                } else {
                    shouhuo_img.append(",").append(imgBeanList1.get(i).getPath());
                }
            }

        }

        if (imgBeanList2.size() > 0) {

            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    photo_path = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    photo_path.append(",").append(imgBeanList2.get(i).getPath());
                }
            }

        }

        // A local of the same name as the field: it carries the receipt count only when the
        // receipt box is checked.
        String way_numbes = "";

        if (is_receipt.equals("1")) {
            way_numbes = etHuidan.getText().toString().trim();
        }


        if (TextUtils.isEmpty(tvHuoming.getText().toString())) {
            way_name = "";
        } else {
            way_name = tvHuoming.getText().toString().trim();
        }

        if (TextUtils.isEmpty(tvHuowuFangshi.getText())) {
            way_packing = "";
        } else {
            way_packing = tvHuowuFangshi.getText().toString().trim();
        }

        // If no network was picked, the destination name is sent in its place.
        if (TextUtils.isEmpty(pswdgscs)) {
            pswdgscs = tvJingyou.getText().toString();
        }


        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        // The save button stays disabled after success, since the screen then prints and closes;
        // failure paths turn it back on.
        ivBaocun.setEnabled(false);

        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("user_id", SharedPreferenceUtil .getStringData(MyUrl.userId));
        params.put("ccxx", etCheci.getText().toString());
        params.put("way_number", way_numbe);//单号
        params.put("zdf", etZhidanfei.getText().toString());
        params.put("way_route_id", way_route_id);
        params.put("way_drawer", way_drawer);
        params.put("way_receiving", way_receiving);
        params.put("way_mec_id", way_mec_id);
        params.put("way_network_id", way_network_id);
        params.put("way_unload", way_unload);
        params.put("way_unload_id", way_unload_id);
        params.put("is_receipt", is_receipt);
        params.put("way_delivery", tvZhongdian.getText().toString());
        params.put("way_freight", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());
        params.put("way_rebates", TextUtils.isEmpty(etHuikou.getText().toString().trim()) ? "0" : etHuikou.getText().toString().trim());
        params.put("way_cod", TextUtils.isEmpty(etDaishouHuokuan.getText().toString().trim()) ? "0" : etDaishouHuokuan.getText().toString().trim());
        params.put("way_transit", TextUtils.isEmpty(etZhongzhuanfei.getText().toString().trim()) ? "0" : etZhongzhuanfei.getText().toString().trim());
        params.put("way_dropoff_charge", TextUtils.isEmpty(etDuanbo.getText().toString().trim()) ? "0" : etDuanbo.getText().toString().trim());
        params.put("way_pickup_charge", TextUtils.isEmpty(etTihuo.getText().toString().trim()) ? "0" : etTihuo.getText().toString().trim());
        params.put("way_unloading_charge", TextUtils.isEmpty(etXieche.getText().toString().trim()) ? "0" : etXieche.getText().toString().trim());
        params.put("way_insurance_charge", TextUtils.isEmpty(etBaojiafei.getText().toString().trim()) ? "0" : etBaojiafei.getText().toString().trim());
        params.put("way_insurance", TextUtils.isEmpty(etBaojia.getText().toString().trim()) ? "0" : etBaojia.getText().toString().trim());
        params.put("way_other_charge", TextUtils.isEmpty(etWaizhuanfei.getText().toString().trim()) ? "0" : etWaizhuanfei.getText().toString().trim());
        params.put("way_delivery_type", way_delivery_type);
        params.put("way_transport_type", "1");
        params.put("way_freight_type", way_freight_type);
        params.put("way_article_number", etHuohao.getText().toString());
        params.put("way_name", way_name);
        params.put("way_num", TextUtils.isEmpty(etJianshu.getText().toString()) ? "0" : etJianshu.getText().toString());
        params.put("way_weight", TextUtils.isEmpty(etZhongliang.getText().toString()) ? "0" : etZhongliang.getText().toString());
        params.put("way_volume", TextUtils.isEmpty(etTiji.getText().toString()) ? "0" : etTiji.getText().toString());
        params.put("way_price", "");
        params.put("way_packing", way_packing);
        params.put("way_fhrhyh", way_fhrhyh);
        params.put("way_consignor", etFahuoName.getText().toString());
        params.put("way_delivery_tel", etFahuoPhone.getText().toString());
        params.put("way_address", etFahuoDizhi.getText().toString());
        params.put("way_fhrsfz", way_fhrsfz);
        params.put("way_shrhyh", way_shrhyh);
        params.put("way_shr", etShouhuoName.getText().toString());
        params.put("way_consignee_tel", etShouhuoPhone.getText().toString());
        params.put("way_shaddress", etShouhuoDizhi.getText().toString());
        params.put("way_shrsfzh", way_shrsfzh);
        params.put("yhkh", etYinhangka.getText().toString());
        params.put("yhkh2", etYinhangkaShou.getText().toString());
        params.put("way_current", SharedPreferenceUtil .getStringData("mec_name"));
        params.put("way_current_id", SharedPreferenceUtil .getStringData("mec_id"));
        params.put("way_state", "2");
        params.put("way_vehicle_id", "");
        params.put("way_status", "1");
        params.put("way_long", "");
        params.put("way_wide", "");
        params.put("way_high", "");
        params.put("num", way_numbes);
        params.put("photo_path", photo_path.toString());
        params.put("remark", etBeizhu.getText().toString());
        params.put("snshf", TextUtils.isEmpty(etSonghuofei.getText().toString()) ? "0" : etSonghuofei.getText().toString());
        params.put("hksxf", "");
        params.put("shouhuo_img", shouhuo_img.toString());
        // allPrice was just rebuilt by jiSuanAll at the top.
        params.put("footing", allPrice.toString());
        params.put("hetong", etHetong.getText().toString().trim());
        params.put("hetong2", etHetongShou.getText().toString().trim());
        params.put("bills", TextUtils.isEmpty(etJianshu.getText().toString()) ? "0" : etJianshu.getText().toString());
        params.put("thsjxm", etSiji.getText().toString());
        params.put("thsjch", etChepai.getText().toString());
        params.put("thsjsjh", etShouji.getText().toString());
        params.put("pswdgscs", pswdgscs);

        String URL = "";
        // The endpoint depends on order_type, as in onCreate's drawer rule.
        if (order_type.equals("1")) {
            URL = MyUrl.onlinewaybill_clerkOrdering;
        } else {
            URL = MyUrl.zx_clerkOrdering;
        }

        LogUtils.d("sssssss", "地址----" + URL);

        OkGoUtils.normalRequest(URL, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "承接成功" + response.body());
                ChengJieBean chengJieBean = new Gson().fromJson(response.body(), ChengJieBean.class);

                // On success the printable Yundan is built from the server's copy of the order,
                // not the form, so the labels show what was stored.
                if (chengJieBean.getCode() == 1) {
                    yundan = new Yundan();
                    yundan.Order_BeginId = chengJieBean.getData().getWay_mec_id();
                    yundan.Order_BillId = chengJieBean.getData().getWay_number() + "";
                    yundan.Order_EndPosName = chengJieBean.getData().getWay_unload() + "";
                    yundan.Order_End = chengJieBean.getData().getWay_delivery() + "";
                    yundan.Order_GoodName = chengJieBean.getData().getWay_name() + "";
                    yundan.Order_GoodNum = chengJieBean.getData().getWay_num() + "";
                    yundan.Order_Pay = chengJieBean.getData().getWay_freight() + "";
                    yundan.Order_InTranFee = chengJieBean.getData().getWay_transit() + "";
                    // createtime arrives in seconds and is stored as milliseconds text: 12 becomes
                    // "12000".
                    yundan.date = chengJieBean.getData().getCreatetime() * 1000L + "";
                    yundan.Order_GoodCode = chengJieBean.getData().getWay_article_number() + "";
                    yundan.Order_Package = chengJieBean.getData().getWay_packing() + "";
                    yundan.Order_Begin = chengJieBean.getData().getWay_receiving() + "";
                    yundan.Order_ConsignorName = chengJieBean.getData().getWay_consignor() + "";
                    yundan.Order_ConsignorTel = chengJieBean.getData().getWay_delivery_tel() + "";
                    yundan.Order_ReceiveName = chengJieBean.getData().getWay_shr() + "";
                    yundan.Order_ReceiveTel = chengJieBean.getData().getWay_consignee_tel() + "";
                    yundan.Order_Volume = chengJieBean.getData().getWay_volume() + "";
                    yundan.Order_Weight = chengJieBean.getData().getWay_weight() + "";
                    yundan.Order_Payment = chengJieBean.getData().getWay_cod() + "";
                    yundan.Order_PremPrice = chengJieBean.getData().getWay_insurance() + "";
                    yundan.Order_Premium = chengJieBean.getData().getWay_insurance_charge() + "";
                    yundan.Order_MakeFee = chengJieBean.getData().getZdf() + "";
                    yundan.Order_DeliveryFee = chengJieBean.getData().getSnshf() + "";

                    // Codes other than "1" and "2" leave the carry type unset.
                    switch ("" + chengJieBean.getData().getWay_delivery_type()) {
                        case "1":
                            yundan.Order_CarryType = "送货";
                            break;
                        case "2":
                            yundan.Order_CarryType = "自提";
                            break;
                    }


                    yundan.Order_PosTel =  daoZhanDianHua;
                    yundan.Order_MecTel = shiFaPhone + "";
                    yundan.Order_Remarks = chengJieBean.getData().getRemark() + "";
                    yundan.KeFu = kefu + "";
                    yundan.Order_Memo = jianJie;
                    yundan.MakeOrder_Person = chengJieBean.getData().getWay_drawer() + "";
                    yundan.Order_NeTranFee = chengJieBean.getData().getWay_other_charge() + "";
                    yundan.Order_LoadFee = chengJieBean.getData().getWay_unloading_charge() + "";
                    yundan.Order_PickFee = chengJieBean.getData().getWay_pickup_charge() + "";
                    yundan.Order_Duan_Fee = chengJieBean.getData().getWay_dropoff_charge() + "";
                    yundan.Order_All_price = UtilBox.removeZero2(chengJieBean.getData().getFooting() + "");
                    yundan.Print_Title = daoZhanTitle;

                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, chengJieBean.getMsg());

                    dialog.dismiss();

                    // Without Bluetooth the list screen is told to refresh and this screen closes;
                    // otherwise printing decides when it closes.
                    if (!BtUtil.isOpen(bluetoothAdapter)) {
                        //蓝牙未开启：通知刷新并关闭页面
                        EventBus.getDefault().post(new FreshMsg(""));
                        JieDanXiangQingActivity.this.finish();
                    } else {
                        printorder(yundan);
                    }

                } else {
                    ivBaocun.setEnabled(true);
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, chengJieBean.getMsg());
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "承接失败" + response.body());
                ivBaocun.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /*************************************************************************
     * 功能: 标签和小票打印
     * 参数: yundan对象
     * 返回值: 无
     *************************************************************************/
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) || daYinType.equals("1")) {//all printing below goes to biaoQian, and none for separate label and receipt printers (printerType 1)
            EventBus.getDefault().post(new FreshMsg(""));
            finish();
            return;
        }
        // Only printer type "2" prints here: paper type "1" prints labels through bq, "2" prints a
        // receipt through xp. Any other paper type leaves the screen open.
        switch (daYinType) {
            case "2":
                switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                    case "1":
                        bq(yundan);
                        break;
                    case "2":
                        xp(yundan);

                        break;

                }
        }
    }


    // 标签打印
    public void bq(Yundan yundan) {
        // Prints labels. A printer name starting with "HM" uses PrinterHelper and HPRTPrinter, any
        // other uses the zp printer object. The order is: customer label, a stub label when
        // biaoQianCunGen is "2", then numbered cargo labels.
        zpSDK = new zpBluetoothPrinter(this);
        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(this, "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
            return;
        }
        String yffs = "";
        switch (way_freight_type) {
            case "1":
                yffs = "到付";
                break;
            case "2":
                yffs = "现付";
                break;
            case "3":
                yffs = "月结";
                break;
            case "4":
                yffs = "回单付";
                break;
            case "5":
                yffs = "款扣";
                break;
            case "6":
                yffs = "提货现付";
                break;
        }

        // Label count mode: "1" prints one cargo label per piece, "2" asks for a count, "3" uses
        // the piece count unless it exceeds a limit. Any other value prints nothing and leaves the
        // screen open.
        switch (labelNumType) {
            case "1":
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int jianshuInt = Integer.parseInt(etJianshu.getText().toString());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!(PrinterHelper.IsOpened())) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        // Labels are numbered from 1: three pieces print labels 1, 2 and 3.
                        for (int i = 0; i < jianshuInt; i++) {

                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }
                    } else {


                        zpSDK.connect(biaoQian);

                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < jianshuInt; i++) {

                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印失败");
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }
                break;
            case "2":
                printNumDialog(yffs);
                break;
            case "3":
                // Both preferences must hold whole numbers. With a limit of 10 and a default of 2,
                // 25 pieces print 2 labels and 8 pieces print 8.
                int NumOut = Integer.parseInt(
                        // 每单限制打印张数最多
                        SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                int NumPrint = Integer.parseInt(
                        // 每单默认打印张数
                        SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                int nums;
                if (Integer.parseInt(etJianshu.getText().toString()) > NumOut) {
                    nums = NumPrint;
                } else {
                    nums = Integer.parseInt(etJianshu.getText().toString());
                }
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    if (!(PrinterHelper.IsOpened())) {
                        try {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("ssssss", "22222222");
                    HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                    }

                    for (int i = 0; i < nums; i++) {

                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                    }
                } else {
                    zpSDK.connect(biaoQian);

                    PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                    }
                    for (int i = 0; i < nums; i++) {

                        PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                    }
                }
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
                break;
        }


    }

    // 打印小票
    public void xp(Yundan yundan) {
        // Prints a receipt: the customer copy with ads, then either the stub at once when
        // cunGenType is "2" or a popup asking about it.
        try {
            zpSDK = new zpBluetoothPrinter(this);


            String yffs = "";
            switch (way_freight_type) {
                case "1":
                    yffs = "到付";
                    break;
                case "2":
                    yffs = "现付";
                    break;
                case "3":
                    yffs = "月结";
                    break;
                case "4":
                    yffs = "回单付";
                    break;
                case "5":
                    yffs = "款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            String hds;
            // Receipt text follows the receipt box.
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(JieDanXiangQingActivity.this, "请连接小票打印机");
                return;
            }
            String finalYffs = yffs;
            String name = "";
            try {

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    if (!(PrinterHelper.IsOpened())) {
                        PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                    }
                    HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, name,guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();

                    } else {
                        // The popup decides whether the stub is printed and closes the screen.
                        paintdialogH(yundan, finalYffs, hds);
                    }
                } else {
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, name,guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                        zpSDK.disconnect();
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();

                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印失败");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }


        } catch (Exception e) {
            ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
        }
    }

    /**
     * Asks how many cargo labels to print, then runs the same sequence as label mode "1" with that
     * count. Empty or 0 keeps the popup open; a negative count prints the customer label and stub
     * but no cargo labels.
     */
    private void printNumDialog(String yffs) {
        PrintNumPopup printNumPopup = new PrintNumPopup(this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "请输入要打印的数量");
                    return;
                }
                if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印的数量不能为0");
                    return;
                }
                // Reads the field yundan built by chengJie, not a parameter.
                printNumPopup.dismiss();
                try {

                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int nums = Integer.parseInt(printNumPopup.getNum());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!(PrinterHelper.IsOpened())) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        for (int i = 0; i < nums; i++) {

                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }
                    } else {


                        zpSDK.connect(biaoQian);

                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < nums; i++) {

                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印失败");
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }
            }
        });
    }


    /**
     * Popup after the customer receipt: type 1 skips the stub, type 2 prints it. Both end by
     * refreshing the list and closing the screen.
     */
    private void paintdialogH(Yundan yundan, String finalYffs, String hds) {

        CunGenPopup cunGenPopup = new CunGenPopup(this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(cunGenPopup).show();
        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                switch (type) {
                    case 1:
                        cunGenPopup.dismiss();
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();
                        break;
                    case 2:
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));

                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                                if (!(PrinterHelper.IsOpened())) {
                                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                                }
                                Log.d("ssssss", "4444444");
                                HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                            Log.d("ssssss", "3333333");
                            cunGenPopup.dismiss();
                            // Uses the zp printer object that xp connected for the customer copy,
                            // then disconnects it.
                            PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                            zpSDK.disconnect();

                        }
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();
                        break;
                }


            }
        });
    }

    /**
     * Closes both printer connections; failures are only logged so the screen can still close.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
