package com.galvebex.hdd.bean;

/**
 * Answer to the tourist-login switch: result.opened tells whether the tourist button shows.
 */
public class TouristShowBean {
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
        private boolean opened;

        public boolean isOpened() {
            return opened;
        }
    }
}
