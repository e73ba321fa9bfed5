package com.example.udaowuliu.activitys.mainpage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.EndStationChangYongAdapter;
import com.example.udaowuliu.bean.LuYouBean;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//接货单
public class RecivingOrderActivity extends AppCompatActivity {
    String daoZhanTitle;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    String printTitle;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();//路由列表
    String way_route_id = "";//路由id
    String way_network_id = "";//网点id
    String way_unload_id = "";//终点机构id
    String way_unload = "";//终点机构名称
    String way_delivery_type = "2";//默认自提
    int luYouType = 0;
    String snshf = "0";//派送费
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();//始发机构终点机构运营网点列表
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();//网点列表
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    String route_way_ids;
    String route_label;
    String jiSuanData; //计算数据
    String pswdgscs;//派送公司

    // 获取到终点机构的路由
    private void getLuYou(String way_unload_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("way_unload_id", way_unload_id);
        httpParams.put("net_id", way_network_id);
        OkGoUtils.normalRequest(MyUrl.luYou, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取路由成功" + response.body());
                LuYouBean luYouBean = new Gson().fromJson(response.body(), LuYouBean.class);
                if (luYouBean.getCode() == 1) {
                    luYouBeanList.clear();
                    luYouBeanList.addAll(luYouBean.getData());
                    if (luYouBeanList.size() > 0) {
                        way_route_id = luYouBeanList.get(0).getId() + "";
                        luYouType = luYouBeanList.get(0).getType();
                        if (luYouType == 1) {
                            llYujiYunfei.setVisibility(View.VISIBLE);
                        } else {
                            llYujiYunfei.setVisibility(View.GONE);
                        }
                        route_way_ids = luYouBeanList.get(0).getRoute_way_ids();
                        route_label = luYouBeanList.get(0).getRoute_label();
                        String[] split1 = route_way_ids.split(">");
                        String[] split11 = route_label.split(">");
                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(split1));
                        routeLabel.addAll(Arrays.asList(split11));
                        getLuYouXiangQing(way_route_id);
                        jiSuan();
                    } else {
                        way_route_id = "";
                        jiSuanData = "";
                        daoZhanTitle = printTitle;
                        luYouType = 0;
                        etZhidanfei.setText("");
                        jiSuan();
                    }
                } else {
                    luYouBeanList.clear();
                    routeWayIds.clear();
                    routeLabel.clear();
                    daoZhanTitle = printTitle;
                    way_route_id = "";
                    jiSuanData = "";
                    luYouType = 0;
                    etZhidanfei.setText("");
                    jiSuan();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取路由失败" + response.body());
                way_route_id = "";
                jiSuanData = "";
                daoZhanTitle = printTitle;
            }
        });

    }

    // 获取起始机构和终点机构列表
    private void getJiGou() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });

    }

    private void jiGouDialog(List<QiShiJiGouBean.DataDTO> qiShiJiGouBeanList) {
        List<QiShiJiGouBean.DataDTO> dataDTOListSave = new ArrayList<>();
        List<String> mecIdList = new ArrayList<>();
        List<String> stringIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String stringData = SharedPreferenceUtil.getStringData("daodachangyong");
            mecIdList = UtilBox.stringToList(stringData);
        }
        for (int i = 0; i < mecIdList.size(); i++) {
            stringIdList.add(mecIdList.get(i));
            for (int j = 0; j < qiShiJiGouBeanList.size(); j++) {
                if (mecIdList.get(i).equals(qiShiJiGouBeanList.get(j).getId() + "")) {
                    dataDTOListSave.add(qiShiJiGouBeanList.get(j));
                }
            }
        }

        List<QiShiJiGouBean.DataDTO> qiShiJiGouBeanList1 = new ArrayList<>();
        qiShiJiGouBeanList1.addAll(qiShiJiGouBeanList);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.jingyou_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        EditText et_search = view1.findViewById(R.id.et_search);
        RecyclerView recl_changyong = view1.findViewById(R.id.recl_changyong);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        EndStationChangYongAdapter endStationChangYongAdapter = new EndStationChangYongAdapter(this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(this, 4));
        recl_changyong.setAdapter(endStationChangYongAdapter);
        endStationChangYongAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(dataDTOListSave.get(position).getMec_name() + "");
                way_unload_id = dataDTOListSave.get(position).getId() + "";
                way_unload = dataDTOListSave.get(position).getMec_name() + "";
                jiGouXiangQing1(dataDTOListSave.get(position).getId() + "");//获取目标机构详情
                wangDianNew(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });


        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouBeanList1);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(qiShiJiGouBeanList1.get(position).getMec_name() + "");
                way_unload_id = qiShiJiGouBeanList1.get(position).getId() + "";
                way_unload = qiShiJiGouBeanList1.get(position).getMec_name() + "";
                jiGouXiangQing1(qiShiJiGouBeanList1.get(position).getId() + "");//获取目标机构详情
                wangDianNew(way_unload_id);//获取网点信息
                if (stringIdList.size() < 8) {
                    if (!stringIdList.contains(qiShiJiGouBeanList1.get(position).getId() + "")) {
                        stringIdList.add(qiShiJiGouBeanList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringIdList));
                } else {
                    if (!stringIdList.contains(qiShiJiGouBeanList1.get(position).getId() + "")) {
                        stringIdList.remove(0);
                        stringIdList.add(qiShiJiGouBeanList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringIdList));
                }

                bottomSheetDialog.dismiss();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                qiShiJiGouBeanList1.clear();
                for (int i = 0; i < qiShiJiGouBeanList.size(); i++) {
                    if ((qiShiJiGouBeanList.get(i).getMec_name() + "").contains(et_search.getText().toString())) {//根据内容查询
                        qiShiJiGouBeanList1.add(qiShiJiGouBeanList.get(i));
                    }
                }
                endStationAdapter.addData(qiShiJiGouBeanList1);
                recl_zhongdian.setAdapter(endStationAdapter);

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }


    // 获取终点机构下的网点并计算派送费
    private void wangDianNew(String mec_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mec_id", mec_id);
        httpParams.put("page", "1");
        httpParams.put("num", "40000");
        OkGoUtils.normalRequest(MyUrl.network_index1, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点新成功" + response.body());
                NetWorkBean netWorkBean = new Gson().fromJson(response.body(), NetWorkBean.class);
                if (netWorkBean.getCode() == 1) {
                    networkList.clear();
                    networkList.addAll(netWorkBean.getData().getData());
                    if (SharedPreferenceUtil.getStringData(MyUrl.moRenWangDian).equals("2")) {
                        if (networkList.size() > 0) {
                            int zhongliangZhong = 0;
                            int tijiZhong = 0;
                            if (!TextUtils.isEmpty(etZhongliang.getText())) {
                                zhongliangZhong = Integer.parseInt(etZhongliang.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etTiji.getText())) {
                                tijiZhong = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                            }
                            int zhuangZhong = 0;
                            if (zhongliangZhong > tijiZhong) {
                                zhuangZhong = zhongliangZhong;
                            } else {
                                zhuangZhong = tijiZhong;
                            }
                            if (zhuangZhong > 0) {
                                if (zhuangZhong < 300) {
                                    snshf = networkList.get(0).getSnshf() + "";
                                } else if (zhuangZhong >= 300 && zhuangZhong < 500) {
                                    snshf = networkList.get(0).getPrice1() + "";
                                } else if (zhuangZhong >= 500 && zhuangZhong < 1000) {
                                    snshf = networkList.get(0).getPrice2() + "";
                                } else if (zhuangZhong >= 1000 && zhuangZhong < 2000) {
                                    snshf = networkList.get(0).getPrice3() + "";
                                } else if (zhuangZhong >= 2000 && zhuangZhong < 3000) {
                                    snshf = networkList.get(0).getPrice4() + "";
                                } else if (zhuangZhong >= 3000 && zhuangZhong < 5000) {
                                    snshf = networkList.get(0).getPrice5() + "";
                                } else {
                                    snshf = networkList.get(0).getPrice6() + "";
                                }
                            } else {
                                snshf = networkList.get(0).getSnshf() + "";
                            }
                            way_network_id = networkList.get(0).getId() + "";
                            String net_name = networkList.get(0).getNet_name() + "";
                            String[] split = net_name.split("-");
                            if (networkList.get(0).getNet_type().equals("1")) {
                                pswdgscs = tvJingyou.getText().toString();
                            } else {
                                if (split.length == 2) {
                                    pswdgscs = split[0];
                                } else {
                                    pswdgscs = tvJingyou.getText().toString();
                                }
                            }


                            tvZhongdian.setText(split[split.length - 1]);
                            if (way_delivery_type.equals("1")) {
                                etSonghuofei.setText(UtilBox.removeZero(snshf));
                            }
                            getLuYou(way_unload_id);//获取路由
                        } else {
                            snshf = "";
                            way_network_id = "";
                            tvZhongdian.setText("");
                            if (way_delivery_type.equals("1")) {
                                etSonghuofei.setText(UtilBox.removeZero(snshf));
                            }
                            getLuYou(way_unload_id);//获取路由
                        }
                    } else {
                        snshf = "";
                        way_network_id = "";
                        tvZhongdian.setText("");
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                        getLuYou(way_unload_id);//获取路由
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点新失败" + response.body());
            }
        });
    }
}
