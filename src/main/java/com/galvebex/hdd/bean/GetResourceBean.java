package com.galvebex.hdd.bean;

/**
 * Answer to an ad ticket request: resourceSn is completed once after the video.
 */
public class GetResourceBean {
    private int code;
    private String message;
    private ResultBean result;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String resourceSn;

        public String getResourceSn() {
            return resourceSn;
        }
    }
}
