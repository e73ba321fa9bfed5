package com.example.udaowuliu.activitys.mainpage;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.TongXunPopupAdapter;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JieDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_fahuo_dizhi)
    EditText etFahuoDizhi;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;

    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;
    String way_network_id = "";
    String way_delivery_type = "2";
    String way_shrhyh = "";
    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    String snshf = "0";
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouNameJiao = 0;
    int shouPhoneJiao = 0;
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    BigDecimal baojiafei;
    int mianYunFei;
    String yunfei;
    int yunfeiF;

    private void initData() {

        etFahuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reclShou.setVisibility(View.GONE);
                if (faNameJiao == 1 && tongXunFaList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getName().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }
                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        reclFa.setVisibility(View.GONE);
                    }

                }

            }
        });
        etFahuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reclShou.setVisibility(View.GONE);
                if (faPhoneJiao == 1 && tongXunFaList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getName().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }
                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        reclFa.setVisibility(View.GONE);
                    }

                }

            }
        });
        etShouhuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                 reclFa.setVisibility(View.GONE);
                 way_shrhyh = "";
                if (shouNameJiao == 1 && tongXunShouList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getName().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }else if (tongXunShouList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }
                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }

            }
        });
        etShouhuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                if (shouPhoneJiao == 1 && tongXunShouList1.size() > 0) {
                    if(!TextUtils.isEmpty(editable)){
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getName().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            } else if (tongXunShouList1.get(i).getPhone().contains(editable.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }
                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }

            }
        });

        etZhongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {


                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = ((int) Double.parseDouble(etTiji.getText().toString())) * 250;
                        }
                        int zl = 0;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = "" + networkList.get(i).getSnshf();
                            } else if (zl >= 300 && zl < 500) {
                                snshf = "" + networkList.get(i).getPrice1();
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = "" + networkList.get(i).getPrice2();
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = "" + networkList.get(i).getPrice3();
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = "" + networkList.get(i).getPrice4();
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = "" + networkList.get(i).getPrice5();
                            } else {
                                snshf = "" + networkList.get(i).getPrice6();
                            }
                        } else {
                            snshf = "" + networkList.get(i).getSnshf();
                        }
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }

                    }
                }
                jiSuan();
            }
        });
        etTiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = ((int) Double.parseDouble(etTiji.getText().toString())) * 250;
                        }
                        int zl = 0;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = "" + networkList.get(i).getSnshf();
                            } else if (zl >= 300 && zl < 500) {
                                snshf = "" + networkList.get(i).getPrice1();
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = "" + networkList.get(i).getPrice2();
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = "" + networkList.get(i).getPrice3();
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = "" + networkList.get(i).getPrice4();
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = "" + networkList.get(i).getPrice5();
                            } else {
                                snshf = "" + networkList.get(i).getPrice6();
                            }
                        } else {
                            snshf = "" + networkList.get(i).getSnshf();
                        }
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                    }
                }
                jiSuan();
            }
        });
        etJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                jiSuan();
            }
        });
        etYunfei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    yunfeiF = 1;
                    LogUtils.d("ssssss", "得到了焦点");
                } else {
                    yunfeiF = 0;
                    LogUtils.d("ssssss", "失去了焦点");
                }
            }
        });
        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mianYunFei == 1) {
                    yunfei = editable.toString();
                }
                if (yunfeiF == 1) {
                    jiSuan1();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etYunfei.setText(s.subSequence(0, 1));
                        etYunfei.setSelection(1);
                        return;
                    }
                }
                if (s.toString().startsWith(".")) {
                    etYunfei.setText("0.");
                    etYunfei.setSelection(2);
                    return;
                }
                if (s.toString().contains(".")) {
                    int num = s.length() - 1 - s.toString().indexOf(".");
                    if (num > 2) {//只允许输入两位小数
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etYunfei.setText(s);
                        etYunfei.setSelection(s.length());
                    }
                }
            }
        });

        etBaojia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    etBaojiafei.setText("");
                } else {

                    BigDecimal bigDecimal = new BigDecimal(baoJiaBiLi);
                    BigDecimal baojia = new BigDecimal(etBaojia.getText().toString().trim());
                    baojiafei = bigDecimal.multiply(baojia).multiply(new BigDecimal("0.001")).setScale(0, BigDecimal.ROUND_UP);
                    etBaojiafei.setText(baojiafei.toString());
                }

                jiSuanAll();
            }

        });
        tvHuoming.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.selectAll(tvHuoming.getText());
                }
            }
        });
        tvHuowuFangshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.selectAll(tvHuowuFangshi.getText());
                }
            }
        });
        etFahuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    faNameJiao = 1;
                } else {
                    faNameJiao = 0;
                }
            }
        });
        etFahuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    faPhoneJiao = 1;
                } else {
                    faPhoneJiao = 0;
                }
            }
        });
        etShouhuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouhuoren();
                    shouNameJiao = 1;
                } else {
                    shouNameJiao = 0;
                }
            }
        });
        etShouhuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouhuoren();
                    shouPhoneJiao = 1;
                } else {
                    shouPhoneJiao = 0;
                }
            }
        });
        tvZhongdian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etHetong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(editable.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getHetong().equals(editable.toString())) {
                                etFahuoName.setText("" + tongXunFaList1.get(i).getName());
                                etFahuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangka.setText("" + tongXunFaList1.get(i).getYykh());
                                etFahuoDizhi.setText("" + tongXunFaList1.get(i).getAddress());
                            }
                        }
                    } else {
                        etFahuoName.setText("");
                        etFahuoPhone.setText("");
                        etYinhangka.setText("");
                        etFahuoDizhi.setText("");
                    }
                    etShouhuoName.setEnabled(false);
                    etShouhuoPhone.setEnabled(false);
                    etYinhangkaShou.setEnabled(false);
                    tvTongxun2.setEnabled(false);
                } else {
                    etFahuoName.setText("");
                    etFahuoPhone.setText("");
                    etYinhangka.setText("");
                    etFahuoDizhi.setText("");
                    etShouhuoName.setEnabled(true);
                    etShouhuoPhone.setEnabled(true);
                    etYinhangkaShou.setEnabled(true);
                    tvTongxun2.setEnabled(true);
                }
            }
        });
        etHetongShou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(editable.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (editable.toString().equals(tongXunFaList1.get(i).getHetong())) {
                                etShouhuoName.setText("" + tongXunFaList1.get(i).getName());
                                etShouhuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangkaShou.setText("" + tongXunFaList1.get(i).getYykh());
                                etShouhuoDizhi.setText("" + tongXunFaList1.get(i).getAddress());
                            }
                        }
                    } else {
                        etShouhuoName.setText("");
                        etShouhuoPhone.setText("");
                        etYinhangkaShou.setText("");
                        etShouhuoDizhi.setText("");
                    }
                    etShouhuoName.setEnabled(false);
                    etShouhuoPhone.setEnabled(false);
                    etYinhangkaShou.setEnabled(false);
                    tvTongxun2.setEnabled(false);
                } else {
                    etShouhuoName.setText("");
                    etShouhuoPhone.setText("");
                    etYinhangkaShou.setText("");
                    etShouhuoDizhi.setText("");
                    etShouhuoName.setEnabled(true);
                    etShouhuoPhone.setEnabled(true);
                    etYinhangkaShou.setEnabled(true);
                    tvTongxun2.setEnabled(true);
                }
            }
        });
        etSonghuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                jiSuanAll();
            }
        });
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(etZhongzhuanfei);
        editTextList.add(etHuikou);
        editTextList.add(etTihuo);
        editTextList.add(etDuanbo);
        editTextList.add(etXieche);
        editTextList.add(etZhidanfei);
        editTextList.add(etBaojiafei);
        editTextList.add(etWaizhuanfei);
        textChange(editTextList);
    }


}
