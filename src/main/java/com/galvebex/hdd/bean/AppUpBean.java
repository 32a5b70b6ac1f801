/*
 * Carries one version record inside the BaseBean envelope; it has no setters, so its values come
 * from the parsed answer and the getters only read them.
 */
package com.galvebex.hdd.bean;

/**
 * The newest app version and where to get it.
 */
public class AppUpBean extends BaseBean<AppUpBean.ResultBean> {
    public static class ResultBean {
        private String version;
        private String versionDesc;
        private String downloadUrl;
        /**
         * Left unset, force stays false, the default of a Java boolean.
         */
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
