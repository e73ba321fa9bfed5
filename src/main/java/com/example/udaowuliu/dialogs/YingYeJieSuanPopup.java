/*
 * Centered XPopup for settling an amount: it shows the amount due, lets the user type the amount
 * paid and a note, and works out the remaining difference with BigDecimal as the user types. The
 * due amount comes from the constructor, and the typed amount starts equal to it. tv_shi reports
 * code 2 and leaves the popup open, while tv_fou reports code 1 and dismisses it. The listener
 * reads the values through getShijiao, getQianjiao and getBeizhu.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

public class YingYeJieSuanPopup extends CenterPopupView {
    OnItem onItem;
    String yingJiao;
    String qianjiao;
    String shijiao;
    String beizhu;
    TextView tv_yingjiao;
    TextView tv_qianjiao;
    EditText et_shijiao;
    EditText et_beizhu;

    public YingYeJieSuanPopup(@NonNull Context context,String yingJiao) {
        super(context);
        this.yingJiao = yingJiao;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yingye_jiesuan_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_yingjiao=findViewById(R.id.tv_yingjiao);
        tv_qianjiao=findViewById(R.id.tv_qianjiao);
        et_shijiao=findViewById(R.id.et_shijiao);
        et_beizhu=findViewById(R.id.et_beizhu);

        // et_shijiao is filled before the watcher is attached, so the initial text triggers no
        // recalculation, and tv_qianjiao is set to "0" by hand to match a full payment.
        tv_yingjiao.setText(yingJiao);
        et_shijiao.setText(yingJiao);
        tv_qianjiao.setText("0");


        et_shijiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty entry counts as nothing paid, so the whole due amount is shown as
                    // outstanding.
                    if (TextUtils.isEmpty(s)) {
                        tv_qianjiao.setText(yingJiao);
                    } else {
                        // Half-typed inputs such as "-" or "0." are skipped, which leaves the
                        // previous difference on screen until the text becomes a complete number.
                        if (s.toString().equals("-") ||
                                s.toString().equals("0.") ||
                                s.toString().equals("-0.") ||
                                s.toString().startsWith("-.") ||
                                s.toString().startsWith("0.-") ||
                                s.toString().startsWith("0-") ||
                                s.toString().startsWith(".") ||
                                s.toString().contains("+")) {
                            return;
                        }

                        // Example: due "100" and typed "30.5" give 100 − 30.5 = "69.5", and typing
                        // "120" gives "-20". Any text that BigDecimal cannot parse throws, and the
                        // catch ignores it, so the last value shown stays in place.
                        BigDecimal yingJiao1=new BigDecimal(yingJiao);
                        BigDecimal shijiao1=new BigDecimal(s.toString());
                        BigDecimal subtract = yingJiao1.subtract(shijiao1);
                        tv_qianjiao.setText(subtract.toString());
                    }
                } catch (Exception ex) {
                }
            }
        });

        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
                dismiss();
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });

    }


    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Returns the difference as displayed, read back from tv_qianjiao rather than computed again.
     */
    public String getQianjiao() {
        qianjiao=tv_qianjiao.getText().toString();
        return qianjiao;
    }

    public void setQianjiao(String qianjiao) {
        this.qianjiao = qianjiao;
    }

    public String getShijiao() {
        shijiao=et_shijiao.getText().toString();
        return shijiao;
    }

    public void setShijiao(String shijiao) {
        this.shijiao = shijiao;
    }

    public String getBeizhu() {
        beizhu=et_beizhu.getText().toString();
        return beizhu;
    }


    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
