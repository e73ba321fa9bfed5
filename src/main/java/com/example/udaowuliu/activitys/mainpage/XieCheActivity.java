/*
 * Lets the user pick one entry from each of two dropdown lists and submit both ids together with
 * the record id received in the intent. onCreate starts loading the record's rows (only when
 * extras exist), builds both popups and requests the first list. Picking from the first popup
 * requests the second list scoped to that pick, which also clears any earlier second choice.
 * Submit posts wuLiuId, wangDianId and id; on code 1 it posts a FreshMsg on EventBus and closes.
 * Every click handler hides the popup that should not be showing.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.WangDianPopupAdapter;
import com.example.udaowuliu.adapter.WuLiuPopupAdapter;
import com.example.udaowuliu.adapter.XieCheAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.WangDianBean;
import com.example.udaowuliu.bean.WuLiuBean;
import com.example.udaowuliu.bean.YunDanListBean1;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.AnimationUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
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

import org.greenrobot.eventbus.EventBus;

public class XieCheActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_wuliu)
    EditText tvWuliu;
    @BindView(R.id.iv_wuliu)
    ImageView ivWuliu;
    @BindView(R.id.rl_wuliu)
    RelativeLayout rlWuliu;
    @BindView(R.id.tv_wangdian)
    EditText tvWangdian;
    @BindView(R.id.iv_wangdian)
    ImageView ivWangdian;
    @BindView(R.id.rl_wangdian)
    RelativeLayout rlWangdian;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_xieche)
    TextView tvXieche;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.recl_wuliu_popup)
    HeightLimitRecyclerView reclWuliuPopup;
    @BindView(R.id.recl_wangdian_popup)
    HeightLimitRecyclerView reclWangdianPopup;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    int statusBarHeight;
    WuLiuPopupAdapter wuLiuPopupAdapter;
    WangDianPopupAdapter wangDianPopupAdapter;
    XieCheAdapter xieCheAdapter;
    ZLoadingDialog dialog;
    /**
     * Id picked in the first popup: null until a pick, sent as wlgs_id on submit and as mec_id
     * when fetching the second list.
     */
    String wuLiuId;
    String wuLiuIdCopy;
    /**
     * Id picked in the second popup: reset to "" whenever a new second list loads, and sent as
     * network_id on submit.
     */
    String wangDianId;
    String wangDianIdCopy;
    /**
     * Rows from the detail response, shared with xieCheAdapter, so positions from its item
     * listener index this list.
     */
    List<YunDanListBean1.DataDTO.YdDTO> ydDTOList = new ArrayList<>();
    /**
     * wuLiuList holds the fetched data, and wuLiuList1 is the list handed to the popup adapter.
     * wuLiuList1 is refilled from wuLiuList each time the popup opens, and item clicks read
     * positions from it; wangDianList and wangDianList1 pair the same way.
     */
    List<WuLiuBean.DataDTO> wuLiuList = new ArrayList<>();
    List<WuLiuBean.DataDTO> wuLiuList1 = new ArrayList<>();
    List<WangDianBean.DataDTO> wangDianList = new ArrayList<>();
    List<WangDianBean.DataDTO> wangDianList1 = new ArrayList<>();


    /**
     * Record id from the intent extra "id"; it stays null when no extras are passed and is then
     * sent as null on submit.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_che);
        ButterKnife.bind(this);

        // One dialog is created here and reused by every submit.
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);

        if (statusBarHeight>0){
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras no detail request is made and the row list stays empty; the popups are
        // still set up below.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            id = bundle.getString("id");
            getData();
        }


        // wuLiu() has to run before wuLiuMingCheng(), because that request's success callback
        // calls wuLiuPopupAdapter.addData.
        wuLiu();
        wangDian();
        wuLiuMingCheng();
        xieCheAdapter = new XieCheAdapter(this,ydDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(xieCheAdapter);
        xieCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 0 opens the detail screen for the tapped row's way_number with khcklx "2",
                // and type 1 copies that number to the clipboard. Any other type does nothing, but
                // both popups are closed afterwards in every case.
                switch (type){
                    case 0:
                        Intent intent = new Intent(XieCheActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // Concatenating with "" turns a null number into the text "null" rather
                        // than passing null.
                        bundle.putString("way_number", ""+ydDTOList.get(position).getWay_number());
                        bundle.putString("khcklx", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", ydDTOList.get(position).getWay_number()+"");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(XieCheActivity.this,"复制成功");
                        break;
                }
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.rl_wuliu, R.id.rl_wangdian, R.id.tv_xieche,R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and taps on the main layout both close the popups; back then finishes the
            // activity.
            case R.id.iv_back:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);

                finish();
                break;
            case R.id.ll_main:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                break;
            case R.id.rl_wuliu:
                // Opening the first popup closes the second one. It then rebuilds wuLiuList1 from
                // wuLiuList before handing it to the adapter, so the popup shows the full fetched
                // list.
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.VISIBLE);
                wuLiuList1.clear();
                wuLiuList1.addAll(wuLiuList);
                wuLiuPopupAdapter.addData(wuLiuList1);
                break;
            case R.id.rl_wangdian:
                // Mirror of the first popup: closes the other popup and refills wangDianList1 from
                // wangDianList.
                reclWuliuPopup.setVisibility(View.GONE);
                reclWangdianPopup.setVisibility(View.VISIBLE);
                wangDianList1.clear();
                wangDianList1.addAll(wangDianList);
                wangDianPopupAdapter.addData(wangDianList1);

                break;
            case R.id.tv_xieche:
                // Submit closes both popups, and xieChe runs only when UtilBox.isFastClick returns
                // false.
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                if (!UtilBox.isFastClick()){
                    xieChe();
                }
                break;
        }
    }

    private void wuLiu() {
        wuLiuPopupAdapter = new WuLiuPopupAdapter(this,wuLiuList1);
        reclWuliuPopup.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        reclWuliuPopup.setAdapter(wuLiuPopupAdapter);
        reclWuliuPopup.setVisibility(View.GONE);
        wuLiuPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Stores the picked id, then fetches the second list for it. The second field and
                // its id are cleared only once that fetch returns code 1.
                wuLiuId = wuLiuList1.get(position).getId();
                wuLiuIdCopy = wuLiuId;

                wangDianMingCheng();
                tvWuliu.setText(wuLiuList1.get(position).getMec_name());
                reclWuliuPopup.setVisibility(View.GONE);
                AnimationUtil.invisibleAnimator(reclWuliuPopup);

            }
        });

    }
    private void wangDian() {
        // The popup adapter is built on wangDianList1, so positions in its click callback index
        // that list.
        wangDianPopupAdapter = new WangDianPopupAdapter(this,wangDianList1);
        reclWangdianPopup.setLayoutManager(new MyLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        reclWangdianPopup.setAdapter(wangDianPopupAdapter);
        reclWangdianPopup.setVisibility(View.GONE);
        AnimationUtil.visibleAnimator(reclWangdianPopup);
        wangDianPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Stores the picked id and shows its name; the "" prefix shows "null" for a
                // missing name.
                wangDianId = wangDianList1.get(position).getId();
                wangDianIdCopy = wangDianId;
                tvWangdian.setText(""+wangDianList1.get(position).getMec_name());
                reclWangdianPopup.setVisibility(View.GONE);
                AnimationUtil.invisibleAnimator(reclWangdianPopup);

            }
        });

    }


    /**
     * Sends id with the LON and LAT strings saved in SharedPreferenceUtil. On code 1 it appends
     * the rows to ydDTOList without clearing it first, so each successful call adds to what is
     * already there.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat",SharedPreferenceUtil.getStringData(MyUrl.LAT));
        OkGoUtils.normalRequest(MyUrl.trains_detail, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                YunDanListBean1 bean1 = new Gson().fromJson(response.body(), YunDanListBean1.class);
                if (bean1.getCode()==1){
                    ydDTOList.addAll(bean1.getData().getYd());
                    xieCheAdapter.addData(ydDTOList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单列表失败" + response.body());
            }
        });
    }

    /**
     * Shows a loading dialog that outside taps cannot cancel, then posts the submit; both the
     * success and error paths dismiss it.
     */
    private void xieChe() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        // The ids go out as currently held: null before any pick, or "" for the second id after a
        // second list reloads.
        params.put("wlgs_id",wuLiuId);
        params.put("network_id",wangDianId);
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.hyjdxc, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "卸车成功" + response.body());
                SucessBean bean = new Gson().fromJson(response.body(), SucessBean.class);
                // On code 1 the server message is shown, a FreshMsg goes to EventBus subscribers,
                // and the activity finishes. Any other code only shows the message, and the dialog
                // is dismissed after either branch.
                if (bean.getCode()==1){
                    ToastUtils.showShortToast(XieCheActivity.this,bean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }else {
                    ToastUtils.showShortToast(XieCheActivity.this,bean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "卸车失败" + response.body());
                dialog.dismiss();
            }
        });
    }



    /**
     * Requests the first list with a single params entry whose key and value are both "". On code
     * 1 it appends the data to both wuLiuList and wuLiuList1.
     */
    private void wuLiuMingCheng() {
        HttpParams params = new HttpParams();
        params.put("","");

        OkGoUtils.normalRequest(MyUrl.wlmc_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流列表成功" + response.body());
                WuLiuBean bean = new Gson().fromJson(response.body(), WuLiuBean.class);
                if (bean.getCode()==1){
                    wuLiuList.addAll(bean.getData());
                    wuLiuList1.addAll(bean.getData());
                    wuLiuPopupAdapter.addData(wuLiuList1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流列表失败" + response.body());
            }
        });
    }
    /**
     * Fetches the second list scoped by the chosen wuLiuId, sent as mec_id. On code 1 it clears
     * the shown text, both second-list ids and both lists before loading the new data, so a second
     * choice made under an earlier first choice never survives. On error the previous list and
     * choice remain.
     */
    private void wangDianMingCheng() {
        HttpParams params = new HttpParams();
        params.put("mec_id", wuLiuId);

        OkGoUtils.normalRequest(MyUrl.nework_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点列表成功" + response.body());
                WangDianBean bean = new Gson().fromJson(response.body(), WangDianBean.class);
                if (bean.getCode()==1){
                    tvWangdian.setText("");
                    wangDianId = "";
                    wangDianIdCopy = "";
                    wangDianList.clear();
                    wangDianList1.clear();
                    wangDianList.addAll(bean.getData());
                    wangDianList1.addAll(bean.getData());
                    wangDianPopupAdapter.addData(wangDianList1);

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点列表失败" + response.body());
            }
        });
    }
}
