package com.galvebex.hdd.bean;

/**
 * The newest app version and where to get it.
 */
public class AppUpBean {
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
        private String version;
        private String versionDesc;
        private String downloadUrl;
        private boolean force;

        public String getVersion() {
            return version;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public boolean isForce() {
            return force;
        }
    }
}
