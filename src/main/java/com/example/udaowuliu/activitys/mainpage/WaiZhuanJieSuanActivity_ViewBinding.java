/*
 * Connects WaiZhuanJieSuanActivity's fields to the views of its layout and routes eight clickable
 * views to the activity's single onClick(View). The constructors look up every view by id under a
 * root view, cast it to the field's type and, for the clickable ones, attach a debouncing listener
 * while keeping the view in a private field. unbind must be called once when the views are no
 * longer used: it clears the activity's fields and detaches those listeners, and the instance
 * cannot be reused afterwards.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class WaiZhuanJieSuanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private WaiZhuanJieSuanActivity target;

  /**
   * Clickable views kept here only so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View ivBackView;
  private View tvQuanxuanView;
  private View rbWeixinView;
  private View rbZhifubaoView;
  private View rbXianjinView;
  private View tvQuerenView;
  private View tvFankuView;
  private View tvJiesuanView;

  /**
   * Searches the whole window starting from its decor view, so this must run after setContentView
   * has put the layout in place.
   */
  public WaiZhuanJieSuanActivity_ViewBinding(WaiZhuanJieSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaiZhuanJieSuanActivity_ViewBinding(final WaiZhuanJieSuanActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is not found under source,
    // so every id used here must exist in the layout.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread gets back to
    // re-enable it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All bound click views call the same method, so onClick has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanxuan, "field 'tvQuanxuan' and method 'onClick'");
    target.tvQuanxuan = Utils.castView(view, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    tvQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each radio button gets its own click listener as well as its field, while the group rg1
    // below is bound as a field only, with no listener.
    view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin' and method 'onClick'");
    target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    rbWeixinView = view;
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
    view = Utils.findRequiredView(source, R.id.rb_xianjin, "field 'rbXianjin' and method 'onClick'");
    target.rbXianjin = Utils.castView(view, R.id.rb_xianjin, "field 'rbXianjin'", RadioButton.class);
    rbXianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The five EditTexts here and the two TextViews after them get no listeners; only their
    // references are set.
    target.etWaizhuanShouru = Utils.findRequiredViewAsType(source, R.id.et_waizhuan_shouru, "field 'etWaizhuanShouru'", EditText.class);
    target.etWaizhuanZhichu = Utils.findRequiredViewAsType(source, R.id.et_waizhuan_zhichu, "field 'etWaizhuanZhichu'", EditText.class);
    target.etYingjie = Utils.findRequiredViewAsType(source, R.id.et_yingjie, "field 'etYingjie'", EditText.class);
    target.etShijie = Utils.findRequiredViewAsType(source, R.id.et_shijie, "field 'etShijie'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fanku, "field 'tvFanku' and method 'onClick'");
    target.tvFanku = Utils.castView(view, R.id.tv_fanku, "field 'tvFanku'", TextView.class);
    tvFankuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'onClick'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    tvJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaiZhuanJieSuanActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.views = null;
    target.ivBack = null;
    target.recl = null;
    target.tvQuanxuan = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rbXianjin = null;
    target.rg1 = null;
    target.tvQueren = null;
    target.llBottom = null;
    target.etWaizhuanShouru = null;
    target.etWaizhuanZhichu = null;
    target.etYingjie = null;
    target.etShijie = null;
    target.etDaishouHuokuan = null;
    target.tvXingming = null;
    target.tvDianhua = null;
    target.tvFanku = null;
    target.tvJiesuan = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuanxuanView.setOnClickListener(null);
    tvQuanxuanView = null;
    rbWeixinView.setOnClickListener(null);
    rbWeixinView = null;
    rbZhifubaoView.setOnClickListener(null);
    rbZhifubaoView = null;
    rbXianjinView.setOnClickListener(null);
    rbXianjinView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    tvFankuView.setOnClickListener(null);
    tvFankuView = null;
    tvJiesuanView.setOnClickListener(null);
    tvJiesuanView = null;
  }
}
