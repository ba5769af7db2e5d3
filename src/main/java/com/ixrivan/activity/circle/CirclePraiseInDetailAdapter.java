/*
 * Draws one round avatar per liker, loaded by Glide from head_pic; no name or other text is set.
 */
package com.ixrivan.activity.circle;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.CircleListModel;

import java.util.List;

/** The avatars of those who liked a post, in a row. */
public class CirclePraiseInDetailAdapter extends BaseQuickAdapter<CircleListModel.DataBean.PraiseBean.PraiseList, BaseViewHolder> {

    public CirclePraiseInDetailAdapter(int layoutResId, List<CircleListModel.DataBean.PraiseBean.PraiseList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListModel.DataBean.PraiseBean.PraiseList item) {
        // CircleCrop turns each head_pic into a circle before it goes into user_img.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));
    }
}
