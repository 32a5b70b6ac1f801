// Stands in for the OkGo HTTP client library: the callback that receives a response as text.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** A 2xx answer; body() is its text. Called on the main thread. */
    public abstract void onSuccess(Response<String> response);

    /** A non-2xx answer or a failed call. Called on the main thread. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }
}
