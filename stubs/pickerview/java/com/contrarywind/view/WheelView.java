// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), which no registry serves.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items, the selected one in the middle between two divider
 * lines. Dragging scrolls it, a fling carries on, a tap moves the tapped item to the middle, and it
 * always comes to rest on an item; then the listener gets that item's index. setCurrentItem moves
 * it without telling the listener.
 */
public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private int itemsVisible = 7;
    /** Scroll position in items: the item drawn in the middle; fractional while moving. */
    private float position;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        stopScroll();
        position = clamp(position);
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        stopScroll();
        position = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return Math.max(0, Math.min(Math.round(position), count - 1));
    }

    /** @param size in sp */
    public void setTextSize(float size) {
        // Scaled as sp, so the user's font scale applies; the library multiplies by screen density
        // only and ignores sizes of zero or less.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** An even count is raised by one, so one item sits in the middle. */
    public void setItemsVisibleCount(int count) {
        // Only the even-to-odd rule is kept; the library also adds two, for the rows cut off at
        // the top and bottom.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    private float clamp(float p) {
        return Math.max(0, Math.min(p, Math.max(0, count() - 1)));
    }

    private String label(int index) {
        return String.valueOf(adapter.getItem(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0, n = Math.min(count(), 200); i < n; i++) {
            width = Math.max(width, paint.measureText(label(i)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        int h = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    /**
     * Items are drawn flat at a fixed spacing; the library bends them onto a cylinder, shrinking
     * those far from the middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = count();
        if (count == 0) return;
        int middle = Math.round(position);
        int half = itemsVisible / 2 + 1;
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= count) continue;
            float distance = i - position;
            paint.setColor(Math.abs(distance) < 0.5f ? textColorCenter : textColorOut);
            canvas.drawText(label(i), getWidth() / 2f,
                    centerY + distance * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position = clamp(position - (event.getY() - lastY) / itemHeight());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                float target;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    target = position + (event.getY() - getHeight() / 2f) / itemHeight();
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    target = position - velocity * 0.3f / itemHeight();
                } else {
                    target = position;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settleOn(Math.round(clamp(target)));
                break;
            default:
                break;
        }
        return true;
    }

    private void stopScroll() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    /** Scrolls to an item and, once there, reports it. */
    private void settleOn(final int target) {
        stopScroll();
        long duration = (long) Math.min(600, 150 + 60 * Math.abs(target - position));
        final ValueAnimator scroll = ValueAnimator.ofFloat(position, target).setDuration(duration);
        scroll.setInterpolator(new DecelerateInterpolator());
        scroll.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        scroll.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator a) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (canceled) return;
                animator = null;
                position = target;
                invalidate();
                // Called as soon as the scroll ends; the library posts this call with a delay of
                // 200 ms.
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getCurrentItem());
            }
        });
        animator = scroll;
        scroll.start();
    }
}
