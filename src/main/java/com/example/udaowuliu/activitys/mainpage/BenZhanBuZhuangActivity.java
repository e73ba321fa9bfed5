/*
 * Shows a list of waybills that can be added to the trip whose id arrives in the launch extras,
 * and submits the ones the user marks. onCreate builds the list and adapter, then loads data
 * through getData. A pull-to-refresh empties the list and loads it again. Tapping confirm joins
 * the marked waybill ids into one comma-separated string and passes it to buZhuang, which posts it
 * with the trip id. On success it broadcasts a FreshMsg and closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.BenZhanBuZhuangAdapter;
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

public class BenZhanBuZhuangActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.views)
    View views;
    /**
     * Height of the system status bar; used to size the placeholder view so content starts below
     * it.
     */
    int statusBarHeight;
    ZLoadingDialog dialog;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * Trip id from the launch extras. It stays empty if no extras were passed, and is reused by
     * both refresh and submit.
     */
    String id = "";

    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter holds.
     */
    List<BuZhuangBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    BuZhuangBean buZhuangBean;

    BenZhanBuZhuangAdapter benZhanBuZhuangAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ben_zhan_bu_zhuang);
        ButterKnife.bind(this);

        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The placeholder is only resized when a positive height was measured; otherwise it keeps
        // its layout size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();

        benZhanBuZhuangAdapter = new BenZhanBuZhuangAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
        recl.setAdapter(benZhanBuZhuangAdapter);
        // The adapter reports a row position plus an action type: 2 copies the waybill number, 3
        // opens its detail screen. Other types are ignored.
        benZhanBuZhuangAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    // Puts the row's waybill number on the system clipboard as plain text and
                    // confirms with a toast.
                    case 2:

                        //获取剪贴板管理器：
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(BenZhanBuZhuangActivity.this, "复制成功");
                        break;
                    // Opens the order detail screen, passing the waybill number under the key
                    // "way_number".
                    case 3:
                        Intent intent = new Intent(BenZhanBuZhuangActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                }
            }
        });


        Bundle bundle1 = getIntent().getExtras();
        // With no extras, nothing is loaded until the user pulls to refresh, and that request then
        // sends an empty id.
        if (bundle1 != null) {
            id = bundle1.getString("id");
            getData(id);
        }

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms, no matter when or whether the request
                // below returns.
                smartrefresh.finishRefresh(500);
                dataDT1List.clear();
                // The list is emptied and handed to the adapter first, so old rows vanish while
                // the new request is running.
                benZhanBuZhuangAdapter.addData(dataDT1List);
                getData(id);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // Collects the ids of rows whose getB() is 1. This local id shadows the field
                // holding the trip id.
                List<String> id_list = new ArrayList<>();
                String id = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id_list.add(dataDT1List.get(i).getId() + "");
                    }
                }

                // Joins the ids with commas, with none before the first. For example, ids 12 and
                // 15 give "12,15".
                for (int i = 0; i < id_list.size(); i++) {
                    if (i == 0) {
                        id += id_list.get(i);
                    } else {
                        id += "," + id_list.get(i);
                    }
                }
                // An empty string means no row was marked, so the user is prompted and nothing is
                // sent.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }

                // isFastClick guards against repeated taps sending the same submission more than
                // once.
                if (!UtilBox.isFastClick()) {
                    buZhuang(id);
                }


                break;
        }
    }

    /**
     * Requests the waybills for the given trip and the stored mec_id, then appends them to the
     * shared list on success.
     */
    private void getData(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.buzhuang_list, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次补装匹配运单列表成功" + response.body());
                buZhuangBean = new Gson().fromJson(response.body(), BuZhuangBean.class);
                // Rows are only added when the response code is 1. Rows are appended without
                // clearing, so callers must clear the list first; the refresh handler does this.
                if (buZhuangBean.getCode() == 1) {

                    dataDT1List.addAll(buZhuangBean.getData().getData());
                    benZhanBuZhuangAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, so the list keeps whatever it held before.
                LogUtils.d("ssssss", "车次补装匹配运单列表失败" + response.body());

            }
        });
    }


    /**
     * Shows a loading dialog that cannot be dismissed by an outside tap, then submits the marked
     * waybills against the trip.
     */
    private void buZhuang(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        // The trip id comes from the field (this.id); the parameter id is the comma-separated
        // waybill list built in onClick.
        params.put("id", this.id, new boolean[0]);
        params.put("waybill", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.replenishment, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "补装成功" + response.body());
                QianShouBean qianShouBean = new Gson().fromJson(response.body(), QianShouBean.class);
                // On code 1, FreshMsg tells EventBus subscribers to reload before this screen
                // closes. Any other code only shows the server's message and keeps the screen
                // open.
                if (qianShouBean.getCode() == 1) {
                    ToastUtils.showShortToast(BenZhanBuZhuangActivity.this, qianShouBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(BenZhanBuZhuangActivity.this, qianShouBean.getMsg());
                }
                // The dialog is dismissed on both result paths so it cannot stay on screen after a
                // response.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "补装失败" + response.body());
                // On a network error the dialog is closed without a toast, so the user sees no
                // message.
                dialog.dismiss();

            }
        });
    }

}
