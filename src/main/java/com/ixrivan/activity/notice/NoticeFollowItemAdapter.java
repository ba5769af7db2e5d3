package com.ixrivan.activity.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.NoticeReadModel;

import java.util.List;

// SKELETON
public class NoticeFollowItemAdapter extends BaseQuickAdapter<NoticeReadModel.DataBean.ListBean, BaseViewHolder> {

    public NoticeFollowItemAdapter(int layoutResId, List<NoticeReadModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeReadModel.DataBean.ListBean item) {
    }
}
