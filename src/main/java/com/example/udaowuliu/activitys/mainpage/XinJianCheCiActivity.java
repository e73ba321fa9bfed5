/*
 * Screen that collects a vehicle run's plate, driver phone and name, route, type and fees, then
 * submits them as one record to MyUrl.trainsAdd. On open it seeds the route list with the current
 * outlet from SharedPreferenceUtil and requests a run number from MyUrl.makeRand into cheCiHao.
 * Driver details come back from SiJiListActivity (request 999), and the full ordered route comes
 * back from CheLiangLuXianActivity (request 888). Saving checks the inputs, flattens the route
 * into joined name and id strings plus up to four intermediate ids, and posts everything. On a
 * success code it posts a FreshMsg on EventBus and closes.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.CheCiHaoBean;
import com.example.udaowuliu.bean.LuXianWangDianBean;
import com.example.udaowuliu.bean.XinJianCheCiBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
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

public class XinJianCheCiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.iv_chepai)
    ImageView ivChepai;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.et_siji)
    EditText etSiji;
    @BindView(R.id.iv_siji)
    ImageView ivSiji;
    @BindView(R.id.tv_daoda)
    TextView tvDaoda;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_daoda)
    ImageView ivDaoda;
    @BindView(R.id.rl_daoda)
    RelativeLayout rlDaoda;
    /**
     * Run number returned by makeRand; it stays empty until getData succeeds, and saving is
     * refused while it is empty.
     */
    String cheCiHao = "";
    /**
     * Created once in onCreate; addData configures and shows it before the submit request, and
     * both request callbacks dismiss it.
     */
    ZLoadingDialog dialog;//加载动画
    @BindView(R.id.et_zhuangchefei)
    EditText etZhuangchefei;
    @BindView(R.id.et_xianfu_chefei)
    EditText etXianfuChefei;
    @BindView(R.id.et_guchefei)
    EditText etGuchefei;
    @BindView(R.id.et_huifu_chefei)
    EditText etHuifuChefei;
    @BindView(R.id.et_fazhan_zhuangchefei)
    EditText etFazhanZhuangchefei;
    @BindView(R.id.et_daozhan_xiechefei)
    EditText etDaozhanXiechefei;
    @BindView(R.id.rb_changtu)
    RadioButton rbChangtu;
    @BindView(R.id.rb_duantu)
    RadioButton rbDuantu;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    //到达网点id
    String zhongDaoId = "";
    /**
     * Filled by addData with all route names joined by ">", e.g. "A>B>C"; luXianId holds the
     * matching ids in the same order.
     */
    String luXian = "";
    String luXianId = "";
    int statusBarHeight;
    /**
     * Route in travel order. Index 0 is always the sending outlet added in onCreate, and the last
     * entry is the destination. A size of 1 therefore means no destination was picked, which is
     * what the save check tests. Request 888 replaces the whole list.
     */
    List<LuXianWangDianBean.DataDTO> dataDTOList1 = new ArrayList<>();
    /**
     * Driver id from the driver picker. It stays null if no driver was picked, and is sent as is.
     */
    String sj_userid;
    /**
     * Defaults to "1" and is overwritten by the "lx" extra from the driver picker.
     */
    String lx = "1";
    /**
     * Stays empty until one of the two radio buttons sets "1" or "2"; an empty value blocks
     * saving.
     */
    String train_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_jian_che_ci);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);

        // Sizes the placeholder view to the status bar height so content starts below the bar. The
        // view keeps its layout height when the reported height is 0 or less.
        statusBarHeight = UtilBox.getStatusBarHeight(XinJianCheCiActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(XinJianCheCiActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        //显示发站
        tvShifa.setText(SharedPreferenceUtil.getStringData(MyUrl.mec_name));

        //添加发站
        LuXianWangDianBean.DataDTO dataDTO = new LuXianWangDianBean.DataDTO();
        dataDTO.setId(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        dataDTO.setMec_name(SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        dataDTOList1.add(dataDTO);
        // Requests the run number right away so it is normally ready before the user saves.
        getData();


        // The three watched fee fields each recompute the total in etGuchefei. etGuchefei itself
        // has no watcher, so writing the total there does not trigger another recomputation.
        etZhuangchefei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                heJi();
            }
        });
        etXianfuChefei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                heJi();
            }
        });
        etHuifuChefei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                heJi();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_chepai, R.id.iv_siji, R.id.rb_changtu,
            R.id.rb_duantu, R.id.rl_daoda,
            R.id.iv_beizhu, R.id.ll_tianxie_beizhu, R.id.tv_baocun})
    public void onClick(View view) {
        // The two picker buttons open the same driver list; its result fills plate, phone and
        // driver name together.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //输入车牌号，司机信息与其绑定
            case R.id.iv_chepai:
            case R.id.iv_siji:
                Intent intent = new Intent(this, SiJiListActivity.class);
                startActivityForResult(intent, 999);
                break;
            case R.id.rl_daoda:
                Intent intent1 = new Intent(this, CheLiangLuXianActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current route, including the origin at index 0, so the picker can edit
                // it. The picker's result replaces the list in onActivityResult.
                bundle.putSerializable("data", (Serializable) dataDTOList1);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 888);
                break;
            // Copies the typed remark into the summary text and switches to the summary row;
            // tapping that row (ll_tianxie_beizhu) switches back to the editable remark layout.
            case R.id.iv_beizhu:
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }

                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_changtu:
                train_type = "1";
                break;
            case R.id.rb_duantu:
                train_type = "2";
                break;
            case R.id.tv_baocun:
                // Checks run in this order and the first failing one stops the save with a toast:
                // destination, run type, plate, phone, run number. The driver name and the fees
                // are not required.
                if (dataDTOList1.size() == 1) {
                    ToastUtils.showShortToast(this, "请选择到达网点");
                    return;
                }
                if (TextUtils.isEmpty(train_type)) {
                    ToastUtils.showShortToast(this, "请选择车次类型");
                    return;
                }
                if (TextUtils.isEmpty(etChepai.getText())) {
                    ToastUtils.showShortToast(this, "请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(etShouji.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                // If the run number request failed or has not returned yet, this asks for a new
                // one and the user has to tap save again.
                if (TextUtils.isEmpty(cheCiHao)) {
                    ToastUtils.showShortToast(this, "车次号生成失败，请稍后重试");
                    getData();
                    return;
                }
                // addData runs only when UtilBox.isFastClick returns false, so a tap it reports as
                // too quick after the last one submits nothing.
                if (!UtilBox.isFastClick()){
                    addData();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only when the driver picker answers request 999 with result code 998. The extras
        // supply name, phone, plate ("num"), id and "lx".
        if (998 == resultCode && 999 == requestCode) {
            etSiji.setText(data.getExtras().getString("name"));
            etShouji.setText(data.getExtras().getString("phone"));
            etChepai.setText(data.getExtras().getString("num"));
            sj_userid = data.getExtras().getString("id");
            lx = data.getExtras().getString("lx");
        }
        if (887 == resultCode && 888 == requestCode) {
            // Replaces the whole route, origin included. The loop starts at index 1 so the sending
            // outlet is not shown; for example, [A, B, C] displays as "B>C".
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
            tvDaoda.setText(str.toString());
        }
    }

    /**
     * Fetches a run number and stores it in cheCiHao only when the response code is 1. On error,
     * or on any other code, cheCiHao keeps its old value, so the save check can still catch a
     * missing number.
     */
    private void getData() {
        HttpParams params =
                new HttpParams();
        params.put("",
                ""
                );
        OkGoUtils.normalRequest(MyUrl.makeRand, XinJianCheCiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "生成车次号成功" + response.body());
                CheCiHaoBean cheCiHaoBean = new Gson().fromJson(response.body(), CheCiHaoBean.class);
                if (cheCiHaoBean.getCode() == 1) {
                    cheCiHao = cheCiHaoBean.getData() + "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "生成车次号失败" + response.body());

            }
        });
    }

    private void addData() {
        // The last route entry is the destination. The save check guarantees at least two entries,
        // so this is never the origin.
        zhongDaoId = dataDTOList1.get(dataDTOList1.size() - 1).getId();
        StringBuilder str = new StringBuilder();
        StringBuilder str_id = new StringBuilder();
        String id_1 = "";
        String id_2 = "";
        String id_3 = "";
        String id_4 = "";


        // Builds parallel name and id strings over the full route, origin first. For example,
        // outlets A(1), B(2), C(3) give "A>B>C" and "1>2>3".
        for (int i = 0; i < dataDTOList1.size(); i++) {
            if (i == 0) {
                str.append(dataDTOList1.get(i).getMec_name());
                str_id.append(dataDTOList1.get(i).getId());
            } else {
                str.append(">");
                str.append(dataDTOList1.get(i).getMec_name());

                str_id.append(">");
                str_id.append(dataDTOList1.get(i).getId());

            }
        }
        // Works on a copy so dataDTOList1 keeps its origin and destination. Removing the first and
        // last entries leaves only the intermediate stops; [A, B, C, D] becomes [B, C].
        List<LuXianWangDianBean.DataDTO> dataDTOList2 = new ArrayList<>();
        dataDTOList2.addAll(dataDTOList1);
        dataDTOList2.remove(0);

        dataDTOList2.remove(dataDTOList2.size() - 1);
        // Only the first four intermediate stops are mapped to id_1..id_4, and later ones appear
        // only in luXianId. With [B, C], id_1 is B's id, id_2 is C's id, and id_3 and id_4 stay
        // "".
        for (int i = 0; i < dataDTOList2.size(); i++) {
            if (i == 0) {
                id_1 = dataDTOList2.get(i).getId();
            } else if (i == 1) {
                id_2 = dataDTOList2.get(i).getId();
            } else if (i == 2) {
                id_3 = dataDTOList2.get(i).getId();
            } else if (i == 3) {
                id_4 = dataDTOList2.get(i).getId();
            }
        }
        luXian = str.toString();
        luXianId = str_id.toString();

        //显示加载框
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params =
                new HttpParams();
        // Every form field is sent after trim except hfcf, which is sent untrimmed. Several keys
        // are always sent as "".
        params.put("tra_number",//车次号
                cheCiHao
                );
        params.put("tra_originating",//发送网店编号
                SharedPreferenceUtil.getStringData(MyUrl.mec_id)
                );

        params.put("mechanism",//  当前网店名称
                SharedPreferenceUtil.getStringData(MyUrl.mec_name)
                );

        params.put("tra_finally",//  接收网店编号
                zhongDaoId
                );

        params.put("tra_licenseplate",//车牌号
                etChepai.getText().toString().trim()
                );
        params.put("tra_tel",//手机号
                etShouji.getText().toString().trim()
                );
        params.put("tra_driver",//司机名称
                etSiji.getText().toString().trim()
                );
        params.put("tra_remarks",//   备注
                etBeizhu.getText().toString().trim()
                );
        params.put("tra_route",//   路线网点名称
                luXian
                );
        params.put("tra_route_id",//    路线网点id
                luXianId
                );
        params.put("tra_handler",//传输经办人名称
                SharedPreferenceUtil.getStringData(MyUrl.username)
                );
        params.put("current",//    获取当前网店名称
                SharedPreferenceUtil.getStringData(MyUrl.mec_name)
                );
        params.put("waybill",//  运单数量
                ""
                );
        params.put("cashfreight",//   现付车费
                etXianfuChefei.getText().toString().trim()
                );
        params.put("departurestation",//    发车站装车费
                etFazhanZhuangchefei.getText().toString().trim()
                );
        params.put("arriveatastation",//到车站卸车费
                etDaozhanXiechefei.getText().toString().trim()
                );
        // arrivalfreight takes etZhuangchefei, the same field heJi adds into the total sent as
        // hire_vehicle_cost.
        params.put("arrivalfreight",//    到车站装车费
                etZhuangchefei.getText().toString().trim()
                );
        params.put("ps",//登车费
                ""
                );
        params.put("js",//财务锁定返回按钮，1为锁定，2为没锁
                ""
                );
        params.put("zz",//    装车费
                ""
                );
        params.put("tj",//类型，1为零担，2为整车
                ""
                );
        params.put("hjyf",//合计运费
                ""
                );
        params.put("hjdk",//合计垫款
                ""
                );
        params.put("hjzzf",//合计增值费
                ""
                );
        params.put("hjhk",
                ""
                );
        params.put("name",//司机名称
                ""
                );
        // Sends the current text of etGuchefei, which heJi overwrites whenever one of the three
        // watched fee fields changes.
        params.put("hire_vehicle_cost",
                etGuchefei.getText().toString().trim()
                );
        //途经网点id
        params.put("tjjg1",
                id_1
                );
        params.put("tjjg2",
                id_2
                );
        params.put("tjjg3",
                id_3
                );
        params.put("tjjg4",
                id_4
                );
        params.put("sj_userid",sj_userid
                );
        params.put("lx",lx
                );
        params.put("hfcf",etHuifuChefei.getText().toString()
                );
        params.put("train_type",train_type
                );

        // The dialog is dismissed in both callbacks, so a failed request does not leave the screen
        // blocked.
        OkGoUtils.normalRequest(MyUrl.trainsAdd, XinJianCheCiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "新建车次号成功" + response.body());
                XinJianCheCiBean xinJianCheCiBean = new Gson().fromJson(response.body(), XinJianCheCiBean.class);
                // A code of 1 means success. The FreshMsg post lets subscribers refresh before
                // this screen closes. On any other code the server message is shown and the screen
                // stays open for correction.
                if (xinJianCheCiBean.getCode() == 1) {
                    ToastUtils.showShortToast(XinJianCheCiActivity.this, xinJianCheCiBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(XinJianCheCiActivity.this, xinJianCheCiBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "新建车次号失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds three fee fields into etGuchefei as whole numbers, counting an empty field as 0. For
     * example, 100, 50 and empty give "150". It runs after every edit of any of the three fields.
     */
    private void heJi() {
        int zhuangche = 0;
        int xianfu = 0;
        int huifu = 0;
        if (!TextUtils.isEmpty(etZhuangchefei.getText())) {
            zhuangche = Integer.parseInt(etZhuangchefei.getText().toString());
        }
        if (!TextUtils.isEmpty(etXianfuChefei.getText())) {
            xianfu = Integer.parseInt(etXianfuChefei.getText().toString());
        }
        if (!TextUtils.isEmpty(etHuifuChefei.getText())) {
            huifu = Integer.parseInt(etHuifuChefei.getText().toString());
        }

        int zong = zhuangche + xianfu + huifu;
        etGuchefei.setText(zong + "");
    }
}
