/*
 * Holds the signed-in user as one DataBean: a token plus account, name, picture, alias, school
 * name and student id, all Strings.
 */
package com.ixrivan.model;

/** CommonPresenter.login / loginByCode: the signed-in user. */
public class LoginModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The token is only stored and returned here; nothing in this class persists it, so
         * keeping it across requests is up to the caller.
         */
        private String token;
        private String account;
        private String name;
        private String head_pic;
        private String alias;
        private String school_name;
        private String student_id;

        public String getToken() {
            return token;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getAlias() {
            return alias;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getStudent_id() {
            return student_id;
        }
    }
}
