/*
 * Shows a paged list of waybills fetched from the server, filtered by the number in a search box,
 * and lets the user copy a row's number or open its detail or exception-request screen. A text
 * edit, a pull-to-refresh or a FreshMsg event each reset page to 1, empty dataDTOS and call
 * getDataNew; load-more only increments page before calling it. getDataNew sends the current page
 * and way_number behind a loading dialog, then appends only rows whose ids are not already held. A
 * camera scan fills the search box, which reaches the same search path through the text watcher.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YiChangShenBaoAdapter;
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiChangShenBaoActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_shenbao_jilu)
    TextView tvShenbaoJilu;
    int statusBarHeight;
    YiChangShenBaoAdapter yiChangShenBaoAdapter;
    /**
     * Backing list shared with the adapter; every reset and fetch changes this list and then hands
     * it to addData.
     */
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    ZLoadingDialog dialog;
    /**
     * 1-based page number sent with each request; reset to 1 on every new search and incremented
     * before a load-more request.
     */
    int page = 1;
    /**
     * Search filter sent as way_number; it is null until the search box first changes, then holds
     * the box's full text, including an empty string.
     */
    String way_number;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * onActivityResult matches this code to recognise results coming back from the scanner.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_chang_shen_bao);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }


        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive height resizes the spacer view; with zero it keeps the height set in the
        // layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(false, 0.2f)   //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColor(R.color.colorPrimary1)
                .init();


        // The adapter gets this same dataDTOS instance, so positions passed to onitemclick index
        // straight into dataDTOS.
        yiChangShenBaoAdapter = new YiChangShenBaoAdapter(this, dataDTOS);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(yiChangShenBaoAdapter);

        yiChangShenBaoAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the row's waybill number to the clipboard, 2 opens order details
                // for that number, and 3 opens the exception request screen with the row's id and
                // number; other values do nothing.
                switch (type) {
                    case 1://复制
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" turns a null number into the text "null" instead of passing
                        // null.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDTOS.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(YiChangShenBaoActivity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(YiChangShenBaoActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDTOS.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case 3:
                        Intent intent2 = new Intent(YiChangShenBaoActivity.this, YiChangShenQingActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", dataDTOS.get(position).getId() + "");
                        // Unlike the other cases, the number goes in without + "", so a null
                        // number is stored as null in the bundle.
                        bundle2.putString("way_number", dataDTOS.get(position).getWay_number());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed 500 ms whether or not the request has
                // finished; the reset and refetch below run right away.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDTOS.clear();
                yiChangShenBaoAdapter.addData(dataDTOS);
                getDataNew();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more spinner likewise stops after 200 ms regardless of the response.
                // page is advanced first so getDataNew asks for the next page, e.g. from 1 to 2.
                smartrefresh.finishLoadMore(200);
                page++;
                getDataNew();
            }
        });

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // Every text change restarts the search at page 1 with an emptied list, so each
                // typed character sends a new request; text set by a scan or by the clear button
                // also comes through here.
                way_number = s.toString();
                page = 1;
                dataDTOS.clear();
                yiChangShenBaoAdapter.addData(dataDTOS);
                getDataNew();
            }
        });
        // Initial load: page 1 with way_number still null.
        getDataNew();
    }

    @OnClick({R.id.iv_back, R.id.iv_saoma, R.id.tv_shenbao_jilu, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_saoma:
                //页面跳转动画
                if (XXPermissions.isHasPermission(this, Permission.CAMERA)) {
                    ActivityOptionsCompat optionsCompat;
                    optionsCompat = ActivityOptionsCompat.makeCustomAnimation(YiChangShenBaoActivity.this, R.anim.in, R.anim.out);
                    Intent intent = new Intent(YiChangShenBaoActivity.this, CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");//标题
                    intent.putExtra(KEY_IS_CONTINUOUS, true);//是否支持连续扫码
                    // The scan result comes back through onActivityResult under REQUEST_CODE_SCAN.
                    ActivityCompat.startActivityForResult(YiChangShenBaoActivity.this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());

                } else {

                    XXPermissions.with(this).permission(Permission.CAMERA).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                ActivityOptionsCompat optionsCompat;
                                optionsCompat = ActivityOptionsCompat.makeCustomAnimation(YiChangShenBaoActivity.this, R.anim.in, R.anim.out);
                                Intent intent = new Intent(YiChangShenBaoActivity.this, CaptureActivity.class);
                                intent.putExtra(KEY_TITLE, "");//标题
                                intent.putExtra(KEY_IS_CONTINUOUS, true);//是否支持连续扫码
                                ActivityCompat.startActivityForResult(YiChangShenBaoActivity.this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());

                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the user is sent to the permission settings
                            // screen; any other denial does nothing.
                            if (quick) {//快速去设置权限
                                XXPermissions.gotoPermissionSettings(YiChangShenBaoActivity.this);
                            }
                        }
                    });

                }
                break;
            case R.id.tv_shenbao_jilu:
                startActivity(new Intent(YiChangShenBaoActivity.this, ShenBaoJiLuActivity.class));

                break;

            case R.id.iv_clear:
                // Emptying the box fires the text watcher, which reloads page 1 with an empty
                // way_number.
                tvContent.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断扫码结果
        if (resultCode == RESULT_OK) {
            // Only an OK result that carries data for REQUEST_CODE_SCAN is handled; a cancelled
            // scan changes nothing.
            if (data != null && requestCode == REQUEST_CODE_SCAN) {
                String result = CameraScan.parseScanResult(data);
                // A result is used only if it is exactly 61 characters long: substring(38, 54)
                // takes the 16 characters at indexes 38 through 53 and puts them in the search
                // box, which starts a new search through the text watcher. Results of any other
                // length are ignored.
                if (result.length() == 61) {
                    String s = result.substring(38, 54);
                    tvContent.setText(s);

                }

            }
        }
    }

    private void getDataNew() {

        // The dialog is shown before every request and dismissed in both onSuccess and onError.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        HttpParams params = new HttpParams();
        // The page size is fixed at 10 rows, the order-time range is sent empty, and way_status is
        // always "1".
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("way_ordertime_start", "", new boolean[0]);
        params.put("way_ordertime_end", "", new boolean[0]);
        params.put("way_number", way_number, new boolean[0]);
        params.put("way_status", "1", new boolean[0]);
        final String requestWayNumber = way_number;
        OkGoUtils.normalRequest(MyUrl.yunDanListNew, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取查询运单列表成功" + response.body());
                YunDanListBean yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean.class);
                if (!TextUtils.equals(requestWayNumber, way_number)) {
                    dialog.dismiss();
                    return;
                }
                // Rows are added only when code is 1; any other code leaves the list unchanged,
                // though the dialog is still dismissed.
                if (yunDanListBean.getCode() == 1) {

                    // The ids already held are collected first, so a fetched row is appended only
                    // if its id is new. For example, held ids [a, b] and a page of [b, c] append
                    // only c.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        stringList.add(dataDTOS.get(i).getId());
                    }
                    for (int i = 0; i < yunDanListBean.getData().getData().size(); i++) {
                        if (!stringList.contains(yunDanListBean.getData().getData().get(i).getId())) {
                            // 保存不重复
                            dataDTOS.add(yunDanListBean.getData().getData().get(i));
                        }
                    }

                    // The whole accumulated list, not just the new rows, is passed to the adapter.
                    yiChangShenBaoAdapter.addData(dataDTOS);
                } else if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取查询运单列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 注意，此处的方法名是可以改变的，但是参数只能是你封装的消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // A FreshMsg posted anywhere on the default EventBus is delivered on the main thread and
        // reloads page 1 with the current search text.
        page = 1;
        dataDTOS.clear();
        yiChangShenBaoAdapter.addData(dataDTOS);
        getDataNew();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
