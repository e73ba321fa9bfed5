/*
 * Loads page 1 of a record list (5 items, way_status "1") and shows it through Test1Adapter. Two
 * lists are shared with the adapter: the records and one timestamp per record, both filled by the
 * success callback. The adapter reports taps as a position and a type. Type 1 copies that record's
 * way number to the clipboard, and type 2 opens OrderDetailsActivity for it.
 */
package com.example.udaowuliu.activitys.test;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.bean.YunDanListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class Test1Activity extends AppCompatActivity {

    @BindView(R.id.recl)
    RecyclerView recl;
    Test1Adapter test1Adapter;
    List<YunDanListBean.DataDTO.DataDT1> dataDTOS = new ArrayList<>();
    /**
     * Millisecond timestamps, kept parallel to dataDTOS so that index i belongs to record i.
     */
    List<Long> mItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        ButterKnife.bind(this);

        test1Adapter = new Test1Adapter(this,dataDTOS,mItemList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(test1Adapter);

        test1Adapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position,int type) {
                // Types other than 1 and 2 are ignored.
                switch (type){
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the way number as a String, under the label "Name".
                        ClipData mClipData = ClipData.newPlainText("Name", ""+dataDTOS.get(position).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(Test1Activity.this,"复制成功");

                        break;
                    case 2:
                        Intent intent = new Intent(Test1Activity.this, OrderDetailsActivity .class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + dataDTOS.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });

        // The only request, sent with every filter empty.
        getDataNew("","","","");
    }

    /**
     * The first three arguments fill the contact name, phone and way_number filters. The date and
     * name filters are always sent empty.
     */
    private void getDataNew(String name, String phone, String way_number, String way_unload_id) {
        HttpParams params = new HttpParams();
        params.put("page", "1");
        params.put("num", "5");
        params.put("way_ordertime_start", "");
        params.put("way_ordertime_end", "");
        params.put("way_consignee_or_consignor", name);
        params.put("way_consignee_or_consignor_tel", phone);
        params.put("way_number", way_number);
        params.put("receiving_name", "");
        params.put("unload_name", "");
        params.put("delivery_name", "");
        params.put("way_status", "1");
        OkGoUtils.normalRequest(MyUrl.yunDanListNew, Test1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取查询运单列表成功" + response.body());
                YunDanListBean yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean.class);
                if (yunDanListBean.getCode() == 1) {
                    // New records are appended to the existing list, not swapped in.
                    dataDTOS.addAll(yunDanListBean.getData().getData());
                    for(int i = 0;i<dataDTOS.size();i++){
                        // Record i gets the current time plus i*10000 ms, so times step by 10
                        // seconds: record 0 is now and record 2 is now plus 20000.
                        mItemList.add(System.currentTimeMillis() + i*1000*10);
                    }
                    test1Adapter.addData(dataDTOS,mItemList);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only logged, and the list stays as it was.
                LogUtils.d("ssssss", "获取查询运单列表失败" + response.body());

            }
        });
    }
}
