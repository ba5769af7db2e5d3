/*
 * Wraps the module grid as a list of entries, each with an icon url, a name, a note and a target.
 */
package com.ixrivan.model;

import java.util.List;

/** HomePresenter.getLanouIndexModel / getMoreModule: the module grid. */
public class LanouIndexModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon_url;
        private String name;
        private String note;
        /**
         * is_app_h5 is an int, and both app_h5_url and module are carried so the caller can choose
         * the route from it; this class does not define what the int's values mean.
         */
        private int is_app_h5;
        private String module;
        private String app_h5_url;

        public String getIcon_url() {
            return icon_url;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public int getIs_app_h5() {
            return is_app_h5;
        }

        public String getModule() {
            return module;
        }

        public String getApp_h5_url() {
            return app_h5_url;
        }
    }
}
