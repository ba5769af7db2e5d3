package com.ixrivan.model;

/**
 * CirclePresenter.getGroupDetail: one post shaped like a list row, its comment list holding every
 * comment.
 */
public class CircleDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CircleListModel.DataBean {

        public static class ResBean {
            private int type;
            private String res;

            public int getType() {
                return type;
            }

            public String getRes() {
                return res;
            }
        }
    }
}
