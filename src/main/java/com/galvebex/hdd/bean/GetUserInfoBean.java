/*
 * Wraps the profile in the BaseBean envelope; there are no setters, so the getters only read
 * values taken from the answer.
 */
package com.galvebex.hdd.bean;

/**
 * The logged-in user's profile. qrCodeBase64 may be empty, and the app then draws the QR
 * from promotionCode.
 */
public class GetUserInfoBean extends BaseBean<GetUserInfoBean.ResultBean> {
    public static class ResultBean {
        /**
         * promotionCode is an int, so turning it into QR content or display text needs a
         * conversion such as String.valueOf.
         */
        private int promotionCode;
        private String headImage;
        private boolean newUser;
        private boolean invited;
        private String nickName;
        private String qrCodeBase64;
        /**
         * tourist, newUser and invited are false when the answer leaves them out.
         */
        private boolean tourist;

        public int getPromotionCode() {
            return promotionCode;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public boolean isInvited() {
            return invited;
        }

        public String getNickName() {
            return nickName;
        }

        public String getQrCodeBase64() {
            return qrCodeBase64;
        }

        public boolean isTourist() {
            return tourist;
        }
    }
}
