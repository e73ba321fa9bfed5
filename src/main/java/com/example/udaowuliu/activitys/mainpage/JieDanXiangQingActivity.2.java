package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.ZaiXianJieDanBean;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.zyao89.view.zloading.ZLoadingDialog;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Order detail screen: binds the views, reads the order passed in from the
 * previous screen, fills the form fields and starts the data loads.
 */
public class JieDanXiangQingActivity extends AppCompatActivity {
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.et_checi)
    EditText etCheci;

    String user_id = "";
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
    String way_fhrhyh = "";
    //发货人身份证号
    String way_fhrsfz = "";
    String way_shrhyh = "";
    //收货人身份证号
    String way_shrsfzh = "";
    //始发站
    String way_receiving = "";
    String biaoQian, xiaoPiao, labelNumType, way_numbes = "", way_mec_id = "", way_drawer = "";
    zpBluetoothPrinter zpSDK;
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    String daYinType;
    private BluetoothAdapter bluetoothAdapter;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    int mianYunFei;
    String yunfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;

    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    //订单状态 1 渠道单 2普通单
    String order_type;
    ZaiXianJieDanBean.DataDTO.DataDT1 zaiXianJieDanBean;
    ZLoadingDialog dialog;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_dan_xiang_qing);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(JieDanXiangQingActivity.this);
        if (statusBarHeight > 0) {
            //占位view的高度设为状态栏高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(JieDanXiangQingActivity.this);
        zpSDK.disconnect();
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zaiXianJieDanBean = (ZaiXianJieDanBean.DataDTO.DataDT1) bundle.getSerializable("data");
            id = zaiXianJieDanBean.getId();
            llQitaXinxi.setVisibility(View.VISIBLE);
            llQita.setVisibility(View.GONE);
            etCheci.setText("" + zaiXianJieDanBean.getCcxx());
            way_numbe = zaiXianJieDanBean.getWay_number();
            way_numbes = "" + zaiXianJieDanBean.getNum();
            way_network_id = "" + zaiXianJieDanBean.getWay_network_id();
            order_type = zaiXianJieDanBean.getOrder_type();
            way_route_id = "" + zaiXianJieDanBean.getWay_route_id();
            is_receipt = "" + zaiXianJieDanBean.getIs_receipt();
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
            way_fhrhyh = zaiXianJieDanBean.getWay_fhrsfz();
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
            if (order_type.equals("1")) {
                way_drawer = "" + zaiXianJieDanBean.getWay_drawer();
            } else {
                way_drawer = SharedPreferenceUtil.getStringData(MyUrl.username);
            }
            tvJingyou.setText(zaiXianJieDanBean.getWay_unload());
            way_unload_id = "" + zaiXianJieDanBean.getWay_unload_id();
            jiGouXiangQing(way_mec_id);
            jiGouXiangQing1(way_unload_id);
            guangGao(way_mec_id);
            wangDianNew(way_unload_id);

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
            etYunfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_freight()));
            yunfei = UtilBox.removeZero2(zaiXianJieDanBean.getWay_freight());
            etHuikou.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_rebates()));
            etDaishouHuokuan.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_cod()));
            etZhongzhuanfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_transit()));
            etDuanbo.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_dropoff_charge()));
            etTihuo.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_pickup_charge()));
            etXieche.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_unloading_charge()));
            etBaojia.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_insurance()));
            etBaojiafei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_insurance_charge() + ""));
            etWaizhuanfei.setText(UtilBox.removeZero(zaiXianJieDanBean.getWay_other_charge()));
            etHetong.setText("" + zaiXianJieDanBean.getHetong());
            etYinhangka.setText("" + zaiXianJieDanBean.getYhkh());
            etHetongShou.setText("" + zaiXianJieDanBean.getHetong2());
            etYinhangkaShou.setText("" + zaiXianJieDanBean.getYhkh2());
            way_delivery_type = "" + zaiXianJieDanBean.getWay_delivery_type();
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
            tvAllPrice.setText(UtilBox.removeZero("" + zaiXianJieDanBean.getFooting()));
            if (zaiXianJieDanBean.getPhoto_path() != null && !TextUtils.isEmpty(zaiXianJieDanBean.getPhoto_path())) {
                String[] strings = zaiXianJieDanBean.getPhoto_path().split(",");
                for (int i = 0; i < strings.length; i++) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(strings[i]);
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + strings[i]);
                    imgBeanList2.add(imgBean);
                }
            }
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




}
