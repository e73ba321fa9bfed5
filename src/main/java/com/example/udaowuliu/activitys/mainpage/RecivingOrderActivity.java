/*
 * Runs the waybill entry form: it loads lookup data (cargo dictionary, address book, destinations,
 * outlets, routes, adverts, a waybill number), keeps fees and totals current as fields change,
 * submits the waybill and prints it over Bluetooth. Picking a destination starts a chain through
 * wangDianNew, getLuYou, getLuYouXiangQing and jiSuan, and the chain ends in jiSuanAll, which
 * recomputes the total and profit labels. The way_* strings, luYouType, jiSuanData and the contact
 * lists are state shared by the watchers, sheets and upData. After a save, printing runs on a
 * worker thread. The form then restarts as a new instance, or duoDan clears it in place in
 * multi-order mode.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.example.udaowuliu.bean.FeiYongPopupBean;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.KaiDanBean;
import com.example.udaowuliu.bean.LuYouBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.bean.WayBillNumberBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.dialogs.CunGenPopup;
import com.example.udaowuliu.dialogs.FeiYongPoPup;
import com.example.udaowuliu.dialogs.JingYouPoPup;
import com.example.udaowuliu.dialogs.PrintNumPopup;
import com.example.udaowuliu.dialogs.YiChangDialog;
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

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Activity for entering a received order (waybill). Sets up the view bindings, the printer
 * and Bluetooth state and the visibility of optional form fields, and lays out the sender section.
 */
public class RecivingOrderActivity extends AppCompatActivity {


