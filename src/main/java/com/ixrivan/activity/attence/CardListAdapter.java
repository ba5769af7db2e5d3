/*
 * Binds each card to its row as a prefixed card number above the holder's name.
 */
package com.ixrivan.activity.attence;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.CardStudentModel;

import java.util.List;

/**
 * One row per bound card: its number and its holder.
 */
public class CardListAdapter extends BaseQuickAdapter<CardStudentModel.DataBean.CardBean, BaseViewHolder> {

    public CardListAdapter(int layoutResId, List<CardStudentModel.DataBean.CardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardStudentModel.DataBean.CardBean item) {
        // For example, card_no "123" shows as "卡号：123".
        helper.setText(R.id.card_no, "卡号：" + item.getCard_no())
                .setText(R.id.user_name, item.getName());
    }
}
