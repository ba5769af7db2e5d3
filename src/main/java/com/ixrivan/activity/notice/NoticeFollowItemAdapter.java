/*
 * Shows each person in a follow-up list as a row with a name and an avatar. BaseQuickAdapter takes
 * the list at construction and calls convert once for each row it binds.
 */
package com.ixrivan.activity.notice;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.NoticeReadModel;

import java.util.List;

/** The people of one class in a follow-up tab: avatar and name. */
public class NoticeFollowItemAdapter extends BaseQuickAdapter<NoticeReadModel.DataBean.ListBean, BaseViewHolder> {

    public NoticeFollowItemAdapter(int layoutResId, List<NoticeReadModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeReadModel.DataBean.ListBean item) {
        helper.setText(R.id.user_name, item.getName());
        // The CircleCrop transformation rounds the picture before Glide puts it into the image
        // view. mContext is the context that BaseQuickAdapter holds for the adapter.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));
    }
}
