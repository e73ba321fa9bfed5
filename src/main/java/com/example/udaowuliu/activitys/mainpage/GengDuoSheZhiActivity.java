/*
 * Builds a settings screen that pads a spacer view to the status bar height, shows the installed
 * version name and asks the server for the newest version as soon as it opens. The server reply
 * fills the new-version fields asynchronously, and the version row reads them on click, so a tap
 * before the reply arrives is treated as already up to date. An accepted update goes through a
 * storage permission check, then onlyDownload, then a signer check in hasSameSigner before the
 * installer starts. Logout and account deletion clear the stored session keys and restart the app
 * at the login screen with a fresh task.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.login.LoginActivity;
import com.example.udaowuliu.activitys.set.ChangePasswordActivity;
import com.example.udaowuliu.activitys.set.XieYiActivity;
import com.example.udaowuliu.activitys.set.YinSiActivity;
import com.example.udaowuliu.bean.BanBenBean;
import com.example.udaowuliu.dialogs.BanBenDialog;
import com.example.udaowuliu.dialogs.ZhuXiaoPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.HProgressDialogUtils;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UpdateAppHttpUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 更多设置
 */
public class GengDuoSheZhiActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_saoma_shezhi)
    RelativeLayout rlSaomaShezhi;
    @BindView(R.id.rl_xiugai_mima)
    RelativeLayout rlXiugaiMima;
    @BindView(R.id.rl_banben)
    RelativeLayout rlBanben;
    @BindView(R.id.tv_banbenhao)
    TextView tvBanbenhao;
    @BindView(R.id.rl_yonghu_xieyi)
    RelativeLayout rlYonghuXieyi;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.rl_yinsi_zhengce)
    RelativeLayout rlYinsiZhengce;
    @BindView(R.id.rl_zhuxiao_zhanghao)
    RelativeLayout rlZhuxiaoZhanghao;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.views)
    View views;

    /**
     * Spacer height in pixels, read once in onCreate.
     */
    int statusBarHeight;
    /**
     * Installed version name shown in tvBanbenhao; stays empty if reading it fails.
     */
    String verSion = "";
    //获取新版本号
    int newVersionCode;
    //获取新版本的下载地址
    String apkUrl = "";
    //新版本号 显示在弹窗的
    String newVerSion = "";
    //新版本的大小
    String tiJi = "";
    //新版本的更新内容
    String textContent = "";
    //进度
    float pro = 0;

    /**
     * Views are bound before the spacer and the version label use the ButterKnife fields, and the
     * version request starts last so its reply fills the update fields later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geng_duo_she_zhi);
        ButterKnife.bind(this);
        // The spacer is given exactly the status bar height so content starts below the status bar
        // styled by ImmersionBar; a height of 0 or less keeps the spacer's size from the layout.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary1) //底部导航条颜色
                .init();
        // If reading version info throws, versionCodes stays 0, and a 0 value later turns off the
        // update prompt because the click check needs it to be non-zero.
        try {
            versionCodes = UtilBox.getVersionCode();
            verSion = getVersionName();
            tvBanbenhao.setText("当前版本：" + verSion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("ssssss", versionCodes + "");
        getVerSion();
    }

    /**
     * Installed version code, compared on click with newVersionCode from the server.
     */
    int versionCodes;

    /**
     * One handler serves every bound row, and the clicked view's id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.rl_banben, R.id.rl_xiugai_mima, R.id.rl_yonghu_xieyi, R.id.rl_yinsi_zhengce, R.id.tv_tuichu, R.id.rl_saoma_shezhi,
            R.id.rl_zhuxiao_zhanghao, R.id.ll_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_banben:
                // The update is offered only when the server code is strictly greater than a
                // successfully read installed code. For example, installed 12 against server 13
                // shows the dialog, while a reply that has not arrived leaves newVersionCode at 0
                // and falls into the toast branch.
                if (versionCodes < newVersionCode && versionCodes != 0) {
                    BanBenDialog banBenDialog = new BanBenDialog(GengDuoSheZhiActivity.this, newVerSion, tiJi, textContent);
                    banBenDialog.create().show();
                    banBenDialog.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            // isFastClick blocks quick repeated taps that would start several
                            // downloads of apkUrl.
                            if (!UtilBox.isFastClick()) {
                                loadApks(apkUrl);
                            }
                        }
                    });
                } else {
                    ToastUtils.showShortToast(GengDuoSheZhiActivity.this, "已是最新版本");
                }
                break;
            case R.id.ll_kefu:
                //客服
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Uri data = Uri.parse("tel:400-000-0000");
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.rl_saoma_shezhi:
                // Tapping outside does not close the scan settings popup; only its own buttons
                // dismiss it.
                SaoMaSet saoMaSet = new SaoMaSet(GengDuoSheZhiActivity.this);
                new XPopup.Builder(GengDuoSheZhiActivity.this)
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(true)
                        .asCustom(saoMaSet).show();
                break;
            case R.id.rl_xiugai_mima:
                startActivity(new Intent(GengDuoSheZhiActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.rl_yonghu_xieyi:
                startActivity(new Intent(GengDuoSheZhiActivity.this, XieYiActivity.class));
                break;
            case R.id.rl_yinsi_zhengce:
                startActivity(new Intent(GengDuoSheZhiActivity.this, YinSiActivity.class));
                break;
            // In the account deletion popup's listener, type 1 confirms the deletion and type 2
            // only closes the popup.
            case R.id.rl_zhuxiao_zhanghao: {
                ZhuXiaoPopup zhuXiaoPopup = new ZhuXiaoPopup(this);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(false)
                        .asCustom(zhuXiaoPopup).show();
                zhuXiaoPopup.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        if (type == 1) {
                            List<String> zhanghu = new ArrayList<>();
                            List<String> strings = new ArrayList<>();
                            //已有的账号
                            if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao))) {
                                // Deleted account names are kept as one joined string under
                                // MyUrl.zhuXiao. The current account is appended, so the list
                                // grows with each deletion, and an empty stored value starts from
                                // an empty list.
                                String s = SharedPreferenceUtil.getStringData(MyUrl.zhuXiao);
                                zhanghu = UtilBox.stringToList(s);
                            }
                            for (int i = 0; i < zhanghu.size(); i++) {
                                strings.add(zhanghu.get(i));
                            }
                            zhuXiaoPopup.dismiss();
                            //最新的账号
                            strings.add(SharedPreferenceUtil.getStringData(MyUrl.zhangHu));

                            //保存账号
                            SharedPreferenceUtil.SaveData(MyUrl.zhuXiao, UtilBox.ListToString(strings));

                            //清除账户信息
                            SharedPreferenceUtil.SaveData(MyUrl.zhangHu, "");
                            // These are the same session keys the logout branch clears, and both
                            // paths must clear the same set so the login screen finds no leftover
                            // session.
                            SharedPreferenceUtil.SaveData("userId", "");
                            SharedPreferenceUtil.SaveData("token", "");
                            SharedPreferenceUtil.SaveData("changyong", "");
                            SharedPreferenceUtil.SaveData(MyUrl.isFirst, "");

                            //清除网点信息
                            UtilBox.saveFile(MyUrl.wangDianData, "", GengDuoSheZhiActivity.this);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so Back on the login screen cannot return to this logged-in
                            // screen.
                            Intent intent = new Intent(GengDuoSheZhiActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (type == 2) {
                            zhuXiaoPopup.dismiss();
                        }
                    }
                });
            }
            break;
            case R.id.tv_tuichu:
                //清除账户信息
                SharedPreferenceUtil.SaveData("userId", "");
                // Logout clears the same session keys but, unlike account deletion, keeps
                // MyUrl.zhangHu and the deleted-account list.
                SharedPreferenceUtil.SaveData("token", "");
                SharedPreferenceUtil.SaveData("changyong", "");
                SharedPreferenceUtil.SaveData(MyUrl.isFirst, "");

                //清除网点信息
                UtilBox.saveFile(MyUrl.wangDianData, "", GengDuoSheZhiActivity.this);
                Intent intent = new Intent(GengDuoSheZhiActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * On a successful reply with code 1, the version code, display name, decoded download URL,
     * package size and release notes are copied into the fields the version row reads.
     */
    private void getVerSion() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.banBen, GengDuoSheZhiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取版本成功" + response.body());
                try {
                    BanBenBean bean = new Gson().fromJson(response.body(), BanBenBean.class);
                    // Any other code leaves the fields at their defaults, so the version row
                    // reports the app as up to date.
                    if (bean.getCode() == 1) {
                        newVersionCode = bean.getData().getVersion_code();
                        newVerSion = bean.getData().getNewversion();
                        // The download URL is decoded with JSONEncodeUtil before it is stored in
                        // apkUrl.
                        apkUrl = JSONEncodeUtil.getDecodeJSONStr(bean.getData().getDownloadurl());
                        tiJi = bean.getData().getPackagesize();
                        textContent = bean.getData().getContent();
                    }
                } catch (Exception e) {
                    // Parse failures, including a missing data object, are caught here and shown
                    // as a toast, while onError below only logs.
                    e.printStackTrace();
                    LogUtils.d("ssssss", "获取版本失败" + e.getMessage());
                    ToastUtils.showShortToast(GengDuoSheZhiActivity.this, "获取版本失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取版本失败" + response.body());
            }
        });
    }

    /**
     * 更新版本
     */
    public void loadApks(String apkurls) {
        // The download starts directly if write-storage permission is already granted. Otherwise
        // permission is requested, and onlyDownload runs only when every requested permission is
        // granted.
        if (XXPermissions.isHasPermission(GengDuoSheZhiActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //存储权限已被允许，直接下载
            onlyDownload(apkurls);
        } else {
            XXPermissions.with(GengDuoSheZhiActivity.this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                onlyDownload(apkurls);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick marks a permanent denial, which gets a toast asking for manual
                            // permission; an ordinary denial does nothing.
                            if (quick) {
                                ToastUtils.showShortToast(GengDuoSheZhiActivity.this, "存储权限被永久拒绝授权，请手动授予权限");
                            }
                        }
                    });
        }
    }


    /**
     * Builds the UpdateAppManager download request and drives the horizontal progress dialog from
     * its callbacks. The finished file is checked against this app's signers before installing.
     */
    public void onlyDownload(String mApkFileUrl) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(mApkFileUrl);
        String path = "";
        // Internal cache is used when external storage is both unmounted and removable. Otherwise
        // the external cache is used, falling back to the public Downloads folder when that path
        // cannot be read.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            path = getCacheDir().getAbsolutePath();
        } else {
            try {
                path = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        }
        updateAppBean.setTargetPath(path);
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(GengDuoSheZhiActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress is a fraction from 0 to 1 and is scaled to a percentage, so 0.375
                // becomes 38 after rounding.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                pro = progress;
                // A hidden dialog is shown again during the download, but not at exactly 0 or 1.
                if (0 < progress && progress < 1) {
                    if (HProgressDialogUtils.sHorizontalProgressDialog != null
                            && !HProgressDialogUtils.sHorizontalProgressDialog.isShowing()) {
                        HProgressDialogUtils.sHorizontalProgressDialog.show();
                    }
                }
            }

            @Override
            public void setMax(long totalSize) {

            }

            @Override
            public boolean onFinish(File file) {
                // The dialog is closed before validation so it does not cover the toast or the
                // installer.
                HProgressDialogUtils.cancel();
                // A file that fails the signer check is deleted, and returning false stops the
                // install from going ahead.
                if (!hasSameSigner(file)) {
                    if (file != null) {
                        file.delete();
                    }
                    ToastUtils.showShortToast(GengDuoSheZhiActivity.this, "安装包校验失败");
                    return false;
                }
                AppUpdateUtils.installApp(GengDuoSheZhiActivity.this, file);
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
                ToastUtils.showShortToast(GengDuoSheZhiActivity.this, msg);
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * Returns true only when the archive's package name equals this app's and its signer set
     * equals the installed app's. A missing file, an unreadable archive, empty signature arrays or
     * any exception all give false.
     */
    private boolean hasSameSigner(File file) {
        try {
            if (file == null || !file.exists()) {
                return false;
            }
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and repeats, but the sets must match exactly, so an
            // extra or a missing signer fails.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * getPackageInfo can throw for an unknown package, and onCreate's catch handles that by
     * keeping the empty default name.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Static centered popup showing the scan settings layout. Both the done and cancel buttons
     * only dismiss it, and nothing from its fields is saved here.
     */
    static class SaoMaSet extends CenterPopupView {


        public SaoMaSet(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.saoma_set;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Done closes the popup without reading any input from the layout.
            findViewById(R.id.tv_wancheng).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.tv_quxiao).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
