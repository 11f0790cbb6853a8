/*
 * Shows a three-wheel picker by adding its own inflated layout to the activity's content view, so
 * the context must be an Activity. setPicker stores the nested lists; with linkage, turning a
 * wheel rebuilds the wheels to its right. show attaches the layout and slides the panel in;
 * dismiss slides it out, removes the layout after the animation's duration, then tells the dismiss
 * listener.
 */
package com.mibelix.government.enterprise.widget.timerView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.mibelix.government.enterprise.R;

import java.util.ArrayList;

/**
 * 三级联动选择器，从当前界面底部滑出，带标题和 确定/取消。确定时先回调选中的三个位置再关闭；
 * 点取消或上方的空白处只关闭。关闭后回调 OnDismissListener。
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final View contentContainer;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener optionsSelectListener;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public OptionsPickerView(Context context) {
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The content view is passed only so the layout gets matching layout params; it is not
        // attached until show.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.widget_options_picker, decorView, false);
        contentContainer = rootView.findViewById(R.id.widget_picker_content);
        wvOption1 = rootView.findViewById(R.id.widget_picker_options1);
        wvOption2 = rootView.findViewById(R.id.widget_picker_options2);
        wvOption3 = rootView.findViewById(R.id.widget_picker_options3);
        // A click on the root itself, outside the panel's clickable views, closes without
        // selecting.
        rootView.setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.widget_picker_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.widget_picker_submit).setOnClickListener(v -> {
            if (optionsSelectListener != null) {
                // Reports wheel positions, not items; with linkage the second and third positions
                // index into the sublists chosen by the first.
                optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
            }
            dismiss();
        });
    }

    /**
     * With linkage the second wheel shows options2Items[first] and the third
     * options3Items[first][second], following the wheels as they turn.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items, options1Items.size()));
        // setSelectOptions always fills wheels two and three from options2Items and options3Items,
        // so those lists must hold entries at position 0 even without linkage.
        setSelectOptions(0, 0, 0);
        if (linkage) {
            wvOption1.setOnItemSelectedListener(index -> {
                // Wheel three's list is picked from whatever position wheel two reports after its
                // adapter swap.
                wvOption2.setAdapter(new ArrayWheelAdapter<>(this.options2Items.get(index), 0));
                wvOption3.setAdapter(new ArrayWheelAdapter<>(this.options3Items.get(index).get(wvOption2.getCurrentItem()), 0));
            });
            wvOption2.setOnItemSelectedListener(index -> wvOption3.setAdapter(new ArrayWheelAdapter<>(
                    this.options3Items.get(wvOption1.getCurrentItem()).get(index), 0)));
        }
    }

    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.widget_picker_title)).setText(title);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setCyclic(cyclic1);
        wvOption2.setCyclic(cyclic2);
        wvOption3.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        // Order matters: wheel one's position is set before wheel two's list is read from it, and
        // likewise for wheel three; setSelectOptions(2, 1, 0) reads options2Items[2], then
        // options3Items[2][1].
        wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(wvOption1.getCurrentItem()), 0));
        wvOption2.setCurrentItem(option2);
        wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items.get(wvOption1.getCurrentItem()).get(wvOption2.getCurrentItem()), 0));
        wvOption3.setCurrentItem(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        // A parent means the picker is showing or still sliding out, so this call is ignored.
        if (rootView.getParent() != null) {
            return;
        }
        dismissing = false;
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    private void dismiss() {
        // Blocks a second dismiss during the slide-out, such as cancel followed by a background
        // tap, which would post a second removal and callback.
        if (dismissing || rootView.getParent() == null) {
            return;
        }
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(rootView.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(out);
        // Removed once the slide-out has had its time, whether or not the animation ran.
        decorView.postDelayed(() -> {
            // The listener is told only after the layout has left the content view.
            decorView.removeView(rootView);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(OptionsPickerView.this);
            }
        }, out.getDuration());
    }
}
