/*
 * Shows a paged list of trips (车次) fetched from the server, filtered by criteria entered in a
 * search dialog. The list supports pull-to-refresh and load-more. Tapping an item either copies
 * its number or opens XieCheJinDuActivity. The list, page and search fields are shared by all
 * paths. Refresh, a confirmed search and a FreshMsg event each reset the page to 1, empty the list
 * and call getData, whose success callback appends only trips whose id is not already shown.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.XieCheRuKuAdapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.bean.ZhuangChePeiZaiSearchData;
import com.example.udaowuliu.busmsg.FreshMsg;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//卸车入库
public class XieCheRuKuActivity extends AppCompatActivity {

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_content)
    TextView etContent;

    /**
     * Pixels from UtilBox; used only to size the placeholder view, and a value of 0 or less leaves
     * its layout untouched.
     */
    int statusBarHeight; //状态栏的高度

    ZLoadingDialog dialog;
    XieCheRuKuAdapter xieCheRuKuAdapter;
    //车次列表
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    /**
     * Search criteria; null until a search is confirmed, so the first request is sent without
     * them.
     */
    String cheCiHao;
    String chePaiHao;
    String siJi;
    String dianHua;

    /**
     * One-based page sent to the server; load-more raises it and a failed request lowers it again.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_che_ru_ku);
        ButterKnife.bind(this);

        // Guard against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        dialog = new ZLoadingDialog(this);


        //用状态栏高度撑开占位视图
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight; // 手机状态栏目的高度赋值给了 标题栏, 留出空间来显示通知
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1).init();

        UtilBox.aaa = 0;


        xieCheRuKuAdapter = new XieCheRuKuAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(xieCheRuKuAdapter);
        // Type 3 copies the trip number and type 4 opens the progress screen; other types do
        // nothing.
        xieCheRuKuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 3) {
                    //复制
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(position).getTra_number());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(XieCheRuKuActivity.this,"复制成功");

                } else if (type == 4) {
                    Intent intent = new Intent(XieCheRuKuActivity.this, XieCheJinDuActivity.class);
                    Bundle bundle = new Bundle();
                    // Id and trip number are passed as string extras, built by concatenation with
                    // an empty string.
                    bundle.putString("id", "" + dataDT1List.get(position).getId());
                    bundle.putString("tra_number", "" + dataDT1List.get(position).getTra_number());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 500 ms whatever the request outcome; the loading dialog
                // covers the actual wait.
                smartrefresh.finishRefresh(500);
                // Reset order: page to 1, empty the list, push the empty list to the adapter, then
                // refetch. The same sequence is repeated for search and FreshMsg.
                page = 1;
                dataDT1List.clear();
                xieCheRuKuAdapter.addData(dataDT1List);
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Page is raised before the request. If page 3 fails, onError sets it back to 2,
                // so the next load-more asks for 3 again.
                page++;
                getData();
            }
        });


        getData();
    }

    ZhuangChePaiZaiDialog zhuangChePaiZaiDialog;

    @OnClick({R.id.iv_back, R.id.rl_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_content:
                //搜索条件弹窗
                zhuangChePaiZaiDialog = new ZhuangChePaiZaiDialog(this);
                zhuangChePaiZaiDialog.create().show();
                zhuangChePaiZaiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Only type 1 applies the criteria; the current list is dropped and page 1
                        // is fetched with the new filters.
                        if (type == 1) {
                            //确认搜索

                            cheCiHao = zhuangChePaiZaiDialog.getDanHao();
                            chePaiHao = zhuangChePaiZaiDialog.getChePai();
                            siJi = zhuangChePaiZaiDialog.getSiJi();
                            dianHua = zhuangChePaiZaiDialog.getPhone();

                            page = 1;
                            dataDT1List.clear();
                            xieCheRuKuAdapter.addData(dataDT1List);
                            getData();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    //获取列表接口
    private void getData() {
        // Shown for every request and dismissed in both onSuccess and onError.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // Merchant id and name come from shared preferences on each call; tra_state and type are
        // always sent as "2" and "3".
        ZhuangChePeiZaiSearchData zhuangChePeiZaiSearchData = new ZhuangChePeiZaiSearchData();
        zhuangChePeiZaiSearchData.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        zhuangChePeiZaiSearchData.setTra_number(cheCiHao);
        zhuangChePeiZaiSearchData.setTra_licenseplate(chePaiHao);
        zhuangChePeiZaiSearchData.setTra_tel(dianHua);
        zhuangChePeiZaiSearchData.setTra_driver(siJi);
        zhuangChePeiZaiSearchData.setTra_state("2");
        zhuangChePeiZaiSearchData.setMechanism(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        zhuangChePeiZaiSearchData.setType("3");


        HttpParams params = new HttpParams();
        // Criteria go as one JSON string under "search", with a fixed page size of 10. Gson by
        // default drops null fields, so unset criteria are omitted.
        params.put("search", new Gson().toJson(zhuangChePeiZaiSearchData), new boolean[0]);
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "10", new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.trainsList, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车成功" + response.body());

                // Only code 1 changes the list; any other code leaves it as it was but still
                // closes the dialog.
                CheCiLieBiaoBean cheCiLieBiaoBean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                if (cheCiLieBiaoBean.getCode() == 1) {

                    // Ids already shown are collected as strings so repeated rows are skipped. If
                    // the list holds ids 5 and 6 and the response has 6 and 7, only 7 is appended.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add("" + dataDT1List.get(i).getId());
                    }

                    for (int i = 0; i < cheCiLieBiaoBean.getData().getData().size(); i++) {
                        if (!stringList.contains("" + cheCiLieBiaoBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(cheCiLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    // The whole list is handed to the adapter, not just the new rows.
                    xieCheRuKuAdapter.addData(dataDT1List);
                }

                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车失败" + response.body());
                // Undoes the increment from load-more so the same page can be retried; page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }

                dialog.dismiss();
            }
        });

    }


    /**
     * Runs on the main thread because it touches the list and adapter; any FreshMsg post reloads
     * from page 1 with the current criteria.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        xieCheRuKuAdapter.addData(dataDT1List);
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
