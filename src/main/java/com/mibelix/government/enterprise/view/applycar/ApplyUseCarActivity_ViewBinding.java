/*
 * Connects ApplyUseCarActivity's form to its layout. The constructor fills ten activity fields
 * under the given root and registers debounced listeners on eight views; the car type row is both
 * a field and a listener target. unbind() then nulls the ten fields and removes every listener
 * through the View references saved here.
 */
package com.mibelix.government.enterprise.view.applycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.mibelix.government.enterprise.R;

/**
 * Binds the fields of the ApplyUseCarActivity form and sends its eight clicks to onViewClicked.
 * unbind() clears them again.
 */
public class ApplyUseCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(). A null value means the bindings are gone.
   */
  private ApplyUseCarActivity target;

  /**
   * References to the clickable views, held only so unbind() can remove each listener. Seven of
   * them have no matching activity field.
   */
  private View applyUseCarCarTypeView;
  private View headerBackView;
  private View applyUseCarTypeLlView;
  private View applyUseCarCommitView;
  private View applyUseCarSubView;
  private View applyUseCarAddView;
  private View applyUseCarTimeLlView;
  private View applyUseCarPersonLlView;

  @UiThread
  public ApplyUseCarActivity_ViewBinding(ApplyUseCarActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyUseCarActivity_ViewBinding(final ApplyUseCarActivity target, View source) {
    // If any lookup below throws, the fields already assigned stay set on the activity, and no
    // binding object is returned to unbind them.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The apply cause is an EditText, the only editable field here; type, time and person are
    // plain TextViews.
    target.applyUseCarType = Utils.findRequiredViewAsType(source, R.id.apply_use_car_type, "field 'applyUseCarType'", TextView.class);
    target.applyUseCarCause = Utils.findRequiredViewAsType(source, R.id.apply_use_car_cause, "field 'applyUseCarCause'", EditText.class);
    target.applyUseCarTime = Utils.findRequiredViewAsType(source, R.id.apply_use_car_time, "field 'applyUseCarTime'", TextView.class);
    target.applyUseCarPerson = Utils.findRequiredViewAsType(source, R.id.apply_use_car_person, "field 'applyUseCarPerson'", TextView.class);
    // The car type row is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.apply_use_car_carType, "field 'applyUseCarCarType' and method 'onViewClicked'");
    target.applyUseCarCarType = Utils.castView(view, R.id.apply_use_car_carType, "field 'applyUseCarCarType'", SuperTextView.class);
    // Saved so that unbind() can clear this listener too.
    applyUseCarCarTypeView = view;
    // All clicks share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The number, its row, the day and the car type number are bound as fields with no click
    // handlers.
    target.applyUseCarNumber = Utils.findRequiredViewAsType(source, R.id.apply_use_car_number, "field 'applyUseCarNumber'", SuperTextView.class);
    target.applyUseCarNumberLl = Utils.findRequiredViewAsType(source, R.id.apply_use_car_number_ll, "field 'applyUseCarNumberLl'", LinearLayout.class);
    target.applyUseCarDay = Utils.findRequiredViewAsType(source, R.id.apply_use_car_day, "field 'applyUseCarDay'", SuperTextView.class);
    target.applyUseCartypeNumber = Utils.findRequiredViewAsType(source, R.id.apply_use_cartype_number, "field 'applyUseCartypeNumber'", TextView.class);
    // header_back is found with findRequiredView alone, because the activity has no field for it,
    // only the click.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_use_car_type_ll, "method 'onViewClicked'");
    applyUseCarTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button shares the debounced listener type, so quick repeated taps reach
    // onViewClicked once per reset.
    view = Utils.findRequiredView(source, R.id.apply_use_car_commit, "method 'onViewClicked'");
    applyUseCarCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sub and add are separate click targets; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.apply_use_car_sub, "method 'onViewClicked'");
    applyUseCarSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_use_car_add, "method 'onViewClicked'");
    applyUseCarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time and person rows are clickable containers; their value labels were bound as fields
    // above.
    view = Utils.findRequiredView(source, R.id.apply_use_car_time_ll, "method 'onViewClicked'");
    applyUseCarTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_use_car_person_ll, "method 'onViewClicked'");
    applyUseCarPersonLlView = view;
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
    // Copied to a local first, because this.target is nulled before the fields are cleared.
    ApplyUseCarActivity target = this.target;
    // A second unbind() throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes any later use by the activity fail with a NullPointerException
    // instead of reaching a detached view.
    target.headerTitle = null;
    target.applyUseCarType = null;
    target.applyUseCarCause = null;
    target.applyUseCarTime = null;
    target.applyUseCarPerson = null;
    target.applyUseCarCarType = null;
    target.applyUseCarNumber = null;
    target.applyUseCarNumberLl = null;
    target.applyUseCarDay = null;
    target.applyUseCartypeNumber = null;

    // Each listener is removed before its field is dropped, because the field is the only handle
    // on that view.
    applyUseCarCarTypeView.setOnClickListener(null);
    applyUseCarCarTypeView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    applyUseCarTypeLlView.setOnClickListener(null);
    applyUseCarTypeLlView = null;
    applyUseCarCommitView.setOnClickListener(null);
    applyUseCarCommitView = null;
    applyUseCarSubView.setOnClickListener(null);
    applyUseCarSubView = null;
    applyUseCarAddView.setOnClickListener(null);
    applyUseCarAddView = null;
    applyUseCarTimeLlView.setOnClickListener(null);
    applyUseCarTimeLlView = null;
    applyUseCarPersonLlView.setOnClickListener(null);
    applyUseCarPersonLlView = null;
  }
}
