package com.ixrivan.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.KidsListModel;

import java.util.List;

// SKELETON
public class MyKidsAdapter extends BaseQuickAdapter<KidsListModel.DataBean, BaseViewHolder> {

    public MyKidsAdapter(int layoutResId, List<KidsListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KidsListModel.DataBean item) {
    }
}
