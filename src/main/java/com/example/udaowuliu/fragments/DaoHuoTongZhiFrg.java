/*
 * Shows a refreshable list of arrival-notice waybills (requested with type "2"), lets the user
 * copy, open or select rows, and sends an SMS for the selected rows. Selection lives on each row
 * as its B flag, where 0 means selected and 1 means not selected. The row adapter, the select-all
 * toggle, the confirm button and xuanZe all read or write that flag on the shared listDTOList.
 * getData fills the list, and xuanZe must run after any flag change to refresh the header count
 * and icon. Confirming goes through a recipient popup before upData posts the ids.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.DuanXinTongZhiFrgAdapter;
import com.example.udaowuliu.bean.DuanXinBean;
import com.example.udaowuliu.bean.FaHuoTongZhiBean;
import com.example.udaowuliu.dialogs.DuanXinTongZhiPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

//到货通知
public class DaoHuoTongZhiFrg extends Fragment {
    Unbinder unbinder;
    DuanXinTongZhiFrgAdapter duanXinTongZhiFrgAdapter;
    /**
     * The adapter holds this same list object, so getData clears and refills it in place rather
     * than replacing it.
     */
    List<FaHuoTongZhiBean.DataDTO.ListDTO> listDTOList = new ArrayList<>();
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    /**
     * Number of selected rows, recomputed by xuanZe each time it runs.
     */
    int num;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Created once in onCreateView and reused by every upData call as the sending spinner.
     */
    ZLoadingDialog dialog;
    /**
     * Copies of the popup's sender and receiver choices, where 1 means that group was ticked.
     */
    int fahuoren;
    int shouhuoren;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fahuo_tongzhi_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        duanXinTongZhiFrgAdapter = new DuanXinTongZhiFrgAdapter(getContext(), listDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(duanXinTongZhiFrgAdapter);
        // Row callbacks: type 1 copies the waybill number, type 2 toggles selection, type 3 opens
        // the order details.
        duanXinTongZhiFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    //复制
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" turns the waybill number into a string whatever its type.
                        ClipData mClipData = ClipData.newPlainText("Name", listDTOList.get(position).getWay_number()+"");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(),"复制成功");
                        break;
                    //选择
                    case 2:
                        // Flips the flag between 0 (selected) and 1 (not selected); any non-zero
                        // value becomes 0.
                        if (listDTOList.get(position).getB() == 0) {
                            listDTOList.get(position).setB(1);
                        } else {
                            listDTOList.get(position).setB(0);
                        }
                        // The whole list is redrawn, then xuanZe updates the header to the new
                        // count.
                        duanXinTongZhiFrgAdapter.notifyDataSetChanged();
                        xuanZe();
                        break;
                    //详情
                    case 3:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", listDTOList.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms no matter how long getData takes.
                smartrefresh.finishRefresh(500);
                getData();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Loads the list once when the view is built; pull-to-refresh repeats the same call.
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, which is why upData's callbacks check
        // tvQueren before using it.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_xuanze, R.id.tv_queren, R.id.iv_saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanze:
                if (listDTOList.size() == 0) {
                    return;
                }
                // t counts selected rows. If any row is unselected, every row becomes selected;
                // only when all are selected does the tap clear them. With 3 rows and 1 selected,
                // t is 1, below 3, so all three are set to 0.
                int t = 0;
                for (int i = 0; i < listDTOList.size(); i++) {
                    if (listDTOList.get(i).getB() == 0) {
                        t += 1;
                    }
                }
                if (t < listDTOList.size()) {
                    for (int i = 0; i < listDTOList.size(); i++) {
                        listDTOList.get(i).setB(0);
                    }
                } else {
                    for (int i = 0; i < listDTOList.size(); i++) {
                        listDTOList.get(i).setB(1);
                    }
                }
                // Hands the adapter the same list instance it already holds, now with the changed
                // flags.
                duanXinTongZhiFrgAdapter.addData(listDTOList);
                xuanZe();
                break;
            case R.id.tv_queren:
                // Rapid repeat taps are dropped by UtilBox.isFastClick.
                if(UtilBox.isFastClick()){
                    return;
                }
                StringBuilder ids = new StringBuilder();
                List<FaHuoTongZhiBean.DataDTO.ListDTO> listDTOList1 =new ArrayList<>();
                for(int i=0;i<listDTOList.size();i++){
                    if(listDTOList.get(i).getB()==0){
                        listDTOList1.add(listDTOList.get(i));
                    }
                }
                // With nothing selected, a toast asks for a selection and no popup is shown.
                if(listDTOList1.size()==0){
                    ToastUtils.showShortToast(getContext(),"请选择运单后发送短信");
                    return;
                }
                // The first selected id seeds the builder and each later id is appended after a
                // comma, giving one comma-separated string.
                for (int i=0;i<listDTOList1.size();i++){
                    if(i==0){
                        ids = new StringBuilder(listDTOList1.get(i).getId());
                    }else {
                        ids.append(",");
                        ids.append(listDTOList1.get(i).getId());

                    }
                }

                DuanXinTongZhiPopup duanXinTongZhiPopup = new DuanXinTongZhiPopup(getActivity());
                // The popup cannot be closed by tapping outside, so it closes only through its own
                // controls or the dismiss call below.
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).
                        autoOpenSoftInput(false).asCustom(duanXinTongZhiPopup).show();
                // ids is reassigned in the loop above, so an unchanging copy is needed for the
                // anonymous listener.
                StringBuilder finalIds = ids;
                duanXinTongZhiPopup.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Only type 2 from the popup triggers sending; other types are ignored
                        // here.
                        if (type == 2) {
                            fahuoren = duanXinTongZhiPopup.getFahuoren();
                            shouhuoren = duanXinTongZhiPopup.getShouhuoren();
                            // Maps the two ticks to send_type: both ticked gives "3", sender only
                            // gives "1", receiver only gives "2". With neither ticked it stays
                            // empty.
                            String send_type="";
                            if(fahuoren==1){
                                if(shouhuoren==1){
                                    send_type="3";
                                }else {
                                    send_type="1";
                                }
                            }else {
                                if(shouhuoren==1){
                                    send_type="2";
                                }
                            }
                            // An empty send_type shows an error and keeps the popup open so the
                            // user can pick a group.
                            if(TextUtils.isEmpty(send_type)){
                                Toasty.error(getActivity(), "请选择发送人群", Toast.LENGTH_SHORT, true).show();
                                return;
                            }
                            duanXinTongZhiPopup.dismiss();
                            upData(finalIds.toString(),send_type);
                        }
                    }
                });

                break;
        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("type", "2");
        OkGoUtils.normalRequest(MyUrl.send_notice_list, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "到货通知列表成功" + response.body());
                FaHuoTongZhiBean faHuoTongZhiBean = new Gson().fromJson(response.body(), FaHuoTongZhiBean.class);
                // Only code 1 replaces the list; any other code keeps the rows already shown.
                if (faHuoTongZhiBean.getCode() == 1) {
                    listDTOList.clear();
                    listDTOList.addAll(faHuoTongZhiBean.getData().getList());
                    duanXinTongZhiFrgAdapter.addData(listDTOList);
                    // The header is recomputed from the newly loaded rows.
                    xuanZe();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only logged; the list stays as it was.
                LogUtils.d("ssssss", "到货通知收列表失败" + response.body());
            }
        });
    }

    /**
     * Counts rows with flag 0 and sets the header: none selected shows "全选" with the empty icon,
     * all selected shows the count with the checked icon, and a partial selection shows the count
     * with the empty icon. With 2 of 5 selected it shows "已选2条" and select_no. Any exception is
     * swallowed, leaving the header as it was.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < listDTOList.size(); i++) {
                if (listDTOList.get(i).getB() == 0) {
                    stringList.add("1");
                }
            }
            num = stringList.size();
            if (num == 0) {
                tvXuanze.setText("全选");
                iv1.setImageResource(R.mipmap.select_no);
            } else {
                if (num == listDTOList.size()) {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select);
                } else {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select_no);
                }
            }
        } catch (Exception e) {

        }
    }

    private void upData(String ids, String send_type) {
        // The spinner stays up until one of the request callbacks dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // Disabled so a second send can't start while this one is pending; both callbacks enable
        // it again.
        tvQueren.setEnabled(false);
        HttpParams params = new HttpParams();
        // ids is the comma-separated string built in onClick, and type "2" matches the list
        // request.
        params.put("ids", ids);
        params.put("type", "2");
        params.put("send_type", send_type);
        OkGoUtils.normalRequest(MyUrl.send_shdx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "到货通知成功" + response.body());
                // A body that fails to parse still leads to the dismissal and re-enable after the
                // try, and the toast then says the result is unknown.
                try {
                    DuanXinBean duanXinBean = new Gson().fromJson(response.body(), DuanXinBean.class);
                    ToastUtils.showLongToast(getContext(), duanXinBean.getMsg());
                } catch (Exception E) {
                    // getContext is null once the fragment is detached, so the fallback toast is
                    // skipped in that case.
                    if (getContext() != null) {
                        ToastUtils.showLongToast(getContext(), "发送结果未知，请刷新后确认");
                    }
                }
                dialog.dismiss();
                // tvQueren is null once onDestroy has unbound the views, which can happen before
                // the response arrives.
                if (tvQueren != null) {
                    tvQueren.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "到货通知失败" + response.body());
                // On failure the spinner and button are restored with no message shown to the
                // user.
                dialog.dismiss();
                if (tvQueren != null) {
                    tvQueren.setEnabled(true);
                }
            }
        });
    }

}
