/*
 * Shows a paged, pull-to-refresh list of accepted freight orders and drives the actions on each
 * row: bargaining on the fee, calling the contact, cancelling, confirming loading with an optional
 * Alipay payment, opening the detail screen and copying the tracking number. Each row action
 * reaches the fragment through one OnItem callback as a type code, and most of them end in a POST
 * through OkGoUtils. The three POSTs that change an order (cancel, bargain, confirm loading) post
 * a FreshMsg on success. The fragment's own subscriber then resets paging and reloads the list.
 * Payment is split across calls that share fields: the row handler stores payId, order_number and
 * allPrice, zhiFuBao reads the last two, and the Alipay success callback confirms loading with
 * payId.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXiangQingActivity;
import com.example.udaowuliu.adapter.YiChengJieFrgAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YiFaBuFrgBean;
import com.example.udaowuliu.bean.ZhiFuBaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.HuoYuanQuXiaoPopup;
import com.example.udaowuliu.dialogs.QueRenZhuangChePopup;
import com.example.udaowuliu.dialogs.YiFaBuFrgDialog;
import com.example.udaowuliu.dialogs.YiJiaPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.pay.alipay.Alipay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupSDK;

/*
 * 已承接
 */
public class YiChengJieFrg extends Fragment  {
    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroy.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    /**
     * One-based page index sent to the list endpoint; reset to 1 on refresh or filter, raised by
     * load-more and lowered again if that request fails.
     */
    int page=1;
    /**
     * The same list instance is handed to the adapter at construction and again through addData,
     * so it is cleared and appended in place rather than replaced.
     */
    List<YiFaBuFrgBean.DataDTO.DataDT1>dataDT1List=new ArrayList<>();
    YiChengJieFrgAdapter yiChengJieFrgAdapter;

