/*
 * Finds ServeWebViewActivity's title, web view and progress bar in a root view and sets them on
 * the activity's fields. Taps on header_left_back go to onViewClicked() with no argument. The back
 * button is held only here, so unbind() can clear its listener; unbind() clears target first, so a
 * second call throws.
 */
package com.mibelix.government.enterprise.view.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibelix.government.enterprise.R;

/**
 * Binds the web view and progress bar of ServeWebViewActivity and its back button.
 */
public class ServeWebViewActivity_ViewBinding implements Unbinder {
  private ServeWebViewActivity target;

  private View view2131296567;

  @UiThread
  public ServeWebViewActivity_ViewBinding(ServeWebViewActivity target) {
    // Lookups run from the window's decor view, so the activity's layout must be set before this
    // binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeWebViewActivity_ViewBinding(final ServeWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the expected type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.serve_webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ContentLoadingProgressBar.class);
    view = Utils.findRequiredView(source, R.id.header_left_back, "method 'onViewClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.webView = null;
    target.progressBar = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // captured activity.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
