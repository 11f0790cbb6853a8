/*
 * Connects ChoiceApprovePersonListActivity's annotated fields and its back-button click to views
 * found under a root view, and undoes that on unbind. The constructor must run after the
 * activity's content view is set, because each lookup requires the view to exist with the expected
 * type. unbind clears the fields and the click listener so the views no longer refer back to the
 * activity.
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

public class ChoiceApprovePersonListActivity_ViewBinding implements Unbinder {
  private ChoiceApprovePersonListActivity target;

  private View view2131296670;

  @UiThread
  public ChoiceApprovePersonListActivity_ViewBinding(ChoiceApprovePersonListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceApprovePersonListActivity_ViewBinding(final ChoiceApprovePersonListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.choiceApproveRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_approve_recyclerView, "field 'choiceApproveRecyclerView'", RecyclerView.class);
    target.choiceApproveRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choice_approve_refreshLayout, "field 'choiceApproveRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has already
    // handled.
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
    ChoiceApprovePersonListActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyCon = null;
    target.emptyImage = null;
    target.emptyContent = null;
    target.headerTitle = null;
    target.choiceApproveRecyclerView = null;
    target.choiceApproveRefreshLayout = null;

    // The listener is removed because it holds the activity through target.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
