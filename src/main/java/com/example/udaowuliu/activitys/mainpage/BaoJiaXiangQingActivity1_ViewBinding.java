/*
 * Binds the views and click handler of BaoJiaXiangQingActivity1 to its layout, then releases them
 * again. The constructor looks up each view by id in the source view and assigns it to the
 * activity's matching field. The back icon also gets a click listener that calls the activity's
 * onClick(). unbind() clears every field and removes that listener, so it must run after binding
 * and only once.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class BaoJiaXiangQingActivity1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private BaoJiaXiangQingActivity1 target;

  /**
   * Kept only so unbind() can detach the click listener from the back icon, since the activity's
   * field is cleared first.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public BaoJiaXiangQingActivity1_ViewBinding(BaoJiaXiangQingActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoJiaXiangQingActivity1_ViewBinding(final BaoJiaXiangQingActivity1 target, View source) {
    this.target = target;

    // findRequiredView throws instead of returning null when the id is missing; the quoted text
    // names the field in that exception's message.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // Looked up as a plain View first because the same view serves both as the ivBack field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets only one click through in a burst of rapid taps, so onClick()
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Finds the view and casts it in one step; a view of the wrong type raises an exception naming
    // the field rather than a bare ClassCastException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etWuliuLeixing = Utils.findRequiredViewAsType(source, R.id.et_wuliu_leixing, "field 'etWuliuLeixing'", EditText.class);
    target.etWuliu = Utils.findRequiredViewAsType(source, R.id.et_wuliu, "field 'etWuliu'", EditText.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.etGongsi = Utils.findRequiredViewAsType(source, R.id.et_gongsi, "field 'etGongsi'", EditText.class);
    target.llGongsi = Utils.findRequiredViewAsType(source, R.id.ll_gongsi, "field 'llGongsi'", LinearLayout.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.llChepai = Utils.findRequiredViewAsType(source, R.id.ll_chepai, "field 'llChepai'", LinearLayout.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.llShouji = Utils.findRequiredViewAsType(source, R.id.ll_shouji, "field 'llShouji'", LinearLayout.class);
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    target.llShifa = Utils.findRequiredViewAsType(source, R.id.ll_shifa, "field 'llShifa'", LinearLayout.class);
    target.etDaoda = Utils.findRequiredViewAsType(source, R.id.et_daoda, "field 'etDaoda'", EditText.class);
    target.llDaoda = Utils.findRequiredViewAsType(source, R.id.ll_daoda, "field 'llDaoda'", LinearLayout.class);
    target.etWangdian = Utils.findRequiredViewAsType(source, R.id.et_wangdian, "field 'etWangdian'", EditText.class);
    target.llWangdian = Utils.findRequiredViewAsType(source, R.id.ll_wangdian, "field 'llWangdian'", LinearLayout.class);
    target.etDanjia = Utils.findRequiredViewAsType(source, R.id.et_danjia, "field 'etDanjia'", EditText.class);
    target.llDanjia = Utils.findRequiredViewAsType(source, R.id.ll_danjia, "field 'llDanjia'", LinearLayout.class);
    target.etQibu = Utils.findRequiredViewAsType(source, R.id.et_qibu, "field 'etQibu'", EditText.class);
    target.llQibu = Utils.findRequiredViewAsType(source, R.id.ll_qibu, "field 'llQibu'", LinearLayout.class);
    target.etJiage1 = Utils.findRequiredViewAsType(source, R.id.et_jiage1, "field 'etJiage1'", EditText.class);
    target.llJiage1 = Utils.findRequiredViewAsType(source, R.id.ll_jiage1, "field 'llJiage1'", LinearLayout.class);
    target.etJiage2 = Utils.findRequiredViewAsType(source, R.id.et_jiage2, "field 'etJiage2'", EditText.class);
    target.llJiage2 = Utils.findRequiredViewAsType(source, R.id.ll_jiage2, "field 'llJiage2'", LinearLayout.class);
    target.etJiage3 = Utils.findRequiredViewAsType(source, R.id.et_jiage3, "field 'etJiage3'", EditText.class);
    target.llJiage3 = Utils.findRequiredViewAsType(source, R.id.ll_jiage3, "field 'llJiage3'", LinearLayout.class);
    target.etJiage4 = Utils.findRequiredViewAsType(source, R.id.et_jiage4, "field 'etJiage4'", EditText.class);
    target.llJiage4 = Utils.findRequiredViewAsType(source, R.id.ll_jiage4, "field 'llJiage4'", LinearLayout.class);
    target.etJiage5 = Utils.findRequiredViewAsType(source, R.id.et_jiage5, "field 'etJiage5'", EditText.class);
    target.llJiage5 = Utils.findRequiredViewAsType(source, R.id.ll_jiage5, "field 'llJiage5'", LinearLayout.class);
    target.etJiage6 = Utils.findRequiredViewAsType(source, R.id.et_jiage6, "field 'etJiage6'", EditText.class);
    target.llJiage6 = Utils.findRequiredViewAsType(source, R.id.ll_jiage6, "field 'llJiage6'", LinearLayout.class);
    target.etFang = Utils.findRequiredViewAsType(source, R.id.et_fang, "field 'etFang'", EditText.class);
    target.llFang = Utils.findRequiredViewAsType(source, R.id.ll_fang, "field 'llFang'", LinearLayout.class);
    target.etJianjie = Utils.findRequiredViewAsType(source, R.id.et_jianjie, "field 'etJianjie'", EditText.class);
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
  }

  /**
   * Clears references to the activity's views so they are not held after the activity is done with
   * them.
   */
  @Override
  public void unbind() {
    BaoJiaXiangQingActivity1 target = this.target;
    // A second call fails fast here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind() takes the exception branch
    // above.
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etWuliuLeixing = null;
    target.etWuliu = null;
    target.llWuliu = null;
    target.etGongsi = null;
    target.llGongsi = null;
    target.etChepai = null;
    target.llChepai = null;
    target.etShouji = null;
    target.llShouji = null;
    target.etShifa = null;
    target.llShifa = null;
    target.etDaoda = null;
    target.llDaoda = null;
    target.etWangdian = null;
    target.llWangdian = null;
    target.etDanjia = null;
    target.llDanjia = null;
    target.etQibu = null;
    target.llQibu = null;
    target.etJiage1 = null;
    target.llJiage1 = null;
    target.etJiage2 = null;
    target.llJiage2 = null;
    target.etJiage3 = null;
    target.llJiage3 = null;
    target.etJiage4 = null;
    target.llJiage4 = null;
    target.etJiage5 = null;
    target.llJiage5 = null;
    target.etJiage6 = null;
    target.llJiage6 = null;
    target.etFang = null;
    target.llFang = null;
    target.etJianjie = null;
    target.etDizhi = null;

    // Removes the listener, which holds the activity through its target reference, and then drops
    // the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
