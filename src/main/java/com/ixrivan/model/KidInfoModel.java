/*
 * Holds one child's profile as a single DataBean of read-only fields.
 */
package com.ixrivan.model;

/** MinePresenter.getKidInfo: one child's profile. */
public class KidInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_pic;
        private String name;
        private String class_name;
        /**
         * sex is an int code, not text; its values are not mapped here, and a missing value reads
         * as 0 just like a real 0.
         */
        private int sex;
        private String birthday;
        private String kindred;
        /**
         * card_num is a plain count, separate from any card list, and it defaults to 0 when
         * absent.
         */
        private int card_num;
        private String school_name;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getSex() {
            return sex;
        }

        /**
         * birthday stays a String, and nothing here parses it, so its format is whatever arrives.
         */
        public String getBirthday() {
            return birthday;
        }

        public String getKindred() {
            return kindred;
        }

        public int getCard_num() {
            return card_num;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
