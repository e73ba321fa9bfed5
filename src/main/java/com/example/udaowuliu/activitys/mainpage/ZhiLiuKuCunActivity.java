/*
 * Lets a user gather waybills for a retention request and submit them. On start and on every
 * FreshMsg event, getData fetches the server's retention list into dataDT1List1. That list is only
 * used for lookup and is never given to the adapter. Codes that are typed, pasted or returned by
 * the camera scanner go through the text watcher, which copies matching entries from dataDT1List1
 * into dataDT1List, the list the adapter draws. Each entry's B flag marks it, and xuanZe redraws
 * the selection counter after each change; upData posts the ids of entries whose B is 0 and, on
 * success, drops them from the shown list.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ZhiLiuKuCunAdapter;
import com.example.udaowuliu.bean.ShenQingZhiLiuBean;
import com.example.udaowuliu.bean.ZhiLiuKuCunBean;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiLiuKuCunActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zhiliu_jilu)
    TextView tvZhiliuJilu;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    //存储运单信息集合
    List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    //滞留库存适配器
    ZhiLiuKuCunAdapter zhiLiuKuCunAdapter;
    int statusBarHeight;
    /**
     * One loading dialog is reused by getData and upData. Each call rebuilds its style and hint
     * text before show, and every success and error path dismisses it.
     */
    ZLoadingDialog dialog;
    int page = 1;
    /**
     * Holds the full retention list from the last successful getData. Entered codes are looked up
     * here, and upData sets is_zhiliu to "1" on the entries it submitted. The list is refilled on
     * each successful fetch.
     */
    List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    /**
     * These extra keys and the request code are used to start CaptureActivity; REQUEST_CODE_SCAN
     * is matched again in onActivityResult to pick out scan results.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_liu_ku_cun);
        ButterKnife.bind(this);
        // The isRegistered check keeps the activity from being registered twice; onDestroy
        // unregisters it so FreshMsg events stop reaching a finished screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view takes the status bar height only when a positive height was measured;
        // with 0 it keeps the height from its layout.
        if (statusBarHeight > 0) {
            //获取View要重置的布局参数
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //重置View的高度
            sp_params.height = statusBarHeight;
            //设置View布局参数
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)//false原来是深色文字和图标，true反之,0.2f表是透明度
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // The adapter is built on dataDT1List itself, and each later change to that list is passed
        // back to addData as the same instance.
        zhiLiuKuCunAdapter = new ZhiLiuKuCunAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(ZhiLiuKuCunActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhiLiuKuCunAdapter);
        // Item callbacks: type 1 toggles the entry's B flag, type 2 copies its waybill number to
        // the clipboard, and type 3 opens the order details for that number.
        zhiLiuKuCunAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // A B of 0 becomes 1, and any other value becomes 0, so after a toggle the
                        // flag is always 0 or 1.
                        if (dataDT1List.get(position).getB() == 0) {
                            dataDT1List.get(position).setB(1);
                        } else {
                            dataDT1List.get(position).setB(0);
                        }
                        // The counter is recomputed after the adapter gets the list, because a
                        // toggle changes how many entries have B equal to 0.
                        zhiLiuKuCunAdapter.addData(dataDT1List);
                        xuanZe();
                        break;
                    case 2:
                        ClipboardManager clipboardManager;
                        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" turns the number into a String for newPlainText; "Name" is
                        // only the clip's label.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        //将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ZhiLiuKuCunActivity.this,"复制成功");
                        break;
                    case 3:
                        Intent intent = new Intent(ZhiLiuKuCunActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The number is passed under the "way_number" key of the extras bundle.
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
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
                // The clear icon shows only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                String ss = s.toString();
                // A 16-character code gets "001" appended so it takes the same 19-character path
                // below: 16 characters become 19, then the last three are stripped again, leaving
                // the original 16 for matching. Input of any other length stays in the field
                // untouched.
                if (ss.length() == 16) {
                    ss = ss + "001";
                }
                if (ss.length() == 19) {
                    // Only the first 16 characters are compared with way numbers, so for a
                    // 19-character entry the last three characters are ignored.
                    String s1 = ss.substring(0, ss.length() - 3);
                    LogUtils.d("ssssss", s1);
                    // Way numbers already shown are collected first so the same waybill is not
                    // added twice.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getWay_number());
                    }
                    // An entry is added only when its number is absent from the shown list and
                    // equals the scanned prefix. A code with no match in dataDT1List1 is still
                    // cleared, and no message is shown.
                    for (int i = 0; i < dataDT1List1.size(); i++) {
                        if (!stringList.contains(dataDT1List1.get(i).getWay_number())) {
                            if (dataDT1List1.get(i).getWay_number().equals(s1)) {
                                // New entries start with B at 0, which xuanZe counts as chosen and
                                // upData submits.
                                dataDT1List1.get(i).setB(0);
                                dataDT1List.add(dataDT1List1.get(i));
                            }
                        }
                    }
                    zhiLiuKuCunAdapter.addData(dataDT1List);
                    xuanZe();
                    // Clearing the field re-enters afterTextChanged with empty text. Length 0
                    // matches neither case, so that call only hides the clear icon and the
                    // recursion stops there.
                    tvContent.setText("");
                }
            }
        });
        // Focus plus an always-visible keyboard put the cursor in the code field as soon as the
        // screen opens, so codes can be entered at once.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Loads the lookup list right away. Until it returns, dataDT1List1 is empty and entered
        // codes find nothing to match.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv_zhiliu_jilu, R.id.iv_saoma, R.id.iv_clear, R.id.tv_queren, R.id.ll_xuanze})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zhiliu_jilu:
                startActivity(new Intent(ZhiLiuKuCunActivity.this, ZhiLiuJiLuActivity.class));
                break;
            case R.id.iv_saoma:
                // If the camera permission is already held, the scanner starts at once. Otherwise
                // the permission is requested, and the scanner starts only when isAll reports
                // every requested permission granted.
                if (XXPermissions.isHasPermission(this, Permission.CAMERA)) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeCustomAnimation(this, R.anim.in, R.anim.out);

                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    // Continuous mode is asked of the scanner; any result still comes back through
                    // onActivityResult under REQUEST_CODE_SCAN.
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(this,
                            intent,
                            REQUEST_CODE_SCAN,
                            options.toBundle()
                    );
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        ActivityOptionsCompat options01 = ActivityOptionsCompat.
                                                makeCustomAnimation(ZhiLiuKuCunActivity.this, R.anim.in, R.anim.out);

                                        Intent intent01 = new Intent(ZhiLiuKuCunActivity.this, CaptureActivity.class);
                                        intent01.putExtra(KEY_TITLE, "");
                                        intent01.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(ZhiLiuKuCunActivity.this,
                                                intent01,
                                                REQUEST_CODE_SCAN,
                                                options01.toBundle()
                                        );
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // When quick is true, the app's permission settings page is
                                    // opened so the user can grant it there; otherwise the denial
                                    // ends the tap.
                                    if (quick) {
                                        XXPermissions.gotoPermissionSettings(ZhiLiuKuCunActivity.this);
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            case R.id.tv_queren:
                // isFastClick drops rapid repeat taps so one press does not send the request
                // twice.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
            case R.id.ll_xuanze:
                // Counts entries whose B is 1. If any entry is not 1, every entry is set to 1;
                // only when all already are 1 are they all reset to 0. For example, three entries
                // with B 1, 0, 1 give tt 2, which is less than 3, so all become 1. With an empty
                // list tt equals the size and the loops do nothing.
                int tt = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        tt = tt + 1;
                    }
                }
                if (tt < dataDT1List.size()) {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                }
                zhiLiuKuCunAdapter.addData(dataDT1List);
                xuanZe();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_SCAN that carries data is used; a cancelled
        // scan leaves the field as it was.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SCAN) {
            String result = CameraScan.parseScanResult(data);

            // Setting the text fires the text watcher, so a scanned code is matched exactly like a
            // typed one.
            tvContent.setText(result);

        }
    }

    /**
     * Queries retention_list with an empty way_number and refills dataDT1List1 from the reply.
     * Entries already shown keep their own B flag; only their is_zhiliu is refreshed from the
     * server entry with the same way number.
     */
    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("way_number", "");
        OkGoUtils.normalRequest(MyUrl.retention_list, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存列表成功" + response.body());
                ZhiLiuKuCunBean zhiLiuKuCunBean = new Gson().fromJson(response.body(),
                        ZhiLiuKuCunBean.class);
                // Any code other than 1 leaves both lists unchanged, but the dialog is still
                // dismissed below.
                if (zhiLiuKuCunBean.getCode() == 1) {
                    dataDT1List1.clear();
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List1.size(); i++) {
                        stringList.add(dataDT1List1.get(i).getId());
                    }
                    for (int i = 0; i < zhiLiuKuCunBean.getData().getData().size(); i++) {
                        if (!stringList.contains(zhiLiuKuCunBean.getData().getData().get(i).getId())) {
                            dataDT1List1.add(zhiLiuKuCunBean.getData().getData().get(i));
                        }
                    }
                    // Entries are paired by way number, not by id. Each server entry with the same
                    // number writes its is_zhiliu onto the shown one, so the last match wins.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        for (int j = 0; j < dataDT1List1.size(); j++) {
                            if (dataDT1List.get(i).getWay_number().equals(dataDT1List1.get(j).getWay_number())) {
                                dataDT1List.get(i).setIs_zhiliu(dataDT1List1.get(j).getIs_zhiliu());
                            }
                        }
                    }
                    zhiLiuKuCunAdapter.addData(dataDT1List);
                    xuanZe();
                }
                dialog.dismiss();
                LogUtils.d("ssssss", dataDT1List1.size() + "");
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Submits every shown entry whose B is 0 in a single add_apply request with state "1". Ids are
     * joined with commas in list order, so ids 7, 9 and 12 give "7,9,12". When no entry has B
     * equal to 0, only a toast appears: no dialog and no request.
     */
    private void upData() {
        List<ZhiLiuKuCunBean.DataDTO.DataDT1> dataDT1List2 = new ArrayList<>();
        for (int i = 0; i < dataDT1List.size(); i++) {
            if (dataDT1List.get(i).getB() == 0) {
                dataDT1List2.add(dataDT1List.get(i));
            }
        }
        if (dataDT1List2.size() == 0) {
            ToastUtils.showShortToast(ZhiLiuKuCunActivity.this, "请选择运单");
            return;
        }
        StringBuilder oid = new StringBuilder();
        for (int i = 0; i < dataDT1List2.size(); i++) {
            if (i == 0) {
                oid = new StringBuilder(dataDT1List2.get(i).getId());
            } else {
                oid.append(",");
                oid.append(dataDT1List2.get(i).getId());
            }
        }
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // The confirm button stays disabled until the request either succeeds or fails; both
        // callbacks enable it again.
        tvQueren.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("oid", oid.toString());
        params.put("state", "1");
        OkGoUtils.normalRequest(MyUrl.add_apply, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存申请成功" + response.body());
                ShenQingZhiLiuBean shenQingZhiLiuBean = new Gson().fromJson(response.body(), ShenQingZhiLiuBean.class);
                if (shenQingZhiLiuBean.getCode() == 1) {
                    ToastUtils.showShortToast(ZhiLiuKuCunActivity.this, shenQingZhiLiuBean.getMsg());
                    // For each submitted id, matching entries are removed from the shown list. j
                    // is stepped back after each removal so the entry that slid into slot j is
                    // still checked.
                    for (int i = 0; i < dataDT1List2.size(); i++) {
                        for (int j = 0; j < dataDT1List.size(); j++) {
                            if (dataDT1List2.get(i).getId().equals(dataDT1List.get(j).getId())) {
                                dataDT1List.remove(j);
                                j = j - 1;
                            }
                        }
                        // The same ids get is_zhiliu "1" in the lookup list, so that copy reflects
                        // the submission until the next getData refills it.
                        for (int j = 0; j < dataDT1List1.size(); j++) {
                            if (dataDT1List2.get(i).getId().equals(dataDT1List1.get(j).getId())) {
                                dataDT1List1.get(j).setIs_zhiliu("1");
                            }
                        }
                    }
                    zhiLiuKuCunAdapter.addData(dataDT1List);
                    xuanZe();

                } else {
                    // For a code other than 1, the server's message is shown and the shown list is
                    // left as it was.
                    ToastUtils.showShortToast(ZhiLiuKuCunActivity.this, shenQingZhiLiuBean.getMsg());
                }
                dialog.dismiss();
                tvQueren.setEnabled(true);
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存申请失败" + response.body());
                dialog.dismiss();
                tvQueren.setEnabled(true);
            }
        });
    }

    /**
     * A FreshMsg posted from anywhere reloads the lookup list on the main thread; the shown list
     * keeps its entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Counts shown entries with B equal to 0 and sets the counter text and icon. None gives "全选"
     * with select_no, all gives "已选N条" with select, and some gives "已选N条" with select_no. An empty
     * list falls in the first case. For example, 2 chosen out of 5 shows "已选2条" with select_no.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).getB() == 0) {
                    stringList.add("1");
                }
            }
            int num = stringList.size();
            if (num == 0) {
                tvXuanze.setText("全选");
                iv1.setImageResource(R.mipmap.select_no);
            } else {
                if (num == dataDT1List.size()) {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select);
                } else {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select_no);
                }

            }
        } catch (Exception e) {

        }
    }
}
