/*
 * Loads the details of one record, identified by the id from the launching intent, and offers two
 * follow-up screens built from the same server reply. onCreate reads id and type, sizes a
 * status-bar spacer and calls getData, which shows a loading dialog and posts the request. On a
 * successful reply, the raw JSON is kept in responseJson and the parsed bean feeds a RecyclerView.
 * Item clicks in that list either open an order or copy a waybill number. The tvBuda and
 * tvDianzidan buttons do nothing until responseJson is set, and then they pass that raw string
 * plus the id to the next activity.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CheCiXiangQingNewAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class CheCiXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Status bar height in pixels from UtilBox. A value of zero or less leaves the spacer view at
     * its layout height.
     */
    int statusBarHeight;
    @BindView(R.id.tv_buda)
    TextView tvBuda;
    @BindView(R.id.tv_dianzidan)
    TextView tvDianzidan;
    String type;
    String id;
    ZLoadingDialog dialog;
    CheCiXiangQingBean cheCiXiangQingBean;
    CheCiXiangQingNewAdapter cheCiXiangQingNewAdapter;
    /**
     * Raw body of the last reply whose code was 1. It stays null until such a reply arrives, and
     * both button handlers check it before navigating.
     */
    String responseJson;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_ci_xiang_qing);

        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);

        //设置状态栏占位高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            // The spacer takes the status bar's height so that the content starts below the status
            // bar that ImmersionBar draws over.
            views.setLayoutParams(sp_params);
        }

        //沉侵式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras, no request is made and the list stays empty.
        if (null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            id = bundle.getString("id");
            type = bundle.getString("type");
            // Only the string "2" shows tvBuda; any other type hides it.
            if (type.equals("2")) {
                tvBuda.setVisibility(View.VISIBLE);
            } else {
                tvBuda.setVisibility(View.GONE);
            }

            getData(id);


        }
    }


    @OnClick({R.id.iv_back, R.id.tv_buda, R.id.tv_dianzidan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buda:
                // An empty value means the detail request has not succeeded yet, so the tap is
                // ignored.
                if (TextUtils.isEmpty(responseJson)) return;
                Intent intent = new Intent(this, BuDaXiaoPiaoActivity.class);
                Bundle bundle = new Bundle();
                // The next screen receives the unmodified JSON, not the bean with the blank entry
                // inserted, so it has to parse the response itself.
                bundle.putString("data", responseJson);
                bundle.putString("id",id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_dianzidan:
                if (TextUtils.isEmpty(responseJson)) return;
                Intent intent1 = new Intent(this, CheCiDianZiDanActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("data", responseJson);
                bundle1.putString("id",id);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
        }
    }


    private void getData(String id) {
        // The dialog is shown before the request and dismissed on both success and error. Touches
        // outside it don't close it while the request runs.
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
        params.put("id", id);
        // mec_id is read from shared preferences on every call, so the request uses whatever value
        // was stored last.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.trainsDetails, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次详情成功" + response.body());
                cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                // Any code other than 1 leaves the list and responseJson untouched, and only the
                // dialog is closed.
                if (cheCiXiangQingBean.getCode() == 1) {
                    responseJson = response.body();
                    CheCiXiangQingBean.DataDTO.WaybillDTO waybillDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO();
                    // A blank waybill is inserted at index 0, which shifts the real waybills to
                    // positions 1..n. The click handler below reads getWaybill().get(position)
                    // from this same modified list, so position 1 there is the first waybill of
                    // the reply.
                    cheCiXiangQingBean.getData().getWaybill().add(0, waybillDTO);

                    cheCiXiangQingNewAdapter = new CheCiXiangQingNewAdapter(CheCiXiangQingActivity.this, cheCiXiangQingBean);
                    // A new adapter and layout manager are created on each successful reply rather
                    // than updating earlier ones.
                    recl.setLayoutManager(new MyLinearLayoutManager(CheCiXiangQingActivity.this, RecyclerView.VERTICAL, false));
                    recl.setAdapter(cheCiXiangQingNewAdapter);

                    cheCiXiangQingNewAdapter.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            // Click type 2 opens OrderDetailsActivity for that waybill, and type 3
                            // copies its way_number to the clipboard. Other types do nothing.
                            if (type == 2){
                                Intent intent  = new Intent(CheCiXiangQingActivity.this,OrderDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                // The empty-string concatenation turns the value into text, so a
                                // null way_number is sent as "null".
                                bundle.putString("way_number",""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else if (type == 3){
                                //获取剪贴版管理器：
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Name", ""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
// 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShortToast(CheCiXiangQingActivity.this,"复制成功");
                            }
                        }
                    });
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次详情失败" + response.body());
                // Failures are only logged. responseJson stays unset, so both buttons remain
                // inert.
                dialog.dismiss();
            }
        });
    }

}
