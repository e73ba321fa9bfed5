package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zyao89.view.zloading.ZLoadingDialog;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class JieDanXiangQingActivity extends AppCompatActivity {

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
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_chepai)
    EditText etChepai;


    ReceiptPicAdapter receiptPicAdapter1;
    ReceiptPicAdapter1 receiptPicAdapter2;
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
    String way_receiving = "";
    String user_id = "";
    String kefu = "";
    String shiFaPhone = "";

    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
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
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();

    int pingtai = 0;
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    String way_numbes = "";
    String way_mec_id = "";
    String way_drawer = "";

    String id;
    int yiXingJian;
    String order_type;
    String qSongHuo;
    String xiaoPiao;
    BigDecimal baojiafei;
    String yunfei;
    BigDecimal allPrice;
    String biaoQian;
    String printTitle;
    int yunfeiF;
    String labelNumPrint;
    String labelNumOut;
    String route_way_ids;
    String route_label;
    int mianYunFei;
    String labelNumType;
    String daoZhanTitle;
    String daoZhanDianHua;
    String daoZhanDiZhi;
    String jianJie;
    String jiSuanData;
    String daYinType;

    private BluetoothAdapter bluetoothAdapter;

    zpBluetoothPrinter zpSDK;

    Yundan yundan;

    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    ZLoadingDialog dialog;

    ZaiXianJieDanBean.DataDTO.DataDT1 zaiXianJieDanBean;

    String pswdgscs;
    int statusBarHeight;

}
