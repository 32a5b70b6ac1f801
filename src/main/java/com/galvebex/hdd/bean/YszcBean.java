package com.galvebex.hdd.bean;

/**
 * Answer carrying the privacy policy address (pa).
 */
public class YszcBean {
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
        private String pa;

        public String getPa() {
            return pa;
        }
    }
}
