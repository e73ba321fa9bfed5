/*
 * Shows an electronic waybill for one order and lets the user save a picture of it to the gallery
 * and upload that picture. onCreate parses the order JSON passed in the launching intent, fills
 * the bound views and draws a QR code for the waybill number. It then chains two requests: the
 * organisation lookup fills two phone numbers and a fallback print title, and only after that does
 * the route lookup set the printed title. Saving renders ll1 to a bitmap and writes it to the
 * album; upFile uploads that file, and upPic posts the returned server path against the order id.
 * The fields id and printTitle are written by earlier steps and read by later callbacks, so this
 * call order matters.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouXiangQingBean;
import com.example.udaowuliu.bean.OrderDetailsBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.ImageSaveUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class DianZiDanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Only this layout is rendered into the saved picture, so anything that must appear on the
     * saved waybill has to sit inside it.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_yudanhao)
    TextView tvYudanhao;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_huohao)
    TextView tvHuohao;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.tv_daoda)
    TextView tvDaoda;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_zhongdian_phone)
    TextView tvZhongdianPhone;
    @BindView(R.id.tv_shifa_phone)
    TextView tvShifaPhone;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_fahuo_name)
    TextView tvFahuoName;
    @BindView(R.id.tv_fahuo_phone)
    TextView tvFahuoPhone;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_shouhuo_phone)
    TextView tvShouhuoPhone;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_baozhuang)
    TextView tvBaozhuang;
    @BindView(R.id.tv_zhidanren)
    TextView tvZhidanren;
    @BindView(R.id.tv_huidan)
    TextView tvHuidan;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_yunfei_fangshi1)
    TextView tvYunfeiFangshi1;
    @BindView(R.id.tv_zhongzhuan)
    TextView tvZhongzhuan;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_songhuo)
    TextView tvSonghuo;
    @BindView(R.id.tv_baojia)
    TextView tvBaojia;
    @BindView(R.id.tv_baojiafei)
    TextView tvBaojiafei;
    @BindView(R.id.tv_zhidanfei)
    TextView tvZhidanfei;
    @BindView(R.id.tv_waizhuanfei)
    TextView tvWaizhuanfei;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    /**
     * The save button, handled in onClick.
     */
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_print_title)
    TextView tvPrintTitle;
    /**
     * Spacer view whose height is set to the status bar height in onCreate, so content starts
     * below the bar.
     */
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Parsed once in onCreate and read again in the organisation callback for the route id. It
     * stays null when the intent carries no extras.
     */
    OrderDetailsBean orderDetailsBean;
    String dataJson;
    /**
     * The order id taken from the parsed info. upPic sends it with the uploaded image path, so it
     * must be set before any save happens.
     */
    String id;
    /**
     * One loading dialog shared by every upload: upFile configures and shows it, and the upload
     * callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * The organisation's print title, stored by the organisation callback before the route request
     * is fired, so the route callback can fall back on it.
     */
    String printTitle;
    /**
     * The title finally shown in tvPrintTitle: the route's own title when it is non-empty,
     * otherwise printTitle.
     */
    String daoZhanTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_dian_zi_dan);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(DianZiDanActivity.this);
        // The spacer is resized only for a positive height; otherwise it keeps the size given in
        // the layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(DianZiDanActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras nothing below runs, and every view keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataJson = bundle.getString("data");
            orderDetailsBean = new Gson().fromJson(dataJson, OrderDetailsBean.class);
            // A code of 1 marks a successful order payload. Any other code leaves the page
            // unfilled and starts no requests.
            if (orderDetailsBean.getCode() == 1) {
                id = orderDetailsBean.getData().getInfo().getId();
                // Encodes a link built from the waybill number plus a fixed type parameter. The
                // image is 160 dp, converted to pixels for this screen.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("https://www.waybill.example/xqy2?way_number=" + orderDetailsBean.getData().getInfo().getWay_number() + "&type=1", DisplayUtil.dip2px(160, this));
                // onCreate already runs on the main thread, and there runOnUiThread executes the
                // action at once.
                runOnUiThread(() -> {
                    tvErweima.setImageBitmap(bitmap);
                });

                String unloadId = orderDetailsBean.getData().getInfo().getWay_unload_id() + "";

                // Starts the asynchronous organisation lookup. Its answer arrives after the fields
                // below have been filled, and it goes on to trigger the route lookup.
                jiGouXiangQingShi(orderDetailsBean.getData().getInfo().getWay_mec_id() + "");


                tvYudanhao.setText(orderDetailsBean.getData().getInfo().getWay_number() + "");
                tvHuohao.setText(orderDetailsBean.getData().getInfo().getWay_article_number() + "");
                // createtime is in seconds and the formatter needs milliseconds. The L suffix
                // makes the multiplication long, so 1,700,000,000 s becomes 1,700,000,000,000 ms
                // without int overflow.
                long createTime = orderDetailsBean.getData().getInfo().getCreatetime() * 1000L;
                tvShijian.setText(UtilBox.getDataStr(createTime, "yyyy-MM-dd HH:mm"));
                tvShifa.setText(orderDetailsBean.getData().getInfo().getWay_receiving() + "");
                // The destination is shown as the unload point followed by the delivery value in
                // brackets, e.g. "A(B)".
                tvDaoda.setText(orderDetailsBean.getData().getInfo().getWay_unload() + "(" + orderDetailsBean.getData().getInfo().getWay_delivery() + ")");
                tvZhongdianPhone.setText(orderDetailsBean.getData().getInfo().getUnload_tel() + "");
                tvFahuoName.setText(orderDetailsBean.getData().getInfo().getWay_consignor() + "");
                tvFahuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_delivery_tel() + "");
                tvShouhuoName.setText(orderDetailsBean.getData().getInfo().getWay_shr() + "");
                tvShouhuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_consignee_tel() + "");

                tvHuoming.setText(orderDetailsBean.getData().getInfo().getWay_name() + "");
                tvJianshu.setText(orderDetailsBean.getData().getInfo().getWay_num() + "");
                tvBaozhuang.setText(orderDetailsBean.getData().getInfo().getWay_packing() + "");
                tvZhidanren.setText(orderDetailsBean.getData().getInfo().getWay_drawer() + "");

                // Appending "" turns the value into a string, so a null becomes "null". Any value
                // other than "1" or "2" leaves tvHuidan with its layout text.
                switch (orderDetailsBean.getData().getInfo().getIs_receipt() + "") {
                    case "1"://有回单
                        tvHuidan.setText("有回单");
                        break;
                    case "2"://无回单
                        tvHuidan.setText("无回单");
                        break;
                }

                // Volume and weight share one view, separated by a slash.
                tvZhongliang.setText(UtilBox.removeZero2(orderDetailsBean.getData().getInfo().getWay_volume()) + "/" + UtilBox.removeZero2(orderDetailsBean.getData().getInfo().getWay_weight()));
                // Maps freight payment types 1 to 6 to labels. Any other value leaves the label
                // unchanged.
                switch (orderDetailsBean.getData().getInfo().getWay_freight_type() + "") {
                    case "1"://到付
                        tvYunfeiFangshi.setText("到付：");
                        break;
                    case "2"://现付
                        tvYunfeiFangshi.setText("现付：");
                        break;
                    case "3"://月结
                        tvYunfeiFangshi.setText("月结：");
                        break;
                    case "4"://回单付
                        tvYunfeiFangshi.setText("回单付：");
                        break;
                    case "5"://款扣
                        tvYunfeiFangshi.setText("款扣：");
                        break;
                    case "6"://提货现付
                        tvYunfeiFangshi.setText("提货现付：");
                        break;
                }
                // Double.parseDouble throws on a null, empty or non-numeric footing, which would
                // abort the rest of onCreate.
                double fee = Double.parseDouble(orderDetailsBean.getData().getInfo().getFooting());
                tvZongji.setText(UtilBox.removeZero("" + fee));
                // The stored flag picks the layout of the fee block. With "2", only the total is
                // shown in the freight slot and the itemised fee views keep their layout text; any
                // other value fills every fee separately.
                String flag = SharedPreferenceUtil.getStringData(MyUrl.dianZiDanHeJi);
                if (flag.equals("2")) {
                    tvYunfeiFangshi1.setText(UtilBox.removeZero("" + fee));
                } else {
                    tvYunfeiFangshi1.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_freight()));
                    tvZhongzhuan.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_transit()));
                    tvDaishou.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_cod()));
                    tvSonghuo.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getSnshf()));
                    tvBaojia.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_insurance()));
                    tvBaojiafei.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_insurance_charge()));
                    tvZhidanfei.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getZdf()));
                    tvWaizhuanfei.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getWay_other_charge()));
                    // "Other" is the sum of the unloading, pickup and drop-off charges, with null
                    // or empty parts counted as 0. For example, "5", "" and "2.5" give 7.5.
                    double qtfee = Double.parseDouble(TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_unloading_charge()) ? "0" : orderDetailsBean.getData().getInfo().getWay_unloading_charge()) + Double.parseDouble(TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_pickup_charge()) ? "0" : orderDetailsBean.getData().getInfo().getWay_pickup_charge()) + Double.parseDouble(TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getWay_dropoff_charge()) ? "0" : orderDetailsBean.getData().getInfo().getWay_dropoff_charge());
                    tvQita.setText(UtilBox.removeZero("" + qtfee));
                }


                // Delivery type 1 and 2 get labels; any other value leaves the view unchanged.
                switch (orderDetailsBean.getData().getInfo().getWay_delivery_type() + "") {
                    case "1"://送货
                        tvFuhuoFangshi.setText("送货");
                        break;
                    case "2"://自提
                        tvFuhuoFangshi.setText("自提");
                        break;
                }

                tvBeizhu.setText(orderDetailsBean.getData().getInfo().getRemark() + "");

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
                // If both storage permissions are already held, the image is saved at once;
                // otherwise they are requested and the save runs in the callback.
                if (XXPermissions.isHasPermission(DianZiDanActivity.this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Bitmap bitmap = UtilBox.makeView2Bitmap(ll1);
                    // Saved as a JPEG at quality 100. A null Uri means the write failed and no
                    // upload is attempted.
                    Uri uri = ImageSaveUtil.saveAlbum(DianZiDanActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                    if (uri == null) {
                        ToastUtils.showShortToast(DianZiDanActivity.this, "保存失败");
                    } else {
                        //获取系统返回图片的绝对路径
                        File file = new File(ImageSaveUtil.getFileAbsolutePath(this, uri));
                        // The upload runs asynchronously, so the success toast that follows
                        // reports only the album save, not the upload.
                        upFile(file);
                        ToastUtils.showShortToast(DianZiDanActivity.this, "保存成功");
                    }
                } else {
                    XXPermissions.with(this)
                            .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    // all is true only when every requested permission was
                                    // granted; a partial grant saves nothing.
                                    if (all) {
                                        Bitmap bitmap = UtilBox.makeView2Bitmap(ll1);
                                        // This path uses the activity's own saveAlbum below, with
                                        // the same format, quality and recycle arguments.
                                        Uri uri = saveAlbum(DianZiDanActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                                        if (uri == null) {
                                            ToastUtils.showShortToast(DianZiDanActivity.this, "保存失败");
                                        } else {
                                            //获取系统返回图片的绝对路径
                                            File file = new File(ImageSaveUtil.getFileAbsolutePath(DianZiDanActivity.this, uri));
                                            upFile(file);
                                            ToastUtils.showShortToast(DianZiDanActivity.this, "保存成功");
                                        }


                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean never) {
                                    // never means the user blocked further prompts, so the only
                                    // remaining route is the app's system settings page. Any other
                                    // denial does nothing.
                                    if (never) {
                                        XXPermissions.gotoPermissionSettings(DianZiDanActivity.this);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * save bitmap to album.
     *
     * @param context  context
     * @param src      The image to save
     * @param format   {@link Bitmap.CompressFormat}
     * @param quality  Hint to the compressor, 0-100. 0 meaning compress for
     *                 small size, 100 meaning compress for max quality. Some
     *                 formats, like PNG which is lossless, will ignore the
     *                 quality setting.
     * @param recycle  Whether to recycle the bitmap
     * @return the url of bitmap saved.
     */
    public Uri saveAlbum(@NonNull Context context,
                         @NonNull Bitmap src,
                         @NonNull Bitmap.CompressFormat format,
                         int quality,
                         boolean recycle) {
        // JPEG gets the suffix "JPG"; every other format uses its enum name, e.g. "PNG".
        String suffix = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
        // The name is the current time plus the quality, e.g. "1700000000000_100.JPG", so repeated
        // saves do not collide unless they fall in the same millisecond.
        String fileName = System.currentTimeMillis() + "_" + quality + "." + suffix;
        // Below Android Q the file is written directly into the public DCIM folder, which needs
        // storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!ImageSaveUtil.isGranted(context)) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
            if (!ImageSaveUtil.save(src, destFile, format, quality, recycle)) {
                return null;
            }
            Uri uri = null;
            // A file Uri is broadcast to the media scanner so the new image shows up in the
            // gallery; if the file is missing, null is returned.
            if (destFile.exists()) {
                uri = Uri.parse("file://" + destFile.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
            return uri;
        } else {
            Uri extra;
            // From Q on, the image goes through MediaStore: external storage when it is mounted,
            // internal otherwise.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                extra = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                extra = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            // IS_PENDING 1 keeps the row hidden from other apps until the bytes are written; it is
            // cleared to 0 after a successful compress.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = context.getContentResolver().insert(extra, contentValues);
            if (uri != null) {
                OutputStream os = null;
                try {
                    os = context.getContentResolver().openOutputStream(uri);
                    // A false result from compress is turned into an exception so that the catch
                    // block handles it.
                    if (!src.compress(format, quality, os)) {
                        throw new IOException("compress failed");
                    }
                    contentValues.clear();
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    context.getContentResolver().update(uri, contentValues, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure deletes the half-written pending row, so no empty entry is left
                    // in the gallery, and returns null.
                    context.getContentResolver().delete(uri, null, null);
                    return null;
                } finally {
                    // The stream is closed on both success and failure; an error while closing is
                    // ignored.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return uri;
            } else {
                // A null from insert means no row was created, and null is returned to the caller.
                return null;
            }
        }
    }

    public void upFile(final File file) {
        // The dialog stays up, without closing on an outside touch, until the upload succeeds or
        // fails.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("", "");
        // Sends the file under the form field name "image" to the upload endpoint.
        OkGoUtils.upLoadFile(MyUrl.upFiles, this, httpParams, "image", file, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());

                // On code 1, the returned data string is the server-side path of the image, and
                // upPic links it to the order.
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // Any other code shows the server's message instead.
                if (upFileBean.getCode() == 1) {
                    upPic(upFileBean.getData());
                } else {
                    ToastUtils.showShortToast(DianZiDanActivity.this, upFileBean.getMsg());
                }
                // Dismissed on both outcomes of the success callback; the error callback also
                // dismisses it.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the order id and the uploaded image path. The result is only logged, and the user sees
     * nothing.
     */
    private void upPic(String dzydimage) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("dzydimage", dzydimage);
        OkGoUtils.normalRequest(MyUrl.ydupload, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传电子单成功" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传电子单失败" + response.body());
            }
        });
    }

    /**
     * Fetches the route details for the order's route id and sets the printed title from them.
     */
    private void getLuYouXiangQing(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);

        OkGoUtils.normalRequest(MyUrl.getinfo, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由详情成功" + response.body());
                LuYouXiangQingBean luYouXiangQingBean = new Gson().fromJson(response.body(), LuYouXiangQingBean.class);
                if (luYouXiangQingBean.getCode() == 1) {
                    // An empty route title falls back to printTitle. That value is already set,
                    // because this request is only started after the organisation callback assigns
                    // it.
                    if (TextUtils.isEmpty(luYouXiangQingBean.getData().getRoute().getFh_title())) {
                        daoZhanTitle = printTitle;
                    } else {
                        daoZhanTitle = luYouXiangQingBean.getData().getRoute().getFh_title();
                    }
                    tvPrintTitle.setText(daoZhanTitle);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由详情失败" + response.body());
            }
        });
    }

    /**
     * Fetches the organisation details for the order's organisation id. Its success starts the
     * route lookup, so an error here leaves the two phone views and the title at their layout
     * text.
     */
    private void jiGouXiangQingShi(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);

        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // The organisation's mec_tel fills the departure phone, and mec_phone fills
                    // the customer-service number.
                    tvShifaPhone.setText(jiGouXiangQingBean.getData().getMec_tel() + "");
                    tvKefu.setText(jiGouXiangQingBean.getData().getMec_phone() + "");
                    // Assigned before the route request starts, so the route callback can use it
                    // as the fallback title.
                    printTitle = jiGouXiangQingBean.getData().getMec_print() + "";

                    getLuYouXiangQing(orderDetailsBean.getData().getInfo().getWay_route_id() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    /**
     * Bound by ButterKnife like the fields above, regardless of where it is declared, so it is set
     * before onCreate draws the QR code into it.
     */
    @BindView(R.id.tv_erweima)
    ImageView tvErweima;
}
