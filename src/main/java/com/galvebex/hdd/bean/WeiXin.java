package com.galvebex.hdd.bean;

/**
 * WeChat SDK response posted over EventBus: type 1 is an auth response, errCode the SDK's error
 * code and code the auth code exchanged at the server.
 */
public class WeiXin {
    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
