/*
 * Connects BaoDanXiangQingActivity to its layout. The constructor looks up each required view
 * under a root view and casts it into the activity's matching field. It attaches click listeners
 * to the back button, tvShenming, tvTijiao and llDanhao, and all four forward to the activity's
 * single onClick(View). The four clickable views are also kept in this object's own fields so
 * unbind can detach their listeners later. unbind may run only once, and afterwards every view
 * field of the activity is null.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class BaoDanXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private BaoDanXiangQingActivity target;

  /**
   * Back-button view, kept only so unbind can remove its click listener; the other three View
   * fields do the same for tvShenming, tvTijiao and llDanhao.
   */
  private View view7f0801b9;

  private View view7f08058a;

  private View view7f0805b8;

  private View view7f080246;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the activity must already have set its content view or the required lookups fail.
   */
  public BaoDanXiangQingActivity_ViewBinding(BaoDanXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoDanXiangQingActivity_ViewBinding(final BaoDanXiangQingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException naming the quoted field when the id
    // is absent, so a layout missing any of these ids stops binding at that point.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // Each clickable view is fetched once as a plain View and cast into its typed field, and the
    // same reference is then reused for the listener, so no second lookup is needed.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801b9 = view;
    // The listener passes the clicked view through, so onClick must tell the four sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenming, "field 'tvShenming' and method 'onClick'");
    target.tvShenming = Utils.castView(view, R.id.tv_shenming, "field 'tvShenming'", TextView.class);
    view7f08058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are fetched and typed in one call, so a view of the wrong
    // widget type fails here rather than later in the activity.
    target.etBaoxianren = Utils.findRequiredViewAsType(source, R.id.et_baoxianren, "field 'etBaoxianren'", EditText.class);
    target.etBeibaorenLianxiren = Utils.findRequiredViewAsType(source, R.id.et_beibaoren_lianxiren, "field 'etBeibaorenLianxiren'", EditText.class);
    target.etBeibaorenDizhi = Utils.findRequiredViewAsType(source, R.id.et_beibaoren_dizhi, "field 'etBeibaorenDizhi'", EditText.class);
    target.etBeibaorenDianhua = Utils.findRequiredViewAsType(source, R.id.et_beibaoren_dianhua, "field 'etBeibaorenDianhua'", EditText.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.tvQiyun = Utils.findRequiredViewAsType(source, R.id.tv_qiyun, "field 'tvQiyun'", TextView.class);
    target.rlQiyunSheng = Utils.findRequiredViewAsType(source, R.id.rl_qiyun_sheng, "field 'rlQiyunSheng'", RelativeLayout.class);
    target.tvDaoda = Utils.findRequiredViewAsType(source, R.id.tv_daoda, "field 'tvDaoda'", TextView.class);
    target.rlDaodaSheng = Utils.findRequiredViewAsType(source, R.id.rl_daoda_sheng, "field 'rlDaodaSheng'", RelativeLayout.class);
    target.tvQiyunShijian = Utils.findRequiredViewAsType(source, R.id.tv_qiyun_shijian, "field 'tvQiyunShijian'", TextView.class);
    target.rlQiyunShijian = Utils.findRequiredViewAsType(source, R.id.rl_qiyun_shijian, "field 'rlQiyunShijian'", RelativeLayout.class);
    target.etQiyunXiaoshi = Utils.findRequiredViewAsType(source, R.id.et_qiyun_xiaoshi, "field 'etQiyunXiaoshi'", EditText.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.etHuowuMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_huowu_miaoshu, "field 'etHuowuMiaoshu'", EditText.class);
    target.tvBaozhuangFangshi = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang_fangshi, "field 'tvBaozhuangFangshi'", TextView.class);
    target.rlBaozhuangFangshi = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang_fangshi, "field 'rlBaozhuangFangshi'", RelativeLayout.class);
    target.etBaoxianJine = Utils.findRequiredViewAsType(source, R.id.et_baoxian_jine, "field 'etBaoxianJine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    view7f0805b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danhao, "field 'llDanhao' and method 'onClick'");
    target.llDanhao = Utils.castView(view, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoDanXiangQingActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the binding already counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvShenming = null;
    target.etBaoxianren = null;
    target.etBeibaorenLianxiren = null;
    target.etBeibaorenDizhi = null;
    target.etBeibaorenDianhua = null;
    target.etChepai = null;
    target.tvQiyun = null;
    target.rlQiyunSheng = null;
    target.tvDaoda = null;
    target.rlDaodaSheng = null;
    target.tvQiyunShijian = null;
    target.rlQiyunShijian = null;
    target.etQiyunXiaoshi = null;
    target.tv6 = null;
    target.etHuowuMiaoshu = null;
    target.tvBaozhuangFangshi = null;
    target.rlBaozhuangFangshi = null;
    target.etBaoxianJine = null;
    target.tvTijiao = null;
    target.tvBaoxian = null;
    target.tvDanhao = null;
    target.llDanhao = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the activity, so leaving it on a view that is still alive would keep the activity reachable.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f08058a.setOnClickListener(null);
    view7f08058a = null;
    view7f0805b8.setOnClickListener(null);
    view7f0805b8 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
  }
}
