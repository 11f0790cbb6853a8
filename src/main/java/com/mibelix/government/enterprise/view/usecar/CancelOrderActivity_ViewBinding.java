/*
 * Looks up CancelOrderActivity's title, reason radio group and cancel text box in a root view and
 * sets them on the activity's fields. Taps on the ensure_cancel button and the header back button
 * go to onViewClicked(View). The two clickable views are kept in this binder's own fields, so
 * unbind() can remove their listeners and drop them along with the activity's three fields.
 */
package com.mibelix.government.enterprise.view.usecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds CancelOrderActivity's title, reason group and edit box, and sends the confirm and back
 * clicks to onViewClicked. unbind() clears them again.
 */
public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View ensureCancelView;
  private View headerBackView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Searching from the window's decor view needs the layout already set; an absent id or a wrong
    // view type throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
    target.rgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rgReason'", RadioGroup.class);
    target.etCancel = Utils.findRequiredViewAsType(source, R.id.edit_cancel, "field 'etCancel'", EditText.class);
    // Both clicks share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ensure_cancel, "method 'onViewClicked'");
    ensureCancelView = view;
    // Debouncing drops a tap that comes before the main thread has run the post that re-enables
    // clicks after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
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
    CancelOrderActivity target = this.target;
    // A second unbind() throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rgReason = null;
    target.etCancel = null;

    // Detaching each listener ends its hold on the captured target before the view reference is
    // dropped.
    ensureCancelView.setOnClickListener(null);
    ensureCancelView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
