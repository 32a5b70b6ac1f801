// Stands in for the OkGo HTTP client library: a POST that is sent asynchronously through OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private RequestBody body;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.body = requestBody;
        return this;
    }

    /** Sets a header, replacing an earlier value under the same name. */
    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    /** The tag OkGo.cancelTag matches. */
    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Enqueues the call. On the main thread the callback then gets onSuccess with the body text
     * for a 2xx answer, or onError for any other answer (body text of that answer) or a failed
     * call (null body). A cancelled call reports nothing.
     */
    public void execute(final StringCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(body)
                .tag(tag)
                .build();
        final OkGo okGo = OkGo.getInstance();
        final Call call = okGo.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, false, new Response<String>(null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(call, callback, false, new Response<String>(null, e));
                    return;
                } finally {
                    response.close();
                }
                deliver(call, callback, response.isSuccessful(), new Response<>(text, null));
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback,
                                final boolean success, final Response<String> result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }
}
