/*
 * Binds the views of the route detail screen to fields of RouteDetailActivity and sends clicks on
 * four of them to its single onViewClicked(View) handler. The two-argument constructor does every
 * lookup against one root view and stores each result straight into the activity's fields. It also
 * keeps its own reference to each clicked view so that unbind() can detach the listeners later.
 * unbind() may run at most once after binding: it nulls the activity's fields and listeners, then
 * refuses any second call.
 */
package com.mibelix.government.enterprise.view.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.RatingBar;

/**
 * Unbinder lets the owner release all of these bindings through one unbind() call without knowing
 * which views were bound.
 */
public class RouteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses the null value as its already-cleared
     * marker.
     */
    private RouteDetailActivity target;

    /**
     * Clickable views are kept here only so unbind() can clear their listeners; the header back
     * view has no activity field, so this is its sole reference.
     */
    private View routeDetailNumberView;
    private View routeDetailChargeView;
    private View routeDetailButtonView;
    private View headerBackView;

    /**
     * Binds against the window's decor view, which is the whole window hierarchy, so it only works
     * once the activity's content view is set; before that, the required lookups find nothing and
     * fail with an exception.
     */
    @UiThread
    public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent from source or the view is of the wrong
     * type, so the layout must contain every id used here; the quoted text names the field or
     * method in that exception's message.
     */
    @UiThread
    public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
        this.target = target;

        target.routeDetailType = Utils.findRequiredViewAsType(source, R.id.route_detail_type, "field 'routeDetailType'", TextView.class);
        target.routeDetailPermission = Utils.findRequiredViewAsType(source, R.id.route_detail_permission, "field 'routeDetailPermission'", SuperTextView.class);
        target.routeDetailName = Utils.findRequiredViewAsType(source, R.id.route_detail_name, "field 'routeDetailName'", SuperTextView.class);
        target.routeDetailCartype = Utils.findRequiredViewAsType(source, R.id.route_detail_cartype, "field 'routeDetailCartype'", SuperTextView.class);
        // Click targets are first found as a plain View, because the same instance is both cast
        // into the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.route_detail_number, "field 'routeDetailNumber' and method 'onViewClicked'");
        target.routeDetailNumber = Utils.castView(view, R.id.route_detail_number, "field 'routeDetailNumber'", SuperTextView.class);
        routeDetailNumberView = view;
        // The debouncing listener drops further clicks until it re-enables itself on a later
        // main-thread post, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.routeDetailStart = Utils.findRequiredViewAsType(source, R.id.route_detail_start, "field 'routeDetailStart'", SuperTextView.class);
        target.routeDetailEnd = Utils.findRequiredViewAsType(source, R.id.route_detail_end, "field 'routeDetailEnd'", SuperTextView.class);
        target.routeDetailSerial = Utils.findRequiredViewAsType(source, R.id.route_detail_serial, "field 'routeDetailSerial'", SuperTextView.class);
        target.routeDetailTime = Utils.findRequiredViewAsType(source, R.id.route_detail_time, "field 'routeDetailTime'", SuperTextView.class);
        target.routeDetailStartTime = Utils.findRequiredViewAsType(source, R.id.route_detail_start_time, "field 'routeDetailStartTime'", SuperTextView.class);
        target.routeDetailEndtime = Utils.findRequiredViewAsType(source, R.id.route_detail_endtime, "field 'routeDetailEndtime'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.route_detail_charge, "field 'routeDetailCharge' and method 'onViewClicked'");
        target.routeDetailCharge = Utils.castView(view, R.id.route_detail_charge, "field 'routeDetailCharge'", SuperTextView.class);
        routeDetailChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.routeDetailCar = Utils.findRequiredViewAsType(source, R.id.route_detail_car, "field 'routeDetailCar'", SuperTextView.class);
        target.routeDetailCarnumber = Utils.findRequiredViewAsType(source, R.id.route_detail_carnumber, "field 'routeDetailCarnumber'", SuperTextView.class);
        target.routeDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.route_detail_evaluate, "field 'routeDetailEvaluate'", TextView.class);
        target.routeDetailRating = Utils.findRequiredViewAsType(source, R.id.route_detail_rating, "field 'routeDetailRating'", RatingBar.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.route_detail_button, "field 'routeDetailButton' and method 'onViewClicked'");
        target.routeDetailButton = Utils.castView(view, R.id.route_detail_button, "field 'routeDetailButton'", TextView.class);
        routeDetailButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.routeDetailCarLl = Utils.findRequiredViewAsType(source, R.id.route_detail_car_ll, "field 'routeDetailCarLl'", LinearLayout.class);
        target.routeDetailEvaluateLl = Utils.findRequiredViewAsType(source, R.id.route_detail_evaluate_ll, "field 'routeDetailEvaluateLl'", LinearLayout.class);
        // All four listeners call the same onViewClicked, so the handler can tell header_back,
        // route_detail_number, route_detail_charge and route_detail_button apart only from the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RouteDetailActivity target = this.target;
        // Reading target into a local first lets the field be cleared before the activity's fields
        // are, so a second call sees null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.routeDetailType = null;
        target.routeDetailPermission = null;
        target.routeDetailName = null;
        target.routeDetailCartype = null;
        target.routeDetailNumber = null;
        target.routeDetailStart = null;
        target.routeDetailEnd = null;
        target.routeDetailSerial = null;
        target.routeDetailTime = null;
        target.routeDetailStartTime = null;
        target.routeDetailEndtime = null;
        target.routeDetailCharge = null;
        target.routeDetailCar = null;
        target.routeDetailCarnumber = null;
        target.routeDetailEvaluate = null;
        target.routeDetailRating = null;
        target.headerTitle = null;
        target.routeDetailButton = null;
        target.routeDetailCarLl = null;
        target.routeDetailEvaluateLl = null;

        // Listeners are removed as well as references, because each anonymous listener holds the
        // activity and would keep it reachable from views that are still alive.
        routeDetailNumberView.setOnClickListener(null);
        routeDetailNumberView = null;
        routeDetailChargeView.setOnClickListener(null);
        routeDetailChargeView = null;
        routeDetailButtonView.setOnClickListener(null);
        routeDetailButtonView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
