package com.ixrivan.model;

/** NoticePresenter.confirmModel: the template was copied into the draft. */
public class HttpSuccessNoticeModel {
}
