/*
 * Shows a paged, searchable list of records fetched from MyUrl.trainsList. getData builds a JSON
 * search object from the dialog's filter fields, the stored mechanism id and name, and a fixed
 * tra_state. It posts that object with the page number and a page size of 10. It then appends only
 * records whose ids are not already listed, and passes the whole list back to the adapter.
 * Pull-to-refresh and a confirmed search reset to page 1 and clear the list, load-more advances
 * the page, and a failed request rolls the page back. Item callbacks either copy a tra_number to
 * the clipboard or open CheCiXiangQingActivity.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YiXieCheFrg1Adapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.bean.ZhuangChePeiZaiSearchData;
import com.example.udaowuliu.dialogs.ZhuangChePaiZaiDialog;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class XieCheLieBiaoActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    int statusBarHeight;
    /**
     * One-based page number sent with each request. Refresh and search reset it to 1, load-more
     * raises it before fetching.
     */
    int page = 1;
    /**
     * The one list the adapter is built with. Every fetch appends into it and hands the same list
     * back through addData.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    YiXieCheFrg1Adapter yiXieCheFrg1Adapter;
    ZhuangChePaiZaiDialog zhuangChePaiZaiDialog;
    ZLoadingDialog dialog;
    /**
     * Search filters, null until the dialog is confirmed. They are then reused by every later
     * getData, including load-more, until the next search.
     */
    String cheCiHao;
    String chePaiHao;
    String dianHua;
    String siJi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_che_lie_biao);
        ButterKnife.bind(this);
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Created once, then reconfigured and shown on each getData call and dismissed in both
        // callbacks.
        dialog=new ZLoadingDialog(this);
        page = 1;
        dataDT1List.clear();
        yiXieCheFrg1Adapter = new YiXieCheFrg1Adapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(yiXieCheFrg1Adapter);
        // The adapter reports a position and an action type. Type 3 copies, type 4 opens the
        // detail screen, and any other type does nothing.
        yiXieCheFrg1Adapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 3:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Concatenating with "" makes a string even when the value is null, which
                        // becomes the text "null".
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(XieCheLieBiaoActivity.this, "复制成功");
                        break;
                    case 4:
                        Intent intent3 = new Intent(XieCheLieBiaoActivity.this, CheCiXiangQingActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", dataDT1List.get(position).getId() + "");
                        bundle3.putString("type", "2");
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 500 ms whether or not the request has finished;
                // the loading dialog shows the real progress.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing matters because onSuccess skips ids already in the list, so without it
                // a refresh would add nothing already shown.
                dataDT1List.clear();
                yiXieCheFrg1Adapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Advanced before the request; onError takes it back, so if page 3 fails it
                // returns to 2 and the next load-more asks for 3 again.
                page++;
                getData();
            }
        });
        getData();
    }

    @OnClick({R.id.iv_back, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new dialog is made on each click, and its listener is attached after it is
                // shown.
                zhuangChePaiZaiDialog = new ZhuangChePaiZaiDialog(this);
                zhuangChePaiZaiDialog.create().show();
                zhuangChePaiZaiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                                // Type 1 is the search confirmation. The four values are kept in
                                // fields so that load-more pages use the same filters.
                                cheCiHao = zhuangChePaiZaiDialog.getDanHao();
                                chePaiHao = zhuangChePaiZaiDialog.getChePai();
                                siJi = zhuangChePaiZaiDialog.getSiJi();
                                dianHua = zhuangChePaiZaiDialog.getPhone();
                                page = 1;
                                dataDT1List.clear();
                                yiXieCheFrg1Adapter.addData(dataDT1List);
                                getData();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the loading dialog, then sends one page request with the current filters and page. The
     * response is merged by id into dataDT1List, so callers decide beforehand whether to clear the
     * list.
     */
    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        ZhuangChePeiZaiSearchData zhuangChePeiZaiSearchData = new ZhuangChePeiZaiSearchData();
        zhuangChePeiZaiSearchData.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        zhuangChePeiZaiSearchData.setTra_number(cheCiHao);
        zhuangChePeiZaiSearchData.setTra_licenseplate(chePaiHao);
        zhuangChePeiZaiSearchData.setTra_tel(dianHua);
        zhuangChePeiZaiSearchData.setTra_driver(siJi);
        // Fixed state value sent with every search from this screen.
        zhuangChePeiZaiSearchData.setTra_state("3");
        zhuangChePeiZaiSearchData.setMechanism(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        HttpParams httpParams = new HttpParams();
        // The whole filter set goes as one JSON string under "search". Gson omits null fields by
        // default, so filters never set are left out.
        httpParams.put("search", new Gson().toJson(zhuangChePeiZaiSearchData));
        httpParams.put("page", page + "");
        httpParams.put("num", "10");
        OkGoUtils.normalRequest(MyUrl.trainsList, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已卸车成功" + response.body());
                CheCiLieBiaoBean bean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                if (bean.getCode() == 1) {
                    // Ids of the rows already held, as strings, to compare against the response.
                    // Example: the list holds 5 and 6, the response brings 6 and 7, and only 7 is
                    // appended.
                    List<String> checkIds = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        checkIds.add("" + dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        if (!checkIds.contains("" + bean.getData().getData().get(i).getId())) {
                            dataDT1List.add(bean.getData().getData().get(i));
                        }
                    }
                    // Passes the full merged list, not just the new rows.
                    yiXieCheFrg1Adapter.addData(dataDT1List);
                }
                // Dismissed whatever the response code is, so a non-1 code leaves the list
                // unchanged without leaving the dialog on screen.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已卸车失败" + response.body());
                // Rolls back the load-more increment. Page 1 is never lowered, so a failed first
                // load or refresh retries page 1.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }
}
