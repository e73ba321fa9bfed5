/*
 * Centered popup that asks, when the end station is being changed, whether the goods are at the
 * new station. The old and new names come in through the constructor. onCreate builds them into
 * the message and the button labels, and each button reports its answer to OnItem.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class GaiDanTiXingPopup extends CenterPopupView {

    TextView tv_fou,tv_content;
    TextView tv_shi;
    OnItem onItem;
    String jiu = "";
    String xin = "";

    public GaiDanTiXingPopup(Context context, String jiu, String xin) {
        super(context);
        this.jiu = jiu;
        this.xin = xin;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gaidan_tixing_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_fou = findViewById(R.id.tv_fou);
        tv_shi = findViewById(R.id.tv_shi);

        // For jiu = "A" and xin = "B", the message reads 终到站将由【A】修改为【B】,确定货物是否在【B】!!, and the
        // buttons read 不在【B】 and 在【B】.
        String content = "终到站将由【"+jiu+"】修改为【"+xin+"】,确定货物是否在【"+xin+"】!!";
        tv_content.setText(content);
        tv_fou.setText("不在【"+xin+"】");
        tv_shi.setText("在【"+xin+"】");

        // tv_fou reports code 1 and tv_shi reports code 2. Neither button closes the popup, so the
        // caller must dismiss it after handling the answer.
        findViewById(R.id.tv_fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
