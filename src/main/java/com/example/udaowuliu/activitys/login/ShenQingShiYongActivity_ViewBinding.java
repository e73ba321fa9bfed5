/*
 * Copies views from an inflated layout into the fields of a ShenQingShiYongActivity and routes
 * clicks on the back image and the confirm text to the activity's onClick. The constructor does
 * every lookup in one pass. unbind reverses it by nulling each bound field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.example.udaowuliu.activitys.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class ShenQingShiYongActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShenQingShiYongActivity target;

  /**
   * Kept so unbind can remove the back view's click listener; the other view field does the same
   * for the confirm view.
   */
  private View view7f0801b9;

  private View view7f080571;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ShenQingShiYongActivity_ViewBinding(ShenQingShiYongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenQingShiYongActivity_ViewBinding(final ShenQingShiYongActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a missing view fails at
    // bind time instead of surfacing later as a null field.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801b9 = view;
    // The debouncing listener filters out repeated clicks delivered in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    target.etLianxiren = Utils.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.etWangdian = Utils.findRequiredViewAsType(source, R.id.et_wangdian, "field 'etWangdian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    view7f080571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'etYaoqingma'", EditText.class);
  }

  @Override
  public void unbind() {
    ShenQingShiYongActivity target = this.target;
    // A second call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.etMingcheng = null;
    target.etLianxiren = null;
    target.etDianhua = null;
    target.etDizhi = null;
    target.etWangdian = null;
    target.tvQueding = null;
    target.etYaoqingma = null;

    // The anonymous listeners hold the activity through target, so they are detached here as well
    // as the fields being nulled.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f080571.setOnClickListener(null);
    view7f080571 = null;
  }
}
