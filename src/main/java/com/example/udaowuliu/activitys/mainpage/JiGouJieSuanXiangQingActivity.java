/*
 * Loads and lists the detail rows for one settlement category, chosen by a numeric type code
 * passed in the launching intent. onCreate reads the extras, sets the title from the code, and
 * installs one of five list adapters. It then calls getData, which posts the date range, mec_id,
 * type, way_freight_type and a settlement id to MyUrl.jgdzxq behind a loading dialog. onSuccess
 * parses the reply into the bean class that matches the same grouping of codes, appends the rows
 * to that group's list and passes the list to that group's adapter. The grouping in onCreate and
 * the one in onSuccess must stay identical, because the success path uses the adapter field that
 * onCreate filled.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.DuiZhangXiangQingCheCiAdpater;
import com.example.udaowuliu.adapter.DuiZhangXiangQingHuoYuanShouRuAdapter;
import com.example.udaowuliu.adapter.DuiZhangXiangQingHuoYuanZhiChuAdapter;
import com.example.udaowuliu.adapter.DuiZhangXiangQingShouRuAdapter;
import com.example.udaowuliu.adapter.DuiZhangXiangQingYunDanAdapter;
import com.example.udaowuliu.bean.DuiZhangXiangQingCheCiBean;
import com.example.udaowuliu.bean.DuiZhangXiangQingHuoYuanShouRuBean;
import com.example.udaowuliu.bean.DuiZhangXiangQingHuoYuanZhiChuBean;
import com.example.udaowuliu.bean.DuiZhangXiangQingShouRuBean;
import com.example.udaowuliu.bean.DuiZhangXiangQingYunDanBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fields for views that ButterKnife.bind fills in onCreate; they are null until then.
 */
public class JiGouJieSuanXiangQingActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Spacer view that onCreate sizes to the status bar height, so content is not drawn under the
     * bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;

    /**
     * Only one of these five adapters is created, the one whose type group matches; the others
     * stay null for the life of the screen.
     */
    DuiZhangXiangQingYunDanAdapter duiZhangXiangQingYunDanAdapter;

    DuiZhangXiangQingShouRuAdapter duiZhangXiangQingShouRuAdapter;

    DuiZhangXiangQingCheCiAdpater duiZhangXiangQingCheCiAdpater;

    DuiZhangXiangQingHuoYuanZhiChuAdapter duiZhangXiangQingHuoYuanZhiChuAdapter;

    DuiZhangXiangQingHuoYuanShouRuAdapter duiZhangXiangQingHuoYuanShouRuAdapter;


    ZLoadingDialog dialog;

    /**
     * Lists that back the adapters; each is handed to its adapter at construction and filled only
     * in onSuccess.
     */
    List<DuiZhangXiangQingYunDanBean.DataDTO> dataDTOList=new ArrayList<>();

    List<DuiZhangXiangQingCheCiBean.DataDTO> cheCiDataList=new ArrayList<>();

    List<DuiZhangXiangQingShouRuBean.DataDTO> shouRuDataList=new ArrayList<>();

    List<DuiZhangXiangQingHuoYuanZhiChuBean.DataDTO> huoYuanZhiChuList=new ArrayList<>();

    List<DuiZhangXiangQingHuoYuanShouRuBean.DataDTO> huoYuanShouRuList=new ArrayList<>();

    int statusBarHeight;

    /**
     * Filled from intent extras in onCreate; way_freight_type is assigned only for types 1, 3, 4,
     * 5 and 6 and keeps its default null for every other code.
     */
    String starttime,endtime,type,mec_id,jgdz_state,way_freight_type,id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_gou_jie_suan_xiang_qing);
        ButterKnife.bind(this);
        // The height is stored and tested in one step; when it is not positive the spacer keeps
        // the size set in the layout.
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        // Keeps light status bar text and sets the navigation bar colour for this screen.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        dialog=new ZLoadingDialog(this);

        // Without extras nothing below runs: no title, no adapter and no request, so the list
        // stays empty.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            type=bundle.getString("type");
            endtime=bundle.getString("endtime");
            mec_id=bundle.getString("mec_id");
            starttime=bundle.getString("starttime");
            jgdz_state=bundle.getString("jgdz_state");
            id=bundle.getString("id");

            // Maps codes "1" to "27" to a title; any other code leaves the layout's title text
            // unchanged. Five codes also set way_freight_type, for example "1" becomes "2" and "3"
            // stays "3", while "2" sets nothing.
            switch (type){
                case "1":
                    tvTitle.setText("现付运费");
                    way_freight_type="2";
                    break;
                case "2":
                    tvTitle.setText("到付运费");
                    break;
                case "3":
                    tvTitle.setText("月结运费");
                    way_freight_type="3";
                    break;
                case "4":
                    tvTitle.setText("回单运费");
                    way_freight_type="4";
                    break;
                case "5":
                    tvTitle.setText("款扣运费");
                    way_freight_type="5";
                    break;
                case "6":
                    tvTitle.setText("提货后现付运费");
                    way_freight_type="6";
                    break;
                case "7":
                    tvTitle.setText("外转收入");
                    break;
                case "8":
                    tvTitle.setText("日常收入");
                    break;
                case "9":
                    tvTitle.setText("回扣费");
                    break;
                case "10":
                    tvTitle.setText("中转费");
                    break;
                case "11":
                    tvTitle.setText("提货费");
                    break;
                case "12":
                    tvTitle.setText("现付车费");
                    break;
                case "13":
                    tvTitle.setText("到付车费");
                    break;
                case "14":
                    tvTitle.setText("发站装车费");
                    break;
                case "15":
                    tvTitle.setText("到站卸车费");
                    break;
                case "16":
                    tvTitle.setText("派送雇车费");
                    break;
                case "17":
                    tvTitle.setText("短驳费");
                    break;
                case "18":
                    tvTitle.setText("卸车费");
                    break;
                case "19":
                    tvTitle.setText("日常支出");
                    break;
                case "20":
                    tvTitle.setText("外转支出");
                    break;
                case "21":
                    tvTitle.setText("货源现付运费");
                    break;
                case "22":
                    tvTitle.setText("货源分拨费");
                    break;
                case "23":
                    tvTitle.setText("货源车费");
                    break;
                case "24":
                    tvTitle.setText("货源到付运费");
                    break;
                case "25":
                    tvTitle.setText("转货运费");
                    break;
                case "26":
                    tvTitle.setText("接货运费");
                    break;
                case "27":
                    tvTitle.setText("回付车费");
                    break;
            }


            // The switch must run first, because each adapter receives the title text. Groups are
            // 8/19, 12–15, a set of fifteen codes, 21–24 and 25/26. The last two branches start
            // with a plain if rather than else-if, but since no code is in two groups at most one
            // adapter is created. A code outside all groups, such as "28", gets no adapter.
            if (type.equals("8")||type.equals("19")){
                duiZhangXiangQingShouRuAdapter=new DuiZhangXiangQingShouRuAdapter(JiGouJieSuanXiangQingActivity.this, shouRuDataList,tvTitle.getText().toString(),type);
                recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
                recl.setAdapter(duiZhangXiangQingShouRuAdapter);
            }else if (type.equals("12")||type.equals("13")||type.equals("14")||type.equals("15")){
                duiZhangXiangQingCheCiAdpater=new DuiZhangXiangQingCheCiAdpater(JiGouJieSuanXiangQingActivity.this, cheCiDataList,tvTitle.getText().toString(),type);
                recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
                recl.setAdapter(duiZhangXiangQingCheCiAdpater);
            }else if (type.equals("1")||type.equals("2")||type.equals("3")||type.equals("4")||
                    type.equals("5")||type.equals("6")||type.equals("7")||type.equals("9")||type.equals("10")||type.equals("11")
                    ||type.equals("16")||type.equals("17")||type.equals("18")||type.equals("20")||type.equals("27")){
                duiZhangXiangQingYunDanAdapter=new DuiZhangXiangQingYunDanAdapter(JiGouJieSuanXiangQingActivity.this, dataDTOList,tvTitle.getText().toString(),type);
                recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
                recl.setAdapter(duiZhangXiangQingYunDanAdapter);
            }if (type.equals("21")||type.equals("22")||type.equals("23")||type.equals("24")){
                duiZhangXiangQingHuoYuanZhiChuAdapter=new DuiZhangXiangQingHuoYuanZhiChuAdapter(JiGouJieSuanXiangQingActivity.this, huoYuanZhiChuList,tvTitle.getText().toString(),type);
                recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
                recl.setAdapter(duiZhangXiangQingHuoYuanZhiChuAdapter);
            }if (type.equals("25")||type.equals("26")){
                duiZhangXiangQingHuoYuanShouRuAdapter=new DuiZhangXiangQingHuoYuanShouRuAdapter(JiGouJieSuanXiangQingActivity.this, huoYuanShouRuList,tvTitle.getText().toString(),type);
                recl.setLayoutManager(new MyLinearLayoutManager(this,RecyclerView.VERTICAL,false));
                recl.setAdapter(duiZhangXiangQingHuoYuanShouRuAdapter);
            }

            // Runs only after an adapter is installed, so the matching adapter field is set before
            // onSuccess uses it.
            getData();
        }
    }


    /**
     * Back arrow closes the screen with no result.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Shows a modal loading dialog, builds the request and sends it; both onSuccess and onError
     * dismiss the dialog, so every reply closes it.
     */
    public void getData(){
        // Touches outside the dialog do not close it, so the user waits until a reply arrives.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)

                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        HttpParams httpParams=new HttpParams();
        httpParams.put("endtime",endtime);
        httpParams.put("mec_id",mec_id);
        // Always asks for page 1 with 100 rows and never requests later pages, so at most one page
        // of rows is shown.
        httpParams.put("num","100");
        httpParams.put("page","1");
        httpParams.put("starttime",starttime);
        // When jgdz_state is "1" the settlement id is sent as "0"; any other state sends the id
        // from the extras.
        if (jgdz_state.equals("1")){
            httpParams.put("jgdzjs_id","0");
        }else {
            httpParams.put("jgdzjs_id",id);
        }
        httpParams.put("type",type);
        // Sent whether or not the switch assigned a value, so for most codes this parameter is
        // null.
        httpParams.put("way_freight_type",way_freight_type);
        // The listener runs when the request finishes; onUploadProgress is left empty.
        OkGoUtils.normalRequest(MyUrl.jgdzxq, JiGouJieSuanXiangQingActivity.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "对账结算详情成功"+response.body());
                try {
                    // Same grouping as onCreate, so the reply is parsed into the bean whose rows
                    // fit the adapter installed there.
                    if (type.equals("8")||type.equals("19")){
                        DuiZhangXiangQingShouRuBean duiZhangXiangQingShouRuBean=new Gson().fromJson(response.body(),DuiZhangXiangQingShouRuBean.class);
                        // Only code 1 adds rows; any other code leaves the list as it was and only
                        // the dialog is closed.
                        if (duiZhangXiangQingShouRuBean.getCode()==1){
                            // The new rows are appended to the field list and then the whole list
                            // is passed to addData, so that list holds every row received so far.
                            shouRuDataList.addAll(duiZhangXiangQingShouRuBean.getData());
                            duiZhangXiangQingShouRuAdapter.addData(shouRuDataList);
                        }
                    }else if (type.equals("12")||type.equals("13")||type.equals("14")||type.equals("15")){
                        // Vehicle-trip group, codes 12 to 15.
                        DuiZhangXiangQingCheCiBean duiZhangXiangQingCheCiBean=new Gson().fromJson(response.body(),DuiZhangXiangQingCheCiBean.class);
                        if (duiZhangXiangQingCheCiBean.getCode()==1){
                            cheCiDataList.addAll(duiZhangXiangQingCheCiBean.getData());
                            duiZhangXiangQingCheCiAdpater.addData(cheCiDataList);
                        }
                    }else if (type.equals("1")||type.equals("2")||type.equals("3")||type.equals("4")||
                            type.equals("5")||type.equals("6")||type.equals("7")||type.equals("9")||type.equals("10")||type.equals("11")
                            ||type.equals("16")||type.equals("17")||type.equals("18")||type.equals("20")||type.equals("27")){
                        // Largest group of fifteen codes shares one bean and one adapter.
                        DuiZhangXiangQingYunDanBean duiZhangXiangQingYunDanBean=new Gson().fromJson(response.body(),DuiZhangXiangQingYunDanBean.class);
                        if (duiZhangXiangQingYunDanBean.getCode()==1){
                            dataDTOList.addAll(duiZhangXiangQingYunDanBean.getData());
                            duiZhangXiangQingYunDanAdapter.addData(dataDTOList);
                        }
                    }if (type.equals("21")||type.equals("22")||type.equals("23")||type.equals("24")){
                        // Starts a separate if, reached for every code, but only 21 to 24 match.
                        DuiZhangXiangQingHuoYuanZhiChuBean duiZhangXiangQingHuoYuanZhiChuBean=new Gson().fromJson(response.body(),DuiZhangXiangQingHuoYuanZhiChuBean.class);
                        if (duiZhangXiangQingHuoYuanZhiChuBean.getCode()==1){
                            huoYuanZhiChuList.addAll(duiZhangXiangQingHuoYuanZhiChuBean.getData());
                            duiZhangXiangQingHuoYuanZhiChuAdapter.addData(huoYuanZhiChuList);
                        }
                    }if (type.equals("25")||type.equals("26")){
                        // Codes 25 and 26 only.
                        DuiZhangXiangQingHuoYuanShouRuBean duiZhangXiangQingHuoYuanShouRuBean=new Gson().fromJson(response.body(),DuiZhangXiangQingHuoYuanShouRuBean.class);
                        if (duiZhangXiangQingHuoYuanShouRuBean.getCode()==1){
                            huoYuanShouRuList.addAll(duiZhangXiangQingHuoYuanShouRuBean.getData());
                            duiZhangXiangQingHuoYuanShouRuAdapter.addData(huoYuanShouRuList);
                        }
                    }

                }catch (Exception e){
                    LogUtils.d("ssssss", "对账结算详情解析失败"+e);
                    ToastUtils.showShortToast(JiGouJieSuanXiangQingActivity.this, "获取数据失败");
                }



                // Placed after the try/catch, so the dialog is dismissed even when parsing or an
                // adapter call throws; a thrown exception is logged and leaves the list as far
                // as it got.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Failure only logs the body and closes the dialog; no message is shown and no
                // retry is made, so the list stays empty.
                LogUtils.d("ssssss", "对账结算详情失败"+response.body());
                dialog.dismiss();
            }
        });

    }
}
