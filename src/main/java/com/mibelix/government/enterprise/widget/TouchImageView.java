/*
 * Scales the whole view through scaleX, scaleY and the pivot, not the image matrix. Every event
 * goes to the scale detector first. Once a second finger lands, the gesture counts as a pinch and
 * ImageView's own handling gets a cancel, so a pinch never ends as a click.
 */
package com.mibelix.government.enterprise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片（1 到 4 倍，以手指中心为缩放点）；单击仍是普通点击。
 */
public class TouchImageView extends ImageView {

    private final ScaleGestureDetector scaleDetector;
    private boolean pinching;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by the step since the last event, then clamps: 3.5
                // × 1.5 = 5.25 becomes 4.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Each new gesture starts out as a possible click.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinching = false;
        }
        if (!pinching && event.getPointerCount() > 1) {
            // A second finger turns the gesture into a pinch, so it ends no click.
            pinching = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // During a pinch, events are consumed here and never reach the base class.
        return pinching || super.onTouchEvent(event);
    }
}
