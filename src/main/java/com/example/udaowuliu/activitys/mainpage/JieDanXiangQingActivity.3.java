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

/**
 * 接单详情
 */

public class JieDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    @BindView(R.id.ll_fahuo_dizhi)
    LinearLayout llFahuoDizhi;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;

    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;


    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;

    @BindView(R.id.iv_yixing)
    ImageView ivYixing;


    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;

    String jiSuanData, qSongHuo,yunfei;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    String way_numbe = "", is_receipt = "2", way_delivery_type = "2";// 1 送货, 2 自提
    String way_fhrhyh = "", way_fhrsfz = "", way_shrhyh = "", way_shrsfzh = "";


    int luYouType = 0;

    String daoZhanDiZhi;

    int mianYunFei;
    int yiXingJian;

    String snshf = "0";

    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();

    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();

    int pingtai = 0;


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
case R.id.ll_tianxie_beizhu:
    etYunfei.clearFocus();
    reclShou.setVisibility(View.GONE);
    reclFa.setVisibility(View.GONE);
    llTianxieBeizhu.setVisibility(View.GONE);
    llBeizhu.setVisibility(View.VISIBLE);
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

            case R.id.iv_baocun:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()){
                    chengJie();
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




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        if (requestCode == 999 && resultCode == 998) {//发
            etHetong.setText(data.getExtras().getString("hetong"));
            etFahuoName.setText(data.getExtras().getString("name"));
            etFahuoPhone.setText(data.getExtras().getString("phone"));
            etYinhangka.setText(data.getExtras().getString("yhkh"));
            etFahuoDizhi.setText("" + data.getExtras().getString("address"));
            way_fhrhyh = data.getExtras().getString("id");
            way_fhrsfz = data.getExtras().getString("id_card");
        }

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
}
