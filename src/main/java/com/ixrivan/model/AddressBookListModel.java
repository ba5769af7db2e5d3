/*
 * Holds the contact list as groups, each keyed by a firStr string and carrying its own contacts.
 * The outer class wraps one list of groups, and each group holds a list of ListBean entries, so a
 * screen walks data and then each group's list.
 */
package com.ixrivan.model;

import java.util.List;

/** AddressBookPresenter.getList: contacts grouped by first letter. */
public class AddressBookListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so a group can be built without an outer instance; nothing here sorts the
     * groups or checks firStr against the contacts' names.
     */
    public static class DataBean {
        private String firStr;
        private List<ListBean> list;

        public String getFirStr() {
            return firStr;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String head_pic;
            private String identity_type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIdentity_type() {
                return identity_type;
            }
        }
    }
}
