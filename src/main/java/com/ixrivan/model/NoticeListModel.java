/*
 * Wraps one page of notices, each with an id, a title, a title background, a creation time and a
 * read flag.
 */
package com.ixrivan.model;

import java.util.List;

/** NoticePresenter.getNoticeList: one page (10) of notices, newest first. */
public class NoticeListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String title_bg;
        private String gmt_create;
        /**
         * is_read is a primitive boolean, so a notice that lacks the field reads as false, the
         * same as an unread one.
         */
        private boolean is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_bg() {
            return title_bg;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public boolean getIs_read() {
            return is_read;
        }
    }
}
