package com.ixrivan.activity.circle;

import android.content.Context;
import android.view.View;

import com.ixrivan.model.CircleDetailModel;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

// SKELETON
public class NineGirdAdapter extends NineGridAdapter {

    public NineGirdAdapter(Context context, List<CircleDetailModel.DataBean.ResBean> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public View getView(int i, View view) {
        return null;
    }
}
