/*
 * Holds the version check answer as Gson builds it: the top-level code that BasePresenter compares
 * with "200", and a data part with the new version's text, download address and update flag.
 */
package com.ixrivan.model;

/** CommonPresenter.checkVersion: the latest app version. */
public class VersionModel {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * Gson reads this as a JSON number; a missing key leaves it 0.
         */
        private int isUpdate;
        private String appUrl;
        private String version;

        public String getContent() {
            return content;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getVersion() {
            return version;
        }
    }
}
