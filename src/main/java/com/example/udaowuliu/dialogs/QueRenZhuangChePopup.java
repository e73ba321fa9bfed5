/*
 * Shows a confirmation popup listing fee amounts passed to the constructor as strings, each
 * formatted by UtilBox.removeZero2 before display. The type string decides which of the
 * ll_fenbofei and ll_chefei rows appear. The other amounts, including the total heji, are shown as
 * given and are not recomputed here. tv_fou and tv_shi report 1 and 2 to the OnItem listener and
 * then dismiss the popup.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;
import com.lxj.xpopup.core.CenterPopupView;

public class QueRenZhuangChePopup extends CenterPopupView {
    TextView tv_fenbofei;
    TextView tv_chefei;
    TextView tv_waizhuanfei;
    TextView tv_heji;
    LinearLayout ll_fenbofei, ll_chefei;
    String fenbofei;
    String chefei;
    String waizhuanfei;
    String heji, songhuofei;

    /**
     * All values are only stored here and reach the views in onCreate, so they must be supplied at
     * construction.
     */
    public QueRenZhuangChePopup(@NonNull Context context, String type, String fenbofei, String chefei, String waizhuanfei, String heji, String songhuofei) {
        super(context);
        this.type = type;
        this.fenbofei = fenbofei;
        this.chefei = chefei;
        this.waizhuanfei = waizhuanfei;
        this.heji = heji;
        this.songhuofei = songhuofei;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.queren_zhuangche_popup;
    }

    String type;
    LinearLayout ll_wiazhuanfei;
    LinearLayout ll_songhuofei;
    TextView tv_songhuofei;
    OnItem onItem;

    @Override
    public void onCreate() {
        super.onCreate();
        tv_fenbofei = findViewById(R.id.tv_fenbofei);
        tv_chefei = findViewById(R.id.tv_chefei);
        tv_waizhuanfei = findViewById(R.id.tv_waizhuanfei);
        tv_heji = findViewById(R.id.tv_heji);
        ll_fenbofei = findViewById(R.id.ll_fenbofei);
        ll_chefei = findViewById(R.id.ll_chefei);
        tv_songhuofei = findViewById(R.id.tv_songhuofei);
        ll_wiazhuanfei = findViewById(R.id.ll_wiazhuanfei);
        ll_songhuofei = findViewById(R.id.ll_songhuofei);
        // Type "1" shows both rows, "2" hides both, and "3" shows ll_fenbofei and hides ll_chefei;
        // any other value leaves both rows as the layout declares them. For example, type "3" with
        // fenbofei "5" displays that amount after removeZero2, while chefei is never written.
        if (type.equals("1")) {
            ll_fenbofei.setVisibility(VISIBLE);
            ll_chefei.setVisibility(VISIBLE);
            tv_fenbofei.setText(UtilBox.removeZero2(fenbofei));
            tv_chefei.setText(UtilBox.removeZero2(chefei));
        } else if (type.equals("2")) {
            ll_fenbofei.setVisibility(GONE);
            ll_chefei.setVisibility(GONE);
        } else if (type.equals("3")) {
            ll_fenbofei.setVisibility(VISIBLE);
            ll_chefei.setVisibility(GONE);
            tv_fenbofei.setText(UtilBox.removeZero2(fenbofei));
        }
        // These three amounts are written for every type, since their rows are not switched above.
        tv_waizhuanfei.setText(UtilBox.removeZero2(waizhuanfei));
        tv_heji.setText(UtilBox.removeZero2(heji));
        tv_songhuofei.setText(UtilBox.removeZero2(songhuofei));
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
                dismiss();
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
