/*
 * Wires a ChoiceSiteActivity to its views. The constructor looks up each required view by id in
 * the source view, or in the window's decor view when only the activity is given, and stores it in
 * the activity's fields. It also attaches debounced click listeners to three views that call
 * cancel, cancelActivity and toCity. Those three views are kept in private fields so that unbind
 * can detach their listeners later. unbind clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.LetterIndexView;
import com.mibelix.government.enterprise.widget.MultiStateView;

/**
 * 选址
 */
public class ChoiceSiteActivity_ViewBinding implements Unbinder {
  private ChoiceSiteActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity's cancelSearch field.
   */
  private View view7f080064;
  private View view7f080209;
  private View view7f080264;

  @UiThread
  public ChoiceSiteActivity_ViewBinding(ChoiceSiteActivity target) {
    // Binding against the decor view means every id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceSiteActivity_ViewBinding(final ChoiceSiteActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when the id is missing from the layout, and the quoted text
    // names the field in that failure message.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", MultiStateView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'cancel'");
    target.cancelSearch = view;
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_activity, "field 'cancelActivity' and method 'cancelActivity'");
    target.cancelActivity = view;
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelActivity();
      }
    });
    target.citySearch = Utils.findRequiredViewAsType(source, R.id.city_search, "field 'citySearch'", EditText.class);
    // tv_city is found once as a plain View and then cast to TextView, so one view serves both the
    // tvCityName field and the toCity click.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCityName' and method 'toCity'");
    target.tvCityName = Utils.castView(view, R.id.tv_city, "field 'tvCityName'", TextView.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCity();
      }
    });
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'searchCity'", RelativeLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.letter_index, "field 'indexView'", LetterIndexView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceSiteActivity target = this.target;
    // Once this binding is cleared, any later unbind throws instead of touching the already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
    target.rvView = null;
    target.cancelSearch = null;
    target.cancelActivity = null;
    target.citySearch = null;
    target.tvCityName = null;
    target.searchCity = null;
    target.rvCity = null;
    target.indexView = null;
    target.editSearch = null;
    target.etSearch = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
  }
}
