/*
 * Shows settlement detail rows for one fee or income category over a time range, with the category
 * chosen by the "type" extra. onCreate reads the query fields from the Intent extras, sets the
 * title from the type, builds all five adapters, attaches only the one whose type group matches,
 * and then calls getData. getData shows a loading dialog and posts the filters to the settlement
 * detail endpoint. It parses the response into the bean class of the same type group, appends the
 * rows to that group's list, hands the list to its adapter and shows the total count and total
 * price in the bottom bar. The type groups used to pick the adapter and to pick the bean must stay
 * identical, or rows are parsed into a list that no attached adapter shows.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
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
import com.example.udaowuliu.adapter.JieDanXiangQingChaJiaAdapter;
import com.example.udaowuliu.adapter.JieSuanXiangQingCheCiAdpater;
import com.example.udaowuliu.adapter.JieSuanXiangQingShouRuAdapter;
import com.example.udaowuliu.adapter.JieSuanXiangQingYunDanAdapter;
import com.example.udaowuliu.adapter.JieSuanXiangQingYunDanAdapter1;
import com.example.udaowuliu.bean.JieSuanXiangQingBean1;
import com.example.udaowuliu.bean.JieSuanXiangQingChaJiaBean;
import com.example.udaowuliu.bean.JieSuanXiangQingCheCiBean;
import com.example.udaowuliu.bean.JieSuanXiangQingYunDanBean;
import com.example.udaowuliu.bean.JieSuanXiangQingYunDanBean1;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class JieSuanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    /**
     * Created once in onCreate before getData runs; getData configures and shows it, and both
     * response callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * The type code picks the title, the adapter and the bean class, and it is also sent as a
     * request parameter.
     */
    String type;
    /**
     * These query values are copied from the extras and sent unchanged as request parameters; a
     * missing extra leaves the field null.
     */
    String endtime;
    String mec_id;
    String starttime;
    String state;
    /**
     * There is one list per type group; only the list of the current type's group is ever filled.
     */
    List<JieSuanXiangQingCheCiBean.DataDTO.DataDT1> cheCiList = new ArrayList<>();
    List<JieSuanXiangQingYunDanBean.DataDTO.DataDT1> yunDanList = new ArrayList<>();
    List<JieSuanXiangQingYunDanBean1.DataDTO.DataDT1> yunDanList1 = new ArrayList<>();
    List<JieSuanXiangQingBean1.DataDTO.DataDT1> shouRuList = new ArrayList<>();
    List<JieSuanXiangQingChaJiaBean.DataDTO.DataDT1> chaJiaList = new ArrayList<>();
    JieSuanXiangQingCheCiAdpater jieSuanXiangQingCheCiAdpater;
    JieDanXiangQingChaJiaAdapter jieDanXiangQingChaJiaAdapter;
    JieSuanXiangQingYunDanAdapter jieSuanXiangQingYunDanAdapter;
    JieSuanXiangQingYunDanAdapter1 jieSuanXiangQingYunDanAdapter1;
    JieSuanXiangQingShouRuAdapter jieSuanXiangQingShouRuAdapter;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_suan_xiang_qing);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(JieSuanXiangQingActivity.this);
        if (statusBarHeight > 0) {
            // 动态修改布局高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        dialog = new ZLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            endtime = bundle.getString("endtime");
            mec_id = bundle.getString("mec_id");
            starttime = bundle.getString("starttime");
            state = bundle.getString("state");

            // Type must be present in the extras, because a switch on a null String throws
            // NullPointerException. A code not listed here, such as "17", leaves the title as the
            // layout sets it.
            switch (type) {
                case "8"://现付车费
                    tvTitle.setText("现付车费");
                    break;
                case "9"://到付车费
                    tvTitle.setText("到付车费");
                    break;
                case "11"://到站卸车费
                    tvTitle.setText("到站卸车费");
                    break;
                case "10"://发站装车费
                    tvTitle.setText("发站装车费");
                    break;
                case "1"://现付运费
                    tvTitle.setText("现付运费");
                    break;
                case "5"://回扣
                    tvTitle.setText("回扣费");
                    break;
                case "6"://中转费
                    tvTitle.setText("中转费");
                    break;
                case "7"://提货费
                    tvTitle.setText("提货费");
                    break;
                case "14"://卸车费
                    tvTitle.setText("卸车费");
                    break;
                case "2"://到付运费
                    tvTitle.setText("到付运费");
                    break;
                case "3"://外转收入
                    tvTitle.setText("外转收入");
                    break;
                case "12"://派送雇车费
                    tvTitle.setText("派送雇车费");
                    break;
                case "4"://日常收入
                    tvTitle.setText("日常收入");
                    break;
                case "15"://日常支出
                    tvTitle.setText("日常支出");
                    break;
                case "16"://外转支出
                    tvTitle.setText("外转支出");
                    break;
                case "18"://货款
                    tvTitle.setText("货款");
                    break;
                case "19"://差价
                    tvTitle.setText("差价");
                    break;
                case "13"://短驳费
                    tvTitle.setText("短驳费");
                    break;
            }
            // Each adapter receives the title text, so the adapters must be built after the switch
            // has set it.
            jieSuanXiangQingCheCiAdpater = new JieSuanXiangQingCheCiAdpater(this, cheCiList,tvTitle.getText().toString());
            recl.setLayoutManager(new MyLinearLayoutManager(JieSuanXiangQingActivity.this, RecyclerView.VERTICAL, false));
            // Type groups: 8 to 11 use the trip adapter; 1, 5, 6, 7, 13 and 14 use the waybill
            // adapter; 2, 3, 12, 16 and 18 use the second waybill adapter; 4 and 15 use the income
            // adapter; 19 uses the price difference adapter. The groups do not overlap, so at most
            // one setAdapter call runs. A code in no group gets no adapter, and getData then
            // parses nothing.
            if (type.equals("8") || type.equals("9") || type.equals("10") || type.equals("11")) {
                recl.setAdapter(jieSuanXiangQingCheCiAdpater);
            }

            jieSuanXiangQingYunDanAdapter = new JieSuanXiangQingYunDanAdapter(this, yunDanList,tvTitle.getText().toString(),type);
            if (type.equals("1") || type.equals("5") || type.equals("6") || type.equals("7") || type.equals("13") || type.equals("14")) {
                recl.setAdapter(jieSuanXiangQingYunDanAdapter);
            }

            jieSuanXiangQingYunDanAdapter1 = new JieSuanXiangQingYunDanAdapter1(this, yunDanList1,tvTitle.getText().toString(),type);
            if (type.equals("2") || type.equals("3") || type.equals("12")|| type.equals("16")|| type.equals("18")) {
                recl.setAdapter(jieSuanXiangQingYunDanAdapter1);
            }

            jieSuanXiangQingShouRuAdapter = new JieSuanXiangQingShouRuAdapter(this, shouRuList,tvTitle.getText().toString(),type);
            if (type.equals("4") || type.equals("15")) {
                recl.setAdapter(jieSuanXiangQingShouRuAdapter);
            }

            jieDanXiangQingChaJiaAdapter = new JieDanXiangQingChaJiaAdapter(this, chaJiaList,tvTitle.getText().toString());
            if (type.equals("19")) {
                recl.setAdapter(jieDanXiangQingChaJiaAdapter);
            }

            // Data is requested only when extras exist; without extras the screen stays empty.
            getData();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Runs one request and fills the list of the current type group. Dialog setup comes first so
     * the loading view is visible while the request is in flight.
     */
    public void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("endtime", endtime);
        params.put("mec_id", mec_id);
        // Only the first page, of up to 100 rows, is requested; this code never asks for a later
        // page, so the list shows at most 100 rows while the totals come from the server.
        params.put("num", "100");
        params.put("page", "1");
        params.put("starttime", starttime);
        params.put("state", state);
        params.put("type", type);

        // The listener's callbacks drive the rest: onSuccess parses and fills the UI, and onError
        // only logs.
        OkGoUtils.normalRequest(MyUrl.news_getJgjsDetail, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "结算详情成功" + response.body());
                // Any exception during parsing or filling, such as a JSON shape mismatch or a null
                // data or total object, is caught, logged and shown as a failure toast, and then
                // the dialog is still dismissed below.
                try {
                    // The checks below repeat the adapter groups from onCreate, so the parsed rows
                    // go to the list whose adapter is attached.
                    if (type.equals("8") || type.equals("9") || type.equals("10") || type.equals("11")) {
                        JieSuanXiangQingCheCiBean jieSuanXiangQingCheCiBean = new Gson().fromJson(response.body(), JieSuanXiangQingCheCiBean.class);
                        // Only code 1 fills the list and the totals; any other code leaves the
                        // screen unchanged and shows no message.
                        if (jieSuanXiangQingCheCiBean.getCode() == 1) {
                            cheCiList.addAll(jieSuanXiangQingCheCiBean.getData().getData());
                            // The adapter is given the whole accumulated list after addAll, not
                            // just the new rows; what addData does with it is decided by the
                            // adapter.
                            jieSuanXiangQingCheCiAdpater.addData(cheCiList);
                            // Prefixing with "" converts the count and the price to text, so a
                            // null total is shown as "null".
                            tvDanshu.setText("" + jieSuanXiangQingCheCiBean.getData().getTotal().getTotal_num());
                            tvHeji.setText("" + jieSuanXiangQingCheCiBean.getData().getTotal().getTotal_price());
                        }

                    }

                    // Covers types 1, 5, 6, 7, 13 and 14, matching the waybill adapter attached in
                    // onCreate.
                    if (type.equals("1") || type.equals("5")|| type.equals("6")|| type.equals("7")|| type.equals("13")|| type.equals("14")) {
                        JieSuanXiangQingYunDanBean jieSuanXiangQingYunDanBean = new Gson().fromJson(response.body(), JieSuanXiangQingYunDanBean.class);
                        if (jieSuanXiangQingYunDanBean.getCode() == 1) {
                            yunDanList.addAll(jieSuanXiangQingYunDanBean.getData().getData());
                            jieSuanXiangQingYunDanAdapter.addData(yunDanList);
                            tvDanshu.setText("" + jieSuanXiangQingYunDanBean.getData().getTotal().getTotal_num());
                            tvHeji.setText("" + jieSuanXiangQingYunDanBean.getData().getTotal().getTotal_price());
                        }
                    }

                    // Covers types 2, 3, 12, 16 and 18, matching the second waybill adapter.
                    if (type.equals("2") || type.equals("3")|| type.equals("12")|| type.equals("16")|| type.equals("18")) {
                        JieSuanXiangQingYunDanBean1 jieSuanXiangQingYunDanBean1 = new Gson().fromJson(response.body(), JieSuanXiangQingYunDanBean1.class);
                        if (jieSuanXiangQingYunDanBean1.getCode() == 1) {
                            yunDanList1.addAll(jieSuanXiangQingYunDanBean1.getData().getData());
                            jieSuanXiangQingYunDanAdapter1.addData(yunDanList1);
                            tvDanshu.setText("" + jieSuanXiangQingYunDanBean1.getData().getTotal().getTotal_num());
                            tvHeji.setText("" + jieSuanXiangQingYunDanBean1.getData().getTotal().getTotal_price());
                        }
                    }

                    // Types 4 and 15, daily income and daily expense, share the same bean and the
                    // same income adapter.
                    if (type.equals("4") || type.equals("15")) {
                        JieSuanXiangQingBean1 jieSuanXiangQingBean1 = new Gson().fromJson(response.body(), JieSuanXiangQingBean1.class);
                        if (jieSuanXiangQingBean1.getCode() == 1) {
                            shouRuList.addAll(jieSuanXiangQingBean1.getData().getData());
                            jieSuanXiangQingShouRuAdapter.addData(shouRuList);
                            tvDanshu.setText("" + jieSuanXiangQingBean1.getData().getTotal().getTotal_num());
                            tvHeji.setText("" + jieSuanXiangQingBean1.getData().getTotal().getTotal_price());
                        }
                    }

                    // Type 19 alone uses the price difference bean and adapter.
                    if (type.equals("19")) {
                        JieSuanXiangQingChaJiaBean jieSuanXiangQingChaJiaBean = new Gson().fromJson(response.body(), JieSuanXiangQingChaJiaBean.class);
                        if (jieSuanXiangQingChaJiaBean.getCode() == 1) {
                            chaJiaList.addAll(jieSuanXiangQingChaJiaBean.getData().getData());
                            jieDanXiangQingChaJiaAdapter.addData(chaJiaList);
                            tvDanshu.setText("" + jieSuanXiangQingChaJiaBean.getData().getTotal().getTotal_num());
                            tvHeji.setText("" + jieSuanXiangQingChaJiaBean.getData().getTotal().getTotal_price());
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("ssssss", "结算详情解析失败" + e);
                    ToastUtils.showShortToast(JieSuanXiangQingActivity.this, "获取数据失败");
                }
                // Placed after the try/catch so the dialog closes whether parsing succeeds or
                // fails.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only logs and closes the dialog; the user gets no toast, and
                // the list and totals stay as they were.
                LogUtils.d("ssssss", "结算详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
