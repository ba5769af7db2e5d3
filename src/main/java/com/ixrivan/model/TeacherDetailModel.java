/*
 * Holds the teacher detail answer as Gson builds it from JSON keys that match the field names,
 * with a nested list of class entries that each carry only a name.
 */
package com.ixrivan.model;

import java.util.List;

/** AddressBookPresenter.getTeacherDetail: a teacher's card with the classes taught. */
public class TeacherDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_pic;
        private String name;
        private String mobile;
        /**
         * Stays null when the JSON has no classList key, so code that loops over it must check it
         * first.
         */
        private List<ClassListBean> classList;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public static class ClassListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
