package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.KaiDanBean;
import com.example.udaowuliu.dialogs.YiChangDialog;
import com.example.udaowuliu.interfaces.OnItem;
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

public class RecivingOrderActivity extends AppCompatActivity {

    int mianYunFei;
    BigDecimal allPrice;
    String jianJie;
    ZLoadingDialog dialog;
    Yundan yundan;
    private BluetoothAdapter bluetoothAdapter;
    String daoZhanTitle;
    String daoZhanDianHua;

    String pswdgscs;

    int yiHuDuoDan = 0; //是否开启了多单打印 0 关闭 。 1 开启

    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_checi)
    EditText etCheci;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;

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
    String way_address = "";
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";


    private void upData() {
        jiSuanAll();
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
        if (TextUtils.isEmpty(etShouhuoName.getText()) && TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(RecivingOrderActivity.this, "请填写收货人或电话");
            return;
        }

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

        if(TextUtils.isEmpty(pswdgscs)){
            pswdgscs = tvJingyou.getText().toString();
        }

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

                    switch ("" + kaiDanBean.getData().getWay_delivery_type()) {
                        case "1":
                            yundan.Order_CarryType = "送货";
                            break;
                        case "2":
                            yundan.Order_CarryType = "自提";
                            break;
                    }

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

                    dialog.dismiss();
                } else {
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


}
