package com.example.udaowuliu.activitys.mainpage;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter1;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.LuYouBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

public class RecivingOrderActivity extends AppCompatActivity {


    @BindView(R.id.et_checi)
    EditText etCheci;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.tv_yuji_yunfei)
    TextView tvYujiYunfei;
    String jiSuanData;

    String route_way_ids;
    String route_label;

    List<ImgBean> imgBeanList2 = new ArrayList<>();
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();


    String way_route_id = "";
    String way_network_id = "";

    String way_unload_id = "";
    String way_unload = "";

    String is_receipt = "2";

    String way_delivery_type = "2";
    String way_freight_type = "1";
    String way_name = "";
    String way_packing = "";

    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";
    String qSongHuo;
    String daoZhanTitle;
    String daoZhanDiZhi;
    String daoZhanDianHua;
    int yiHuDuoDanType;

    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    String snshf = "0";

    ReceiptPicAdapter receiptPicAdapter1;
    ReceiptPicAdapter1 receiptPicAdapter2;

    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();

    int luYouType = 0;

    private void duoDan() {
        yiHuDuoDanType = 1;
        //获取运单号
        getWayBillNumber();

        luYouType = 0;
        baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
        snshf = "0";
        //到站的地址
        daoZhanDiZhi = "";
        daoZhanTitle = "";
        qSongHuo = "0";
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

        imgBeanList1.clear();
        receiptPicAdapter1.addData(imgBeanList1);

        imgBeanList2.clear();
        receiptPicAdapter2.addData(imgBeanList2);
        jiSuanData = "";
        tvYujiYunfei.setText("");
        tvYujiYunfei.clearFocus();


        jiSuanAll();

        yiHuDuoDanType = 0;


        ivBaocun.setEnabled(true);


        tvSave.setEnabled(true);

        etSiji.setText("");
        etChepai.setText("");
        etShouji.setText("");
    }







}
