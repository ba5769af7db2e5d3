/*
 * Fills one row per notice with its title, its creation time and a read-state label, and both the
 * label's text and its color follow getIs_read.
 */
package com.ixrivan.activity.notice;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.NoticeListModel;

import java.util.List;

/** One notice per row: its title, time and whether the user has read it. */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListModel.DataBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, List<NoticeListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListModel.DataBean item) {
        // The label's text and color are set again on every bind, so a recycled row never keeps
        // the state of the notice it showed before.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.add_time, item.getGmt_create())
                .setText(R.id.read_tv, item.getIs_read() ? "已读" : "未读");
        ((TextView) helper.getView(R.id.read_tv)).setTextColor(Color.parseColor(item.getIs_read() ? "#999999" : "#FF8E01"));
    }
}
