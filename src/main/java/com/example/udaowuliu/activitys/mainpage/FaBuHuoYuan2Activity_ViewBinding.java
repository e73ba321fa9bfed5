/*
 * Connects the fields of FaBuHuoYuan2Activity to views found by id under one root view, and checks
 * that each one is the widget type the field expects. Thirteen of those views also get a click
 * listener that forwards to the activity's single onClick(View), so the activity tells click
 * sources apart by the view it receives. The constructor does all lookups and listener setup in
 * one pass. unbind() reverses this: it clears every bound field, detaches each listener, and can
 * run only once per instance.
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

public class FaBuHuoYuan2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what marks the bindings as already cleared.
   */
  private FaBuHuoYuan2Activity target;

  /**
   * One field is kept for each clickable view so that unbind() can still reach it to remove its
   * listener after the activity's own fields have been nulled.
   */
  private View ivBackView;

  private View tvShangmenView;

  private View rbXianjinView;

  private View rbZhifubaoView;

  private View rbDuanboView;

  private View rbBancheView;

  private View rbZiquView;

  private View rbFenboFouView;

  private View rbFenboShiView;

  private View rlFenboZhongxinView;

  private View tvQuerenView;

  private View rbZisongView;

  private View rbChengpeiView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * The content view must already be set when this runs, or the required lookups fail.
   */
  public FaBuHuoYuan2Activity_ViewBinding(FaBuHuoYuan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaBuHuoYuan2Activity_ViewBinding(final FaBuHuoYuan2Activity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the id is absent under
    // source, and the description string goes into that message to name the missing field.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // The same view serves as both a bound field and a click source, so it is looked up once,
    // cast, stored for unbind(), and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws instead of returning a mistyped view when the found view is not an
    // ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has been re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, which is how the activity's shared
        // onClick distinguishes the thirteen sources.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangmen, "field 'tvShangmen' and method 'onClick'");
    target.tvShangmen = Utils.castView(view, R.id.tv_shangmen, "field 'tvShangmen'", TextView.class);
    tvShangmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xianjin, "field 'rbXianjin' and method 'onClick'");
    target.rbXianjin = Utils.castView(view, R.id.rb_xianjin, "field 'rbXianjin'", RadioButton.class);
    rbXianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao' and method 'onClick'");
    target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    rbZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. Views with no listener need
    // no retained reference, because unbind() only nulls their field.
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    target.llZhifu = Utils.findRequiredViewAsType(source, R.id.ll_zhifu, "field 'llZhifu'", LinearLayout.class);
    target.viewZhifu = Utils.findRequiredView(source, R.id.view_zhifu, "field 'viewZhifu'");
    view = Utils.findRequiredView(source, R.id.rb_duanbo, "field 'rbDuanbo' and method 'onClick'");
    target.rbDuanbo = Utils.castView(view, R.id.rb_duanbo, "field 'rbDuanbo'", RadioButton.class);
    rbDuanboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_banche, "field 'rbBanche' and method 'onClick'");
    target.rbBanche = Utils.castView(view, R.id.rb_banche, "field 'rbBanche'", RadioButton.class);
    rbBancheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ziqu, "field 'rbZiqu' and method 'onClick'");
    target.rbZiqu = Utils.castView(view, R.id.rb_ziqu, "field 'rbZiqu'", RadioButton.class);
    rbZiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio groups are bound only as fields. The clicks arrive through the individual
    // RadioButton listeners.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_fenbo_fou, "field 'rbFenboFou' and method 'onClick'");
    target.rbFenboFou = Utils.castView(view, R.id.rb_fenbo_fou, "field 'rbFenboFou'", RadioButton.class);
    rbFenboFouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fenbo_shi, "field 'rbFenboShi' and method 'onClick'");
    target.rbFenboShi = Utils.castView(view, R.id.rb_fenbo_shi, "field 'rbFenboShi'", RadioButton.class);
    rbFenboShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    // The text view and its enclosing clickable layout are bound separately. Only the
    // RelativeLayout receives clicks.
    target.tvFenboZhongxin = Utils.findRequiredViewAsType(source, R.id.tv_fenbo_zhongxin, "field 'tvFenboZhongxin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fenbo_zhongxin, "field 'rlFenboZhongxin' and method 'onClick'");
    target.rlFenboZhongxin = Utils.castView(view, R.id.rl_fenbo_zhongxin, "field 'rlFenboZhongxin'", RelativeLayout.class);
    rlFenboZhongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFenboZhongxin = Utils.findRequiredViewAsType(source, R.id.ll_fenbo_zhongxin, "field 'llFenboZhongxin'", LinearLayout.class);
    target.viewFenbo = Utils.findRequiredView(source, R.id.view_fenbo, "field 'viewFenbo'");
    target.tvFenbofei = Utils.findRequiredViewAsType(source, R.id.tv_fenbofei, "field 'tvFenbofei'", TextView.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast type here is EditText despite the field's prefix, so the activity field must be
    // declared as EditText or one of its supertypes.
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", EditText.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", EditText.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", EditText.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvXianfuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_xianfu_yunfei, "field 'tvXianfuYunfei'", TextView.class);
    target.tvDaofuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_daofu_yunfei, "field 'tvDaofuYunfei'", TextView.class);
    // The cast only requires a TextView, and EditText is a subclass of TextView, so this passes
    // whether the layout uses an EditText or a plain TextView.
    target.etHuokuan = Utils.findRequiredViewAsType(source, R.id.et_huokuan, "field 'etHuokuan'", TextView.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", TextView.class);
    target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", TextView.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_zisong, "field 'rbZisong' and method 'onClick'");
    target.rbZisong = Utils.castView(view, R.id.rb_zisong, "field 'rbZisong'", RadioButton.class);
    rbZisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If any earlier required lookup throws, the constructor stops there
    // and later fields and listeners are never set.
    view = Utils.findRequiredView(source, R.id.rb_chengpei, "field 'rbChengpei' and method 'onClick'");
    target.rbChengpei = Utils.castView(view, R.id.rb_chengpei, "field 'rbChengpei'", RadioButton.class);
    rbChengpeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The activity typically calls this as it is destroyed, so that it releases its view references.
   */
  @Override
  public void unbind() {
    FaBuHuoYuan2Activity target = this.target;
    // A second call reaches this check with target already null and throws, so unbind() must be
    // called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the others means even an interrupted unbind() counts as
    // done for the next call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no reference
    // to any view from the layout.
    target.views = null;
    target.ivBack = null;
    target.tvShangmen = null;
    target.rbXianjin = null;
    target.rbZhifubao = null;
    target.rg3 = null;
    target.llZhifu = null;
    target.viewZhifu = null;
    target.rbDuanbo = null;
    target.rbBanche = null;
    target.rbZiqu = null;
    target.rg1 = null;
    target.rbFenboFou = null;
    target.rbFenboShi = null;
    target.rg2 = null;
    target.tvFenboZhongxin = null;
    target.rlFenboZhongxin = null;
    target.llFenboZhongxin = null;
    target.viewFenbo = null;
    target.tvFenbofei = null;
    target.etYunfei = null;
    target.tvQueren = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvTiji = null;
    target.tvZhongliang = null;
    target.etBeizhu = null;
    target.tvXianfuYunfei = null;
    target.tvDaofuYunfei = null;
    target.etHuokuan = null;
    target.etWaizhuanfei = null;
    target.etZhuandanfei = null;
    target.etSonghuofei = null;
    target.rbZisong = null;
    target.rbChengpei = null;

    // The listeners are anonymous classes that capture the target activity. Removing them through
    // the retained views breaks the link from each view back to the activity, and nulling the
    // retained field drops this object's hold on the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShangmenView.setOnClickListener(null);
    tvShangmenView = null;
    rbXianjinView.setOnClickListener(null);
    rbXianjinView = null;
    rbZhifubaoView.setOnClickListener(null);
    rbZhifubaoView = null;
    rbDuanboView.setOnClickListener(null);
    rbDuanboView = null;
    rbBancheView.setOnClickListener(null);
    rbBancheView = null;
    rbZiquView.setOnClickListener(null);
    rbZiquView = null;
    rbFenboFouView.setOnClickListener(null);
    rbFenboFouView = null;
    rbFenboShiView.setOnClickListener(null);
    rbFenboShiView = null;
    rlFenboZhongxinView.setOnClickListener(null);
    rlFenboZhongxinView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    rbZisongView.setOnClickListener(null);
    rbZisongView = null;
    rbChengpeiView.setOnClickListener(null);
    rbChengpeiView = null;
  }
}
