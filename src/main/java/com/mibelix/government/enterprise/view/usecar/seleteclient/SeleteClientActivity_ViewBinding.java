/*
 * Connects the views of a client-selection screen to SeleteClientActivity. The constructor looks
 * up each view by id under a root view and stores seven of them in the activity's fields. It also
 * puts debounced click listeners on four views, which call clear, confirm, toBack and toTongxun on
 * the activity. Those four views are kept in this object as well, so unbind() can detach their
 * listeners after nulling the activity's fields. Every lookup is required, so the activity's
 * content view must be in place before construction.
 */
package com.mibelix.government.enterprise.view.usecar.seleteclient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds SeleteClientActivity's fields and wires its back, contacts, clear and confirm clicks.
 * unbind() undoes this and may run only once.
 */
public class SeleteClientActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(). A null value here is what marks the
   * binding as already released.
   */
  private SeleteClientActivity target;

  /**
   * These four are kept only so unbind() can remove their listeners. The clear and right-title
   * views are also stored in the activity's own fields.
   */
  private View clearView;
  private View headerRightItleView;
  private View headerBackView;
  private View tongxunView;

  @UiThread
  public SeleteClientActivity_ViewBinding(SeleteClientActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeleteClientActivity_ViewBinding(final SeleteClientActivity target, View source) {
    // The activity is stored before any lookup. If a later required view is missing, the
    // constructor throws with the earlier fields already filled.
    this.target = target;

    View view;
    // clear is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'clear'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", RecyclerView.class);
    // The header's right-hand text is both the right_title field and the trigger for confirm().
    view = Utils.findRequiredView(source, R.id.header_right_itle, "field 'right_title' and method 'confirm'");
    target.right_title = Utils.castView(view, R.id.header_right_itle, "field 'right_title'", TextView.class);
    headerRightItleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.selete_client_scroll = Utils.findRequiredViewAsType(source, R.id.selete_client_scroll, "field 'selete_client_scroll'", ScrollView.class);
    // These two have no field on the target; the views are kept only so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'toBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tongxun, "method 'toTongxun'");
    tongxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTongxun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeleteClientActivity target = this.target;
    // this.target is cleared before anything else is touched, so a second unbind() fails fast
    // instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.history = null;
    target.right_title = null;
    target.title = null;
    target.etPhone = null;
    target.et_name = null;
    target.selete_client_scroll = null;

    // Each listener holds the activity through its captured target. Removing the listener breaks
    // that link from the view back to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    headerRightItleView.setOnClickListener(null);
    headerRightItleView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    tongxunView.setOnClickListener(null);
    tongxunView = null;
  }
}
