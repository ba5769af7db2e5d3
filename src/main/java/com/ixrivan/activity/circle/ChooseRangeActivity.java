package com.ixrivan.activity.circle;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class ChooseRangeActivity extends AppCompatActivity {
}
