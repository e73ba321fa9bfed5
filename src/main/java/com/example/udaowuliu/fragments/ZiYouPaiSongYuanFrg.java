/*
 * Lists the organisation's own couriers, fetched once from the server, and returns the tapped
 * courier's details to the activity that started the host screen. onCreateView binds the views,
 * wires the adapter to the shared list dataDT1s, then calls getData. getData's success callback
 * appends the server rows to that list and hands it to the adapter. There is no refresh or paging.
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
import com.example.udaowuliu.adapter.PaiSongYuanZiYouAdapter;
import com.example.udaowuliu.bean.PaiSongYuanListBean;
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

import java.util.ArrayList;
import java.util.List;

public class ZiYouPaiSongYuanFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    PaiSongYuanZiYouAdapter paiSongYuanZiYouAdapter;
    /**
     * Backing list shared with the adapter; only getData's success path fills it.
     */
    List<PaiSongYuanListBean.DataDTO.DataDT1> dataDT1s=new ArrayList<>();
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziyou_paisongyuan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        paiSongYuanZiYouAdapter=new PaiSongYuanZiYouAdapter(getContext(),dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(paiSongYuanZiYouAdapter);
        paiSongYuanZiYouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int type) {
                // Builds the reply from the tapped row; each ""+ turns a null field into the text
                // "null".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name",""+dataDT1s.get(pos).getName());
                bundle.putString("phone",""+dataDT1s.get(pos).getTel());
                bundle.putString("num",""+dataDT1s.get(pos).getChe_number());
                bundle.putString("id",""+dataDT1s.get(pos).getId());
                bundle.putString("user_id",""+dataDT1s.get(pos).getUser_id());
                // lx is fixed at "2", the same value that getData sends.
                bundle.putString("lx","2");
                // 把bundle设置到intent
                intent.putExtras(bundle);
                // Result code 998 and these extras go back to the activity that started the host
                // for a result, and finish then closes the host screen.
                getActivity().setResult(998, intent);
                getActivity().finish();
            }
        });
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the binding class throws if unbind runs a second time.
        unbinder.unbind();
    }
    /**
     * 获取接口派送员
     * */
    private void getData(){
        HttpParams params=new HttpParams();
        // Filters by the organisation id kept in shared preferences, with lx fixed at "2".
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx","2");
        OkGoUtils.normalRequest(MyUrl.contactpsyxx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","自有派送员列表成功"+response.body());
                PaiSongYuanListBean  paiSongYuanListBean=new Gson().fromJson(response.body(),PaiSongYuanListBean.class);
                // Rows are added only when the response code is 1; other codes and errors leave
                // the list unchanged apart from the log line.
                if(paiSongYuanListBean.getCode()==1){
                    // Appends without clearing first, so each successful call adds the full reply
                    // to what is already shown.
                    dataDT1s.addAll(paiSongYuanListBean.getData().getData());
                    paiSongYuanZiYouAdapter.addData(dataDT1s);
                }
            }
            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","自有派送员列表失败"+response.body());
            }
        });
    }
}
