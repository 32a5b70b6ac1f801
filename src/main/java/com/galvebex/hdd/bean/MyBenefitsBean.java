/*
 * Wraps the income summary in BaseBean; the amounts are ints, while friends and rotation are
 * lists, all read through getters only.
 */
package com.galvebex.hdd.bean;

import java.util.List;

/**
 * Invite income: balance, totals, invited friends and the ticker lines.
 */
public class MyBenefitsBean extends BaseBean<MyBenefitsBean.ResultBean> {
    public static class ResultBean {
        private int available;
        private int totalIncome;
        private int todayIncome;
        /**
         * Each friend holds only a head image address, so the friend list can show avatars but no
         * names.
         */
        private List<FriendsBean> friends;
        /**
         * The rotation lines are plain strings, one per ticker entry.
         */
        private List<String> rotation;

        public int getAvailable() {
            return available;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public int getTodayIncome() {
            return todayIncome;
        }

        public List<FriendsBean> getFriends() {
            return friends;
        }

        public List<String> getRotation() {
            return rotation;
        }

        public static class FriendsBean {
            private String headImage;

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
