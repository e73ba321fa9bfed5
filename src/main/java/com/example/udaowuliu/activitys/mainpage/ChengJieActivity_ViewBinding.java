/*
 * Connects a ChengJieActivity to the views of its inflated layout. Each required view is looked up
 * by resource id, cast to the type its field declares and stored on the activity. Eighteen of
 * those views also get a click listener that forwards to the activity's single onClick handler.
 * All binding happens once, in the constructor, so the layout must already be in place when it
 * runs. The binding keeps the activity and each clickable view so that unbind can later null every
 * activity field and detach the listeners; unbind may run only once, and a second call throws.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Ties one activity instance to its views from construction until unbind. Once unbind has run, the
 * object is spent and cannot be bound again.
 */
public class ChengJieActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses its null
   * value as the marker that rejects a second call.
   */
  private ChengJieActivity target;

  /**
   * References to the eighteen views that received click listeners, kept only so unbind can remove
   * those listeners. Views bound without a listener need no such field, because clearing the
   * activity's own field is enough for them.
   */
  private View ivBackView;
  private View tvJibenZhedieView;
  private View llDanhaoView;
  private View ivFaPhoneView;
  private View llFahuoView;
  private View ivShouPhoneView;
  private View llShouhuoView;
  private View tvTuoyunZhedieView;
  private View llTianxieBeizhuView;
  private View ivBeizhuView;
  private View tvWuliucheZhedieView;
  private View ivWuliuchePhoneView;
  private View tvWaizhuanZhedieView;
  private View ivWaizhuanPhoneView;
  private View tvQianshouZhedieView;
  private View ivQianshouPhoneView;
  private View tvQishiZhedieView;
  private View ivQishiPhoneView;

  /**
   * Binds against the activity's whole window, using the decor view as the search root, which
   * reaches whatever content was set with setContentView. Called before the content view is set,
   * the first required lookup fails with an exception.
   */
  public ChengJieActivity_ViewBinding(ChengJieActivity target) {
    // getDecorView creates the decor view if it does not exist yet, so source is never null here;
    // only the content inside it may be missing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly, in the order written below. Each required lookup throws
   * IllegalStateException when the id is absent under source, and the cast helpers throw when the
   * view is of another class. The quoted description, such as field 'ivBack' and method 'onClick',
   * is what that exception message names. A failure part way leaves the earlier activity fields
   * assigned and the later ones untouched. No binding object is returned in that case, so nothing
   * can call unbind for that partial state.
   */
  public ChengJieActivity_ViewBinding(final ChengJieActivity target, View source) {
    // Recorded for unbind only; the anonymous listeners below capture the final parameter
    // directly, not this field.
    this.target = target;

    // Kept as a plain View with no cast, so any view class at this id satisfies the binding.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Reused scratch variable for each clickable view. The view is fetched once into it, cast for
    // the activity field, remembered in the matching binding field and given its listener, so all
    // three refer to the same instance.
    View view;
    // The back button shows the clickable pattern used throughout: lookup, cast to ImageView,
    // remember for unbind, attach listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run on the main thread. That gate is shared by every such listener, so a
    // quick tap here followed at once by a tap on another bound view delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this same onClick. The handler receives the clicked view and
        // must tell the sources apart by its id; the listener adds nothing beyond the debounce.
        target.onClick(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one call and leaves no binding field behind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same clickable sequence as the back button. The binding field set two lines below is what
    // unbind later uses to remove this listener.
    view = Utils.findRequiredView(source, R.id.tv_jiben_zhedie, "field 'tvJibenZhedie' and method 'onClick'");
    target.tvJibenZhedie = Utils.castView(view, R.id.tv_jiben_zhedie, "field 'tvJibenZhedie'", TextView.class);
    tvJibenZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    // Here a LinearLayout container, not a leaf widget, takes the click. Taps anywhere inside it
    // reach onClick with this layout as the view argument, unless a clickable child consumes the
    // touch first.
    view = Utils.findRequiredView(source, R.id.ll_danhao, "field 'llDanhao' and method 'onClick'");
    target.llDanhao = Utils.castView(view, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
    llDanhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvShangmenShijian = Utils.findRequiredViewAsType(source, R.id.tv_shangmen_shijian, "field 'tvShangmenShijian'", TextView.class);
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    target.etZhongdian = Utils.findRequiredViewAsType(source, R.id.et_zhongdian, "field 'etZhongdian'", EditText.class);
    target.llZhongdian = Utils.findRequiredViewAsType(source, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    // The cast checks only the class named here. The lookup succeeds for any view that is a
    // TextView, including subclasses such as EditText.
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", TextView.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", TextView.class);
    // The phone icon is cast to LottieAnimationView, so the layout must declare that class or a
    // subclass at this id. A plain ImageView there fails the cast at bind time, not on the first
    // click.
    view = Utils.findRequiredView(source, R.id.iv_fa_phone, "field 'ivFaPhone' and method 'onClick'");
    target.ivFaPhone = Utils.castView(view, R.id.iv_fa_phone, "field 'ivFaPhone'", LottieAnimationView.class);
    ivFaPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFahuoDizhi = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_dizhi, "field 'tvFahuoDizhi'", TextView.class);
    // Bound as a LottieAnimationView but given no listener; only the activity field is set, and
    // unbind has nothing to detach for it.
    target.hamAnimaImg = Utils.findRequiredViewAsType(source, R.id.hamAnimaImg, "field 'hamAnimaImg'", LottieAnimationView.class);
    // The sender container is clickable like the order-number row above. Its view is saved in
    // llFahuoView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_fahuo, "field 'llFahuo' and method 'onClick'");
    target.llFahuo = Utils.castView(view, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
    llFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFahuo = Utils.findRequiredViewAsType(source, R.id.rl_fahuo, "field 'rlFahuo'", RelativeLayout.class);
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", TextView.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shou_phone, "field 'ivShouPhone' and method 'onClick'");
    target.ivShouPhone = Utils.castView(view, R.id.iv_shou_phone, "field 'ivShouPhone'", LottieAnimationView.class);
    ivShouPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", TextView.class);
    // The receiver container mirrors the sender one, with its own phone icon and its own saved
    // listener view.
    view = Utils.findRequiredView(source, R.id.ll_shouhuo, "field 'llShouhuo' and method 'onClick'");
    target.llShouhuo = Utils.castView(view, R.id.ll_shouhuo, "field 'llShouhuo'", LinearLayout.class);
    llShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShouhuo = Utils.findRequiredViewAsType(source, R.id.rl_shouhuo, "field 'rlShouhuo'", RelativeLayout.class);
    target.llJibenXinxi = Utils.findRequiredViewAsType(source, R.id.ll_jiben_xinxi, "field 'llJibenXinxi'", LinearLayout.class);
    // Fold toggles such as this one are ordinary clickable TextViews. Showing or hiding the
    // matching section is left entirely to onClick.
    view = Utils.findRequiredView(source, R.id.tv_tuoyun_zhedie, "field 'tvTuoyunZhedie' and method 'onClick'");
    target.tvTuoyunZhedie = Utils.castView(view, R.id.tv_tuoyun_zhedie, "field 'tvTuoyunZhedie'", TextView.class);
    tvTuoyunZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    target.ivHuoming = Utils.findRequiredViewAsType(source, R.id.iv_huoming, "field 'ivHuoming'", ImageView.class);
    target.rlHuoming = Utils.findRequiredViewAsType(source, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.etBaozhuang = Utils.findRequiredViewAsType(source, R.id.et_baozhuang, "field 'etBaozhuang'", EditText.class);
    target.ivBaozhuang = Utils.findRequiredViewAsType(source, R.id.iv_baozhuang, "field 'ivBaozhuang'", ImageView.class);
    target.rlBaozhuang = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    target.rlYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    target.llZiti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    target.llSonghuo = Utils.findRequiredViewAsType(source, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    target.rlFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etTihuo = Utils.findRequiredViewAsType(source, R.id.et_tihuo, "field 'etTihuo'", EditText.class);
    target.etZhuangxie = Utils.findRequiredViewAsType(source, R.id.et_zhuangxie, "field 'etZhuangxie'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // The remark row is clickable and saved for unbind, while the remark text view bound just
    // above it has no listener.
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
    // The remark icon is a second clickable view in this area. onClick therefore sees two
    // different view ids for remarks and must handle both.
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
    // RecyclerView fields are bound only as views. No adapter or layout manager is set here, so
    // the activity must supply them before these lists can show any items.
    target.reclShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_shouhuo, "field 'reclShouhuo'", RecyclerView.class);
    target.llShouhuoPic = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_pic, "field 'llShouhuoPic'", LinearLayout.class);
    target.llTuoyunXinxi = Utils.findRequiredViewAsType(source, R.id.ll_tuoyun_xinxi, "field 'llTuoyunXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wuliuche_zhedie, "field 'tvWuliucheZhedie' and method 'onClick'");
    target.tvWuliucheZhedie = Utils.castView(view, R.id.tv_wuliuche_zhedie, "field 'tvWuliucheZhedie'", TextView.class);
    tvWuliucheZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWuliuChepai = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_chepai, "field 'tvWuliuChepai'", TextView.class);
    target.tvWuliucheLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_wuliuche_lianxiren, "field 'tvWuliucheLianxiren'", TextView.class);
    target.tvWuliucheDianhua = Utils.findRequiredViewAsType(source, R.id.tv_wuliuche_dianhua, "field 'tvWuliucheDianhua'", TextView.class);
    // The remaining phone icons follow the same Lottie cast as the sender icon. Each must be a
    // LottieAnimationView in the layout, or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_wuliuche_phone, "field 'ivWuliuchePhone' and method 'onClick'");
    target.ivWuliuchePhone = Utils.castView(view, R.id.iv_wuliuche_phone, "field 'ivWuliuchePhone'", LottieAnimationView.class);
    ivWuliuchePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWuliucheXinxi = Utils.findRequiredViewAsType(source, R.id.ll_wuliuche_xinxi, "field 'llWuliucheXinxi'", LinearLayout.class);
    target.llWuliuche = Utils.findRequiredViewAsType(source, R.id.ll_wuliuche, "field 'llWuliuche'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_waizhuan_zhedie, "field 'tvWaizhuanZhedie' and method 'onClick'");
    target.tvWaizhuanZhedie = Utils.castView(view, R.id.tv_waizhuan_zhedie, "field 'tvWaizhuanZhedie'", TextView.class);
    tvWaizhuanZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
    target.tvWaizhuanDianhua = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_dianhua, "field 'tvWaizhuanDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_waizhuan_phone, "field 'ivWaizhuanPhone' and method 'onClick'");
    target.ivWaizhuanPhone = Utils.castView(view, R.id.iv_waizhuan_phone, "field 'ivWaizhuanPhone'", LottieAnimationView.class);
    ivWaizhuanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaizhuanShouru = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_shouru, "field 'tvWaizhuanShouru'", TextView.class);
    target.tvWaizhuanZhichu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_zhichu, "field 'tvWaizhuanZhichu'", TextView.class);
    target.tvWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_beizhu, "field 'tvWaizhuanBeizhu'", TextView.class);
    // A second RecyclerView, bound only as a view like the first; its contents are likewise the
    // activity's job.
    target.reclWaizhuan = Utils.findRequiredViewAsType(source, R.id.recl_waizhuan, "field 'reclWaizhuan'", RecyclerView.class);
    target.llWaizhuanXinxi = Utils.findRequiredViewAsType(source, R.id.ll_waizhuan_xinxi, "field 'llWaizhuanXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qianshou_zhedie, "field 'tvQianshouZhedie' and method 'onClick'");
    target.tvQianshouZhedie = Utils.castView(view, R.id.tv_qianshou_zhedie, "field 'tvQianshouZhedie'", TextView.class);
    tvQianshouZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQianshouren = Utils.findRequiredViewAsType(source, R.id.tv_qianshouren, "field 'tvQianshouren'", TextView.class);
    target.tvQianshouDianhua = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_dianhua, "field 'tvQianshouDianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qianshou_phone, "field 'ivQianshouPhone' and method 'onClick'");
    target.ivQianshouPhone = Utils.castView(view, R.id.iv_qianshou_phone, "field 'ivQianshouPhone'", LottieAnimationView.class);
    ivQianshouPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng, "field 'tvShenfenzheng'", TextView.class);
    target.tvQianshouZhifu = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_zhifu, "field 'tvQianshouZhifu'", TextView.class);
    target.tvQianshouYingshou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_yingshou, "field 'tvQianshouYingshou'", TextView.class);
    target.tvQianshouShishou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shishou, "field 'tvQianshouShishou'", TextView.class);
    target.reclQianshou = Utils.findRequiredViewAsType(source, R.id.recl_qianshou, "field 'reclQianshou'", RecyclerView.class);
    target.llQianshouXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qianshou_xinxi, "field 'llQianshouXinxi'", LinearLayout.class);
    target.llWuliuPic = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_pic, "field 'llWuliuPic'", LinearLayout.class);
    // The last fold toggle. Like the others it is a required view, so the layout must contain it
    // even if the activity keeps its section hidden.
    view = Utils.findRequiredView(source, R.id.tv_qishi_zhedie, "field 'tvQishiZhedie' and method 'onClick'");
    target.tvQishiZhedie = Utils.castView(view, R.id.tv_qishi_zhedie, "field 'tvQishiZhedie'", TextView.class);
    tvQishiZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPaotuifei1 = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei1, "field 'tvPaotuifei1'", TextView.class);
    target.llPaotuifei1 = Utils.findRequiredViewAsType(source, R.id.ll_paotuifei1, "field 'llPaotuifei1'", LinearLayout.class);
    target.tvQishiName = Utils.findRequiredViewAsType(source, R.id.tv_qishi_name, "field 'tvQishiName'", TextView.class);
    target.tvQishiPhone = Utils.findRequiredViewAsType(source, R.id.tv_qishi_phone, "field 'tvQishiPhone'", TextView.class);
    // The last clickable view. unbind removes its listener last as well, and the two lists keep
    // the same order, so a new clickable view needs an entry in both.
    view = Utils.findRequiredView(source, R.id.iv_qishi_phone, "field 'ivQishiPhone' and method 'onClick'");
    target.ivQishiPhone = Utils.castView(view, R.id.iv_qishi_phone, "field 'ivQishiPhone'", LottieAnimationView.class);
    ivQishiPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclQishiShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_qishi_shouhuo, "field 'reclQishiShouhuo'", RecyclerView.class);
    target.llQishiXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qishi_xinxi, "field 'llQishiXinxi'", LinearLayout.class);
    target.llQishi = Utils.findRequiredViewAsType(source, R.id.ll_qishi, "field 'llQishi'", LinearLayout.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.llFuwufei = Utils.findRequiredViewAsType(source, R.id.ll_fuwufei, "field 'llFuwufei'", LinearLayout.class);
    target.tvPaotuifei = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei, "field 'tvPaotuifei'", TextView.class);
    target.llPaotui = Utils.findRequiredViewAsType(source, R.id.ll_paotui, "field 'llPaotui'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", EditText.class);
    // TextInputLayout comes from the Material components library. Like every lookup here it is
    // required, so a layout variant lacking this id fails binding.
    target.tiZhuandanfei = Utils.findRequiredViewAsType(source, R.id.ti_zhuandanfei, "field 'tiZhuandanfei'", TextInputLayout.class);
    // The final lookup, again kept as a plain View. Once it returns, every activity field that
    // unbind clears holds a non-null view.
    target.viewZhuandanfei = Utils.findRequiredView(source, R.id.view_zhuandanfei, "field 'viewZhuandanfei'");
  }

  /**
   * Releases the activity's view references and the listeners that capture the activity. It runs
   * at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the local still reaches the
    // activity for the assignments below.
    ChengJieActivity target = this.target;
    // A null field means unbind already ran. The repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as unbound from this point on.
    this.target = null;

    // From here on, any activity code reading these fields sees null. Callbacks that may run after
    // unbind must therefore check them before use.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvJibenZhedie = null;
    target.tvDanhao = null;
    target.llDanhao = null;
    target.tvShijian = null;
    target.tvShangmenShijian = null;
    target.etShifa = null;
    target.etZhongdian = null;
    target.llZhongdian = null;
    target.tvFa = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.ivFaPhone = null;
    target.tvFahuoDizhi = null;
    target.hamAnimaImg = null;
    target.llFahuo = null;
    target.rlFahuo = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
    target.ivShouPhone = null;
    target.etShouhuoDizhi = null;
    target.llShouhuo = null;
    target.rlShouhuo = null;
    target.llJibenXinxi = null;
    target.tvTuoyunZhedie = null;
    target.ll1 = null;
    target.tvHuoming = null;
    target.ivHuoming = null;
    target.rlHuoming = null;
    target.tv1 = null;
    target.etBaozhuang = null;
    target.ivBaozhuang = null;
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
    target.etTihuo = null;
    target.etZhuangxie = null;
    target.etBaojia = null;
    target.etHuikou = null;
    target.tvBeizhu = null;
    target.llTianxieBeizhu = null;
    target.rlBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.llBeizhu = null;
    target.reclShouhuo = null;
    target.llShouhuoPic = null;
    target.llTuoyunXinxi = null;
    target.tvWuliucheZhedie = null;
    target.tvWuliuChepai = null;
    target.tvWuliucheLianxiren = null;
    target.tvWuliucheDianhua = null;
    target.ivWuliuchePhone = null;
    target.llWuliucheXinxi = null;
    target.llWuliuche = null;
    target.tvWaizhuanZhedie = null;
    target.tvChepai = null;
    target.tvLianxiren = null;
    target.tvWaizhuanDianhua = null;
    target.ivWaizhuanPhone = null;
    target.tvWaizhuanShouru = null;
    target.tvWaizhuanZhichu = null;
    target.tvWaizhuanBeizhu = null;
    target.reclWaizhuan = null;
    target.llWaizhuanXinxi = null;
    target.tvQianshouZhedie = null;
    target.tvQianshouren = null;
    target.tvQianshouDianhua = null;
    target.ivQianshouPhone = null;
    target.tvShenfenzheng = null;
    target.tvQianshouZhifu = null;
    target.tvQianshouYingshou = null;
    target.tvQianshouShishou = null;
    target.reclQianshou = null;
    target.llQianshouXinxi = null;
    target.llWuliuPic = null;
    target.tvQishiZhedie = null;
    target.tvPaotuifei1 = null;
    target.llPaotuifei1 = null;
    target.tvQishiName = null;
    target.tvQishiPhone = null;
    target.ivQishiPhone = null;
    target.reclQishiShouhuo = null;
    target.llQishiXinxi = null;
    target.llQishi = null;
    target.tvFuwu = null;
    target.llFuwufei = null;
    target.tvPaotuifei = null;
    target.llPaotui = null;
    target.tvAllPrice = null;
    target.llHeji = null;
    target.rlBottom = null;
    target.etZhuandanfei = null;
    target.tiZhuandanfei = null;
    target.viewZhuandanfei = null;

    // Each anonymous listener holds the activity through the captured target parameter. Left
    // attached, they would keep the activity reachable from these views even after its fields were
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJibenZhedieView.setOnClickListener(null);
    tvJibenZhedieView = null;
    llDanhaoView.setOnClickListener(null);
    llDanhaoView = null;
    ivFaPhoneView.setOnClickListener(null);
    ivFaPhoneView = null;
    llFahuoView.setOnClickListener(null);
    llFahuoView = null;
    ivShouPhoneView.setOnClickListener(null);
    ivShouPhoneView = null;
    llShouhuoView.setOnClickListener(null);
    llShouhuoView = null;
    tvTuoyunZhedieView.setOnClickListener(null);
    tvTuoyunZhedieView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    tvWuliucheZhedieView.setOnClickListener(null);
    tvWuliucheZhedieView = null;
    ivWuliuchePhoneView.setOnClickListener(null);
    ivWuliuchePhoneView = null;
    tvWaizhuanZhedieView.setOnClickListener(null);
    tvWaizhuanZhedieView = null;
    ivWaizhuanPhoneView.setOnClickListener(null);
    ivWaizhuanPhoneView = null;
    tvQianshouZhedieView.setOnClickListener(null);
    tvQianshouZhedieView = null;
    ivQianshouPhoneView.setOnClickListener(null);
    ivQianshouPhoneView = null;
    tvQishiZhedieView.setOnClickListener(null);
    tvQishiZhedieView = null;
    ivQishiPhoneView.setOnClickListener(null);
    // With the last saved view released, the binding holds no references to the activity or its
    // views.
    ivQishiPhoneView = null;
  }
}
