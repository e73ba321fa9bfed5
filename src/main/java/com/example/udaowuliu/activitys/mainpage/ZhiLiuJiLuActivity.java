/*
 * Shows a screen where retained waybills are picked out of a server-loaded pool by typing or
 * scanning their numbers, then submitted together in one request. On start, getData fills
 * dataDT1List1 with the pool, while dataDT1List, the list the adapter draws, starts empty and
 * grows only when an entered number matches a pool entry. Both lists hold the same row objects, so
 * a flag set through one is seen through the other. A row whose flag b is 0 counts as chosen, both
 * in the label built by xuanZe and in the set quXiaoZhiLiu submits. After a successful submission
 * the sent rows leave both lists and refreshOnExit is set, so onDestroy posts a FreshMsg on the
 * EventBus.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ZhiLiuJiLuAdapter;
import com.example.udaowuliu.bean.ShenQingZhiLiuBean;
import com.example.udaowuliu.bean.ZhiLiuJiLuBean;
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

public class ZhiLiuJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.recl)
    RecyclerView recl;
    ZhiLiuJiLuAdapter zhiLiuJiLuAdapter;
    /**
     * One loading dialog is shared: it is rebuilt with a different hint before each of the two
     * requests and dismissed in every callback.
     */
    ZLoadingDialog dialog;
    int page = 1;
    int statusBarHeight;
    int refreshOnExit; // 页面关闭的时候做刷新 0 不刷新  1 要进行刷新
    @BindView(R.id.views)
    View views;

    /**
     * Rows currently shown and submitted; it starts empty and receives rows only from the number
     * match in afterTextChanged.
     */
    List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Pool of rows loaded from the server, kept unique by id; rows move into dataDT1List by
     * reference, not as copies.
     */
    List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    /**
     * Request code that onActivityResult checks to pick out results from the scan screen.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_liu_ji_lu);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view takes the status bar's height so content starts below it; when the
        // height comes back as 0 or less, the layout's own height is kept.
        statusBarHeight = UtilBox.getStatusBarHeight(this); //获取状态栏高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        // The adapter is built on dataDT1List itself, and every later addData call passes that
        // same list back after it changes.
        zhiLiuJiLuAdapter = new ZhiLiuJiLuAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(zhiLiuJiLuAdapter);
        zhiLiuJiLuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // type comes from the adapter: 1 toggles a row's flag, 2 copies its waybill
                // number, 3 opens its details.
                switch (type) {
                    case 1: //单选
                        // Flips b between 0 and 1; since 0 counts as chosen, a newly matched row,
                        // which enters with 0, becomes unchosen on its first tap.
                        if (dataDT1List.get(position).getB() == 0) {
                            dataDT1List.get(position).setB(1);
                        } else {
                            dataDT1List.get(position).setB(0);
                        }
                        zhiLiuJiLuAdapter.addData(dataDT1List);
                        xuanZe();
                        break;
                    case 2: //复制单号
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ZhiLiuJiLuActivity.this, "复制成功");
                        break;
                    case 3: //运单详情
                        Intent intent1 = new Intent(ZhiLiuJiLuActivity.this, OrderDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        // The details screen receives the waybill number as a string extra.
                        bundle1.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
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
                String val_ = s.toString();
                // A 16-character entry gets three characters appended so it reaches the
                // 19-character branch below; cutting the last three there gives the original 16
                // back. Entries of any other length stay in the field and match nothing.
                if (val_.length() == 16) {
                    val_ = s.toString() + "001";
                }
                if (val_.length() == 19) {
                    // Only the first length minus 3 characters are compared, so a 19-character
                    // entry whose first 16 characters equal a waybill number matches that row.
                    String val = val_.substring(0, val_.length() - 3);
                    LogUtils.d("ssssss", val);
                    // Numbers already shown are gathered once before the loop, so a displayed row
                    // is never added again; two pool rows sharing the matched number would both be
                    // added, since the list is not updated inside the loop.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        strings.add(dataDT1List.get(i).getWay_number());
                    }
                    for (int i = 0; i < dataDT1List1.size(); i++) {
                        if (!strings.contains(dataDT1List1.get(i).getWay_number())) {  //去除已选择的单号
                            if (dataDT1List1.get(i).getWay_number().equals(val)) {
                                // Matched rows enter with b set to 0, which xuanZe and
                                // quXiaoZhiLiu treat as chosen.
                                dataDT1List1.get(i).setB(0);
                                dataDT1List.add(dataDT1List1.get(i));
                            }

                        }
                    }
                    zhiLiuJiLuAdapter.addData(dataDT1List);
                    xuanZe();
                    // Clearing the field fires afterTextChanged again with empty text, which only
                    // hides the clear icon, since length 0 matches neither branch.
                    tvContent.setText("");
                }
            }
        });

        // The field takes focus and the soft keyboard is forced visible so numbers can be typed at
        // once; getData then loads the pool that typed numbers are matched against.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//显示软键盘
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_saoma, R.id.ll_xuanze, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            case R.id.iv_saoma:

                // With camera permission already granted the scan screen opens directly; otherwise
                // it opens only when the request grants every permission asked for.
                if (XXPermissions.isHasPermission(ZhiLiuJiLuActivity.this, Permission.CAMERA)) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(ZhiLiuJiLuActivity.this, R.anim.in, R.anim.out);
                    Intent intent = new Intent(ZhiLiuJiLuActivity.this, CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    // The continuous-scan flag goes to CaptureActivity; decoded text returns
                    // through onActivityResult under REQUEST_CODE_SCAN.
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(ZhiLiuJiLuActivity.this, intent, REQUEST_CODE_SCAN, compat.toBundle());
                } else {
                    XXPermissions.with(ZhiLiuJiLuActivity.this).permission(Permission.CAMERA).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(ZhiLiuJiLuActivity.this, R.anim.in, R.anim.out);
                                Intent intent = new Intent(ZhiLiuJiLuActivity.this, CaptureActivity.class);
                                intent.putExtra(KEY_TITLE, "");
                                intent.putExtra(KEY_IS_CONTINUOUS, true);
                                ActivityCompat.startActivityForResult(ZhiLiuJiLuActivity.this, intent, REQUEST_CODE_SCAN, compat.toBundle());
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // The permission settings open only when quick is true; otherwise the
                            // denial is ignored.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(ZhiLiuJiLuActivity.this);
                            }
                        }
                    });
                }

                break;
            case R.id.ll_xuanze:
                // Counts rows with b equal to 1. If any row is not 1, every row is set to 1, which
                // xuanZe counts as none chosen; only when all are already 1 are they all set to 0,
                // meaning all chosen. E.g. three rows with b 0,1,1 give num_ 1 < 3, so all become
                // 1. An empty list takes the second branch and changes nothing.
                int num_ = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        num_++;
                    }
                }
                if (num_ < dataDT1List.size()) {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                }
                zhiLiuJiLuAdapter.addData(dataDT1List);
                xuanZe();
                break;
            case R.id.tv_queren:
                // Rapid repeat taps are dropped before anything is submitted.
                if (UtilBox.isFastClick()) {
                    return;
                }
                quXiaoZhiLiu();
                break;
        }
    }

    /**
     * Loads the pool with an empty way_number parameter and merges it into dataDT1List1.
     */
    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("way_number", "");
        OkGoUtils.normalRequest(MyUrl.leave_list, ZhiLiuJiLuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存记录列表成功" + response.body());
                ZhiLiuJiLuBean bean = new Gson().fromJson(response.body(), ZhiLiuJiLuBean.class);
                if (bean.getCode() == 1) {

                    // Ids already in the pool are collected first, so a reload adds only rows with
                    // new ids; a response whose code is not 1 adds nothing.
                    List<String> strings=new ArrayList<>();
                    for(int i=0;i<dataDT1List1.size();i++){
                        strings.add(dataDT1List1.get(i).getId());
                    }
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        if(!strings.contains(bean.getData().getData().get(i).getId())){  //去除重复数据
                            dataDT1List1.add(bean.getData().getData().get(i));
                        }
                    }

                }
                // The dialog closes whatever code the response carries.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Submits every shown row with b equal to 0 as a single comma-joined list of ids.
     */
    private void quXiaoZhiLiu() {
        List<ZhiLiuJiLuBean.DataDTO.DataDT1> dataDT1List2 = new ArrayList<>();
        for (int i = 0; i < dataDT1List.size(); i++) {
            if (dataDT1List.get(i).getB() == 0) {
                dataDT1List2.add(dataDT1List.get(i));
            }
        }
        // With nothing chosen, a toast asks for a selection and no request is sent.
        if (dataDT1List2.size() == 0) {
            ToastUtils.showShortToast(ZhiLiuJiLuActivity.this, "请选择运单");
            return;
        }
        StringBuilder oid = new StringBuilder();
        // Joins ids with commas and no trailing separator; chosen ids 7 and 9 give "7,9".
        for (int i = 0; i < dataDT1List2.size(); i++) {
            if (i == 0) {
                oid = new StringBuilder(dataDT1List2.get(i).getId());
            } else {
                oid.append(",").append(dataDT1List2.get(i).getId());
            }
        }
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // The confirm button stays disabled until either callback re-enables it, so a second
        // submission can't start while one is pending.
        tvQueren.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("oid", oid.toString());
        params.put("state", "0");
        OkGoUtils.normalRequest(MyUrl.add_apply, ZhiLiuJiLuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存申请成功" + response.body());
                ShenQingZhiLiuBean bean = new Gson().fromJson(response.body(), ShenQingZhiLiuBean.class);
                if (bean.getCode() == 1) {
                    ToastUtils.showShortToast(ZhiLiuJiLuActivity.this, bean.getMsg());
                    // Each sent row is removed by id from both the shown list and the pool; j
                    // steps back after each removal so the element shifted into slot j is still
                    // checked.
                    for (int i = 0; i < dataDT1List2.size(); i++) {
                        for (int j = 0; j < dataDT1List.size(); j++) {
                            if (dataDT1List2.get(i).getId().equals(dataDT1List.get(j).getId())) {
                                dataDT1List.remove(j);
                                j--;
                            }
                        }
                        for (int j = 0; j < dataDT1List1.size(); j++) {
                            if (dataDT1List2.get(i).getId().equals(dataDT1List1.get(j).getId())) {
                                dataDT1List1.remove(j);
                                j--;
                            }
                        }
                    }
                    zhiLiuJiLuAdapter.addData(dataDT1List);
                    xuanZe();
                    // Records that data changed, so onDestroy posts a refresh message.
                    refreshOnExit = 1;
                } else {
                    // On any code other than 1 the server's message is shown and both lists stay
                    // as they were.
                    ToastUtils.showShortToast(ZhiLiuJiLuActivity.this, bean.getMsg());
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
     * Updates the selection label and icon from the number of rows with b equal to 0.
     */
    private void xuanZe() {
        try {
            List<String> select = new ArrayList<>();
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).getB() == 0) {
                    select.add("1");
                }
            }
            int num = select.size();
            // No chosen rows, an empty list included, shows the select-all text with the unchecked
            // icon; all rows chosen shows the count with the checked icon; some chosen shows the
            // count with the unchecked icon. E.g. 2 of 5 chosen reads 已选2条 with select_no.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            String result = CameraScan.parseScanResult(data);
            // Putting the scan result into the field runs the same TextWatcher as typing, so a 16-
            // or 19-character code is matched and the field cleared.
            tvContent.setText(result);
        }
    }

    @Override
    protected void onDestroy() {
        // The refresh message is posted only if a submission succeeded while this screen was open.
        if (refreshOnExit == 1) {
            EventBus.getDefault().post(new FreshMsg(""));
        }
        super.onDestroy();
    }
}
