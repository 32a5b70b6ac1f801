/*
 * Wraps the task list in BaseBean; each TaskListBean holds ids, texts, progress counts and a
 * nested SubContentBean with a text and a link, all read through getters. A task's state follows
 * from disabled first, then from the two progress counts.
 */
package com.galvebex.hdd.bean;

import java.util.List;

/**
 * The task list. A task is claimed when disabled, claimable when nowProgress equals
 * totalProgress, and unfinished otherwise; the "friend" task fills the header card.
 */
public class TaskBean extends BaseBean<TaskBean.ResultBean> {
    public static class ResultBean {
        private List<TaskListBean> taskList;

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * With totalProgress 3, a nowProgress of 3 makes the task claimable and 2 leaves it
         * unfinished, while disabled true marks it claimed whatever the counts are.
         */
        public static class TaskListBean {
            private int taskId;
            private String type;
            private String title;
            private String subtitle;
            private String content;
            /**
             * subContent is a nested object and stays null when the answer has none.
             */
            private SubContentBean subContent;
            private int totalProgress;
            private int nowProgress;
            /**
             * disabled defaults to false, so a task without the flag does not count as claimed.
             */
            private boolean disabled;

            public int getTaskId() {
                return taskId;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getContent() {
                return content;
            }

            public SubContentBean getSubContent() {
                return subContent;
            }

            public int getTotalProgress() {
                return totalProgress;
            }

            public int getNowProgress() {
                return nowProgress;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public static class SubContentBean {
                private String text;
                private String jumpUrlDesc;
                private String jumpUrl;

                public String getText() {
                    return text;
                }

                public String getJumpUrlDesc() {
                    return jumpUrlDesc;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                /**
                 * The task row shows "+" and this object when a full task is claimed, so it reads
                 * as its text.
                 */
                @Override
                public String toString() {
                    // Returns text as it is, so when text is missing, string concatenation prints
                    // the word null after the plus sign.
                    return text;
                }
            }
        }
    }
}
