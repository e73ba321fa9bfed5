package com.example.udaowuliu.activitys.mainpage;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.FeiYongPopupBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.tv_huoming)
    EditText tvHuoming;

    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;

    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_tiji)
    EditText etTiji;

    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;

    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;

    @BindView(R.id.et_yunfei)
    EditText etYunfei;

    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;

    String daoZhanTitle;

    String printTitle;

    @BindView(R.id.tv_yuji_yunfei)
    TextView tvYujiYunfei;


    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();


    String way_route_id = "";//路由id
    String way_network_id = "";//网点id
    String way_unload_id = "";//卸货地点id
    String way_name = "";//物品名称
    String way_packing = "";//打包方式

    int luYouType = 0;
    int yiHuDuoDanType = 0;

    int mianYunFei;

    String yunfei;

    List<String> routeWayIds = new ArrayList<>();

    String jiSuanData;

    int pingtai = 0;


    private void jiSuan() {

        if (yiHuDuoDanType == 1) {
            return;
        }

        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }


        String jian;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            jian = "0";
        } else {
            jian = etJianshu.getText().toString().trim();
        }

        if (luYouType == 0) {

            etWaizhuanfei.setText("");

            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            //体积和重量都未填时不请求

            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                etWaizhuanfei.setText("");

                jiSuanAll();
                return;
            }

            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {

                etWaizhuanfei.setText("");

                jiSuanAll();
                return;
            }
        } else if (luYouType == 2) {
            jiSuanAll();

            return;
        }


        HttpParams params = new HttpParams();

        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim());//体积
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim());//重量
        params.put("num", jian);//件数
        params.put("pro_route_id", way_route_id);

        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());
        } else {
            params.put("money", "0");
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_unload_id", way_unload_id);
        params.put("network_id", way_network_id);
        params.put("insured_price", "0");//保价走0
        params.put("number", "");

        OkGoUtils.normalRequest(MyUrl.feiYong, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果成功" + response.body());

                try {
                    jiSuanData = response.body();

                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {

                        if (mianYunFei == 1) {
                            etYunfei.setText(UtilBox.removeZero2("" + jsonObject.getJSONObject("data").getDouble("totalamount")));
                        } else {
                            yunfei = UtilBox.removeZero2("" + jsonObject.getJSONObject("data").getDouble("totalamount"));
                        }
                        tvYujiYunfei.setText(UtilBox.removeZero("" + jsonObject.getJSONObject("data").getDouble("totalamount")));

                        //获取路途费用

                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        if (routeWayIds.size() > 1) {


                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> allApiNames = jsonObject1.keys();

                            while (allApiNames.hasNext()) {
                                String apiName = allApiNames.next();

                                if (apiName.equals(routeWayIds.get(routeWayIds.size() - 1))) {

                                    Iterator<String> keys = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();

                                        if (!key.equals("total")) {
                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();

                                            feiYongPopupBean.setName(key);
                                            feiYongPopupBean.setTotal("" + jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).getDouble(key));
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }
                                    }
                                }
                            }
                        }

                        List<String> names = new ArrayList<>();
                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            names.add(feiYongPopupBeanList.get(i).getName());
                        }

                        if (names.contains("外转费")) {

                            for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                                if (feiYongPopupBeanList.get(i).getName().equals("外转费")) {
                                    etWaizhuanfei.setText((new BigDecimal("" + feiYongPopupBeanList.get(i).getTotal()).setScale(0, 0).toString()));

                                }
                            }
                        } else {
                            etWaizhuanfei.setText("");
                        }


                        jiSuanAll();


                        if (!jsonObject.getJSONObject("data").isNull("pt")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        } else {
                            pingtai = 0;
                        }

                    } else {

                        jiSuanAll();
                        jiSuanData = "";
                        pingtai = 0;

                        tvYujiYunfei.setText("");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果失败" + response.body());

                jiSuanData = "";
                etWaizhuanfei.setText("");

                tvYujiYunfei.setText("");

                jiSuanAll();

            }
        });
    }


    /**
     * 计算费用，不回填运费和外转费
     */
    private void jiSuan1() {


        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }


        String jian;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            jian = "0";
        } else {
            jian = etJianshu.getText().toString().trim();
        }

        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            //体积和重量都未填时不请求

            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {
                jiSuanAll();
                return;
            }

            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
                jiSuanAll();
                return;
            }
        } else if (luYouType == 2) {
            jiSuanAll();

            return;
        }


        HttpParams params = new HttpParams();

        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim());//体积
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim());//重量
        params.put("num", jian);//件数
        params.put("pro_route_id", way_route_id);

        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());
        } else {
            params.put("money", "0");
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        params.put("way_unload_id", way_unload_id);
        params.put("network_id", way_network_id);
        params.put("insured_price", "0");//保价走0
        params.put("number", "");

        OkGoUtils.normalRequest(MyUrl.feiYong, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果1成功" + response.body());

                try {
                    jiSuanData = response.body();

                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {

                        String total = "" + jsonObject.getJSONObject("data").getDouble("totalamount");

                        tvYujiYunfei.setText(UtilBox.removeZero(total));
                        //获取路途费用

                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        if (routeWayIds.size() > 1) {


                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> allApiNames = jsonObject1.keys();

                            while (allApiNames.hasNext()) {
                                String apiName = allApiNames.next();

                                if (apiName.equals(routeWayIds.get(routeWayIds.size() - 1))) {

                                    Iterator<String> keys = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();

                                        if (!key.equals("total")) {
                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();

                                            feiYongPopupBean.setName(key);
                                            feiYongPopupBean.setTotal("" + jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(apiName).getDouble(key));
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }
                                    }
                                }
                            }
                        }


                        jiSuanAll();

                        if (!jsonObject.getJSONObject("data").isNull("pt")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        } else {
                            pingtai = 0;
                        }
                    } else {

                        jiSuanData = "";
                        pingtai = 0;

                        tvYujiYunfei.setText("");

                        jiSuanAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果1失败" + response.body());

                jiSuanAll();
                jiSuanData = "";
                etWaizhuanfei.setText("");
                tvYujiYunfei.setText("");

            }
        });
    }

    private void getLuYouXiangQing(String id) {


        HttpParams params = new HttpParams();

        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.getinfo, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由详情成功" + response.body());

                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);

                if (luYouXiangQingBean.getCode() == 1) {

                    etZhidanfei.setText("");

                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {

                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();
                    }

                    for (int i = 0; i < luYouXiangQingBean.getData().getPtfy().size(); i++) {
                        if (luYouXiangQingBean.getData().getPtfy().get(i).getName().equals("制单费")
                                && luYouXiangQingBean.getData().getPtfy().get(i).getIs_whether().equals("1")) {
                            etZhidanfei.setText(luYouXiangQingBean.getData().getPtfy().get(i).getValue() + "");
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由详情失败" + response.body());
            }
        });
    }

    private void getData() {


        HttpParams params = new HttpParams();

        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.ziDian, RecivingOrderActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);

                if (ziDianBean.getCode() == 1) {

                    dataDTOS.addAll(ziDianBean.getData());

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
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取字典信息失败" + response.body());
            }
        });
    }


}
