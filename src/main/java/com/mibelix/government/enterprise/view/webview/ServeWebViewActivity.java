/*
 * Shows a web page in a WebView under the fixed title 服务协议, taking the address from the intent
 * that startToServeWebView builds. initData reads that extra and passes it to loadUrl. loadUrl
 * configures the view, ties page progress to the progress bar and loads the page. Back presses
 * step through the page history before the screen closes.
 */
package com.mibelix.government.enterprise.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;

//服务协议
public class ServeWebViewActivity extends BaseActivity {
    private static final String URL = "url";
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.serve_webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ContentLoadingProgressBar progressBar;

    /**
     * Any Context can start this screen; the address travels under the URL key, and initData reads
     * it back from there.
     */
    public static void startToServeWebView(Context context, String url) {
        Intent intent = new Intent(context, ServeWebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_webview;
    }

    @Override
    protected void initData() {
        headerTitle.setText("服务协议");
        String url = getIntent().getStringExtra(URL);
        loadUrl(url);
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        // 这里可以实例化WebChromeClient和WebViewClient对象
        webView.setWebChromeClient(new WebChromeClient() {
            // A progress of 100 hides the bar. Any lower value shows the bar again and sets its
            // level, so a later navigation inside the page brings the bar back.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    progressBar.setProgress(newProgress);
                }
            }
        });
        // An empty or null address loads nothing, which leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when no history is left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.header_left_back)
    public void onViewClicked() {
        finish();
    }
}
