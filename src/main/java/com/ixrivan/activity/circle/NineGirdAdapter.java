/*
 * Feeds the nine-grid widget one center-cropped image per resource of a post, loading each
 * resource's getRes() address with Glide.
 */
package com.ixrivan.activity.circle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrivan.model.CircleDetailModel;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

/** One picture cell per resource of a post. */
public class NineGirdAdapter extends NineGridAdapter {

    public NineGirdAdapter(Context context, List<CircleDetailModel.DataBean.ResBean> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int i, View view) {
        // A recycled ImageView is reused as it is; any other view, including null, is replaced by
        // a new ImageView.
        ImageView imageView = view instanceof ImageView ? (ImageView) view : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The base class holds plain items, so each is cast back to ResBean before its address is
        // read.
        Glide.with(context).load(((CircleDetailModel.DataBean.ResBean) list.get(i)).getRes()).into(imageView);
        return imageView;
    }
}
