package com.galvebex.hdd.bean;

/**
 * Answer carrying the user agreement address (ua).
 */
public class GarBean extends BaseBean<GarBean.ResultBean> {
    public static class ResultBean {
        private String ua;

        public String getUa() {
            return ua;
        }
    }
}
