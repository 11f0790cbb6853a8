/*
 * Connects ApproverActivity's annotated view fields to their views and sends clicks on the header
 * back button to onViewClicked; unbind undoes both. The one-argument constructor looks the views
 * up in the activity's decor view. Only one unbind is allowed per binding.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

public class ApproverActivity_ViewBinding implements Unbinder {
  private ApproverActivity target;

  private View view2131296670;

  @UiThread
  public ApproverActivity_ViewBinding(ApproverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproverActivity_ViewBinding(final ApproverActivity target, View source) {
    this.target = target;

    View view;
    target.approverRecyclerView = Utils.findRequiredViewAsType(source, R.id.approver_recyclerView, "field 'approverRecyclerView'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The back button is kept in view2131296670 so that unbind can remove its listener later.
    // Clicks pass through DebouncingOnClickListener to onViewClicked.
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
    ApproverActivity target = this.target;
    // target serves as the bound flag: it is nulled before anything else, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approverRecyclerView = null;
    target.headerTitle = null;

    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
