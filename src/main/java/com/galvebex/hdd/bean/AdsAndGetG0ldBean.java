package com.galvebex.hdd.bean;

/**
 * Reward for a completed ad ticket. rewardType "jf" is points, anything else ingots.
 */
public class AdsAndGetG0ldBean {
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
