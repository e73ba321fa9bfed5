/*
 * Shows a paged list of delivery records fetched with state 1 and zt "1", with pull-to-refresh,
 * load-more, a filter dialog and an EventBus message as the four ways to reload. Every path ends
 * in getData, which reads the shared page counter and the four filter fields and appends the
 * returned rows to dataDT1s. The adapter is given that same list. Each reset path follows one
 * order: set page to 1, clear the list, push the empty list to the adapter, then fetch. Tapping a
 * row opens the settlement screen with that record's fields.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.PaiSongJieSuanActivity;
import com.example.udaowuliu.adapter.PaiSongQianShouAdapter;
import com.example.udaowuliu.bean.PaiSongLieBiaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.PaiSongJiLuDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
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

/**
 *  未完成列表
 *
 */
public class PaiSongListWeiFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    PaiSongQianShouAdapter paiSongQianShouAdapter;
    PaiSongJiLuDialog paiSongJiLuDialog;
    /**
     * One-based page number sent to the server. Load-more increments it, refresh, filter and event
     * reset it to 1, and a failed request steps it back.
     */
    int page = 1;
    /**
     * The same list instance backs the adapter, so every addData call passes the full accumulated
     * list, not just the new rows.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    ZLoadingDialog dialog;
    /**
     * The four filter values stay null until the filter dialog is applied, and they are then
     * reused by every later refresh and load-more.
     */
    String xingMing;
    String shouJi;
    String chePai;
    String ydh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root LayoutParams are not taken from any container.
        View view = inflater.inflate(R.layout.paisong_list_wei_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if a subscriber registers twice. The registration outlives the view,
        // because it is removed only in onDestroy, so a recreated view would otherwise register
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dialog = new ZLoadingDialog(getActivity());

        paiSongQianShouAdapter = new PaiSongQianShouAdapter(getActivity(), dataDT1s);


        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        recl.setAdapter(paiSongQianShouAdapter);



        // p indexes dataDT1s and type is ignored. Each extra is built by concatenating with "", so
        // a null field arrives as the text "null".
        paiSongQianShouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int p, int type) {

                    Intent intent = new Intent(getActivity(), PaiSongJieSuanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("apply_id", dataDT1s.get(p).getId());
                    bundle.putString("type", "1");
                    bundle.putString("name","" +  dataDT1s.get(p).getDeliverer());
                    bundle.putString("chepai","" +  dataDT1s.get(p).getCar_number());
                    bundle.putString("guchefei","" +  dataDT1s.get(p).getVehicle_fee());
                    bundle.putString("phone","" +  dataDT1s.get(p).getTel());
                    intent.putExtras(bundle);
                    startActivity(intent);

            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes after 500 ms whether or not the request has finished;
                // the rows appear later, when the response lands.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing is required because getData skips ids already in the list, so without
                // it a refresh would keep stale rows rather than replace them.
                dataDT1s.clear();
                paiSongQianShouAdapter.addData(dataDT1s);
                getData();

            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves ahead before the request is sent; onError moves it back if the
                // request fails.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();

            }
        });

        getData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here, not in onDestroyView, to match the isRegistered check in
        // onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.ll_content)
    public void onClick() {

                    // A new dialog is built on each tap, so the dialog starts empty, while the
                    // fields still hold the filter last applied.
                    paiSongJiLuDialog = new PaiSongJiLuDialog(getActivity());
                    paiSongJiLuDialog.create().show();

                    paiSongJiLuDialog.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int p1, int type) {
                            // Only callback type 2 reads the dialog's four values and restarts the
                            // list from page 1; other types do nothing.
                            if (type == 2) {
                                if (!UtilBox.isFastClick()) {
                                    xingMing = paiSongJiLuDialog.getXingMing();
                                    shouJi = paiSongJiLuDialog.getShouJi();
                                    chePai = paiSongJiLuDialog.getChePai();
                                    ydh = paiSongJiLuDialog.getDanHao();
                                    page = 1;
                                    dataDT1s.clear();
                                    paiSongQianShouAdapter.addData(dataDT1s);
                                    getData();

                                }
                            }
                        }
                    });

    }


    /**
     * Shows the loading dialog, posts the current page and filters, and merges the response into
     * dataDT1s. Both callbacks dismiss the dialog.
     */
    private void getData() {


        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page + "");
        // Each page asks for 10 records. state and zt below are fixed for every request this
        // fragment makes.
        httpParams.put("num", 10);
        httpParams.put("car_number", chePai);
        httpParams.put("tel", shouJi);
        httpParams.put("deliverer", xingMing);
        httpParams.put("ydh", ydh);
        httpParams.put("state",1);
        httpParams.put("zt","1");


        OkGoUtils.normalRequest(MyUrl.waybilldeliver_index1, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成成功" + response.body());
                Gson gson = new Gson();
                PaiSongLieBiaoBean paiSongLieBiaoBean = gson.fromJson(response.body(), PaiSongLieBiaoBean.class);
                // A code other than 1 leaves the list untouched, but the loading dialog is still
                // dismissed below.
                if (paiSongLieBiaoBean.getCode() == 1) {

                    // Duplicate filter: if the list holds ids A and B and the response returns A
                    // and C, only C is appended, giving A, B, C.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        ids.add(dataDT1s.get(i).getId());
                    }
                    //如果已经有了，就不添加了
                    for (int i = 0; i < paiSongLieBiaoBean.getData().getData().size(); i++) {
                        if (!ids.contains(paiSongLieBiaoBean.getData().getData().get(i).getId())) {
                            dataDT1s.add(paiSongLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    paiSongQianShouAdapter.addData(dataDT1s);

                }
                dialog.dismiss();


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成失败" + response.body());
                // A failed page 3 goes back to 2, so the next load-more asks for page 3 again;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();

            }
        });

    }


    /**
     *  接受到消息了，就要 从头获取，
     * @param freshMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg freshMsg) {
        // Same reset order as pull-to-refresh, so any FreshMsg posted on the bus reloads the list
        // from its first page with the current filters.
        page = 1;
        dataDT1s.clear();
        paiSongQianShouAdapter.addData(dataDT1s);
        getData();
    }


}
