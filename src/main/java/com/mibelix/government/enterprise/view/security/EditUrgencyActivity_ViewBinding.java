/*
 * Connects EditUrgencyActivity's annotated fields to views in its layout and sends clicks on the
 * time row and on the back button to onViewClicked. The one-argument constructor looks the views
 * up in the window's decor view, and the other binds from any root view it is given. unbind clears
 * the fields, removes both click listeners and drops the activity; a second call throws because
 * target is already null.
 */
package com.mibelix.government.enterprise.view.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.kyleduo.switchbutton.SwitchButton;

public class EditUrgencyActivity_ViewBinding implements Unbinder {
  private EditUrgencyActivity target;

  /**
   * Kept only so unbind can remove the click listener from these two views.
   */
  private View view2131296586;

  private View view2131296670;

  @UiThread
  public EditUrgencyActivity_ViewBinding(EditUrgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUrgencyActivity_ViewBinding(final EditUrgencyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is not in the layout, naming the field in
    // the error.
    target.editUrgencySwitch = Utils.findRequiredViewAsType(source, R.id.edit_urgency_switch, "field 'editUrgencySwitch'", SwitchButton.class);
    target.editUrgencyTime = Utils.findRequiredViewAsType(source, R.id.edit_urgency_time, "field 'editUrgencyTime'", TextView.class);
    target.editUrgencyTimeTv = Utils.findRequiredViewAsType(source, R.id.edit_urgency_time_tv, "field 'editUrgencyTimeTv'", TextView.class);
    target.editUrgencyUrgencyLl = Utils.findRequiredViewAsType(source, R.id.edit_urgency_urgency_ll, "field 'editUrgencyUrgencyLl'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_urgency_time_ll, "method 'onViewClicked'");
    view2131296586 = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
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
    EditUrgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUrgencySwitch = null;
    target.editUrgencyTime = null;
    target.editUrgencyTimeTv = null;
    target.editUrgencyUrgencyLl = null;
    target.headerTitle = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
