/*
 * Shows each managed class as one row of a BaseQuickAdapter list. The base adapter creates and
 * recycles the rows and calls convert once per bound item, which fills the row layout given to the
 * constructor.
 */
package com.ixrivan.activity.manageclass;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.ManageClassListModel;

import java.util.List;

/** A managed class: its name, teacher count and student count. */
public class ManageClassListAdapter extends BaseQuickAdapter<ManageClassListModel.DataBean, BaseViewHolder> {

    public ManageClassListAdapter(int layoutResId, List<ManageClassListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageClassListModel.DataBean item) {
        // The counts are joined into fixed labels, so 3 teachers shows as "老师 3人" and 0 students
        // as "学生 0人".
        helper.setText(R.id.class_name, item.getName())
                .setText(R.id.tea_num, "老师 " + item.getTeacherNum() + "人")
                .setText(R.id.stu_num, "学生 " + item.getStudentNum() + "人");
    }
}
