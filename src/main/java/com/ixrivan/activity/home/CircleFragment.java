package com.ixrivan.activity.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

// SKELETON
public class CircleFragment extends Fragment {
    LinearLayout mLeftButton;
    TextView mCenterText;
    RecyclerView mRecyclerView;
}
