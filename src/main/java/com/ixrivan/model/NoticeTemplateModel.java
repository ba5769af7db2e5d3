/*
 * Wraps the templates as a two-level list: each DataBean names a kind and holds its ListBean
 * templates, each an id, a title and a cover picture.
 */
package com.ixrivan.model;

import java.util.List;

/** NoticePresenter.getNoticeTemplate: notice templates grouped by kind. */
public class NoticeTemplateModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id, title and cover are independent Strings, and any of them can be null.
             */
            private String id;
            private String title;
            private String cover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
