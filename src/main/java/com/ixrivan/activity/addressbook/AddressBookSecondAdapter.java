/*
 * Fills one row per person with a circle-cropped avatar, the name and a role label. The label is
 * chosen from the person's identity_type.
 */
package com.ixrivan.activity.addressbook;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivan.R;
import com.ixrivan.model.AddressBookListModel;

import java.util.List;

/** The people of one initial-letter group: avatar, name and role. */
public class AddressBookSecondAdapter extends BaseQuickAdapter<AddressBookListModel.DataBean.ListBean, BaseViewHolder> {

    public AddressBookSecondAdapter(int layoutResId, List<AddressBookListModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookListModel.DataBean.ListBean item) {
        // Glide loads head_pic straight into user_img, applying CircleCrop to give a round avatar.
        Glide.with(mContext).load(item.getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_img));
        // Only the exact value "director" gives 校长; any other value gives 老师. equals is called on
        // identity_type, so it must not be null.
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.des_tv, item.getIdentity_type().equals("director") ? "校长" : "老师");
    }
}
