/*
 * Sends JSON POST requests through OkGo and reports each outcome to an HttpStringCallBack as
 * either the raw response body or a negative code with a message. Both doPost overloads route into
 * doRequest, which builds the body, adds per-request headers, tags the request with this instance
 * and registers a StringCallback. Exceptions raised while building or sending the request give
 * -101, while network or HTTP errors that OkGo reports give -102. closeHttp cancels whatever this
 * instance still has in flight.
 */
package com.galvebex.hdd.utils.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络请求基础类
 */
public class BaseHttpUtil {

    /**
     * Content type for every body sent, including the empty one used when no parameters are given.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * post 请求，返回json格式
     *
     * @param url          请求地址
     * @param callBack     数据回调
     */
    public void doPost(final String url, final HttpStringCallBack callBack) {
        try {
            // Passing null makes doRequest send an empty JSON-typed body and skip the parameter
            // log.
            doRequest(url, null, callBack);
        } catch (Exception e) {
            callBack.onFailure(-101, "接口封装异常");
            e.printStackTrace();
        }
    }

    /**
     * post 请求，返回json格式
     *
     * @param url          请求地址
     * @param jsonString   post请求的参数
     * @param callBack     数据回调
     */
    public void doPost(final String url, final String jsonString, final HttpStringCallBack callBack) {
        try {
            doRequest(url, jsonString, callBack);
        } catch (Exception e) {
            callBack.onFailure(-101, "接口封装异常");
            e.printStackTrace();
        }
    }


    /**
     * 执行请求
     *
     * @param jsonString  请求参数
     * @param callBack    请求逻辑层回调
     */
    private void doRequest(final String url, String jsonString, final HttpStringCallBack callBack) {

        try {
            final PostRequest<String> request = OkGo.<String>post(url);

            RequestBody requestBody;
            if (jsonString != null) {
                requestBody = RequestBody.create(JSON, jsonString);
                LogUtil.printJson(jsonString, url);
            } else {
                requestBody = RequestBody.create(JSON, "");
            }
            request.upRequestBody(requestBody);
            // The timestamp and request ID are read fresh for each call, and usn is read from
            // ConterDatas at send time.
            request.headers("clientTime", String.valueOf(System.currentTimeMillis()));
            request.headers("requestID", ConterDatas.getUUID());
            request.headers("usn", ConterDatas.USN);
            // Tagging with this instance lets closeHttp cancel every request this object started
            // while leaving other instances' requests running.
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The success body is handed on unparsed, and the callback is left to
                    // interpret it.
                    callBack.onSuccess(response.body());
                    FlowPathLogUtils.INSTANCE.i("请求记录", "请求成功 ：\n" + url + "\n" + response.body());
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    FlowPathLogUtils.INSTANCE.i("请求记录", "请求失败 ：\n" + url + "\n" + response.body());
                    callBack.onFailure(-102, "网络异常");
                }
            });
        } catch (Exception e) {
            FlowPathLogUtils.INSTANCE.i("请求记录", "请求失败 ：\n" + url + "\n" + e.getMessage());
            callBack.onFailure(-101, "接口封装异常");
            e.printStackTrace();
        }

    }

    /**
     * 关闭http请求
     */
    public void closeHttp() {
        try {
            OkGo.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
