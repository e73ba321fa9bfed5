/*
 * Connects ShouHuoWaiZhuan2Activity's fields to the views of its layout by id and routes the back,
 * picker and confirm buttons to the activity's onClick. It keeps the three clickable views so
 * unbind can detach their listeners and null every field again. Calling unbind a second time
 * throws.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class ShouHuoWaiZhuan2Activity_ViewBinding implements Unbinder {
  private ShouHuoWaiZhuan2Activity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0801b9;

  private View view7f0801e4;

  private View view7f080572;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before
   * binding.
   */
  public ShouHuoWaiZhuan2Activity_ViewBinding(ShouHuoWaiZhuan2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouHuoWaiZhuan2Activity_ViewBinding(ShouHuoWaiZhuan2Activity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on first use.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801b9 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, then forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_paisong, "field 'ivPaisong' and method 'onClick'");
    target.ivPaisong = Utils.castView(view, R.id.iv_paisong, "field 'ivPaisong'", ImageView.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvWaizhuanShouru = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_shouru, "field 'tvWaizhuanShouru'", TextView.class);
    target.tvWaizhuanZhichu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_zhichu, "field 'tvWaizhuanZhichu'", TextView.class);
    target.tvDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_daishou_huokuan, "field 'tvDaishouHuokuan'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouHuoWaiZhuan2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.etXingming = null;
    target.ivPaisong = null;
    target.etPhone = null;
    target.etDizhi = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvWaizhuanShouru = null;
    target.tvWaizhuanZhichu = null;
    target.tvDaishouHuokuan = null;
    target.tvHeji = null;
    target.tvQueren = null;

    // Detaching listeners breaks the link from the views back to the activity before the
    // references are dropped.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
  }
}
