package com.ixrivan.model;

import java.util.List;

/**
 * CirclePresenter.getGroupLabelList: hot labels and the user's own. The nested classes are inner
 * classes: SelectLabelActivity builds its sentinel with outer.new DataBean().
 */
public class AddLabelListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        private List<LabelList> hotList;
        private List<LabelList> myList;

        public List<LabelList> getHotList() {
            return hotList;
        }

        public List<LabelList> getMyList() {
            return myList;
        }

        public class LabelList {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
