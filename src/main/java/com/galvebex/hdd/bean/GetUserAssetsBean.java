package com.galvebex.hdd.bean;

/**
 * The user's points (jf) and ingot balance (yb).
 */
public class GetUserAssetsBean extends BaseBean<GetUserAssetsBean.ResultBean> {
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
