/*
 * Holds one person's card as a picture, a name and a mobile number, all Strings; mobile is kept as
 * text, so leading zeros and symbols stay intact.
 */
package com.ixrivan.model;

/** AddressBookPresenter.getManagerDetail: a director's card. */
public class ManagerDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_pic;
        private String name;
        private String mobile;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
