package com.galvebex.hdd.bean;

import java.util.List;

/**
 * The current week's sign-in, Monday first.
 */
public class SignInBean extends BaseBean<SignInBean.ResultBean> {
    public static class ResultBean {
        private List<SignInListBean> signInList;

        public List<SignInListBean> getSignInList() {
            return signInList;
        }

        /**
         * day is yyyy-MM-dd. A day is signIn, disabled (still to come), compensate
         * (past and missed, so it can be made up) or, for today, none of these.
         */
        public static class SignInListBean {
            private String day;
            private String dayOfWeek;
            private String title;
            private boolean signIn;
            private boolean disabled;
            private boolean compensate;

            public String getDay() {
                return day;
            }

            public String getDayOfWeek() {
                return dayOfWeek;
            }

            public String getTitle() {
                return title;
            }

            public boolean isSignIn() {
                return signIn;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public boolean isCompensate() {
                return compensate;
            }
        }
    }
}
