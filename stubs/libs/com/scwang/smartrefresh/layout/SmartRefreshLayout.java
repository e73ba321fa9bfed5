// Stand-in for SmartRefreshLayout 1.x: a ViewGroup around one content view. Pulling down while the
// content is at its top calls onRefresh, pulling up while it is at its bottom calls onLoadMore
// (when a load-more listener is set); finishRefresh/finishLoadMore end that state after the delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private int state = IDLE;
    private boolean enableRefresh = true;
    private float downX, downY;
    private float offset;

    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            state = IDLE;
            moveTo(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = indicator(context);
        footer = indicator(context);
        addView(header);
        addView(footer);
        moveTo(0);
    }

    private TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (state == REFRESHING) {
            removeCallbacks(resetRunnable);
            postDelayed(resetRunnable, Math.max(0, delayed));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (state == LOADING) {
            removeCallbacks(resetRunnable);
            postDelayed(resetRunnable, Math.max(0, delayed));
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(resetRunnable);
        if (state == REFRESHING || state == LOADING) {
            state = IDLE;
            moveTo(0);
        }
        super.onDetachedFromWindow();
    }

    // ---- layout: the content fills this view; header above it and footer below it, shown by moving all three

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0, height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(triggerDistance, MeasureSpec.EXACTLY);
        header.measure(innerWidth, indicatorHeight);
        footer.measure(innerWidth, indicatorHeight);
        if (content != null && content.getVisibility() != GONE) {
            content.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                    Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void moveTo(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else if (state == LOADING) {
            footer.setText("正在加载...");
        } else {
            header.setText(value >= triggerDistance ? "释放立即刷新" : "下拉可以刷新");
            footer.setText(-value >= triggerDistance ? "释放立即加载" : "上拉加载更多");
        }
    }

    // ---- touch handling

    /** Whether the view under (x, y), or one of its children there, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startsPull(float dx, float dy) {
        View content = content();
        if (content == null || state != IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        float x = downX - content.getLeft();
        float y = downY - content.getTop();
        // A pull-down starts only while a refresh listener is set; the library's layout also lets
        // the person pull down without a listener and then ends the refresh on its own.
        if (dy > 0 && enableRefresh && refreshListener != null && !canScroll(content, -1, x, y)) {
            state = PULL_DOWN;
        } else if (dy < 0 && loadMoreListener != null && !canScroll(content, 1, x, y)) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY += dy > 0 ? touchSlop : -touchSlop;
        return true;
    }

    /**
     * A pull starts only here, when raw touch moves are intercepted while the content under the
     * finger cannot scroll any further that way; nested scrolling, which the library's layout
     * takes part in, plays no part in this stub.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startsPull(event.getX() - downX, event.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && !startsPull(event.getX() - downX, event.getY() - downY)) {
                    return true;
                }
                float dy = (event.getY() - downY) / 2;
                if (state == PULL_DOWN) {
                    moveTo(Math.max(0, Math.min(dy, triggerDistance * 2)));
                } else if (state == PULL_UP) {
                    moveTo(Math.min(0, Math.max(dy, -triggerDistance * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        if (state == PULL_DOWN && up && offset >= triggerDistance) {
            state = REFRESHING;
            moveTo(triggerDistance);
            refreshListener.onRefresh(this);
        } else if (state == PULL_UP && up && -offset >= triggerDistance) {
            state = LOADING;
            moveTo(-triggerDistance);
            loadMoreListener.onLoadMore(this);
        } else if (state == PULL_DOWN || state == PULL_UP) {
            state = IDLE;
            moveTo(0);
        }
    }
}
