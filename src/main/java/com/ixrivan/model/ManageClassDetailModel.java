/*
 * Holds one class's people as two separate lists inside a single DataBean: staff, each with a name
 * and picture, and students, each with a name, picture and parent count.
 */
package com.ixrivan.model;

import java.util.List;

/** ManageClassPresenter.getDetail: a class's teachers and students. */
public class ManageClassDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two lists are independent, so either can be null or empty while the other has
         * entries.
         */
        private List<StaffListBean> staffList;
        private List<StudentListBean> studentList;

        public List<StaffListBean> getStaffList() {
            return staffList;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public static class StaffListBean {
            private String name;
            private String head_pic;

            public String getName() {
                return name;
            }

            public String getHead_pic() {
                return head_pic;
            }
        }

        public static class StudentListBean {
            private String name;
            private String head_pic;
            /**
             * parentNum is only a count; the parents themselves are not listed here, and a missing
             * value reads as 0, the same as a student with no parents.
             */
            private int parentNum;

            public String getName() {
                return name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getParentNum() {
                return parentNum;
            }
        }
    }
}