    /**
     * Views injected by ButterKnife.bind in onCreate. Each one is null until that call, so no code
     * that touches them may run before it.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.iv_daoda)
    ImageView ivDaoda;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    /**
     * Sender suggestion list shown under the sender name and phone inputs while the user types.
     * Its top margin is set in fahuoren, and a contact picked from it fills the sender fields in
     * setFa.
     */
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    /**
     * Receiver suggestion list. Its top margin is set in shouhuoren. It is hidden whenever a
     * sender field changes and by most taps handled in onClick.
     */
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    /**
     * Estimate label written from the fee reply's totalamount. Its row is visible only when the
     * adopted route has type 1.
     */
    @BindView(R.id.tv_yuji_yunfei)
    TextView tvYujiYunfei;
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.iv_tv_huowu_fangshi)
    ImageView ivTvHuowuFangshi;
    /**
     * An EditText despite its prefix. The packing can be typed or picked in cargoPackaging, and
     * upData takes way_packing from this text, so typed text wins over the picked value.
     */
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    /**
     * Editable cargo name. upData reads way_name from this text and refuses to save while it is
     * empty.
     */
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.ll_huohao)
    LinearLayout llHuohao;
    @BindView(R.id.ll_checi)
    LinearLayout llCheci;
    @BindView(R.id.view_checi)
    View viewCheci;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_checi)
    EditText etCheci;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.ll_fa_hetong)
    LinearLayout llFaHetong;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.ll_shou_hetong)
    LinearLayout llShouHetong;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.ll_fa)
    LinearLayout llFa;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.iv_yihu_duodan)
    ImageView ivYihuDuodan;
    @BindView(R.id.ll_yihu_duodan)
    LinearLayout llYihuDuodan;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_kaidan)
    LinearLayout llKaidan;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    /**
     * Shows the short outlet name, the part after the last '-'. Typing is enabled unless kdlysysz
     * is "2", gaining focus opens the outlet sheet, and upData refuses to save while it is empty.
     */
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.ll_yixingjian)
    LinearLayout llYixingjian;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    /**
     * Expected profit label written by jiSuanAll; see the subtraction there.
     */
    @BindView(R.id.tv_yuji_lirun)
    TextView tvYujiLirun;
    /**
     * Total label written by jiSuanAll. The fee breakdown popup opened from ll_kaidan is anchored
     * above it.
     */
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    /**
     * Loading dialog reused by upFile, upFiles and upData. Each of their success and error
     * callbacks dismisses it.
     */
    ZLoadingDialog dialog;
    /**
     * Toggled between 0 and 1 by the ll_yixingjian row, which swaps the ivYixing icon to match.
     */
    int yiXingJian;
    /**
     * Print heading of the logged-in organization, set by jiGouXiangQing. It becomes daoZhanTitle
     * when the route has no heading of its own, and it is null until that reply arrives.
     */
    String printTitle;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Driver for label printers whose saved name does not start with "HM". It is disconnected
     * right after creation and again in onDestroy, and each print path connects it again by
     * address.
     */
    zpBluetoothPrinter zpSDK;
    /**
     * Saved Bluetooth printer addresses. The print paths here address biaoQian, and printorder
     * prints nothing when it is empty.
     */
    String biaoQian;//标签机
    String xiaoPiao;//小票机
    /**
     * Focus flags for the four contact inputs, 1 while that input holds focus. The text watchers
     * filter and show suggestions only when the flag is 1. Text written by code (address book
     * result, suggestion click, contract lookup) therefore does not pop the list open.
     */
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouPhoneJiao = 0;
    int shouNameJiao = 0;
    ReceiptPicAdapter1 receiptPicAdapter2;
    ReceiptPicAdapter receiptPicAdapter1;
    /**
     * Total recomputed by jiSuanAll and sent as footing. upData calls jiSuanAll first so that it
     * matches the fields at save time.
     */
    BigDecimal allPrice;
    /**
     * Insurance fee from the etBaojia watcher: rate times value times 0.001, rounded up to a whole
     * number.
     */
    BigDecimal baojiafei;
    /**
     * Saved printer type. printorder prints only when it is "2" and biaoQian is set.
     */
    String daYinType;//打印纸张类型
    String daoZhanDiZhi;
    String daoZhanDianHua;
    String daoZhanTitle;
    /**
     * Raw body of the last fee reply. Both breakdown popups return early while it is empty. It is
     * cleared when the route lookup finds nothing or fails, and when the fee request fails.
     */
    String jiSuanData; //计算数据
    String jianJie;
    String labelNumOut;
    String labelNumPrint;
    String labelNumType;
    /**
     * Freight waiver mode. With 1, freight is typed or filled from the fee reply. With 2, freight
     * is forced to "0" and the field is disabled. It is saved under MyUrl.mianYunFei so the next
     * form opens in the same mode, and it is sent as is_myf.
     */
    int mianYunFei;
    /**
     * Sent as pswdgscs. It is derived from the chosen outlet's name and type, and upData falls
     * back to the destination name when it is still empty.
     */
    String pswdgscs;//派送公司
    /**
     * Keeps the delivery fee text that is cleared when switching to self pickup. Switching back to
     * delivery refills the field from snshf, not from this value.
     */
    String qSongHuo;
    String route_label;
    String route_way_ids;
    int statusBarHeight;
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;
    int yiHuDuoDan = 0; //是否开启了多单打印 0 关闭 。 1 开启
    /**
     * Set to 1 only while duoDan clears the form. The setText calls there fire the weight, volume
     * and piece watchers, and jiSuan then returns at once instead of sending fee requests for a
     * half-cleared form.
     */
    int yiHuDuoDanType = 0;
    Yundan yundan;
    /**
     * Freight to restore when the waiver is turned off. The etYunfei watcher records it only in
     * mode 1, and in mode 2 jiSuan stores the server figure here instead of writing the field.
     */
    String yunfei;
    /**
     * 1 while etYunfei has focus. Only then does a freight edit call jiSuan1, so freight written
     * by code does not start a request.
     */
    int yunfeiF;
    /**
     * Uploaded photos. imgBeanList1 feeds reclShouhuo and is sent as shouhuo_img; imgBeanList2
     * feeds reclHuidan and is sent as photo_path. photoType (1 or 2) is set when a grid's add cell
     * is tapped and decides which list an upload reply appends to.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    int photoType = 1;
    /**
     * Dictionary groups from getData: group id 1 supplies cargo names and id 2 packing names.
     * valueDTOS is a scratch list that shipmentNameDialog and cargoPackaging each refill from one
     * group before showing it.
     */
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();//路由列表
    /**
     * Waybill number from getWayBillNumber, empty until that reply arrives. It is sent as
     * way_number and copied into etHuidan when the receipt toggle is turned on.
     */
    String way_numbe = "";
    String way_route_id = "";//路由id
    String way_network_id = "";//网点id
    String way_unload_id = "";//卸货地点id
    String way_unload = "";//终点机构名称
    String is_receipt = "2"; //2不回单 1回单
    String way_delivery_type = "2";//2自提  1送货
    String way_freight_type = "1";//运费方式
    String way_name = "";//物品名称
    String way_packing = "";//打包方式
    String way_fhrhyh = "";//开单发货人id
    String way_address = "";
    String way_fhrsfz = "";//发货人sfz
    String way_shrhyh = "";//收货人id
    String way_shaddress = "";
    String way_shrsfzh = "";//收货人sfz
    /**
     * Type of the route adopted by getLuYou, 0 when there is none. jiSuan and jiSuan1 ask the
     * server for fees only for 1, and only with a volume or weight other than "0"; 0 and 2 just
     * recompute totals locally. The estimate row shows only for 1, and both breakdown popups are
     * blocked for 2.
     */
    int luYouType = 0;
    /**
     * Insurance rate read when the activity is constructed and again in duoDan. The etBaojia
     * watcher multiplies it by the value and by 0.001.
     */
    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    /**
     * Delivery fee taken from the selected outlet's weight tiers. It is shown in etSonghuofei only
     * while way_delivery_type is "1".
     */
    String snshf = "0";//派送费
    String finalYffss = "";
    String hdss = "";
    /**
     * Contact lists. The *1 lists hold the whole address book from getTongXunFa; the *2 lists hold
     * the filtered suggestions. Each suggestion adapter is built on its *2 list and refreshed
     * through addData after filtering.
     */
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    /**
     * Destination organizations from getJiGou. Each successful reply appends to this list, and
     * jiGouDialog reads it.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();//始发机构终点机构运营网点列表
    /**
     * Outlets of the current destination, replaced by each successful wangDianNew reply. The
     * weight and volume watchers look up way_network_id in it to price delivery.
     */
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();//网点列表
    /**
     * Route hops split from getLuYou's '>'-joined strings. The last id keys the breakdown inside
     * the fee reply, and the breakdown popups require both lists to have the same size.
     */
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    /**
     * Platform fee read from the fee reply's pt object. The breakdown popups show its row only
     * when it is not 0.
     */
    int pingtai = 0;
    /**
     * Advert entries from guangGao, passed to the receipt print calls in xp.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    // Message 123: printing failed; restart the form, or continue with the next waybill of a multi-waybill order
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // xp, bq, printNumDialog and paintdialogH send 123 from their worker threads when
            // printing throws. The no-argument Handler binds to the looper of the thread that
            // constructs the activity, the main thread, so the toast, finish and startActivity run
            // there.
            if (msg.what == 123) {
                Toasty.error(RecivingOrderActivity.this, "打印失败,请补打运单", Toast.LENGTH_LONG, true).show();
                // Finishing and starting a new instance gives the next order an empty form and a
                // fresh waybill number. In multi-order mode duoDan clears the form in place
                // instead.
                if (yiHuDuoDan == 0) {
                    finish();
                    startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                } else {
                    duoDan();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciving_order);
        // Binding comes first because every step below touches injected views.
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The spacer view takes the status bar height in pixels. When the height is 0 or less, the
        // layout's own height is kept.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;//这里的height单位为px,由getStatusBarHeight()获取
            views.setLayoutParams(sp_params);
        }
        // Status bar and navigation bar styling; keyboard handling is turned off here, and
        // SoftHideKeyBoardUtil above deals with the keyboard.
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f) // 原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColor(R.color.colorPrimary1) //移动导航栏设置为某种颜色,适用于全面屏
                .init();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The printer driver is created and disconnected at once, so no connection stays open
        // until a print path connects by address.
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();

        // Printer settings are read once here. A change made in settings reaches this form only in
        // a new instance, which is what each save without multi-order mode starts.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);

        // These checks only warn. The form stays usable, and upData checks Bluetooth again before
        // printing.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
                Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            }
        }

        // A value of "2" hides a row. Both flags "2" hide llCheci, llHuohao and the viewCheci
        // divider, and either flag alone also hides the divider. fahuoren and shouhuoren read the
        // same flags to place the suggestion lists.
        if (SharedPreferenceUtil.getStringData(MyUrl.cheCi).equals("2") && SharedPreferenceUtil.getStringData(MyUrl.huoHao).equals("2")) {
            llCheci.setVisibility(View.GONE);
            viewCheci.setVisibility(View.GONE);
            llHuohao.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceUtil.getStringData(MyUrl.cheCi).equals("2")) {
                llCheci.setVisibility(View.GONE);
                viewCheci.setVisibility(View.GONE);
            }
            if (SharedPreferenceUtil.getStringData(MyUrl.huoHao).equals("2")) {
                viewCheci.setVisibility(View.GONE);
                llHuohao.setVisibility(View.GONE);
            }
        }
        // heTongHao "2" hides both contract rows, the sender's and the receiver's.
        if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
            llFaHetong.setVisibility(View.GONE);
            llShouHetong.setVisibility(View.GONE);
        }

        // kdlysysz "2" disables typing in the outlet field, where the ll_zhongdian row still opens
        // the sheet, and it makes upData refuse a save without a route.
        if (SharedPreferenceUtil.getStringData(MyUrl.kdlysysz).equals("2")) {
            tvZhongdian.setEnabled(false);
        } else {
            tvZhongdian.setEnabled(true);
        }
        // The saved waiver mode sets up the freight field: "2" locks it at 0; anything else,
        // including no saved value, leaves it editable.
        switch (SharedPreferenceUtil.getStringData(MyUrl.mianYunFei)) {
            case "2":
                mianYunFei = 2;
                ivMianYunfei.setImageResource(R.mipmap.select);
                etYunfei.setText("0");
                etYunfei.setEnabled(false);
                break;
            default:
                mianYunFei = 1;
                ivMianYunfei.setImageResource(R.mipmap.select_no);
                etYunfei.setEnabled(true);
                break;
        }
        // Suggestion list margins and adapters, photo grids and the waybill number request are set
        // up before initData attaches the watchers that call into those adapters.
        fahuoren();
        shouhuoren();
        setFa();

        setShou();
        photos1();
        photos2();
        getWayBillNumber();

        // The start state matches the defaults is_receipt "2" and way_delivery_type "2", so there
        // is no receipt number and no delivery fee to type.
        etHuidan.setEnabled(false);
        etSonghuofei.setEnabled(false);


        // jgwdlx "1" makes etWaizhuanfei editable. Otherwise only the fee reply fills it and
        // jiSuan clears it. The same flag decides whether etSonghuofei is editable in the delivery
        // branch of onClick.
        if (SharedPreferenceUtil.getStringData(MyUrl.jgwdlx).equals("1")) {
            etWaizhuanfei.setEnabled(true);
        } else {
            etWaizhuanfei.setEnabled(false);
        }

        // These requests run concurrently and their replies may arrive in any order. The
        // destination sheet shows empty grids if it is opened before getJiGou answers, and the
        // cargo defaults appear only when getData answers.
        getData();
        initData();
        getTongXunFa();
        getJiGou();
        jiGouXiangQing(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao(SharedPreferenceUtil.getStringData(MyUrl.mec_id));


    }

    // Top margin of the sender suggestion list depends on which optional rows are shown
    private void fahuoren() {
        // Picks the top margin of the sender suggestion list from the hidden rows; left and right
        // stay 25dp. With every row shown the top is 288dp. Hiding contracts gives 208, hiding
        // both llCheci and llHuohao gives 248, and hiding all gives 168. Hiding just one of those
        // two rows still counts as shown here.
        ViewGroup.LayoutParams params = reclFa.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // When the view's params are already margin params, the cast object is the view's own, so
        // setMargins changes it in place.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (SharedPreferenceUtil.getStringData(MyUrl.cheCi).equals("2") && SharedPreferenceUtil.getStringData(MyUrl.huoHao).equals("2")) {
            if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(168, this), DisplayUtil.dip2px(25, this), 0);
            } else {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(248, this), DisplayUtil.dip2px(25, this), 0);
            }
        } else {
            if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(208, this), DisplayUtil.dip2px(25, this), 0);
            } else {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(288, this), DisplayUtil.dip2px(25, this), 0);
            }
        }
    }

    private void shouhuoren() {
        // Same rule for the receiver list. It is 440dp with everything shown, 280 with contracts
        // hidden, 400 with both llCheci and llHuohao hidden, and 240 with all hidden. Hiding
        // contracts removes 160dp here against 80 for the sender list; onCreate hides two contract
        // rows for that flag.
        ViewGroup.LayoutParams params = reclShou.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (SharedPreferenceUtil.getStringData(MyUrl.cheCi).equals("2") && SharedPreferenceUtil.getStringData(MyUrl.huoHao).equals("2")) {
            if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(240, this), DisplayUtil.dip2px(25, this), 0);
            } else {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(400, this), DisplayUtil.dip2px(25, this), 0);
            }
        } else {
            if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(280, this), DisplayUtil.dip2px(25, this), 0);
            } else {
                marginLayoutParams.setMargins(DisplayUtil.dip2px(25, this), DisplayUtil.dip2px(440, this), DisplayUtil.dip2px(25, this), 0);
            }
        }
    }

    @OnClick({R.id.ll_main, R.id.ll_mian_yunfei, R.id.iv_daoda, R.id.iv_huoming, R.id.iv_tv_huowu_fangshi, R.id.tv_tongxun1, R.id.tv_tongxun2, R.id.ll_qita, R.id.ll_kaidan,
            R.id.iv_beizhu, R.id.iv_baocun, R.id.ll_tianxie_beizhu, R.id.ll_beizhu, R.id.ll_jingyou, R.id.iv_huidan, R.id.tv_save, R.id.ll_ziti, R.id.ll_songhuo, R.id.iv_wenhao
            , R.id.ll_yihu_duodan, R.id.ll_yixingjian, R.id.iv_back, R.id.ll_yuji_yunfei, R.id.rl_yunfei_fangshi, R.id.ll_zhongdian, R.id.rl_huoming,
            R.id.rl_baozhuang, R.id.rl_main})
    public void onClick(View view) {
        // Most branches first drop freight focus, which sets yunfeiF to 0 so that freight written
        // by code later does not call jiSuan1, and then hide both suggestion lists.
        switch (view.getId()) {
            case R.id.iv_back:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                finish();
                break;
            // isFastClick drops a quick second tap. upData also disables both save controls until
            // the request fails.
            case R.id.iv_baocun:
            case R.id.tv_save:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
            // Copies the typed note into the tvBeizhu preview and swaps to the editing panel;
            // ll_tianxie_beizhu swaps back.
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
            // The outlet sheet needs a chosen destination and a loaded outlet list. Each missing
            // piece shows its own toast and stops here.
            case R.id.iv_daoda:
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
                if (!UtilBox.isFastClick()) {
                    wangDianNewDialog(networkList);
                }
                break;
            // Toggles the receipt flag. Turning it on fills etHuidan with way_numbe, which is
            // empty if the number request has not answered yet. Turning it off clears the field,
            // and upData sends num only while the flag is "1".
            case R.id.iv_huidan:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (is_receipt.equals("2")) {
                    is_receipt = "1";
                    ivHuidan.setImageResource(R.mipmap.checked);
                    etHuidan.setEnabled(true);
                    etHuidan.setText(way_numbe);
                } else {
                    is_receipt = "2";
                    ivHuidan.setImageResource(R.mipmap.unchecked);
                    etHuidan.setEnabled(false);
                    etHuidan.setText("");
                }
                break;
            // Self pickup keeps the fee text in qSongHuo and empties the field. The etSonghuofei
            // watcher then reruns jiSuanAll, so the total drops the fee.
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
            // Delivery refills the field from snshf, the fee from the current outlet's tiers, so a
            // value typed before switching to pickup is not restored. With jgwdlx "1" the field is
            // editable.
            case R.id.ll_songhuo:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                way_delivery_type = "1";
                etSonghuofei.setText(UtilBox.removeZero(snshf));
                if (SharedPreferenceUtil.getStringData(MyUrl.jgwdlx).equals("1")) {
                    etSonghuofei.setEnabled(true);
                } else {
                    etSonghuofei.setEnabled(false);
                }
                ivZiti.setImageResource(R.mipmap.select_no);
                ivSonghuo.setImageResource(R.mipmap.select);
                break;
            case R.id.iv_huoming:   //货名
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                shipmentNameDialog();
                break;
            case R.id.iv_tv_huowu_fangshi:  //货装方式
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                cargoPackaging();
                break;
            case R.id.ll_qita:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                otherMsgDialog();
                break;
            // Fee breakdown popup shown above tvAllPrice. It needs fee data and routeWayIds and
            // routeLabel of equal size, which go to the adapter together with the raw reply. Route
            // type 2 blocks it entirely.
            case R.id.ll_kaidan:
                if (luYouType == 2) {
                    return;
                }
                etYunfei.clearFocus();
                if (TextUtils.isEmpty(jiSuanData)) {
                    return;
                }
                if (routeWayIds.size() != routeLabel.size()) {
                    return;
                }
                FeiYongPoPup feiYongPoPup = new FeiYongPoPup(this);
                feiYongPoPup.setBackground(0);
                RecyclerView recl = (RecyclerView) feiYongPoPup.findViewById(R.id.recl);
                LinearLayout ll_pingtai = (LinearLayout) feiYongPoPup.findViewById(R.id.ll_pingtai);
                TextView tv_pingtai = (TextView) feiYongPoPup.findViewById(R.id.tv_pingtai);
                // The platform fee row appears only for a non-zero pingtai.
                if (pingtai == 0) {
                    ll_pingtai.setVisibility(View.GONE);
                } else {
                    ll_pingtai.setVisibility(View.VISIBLE);
                    tv_pingtai.setText(pingtai + "");
                }
                FeiYongPoPupAdapter feiYongPoPupAdapter = new FeiYongPoPupAdapter(this, routeWayIds, routeLabel, jiSuanData);
                recl.setLayoutManager(new LinearLayoutManager(this));
                recl.setAdapter(feiYongPoPupAdapter);
                feiYongPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(tvAllPrice);
                break;
            // The same popup anchored to the estimate row. Each branch builds a fresh popup and
            // adapter on every tap.
            case R.id.ll_yuji_yunfei:
                if (luYouType == 2) {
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
                RecyclerView recl1 = (RecyclerView) feiYongPoPup1.findViewById(R.id.recl);
                LinearLayout ll_pingtai1 = (LinearLayout) feiYongPoPup1.findViewById(R.id.ll_pingtai);
                TextView tv_pingtai1 = (TextView) feiYongPoPup1.findViewById(R.id.tv_pingtai);
                if (pingtai == 0) {
                    ll_pingtai1.setVisibility(View.GONE);
                } else {
                    ll_pingtai1.setVisibility(View.VISIBLE);
                    tv_pingtai1.setText(pingtai + "");
                }
                FeiYongPoPupAdapter feiYongPoPupAdapter1 = new FeiYongPoPupAdapter(this, routeWayIds, routeLabel, jiSuanData);
                recl1.setLayoutManager(new LinearLayoutManager(this));
                recl1.setAdapter(feiYongPoPupAdapter1);
                feiYongPoPup1.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(llYujiYunfei);
                break;
            case R.id.ll_tianxie_beizhu:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            // Opens the destination sheet on the list that getJiGou filled. A pick there starts
            // the outlet, route and fee requests.
            case R.id.ll_jingyou:
                etYunfei.clearFocus();
                tvZhongdian.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()) {
                    jiGouDialog(qiShiJiGouList);
                }
                break;
            // Opens the address book with status "2" and request 999. onActivityResult fills the
            // sender when it comes back with result 998.
            case R.id.tv_tongxun1:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                Intent intent1 = new Intent(this, TongXunLuActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("status", "2");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 999);
                break;
            // Receiver side of the address book: status "1", request 888, result 887.
            case R.id.tv_tongxun2:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                Intent intent2 = new Intent(this, TongXunLuActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("status", "1");
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 888);
                break;
            // Shows the destination address from jiGouXiangQing1 above the icon. While no address
            // is known, the tap does nothing.
            case R.id.iv_wenhao:
                etYunfei.clearFocus();
                if (TextUtils.isEmpty(daoZhanDiZhi)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(this);
                jingYouPoPup.setBackground(0);
                TextView tv_text = (TextView) jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(daoZhanDiZhi);
                jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(ivWenhao);
                break;
            // Multi-order mode. After saving and printing, duoDan clears receiver, cargo and fee
            // fields but keeps the sender for the next order, instead of restarting the activity.
            case R.id.ll_yihu_duodan:
                if (yiHuDuoDan == 0) {
                    yiHuDuoDan = 1;
                    ivYihuDuodan.setImageResource(R.mipmap.select);
                } else {
                    yiHuDuoDan = 0;
                    ivYihuDuodan.setImageResource(R.mipmap.select_no);
                }
                break;
            case R.id.ll_yixingjian:
                if (yiXingJian == 0) {
                    yiXingJian = 1;
                    ivYixing.setImageResource(R.mipmap.select);
                } else {
                    yiXingJian = 0;
                    ivYixing.setImageResource(R.mipmap.select_no);
                }
                break;
            case R.id.rl_yunfei_fangshi:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                ShippingMethodDialog();
                break;
            // mianYunFei changes before setText so the freight watcher sees the new mode.
            // Switching to 2 writes "0" without recording it in yunfei; switching back writes the
            // recorded yunfei into the field. jiSuanAll then refreshes the totals, and the mode is
            // saved so the next form opens with it.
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
                SharedPreferenceUtil.SaveData(MyUrl.mianYunFei, mianYunFei + "");
                break;
            // Taps on the background and on row containers only dismiss the suggestion lists and
            // drop freight focus.
            case R.id.ll_main:
            case R.id.rl_huoming:
            case R.id.rl_baozhuang:
            case R.id.rl_main:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from both the camera and the album in photoDialog. Each photo is
        // compressed to a new file, then upFiles sends all of them in one request, and the reply
        // goes to the grid chosen by photoType.
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                selectedPhotoList.clear();
                selectedPhotoList.addAll(resultPhotos);
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < selectedPhotoList.size(); i++) {
                    File file = new File(selectedPhotoList.get(i).path);
                    file = CompressHelper.getDefault(this).compressToFile(file);
                    fileList.add(file);
                }
                upFiles(fileList);
            }
        }
        // Sender chosen in the address book. Setting etHetong first fires its watcher, which may
        // fill or clear the name, phone and card and lock them; the explicit values below then
        // overwrite those fields. The id, address and id card are assigned last because the name
        // and phone watchers clear them on every change.
        if (requestCode == 999 && resultCode == 998) {   //send
            etHetong.setText(data.getExtras().getString("hetong"));
            etFahuoName.setText(data.getExtras().getString("name"));
            etFahuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangka.setText(data.getExtras().getString("yhkh"));
            way_fhrhyh = data.getExtras().getString("id");
            way_address = data.getExtras().getString("address");
            way_fhrsfz = data.getExtras().getString("id_card");
        }
        // Receiver chosen in the address book, with the same order of steps as the sender branch.
        if (requestCode == 888 && resultCode == 887) {   //consignee
            etHetongShou.setText(data.getExtras().getString("hetong"));
            etShouhuoName.setText(data.getExtras().getString("name"));
            etShouhuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangkaShou.setText(data.getExtras().getString("yhkh"));
            way_shrhyh = data.getExtras().getString("id");
            way_shaddress = data.getExtras().getString("address");
            way_shrsfzh = data.getExtras().getString("id_card");
        }
    }


    /**
     * 初始化控件
     */
    private void initData() {

        // Any edit of the sender name drops the chosen contact's id, address and id card, since
        // the text may no longer match that contact. Suggestions are filtered only while the user
        // types in this field and the address book has loaded. A contact matches when its name or
        // phone contains the text, so typing "138" keeps contacts whose phone contains 138. Empty
        // text hides the list.
        etFahuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reclShou.setVisibility(View.GONE);
                way_fhrhyh = "";
                way_address = "";
                way_fhrsfz = "";

                // Checking the focus flag keeps text written by code from reopening the list; a
                // suggestion click relies on this for the field it writes first.
                if (faNameJiao == 1) {
                    if (tongXunFaList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclFa.setVisibility(View.VISIBLE);
                            tongXunFaList2.clear();
                            for (int i = 0; i < tongXunFaList1.size(); i++) {
                                if (tongXunFaList1.get(i).getName().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                } else if (tongXunFaList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                }
                            }
                            tongXunPopupAdapterFa.addData(tongXunFaList2);
                        } else {
                            reclFa.setVisibility(View.GONE);
                        }
                    }

                }

            }
        });

        // Sender phone input: the same reset of the contact details and the same name-or-phone
        // match as the name watcher, gated by faPhoneJiao.
        etFahuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reclShou.setVisibility(View.GONE);
                way_fhrhyh = "";
                way_address = "";
                way_fhrsfz = "";

                if (faPhoneJiao == 1) {
                    if (tongXunFaList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclFa.setVisibility(View.VISIBLE);
                            tongXunFaList2.clear();
                            for (int i = 0; i < tongXunFaList1.size(); i++) {
                                if (tongXunFaList1.get(i).getName().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                } else if (tongXunFaList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                }
                            }
                            tongXunPopupAdapterFa.addData(tongXunFaList2);
                        } else {
                            reclFa.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

        // Receiver name input. It clears the receiver's id, address and id card, hides the sender
        // list, and filters tongXunShouList1 into tongXunShouList2 while shouNameJiao is 1.
        etShouhuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                way_shaddress = "";
                way_shrsfzh = "";

                if (shouNameJiao == 1) {
                    if (tongXunShouList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclShou.setVisibility(View.VISIBLE);
                            tongXunShouList2.clear();
                            for (int i = 0; i < tongXunShouList1.size(); i++) {
                                if (tongXunShouList1.get(i).getName().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                } else if (tongXunShouList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                }
                            }
                            tongXunPopupAdapterShou.addData(tongXunShouList2);
                        } else {
                            reclShou.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });

        // Receiver phone input, with the same rules gated by shouPhoneJiao.
        etShouhuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                way_shaddress = "";
                way_shrsfzh = "";
                if (shouPhoneJiao == 1) {
                    if (tongXunShouList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclShou.setVisibility(View.VISIBLE);
                            tongXunShouList2.clear();
                            for (int i = 0; i < tongXunShouList1.size(); i++) {
                                if (tongXunShouList1.get(i).getName().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                } else if (tongXunShouList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                }
                            }
                            tongXunPopupAdapterShou.addData(tongXunShouList2);
                        } else {
                            reclShou.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });


        // A weight change re-prices delivery for the selected outlet, then jiSuan asks the server
        // for route fees.
        etZhongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The outlet is found by way_network_id. With no outlet chosen nothing matches,
                // and snshf keeps its value.
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            // The chargeable weight is the larger of the weight and the volume
                            // times 250, cut to an int. Weight 120 with volume 2 gives 500; volume
                            // 1.199 gives 299.75, cut to 299.
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }
                        int zl;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        // Tiers: under 300 uses getSnshf, 300 to 499 price1, 500 to 999 price2,
                        // 1000 to 1999 price3, 2000 to 2999 price4, 3000 to 4999 price5, and 5000
                        // and up price6. A chargeable weight of 0 also uses getSnshf. So 500 gives
                        // price2 and 299 gives getSnshf.
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = networkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = networkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = networkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = networkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = networkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = networkList.get(i).getPrice5() + "";
                            } else {
                                snshf = networkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = networkList.get(i).getSnshf() + "";
                        }

                        // The fee reaches the field only in delivery mode. In self pickup it waits
                        // in snshf until ll_songhuo is tapped.
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }

                    }
                }


                jiSuan();
            }
        });

        // A volume change runs the same outlet tier lookup and jiSuan call as the weight watcher.
        etTiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                        int zl;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }

                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = networkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = networkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = networkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = networkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = networkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = networkList.get(i).getPrice5() + "";
                            } else {
                                snshf = networkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = networkList.get(i).getSnshf() + "";
                        }


                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }

                    }
                }

                jiSuan();
            }
        });

        // The piece count feeds the num parameter of the fee request, and jiSuan reads it from the
        // field.
        etJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                jiSuan();
            }
        });

        // yunfeiF tells the freight watcher whether a change comes from the user typing.
        etYunfei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    yunfeiF = 1;
                    LogUtils.d("ssssss", "得到了焦点");
                } else {
                    yunfeiF = 0;
                    LogUtils.d("ssssss", "失去了焦点");
                }
            }
        });

        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Normalizes freight while typing. A leading 0 followed by anything but a dot
                // collapses to "0", so "05" becomes "0". A leading dot becomes "0.". More than two
                // decimals are cut, so "12.345" becomes "12.34". Each setText re-enters this
                // watcher with the corrected text, and the early returns end the outer pass.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etYunfei.setText(s.subSequence(0, 1));
                        etYunfei.setSelection(1);
                        return;
                    }

                }
                if (s.toString().startsWith(".")) {
                    etYunfei.setText("0.");
                    etYunfei.setSelection(2);
                    return;
                }
                //此处处理.后小数的位数
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etYunfei.setText(s);
                        etYunfei.setSelection(s.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


                // Only mode 1 records the freight, so the "0" written for a waiver never replaces
                // the figure to restore.
                if (mianYunFei == 1) {
                    yunfei = s.toString();
                }

                // Only a user edit, with the field focused, calls jiSuan1, which refreshes the
                // estimate without writing freight. Because jiSuan1 never writes etYunfei, a
                // jiSuan reply that arrives while the field is focused starts at most one jiSuan1
                // request and no loop.
                if (yunfeiF == 1) {
                    jiSuan1();
                }


            }
        });


        etBaojia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Insurance fee = baoJiaBiLi × value × 0.001, rounded up to a whole number. Rate 3
                // with value 1000 gives 3; value 1234 gives 3.702, rounded up to 4. Writing
                // etBaojiafei fires that field's own watcher, which reruns jiSuanAll before the
                // call below.
                if (!TextUtils.isEmpty(s)) {
                    BigDecimal f1 = new BigDecimal(baoJiaBiLi);
                    BigDecimal f2 = new BigDecimal(etBaojia.getText().toString().trim());
                    baojiafei = f1.multiply(f2).multiply(new BigDecimal("0.001")).setScale(0, BigDecimal.ROUND_UP);
                    etBaojiafei.setText(baojiafei.toString());
                } else {
                    etBaojiafei.setText("");
                }

                jiSuanAll();
            }
        });

        tvHuoming.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取焦点时全选文字, 输入时即替换原有内容
                    Selection.selectAll(tvHuoming.getText());
                }
            }
        });

        tvHuowuFangshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点时全选文字, 输入时即替换原有内容
                    Selection.selectAll(tvHuowuFangshi.getText());
                }
            }
        });


        // Focus flags read by the contact watchers and by the suggestion click handlers in setFa
        // and setShou.
        etFahuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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

        etShouhuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
                    shouPhoneJiao = 1;
                } else {
                    shouPhoneJiao = 0;
                }
            }
        });


        tvZhongdian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the outlet field opens the outlet sheet under the same preconditions as
                // the ll_zhongdian tap, but returns silently when they fail.
                if (b) {
                    etYunfei.clearFocus();
                    reclShou.setVisibility(View.GONE);
                    reclFa.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvJingyou.getText())){
                        return;
                    }
                    if (networkList.size()==0){
                        return;
                    }
                    if (!UtilBox.isFastClick()) {
                        wangDianNewDialog(networkList);
                    }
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
            public void afterTextChanged(Editable s) {

            }
        });

        etHetong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A contract number locks the sender. An exact match in the address book copies
                // the contact's name, phone and card, and the last matching contact wins. A
                // non-match clears them. Either way the fields and the address book button are
                // disabled. Clearing the contract empties and unlocks them. The name and phone
                // watchers clear the contact id on this path, and no id is set here.
                if (!TextUtils.isEmpty(s)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(s.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getHetong().equals(s.toString())) {
                                etFahuoName.setText("" + tongXunFaList1.get(i).getName());
                                etFahuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangka.setText("" + tongXunFaList1.get(i).getYykh());
                            }
                        }
                    } else {
                        etFahuoName.setText("");
                        etFahuoPhone.setText("");
                        etYinhangka.setText("");
                    }
                    etFahuoName.setEnabled(false);
                    etFahuoPhone.setEnabled(false);
                    etYinhangka.setEnabled(false);
                    tvTongxun1.setEnabled(false);
                } else {
                    etFahuoName.setText("");
                    etFahuoPhone.setText("");
                    etYinhangka.setText("");
                    etFahuoName.setEnabled(true);
                    etFahuoPhone.setEnabled(true);
                    etYinhangka.setEnabled(true);
                    tvTongxun1.setEnabled(true);
                }
            }
        });

        etHetongShou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Receiver contract lookup. It searches tongXunFaList1, which getTongXunFa fills
                // with the same entries as tongXunShouList1.
                if (!TextUtils.isEmpty(s)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(s.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (s.toString().equals(tongXunFaList1.get(i).getHetong())) {
                                etShouhuoName.setText("" + tongXunFaList1.get(i).getName());
                                etShouhuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangkaShou.setText("" + tongXunFaList1.get(i).getYykh());
                            }
                        }
                    } else {
                        etShouhuoName.setText("");
                        etShouhuoPhone.setText("");
                        etYinhangkaShou.setText("");
                    }
                    etShouhuoName.setEnabled(false);
                    etShouhuoPhone.setEnabled(false);
                    etYinhangkaShou.setEnabled(false);
                    tvTongxun2.setEnabled(false);
                } else {
                    etShouhuoName.setText("");
                    etShouhuoPhone.setText("");
                    etYinhangkaShou.setText("");
                    etShouhuoName.setEnabled(true);
                    etShouhuoPhone.setEnabled(true);
                    etYinhangkaShou.setEnabled(true);
                    tvTongxun2.setEnabled(true);
                }
            }
        });

        etSonghuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delivery fee is added to the total and subtracted again for the profit
                // label.
                jiSuanAll();
            }
        });


        // These fields change only the local totals and profit; none of them feeds the fee
        // request.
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

    private void textChange(List<EditText> editTextList) {
        // Attaches to every given field a watcher that reruns jiSuanAll after each edit.
        for (int i = 0; i < editTextList.size(); i++) {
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

    private void guangGao(String id) {
        // Requests the organization's adverts. On code 1 the list is replaced. An exception while
        // copying, such as missing data, is swallowed and leaves the list empty; a failed request
        // leaves it as it was.
        HttpParams params = new HttpParams();
        params.put("tid_id", "2", new boolean[0]);
        params.put("usertype", "2", new boolean[0]);
        params.put("usernametext", id, new boolean[0]);
        params.put("tgtypetext", "1", new boolean[0]);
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

    private void getTongXunFa() {
        // Loads the whole address book as one page of up to 100000 entries. Suggestions and
        // contract lookups find nothing until this reply arrives.
        HttpParams params = new HttpParams();
        params.put("page", "1", new boolean[0]);
        params.put("num", "100000", new boolean[0]);
        params.put("condition", "", new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData("mec_id"), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.tongXunLu, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                TongXunLuBean tongXinLuBean = new Gson().fromJson(response.body(), TongXunLuBean.class);
                // Both master lists are filled from the same data, so sender and receiver
                // suggestions search the same contacts.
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

    private void setShou() {
        // Binds the receiver suggestion adapter to tongXunShouList2. The watchers refresh it
        // through addData after refiltering that same list.
        reclShou.setVisibility(View.VISIBLE);
        tongXunPopupAdapterShou = new TongXunPopupAdapter(RecivingOrderActivity.this, tongXunShouList2);
        reclShou.setLayoutManager(new MyLinearLayoutManager(RecivingOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShou.setAdapter(tongXunPopupAdapterShou);
        tongXunPopupAdapterShou.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                try {
                    TongXunLuBean.DataDTO.DataDT1 tongXun = tongXunShouList2.get(position);//taken first: setting the typed field refilters tongXunShouList2
                    // The focused field is written last. Writing the other field first does not
                    // refilter, because its focus flag is 0. Writing the focused one refilters and
                    // reopens the list, which the final step hides again.
                    if (shouNameJiao == 1) {
                        etShouhuoPhone.setText("" + tongXun.getPhone());
                        etShouhuoName.setText("" + tongXun.getName());
                        etYinhangkaShou.setText(tongXun.getYykh());
                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetongShou.setText("" + tongXun.getHetong());
                        }
                    }
                    if (shouPhoneJiao == 1) {
                        etShouhuoName.setText("" + tongXun.getName());
                        etShouhuoPhone.setText("" + tongXun.getPhone());
                        etYinhangkaShou.setText(tongXun.getYykh());
                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetongShou.setText("" + tongXun.getHetong());
                        }
                    }
                    // Contact details are stored after the texts because each name or phone
                    // setText clears them through the watchers. Any exception, such as a stale
                    // position, is swallowed and the list is still hidden.
                    way_shrhyh = tongXun.getId() + "";
                    way_shaddress = tongXun.getAddress();
                    way_shrsfzh = tongXun.getId_card();
                } catch (Exception e) {
                }
                reclShou.setVisibility(View.GONE);
            }
        });
    }

    private void setFa() {
        // Sender counterpart of setShou, bound to tongXunFaList2 and filling the sender fields,
        // contract and contact details.
        reclFa.setVisibility(View.VISIBLE);
        tongXunPopupAdapterFa = new TongXunPopupAdapter(RecivingOrderActivity.this, tongXunFaList2);
        reclFa.setLayoutManager(new MyLinearLayoutManager(RecivingOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        reclFa.setAdapter(tongXunPopupAdapterFa);
        tongXunPopupAdapterFa.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                try {
                    TongXunLuBean.DataDTO.DataDT1 tongXun = tongXunFaList2.get(position);//taken first: setting the typed field refilters tongXunFaList2
                    if (faNameJiao == 1) {
                        etFahuoPhone.setText("" + tongXun.getPhone());
                        etFahuoName.setText("" + tongXun.getName());
                        etYinhangka.setText(tongXun.getYykh());
                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetong.setText("" + tongXun.getHetong());
                        }
                    }
                    if (faPhoneJiao == 1) {
                        etFahuoName.setText("" + tongXun.getName());
                        etFahuoPhone.setText("" + tongXun.getPhone());
                        etYinhangka.setText(tongXun.getYykh());
                        if (!TextUtils.isEmpty(tongXun.getHetong())) {
                            etHetong.setText("" + tongXun.getHetong());
                        }
                    }
                    way_fhrhyh = tongXun.getId() + "";
                    way_address = tongXun.getAddress();
                    way_fhrsfz = tongXun.getId_card();
                } catch (Exception e) {
                }
                reclFa.setVisibility(View.GONE);
            }
        });
    }

    private void jiSuanAll() {
        // Rebuilds the total and the expected profit from the fee fields; an empty field counts as
        // 0.
        allPrice = new BigDecimal("0");
        BigDecimal yunfeiBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etYunfei.getText())) {
            yunfeiBig = new BigDecimal(etYunfei.getText().toString().trim());
        }
        BigDecimal songhuofeiBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etSonghuofei.getText())) {
            songhuofeiBig = new BigDecimal(etSonghuofei.getText().toString().trim());
        }
        BigDecimal zhongzhuanfeiBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etZhongzhuanfei.getText())) {
            zhongzhuanfeiBig = new BigDecimal(etZhongzhuanfei.getText().toString().trim());
        }
        BigDecimal waibaoBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etBaojiafei.getText())) {
            waibaoBig = new BigDecimal(etBaojiafei.getText().toString());
        }
        BigDecimal tihuoBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etTihuo.getText())) {
            tihuoBig = new BigDecimal(etTihuo.getText().toString().trim());
        }
        BigDecimal duanboBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etDuanbo.getText())) {
            duanboBig = new BigDecimal(etDuanbo.getText().toString().trim());
        }
        BigDecimal xiecheBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etXieche.getText())) {
            xiecheBig = new BigDecimal(etXieche.getText().toString().trim());
        }
        BigDecimal zhidanBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etZhidanfei.getText())) {
            zhidanBig = new BigDecimal(etZhidanfei.getText().toString().trim());
        }
        // Programme "1": the total is the freight alone; otherwise all fees are summed
        if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
            allPrice = yunfeiBig;
        } else {
            allPrice = yunfeiBig.add(songhuofeiBig).add(zhongzhuanfeiBig).add(waibaoBig).add(tihuoBig).add(duanboBig).add(xiecheBig).add(zhidanBig);
        }


        // etWaizhuanfei and etHuikou are only subtracted for the profit and are never added to the
        // total.
        BigDecimal waizhuanfeiBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etWaizhuanfei.getText())) {
            waizhuanfeiBig = new BigDecimal(etWaizhuanfei.getText().toString().trim());
        }
        BigDecimal huikouBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etHuikou.getText())) {
            huikouBig = new BigDecimal(etHuikou.getText().toString().trim());
        }

        // Profit is the total minus etZhongzhuanfei, etWaizhuanfei, etSonghuofei, etHuikou,
        // etTihuo, etDuanbo, etXieche and etZhidanfei; etBaojiafei stays in. With etYunfei 100,
        // etSonghuofei 20 and etZhidanfei 5, the total is 125 and the profit 100. Under programme
        // "1" the total is 100 and the profit 75.
        BigDecimal yuji = allPrice.subtract(zhongzhuanfeiBig).subtract(waizhuanfeiBig).subtract(songhuofeiBig).subtract(huikouBig).subtract(tihuoBig).subtract(duanboBig).subtract(xiecheBig).subtract(zhidanBig);
        tvYujiLirun.setText(yuji.toString());
        allPrice = new BigDecimal(allPrice.toString());

        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));
    }


    private void jiSuan() {

        // Skipped while duoDan clears the form.
        if (yiHuDuoDanType == 1) {
            return;
        }

        // With no destination chosen, neither the request nor the local totals run.
        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }


        String jian;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            jian = "0";
        } else {
            jian = etJianshu.getText().toString().trim();
        }

        // With no route (0), the external fee is cleared and only the local totals run. Type 1
        // also needs a volume or weight other than "0", and type 2 never sends the request.
        if (luYouType == 0) {

            etWaizhuanfei.setText("");

            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            //体积和重量都未填时不请求

            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                etWaizhuanfei.setText("");

                jiSuanAll();
                return;
            }

            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {

                etWaizhuanfei.setText("");

                jiSuanAll();
                return;
            }
        } else if (luYouType == 2) {
            jiSuanAll();

            return;
        }


        // The request carries volume, weight and pieces, with empty sent as "0", plus the route,
        // both organizations and the outlet; the insured value is fixed at 0.
        HttpParams params = new HttpParams();

        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim());//体积
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim());//重量
        params.put("num", jian);//件数
        params.put("pro_route_id", way_route_id);

        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());
        } else {
            params.put("money", "0");
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_unload_id", way_unload_id);
        params.put("network_id", way_network_id);
        params.put("insured_price", "0");//保价走0
        params.put("number", "");

        OkGoUtils.normalRequest(MyUrl.feiYong, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果成功" + response.body());

                try {
                    // The raw reply is stored before its code is checked; the non-1 branch clears
                    // it again.
                    jiSuanData = response.body();

                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {

                        // In waiver mode the server freight goes to yunfei, to be shown when the
                        // waiver is turned off.
                        if (mianYunFei == 1) {
                            etYunfei.setText(UtilBox.removeZero2("" + jsonObject.getJSONObject("data").getDouble("totalamount")));
                        } else {
                            yunfei = UtilBox.removeZero2("" + jsonObject.getJSONObject("data").getDouble("totalamount"));
                        }
                        tvYujiYunfei.setText(UtilBox.removeZero("" + jsonObject.getJSONObject("data").getDouble("totalamount")));

                        //获取路途费用

                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        // The breakdown is read only for routes with more than one hop. Under
                        // data.yd, the object keyed by the last hop id is taken, and every entry
                        // except total becomes a name and amount pair. For hops "12>34" that is
                        // data.yd["34"].
                        if (routeWayIds.size() > 1) {


                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> allApiNames = jsonObject1.keys();

                            while (allApiNames.hasNext()) {
                                String apiName = allApiNames.next();

                                if (apiName.equals(routeWayIds.get(routeWayIds.size() - 1))) {

                                    Iterator<String> keys = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();

                                        if (!key.equals("total")) {
                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();

                                            feiYongPopupBean.setName(key);
                                            feiYongPopupBean.setTotal("" + jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).getDouble(key));
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }
                                    }
                                }
                            }
                        }

                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            names.add(feiYongPopupBeanList.get(i).getName());
                        }

                        // The external fee comes from the breakdown entry with this name, rounded
                        // with setScale(0, 0), which is ROUND_UP, so 12.3 becomes 13. Without such
                        // an entry the field is cleared.
                        if (names.contains("外转费")) {

                            for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                                if (feiYongPopupBeanList.get(i).getName().equals("外转费")) {
                                    etWaizhuanfei.setText((new BigDecimal("" + feiYongPopupBeanList.get(i).getTotal()).setScale(0, 0).toString()));

                                }
                            }
                        } else {
                            etWaizhuanfei.setText("");
                        }


                        jiSuanAll();


                        // pingtai takes the platform fee when pt holds it and resets to 0 only
                        // when pt itself is absent. A pt without that key keeps the previous
                        // value.
                        if (!jsonObject.getJSONObject("data").isNull("pt")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        } else {
                            pingtai = 0;
                        }

                    } else {

                        // A non-1 code clears the estimate, the fee data and the platform fee. The
                        // freight field keeps its last value.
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
                // On a failed request, fee data, the external fee and the estimate are cleared,
                // while freight and pingtai keep their values.
                LogUtils.d("ssssss", "计算结果失败" + response.body());

                jiSuanData = "";
                etWaizhuanfei.setText("");

                tvYujiYunfei.setText("");

                jiSuanAll();

            }
        });
    }


    /**
     * 计算费用，不回填运费和外转费
     */
    private void jiSuan1() {


        // Same guards as jiSuan except the yiHuDuoDanType check. It is reached from freight edits,
        // which duoDan does not make while the field is focused.
        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }


        String jian;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            jian = "0";
        } else {
            jian = etJianshu.getText().toString().trim();
        }

        // Route type 0 or 2, or type 1 without a usable volume or weight, only recompute totals
        // and leave the external fee as it is.
        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            //体积和重量都未填时不请求

            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {
                jiSuanAll();
                return;
            }

            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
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
        params.put("num", jian);//件数
        params.put("pro_route_id", way_route_id);

        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());
        } else {
            params.put("money", "0");
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_unload_id", way_unload_id);
        params.put("network_id", way_network_id);
        params.put("insured_price", "0");//保价走0
        params.put("number", "");

        OkGoUtils.normalRequest(MyUrl.feiYong, RecivingOrderActivity.this, params, new onNormalRequestListener() {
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

                        String total = "" + jsonObject.getJSONObject("data").getDouble("totalamount");

                        // Only the estimate label is written; etYunfei and etWaizhuanfei keep the
                        // values the user is editing.
                        tvYujiYunfei.setText(UtilBox.removeZero(total));
                        //获取路途费用

                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        // The breakdown list is built with the same rule as in jiSuan.
                        if (routeWayIds.size() > 1) {


                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> allApiNames = jsonObject1.keys();

                            while (allApiNames.hasNext()) {
                                String apiName = allApiNames.next();

                                if (apiName.equals(routeWayIds.get(routeWayIds.size() - 1))) {

                                    Iterator<String> keys = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();

                                        if (!key.equals("total")) {
                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();

                                            feiYongPopupBean.setName(key);
                                            feiYongPopupBean.setTotal("" + jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).getDouble(key));
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }
                                    }
                                }
                            }
                        }


                        jiSuanAll();

                        if (!jsonObject.getJSONObject("data").isNull("pt")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        } else {
                            pingtai = 0;
                        }
                    } else {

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

                // jiSuanAll runs before etWaizhuanfei is cleared; the clear fires that field's
                // watcher, which reruns jiSuanAll on the emptied value.
                jiSuanAll();
                jiSuanData = "";
                etWaizhuanfei.setText("");
                tvYujiYunfei.setText("");

            }
        });
    }

    private void getLuYouXiangQing(String id) {


        // Loads the chosen route's details: its print heading and a preset for etZhidanfei.
        HttpParams params = new HttpParams();

        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.getinfo, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由详情成功" + response.body());

                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);

                if (luYouXiangQingBean.getCode() == 1) {

                    etZhidanfei.setText("");

                    // A blank heading falls back to printTitle, which is still null if
                    // jiGouXiangQing has not answered.
                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {

                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();
                    }

                    // etZhidanfei was emptied above, so it keeps a value only when an entry with
                    // that fee name has is_whether "1"; with several such entries the last one
                    // wins. Each write reruns jiSuanAll through the field's watcher.
                    for (int i = 0; i < luYouXiangQingBean.getData().getPtfy().size(); i++) {
                        if (luYouXiangQingBean.getData().getPtfy().get(i).getName().equals("制单费")
                                && luYouXiangQingBean.getData().getPtfy().get(i).getIs_whether().equals("1")) {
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

    private void getData() {


        // Loads the dictionary and shows the first name of group 1 as the cargo name and the first
        // of group 2 as the packing.
        HttpParams params = new HttpParams();

        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.ziDian, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);

                if (ziDianBean.getCode() == 1) {

                    dataDTOS.addAll(ziDianBean.getData());

                    for (int i = 0; i < dataDTOS.size(); i++) {
                        if (dataDTOS.get(i).getId() == 1) {
                            way_name = dataDTOS.get(i).getValue().get(0).getName();
                            tvHuoming.setText(way_name);
                        }
                        if (dataDTOS.get(i).getId() == 2) {
                            way_packing = dataDTOS.get(i).getValue().get(0).getName();
                            tvHuowuFangshi.setText(way_packing);

                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取字典信息失败" + response.body());
            }
        });
    }

    // 获取到终点机构的路由
    private void getLuYou(String way_unload_id) {
        // Fetches routes from this organization to the destination and outlet. On code 1 with
        // results it adopts the first route, then loads its details and calls jiSuan.
        HttpParams httpParams = new HttpParams();
        httpParams.put("way_unload_id", way_unload_id);
        httpParams.put("net_id", way_network_id);
        OkGoUtils.normalRequest(MyUrl.luYou, this, httpParams, new onNormalRequestListener() {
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
                        // Only the first route is adopted. Its type decides whether the estimate
                        // row shows.
                        way_route_id = luYouBeanList.get(0).getId() + "";
                        luYouType = luYouBeanList.get(0).getType();
                        if (luYouType == 1) {
                            llYujiYunfei.setVisibility(View.VISIBLE);
                        } else {
                            llYujiYunfei.setVisibility(View.GONE);
                        }
                        route_way_ids = luYouBeanList.get(0).getRoute_way_ids();
                        route_label = luYouBeanList.get(0).getRoute_label();
                        // Hop ids and labels are split on '>', so "12>34>56" gives three hops.
                        // jiSuan reads the last hop, and the breakdown popups need both splits to
                        // give the same count.
                        String[] split1 = route_way_ids.split(">");
                        String[] split11 = route_label.split(">");
                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(split1));
                        routeLabel.addAll(Arrays.asList(split11));
                        getLuYouXiangQing(way_route_id);
                        jiSuan();
                    } else {
                        way_route_id = "";
                        jiSuanData = "";
                        daoZhanTitle = printTitle;
                        luYouType = 0;
                        etZhidanfei.setText("");
                        jiSuan();
                    }
                } else {
                    // A non-1 code also clears the route lists before falling back to type 0.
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
                // A failed request resets the route id, fee data and heading but leaves luYouType
                // and the hop lists as they were.
                LogUtils.d("ssssss", "获取路由失败" + response.body());
                way_route_id = "";
                jiSuanData = "";
                daoZhanTitle = printTitle;
            }
        });

    }

    // 获取起始机构和终点机构列表
    private void getJiGou() {
        // Loads destination organizations for jiGouDialog; each successful reply adds to the list.
        HttpParams httpParams = new HttpParams();
        httpParams.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, httpParams, new onNormalRequestListener() {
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

    private void jiGouDialog(List<QiShiJiGouBean.DataDTO> qiShiJiGouBeanList) {
        // Destination picker sheet with a favorites grid on top and a searchable grid of all
        // organizations. Favorites are the ids saved under "daodachangyong", kept in saved order
        // and matched against the loaded list. A saved id missing from that list shows nothing but
        // stays in stringIdList.
        List<QiShiJiGouBean.DataDTO> dataDTOListSave = new ArrayList<>();
        List<String> mecIdList = new ArrayList<>();
        List<String> stringIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String stringData = SharedPreferenceUtil.getStringData("daodachangyong");
            mecIdList = UtilBox.stringToList(stringData);
        }
        for (int i = 0; i < mecIdList.size(); i++) {
            stringIdList.add(mecIdList.get(i));
            for (int j = 0; j < qiShiJiGouBeanList.size(); j++) {
                if (mecIdList.get(i).equals(qiShiJiGouBeanList.get(j).getId() + "")) {
                    dataDTOListSave.add(qiShiJiGouBeanList.get(j));
                }
            }
        }

        // A copy feeds the searchable grid, so filtering never changes the master list.
        List<QiShiJiGouBean.DataDTO> qiShiJiGouBeanList1 = new ArrayList<>();
        qiShiJiGouBeanList1.addAll(qiShiJiGouBeanList);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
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
        // Picking a favorite sets the destination, loads its address and phone, and starts the
        // outlet, route and fee chain. The favorites order is left as it is.
        endStationChangYongAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(dataDTOListSave.get(position).getMec_name() + "");
                way_unload_id = dataDTOListSave.get(position).getId() + "";
                way_unload = dataDTOListSave.get(position).getMec_name() + "";
                jiGouXiangQing1(dataDTOListSave.get(position).getId() + "");//获取目标机构详情
                wangDianNew(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });


        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouBeanList1);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(qiShiJiGouBeanList1.get(position).getMec_name() + "");
                way_unload_id = qiShiJiGouBeanList1.get(position).getId() + "";
                way_unload = qiShiJiGouBeanList1.get(position).getMec_name() + "";
                jiGouXiangQing1(qiShiJiGouBeanList1.get(position).getId() + "");//获取目标机构详情
                wangDianNew(way_unload_id);//获取网点信息
                // Picking from the full grid also records the id. With fewer than 8 saved, a new
                // id is appended; with 8, the oldest at index 0 is dropped first. Saved a..h plus
                // a pick of i gives b..i. Picking an id already saved rewrites the same list.
                if (stringIdList.size() < 8) {
                    if (!stringIdList.contains(qiShiJiGouBeanList1.get(position).getId() + "")) {
                        stringIdList.add(qiShiJiGouBeanList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringIdList));
                } else {
                    if (!stringIdList.contains(qiShiJiGouBeanList1.get(position).getId() + "")) {
                        stringIdList.remove(0);
                        stringIdList.add(qiShiJiGouBeanList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringIdList));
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
                // Search keeps organizations whose name contains the text. The copy is refilled in
                // place, so click positions index the filtered grid.
                qiShiJiGouBeanList1.clear();
                for (int i = 0; i < qiShiJiGouBeanList.size(); i++) {
                    if ((qiShiJiGouBeanList.get(i).getMec_name() + "").contains(et_search.getText().toString())) {//根据内容查询
                        qiShiJiGouBeanList1.add(qiShiJiGouBeanList.get(i));
                    }
                }
                endStationAdapter.addData(qiShiJiGouBeanList1);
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


    // 获取终点机构下的网点并计算派送费
    private void wangDianNew(String mec_id) {
        // Loads the destination's outlets as one page of up to 40000 and replaces networkList.
        // With moRenWangDian "2" and at least one outlet, the first is chosen automatically;
        // otherwise the outlet and fee are cleared. In every success branch getLuYou runs next
        // with the outlet id now set.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mec_id", mec_id);
        httpParams.put("page", "1");
        httpParams.put("num", "40000");
        OkGoUtils.normalRequest(MyUrl.network_index1, this, httpParams, new onNormalRequestListener() {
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
                    if (SharedPreferenceUtil.getStringData(MyUrl.moRenWangDian).equals("2")) {
                        if (networkList.size() > 0) {
                            int zhongliangZhong = 0;
                            int tijiZhong = 0;
                            if (!TextUtils.isEmpty(etZhongliang.getText())) {
                                zhongliangZhong = Integer.parseInt(etZhongliang.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etTiji.getText())) {
                                tijiZhong = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                            }
                            // Same chargeable weight and tier rule as the weight watcher, applied
                            // to the first outlet.
                            int zhuangZhong = 0;
                            if (zhongliangZhong > tijiZhong) {
                                zhuangZhong = zhongliangZhong;
                            } else {
                                zhuangZhong = tijiZhong;
                            }
                            if (zhuangZhong > 0) {
                                if (zhuangZhong < 300) {
                                    snshf = networkList.get(0).getSnshf() + "";
                                } else if (zhuangZhong >= 300 && zhuangZhong < 500) {
                                    snshf = networkList.get(0).getPrice1() + "";
                                } else if (zhuangZhong >= 500 && zhuangZhong < 1000) {
                                    snshf = networkList.get(0).getPrice2() + "";
                                } else if (zhuangZhong >= 1000 && zhuangZhong < 2000) {
                                    snshf = networkList.get(0).getPrice3() + "";
                                } else if (zhuangZhong >= 2000 && zhuangZhong < 3000) {
                                    snshf = networkList.get(0).getPrice4() + "";
                                } else if (zhuangZhong >= 3000 && zhuangZhong < 5000) {
                                    snshf = networkList.get(0).getPrice5() + "";
                                } else {
                                    snshf = networkList.get(0).getPrice6() + "";
                                }
                            } else {
                                snshf = networkList.get(0).getSnshf() + "";
                            }
                            way_network_id = networkList.get(0).getId() + "";
                            String net_name = networkList.get(0).getNet_name() + "";
                            // Outlet names are split on '-', and the last part is shown as the
                            // outlet. pswdgscs takes the first part only when there are exactly
                            // two parts and the outlet type is not "1". "North-Depot" gives
                            // pswdgscs "North" and shows "Depot"; "A-B-C", or type "1", uses the
                            // destination name.
                            String[] split = net_name.split("-");
                            if (networkList.get(0).getNet_type().equals("1")) {
                                pswdgscs = tvJingyou.getText().toString();
                            } else {
                                if (split.length == 2) {
                                    pswdgscs = split[0];
                                } else {
                                    pswdgscs = tvJingyou.getText().toString();
                                }
                            }


                            tvZhongdian.setText(split[split.length - 1]);
                            if (way_delivery_type.equals("1")) {
                                etSonghuofei.setText(UtilBox.removeZero(snshf));
                            }
                            getLuYou(way_unload_id);//获取路由
                        } else {
                            // No outlets: outlet and fee are cleared, and routes are still fetched
                            // with an empty outlet id.
                            snshf = "";
                            way_network_id = "";
                            tvZhongdian.setText("");
                            if (way_delivery_type.equals("1")) {
                                etSonghuofei.setText(UtilBox.removeZero(snshf));
                            }
                            getLuYou(way_unload_id);//获取路由
                        }
                    } else {
                        // Without the automatic pick, the outlet stays empty until the user
                        // chooses one in the sheet.
                        snshf = "";
                        way_network_id = "";
                        tvZhongdian.setText("");
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                        getLuYou(way_unload_id);//获取路由
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves the previous outlets and selection in place.
                LogUtils.d("ssssss", "网点新失败" + response.body());
            }
        });
    }

    private void wangDianNewDialog(List<NetWorkBean.DataDTO.DataDT1> networkList) {
        // Outlet picker sheet. networkList1 is the shown, searchable copy, and stringList1 holds
        // the short names of outlets whose short name repeats; both go to NetworkNewAdapter.
        List<NetWorkBean.DataDTO.DataDT1> networkList1 = new ArrayList<>();
        networkList1.addAll(networkList);
        List<NetWorkBean.DataDTO.DataDT1> networkList2 = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        List<String> stringList1 = new ArrayList<>();
        // The short name is the part after the last '-', as shown in tvZhongdian.
        for (int i = 0; i < networkList1.size(); i++) {
            String name = networkList1.get(i).getNet_name() + "";
            String[] names = name.split("-");
            String s = names[names.length - 1];
            //最后那个是网点名称
            stringList.add(s);
        }
        //收集网点名称重复的网点
        for (int i = 0; i < stringList.size(); i++) {
            // For each i, j scans from the end down to i+1 and adds every later outlet with the
            // same short name, so one name can be added more than once. Short names A, B, A, A add
            // the outlets at 3, 2 and 3 again.
            for (int j = stringList.size() - 1; j > i; j--) {
                if (stringList.get(j).equals(stringList.get(i))) {
                    networkList2.add(networkList1.get(j));
                }
            }
        }

        for (int i = 0; i < networkList2.size(); i++) {
            String name = networkList2.get(i).getNet_name() + "";
            String[] names = name.split("-");
            String s = names[names.length - 1];
            //最后那个是网点名称
            stringList1.add(s);
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.network_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_mudidi = view.findViewById(R.id.recl_mudidi);
        EditText et_search = view.findViewById(R.id.et_search);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        NetworkNewAdapter networkNewAdapter = new NetworkNewAdapter(this, networkList1, stringList1);
        recl_mudidi.setLayoutManager(new GridLayoutManager(this, 4));
        recl_mudidi.setAdapter(networkNewAdapter);
        // Picking an outlet prices delivery for it with the weight tiers, sets the outlet id,
        // pswdgscs and shown name as wangDianNew does, and re-fetches routes for the same
        // destination with this outlet.
        networkNewAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                int zl1 = 0, zl2 = 0, zl = 0;

                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zl1 = Integer.parseInt(etZhongliang.getText().toString());
                }
                if (!TextUtils.isEmpty(etTiji.getText())) {
                    zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                }

                if (zl1 > zl2) {
                    zl = zl1;
                } else {
                    zl = zl2;
                }
                if (zl > 0) {
                    if (zl < 300) {
                        snshf = networkList1.get(position).getSnshf() + "";
                    } else if (zl >= 300 && zl < 500) {
                        snshf = networkList1.get(position).getPrice1() + "";
                    } else if (zl >= 500 && zl < 1000) {
                        snshf = networkList1.get(position).getPrice2() + "";
                    } else if (zl >= 1000 && zl < 2000) {
                        snshf = networkList1.get(position).getPrice3() + "";
                    } else if (zl >= 2000 && zl < 3000) {
                        snshf = networkList1.get(position).getPrice4() + "";
                    } else if (zl >= 3000 && zl < 5000) {
                        snshf = networkList1.get(position).getPrice5() + "";
                    } else {
                        snshf = networkList1.get(position).getPrice6() + "";
                    }
                } else {
                    snshf = networkList1.get(position).getSnshf() + "";
                }

                way_network_id = networkList1.get(position).getId() + "";

                String name = networkList1.get(position).getNet_name() + "";
                String[] names = name.split("-");
                if (networkList1.get(position).getNet_type().equals("1")) {
                    pswdgscs = tvJingyou.getText().toString();
                } else if (names.length == 2) {
                    pswdgscs = names[0];
                } else {
                    pswdgscs = tvJingyou.getText().toString();
                }
                String s = names[names.length - 1];

                tvZhongdian.setText(s);

                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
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
                // Search keeps outlets whose full name contains the text and refills networkList1
                // in place, so positions in the click handler index the filtered list.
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

    private void shipmentNameDialog() {
        // valueDTOS is cleared and refilled from group 1 on each open, because cargoPackaging
        // refills the same list from group 2. A pick sets both way_name and the editable field.
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 1) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = view.findViewById(R.id.recl_huoming);

        bottomSheetDialog.setContentView(view);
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
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void cargoPackaging() {
        // Packing sheet built the same way from group 2; a pick sets way_packing and its field.
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 2) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = view.findViewById(R.id.recl_baozhuang);

        bottomSheetDialog.setContentView(view);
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
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void ShippingMethodDialog() {
        // strings and ids are parallel: the label at index i has id i+1, so index 3 is id "4". The
        // chosen id becomes way_freight_type, which upData sends and xp and bq turn back into the
        // same label for printing.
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

        View view = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view.findViewById(R.id.recl_yunfei_fangshi);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                way_freight_type = ids.get(position);

                // Only id "1" keeps etZhongzhuanfei editable. Any other choice empties it, and
                // that field's watcher reruns jiSuanAll before the call below.
                if (way_freight_type.equals("1")) {
                    etZhongzhuanfei.setEnabled(true);
                } else {
                    etZhongzhuanfei.setEnabled(false);
                    etZhongzhuanfei.setText("");
                }
                jiSuanAll();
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

    private void otherMsgDialog() {
        // Sheet for five extra fees. Only etZhidanfei and etBaojiafei are copied in; the other
        // three inputs open empty. Confirming writes all five back, so a confirm without retyping
        // empties etTihuo, etDuanbo and etXieche.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.other_msg_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        EditText et_tihuo = view.findViewById(R.id.et_tihuo);
        EditText et_duanbo = view.findViewById(R.id.et_duanbo);
        EditText et_zhidan = view.findViewById(R.id.et_zhidan);
        EditText et_baojia = view.findViewById(R.id.et_baojia);
        EditText et_xieche = view.findViewById(R.id.et_xieche);

        et_zhidan.setText(etZhidanfei.getText());
        et_baojia.setText(etBaojiafei.getText());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires that field's watcher, which reruns jiSuanAll. Writing
                // etBaojiafei here leaves etBaojia unchanged.
                etTihuo.setText(et_tihuo.getText().toString().trim());
                etDuanbo.setText(et_duanbo.getText().toString().trim());
                etXieche.setText(et_xieche.getText().toString().trim());
                etZhidanfei.setText(et_zhidan.getText().toString().trim());
                etBaojiafei.setText(et_baojia.getText().toString().trim());
                bottomSheetDialog.dismiss();

                // After the first confirm, the summary row replaces the entry row.
                llQitaXinxi.setVisibility(View.VISIBLE);
                llQita.setVisibility(View.GONE);
            }
        });
    }

    private void photos1() {
        // Pickup photo grid built on imgBeanList1, so upload replies and deletions refresh it
        // through addData with that list. The adapter reports type 1 for the add cell, 2 for a
        // preview tap and 3 for delete.
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2:
                        //编写要预览的图片地址
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        // Each stored URL is decoded by JSONEncodeUtil before preview, and the
                        // preview opens at the tapped position.
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        //启动预览界面
                        ImagePreview
                                .getInstance()
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                //设置上下文
                                .setContext(RecivingOrderActivity.this)

                                //设置图片的地址的集合
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)

                                //是否开启下拉关闭功能
                                .setEnableDragClose(true)
                                //是否开启上拉关闭功能
                                .setEnableUpDragClose(true)
                                //设置为false就隐藏"保存"按钮
                                .setShowDownButton(false)
                                //显示指示器
                                .setShowIndicator(true)
                                //开启预览
                                .start();
                        break;
                    case 3:
                        // Removal by position, then addData refreshes the grid from the same list.
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

    private void photos2() {
        // Receipt photo grid with the same callbacks, working on imgBeanList2 with photoType 2.
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoType = 2;
                        photoDialog();
                        break;
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i=0;i<imgBeanList2.size();i++){
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setIndex(position)
                                .setContext(RecivingOrderActivity.this)
                                .setImageInfoList(imageInfoList) // 图片集合
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;
                }
            }
        });
    }


    private void photoDialog() {
        // Camera and album both return through request 101, so onActivityResult handles them
        // alike; the album allows up to 9 picks. Each choice closes the sheet before launching.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RecivingOrderActivity.this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                EasyPhotos.createCamera(RecivingOrderActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                EasyPhotos.createAlbum(RecivingOrderActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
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

    //上传返回的图片,单文件上传
    private void upFile(File file) {
        //显示加载框
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        // Uploads one file under the image field. The loading dialog shown above is dismissed on
        // both success and error.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.upLoadFile(MyUrl.upFiles, this, params, "image", file, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // On success the stored path is the returned data, and the display URL is
                // MyUrl.fileBaseUrl plus that path. photoType at reply time picks the list.
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    if (photoType == 1) {
                        imgBeanList1.add(imgBean);
                        receiptPicAdapter1.addData(imgBeanList1);
                    } else {
                        imgBeanList2.add(imgBean);
                        receiptPicAdapter2.addData(imgBeanList2);
                    }
                } else {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //上传返回的图片,多文件上传
    private void upFiles(List<File> files) {
        //显示加载框
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        // Uploads all selected files in one request under image[]; one dialog covers the whole
        // batch.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, this, params, "image[]", files, new onUploadFileListener() {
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
                if (upFileBean.getCode() == 1) {
                    // The reply data is a comma-separated list of paths: "a.jpg,b.jpg" adds two
                    // entries, each displayed with fileBaseUrl prepended. The grid refreshes once
                    // after the loop.
                    String[] s = upFileBean.getData().split(",");
                    for (int i = 0; i < s.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + s[i]);
                        imgBean.setPath(s[i]);
                        if (photoType == 1) {
                            imgBeanList1.add(imgBean);
                        } else {
                            imgBeanList2.add(imgBean);
                        }
                    }
                    if (photoType == 1) {
                        receiptPicAdapter1.addData(imgBeanList1);
                    } else {
                        receiptPicAdapter2.addData(imgBeanList2);
                    }
                } else {
                    // A non-1 code shows the server message and adds nothing.
                    ToastUtils.showShortToast(RecivingOrderActivity.this, upFileBean.getMsg());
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

    private void jiGouXiangQing(String id) {
        // Details of the logged-in organization: jianJie becomes the printed memo and printTitle
        // the fallback heading. Concatenation with "" keeps both from being null once the reply is
        // in.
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
                    jianJie = "" + jiGouXiangQingBean.getData().getMec_abbreviation();
                    printTitle = "" + jiGouXiangQingBean.getData().getMec_print();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    private void jiGouXiangQing1(String id) {
        // Details of the chosen destination: its phone goes onto the printed waybill, and its
        // address drives the iv_wenhao icon and popup.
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
                    daoZhanDianHua = "" + jiGouXiangQingBean.getData().getMec_tel();
                    daoZhanDiZhi = "" + jiGouXiangQingBean.getData().getMec_detailed();
                    if (TextUtils.isEmpty(daoZhanDiZhi)) {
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


    private void upData() {
        // Totals come first so that footing matches the fields as they are now.
        jiSuanAll();
        // Checks run in this order and stop at the first failure with a toast: route when kdlysysz
        // is "2", outlet, cargo name, pieces, receiver name or phone (either is enough), freight
        // unless waived, delivery fee when delivering, and negative freight.
        if ((SharedPreferenceUtil.getStringData(MyUrl.kdlysysz).equals("2")) && (TextUtils.isEmpty(way_route_id))) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "路由不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvZhongdian.getText())) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "终到站不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvHuoming.getText())) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "请填写货名");
            return;
        }
        if (TextUtils.isEmpty(etJianshu.getText())) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "请填写件数");
            return;
        }
        // Either the receiver's name or phone may be left empty, but not both.
        if (TextUtils.isEmpty(etShouhuoName.getText()) && TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "请填写收货人或电话");
            return;
        }

        // In mode 1 the freight must be filled and must not parse to 0; in mode 2 it is 0 by
        // design and skips these checks.
        if (mianYunFei == 1) {
            if (TextUtils.isEmpty(etYunfei.getText())) {
                ToastUtils.showShortToast(RecivingOrderActivity.this, "运费不能为空");
                return;
            }
            if (Double.parseDouble(etYunfei.getText().toString()) == 0) {
                ToastUtils.showShortToast(RecivingOrderActivity.this, "运费不能为0");
                return;
            }
        }

        // In delivery mode the fee must be filled. Under programme "1" without the waiver, freight
        // must be at least the fee: freight 20 with fee 30 is refused, and 30 with 30 passes.
        if (way_delivery_type.equals("1")) {
            if (TextUtils.isEmpty(etSonghuofei.getText())) {
                ToastUtils.showShortToast(RecivingOrderActivity.this, "送货费不能为空");
                return;
            }
            if (SharedPreferenceUtil.getStringData(MyUrl.mec_programme).equals("1")) {
                if (mianYunFei == 1) {
                    if (Double.parseDouble(etYunfei.getText().toString()) < Double.parseDouble(etSonghuofei.getText().toString().trim())) {
                        ToastUtils.showShortToast(RecivingOrderActivity.this, "运费不能低于送货费");
                        return;
                    }
                }
            }

        }//运费不能低于送货费

        if (Double.parseDouble((TextUtils.isEmpty(etYunfei.getText().toString().trim())) ? "0" : etYunfei.getText().toString().trim()) < 0) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "运费不能小于0");
            return;
        }
        // Photo paths are joined with commas in list order, so p1 and p2 give "p1,p2"; an empty
        // list sends an empty string.
        StringBuilder photo_path = new StringBuilder();
        StringBuilder shouhuo_img = new StringBuilder();
        if (imgBeanList1.size() > 0) {
            for (int i = 0; i < imgBeanList1.size(); i++) {
                if (i == 0)
                    shouhuo_img = new StringBuilder(imgBeanList1.get(i).getPath());
                else {
                    shouhuo_img.append(",");
                    shouhuo_img.append(imgBeanList1.get(i).getPath());
                }
            }
        }
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0)
                    photo_path = new StringBuilder(imgBeanList2.get(i).getPath());
                else {
                    photo_path.append(",");
                    photo_path.append(imgBeanList2.get(i).getPath());
                }
            }
        }
        // The receipt number is sent only while the receipt toggle is on.
        String way_numbes = "";
        if (is_receipt.equals("1")) {
            way_numbes = etHuidan.getText().toString().trim();
        }
        // Typed cargo name and packing override the dictionary picks.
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

        // With no outlet-derived value, the destination name is sent as pswdgscs.
        if(TextUtils.isEmpty(pswdgscs)){
            pswdgscs = tvJingyou.getText().toString();
        }

        // Save controls stay disabled from here. Failure paths re-enable them, and success
        // replaces or clears the form.
        ivBaocun.setEnabled(false);
        tvSave.setEnabled(false);
        LogUtils.d("ssssss", allPrice.toString());
        LogUtils.d("ssssss", etYunfei.getText().toString().trim());
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        // Empty numeric fields go out as "0"; text fields go out as typed, possibly empty.
        HttpParams params = new HttpParams();
        params.put("id", "");
        params.put("ccxx", etCheci.getText().toString());
        params.put("way_number", way_numbe);
        params.put("zdf", etZhidanfei.getText().toString());
        params.put("way_route_id", way_route_id);
        params.put("way_drawer", SharedPreferenceUtil.getStringData("username"));
        params.put("way_receiving", SharedPreferenceUtil.getStringData("mec_name"));
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_network_id", way_network_id);
        params.put("way_loading", "");
        params.put("way_unload", way_unload);
        params.put("way_unload_id", way_unload_id);
        params.put("is_receipt", is_receipt);
        params.put("way_delivery", tvZhongdian.getText().toString());
        params.put("way_freight", (TextUtils.isEmpty(etYunfei.getText().toString().trim())) ? "0" : etYunfei.getText().toString().trim());
        params.put("way_rebates", (TextUtils.isEmpty(etHuikou.getText().toString().trim())) ? "0" : etHuikou.getText().toString().trim());
        params.put("way_cod", (TextUtils.isEmpty(etDaishouHuokuan.getText().toString().trim())) ? "0" : etDaishouHuokuan.getText().toString().trim());
        params.put("way_transit", (TextUtils.isEmpty(etZhongzhuanfei.getText().toString().trim())) ? "0" : etZhongzhuanfei.getText().toString().trim());
        params.put("way_dropoff_charge", (TextUtils.isEmpty(etDuanbo.getText().toString().trim())) ? "0" : etDuanbo.getText().toString().trim());
        params.put("way_pickup_charge", (TextUtils.isEmpty(etTihuo.getText().toString().trim())) ? "0" : etTihuo.getText().toString().trim());
        params.put("way_unloading_charge", (TextUtils.isEmpty(etXieche.getText().toString().trim())) ? "0" : etXieche.getText().toString().trim());
        params.put("way_insurance_charge", (TextUtils.isEmpty(etBaojiafei.getText().toString().trim())) ? "0" : etBaojiafei.getText().toString().trim());
        params.put("way_insurance", (TextUtils.isEmpty(etBaojia.getText().toString().trim())) ? "0" : etBaojia.getText().toString().trim());

        params.put("way_other_charge", (TextUtils.isEmpty(etWaizhuanfei.getText().toString().trim())) ? "0" : etWaizhuanfei.getText().toString().trim());

        params.put("way_delivery_type", way_delivery_type);
        params.put("way_transport_type", "1");
        params.put("way_freight_type", way_freight_type);
        params.put("way_article_number", etHuohao.getText().toString());
        params.put("way_name", way_name);
        params.put("way_num", (TextUtils.isEmpty(etJianshu.getText().toString())) ? "0" : etJianshu.getText().toString());
        params.put("way_weight", (TextUtils.isEmpty(etZhongliang.getText().toString())) ? "0" : etZhongliang.getText().toString());
        params.put("way_volume", (TextUtils.isEmpty(etTiji.getText().toString())) ? "0" : etTiji.getText().toString());
        params.put("way_price", "");
        params.put("way_packing", way_packing);
        params.put("way_fhrhyh", way_fhrhyh);
        params.put("way_consignor", etFahuoName.getText().toString());
        params.put("way_delivery_tel", etFahuoPhone.getText().toString());
        params.put("way_address", way_address);
        params.put("way_fhrsfz", way_fhrsfz);
        params.put("way_shrhyh", way_shrhyh);
        params.put("way_shr", etShouhuoName.getText().toString());
        params.put("way_consignee_tel", etShouhuoPhone.getText().toString());
        params.put("way_shaddress", way_shaddress);
        params.put("way_shrsfzh", way_shrsfzh);
        params.put("yhkh", etYinhangka.getText().toString());
        params.put("yhkh2", etYinhangkaShou.getText().toString());
        params.put("way_current", SharedPreferenceUtil.getStringData("mec_name"));
        params.put("way_current_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_state", "2");
        params.put("way_vehicle_id", "");
        params.put("way_status", "1");
        params.put("way_long", "");
        params.put("way_wide", "");
        params.put("way_high", "");
        params.put("num", way_numbes);
        params.put("photo_path", photo_path.toString());
        params.put("remark", etBeizhu.getText().toString());
        params.put("snshf", (TextUtils.isEmpty(etSonghuofei.getText().toString())) ? "0" : etSonghuofei.getText().toString());
        params.put("hksxf", "");
        params.put("shouhuo_img", shouhuo_img.toString());
        // footing is the allPrice computed at the start of this method.
        params.put("footing", allPrice.toString());
        params.put("hetong", etHetong.getText().toString().trim());
        params.put("hetong2", etHetongShou.getText().toString().trim());
        params.put("bills", (!TextUtils.isEmpty(etJianshu.getText().toString())) ? etJianshu.getText().toString() : "0");
        params.put("thsjxm", etSiji.getText().toString());
        params.put("thsjch", etChepai.getText().toString());
        params.put("thsjsjh", etShouji.getText().toString());
        params.put("is_myf", mianYunFei + "");
        params.put("pswdgscs", pswdgscs);
        OkGoUtils.normalRequest(MyUrl.yunDan, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "保存开单成功" + response.body());
                KaiDanBean kaiDanBean = new Gson().fromJson(response.body(), KaiDanBean.class);
                // On code 1 the Yundan is filled from the server's copy of the record, plus the
                // destination phone, saved organization settings, memo and heading held here.
                if (kaiDanBean.getCode() == 1) {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, "保存成功");
                    yundan = new Yundan();
                    yundan.Order_BeginId = kaiDanBean.getData().getWay_mec_id();
                    yundan.Order_BillId = kaiDanBean.getData().getWay_number() + "";
                    yundan.Order_EndPosName = kaiDanBean.getData().getWay_unload() + "";
                    yundan.Order_End = kaiDanBean.getData().getWay_delivery() + "";
                    yundan.Order_GoodName = kaiDanBean.getData().getWay_name() + "";
                    yundan.Order_GoodNum = kaiDanBean.getData().getWay_num() + "";
                    yundan.Order_Pay = kaiDanBean.getData().getWay_freight() + "";
                    yundan.Order_InTranFee = kaiDanBean.getData().getWay_transit() + "";    //   中转费
                    // createtime is multiplied by 1000 as a long, so a value of 12 becomes
                    // "12000".
                    yundan.date = kaiDanBean.getData().getCreatetime() * 1000L + "";
                    yundan.Order_GoodCode = kaiDanBean.getData().getWay_article_number() + "";
                    yundan.Order_Package = kaiDanBean.getData().getWay_packing() + "";
                    yundan.Order_Begin = SharedPreferenceUtil.getStringData("mec_name");
                    yundan.Order_ConsignorName = kaiDanBean.getData().getWay_consignor() + "";
                    yundan.Order_ConsignorTel = kaiDanBean.getData().getWay_delivery_tel() + "";
                    yundan.Order_ReceiveName = kaiDanBean.getData().getWay_shr() + "";
                    yundan.Order_ReceiveTel = kaiDanBean.getData().getWay_consignee_tel() + "";
                    yundan.Order_Volume = kaiDanBean.getData().getWay_volume() + "";
                    yundan.Order_Weight = kaiDanBean.getData().getWay_weight() + "";
                    yundan.Order_Payment = kaiDanBean.getData().getWay_cod() + "";
                    yundan.Order_PremPrice = kaiDanBean.getData().getWay_insurance() + "";
                    yundan.Order_Premium = kaiDanBean.getData().getWay_insurance_charge() + "";
                    yundan.Order_MakeFee = kaiDanBean.getData().getZdf() + "";
                    yundan.Order_DeliveryFee = kaiDanBean.getData().getSnshf() + "";

                    // Delivery types "1" and "2" get their labels; any other value leaves
                    // Order_CarryType unset.
                    switch ("" + kaiDanBean.getData().getWay_delivery_type()) {
                        case "1":
                            yundan.Order_CarryType = "送货";
                            break;
                        case "2":
                            yundan.Order_CarryType = "自提";
                            break;
                    }

                    // Destination phone from jiGouXiangQing1, empty or null if the destination
                    // details never arrived.
                    yundan.Order_PosTel = daoZhanDianHua;
                    yundan.Order_MecTel = SharedPreferenceUtil.getStringData(MyUrl.wuLiuPhone);
                    yundan.Order_Remarks = kaiDanBean.getData().getRemark() + "";
                    yundan.KeFu = SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua) + "";
                    yundan.Order_Memo = jianJie;
                    yundan.MakeOrder_Person = kaiDanBean.getData().getWay_drawer() + "";
                    yundan.Order_NeTranFee = kaiDanBean.getData().getWay_other_charge() + "";
                    yundan.Order_LoadFee = kaiDanBean.getData().getWay_unloading_charge() + "";
                    yundan.Order_PickFee = kaiDanBean.getData().getWay_pickup_charge() + "";
                    yundan.Order_Duan_Fee = kaiDanBean.getData().getWay_dropoff_charge() + "";
                    yundan.Order_All_price = UtilBox.removeZero2("" + kaiDanBean.getData().getFooting());
                    yundan.Print_Title = daoZhanTitle;

                    // Printing runs on a new thread, off the main thread. With Bluetooth off,
                    // printing is skipped and the form restarts or is cleared.
                    if (BtUtil.isOpen(bluetoothAdapter)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                printorder(yundan);
                            }
                        }).start();
                    } else {
                        if (yiHuDuoDan == 0) {
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                            finish();
                        } else {
                            duoDan();
                        }

                    }

                    // The loading dialog closes as soon as the print thread starts, without
                    // waiting for it.
                    dialog.dismiss();
                } else {
                    // A rejected save shows the server message, re-enables saving and shows
                    // YiChangDialog, whose item click closes the activity.
                    ToastUtils.showShortToast(RecivingOrderActivity.this, kaiDanBean.getMsg());
                    dialog.dismiss();
                    ivBaocun.setEnabled(true);
                    tvSave.setEnabled(true);
                    YiChangDialog yiChangDialog = new YiChangDialog(RecivingOrderActivity.this);
                    yiChangDialog.create().show();
                    yiChangDialog.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            if (!UtilBox.isFastClick()) {
                                finish();
                            }


                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {

                // A network failure gets the same recovery as a rejected save, plus a toast.
                LogUtils.d("ssssss", "保存开单失败" + response.body());
                dialog.dismiss();
                ivBaocun.setEnabled(true);
                tvSave.setEnabled(true);
                YiChangDialog yiChangDialog = new YiChangDialog(RecivingOrderActivity.this);
                yiChangDialog.create().show();
                yiChangDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        if (!UtilBox.isFastClick()) {
                            finish();
                        }


                    }
                });

                ToastUtils.showShortToast(RecivingOrderActivity.this, "网络异常，请稍后重试");
            }
        });


    }


    private void getWayBillNumber() {
        // Requests a fresh waybill number into way_numbe. It runs on creation and in duoDan, and a
        // failure keeps the old value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("", "");
        OkGoUtils.normalRequest(MyUrl.getWayBillNumber, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取运单号成功" + response.body());
                WayBillNumberBean wayBillNumberBean = new Gson().fromJson(response.body(), WayBillNumberBean.class);
                if (wayBillNumberBean.getCode() == 1) {
                    way_numbe = wayBillNumberBean.getData().getWay_number();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取运单号失败" + response.body());
            }
        });
    }

    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) || daYinType.equals("1")) {//all printing below goes to biaoQian, and none for separate label and receipt printers (printerType 1)
            // With no label printer address, or printer type "1", nothing is printed and the form
            // moves on at once.
            if (yiHuDuoDan == 0) {
                startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                finish();
            } else {
                duoDan();
            }
        } else {
            // With printer type "2", the saved paper type picks bq for label paper ("1") or xp for
            // thermal paper ("2").
            switch (daYinType) {
                case "2"://纸张
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        case "1"://标签纸
                            bq(yundan);
                            break;
                        case "2"://热敏纸
                            xp(yundan);
                            break;
                    }
                    break;
            }

        }
    }


    public void xp(Yundan yundan) {
        // Prints the receipt on the label printer address: the customer copy first, then the stub,
        // either at once or after paintdialogH asks. Any exception posts 123 to the handler.
        try {
            String yffs = "";
            // Same labels as the payment sheet, chosen by way_freight_type; an unknown id prints
            // an empty label.
            switch (way_freight_type) {
                case "1"://到付
                    yffs = "到付";
                    break;
                case "2"://现付
                    yffs = "现付";
                    break;
                case "3"://月结
                    yffs = "月结";
                    break;
                case "4"://回单付
                    yffs = "回单付";
                    break;
                case "5"://扣款
                    yffs = "款扣";
                    break;
                case "6"://提货现付
                    yffs = "提货现付";
                    break;
            }
            // hds follows is_receipt: "1" prints the with-receipt text, anything else the
            // without-receipt text.
            String hds;
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }

            if (TextUtils.isEmpty(biaoQian)) {
                return;
            }

            String finalYffs = yffs;
            String daofu = "";
            // The printer family is chosen by the saved name. Names starting "HM" use
            // PrinterHelper and HPRTPrinter, opening the Bluetooth port only if it is not already
            // open. Others connect zpSDK by address and use PintOrderXp.
            try {
                //标签机的类型
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {

                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);

                    if (!PrinterHelper.IsOpened()) {
                        PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                    }
                    HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, daofu, guangGaoList);

                    // cunGenType "2" prints the stub straight after the customer copy and moves
                    // on; any other value leaves the choice to paintdialogH.
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds,  "");
                        if (yiHuDuoDan == 0) {
                            finish();
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                        } else {
                            duoDan();
                        }
                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }
                } else {
                    // The zpSDK connection opened here is reused by paintdialogH for the stub and
                    // disconnected after it.
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, daofu, guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                        zpSDK.disconnect();
                        if (yiHuDuoDan == 0) {
                            finish();
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                        } else {
                            duoDan();
                        }
                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }

                }
            } catch (Exception e) {
                handler.sendEmptyMessage(123);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(123);
            Log.e("打印异常", e.toString());
        }

    }


    //打印运单标签
    public void bq(Yundan yundan) {
        // Prints labels on the label printer: one customer label, a stub label when biaoQianCunGen
        // is "2", then cargo labels numbered from 1. labelNumType decides how many cargo labels
        // are printed.
        if (TextUtils.isEmpty(biaoQian)) {
            return;
        }
        String yffs = "";
        switch (way_freight_type) {
            case "1"://到付
                yffs = "到付";
                break;
            case "2"://现付
                yffs = "现付";
                break;
            case "3"://月结
                yffs = "月结";
                break;
            case "4"://回单付
                yffs = "回单付";
                break;
            case "5"://扣款
                yffs = "款扣";
                break;
            case "6"://提货现付
                yffs = "提货现付";
                break;
        }

        switch (labelNumType) {
            // Case "1" prints one cargo label per piece, so 3 pieces print labels 1, 2 and 3.
            // Exceptions post 123.
            case "1":
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int num = Integer.parseInt(etJianshu.getText().toString());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        for (int i = 0; i < num; i++) {
                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }

                    } else {
                        zpSDK.connect(biaoQian);
                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < num; i++) {
                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }

                    if (yiHuDuoDan == 0) {
                        finish();
                        startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                    } else {
                        duoDan();
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(123);
                }

                break;
            // Case "2" asks for the count in printNumDialog.
            case "2":
                printNumDialog(yffs);
                break;
            case "3":
                int num, pageNum, printNum;//超出件数上限时改用设定的打印张数
                // Case "3": pieces above labelNumOut print labelNumPrint labels instead. With
                // labelNumOut 50 and labelNumPrint 10, 60 pieces print 10 labels and 30 pieces
                // print 30. Both limits are parsed from the saved settings each time.
                pageNum = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                printNum = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));

                if (Integer.parseInt(etJianshu.getText().toString()) > pageNum) {
                    num = printNum;
                } else {
                    num = Integer.parseInt(etJianshu.getText().toString());
                }

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    if (!PrinterHelper.IsOpened()) {
                        try {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    HPRTPrinter.getInstance().keHuQ(yundan, yffs);


                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                    }
                    for (int i = 0; i < num; i++) {
                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                    }

                } else {
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                    }
                    for (int i = 0; i < num; i++) {
                        PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                    }
                }

                if (yiHuDuoDan == 0) {
                    finish();
                    startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                } else {
                    duoDan();
                }
                break;
        }
    }

    /*
     * 打印标签弹框
     * */
    private void printNumDialog(String yffs) {
        // The popup cannot be dismissed by tapping outside, so the flow continues only through its
        // confirm.
        PrintNumPopup printNumPopup = new PrintNumPopup(RecivingOrderActivity.this);
        new XPopup.Builder(RecivingOrderActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Empty and 0 counts are refused with a toast and the popup stays open.
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, "请输入要打印的数量");
                    return;
                } else if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, "打印的数量不能为0");
                    return;
                }

                printNumPopup.dismiss();
                //实际打印
                new Thread() {
                    @Override
                    public void run() {
                        // Prints with the entered count instead of the piece count, so 5 prints
                        // cargo labels 1 to 5, then moves on to the next form. Exceptions post
                        // 123.
                        try {
                            PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                            int num = Integer.parseInt(printNumPopup.getNum());
                            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                                }
                                HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                                    HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                                }
                                for (int i = 0; i < num; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            } else {
                                zpSDK.connect(biaoQian);
                                PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                                    PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                                }
                                for (int i = 0; i < num; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            }

                            if (yiHuDuoDan == 0) {
                                finish();
                                startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                            } else {
                                duoDan();
                            }

                        } catch (Exception e) {
                            handler.sendEmptyMessage(123);
                        }
                    }
                }.start();
            }
        });
    }

    private void paintdialogH(Yundan yundan, String finalYffs, String hds) {
        // Asks whether to print the receipt stub. Cancel (type 1) moves on to the next form at
        // once; print (type 2) prints the stub on a new thread and then moves on.
        CunGenPopup cunGenPopup = new CunGenPopup(RecivingOrderActivity.this);
        new XPopup.Builder(RecivingOrderActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(cunGenPopup).show();

        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://取消
                        cunGenPopup.dismiss();
                        if (yiHuDuoDan == 0) {
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                            finish();
                        } else {
                            duoDan();
                        }
                        break;
                    case 2://打印
                        cunGenPopup.dismiss();
                        //实际打印
                        new Thread() {
                            @Override
                            public void run() {
                                // The HM branch reopens the port if it was closed and posts 123 on
                                // failure.
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                                    Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                                    try {
                                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                                        if (!PrinterHelper.IsOpened()) {
                                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                                        }
                                        Log.d("ssssss", "4444444");
                                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds,  "");
                                    } catch (Exception e) {
                                        handler.sendEmptyMessage(123);
                                    }
                                } else {
                                    Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                                    Log.d("ssssss", "3333333");
                                    PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                                    // Disconnects the zpSDK connection opened in xp once the stub
                                    // is out.
                                    zpSDK.disconnect();
                                }
                                if (yiHuDuoDan == 0) {
                                    finish();
                                    startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                                } else {
                                    duoDan();
                                }
                            }
                        }.start();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes both printer connections. Either may never have been opened, so exceptions are
        // caught and logged.
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void duoDan() {
        if (Looper.myLooper() != Looper.getMainLooper()) {//printing calls it from its worker thread: the views are reset on the main thread
            runOnUiThread(this::duoDan);
            return;
        }
        // Raised before any setText, so the jiSuan calls from the weight, volume and piece
        // watchers return early during the reset. The sender fields, contract, bank card and
        // contact details are not touched, so the next order keeps the same sender.
        yiHuDuoDanType = 1;
        //获取运单号
        getWayBillNumber();

        // luYouType goes back to 0, and the insurance rate is read again so a rate changed in
        // settings applies from this order on.
        luYouType = 0;
        baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
        snshf = "0";
        //到站的地址
        daoZhanDiZhi = "";
        daoZhanTitle = "";
        qSongHuo = "0";
        // Receiver, destination and outlet texts are cleared. The receiver watchers also clear the
        // receiver details, and the lines below reset them explicitly as well.
        etCheci.setText("");
        etCheci.clearFocus();
        etHuohao.setText("");
        etHuohao.clearFocus();
        etHetongShou.setText("");
        etHetongShou.clearFocus();
        etYinhangkaShou.setText("");
        etYinhangkaShou.clearFocus();
        etShouhuoName.setText("");
        etShouhuoName.clearFocus();
        etShouhuoPhone.setText("");
        etShouhuoPhone.clearFocus();
        tvJingyou.setText("");
        tvJingyou.clearFocus();
        tvZhongdian.setText("");
        tvZhongdian.clearFocus();
        way_route_id = "";
        way_network_id = "";

        way_unload_id = "";
        way_unload = "";

        is_receipt = "2";

        way_delivery_type = "2";
        way_freight_type = "1";
        way_name = "";
        way_packing = "";

        way_shrhyh = "";
        way_shaddress = "";
        way_shrsfzh = "";


        // Cargo name and packing go back to the dictionary defaults, as getData set them.
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 1) {
                way_name = dataDTOS.get(i).getValue().get(0).getName();
                tvHuoming.setText(way_name);
            }
            if (dataDTOS.get(i).getId() == 2) {
                way_packing = dataDTOS.get(i).getValue().get(0).getName();
                tvHuowuFangshi.setText(way_packing);
            }
        }
        tvHuoming.clearFocus();
        tvHuowuFangshi.clearFocus();

        // Route state is dropped so that the next destination pick starts a fresh chain.
        luYouBeanList.clear();
        route_way_ids = "";
        route_label = "";

        routeWayIds.clear();
        routeLabel.clear();
        etJianshu.setText("");
        etJianshu.clearFocus();
        etZhongliang.setText("");
        etZhongliang.clearFocus();
        etTiji.setText("");
        etTiji.clearFocus();
        tvYunfeiFangshi.setText("到付");
        tvYunfeiFangshi.clearFocus();
        etYunfei.setText("");
        etYunfei.clearFocus();

        // Icons go back to self pickup, matching way_delivery_type "2" set above.
        ivZiti.setImageResource(R.mipmap.select);
        ivSonghuo.setImageResource(R.mipmap.select_no);
        daoZhanDianHua = "";

        etSonghuofei.setText("");
        etSonghuofei.clearFocus();
        etZhongzhuanfei.setText("");
        etZhongzhuanfei.clearFocus();
        etWaizhuanfei.setText("");
        etWaizhuanfei.clearFocus();
        etDaishouHuokuan.setText("");
        etDaishouHuokuan.clearFocus();

        etBaojia.setText("");
        etBaojia.clearFocus();
        etHuikou.setText("");
        etHuikou.clearFocus();
        etTihuo.setText("");
        etTihuo.clearFocus();
        etDuanbo.setText("");
        etDuanbo.clearFocus();
        etXieche.setText("");
        etXieche.clearFocus();
        etZhidanfei.setText("");
        etZhidanfei.clearFocus();
        etBaojiafei.setText("");
        etBaojiafei.clearFocus();
        etBeizhu.setText("");
        etBeizhu.clearFocus();

        ivHuidan.setImageResource(R.mipmap.unchecked);
        etHuidan.setEnabled(false);
        etHuidan.setText("");
        etHuidan.clearFocus();
        ivWenhao.setVisibility(View.GONE);

        // Both photo grids are emptied and refreshed from their cleared lists.
        imgBeanList1.clear();
        receiptPicAdapter1.addData(imgBeanList1);

        imgBeanList2.clear();
        receiptPicAdapter2.addData(imgBeanList2);
        jiSuanData = "";
        tvYujiYunfei.setText("");
        tvYujiYunfei.clearFocus();


        // Totals are recomputed on the emptied fields before the flag is lowered, so no fee
        // request goes out for the blank form.
        jiSuanAll();

        yiHuDuoDanType = 0;


        // Saving was disabled in upData; re-enabling it readies the form for the next order.
        ivBaocun.setEnabled(true);


        tvSave.setEnabled(true);

        etSiji.setText("");
        etChepai.setText("");
        etShouji.setText("");
    }
}
