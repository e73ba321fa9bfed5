/*
 * Vertical picker that draws adapter items around a centered selection band. Drag moves feed
 * doScroll, which adds to a pixel offset and moves currentItem one step for each full row height.
 * On release, a fling or a tap target drives the Scroller through scrollRunnable, which calls
 * doScroll again each frame. When that motion ends, justify snaps to the nearest row and
 * finishScrolling resets the state. isScrollingPerformed brackets the started and finished
 * callbacks, and isJustifying tells scrollRunnable which phase is running.
 */
package com.example.udaowuliu.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：中间一行是当前项，上下各露两行。手指上下拖动或甩动换项，松手后自动对齐到最近的一项；
 * 当前项每变一次回调 OnWheelChangedListener，拖动开始和完全停下时回调 OnWheelScrollListener。
 * setCyclic(true) 时首尾相接。
 */
public class WheelView extends View {
    /**
     * Rows the view is sized for; onDraw also draws one extra row above and one below, so partial
     * rows show while scrolling.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter viewAdapter;
    /**
     * Adapter index; setCurrentItem and setViewAdapter keep it inside 0..count-1.
     */
    private int currentItem = 0;
    private boolean isCyclic = false;
    /**
     * 内容相对当前项的位移（像素），向下为正
     */
    private float scrollingOffset;
    /**
     * True from startScrolling until finishScrolling, so each listener callback fires once per
     * scroll.
     */
    private boolean isScrollingPerformed;
    /**
     * When the Scroller ends, this decides whether scrollRunnable starts a snap (false) or
     * finishes the scroll (true).
     */
    private boolean isJustifying;
    private float lastTouchY;
    /**
     * The Scroller reports absolute positions starting at 0, and the runnable passes differences
     * to doScroll, so this must be reset to 0 before every startScroll or fling.
     */
    private int lastScrollerY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float touchDownY;
    private boolean isDragging;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // While the Scroller is still moving, only the change since the last frame is applied,
            // and the runnable posts itself again for the next frame.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollerY);
                lastScrollerY = y;
                postOnAnimation(this);
            } else if (!isJustifying) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(1));
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // requestLayout is needed because item text widths and text size decide the measured size.
        int count = getItemsCount();
        // 换成项数更少的数据（如 31 天换成 28 天）时，当前项落到最后一项
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public NumericWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设为当前项（循环时下标按项数取余，否则超出范围的忽略），有变化时回调 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps the index into range. Example: with count 12, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        // The offset is cleared even when the index does not change; doScroll writes its leftover
        // offset back after calling this method.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run synchronously while the list is iterated, so adding or removing a
            // listener inside a callback throws ConcurrentModificationException.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float getTextSizePx() {
        int sp = viewAdapter == null ? 20 : viewAdapter.getTextSize();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // The row height is twice the text size in pixels, and at least 1, so the divisions in
        // doScroll and onDraw never divide by zero.
        return Math.max(1, (int) (getTextSizePx() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(getTextSizePx());
        // The width of "0000" is the minimum text width; only the first 200 items are measured,
        // which keeps the cost bounded for large ranges.
        float maxText = textPaint.measureText("0000");
        int count = getItemsCount();
        for (int i = 0; i < count && i < 200; i++) {
            maxText = Math.max(maxText, textPaint.measureText(viewAdapter.getItemText(i)));
        }
        int width = (int) (maxText + dp(16)) + getPaddingLeft() + getPaddingRight();
        // Example: rows of 120 px give 600 px plus vertical padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        textPaint.setTextSize(getTextSizePx());
        int color = viewAdapter.getTextColor();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this shift moves the baseline until the
        // glyphs sit centered on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        // These two lines frame the center row, the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        // half is 3, so rows i = -3..3 are drawn, seven in all.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A positive offset moves every row down.
            float y = centerY + i * itemHeight + scrollingOffset;
            // distance runs from 0 at the center to 1 at 3.5 rows away, so alpha falls from 255 to
            // 76. Example: row 1 with no offset gives distance 1/3.5, about 0.286, and alpha 255 ×
            // 0.8 = 204.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            // setColor also resets alpha, so it must come before setAlpha.
            textPaint.setColor(color);
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(viewAdapter.getItemText(index), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not consume touches, so they go to the parent.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent from taking over vertical drags that start on the wheel.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops any fling or snap where it is, and clears isJustifying so the
                // next ended scroll snaps again.
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                isJustifying = false;
                touchDownY = event.getY();
                lastTouchY = event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop does not count as a drag, which lets a tap be told
                // apart from a drag.
                if (!isDragging && Math.abs(event.getY() - touchDownY) > touchSlop) {
                    isDragging = true;
                    startScrolling();
                }
                if (isDragging) {
                    // lastTouchY stays at the down position until the drag starts, so the first
                    // step also includes the slop distance.
                    doScroll(event.getY() - lastTouchY);
                    lastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    lastScrollerY = 0;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The fling has no bounds; on a non-cyclic wheel doScroll stops the
                        // content at the first and last items, and justify then snaps.
                        scroller.fling(0, 0, 0, (int) velocity, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                        postOnAnimation(scrollRunnable);
                    } else {
                        justify();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点上下的某一项：滚到那一项
                    int steps = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    // Example: view 600 px high with rows of 120 px; a tap at y = 540 gives (540 -
                    // 300) / 120 = 2, so the content scrolls up 240 px and the item two rows below
                    // becomes current.
                    if (steps != 0) {
                        startScrolling();
                        lastScrollerY = 0;
                        // With this flag false, the end of this scroll goes through justify, which
                        // finishes at once when the offset is already aligned.
                        isJustifying = false;
                        scroller.startScroll(0, 0, 0, -steps * getItemHeight(), 200);
                        postOnAnimation(scrollRunnable);
                    } else if (isScrollingPerformed) {
                        // A tap on the center row after a touch-down stopped a running scroll:
                        // snap now, so the finished callback still fires.
                        justify();
                    }
                    performClick();
                } else if (isScrollingPerformed) {
                    justify();
                }
                // The tracker is recycled at the end of every gesture and obtained again on the
                // next event.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        isJustifying = false;
        // Clears the offset so the current item is drawn exactly in the center band.
        scrollingOffset = 0;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * 内容移动 delta 像素；每移过一整行当前项跟着变一次
     */
    private void doScroll(float delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Whole rows moved, truncated toward zero. Example: rows of 120 and offset 250 give steps
        // 2 and 10 px left over; offset -130 gives steps -1 and -10 left over.
        int steps = (int) (scrollingOffset / itemHeight);
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // At an end, steps is reduced to the rows actually available, so the overshoot stays
            // in the offset. Example: currentItem 1 and offset 300 give pos 0, steps 1 and offset
            // 180, which the end limit below cuts to 60.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - (count - 1);
            pos = count - 1;
        }
        float offset = scrollingOffset - steps * itemHeight;
        if (!isCyclic) {
            // 到头了：最多再拉出半行
            if (pos == 0 && offset > itemHeight / 2f) {
                offset = itemHeight / 2f;
            }
            if (pos == count - 1 && offset < -itemHeight / 2f) {
                offset = -itemHeight / 2f;
            }
        }
        if (pos != currentItem) {
            // setCurrentItem zeroes the offset and notifies listeners, so the leftover offset is
            // restored right after it.
            setCurrentItem(pos);
        }
        scrollingOffset = offset;
        invalidate();
    }

    /**
     * 滚动停下后对齐到最近的一项
     */
    private void justify() {
        int itemHeight = getItemHeight();
        float offset = scrollingOffset;
        int delta;
        // Example with rows of 120: offset 40 snaps back by -40 to the current item; offset 80
        // moves a further 40 to a full row down, the previous item; offset -80 moves -40 to the
        // next item.
        if (Math.abs(offset) <= itemHeight / 2f) {
            delta = Math.round(-offset);
        } else {
            delta = Math.round(offset > 0 ? itemHeight - offset : -itemHeight - offset);
        }
        // Set before the animation starts, so that when it ends the runnable finishes instead of
        // snapping again. A delta of 0 finishes at once.
        isJustifying = true;
        if (delta == 0) {
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, delta, 200);
        postOnAnimation(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the runnable from posting itself again after the view leaves the window.
        removeCallbacks(scrollRunnable);
    }
}
