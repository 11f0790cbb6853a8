/*
 * Draws the 26 letters stacked in equal-height cells and maps a vertical touch position to one of
 * them. touchedIndex is shared between onTouchEvent and onDraw: a touch updates it and
 * invalidates, and the redraw highlights that letter and tints the whole strip. The listener set
 * by init is told only when the finger enters a different letter, then once more on lift or
 * cancel.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排 A–Z 字母索引：按下或滑动到某个字母时回调 touchLetterWitch，抬起时回调 touchFinish。
 */
public class LetterIndexView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchLetterIndex {
        void touchLetterWitch(String letter);

        void touchFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterIndex onTouchLetterIndex;
    /**
     * -1 means no finger is down; any other value is the highlighted letter and also suppresses
     * repeat callbacks for the same letter.
     */
    private int touchedIndex = -1;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void init(OnTouchLetterIndex onTouchLetterIndex) {
        this.onTouchLetterIndex = onTouchLetterIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width defaults to 24dp unless the parent forces it; height takes what the parent offers.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (touchedIndex != -1) {
            canvas.drawColor(0x22000000);
        }
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? 0xFF2F8AF5 : 0xFF666666);
            // Centres the text in its cell: with a 40px cell and 12px text, letter 0 sits at (40 +
            // 12) / 2 = 26px, minus half the descent.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2f - paint.descent() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Proportional mapping, e.g. y 150 on a 520px-tall view gives 150 / 520 * 26 =
                // 7.5, truncated to 7, which is H; the clamp keeps drags past either end on A or
                // Z.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onTouchLetterIndex != null) {
                        onTouchLetterIndex.touchLetterWitch(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (onTouchLetterIndex != null) {
                    onTouchLetterIndex.touchFinish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
