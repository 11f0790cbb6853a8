package com.mibelix.government.enterprise.view.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the register form of RegisterActivity and its four click targets.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296526;

  private View view2131296531;

  private View view2131296415;

  private View view2131296530;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    view = Utils.findRequiredView(source, R.id.register_countdown, "field 'registerCountdown' and method 'onViewClicked'");
    target.registerCountdown = Utils.castView(view, R.id.register_countdown, "field 'registerCountdown'", TextView.class);
    view2131296526 = view;
    // Debouncing drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", MaterialEditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", MaterialEditText.class);
    target.registerVerification = Utils.findRequiredViewAsType(source, R.id.register_verification, "field 'registerVerification'", MaterialEditText.class);
    target.registerNameImg = Utils.findRequiredViewAsType(source, R.id.register_name_img, "field 'registerNameImg'", ImageView.class);
    target.registerVerificationImg = Utils.findRequiredViewAsType(source, R.id.register_verification_img, "field 'registerVerificationImg'", ImageView.class);
    target.registerCheck = Utils.findRequiredViewAsType(source, R.id.register_check, "field 'registerCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view2131296531 = view;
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
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    view2131296530 = view;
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
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerCountdown = null;
    target.registerName = null;
    target.registerPhone = null;
    target.registerVerification = null;
    target.registerNameImg = null;
    target.registerVerificationImg = null;
    target.registerCheck = null;
    target.register = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
