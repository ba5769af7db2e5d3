package com.ixrivan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixrivan.model.AddLabelListModel;

import java.util.List;

// SKELETON
public class KingoitFlowLayout extends ViewGroup {

    public KingoitFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ItemClickListener {
        void onClick(String text, String id);
    }

    public void setDeleteMode(boolean deleteMode) {
    }

    public void showTag(List<AddLabelListModel.DataBean.LabelList> list, ItemClickListener listener) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
