package com.galvebex.hdd.bean;

/**
 * Plain answer to exit and account cancellation.
 */
public class LogOffBean {
    private int code;
    private String message;
    private long serverTime;

    public int getCode() {
        return code;
    }
}
