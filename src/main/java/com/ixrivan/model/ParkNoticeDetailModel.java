/*
 * Holds one notice's detail as a single DataBean: its text, title background, author name, time
 * and share link, two confirmation fields, a praise block and the full comment list. The praise
 * and comment types mirror those in CircleListModel but are separate classes, so values cannot be
 * passed between the two models without copying.
 */
package com.ixrivan.model;

import java.io.Serializable;
import java.util.List;

/** NoticePresenter.getNoticeDetail: one notice with its praise and comments. */
public class ParkNoticeDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String title_bg;
        private String name;
        private String gmt_create;
        private String shareUrl;
        /**
         * is_self is a boolean, is_confirm an int and confirmed a boolean. is_confirm's values are
         * not mapped here, and the two confirmation fields are read independently, so a caller has
         * to check both.
         */
        private boolean is_self;
        private int is_confirm;
        private boolean confirmed;
        private DataPraise praise;
        /**
         * comments is a plain list, with no separate count field like
         * CircleListModel.CommentBean's sum, so its size is the only count available here.
         */
        private List<CommentBean> comments;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTitle_bg() {
            return title_bg;
        }

        public String getName() {
            return name;
        }

        public String getGmt_create() {
            return gmt_create;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean getIs_self() {
            return is_self;
        }

        public int getIs_confirm() {
            return is_confirm;
        }

        public boolean getConfirmed() {
            return confirmed;
        }

        public DataPraise getPraise() {
            return praise;
        }

        public List<CommentBean> getComments() {
            return comments;
        }

        /**
         * DataPraise has no setters, and the notice has no setPraise, so unlike a circle post its
         * praise cannot be swapped through this class once it is created.
         */
        public static class DataPraise {
            private boolean flag;
            private List<PraiseList> list;

            public boolean getFlag() {
                return flag;
            }

            public List<PraiseList> getList() {
                return list;
            }

            /**
             * Only PraiseList is Serializable; writing DataPraise or DataBean with
             * ObjectOutputStream would throw NotSerializableException.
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

        public static class CommentBean {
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
}
