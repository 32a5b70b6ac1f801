/*
 * Wraps a single boolean verdict in BaseBean; right is false when the answer omits it.
 */
package com.galvebex.hdd.bean;

/**
 * Judgement of one answer.
 */
public class QuestionAnsweringBean extends BaseBean<QuestionAnsweringBean.ResultBean> {
    public static class ResultBean {
        private boolean right;

        public boolean isRight() {
            return right;
        }
    }
}
