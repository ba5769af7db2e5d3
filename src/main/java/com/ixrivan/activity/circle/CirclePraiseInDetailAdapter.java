package com.ixrivan.activity.circle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.CircleListModel;

import java.util.List;

// SKELETON
public class CirclePraiseInDetailAdapter extends BaseQuickAdapter<CircleListModel.DataBean.PraiseBean.PraiseList, BaseViewHolder> {

    public CirclePraiseInDetailAdapter(int layoutResId, List<CircleListModel.DataBean.PraiseBean.PraiseList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListModel.DataBean.PraiseBean.PraiseList item) {
    }
}
