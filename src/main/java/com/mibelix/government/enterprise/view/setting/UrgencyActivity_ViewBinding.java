/*
 * Connects UrgencyActivity's contact form to its fields and click handler, and undoes this in
 * unbind. The right header text is both stored on the activity and made clickable. The name and
 * phone inputs, the title and a layout are only stored, while the back button and two contact
 * views are only clickable. All four listeners pass the clicked view to the activity's single
 * onViewClicked. Each clicked view is kept in a field here so unbind can detach it, and unbind
 * must run at most once.
 */
package com.mibelix.government.enterprise.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the contact form of UrgencyActivity and its four click targets.
 */
public class UrgencyActivity_ViewBinding implements Unbinder {
  private UrgencyActivity target;

  /**
   * The right header text. It is also stored on the activity as headerRightItle, so unbind clears
   * both references.
   */
  private View view2131296419;

  private View view2131296415;

  private View view2131296503;

  private View view2131296504;

  @UiThread
  public UrgencyActivity_ViewBinding(UrgencyActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgencyActivity_ViewBinding(final UrgencyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    view = Utils.findRequiredView(source, R.id.header_right_itle, "field 'headerRightItle' and method 'onViewClicked'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.headerRightItle = Utils.castView(view, R.id.header_right_itle, "field 'headerRightItle'", TextView.class);
    view2131296419 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the right header text, these views get no listener and are kept only on the activity.
    target.destinationName = Utils.findRequiredViewAsType(source, R.id.destination_name, "field 'destinationName'", EditText.class);
    target.destinationPhone = Utils.findRequiredViewAsType(source, R.id.destination_phone, "field 'destinationPhone'", EditText.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.destinationLl = Utils.findRequiredViewAsType(source, R.id.destination_ll, "field 'destinationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // destination_contacts and destination_contact are separate views with separate listeners,
    // though both reach the same handler.
    view = Utils.findRequiredView(source, R.id.destination_contacts, "method 'onViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_contact, "method 'onViewClicked'");
    view2131296504 = view;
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
    UrgencyActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call stops at the check above.
    this.target = null;

    // Only the activity's references are cleared; the views themselves stay in the layout.
    target.headerRightItle = null;
    target.destinationName = null;
    target.destinationPhone = null;
    target.headerTitle = null;
    target.destinationLl = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    // Each of these fields must still be non-null here. The check at the top guarantees this by
    // refusing a second unbind.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
