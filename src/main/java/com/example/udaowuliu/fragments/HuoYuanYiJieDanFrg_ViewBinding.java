/*
 * Connects HuoYuanYiJieDanFrg to its inflated layout: the constructor looks up each view by id,
 * casts it and stores it in the fragment's fields. Clicks on ll_content go through a
 * DebouncingOnClickListener to the fragment's onClick. unbind reverses this by nulling the fields
 * and the listener, and it may run only once.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoYuanYiJieDanFrg_ViewBinding implements Unbinder {
  private HuoYuanYiJieDanFrg target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View llContentView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException if an id is missing or
   * has the wrong type, so the layout must contain all five views.
   */
  public HuoYuanYiJieDanFrg_ViewBinding(final HuoYuanYiJieDanFrg target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // Debouncing drops a click that comes while an earlier one is still being handled, so a double
    // tap opens one filter dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuoYuanYiJieDanFrg target = this.target;
    // target is set to null below, so a second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.smartrefresh = null;

    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
