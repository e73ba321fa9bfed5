/*
 * Loads up to 100 waybills with status 1, placed from 30 days before today up to the end of today,
 * and shows them either as a vertical list through CheckBillAdapter or as a table in a
 * ScrollablePanel. onCreate sizes the status bar spacer, computes the time window, sets up the
 * list adapter and its click handling, then sends one request through getDataNew. The success
 * callback fills dataDTOS, which both views share, and builds one row list per waybill for the
 * table. Clicks switch between the two views and toggle a selection flag on every waybill at once.
 */
package com.example.udaowuliu.activitys.test;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.CheckBillAdapter;
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    /**
     * Table adapter; it receives waybill numbers, column headers and row contents only after a
     * successful response.
     */
    ScrollablePanelAdapter scrollablePanelAdapter;
    CheckBillAdapter checkBillAdapter;
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    /**
     * One single-element list per waybill, the row content handed to the table adapter.
     */
    List<List<YunDanListBean.DataDTO.DataDT1>> neiRongList = new ArrayList<>();
    List<String> biaoTiList = new ArrayList<>();
    /**
     * Column headers, copied into biaoTiList in onCreate.
     */
    String[] strings = {"到达", "经由", "货名", "收货人", "件数", "重量", "体积", "运费", "货款"};
    /**
     * Display mode: 0, the default, means the list is showing and 1 means the table is showing.
     */
    int tys;
    long st,et;//当前时间开始时间和结束时间
    /**
     * Query window bounds in epoch seconds, the unit sent to the server.
     */
    long sTimes = 0;
    long eTimes = 0;
    String stimess,etimess;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        //状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(TestActivity.this);
        // Resizes the spacer view only when a positive height is found; otherwise the layout's own
        // height stays.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            //设置状态栏的高度
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();


        biaoTiList.addAll(Arrays.asList(strings));
        //1.得到当前时间的毫秒数
        st = System.currentTimeMillis();
        String today = UtilBox.getDataStr(st, "yyyy-MM-dd");
        //得到指定时间yyyy-MM-dd的毫秒时间
        st = UtilBox.getTime(today);
        // Last second of the same day: 24 * 3600 * 1000 = 86,400,000 fits in an int, and
        // subtracting 1000 ms gives 23:59:59 of the day that starts at st.
        et = st + 24 * 3600 * 1000 - 1000;
        // The long suffixes matter here. 30 days is 2,592,000,000 ms, which is above the int
        // maximum of 2,147,483,647, so int arithmetic would overflow. The result is then divided
        // down to seconds.
        sTimes = (st - 30L * 24L * 3600L * 1000L) / 1000;
        eTimes = et / 1000;
        // These strings are only checked for emptiness in getDataNew. Since they are built from
        // numbers here they are never empty, so the seconds values are the ones sent.
        stimess = "" + sTimes;
        etimess = "" + eTimes;


        scrollablePanelAdapter = new ScrollablePanelAdapter(this);
        // dataDTOS is passed in and later appended to, so this adapter and the click handler below
        // index the same list.
        checkBillAdapter = new CheckBillAdapter(this, dataDTOS);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(TestActivity.this, LinearLayoutManager.VERTICAL, false);
        recl.setLayoutManager(myLinearLayoutManager);
        recl.setAdapter(checkBillAdapter);
        checkBillAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // position indexes dataDTOS. Type 1 copies the waybill number to the clipboard;
                // type 2 opens the details screen with that number as the way_number extra.
                switch (type) {
                    case 1:
                        //获取剪贴板的管理器
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        //创建一个新的文本clip对象
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDTOS.get(position).getWay_number());
                        //把clip对象放到剪贴板
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(TestActivity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(TestActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + dataDTOS.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });

        // With empty filters, only the page, the page size, the time window and the status narrow
        // the query.
        getDataNew("","","","");
    }

    //新的查询运单列表接口
    private void getDataNew(String name,String phone,String code,String  address_id){

        HttpParams params=new HttpParams();
        // Always asks for the first page of 100, so at most 100 waybills are loaded.
        params.put("page","1");
        params.put("num","100");
        if (TextUtils.isEmpty(stimess)){
            params.put("way_ordertime_start","");
            params.put("way_ordertime_end","");
        }else {
            params.put("way_ordertime_start",""+sTimes);
            params.put("way_ordertime_end",""+eTimes);
        }
        params.put("way_consignee_or_consignor",name);
        params.put("way_consignee_or_consignor_tel",phone);
        params.put("way_number",code);
        params.put("receiving_name","");
        params.put("unload_name","");
        params.put("delivery_name","");
        params.put("way_status","1");

        OkGoUtils.normalRequest(MyUrl.yunDanListNew, TestActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","获取查询运单列表成功"+response.body());
                YunDanListBean yunDanListBean = new Gson().fromJson(response.body(),YunDanListBean.class);
                // Only a code of 1 counts as success; any other code leaves both views unchanged
                // and shows no message.
                if (yunDanListBean.getCode() == 1){
                    // Appends rather than replaces, so the list keeps any rows it already held.
                    dataDTOS.addAll(yunDanListBean.getData().getData());
                    checkBillAdapter.addData(dataDTOS);
                    // Each waybill becomes its own one-item row list, so neiRongList index i
                    // matches dataDTOS index i.
                    for (int i=0;i<dataDTOS.size();i++){
                        List<YunDanListBean.DataDTO.DataDT1> dataDTOS1 = new ArrayList<>();
                        dataDTOS1.add(dataDTOS.get(i));
                        neiRongList.add(dataDTOS1);
                    }

                    scrollablePanelAdapter.setDanHao(dataDTOS);
                    scrollablePanelAdapter.setBiaoTiList(biaoTiList);
                    scrollablePanelAdapter.setNeiRongList(neiRongList);
                    // The panel adapter is attached last, once all three data sets are in place.
                    scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","获取查询运单列表失败"+response.body());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_1, R.id.tv_quanxuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                // The label names the mode a tap switches to: "表格" while the list is visible and
                // "列表" while the table is.
                if (tys == 1) {
                    tys = 0;
                    tv1.setText("表格");
                    scrollablePanel.setVisibility(View.GONE);
                    recl.setVisibility(View.VISIBLE);
                } else {
                    tys = 1;
                    tv1.setText("列表");
                    scrollablePanel.setVisibility(View.VISIBLE);
                    recl.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_quanxuan:
                //全选
                List<Integer> integerList = new ArrayList<>();
                // Counts the items whose flag b is already 1.
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getB() == 1) {
                        integerList.add(dataDTOS.get(i).getB());
                    }
                }

                // If every item is flagged, all are cleared; otherwise all are set. For example,
                // flags 1,0,1 give a count of 2 of 3, so all become 1, and a second tap finds 3 of
                // 3 and clears them. An empty list counts as fully flagged, and the loops change
                // nothing.
                if (integerList.size() == dataDTOS.size()) {
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        dataDTOS.get(i).setB(0);
                    }
                } else {
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        dataDTOS.get(i).setB(1);
                    }
                }
                // Only the table is told to redraw here.
                scrollablePanel.notifyDataSetChanged();
                break;
        }
    }
}
