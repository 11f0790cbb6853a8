/*
 * Looks up DestinationActivity's title, home row and company row in a root view and stores them on
 * the activity's fields. Taps on the two rows and on the header back button go to the activity's
 * onViewClicked(View). The view behind each listener is also kept here, so unbind() can detach the
 * listener and then drop both the activity's field and this reference.
 */
package com.mibelix.government.enterprise.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the home and company rows of DestinationActivity and its three click targets.
 */
public class DestinationActivity_ViewBinding implements Unbinder {
  private DestinationActivity target;

  private View view2131296580;

  private View view2131296581;

  private View view2131296415;

  @UiThread
  public DestinationActivity_ViewBinding(DestinationActivity target) {
    // Searching from the window's decor view means the activity's layout must already be set, or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationActivity_ViewBinding(final DestinationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.urgency_home, "field 'urgencyHome' and method 'onViewClicked'");
    target.urgencyHome = Utils.castView(view, R.id.urgency_home, "field 'urgencyHome'", TextView.class);
    view2131296580 = view;
    // Debouncing drops a tap that arrives before the main thread has run the post that re-enables
    // clicks after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.urgency_company, "field 'urgencyCompany' and method 'onViewClicked'");
    target.urgencyCompany = Utils.castView(view, R.id.urgency_company, "field 'urgencyCompany'", TextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets no field on the activity and is held only in view2131296415.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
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
    DestinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind() throw above.
    this.target = null;

    target.headerTitle = null;
    target.urgencyHome = null;
    target.urgencyCompany = null;

    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
