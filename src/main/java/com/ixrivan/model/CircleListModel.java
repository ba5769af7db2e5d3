/*
 * Holds one page of circle posts as a list of DataBean, each carrying its author, a SyncInfoBean,
 * a comment summary, media typed by CircleDetailModel's ResBean, and praise state.
 * CircleDetailModel.DataBean extends DataBean, so one post's detail reuses these getters. Praise
 * is the only part that can be replaced, through setPraise.
 */
package com.ixrivan.model;

import java.io.Serializable;
import java.util.List;

/** CirclePresenter.getGroupList: one page (10) of circle posts. */
public class CircleListModel {
    /**
     * getData returns this list itself, not a copy, so changes made through it show in the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String label_id;
        private String label_name;
        private String content;
        private String shareUrl;
        private String gmt_create;
        private String scope_txt;
        private boolean is_self;
        private int is_sync;
        private UserBean user;
        private SyncInfoBean sync_info;
        private CommentBean comment;
        /**
         * The element type is declared in CircleDetailModel, whose DataBean extends this one, so
         * the two classes depend on each other; renaming or moving ResBean changes this field's
         * type.
         */
        private List<CircleDetailModel.DataBean.ResBean> res;
        private PraiseBean praise;

        public String getId() {
            return id;
        }

        public String getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getContent() {
            return content;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public String getScope_txt() {
            return scope_txt;
        }

        public boolean getIs_self() {
            return is_self;
        }

        public int getIs_sync() {
            return is_sync;
        }

        public UserBean getUser() {
            return user;
        }

        public SyncInfoBean getSync_info() {
            return sync_info;
        }

        public CommentBean getComment() {
            return comment;
        }

        public List<CircleDetailModel.DataBean.ResBean> getRes() {
            return res;
        }

        public PraiseBean getPraise() {
            return praise;
        }

        /**
         * The only setter on a post: it replaces the flag and the praiser list together, and takes
         * exactly the type a CirclePraiseModel's getData returns.
         */
        public void setPraise(PraiseBean praise) {
            this.praise = praise;
        }

        public static class UserBean {
            private String name;
            private String head_pic;

            public String getName() {
                return name;
            }

            public String getHead_pic() {
                return head_pic;
            }
        }

        public static class SyncInfoBean {
            private String title;
            private String pic;
            /**
             * is_app_h5 is an int like the post's is_sync; its values are not mapped here, and
             * both app_h5_url and module are carried so either target is available.
             */
            private int is_app_h5;
            private String app_h5_url;
            private String module;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public int getIs_app_h5() {
                return is_app_h5;
            }

            public String getApp_h5_url() {
                return app_h5_url;
            }

            public String getModule() {
                return module;
            }
        }

        public static class CommentBean {
            /**
             * sum is held apart from list, and nothing here ties it to list.size(), so the two can
             * differ.
             */
            private int sum;
            private List<ListBean> list;

            public int getSum() {
                return sum;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                private String head_pic;
                private String content;
                private String gmt_create;

                public String getName() {
                    return name;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public String getContent() {
                    return content;
                }

                public String getGmt_create() {
                    return gmt_create;
                }
            }
        }

        public static class PraiseBean {
            private boolean flag;
            private List<PraiseList> list;

            public boolean getFlag() {
                return flag;
            }

            public List<PraiseList> getList() {
                return list;
            }

            /**
             * Only this innermost class is Serializable; its fields are Strings, so it serializes
             * alone, while writing PraiseBean or DataBean with ObjectOutputStream would throw
             * NotSerializableException.
             */
            public static class PraiseList implements Serializable {
                private String name;
                private String gmt_create;
                private String head_pic;

                public String getName() {
                    return name;
                }

                public String getGmt_create() {
                    return gmt_create;
                }

                public String getHead_pic() {
                    return head_pic;
                }
            }
        }
    }
}
