package com.galvebex.hdd.bean;

/**
 * The user's points (jf) and ingot balance (yb).
 */
public class GetUserAssetsBean {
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
        private int jf;
        private int yb;

        public int getJf() {
            return jf;
        }

        public int getYb() {
            return yb;
        }
    }
}
