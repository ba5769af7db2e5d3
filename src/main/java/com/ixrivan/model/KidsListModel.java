/*
 * Wraps the user's children as a list of summaries, each an id, name, picture and class name. The
 * id is kept as a String, so any formatting in it survives unchanged.
 */
package com.ixrivan.model;

import java.util.List;

/** MinePresenter.getMyKidsList: the user's children. */
public class KidsListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String head_pic;
        private String class_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
