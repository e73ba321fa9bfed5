/*
 * Main home-screen fragment: it inflates main_frg, binds its views with ButterKnife, sizes a
 * spacer to the status bar, and shows a title built from two stored preference values. The ad
 * banner is requested once per view creation in guangGao, while the two counters are refreshed by
 * getMainData on every onResume. One click handler sends each tile to its activity. The scan icon
 * starts CaptureActivity once the camera permission is held, and one tile opens CustomPopup with a
 * QR code built from stored organisation data. BannerViewHolder renders banner pages and hands an
 * ad's link to WebUrl.
 */
package com.example.udaowuliu.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.udaowuliu.MyApp;
import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.checkwaybill.CheckWaybillListActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiBaoBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.ChengXiangPeiSongActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinTongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.FaBuHuoYuanActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXieCheActivity;
import com.example.udaowuliu.activitys.mainpage.JiGouDuiZhangActivity;
import com.example.udaowuliu.activitys.mainpage.JiGouTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.KuCunActivity;
import com.example.udaowuliu.activitys.mainpage.LiRunTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongShangMenActivity;
import com.example.udaowuliu.activitys.mainpage.QianShouJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.RecivingOrderActivity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoWaiZhuanActivity;
import com.example.udaowuliu.activitys.mainpage.ShouKuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanListActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanMainActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheLieBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheRuKuActivity;
import com.example.udaowuliu.activitys.mainpage.YiChangShenBaoActivity;
import com.example.udaowuliu.activitys.mainpage.YingYeJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.YuanGongJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeActivity;
import com.example.udaowuliu.activitys.mainpage.ZaiXianJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuKuCunActivity;
import com.example.udaowuliu.activitys.mainpage.ZhuangChePeiZaiActivity;
import com.example.udaowuliu.activitys.mainpage.ZiTiFangHuoActivity;
import com.example.udaowuliu.activitys.test.Test1Activity;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.MainDataBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.GlideRoundedCornersTransform;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the bound views plus the two banner lists, strings and guangGaoList, which outlive the
 * view because they are fields of the fragment instance.
 */
