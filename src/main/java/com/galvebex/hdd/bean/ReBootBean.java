package com.galvebex.hdd.bean;

/**
 * Plain answer to the revival choice after a wrong answer.
 */
public class ReBootBean {
    private int code;
    private String message;
    private long serverTime;

    public int getCode() {
        return code;
    }
}