    YiFaBuFrgDialog yiFaBuFrgDialog;
    /**
     * Origin filter value from the filter dialog; null until the dialog is confirmed, and sent
     * with every list request together with dd.
     */
    String sf;
    String dd;
    /**
     * One loading dialog is reused by the cancel, bargain, confirm-loading and Alipay-order
     * requests; each shows it before posting and dismisses it in both its success and error
     * callbacks.
     */
    ZLoadingDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yichengjie_frg, null); //关联布局文件
        unbinder = ButterKnife.bind(this, view);
        dialog=new ZLoadingDialog(getContext());
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        yiChengJieFrgAdapter = new YiChengJieFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiChengJieFrgAdapter);
        // The adapter reports every row action here as (position, type); types 0 to 6 map to the
        // cases below, and any other type does nothing.
        yiChengJieFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Boolean b=false;
                switch (type){
                    case 0:
                    {
                        // Type 0 opens the bargain popup with "0" as the starting amount, while
                        // type 2 passes the row's current bargain value.
                        yiJiaPoPup(dataDT1List.get(position).getId(),"0");
                    }
                        break;
                    case 1:
                        //联系卸货点
                    {
                        // With no number stored the row cannot be dialled, so the handler shows a
                        // toast and returns before building the intent.
                        if(TextUtils.isEmpty(dataDT1List.get(position).getWlcsjh())){
                            ToastUtils.showShortToast(getContext(),"当前用户没有电话号码");
                            return;                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1List.get(position).getWlcsjh());
                        intent2.setData(data);
                        startActivity(intent2);
                    }
                    break;
                    // Type 2 shares the bargain popup with type 0; only the prefilled amount
                    // differs.
                    case 2:
                        //议价

                    {
                        //议价弹窗
                        yiJiaPoPup(dataDT1List.get(position).getId(),dataDT1List.get(position).getYj());

                    }
                    break;

                    case 3:
                        //取消
                    {

                        // The popup is shown before its listener is attached; only its type 2
                        // event starts the cancel request, other types are ignored.
                        HuoYuanQuXiaoPopup huoYuanQuXiaoPopup=new HuoYuanQuXiaoPopup(getActivity());
                        new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(b)

                                .asCustom(huoYuanQuXiaoPopup)
                                .show();
                        huoYuanQuXiaoPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int positions, int type) {

                                switch (type){
                                    case 2:
                                        if(!UtilBox.isFastClick()){
                                            String types="";
                                            // A row whose state is "2" is cancelled with type "1",
                                            // any other state with type "2"; quXiao uses this type
                                            // to pick between two endpoints.
                                            if(dataDT1List.get(position).getState().equals("2")){
                                                //在途
                                                types="1";
                                            }else {
                                                types="2";
                                            }

                                            quXiao(dataDT1List.get(position).getId(),types);
                                        }
                                        break;
                                }
                            } });
                    }
                    break;

                    case 4:
                        //支付运费，足额支付 直接确认接单
                        if(!UtilBox.isFastClick()){
                            // Saved before any branch so that doAlipay can later confirm loading
                            // for this same order through payId.
                            p=position;
                            payId=dataDT1List.get(position).getId();
                            // When the stored pid equals "816" no payment is computed at all;
                            // loading is confirmed at once.
                            if(SharedPreferenceUtil.getStringData(MyUrl.pid).equals("816")) //代表是卸货点

                            {
                                zhuangChe(dataDT1List.get(position).getId());
                            }else {
                                //处理付款
                                if(dataDT1List.get(position).getHy_type().equals("1")||dataDT1List.get(position).getHy_type().equals("2")){

                                    // zf_type is turned into a String so it can be switched on;
                                    // values other than "1", "2" and "3" leave the tap without
                                    // effect.
                                    switch (dataDT1List.get(position).getZf_type()+""){

                                        case "1":
                                            //全额支付
                                            order_number="";
                                            zhuangChe(dataDT1List.get(position).getId());
                                            break;
                                        // Payment mode "2" only shows a toast; no request is sent
                                        // and loading is not confirmed.
                                        case "2":
                                            order_number="";

                                            ToastUtils.showLongToast(getActivity(),"手机微信支付暂未开通，请在电脑端支付");

                                            break;
                                        // For hy_type "1" or "2" the amount due is fb_money plus
                                        // the freight (bargain value if set, else yf) plus wzf and
                                        // shf.
                                        case "3":
                                            //第三方和平台加和收货人
                                            double allmoney=0;
                                            int f=0;
                                            int wzf=0;
                                            int shf=0;
                                            if(!TextUtils.isEmpty(dataDT1List.get(position).getFb_money())){
                                                f=Integer.parseInt(dataDT1List.get(position).getFb_money());
                                            }
                                            // A bargain value that UtilBox.removeZero2 reduces to
                                            // "0" counts as no bargain, so the posted freight yf
                                            // is used instead.
                                            if(UtilBox.removeZero2(dataDT1List.get(position).getYj()).equals("0")){
                                                if(!TextUtils.isEmpty(dataDT1List.get(position).getYf())){
                                                    allmoney=Double.parseDouble(dataDT1List.get(position).getYf());
                                                }
                                                //议价没有
                                            }else {

                                                if(!TextUtils.isEmpty(dataDT1List.get(position).getYj())){
                                                    allmoney=Double.parseDouble(dataDT1List.get(position).getYj());
                                                }
                                            }



                                            if(!TextUtils.isEmpty(dataDT1List.get(position).getWzf())){
                                                wzf=Integer.parseInt(dataDT1List.get(position).getWzf());
                                            }
                                            //收货费
                                            if(!TextUtils.isEmpty(dataDT1List.get(position).getShf())){
                                                shf=Integer.parseInt(dataDT1List.get(position).getShf());
                                            }
                                            // Locale.US fixes the decimal separator to a dot, so
                                            // the formatted text can be parsed back by
                                            // Double.parseDouble; the round trip rounds to two
                                            // decimals.
                                            DecimalFormat fnum  =   new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                                            allmoney=Double.parseDouble(fnum.format(allmoney));

                                            order_number=dataDT1List.get(position).getOrder_number()+"";
                                            // Example: fb_money "50", no bargain, yf "120.5", wzf
                                            // "10", shf "5" gives 50 + 120.5 + 10 + 5 = 185.5,
                                            // formatted to "185.50" and parsed back to 185.5.
                                            allPrice=f+allmoney+wzf+shf;
                                            allPrice=Double.parseDouble(fnum.format(allPrice));
                                            // Nothing to pay, so loading is confirmed directly and
                                            // neither the popup nor Alipay is used.
                                            if(allPrice==0){
                                                zhuangChe(dataDT1List.get(position).getId());
                                                return;
                                            }
                                            // Mode "1" plus each part of the sum is shown for the
                                            // user to confirm; all values are passed as strings.
                                            QueRenZhuangChePopup queRenZhuangChePopup=new QueRenZhuangChePopup(getContext(),"1",f+"",allmoney+"",wzf+"",allPrice+"",shf+"");
                                            new XPopup.Builder(getContext())
                                                    .dismissOnTouchOutside(b)

                                                    .autoOpenSoftInput(b)
                                                    .asCustom(queRenZhuangChePopup)
                                                    .show();
                                            // Only confirm event type 2 starts the Alipay order,
                                            // which reads the allPrice and order_number fields set
                                            // just above.
                                            queRenZhuangChePopup.setOnItem(new OnItem() {
                                                @Override
                                                public void onitemclick(int positions, int type) {
                                                    switch (type){
                                                        case 2:
                                                            zhiFuBao();
                                                            break;

                                                    }

                                                }
                                            });

                                            break;
                                    }



                                }else if(dataDT1List.get(position).getHy_type().equals("3")||dataDT1List.get(position).getHy_type().equals("4")||dataDT1List.get(position).getHy_type().equals("5")){
                                    //在途，到达确认，回车场确认

                                    switch (dataDT1List.get(position).getZf_type()+""){
                                        case "1":
                                            //全额支付
                                            order_number="";
                                            zhuangChe(dataDT1List.get(position).getId());
                                            break;
                                        case "2":
                                            order_number="";

                                            ToastUtils.showLongToast(getActivity(),"手机微信支付暂未开通，请在电脑端支付");

                                            break;
                                        // For hy_type "3", "4" or "5" freight is left out (shown
                                        // as "0"); only wzf and shf are always charged.
                                        case "3":
                                            //第三方和平台加收货人和运费，分拨和到达确认算一起


                                            int f=0;
                                            int wzf=0;
                                            int shf=0;
                                            String t="2";

                                            if(!TextUtils.isEmpty(dataDT1List.get(position).getWzf())){
                                                wzf=Integer.parseInt(dataDT1List.get(position).getWzf());
                                            }
                                            //收货费
                                            if(!TextUtils.isEmpty(dataDT1List.get(position).getShf())){
                                                shf=Integer.parseInt(dataDT1List.get(position).getShf());
                                            }

                                            // Only hy_type "4" adds fb_money and switches the
                                            // popup mode to "3"; "3" and "5" keep f at 0 and mode
                                            // "2".
                                            if(dataDT1List.get(position).getHy_type().equals("4")){
                                                //到达卸货
                                                t="3";
                                                if(!TextUtils.isEmpty(dataDT1List.get(position).getFb_money())){
                                                    f=Integer.parseInt(dataDT1List.get(position).getFb_money());
                                                }
                                            }
                                            order_number=dataDT1List.get(position).getOrder_number()+"";
                                            // Example: hy_type "4", wzf "10", shf "0", fb_money
                                            // "30" gives 40.0; the same row with hy_type "3" gives
                                            // 10.0. An all-zero sum skips payment.
                                            allPrice=wzf+shf+f;
                                            if(allPrice==0){
                                                zhuangChe(dataDT1List.get(position).getId());
                                                return;
                                            }
                                            QueRenZhuangChePopup queRenZhuangChePopup=new QueRenZhuangChePopup(getContext(),t,f+"","0",wzf+"",allPrice+"",shf+"");
                                            new XPopup.Builder(getContext())
                                                    .dismissOnTouchOutside(b)

                                                    .autoOpenSoftInput(b)
                                                    .asCustom(queRenZhuangChePopup)
                                                    .show();
                                            queRenZhuangChePopup.setOnItem(new OnItem() {
                                                @Override
                                                public void onitemclick(int positions, int type) {
                                                    switch (type){
                                                        case 2:
                                                            zhiFuBao();
                                                            break;

                                                    }

                                                } });

                                            break;
                                    }



                                }


                            }
                        }
                        break;

                    // Type 5 opens the detail screen, passing the row id under the key "id".
                    case 5:
                        //货源详情
                        Intent intent=new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;

                    case 6:

                        // Type 6 copies tra_number; a null value becomes the text "null" through
                        // string concatenation.
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建ClipData对象,需要两个参数，一个是标签，一个是复制的内容
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number()+"");
                        // 传递ClipData对象到剪切板中
                        clipboardManager1.setPrimaryClip(mClipData1);


                        ToastUtils.showShortToast(getContext(),"复制成功");

                        break;

                }
            }
        });
        // Pull-down resets paging, empties the list, clears the pending order number and loads
        // page 1 again.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) closes the header after a fixed delay, independent of when
                // the request returns.
                smartrefresh.finishRefresh(500);

                page = 1;
                dataDT1List.clear();
                yiChengJieFrgAdapter.addData(dataDT1List);
                order_number="";
                getData();

            }

        });//下拉刷新
        // Load-more asks for the next page; getData drops rows whose id is already shown.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                page++;
                getData();


            }

        });

        // The first page is requested as soon as the view is built.
        getData();
        return view;
    }


    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {


        // Same reset as pull-to-refresh; fired by the FreshMsg that this fragment posts after a
        // successful cancel, bargain or loading confirmation.
        page = 1;
        dataDT1List.clear();
        yiChengJieFrgAdapter.addData(dataDT1List);
       order_number="";

        getData();
    }

    /**
     * Unbinds the views and unregisters from EventBus, undoing the binding and registration made
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);


    }

    /**
     * Shows the bargain popup for order id, prefilled with runfree; confirming with an amount
     * sends it through yiJia.
     */
    private void yiJiaPoPup(String id,String runfree) {


        YiJiaPopup yiJiaPopup = new YiJiaPopup(getContext(),runfree);



        Boolean b=true;
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(b)

                .autoOpenSoftInput(b)
                .asCustom(yiJiaPopup)
                .show();
        yiJiaPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 1:

                        // An empty amount keeps the popup open and shows a hint; no request is
                        // made.
                        if(TextUtils.isEmpty(yiJiaPopup.getNum())){
                            ToastUtils.showShortToast(getContext(),"请输入议价费");
                            return;
                        }
                        // A fast repeat tap skips the request, but the popup is still dismissed
                        // below.
                        if(!UtilBox.isFastClick()){
                            yiJia(id,yiJiaPopup.getNum());
                        }


                        yiJiaPopup.dismiss();
                        break;
                    case 2:
                        yiJiaPopup.dismiss();
                        break;
                }
            } });
    }


    /**
     * Opens the filter dialog; its type 3 event stores origin and destination and reloads from
     * page 1 with those filters.
     */
    @OnClick(R.id.tv_content)
    public void onClick() {
        yiFaBuFrgDialog=new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 3:
                        //筛选
                        sf=yiFaBuFrgDialog.getShifa();
                        dd=yiFaBuFrgDialog.getZhongdian();

                        page = 1;
                        dataDT1List.clear();
                        order_number="";
                        yiChengJieFrgAdapter.addData(dataDT1List);

                        getData();

                        break;
                }

            } });
    }

    /**
     * Requests one page of ten rows (type "2") using the current page and filters, then appends
     * new rows to the shared list.
     */
    private void getData() {
        HttpParams params=new HttpParams();
        params.put("page",""+page);
        params.put("num","10");
        params.put("sf",sf);
        params.put("dd",dd);
        //在途
        params.put("type","2");

        OkGoUtils.normalRequest(MyUrl.fbhy_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已承接货源列表成功"+response.body());

                YiFaBuFrgBean yiFaBuFrgBean=new Gson().fromJson(response.body(),YiFaBuFrgBean.class);
                // Only code 1 is handled; ids already in the list are collected first and incoming
                // rows with a known id are skipped, so a page fetched twice adds nothing.
                if(yiFaBuFrgBean.getCode()==1){
                    //接口请求成功
                    List<String> id1List=new ArrayList<>();
                    //对比数据不重复
                    for(int c=0;c<dataDT1List.size();c++){
                        id1List.add(dataDT1List.get(c).getId());
                    }
                    for(int i=0;i<yiFaBuFrgBean.getData().getData().size();i++){
                        String id=yiFaBuFrgBean.getData().getData().get(i).getId();
                        if(!id1List.contains(id)){
                            dataDT1List.add(yiFaBuFrgBean.getData().getData().get(i));
                        }
                    }

                    // The adapter receives the same list object again after it has been appended
                    // to.
                    yiChengJieFrgAdapter.addData(dataDT1List);
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已承接货源列表失败"+response.body());
                // A failed load-more gives the page number back, so the next attempt asks for the
                // same page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });

    }


    /**
     * Cancels accepted order id; type "1" and any other value post to two different endpoints with
     * the same id and type parameters.
     */
    private void quXiao(String id,String type) {

        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params=new HttpParams();
        params.put("id",id);
        params.put("type",type);
        String url="";
        if(type.equals("1")){
            url= MyUrl.zxqxjd;
        }else {
            url= MyUrl.zxqxzc;
        }
        OkGoUtils.normalRequest(url, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消承接货源成功"+response.body());
                SucessBean sucessBean=new Gson().fromJson(response.body(),SucessBean.class);
                // On success a FreshMsg reloads the list; on failure the server message is shown
                // and the list is left as it is.
                if(sucessBean.getCode()==1){
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new FreshMsg(""));

                }else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

                // Dismissed after either toast so the shared loading dialog never stays up.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消承接货源失败"+response.body());
                dialog.dismiss();
            }
        });

    }



    /**
     * Confirms loading for order id; called directly when nothing is owed and from the Alipay
     * success callback after payment.
     */
    private void zhuangChe(String id) {

        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params=new HttpParams();
        params.put("id",id);
        // Same response handling as quXiao: code 1 shows success and triggers a reload, any other
        // code shows the server message.
        OkGoUtils.normalRequest(MyUrl.zxzcqr, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "确认装车成功"+response.body());
                SucessBean sucessBean=new Gson().fromJson(response.body(),SucessBean.class);
                if(sucessBean.getCode()==1){
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    EventBus.getDefault().post(new FreshMsg(""));

                }else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }

                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "确认装车失败"+response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Submits a new bargain amount for order id; success reloads the list through FreshMsg.
     */
    private void yiJia(String id, String money) {

        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params=new HttpParams();
        params.put("id",id);
        params.put("money",money);
        OkGoUtils.normalRequest(MyUrl.zxyjxg, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "议价成功"+response.body());
                SucessBean sucessBean=new Gson().fromJson(response.body(),SucessBean.class);
                if(sucessBean.getCode()==1){
                    Toasty.success(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();

                    EventBus.getDefault().post(new FreshMsg(""));
                }else {
                    Toasty.error(getContext(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }


                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {

                LogUtils.d("ssssss", "议价失败"+response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Set by the type 4 handler just before the payment popup appears and read by zhiFuBao;
     * refresh and filter clear order_number but leave allPrice.
     */
    double allPrice;
    String order_number;
    /**
     * Asks the server to create an Alipay payment of allPrice for order_number; on code 1 the
     * returned url is handed to doAlipay.
     */
    private void zhiFuBao() {

        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params=new HttpParams();
        // user_id and mec_id come from SharedPreferences; cz_type is always "3" here.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id",SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("money",allPrice+"");
        params.put("cz_type","3");
        params.put("order_number",order_number);
        OkGoUtils.normalRequest(MyUrl.zfb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功"+response.body());

                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // Any other code shows the server message and no payment is started.
                if(zhiFuBaoBean.getCode()==1){

                    doAlipay(zhiFuBaoBean.getData().getUrl());

                }else {
                    ToastUtils.showShortToast(getActivity(),zhiFuBaoBean.getMsg());
                }

                dialog.dismiss();


            }

            @Override
            public void onError(Response<String> response) {

                LogUtils.d("ssssss", "支付宝失败"+response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Written by the type 4 handler; payId decides which order doAlipay confirms after payment, p
     * is stored there as well.
     */
    int p=0;
    String payId;
    /**
     * Runs the Alipay SDK with the server-built pay_param; only the success callback continues the
     * flow, by confirming loading for payId.
     */
    private void doAlipay(String pay_param){


        new Alipay(getActivity(), pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                //支付成功后确认装车
                zhuangChe(payId);

                Toasty.success(getContext(), "支付成功", Toast.LENGTH_SHORT, true).show();



            }

            @Override
            public void onDealing() {
                // These toasts use the application object from BasePopupSDK instead of the
                // fragment's context.
                Toast.makeText(BasePopupSDK.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();



            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own message; any other code falls to a generic
                // payment error toast.
                switch (error_code){
                    case 1:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();



                        break;

                    case 3:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();



                        break;

                    case 2:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();


                        break;

                    default:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();



                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(BasePopupSDK.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();

            }
        }).doPay();
    }

}