public class MainFrg extends Fragment {
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Spacer whose height is replaced by the status bar height in onCreateView, so the content
     * below starts under the bar.
     */
    @BindView(R.id.views)
    View views;
    /**
     * Read once in onCreateView. A value of 0 or less leaves the spacer at the height declared in
     * the layout.
     */
    int statusBarHeight;
    /**
     * Kept from ButterKnife.bind so the bindings can be released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * tvShouhuo and tvQianshou show the two counts that getMainData fills from the main request.
     */
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_qianshou)
    TextView tvQianshou;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_huozhu_xiadan)
    LinearLayout llHuozhuXiadan;
    @BindView(R.id.ll_huoyuan_jiedan)
    LinearLayout llHuoyuanJiedan;
    @BindView(R.id.ll_shouhuo_kaidan)
    LinearLayout llShouhuoKaidan;
    @BindView(R.id.ll_shouhuo_waizhuan)
    LinearLayout llShouhuoWaizhuan;
    @BindView(R.id.ll_shoukuan_qianshou)
    LinearLayout llShoukuanQianshou;
    @BindView(R.id.ll_huoyuan_qianshou)
    LinearLayout llHuoyuanQianshou;
    @BindView(R.id.ll_paisong_jilu)
    LinearLayout llPaisongJilu;
    @BindView(R.id.ll_yuangong_jiezhang)
    LinearLayout llYuangongJiezhang;
    @BindView(R.id.ll_duiwai_baojia)
    LinearLayout llDuiwaiBaojia;
    @BindView(R.id.ll_qianshou_jilu)
    LinearLayout llQianshouJilu;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.ll_songhuo_shangmen)
    LinearLayout llSonghuoShangmen;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_daohuo_xieche)
    LinearLayout llDaohuoXieche;
    @BindView(R.id.ll_zhuangche_peizai)
    LinearLayout llZhuangchePeizai;
    @BindView(R.id.ll_chengxiang_peisong)
    LinearLayout llChengxiangPeisong;
    @BindView(R.id.ll_zaixian_jiedan)
    LinearLayout llZaixianJiedan;
    @BindView(R.id.ll_yundan_shenhe)
    LinearLayout llYundanShenhe;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.ll_xieche_liebiao)
    LinearLayout llXiecheLiebiao;
    @BindView(R.id.ll_zhiliu_kucun)
    LinearLayout llZhiliuKucun;
    @BindView(R.id.ll_ziti_fanghuo)
    LinearLayout llZitiFanghuo;
    @BindView(R.id.ll_checi_baobiao)
    LinearLayout llCheciBaobiao;
    @BindView(R.id.ll_waizhuan_jilu)
    LinearLayout llWaizhuanJilu;
    @BindView(R.id.ll_yichang_shenbao)
    LinearLayout llYichangShenbao;
    @BindView(R.id.ll_jigou_duizhang)
    LinearLayout llJigouDuizhang;
    @BindView(R.id.ll_shouyi_baobiao)
    LinearLayout llShouyiBaobiao;
    @BindView(R.id.ll_caiwu_baobiao)
    LinearLayout llCaiwuBaobiao;
    @BindView(R.id.ll_jigou_tongji)
    LinearLayout llJigouTongji;
    @BindView(R.id.ll_baojia_laiyuan)
    LinearLayout llBaojiaLaiyuan;
    @BindView(R.id.ll_fabu_huoyuan)
    LinearLayout llFabuHuoyuan;
    @BindView(R.id.ll_waizhuan)
    LinearLayout llWaizhuan;

    /**
     * Filled only by guangGao's success path; until then it has no pages.
     */
    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.ll_duanxin_tongzhi)
    LinearLayout llDuanxinTongzhi;

    // 后台没有图片广告时使用的默认轮播图
    String[] strs = {"https://img.tukuppt.com/ad_preview/00/04/10/5c98b85d79c89.jpg!/fw/980", "https://tse1-mm.cn.bing.net/th/id/R-C.24cd7814c86212a93f03b1a0c3dec0f4?rik=px2KDheV7yT0rA&riu=http%3a%2f%2fimg.sytuku.com%2fuptu%2fyulantu%2f180712%2f3-1PG2110R8.jpg&ehk=ss9qTiprJkcIdrGKbyc6%2bEOn1KGvnf%2f%2bkbmlF%2bfZqK8%3d&risl=&pid=ImgRaw&r=0", "https://photos.prnasia.com/media_files/static/2018/06/201806081121_94aa64c8.jpg"};
    /**
     * Copy of strs made in onCreateView; guangGao falls back to these URLs when the response holds
     * no image ads.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Full ad list from the last successful response, non-image entries included; it is cleared
     * before each refill, so repeated loads replace the entries rather than append to them.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.main_frg, container, false);
        // Binding must come before any bound field is touched below, or those fields would still
        // be null.
        unbinder = ButterKnife.bind(this, view);
        statusBarHeight = UtilBox.getStatusBarHeight(getContext());
        // Only a positive height is applied; otherwise the spacer keeps its layout height.
        if (statusBarHeight > 0) //说明当前手机有状态栏
        {

            // Width fills the parent and height becomes the status bar height, e.g. a 72 px bar
            // gives a 72 px spacer.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;//设置为状态栏上方那条的高度

            views.setLayoutParams(sp_params);
        }
        // Clearing first matters because onCreateView can run again on the same fragment instance;
        // without it the three defaults would become six, nine and so on.
        strings.clear();
        strings.addAll(Arrays.asList(strs));

        // The same drawable is passed for both indicator states, so dots do not differ between
        // selected and unselected.
        banner.setIndicatorRes(R.drawable.banner_point, R.drawable.banner_point);
        // Title reads "<value stored under MyUrl.wuLiuName>:<value stored under mec_name>".
        tvTitle.setText(SharedPreferenceUtil.getStringData(MyUrl.wuLiuName) + ":" + SharedPreferenceUtil.getStringData("mec_name"));

        // Called only here, so ads load once per view creation, unlike the counters, which reload
        // on each onResume.
        guangGao();

        return view;
    }


    /**
     * Every id in this list has a matching case below; adding a tile needs both the id here and a
     * case. The tile-to-activity mapping lives only in this switch, and some pairs share no name
     * (ll_qianshou opens KuCunActivity), so check the case rather than the id.
     */
    @OnClick({R.id.rl_content, R.id.iv_saoma, R.id.ll_huozhu_xiadan, R.id.ll_huoyuan_jiedan, R.id.ll_shouhuo_kaidan, R.id.ll_shouhuo_waizhuan, R.id.ll_shoukuan_qianshou, R.id.ll_huoyuan_qianshou, R.id.ll_paisong_jilu, R.id.ll_yuangong_jiezhang, R.id.ll_duiwai_baojia, R.id.ll_qianshou_jilu, R.id.ll_songhuo_shangmen, R.id.ll_daohuo_xieche, R.id.ll_zhuangche_peizai, R.id.ll_chengxiang_peisong, R.id.ll_zaixian_jiedan, R.id.ll_yundan_shenhe, R.id.ll_shouhuo, R.id.ll_xieche_liebiao, R.id.ll_zhiliu_kucun, R.id.ll_ziti_fanghuo, R.id.ll_checi_baobiao, R.id.ll_waizhuan_jilu, R.id.ll_yichang_shenbao, R.id.ll_jigou_duizhang, R.id.ll_shouyi_baobiao, R.id.ll_caiwu_baobiao, R.id.ll_jigou_tongji, R.id.ll_baojia_laiyuan, R.id.ll_fabu_huoyuan, R.id.ll_waizhuan, R.id.ll_duanxin_tongzhi, R.id.ll_qianshou})
    public void onClick(View view) {
        switch (view.getId()) {
            // With the camera permission already held, the scanner starts at once and the method
            // returns; otherwise the request below repeats the same launch after a grant.
            case R.id.iv_saoma:

                if (XXPermissions.isHasPermission(getContext(), Permission.CAMERA)) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    // Started from the host activity with REQUEST_CODE_SCAN, so the scan result
                    // goes to that activity's onActivityResult, not to this fragment.
                    ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                    return;
                }
                // Asks for CAMERA only; the callbacks run after the user answers the system
                // dialog.
                XXPermissions.with(getActivity()).permission(Permission.CAMERA).request(new OnPermission() {


                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is true only if every requested permission was granted; with
                        // CAMERA as the only one, it means the camera was granted.
                        if (isAll) {


                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.in, R.anim.out);
                            Intent intent = new Intent(getContext(), CaptureActivity.class);
                            intent.putExtra(KEY_TITLE, "");
                            intent.putExtra(KEY_IS_CONTINUOUS, true);
                            ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                        // Only when quick is true is the user sent to the app's permission
                        // settings; otherwise the denial just ends the flow, and a later tap asks
                        // again.
                        if (quick) {

                            XXPermissions.gotoPermissionSettings(getActivity());
                        }
                    }
                });
                break;
            case R.id.ll_huozhu_xiadan:
                {
                    // A new popup is built on each tap, so its QR code reflects the preference
                    // values stored at that moment.
                    CustomPopup customPopup = new CustomPopup(getActivity());
                    // Touches outside do not dismiss it, leaving the iv_close button as the
                    // on-screen way out.
                    new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).asCustom(customPopup).show();
                }
                break;
            case R.id.ll_huoyuan_jiedan:


                startActivity(new Intent(getContext(), HuoYuanJieDanActivity.class));


                break;
            case R.id.ll_shouhuo_kaidan:
                startActivity(new Intent(getContext(), RecivingOrderActivity.class));


                break;
            case R.id.ll_shouhuo_waizhuan:
                startActivity(new Intent(getActivity(), ShouHuoWaiZhuanActivity.class));


                break;
            case R.id.ll_shoukuan_qianshou:
                startActivity(new Intent(getActivity(), ShouKuanQianShouActivity.class));


                break;
            case R.id.ll_huoyuan_qianshou:
                startActivity(new Intent(getActivity(), HuoYuanQianShouActivity.class));


                break;
            case R.id.ll_paisong_jilu:
                startActivity(new Intent(getActivity(), PaiSongQianShouActivity.class));


                break;
            case R.id.ll_yuangong_jiezhang:
                startActivity(new Intent(getActivity(), YuanGongJieSuanActivity.class));


                break;
            case R.id.ll_duiwai_baojia:
                startActivity(new Intent(getActivity(), HuoYuanXieCheActivity.class));


                break;
            case R.id.ll_qianshou_jilu:
                startActivity(new Intent(getContext(), QianShouJiLuActivity.class));


                break;
            case R.id.ll_qianshou:
                startActivity(new Intent(getActivity(), KuCunActivity.class));

                break;
            case R.id.ll_songhuo_shangmen:
                startActivity(new Intent(getActivity(), PaiSongShangMenActivity.class));


                break;
            case R.id.ll_daohuo_xieche:
                startActivity(new Intent(getContext(), XieCheRuKuActivity.class));

                break;
            case R.id.ll_zhuangche_peizai:
                startActivity(new Intent(getContext(), ZhuangChePeiZaiActivity.class));

                break;
            case R.id.ll_chengxiang_peisong:
                startActivity(new Intent(getContext(), ChengXiangPeiSongActivity.class));

                break;
            case R.id.ll_zaixian_jiedan:
                startActivity(new Intent(getContext(), ZaiXianJieDanActivity.class));

                break;
            case R.id.ll_yundan_shenhe:
                startActivity(new Intent(getContext(), YunDanShenHeActivity.class));

                break;
            case R.id.ll_shouhuo:

                startActivity(new Intent(getContext(), ShouHuoTongJiActivity.class));

                break;
            case R.id.ll_xieche_liebiao:

                startActivity(new Intent(getContext(), XieCheLieBiaoActivity.class));

                break;
            case R.id.ll_zhiliu_kucun:

                startActivity(new Intent(getContext(), ZhiLiuKuCunActivity.class));

                break;
            case R.id.ll_ziti_fanghuo:

                startActivity(new Intent(getContext(), ZiTiFangHuoActivity.class));

                break;
            case R.id.ll_checi_baobiao:


                startActivity(new Intent(getContext(), CheCiBaoBiaoActivity.class));

                break;
            case R.id.ll_waizhuan_jilu:


                startActivity(new Intent(getActivity(), WaiZhuanListActivity.class));
                break;

            case R.id.ll_yichang_shenbao:


                startActivity(new Intent(getContext(), YiChangShenBaoActivity.class));
                break;
            case R.id.ll_jigou_duizhang:


                startActivity(new Intent(getContext(), JiGouDuiZhangActivity.class));
                break;//机构对账
            case R.id.ll_shouyi_baobiao:


                startActivity(new Intent(getContext(), YingYeJieSuanActivity.class));
                break;
            case R.id.ll_caiwu_baobiao:


                startActivity(new Intent(getContext(), LiRunTongJiActivity.class));
                break;
            case R.id.ll_jigou_tongji:


                startActivity(new Intent(getActivity(), JiGouTongJiActivity.class));
                break;
            case R.id.ll_baojia_laiyuan:


                startActivity(new Intent(getActivity(), Test1Activity.class));


                break;
            case R.id.rl_content:


                startActivity(new Intent(getActivity(), CheckWaybillListActivity.class));


                break;
            case R.id.ll_fabu_huoyuan:

                startActivity(new Intent(getActivity(), FaBuHuoYuanActivity.class));

                break;
            case R.id.ll_waizhuan:
                startActivity(new Intent(getActivity(), WaiZhuanMainActivity.class));


                break;
            case R.id.ll_duanxin_tongzhi:

                startActivity(new Intent(getContext(), DuanXinTongZhiActivity.class));
                break;
        }
    }

    //自定义的一个CenterPopupView需要继承自CenterPopupView
    static class CustomPopup extends CenterPopupView {
        /**
         * Popup that shows a QR code for the stored organisation; iv_pic is looked up in onCreate,
         * after the layout below has been inflated.
         */
        ImageView iv_pic;


        public CustomPopup(Context context) {
            super(context);
        }


        @Override
        protected int getImplLayoutId() {
            // The layout must contain iv_pic and iv_close, since onCreate looks both up by id.
            return R.layout.saoma_dialog;
        }

        @Override
        public void onCreate() {
            // super.onCreate must run first so the implementation layout is in place before
            // findViewById.
            super.onCreate();
            //实现事件监听
            iv_pic = findViewById(R.id.iv_pic);
            // Each stored value is passed through Uri.encode, so characters such as & or spaces
            // cannot split the query; an organisation name "A&B" becomes "A%26B". souretype is
            // fixed at 2.
            String url = "https://logistics.example/zzkd?id=" + Uri.encode(SharedPreferenceUtil.getStringData(MyUrl.mec_id)) + "&mec_name=" + Uri.encode(SharedPreferenceUtil.getStringData(MyUrl.mec_name)) + "&souretype=2&username=" + Uri.encode(SharedPreferenceUtil.getStringData(MyUrl.username));

            // The side length is 160 dp converted to pixels, about 480 px on a density-3.0 screen.
            // The encoding runs synchronously on the thread calling onCreate.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, DisplayUtil.dip2px(160, getContext()));
            // The bitmap is set through runOnUiThread, so the view is only touched on the main
            // thread.
            HttpUtils.runOnUiThread(() -> {
                iv_pic.setImageBitmap(bitmap);


            });


            findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * 轮播图
     */
    private void guangGao() {

        // tid_id and tgtypetext are fixed at "1", usertype is "2", and usernametext is sent empty.
        HttpParams params = new HttpParams();
        params.put("tid_id", "1");//1固定
        params.put("usertype", "2");
        params.put("usernametext", "");
        params.put("tgtypetext", "1");//1固定
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());

                // Only code 1 is handled. Any other code leaves the banner untouched, with no
                // toast, unlike getMainData.
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);

                if (guangGaoBean.getCode() == 1) {
                    // Any exception inside, such as a null data list or an entry with a null type,
                    // is swallowed, and the banner keeps whatever pages it had.
                    try {

                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());

                        List<GuangGaoBean.DataDTO> guangGaoList1 = new ArrayList<>();

                        // Keeps only entries whose type is "image"; for entries typed [image,
                        // video, image], two pages remain.
                        for (int i = 0; i < guangGaoList.size(); i++) {

                            if (guangGaoList.get(i).getType().equals("image")) {
                                guangGaoList1.add(guangGaoList.get(i));
                            }


                        }

                        // With no image ads, each default URL becomes a page with an empty link,
                        // so three defaults give three pages that do nothing when tapped (onBind
                        // skips empty links).
                        if (guangGaoList1.size() == 0) {

                            for (int i = 0; i < strings.size(); i++) {

                                GuangGaoBean.DataDTO dataDTO = new GuangGaoBean.DataDTO();

                                dataDTO.setType("image");

                                dataDTO.setContent(strings.get(i));

                                dataDTO.setUrl("");
                                guangGaoList1.add(dataDTO);
                            }

                        }

                        // Pages are set before start, so autoplay begins with the new list in
                        // place.
                        banner.setPages(guangGaoList1,
                                new MZHolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createViewHolder() {
                                        return new BannerViewHolder();
                                    }
                                });
                        banner.start();
                    } catch (Exception ignored) {

                    }
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Only logged; the banner stays without pages if no earlier load succeeded.
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });


    }


    /**
     * Inner, not static, because it calls the fragment's getActivity and WebUrl.
     */
    class BannerViewHolder implements MZViewHolder<GuangGaoBean.DataDTO> {
        /**
         * One ImageView per holder; createView sets it and onBind fills it.
         */
        private ImageView iv_banner;

        @Override
        public View createView(Context context) {
            // Inflated through getActivity rather than the context passed in, with a null root, so
            // the banner applies its own layout params.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.banner_item, null);
            iv_banner = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GuangGaoBean.DataDTO data) {
            RequestOptions options = new RequestOptions();
            // A radius of 20 is applied to all four corners.
            options.transform(new GlideRoundedCornersTransform(20, GlideRoundedCornersTransform.CornerType.ALL));
            // Glide is bound to the application context, so loads are not tied to this fragment's
            // lifecycle. content carries the image URL and url carries the link.
            Glide.with(MyApp.mContext).load(data.getContent()).apply(options).into(iv_banner);


            iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the link only when the tap is not a fast repeat and the ad has a
                    // non-empty link; fallback pages never open anything.
                    if (!UtilBox.isFastClick() && !TextUtils.isEmpty(data.getUrl())) {
                        WebUrl(data.getUrl());
                    }


                }
            });


        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();


    }


    /**
     * Request code sent with the scanner intent; the host activity receives the result under this
     * code.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;


    /**
     * KEY_TITLE and KEY_IS_CONTINUOUS are the extra keys put on the scanner intent in onClick.
     */
    public static final String KEY_TITLE = "key_title";

    public static final String KEY_IS_QR_CODE = "key_code";

    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";


    /**
     * Runs each time the fragment resumes, including on return from an activity opened by onClick,
     * so the two counters are refetched every time. Any exception thrown while starting the
     * request is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getMainData();
        } catch (Exception ignored) {

        }
    }

    private void getMainData() {


        HttpParams params = new HttpParams();

        params.put("", "");
        // On code 1 the two counters are filled; any other code shows the server's msg as a short
        // toast.
        OkGoUtils.normalRequest(MyUrl.main, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取首页信息成功" + response.body());

                MainDataBean mainDataBean = new Gson().fromJson(response.body(), MainDataBean.class);
                if (mainDataBean.getCode() == 1) {
                    try {


                        // Concatenating with "" turns the value into a String, so setText never
                        // takes the int resource-id overload if the value is numeric.
                        tvShouhuo.setText("" + mainDataBean.getData().getDelivery());
                        tvQianshou.setText("" + mainDataBean.getData().getArrival());

                    } catch (Exception ignored) {

                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), mainDataBean.getMsg());

                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取首页信息失败" + response.body());
            }
        });


    }

    /**
     * Opens the URL with a view intent for whichever app handles it. If none does, startActivity
     * throws, and the empty catch turns the tap into a no-op.
     */
    private void WebUrl(String url) {
        try {
            Intent intent = new Intent();

            intent.setAction("android.intent.action.VIEW");


            Uri content_url = Uri.parse(url);

            intent.setData(content_url);

            startActivity(intent);
        } catch (Exception ignored) {

        }

    }
}
