/*
 * Binds RouteListActivity's view fields to the views in its layout, wires the back button, and
 * undoes both on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument one fills each field with a required lookup and attaches a debounced click listener
 * that calls onViewClicked. unbind clears the fields and the listener and can run only once.
 */
package com.mibelix.government.enterprise.view.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

public class RouteListActivity_ViewBinding implements Unbinder {
  private RouteListActivity target;

  /**
   * Kept so that unbind can detach the listener from the same back button.
   */
  private View view2131296670;

  @UiThread
  public RouteListActivity_ViewBinding(RouteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteListActivity_ViewBinding(final RouteListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.routeRecyclerView = Utils.findRequiredViewAsType(source, R.id.route_recyclerView, "field 'routeRecyclerView'", RecyclerView.class);
    target.routeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.route_refreshLayout, "field 'routeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
    // The debouncing listener drops a click that follows too closely on the last one, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeRecyclerView = null;
    target.routeRefreshLayout = null;
    target.emptyCon = null;
    target.headerTitle = null;

    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
