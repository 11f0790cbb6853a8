package com.mibelix.government.enterprise.view.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the header and alarm texts of KeyAlarmActivity and its three click targets.
 */
public class KeyAlarmActivity_ViewBinding implements Unbinder {
  private KeyAlarmActivity target;

  private View view2131296419;

  private View view2131296415;

  private View view2131296513;

  @UiThread
  public KeyAlarmActivity_ViewBinding(KeyAlarmActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyAlarmActivity_ViewBinding(final KeyAlarmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_itle, "field 'headerRightItle' and method 'onViewClicked'");
    target.headerRightItle = Utils.castView(view, R.id.header_right_itle, "field 'headerRightItle'", TextView.class);
    view2131296419 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyAlarmPoint = Utils.findRequiredViewAsType(source, R.id.key_alarm_point, "field 'keyAlarmPoint'", TextView.class);
    target.keyAlarmMessageView = Utils.findRequiredViewAsType(source, R.id.key_alarm_message_view, "field 'keyAlarmMessageView'", TextView.class);
    target.keyAlarmMessage = Utils.findRequiredViewAsType(source, R.id.key_alarm_message, "field 'keyAlarmMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_alarm_call, "method 'onViewClicked'");
    view2131296513 = view;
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
    KeyAlarmActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRightItle = null;
    target.keyAlarmPoint = null;
    target.keyAlarmMessageView = null;
    target.keyAlarmMessage = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
