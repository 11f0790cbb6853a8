/*
 * Connects ApproveListActivity's six annotated view fields to their views and sends clicks on the
 * header back button to onViewClicked; unbind clears both. Views are looked up in the given source
 * view, or in the activity's decor view when the one-argument constructor is used. The required
 * lookups fail when an id is absent from the layout or a view has a different type, so the layout
 * must keep every id listed here.
 */
package com.mibelix.government.enterprise.view.approve;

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

public class ApproveListActivity_ViewBinding implements Unbinder {
  private ApproveListActivity target;

  private View view2131296670;

  @UiThread
  public ApproveListActivity_ViewBinding(ApproveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveListActivity_ViewBinding(final ApproveListActivity target, View source) {
    this.target = target;

    View view;
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.approveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approve_recyclerView, "field 'approveRecyclerView'", RecyclerView.class);
    target.approveRefreshLayout = Utils.findRequiredViewAsType(source, R.id.approve_refreshLayout, "field 'approveRefreshLayout'", SwipeRefreshLayout.class);
    // The back button is kept in view2131296670 so that unbind can remove its listener. Clicks
    // pass through DebouncingOnClickListener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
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
    ApproveListActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views once unbinding is done.
    target.emptyCon = null;
    target.emptyImage = null;
    target.emptyContent = null;
    target.headerTitle = null;
    target.approveRecyclerView = null;
    target.approveRefreshLayout = null;

    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
