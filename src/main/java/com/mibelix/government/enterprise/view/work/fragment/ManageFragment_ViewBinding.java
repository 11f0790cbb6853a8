/*
 * Attaches ManageFragment's head image, name and balance views to its fields. It gives six
 * shortcut views debounced listeners that all call the same onViewClicked, passing the clicked
 * view. The six views are also kept here so unbind() can detach them. unbind() must follow
 * construction exactly once, after which the fragment's three view fields are null.
 */
package com.mibelix.government.enterprise.view.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.CircleImageView;

/**
 * Binds the company panel of ManageFragment and its six shortcuts. ButterKnife.bind(target,
 * view) finds the two-argument constructor; a fragment has no window of its own.
 */
public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  /**
   * One field per shortcut, in the order they are bound: approve, apply, route, setting, service,
   * manual.
   */
  private View view2131296637;

  private View view2131296638;

  private View view2131296639;

  private View view2131296640;

  private View view2131296641;

  private View view2131296642;

  /**
   * source must be the fragment's inflated root view. All nine ids are required, and the first one
   * missing throws after the earlier fields were already set.
   */
  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.manageHeadimage = Utils.findRequiredViewAsType(source, R.id.manage_headimage, "field 'manageHeadimage'", CircleImageView.class);
    // The head image above must be a CircleImageView in the layout, not a plain ImageView, or its
    // typed lookup throws.
    target.manageName = Utils.findRequiredViewAsType(source, R.id.manage_name, "field 'manageName'", TextView.class);
    target.manageBalance = Utils.findRequiredViewAsType(source, R.id.manage_balance, "field 'manageBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_approve, "method 'onViewClicked'");
    view2131296637 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every shortcut reaches the same method, so onViewClicked has to tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    // Each view gets its own listener instance; the binding order does not change which method a
    // click reaches.
    view = Utils.findRequiredView(source, R.id.manage_apply, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_route, "method 'onViewClicked'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_setting, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_service, "method 'onViewClicked'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_manual, "method 'onViewClicked'");
    view2131296642 = view;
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
    ManageFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not read these fields until a new binding is made.
    target.manageHeadimage = null;
    target.manageName = null;
    target.manageBalance = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    view2131296637.setOnClickListener(null);
    // Nulling each field drops this object's own reference to the view as well.
    view2131296637 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
