/*
 * Attaches the views of a YiChangYuanYinActivity layout to the activity's fields and sends clicks
 * on five of them to the activity's onClick method, then reverses all of it in unbind. The
 * constructor looks up each id under a root view and casts the view to its field's type. For each
 * clickable view it also keeps its own reference, so unbind can remove the listener after the
 * activity's fields are cleared. unbind works once per instance, because it nulls the target first
 * and a second call then throws IllegalStateException.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.example.udaowuliu.views.HeightLimitRecyclerView;

public class YiChangYuanYinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets it to null, and that null is how a repeat
   * unbind is detected.
   */
  private YiChangYuanYinActivity target;

  /**
   * This field and the four like it hold the clickable views apart from the target's fields,
   * because unbind nulls those fields before it detaches the listeners.
   */
  private View viewIvBack;

  private View viewRlShiyou;

  private View viewRlJigou;

  private View viewTvQueren;

  private View viewLlMain;

  @UiThread
  public YiChangYuanYinActivity_ViewBinding(YiChangYuanYinActivity target) {
    // The window decor view is used as the root, so ids are searched across the activity's entire
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiChangYuanYinActivity_ViewBinding(final YiChangYuanYinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text in the message, so a
    // layout missing any of these ids fails here rather than leaving a null field for later.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes before the re-enable it
    // posts after the previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast in one call, used for the views that get no click listener.
    target.reclPic = Utils.findRequiredViewAsType(source, R.id.recl_pic, "field 'reclPic'", RecyclerView.class);
    target.tvShiyou = Utils.findRequiredViewAsType(source, R.id.tv_shiyou, "field 'tvShiyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shiyou, "field 'rlShiyou' and method 'onClick'");
    target.rlShiyou = Utils.castView(view, R.id.rl_shiyou, "field 'rlShiyou'", RelativeLayout.class);
    viewRlShiyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJigou = Utils.findRequiredViewAsType(source, R.id.tv_jigou, "field 'tvJigou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jigou, "field 'rlJigou' and method 'onClick'");
    target.rlJigou = Utils.castView(view, R.id.rl_jigou, "field 'rlJigou'", RelativeLayout.class);
    viewRlJigou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etJine = Utils.findRequiredViewAsType(source, R.id.et_jine, "field 'etJine'", EditText.class);
    target.etShuoming = Utils.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    target.tvKoukuanJigou = Utils.findRequiredViewAsType(source, R.id.tv_koukuan_jigou, "field 'tvKoukuanJigou'", TextView.class);
    target.etShenheJine = Utils.findRequiredViewAsType(source, R.id.et_shenhe_jine, "field 'etShenheJine'", EditText.class);
    target.etShenheShuoming = Utils.findRequiredViewAsType(source, R.id.et_shenhe_shuoming, "field 'etShenheShuoming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view in the layout must really be a HeightLimitRecyclerView, or the cast fails with an
    // IllegalStateException that names reclShiyou.
    target.reclShiyou = Utils.findRequiredViewAsType(source, R.id.recl_shiyou, "field 'reclShiyou'", HeightLimitRecyclerView.class);
    target.reclJigou = Utils.findRequiredViewAsType(source, R.id.recl_jigou, "field 'reclJigou'", HeightLimitRecyclerView.class);
    target.ivShiyou = Utils.findRequiredViewAsType(source, R.id.iv_shiyou, "field 'ivShiyou'", ImageView.class);
    target.ivJigou = Utils.findRequiredViewAsType(source, R.id.iv_jigou, "field 'ivJigou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    viewLlMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared, so the
    // check below rejects a second call.
    YiChangYuanYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.reclPic = null;
    target.tvShiyou = null;
    target.rlShiyou = null;
    target.tvJigou = null;
    target.rlJigou = null;
    target.etJine = null;
    target.etShuoming = null;
    target.tvKoukuanJigou = null;
    target.etShenheJine = null;
    target.etShenheShuoming = null;
    target.tvQueren = null;
    target.reclShiyou = null;
    target.reclJigou = null;
    target.ivShiyou = null;
    target.ivJigou = null;
    target.llMain = null;

    // Listeners are removed through the saved references, since the matching target fields were
    // set to null just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlShiyou.setOnClickListener(null);
    viewRlShiyou = null;
    viewRlJigou.setOnClickListener(null);
    viewRlJigou = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
    viewLlMain.setOnClickListener(null);
    viewLlMain = null;
  }
}
