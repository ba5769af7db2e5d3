package com.ixrivan.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ixrivan.model.AdvertListModel;

// SKELETON
public class HomeBannerImageHolderView implements Holder<AdvertListModel.DataBean> {

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public void UpdateUI(Context context, int position, AdvertListModel.DataBean data) {
    }
}
