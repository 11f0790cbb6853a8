/*
 * Connects a WorkActivity to its layout. The constructor finds six required views by id, stores
 * them in the activity's fields, and sets debounced click listeners on the left and right images;
 * both listeners call target.onViewClicked. unbind undoes this by clearing the fields and removing
 * both listeners, and it can run only once for each binding.
 */
package com.mibelix.government.enterprise.view.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.CustomNavigationView;
import com.ms.banner.Banner;

public class WorkActivity_ViewBinding implements Unbinder {
  private WorkActivity target;

  /**
   * Holds the work_left_img view so that unbind can remove its click listener.
   */
  private View view2131297136;

  /**
   * Holds the work_right_img view so that unbind can remove its click listener.
   */
  private View view2131297145;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    // Searches the whole window from its decor view. The layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(final WorkActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.workGrid = Utils.findRequiredViewAsType(source, R.id.work_grid, "field 'workGrid'", GridView.class);
    target.workTodayData = Utils.findRequiredViewAsType(source, R.id.work_today_data, "field 'workTodayData'", TextView.class);
    target.workNavView = Utils.findRequiredViewAsType(source, R.id.work_nav_view, "field 'workNavView'", CustomNavigationView.class);
    target.workDrawerLayout = Utils.findRequiredViewAsType(source, R.id.work_drawer_layout, "field 'workDrawerLayout'", DrawerLayout.class);
    target.workBanner = Utils.findRequiredViewAsType(source, R.id.work_banner, "field 'workBanner'", Banner.class);
    target.workNotificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.work_notification_recyclerview, "field 'workNotificationRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.work_left_img, "method 'onViewClicked'");
    view2131297136 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_right_img, "method 'onViewClicked'");
    view2131297145 = view;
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
    WorkActivity target = this.target;
    // A second unbind call fails here, so an activity whose bindings are already cleared is never
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workGrid = null;
    target.workTodayData = null;
    target.workNavView = null;
    target.workDrawerLayout = null;
    target.workBanner = null;
    target.workNotificationRecyclerview = null;

    // The listeners capture the activity, so they are removed to stop the views keeping a
    // reference to it.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
