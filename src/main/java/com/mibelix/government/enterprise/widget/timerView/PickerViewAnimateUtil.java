package com.mibelix.government.enterprise.widget.timerView;

import android.view.Gravity;

import com.mibelix.government.enterprise.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animate resource.
     *
     * @param isInAnimation Is in animation.
     * @return Animation value(int) of anim tag.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_bottom_in : R.anim.slide_bottom_out;
        }
        return INVALID;
    }
}
