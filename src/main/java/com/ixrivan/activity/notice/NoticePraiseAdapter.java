/*
 * Renders each praise entry of a notice detail as a row with the user's name, creation time and a
 * round avatar; BaseQuickAdapter calls convert for each row it binds.
 */
package com.ixrivan.activity.notice;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.ParkNoticeDetailModel;

import java.util.List;

public class NoticePraiseAdapter extends BaseQuickAdapter<ParkNoticeDetailModel.DataBean.DataPraise.PraiseList,BaseViewHolder> {
    public NoticePraiseAdapter(int layoutResId, @Nullable List<ParkNoticeDetailModel.DataBean.DataPraise.PraiseList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkNoticeDetailModel.DataBean.DataPraise.PraiseList item) {
        // setText returns the holder, so the name and time are set in one chained call.
        helper.setText(R.id.user_name,item.getName())
                .setText(R.id.add_time,item.getGmt_create());
        // Glide loads the head picture through a circle-crop transform into the row's image view,
        // using the adapter's context.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));
    }
}
