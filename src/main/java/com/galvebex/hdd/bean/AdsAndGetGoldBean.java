package com.galvebex.hdd.bean;

/**
 * Reward for a completed ad ticket. rewardType "jf" is points, anything else ingots.
 */
public class AdsAndGetGoldBean extends BaseBean<AdsAndGetGoldBean.ResultBean> {
    public static class ResultBean {
        private String rewardType;
        private int reward;
        private int rewardJfNum;

        public String getRewardType() {
            return rewardType;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardJfNum() {
            return rewardJfNum;
        }
    }
}
