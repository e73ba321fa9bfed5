/*
 * Shows the waybills of one trip that the server reports for type 2, and lets the user open or
 * copy each waybill number. onCreateView binds the views, builds the loading dialog and the
 * adapter, then loads with the "id" argument. getData sends id, the stored mec_id and the type to
 * the trip-details endpoint, appends only waybills whose id is not already listed, and fills the
 * summary bar from the server's totals. A FreshMsg event on the main thread empties the shared
 * list and calls getData again with the same id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.YiXieCheFrgAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiXieCheFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;
    /**
     * Built over the same waybillDTOList instance, so each change to that list is followed by
     * addData(waybillDTOList) to refresh the display.
     */
    YiXieCheFrgAdapter yiXieCheFrgAdapter;
    ZLoadingDialog dialog;
    /**
     * Taken from the "id" argument and reused by Event for reloads; it stays null when the
     * fragment has no arguments.
     */
    String id;
    /**
     * Only grows, through the id check in getData, and is emptied only in Event.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    CheCiXiangQingBean cheCiXiangQingBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be bound before recl and the other view fields are used below.
        View v = inflater.inflate(R.layout.yi_xieche_frg, null);
        unbinder = ButterKnife.bind(this, v);
        if (!EventBus.getDefault().isRegistered(this)) {
            //避免重复注册
            EventBus.getDefault().register(this);
        }
        // The dialog and the adapter are created before getData runs, because the request shows
        // the dialog and the success callback fills the adapter.
        dialog = new ZLoadingDialog(getActivity());
        yiXieCheFrgAdapter  = new YiXieCheFrgAdapter(getContext(),waybillDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(yiXieCheFrgAdapter);
        yiXieCheFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int type) {
                // Type 1 opens the order details for the tapped row and type 2 copies its way
                // number. The "" + concatenation means a null way number is passed or copied as
                // the text "null".
                if(type==1){
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    Bundle bl = new Bundle();
                    bl.putString("way_number", "" + waybillDTOList.get(pos).getWay_number());
                    intent.putExtras(bl);
                    startActivity(intent);
                }
                else if(type==2){
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Name", "" + waybillDTOList.get(pos).getWay_number());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(getActivity(), "复制成功");
                }
            }
        });
        // Data is loaded only when arguments exist, so a fragment without them shows an empty
        // list.
        Bundle b = getArguments();
        if(b!=null){
            id = b.getString("id");
            getData(id);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        unbinder.unbind();
        // unbind() sets every bound view field to null, and the fragment then stops receiving
        // FreshMsg events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到刷新消息后清空列表并重新加载
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Clearing first makes the id check in getData compare against an empty list, so every
        // returned waybill is added again. Passing the empty list to the adapter blanks the rows
        // while the request runs.
        waybillDTOList.clear();
        yiXieCheFrgAdapter.addData(waybillDTOList);
        getData(id);
    }

    private void getData(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        // mec_id is read from shared preferences on each request, so the latest stored value is
        // sent.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        // type=2 表示已卸车
        params.put("type", "2", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.trainsDetails, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已卸车列表成功" + response.body());
                cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                try {
                    // Only code 1 changes the list and the totals; any other code leaves the
                    // screen as it was apart from closing the dialog.
                    if (cheCiXiangQingBean.getCode() == 1) {
                        //按 id 去重后追加
                        List<String>strings = new ArrayList<>();
                        for(int i=0 ;i <waybillDTOList.size();i++ ){
                            strings.add(waybillDTOList.get(i).getId());
                        }
                        for(int i=0;i<cheCiXiangQingBean.getData().getWaybill().size();i++){
                            if(!strings.contains(cheCiXiangQingBean.getData().getWaybill().get(i).getId())){
                                waybillDTOList.add(cheCiXiangQingBean.getData().getWaybill().get(i));
                            }
                        }
                        yiXieCheFrgAdapter.addData(waybillDTOList);
                        // The summary bar is shown only when at least one waybill is listed.
                        if(waybillDTOList.size()>0){
                            llTongji.setVisibility(View.VISIBLE);
                        }
                        else {
                            llTongji.setVisibility(View.GONE);
                        }
                        // The four totals come from the server's stat block rather than being
                        // summed from the list, so they show the server's figures.
                        tvPiaoshu.setText("票数：" + cheCiXiangQingBean.getData().getDetail().getStat().getDs_num() + "票");
                        tvJianshu.setText("件数：" + cheCiXiangQingBean.getData().getDetail().getStat().getJs_num() + "件");
                        tvZhongliang.setText("重量：" + cheCiXiangQingBean.getData().getDetail().getStat().getJl_num() + "KG");
                        tvTiji.setText("体积：" + cheCiXiangQingBean.getData().getDetail().getStat().getTj_num() + "m³");
                    }
                } catch (Exception e) {
                    // Any exception in the block, such as a missing data or stat object, is
                    // logged. The toast is shown only while the fragment is still attached to an
                    // activity.
                    LogUtils.d("ssssss", "已卸车列表解析异常" + e);
                    if (getActivity() != null) {
                        ToastUtils.showShortToast(getActivity(), "数据解析失败");
                    }
                }
                // Runs after both the handled and the failed parse paths, and onError also
                // dismisses, so the loading dialog closes on every response.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已卸车列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
