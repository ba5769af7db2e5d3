package com.ixrivan.activity.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import android.app.Activity;
import com.ixrivan.model.MessageIndexModel;

import java.util.List;

// SKELETON
public class MessageAdapter extends BaseQuickAdapter<MessageIndexModel.DataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageIndexModel.DataBean> data) {
        super(layoutResId, data);
    }

    public void setmActivity(Activity activity) {
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageIndexModel.DataBean item) {
    }
}
