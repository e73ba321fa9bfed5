/*
 * Shows a paged list of the organisation's own drivers with pull-to-refresh and load-more, and
 * returns the tapped driver's details to the activity that launched the host screen. Refresh sets
 * page to 1, empties the shared list dataDT1s and reloads, while load-more advances page and
 * appends. getData's success callback appends to dataDT1s and passes the whole list to the
 * adapter. A failure steps page back so the same page can be requested again.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ZiYouSiJiListAdapter;
import com.example.udaowuliu.bean.SiJiListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZiYouSiJiFrg extends Fragment {
    Unbinder unbinder;
    /**
     * Page to request next; load-more raises it before the request, and onError lowers it again
     * while it is above 1.
     */
    int page = 1;
    ZiYouSiJiListAdapter ziYouSiJiListAdapter;
    /**
     * Backing list shared with the adapter; refresh clears it and each successful request appends
     * to it.
     */
    List<SiJiListBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziyou_siji_frg, null);
        unbinder = ButterKnife.bind(this, view);
        ziYouSiJiListAdapter = new ZiYouSiJiListAdapter(getContext(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(ziYouSiJiListAdapter);
        ziYouSiJiListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int type) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The name comes from getCysj and the phone from getSiji_tel, and each ""+ turns a
                // null into the text "null"; unlike the courier list, no user_id is sent.
                bundle.putString("name",""+dataDT1s.get(pos).getCysj());
                bundle.putString("phone",""+dataDT1s.get(pos).getSiji_tel());
                bundle.putString("num",""+dataDT1s.get(pos).getChe_number());
                bundle.putString("id",""+dataDT1s.get(pos).getId());
                bundle.putString("lx","2");
                // 把bundle设置到intent
                intent.putExtras(bundle);
                // Result code 998 and these extras go back to the activity that started the host
                // for a result, then the host closes.
                getActivity().setResult(998, intent);
                getActivity().finish();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms, regardless of how the request ends.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1s.clear();
                // Handing the empty list to the adapter removes the old rows before the reload
                // arrives.
                ziYouSiJiListAdapter.addData(dataDT1s);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Advanced before the request, e.g. from 1 to 2, so getData asks for the next
                // page.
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
        unbinder.unbind();
    }


    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        // Twenty rows per page.
        params.put("num", 20 + "");
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.contactclxxIndex, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "自有派送员列表成功" + response.body());
                SiJiListBean siJiListBean = new Gson().fromJson(response.body(), SiJiListBean.class);
                if (siJiListBean.getCode() == 1) {
                    // Appends the page exactly as returned, with no check for ids already in the
                    // list.
                    dataDT1s.addAll(siJiListBean.getData().getData());
                    ziYouSiJiListAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "自有派送员列表失败" + response.body());
                // A failed request above page 1 lowers page, e.g. a failed page 3 leaves page at 2
                // so the next load-more asks for 3 again; a failed first page leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
