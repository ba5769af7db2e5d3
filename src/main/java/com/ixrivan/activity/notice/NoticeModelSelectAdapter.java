/*
 * Turns each kind of template into a row that holds the kind's name and a grid. Every bind builds
 * a new NoticeModelAdapter over that kind's list. The activity given to setmActivity is passed on
 * to every grid adapter, so it must be set before rows are bound, or the grid adapters receive
 * null.
 */
package com.ixrivan.activity.notice;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.NoticeTemplateModel;
import com.ixrivan.widget.MyGridView;

import java.util.List;

/** One row per kind of template: its name above a grid of its templates (NoticeModelAdapter). */
public class NoticeModelSelectAdapter extends BaseQuickAdapter<NoticeTemplateModel.DataBean, BaseViewHolder> {
    private Activity mActivity;

    public NoticeModelSelectAdapter(int layoutResId, List<NoticeTemplateModel.DataBean> data) {
        super(layoutResId, data);
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeTemplateModel.DataBean item) {
        helper.setText(R.id.type_name, item.getName());
        NoticeModelAdapter adapter = new NoticeModelAdapter(mContext, item.getList());
        adapter.setmActivity(mActivity);
        ((MyGridView) helper.getView(R.id.grid_view)).setAdapter(adapter);
    }
}
