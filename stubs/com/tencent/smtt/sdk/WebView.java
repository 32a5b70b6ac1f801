// Stands in for the Tencent X5 browser kernel's WebView: a frame holding the system
// android.webkit.WebView, to which loading, settings and the page client are handed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    /** The system WebView that shows the pages. */
    public View getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    /** The client's shouldOverrideUrlLoading is asked for each navigation, with this view. */
    public void setWebViewClient(final WebViewClient client) {
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
