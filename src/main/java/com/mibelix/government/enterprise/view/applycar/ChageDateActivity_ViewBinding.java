/*
 * Connects ChageDateActivity's fields to its layout and routes its clicks. The constructor looks
 * up five fields, two of which (headerBack, headerRightItle) are also click targets, plus two rows
 * bound only for clicks. Each clickable view is kept in a private field so that unbind() can
 * remove its listener after clearing the activity's fields.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds ChageDateActivity's header and date labels, and sends its four clicks to onViewClicked.
 * unbind() clears them again.
 */
public class ChageDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); nulling it marks the binding as used up.
   */
  private ChageDateActivity target;

  /**
   * Kept only so unbind() can remove their listeners. The activity has no fields for the two row
   * views.
   */
  private View headerBackView;
  private View headerRightItleView;
  private View chageDateEndLlView;
  private View chageDateStartLlView;

  @UiThread
  public ChageDateActivity_ViewBinding(ChageDateActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChageDateActivity_ViewBinding(final ChageDateActivity target, View source) {
    this.target = target;

    View view;
    // header_back is bound as a RelativeLayout, so the layout must declare it with that type.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", RelativeLayout.class);
    headerBackView = view;
    // All four clicks share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // header_right_itle is cast to TextView, so a different widget type under that id throws.
    view = Utils.findRequiredView(source, R.id.header_right_itle, "field 'headerRightItle' and method 'onViewClicked'");
    target.headerRightItle = Utils.castView(view, R.id.header_right_itle, "field 'headerRightItle'", TextView.class);
    headerRightItleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end labels are bound for display only; their rows, bound below, take the
    // clicks.
    target.chageDateStart = Utils.findRequiredViewAsType(source, R.id.chage_date_start, "field 'chageDateStart'", TextView.class);
    target.chageDateEnd = Utils.findRequiredViewAsType(source, R.id.chage_date_end, "field 'chageDateEnd'", TextView.class);
    // The row views have no activity field, so these saved references are the only link to them.
    view = Utils.findRequiredView(source, R.id.chage_date_end_ll, "method 'onViewClicked'");
    chageDateEndLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chage_date_start_ll, "method 'onViewClicked'");
    chageDateStartLlView = view;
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
    // Reads target into a local so the fields can still be cleared after this.target is nulled.
    ChageDateActivity target = this.target;
    // The target is nulled below, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from touching these views after unbind.
    target.headerBack = null;
    target.headerTitle = null;
    target.headerRightItle = null;
    target.chageDateStart = null;
    target.chageDateEnd = null;

    // Listeners are removed before the references are dropped; the reverse order would lose the
    // view needed for the removal.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightItleView.setOnClickListener(null);
    headerRightItleView = null;
    chageDateEndLlView.setOnClickListener(null);
    chageDateEndLlView = null;
    chageDateStartLlView.setOnClickListener(null);
    chageDateStartLlView = null;
  }
}
