/*
 * Lists the groups of a follow-up result, one row per group with its name and a count line. Each
 * row holds its own nested list of people. The activity sets type and state before each list
 * request, and they change only the wording of the count line.
 */
package com.ixrivan.activity.notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.NoticeReadModel;

import java.util.List;

public class NoticeFollowAdapter extends BaseQuickAdapter<NoticeReadModel.DataBean,BaseViewHolder>{

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Both start empty; any state other than "0" gets the "已" wording and any type other than
     * "confirm" gets "读".
     */
    private String type = "";
    private String state = "";


    public NoticeFollowAdapter(int layoutResId, List<NoticeReadModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeReadModel.DataBean item) {

        String stateText = state.equals("0") ? "未" : "已";
        String actionText = type.equals("confirm") ? "确认" : "读";
        helper.setText(R.id.type_name,item.getName())
                .setText(R.id.des_tv,"(" + item.getList().size() + "人" + stateText + actionText + ")");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);


        // A new layout manager and nested adapter are built on each bind, so a recycled row shows
        // the people of the group it now holds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        NoticeFollowItemAdapter adapter = new NoticeFollowItemAdapter(R.layout.follow_list_item,item.getList());
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);

    }
}
