/*
 * Binds the widgets of an order-detail screen into the fields of a JieDanXiangQingActivity and
 * routes their clicks to that activity, then undoes both on request. The constructor looks up each
 * view by resource id under a root view, checks its type, stores it in the matching activity
 * field, and, for 24 of them, attaches a debounced listener that forwards to the activity's single
 * onClick(View). Each of those 24 clickable views is also kept in a private field here, because
 * unbind needs it to detach the listener after the activity's own field has been nulled. The
 * constructor must run once, after the layout is in place; unbind must run at most once
 * afterwards.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.example.udaowuliu.views.HeightLimitRecyclerView;

/**
 * Holds the only link between the activity and its listeners; once unbind has run, a second unbind
 * call fails instead of silently repeating the teardown.
 */
public class JieDanXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  private JieDanXiangQingActivity target;

  /**
   * These 24 fields track only the views that received a click listener, one per onClick binding,
   * so unbind can detach exactly those listeners even though the activity's own references are
   * nulled before that step.
   */
  private View ivBackView;

  private View llShifaView;

  private View ivWenhaoView;

  private View llJingyouView;

  private View llZhongdianView;

  private View tvTongxun1View;

  private View tvTongxun2View;

  private View llYujiYunfeiView;

  private View ivHuomingView;

  private View ivTvHuowuFangshiView;

  private View rlYunfeiFangshiView;

  private View llZitiView;

  private View llSonghuoView;

  private View rlFuhuoFangshiView;

  private View llQitaView;

  private View llTianxieBeizhuView;

  private View ivBeizhuView;

  private View ivHuidanView;

  private View rlMainView;

  private View llKaidanView;

  private View ivBaocunView;

  private View llMainView;

  private View llYixingjianView;

  private View llMianYunfeiView;

  /**
   * Uses the activity's window decor view as the search root, so it only finds views once the
   * activity's content view has been set; called earlier, the first required lookup throws.
   */
  public JieDanXiangQingActivity_ViewBinding(JieDanXiangQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. A missing id or a view of the wrong class throws an
   * IllegalStateException naming the field, and the constructor stops there: fields and listeners
   * set before the failing line stay set, and no binding object is returned to unbind them.
   */
  public JieDanXiangQingActivity_ViewBinding(final JieDanXiangQingActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the looked-up View from findRequiredView into
    // castView, the holder field and setOnClickListener before the next lookup overwrites it.
    View view;
    // Bound as a plain View with no cast, so any widget class at this id is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Clickable views take three steps: find the view untyped, cast it to the field's type, then
    // keep the untyped reference for unbind. The description string names both the field and
    // onClick so a failed lookup identifies which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending its
    // reset on the main thread, so a fast double tap on this or any other debounced view reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the 24 listeners calls the same target.onClick with the clicked view, so
        // the activity must tell them apart by the view (its id); a new clickable view needs a
        // matching branch there. The listener captures target, which keeps the activity reachable
        // from the view until unbind removes it.
        target.onClick(p0);
      }
    });
    // Views that only need a field, with no click handling, are looked up and type-checked in one
    // call and are not tracked here, since unbind has only a field to clear.
    target.etCheci = Utils.findRequiredViewAsType(source, R.id.et_checi, "field 'etCheci'", EditText.class);
    target.llCheci = Utils.findRequiredViewAsType(source, R.id.ll_checi, "field 'llCheci'", LinearLayout.class);
    target.viewCheci = Utils.findRequiredView(source, R.id.view_checi, "field 'viewCheci'");
    target.etHuohao = Utils.findRequiredViewAsType(source, R.id.et_huohao, "field 'etHuohao'", EditText.class);
    target.llHuohao = Utils.findRequiredViewAsType(source, R.id.ll_huohao, "field 'llHuohao'", LinearLayout.class);
    target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shifa, "field 'llShifa' and method 'onClick'");
    target.llShifa = Utils.castView(view, R.id.ll_shifa, "field 'llShifa'", LinearLayout.class);
    llShifaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJingyou = Utils.findRequiredViewAsType(source, R.id.tv_jingyou, "field 'tvJingyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onClick'");
    target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingyou, "field 'llJingyou' and method 'onClick'");
    target.llJingyou = Utils.castView(view, R.id.ll_jingyou, "field 'llJingyou'", LinearLayout.class);
    llJingyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The class passed to the cast decides the accepted widget, not the field name: the view at
    // tv_zhongdian must be an EditText or a subclass, or binding throws.
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", EditText.class);
    // Bound for display only; clicks are taken by the surrounding ll_zhongdian container bound
    // next, not by this image.
    target.ivDaoda = Utils.findRequiredViewAsType(source, R.id.iv_daoda, "field 'ivDaoda'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongdian, "field 'llZhongdian' and method 'onClick'");
    target.llZhongdian = Utils.castView(view, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    llZhongdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHetong = Utils.findRequiredViewAsType(source, R.id.et_hetong, "field 'etHetong'", EditText.class);
    target.etYinhangka = Utils.findRequiredViewAsType(source, R.id.et_yinhangka, "field 'etYinhangka'", EditText.class);
    target.llFaHetong = Utils.findRequiredViewAsType(source, R.id.ll_fa_hetong, "field 'llFaHetong'", LinearLayout.class);
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", EditText.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", EditText.class);
    // This TextView and tv_tongxun2 below both forward to onClick, so the handler has to check
    // which of the two ids was tapped.
    view = Utils.findRequiredView(source, R.id.tv_tongxun1, "field 'tvTongxun1' and method 'onClick'");
    target.tvTongxun1 = Utils.castView(view, R.id.tv_tongxun1, "field 'tvTongxun1'", TextView.class);
    tvTongxun1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'llFa'", LinearLayout.class);
    target.etHetongShou = Utils.findRequiredViewAsType(source, R.id.et_hetong_shou, "field 'etHetongShou'", EditText.class);
    target.etYinhangkaShou = Utils.findRequiredViewAsType(source, R.id.et_yinhangka_shou, "field 'etYinhangkaShou'", EditText.class);
    target.llShouHetong = Utils.findRequiredViewAsType(source, R.id.ll_shou_hetong, "field 'llShouHetong'", LinearLayout.class);
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", EditText.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tongxun2, "field 'tvTongxun2' and method 'onClick'");
    target.tvTongxun2 = Utils.castView(view, R.id.tv_tongxun2, "field 'tvTongxun2'", TextView.class);
    tvTongxun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShou = Utils.findRequiredViewAsType(source, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    // Only the value view is a field here; the tap target for this row is the ll_yuji_yunfei
    // container, which is wired to onClick on the following lines.
    target.tvYujiYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yuji_yunfei, "field 'tvYujiYunfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuji_yunfei, "field 'llYujiYunfei' and method 'onClick'");
    target.llYujiYunfei = Utils.castView(view, R.id.ll_yuji_yunfei, "field 'llYujiYunfei'", LinearLayout.class);
    llYujiYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Like tv_zhongdian, tv_huoming is checked as an EditText, so swapping the layout widget for a
    // plain TextView would make this line throw.
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_huoming, "field 'ivHuoming' and method 'onClick'");
    target.ivHuoming = Utils.castView(view, R.id.iv_huoming, "field 'ivHuoming'", ImageView.class);
    ivHuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHuoming = Utils.findRequiredViewAsType(source, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Also cast to EditText despite the tv prefix; its neighbouring icon iv_tv_huowu_fangshi, not
    // the text, carries the click binding.
    target.tvHuowuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_huowu_fangshi, "field 'tvHuowuFangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_huowu_fangshi, "field 'ivTvHuowuFangshi' and method 'onClick'");
    target.ivTvHuowuFangshi = Utils.castView(view, R.id.iv_tv_huowu_fangshi, "field 'ivTvHuowuFangshi'", ImageView.class);
    ivTvHuowuFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBaozhuang = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi' and method 'onClick'");
    target.rlYunfeiFangshi = Utils.castView(view, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    rlYunfeiFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    // The icon is stored without a listener, while the ll_ziti row that holds it gets one;
    // ll_songhuo below follows the same split with iv_songhuo.
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ziti, "field 'llZiti' and method 'onClick'");
    target.llZiti = Utils.castView(view, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    llZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_songhuo, "field 'llSonghuo' and method 'onClick'");
    target.llSonghuo = Utils.castView(view, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    llSonghuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only in the sense of the row; unlike most rows here, no value view is bound
    // next to it in this constructor.
    view = Utils.findRequiredView(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi' and method 'onClick'");
    target.rlFuhuoFangshi = Utils.castView(view, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    rlFuhuoFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to et_huikou six fee and amount inputs are bound as EditText with no listeners, so
    // changes in them are not reported through this class.
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    target.tvQitaXinxi = Utils.findRequiredViewAsType(source, R.id.tv_qita_xinxi, "field 'tvQitaXinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onClick'");
    target.llQita = Utils.castView(view, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
    llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rl_, et_ and ll_ views bound from here up to ll_qita_xinxi are all plain field bindings;
    // only ll_qita above forwards clicks.
    target.rlQitaXinxi = Utils.findRequiredViewAsType(source, R.id.rl_qita_xinxi, "field 'rlQitaXinxi'", RelativeLayout.class);
    target.etTihuo = Utils.findRequiredViewAsType(source, R.id.et_tihuo, "field 'etTihuo'", EditText.class);
    target.etDuanbo = Utils.findRequiredViewAsType(source, R.id.et_duanbo, "field 'etDuanbo'", EditText.class);
    target.etXieche = Utils.findRequiredViewAsType(source, R.id.et_xieche, "field 'etXieche'", EditText.class);
    target.etZhidanfei = Utils.findRequiredViewAsType(source, R.id.et_zhidanfei, "field 'etZhidanfei'", EditText.class);
    target.etBaojiafei = Utils.findRequiredViewAsType(source, R.id.et_baojiafei, "field 'etBaojiafei'", EditText.class);
    target.llQitaXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qita_xinxi, "field 'llQitaXinxi'", LinearLayout.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // The row, not the tv_beizhu text above it, receives taps; iv_beizhu further down is a second,
    // separate tap target that also reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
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
    ivBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    // Bound before et_huidan, but the order of these calls has no effect beyond which missing view
    // is reported first when several are absent.
    view = Utils.findRequiredView(source, R.id.iv_huidan, "field 'ivHuidan' and method 'onClick'");
    target.ivHuidan = Utils.castView(view, R.id.iv_huidan, "field 'ivHuidan'", ImageView.class);
    ivHuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHuidan = Utils.findRequiredViewAsType(source, R.id.et_huidan, "field 'etHuidan'", EditText.class);
    // These two lists are bound as the plain RecyclerView type; any adapter or layout manager
    // setup is left to the activity.
    target.reclShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_shouhuo, "field 'reclShouhuo'", RecyclerView.class);
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    // recl_fa and recl_shou are checked against HeightLimitRecyclerView, so the layout must use
    // that class (or a subclass) at these ids, not a plain RecyclerView.
    target.reclFa = Utils.findRequiredViewAsType(source, R.id.recl_fa, "field 'reclFa'", HeightLimitRecyclerView.class);
    target.reclShou = Utils.findRequiredViewAsType(source, R.id.recl_shou, "field 'reclShou'", HeightLimitRecyclerView.class);
    // Besides the form rows, outer containers rl_main and ll_main further down are also routed to
    // onClick, so taps on their own background reach the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast accepts only a NestedScrollView at ll_nest; the field type, not the ll prefix, is
    // what the layout must match.
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // ll_kaidan and iv_baocun, bound next, are two more tap targets routed to the shared onClick
    // like all the others.
    view = Utils.findRequiredView(source, R.id.ll_kaidan, "field 'llKaidan' and method 'onClick'");
    target.llKaidan = Utils.castView(view, R.id.ll_kaidan, "field 'llKaidan'", LinearLayout.class);
    llKaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'ivBaocun' and method 'onClick'");
    target.ivBaocun = Utils.castView(view, R.id.iv_baocun, "field 'ivBaocun'", ImageView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFahuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_fahuo_dizhi, "field 'etFahuoDizhi'", EditText.class);
    target.llFahuoDizhi = Utils.findRequiredViewAsType(source, R.id.ll_fahuo_dizhi, "field 'llFahuoDizhi'", LinearLayout.class);
    target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", EditText.class);
    target.llShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_dizhi, "field 'llShouhuoDizhi'", LinearLayout.class);
    target.tvTuoyunXinxi = Utils.findRequiredViewAsType(source, R.id.tv_tuoyun_xinxi, "field 'tvTuoyunXinxi'", TextView.class);
    target.ivYixing = Utils.findRequiredViewAsType(source, R.id.iv_yixing, "field 'ivYixing'", ImageView.class);
    // As with the ziti and songhuo rows, the image iv_yixing is a plain field and the enclosing
    // ll_yixingjian row is the clickable part.
    view = Utils.findRequiredView(source, R.id.ll_yixingjian, "field 'llYixingjian' and method 'onClick'");
    target.llYixingjian = Utils.castView(view, R.id.ll_yixingjian, "field 'llYixingjian'", LinearLayout.class);
    llYixingjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSiji = Utils.findRequiredViewAsType(source, R.id.et_siji, "field 'etSiji'", EditText.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.ivMianYunfei = Utils.findRequiredViewAsType(source, R.id.iv_mian_yunfei, "field 'ivMianYunfei'", ImageView.class);
    // Last of the 24 click bindings; each one added to the constructor needs both a holder field
    // above and a detach step at the end of unbind.
    view = Utils.findRequiredView(source, R.id.ll_mian_yunfei, "field 'llMianYunfei' and method 'onClick'");
    target.llMianYunfei = Utils.castView(view, R.id.ll_mian_yunfei, "field 'llMianYunfei'", LinearLayout.class);
    llMianYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup; reaching past it means every required view was found with the expected type
    // and every listener is attached.
    target.tvYujiLirun = Utils.findRequiredViewAsType(source, R.id.tv_yuji_lirun, "field 'tvYujiLirun'", TextView.class);
  }

  /**
   * Releases the activity's view fields and detaches every listener attached by the constructor,
   * so later clicks no longer call into the activity.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the activity's view fields are
    // nulled through this reference.
    JieDanXiangQingActivity target = this.target;
    // A second call finds target already null and throws, which also keeps the listener detach
    // below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a repeated unbind would fail
    // here rather than half-repeat the teardown.
    this.target = null;

    // Each field the constructor assigned is set back to null, in the same order; the activity
    // must not read these fields after unbind, as they will be null.
    target.views = null;
    target.ivBack = null;
    target.etCheci = null;
    target.llCheci = null;
    target.viewCheci = null;
    target.etHuohao = null;
    target.llHuohao = null;
    target.tvShifa = null;
    target.llShifa = null;
    target.tvJingyou = null;
    target.ivWenhao = null;
    target.llJingyou = null;
    target.tvZhongdian = null;
    target.ivDaoda = null;
    target.llZhongdian = null;
    target.etHetong = null;
    target.etYinhangka = null;
    target.llFaHetong = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.tvTongxun1 = null;
    target.llFa = null;
    target.etHetongShou = null;
    target.etYinhangkaShou = null;
    target.llShouHetong = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
    target.tvTongxun2 = null;
    target.llShou = null;
    target.tvYujiYunfei = null;
    target.llYujiYunfei = null;
    target.ll1 = null;
    target.tvHuoming = null;
    target.ivHuoming = null;
    target.rlHuoming = null;
    target.tv1 = null;
    target.tvHuowuFangshi = null;
    target.ivTvHuowuFangshi = null;
    target.rlBaozhuang = null;
    target.etJianshu = null;
    target.etZhongliang = null;
    target.etTiji = null;
    target.tvYunfeiFangshi = null;
    target.rlYunfeiFangshi = null;
    target.etYunfei = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.rlFuhuoFangshi = null;
    target.etSonghuofei = null;
    target.etZhongzhuanfei = null;
    target.etWaizhuanfei = null;
    target.etDaishouHuokuan = null;
    target.etBaojia = null;
    target.etHuikou = null;
    target.tvQitaXinxi = null;
    target.llQita = null;
    target.rlQitaXinxi = null;
    target.etTihuo = null;
    target.etDuanbo = null;
    target.etXieche = null;
    target.etZhidanfei = null;
    target.etBaojiafei = null;
    target.llQitaXinxi = null;
    target.tvBeizhu = null;
    target.llTianxieBeizhu = null;
    target.rlBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.llBeizhu = null;
    target.ivHuidan = null;
    target.etHuidan = null;
    target.reclShouhuo = null;
    target.reclHuidan = null;
    target.reclFa = null;
    target.reclShou = null;
    target.rlMain = null;
    target.llNest = null;
    target.tvAllPrice = null;
    target.llKaidan = null;
    target.ivBaocun = null;
    target.rlBottom = null;
    target.llMain = null;
    target.etFahuoDizhi = null;
    target.llFahuoDizhi = null;
    target.etShouhuoDizhi = null;
    target.llShouhuoDizhi = null;
    target.tvTuoyunXinxi = null;
    target.ivYixing = null;
    target.llYixingjian = null;
    target.etSiji = null;
    target.etChepai = null;
    target.etShouji = null;
    target.ivMianYunfei = null;
    target.llMianYunfei = null;
    target.tvYujiLirun = null;

    // Detaches each stored listener and drops the reference; since the anonymous listeners capture
    // the activity, this breaks the path from the views back to it. These holders are never nulled
    // elsewhere, so they are non-null here whenever the constructor finished.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShifaView.setOnClickListener(null);
    llShifaView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    llJingyouView.setOnClickListener(null);
    llJingyouView = null;
    llZhongdianView.setOnClickListener(null);
    llZhongdianView = null;
    tvTongxun1View.setOnClickListener(null);
    tvTongxun1View = null;
    tvTongxun2View.setOnClickListener(null);
    tvTongxun2View = null;
    llYujiYunfeiView.setOnClickListener(null);
    llYujiYunfeiView = null;
    ivHuomingView.setOnClickListener(null);
    ivHuomingView = null;
    ivTvHuowuFangshiView.setOnClickListener(null);
    ivTvHuowuFangshiView = null;
    rlYunfeiFangshiView.setOnClickListener(null);
    rlYunfeiFangshiView = null;
    llZitiView.setOnClickListener(null);
    llZitiView = null;
    llSonghuoView.setOnClickListener(null);
    llSonghuoView = null;
    rlFuhuoFangshiView.setOnClickListener(null);
    rlFuhuoFangshiView = null;
    llQitaView.setOnClickListener(null);
    llQitaView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    ivHuidanView.setOnClickListener(null);
    ivHuidanView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    llKaidanView.setOnClickListener(null);
    llKaidanView = null;
    ivBaocunView.setOnClickListener(null);
    ivBaocunView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    llYixingjianView.setOnClickListener(null);
    llYixingjianView = null;
    // Last pair of detach steps; any click binding added later must get its own two lines here or
    // its listener would stay on the view after unbind.
    llMianYunfeiView.setOnClickListener(null);
    llMianYunfeiView = null;
  }
}
