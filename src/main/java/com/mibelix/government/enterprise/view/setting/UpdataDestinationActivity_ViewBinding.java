/*
 * Connects UpdataDestinationActivity's views to its fields and click handler when constructed, and
 * undoes this in unbind. The constructor looks up four views into activity fields. It attaches a
 * debounced listener to four other views, and every listener calls the activity's single
 * onViewClicked, which must tell them apart by the view it is given. Each clicked view is also
 * kept in a field of this binding so that unbind can detach its listener. Unbind clears the
 * activity's fields, then the listeners, and may run only once per binding.
 */
package com.mibelix.government.enterprise.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the address texts of UpdataDestinationActivity and its four click targets.
 */
public class UpdataDestinationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private UpdataDestinationActivity target;

  /**
   * The back button is kept only so unbind can remove its listener. None of the four clicked views
   * is stored on the activity.
   */
  private View view2131296415;

  private View view2131296579;

  private View view2131296575;

  private View view2131296577;

  @UiThread
  public UpdataDestinationActivity_ViewBinding(UpdataDestinationActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataDestinationActivity_ViewBinding(final UpdataDestinationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // All field lookups run before any listener is set, so a missing view throws before any
    // listener is attached.
    target.updataUrgencyPosition = Utils.findRequiredViewAsType(source, R.id.updata_urgency_position, "field 'updataUrgencyPosition'", TextView.class);
    target.updataUrgencySearch = Utils.findRequiredViewAsType(source, R.id.updata_urgency_search, "field 'updataUrgencySearch'", TextView.class);
    target.activityContact = Utils.findRequiredViewAsType(source, R.id.activity_contact, "field 'activityContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save, search and position clicks go to the same handler as back. The view passed in is the
    // only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.updata_urgency_save, "method 'onViewClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_urgency_search_view, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_position_linear, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataDestinationActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    target.headerTitle = null;
    target.updataUrgencyPosition = null;
    target.updataUrgencySearch = null;
    target.activityContact = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    // A second unbind that got past the check would find these fields already null and fail here,
    // which is why the check comes first.
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
