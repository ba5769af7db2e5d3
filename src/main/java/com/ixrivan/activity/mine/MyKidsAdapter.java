/*
 * Shows one row per child in a BaseQuickAdapter list. convert sets the name and class texts,
 * registers the edit view for child clicks and starts a Glide load of the photo.
 */
package com.ixrivan.activity.mine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.KidsListModel;

import java.util.List;

/**
 * One row per child: photo, name and class; its edit view is reported as a child click.
 */
public class MyKidsAdapter extends BaseQuickAdapter<KidsListModel.DataBean, BaseViewHolder> {

    public MyKidsAdapter(int layoutResId, List<KidsListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KidsListModel.DataBean item) {
        helper.setText(R.id.kid_name, item.getName())
                .setText(R.id.class_name, item.getClass_name())
                .addOnClickListener(R.id.edit_btn);
        // mContext is the base adapter's context. Glide loads the photo asynchronously, crops it
        // to a circle and replaces any earlier load into the same recycled view.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.kid_img));
    }
}
