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

public class RecivingOrderActivity extends AppCompatActivity {
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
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
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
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
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_yuji_lirun)
    TextView tvYujiLirun;

    String way_fhrhyh = "";//开单发货人id
    String way_address = "";
    String way_fhrsfz = "";//发货人sfz
    String way_shrhyh = "";//收货人id
    String way_shaddress = "";
    String way_shrsfzh = "";//收货人sfz

    TongXunPopupAdapter tongXunPopupAdapterShou;
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    TongXunPopupAdapter tongXunPopupAdapterFa;
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouNameJiao = 0;
    int shouPhoneJiao = 0;

    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    BigDecimal allPrice;

    private void textChange(List<EditText> editTextList) {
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
        reclShou.setVisibility(View.VISIBLE);
        tongXunPopupAdapterShou = new TongXunPopupAdapter(RecivingOrderActivity.this, tongXunShouList2);
        reclShou.setLayoutManager(new MyLinearLayoutManager(RecivingOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShou.setAdapter(tongXunPopupAdapterShou);
        tongXunPopupAdapterShou.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                try {
                    way_shrhyh = tongXunShouList2.get(position).getId() + "";
                    way_shaddress = tongXunShouList2.get(position).getAddress() + "";
                    way_shrsfzh = tongXunShouList2.get(position).getId_card() + "";

                    if (shouNameJiao == 1) {
                        etShouhuoPhone.setText("" + tongXunShouList2.get(position).getPhone());
                        etShouhuoName.setText("" + tongXunShouList2.get(position).getName());
                        etYinhangkaShou.setText("" + tongXunShouList2.get(position).getYykh());
                        if (!TextUtils.isEmpty("" + tongXunShouList2.get(position).getHetong())) {
                            etHetongShou.setText("" + tongXunShouList2.get(position).getHetong());
                        }
                    }
                    if (shouPhoneJiao == 1) {
                        etShouhuoName.setText("" + tongXunShouList2.get(position).getName());
                        etShouhuoPhone.setText("" + tongXunShouList2.get(position).getPhone());
                        etYinhangkaShou.setText("" + tongXunShouList2.get(position).getYykh());
                        if (!TextUtils.isEmpty("" + tongXunShouList2.get(position).getHetong())) {
                            etHetongShou.setText("" + tongXunShouList2.get(position).getHetong());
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
        tongXunPopupAdapterFa = new TongXunPopupAdapter(RecivingOrderActivity.this, tongXunFaList2);
        reclFa.setLayoutManager(new MyLinearLayoutManager(RecivingOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        reclFa.setAdapter(tongXunPopupAdapterFa);
        tongXunPopupAdapterFa.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                try {
                    way_fhrhyh = tongXunFaList2.get(position).getId() + "";
                    way_address = tongXunFaList2.get(position).getAddress() + "";
                    way_fhrsfz = tongXunFaList2.get(position).getId_card() + "";

                    if (faNameJiao == 1) {
                        etFahuoPhone.setText("" + tongXunFaList2.get(position).getPhone());
                        etFahuoName.setText("" + tongXunFaList2.get(position).getName());
                        etYinhangka.setText("" + tongXunFaList2.get(position).getYykh());
                        if (!TextUtils.isEmpty("" + tongXunFaList2.get(position).getHetong())) {
                            etHetong.setText("" + tongXunFaList2.get(position).getHetong());
                        }
                    }
                    if (faPhoneJiao == 1) {
                        etFahuoName.setText("" + tongXunFaList2.get(position).getName());
                        etFahuoPhone.setText("" + tongXunFaList2.get(position).getPhone());
                        etYinhangka.setText("" + tongXunFaList2.get(position).getYykh());
                        if (!TextUtils.isEmpty("" + tongXunFaList2.get(position).getHetong())) {
                            etHetong.setText("" + tongXunFaList2.get(position).getHetong());
                        }
                    }
                } catch (Exception e) {
                }
                reclFa.setVisibility(View.GONE);
            }
        });
    }

    private void jiSuanAll() {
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


        BigDecimal waizhuanfeiBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etWaizhuanfei.getText())) {
            waizhuanfeiBig = new BigDecimal(etWaizhuanfei.getText().toString().trim());
        }
        BigDecimal huikouBig = new BigDecimal("0");
        if (!TextUtils.isEmpty(etHuikou.getText())) {
            huikouBig = new BigDecimal(etHuikou.getText().toString().trim());
        }

        BigDecimal yuji = allPrice.subtract(zhongzhuanfeiBig).subtract(waizhuanfeiBig).subtract(songhuofeiBig).subtract(huikouBig).subtract(tihuoBig).subtract(duanboBig).subtract(xiecheBig).subtract(zhidanBig);
        tvYujiLirun.setText(yuji.toString());
        allPrice = new BigDecimal(allPrice.toString());

        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));
    }
}
