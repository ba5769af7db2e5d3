/*
 * Holds one student together with their cards: data carries a StudentBean with the name and
 * picture, and a list of CardBean, each a card number and a name. The card list can be null or
 * empty on its own, since nothing here links it to the student.
 */
package com.ixrivan.model;

import java.util.List;

/** AttencePresenter.getCardStudent: a student and the attendance cards bound to them. */
public class CardStudentModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private StudentBean student;
        private List<CardBean> list;

        public StudentBean getStudent() {
            return student;
        }

        public List<CardBean> getList() {
            return list;
        }

        public static class StudentBean {
            private String name;
            private String head_pic;

            public String getName() {
                return name;
            }

            public String getHead_pic() {
                return head_pic;
            }
        }

        /**
         * card_no is a String, so a card number keeps any leading zeros or letters exactly as
         * given.
         */
        public static class CardBean {
            private String card_no;
            private String name;

            public String getCard_no() {
                return card_no;
            }

            public String getName() {
                return name;
            }
        }
    }
}
