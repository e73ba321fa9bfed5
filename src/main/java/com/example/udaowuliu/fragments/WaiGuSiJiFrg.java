/*
 * Shows a paged, pull-to-refresh list of records from MyUrl.contactclxxIndex and hands a tapped
 * record back to the calling activity. onCreateView builds the adapter, the tap handler and the
 * refresh and load-more listeners around one shared list, then loads page 1. Refresh clears the
 * list and starts again at page 1. Load-more raises the page before getData, which appends the
 * rows of a successful response. Tapping a row puts its cysj, siji_tel and che_number into the
 * result Intent, sets result code 998 and finishes the activity.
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

public class WaiGuSiJiFrg extends Fragment{
    @BindView(R.id.recl)
    RecyclerView recl;
    ZiYouSiJiListAdapter ziYouSiJiListAdapter;
    /**
     * Page number sent to the server, starting at 1; load-more raises it before the request, and a
     * failed request lowers it again but never below 1.
     */
    int page=1;
    /**
     * Backing list shared with the adapter: each change edits this list and then passes the same
     * instance to addData.
     */
    List<SiJiListBean.DataDTO.DataDT1> dataDT1s=new ArrayList<>();
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziyou_siji_frg, null);
        // Binding must happen before recl and smartrefresh are used below; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        ziYouSiJiListAdapter=new ZiYouSiJiListAdapter(getActivity(),dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recl.setAdapter(ziYouSiJiListAdapter);
        ziYouSiJiListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Intent intent=new Intent();
                Bundle b=new Bundle();
                // Joining with an empty string turns a null field into the text "null" rather than
                // a missing extra.
                b.putString("name",""+dataDT1s.get(position).getCysj());
                b.putString("phone",""+dataDT1s.get(position).getSiji_tel());
                b.putString("num",""+dataDT1s.get(position).getChe_number());
                // id and lx are fixed at "0" and "1" for every record picked from this list.
                b.putString("id","0");
                b.putString("lx","1");
                intent.putExtras(b);
                // The caller receives result code 998, and the activity closes straight after.
                getActivity().setResult(998,intent);
                getActivity().finish();
            }
        });
       smartrefresh.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
               // The indicator closes after 500 ms whether or not the request below succeeds.
               smartrefresh.finishRefresh(500);
               page=1;
               dataDT1s.clear();
               // Passing the emptied list blanks the view before page 1 arrives.
               ziYouSiJiListAdapter.addData(dataDT1s);
               getData();
           }
       });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @org.jetbrains.annotations.NotNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                page=page+1;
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

    /**
     * Requests the current page at 20 rows, with the mec_id stored in shared preferences and lx
     * fixed at "1". Rows are appended only when the response code is 1.
     */
    private void getData(){
        HttpParams httpParams=new HttpParams();
        httpParams.put("page",""+page);
        httpParams.put("num","20");
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("lx","1");
        OkGoUtils.normalRequest(MyUrl.contactclxxIndex, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","派送员列表成功"+response.body());
                SiJiListBean siJiListBean=new Gson().fromJson(response.body(),SiJiListBean.class);
                // Any other code leaves the list and the page unchanged, so the next load-more
                // asks for the page after this one.
                if (siJiListBean.getCode()==1){
                    dataDT1s.addAll(siJiListBean.getData().getData());
                    ziYouSiJiListAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","派送员列表失败"+response.body());
                // Undoes the load-more increment so the same page is retried: if page 3 fails,
                // page drops to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
