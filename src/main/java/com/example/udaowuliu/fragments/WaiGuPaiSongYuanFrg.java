/*
 * Lists the deliverers for the current organisation (mec_id from shared preferences, lx 1) in a
 * single unpaged request. Tapping one hands that person's name, phone, number, id and fixed
 * user_id and lx values back to the hosting activity as result code 998, then closes that
 * activity.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.PaiSongYuanListAdapter;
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

public class WaiGuPaiSongYuanFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;
    PaiSongYuanListAdapter paiSongYuanListAdapter;
    /**
     * Shared with the adapter. getData appends to it and never clears it.
     */
    List<PaiSongYuanListBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziyou_paisongyuan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        paiSongYuanListAdapter = new PaiSongYuanListAdapter(getActivity(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.VERTICAL, false));
        recl.setAdapter(paiSongYuanListAdapter);
        paiSongYuanListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int positiom, int type) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The "+ """ concatenations turn null bean fields into the text "null" in the
                // result extras.
                bundle.putString("name", dataDT1s.get(positiom).getName() + "");
                bundle.putString("phone", dataDT1s.get(positiom).getTel() + "");
                bundle.putString("num", dataDT1s.get(positiom).getChe_number() + "");
                bundle.putString("id", dataDT1s.get(positiom).getId() + "");
                // user_id is always "0" and lx "1" for entries picked from this list.
                bundle.putString("user_id", "0");
                bundle.putString("lx", "1");
                intent.putExtras(bundle);
                // Result code 998 is how the caller tells this pick apart, and finish then returns
                // control with the extras.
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
        unbinder.unbind();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        // The organisation id is read from SharedPreferenceUtil on each call, so it must be stored
        // before this fragment loads.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "1");
        OkGoUtils.normalRequest(MyUrl.contactpsyxx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "派送员列表成功" + response.body());
                PaiSongYuanListBean paiSongYuanListBean = new Gson().fromJson(response.body(), PaiSongYuanListBean.class);
                if (paiSongYuanListBean.getCode() == 1) {
                    // Only a response with code 1 adds rows. Any other code leaves the list
                    // unchanged and shows nothing.
                    dataDT1s.addAll(paiSongYuanListBean.getData().getData());
                    paiSongYuanListAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged. The list stays as it was and there is no retry.
                LogUtils.d("ssssss", "派送员列表失败" + response.body());
            }
        });
    }
}
