package com.mibelix.government.enterprise.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the phone field and clear icon of LoginPhoneAcitivity and its three click targets.
 */
public class LoginPhoneAcitivity_ViewBinding implements Unbinder {
  private LoginPhoneAcitivity target;

  private View view2131296515;

  private View view2131296415;

  private View view2131296516;

  @UiThread
  public LoginPhoneAcitivity_ViewBinding(LoginPhoneAcitivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneAcitivity_ViewBinding(final LoginPhoneAcitivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.loginPhoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_phone_edittext, "field 'loginPhoneEdittext'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_close, "field 'loginPhoneClose' and method 'onViewClicked'");
    target.loginPhoneClose = Utils.castView(view, R.id.login_phone_close, "field 'loginPhoneClose'", ImageView.class);
    view2131296515 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_next, "method 'onViewClicked'");
    view2131296516 = view;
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
    LoginPhoneAcitivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdittext = null;
    target.loginPhoneClose = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
