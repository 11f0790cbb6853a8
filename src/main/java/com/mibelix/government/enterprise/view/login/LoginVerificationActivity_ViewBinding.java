/*
 * Binds the verification screen's views and click handlers: the constructor looks up three fields
 * by id and routes clicks on the countdown label and the back header to onViewClicked, and unbind
 * undoes all of it.
 */
package com.mibelix.government.enterprise.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.widget.VerificationCodeInput;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private LoginVerificationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131296751;

  private View view2131296670;

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
    // Without an explicit root, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing view makes them fail, and the quoted text names the
    // field or method in that error.
    target.loginVerificationPhone = Utils.findRequiredViewAsType(source, R.id.login_verification_phone, "field 'loginVerificationPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_verification_countdown, "field 'loginVerificationCountdown' and method 'onViewClicked'");
    target.loginVerificationCountdown = Utils.castView(view, R.id.login_verification_countdown, "field 'loginVerificationCountdown'", TextView.class);
    view2131296751 = view;
    // The debouncing listener passes clicks to the same onViewClicked that also handles the back
    // header.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginVerificationVerification = Utils.findRequiredViewAsType(source, R.id.login_verification_verification, "field 'loginVerificationVerification'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296670 = view;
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
    LoginVerificationActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginVerificationPhone = null;
    target.loginVerificationCountdown = null;
    target.loginVerificationVerification = null;

    // Listeners are removed so the views no longer refer to the activity through them.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
