package com.ixrivan.activity.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.NoticeTemplateModel;

import java.util.List;

// SKELETON
public class NoticeModelSelectAdapter extends BaseQuickAdapter<NoticeTemplateModel.DataBean, BaseViewHolder> {

    public NoticeModelSelectAdapter(int layoutResId, List<NoticeTemplateModel.DataBean> data) {
        super(layoutResId, data);
    }

    public void setmActivity(NoticeModelSelectActivity activity) {
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeTemplateModel.DataBean item) {
    }
}
