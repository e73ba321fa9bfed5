/*
 * Loads one existing trip from the server by the id passed in the extras, shows it in a
 * RecyclerView through EditCheCiNewAdapter, lets the user change the driver, route, trip type and
 * remark mode, and then submits the edited trip back. onCreate seeds the route list with the
 * logged-in outlet as origin and calls getData. getData parses the detail, rebuilds the later
 * route stops, and wires the adapter's item callbacks. Child-screen results and item toggles
 * mutate the one shared CheCiXiangQingBean and re-feed it to the adapter. Save validates the
 * fields, then editData flattens the route and waybill selection into form parameters, posts them,
 * broadcasts a refresh event and closes.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.EditCheCiNewAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.bean.LuXianWangDianBean;
import com.example.udaowuliu.bean.XinJianCheCiBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCheCiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.views)
    View views;
    /**
     * Assigned only when the detail response is parsed. Every later edit (driver, type, remark
     * mode) mutates this same instance, and the adapter is re-fed it through addData.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    @BindView(R.id.recl_new)
    RecyclerView reclNew;
    EditCheCiNewAdapter editCheCiNewAdapter;
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Trip id from the launching extras. It is sent as "id" both when loading the detail and when
     * submitting the edit.
     */
    String id;
    /**
     * Trip number from the extras. Save silently does nothing while it is empty.
     */
    String cheCiHao = "";
    String zhongDaoId = "";
    //路线网点名称
    String luXian = "";
    //路线网点id
    String luXianId = "";

    /**
     * Route stops in order. Index 0 starts as the current outlet (origin) and later entries are
     * the chosen destinations, so a size of 1 means no destination has been picked yet. The route
     * picker's result replaces the whole list.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList1 = new ArrayList<>();
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();

    /**
     * Defaults to "1". It is overwritten by the server detail and again by the driver picker
     * result, then sent as "lx" on save.
     */
    String lx = "1";
    //路线
    String daoDa = "";

    //司机UserId
    String sj_userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_che_ci);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A zero height leaves the spacer view's layout untouched. Otherwise the spacer is resized
        // to exactly the status bar height so content sits below it.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = getIntent().getExtras();
        // Without extras no origin is seeded and no data is requested, so the screen stays empty.
        if (bundle != null) {
            id = bundle.getString("id");
            cheCiHao = bundle.getString("cheCiHao");
            //第一个出发网点
            LuXianWangDianBean.DataDTO dataDTO = new LuXianWangDianBean.DataDTO();
            dataDTO.setId(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
            dataDTO.setMec_name(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
            dataDTOList1.add(dataDTO);
            getData(id);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baocun:
                if (TextUtils.isEmpty(cheCiHao)) {
                    return;
                }
                // Only the origin is present, meaning no arrival outlet has been chosen.
                if (dataDTOList1.size() == 1) {
                    ToastUtils.showShortToast(EditCheCiActivity.this, "请选择到达网点");
                    return;
                }
                // These checks read the bean's detail, whose fields the adapter callbacks and the
                // driver picker fill in. They run in order, and the first empty field stops the
                // save with its own toast.
                if (TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getTrain_type())){
                    ToastUtils.showShortToast(EditCheCiActivity.this, "请选择车次类型");
                    return;
                }
                if (TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getTra_licenseplate())){
                    ToastUtils.showShortToast(EditCheCiActivity.this, "请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getTra_tel())){
                    ToastUtils.showShortToast(EditCheCiActivity.this, "请输入手机号");
                    return;
                }
                // isFastClick guards against a quick second tap, which would submit the same edit
                // twice.
                if (!UtilBox.isFastClick()) {
                    editData();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Driver picker result (request 999, result 998). It copies the name, plate and phone into
        // the detail and stores the driver's user id and lx for the submit.
        if (requestCode == 999 && resultCode == 998) {
            cheCiXiangQingBean.getData().getDetail().setTra_driver("" + data.getExtras().getString("name"));
            cheCiXiangQingBean.getData().getDetail().setTra_licenseplate("" + data.getExtras().getString("num"));
            cheCiXiangQingBean.getData().getDetail().setTra_tel("" + data.getExtras().getString("phone"));
            //选择司机后，司机信息更新
            sj_userid = data.getExtras().getString("id");
            lx = data.getExtras().getString("lx");
            // Re-renders the list from the updated bean together with the current destination
            // text.
            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
        }
        if (requestCode == 888 && resultCode == 887) {
            // Route picker result (request 888, result 887). The returned list replaces the stops,
            // and the loop from index 1 rebuilds daoDa without the origin, e.g. [O, B, C] gives
            // "B>C".
            dataDTOList1 = (List<LuXianWangDianBean.DataDTO>) data.getExtras().getSerializable("data");
            StringBuilder str = new StringBuilder();
            for (int i = 1; i < dataDTOList1.size(); i++) {
                if (i == 1) {
                    str.append(dataDTOList1.get(i).getMec_name());
                } else {
                    str.append(">");
                    str.append(dataDTOList1.get(i).getMec_name());
                }
            }
            daoDa = str.toString();
            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
        }
    }

    /**
     * Shows a blocking loading dialog and requests the trip detail for the given id and the
     * current outlet. On success it builds all state the screen depends on.
     */
    private void getData(String id) {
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
        params.put("id", id);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.trainsDetails, this, params,
                new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "车次详情成功" + response.body());
                        cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                        // A code other than 1 leaves the adapter unset and only dismisses the
                        // dialog, so the list stays empty.
                        if (cheCiXiangQingBean.getCode() == 1) {
                            // Appending "" turns whatever the getters return into strings for
                            // later form parameters.
                            sj_userid = cheCiXiangQingBean.getData().getDetail().getSj_userid() + "";
                            lx = cheCiXiangQingBean.getData().getDetail().getLx() + "";
                            String tra_route_id = cheCiXiangQingBean.getData().getDetail().getTra_route_id();
                            String tra_route = cheCiXiangQingBean.getData().getDetail().getTra_route();
                            // The route ids and names are '>'-joined in parallel. Stops are
                            // rebuilt only when there are at least two names and the counts match,
                            // and index 0 is skipped because the origin is already seeded. For
                            // example, ids "10>20>30" and names "A>B>C" append (20, B) and (30, C)
                            // and give daoDa "B>C".
                            String[] str1 = tra_route_id.split(">");
                            String[] srt2 = tra_route.split(">");
                            if (srt2.length > 1 && str1.length == srt2.length) {
                                for (int i = 1; i < str1.length; i++) {
                                    LuXianWangDianBean.DataDTO dataDTO = new LuXianWangDianBean.DataDTO();
                                    dataDTO.setId(str1[i]);
                                    dataDTO.setMec_name(srt2[i]);
                                    dataDTOList1.add(dataDTO);
                                }
                                StringBuilder str = new StringBuilder();
                                for (int i = 1; i < dataDTOList1.size(); i++) {
                                    if (i == 1) {
                                        str.append(dataDTOList1.get(i).getMec_name());
                                    } else {
                                        str.append(">");
                                        str.append(dataDTOList1.get(i).getMec_name());
                                    }
                                }
                                daoDa = str.toString();
                            }

                            // An empty waybill is inserted at index 0, so real waybills start at
                            // 1. editData's waybill loop starts at 1 for this reason.
                            CheCiXiangQingBean.DataDTO.WaybillDTO waybillDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO();
                            cheCiXiangQingBean.getData().getWaybill().add(0, waybillDTO);
                            editCheCiNewAdapter = new EditCheCiNewAdapter(EditCheCiActivity.this, cheCiXiangQingBean, daoDa);
                            // The adapter and layout manager are created only here, so
                            // onActivityResult and the item callbacks assume a successful load has
                            // happened.
                            reclNew.setLayoutManager(new MyLinearLayoutManager(EditCheCiActivity.this, LinearLayoutManager.VERTICAL, false));
                            reclNew.setAdapter(editCheCiNewAdapter);
                            // Item event codes from the adapter: 3 copies the waybill number, 2
                            // opens its order details, and 4 or 5 opens the driver picker. 6 opens
                            // the route picker, 19 and 20 set train_type to "1" or "2", and 7 and
                            // 8 set the remark mode to 1 or 0.
                            editCheCiNewAdapter.setOnItem(new OnItem() {
                                @Override
                                public void onitemclick(int position, int type) {
                                    switch (type) {
                                        case 3:
                                            // The position is used directly as an index into the
                                            // waybill list, which includes the placeholder at 0.
                                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                            // 创建普通字符型ClipData
                                            ClipData mClipData = ClipData.newPlainText("Name", "" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
                                            // 将ClipData内容放到系统剪贴板里。
                                            clipboardManager.setPrimaryClip(mClipData);
                                            ToastUtils.showShortToast(EditCheCiActivity.this, "复制成功");
                                            break;
                                        case 2:
                                            Intent intent = new Intent(EditCheCiActivity.this, OrderDetailsActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("way_number", "" + cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            break;
                                        case 4:
                                        case 5:
                                            //选择司机
                                            Intent intent1 = new Intent(EditCheCiActivity.this, SiJiListActivity.class);
                                            startActivityForResult(intent1, 999);
                                            break;
                                        case 6:
                                            //修改车辆路线
                                            Intent intent2 = new Intent(EditCheCiActivity.this, CheLiangLuXianActivity.class);
                                            Bundle bundle2 = new Bundle();
                                            // The current stop list, including the origin, is
                                            // handed to the route screen, whose result arrives in
                                            // onActivityResult under request 888.
                                            bundle2.putSerializable("data", (Serializable) dataDTOList1);
                                            intent2.putExtras(bundle2);
                                            startActivityForResult(intent2, 888);
                                            break;
                                        case 19:
                                            cheCiXiangQingBean.getData().getDetail().setTrain_type("1");
                                            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
                                            break;
                                        case 20:
                                            cheCiXiangQingBean.getData().getDetail().setTrain_type("2");
                                            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
                                            break;
                                        case 7:
                                            cheCiXiangQingBean.getData().getDetail().setBeiZhuType(1);
                                            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
                                            break;
                                        case 8:
                                            cheCiXiangQingBean.getData().getDetail().setBeiZhuType(0);
                                            editCheCiNewAdapter.addData(cheCiXiangQingBean, daoDa);
                                            break;
                                    }
                                }
                            });
                        }
                        // The dialog is dismissed whether or not the response code was 1.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("ssssss", "车次详情失败" + response.body());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * One entry of the "waybill" parameter. Gson serializes a list of these as a JSON array of
     * objects with "type" and "id" keys.
     */
    class EditCheCiBill {
        String type;
        String id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Builds every submit parameter from the shared bean and the stop list, then posts the
     * modification. It is only reached after onClick has checked that a destination exists and
     * that type, plate and phone are set.
     */
    private void editData() {
        //末站
        zhongDaoId = dataDTOList1.get(dataDTOList1.size() - 1).getId();
        StringBuilder str = new StringBuilder();
        StringBuilder strId = new StringBuilder();
        // Both strings include the origin, unlike daoDa. For example, stops O, B, C with ids 1, 2,
        // 3 give luXian "O>B>C" and luXianId "1>2>3".
        for (int i = 0; i < dataDTOList1.size(); i++) {
            if (i == 0) {
                str.append(dataDTOList1.get(i).getMec_name());
                strId.append(dataDTOList1.get(i).getId());
            } else {
                str.append(">");
                str.append(dataDTOList1.get(i).getMec_name());
                strId.append(">");
                strId.append(dataDTOList1.get(i).getId());
            }
        }
        luXian = str.toString();
        luXianId = strId.toString();

        String tjjg1 = "";
        String tjjg2 = "";
        String tjjg3 = "";
        String tjjg4 = "";
        // A copy without the first and last stops leaves only the intermediate stops. With exactly
        // two stops it is empty and all four tjjg values stay "".
        List<LuXianWangDianBean.DataDTO> dataDTOList2 = new ArrayList<>();
        dataDTOList2.addAll(dataDTOList1);
        dataDTOList2.remove(0);
        dataDTOList2.remove(dataDTOList2.size() - 1);
        // Only the first four intermediate stops fill tjjg1 to tjjg4. For example, [O, B, C, D]
        // sets tjjg1 to B's id and tjjg2 to C's id, and a fifth intermediate stop has no
        // parameter.
        for (int i = 0; i < dataDTOList2.size(); i++) {
            switch (i) {
                case 0:
                    tjjg1 = dataDTOList2.get(i).getId();
                    break;
                case 1:
                    tjjg2 = dataDTOList2.get(i).getId();
                    break;
                case 2:
                    tjjg3 = dataDTOList2.get(i).getId();

                    break;
                case 3:
                    tjjg4 = dataDTOList2.get(i).getId();
                    break;
            }
        }

        List<EditCheCiBill> editCheCiBillList = new ArrayList<>();
        // Starting at 1 skips the placeholder inserted in getData. Only waybills whose getB() is 1
        // are included, each tagged with type "1".
        for (int i = 1; i < cheCiXiangQingBean.getData().getWaybill().size(); i++) {
            if (cheCiXiangQingBean.getData().getWaybill().get(i).getB() == 1) {
                EditCheCiBill editCheCiBill = new EditCheCiBill();
                editCheCiBill.setType("1");
                editCheCiBill.setId(cheCiXiangQingBean.getData().getWaybill().get(i).getId());
                editCheCiBillList.add(editCheCiBill);
            }
        }

        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("tra_number", cheCiHao);
        //始发网点id
        params.put("tra_originating", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("mechanism", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        //末站id
        params.put("tra_finally", zhongDaoId);
        params.put("tra_licenseplate", cheCiXiangQingBean.getData().getDetail().getTra_licenseplate() + "");
        params.put("tra_tel", cheCiXiangQingBean.getData().getDetail().getTra_tel() + "");
        params.put("tra_driver", cheCiXiangQingBean.getData().getDetail().getTra_driver() + "");
        params.put("tra_remarks", cheCiXiangQingBean.getData().getDetail().getTra_remarks() + "");
        //始发到末站名称，>隔开
        params.put("tra_route", luXian);
        //始发到末站id，>隔开
        params.put("tra_route_id", luXianId);
        params.put("tra_handler", SharedPreferenceUtil.getStringData(MyUrl.username));
        params.put("current", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        params.put("cashfreight", cheCiXiangQingBean.getData().getDetail().getCashfreight() + "");
        params.put("departurestation", cheCiXiangQingBean.getData().getDetail().getDeparturestation() + "");
        params.put("arriveatastation", cheCiXiangQingBean.getData().getDetail().getArriveatastation() + "");
        params.put("arrivalfreight", cheCiXiangQingBean.getData().getDetail().getArrivalfreight() + "");
        // The selected waybills are sent as a JSON string, e.g. [{"type":"1","id":"…"}].
        params.put("waybill", new Gson().toJson(editCheCiBillList));
        params.put("name", "");
        params.put("hire_vehicle_cost", cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost() + "");
        params.put("tjjg1", tjjg1);
        params.put("tjjg2", tjjg2);
        params.put("tjjg3", tjjg3);
        params.put("tjjg4", tjjg4);
        //司机UserId
        params.put("sj_userid", sj_userid);
        params.put("lx", lx);
        params.put("hfcf", cheCiXiangQingBean.getData().getDetail().getHfcf() + "");
        params.put("train_type", cheCiXiangQingBean.getData().getDetail().getTrain_type());
        OkGoUtils.normalRequest(MyUrl.modify, this, params,
                new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "修改车次成功" + response.body());
                        XinJianCheCiBean xinJianCheCiBean = new Gson().fromJson(response.body(), XinJianCheCiBean.class);
                        // On code 1, the server message is shown, a FreshMsg is posted so EventBus
                        // subscribers can reload their lists, and the screen closes. Any other
                        // code shows the message and keeps the screen open for another try.
                        if (xinJianCheCiBean.getCode() == 1) {
                            //刷新列表
                            ToastUtils.showShortToast(EditCheCiActivity.this, xinJianCheCiBean.getMsg());
                            EventBus.getDefault().post(new FreshMsg(""));
                            finish();
                        } else {
                            ToastUtils.showShortToast(EditCheCiActivity.this, xinJianCheCiBean.getMsg());
                        }
                        // This runs after finish() has been called on success, so the dialog is
                        // still dismissed before the activity goes away.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only logs the body and hides the dialog. No message is
                        // shown, and the entered data stays on screen.
                        LogUtils.d("ssssss", "修改车次失败" + response.body());
                        dialog.dismiss();
                    }
                });
    }
}
