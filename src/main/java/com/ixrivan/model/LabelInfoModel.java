/*
 * Holds one label's header as a name and two picture fields, max_pic and bg_pic, each a String
 * that is null when the response omits it.
 */
package com.ixrivan.model;

/** CirclePresenter.labelInfo: a label's header. */
public class LabelInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String max_pic;
        private String bg_pic;

        public String getName() {
            return name;
        }

        public String getMax_pic() {
            return max_pic;
        }

        public String getBg_pic() {
            return bg_pic;
        }
    }
}
