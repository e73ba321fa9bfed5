/*
 * Shows a paged list of per-institution records for a time range, fetched from MyUrl.dhtj_list
 * with zt set to 2, and opens a detail screen for a tapped row. Setup defaults the range to the
 * current day, wires the adapter and refresh controls, and loads page 1. Pull-to-refresh and a
 * JiGouTongJiMsg tagged "0" reset to page 1 with an empty list, while load-more moves to the next
 * page. getData merges each reply, skipping institution ids already shown. Each request records
 * the reset counter and its own page, so stale replies are dropped and a failure rolls back only
 * the page it asked for.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.JiGouTongJiYunDanActivity;
import com.example.udaowuliu.adapter.JiGouTongJiAdapter;
import com.example.udaowuliu.bean.JiGouTongJiBean;
import com.example.udaowuliu.busmsg.JiGouTongJiMsg;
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

public class JiGouShouHuoFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;

    JiGouTongJiAdapter jiGouTongJiAdapter;
    ZLoadingDialog dialog;
    JiGouTongJiBean jiGouTongJiBean;
    /**
     * The adapter receives this same list through addData. Click positions index into it directly,
     * so its order must match the rows.
     */
    List<JiGouTongJiBean.DataDTO> totalDTOList = new ArrayList<>();


    /**
     * These are millisecond values. Only their second-based forms, sTimes and eTimes, are sent and
     * passed to the adapter.
     */
    long startTime, endTime;
    long sTimes=0,eTimes=0;
    /**
     * This is the next page to request, ten records each. A failed page after the first lowers it
     * by one, but only if no newer load-more has moved it in the meantime.
     */
    int page = 1;
    /**
     * Incremented on each reset. A reply whose captured value no longer matches is discarded.
     */
    int generation = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jigou_shouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        startTime = System.currentTimeMillis();
        String todayDate = UtilBox.getDataStr(startTime, "yyyy-MM-dd");
        startTime = UtilBox.getTime(todayDate);
        // Adds 86,400,000 ms and subtracts 1000 ms. Starting at 1,700,000,000,000 ms, this gives
        // 1,700,086,399,000 ms, then 1,700,000,000 and 1,700,086,399 seconds.
        endTime = startTime + 86400000 - 1000;
        sTimes=startTime / 1000;
        eTimes=endTime / 1000;

        jiGouTongJiAdapter = new JiGouTongJiAdapter(getContext(), totalDTOList, sTimes, eTimes);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(jiGouTongJiAdapter);
        jiGouTongJiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int postion, int flag) {
                Intent intent = new Intent(getActivity(), JiGouTongJiYunDanActivity.class);
                Bundle bundle = new Bundle();
                // Passes the record at the tapped position to the detail activity under the key
                // "data".
                bundle.putSerializable("data", totalDTOList.get(postion));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 500 ms, independent of the request.
                smartrefresh.finishRefresh(500);
                // Incremented before clearing, so an earlier request that is still running cannot
                // refill the new list.
                generation++;
                page = 1;
                totalDTOList.clear();
                // Shows the empty list at once, before the new reply arrives.
                jiGouTongJiAdapter.addData(totalDTOList, sTimes, eTimes);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 200 ms, independent of the request.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(JiGouTongJiMsg msg) {
        // Only messages tagged "0" change this list; other tags are ignored.
        if (msg.getStr().equals("0")) {
            // The range arrives in seconds and stays in force for every later page until the next
            // reset.
            sTimes = msg.getStarttime();
            eTimes = msg.getEndtime();
            generation++;
            page = 1;
            totalDTOList.clear();
            jiGouTongJiAdapter.addData(totalDTOList, sTimes, eTimes);
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Undoes the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // Shows the loading dialog on each request; every reply path below dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))//设置字体颜色
                .setDurationTime(0.5) //设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")).show();//设置背景色
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("start_time", sTimes + "");//开始时间
        params.put("end_time", eTimes + "");//结束时间
        params.put("zt", "2");
        // gen and reqPage record what this request was sent under, for the checks in the
        // callbacks.
        final int gen = generation;
        final int reqPage = page;
        OkGoUtils.normalRequest(MyUrl.dhtj_list, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "机构到货统计列表成功" + response.body());
                // A reset happened after this request was sent, so its records are dropped and
                // only the dialog is closed.
                if (gen != generation) {
                    dialog.dismiss();
                    return;
                }
                jiGouTongJiBean = new Gson().fromJson(response.body(), JiGouTongJiBean.class);
                if (jiGouTongJiBean.getCode() == 1) {
                    // Ids already listed are gathered so overlapping pages add nothing twice. With
                    // A and B listed and B and C returned, only C is added.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < totalDTOList.size(); i++) {
                        stringList.add(totalDTOList.get(i).getMec_info().getId());
                    }
                    for (int i = 0; i < jiGouTongJiBean.getData().size(); i++) {
                        if (!stringList.contains(jiGouTongJiBean.getData().get(i).getMec_info().getId())) {
                            totalDTOList.add(jiGouTongJiBean.getData().get(i));
                        }
                    }
                    // Gives the adapter the full list with the current range again.
                    jiGouTongJiAdapter.addData(totalDTOList, sTimes, eTimes);
                } else if (reqPage > 1 && page == reqPage) {
                    page--;
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "机构到货统计列表失败" + response.body());
                // Same rollback rule for transport failures. It also applies only when no reset
                // has happened since the request was sent.
                if (gen == generation && reqPage > 1 && page == reqPage) {
                    page--;
                }
                dialog.dismiss();
            }
        });

    }

}
