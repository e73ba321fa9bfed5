/*
 * Loads one record by the "id" extra and shows it in a vertical RecyclerView, choosing between two
 * server requests and two adapters by the "hy_lx" extra. onCreate reads the extras and calls
 * getData when hy_lx is "1", otherwise getData1. Each parses the JSON with Gson, inserts an empty
 * entry at index 0 of the item list, binds a new adapter and registers an OnItem callback that
 * dispatches on a type code: dial, navigate, copy to the clipboard, open another screen, or flip a
 * flag and rebind. A request error, or an exception while parsing or binding, shows a long toast,
 * posts a FreshMsg on EventBus and finishes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.HuoYuanXiangQingAdapter;
import com.example.udaowuliu.adapter.YunDanListNewAdapter;
import com.example.udaowuliu.bean.HuoYuanXiangQingCheDataBean;
import com.example.udaowuliu.bean.YunDanListBean1;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MapUtil;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class YunDanListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Height of the system status bar; onCreate gives the "views" spacer this height only when it
     * is greater than 0.
     */
    int statusBarHeight;
    /**
     * Copied from the intent extras. hy_lx picks the request path, and types decides whether type
     * 1 clicks in getData do anything.
     */
    String id, types, hy_lx;
    /**
     * Response of getData, kept as a field so that click handlers read and mutate the same object
     * the adapter was built from.
     */
    YunDanListBean1 yunDanListBean;

    /**
     * dizhi, lat and lng are filled by the type 2 click just before navigation. jump is passed
     * unchanged to the adapter and to the detail screen.
     */
    String dizhi, lat, lng, jump;

    /**
     * Adapter for the getData1 path, kept so that the type 5 click can rebind it after toggling
     * the flag.
     */
    HuoYuanXiangQingAdapter huoYuanXiangQingAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dan_list);
        ButterKnife.bind(this);

        // Sizes the spacer view under the status bar so the content starts below it.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false,0.2f)
                .navigationBarColor(R.color.colorPrimary1)

                .init();


        // With no extras nothing is requested and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            types = bundle.getString("types");
            hy_lx = bundle.getString("hy_lx");
            jump = bundle.getString("jump");

            // Requires the "hy_lx" extra. Any value other than "1", for example "2", takes the
            // getData1 path.
            if (hy_lx.equals("1")) {
                getData();

            } else {
                getData1();
            }


        }

    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the record id plus the stored longitude and latitude (SharedPreferenceUtil keys
     * MyUrl.LON and MyUrl.LAT) to MyUrl.trains_detail, then builds YunDanListNewAdapter from the
     * reply.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));


        OkGoUtils.normalRequest(MyUrl.trains_detail, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                try {
                    // A reply whose code is not 1 leaves the list unbound and shows no message. A
                    // parse failure jumps to the catch below.
                    yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean1.class);
                    if (yunDanListBean.getCode() == 1) {
                        // The empty YdDTO moves the real items to index 1 onward. The click
                        // handlers index getYd() with the position they receive, unadjusted.
                        YunDanListBean1.DataDTO.YdDTO ydDTO = new YunDanListBean1.DataDTO.YdDTO();
                        yunDanListBean.getData().getYd().add(0, ydDTO);
                        YunDanListNewAdapter yunDanListNewAdapter = new YunDanListNewAdapter(YunDanListActivity.this, yunDanListBean, types, hy_lx, jump);
                        // A new layout manager and adapter are set on each successful reply,
                        // replacing any earlier binding.
                        recl.setLayoutManager(new MyLinearLayoutManager(YunDanListActivity.this, LinearLayoutManager.VERTICAL, false));
                        recl.setAdapter(yunDanListNewAdapter);

                        yunDanListNewAdapter.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                // Type codes: 1 dial, 2 navigate, 3 copy the waybill number of the
                                // item, 4 open its detail screen, 5 copy the tra_number, 6 toggle
                                // z and rebind. Other codes are ignored.
                                switch (type) {
                                    case 1:
                                        // When types is "1", a type 1 click does nothing.
                                        // Otherwise it dials mec_tel, or shows a toast if that is
                                        // empty.
                                        if (types.equals("1")) {

                                        } else {
                                            if (TextUtils.isEmpty(yunDanListBean.getData().getMec_info().getMec_tel())) {
                                                ToastUtils.showShortToast(YunDanListActivity.this, "当前用户没有电话号码");
                                            } else {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; it does not place the call.
                                                Intent intent = new Intent("android.intent.action.DIAL");
                                                Uri data = Uri.parse("tel:" + yunDanListBean.getData().getMec_info().getMec_tel());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }

                                        }
                                        break;
                                    case 2:
                                        // Prefixing "" turns a null address into the text "null"
                                        // instead of passing null to the dialog.
                                        dizhi = "" + yunDanListBean.getData().getMec_info().getMec_detailed();
                                        lat = yunDanListBean.getData().getMec_info().getLat();
                                        lng = yunDanListBean.getData().getMec_info().getLng();
                                        // Navigation needs both coordinates to be non-null and
                                        // non-empty. Either failure shows the same toast.
                                        if (lat != null && lng != null) {
                                            if (!(TextUtils.isEmpty(lat)) && !(TextUtils.isEmpty(lng))) {
                                                // The origin is the stored latitude, longitude and
                                                // address; the destination is the record's lat, lng
                                                // and address.
                                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss), lat, lng, dizhi);

                                            } else {
                                                ToastUtils.showShortToast(YunDanListActivity.this, "地址经纬度为空，不能导航");

                                            }
                                        } else {
                                            ToastUtils.showShortToast(YunDanListActivity.this, "地址经纬度为空，不能导航");

                                        }


                                        break;
                                    case 3:
//                                        复制
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // The "" prefix turns a null way_number into "null" text
                                        // on the clipboard.
                                        ClipData mClipData = ClipData.newPlainText("Name", "" + yunDanListBean.getData().getYd().get(position).getWay_number());
                                        clipboardManager.setPrimaryClip(mClipData);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");
                                        break;
                                    case 4:
                                        // Opens OrderDetailsFuYActivity with the item's way_number
                                        // and the jump extra received by this screen.
                                        Intent intent = new Intent(YunDanListActivity.this, OrderDetailsFuYActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("way_number", "" + yunDanListBean.getData().getYd().get(position).getWay_number());
                                        bundle.putString("jump", jump);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 5:
//                                        复制
                                        ClipboardManager clipboardManager1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData1 = ClipData.newPlainText("Name", "" + yunDanListBean.getData().getMec_info().getTra_number());
                                        clipboardManager1.setPrimaryClip(mClipData1);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");
                                        break;
                                    case 6:
                                        // Toggles z: 0 becomes 1, and any other value becomes 0
                                        // (for example 2 becomes 0). The same mutated bean is then
                                        // handed back to the adapter.
                                        if (yunDanListBean.getData().getMec_info().getZ() == 0) {
                                            yunDanListBean.getData().getMec_info().setZ(1);
                                        } else {
                                            yunDanListBean.getData().getMec_info().setZ(0);
                                        }
                                        yunDanListNewAdapter.addData(yunDanListBean);
                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Catches exceptions from parsing and adapter setup, such as malformed JSON or
                    // null data, and treats them like a missing record. Exceptions thrown later
                    // inside click handlers are not caught here.
                    ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");

                    // Posts a FreshMsg carrying an empty string on the default EventBus before
                    // closing this screen.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A failed request ends the same way as a parse failure: long toast, FreshMsg,
                // finish.
                LogUtils.d("ssssss", "运单列表失败" + response.body());
                ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");

                EventBus.getDefault().post(new FreshMsg(""));
                finish();

            }
        });

    }


    /**
     * Sends only the id to MyUrl.wlcfbhyjlxq and binds HuoYuanXiangQingAdapter. Its type codes
     * differ from getData: 1 copies tra_number, 3 copies the item's cpydh, 4 opens
     * ChengJieActivity, 5 toggles z. Types 2 and 6 are ignored here.
     */
    private void getData1() {
        HttpParams params = new HttpParams();
        params.put("id", id);


        OkGoUtils.normalRequest(MyUrl.wlcfbhyjlxq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                try {
                    HuoYuanXiangQingCheDataBean huoYuanXiangQingDataBean = new Gson().fromJson(response.body(), HuoYuanXiangQingCheDataBean.class);
                    // As in getData, a code other than 1 leaves the list unbound and silent.
                    if (huoYuanXiangQingDataBean.getCode() == 1) {
                        // The same empty-entry insertion at index 0 as in getData. Handlers read
                        // getYd().get(position) directly.
                        HuoYuanXiangQingCheDataBean.DataDTO.YdDTO ydDTO = new HuoYuanXiangQingCheDataBean.DataDTO.YdDTO();
                        huoYuanXiangQingDataBean.getData().getYd().add(0, ydDTO);
                        huoYuanXiangQingAdapter = new HuoYuanXiangQingAdapter(YunDanListActivity.this, huoYuanXiangQingDataBean);
                        recl.setLayoutManager(new MyLinearLayoutManager(YunDanListActivity.this, LinearLayoutManager.VERTICAL, false));
                        recl.setAdapter(huoYuanXiangQingAdapter);

                        huoYuanXiangQingAdapter.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {

                                    case 1:
                                        ClipboardManager clipboardManager1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData1 = ClipData.newPlainText("Name", "" + huoYuanXiangQingDataBean.getData().getTra_number());
                                        clipboardManager1.setPrimaryClip(mClipData1);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");


                                        break;
                                    case 3:
//                                        复制
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("Name", "" + huoYuanXiangQingDataBean.getData().getYd().get(position).getCpydh());
                                        clipboardManager.setPrimaryClip(mClipData);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");
                                        break;
                                    case 4:
                                        Intent intent = new Intent(YunDanListActivity.this, ChengJieActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Passes the item's id together with type "3" to
                                        // ChengJieActivity.
                                        bundle.putString("id", huoYuanXiangQingDataBean.getData().getYd().get(position).getId());
                                        bundle.putString("type", "3");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 5:
                                        // Same toggle as in getData: 0 becomes 1, anything else
                                        // becomes 0, then the adapter is rebound with the same
                                        // bean.
                                        if (huoYuanXiangQingDataBean.getData().getZ() == 0) {
                                            huoYuanXiangQingDataBean.getData().setZ(1);
                                        } else {
                                            huoYuanXiangQingDataBean.getData().setZ(0);
                                        }
                                        huoYuanXiangQingAdapter.addData(huoYuanXiangQingDataBean);
                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");

                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单列表失败" + response.body());
                ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");

                EventBus.getDefault().post(new FreshMsg(""));
                finish();

            }
        });

    }


    /**
     * Shows a bottom sheet with two map apps and a cancel option. The first three arguments
     * describe the origin, the last three the destination. Coordinates stay strings until an
     * option is tapped, where Double.parseDouble needs plain decimal text.
     */
    private void daoHang(String lat, String logs, String title, String lat1, String logs1, String title1) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);

        TextView tv_gaode = view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the app check, so it closes whether or not the
                // map app is found.
                bottomSheetDialog.dismiss();

                // The Gaode path passes the coordinates to MapUtil.openGaoDeNavi without
                // conversion.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(YunDanListActivity.this, Double.parseDouble(lat), Double.parseDouble(logs), title, Double.parseDouble(lat1), Double.parseDouble(logs1), title1);

                } else {
                    Toast.makeText(YunDanListActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()) {
                    // The Baidu path first sends both points through MapUtil.gaoDeToBaidu. Index 0
                    // of the result is used as latitude and index 1 as longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];        //转换为百度  我的位置

                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];        //转换为百度  目标的位置

                    MapUtil.openBaiDuNavi(YunDanListActivity.this, my_la, my_lo, title, ot_la, ot_lo, title1);

                } else {
                    Toast.makeText(YunDanListActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancel only dismisses the dialog and starts nothing.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                取消 dialog取消
                bottomSheetDialog.dismiss();
            }
        });
    }



}
