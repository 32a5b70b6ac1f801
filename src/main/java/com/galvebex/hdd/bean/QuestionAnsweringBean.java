package com.galvebex.hdd.bean;

/**
 * Judgement of one answer.
 */
public class QuestionAnsweringBean {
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
        private boolean right;

        public boolean isRight() {
            return right;
        }
    }
}
