/*
 * Connects FabuHuoYuan1Activity's fields to the views in its layout, and sends clicks on fifteen
 * of those views to the activity's single onClick method. The constructor searches the given root
 * view for each id in turn. It stores the found view in the matching field, cast to the field's
 * type. For every clickable view it also keeps a private reference, so that unbind can find it
 * later. Unbind reverses everything: it empties the activity's fields and removes each listener.
 * It must be called at most once for each binding object.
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
import com.example.udaowuliu.views.FlowRadioGroup;

public class FabuHuoYuan1Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind, and null afterwards means
   * the bindings have already been cleared.
   */
  private FabuHuoYuan1Activity target;

  /**
   * Each of these private View fields keeps one clickable view, so that unbind can remove its
   * listener even after the activity's own field for that view has been set to null.
   */
  private View view2131230913;

  private View view2131231279;

  private View view2131230894;

  private View view2131230782;

  private View view2131230778;

  private View view2131230825;

  private View view2131230827;

  private View view2131230829;

  private View view2131230903;

  private View view2131230856;

  private View view2131230854;

  private View view2131231285;

  private View view2131230960;

  private View view2131230838;

  private View view2131230752;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by id.
   */
  public FabuHuoYuan1Activity_ViewBinding(FabuHuoYuan1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into target's fields, so those fields cannot be private and must be visible
   * within this package; each lookup that finds no view with the id fails, and the quoted text
   * names the field in the resulting error.
   */
  public FabuHuoYuan1Activity_ViewBinding(final FabuHuoYuan1Activity target, View source) {
    this.target = target;

    // Reused as a holder for each clickable view, between finding it and attaching its listener.
    View view;
    // Looked up without a cast, so the view can be of any View type.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Clickable views are found first as plain Views and then cast, so the same object is stored
    // in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230913 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so two quick taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method and passes the clicked view,
        // so onClick has to tell the views apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.etDaoda = Utils.findRequiredViewAsType(source, R.id.et_daoda, "field 'etDaoda'", EditText.class);
    target.etWuliu = Utils.findRequiredViewAsType(source, R.id.et_wuliu, "field 'etWuliu'", EditText.class);
    target.etChexing = Utils.findRequiredViewAsType(source, R.id.et_chexing, "field 'etChexing'", EditText.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    // The field is typed as TextView, so the cast accepts any TextView in the layout, including an
    // EditText.
    target.etHuokuan = Utils.findRequiredViewAsType(source, R.id.et_huokuan, "field 'etHuokuan'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    // These four lookups require an EditText or a subclass of it; a plain TextView with this id
    // makes the cast fail when the binding is created.
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", EditText.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", EditText.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", EditText.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity reads or changes it directly.
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shangmen, "field 'tvShangmen' and method 'onClick'");
    target.tvShangmen = Utils.castView(view, R.id.tv_shangmen, "field 'tvShangmen'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duanbo, "field 'rbDuanbo' and method 'onClick'");
    target.rbDuanbo = Utils.castView(view, R.id.rb_duanbo, "field 'rbDuanbo'", RadioButton.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_banche, "field 'rbBanche' and method 'onClick'");
    target.rbBanche = Utils.castView(view, R.id.rb_banche, "field 'rbBanche'", RadioButton.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A FlowRadioGroup from the app's own views package; the group gets no listener, since each
    // radio button inside it has its own.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", FlowRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_ziqu, "field 'rbZiqu' and method 'onClick'");
    target.rbZiqu = Utils.castView(view, R.id.rb_ziqu, "field 'rbZiqu'", RadioButton.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fenbo_fou, "field 'rbFenboFou' and method 'onClick'");
    target.rbFenboFou = Utils.castView(view, R.id.rb_fenbo_fou, "field 'rbFenboFou'", RadioButton.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fenbo_shi, "field 'rbFenboShi' and method 'onClick'");
    target.rbFenboShi = Utils.castView(view, R.id.rb_fenbo_shi, "field 'rbFenboShi'", RadioButton.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain RadioGroup, again with no listener; its buttons rbFenboFou and rbFenboShi report
    // their clicks one by one.
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    target.tvFenbofei = Utils.findRequiredViewAsType(source, R.id.tv_fenbofei, "field 'tvFenbofei'", TextView.class);
    target.tvFenboZhongxin = Utils.findRequiredViewAsType(source, R.id.tv_fenbo_zhongxin, "field 'tvFenboZhongxin'", TextView.class);
    // The RelativeLayout row, not the TextView inside it, receives the click, so a tap anywhere on
    // the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_fenbo_zhongxin, "field 'rlFenboZhongxin' and method 'onClick'");
    target.rlFenboZhongxin = Utils.castView(view, R.id.rl_fenbo_zhongxin, "field 'rlFenboZhongxin'", RelativeLayout.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found without a cast, because the field is a plain View.
    target.viewFenbo = Utils.findRequiredView(source, R.id.view_fenbo, "field 'viewFenbo'");
    target.llFenboZhongxin = Utils.findRequiredViewAsType(source, R.id.ll_fenbo_zhongxin, "field 'llFenboZhongxin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_xianjin, "field 'rbXianjin' and method 'onClick'");
    target.rbXianjin = Utils.castView(view, R.id.rb_xianjin, "field 'rbXianjin'", RadioButton.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao' and method 'onClick'");
    target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment buttons rbXianjin and rbZhifubao above belong to this group and get their own
    // listeners.
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    target.llZhifu = Utils.findRequiredViewAsType(source, R.id.ll_zhifu, "field 'llZhifu'", LinearLayout.class);
    target.viewZhifu = Utils.findRequiredView(source, R.id.view_zhifu, "field 'viewZhifu'");
    target.tvXianfuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_xianfu_yunfei, "field 'tvXianfuYunfei'", TextView.class);
    target.tvDaofuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_daofu_yunfei, "field 'tvDaofuYunfei'", TextView.class);
    // Like etHuokuan, the field is a TextView, so the layout may put a TextView or an EditText
    // here.
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhiding, "field 'tvZhiding' and method 'onClick'");
    target.tvZhiding = Utils.castView(view, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clickable like the other action views; its click also goes to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewZhiding = Utils.findRequiredView(source, R.id.view_zhiding, "field 'viewZhiding'");
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    // Bound as TextViews without listeners; the activity reads or changes them directly.
    target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", TextView.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", TextView.class);
    // The last two radio buttons follow the same find, cast, store and listen steps as the others.
    view = Utils.findRequiredView(source, R.id.rb_zisong, "field 'rbZisong' and method 'onClick'");
    target.rbZisong = Utils.castView(view, R.id.rb_zisong, "field 'rbZisong'", RadioButton.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chengpei, "field 'rbChengpei' and method 'onClick'");
    target.rbChengpei = Utils.castView(view, R.id.rb_chengpei, "field 'rbChengpei'", RadioButton.class);
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before any other step, so a second call fails the null check even if this
   * call fails partway through.
   */
  @Override
  public void unbind() {
    FabuHuoYuan1Activity target = this.target;
    // A second call on the same binding object always ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are set to null, the activity's fields no longer point at views from its old
    // layout; any code that uses them after unbind will get null.
    target.views = null;
    target.ivBack = null;
    target.etDaoda = null;
    target.etWuliu = null;
    target.etChexing = null;
    target.etYunfei = null;
    target.etHuokuan = null;
    target.etBeizhu = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvTiji = null;
    target.tvZhongliang = null;
    target.tvQueren = null;
    target.etShifa = null;
    target.tvShangmen = null;
    target.rbDuanbo = null;
    target.rbBanche = null;
    target.rg1 = null;
    target.rbZiqu = null;
    target.rbFenboFou = null;
    target.rbFenboShi = null;
    target.rg2 = null;
    target.tvFenbofei = null;
    target.tvFenboZhongxin = null;
    target.rlFenboZhongxin = null;
    target.viewFenbo = null;
    target.llFenboZhongxin = null;
    target.rbXianjin = null;
    target.rbZhifubao = null;
    target.rg3 = null;
    target.llZhifu = null;
    target.viewZhifu = null;
    target.tvXianfuYunfei = null;
    target.tvDaofuYunfei = null;
    target.etWaizhuanfei = null;
    target.tvZhiding = null;
    target.ivClear = null;
    target.viewZhiding = null;
    target.llZhiding = null;
    target.etZhuandanfei = null;
    target.etSonghuofei = null;
    target.rbZisong = null;
    target.rbChengpei = null;

    // Each anonymous listener keeps the final target, so removing the listener cuts the link from
    // a view back to the activity; the kept field is then set to null. These fields are never null
    // at this point, because the constructor either sets all fifteen or fails before the object
    // exists.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
