package com.ixrivan.activity.attence;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.model.CardStudentModel;

import java.util.List;

// SKELETON
public class CardListAdapter extends BaseQuickAdapter<CardStudentModel.DataBean.CardBean, BaseViewHolder> {

    public CardListAdapter(int layoutResId, List<CardStudentModel.DataBean.CardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardStudentModel.DataBean.CardBean item) {
    }
}
