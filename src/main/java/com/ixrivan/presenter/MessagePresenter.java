/*
 * Fetches the message index and one module's messages by page through BasePresenter.post; page
 * goes as its decimal text, e.g. 3 as "3".
 */
package com.ixrivan.presenter;

import com.ixrivan.model.MessageIndexModel;
import com.ixrivan.model.MessageListModel;

public class MessagePresenter extends BasePresenter {

    public MessagePresenter(ILoadPVListener listener) {
        super(listener);
    }

    public void getMessageIndex() {
        post("message/index", MessageIndexModel.class);
    }

    public void getMessageList(String module, int page) {
        post("message/list", MessageListModel.class, "module", module, "page", String.valueOf(page));
    }
}
