package com.galvebex.hdd.bean;

/**
 * The question to show. supportContent is the options as a JSON array text, answer the right
 * option, questionNum the question's place in the user's run.
 */
public class GetProblemBean extends BaseBean<GetProblemBean.ResultBean> {
    public static class ResultBean {
        private int questionId;
        private int questionNum;
        private String content;
        private String supportContent;
        private String answer;
        private int rewardJfNum;
        private int continuousRightNum;
        private int answeredRightNum;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public String getContent() {
            return content;
        }

        public String getSupportContent() {
            return supportContent;
        }

        public String getAnswer() {
            return answer;
        }

        public int getRewardJfNum() {
            return rewardJfNum;
        }

        public int getContinuousRightNum() {
            return continuousRightNum;
        }

        public int getAnsweredRightNum() {
            return answeredRightNum;
        }
    }
}
