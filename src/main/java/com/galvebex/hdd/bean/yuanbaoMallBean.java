package com.galvebex.hdd.bean;

import java.util.List;

/**
 * The ingot mall: the balance and the goods, also the answer to an exchange.
 */
public class yuanbaoMallBean extends BaseBean<yuanbaoMallBean.ResultBean> {
    public static class ResultBean {
        private String yuanbao;
        private List<GoodsListBean> goodsList;

        public String getYuanbao() {
            return yuanbao;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * disabled goods cannot be exchanged (limit reached or sold out).
         */
        public static class GoodsListBean {
            private String goodsId;
            private String goodsTitle;
            private String goodsDesc;
            private String exchangeLimit;
            private boolean disabled;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public String getExchangeLimit() {
                return exchangeLimit;
            }

            public boolean isDisabled() {
                return disabled;
            }
        }
    }
}
