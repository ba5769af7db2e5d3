package com.ixrivan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON
public class CircleBarView extends View {

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressNum(int progress, int time) {
    }
}
