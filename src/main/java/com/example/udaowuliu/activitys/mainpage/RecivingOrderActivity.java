package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter1;
import com.example.udaowuliu.adapter.TongXunPopupAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.LuYouBean;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zyao89.view.zloading.ZLoadingDialog;

import es.dmoral.toasty.Toasty;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Activity for entering a received order (waybill). Sets up the view bindings, the printer
 * and Bluetooth state and the visibility of optional form fields, and lays out the sender section.
 */
public class RecivingOrderActivity extends AppCompatActivity {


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
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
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
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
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
    @BindView(R.id.tv_yuji_lirun)
    TextView tvYujiLirun;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    ZLoadingDialog dialog;
    int yiXingJian;
    String printTitle;
    private BluetoothAdapter bluetoothAdapter;
    zpBluetoothPrinter zpSDK;
    String biaoQian;
    String xiaoPiao;
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouPhoneJiao = 0;
    int shouNameJiao = 0;
    ReceiptPicAdapter1 receiptPicAdapter2;
    ReceiptPicAdapter receiptPicAdapter1;
    BigDecimal allPrice;
    BigDecimal baojiafei;
    String daYinType;
    String daoZhanDiZhi;
    String daoZhanDianHua;
    String daoZhanTitle;
    String jiSuanData;
    String jianJie;
    String labelNumOut;
    String labelNumPrint;
    String labelNumType;
    int mianYunFei;
    String pswdgscs;
    String qSongHuo;
    String route_label;
    String route_way_ids;
    int statusBarHeight;
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;
    int yiHuDuoDan;
    int yiHuDuoDanType;
    Yundan yundan;
    String yunfei;
    int yunfeiF;
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    int photoType = 1;
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();
    String way_numbe = "";
    String way_route_id = "";
    String way_network_id = "";
    String way_unload_id = "";
    String way_unload = "";
    String is_receipt = "2";
    String way_delivery_type = "2";
    String way_freight_type = "1";
    String way_name = "";
    String way_packing = "";
    String way_fhrhyh = "";
    String way_address = "";
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";
    int luYouType = 0;
    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    String snshf = "0";
    String finalYffss = "";
    String hdss = "";
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    int pingtai = 0;
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    // Message 123: printing failed; restart the form, or continue with the next waybill of a multi-waybill order
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                Toasty.error(RecivingOrderActivity.this, "打印失败,请补打运单", Toast.LENGTH_LONG, true).show();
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
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;//这里的height单位为px,由getStatusBarHeight()获取
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f) // 原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColor(R.color.colorPrimary1) //移动导航栏设置为某种颜色,适用于全面屏
                .init();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();

        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);

        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
                Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            }
        }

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
        if (SharedPreferenceUtil.getStringData(MyUrl.heTongHao).equals("2")) {
            llFaHetong.setVisibility(View.GONE);
            llShouHetong.setVisibility(View.GONE);
        }

        if (SharedPreferenceUtil.getStringData(MyUrl.kdlysysz).equals("2")) {
            tvZhongdian.setEnabled(false);
        } else {
            tvZhongdian.setEnabled(true);
        }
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
        fahuoren();
        shouhuoren();
        setFa();

        setShou();
        photos1();
        photos2();
        getWayBillNumber();

        etHuidan.setEnabled(false);
        etSonghuofei.setEnabled(false);


        if (SharedPreferenceUtil.getStringData(MyUrl.jgwdlx).equals("1")) {
            etWaizhuanfei.setEnabled(true);
        } else {
            etWaizhuanfei.setEnabled(false);
        }

        getData();
        initData();
        getTongXunFa();
        getJiGou();
        jiGouXiangQing(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao(SharedPreferenceUtil.getStringData(MyUrl.mec_id));


    }

    // Top margin of the sender suggestion list depends on which optional rows are shown
    private void fahuoren() {
        ViewGroup.LayoutParams params = reclFa.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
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


}
