package com.ixrivan.model;

/** NoticePresenter.add: the notice was published. */
public class NoticePublishModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
