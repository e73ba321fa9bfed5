/*
 * Shows one waybill's details from a JSON string passed in the launching intent, loads its
 * tracking list from the server, and draws a driving route between two geocoded addresses on an
 * AMap map. onCreate parses the extras, fills the views, sends the tracking request and geocodes
 * shifa. The first geocode result stores the start point and posts message 123, whose handler
 * geocodes zhongDao. The second result stores the end point, places the markers, moves the camera
 * and asks for a drive route, which onDriveRouteSearched draws. geocodeCount is the shared state
 * that tells the two geocode callbacks apart, so the two queries must stay in this order, and
 * every lifecycle call is forwarded to the MapView.
 */
package com.example.udaowuliu.activitys.checkwaybill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.overlay.DrivingRouteOverlay;
import com.example.udaowuliu.adapter.YunDanGenZongAdapter;
import com.example.udaowuliu.bean.OrderDetailsBean;
import com.example.udaowuliu.bean.YunDanGenZongBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MapContainer;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for both geocode and route searches; of the route callbacks,
 * only the driving one does any work.
 */
public class CheckWayBlillDatailActivity extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_zhongdianzhan)
    TextView tvZhongdianzhan;
    @BindView(R.id.tv_huopin)
    TextView tvHuopin;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_yuji_jine)
    TextView tvYujiJine;
    @BindView(R.id.tv_huokuan)
    TextView tvHuokuan;
    @BindView(R.id.tv_qianshou_shijian)
    TextView tvQianshouShijian;
    @BindView(R.id.ll_zhedie)
    LinearLayout llZhedie;
    @BindView(R.id.tv_xingming)
    TextView tvXingming;
    @BindView(R.id.route_map)
    MapView routeMap;
    @BindView(R.id.scrollViews)
    NestedScrollView scrollViews;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.tv_fahuo_name)
    TextView tvFahuoName;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_qianshou_shijian1)
    TextView tvQianshouShijian1;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.iv_zhedie)
    ImageView ivZhedie;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    /**
     * Height in pixels of the system status bar, used to size the spacer view so content starts
     * below the bar.
     */
    int statusBarHeight;
    private GeocodeSearch geocoderSearch;
    String str;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * Both default points are overwritten by the geocode results before the route query is built,
     * since that query is only sent once the second result has arrived.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);//终点，116.481288,39.995576
    /**
     * Counts geocode results that had a usable first address: 1 means the start address was
     * resolved, 2 means the end address was. Any further results match neither branch and are
     * ignored.
     */
    int geocodeCount;
    OrderDetailsBean orderDetailsBean;
    String zhongDao, shifa;
    /**
     * Start coordinates come from the first geocode result and end coordinates from the second.
     */
    double sLatitude, sLongitude;
    double eLatitude, eLongitude;
    /**
     * Collapse flag for the detail panel: 0 (the default) means collapsed and 1 means expanded;
     * only the iv_zhedie click changes it.
     */
    int zhedie;
    YunDanGenZongAdapter yunDanGenZongAdapter;
    /**
     * The same list object is given to the adapter's constructor and later filled by the tracking
     * request.
     */
    List<YunDanGenZongBean.DataDTO> dataDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before any view field is used, and the MapView must get onCreate
        // with the saved state before init() asks it for the map.
        setContentView(R.layout.activity_check_way_blill_datail);
        ButterKnife.bind(this);
        routeMap.onCreate(savedInstanceState);// 此方法必须重写
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 or less leaves the spacer with the size from its layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(com.example.udaowuliu.R.color.colorPrimary1)
                .init();  //必须调用方可沉浸式
        // aMap is obtained here, before any geocode callback can use it to add markers or move the
        // camera.
        init();

        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is filled in and no request is sent; only the map container is
        // linked to the scroll view below.
        if (bundle != null) {
            str = bundle.getString("data");
            zhongDao = bundle.getString("zhongDao");
            shifa = bundle.getString("shifa");
            orderDetailsBean = new Gson().fromJson(str, OrderDetailsBean.class);
            // Every view, the tracking request and the geocoding run only when the parsed response
            // code is 1.
            if (orderDetailsBean.getCode() == 1) {
                tvDanhao.setText("" + orderDetailsBean.getData().getInfo().getWay_number());
                tvShifa.setText("" + orderDetailsBean.getData().getInfo().getWay_receiving());
                tvZhongdian.setText("" + orderDetailsBean.getData().getInfo().getWay_unload());
                tvZhongdianzhan.setText("" + orderDetailsBean.getData().getInfo().getWay_delivery());
                tvHuopin.setText("" + orderDetailsBean.getData().getInfo().getWay_name());
                tvShuliang.setText("" + orderDetailsBean.getData().getInfo().getWay_num());
                tvYujiJine.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getFooting()));
                tvHuokuan.setText("" + orderDetailsBean.getData().getInfo().getWay_cod());

                // createtime is read as whole seconds and multiplied by the long literal 1000l, so
                // the product is computed as a long in milliseconds; for example 60 becomes 60000.
                long time = Integer.parseInt("" + orderDetailsBean.getData().getInfo().getCreatetime()) * 1000l;
                String date = UtilBox.getDataStr(time, "yyyy-MM-dd HH:mm");
                tvQianshouShijian.setText(date);
                tvQianshouShijian1.setText(date);
                //收货人信息
                tvXingming.setText(orderDetailsBean.getData().getInfo().getWay_shr() + ":" + orderDetailsBean.getData().getInfo().getWay_consignee_tel());
                //收货人
                tvShouhuo.setText(orderDetailsBean.getData().getInfo().getWay_unload());
                tvShouhuoName.setText(orderDetailsBean.getData().getInfo().getWay_shr() + ", " + orderDetailsBean.getData().getInfo().getWay_consignee_tel());
                //发货人
                tvFahuo.setText(orderDetailsBean.getData().getInfo().getWay_receiving());
                tvFahuoName.setText(orderDetailsBean.getData().getInfo().getWay_consignor() + ", " + orderDetailsBean.getData().getInfo().getWay_delivery_tel());

                // Maps the way_state string to a status label. States 7 to 10 share one label, and
                // any other value leaves the view's text unchanged.
                switch (orderDetailsBean.getData().getInfo().getWay_state()) {
                    case "1":
                        tvZhuangtai.setText("在线");
                        break;
                    case "2":
                        tvZhuangtai.setText("录入");
                        break;
                    case "3":
                        tvZhuangtai.setText("承运");
                        break;
                    case "4":
                        tvZhuangtai.setText("装车");
                        break;
                    case "5":
                        tvZhuangtai.setText("运输");
                        break;
                    case "6":
                        tvZhuangtai.setText("卸车");
                        break;
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                        tvZhuangtai.setText("出库");
                        break;
                    case "11":
                        tvZhuangtai.setText("签收");
                        break;
                }

                yunDanGenZongAdapter = new YunDanGenZongAdapter(this, dataDTOList);
                // Vertical scrolling is turned off so the list lays out all its rows inside the
                // NestedScrollView and moves with the page.
                LinearLayoutManager layoutManager = new LinearLayoutManager(CheckWayBlillDatailActivity.this) {
                    @Override
                    public boolean canScrollVertically() {

                        return false;
                    }
                };
                recl.setLayoutManager(layoutManager);
                recl.setAdapter(yunDanGenZongAdapter);
                // The tracking rows arrive later, in the request callback, and are appended to
                // dataDTOList.
                yunDanGenZong("" + orderDetailsBean.getData().getInfo().getId());

                // The addresses passed in the intent win; an empty or missing one falls back to
                // the order's receiving address (start) or unload address (end).
                if (TextUtils.isEmpty(shifa)) {
                    shifa = "" + orderDetailsBean.getData().getInfo().getWay_receiving();
                }

                if (TextUtils.isEmpty(zhongDao)) {
                    zhongDao = "" + orderDetailsBean.getData().getInfo().getWay_unload();
                }
                // Both search objects are created and given their listeners before the first query
                // is sent. If a constructor throws AMapException, no geocode starts and no route
                // is drawn.
                try {
                    geocoderSearch = new GeocodeSearch(this);
                    geocoderSearch.setOnGeocodeSearchListener(this);
                    mRouteSearch = new RouteSearch(this);
                    mRouteSearch.setRouteSearchListener(this);
                    GeocodeQuery query = new GeocodeQuery(shifa, "");
                    geocoderSearch.getFromLocationNameAsyn(query); // 发起异步地理编码请求
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
        // The map container is handed the scroll view whether or not the extras were present.
        mapContainer.setScrollView(scrollViews);

    }

    /**
     * Handles three clicks: close the screen, toggle the collapsible panel, and copy the waybill
     * number.
     */
    @OnClick({R.id.iv_back, R.id.iv_zhedie, R.id.ll_danhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zhedie:
                // Expanding shows the detail block and the name line and hides the signing row;
                // collapsing does the reverse and swaps the arrow icon back.
                if (zhedie == 0) {
                    zhedie = 1;
                    ivZhedie.setImageResource(R.mipmap.shang1);
                    llZhedie.setVisibility(View.VISIBLE);
                    llQianshou.setVisibility(View.GONE);
                    tvXingming.setVisibility(View.VISIBLE);
                } else {
                    zhedie = 0;
                    ivZhedie.setImageResource(R.mipmap.xia1);
                    llZhedie.setVisibility(View.GONE);
                    llQianshou.setVisibility(View.VISIBLE);
                    tvXingming.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_danhao:
                // Puts the waybill number on the system clipboard as plain text and confirms with
                // a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Name", "" + orderDetailsBean.getData().getInfo().getWay_number());
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, "复制成功");
                break;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check keeps repeated calls from fetching the map again, so aMap is only set on
        // the first call.
        if (aMap == null) {
            aMap = routeMap.getMap();
        }
    }

    /**
     * 运单跟踪列表
     */
    private void yunDanGenZong(String way_id) {
        // The server is asked for the tracking list of one waybill, identified by its info id.
        HttpParams params = new HttpParams();
        params.put("way_id", way_id);

        OkGoUtils.normalRequest(MyUrl.yunDanGenZong, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取运单跟踪列表成功" + response.body());
                YunDanGenZongBean yunDanGenZongBean = new Gson().fromJson(response.body(), YunDanGenZongBean.class);
                // A code of 1 appends the rows to dataDTOList and hands that list to addData; any
                // other code shows the server's msg in a toast.
                if (yunDanGenZongBean.getCode() == 1) {
                    dataDTOList.addAll(yunDanGenZongBean.getData());
                    yunDanGenZongAdapter.addData(dataDTOList);

                } else {
                    ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, yunDanGenZongBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, so the tracking list stays empty.
                LogUtils.d("ssssss", "获取运单跟踪列表失败" + response.body());

            }
        });
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A failed search shows a toast and leaves geocodeCount unchanged. If the start lookup
        // fails, the end lookup is never started and no route is drawn.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null) {
                if (result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    if (address != null) {
                        // The count only increases for a non-null first address. An empty list or
                        // a null address also ends the chain, because message 123 is never posted.
                        geocodeCount++;
                        if (geocodeCount == 1) {
                            sLatitude = address.getLatLonPoint().getLatitude();
                            sLongitude = address.getLatLonPoint().getLongitude();
                            // The second lookup is started through the handler instead of from
                            // inside this callback; the handler then queries zhongDao.
                            handler.sendEmptyMessage(123);
                            mStartPoint = new LatLonPoint(sLatitude, sLongitude);//开始

                        }
                        // Runs on the second successful result, when both points are known and the
                        // markers and route can be built.
                        if (geocodeCount == 2) {
                            eLatitude = address.getLatLonPoint().getLatitude();
                            eLongitude = address.getLatLonPoint().getLongitude();
                            mEndPoint = new LatLonPoint(eLatitude, eLongitude);//结束
                            LatLng latLng = new LatLng(eLatitude, eLongitude);
                            setfromandtoMarker();
                            // Centres the camera on the end point at zoom level 7, with no tilt
                            // and no bearing.
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 7, 0, 0)));
                            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                                    mStartPoint, mEndPoint);
                            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，
                            // 第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null,
                                    null, "");
                            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, "对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    /**
     * 在地图上添加起点、终点和司机位置Marker。
     */
    private void setfromandtoMarker() {

        // The start and end markers use mStartPoint and mEndPoint, so this must run only after
        // both have been set from the geocode results.
        aMap.addMarker(new MarkerOptions()
                .position(UtilBox.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(UtilBox.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end)));
        try {
            // A driver marker is added only when the Dq_jd string is neither "0" nor "null". Dq_wd
            // is used as the latitude and Dq_jd as the longitude. A parse failure or any other
            // exception is swallowed, so the map then shows only the start and end markers.
            if (!("" + orderDetailsBean.getData().getInfo().getDq_jd()).equals("0") &&
                    !("" + orderDetailsBean.getData().getInfo().getDq_jd()).equals("null")) {
                LatLonPoint mSiJi = new LatLonPoint(Double.parseDouble("" + orderDetailsBean.getData().getInfo().getDq_wd()), Double.parseDouble("" + orderDetailsBean.getData().getInfo().getDq_jd()));
                aMap.addMarker(new MarkerOptions()
                        .position(UtilBox.convertToLatLng(mSiJi))
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.siji)));
            }
        } catch (Exception e) {

        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {

        super.onResume();
        try {

            // Any exception from resuming the map view is swallowed, so the activity still
            // resumes.
            routeMap.onResume();
        } catch (Exception e) {

        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Each MapView lifecycle call is forwarded right after the activity's own call to super.
        routeMap.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state so onCreate can pass it back to routeMap.onCreate when the
        // activity is recreated.
        routeMap.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view together with the activity.
        routeMap.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // On success only the first returned path is drawn. The overlay is built from the result's
        // own start and target positions, with node icons hidden and traffic colouring on.
        // zoomToSpan runs last, after the earlier zoom-7 camera move.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, "对不起，没有搜索到相关数据");
                }

            } else {
                ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, "对不起，没有搜索到相关数据");
            }
        } else {
            // A failed route search shows the raw integer error code in a toast.
            ToastUtils.showShortToast(CheckWayBlillDatailActivity.this, errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /**
     * Created with no explicit Looper, so it uses the looper of the thread that builds the
     * activity. Message 123, posted after the start point is found, sends the zhongDao geocode
     * query whose result comes back as geocodeCount 2.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                    GeocodeQuery query2 = new GeocodeQuery(zhongDao, "");
                    // 发起异步地理编码请求
                    geocoderSearch.getFromLocationNameAsyn(query2);
                    break;
                default:
                    break;
            }
        }
    };
}
