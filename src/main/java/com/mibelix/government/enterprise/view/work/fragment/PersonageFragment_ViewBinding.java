/*
 * Attaches PersonageFragment's head image, name and balance views to its fields. It wires six
 * shortcut views to one onViewClicked method, which receives the clicked view. Those six views
 * stay referenced here until unbind() removes their listeners and nulls them. Construction must
 * come first and unbind() may follow once; afterwards the fragment's three view fields are null.
 */
package com.mibelix.government.enterprise.view.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.CircleImageView;

/**
 * Binds the user panel of PersonageFragment and its six shortcuts. ButterKnife.bind(target,
 * view) finds the two-argument constructor; a fragment has no window of its own.
 */
public class PersonageFragment_ViewBinding implements Unbinder {
  private PersonageFragment target;

  /**
   * One field per shortcut, in binding order: apply, approve, route, security, setting, service.
   */
  private View view2131296646;

  private View view2131296647;

  private View view2131296648;

  private View view2131296649;

  private View view2131296650;

  private View view2131296651;

  /**
   * source is the fragment's inflated root view. All nine ids must exist there, and a missing one
   * throws after the earlier fields were already assigned.
   */
  @UiThread
  public PersonageFragment_ViewBinding(final PersonageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.personageHeadimage = Utils.findRequiredViewAsType(source, R.id.personage_headimage, "field 'personageHeadimage'", CircleImageView.class);
    // The head image above is looked up as a CircleImageView, so the layout must declare that
    // class for the cast to succeed.
    target.personageName = Utils.findRequiredViewAsType(source, R.id.personage_name, "field 'personageName'", TextView.class);
    target.personageBalance = Utils.findRequiredViewAsType(source, R.id.personage_balance, "field 'personageBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personage_apply, "method 'onViewClicked'");
    view2131296646 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six shortcuts share this method, so onViewClicked has to branch on the view it is
        // handed.
        target.onViewClicked(p0);
      }
    });
    // Same listener shape as the apply shortcut above; only the view differs.
    view = Utils.findRequiredView(source, R.id.personage_approve, "method 'onViewClicked'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personage_route, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personage_security, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personage_setting, "method 'onViewClicked'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personage_service, "method 'onViewClicked'");
    view2131296651 = view;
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
    PersonageFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code reading them must not run until
    // the fragment is bound again.
    target.personageHeadimage = null;
    target.personageName = null;
    target.personageBalance = null;

    // Detaching the listeners stops the views from keeping the fragment reachable.
    view2131296646.setOnClickListener(null);
    // Nulling the field drops this binding's own hold on the view as well.
    view2131296646 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
