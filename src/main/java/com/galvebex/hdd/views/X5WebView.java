/*
 * Extends the X5 WebView from com.tencent.smtt.sdk so every instance keeps link navigation inside
 * itself and starts with JavaScript, file access and wide-viewport layout enabled. The one- and
 * two-argument constructors chain to the three-argument one, which applies this setup.
 */
package com.galvebex.hdd.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true marks the navigation as handled, since loadUrl has already started
            // loading it in this same view.
            webView.loadUrl(url);
            return true;
        }

    };


    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setBackgroundColor(85621); // 设置背景色
        this.setWebViewClient(client);
        initWebViewSettings();

        this.getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true); // 可用JS
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // JS可自动打开窗口
        webSetting.setAllowFileAccess(true); // 可以访问文件
        // Together with the wide viewport, the page uses its own viewport width and is zoomed out
        // to fit the screen width.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
    }

}
