// Stand-in for MZBannerView: a RelativeLayout with a ViewPager of pages made by the holders and a row
// of indicator dots; start() turns the pages every 3 seconds (while attached and not touched).
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> creator;
    private int indicatorNormal;
    private int indicatorSelected;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // The pager fills the whole banner, so each page takes the full width; by default the
        // library's banner shows the edges of the neighbouring pages beside the current one.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        indicatorNormal = unSelectRes;
        indicatorSelected = selectRes;
        showIndicator(viewPager.getCurrentItem());
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        creator = mzHolderCreator;
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        for (int i = 0; i < data.size() && data.size() > 1; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            int res = i == position ? indicatorSelected : indicatorNormal;
            ImageView dot = (ImageView) indicator.getChildAt(i);
            dot.setImageResource(res);
            dot.setAlpha(i == position ? 1f : 0.5f);
        }
    }

    public void start() {
        running = true;
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && running) {
            removeCallbacks(turn);
            postDelayed(turn, DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(turn);
            postDelayed(turn, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // There is one page per item, so paging stops at both ends and the timer's step from
            // the last page goes back to page 0 by scrolling; by default the library's banner
            // loops without end.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
