/*
 * Connects DailyRentalActivity's order screen to its layout. The constructor fills eleven activity
 * fields, two of which (dailtRentalCallCancle, dailtRentalCallShare) are also among the six click
 * targets, and wires each click to onViewClicked with the clicked view. Each clickable view is
 * stored in its own private View field, which unbind() uses to remove the six listeners after
 * nulling the eleven fields.
 */
package com.mibelix.government.enterprise.view.dailyrental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the order panels of DailyRentalActivity and its six click targets.
 */
public class DailyRentalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind().
   */
  private DailyRentalActivity target;

  /**
   * view2131296498 holds dailt_rental_call_cancle and view2131296499 holds
   * dailt_rental_call_share; both are also bound as fields.
   */
  private View view2131296498;

  private View view2131296499;

  /**
   * view2131296495, view2131296496 and view2131296497 hold the dailt_rental_call,
   * dailt_rental_call_kefu and dailt_rental_call_plice views, which have no activity fields.
   */
  private View view2131296495;

  private View view2131296496;

  private View view2131296497;

  /**
   * view2131296415 holds header_back, which is bound for its click only.
   */
  private View view2131296415;

  @UiThread
  public DailyRentalActivity_ViewBinding(DailyRentalActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyRentalActivity_ViewBinding(final DailyRentalActivity target, View source) {
    // If a lookup throws, the fields set before it stay assigned on the activity, and no Unbinder
    // is returned.
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.dailtRentalCar = Utils.findRequiredViewAsType(source, R.id.dailt_rental_car, "field 'dailtRentalCar'", ImageView.class);
    target.dailtRentalCarType = Utils.findRequiredViewAsType(source, R.id.dailt_rental_car_type, "field 'dailtRentalCarType'", TextView.class);
    target.dailtRentalStartTime = Utils.findRequiredViewAsType(source, R.id.dailt_rental_start_time, "field 'dailtRentalStartTime'", TextView.class);
    target.dailtRentalEndTime = Utils.findRequiredViewAsType(source, R.id.dailt_rental_end_time, "field 'dailtRentalEndTime'", TextView.class);
    // Looked up once, then cast to TextView for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.dailt_rental_call_cancle, "field 'dailtRentalCallCancle' and method 'onViewClicked'");
    target.dailtRentalCallCancle = Utils.castView(view, R.id.dailt_rental_call_cancle, "field 'dailtRentalCallCancle'", TextView.class);
    view2131296498 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so onViewClicked must branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dailt_rental_call_share, "field 'dailtRentalCallShare' and method 'onViewClicked'");
    target.dailtRentalCallShare = Utils.castView(view, R.id.dailt_rental_call_share, "field 'dailtRentalCallShare'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dailtRentalWaitCarLl and dailtRentalUseCarLl are LinearLayout containers; the car photo,
    // name and number between them are plain fields.
    target.dailtRentalWaitCarLl = Utils.findRequiredViewAsType(source, R.id.dailt_rental_wait_car_ll, "field 'dailtRentalWaitCarLl'", LinearLayout.class);
    target.dailtRentalCarPhoto = Utils.findRequiredViewAsType(source, R.id.dailt_rental_car_photo, "field 'dailtRentalCarPhoto'", ImageView.class);
    target.dailtRentalCarName = Utils.findRequiredViewAsType(source, R.id.dailt_rental_car_name, "field 'dailtRentalCarName'", TextView.class);
    target.dailtRentalCarNumber = Utils.findRequiredViewAsType(source, R.id.dailt_rental_car_number, "field 'dailtRentalCarNumber'", TextView.class);
    target.dailtRentalUseCarLl = Utils.findRequiredViewAsType(source, R.id.dailt_rental_use_car_ll, "field 'dailtRentalUseCarLl'", LinearLayout.class);
    // dailt_rental_call, _kefu and _plice take clicks but have no fields, so only the saved View
    // keeps each of them for unbind().
    view = Utils.findRequiredView(source, R.id.dailt_rental_call, "method 'onViewClicked'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dailt_rental_call_kefu, "method 'onViewClicked'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dailt_rental_call_plice, "method 'onViewClicked'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header_back is bound last and has no field on this activity.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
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
    // A local copy is kept so the fields below can be cleared after this.target is reset.
    DailyRentalActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, including the two that also carry listeners.
    target.dailtRentalCar = null;
    target.dailtRentalCarType = null;
    target.dailtRentalStartTime = null;
    target.dailtRentalEndTime = null;
    target.dailtRentalCallCancle = null;
    target.dailtRentalCallShare = null;
    target.dailtRentalWaitCarLl = null;
    target.dailtRentalCarPhoto = null;
    target.dailtRentalCarName = null;
    target.dailtRentalCarNumber = null;
    target.dailtRentalUseCarLl = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296498.setOnClickListener(null);
    // Each saved View is nulled right after its listener is removed.
    view2131296498 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
