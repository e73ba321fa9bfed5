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

public class JieDanXiangQingActivity extends AppCompatActivity {


    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;


    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.tv_yuji_yunfei)
    TextView tvYujiYunfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;

    String daoZhanTitle;
    String jiSuanData;
    int mianYunFei;
    String printTitle;
    String yunfei;

    String way_route_id = "";//路由的id
    String way_network_id = "";
    String way_unload_id = "";//道展id  目的地的id
    int luYouType = 0;
    List<String> routeWayIds = new ArrayList<>();
    int pingtai = 0;

    private void jiSuan() {
        if(TextUtils.isEmpty(way_unload_id)){
            return;
        }
        String num;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            num = "0";

        } else {
            num = etJianshu.getText().toString().trim();
        }


        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                //如果重量和体积都没有填
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
                //如果重量和体积都为0
                //就可以直接调用计算信息费接口计算出总信息费了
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
        params.put("num", num);//件数
        params.put("pro_route_id", way_route_id);//路由id

        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());//货物费用
        } else {
            params.put("money", "0");//货物费用
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));//商家主体
        params.put("way_unload_id", way_unload_id);//收货人地址id  --也是道展地址id
        params.put("network_id", way_network_id);//收货人地址所属类型id
        params.put("insured_price", 0 + "");//保价金额
        params.put("number", "");
        OkGoUtils.normalRequest(MyUrl.feiYong, this, params, new onNormalRequestListener() {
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
                        String allPrice = jsonObject.getJSONObject("data").getDouble("totalamount") + "";//总金额

                        if (mianYunFei == 1) {

                            etYunfei.setText(UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));
                        } else {
                            yunfei = UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + "");//计算的运费金额
                        }

                        tvYujiYunfei.setText(UtilBox.removeZero(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));

                        //费用详情
                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();

                        if (routeWayIds.size() > 1) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> keys1 = jsonObject1.keys();
                            while (keys1.hasNext()) {
                                // 获取key
                                String key = keys1.next();
                                //判断是否为最后一个路由
                                // 路由不是最后一个key就不能用
                                if (key.equals(routeWayIds.get(routeWayIds.size() - 1))) {
                                    Iterator<String> keys2 = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).keys();
                                    while (keys2.hasNext()) {
                                        String key1 = keys2.next();
                                        if (!key1.equals("total")) {

                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();
                                            feiYongPopupBean.setName(key1);
                                            feiYongPopupBean.setTotal(jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).getDouble(key1) + "");
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }

                                    }


                                }


                            }

                        }


                        List<String> leixiangList = new ArrayList<>();

                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            leixiangList.add(feiYongPopupBeanList.get(i).getName());
                        }

                        //外转费
                        if (leixiangList.contains("外转费")) {
                            for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                                if (feiYongPopupBeanList.get(i).getName().equals("外转费")) {
                                    BigDecimal b = new BigDecimal(feiYongPopupBeanList.get(i).getTotal() + "");
                                    etWaizhuanfei.setText(b.setScale(0, BigDecimal.ROUND_UP).toString());
                                }
                            }


                        } else {

                            etWaizhuanfei.setText("");
                        }

                        //看看有没有平台费用
                        if (jsonObject.getJSONObject("data").isNull("pt")) {

                            pingtai = 0;
                        } else {
                            if (jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {


                            } else {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }

                        }
                        jiSuanAll();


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


    private void jiSuan1() {
        if(TextUtils.isEmpty(way_unload_id)){
            return;
        }
        String num;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            num = "0";

        } else {
            num = etJianshu.getText().toString().trim();
        }

        if (luYouType == 0) {
            jiSuanAll();
            return;
        } else if (luYouType == 1) {
            if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {

                //如果重量和体积都没有填
                //就可以直接调用计算信息费接口计算出总信息费了
                jiSuanAll();
                return;
            }
            if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
                //如果重量和体积都为0
                //就可以直接调用计算信息费接口计算出总信息费了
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
        params.put("num", num);//件数
        params.put("pro_route_id", way_route_id);//路由id
        if (luYouType == 2) {
            params.put("money", TextUtils.isEmpty(etYunfei.getText().toString().trim()) ? "0" : etYunfei.getText().toString().trim());//货物费用
        } else {
            params.put("money", "0");//货物费用
        }
        params.put("way_mec_id", SharedPreferenceUtil.getStringData("mec_id"));//商家主体
        params.put("way_unload_id", way_unload_id);//收货人地址id  --也是道展地址id
        params.put("network_id", way_network_id);//收货人地址所属类型id
        params.put("insured_price", 0 + "");//保价金额
        params.put("number", "");
        OkGoUtils.normalRequest(MyUrl.feiYong, this, params, new onNormalRequestListener() {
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
                        String allPrice = jsonObject.getJSONObject("data").getDouble("totalamount") + "";//总金额
                        tvYujiYunfei.setText(UtilBox.removeZero(allPrice));

                        //费用详情
                        List<FeiYongPopupBean> feiYongPopupBeanList = new ArrayList<>();


                        if (routeWayIds.size() > 1) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("yd");
                            Iterator<String> keys1 = jsonObject1.keys();
                            while (keys1.hasNext()) {
                                // 获取key
                                String key = keys1.next();
                                //判断是否为最后一个路由
                                // 路由不是最后一个key就不能用
                                if (key.equals(routeWayIds.get(routeWayIds.size() - 1))) {
                                    Iterator<String> keys2 = jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).keys();
                                    while (keys2.hasNext()) {
                                        String key1 = keys2.next();
                                        if (!key1.equals("total")) {

                                            FeiYongPopupBean feiYongPopupBean = new FeiYongPopupBean();
                                            feiYongPopupBean.setName(key1);
                                            feiYongPopupBean.setTotal(jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).getDouble(key1) + "");
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }

                                    }


                                }


                            }

                        }


                        List<String> leixiangList = new ArrayList<>();

                        for (int i = 0; i < feiYongPopupBeanList.size(); i++) {
                            leixiangList.add(feiYongPopupBeanList.get(i).getName());
                        }


                        if (jsonObject.getJSONObject("data").isNull("pt")) {

                            pingtai = 0;
                        } else {
                            if (jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {


                            } else {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }

                        }
                        jiSuanAll();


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
        OkGoUtils.normalRequest(MyUrl.getinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "路由详情成功" + response.body());
                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);
                if (luYouXiangQingBean.getCode() == 1) {
                    //制单费用和道展
                    etZhidanfei.setText("");
                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {
                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();

                    }
                    for (int i = 0; i < luYouXiangQingBean.getData().getPtfy().size(); i++) {
                        if (luYouXiangQingBean.getData().getPtfy().get(i).getName().equals("制单费") && luYouXiangQingBean.getData().getPtfy().get(i).getIs_whether().equals("1")) {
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
        OkGoUtils.normalRequest(MyUrl.ziDian, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {


                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);
                if (ziDianBean.getCode() == 1) {


                    dataDTOS.addAll(ziDianBean.getData());

                }


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取字典信息失败" + response.body());
            }
        });
    }


}
