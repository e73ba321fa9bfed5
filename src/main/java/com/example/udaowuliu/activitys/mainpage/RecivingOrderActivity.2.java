package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.FeiYongPoPupAdapter;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.dialogs.FeiYongPoPup;
import com.example.udaowuliu.dialogs.JingYouPoPup;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

//揽件单
public class RecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.iv_yihu_duodan)
    ImageView ivYihuDuodan;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    String way_numbe = "";
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    String is_receipt = "2"; //2不回单 1回单
    String way_delivery_type = "2";//2自提  1送货
    String way_fhrhyh = "";
    String way_address = "";
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";
    String yunfei;
    String daoZhanDiZhi;
    int mianYunFei;
    int yiHuDuoDan;
    int yiXingJian;
    String qSongHuo;
    int luYouType = 0;
    String jiSuanData;
    String snshf = "0";
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    int pingtai = 0;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    private void shouhuoren() {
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
        switch (view.getId()) {
            case R.id.iv_back:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                finish();
                break;
            case R.id.iv_baocun:
            case R.id.tv_save:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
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
            case R.id.ll_jingyou:
                etYunfei.clearFocus();
                tvZhongdian.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()) {
                    jiGouDialog(qiShiJiGouList);
                }
                break;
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
        if (requestCode == 999 && resultCode == 998) {   //send
            etHetong.setText(data.getExtras().getString("hetong"));
            etFahuoName.setText(data.getExtras().getString("name"));
            etFahuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangka.setText(data.getExtras().getString("yhkh"));
            way_fhrhyh = data.getExtras().getString("id");
            way_address = data.getExtras().getString("address");
            way_fhrsfz = data.getExtras().getString("id_card");
        }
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

}
