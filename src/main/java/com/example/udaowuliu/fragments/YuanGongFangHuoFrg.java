/*
 * Shows a paged, pull-to-refresh list fetched from MyUrl.ygjs_app with type 2. The time range and
 * user id start as today and can be replaced by a JieSuanMsg whose str is "1". Refresh, load-more
 * and the bus event each change page, dataVersion and listDTOList, then call getData, which shows
 * a loading dialog and sends the request. Successful responses are merged into listDTOList by id
 * and passed to the adapter. dataVersion lets a callback detect that the list was reset after its
 * request left.
 */
package com.example.udaowuliu.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YuanGongJieSuanAdapter;
import com.example.udaowuliu.bean.YuanGongListDataBean;
import com.example.udaowuliu.busmsg.JieSuanMsg;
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

public class YuanGongFangHuoFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;


    YuanGongJieSuanAdapter yuanGongJieSuanAdapter;

    long st;
    long et;
    long sTimes = 0l;
    long eTimes = 0l;
    int page = 1;
    /**
     * Bumped on every list reset. getData captures it so that callbacks from before the reset can
     * be ignored.
     */
    int dataVersion = 0;
    String user_id;
    /**
     * The adapter receives this same instance at construction and on every addData call. The list
     * is cleared and refilled in place.
     */
    List<YuanGongListDataBean.DataDTO.ListDTO> listDTOList = new ArrayList<>();
    ZLoadingDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yuangong_shouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment instance, and EventBus throws when a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        st = System.currentTimeMillis();
        String startStr = UtilBox.getDataStr(st, "yyyy-MM-dd");
        // Formatting to yyyy-MM-dd and parsing back sets st to what UtilBox.getTime returns for
        // today's date alone, dropping the time of day.
        st = UtilBox.getTime(startStr);
        // 24*60*60*1000 is 86,400,000 and fits in an int. Subtracting 1000 gives the last whole
        // second: st = 0 yields et = 86,399,000, so sTimes = 0 and eTimes = 86,399 seconds.
        et = st + 24 * 60 * 60 * 1000 - 1000;//+23 小时59分钟59秒
        sTimes = st / 1000;
        eTimes = et / 1000;
        yuanGongJieSuanAdapter = new YuanGongJieSuanAdapter(getContext(), listDTOList,sTimes,eTimes);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(yuanGongJieSuanAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whatever the request does. The dialog
                // shows the request's own progress.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Incrementing before clearing makes any in-flight response fail the version check
                // in onSuccess, so an older page cannot be appended to the emptied list.
                dataVersion++;
                listDTOList.clear();
                yuanGongJieSuanAdapter.addData(listDTOList,sTimes,eTimes);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // page is advanced before the request is sent. onError steps it back if this
                // request fails.
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(JieSuanMsg msg) {
        // Only str "1" is handled here; every other value is ignored by this fragment.
        if (msg.getStr().equals("1")) {
            user_id = msg.getUid();
            sTimes = msg.getStarttime();
            eTimes = msg.getEndtime();
            page = 1;
            dataVersion++;
            listDTOList.clear();
            yuanGongJieSuanAdapter.addData(listDTOList,sTimes,eTimes);
            getData();
        }
    }

    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        // Captured before sending so the callbacks can compare them with the fields after later
        // refreshes, events or load-mores have changed them.
        final int version = dataVersion;
        final int reqPage = page;
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("type", 2 + "");
        params.put("user_id", user_id);
        params.put("start_time", sTimes + "");
        params.put("end_time", eTimes + "");
        OkGoUtils.normalRequest(MyUrl.ygjs_app, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "员工结算放货列表成功" + response.body());
                // A reset happened after this request was sent. The body is discarded, but the
                // dialog still has to be closed.
                if (version != dataVersion) {
                    dialog.dismiss();
                    return;
                }
                Gson gson = new Gson();
                YuanGongListDataBean bean = gson.fromJson(response.body(), YuanGongListDataBean.class);
                if (bean.getCode() == 1) {
                    // Merges by id: with A and B already listed and a response of A and C, only C
                    // is appended. ids is not updated while appending, so an id repeated within
                    // one response is added each time. Other response codes leave the list
                    // unchanged.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < listDTOList.size(); i++) {
                        ids.add(listDTOList.get(i).getId());
                    }
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (!ids.contains(bean.getData().getList().get(i).getId())) {
                            listDTOList.add(bean.getData().getList().get(i));
                        }
                    }
                    yuanGongJieSuanAdapter.addData(listDTOList, sTimes, eTimes);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "员工结算放货列表失败" + response.body());
                // Rolls back the load-more increment only when three things hold: no reset
                // happened, the request was past page 1, and page has not moved since. A failed
                // page 3 with page still 3 sets page to 2, so the next load-more asks for 3 again.
                if (version == dataVersion && reqPage > 1 && page == reqPage) {
                    page--;
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the unbinder from the latest onCreateView. Calling unbind on it a second
        // time would throw.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
