/*
 * Shows a paged list of records fetched from MyUrl.trainsList and lets the user act on one of
 * them. onCreateView binds the views, registers for EventBus, wires the adapter to the shared
 * dataDT1List, and calls getData. getData sends the filter fields plus page and num; replies are
 * appended, skipping ids already shown. A CheCiMsg whose state is "1" sets the filters, and a
 * FreshMsg clears them; both reset page to 1 and reload. The bottom buttons use the last item
 * whose getB() is 1: two of them post cancel requests, and the third opens BuZhuangActivity.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.udaowuliu.activitys.baoxian.BaoXianMainActivity;
import com.example.udaowuliu.activitys.mainpage.BaoDanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.BuZhuangActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.adapter.YiFaCheAdapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.bean.QuXiaoBean;
import com.example.udaowuliu.bean.ZhuangChePeiZaiSearchData;
import com.example.udaowuliu.busmsg.CheCiMsg;
import com.example.udaowuliu.busmsg.FreshMsg;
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

public class YiFaCheFrg extends Fragment {


    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    @BindView(R.id.tv_buzhuang)
    TextView tvBuzhuang;
    @BindView(R.id.tv_quxiao_checi)
    TextView tvQuxiaoCheci;
    @BindView(R.id.tv_quxiao_fache)
    TextView tvQuxiaoFache;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    YiFaCheAdapter yiFaCheAdapter;
    /**
     * One-based page number sent as "page". Load-more raises it, onError lowers it again, and
     * refresh or either event resets it to 1.
     */
    int page = 1;

    /**
     * The adapter holds this same list, and getData appends to it in place. Every path that
     * reloads clears it first so that old records do not mix with new results.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    /**
     * These four filter fields stay null until the first event arrives. Gson leaves null fields
     * out of the search JSON by default, but after a FreshMsg they hold "" and are sent as empty
     * strings.
     */
    String cheCiHao;
    String chePaiHao;
    String dianHua;
    String siJi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout's root params are not resolved against the container.
        View view = inflater.inflate(R.layout.yifache_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // for the same fragment instance when its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dialog must exist before getData runs below, because getData and both cancel
        // requests reuse this one dialog.
        dialog = new ZLoadingDialog(getActivity());

        // Fields outlive the view, so a rebuilt view starts again from page 1 with an empty list.
        page = 1;
        dataDT1List.clear();
        yiFaCheAdapter = new YiFaCheAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recl.setAdapter(yiFaCheAdapter);

        // The adapter reports a position in dataDT1List and a type code. Type 3 copies tra_number
        // to the clipboard. Type 4 opens CheCiXiangQingActivity with the id and type "1". Type 5
        // passes driver, phone, plate and number to BaoXianMainActivity. Type 6 passes
        // getPingan_bd_id as "orderid". Other codes are ignored.
        yiFaCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 3:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" turns the value into a string, so a null number is copied
                        // as the text "null".
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    // These braces scope intent and bundle to this case, so that case 5 can
                    // declare its own variables with the same names.
                    case 4: {
                        Intent intent = new Intent(getActivity(), CheCiXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId() + "");
                        bundle.putString("type","1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                    case 5:
                        Intent intent = new Intent(getActivity(), BaoXianMainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("siji", dataDT1List.get(position).getTra_driver() + "");
                        bundle.putString("dianhua", dataDT1List.get(position).getTra_tel() + "");
                        bundle.putString("chepai", dataDT1List.get(position).getTra_licenseplate() + "");
                        bundle.putString("tra_number", dataDT1List.get(position).getTra_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 6: {
                        Intent intent2 = new Intent(getActivity(), BaoDanXiangQingActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("orderid", dataDT1List.get(position).getPingan_bd_id());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                    }
                    break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header animation ends after 500 ms whether or not the request has finished;
                // the loading dialog tracks the request itself.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Passing the just-cleared list empties the visible list before the new results
                // arrive.
                yiFaCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // For example, from page 2 this requests page 3; if that request fails, onError
                // sets page back to 2 so the next pull retries page 3.
                page = page + 1;
                getData();
            }
        });
        getData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CheCiMsg message) {
        // Only state "1" applies the filters; other states leave the list untouched.
        if (message.getState().equals("1")) {
            cheCiHao = message.getCheCiHao();
            chePaiHao = message.getChePaiHao();
            dianHua = message.getShouJiHao();
            siJi = message.getSiJi();
            page = 1;
            dataDT1List.clear();
            yiFaCheAdapter.addData(dataDT1List);
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Clearing the filters makes the next request unfiltered, with each field sent as an empty
        // string.
        cheCiHao = "";
        chePaiHao = "";
        dianHua = "";
        siJi = "";
        page = 1;
        dataDT1List.clear();
        yiFaCheAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each call shows the loading dialog and builds the search object. The organisation id and
     * name come from shared preferences, and the rest comes from the current filter fields. The
     * object goes as JSON under "search", with the current page and a page size of 10.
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
        ZhuangChePeiZaiSearchData zhuangChePeiZaiSearchData = new ZhuangChePeiZaiSearchData();
        zhuangChePeiZaiSearchData.setMec_id(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        zhuangChePeiZaiSearchData.setTra_number(cheCiHao);
        zhuangChePeiZaiSearchData.setTra_licenseplate(chePaiHao);
        zhuangChePeiZaiSearchData.setTra_tel(dianHua);
        zhuangChePeiZaiSearchData.setTra_driver(siJi);
        // This state value is fixed at "2" for every request from this list.
        zhuangChePeiZaiSearchData.setTra_state("2");
        zhuangChePeiZaiSearchData.setMechanism(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        HttpParams params = new HttpParams();
        params.put("search", new Gson().toJson(zhuangChePeiZaiSearchData));
        params.put("page", page + "");
        params.put("num", "10");
        OkGoUtils.normalRequest(MyUrl.trainsList, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车成功" + response.body());
                CheCiLieBiaoBean checiLieBiaoBean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                // Any code other than 1 leaves the list unchanged and does not roll page back,
                // unlike onError.
                if (checiLieBiaoBean.getCode() == 1) {
                    // The ids already shown are collected as strings, so that a record is added
                    // only when its id is new. For example, if the list holds ids 5 and 6 and the
                    // reply has 6 and 7, only 7 is appended.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId() + "");
                    }
                    for (int i = 0; i < checiLieBiaoBean.getData().getData().size(); i++) {
                        if (!stringList.contains(checiLieBiaoBean.getData().getData().get(i).getId() + "")) {
                            dataDT1List.add(checiLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    // The same list object is handed back to the adapter after appending.
                    yiFaCheAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车失败" + response.body());
                // Page 1 never goes below 1. A failed later page is undone so that the next
                // load-more asks for it again.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * This one dialog is shared by getData, quXiaoFaChe and quXiaoCheCi, and each call sets up its
     * builder again before showing it.
     */
    ZLoadingDialog dialog;

    @OnClick({R.id.tv_buzhuang, R.id.tv_quxiao_checi, R.id.tv_quxiao_fache})
    public void onClick(View view) {
        switch (view.getId()) {
            // The loop keeps overwriting id, so when several items have getB() equal to 1, the
            // last one in the list is used. If none match, id stays "" and the toast below stops
            // the action.
            case R.id.tv_quxiao_fache: {
                String id = "";
                String tra_originating = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id = dataDT1List.get(i).getId() + "";
                        tra_originating = dataDT1List.get(i).getTra_originating() + "";
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }
                // The action goes ahead only when the stored mec_id equals the item's
                // tra_originating; otherwise a toast is shown and nothing is sent.
                if (!SharedPreferenceUtil.getStringData(MyUrl.mec_id).equals(tra_originating)) {
                    ToastUtils.showShortToast(getActivity(), "不可修改其他始发机构车次");
                    return;
                }
                // The request is sent only when isFastClick returns false, so repeated taps do not
                // send duplicate cancel requests.
                if (!UtilBox.isFastClick()) {
                    quXiaoFaChe(id);
                }

            }
            break;
            // This case runs the same selection and origin checks as the case above, but sends the
            // id to quXiaoCheCi.
            case R.id.tv_quxiao_checi: {
                String id = "";
                String tra_originating = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id = dataDT1List.get(i).getId() + "";
                        tra_originating = dataDT1List.get(i).getTra_originating() + "";
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }

                if (!SharedPreferenceUtil.getStringData(MyUrl.mec_id).equals(tra_originating)) {
                    ToastUtils.showShortToast(getActivity(), "不可修改其他始发机构车次");
                    return;
                }

                if (!UtilBox.isFastClick()) {
                    quXiaoCheCi(id);
                }

            }
            break;
            // This button needs only a matching item; it does not check the item's originating
            // organisation.
            case R.id.tv_buzhuang: {
                String id = "";
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        id = dataDT1List.get(i).getId() + "";
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShortToast(getActivity(), "请选择车次");
                    return;
                }
                Intent intent = new Intent(getActivity(), BuZhuangActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Sends the selected id to MyUrl.canceldeparture. On code 1 it posts a FreshMsg. Because this
     * fragment is registered, its own Event(FreshMsg) clears the filters and reloads page 1, and
     * any other subscribers get the message too. The server's msg is shown whatever the code.
     */
    private void quXiaoFaChe(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.canceldeparture, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消发车成功" + response.body());
                QuXiaoBean quXiaoBean = new Gson().fromJson(response.body(), QuXiaoBean.class);
                if (quXiaoBean.getCode() == 1) {
                    // The FreshMsg constructor gets an empty string; Event(FreshMsg) does not read
                    // the message contents.
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                } else {
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消发车失败" + response.body());
                // A transport failure only closes the dialog; no toast is shown and the list is
                // not reloaded.
                dialog.dismiss();
            }
        });
    }

    /**
     * Has the same flow as quXiaoFaChe, but posts the id to MyUrl.deleteTrains instead. A success
     * code of 1 triggers the same FreshMsg reload.
     */
    private void quXiaoCheCi(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.deleteTrains, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消车次成功" + response.body());
                QuXiaoBean quXiaoBean = new Gson().fromJson(response.body(), QuXiaoBean.class);
                if (quXiaoBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                } else {
                    ToastUtils.showShortToast(getActivity(), quXiaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // As with the other cancel request, an error only logs the body and closes the
                // dialog.
                LogUtils.d("ssssss", "取消车次失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
