/*
 * Binds the views of a DianZiDanActivity layout into that activity's fields, and sends clicks on
 * the back image and the save text to the activity's onClick. The constructor looks up each view
 * by resource id inside a source view and casts it to the type its field expects. Utils throws
 * IllegalStateException naming the field, and the method where there is one, when a required view
 * is missing or has the wrong type. The two clickable views are also kept in their own fields so
 * that unbind can detach their listeners after it clears every bound field. unbind works only
 * once.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class DianZiDanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and uses that to detect a second call.
   */
  private DianZiDanActivity target;

  /**
   * The iv_back view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0801b9;

  /**
   * The tv_baocun view, kept for the same reason as the back view.
   */
  private View view7f080499;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, or each required lookup throws.
   */
  public DianZiDanActivity_ViewBinding(DianZiDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianZiDanActivity_ViewBinding(final DianZiDanActivity target, View source) {
    this.target = target;

    // No cast here: views is bound as a plain View, so any widget type with this id is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // The quoted text is only used in the exception message when the view is absent; it names both
    // the field and the click method bound to this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801b9 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity must tell the back and save views
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    view7f080499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvErweima is bound as an ImageView, so the activity field must have a type that can hold an
    // ImageView, or this cast fails at bind time.
    target.tvErweima = Utils.findRequiredViewAsType(source, R.id.tv_erweima, "field 'tvErweima'", ImageView.class);
    target.tvPrintTitle = Utils.findRequiredViewAsType(source, R.id.tv_print_title, "field 'tvPrintTitle'", TextView.class);
    target.tvYudanhao = Utils.findRequiredViewAsType(source, R.id.tv_yudanhao, "field 'tvYudanhao'", TextView.class);
    target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tv_huohao, "field 'tvHuohao'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
    target.tvDaoda = Utils.findRequiredViewAsType(source, R.id.tv_daoda, "field 'tvDaoda'", TextView.class);
    target.tvShifaPhone = Utils.findRequiredViewAsType(source, R.id.tv_shifa_phone, "field 'tvShifaPhone'", TextView.class);
    target.tvZhongdianPhone = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian_phone, "field 'tvZhongdianPhone'", TextView.class);
    target.tvFahuoName = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_name, "field 'tvFahuoName'", TextView.class);
    target.tvFahuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_phone, "field 'tvFahuoPhone'", TextView.class);
    target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
    target.tvShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tvShouhuoPhone'", TextView.class);
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.tvHuidan = Utils.findRequiredViewAsType(source, R.id.tv_huidan, "field 'tvHuidan'", TextView.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", TextView.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    target.tvYunfeiFangshi1 = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi1, "field 'tvYunfeiFangshi1'", TextView.class);
    target.tvZhongzhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhongzhuan, "field 'tvZhongzhuan'", TextView.class);
    target.tvDaishou = Utils.findRequiredViewAsType(source, R.id.tv_daishou, "field 'tvDaishou'", TextView.class);
    target.tvSonghuo = Utils.findRequiredViewAsType(source, R.id.tv_songhuo, "field 'tvSonghuo'", TextView.class);
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fuhuo_fangshi, "field 'tvFuhuoFangshi'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvZhidanren = Utils.findRequiredViewAsType(source, R.id.tv_zhidanren, "field 'tvZhidanren'", TextView.class);
    target.tvBaojiafei = Utils.findRequiredViewAsType(source, R.id.tv_baojiafei, "field 'tvBaojiafei'", TextView.class);
    target.tvZhidanfei = Utils.findRequiredViewAsType(source, R.id.tv_zhidanfei, "field 'tvZhidanfei'", TextView.class);
    target.tvWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_waizhuanfei, "field 'tvWaizhuanfei'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
  }

  /**
   * Releases the activity's view references and the two click listeners, so the views no longer
   * call into the activity.
   */
  @Override
  public void unbind() {
    DianZiDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a second unbind call throws at the check above
    // instead of clearing anything again.
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.llNest = null;
    target.tvBaocun = null;
    target.tvErweima = null;
    target.tvPrintTitle = null;
    target.tvYudanhao = null;
    target.tvHuohao = null;
    target.tvShijian = null;
    target.tvShifa = null;
    target.tvDaoda = null;
    target.tvShifaPhone = null;
    target.tvZhongdianPhone = null;
    target.tvFahuoName = null;
    target.tvFahuoPhone = null;
    target.tvShouhuoName = null;
    target.tvShouhuoPhone = null;
    target.tvHuoming = null;
    target.tvJianshu = null;
    target.tvBaozhuang = null;
    target.tvHuidan = null;
    target.tvZhongliang = null;
    target.tvYunfeiFangshi = null;
    target.tvYunfeiFangshi1 = null;
    target.tvZhongzhuan = null;
    target.tvDaishou = null;
    target.tvSonghuo = null;
    target.tvBaojia = null;
    target.tvQita = null;
    target.tvZongji = null;
    target.tvFuhuoFangshi = null;
    target.tvBeizhu = null;
    target.tvKefu = null;
    target.ll1 = null;
    target.tvZhidanren = null;
    target.tvBaojiafei = null;
    target.tvZhidanfei = null;
    target.tvWaizhuanfei = null;
    target.tvH = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f080499.setOnClickListener(null);
    view7f080499 = null;
  }
}
