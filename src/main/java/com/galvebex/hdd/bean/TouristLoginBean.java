package com.galvebex.hdd.bean;

/**
 * Answer to the tourist login: the user's id and the usn sent with later requests.
 */
public class TouristLoginBean extends BaseBean<TouristLoginBean.ResultBean> {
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
