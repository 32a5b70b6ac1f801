package com.galvebex.hdd.bean;

/**
 * Plain answer (code and message) shared by referral binding, sign-in and make-up sign-in.
 */
public class BindRecommenderBean {
    private int code;
    private String message;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
