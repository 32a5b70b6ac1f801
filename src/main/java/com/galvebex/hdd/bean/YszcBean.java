package com.galvebex.hdd.bean;

/**
 * Answer carrying the privacy policy address (pa).
 */
public class YszcBean extends BaseBean<YszcBean.ResultBean> {
    public static class ResultBean {
        private String pa;

        public String getPa() {
            return pa;
        }
    }
}
