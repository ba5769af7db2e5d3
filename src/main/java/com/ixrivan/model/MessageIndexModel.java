/*
 * Wraps the message summary as a list with one entry per module string, each holding the title,
 * content and time of a message plus a num count.
 */
package com.ixrivan.model;

import java.util.List;

/** MessagePresenter.getMessageIndex: one row per message module. */
public class MessageIndexModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String module;
        private String title;
        private String content;
        private String gmt_create;
        /**
         * num is an int that reads as 0 when absent, so a missing count and a zero count look the
         * same.
         */
        private int num;

        public String getModule() {
            return module;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public int getNum() {
            return num;
        }
    }
}
