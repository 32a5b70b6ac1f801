/*
 * Wraps one page in BaseBean: the record list, three balance figures kept as strings, and the type
 * names offered to the filter.
 */
package com.galvebex.hdd.bean;

import java.util.List;

/**
 * One page of ingot records with the balance totals and the record types for the filter.
 */
public class RecordBean extends BaseBean<RecordBean.ResultBean> {
    public static class ResultBean {
        private List<RecordListBean> recordList;
        /**
         * available, total and used are strings, so comparing or summing them needs parsing first.
         */
        private String available;
        private String total;
        private String used;
        private List<String> incomeType;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public String getAvailable() {
            return available;
        }

        public String getTotal() {
            return total;
        }

        public String getUsed() {
            return used;
        }

        public List<String> getIncomeType() {
            return incomeType;
        }

        /**
         * num is negative for spending.
         */
        public static class RecordListBean {
            private String type;
            /**
             * Because num is signed, spending 30 ingots arrives as -30 and earning 30 arrives as
             * 30.
             */
            private int num;
            private String date;

            public String getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
