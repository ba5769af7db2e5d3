/*
 * Fills each comment row with the commenter's name, ending in a full-width colon, and the
 * comment's text.
 */
package com.ixrivan.activity.circle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.CircleListModel;

import java.util.List;

/** One line per comment: the commenter's name, then the comment. */
public class CircleListCommentAdapter extends BaseQuickAdapter<CircleListModel.DataBean.CommentBean.ListBean, BaseViewHolder> {

    public CircleListCommentAdapter(int layoutResId, List<CircleListModel.DataBean.CommentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListModel.DataBean.CommentBean.ListBean item) {
        // For example, a name "A" with content "好" shows "A：" beside "好".
        helper.setText(R.id.user_name, item.getName() + "：")
                .setText(R.id.content, item.getContent());
    }
}
