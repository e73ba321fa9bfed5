/*
 * Wires the views of an XinJianCheCiActivity layout into that activity's fields and sends taps on
 * nine of them to its single onClick method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id inside the source view, casts it to the field's type and
 * assigns it to the activity. Views that also take clicks are kept in private fields here so their
 * listeners can be removed later. unbind must run at most once after construction: it clears the
 * activity's fields, detaches every stored listener and drops the stored views, and a second call
 * throws.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class XinJianCheCiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private XinJianCheCiActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener; the view fields below do the same
   * for iv_siji, iv_chepai, tv_baocun, ll_tianxie_beizhu, iv_beizhu, rl_daoda, rb_changtu and
   * rb_duantu, in that order.
   */
  private View view2131231161;

  private View view2131231225;

  private View view2131231174;

  private View view2131231897;

  private View view2131231389;

  private View view2131231166;

  private View view2131231712;

  private View view2131231616;

  private View view2131231627;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public XinJianCheCiActivity_ViewBinding(XinJianCheCiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call fails if the id is not present under source, and the quoted text
   * names the field in that error, so a layout missing any of these ids stops binding at the first
   * gap.
   */
  public XinJianCheCiActivity_ViewBinding(final XinJianCheCiActivity target, View source) {
    this.target = target;

    View view;
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Clickable views are first found as plain View and then cast, so the same reference can be
    // stored for unbind and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231161 = view;
    // The debouncing listener suppresses rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one onClick, so the activity must tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_siji, "field 'ivSiji' and method 'onClick'");
    target.ivSiji = Utils.castView(view, R.id.iv_siji, "field 'ivSiji'", ImageView.class);
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chepai, "field 'ivChepai' and method 'onClick'");
    target.ivChepai = Utils.castView(view, R.id.iv_chepai, "field 'ivChepai'", ImageView.class);
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    view2131231897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and no reference is kept here, since they
    // have no listener to remove.
    target.ivDaoda = Utils.findRequiredViewAsType(source, R.id.iv_daoda, "field 'ivDaoda'", ImageView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
    target.tvDaoda = Utils.findRequiredViewAsType(source, R.id.tv_daoda, "field 'tvDaoda'", TextView.class);
    target.etSiji = Utils.findRequiredViewAsType(source, R.id.et_siji, "field 'etSiji'", EditText.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.etZhuangchefei = Utils.findRequiredViewAsType(source, R.id.et_zhuangchefei, "field 'etZhuangchefei'", EditText.class);
    target.etXianfuChefei = Utils.findRequiredViewAsType(source, R.id.et_xianfu_chefei, "field 'etXianfuChefei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_daoda, "field 'rlDaoda' and method 'onClick'");
    target.rlDaoda = Utils.castView(view, R.id.rl_daoda, "field 'rlDaoda'", RelativeLayout.class);
    view2131231712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGuchefei = Utils.findRequiredViewAsType(source, R.id.et_guchefei, "field 'etGuchefei'", EditText.class);
    target.etHuifuChefei = Utils.findRequiredViewAsType(source, R.id.et_huifu_chefei, "field 'etHuifuChefei'", EditText.class);
    target.etFazhanZhuangchefei = Utils.findRequiredViewAsType(source, R.id.et_fazhan_zhuangchefei, "field 'etFazhanZhuangchefei'", EditText.class);
    target.etDaozhanXiechefei = Utils.findRequiredViewAsType(source, R.id.et_daozhan_xiechefei, "field 'etDaozhanXiechefei'", EditText.class);
    // A tap on either radio button reaches onClick like the other clickable views; rg1 itself gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.rb_changtu, "field 'rbChangtu' and method 'onClick'");
    target.rbChangtu = Utils.castView(view, R.id.rb_changtu, "field 'rbChangtu'", RadioButton.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duantu, "field 'rbDuantu' and method 'onClick'");
    target.rbDuantu = Utils.castView(view, R.id.rb_duantu, "field 'rbDuantu'", RadioButton.class);
    view2131231627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    XinJianCheCiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released even if the activity object stays
    // reachable.
    target.views = null;
    target.ivBack = null;
    target.ivSiji = null;
    target.ivChepai = null;
    target.tvBaocun = null;
    target.ivDaoda = null;
    target.tvBeizhu = null;
    target.llTianxieBeizhu = null;
    target.rlBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.llBeizhu = null;
    target.tvShifa = null;
    target.tvDaoda = null;
    target.etSiji = null;
    target.etChepai = null;
    target.etShouji = null;
    target.etZhuangchefei = null;
    target.etXianfuChefei = null;
    target.rlDaoda = null;
    target.etGuchefei = null;
    target.etHuifuChefei = null;
    target.etFazhanZhuangchefei = null;
    target.etDaozhanXiechefei = null;
    target.rbChangtu = null;
    target.rbDuantu = null;
    target.rg1 = null;

    // Each stored view loses its listener before the reference is dropped; the listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231712.setOnClickListener(null);
    view2131231712 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
  }
}
