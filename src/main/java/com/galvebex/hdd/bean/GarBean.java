package com.galvebex.hdd.bean;

/**
 * Answer carrying the user agreement address (ua).
 */
public class GarBean {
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
        private String ua;

        public String getUa() {
            return ua;
        }
    }
}
