/*
 * Shows a paged, filterable list of records from the appccbb endpoint inside a pull-to-refresh
 * RecyclerView. onCreateView binds the views, wires the adapter item callbacks and the refresh and
 * load-more listeners, then makes the first getData call; every later load also goes through
 * getData. The fields page, dataDT1List and the four filter strings are shared state: refresh and
 * filter confirmation reset page to 1 and empty the list before fetching, while load-more only
 * increments page. The success callback merges new rows by id, and the error callback steps page
 * back so the next load-more asks for the same page again.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.adapter.FaCheListAdapter;
import com.example.udaowuliu.bean.CheCiLieBiaoBean;
import com.example.udaowuliu.dialogs.ZhuangChePaiZaiDialog;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class JieCheListFrg extends Fragment {
    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroy releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    ZhuangChePaiZaiDialog zhuangChePaiZaiDialog;
    /**
     * The same list instance is passed to the adapter constructor, and getData reads the ids
     * already in it to skip duplicates before appending.
     */
    List<CheCiLieBiaoBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Created once in onCreateView and reused by every getData call, which reconfigures it and
     * shows it again.
     */
    ZLoadingDialog dialog;
    FaCheListAdapter faCheListAdapter;

    /**
     * 1-based page sent as the page parameter: refresh and filter confirmation reset it to 1,
     * load-more increments it, and a failed request with page above 1 decrements it.
     */
    int page = 1;

    /**
     * These four filter values stay null until the filter dialog reports type 1, and all four are
     * sent on every getData call as tra_number, tra_licenseplate, tra_tel and tra_driver.
     */
    String cheCiHao;
    String chePaiHao;
    String dianHua;
    String siJi;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jieche_list_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        faCheListAdapter = new FaCheListAdapter(getContext(), dataDT1List);

        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(faCheListAdapter);

        // Adapter callbacks are told apart by type: 3 copies the row's tra_number to the
        // clipboard, 4 opens the detail screen, and other types do nothing here.
        faCheListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 3) {
                    // 获取系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
// 把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData);
                    ToastUtils.showShortToast(getActivity(), "复制成功");
                } else if (type == 4) {
                    Intent it = new Intent(JieCheListFrg.this.getActivity(), CheCiXiangQingActivity.class);
                    Bundle bd = new Bundle();
                    // The row id is passed as a string, and type is fixed to "1" for screens
                    // opened from this list.
                    bd.putString("id", dataDT1List.get(position).getId() + "");
                    bd.putString("type", "1");
                    it.putExtras(bd);
                    startActivity(it);
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation stops after 500 ms whether or not the request has
                // finished; the loading dialog shown by getData is what tracks the request.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list first means the duplicate check in onSuccess finds no ids, so
                // page 1 is taken in full.
                dataDT1List.clear();
                faCheListAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator likewise stops after 200 ms, independently of the
                // request.
                smartrefresh.finishLoadMore(200);
                // page is advanced before the request; if it fails, onError steps it back, e.g.
                // page 2 fails, page returns to 1, and the next load-more asks for 2 again.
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

    @OnClick({R.id.ll_content, R.id.iv_saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // A new dialog is built on each tap, so the filter listener below is attached to
                // this instance only.
                zhuangChePaiZaiDialog = new ZhuangChePaiZaiDialog(getActivity());
                zhuangChePaiZaiDialog.create().show();
                zhuangChePaiZaiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Type 1 is the confirm action: the four filter values are read from the
                        // dialog, and the list restarts from page 1 with them.
                        if (type == 1) {
                            cheCiHao = zhuangChePaiZaiDialog.getDanHao();
                            chePaiHao = zhuangChePaiZaiDialog.getChePai();
                            siJi = zhuangChePaiZaiDialog.getSiJi();
                            dianHua = zhuangChePaiZaiDialog.getPhone();
                            page = 1;
                            dataDT1List.clear();
                            faCheListAdapter.addData(dataDT1List);
                            getData();
                        }
                    }
                });
                break;
            case R.id.iv_saoma:
                break;
        }
    }

    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("tra_number", cheCiHao);
        params.put("tra_licenseplate", chePaiHao);
        params.put("tra_tel", dianHua);
        params.put("tra_driver", siJi);
        params.put("page", page + "");
        // Each request asks for 10 rows with type fixed to "2"; page is sent as a string.
        params.put("num", "10");
        params.put("type", "2");
        OkGoUtils.normalRequest(MyUrl.appccbb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车成功" + response.body());
                CheCiLieBiaoBean cheCiLieBiaoBean = new Gson().fromJson(response.body(), CheCiLieBiaoBean.class);
                // Only code 1 adds rows; any other code leaves the list unchanged but still closes
                // the loading dialog.
                if (cheCiLieBiaoBean.getCode() == 1) {
                    // Ids are compared as strings: if the list holds ids 5 and 6 and the response
                    // brings 6 and 7, only 7 is appended, so overlapping pages don't repeat rows.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId() + "");
                    }
                    for (int i = 0; i < cheCiLieBiaoBean.getData().getData().size(); i++) {
                        if (!stringList.contains(cheCiLieBiaoBean.getData().getData().get(i).getId() + "")) {
                            dataDT1List.add(cheCiLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    // The whole list, old rows and new ones, is handed to the adapter after each
                    // merge.
                    faCheListAdapter.addData(dataDT1List);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次列表已发车失败" + response.body());
                // Page 1 is never decremented, so a failed first load leaves page at 1.
                if (page > 1) {
                    page--;
                }

                dialog.dismiss();
            }
        });
    }
}
