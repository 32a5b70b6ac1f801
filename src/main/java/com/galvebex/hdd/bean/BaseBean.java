package com.galvebex.hdd.bean;

/**
 * The envelope of every backend answer: a code (10000 on success), a message, the result and the
 * server's time.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T result;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
