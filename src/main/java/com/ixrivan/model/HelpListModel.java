/*
 * Wraps the help pages as a list, each a title string and the url to open for it; both read as
 * null when the response omits them.
 */
package com.ixrivan.model;

import java.util.List;

/** MinePresenter.getHelpList: help pages. */
public class HelpListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
