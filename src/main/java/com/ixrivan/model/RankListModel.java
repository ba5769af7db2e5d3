/*
 * Holds the rank list answer as Gson fills it from JSON keys that match the field names; each
 * entry keeps a name, a picture address and a time, all as strings.
 */
package com.ixrivan.model;

import java.util.List;

/** AttencePresenter.getRankList: today's arrivals, earliest first. */
public class RankListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String head_pic;
        private String time;

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getTime() {
            return time;
        }
    }
}
