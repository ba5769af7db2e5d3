/*
 * Wraps a list of labels, each an id, a name and min_pic. These rows carry min_pic only, while
 * LabelInfoModel carries max_pic and bg_pic for a single label.
 */
package com.ixrivan.model;

import java.util.List;

/** CirclePresenter.getLabelList: the labels shown above the circle feed. */
public class LabelListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String min_pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMin_pic() {
            return min_pic;
        }
    }
}
