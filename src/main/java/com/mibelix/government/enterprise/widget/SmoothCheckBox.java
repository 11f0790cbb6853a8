/*
 * Keeps the logical checked flag apart from the drawn fraction, so the state changes at once while
 * the drawing catches up over 200 ms. setChecked sets the flag, then either animates fraction from
 * its current value or jumps it. The listener is told only on a real change. A click toggles with
 * animation, and onDraw uses fraction to grow the blue disc and fade in the tick.
 */
package com.mibelix.government.enterprise.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形复选框：选中为蓝底白勾，未选中为灰圈。点击切换；状态改变时通知监听器。
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /** 0 = drawn unchecked, 1 = drawn checked; runs between them when animated. */
    private float fraction;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        // Cancelling first stops an older animation from writing fraction after the new target is
        // set.
        if (animator != null) {
            animator.cancel();
        }
        boolean changed = this.checked != checked;
        this.checked = checked;
        if (animate) {
            // Starting from the current fraction lets a tap during an animation reverse from where
            // the drawing is.
            animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f).setDuration(200);
            animator.addUpdateListener(animation -> {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = checked ? 1f : 0f;
            invalidate();
        }
        // The listener hears only real changes, and at once, before the animation finishes.
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked, true);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2px inset keeps the circle inside the view; the white disc 3px smaller leaves a grey
        // ring.
        float radius = Math.min(cx, cy) - 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFDDDDDD);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius - 3, paint);
        if (fraction > 0) {
            paint.setColor(0xFF2F8AF5);
            // The blue disc grows from the centre with fraction: at 0.5 it covers half the radius.
            canvas.drawCircle(cx, cy, radius * fraction, paint);
            tick.reset();
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.18f);
            paint.setColor(0xFFFFFFFF);
            // setColor has just made the paint opaque, so alpha must come after it; the tick fades
            // in along with the disc.
            paint.setAlpha((int) (255 * fraction));
            canvas.drawPath(tick, paint);
        }
    }
}
