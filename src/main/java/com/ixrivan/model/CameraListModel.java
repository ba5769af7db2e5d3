/*
 * Wraps the camera list as entries, each a display name, a picture and a url, all read-only
 * Strings that stay null when absent.
 */
package com.ixrivan.model;

import java.util.List;

/** HomePresenter.getCameraList: the live cameras. */
public class CameraListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;
        private String url;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
