package com.galvebex.hdd.bean;

/**
 * Answer to the tourist-login switch: result.opened tells whether the tourist button shows.
 */
public class TouristShowBean extends BaseBean<TouristShowBean.ResultBean> {
    public static class ResultBean {
        private boolean opened;

        public boolean isOpened() {
            return opened;
        }
    }
}
