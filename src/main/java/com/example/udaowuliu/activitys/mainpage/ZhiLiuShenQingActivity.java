/*
 * Lets the user write a reason and attach photos for an order, then submits them together as one
 * application. Photos come from the camera or the album under request code 101, are compressed in
 * onActivityResult and sent in one multi-file upload. Each path the server returns becomes an
 * ImgBean appended to imgBeanList1, which the grid adapter displays and which upData later joins
 * into the submitted image field. On confirm, upData posts the order number, id, reason text and
 * joined paths; a code of 1 posts a FreshMsg over EventBus and closes the screen. One shared
 * ZLoadingDialog is shown when each request starts and dismissed in its success and error
 * callbacks.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.ShenQingZhiLiuBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhiLiuShenQingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recl_pic)
    RecyclerView reclPic;
    int statusBarHeight;
    /**
     * Uploaded images in display order; the adapter, the preview, delete handling and upData all
     * work from this one list, so any change here also changes what gets submitted.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    ReceiptPicAdapter receiptPicAdapter1;
    /**
     * way_number and id come from the launching Intent extras; they stay empty strings when there
     * are no extras, and Bundle.getString gives null for a key the bundle lacks.
     */
    String way_number = "";
    String id = "";
    /**
     * Single loading dialog reused by every request; each request reconfigures its text and style
     * before calling show.
     */
    ZLoadingDialog dialog;
    /**
     * Cleared and refilled on every picker result, so it holds only the latest batch, while
     * imgBeanList1 keeps growing across batches.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_liu_shen_qing);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Sizes the placeholder view to the status bar height so the content starts below the bar;
        // if the height is 0, the layout's own size is kept.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1).init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            way_number = bundle.getString("way_number");
            id = bundle.getString("id");
        }
        // Runs after ButterKnife.bind because photos1 uses the bound reclPic.
        photos1();
    }

    @OnClick({R.id.iv_back, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                //提交物流滞留申请
                if (!UtilBox.isFastClick()) {
                    upData(way_number, id);
                }
                break;
        }
    }

    private void upData(String order_num, String oid) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色

                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        // Joins the server paths with commas, e.g. paths a.jpg and b.jpg give "a.jpg,b.jpg"; with
        // no images an empty string is sent.
        String images = "";
        for (int i = 0; i < imgBeanList1.size(); i++) {
            if (i == 0) {
                images = imgBeanList1.get(i).getPath();
            } else {
                images = images + "," + imgBeanList1.get(i).getPath();
            }
        }
        HttpParams params = new HttpParams();
        params.put("order_number", order_num, new boolean[0]);
        params.put("oid", oid, new boolean[0]);
        // The reason text is sent exactly as typed, including when it is empty.
        params.put("yuanyin", etContent.getText().toString(), new boolean[0]);
        params.put("image", images, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.add_apply, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存申请成功" + response.body());
                ShenQingZhiLiuBean shenQingZhiLiuBean = new Gson().fromJson(response.body(), ShenQingZhiLiuBean.class);
                // Code 1 means the application was accepted; any other code only shows the server
                // message and keeps the screen open, so the user can edit and submit again.
                if (shenQingZhiLiuBean.getCode() == 1) {
                    //发送EventBus消息
                    ToastUtils.showShortToast(ZhiLiuShenQingActivity.this, shenQingZhiLiuBean.getMsg());
                    // Other screens subscribed to FreshMsg receive this and can reload; the
                    // message carries an empty string.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(ZhiLiuShenQingActivity.this, shenQingZhiLiuBean.getMsg());
                }
                // Dismissal runs after both branches, so the dialog closes once any parsed
                // response arrives.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存申请失败" + response.body());
                // On request failure only the log and the dismissal happen; the user gets no
                // message.
                dialog.dismiss();
            }
        });
    }

    //选择图片相关
    private void photos1() {
        // The adapter starts from imgBeanList1 and is refreshed by passing the same list to
        // addData after every change.
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclPic.setLayoutManager(new GridLayoutManager(this, 3));
        reclPic.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 opens the photo source dialog, type 2 previews every image starting at
                // the tapped one, and type 3 deletes the image at that position.
                switch (type) {
                    case 1:
                        photoDialog();
                        break;
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();  // 网络图片
                            // Preview URLs come from pathUrl, which is fileBaseUrl plus the server
                            // path, after passing through JSONEncodeUtil.getDecodeJSONStr; origin
                            // and thumbnail are the same URL.
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                // 上下文，必须是activity，不需要担心内存泄漏，本框架已经处理好；
                                .setContext(ZhiLiuShenQingActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();  // 启动
                        break;
                    case 3:
                        // Removing shifts the later images down by one, and re-passing the whole
                        // list keeps grid positions in step with list indices.
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored; 101 is the request code used
        // by both the camera and album starts.
        if (-1 == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                selectedPhotoList.clear();
                // Only the latest result is kept here; earlier uploads already live in
                // imgBeanList1.
                selectedPhotoList.addAll(resultPhotos);
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < selectedPhotoList.size(); i++) {
                    //压缩图片
                    File file = new File(selectedPhotoList.get(i).path);
                    // Each photo is compressed first, and the compressed file is what goes into
                    // the upload list.
                    file = CompressHelper.getDefault(this).compressToFile(file);
                    fileList.add(file);
                }
                // The whole batch goes up in a single request.
                upFiles(fileList);

            }
        }
    }

    //选择图片
    private void photoDialog() {
        // Bottom sheet offering camera, album or cancel; each choice dismisses the sheet first.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = (TextView) view.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = (TextView) view.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Camera capture uses an authority of the package name plus ".fileProvider" and
                // request 101, so its result takes the same path as album picks.
                EasyPhotos.createCamera(ZhiLiuShenQingActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu" + ".fileProvider")
                        .start(101);
            }
        });

        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The album limits one pick to 9 photos, but each batch is appended to earlier
                // ones, so the total can grow beyond 9.
                EasyPhotos.createAlbum(ZhiLiuShenQingActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    //上传文件
    private void upFile(File file) {
        // Uploads one file under the field name "image"; on code 1 the returned data is a single
        // path.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色

                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.upLoadFile(MyUrl.upFiles, this, params, "image", file, new onUploadFileListener() {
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
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    // pathUrl is used for display and preview, while the raw path is what upData
                    // submits.
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    imgBeanList1.add(imgBean);
                    // Passing the whole list refreshes the grid with the appended image.
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    ToastUtils.showShortToast(ZhiLiuShenQingActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Uploads all files in one request under "image[]"; on code 1 the data is a comma-separated
     * path list, e.g. "x.jpg,y.jpg" becomes two ImgBeans added after those already in the list.
     */
    private void upFiles(List<File> fileList) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色

                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色，默认白色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, this, params, "image[]", fileList, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功2" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                if (upFileBean.getCode() == 1) {
                    // The split order follows the server's order, which becomes the display and
                    // submission order.
                    String[] s = upFileBean.getData().split(",");
                    for (int i = 0; i < s.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + s[i]);
                        imgBean.setPath(s[i]);
                        imgBeanList1.add(imgBean);
                    }
                    // The grid is refreshed once after the loop, not once per image.
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    // A code other than 1 adds nothing and shows the server message.
                    ToastUtils.showShortToast(ZhiLiuShenQingActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败2" + response.body());
                // On failure nothing is added and the user gets no message.
                dialog.dismiss();
            }
        });
    }
}
