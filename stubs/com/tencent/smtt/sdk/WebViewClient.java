// Stands in for the Tencent X5 browser kernel's WebViewClient: asked about each navigation.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** true: the app has handled the address; false: the view loads it itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
