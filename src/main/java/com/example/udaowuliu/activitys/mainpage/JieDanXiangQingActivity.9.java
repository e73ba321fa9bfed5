package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ChengJieBean;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JieDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;

    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;

    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_checi)
    EditText etCheci;


    ZLoadingDialog dialog;
    int mianYunFei;
    private BluetoothAdapter bluetoothAdapter;
    BigDecimal allPrice;
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    List<ImgBean> imgBeanList1 = new ArrayList<>();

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
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shrsfzh = "";
    String way_receiving = "";
    String kefu = "";
    String shiFaPhone = "";
    String way_mec_id = "";
    String way_drawer = "";

    String id;
    String order_type;
    String pswdgscs;

    Yundan yundan;
    String  jianJie, daoZhanTitle, daoZhanDianHua;

    //承接
    private void chengJie() {
        jiSuanAll();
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

        if (TextUtils.isEmpty(etShouhuoName.getText())&&TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(this, "请填写收货人或电话");
            return;
        }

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

        if (Double.parseDouble(TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim()) < 0) {
            ToastUtils.showShortToast(this, "运费不能小于0");
            return;
        }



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
        params.put("footing", allPrice.toString());
        params.put("hetong", etHetong.getText().toString().trim());
        params.put("hetong2", etHetongShou.getText().toString().trim());
        params.put("bills", TextUtils.isEmpty(etJianshu.getText().toString()) ? "0" : etJianshu.getText().toString());
        params.put("thsjxm", etSiji.getText().toString());
        params.put("thsjch", etChepai.getText().toString());
        params.put("thsjsjh", etShouji.getText().toString());
        params.put("pswdgscs", pswdgscs);

        String URL = "";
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


}
