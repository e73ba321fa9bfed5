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

public class RecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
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
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_yinhangka)
    EditText etYinhangka;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_yinhangka_shou)
    EditText etYinhangkaShou;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.et_hetong)
    EditText etHetong;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.et_hetong_shou)
    EditText etHetongShou;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;


    String way_network_id = "";
    String way_delivery_type = "2";
    String way_fhrhyh = "";
    String way_address = "";
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";
    String way_shrsfzh = "";
    int mianYunFei;
    String yunfei;
    int yunfeiF;
    String baoJiaBiLi = SharedPreferenceUtil.getStringData(MyUrl.bjfl);
    BigDecimal baojiafei;
    String snshf = "0";



    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunFaList2 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList1 = new ArrayList<>();
    List<TongXunLuBean.DataDTO.DataDT1> tongXunShouList2 = new ArrayList<>();
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouNameJiao = 0;
    int shouPhoneJiao = 0;

    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();


    /**
     * 初始化控件
     */
    private void initData() {

        etFahuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reclShou.setVisibility(View.GONE);
                way_fhrhyh = "";
                way_address = "";
                way_fhrsfz = "";

                if (faNameJiao == 1) {
                    if (tongXunFaList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclFa.setVisibility(View.VISIBLE);
                            tongXunFaList2.clear();
                            for (int i = 0; i < tongXunFaList1.size(); i++) {
                                if (tongXunFaList1.get(i).getName().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                } else if (tongXunFaList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                }
                            }
                            tongXunPopupAdapterFa.addData(tongXunFaList2);
                        } else {
                            reclFa.setVisibility(View.GONE);
                        }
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
            public void afterTextChanged(Editable s) {
                reclShou.setVisibility(View.GONE);
                way_fhrhyh = "";
                way_address = "";
                way_fhrsfz = "";

                if (faPhoneJiao == 1) {
                    if (tongXunFaList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclFa.setVisibility(View.VISIBLE);
                            tongXunFaList2.clear();
                            for (int i = 0; i < tongXunFaList1.size(); i++) {
                                if (tongXunFaList1.get(i).getName().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                } else if (tongXunFaList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunFaList2.add(tongXunFaList1.get(i));
                                }
                            }
                            tongXunPopupAdapterFa.addData(tongXunFaList2);
                        } else {
                            reclFa.setVisibility(View.GONE);
                        }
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
            public void afterTextChanged(Editable s) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                way_shaddress = "";
                way_shrsfzh = "";

                if (shouNameJiao == 1) {
                    if (tongXunShouList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclShou.setVisibility(View.VISIBLE);
                            tongXunShouList2.clear();
                            for (int i = 0; i < tongXunShouList1.size(); i++) {
                                if (tongXunShouList1.get(i).getName().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                } else if (tongXunShouList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                }
                            }
                            tongXunPopupAdapterShou.addData(tongXunShouList2);
                        } else {
                            reclShou.setVisibility(View.GONE);
                        }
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
            public void afterTextChanged(Editable s) {
                reclFa.setVisibility(View.GONE);
                way_shrhyh = "";
                way_shaddress = "";
                way_shrsfzh = "";
                if (shouPhoneJiao == 1) {
                    if (tongXunShouList1.size() > 0) {
                        if (!TextUtils.isEmpty(s)) {
                            reclShou.setVisibility(View.VISIBLE);
                            tongXunShouList2.clear();
                            for (int i = 0; i < tongXunShouList1.size(); i++) {
                                if (tongXunShouList1.get(i).getName().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                } else if (tongXunShouList1.get(i).getPhone().contains(s.toString())) {
                                    tongXunShouList2.add(tongXunShouList1.get(i));
                                }
                            }
                            tongXunPopupAdapterShou.addData(tongXunShouList2);
                        } else {
                            reclShou.setVisibility(View.GONE);
                        }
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
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }
                        int zl;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = networkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = networkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = networkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = networkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = networkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = networkList.get(i).getPrice5() + "";
                            } else {
                                snshf = networkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = networkList.get(i).getSnshf() + "";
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
            public void afterTextChanged(Editable s) {

                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getId().equals(way_network_id)) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }
                        if (!TextUtils.isEmpty(etTiji.getText())) {
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }
                        int zl;
                        if (zl1 > zl2) {
                            zl = zl1;
                        } else {
                            zl = zl2;
                        }

                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = networkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = networkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = networkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = networkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = networkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = networkList.get(i).getPrice5() + "";
                            } else {
                                snshf = networkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = networkList.get(i).getSnshf() + "";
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
            public void afterTextChanged(Editable s) {

                jiSuan();
            }
        });

        etYunfei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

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
                //此处处理.后小数的位数
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etYunfei.setText(s);
                        etYunfei.setSelection(s.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {


                if (mianYunFei == 1) {
                    yunfei = s.toString();
                }

                if (yunfeiF == 1) {
                    jiSuan1();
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
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    BigDecimal f1 = new BigDecimal(baoJiaBiLi);
                    BigDecimal f2 = new BigDecimal(etBaojia.getText().toString().trim());
                    baojiafei = f1.multiply(f2).multiply(new BigDecimal("0.001")).setScale(0, BigDecimal.ROUND_UP);
                    etBaojiafei.setText(baojiafei.toString());
                } else {
                    etBaojiafei.setText("");
                }

                jiSuanAll();
            }
        });

        tvHuoming.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取焦点时全选文字, 输入时即替换原有内容
                    Selection.selectAll(tvHuoming.getText());
                }
            }
        });

        tvHuowuFangshi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点时全选文字, 输入时即替换原有内容
                    Selection.selectAll(tvHuowuFangshi.getText());
                }
            }
        });


        etFahuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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
                    shouPhoneJiao = 1;
                } else {
                    shouPhoneJiao = 0;
                }
            }
        });


        tvZhongdian.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etYunfei.clearFocus();
                    reclShou.setVisibility(View.GONE);
                    reclFa.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvJingyou.getText())){
                        return;
                    }
                    if (networkList.size()==0){
                        return;
                    }
                    if (!UtilBox.isFastClick()) {
                        wangDianNewDialog(networkList);
                    }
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
            public void afterTextChanged(Editable s) {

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
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(s.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getHetong().equals(s.toString())) {
                                etFahuoName.setText("" + tongXunFaList1.get(i).getName());
                                etFahuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangka.setText("" + tongXunFaList1.get(i).getYykh());
                            }
                        }
                    } else {
                        etFahuoName.setText("");
                        etFahuoPhone.setText("");
                        etYinhangka.setText("");
                    }
                    etFahuoName.setEnabled(false);
                    etFahuoPhone.setEnabled(false);
                    etYinhangka.setEnabled(false);
                    tvTongxun1.setEnabled(false);
                } else {
                    etFahuoName.setText("");
                    etFahuoPhone.setText("");
                    etYinhangka.setText("");
                    etFahuoName.setEnabled(true);
                    etFahuoPhone.setEnabled(true);
                    etYinhangka.setEnabled(true);
                    tvTongxun1.setEnabled(true);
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
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < tongXunFaList1.size(); i++) {
                        stringList.add(tongXunFaList1.get(i).getHetong());
                    }
                    if (stringList.contains(s.toString())) {
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (s.toString().equals(tongXunFaList1.get(i).getHetong())) {
                                etShouhuoName.setText("" + tongXunFaList1.get(i).getName());
                                etShouhuoPhone.setText("" + tongXunFaList1.get(i).getPhone());
                                etYinhangkaShou.setText("" + tongXunFaList1.get(i).getYykh());
                            }
                        }
                    } else {
                        etShouhuoName.setText("");
                        etShouhuoPhone.setText("");
                        etYinhangkaShou.setText("");
                    }
                    etShouhuoName.setEnabled(false);
                    etShouhuoPhone.setEnabled(false);
                    etYinhangkaShou.setEnabled(false);
                    tvTongxun2.setEnabled(false);
                } else {
                    etShouhuoName.setText("");
                    etShouhuoPhone.setText("");
                    etYinhangkaShou.setText("");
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
            public void afterTextChanged(Editable s) {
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
