/*
 * Receives a POST's raw response body, or a negative error code and message.
 */
package com.galvebex.hdd.utils.http;

public interface HttpStringCallBack {
    
    void onSuccess(String body);

    void onFailure(int status_code, String msg);
}
