/*
 * Holds a parsed response made of an integer code, a message and a data object, with plain getters
 * and setters and no checks or logic. The data object holds one tip-agree entry whose six string
 * fields (title, two button labels and three content texts) are read and written independently.
 * Every field starts as 0 or null until a setter or a deserializer fills it.
 */
package com.galvebex.hdd.bean;

public class PrivacyBean {
    private int code;
    private DataEntity data;
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so creating one in code needs an enclosing
     * PrivacyBean instance (outer.new DataEntity()), and each DataEntity keeps a reference to that
     * instance.
     */
    public class DataEntity {
        private TipAgreeEntity tipAgree;

        public TipAgreeEntity getTipAgree() {
            return tipAgree;
        }

        public void setTipAgree(TipAgreeEntity tipAgree) {
            this.tipAgree = tipAgree;
        }

        /**
         * Also a non-static inner class, so creating one needs an enclosing DataEntity; every
         * field here is an independent string that no code in this class checks or derives.
         */
        public class TipAgreeEntity {
            private String btnNo;
            private String btnOk;
            private String content;
            private String contentAuth;
            private String contentNo;
            private String ttitle;

            public String getContentAuth() {
                return contentAuth;
            }

            public void setContentAuth(String contentAuth) {
                this.contentAuth = contentAuth;
            }

            public String getContentNo() {
                return contentNo;
            }

            public void setContentNo(String contentNo) {
                this.contentNo = contentNo;
            }

            public void setTtitle(String ttitle) {
                this.ttitle = ttitle;
            }

            public void setBtnOk(String btnOk) {
                this.btnOk = btnOk;
            }

            public void setBtnNo(String btnNo) {
                this.btnNo = btnNo;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTtitle() {
                return ttitle;
            }

            public String getBtnOk() {
                return btnOk;
            }

            public String getBtnNo() {
                return btnNo;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
