package com.ixrivan.activity.home;

import android.support.v4.app.Fragment;

// SKELETON
public class MineFragment extends Fragment {
}
