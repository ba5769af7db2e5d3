package com.ixrivan.activity.manageclass;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.ManageClassListModel;

import java.util.List;

// SKELETON
public class ManageClassListAdapter extends BaseQuickAdapter<ManageClassListModel.DataBean, BaseViewHolder> {

    public ManageClassListAdapter(int layoutResId, List<ManageClassListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageClassListModel.DataBean item) {
    }
}
