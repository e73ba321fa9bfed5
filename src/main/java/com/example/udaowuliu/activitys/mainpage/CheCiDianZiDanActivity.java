/*
 * Shows one trip's electronic manifest, built from JSON passed in the launching intent, and can
 * save a long image of it to the photo album and then upload that image. onCreate parses the
 * extras, fills the header and the per-waybill list, and sums the waybill figures into totals; it
 * also starts a request that fills the print title. Tapping save checks for storage permission, or
 * requests it, before anything is written. It then renders the scroll content with makeView2Bitmap
 * and writes it through saveAlbum. upFile uploads the saved image, and upPic links the returned
 * value to the trip id kept from the intent.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.DianZiDanAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.ImageSaveUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one trip's manifest; the data it shows is read once in onCreate from the intent
 * extras, plus one title fetched from the network.
 */
public class CheCiDianZiDanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_print_title)
    TextView tvPrintTitle;
    @BindView(R.id.tv_pici)
    TextView tvPici;
    @BindView(R.id.tv_luxian)
    TextView tvLuxian;
    @BindView(R.id.tv_fache_riqi)
    TextView tvFacheRiqi;
    @BindView(R.id.tv_siji)
    TextView tvSiji;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_zaizhong)
    TextView tvZaizhong;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_daofu)
    TextView tvDaofu;
    @BindView(R.id.tv_zhonngzhuan)
    TextView tvZhonngzhuan;
    @BindView(R.id.tv_songhuofei)
    TextView tvSonghuofei;
    @BindView(R.id.tv_tihuofei)
    TextView tvTihuofei;
    @BindView(R.id.tv_huikoufei)
    TextView tvHuikoufei;
    @BindView(R.id.tv_daishou_huokuan)
    TextView tvDaishouHuokuan;
    @BindView(R.id.tv_xianfu_guchefei)
    TextView tvXianfuGuchefei;
    @BindView(R.id.tv_daofu_guchefei)
    TextView tvDaofuGuchefei;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Placeholder view whose height onCreate sets to the status bar height, so the content below
     * it starts under the status bar.
     */
    @BindView(R.id.views)
    View views;
    /**
     * The vertical scroll view whose content is drawn into the saved image; its children's heights
     * set that image's height.
     */
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    /**
     * Horizontal scroll view whose children's widths set the saved image's width; it is not itself
     * drawn.
     */
    @BindView(R.id.scrollViews)
    HorizontalScrollView scrollViews;
    int statusBarHeight;
    DianZiDanAdapter dianZiDanAdapter;
    /**
     * Filled once from the parsed JSON and handed to the adapter; the totals loop reads it with
     * the same index as the bean's waybill list, which holds the same items in the same order.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    /**
     * id is the trip id from the extras, later sent with the uploaded image in upPic; it stays
     * null when the activity starts without extras.
     */
    String jsonData, id;
    /**
     * Single loading dialog, configured and shown in upFile and dismissed by that upload's success
     * or error callback.
     */
    ZLoadingDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_ci_dian_zi_dan);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(CheCiDianZiDanActivity.this);
        // The height is only applied when a positive value is reported; otherwise the placeholder
        // keeps its layout height.
        if (statusBarHeight > 0) {
            //通过代码方式设置状态栏高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras the screen stays empty: no list, no totals and no title request.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            jsonData = bundle.getString("data");
            id = bundle.getString("id");
            // jsonData must parse into a bean whose data, detail and waybill list are present,
            // because the lines below call into them without checks; the detail's origin id is
            // what the title request uses.
            CheCiXiangQingBean cheCiXiangQingBean = new Gson().fromJson(jsonData, CheCiXiangQingBean.class);
            /**
             * 机构详情
             */
            jiGouXiangQing(cheCiXiangQingBean.getData().getDetail().getTra_originating());

            waybillDTOList.addAll(cheCiXiangQingBean.getData().getWaybill());
            dianZiDanAdapter = new DianZiDanAdapter(this, waybillDTOList);
            recl.setLayoutManager(new MyLinearLayoutManager(CheCiDianZiDanActivity.this, RecyclerView.VERTICAL, false));
            recl.setAdapter(dianZiDanAdapter);

            tvPici.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_number());
            tvLuxian.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_route());
            // The departure time is stored in seconds, and empty or "0" means unset, which leaves
            // the field blank; for example "1600000000" becomes 1600000000000 ms before
            // formatting.
            if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getDetail().getDeparturtime()) && !cheCiXiangQingBean.getData().getDetail().getDeparturtime().equals("0")) {
                long l = Long.parseLong(cheCiXiangQingBean.getData().getDetail().getDeparturtime()) * 1000;
                tvFacheRiqi.setText(UtilBox.getDataStr(l, "yyyy-MM-dd HH:mm"));
            }

            tvSiji.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_driver());
            tvDianhua.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_tel());
            // The ticket count is simply the number of waybills.
            tvPiaoshu.setText("" + cheCiXiangQingBean.getData().getWaybill().size());
            int jianshu = 0;
            double zaizhong = 0, tiji = 0;
            // Running totals for the loop below; "" + double yields text such as "12.0", which the
            // UtilBox formatters then turn into display text.
            double xianfu = 0, daofu = 0, zhongzhuan = 0, shf = 0, thf = 0, hkf = 0, hk = 0;
            for (int i = 0; i < cheCiXiangQingBean.getData().getWaybill().size(); i++) {
                // Piece count, weight and volume are skipped when empty; for example way_num
                // values "3" and "2" give 5 pieces.
                if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_num())) {
                    jianshu += Integer.parseInt(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_num());
                }
                if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_weight())) {
                    zaizhong += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_weight());
                }
                // Freight goes to the on-arrival total for type "1" and to the prepaid total for
                // type "2"; any other type adds to neither. For example type "1" with freight 30
                // and type "2" with 20 give daofu 30 and xianfu 20.
                String way_freight_type = waybillDTOList.get(i).getWay_freight_type() + "";
                if (way_freight_type.equals("1")) {
                    daofu += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_freight() + "");
                } else if (way_freight_type.equals("2")) {
                    xianfu += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_freight() + "");
                }
                // Transit, delivery, pickup, rebate and collection values are parsed without an
                // empty check, so each must hold a number for every waybill.
                zhongzhuan += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_transit());
                shf += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getSnshf());
                thf += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_pickup_charge());
                hkf += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_rebates());
                if (!TextUtils.isEmpty(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_volume())) {
                    tiji += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_volume());
                }
                hk += Double.parseDouble(cheCiXiangQingBean.getData().getWaybill().get(i).getWay_cod());
            }
            tvJianshu.setText("" + jianshu);
            tvZaizhong.setText(UtilBox.removeZero("" + zaizhong));
            tvTiji.setText(UtilBox.removeZero("" + tiji));
            tvXianfu.setText(UtilBox.removeZero2("" + xianfu));
            tvDaofu.setText(UtilBox.removeZero2("" + daofu));
            tvZhonngzhuan.setText(UtilBox.removeZero2("" + zhongzhuan));
            tvSonghuofei.setText(UtilBox.removeZero2("" + shf));
            tvTihuofei.setText(UtilBox.removeZero2("" + thf));
            tvHuikoufei.setText(UtilBox.removeZero2("" + hkf));
            tvDaishouHuokuan.setText(UtilBox.removeZero2("" + hk));
            // At most one vehicle-fee field is filled: cost type "1" shows cashfreight in the
            // prepaid field, and "2" shows arrivalfreight in the on-arrival field. Any other type
            // leaves both fields as laid out.
            switch (cheCiXiangQingBean.getData().getDetail().getCost_type()) {
                case "1":
                    tvXianfuGuchefei.setText(UtilBox.removeZero("" + cheCiXiangQingBean.getData().getDetail().getCashfreight()));
                    tvDaofuGuchefei.setText("");

                    break;
                case "2":
                    tvXianfuGuchefei.setText("");
                    tvDaofuGuchefei.setText(UtilBox.removeZero("" + cheCiXiangQingBean.getData().getDetail().getArrivalfreight()));
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baocun:
                // With both storage permissions already held, the image is captured, saved and
                // uploaded at once; otherwise the same steps run only after a request grants all
                // of them.
                if (XXPermissions.isHasPermission(CheCiDianZiDanActivity.this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)) {
                    Bitmap bitmap = makeView2Bitmap(scrollViews, llNest);
                    Uri uri = saveAlbum(CheCiDianZiDanActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    if (uri == null) {
                        ToastUtils.showShortToast(CheCiDianZiDanActivity.this, "保存失败");
                    } else {
                        // The saved Uri is turned back into a filesystem path because the upload
                        // takes a File.
                        File file = new File(ImageSaveUtil.getFileAbsolutePath(CheCiDianZiDanActivity.this, uri));
                        upFile(file);
                        // The success toast appears as soon as the upload starts, not when the
                        // server answers; the upload's outcome arrives later in upFile's
                        // callbacks.
                        ToastUtils.showShortToast(CheCiDianZiDanActivity.this, "保存成功");
                    }
                } else {
                    XXPermissions.with(CheCiDianZiDanActivity.this)
                            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    // A partial grant does nothing, so the user must tap save
                                    // again.
                                    if (all) {
                                        Bitmap bitmap = makeView2Bitmap(scrollViews, llNest);
                                        Uri uri = saveAlbum(CheCiDianZiDanActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                                        if (uri == null) {
                                            ToastUtils.showShortToast(CheCiDianZiDanActivity.this, "保存失败");
                                        } else {
                                            File file = new File(ImageSaveUtil.getFileAbsolutePath(CheCiDianZiDanActivity.this, uri));
                                            upFile(file);
                                            ToastUtils.showShortToast(CheCiDianZiDanActivity.this, "保存成功");
                                        }
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // A denial that is not permanent is ignored, leaving the image
                                    // unsaved.
                                    if (quick) {
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.gotoPermissionSettings(CheCiDianZiDanActivity.this);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Shows a blocking loading dialog and uploads the file under the form field "image". On server
     * code 1 it passes the returned data string to upPic.
     */
    private void upFile(File file) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams param = new HttpParams();
        param.put("", "", new boolean[0]);
        OkGoUtils.upLoadFile(MyUrl.upFiles, CheCiDianZiDanActivity.this, param, "image", file, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // Any other code shows the server's message; in both cases the dialog closes
                // afterwards.
                if (upFileBean.getCode() == 1) {
                    upPic(upFileBean.getData());
                } else {
                    ToastUtils.showShortToast(CheCiDianZiDanActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                // On a failed request the dialog closes with no message to the user.
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Links the uploaded image to this trip by posting the returned value together with the trip
     * id; success and failure are only logged.
     */
    private void upPic(String dzccimage) {
        HttpParams param = new HttpParams();
        param.put("id", id, new boolean[0]);
        param.put("dzccimage", dzccimage, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.ccupload, CheCiDianZiDanActivity.this, param, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传车次电子单成功" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传车次电子单失败" + response.body());

            }
        });
    }

    /*
     保存照片
    */
    public Uri saveAlbum(Context activity, Bitmap bmp, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Writes the bitmap as a new album image and returns its Uri, or null on any failure; the
        // suffix is "JPG" for JPEG and the format's enum name otherwise, for example "PNG".
        String suffix;
        if (Bitmap.CompressFormat.JPEG == format) {
            suffix = "JPG";
        } else {
            suffix = format.name();
        }
        Uri uri = null;
        // The name is the current time in milliseconds, then the quality, then the suffix, for
        // example <millis>_100.JPG at quality 100.
        String fileName = System.currentTimeMillis() + "_" + quality + "." + suffix;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!ImageSaveUtil.isGranted(activity)) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File destFile = new File(picDir, fileName);
            if (!ImageSaveUtil.save(bmp, destFile, format, quality, recycle)) {
                return null;
            }
            // If the save reported success but the file is absent, uri is still null and null is
            // returned.
            if (destFile.exists()) {
                uri = Uri.parse("file://" + destFile.getAbsolutePath());
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scannerIntent.setData(uri);
                activity.sendBroadcast(scannerIntent);
            }
            return uri;
        }
        // From Android 10 the image goes through MediaStore, into the external image collection
        // when storage is mounted and the internal one otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        // IS_PENDING set to 1 keeps the new entry hidden from other apps while its bytes are
        // written; it is cleared to 0 only after compress succeeds.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = activity.getContentResolver();
        uri = resolver.insert(uri, values);

        if (uri == null) {
            return null;
        }

        OutputStream os = null;
        try {
            os = activity.getContentResolver().openOutputStream(uri);
            if (!bmp.compress(format, quality, os)) {
                throw new IOException("compress failed");
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            // Any failure after the insert deletes the half-written entry, so no empty image stays
            // in the album, and null is returned.
            e.printStackTrace();
            // 失败删除
            activity.getContentResolver().delete(uri, null, null);
            return null;
        } finally {
            // The stream is closed on every path; a failure while closing is ignored because the
            // result is already decided.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {

                }
            }
        }
        return uri;
    }

    /**
     * 长截屏转Bitmap
     */
    public Bitmap makeView2Bitmap(HorizontalScrollView scrollView, NestedScrollView nestedScrollView) {
        // Summing child sizes covers the full scrolled content rather than the visible part; for
        // example a 1080 px wide child and a 3200 px tall child give a 1080 x 3200 bitmap.
        int width = 0, height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            width += scrollView.getChildAt(i).getWidth();
        }
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            height += nestedScrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only the vertical scroll view is drawn; createBitmap rejects a zero width or height, so
        // this must run after layout has measured the children.
        nestedScrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 机构详情
     */
    private void jiGouXiangQing(String id) {
        // Fetches the origin organisation by its id and, on code 1, uses its print title as the
        // manifest heading; errors are only logged and keep the layout's default title.
        HttpParams param = new HttpParams();
        param.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, CheCiDianZiDanActivity.this, param, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    tvPrintTitle.setText("" + jiGouXiangQingBean.getData().getMec_print());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }
}
