/*
 * Binds the activity's views and its back-button click. It uses Butter Knife's runtime helpers.
 * The constructor looks up each annotated field by its id in a source view and stores it on the
 * target. It also attaches a click listener to header_back that calls onViewClicked. unbind later
 * clears those fields and detaches the listener.
 */
package com.mibelix.government.enterprise.view.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

public class ApplyForListActivity_ViewBinding implements Unbinder {
  private ApplyForListActivity target;

  private View headerBackView;

  @UiThread
  public ApplyForListActivity_ViewBinding(ApplyForListActivity target) {
    // The window's decor view is searched, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForListActivity_ViewBinding(final ApplyForListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.applyForRecyclerView = Utils.findRequiredViewAsType(source, R.id.apply_for_recyclerView, "field 'applyForRecyclerView'", RecyclerView.class);
    target.applyForRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apply_for_refreshLayout, "field 'applyForRefreshLayout'", SwipeRefreshLayout.class);
    // The view is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap cannot call finish twice.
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
    ApplyForListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyCon = null;
    target.emptyImage = null;
    target.emptyContent = null;
    target.headerTitle = null;
    target.applyForRecyclerView = null;
    target.applyForRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
