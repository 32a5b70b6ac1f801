/*
 * Wraps a list of positions in BaseBean; each position has a logo and a list of supports, and each
 * support has a type, a content and a link. Callers walk both lists and match the support type
 * strings to find the barrage texts or the links.
 */
package com.galvebex.hdd.bean;

import java.util.List;

/**
 * Resource positions, each with its supports: barrage texts ("paomadeng"), the coupon
 * link ("youhuiquan") and the phone-bill link ("huafeichongzhi").
 */
public class UserResourcesBean extends BaseBean<UserResourcesBean.ResultBean> {
    public static class ResultBean {
        private List<SourcePositionListBean> sourcePositionList;

        public List<SourcePositionListBean> getSourcePositionList() {
            return sourcePositionList;
        }

        public static class SourcePositionListBean {
            private String logo;
            /**
             * The supports are a list, so one position can yield both texts and links.
             */
            private List<SourceSupportListBean> sourceSupportList;

            public String getLogo() {
                return logo;
            }

            public List<SourceSupportListBean> getSourceSupportList() {
                return sourceSupportList;
            }

            /**
             * content holds comma-separated barrage texts; jumpUrl a link.
             */
            public static class SourceSupportListBean {
                private String type;
                /**
                 * Splitting "a,b,c" on commas gives three barrage texts, while an empty content
                 * still gives one empty text with String.split.
                 */
                private String content;
                private String jumpUrl;

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }
            }
        }
    }
}
