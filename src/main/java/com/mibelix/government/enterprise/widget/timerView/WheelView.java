/*
 * Implements a vertical wheel picker whose whole state is one pixel offset, scrollY, from which
 * the centred row, the drawn rows and the reported item are derived. While dragging, touch events
 * move scrollY directly. On release, a tap, a fling or a plain lift starts the OverScroller, and
 * scrollRunner replays it frame by frame until the wheel rests on a whole item. Only then does
 * onSettled compare the centred index with selectedItem and notify the listener.
 */
package com.mibelix.government.enterprise.widget.timerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * 滚轮选择控件：竖直拖动或甩动，停下时对齐到一项，中间一项为选中项。点击上下的项会滚到该项。
 * 可循环滚动（setCyclic）。选中项改变时回调 OnItemSelectedListener。
 */
public class WheelView extends View {

    /**
     * Sets the default measured height in rows; onDraw paints one extra row above and two below so
     * that partly scrolled edge rows are filled.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int itemHeight;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on a gesture's first event, then recycled and cleared on up or cancel, so each
     * gesture measures only its own movement.
     */
    private VelocityTracker velocityTracker;
    /**
     * downY is where the gesture began and separates a tap from a drag; lastY is the previous
     * event's y, so each move adds only the change since then.
     */
    private float downY;
    private float lastY;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    /**
     * The index last reported as settled; the listener fires only when a newly settled index
     * differs from it.
     */
    private int selectedItem;
    /** Scroll position in pixels: item i sits in the middle when scrollY == i * itemHeight. */
    private float scrollY;

    private final Runnable scrollRunner = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollY = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                // A fling can stop between items: with itemHeight 120 and scrollY 250, round(2.08)
                // is 2 and 240 differs from 250, so a short snap to item 2 follows.
                int target = Math.round(scrollY / itemHeight);
                // A snap ends exactly on target * itemHeight, so the pass after it settles instead
                // of looping.
                if (scrollY != target * itemHeight) {
                    smoothScrollTo(target);
                } else {
                    onSettled();
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 16 scaled pixels and follows the user's font setting; with
        // scaledDensity 3 it is 48 px, making itemHeight 120 px.
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        itemHeight = (int) (textSize * 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(selectedItem);
    }

    /**
     * Jumps without animation, stops any running scroll and does not call the listener; with no
     * items the clamp max(0, min(-1, n)) gives 0.
     */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        removeCallbacks(scrollRunner);
        selectedItem = Math.max(0, Math.min(count() - 1, currentItem));
        scrollY = selectedItem * itemHeight;
        invalidate();
    }

    /**
     * Reads scrollY rather than selectedItem, so during a drag it reports the row under the
     * centre; in cyclic mode, with 10 items, an index of -3 wraps to 7.
     */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollY / itemHeight);
        return cyclic ? mod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Java's % keeps the dividend's sign (-3 % 10 is -3), so count is added before taking % again.
     */
    private static int mod(int index, int count) {
        return ((index % count) + count) % count;
    }

    private void smoothScrollTo(int itemPosition) {
        if (!cyclic) {
            itemPosition = Math.max(0, Math.min(count() - 1, itemPosition));
        }
        int from = Math.round(scrollY);
        scroller.startScroll(0, from, 0, itemPosition * itemHeight - from, 200);
        postOnAnimation(scrollRunner);
    }

    /**
     * Resets scrollY to the wrapped index, which looks the same because rows are drawn by mod, and
     * stops scrollY drifting after repeated spins.
     */
    private void onSettled() {
        int index = getCurrentItem();
        if (cyclic) {
            scrollY = index * itemHeight;
        }
        if (index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (count == 0) {
            return;
        }
        // floor handles negative cyclic positions: scrollY -30 with itemHeight 120 gives base -1
        // and offset 90, so item 0 (k = 1) lands 30 px below the centre.
        int base = (int) Math.floor(scrollY / itemHeight);
        float offset = scrollY - base * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        // k runs from -3 to 4; the extra row below is needed because offset shifts every row up by
        // almost one row.
        for (int k = -half; k <= half + 1; k++) {
            int index = base + k;
            if (cyclic) {
                index = mod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            Object item = adapter.getItem(index);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            float y = centerY + k * itemHeight - offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? 0xFF333333 : 0xFFAAAAAA);
            // Long labels shrink to fit the wheel's width.
            paint.setTextSize(textSize);
            // The Paint is shared, so the size is reset for each row before measuring; in a 300 px
            // view, a 400 px label is scaled by 292/400, about 0.73.
            float width = paint.measureText(text);
            if (width > getWidth() - 8 && width > 0) {
                paint.setTextSize(textSize * (getWidth() - 8) / width);
            }
            // Moves the baseline by half of ascent plus descent, so the glyphs are centred on y.
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    /**
     * With no items nothing is consumed, and the gesture goes to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollRunner);
                downY = lastY = event.getY();
                // Keeps scrolling ancestors from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y and raises scrollY, which brings later items to the
                // centre.
                scrollY += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    scrollY = Math.max(0, Math.min((count() - 1) * itemHeight, scrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Only an ACTION_UP within the touch slop counts as a tap; a cancel always snaps
                // or flings. In a 600 px tall view with 120 px rows, a tap at y 540 gives
                // round(240/120) = 2 rows below the centre.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap scrolls the tapped item to the middle.
                    smoothScrollTo(Math.round(scrollY / itemHeight) + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    // In cyclic mode the bounds are half the int range, so in practice a fling has
                    // no limit.
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
                    // The velocity is negated because scrollY grows while the finger moves up,
                    // which the tracker reports as a negative velocity.
                    scroller.fling(0, Math.round(scrollY), 0, (int) -velocity, 0, 0, min, max);
                    postOnAnimation(scrollRunner);
                } else {
                    smoothScrollTo(Math.round(scrollY / itemHeight));
                }
                break;
        }
        return true;
    }
}
