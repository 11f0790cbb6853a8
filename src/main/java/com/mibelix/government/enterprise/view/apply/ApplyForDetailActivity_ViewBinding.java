/*
 * Wires the activity's annotated fields and header click handler to views found under a root view,
 * and undoes this in unbind. The constructor looks up and casts each required view. The
 * right-title and back views also get debounced listeners that forward to onViewClicked. unbind
 * nulls the same fields and detaches those listeners.
 */
package com.mibelix.government.enterprise.view.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

public class ApplyForDetailActivity_ViewBinding implements Unbinder {
  private ApplyForDetailActivity target;

  private View rightItleClickView;
  private View backClickView;

  @UiThread
  public ApplyForDetailActivity_ViewBinding(ApplyForDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForDetailActivity_ViewBinding(final ApplyForDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed lookups, if the view has the wrong
    // type, and the message names the field given here.
    target.applyForDetailView = Utils.findRequiredView(source, R.id.apply_for_detail_view, "field 'applyForDetailView'");
    target.applyForDetailType = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_type, "field 'applyForDetailType'", TextView.class);
    target.applyForDetailCause = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_cause, "field 'applyForDetailCause'", TextView.class);
    target.applyForDetailCarTime = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_carTime, "field 'applyForDetailCarTime'", TextView.class);
    target.applyForDetailCarNumber = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_carNumber, "field 'applyForDetailCarNumber'", TextView.class);
    target.applyForDetailCarType = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_carType, "field 'applyForDetailCarType'", TextView.class);
    target.applyForDetailTime = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_time, "field 'applyForDetailTime'", TextView.class);
    target.applyForDetailContent = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_content, "field 'applyForDetailContent'", TextView.class);
    target.applyForDetailFlowLl = Utils.findRequiredViewAsType(source, R.id.apply_for_detail_flow_ll, "field 'applyForDetailFlowLl'", LinearLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    View view;
    // One lookup serves both the headerRightItle field and the click handler, and the view is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.header_right_itle, "field 'headerRightItle' and method 'onViewClicked'");
    target.headerRightItle = Utils.castView(view, R.id.header_right_itle, "field 'headerRightItle'", TextView.class);
    rightItleClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    backClickView = view;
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
    ApplyForDetailActivity target = this.target;
    // A second unbind throws, and clearing target first is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyForDetailView = null;
    target.applyForDetailType = null;
    target.applyForDetailCause = null;
    target.applyForDetailCarTime = null;
    target.applyForDetailCarNumber = null;
    target.applyForDetailCarType = null;
    target.applyForDetailTime = null;
    target.applyForDetailContent = null;
    target.applyForDetailFlowLl = null;
    target.headerTitle = null;
    target.headerRightItle = null;

    // Removing the listeners drops the references to the activity that these anonymous listeners
    // hold.
    rightItleClickView.setOnClickListener(null);
    rightItleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
