/*
 * Holds a notice's two tallies, confirm and read, each a NumBean of total, done and not-done
 * counts.
 */
package com.ixrivan.model;

/** NoticePresenter.getNoticeCharts: confirm and read counts of a notice. */
public class NoticeChartsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NumBean confirm;
        private NumBean read;

        public NumBean getConfirm() {
            return confirm;
        }

        public NumBean getRead() {
            return read;
        }

        /**
         * allNum, alreadyNum and unNum are three independent ints; nothing here checks that the
         * last two add up to the first, and any that is absent reads as 0.
         */
        public static class NumBean {
            private int allNum;
            private int alreadyNum;
            private int unNum;

            public int getAllNum() {
                return allNum;
            }

            public int getAlreadyNum() {
                return alreadyNum;
            }

            public int getUnNum() {
                return unNum;
            }
        }
    }
}
