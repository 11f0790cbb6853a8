/*
 * Connects UseCarActivity's fields and click handlers to views in its layout, and disconnects them
 * again. The constructor finds each required view by id under the source view, casts it to the
 * field's type and stores it on the target. It then attaches debouncing click listeners that
 * forward to the target's onViewClicked, choiceStart or choiceEnd. Views that get a listener are
 * also kept in this object's own fields so that unbind can detach them. unbind nulls every target
 * field and may run only once.
 */
package com.mibelix.government.enterprise.view.usecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.MultiStateView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class UseCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private UseCarActivity target;

  /**
   * Each of these keeps a view that got a click listener, only so unbind can remove it; views
   * bound only as fields are not kept here.
   */
  private View useCarTimeLlView;
  private View orderCarTimeView;
  private View ensureView;
  private View useCarSeleteClientLlView;
  private View tvOutSetPlaceView;
  private View tvToPlaceView;
  private View headerBackView;
  private View useCarLocationView;
  private View securityCenterLlView;
  private View seleteClientLlView;
  private View companyPayLlView;

  @UiThread
  public UseCarActivity_ViewBinding(UseCarActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarActivity_ViewBinding(final UseCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted text names the field in that message. A layout change that
    // drops or retypes one of these views fails here, at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.use_car_map, "field 'mMapView'", MapView.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.use_car_tab, "field 'topTab'", TabLayout.class);
    target.centerPointer = Utils.findRequiredViewAsType(source, R.id.use_car_center_point, "field 'centerPointer'", ImageView.class);
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", MultiStateView.class);
    target.driverNumber = Utils.findRequiredViewAsType(source, R.id.info_number, "field 'driverNumber'", TextView.class);
    target.serviceTip = Utils.findRequiredViewAsType(source, R.id.service_here, "field 'serviceTip'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_out_set_place, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_to_place, "field 'tvEnd'", TextView.class);
    target.imvTime = Utils.findRequiredViewAsType(source, R.id.imv_time, "field 'imvTime'", TextView.class);
    target.top_text = Utils.findRequiredViewAsType(source, R.id.use_car_top_text, "field 'top_text'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View, kept for
    // unbind, cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.use_car_time_ll, "field 'imvtimeLinear' and method 'onViewClicked'");
    target.imvtimeLinear = Utils.castView(view, R.id.use_car_time_ll, "field 'imvtimeLinear'", FrameLayout.class);
    useCarTimeLlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Many views forward to this one method with the clicked view, so onViewClicked tells them
        // apart by p0's id; a new view bound here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // No cast: the field takes a plain View.
    target.useCarTimeView = Utils.findRequiredView(source, R.id.use_car_time_view, "field 'useCarTimeView'");
    target.priceState = Utils.findRequiredViewAsType(source, R.id.price_state, "field 'priceState'", MultiStateView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'couponText'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'tvTotal'", TextView.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_car_time, "field 'order_car_time' and method 'onViewClicked'");
    target.order_car_time = Utils.castView(view, R.id.order_car_time, "field 'order_car_time'", TextView.class);
    orderCarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field with no listener, so it is not kept for unbind.
    target.order_car_time_view = Utils.findRequiredView(source, R.id.order_car_time_view, "field 'order_car_time_view'");
    view = Utils.findRequiredView(source, R.id.ensure, "field 'ensure' and method 'onViewClicked'");
    target.ensure = Utils.castView(view, R.id.ensure, "field 'ensure'", Button.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.useCarSelete = Utils.findRequiredViewAsType(source, R.id.use_car_selete_client, "field 'useCarSelete'", TextView.class);
    // The text view and its _ll container are bound separately, and only the container gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.use_car_selete_client_ll, "field 'useCarSeletell' and method 'onViewClicked'");
    target.useCarSeletell = Utils.castView(view, R.id.use_car_selete_client_ll, "field 'useCarSeletell'", LinearLayout.class);
    useCarSeleteClientLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seleteClient = Utils.findRequiredViewAsType(source, R.id.selete_client, "field 'seleteClient'", TextView.class);
    target.companyPay = Utils.findRequiredViewAsType(source, R.id.company_pay, "field 'companyPay'", TextView.class);
    // The field of this view is bound above. Here only its click is bound, to choiceStart rather
    // than onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_out_set_place, "method 'choiceStart'");
    tvOutSetPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStart();
      }
    });
    // tv_to_place is already bound to tvEnd above; this second lookup only attaches choiceEnd,
    // which takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_to_place, "method 'choiceEnd'");
    tvToPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceEnd();
      }
    });
    // From here on the views have no field on the target. They exist only as click sources and are
    // kept only for unbind.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_car_location, "method 'onViewClicked'");
    useCarLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_center_ll, "method 'onViewClicked'");
    securityCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selete_client_ll, "method 'onViewClicked'");
    seleteClientLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_pay_ll, "method 'onViewClicked'");
    companyPayLlView = view;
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
    UseCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mMapView = null;
    target.topTab = null;
    target.centerPointer = null;
    target.driverInfo = null;
    target.driverNumber = null;
    target.serviceTip = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.imvTime = null;
    target.top_text = null;
    target.imvtimeLinear = null;
    target.useCarTimeView = null;
    target.priceState = null;
    target.rvCar = null;
    target.couponText = null;
    target.tvTotal = null;
    target.rlCar = null;
    target.rootView = null;
    target.order_car_time = null;
    target.order_car_time_view = null;
    target.ensure = null;
    target.useCarSelete = null;
    target.useCarSeletell = null;
    target.seleteClient = null;
    target.companyPay = null;

    // Removing each listener drops the anonymous listener that captured target, and then the view
    // reference is released. The constructor set every one of these views, so none is null here; a
    // repeat call never gets this far because of the check above.
    useCarTimeLlView.setOnClickListener(null);
    useCarTimeLlView = null;
    orderCarTimeView.setOnClickListener(null);
    orderCarTimeView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
    useCarSeleteClientLlView.setOnClickListener(null);
    useCarSeleteClientLlView = null;
    tvOutSetPlaceView.setOnClickListener(null);
    tvOutSetPlaceView = null;
    tvToPlaceView.setOnClickListener(null);
    tvToPlaceView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    useCarLocationView.setOnClickListener(null);
    useCarLocationView = null;
    securityCenterLlView.setOnClickListener(null);
    securityCenterLlView = null;
    seleteClientLlView.setOnClickListener(null);
    seleteClientLlView = null;
    companyPayLlView.setOnClickListener(null);
    companyPayLlView = null;
  }
}
