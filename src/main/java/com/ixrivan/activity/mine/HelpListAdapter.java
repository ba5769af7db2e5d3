/*
 * Shows each help entry as a row of a BaseQuickAdapter list, with only its name.
 */
package com.ixrivan.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.HelpListModel;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpListModel.DataBean, BaseViewHolder> {

    public HelpListAdapter(int layoutResId, List<HelpListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListModel.DataBean item) {
        // Only the name is bound, into the title view.
        helper.setText(R.id.title, item.getName());
    }
}
