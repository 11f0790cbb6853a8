/*
 * Shows a web page under a header. startToWebView packs the URL and an optional type into the
 * Intent. initData reads them back, maps the four known types to fixed titles and hands the URL to
 * loadUrl. loadUrl configures the WebView, hooks progress and title callbacks and then loads the
 * page. The back key walks the page history before leaving the screen.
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

//H5页面：使用手册、安全指南、一键报警说明、管理页面等
public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys: startToWebView writes them and initData reads them, so both sides must use these
     * same constants.
     */
    private static final String URL = "url";
    private static final String TYPE = "type";
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressbar)
    ContentLoadingProgressBar progressBar;

    public static void startToWebView(Context context, String url) {
        startToWebView(context, url, null);
    }

    public static void startToWebView(Context context, String url, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(TYPE);
        if ("manual".equals(type)) {
            headerTitle.setText("使用手册");
        } else if ("guide".equals(type)) {
            headerTitle.setText("安全指南");
        } else if ("callPolice".equals(type)) {
            headerTitle.setText("一键报警");
        } else if ("virtualNumber".equals(type)) {
            headerTitle.setText("号码保护");
        }
        // The page's own title is used only when type is null or empty. For example, "guide" fixes
        // the title to 安全指南 and ignores the page's title. An unknown non-empty type sets neither,
        // leaving the layout's header text.
        loadUrl(getIntent().getStringExtra(URL), TextUtils.isEmpty(type));
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url, boolean titleFromPage) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // A default WebViewClient makes links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar shows every value below 100 and
                // disappears when loading completes.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //没有指定类型的页面使用网页自己的标题
                if (titleFromPage) {
                    headerTitle.setText(title);
                }
            }
        });
        // A null or empty URL loads nothing, leaving the WebView blank under the header.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages visited inside the WebView. Only when no history is left
        // does the key reach the default handling.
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
