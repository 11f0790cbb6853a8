/*
 * Draws five star outlines into one Path, fills them all grey, then redraws the same path in gold,
 * clipped at the x that matches starMark. A touch turns its x position into a mark rounded up to
 * the next half star and passes it to setStarMark, which clamps it, redraws and tells the
 * listener.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：画 5 颗星，按分数（可为小数）填色。可点击时，按下或滑动到的位置按半星设置分数。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
        // Reads android:clickable from the XML, defaulting to true, so a layout can make the bar
        // display-only; a bar created in code is clickable.
        setClickable(attrs == null || attrs.getAttributeBooleanValue(ANDROID_NS, "clickable", true));
    }

    public void setStarMark(float mark) {
        // Any fraction is kept within 0..5, and the listener fires on every call, even when the
        // value is unchanged.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (22 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        star.reset();
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                // Ten points alternate between an outer tip at 0.45 size and an inner notch at 0.2
                // size, 36 degrees apart, starting straight up at -90 degrees.
                float r = (p % 2 == 0 ? 0.45f : 0.2f) * size;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
        }
        canvas.drawPath(star, emptyPaint);
        // The filled colour covers the stars up to the mark: 3.5 fills three stars and half of the fourth.
        float fullStars = (float) Math.floor(starMark);
        float fillRight = getPaddingLeft() + cell * fullStars;
        if (starMark > fullStars) {
            // The star spans 0.9 size, centred in its cell, so the partial fill starts at its left
            // tip: with cell 50, size 44 and mark 3.5 it gives 150 + 25 - 19.8 + 19.8 = 175, the
            // fourth star's centre.
            fillRight += cell / 2f - size * 0.45f + (starMark - fullStars) * size * 0.9f;
        }
        canvas.save();
        // Clipping the already-built path lets one gold draw cover whole and partial stars alike.
        canvas.clipRect(0, 0, fillRight, getHeight());
        canvas.drawPath(star, fullPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Rounds up to half stars: x 130 with 50px cells gives 130 / 50 * 2 = 5.2, ceil 6,
            // mark 3; x at or left of the padding gives 0.
            float halves = (float) Math.ceil((event.getX() - getPaddingLeft()) / cellWidth() * 2);
            float mark = Math.max(0, Math.min(STAR_COUNT, halves / 2f));
            // Skipping equal marks keeps a drag within one half star from flooding the listener.
            if (mark != starMark) {
                setStarMark(mark);
            }
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over a drag across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }
}
