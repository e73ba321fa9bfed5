/*
 * Looks up each view of the activity's layout by resource id, stores it in the matching field of
 * the activity, and sends clicks on four of those views (ivBack, tvButongguo, tvTongguo,
 * tvXiugaiJilu) to the activity's one onClick method. Binding happens in the constructor, so the
 * layout must already be set when it runs, because each lookup fails if its id is absent. unbind
 * undoes this work: it clears every bound field, detaches the four listeners and drops this
 * object's own references. It may be called only once.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class YunDanShenHeXiangQingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It stays non-null until unbind runs, and unbind uses
     * null to mean the bindings are already cleared.
     */
    private YunDanShenHeXiangQingActivity target;

    /**
     * Kept only so unbind can still reach the four clickable views and remove their listeners
     * after the activity's own fields are set to null.
     */
    private View ivBackView;
    private View tvButongguoView;
    private View tvTongguoView;
    private View tvXiugaiJiluView;

    /**
     * Searches the whole window through the decor view, so the activity must have called
     * setContentView before this runs.
     */
    public YunDanShenHeXiangQingActivity_ViewBinding(YunDanShenHeXiangQingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YunDanShenHeXiangQingActivity_ViewBinding(final YunDanShenHeXiangQingActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that carries the quoted description
        // when the id is missing, so a layout without one of these ids fails here rather than
        // later with a null field.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        // The description names both the field and the method because this one view feeds both,
        // and the text only appears in the failure message.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the view's class against ImageView and throws with the same kind of
        // message on a mismatch.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores repeat taps that come in before the main thread has
        // handled the first one, so one fast double tap produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the clicked view, so the activity
                // has to tell them apart by view id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
        target.tvKaidanShijian = Utils.findRequiredViewAsType(source, R.id.tv_kaidan_shijian, "field 'tvKaidanShijian'", TextView.class);
        target.tvShenqingShijian = Utils.findRequiredViewAsType(source, R.id.tv_shenqing_shijian, "field 'tvShenqingShijian'", TextView.class);
        target.tvShenheShijian = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_shijian, "field 'tvShenheShijian'", TextView.class);
        target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
        target.tvZhongdao = Utils.findRequiredViewAsType(source, R.id.tv_zhongdao, "field 'tvZhongdao'", TextView.class);
        target.tvWangdian = Utils.findRequiredViewAsType(source, R.id.tv_wangdian, "field 'tvWangdian'", TextView.class);
        target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
        target.tvFahuoName = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_name, "field 'tvFahuoName'", TextView.class);
        target.tvFahuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_phone, "field 'tvFahuoPhone'", TextView.class);
        target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
        target.tvShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tvShouhuoPhone'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvYuanYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_yunfei, "field 'tvYuanYunfei'", TextView.class);
        target.tvYuanHuikoufei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_huikoufei, "field 'tvYuanHuikoufei'", TextView.class);
        target.tvYuanZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_zhongzhuanfei, "field 'tvYuanZhongzhuanfei'", TextView.class);
        target.tvYuanTihuofei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_tihuofei, "field 'tvYuanTihuofei'", TextView.class);
        target.tvXianYunfei = Utils.findRequiredViewAsType(source, R.id.tv_xian_yunfei, "field 'tvXianYunfei'", TextView.class);
        target.tvXianHuikoufei = Utils.findRequiredViewAsType(source, R.id.tv_xian_huikoufei, "field 'tvXianHuikoufei'", TextView.class);
        target.tvXianZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_xian_zhongzhuanfei, "field 'tvXianZhongzhuanfei'", TextView.class);
        target.tvXianTihuofei = Utils.findRequiredViewAsType(source, R.id.tv_xian_tihuofei, "field 'tvXianTihuofei'", TextView.class);
        target.tvYuanDuanbofei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_duanbofei, "field 'tvYuanDuanbofei'", TextView.class);
        target.tvYuanXiechefei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_xiechefei, "field 'tvYuanXiechefei'", TextView.class);
        target.tvYuanWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_waizhuanfei, "field 'tvYuanWaizhuanfei'", TextView.class);
        target.tvYuanSonghuofei = Utils.findRequiredViewAsType(source, R.id.tv_yuan_songhuofei, "field 'tvYuanSonghuofei'", TextView.class);
        target.tvXianDuanbofei = Utils.findRequiredViewAsType(source, R.id.tv_xian_duanbofei, "field 'tvXianDuanbofei'", TextView.class);
        target.tvXianXiechefei = Utils.findRequiredViewAsType(source, R.id.tv_xian_xiechefei, "field 'tvXianXiechefei'", TextView.class);
        target.tvXianWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_xian_waizhuanfei, "field 'tvXianWaizhuanfei'", TextView.class);
        target.tvXianSonghuofei = Utils.findRequiredViewAsType(source, R.id.tv_xian_songhuofei, "field 'tvXianSonghuofei'", TextView.class);
        target.tvYuanHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan_huokuan, "field 'tvYuanHuokuan'", TextView.class);
        target.tvXianHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_xian_huokuan, "field 'tvXianHuokuan'", TextView.class);
        // The local variable view is reused for each clickable view. Its value is copied into the
        // matching field on the next lines before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_butongguo, "field 'tvButongguo' and method 'onClick'");
        target.tvButongguo = Utils.castView(view, R.id.tv_butongguo, "field 'tvButongguo'", TextView.class);
        tvButongguoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tongguo, "field 'tvTongguo' and method 'onClick'");
        target.tvTongguo = Utils.castView(view, R.id.tv_tongguo, "field 'tvTongguo'", TextView.class);
        tvTongguoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as LinearLayout, so the layout element with this id must be a LinearLayout or the
        // cast throws.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llShenheShijian = Utils.findRequiredViewAsType(source, R.id.ll_shenhe_shijian, "field 'llShenheShijian'", LinearLayout.class);
        target.tvYuanYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yuan_yunfei_fangshi, "field 'tvYuanYunfeiFangshi'", TextView.class);
        target.tvXianYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_xian_yunfei_fangshi, "field 'tvXianYunfeiFangshi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xiugai_jilu, "field 'tvXiugaiJilu' and method 'onClick'");
        target.tvXiugaiJilu = Utils.castView(view, R.id.tv_xiugai_jilu, "field 'tvXiugaiJilu'", TextView.class);
        tvXiugaiJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is set to null before the clearing
        // begins, so a second unbind call hits the check and throws instead of running again.
        YunDanShenHeXiangQingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the destroyed view tree,
        // so the views can be garbage-collected.
        target.views = null;
        target.ivBack = null;
        target.tvDanhao = null;
        target.tvKaidanShijian = null;
        target.tvShenqingShijian = null;
        target.tvShenheShijian = null;
        target.tvShifa = null;
        target.tvZhongdao = null;
        target.tvWangdian = null;
        target.tvFa = null;
        target.tvFahuoName = null;
        target.tvFahuoPhone = null;
        target.tvShouhuoName = null;
        target.tvShouhuoPhone = null;
        target.ivType = null;
        target.tvYuanYunfei = null;
        target.tvYuanHuikoufei = null;
        target.tvYuanZhongzhuanfei = null;
        target.tvYuanTihuofei = null;
        target.tvXianYunfei = null;
        target.tvXianHuikoufei = null;
        target.tvXianZhongzhuanfei = null;
        target.tvXianTihuofei = null;
        target.tvYuanDuanbofei = null;
        target.tvYuanXiechefei = null;
        target.tvYuanWaizhuanfei = null;
        target.tvYuanSonghuofei = null;
        target.tvXianDuanbofei = null;
        target.tvXianXiechefei = null;
        target.tvXianWaizhuanfei = null;
        target.tvXianSonghuofei = null;
        target.tvYuanHuokuan = null;
        target.tvXianHuokuan = null;
        target.tvButongguo = null;
        target.tvTongguo = null;
        target.llBottom = null;
        target.llShenheShijian = null;
        target.tvYuanYunfeiFangshi = null;
        target.tvXianYunfeiFangshi = null;
        target.tvXiugaiJilu = null;

        // The listeners are removed through the saved views because the matching activity fields
        // are already null at this point.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvButongguoView.setOnClickListener(null);
        tvButongguoView = null;
        tvTongguoView.setOnClickListener(null);
        tvTongguoView = null;
        tvXiugaiJiluView.setOnClickListener(null);
        tvXiugaiJiluView = null;
    }
}
