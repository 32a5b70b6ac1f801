package com.galvebex.hdd.bean;

/**
 * Answer to the tourist login: the user's id and the usn sent with later requests.
 */
public class TouristLoginBean {
    private int code;
    private String message;
    private ResultBean result;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int userId;
        private String usn;

        public int getUserId() {
            return userId;
        }

        public String getUsn() {
            return usn;
        }
    }
}
