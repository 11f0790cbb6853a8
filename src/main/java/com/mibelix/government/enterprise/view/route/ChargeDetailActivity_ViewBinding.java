/*
 * Binds ChargeDetailActivity's annotated fields to views looked up by id under a source view, and
 * sends header back clicks to onViewClicked. The constructors do all lookups up front, and unbind
 * later nulls those fields and detaches the click listener. unbind may run only once for each
 * binding.
 */
package com.mibelix.government.enterprise.view.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and set to null there so that a second unbind can be detected.
   */
  private ChargeDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View headerBackView;

  @UiThread
  public ChargeDetailActivity_ViewBinding(ChargeDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails right away if the id is absent or the view is not a SuperTextView,
    // rather than leaving the field null.
    target.chargeDetailItemExecuteTime = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_execute_time, "field 'chargeDetailItemExecuteTime'", SuperTextView.class);
    target.chargeDetailItemExecuteKm = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_execute_km, "field 'chargeDetailItemExecuteKm'", SuperTextView.class);
    target.chargeDetailItemStartCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_start_cost, "field 'chargeDetailItemStartCost'", SuperTextView.class);
    target.chargeDetailItemKmCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_km_cost, "field 'chargeDetailItemKmCost'", SuperTextView.class);
    target.chargeDetailItemTimeCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_time_cost, "field 'chargeDetailItemTimeCost'", SuperTextView.class);
    target.chargeDetailItemBudgetCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_budget_cost, "field 'chargeDetailItemBudgetCost'", SuperTextView.class);
    target.chargeDetailItemSadditionallyCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_sadditionally_cost, "field 'chargeDetailItemSadditionallyCost'", SuperTextView.class);
    target.chargeDetailItemActualCost = Utils.findRequiredViewAsType(source, R.id.charge_detail_item_actual_cost, "field 'chargeDetailItemActualCost'", SuperTextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so finish() is
    // not triggered several times by one fast double tap.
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
    ChargeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeDetailItemExecuteTime = null;
    target.chargeDetailItemExecuteKm = null;
    target.chargeDetailItemStartCost = null;
    target.chargeDetailItemKmCost = null;
    target.chargeDetailItemTimeCost = null;
    target.chargeDetailItemBudgetCost = null;
    target.chargeDetailItemSadditionallyCost = null;
    target.chargeDetailItemActualCost = null;
    target.headerTitle = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
