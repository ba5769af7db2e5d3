package com.ixrivan.activity.home;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.MessageIndexModel;

import java.util.List;

/** One row per message module: its title, latest message, time and unread count. */
public class MessageAdapter extends BaseQuickAdapter<MessageIndexModel.DataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageIndexModel.DataBean> data) {
        super(layoutResId, data);
    }

    /** The rows need nothing of the host; kept for MessageFragment's call. */
    public void setmActivity(Activity activity) {
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageIndexModel.DataBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent().equals("") ? "暂无消息" : item.getContent())
                .setText(R.id.add_time, item.getGmt_create())
                .setText(R.id.msg_num, String.valueOf(item.getNum()))
                .setVisible(R.id.msg_num, item.getNum() > 0);
    }
}
