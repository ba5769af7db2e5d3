/*
 * Wraps one page of messages as a list of title, content and gmt_create Strings. gmt_create stays
 * a raw String, so any date formatting happens in the caller.
 */
package com.ixrivan.model;

import java.util.List;

/** MessagePresenter.getMessageList: one page of a module's messages. */
public class MessageListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String gmt_create;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmt_create() {
            return gmt_create;
        }
    }
}
