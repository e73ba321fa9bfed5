/*
 * Shows a centered confirmation popup for one record. It lists each of nine fees whose original
 * and current amounts differ, and adds a line when the freight payment method changed. onCreate
 * does all the work: it binds the views, builds the text lines from the record passed to the
 * constructor, hands them to a vertical list and wires two buttons. tv_fou only closes the popup.
 * tv_shi reports choice 1 through the OnItem callback and leaves closing to the receiver, so
 * setOnItem must be called before the user can tap it.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YunDanXiuGaiJiLuPopupAdapter;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class YunDanShenHeTiXingPopup extends CenterPopupView {
    TextView tv_fou,tv_shi;
    HeightLimitRecyclerView recl;
    /**
     * Filled once in onCreate and passed as-is to the adapter, so the display order is simply the
     * order in which the checks below run.
     */
    List<String> stringList=new ArrayList<>();
    /**
     * Record whose paired original/current values are compared. If it is null, every getter call
     * throws inside its own try block, so the list stays empty instead of the popup crashing.
     */
    YunDanShenHeListBean.DataDTO.DataDT1 dataDT1;
    /**
     * Receives (0,1) when tv_shi is tapped; it is set only through setOnItem and is used without a
     * null check.
     */
    OnItem onItem;
    public YunDanShenHeTiXingPopup(@NonNull Context context, YunDanShenHeListBean.DataDTO.DataDT1 dataDT1) {
        super(context);
        this.dataDT1=dataDT1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yundan_shenhe_tixing_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recl=findViewById(R.id.recl);
        tv_fou=findViewById(R.id.tv_fou);
        tv_shi=findViewById(R.id.tv_shi);
        // Each fee check sits in its own try, so a value that is null or not numeric
        // (Double.parseDouble throws) drops only that one line and the remaining checks still run.
        try{
            // A line is added only when original minus current is non-zero. For example, original
            // 100 and current 80 give a difference of 20.0, while original 80 and current 100 give
            // -20.0, so the sign shows which way the fee moved.
            if (Double.parseDouble(dataDT1.getYkdyf())-Double.parseDouble(dataDT1.getXkdyf())!=0){
                stringList.add("原开单运费:"+ UtilBox.removeZero2(dataDT1.getYkdyf())+
                        ",现开单运费:"+ UtilBox.removeZero2(dataDT1.getXkdyf())+
                        ",差价:"+ UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYkdyf())-Double.parseDouble(dataDT1.getXkdyf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYhkf())-Double.parseDouble(dataDT1.getXhkf())!=0){
                stringList.add("原回扣费:"+ UtilBox.removeZero2(dataDT1.getYhkf())+
                        ",现回扣费:"+ UtilBox.removeZero2(dataDT1.getXhkf())+
                        ",差价:"+ UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYhkf())-Double.parseDouble(dataDT1.getXhkf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYzzf())-Double.parseDouble(dataDT1.getXzzf())!=0){
                stringList.add("原中转费:"+UtilBox.removeZero2(dataDT1.getYzzf())+
                        ",现中转费:"+UtilBox.removeZero2(dataDT1.getXzzf())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYzzf())-Double.parseDouble(dataDT1.getXzzf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYthf())-Double.parseDouble(dataDT1.getXthf())!=0){
                stringList.add("原提货费:"+UtilBox.removeZero2(dataDT1.getYthf())+
                        ",现提货费:"+UtilBox.removeZero2(dataDT1.getXthf())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYthf())-Double.parseDouble(dataDT1.getXthf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYdbf())-Double.parseDouble(dataDT1.getXdbf())!=0){
                stringList.add("原短驳费:"+ UtilBox.removeZero2(dataDT1.getYdbf())+
                        ",现短驳费:"+ UtilBox.removeZero2(dataDT1.getXdbf())+
                        ",差价:"+ UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYdbf())-Double.parseDouble(dataDT1.getXdbf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYxcf())-Double.parseDouble(dataDT1.getXxcf())!=0){
                stringList.add("原卸车费:"+ UtilBox.removeZero2(dataDT1.getYxcf())+
                        ",现卸车费:"+ UtilBox.removeZero2(dataDT1.getXxcf())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYxcf())-Double.parseDouble(dataDT1.getXxcf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYwzf())-Double.parseDouble(dataDT1.getXwzf())!=0){
                stringList.add("原外转费:"+ UtilBox.removeZero2(dataDT1.getYwzf())+
                        ",现外转费:"+ UtilBox.removeZero2(dataDT1.getXwzf())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYwzf())-Double.parseDouble(dataDT1.getXwzf()))));
            }
        }catch (Exception e){
        }
        try{
            if (Double.parseDouble(dataDT1.getYshf())-Double.parseDouble(dataDT1.getXshf())!=0){
                stringList.add("原送货费:"+ UtilBox.removeZero2(dataDT1.getYshf())+
                        ",现送货费:"+ UtilBox.removeZero2(dataDT1.getXshf())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYshf())-Double.parseDouble(dataDT1.getXshf()))));
            }
        }catch (Exception e){
        }
        // This is the last of the nine numeric checks, and lines appear in this fixed order rather
        // than sorted by amount.
        try{
            if (Double.parseDouble(dataDT1.getYdshk())-Double.parseDouble(dataDT1.getXdshk())!=0){
                stringList.add("原代收货款:"+ UtilBox.removeZero2(dataDT1.getYdshk())+
                        ",现代收货款:"+ UtilBox.removeZero2(dataDT1.getXdshk())+
                        ",差价:"+UtilBox.removeZero2(""+(Double.parseDouble(dataDT1.getYdshk())-Double.parseDouble(dataDT1.getXdshk()))));
            }
        }catch (Exception e){
        }
        // The payment-method check compares the raw codes as strings, so codes that are
        // numerically equal but spelled differently still count as a change.
        try{
            // A null original code makes equals throw and the catch drops this line. A null
            // current code makes equals return false, and the switch on null then throws, so that
            // line is dropped too.
            if (!dataDT1.getYway_freight_type().equals(dataDT1.getWay_freight_type())){
                // yway starts as empty text, so an original code outside 1 to 6 shows blank; way
                // reaches the same result through its default branch.
                String way,yway="";
                String str_way_freight_type = dataDT1.getYway_freight_type();
                // Codes 1 to 6 map to the six method labels. The second switch repeats the same
                // table, so adding a method means editing both.
                switch (str_way_freight_type) {
                    case "1":
                        yway="到付";
                        break;
                    case "2":
                        yway="现付";
                        break;
                    case "3":
                        yway="月结";
                        break;
                    case "4":
                        yway="回单付";
                        break;
                    case "5":
                        yway="款扣";
                        break;
                    case "6":
                        yway="提货现付";
                        break;
                }
                switch (dataDT1.getWay_freight_type()) {
                    case "1":
                        way="到付";
                        break;
                    case "2":
                        way="现付";
                        break;
                    case "3":
                        way="月结";
                        break;
                    case "4":
                        way="回单付";
                        break;
                    case "5":
                        way="款扣";
                        break;
                    case "6":
                        way="提货现付";
                        break;
                    default:
                        way = "";
                }
                // For example, original code 1 and current code 2 produce 原运费方式:到付,现运费方式:现付.
                stringList.add("原运费方式:"+yway+
                        ",现运费方式:"+way);
            }
        }catch (Exception e){

        }
        // The adapter is created only after every check has finished. With no differences it
        // receives an empty list.
        YunDanXiuGaiJiLuPopupAdapter yunDanXiuGaiJiLuPopupAdapter=new YunDanXiuGaiJiLuPopupAdapter(getContext(),stringList);
        // A vertical, non-reversed layout shows the lines top to bottom in the order they were
        // added.
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(yunDanXiuGaiJiLuPopupAdapter);
        tv_fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the popup; the callback is not told about it.
                dismiss();
            }
        });
        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reports position 0 and value 1 but does not dismiss, so the receiver
                // decides whether to close the popup.
                onItem.onitemclick(0,1);
            }
        });

    }
    /**
     * Call this before showing the popup so that tv_shi has a receiver.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
