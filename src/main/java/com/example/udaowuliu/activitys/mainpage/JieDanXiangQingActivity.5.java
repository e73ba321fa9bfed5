package com.example.udaowuliu.activitys.mainpage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.TongXunPopupAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JieDanXiangQingActivity extends AppCompatActivity {
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;


    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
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


    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_yuji_lirun)
    TextView tvYujiLirun;

    BigDecimal allPrice;//总价

    /**
     * 编辑框变化监听
     */
    private void textChange(List<EditText> editTextList) {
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

    //保存选择的发货收货人信息
    String way_fhrhyh = "";
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shrsfzh = "";

    /**
     * 获取广告
     */
    private void guangGao(String id) {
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


    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();

    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();

    /**
     * 获取通讯录
     * page   页码
     * num  展示多少条信息
     */
    private void getTongXunFa() {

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


    TongXunPopupAdapter tongXunPopupAdapterFa;


    int faNameJiao = 0;
    int faPhoneJiao = 0;

    int shouNameJiao = 0;
    int shouPhoneJiao = 0;

    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;

    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;

    TongXunPopupAdapter tongXunPopupAdapterShou;


    private void setShou() {
        reclShou.setVisibility(View.VISIBLE);
        tongXunPopupAdapterShou = new TongXunPopupAdapter(JieDanXiangQingActivity.this, tongXunShouList2);
        reclShou.setLayoutManager(new MyLinearLayoutManager(JieDanXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShou.setAdapter(tongXunPopupAdapterShou);
        tongXunPopupAdapterShou.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                try {
                    way_shrhyh = tongXunShouList2.get(i).getId() + "";
                    way_shrsfzh = tongXunShouList2.get(i).getId_card() + "";
                    if (shouNameJiao == 1) {
                        etShouhuoPhone.setText(tongXunShouList2.get(i).getPhone() + "");
                        etShouhuoName.setText(tongXunShouList2.get(i).getName() + "");
                        etShouhuoDizhi.setText(tongXunShouList2.get(i).getAddress() + "");

                        if (!TextUtils.isEmpty(tongXunShouList2.get(i).getHetong() + "")) {
                            etHetongShou.setText(tongXunShouList2.get(i).getHetong() + "");
                        }

                    }
                    if (shouPhoneJiao == 1) {
                        etShouhuoName.setText(tongXunShouList2.get(i).getName() + "");
                        etShouhuoPhone.setText(tongXunShouList2.get(i).getPhone() + "");
                        etShouhuoDizhi.setText(tongXunShouList2.get(i).getAddress() + "");

                        if (!TextUtils.isEmpty(tongXunShouList2.get(i).getHetong() + "")) {
                            etHetongShou.setText(tongXunShouList2.get(i).getHetong() + "");
                        }
                    }
                } catch (Exception e) {

                }
                reclShou.setVisibility(View.GONE);
            }
        });
    }


    private void setFa() {
        reclFa.setVisibility(View.VISIBLE);
        tongXunPopupAdapterFa = new TongXunPopupAdapter(JieDanXiangQingActivity.this, tongXunFaList2);
        reclFa.setLayoutManager(new MyLinearLayoutManager(JieDanXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclFa.setAdapter(tongXunPopupAdapterFa);
        tongXunPopupAdapterFa.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int type) {
                try {
                    way_fhrhyh = tongXunFaList2.get(i).getId() + "";
                    way_fhrsfz = tongXunFaList2.get(i).getId_card() + "";
                    if (faNameJiao == 1) {
                        etFahuoPhone.setText(tongXunFaList2.get(i).getPhone() + "");
                        etFahuoName.setText(tongXunFaList2.get(i).getName() + "");
                        etFahuoDizhi.setText(tongXunFaList2.get(i).getAddress() + "");

                        if (!TextUtils.isEmpty(tongXunFaList2.get(i).getHetong() + "")) {
                            etHetong.setText(tongXunFaList2.get(i).getHetong() + "");
                        }

                    }
                    if (faPhoneJiao == 1) {
                        etFahuoName.setText(tongXunFaList2.get(i).getName() + "");
                        etFahuoPhone.setText(tongXunFaList2.get(i).getPhone() + "");
                        etFahuoDizhi.setText(tongXunFaList2.get(i).getAddress() + "");

                        if (!TextUtils.isEmpty(tongXunFaList2.get(i).getHetong() + "")) {
                            etHetong.setText(tongXunFaList2.get(i).getHetong() + "");
                        }
                    }
                } catch (Exception e) {

                }
                reclFa.setVisibility(View.GONE);
            }
        });
    }

    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();


    /**
     * 计算总价
     */
    private void jiSuanAll() {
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

        BigDecimal lirun = allPrice.subtract(zhongzhuan).subtract(waizhuan).subtract(songhuo).subtract(huikou).subtract(tihuo).subtract(duanbo).subtract(xieche).subtract(zhidan);

        tvYujiLirun.setText(lirun.toString());
        allPrice = new BigDecimal(allPrice.toString());


        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));


    }
}
