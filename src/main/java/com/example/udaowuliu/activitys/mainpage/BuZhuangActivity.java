/*
 * Lists the waybills available for a supplementary load on the record whose id arrives in the "id"
 * intent extra, lets the user copy or open each one, and submits the chosen ones. onCreate sizes
 * the status-bar spacer, wires BuZhuangAdapter to the shared dataDT1List and loads it through
 * getData. Pull-to-refresh empties that list and loads it again. The confirm button joins the ids
 * of rows whose getB() is 1 into a comma string for buZhuang. buZhuang posts that string with the
 * record id, and on code 1 posts a FreshMsg on EventBus and closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.BuZhuangAdapter;
import com.example.udaowuliu.bean.BuZhuangBean;
import com.example.udaowuliu.bean.QianShouBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 补装运单
 */
public class BuZhuangActivity extends AppCompatActivity {

    /**
     * Spacer view that onCreate resizes to the status bar height so the content starts below the
     * bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    int statusBarHeight;

    BuZhuangAdapter buZhuangAdapter;

    ZLoadingDialog dialog;

    /**
     * Read from the "id" extra and sent by both getData and buZhuang; it stays "" only when the
     * intent has no extras.
     */
    String id = "";
    BuZhuangBean buZhuangBean;
    /**
     * This list is handed to the adapter and changed in place by getData, the refresh listener and
     * nothing else, so the rows shown and the ids submitted always come from the same data.
     */
    List<BuZhuangBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bu_zhuang);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the height is 0 or less, the spacer keeps the height set by the layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        Bundle bundle = getIntent().getExtras();
        // With no extras, no adapter is created and no data is requested, so the list stays empty.
        if (bundle != null) {
            id = bundle.getString("id");

            buZhuangAdapter = new BuZhuangAdapter(this, dataDT1List);
            recl.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
            recl.setAdapter(buZhuangAdapter);
            buZhuangAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    switch (type) {
                        // Type 2 copies the row's way number to the system clipboard as plain
                        // text.
                        case 2:
                            //复制点
                            ClipboardManager clipboardManager = (ClipboardManager) BuZhuangActivity.this.getSystemService(BuZhuangActivity.this.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(position).getWay_number());
                            clipboardManager.setPrimaryClip(mClipData);
                            ToastUtils.showShortToast(BuZhuangActivity.this, "复制成功");

                            break;
                        // Type 3 opens OrderDetailsActivity for the row's way number.
                        case 3:
                            //详情
                            Intent intent = new Intent(BuZhuangActivity.this, OrderDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("way_number", "" + dataDT1List.get(position).getWay_number());
                            intent.putExtras(bundle);
                            BuZhuangActivity.this.startActivity(intent);
                            break;
                    }
                }
            });
            getData(id);
        }

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This only ends the refresh animation after 500 ms; it does not wait for the
                // request below.
                smartrefresh.finishRefresh(500);
                // Clearing first matters because getData appends with addAll; without it every
                // refresh would duplicate the rows.
                dataDT1List.clear();
                buZhuangAdapter.addData(dataDT1List);
                getData(id);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queding:
                String wayBill = "";
                List<String> sss = new ArrayList<>();

                // Collects the ids of rows whose getB() returns 1, in list order.
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        sss.add("" + dataDT1List.get(i).getId());
                    }
                }
                // Joins the ids with commas and no trailing comma; for example, ids 12 and 15
                // become "12,15". No ids leave wayBill empty, which triggers the prompt below.
                for (int i = 0; i < sss.size(); i++) {
                    if (i == 0) {
                        wayBill = wayBill + sss.get(i);
                    } else {
                        wayBill = wayBill + "," + sss.get(i);
                    }
                }
                if (TextUtils.isEmpty(wayBill)) {
                    ToastUtils.showShortToast(this, "请选择运单");
                } else {
                    // Nothing is submitted when UtilBox.isFastClick() returns true.
                    if (!UtilBox.isFastClick()) {
                        buZhuang(wayBill);
                    }
                }

                break;
        }
    }
    private void getData(String ids) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", ids);
        // mec_id comes from SharedPreferenceUtil storage, not from the intent.
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.buzhuang_list, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次补装匹配运单列表成功" + response.body());
                buZhuangBean = new Gson().fromJson(response.body(), BuZhuangBean.class);
                // Rows are appended only when the response code is 1. Other codes and onError
                // leave the list as it was and show the user no message.
                if (buZhuangBean.getCode() == 1) {
                    dataDT1List.addAll(buZhuangBean.getData().getData());
                    buZhuangAdapter.addData(dataDT1List);
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次补装匹配运单列表失败" + response.body());
            }
        });
    }

    private void buZhuang(String ids) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        // The record id comes from the field, while the ids parameter carries the comma-joined
        // waybill ids as "waybill".
        httpParams.put("id", id);
        httpParams.put("waybill", ids);
        OkGoUtils.normalRequest(MyUrl.replenishment, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "补装成功" + response.body());
                QianShouBean qianShouBean = new Gson().fromJson(response.body(), QianShouBean.class);
                if (qianShouBean.getCode() == 1) {
                    ToastUtils.showShortToast(BuZhuangActivity.this, qianShouBean.getMsg());
                    // FreshMsg is posted before finish so EventBus subscribers elsewhere can
                    // reload after a successful load.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(BuZhuangActivity.this, qianShouBean.getMsg());
                }
                // The dialog is dismissed on both result codes, and onError dismisses it too, so
                // the loading dialog never stays open after a reply.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "补装失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
