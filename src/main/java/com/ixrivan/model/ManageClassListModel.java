/*
 * Wraps the managed classes as entries, each an id and a name with teacherNum and studentNum
 * counts. The counts are ints that default to 0 and are not checked against
 * ManageClassDetailModel's lists.
 */
package com.ixrivan.model;

import java.util.List;

/** ManageClassPresenter.getList: the classes the user manages. */
public class ManageClassListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private int teacherNum;
        private int studentNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTeacherNum() {
            return teacherNum;
        }

        public int getStudentNum() {
            return studentNum;
        }
    }
}
