// Stands in for the OkGo HTTP client library: the result handed to a callback.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The failure of the call, or null when an answer arrived. */
    public Throwable getException() {
        return exception;
    }
}
