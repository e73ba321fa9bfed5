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
import com.example.udaowuliu.adapter.NetworkNewAdapter;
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

public class JieDanXiangQingActivity extends AppCompatActivity {
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.ll_yuji_yunfei)
    LinearLayout llYujiYunfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    String id;
    String printTitle;
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();
    String way_route_id = "";
    String way_network_id = "";
    String way_unload_id = "";
    String way_unload = "";
    String way_delivery_type = "2";
    String route_way_ids;
    String route_label;
    int luYouType = 0;
    String jiSuanData;
    String daoZhanTitle;

    String snshf = "0";
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();
    String pswdgscs;

    private void getLuYou(String way_unload_id) {
        HttpParams params = new HttpParams();
        params.put("way_unload_id", way_unload_id);
        params.put("net_id", way_network_id);
        OkGoUtils.normalRequest(MyUrl.luYou, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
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
                        String[] s = route_way_ids.split(">");
                        String[] s1 = route_label.split(">");
                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(s));
                        routeLabel.addAll(Arrays.asList(s1));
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

    List<String> routeWayIds = new ArrayList<>();

    List<String> routeLabel = new ArrayList<>();

    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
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

    private void jiGouDialog(List<QiShiJiGouBean.DataDTO> qiShiJiGouList) {
        List<String> jingYouHistory = new ArrayList<>();
        List<String> jingyou = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String ssss = SharedPreferenceUtil.getStringData("daodachangyong");
            jingYouHistory = UtilBox.stringToList(ssss);
        }
        List<QiShiJiGouBean.DataDTO> dataDTOListSave = new ArrayList<>();
        for (int i = 0; i < jingYouHistory.size(); i++) {
            jingyou.add(jingYouHistory.get(i));
            for (int j = 0; j < qiShiJiGouList.size(); j++) {
                if (jingYouHistory.get(i).equals(qiShiJiGouList.get(j).getId() + "")) {
                    dataDTOListSave.add(qiShiJiGouList.get(j));
                }
            }
        }
        List<QiShiJiGouBean.DataDTO> qiShiJiGouList1 = new ArrayList<>();
        qiShiJiGouList1.addAll(qiShiJiGouList);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                JieDanXiangQingActivity.this, R.style.BottomSheetDialog);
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
                jiGouXiangQing1(dataDTOListSave.get(position).getId() + "");
                wangDianNew(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList1);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvJingyou.setText(qiShiJiGouList1.get(position).getMec_name() + "");
                way_unload_id = qiShiJiGouList1.get(position).getId() + "";
                way_unload = qiShiJiGouList1.get(position).getMec_name() + "";
                jiGouXiangQing1(qiShiJiGouList1.get(position).getId() + "");
                wangDianNew(way_unload_id);
                if (jingyou.size() < 8) {
                    if (!jingyou.contains(qiShiJiGouList1.get(position).getId() + "")) {
                        jingyou.add(qiShiJiGouList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(jingyou));
                } else {
                    if (!jingyou.contains(qiShiJiGouList1.get(position).getId() + "")) {
                        jingyou.remove(0);
                        jingyou.add(qiShiJiGouList1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(jingyou));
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
                qiShiJiGouList1.clear();
                for (int i = 0; i < qiShiJiGouList.size(); i++) {
                    if ((qiShiJiGouList.get(i).getMec_name() + "").contains(et_search.getText().toString())) {
                        qiShiJiGouList1.add(qiShiJiGouList.get(i));
                    }
                }
                endStationAdapter.addData(qiShiJiGouList1);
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


    private void wangDianNew(String mec_id) {
        HttpParams params = new HttpParams();
        params.put("mec_id", mec_id);
        params.put("page", "1");
        params.put("num", "40000");
        OkGoUtils.normalRequest(MyUrl.network_index1, JieDanXiangQingActivity.this, params, new onNormalRequestListener() {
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
                    snshf = "";
                    way_network_id="";
                    tvZhongdian.setText("");
                    if (way_delivery_type.equals("1")) {
                        etSonghuofei.setText(UtilBox.removeZero(snshf));
                    }
                    getLuYou(way_unload_id);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点新失败" + response.body());
            }
        });
    }

    private void wangDianNewDialog(List<NetWorkBean.DataDTO.DataDT1> networkList) {
        List<NetWorkBean.DataDTO.DataDT1> networkList1 = new ArrayList<>();
        networkList1.addAll(networkList);
        List<NetWorkBean.DataDTO.DataDT1> networkList2 = new ArrayList<>();
        List<String> net_names = new ArrayList<>();
        List<String> net_names2 = new ArrayList<>();
        for (int i = 0; i < networkList1.size(); i++) {
            String name = networkList1.get(i).getNet_name() + "";
            String[] s = name.split("-");
            String ss = s[s.length - 1];
            net_names.add(ss);
        }

        for (int i = 0; i < net_names.size(); i++) {
            for (int j = net_names.size() - 1; j > i; j--) {
                if ((net_names.get(j)).equals(net_names.get(i))) {
                    networkList2.add(networkList1.get(j));
                }
            }
        }
        for (int i = 0; i < networkList2.size(); i++) {
            String name = networkList2.get(i).getNet_name() + "";
            String[] s = name.split("-");
            String ss = s[s.length - 1];
            net_names2.add(ss);
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                JieDanXiangQingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.network_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_mudidi = view1.findViewById(R.id.recl_mudidi);
        EditText et_search = view1.findViewById(R.id.et_search);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        NetworkNewAdapter networkNewAdapter = new NetworkNewAdapter(this, networkList1, net_names2);
        recl_mudidi.setLayoutManager(new GridLayoutManager(this, 4));
        recl_mudidi.setAdapter(networkNewAdapter);
        networkNewAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                int zhongliang = 0;
                int tiji = 0;
                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zhongliang = Integer.parseInt(etZhongliang.getText().toString());
                }
                if (!TextUtils.isEmpty(etTiji.getText())) {
                    tiji = (int) Double.parseDouble(etTiji.getText().toString()) * 250;
                }
                int ttt;
                if (zhongliang > tiji) {
                    ttt = zhongliang;
                } else {
                    ttt = tiji;
                }
                if (ttt > 0) {
                    if (ttt < 300) {
                        snshf = networkList.get(0).getSnshf() + "";
                    } else if (ttt >= 300 && ttt < 500) {
                        snshf = networkList.get(0).getPrice1() + "";
                    } else if (ttt >= 500 && ttt < 1000) {
                        snshf = networkList.get(0).getPrice2() + "";
                    } else if (ttt >= 1000 && ttt < 2000) {
                        snshf = networkList.get(0).getPrice3() + "";
                    } else if (ttt >= 2000 && ttt < 3000) {
                        snshf = networkList.get(0).getPrice4() + "";
                    } else if (ttt >= 3000 && ttt < 5000) {
                        snshf = networkList.get(0).getPrice5() + "";
                    } else {
                        snshf = networkList.get(0).getPrice6() + "";
                    }
                } else {
                    snshf = networkList.get(0).getSnshf() + "";
                }


                way_network_id = networkList1.get(position).getId() + "";
                String namess = networkList1.get(position).getNet_name() + "";
                String[] s = namess.split("-");
                String ss = s[s.length - 1];

                if (networkList1.get(position).getNet_type().equals("1")) {
                    pswdgscs = tvJingyou.getText().toString();
                } else {
                    if (s.length == 2) {
                        pswdgscs = s[0];
                    } else {
                        pswdgscs = tvJingyou.getText().toString();
                    }
                }
                tvZhongdian.setText(ss + "");
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                getLuYou(way_unload_id);
                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                networkList1.clear();
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getNet_name().contains(et_search.getText().toString())) {
                        networkList1.add(networkList.get(i));
                    }
                }
                networkNewAdapter.addData(networkList1);
                recl_mudidi.setAdapter(networkNewAdapter);
            }
        });
    }

}
