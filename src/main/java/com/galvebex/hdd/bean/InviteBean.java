/*
 * Nests the invite list two levels deep: the BaseBean result, then ResultBean, then one
 * InviteRecordListBean per friend.
 */
package com.galvebex.hdd.bean;

import java.util.List;

/**
 * Friends who bound the user's referral code, with the time each bound it.
 */
public class InviteBean extends BaseBean<InviteBean.ResultBean> {
    public static class ResultBean {
        private List<InviteRecordListBean> inviteRecordList;

        public List<InviteRecordListBean> getInviteRecordList() {
            return inviteRecordList;
        }

        public static class InviteRecordListBean {
            private String nickName;
            /**
             * bindTime stays a String, so it is shown as sent, with no date parsing here.
             */
            private String bindTime;

            public String getNickName() {
                return nickName;
            }

            public String getBindTime() {
                return bindTime;
            }
        }
    }
}
