/*
 * Callers go through start, which packs url, title, showTitle, type and extra into the intent.
 * initView reads title and showTitle to set up the title bar and WebView, then initData loads the
 * url. Back steps through the page history before closing the screen, and the WebView is destroyed
 * with the activity.
 */
package com.lordemex.xyty.baselib.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordemex.xyty.baselib.R;
import com.lordemex.xyty.common.base.SystemBarActivity;
import com.lordemex.xyty.common.widget.CommonTitleBar;

/**
 * Shows a web page under a title bar. The title is the one given, or the page's own when the given one is
 * {@link #DYNAMIC_TITLE}; showTitle false hides the title bar.
 */
public class WebActivity extends SystemBarActivity {

    /**
     * The title value that switches the bar to the page's own title; it is compared by equals
     * against the title extra.
     */
    public static final String DYNAMIC_TITLE = "key_dynaic_web_title";

    private WebView webView;
    private CommonTitleBar titleBar;

    public static void start(Context context, String url, String title, boolean showTitle, int type) {
        start(context, url, title, showTitle, false, type, "");
    }

    public static void start(Context context, String url, String title, boolean showTitle, int type, String extra) {
        start(context, url, title, showTitle, false, type, extra);
    }

    /** fullScreen: no title bar at all; type and extra travel with the intent for the page's callers. */
    public static void start(Context context, String url, String title, boolean showTitle, boolean fullScreen,
                             int type, String extra) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // fullScreen wins over showTitle: when it is true, the bar is always hidden.
        intent.putExtra("showTitle", showTitle && !fullScreen);
        intent.putExtra("type", type);
        intent.putExtra("extra", extra);
        // Android requires a new task when an activity is started from a context that is not an
        // activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        webView = findViewById(R.id.web_view);
        // Pages that run scripts or use localStorage need these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra("title");
        // A missing extra counts as true, so the bar shows unless the caller hid it.
        titleBar.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        if (DYNAMIC_TITLE.equals(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    titleBar.setCenterTitle(pageTitle);
                }
            });
        } else {
            titleBar.setCenterTitle(title);
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // The left button goes through onBackPressed, so it also steps back in the page
                // history.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no url, the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity finishes tearing down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
