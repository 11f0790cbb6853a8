/*
 * Connects a ZCRunningActivity to its views and wires taps on some of those views to the
 * activity's handler methods, then undoes all of it in unbind. The constructor looks up each view
 * by id under a source view and stores it in a field of the activity. For each view that gets a
 * click listener, the view is also kept in a private field, because unbind needs it to remove that
 * listener. After unbind has run, the target is cleared, so a second call throws.
 */
package com.mibelix.government.enterprise.view.usecar.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.CircleImageView;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class ZCRunningActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind runs. A null value means the bindings are already
   * cleared, and unbind checks for exactly that.
   */
  private ZCRunningActivity target;

  /**
   * Each of these nine fields keeps a view that was given a click listener. They are used only so
   * that unbind can detach those listeners, since some of these views (for example header_back)
   * have no field on the activity.
   */
  private View driverHeadView;
  private View acCallView;
  private View acCancelView;
  private View acKefuView;
  private View acShareView;
  private View headerBackView;
  private View runningSearchView;
  private View lookView;
  private View driverInfoView;

  @UiThread
  public ZCRunningActivity_ViewBinding(ZCRunningActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's layout must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCRunningActivity_ViewBinding(final ZCRunningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text is used to
    // describe the field in the error raised when the id is missing or the view is of the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
    target.right_title = Utils.findRequiredViewAsType(source, R.id.header_right_itle, "field 'right_title'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.activity_running, "field 'rootView'");
    target.driverContainer = Utils.findRequiredView(source, R.id.driver_container, "field 'driverContainer'");
    // The look view is bound to a field here as a plain View. It is looked up again further down
    // to attach the toPoint listener.
    target.look = Utils.findRequiredView(source, R.id.look, "field 'look'");
    // A view that needs both a field and a click handler is found once. It is cast for the field,
    // and the uncast view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.driver_head, "field 'driverHead' and method 'callDriverPhone'");
    target.driverHead = Utils.castView(view, R.id.driver_head, "field 'driverHead'", CircleImageView.class);
    driverHeadView = view;
    // DebouncingOnClickListener suppresses clicks that come right after the previous one, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDriverPhone();
      }
    });
    // driver_info is bound here as a TextView. Its click listener is only added at the end of the
    // constructor.
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'tvDriverInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start_place, "field 'tvStart'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to_place, "field 'tvTo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.yuyueLayout = Utils.findRequiredViewAsType(source, R.id.yuyue_layout, "field 'yuyueLayout'", RelativeLayout.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.linear_run = Utils.findRequiredViewAsType(source, R.id.linear_run, "field 'linear_run'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_carName, "field 'carName'", TextView.class);
    // running_search is bound here as an ImageView. It is found again later by the same id to
    // attach the toSecurity listener.
    target.search_img = Utils.findRequiredViewAsType(source, R.id.running_search, "field 'search_img'", ImageView.class);
    target.notice_linear = Utils.findRequiredViewAsType(source, R.id.notice_linear, "field 'notice_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_call, "field 'acCall' and method 'toCall'");
    target.acCall = Utils.castView(view, R.id.ac_call, "field 'acCall'", LinearLayout.class);
    acCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_kefu, "field 'acKefu' and method 'toKefu'");
    target.acKefu = Utils.castView(view, R.id.ac_kefu, "field 'acKefu'", LinearLayout.class);
    acKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_cancel, "field 'acCancel' and method 'toCancel'");
    target.acCancel = Utils.castView(view, R.id.ac_cancel, "field 'acCancel'", LinearLayout.class);
    acCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_share, "field 'acShare' and method 'toShare'");
    target.acShare = Utils.castView(view, R.id.ac_share, "field 'acShare'", LinearLayout.class);
    acShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    target.carScore = Utils.findRequiredViewAsType(source, R.id.car_score, "field 'carScore'", TextView.class);
    // header_back has no field on the activity; only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'toBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.running_search, "method 'toSecurity'");
    runningSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "method 'toPoint'");
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPoint();
      }
    });
    // callDriverPhone is reachable from both driver_head and driver_info.
    view = Utils.findRequiredView(source, R.id.driver_info, "method 'callDriverPhone'");
    driverInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDriverPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call hits the null check and throws.
    ZCRunningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field on the activity drops its references to the views once they are
    // unbound.
    target.title = null;
    target.right_title = null;
    target.rootView = null;
    target.driverContainer = null;
    target.look = null;
    target.driverHead = null;
    target.tvDriverInfo = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvTo = null;
    target.tvType = null;
    target.mMapView = null;
    target.yuyueLayout = null;
    target.carInfo = null;
    target.linear_run = null;
    target.tv_notice = null;
    target.carName = null;
    target.search_img = null;
    target.notice_linear = null;
    target.acCall = null;
    target.acKefu = null;
    target.acCancel = null;
    target.acShare = null;
    target.carScore = null;

    // Each listener is removed before its view reference is dropped, so that taps after unbind can
    // no longer call into the activity.
    driverHeadView.setOnClickListener(null);
    driverHeadView = null;
    acCallView.setOnClickListener(null);
    acCallView = null;
    acKefuView.setOnClickListener(null);
    acKefuView = null;
    acCancelView.setOnClickListener(null);
    acCancelView = null;
    acShareView.setOnClickListener(null);
    acShareView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    runningSearchView.setOnClickListener(null);
    runningSearchView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    driverInfoView.setOnClickListener(null);
    driverInfoView = null;
  }
}
