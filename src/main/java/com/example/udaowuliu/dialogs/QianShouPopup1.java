/*
 * Asks a two-way question in a centred XPopup built from qianshou_popup1. tv_fou reports
 * onitemclick(0, 1) and tv_shi reports onitemclick(0, 2) to the OnItem set via setOnItem, and each
 * then dismisses the popup itself.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class QianShouPopup1 extends CenterPopupView {
    OnItem onItem;

    public QianShouPopup1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qianshou_popup1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so the caller acts while the popup is still
                // showing. setOnItem must precede any tap.
                onItem.onitemclick(0, 1);
                dismiss();

            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
                dismiss();

            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
