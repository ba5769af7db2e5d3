package com.ixrivan.activity.notice;

import android.support.v7.app.AppCompatActivity;

// SKELETON
public class NoticeRangeActivity extends AppCompatActivity {
}
