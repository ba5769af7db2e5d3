/*
 * Sends the notice requests through BasePresenter.post: templates and drafts, publishing, read and
 * confirm charts and lists, the paged list, detail, confirming, likes and comments. Each method
 * names one path and one answer model and sends its arguments as form pairs in the order given; a
 * null argument goes as an empty string.
 */
package com.ixrivan.presenter;

import com.ixrivan.model.HttpSuccessModel;
import com.ixrivan.model.HttpSuccessNoticeModel;
import com.ixrivan.model.NoticeChartsModel;
import com.ixrivan.model.NoticeListModel;
import com.ixrivan.model.NoticeModelConfirmModel;
import com.ixrivan.model.NoticePublishModel;
import com.ixrivan.model.NoticeReadModel;
import com.ixrivan.model.NoticeTemplateModel;
import com.ixrivan.model.ParkNoticeDetailModel;

public class NoticePresenter extends BasePresenter {

    public NoticePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getNoticeTemplate() {
        post("notice/templateList", NoticeTemplateModel.class);
    }

    /** The user's draft; state "1" template path, "0" editor path. */
    public void modelCache(String state) {
        post("notice/modelCache", NoticeModelConfirmModel.class, "state", state);
    }

    /** Copies the template into the user's draft. */
    public void confirmModel(String templateId) {
        // The answer parses as HttpSuccessNoticeModel, not HttpSuccessModel.
        post("notice/confirmModel", HttpSuccessNoticeModel.class, "template_id", templateId);
    }

    /** range: JSON array of class ids; isConfirm "1" asks readers to confirm. */
    public void add(String title, String content, String range, String titleBg, String isConfirm) {
        // Every value goes unchanged, so the caller builds the range JSON text; titleBg is sent
        // under title_bg.
        post("notice/add", NoticePublishModel.class, "title", title, "content", content, "range", range,
                "title_bg", titleBg, "is_confirm", isConfirm);
    }

    public void getNoticeCharts(String noticeId) {
        post("notice/charts", NoticeChartsModel.class, "notice_id", noticeId);
    }

    /** state "0" not yet confirmed, "1" confirmed. */
    public void getConfirmList(String noticeId, String state) {
        // Parses as NoticeReadModel, like getReadList; the two differ only in path.
        post("notice/confirmList", NoticeReadModel.class, "notice_id", noticeId, "state", state);
    }

    /** state "0" not yet read, "1" read. */
    public void getReadList(String noticeId, String state) {
        post("notice/readList", NoticeReadModel.class, "notice_id", noticeId, "state", state);
    }

    public void getNoticeList(int page) {
        // page goes as its decimal text.
        post("notice/list", NoticeListModel.class, "page", String.valueOf(page));
    }

    /** Also marks the notice read by the user. */
    public void getNoticeDetail(String noticeId) {
        post("notice/detail", ParkNoticeDetailModel.class, "notice_id", noticeId);
    }

    public void confirmNotice(String noticeId) {
        post("notice/confirm", HttpSuccessModel.class, "notice_id", noticeId);
    }

    /** praise "1" likes, "0" takes the like back. */
    public void praiseNotice(String praise, String noticeId) {
        // Same pairs as CirclePresenter.GroupPraise, but keyed by notice_id.
        post("notice/praise", HttpSuccessModel.class, "praise", praise, "notice_id", noticeId);
    }

    public void addComment(String noticeId, String content) {
        post("notice/addComment", HttpSuccessModel.class, "notice_id", noticeId, "content", content);
    }
}
