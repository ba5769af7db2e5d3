/*
 * Wraps a single DataBean whose api_url string is the address to use; it reads as null if the
 * response has none.
 */
package com.ixrivan.model;

/** CommonPresenter.getIpList: the API address to use. */
public class IpListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String api_url;

        public String getApi_url() {
            return api_url;
        }
    }
}
