/*
 * Shows a list of unsigned waybills that is fetched ten per page from MyUrl.zxhyqs_lists with type
 * 1, optionally filtered by the way number typed into tvContent. The same dataDT1List object is
 * shared with the adapter. Pull-to-refresh, each text change and each FreshMsg event reset page to
 * 1, clear the lists and fetch again, while load-more advances page. Each item carries a flag b (1
 * = selected) that is toggled per row or for all rows, and xuanZe mirrors the count in the bottom
 * bar. Confirming sums the selected items and opens QianShouActivity with them.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.QianShouActivity;
import com.example.udaowuliu.adapter.HuoYuanQianShouWeiFrgAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.ZiTiFangHuoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoYuanWeiQianShouFrg extends Fragment {


    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    Unbinder unbinder;
    HuoYuanQianShouWeiFrgAdapter huoYuanQianShouWeiFrgAdapter;

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Page number of the next request. It starts at 1, and onError rolls it back after a failed
     * load-more.
     */
    int page = 1;
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Parallel to dataDT1List: it is cleared and appended at the same moments, so index i holds
     * the footing of the item at index i there.
     */
    List<ZiTiFangHuoBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    /**
     * Current filter text. It stays null until the user types.
     */
    String way_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_weiqianshou_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber is registered twice, so the registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(HuoYuanWeiQianShouFrg.this)) {
            EventBus.getDefault().register(HuoYuanWeiQianShouFrg.this);
        }
        huoYuanQianShouWeiFrgAdapter = new HuoYuanQianShouWeiFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(huoYuanQianShouWeiFrgAdapter);
        // A zero change duration stops rows from cross-fading each time the selection flags change
        // and the adapter is notified.
        recl.getItemAnimator().setChangeDuration(0);
        huoYuanQianShouWeiFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int positon, int type) {
                // The adapter reports the kind of tap: 1 copies the way number to the clipboard, 2
                // toggles selection, and 3 opens the order details.
                switch (type) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(positon).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 2:
                        // Flips b between 0 and 1, then refreshes the rows and the selection
                        // counter.
                        if (dataDT1List.get(positon).getB() == 0) {
                            dataDT1List.get(positon).setB(1);
                        } else {
                            dataDT1List.get(positon).setB(0);
                        }
                        huoYuanQianShouWeiFrgAdapter.notifyDataSetChanged();
                        xuanZe();
                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + dataDT1List.get(positon).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms whether or not the request has answered.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                dataDT1List1.clear();
                // Hands the emptied list to the adapter before the new page arrives.
                huoYuanQianShouWeiFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // If this request fails, onError decrements page again, so the next load-more asks
                // for the same page.
                page++;
                getData();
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
                // Every edit starts a new request from page 1. Responses to earlier text are
                // discarded in onSuccess by comparing way numbers.
                way_number = s.toString();
                page = 1;
                dataDT1List.clear();
                dataDT1List1.clear();
                huoYuanQianShouWeiFrgAdapter.addData(dataDT1List);
                getData();
            }
        });

        getData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        dataDT1List1.clear();
        huoYuanQianShouWeiFrgAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released in onDestroy, and the EventBus registration made in onCreateView is
        // undone here.
        unbinder.unbind();
        EventBus.getDefault().unregister(HuoYuanWeiQianShouFrg.this);
    }

    @OnClick({R.id.ll_xuanze, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanze:
                // With no rows there is nothing to select or clear.
                if (dataDT1List.size() == 0) {
                    return;
                }
                int selected = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        selected++;
                    }
                }
                // Selects all rows unless all are already selected, in which case it clears them
                // all. With 5 rows and 3 selected, all 5 become selected; pressing again clears
                // all 5.
                if (selected < dataDT1List.size()) {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                }
                huoYuanQianShouWeiFrgAdapter.addData(dataDT1List);
                xuanZe();
                break;
            case R.id.tv_queren:
                List<ZiTiFangHuoBean.DataDTO.DataDT1> ziTiList = new ArrayList<>();
                double jine = 0;
                double shi = 0;
                // Only selected items are sent on, and only those with freight type "1" add to the
                // totals. jine sums footing1 and shi sums footing, skipping an empty footing. With
                // two such items whose footing1 values are "12.5" and "7.5", jine is 20.0 and is
                // passed as "20.0".
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        ziTiList.add(dataDT1List.get(i));
                        if (dataDT1List.get(i).getWay_freight_type().equals("1")) {
                            jine += Double.parseDouble(dataDT1List.get(i).getFooting1());
                            if (!TextUtils.isEmpty(dataDT1List.get(i).getFooting())) {
                                shi += Double.parseDouble(dataDT1List.get(i).getFooting());
                            }
                        }
                    }
                }
                // Nothing is selected, so the user is told to choose a waybill and no screen
                // opens.
                if (ziTiList.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择运单");
                    return;
                }
                Intent intent = new Intent(getContext(), QianShouActivity.class);
                Bundle bundle = new Bundle();
                // Name and phone come from the first selected item only, even when several are
                // selected.
                bundle.putString("name", ziTiList.get(0).getWay_shr() + "");
                bundle.putString("phone", ziTiList.get(0).getWay_consignee_tel() + "");
                bundle.putString("jine", jine + "");
                bundle.putString("shi", "" + shi);
                // The list is passed as a Serializable extra, so its elements must be serializable
                // too.
                bundle.putSerializable("data", (Serializable) ziTiList);
                intent.putExtras(bundle);
                // The screen is started for a result with request code 1000.
                startActivityForResult(intent, 1000);
                break;

        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("type", "1");
        // Sending the filter on every page keeps load-more within the same search.
        params.put("way_number", way_number);
        // Captures the filter this request was made with, so the response can be matched to it.
        final String requestWayNumber = way_number;
        OkGoUtils.normalRequest(MyUrl.zxhyqs_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "货源未签收列表成功" + response.body());
                // If the user changed the text while this request was in flight, the response
                // belongs to an older search and is dropped before it can mix into the list.
                if (!TextUtils.equals(requestWayNumber, way_number)) {
                    return;
                }
                ZiTiFangHuoBean ziTiFangHuoBean = new Gson().fromJson(response.body(), ZiTiFangHuoBean.class);
                if (ziTiFangHuoBean.getCode() == 1) {
                    // Collects the ids already shown, so items repeated in a page (for example
                    // after new rows shift the server's paging) are added once only.
                    List<String> id = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        id.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < ziTiFangHuoBean.getData().getData().size(); i++) {
                        if (!id.contains(ziTiFangHuoBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(ziTiFangHuoBean.getData().getData().get(i));
                            // The copy holds only footing, and it is appended in step with
                            // dataDT1List to keep the two lists aligned by index.
                            ZiTiFangHuoBean.DataDTO.DataDT1 dataDT11 = new ZiTiFangHuoBean.DataDTO.DataDT1();
                            dataDT11.setFooting(ziTiFangHuoBean.getData().getData().get(i).getFooting());
                            dataDT1List1.add(dataDT11);
                        }
                    }
                    // Writes each item's footing as received into footing1, which the confirm step
                    // totals as jine. It relies on both lists having equal length.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setFooting1(dataDT1List1.get(i).getFooting());
                    }

                    huoYuanQianShouWeiFrgAdapter.addData(dataDT1List);
                    // Recounts the selection, because new unselected rows change whether
                    // everything is still selected.
                    xuanZe();

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "货源未签收列表失败" + response.body());
                // Page 1 is never decremented below 1, so a failed first load still requests page
                // 1 next time.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Number of selected rows as of the last xuanZe call.
     */
    int num;

    /**
     * Counts the rows with b == 1 and updates the label and icon. With none selected it shows "全选"
     * and the unselected icon. With 5 rows and 2 selected it shows "已选2条" with the unselected
     * icon. With all 5 selected it shows "已选5条" with the selected icon. Any exception thrown
     * during the update is caught and ignored.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }
            num = stringList.size();
            if (num == 0) {
                tvXuanze.setText("全选");
                iv1.setImageResource(R.mipmap.select_no);
            } else if (num == dataDT1List.size()) {
                tvXuanze.setText("已选" + num + "条");
                iv1.setImageResource(R.mipmap.select);
            } else {
                tvXuanze.setText("已选" + num + "条");
                iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception e) {

        }
    }

    private void qianShou(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.zxhyqs, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收失败" + response.body());
            }
        });
    }


}
