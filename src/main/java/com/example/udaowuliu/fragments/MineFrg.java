/*
 * Shows the signed-in user's name and account balance, and sends taps on its rows and buttons to
 * popups or other screens. onCreateView inflates the layout and binds the annotated views, and
 * onDestroyView releases that binding. Each onResume asks the server for the balance using the
 * user, mec_id and lx values, and reads the name from shared preferences. The balance arrives
 * asynchronously and is written into tvYue only when the response code is 1. Errors in the request
 * setup and in parsing are caught and ignored, so the labels keep their earlier text.
 */
package com.example.udaowuliu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.ChongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.GengDuoSheZhiActivity;
import com.example.udaowuliu.activitys.mainpage.KaiDanGuanLiActivity;
import com.example.udaowuliu.activitys.mainpage.TiXianActivity;
import com.example.udaowuliu.activitys.mainpage.XiaoFeiJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.YinHangKaActivity;
import com.example.udaowuliu.activitys.set.PrinterManagementActivity;
import com.example.udaowuliu.activitys.set.YaoQingRenActivity;
import com.example.udaowuliu.bean.YuEBean;
import com.example.udaowuliu.dialogs.TuiGuangPopup;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public class MineFrg extends Fragment {

    @BindView(R.id.ll_tuiguang_yi)
    LinearLayout llTuiguangYi;
    @BindView(R.id.ll_tuiguang_su)
    LinearLayout llTuiguangSu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.ll_dayinji_shezhi)
    LinearLayout llDayinjiShezhi;
    @BindView(R.id.ll_xiaofei_jilu)
    LinearLayout llXiaofeiJilu;
    @BindView(R.id.ll_yaoqingren)
    LinearLayout llYaoqingren;
    @BindView(R.id.ll_gengduo_shezhi)
    LinearLayout llGengduoShezhi;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.ll_duanxin_chongzhi)
    LinearLayout llDuanxinChongzhi;
    @BindView(R.id.ll_kaidan_shezhi)
    LinearLayout llKaidanShezhi;
    /**
     * Handle returned by ButterKnife.bind; it is kept so the same binding can be released in
     * onDestroyView.
     */
    Unbinder unbinder;
    int statusBarHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mine_frg, container, false);

        // Binding must happen before any @BindView field is used, since onResume and the click
        // handler read tvName, tvYue and the row views.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view hierarchy is gone, so the fragment does
        // not keep the old views alive.
        unbinder.unbind();
    }

    /**
     * One handler serves every listed id, and the switch on view.getId() picks the action; an id
     * left out of this annotation gets no click listener at all.
     */
    @OnClick({R.id.ll_tuiguang_yi, R.id.ll_tuiguang_su, R.id.tv_tixian, R.id.tv_chongzhi, R.id.ll_dayinji_shezhi, R.id.ll_xiaofei_jilu, R.id.ll_yaoqingren, R.id.ll_kaidan_shezhi, R.id.ll_gengduo_shezhi, R.id.ll_yinhangka, R.id.ll_duanxin_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tuiguang_yi:
                // The yi row passes "2" and the su row passes "1" to TuiGuangPopup; with
                // dismissOnTouchOutside(false), a touch outside the popup does not close it.
                TuiGuangPopup tuiGuangPopup= new TuiGuangPopup(getContext(), "2");
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside( false )
                        .asCustom(tuiGuangPopup)
                        .show();
                break;
            case R.id.ll_tuiguang_su:
                TuiGuangPopup tuiGuangPopup1= new TuiGuangPopup(getContext(), "1");
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside( false )
                        .asCustom(tuiGuangPopup1)
                        .show();
                break;
            case R.id.tv_tixian:
                startActivity(new Intent(getContext(), TiXianActivity.class));
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(getContext(), ChongZhiActivity.class));
                break;
            case R.id.ll_dayinji_shezhi:
                startActivity(new Intent(getContext(), PrinterManagementActivity.class));
                break;
            case R.id.ll_xiaofei_jilu:
                startActivity(new Intent(getContext(), XiaoFeiJiLuActivity.class));
                break;
            case R.id.ll_yaoqingren:
                startActivity(new Intent(getContext(), YaoQingRenActivity.class));
                break;
            case R.id.ll_gengduo_shezhi:
                startActivity(new Intent(getContext(), GengDuoSheZhiActivity.class));
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(getContext(), YinHangKaActivity.class));
                break;
            case R.id.ll_duanxin_chongzhi:
                startActivity(new Intent(getContext(), DuanXinJiLuActivity.class));
                break;

            // This is the last case, so the missing break cannot fall through into other code.
            case R.id.ll_kaidan_shezhi:
                startActivity(new Intent(getContext(), KaiDanGuanLiActivity.class));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps share one try, so an exception thrown while setting up the balance request
        // also skips the name update, and the exception is dropped without logging.
        try {
            getYuE();
            // The name is re-read on every resume, so a value stored while another screen was open
            // shows up on return.
            tvName.setText(SharedPreferenceUtil.getStringData(MyUrl.username));
        }catch (Exception e){

        }




    }

    /**
     * Posts user_id, mec_id and a fixed lx of "1" to MyUrl.hqzhye through OkGoUtils. The result
     * comes back later through the listener, not through a return value.
     */
    private void getYuE(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        httpParams.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        httpParams.put("lx", "1");
        OkGoUtils.normalRequest(MyUrl.hqzhye, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                Gson gson = new Gson();
                try {
                    YuEBean yuEBean = gson.fromJson(response.body(), YuEBean.class);
                    // A code other than 1 leaves the previous balance text as it is; a malformed
                    // body or null data throws inside the try and is ignored in the same way.
                    if (yuEBean.getCode()==1){
                        // The amount is turned into a string by concatenating it with "", and
                        // UtilBox.removeZero2 formats that string before it is displayed.
                        tvYue.setText(  UtilBox.removeZero2(""+yuEBean.getData().getAmount()));
                    }
                }catch (Exception e){


                }



            }

            @Override
            public void onError(Response<String> response) {
                // A failure is only logged, and the balance label keeps whatever it showed before.
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });



    }
}
