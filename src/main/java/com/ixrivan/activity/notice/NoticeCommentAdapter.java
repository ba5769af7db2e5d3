/*
 * Binds each comment of a notice detail to a row: the commenter's name, the text, the creation
 * time as given, and a circle-cropped avatar loaded by Glide. Rows appear in the order of the list
 * the owner supplies, and the owner replaces that list on each reload.
 */
package com.ixrivan.activity.notice;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.ParkNoticeDetailModel;

import java.util.List;

/** The comments under a notice, oldest first. */
public class NoticeCommentAdapter extends BaseQuickAdapter<ParkNoticeDetailModel.DataBean.CommentBean, BaseViewHolder> {

    public NoticeCommentAdapter(int layoutResId, List<ParkNoticeDetailModel.DataBean.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkNoticeDetailModel.DataBean.CommentBean item) {
        // The time is the raw gmt_create string, with no formatting here.
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.content, item.getContent())
                .setText(R.id.add_time, item.getGmt_create());
        // Glide uses the base adapter's context, and a load into a recycled ImageView replaces its
        // previous request.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));
    }
}
