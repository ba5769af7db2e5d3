/*
 * Wraps a list of parents, each an id, a name and a type. type is kept as text and not interpreted
 * here, so callers compare it against the values they expect.
 */
package com.ixrivan.model;

import java.util.List;

/** AttencePresenter.getParentList: the student's parents who may hold a card. */
public class ParentListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String name;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
