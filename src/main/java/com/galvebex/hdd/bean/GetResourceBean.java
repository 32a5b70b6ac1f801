package com.galvebex.hdd.bean;

/**
 * Answer to an ad ticket request: resourceSn is completed once after the video.
 */
public class GetResourceBean extends BaseBean<GetResourceBean.ResultBean> {
    public static class ResultBean {
        private String resourceSn;

        public String getResourceSn() {
            return resourceSn;
        }
    }
}
