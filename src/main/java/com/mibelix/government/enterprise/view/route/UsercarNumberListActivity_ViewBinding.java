/*
 * Binds UsercarNumberListActivity's six view fields to the views in its layout, wires the back
 * button to onViewClicked, and undoes both on unbind. The one-argument constructor uses the
 * window's decor view as the root to search, and the two-argument one does the lookups. Each field
 * must exist with the declared type, or construction throws. unbind clears the fields and the
 * listener and can run only once.
 */
package com.mibelix.government.enterprise.view.route;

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

public class UsercarNumberListActivity_ViewBinding implements Unbinder {
  private UsercarNumberListActivity target;

  /**
   * Kept so that unbind can detach the listener from the same back button it was attached to.
   */
  private View view2131296670;

  @UiThread
  public UsercarNumberListActivity_ViewBinding(UsercarNumberListActivity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercarNumberListActivity_ViewBinding(final UsercarNumberListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type, and the
    // quoted text names the field in that error.
    target.usercarNumberRecyclerView = Utils.findRequiredViewAsType(source, R.id.usercar_number_recyclerView, "field 'usercarNumberRecyclerView'", RecyclerView.class);
    target.usercarNumberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.usercar_number_refreshLayout, "field 'usercarNumberRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'emptyContent'", TextView.class);
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
    // A debounced listener ignores a click that follows too closely on the previous one, so a fast
    // double tap calls finish only once.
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
    UsercarNumberListActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usercarNumberRecyclerView = null;
    target.usercarNumberRefreshLayout = null;
    target.emptyImage = null;
    target.emptyContent = null;
    target.emptyCon = null;
    target.headerTitle = null;

    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
